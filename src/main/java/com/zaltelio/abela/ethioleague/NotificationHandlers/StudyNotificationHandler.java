/*
 * Handles weekly study-session alarms: it posts a reminder naming the subject, re-arms itself one
 * week later, and after a reboot asks StudySchedule_Utility to register every alarm again. The
 * entry's id, time and subject travel in the intent extras from one firing to the next. The id is
 * the notification id and the request code of both PendingIntents. No priority, category or
 * visibility is set on the builder, so on Android 8 and later the channel's high importance
 * decides how the reminder appears.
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
import com.zaltelio.abela.ethioleague.Utilities.StudySchedule_Utility;

import java.util.Calendar;

public class StudyNotificationHandler extends BroadcastReceiver {

    /**
     * Read only when the boot broadcast arrives and passed to StudySchedule_Utility; static, so
     * shared by every receiver instance.
     */
    public static Application application;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A reboot clears AlarmManager alarms, so this path rebuilds them instead of showing a
        // reminder.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            StudySchedule_Utility ss=new StudySchedule_Utility(application,context,0);
            ss.ResetAlarms();
        }
        else
        {
            Bundle data = intent.getExtras();
            Integer notificationId = data.getInt("NotificationID");
            // Epoch milliseconds of the current slot; the next alarm is this plus one week, so a
            // late delivery does not shift later reminders.
            Long time = data.getLong("time");

            String subject = data.getString("subject");

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            // From Android 8 a notification is shown only on a channel that the app has created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                        "study", context.getString(R.string.its_study_timee), NotificationManager.IMPORTANCE_HIGH));
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "study");

            notificationBuilder.setContentTitle(context.getString(R.string.time_study));
            notificationBuilder.setContentText(context.getString(R.string.its_study_timee)+" " +
                    subject+ " "+context.getString(R.string.is_your_subject));

            Intent main_activity = new Intent(context, MainActivity.class);
            main_activity.putExtra("current","study");
            main_activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification id as request code keeps open-app intents per entry apart;
            // FLAG_UPDATE_CURRENT refreshes an existing one's extras.
            PendingIntent openAppIntent = PendingIntent.getActivity(context, notificationId, main_activity, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(openAppIntent);

            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            notificationBuilder.setVibrate(new long[]{3000, 3000});

            notificationBuilder.setSmallIcon(R.drawable.logo);
            notificationBuilder.setAutoCancel(true);

            // Reusing an id that is already shown replaces that notification.
            notificationManagerCompat.notify(notificationId, notificationBuilder.build());

            Calendar cal = Calendar.getInstance();
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, StudyNotificationHandler.class);
            i.putExtra("NotificationID",notificationId);
            // Advances the stored slot by 604,800,000 ms (7 × 24 × 3600 × 1000, within int range);
            // a slot at T becomes T + 604,800,000 and is carried forward on each firing.
            i.putExtra("time",time+((24*3600*1000)*7));
            i.putExtra("subject",subject);
            i.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            // Same target and request code as the alarm that just fired, so the existing
            // PendingIntent is updated in place rather than duplicated.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 6 the alarm may fire in Doze; 4.4 to 5.x use setExact; below 4.4 neither
        // branch runs and the weekly chain stops here.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M)
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,time+((24*3600*1000)*7),pendingIntent);
        else if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP,time+((24*3600*1000)*7),pendingIntent);
        }

    }

}
