/*
 * Receives alarm broadcasts for weekly class reminders and, after a reboot, restores the class
 * schedule. On boot it hands off to ClassSchedule_Utility to register the alarms again. On an
 * alarm it reads the entry's id, time and subject from the extras and posts a high-priority
 * reminder that opens MainActivity on the class screen. It then schedules the same broadcast for
 * exactly one week after the stored time. The notification id is also the request code of both
 * PendingIntents, so each class entry has one reminder and one pending alarm.
 */
package com.zaltelio.abela.ethioleague.NotificationHandlers;

import android.app.AlarmManager;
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
import com.zaltelio.abela.ethioleague.Utilities.ClassSchedule_Utility;

import java.util.Calendar;

public class ClassNotificationHandler extends BroadcastReceiver
{
    /**
     * Read only on the boot path, where it is passed to ClassSchedule_Utility; being static, it is
     * shared by every receiver instance the system creates.
     */
    public static Application application;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Alarms set through AlarmManager are cleared by a reboot, so the boot broadcast registers
        // them again rather than posting a reminder.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            ClassSchedule_Utility ss=new ClassSchedule_Utility(application,context);
            ss.ResetAlarms();
        }
        else
        {
            Bundle data = intent.getExtras();
            // Every alarm intent built below carries these three extras; the id keys the
            // notification and both PendingIntents.
            Integer notificationId = data.getInt("NotificationID");

            // Epoch milliseconds of this firing; the next one is derived from it rather than from
            // the current clock, so the weekly chain stays on its original slot.
            Long time = data.getLong("time");

            String subject = data.getString("subject");

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // From Android 8 a notification is shown only on a channel that the app has created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        "class", context.getString(R.string.class_time), NotificationManager.IMPORTANCE_HIGH));
            NotificationCompat.Builder notificationBuilder = new  NotificationCompat.Builder(context, "class");

            notificationBuilder.setContentTitle(context.getString(R.string.class_time));
            notificationBuilder.setContentText(context.getString(R.string.get_ready)+ " "+
                    subject + " "+ context.getString(R.string.class_after30));

            Intent main_activity = new Intent(context, MainActivity.class);
            main_activity.putExtra("current","class");
            main_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using the notification id as request code keeps each entry's open-app intent
            // distinct; FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same
            // id.
            PendingIntent openAppIntent = PendingIntent.getActivity(context, notificationId, main_activity, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(openAppIntent);

            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setVibrate(new long[]{3000, 3000});
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_REMINDER);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // Posting with an id that is already shown replaces that notification instead of
            // adding another.
            notificationManagerCompat.notify(notificationId, notificationBuilder.build());


            Calendar cal = Calendar.getInstance();
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, ClassNotificationHandler.class);
            i.putExtra("NotificationID",notificationId);
            // 24*3600*1000*7 is 604,800,000 ms, one week, which fits in int; adding it to the Long
            // time widens to long, so a reminder fired for time T is rescheduled for T +
            // 604,800,000.
            i.putExtra("time",time+((24*3600*1000)*7));
            i.putExtra("subject",subject);
            i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // Same target and request code as the alarm that just fired, so FLAG_UPDATE_CURRENT
            // rewrites that PendingIntent with the new time extra rather than creating a second
            // one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android 6 setExactAndAllowWhileIdle lets the alarm fire during Doze; on 4.4 and
            // 5.x setExact is used, and below 4.4 neither branch runs, so no next reminder is set.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,time+((24*3600*1000)*7),pendingIntent);
            else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP,time+((24*3600*1000)*7),pendingIntent);

        }

    }


}
