/*
 * Posts the reminder when an exam alarm fires and restores exam alarms after a reboot. Unlike the
 * class and study receivers it schedules no follow-up, so each exam alarm produces a single
 * notification. The notification opens MainActivity with the exam screen selected. The
 * notification id from the extras serves both as the notification's id and as the PendingIntent
 * request code.
 */
package com.zaltelio.abela.ethioleague.NotificationHandlers;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zaltelio.abela.ethioleague.MainActivity;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.Utilities.Exam_Utility;

public class ExamNotificationHandler extends BroadcastReceiver
{
    /**
     * Passed to Exam_Utility on the boot path; static, so every receiver instance reads the same
     * value.
     */
    public static Application application;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Alarms registered with AlarmManager do not survive a reboot, so the boot broadcast
        // delegates to Exam_Utility to register them all again.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            Exam_Utility ss=new Exam_Utility(application,context,0,0);
            ss.ReSetAllAlarms();
        }
        else
        {
            Bundle data = intent.getExtras();
            // The alarm intent must carry this key; getInt returns 0 when the extra is absent, so
            // every such reminder would share id 0.
            Integer notificationId = data.getInt("NotificationID");
            String subject = data.getString("subject");

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // From Android 8 a notification is shown only on a channel that the app has created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        "exam", context.getString(R.string.exam_time), NotificationManager.IMPORTANCE_HIGH));
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "exam");

            notificationBuilder.setContentTitle(context.getString(R.string.exam_time));
            notificationBuilder.setContentText(context.getString(R.string.get_exam_ready)+" "+
                    subject+" "+context.getString(R.string.exam_last_sentence));

            Intent main_activity = new Intent(context, MainActivity.class);
            main_activity.putExtra("current","exam");
            main_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A request code per exam keeps the open-app intents of different exams apart;
            // FLAG_UPDATE_CURRENT refreshes the extras of one that already exists.
            PendingIntent openAppIntent = PendingIntent.getActivity(context, notificationId, main_activity, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(openAppIntent);

            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setVibrate(new long[]{3000, 3000});

            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_REMINDER);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // A later alarm with the same id replaces the shown notification rather than stacking
            // a second one.
            notificationManagerCompat.notify(notificationId, notificationBuilder.build());
        }

    }



}
