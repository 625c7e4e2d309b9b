/*
 * Lets the user add, edit and delete weekly classes, one table per weekday, and optionally
 * schedules an alarm that broadcasts to ClassNotificationHandler thirty minutes before each class.
 * A day button or UpdateView opens a shared entry form, puts the weekday name in status, dims the
 * main view and blocks touches on it. Register_clicked, updateClicked and removeClicked then
 * branch on that status text to store, change or remove a ScheduleClass through the utility or
 * view model, and refill that day's table. Views, the edited record and the picked hour and minute
 * are static so that UpdateView and the nested TimePickers can reach them. A counter in the
 * "Notification_id" preferences hands out alarm request codes, and 0 marks a class with no alarm.
 */
package com.zaltelio.abela.ethioleague;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.ethioleague.Data.ScheduleClass;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.ethioleague.Utilities.ClassSchedule_Utility;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleClass_ViewModel;

import java.util.Calendar;

/**
 * One activity holds the seven day tables and a single entry form that serves both adding and
 * editing. The form works in one of two modes: add mode shows add_button, and edit mode, entered
 * through UpdateView, shows updateButtons. AfterUpdateView returns the screen to add mode with the
 * form closed.
 */
public class  ClassSchedule_Editor extends AppCompatActivity {

    /**
     * Navigation drawer that NavigationOpen opens from the start edge.
     */
    DrawerLayout class_drawer;
    /**
     * Card that holds the entry form. Each opener sets it VISIBLE, and each save or reset sets it
     * GONE. It is static so the static UpdateView can show it.
     */
    static CardView rg;

    /**
     * One table per weekday, each filled by the matching fill call on classSchedule_utility. Every
     * add, update or remove refills only the table of the day that status names.
     */
    TableLayout Mond_data_table;
    TableLayout Tues_data_table;
    TableLayout Wedn_data_table;
    TableLayout Thu_data_table;
    TableLayout Fri_data_table;
    TableLayout Sat_data_table;
    TableLayout Sun_data_table;

    /**
     * Container of the day tables. It is dimmed to half alpha while the form is open, and a touch
     * listener that returns true makes it swallow touches until a later listener returns false.
     */
    static ScrollView main;
    /**
     * Helper built in onCreate with the Application and this activity. It inserts and updates
     * ScheduleClass records and fills the day tables.
     */
    ClassSchedule_Utility classSchedule_utility;

    /**
     * Warning shown when the subject is empty on register or update. It is hidden again only after
     * a successful save, after a time-only failure, or by AfterUpdateView.
     */
    TextView sched_warning;
    TextView time_warning;
    /**
     * When ticked at save time, an alarm is scheduled and the record keeps a non-zero request_id.
     * When clear, the record is saved with request_id 0. UpdateView ticks it for records that
     * already have an alarm.
     */
    static CheckBox class_notify;
    /**
     * Shows the picked time as text such as "3:05 pm". Register_clicked and updateClicked treat an
     * empty value as "no time chosen" and stop with a warning.
     */
    static TextView Time_entry;
    /**
     * Subject name field. Its text becomes ScheduleClass.name and the "subject" extra of the alarm
     * intent.
     */
    static EditText sched_entry;
    /**
     * Holds the weekday name exactly as "Monday" through "Sunday". The switches in
     * Register_clicked, updateClicked and removeClicked match on this text, so any other value
     * makes those handlers do nothing.
     */
    static TextView status;
    static TextView register_title;

    /**
     * Record currently being edited. UpdateView reads it, and updateClicked and removeClicked
     * change or delete it. It must be set before any of these run, or they fail with a
     * NullPointerException when they dereference it.
     */
    public static ScheduleClass ClassScheduleToUpdate;
    /**
     * Holds the update and delete buttons. It is visible only in edit mode, and add_button takes
     * its place in add mode.
     */
    static LinearLayout updateButtons;

    /**
     * Preferences opened as "Permission_checker". onCreate sets its "allow_id" key to 1 the first
     * time.
     */
    static SharedPreferences allowed_checker;
    /**
     * "Notification_id" preferences. Their "request_id" key is the running counter for alarm
     * request codes.
     */
    SharedPreferences pref;
    /**
     * "Request_id" preferences. They are passed to every fill call, and updateClicked reads
     * "class_req_id" from them to decide whether an edited class reuses an alarm code.
     */
    static SharedPreferences saved_reqId;

    /**
     * Set by the time picker, and by UpdateView from the class being edited.
     */
    static Integer hour;
    /**
     * Minute from the time picker, 0 to 59. It is paired with hour in every Calendar built for an
     * alarm, and both are unboxed there, so they must be non-null when an alarm is scheduled.
     */
    static Integer min;

    /**
     * The set-time button looked up in onCreate. The picker itself opens through time_clicked.
     */
    static Button SET_TIME;
    static Button add_button;
    static Button update_button;
    static Button delete_button;
    /**
     * Weekday buttons. Every form opener disables them, so a second day cannot be picked while
     * status already names one. Every close path enables them again.
     */
    static Button Mon;
    static Button Tue;
    static Button Wed;
    static Button Thu;
    static Button Fri;
    static Button Sat;
    static Button Sun;




    /**
     * Binds the layout, seeds the preference counters and fills all seven day tables. The form
     * starts hidden according to the layout, and nothing is scheduled here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_schedule);

        // Both preference files are private to the app. saved_reqId is static because the fill
        // calls and updateClicked share it.
        pref=getApplicationContext().getSharedPreferences("Notification_id",MODE_PRIVATE);
        saved_reqId= getApplicationContext().getSharedPreferences("Request_id",MODE_PRIVATE);

        // When "req_id" reads 0, this block writes 0 back. The stored value stays 0, but the key
        // now exists in the file.
        Integer req_id= pref.getInt("req_id",0);

        if(req_id==0){
            SharedPreferences.Editor editor= pref.edit();
            editor.putInt("req_id",0);
            editor.commit();
        }
        // The counter starts at 1, never 0, because request_id 0 on a record means "no alarm". If
        // a real alarm received code 0, the equals(0) checks in updateClicked and removeClicked
        // would skip cancelling it.
        if(pref.getInt("request_id",0)==0){
            SharedPreferences.Editor editor= pref.edit();
            editor.putInt("request_id",1);
            editor.commit();

        }

        // On first run "allow_id" is 0, the default for a missing key, and is set to 1. Later runs
        // find 1 and leave it unchanged.
        allowed_checker= getApplicationContext().getSharedPreferences("Permission_checker",MODE_PRIVATE);
        Integer chk= allowed_checker.getInt("allow_id",0);

        if(chk==0){

            SharedPreferences.Editor editor=allowed_checker.edit();
            editor.putInt("allow_id",1);
            editor.commit();

        }


        // Each static view field is bound here before any handler can run. UpdateView and the day
        // handlers dereference these fields, so they must be called only after onCreate.
        updateButtons= findViewById(R.id.update_buttons);
        add_button=findViewById(R.id.add_class);
        update_button=findViewById(R.id.update_button);
        delete_button=findViewById(R.id.delete_button);

        register_title=findViewById(R.id.schedule_register_title);
        rg= findViewById(R.id.register_cont);
        main=findViewById(R.id.Main_container);
        Time_entry=findViewById(R.id.time_entered);
        sched_entry=findViewById(R.id.sched_entered);
        status=findViewById(R.id.status);
        Mond_data_table= findViewById(R.id.data_table);
        Tues_data_table= findViewById(R.id.Tue_data_table);
        Wedn_data_table= findViewById(R.id.Wed_data_table);
        Thu_data_table=findViewById(R.id.Thu_data_table);
        Fri_data_table=findViewById(R.id.Fri_data_table);
        Sat_data_table=findViewById(R.id.Sat_data_table);
        Sun_data_table=findViewById(R.id.Sun_data_table);
        SET_TIME=findViewById(R.id.SetTime);
        class_drawer=findViewById(R.id.classSched_Drawer);
        class_notify=findViewById(R.id.class_notify);
        // The fill calls come after Time_entry and sched_entry are bound, because both are passed
        // in. Moving them above those lookups would hand the utility null views.
        classSchedule_utility= new ClassSchedule_Utility(getApplication(),ClassSchedule_Editor.this);
        classSchedule_utility.fillMonday(Mond_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillTuesday(Tues_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillWednesday(Wedn_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillThursday(Thu_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillFriday(Fri_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillSaturday(Sat_data_table,Time_entry,sched_entry,saved_reqId);
        classSchedule_utility.fillSunday(Sun_data_table,Time_entry,sched_entry,saved_reqId);
        // The warnings are bound after the tables are filled. They are read only by the click
        // handlers, which run later.
        time_warning=findViewById(R.id.t_warning);
        sched_warning=findViewById(R.id.s_warning);
        // The day buttons are bound last. The openers and close paths that toggle them run only
        // after onCreate returns.
        Mon=findViewById(R.id.monday_button);
        Tue=findViewById(R.id.tuesday_button);
        Wed=findViewById(R.id.Wend_button);
        Thu=findViewById(R.id.thursday_button);
        Fri=findViewById(R.id.friday_button);
        Sat=findViewById(R.id.saturday_button);
        Sun=findViewById(R.id.sunday_button);
    }

    /**
     * Switches the form into edit mode for ClassScheduleToUpdate under the day name given in
     * status. It is static so code without an activity reference can call it, which is why it
     * touches only static fields.
     */
    public static void UpdateView(String status){
        rg.setVisibility(View.VISIBLE);
        updateButtons.setVisibility(View.VISIBLE);
        add_button.setVisibility(View.GONE);
        // A non-zero request_id means the record has an alarm, so the box is ticked. With 0 the
        // box keeps its current state, and AfterUpdateView clears it after each edit.
        if(ClassScheduleToUpdate.request_id != 0){
            class_notify.setChecked(true);

        }
        register_title.setText(R.string.edit_class_schedule);
        // Time and subject are cleared here; the picked time starts from the edited class's own.
        hour = ClassScheduleToUpdate.hour;
        min = ClassScheduleToUpdate.minute;
        // Both fields end up empty, so updateClicked stops with warnings until a new time is
        // picked and a subject is typed.
        Time_entry.setText("");
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        sched_entry.setText("");
        // The parameter named status hides the static TextView field, so the field is reached
        // through the class name.
        ClassSchedule_Editor.status.setText(status);
        // Half alpha dims the tables behind the form. The day buttons are disabled so status
        // cannot change while editing.
        main.setAlpha((float) 0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        // Returning true consumes every touch on the main container, so its tables ignore touches
        // while the form is open. AfterUpdateView installs a listener that returns false.
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


    }

    /**
     * Opens the form in add mode for Monday. It clears both fields and puts "Monday" in status,
     * which sends Register_clicked to its Monday case. hour and min are left as they were.
     */
    public void Monday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setText("");
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        sched_entry.setText("");
        // The case labels in Register_clicked use this exact spelling.
        status.setText("Monday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        // This listener stays in place until a save or AfterUpdateView replaces it with one that
        // returns false.
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * The same opener as Monday_clicked with the enable and clear steps reordered, which changes
     * nothing. Only the status text "Tuesday" differs.
     */
    public void tuesday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Tuesday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Opens the form for Wednesday. The status text is spelled "Wednesday" so that it matches the
     * case label.
     */
    public void wendsday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Wednesday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Opens the form for Thursday. A later Register_clicked stores the class under "Thursday" and
     * refills Thu_data_table.
     */
    public void thursday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Thursday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Opens the form for Friday. The picker is still needed afterwards, because Time_entry is
     * cleared here and Register_clicked rejects an empty time.
     */
    public void friday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Friday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Opens the form for Saturday, with the same dimming and touch blocking as the other day
     * openers.
     */
    public void saturday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Saturday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Opens the form for Sunday. Register_clicked's Sunday case then targets Calendar.SUNDAY.
     */
    public void sunday_clicked(View view){
        rg.setVisibility(View.VISIBLE);
        Time_entry.setEnabled(true);
        sched_entry.setEnabled(true);
        Time_entry.setText("");
        sched_entry.setText("");
        status.setText("Sunday");
        main.setAlpha((float)0.5);
        Mon.setEnabled(false);
        Tue.setEnabled(false);
        Wed.setEnabled(false);
        Thu.setEnabled(false);
        Fri.setEnabled(false);
        Sat.setEnabled(false);
        Sun.setEnabled(false);
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }


    /**
     * Cancel action for the form in either mode. AfterUpdateView closes it and also restores add
     * mode if UpdateView had switched to edit mode.
     */
    public void exit_clicked(View view){
        AfterUpdateView();
    }

    /**
     * Validates the form, then saves a new class for the day in status. If the box is ticked, it
     * first schedules its alarm and takes the next request code from the counter. On success it
     * refills that day's table and closes the form. On failure it only shows warnings and leaves
     * the form open.
     */
    public void Register_clicked(View view){
        String selected_day=status.getText().toString();
        String sched_exists;
        String time_exists;
        // num is an Integer 0 compared with int lengths, so it is unboxed on each comparison.
        Integer num =0;
        time_exists=Time_entry.getText().toString();
        int len=time_exists.length();
        // Empty time shows the time warning, plus the subject warning when the subject is also
        // empty. A subject warning left from an earlier attempt stays visible in the time-only
        // case.
        if(len== num){
            sched_exists=sched_entry.getText().toString();
            int length=sched_exists.length();
            if(length==num){
                time_warning.setVisibility(View.VISIBLE);
                sched_warning.setVisibility(View.VISIBLE);
            }else{
                time_warning.setVisibility(View.VISIBLE);
            }

        }else{
            sched_exists=sched_entry.getText().toString();
            int length=sched_exists.length();
            if(length==num){
                sched_warning.setVisibility(View.VISIBLE);
                time_warning.setVisibility(View.GONE);
            }else {


                // status holds the day name set by the opener. With no default case, any other
                // text saves nothing and leaves the form open.
                switch (selected_day) {
                    case "Monday":
                        // The ticked path schedules an alarm before inserting. The record stores
                        // the same req_id as the PendingIntent, so updateClicked and removeClicked
                        // can rebuild it for cancelling.
                        if (class_notify.isChecked() == true) {
                              // now is captured before calendar is built. Every later comparison
                              // uses this single instant, so all branches agree on whether the
                              // trigger time has already passed.
                              Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            // Setting DAY_OF_WEEK moves to that weekday within the current
                            // Calendar week. Example: now is Wednesday 10:00 and the class is
                            // Monday 09:00. calendar becomes this week's Monday 09:00, and the
                            // trigger is 08:30 Monday, which is not after now. Adding 604,800,000
                            // ms gives next Monday 08:30.
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            // Only SECOND is zeroed. MILLISECOND keeps the value from
                            // getInstance(), so the trigger can lie up to 999 ms after the whole
                            // minute.
                            calendar.set(Calendar.SECOND, 0);

                            // The Application is placed in the handler's static field before the
                            // alarm exists, so it is in place whenever the broadcast arrives while
                            // this process is alive.
                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            // The current counter value becomes this class's alarm code. onCreate
                            // makes sure it is at least 1.
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            // Notify 30 minutes before the class; if that moment has passed, use next week's
                            if (calendar.getTimeInMillis()-(1000 * 60 *30) <= now.getTimeInMillis()) {
                                // The "time" extra repeats the exact trigger time given to
                                // AlarmManager below. 1000 * 60 * 30 is 1,800,000 ms, or 30
                                // minutes, and fits in int before being widened to long.
                                intent.putExtra("time", calendar.getTimeInMillis()-(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis()-(1000 * 60 *30));
                            }
                            // The subject is read at scheduling time, so later edits to the field
                            // do not reach this intent.
                            intent.putExtra("subject", sched_entry.getText().toString());
                            // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app's
                            // receiver even if the app is in the stopped state.
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // req_id is the request code, so each class gets its own
                            // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an
                            // existing PendingIntent with the same code and intent.
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            // On API 23+ and on API 19 to 22 a single exact alarm is set. Only the
                            // oldest branch passes the weekly interval to AlarmManager.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    // The AllowWhileIdle variant lets the alarm fire during Doze on API 23+.
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()-(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis()-(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()-(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()-(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis()-(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    // setRepeating fires first at the computed trigger and then
                                    // every INTERVAL_DAY * 7, which is 604,800,000 ms, or one
                                    // week.
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()-(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis()-(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }

                            // request_id is assigned from req_id before the counter advances, so
                            // the stored record and the PendingIntent share the same code.
                            ScheduleClass scheduleClass = new ScheduleClass();
                            scheduleClass.day = "Monday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;
                            classSchedule_utility.InsertClass(scheduleClass);

                            // The commit writes synchronously, so the next Register_clicked reads
                            // the advanced value. Without it, two classes could be given the same
                            // code and the second would replace the first one's alarm.
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id + 1);
                            editor.commit();

                            // A successful save clears the form, unticks the box and hides both
                            // warnings, then refills only the Monday table.
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            // This listener returns false, so the main container handles touches
                            // normally again.
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {

                            // Without the box ticked, no alarm is created and the counter is not
                            // advanced. request_id 0 marks the record as having no alarm.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Monday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            sched_entry.clearFocus();
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Tuesday example: now is Tuesday 08:00 and the class is at 08:20. The trigger
                    // 07:50 is already past, so it moves to next Tuesday 07:50, even though the
                    // class itself is still ahead today.
                    case "Tuesday":
                        if (class_notify.isChecked() == true) {
                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            // Same code allocation as the Monday case. The counter is read here
                            // and advanced only after InsertClass.
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() - (1000 * 60 *30)+ AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() - (1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                            // The request code equals the id stored on the record below, so a
                            // later cancel can rebuild this PendingIntent.
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - (1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - (1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - (1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - (1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }

                            // The record takes the Tuesday name, the display text from Time_entry,
                            // and the numeric hour and min used for the alarm.
                            ScheduleClass scheduleClass = new ScheduleClass();


                            scheduleClass.day = "Tuesday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;


                            classSchedule_utility.InsertClass(scheduleClass);
                            // Incrementing the local before storing it has the same effect as the
                            // Monday case's putInt(req_id + 1).
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // Unticked Tuesday save: request_id is 0 and no PendingIntent is
                            // created.
                            ScheduleClass scheduleClass = new ScheduleClass();
                            scheduleClass.day = "Tuesday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Wednesday example: now is Wednesday 08:00 and the class is at 09:00. The
                    // trigger 08:30 is after now, so the alarm fires today without the weekly
                    // shift.
                    case "Wednesday":
                        if (class_notify.isChecked() == true) {

                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // For the same request code and intent, FLAG_UPDATE_CURRENT swaps in
                            // this call's extras rather than creating a second PendingIntent.
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }


                            // InsertClass receives the record only after the alarm is set. req_id
                            // still holds the code used for it.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Wednesday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // The unticked path saves request_id 0, so removeClicked and
                            // updateClicked skip their cancel step for this record.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Wednesday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Thursday example: now is Monday and the class is Thursday 00:15. Subtracting
                    // 30 minutes crosses midnight to Wednesday 23:45, which is still after now and
                    // is used as is.
                    case "Thursday":
                        if (class_notify.isChecked() == true) {

                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            // The flag makes the broadcast eligible for delivery even when the app
                            // has been stopped.
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }


                            // The record keeps hour and min as numbers, so UpdateView can reload
                            // them into the static fields for editing.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Thursday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // Unticked Thursday save: same field mapping as the ticked path, but
                            // with request_id 0.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Thursday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Friday example: class 14:00, now Wednesday 12:00. The trigger is this Friday
                    // 13:30 plus the current millisecond, since MILLISECOND is not cleared, and it
                    // is after now, so no week is added.
                    case "Friday":
                        if (class_notify.isChecked() == true) {

                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // Each class's alarm stays distinct from the others because req_id
                            // comes from the shared counter.
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }


                            // The subject is read again from sched_entry for the record, matching
                            // the "subject" extra already put on the intent.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Friday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // Unticked Friday save: the counter is not touched, so the next ticked
                            // save reuses the same next code.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Friday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Saturday example: from a Wednesday, Saturday falls later in the same week
                    // under both Sunday-first and Monday-first week conventions. A Saturday class
                    // therefore stays in the coming days unless the trigger has already passed on
                    // Saturday itself.
                    case "Saturday":
                        if (class_notify.isChecked() == true) {

                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);
                            Integer req_id = pref.getInt("request_id", 0);
                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            // As in the other cases, the request code ties this PendingIntent to
                            // the record's request_id.
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }


                            // The record is built after scheduling, with req_id still
                            // unincremented.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Saturday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // Unticked Saturday save: no AlarmManager call, and request_id 0.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Saturday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            class_notify.setChecked(false);
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }
                        break;
                    // Sunday depends on the locale's first day of the week. From a Wednesday, a
                    // Sunday-first week resolves to the past Sunday, which the 7-day shift then
                    // moves to the next one. A Monday-first week resolves to the coming Sunday.
                    case "Sunday":
                        if (class_notify.isChecked() == true) {

                            Calendar now=Calendar.getInstance();

                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                            calendar.set(Calendar.HOUR_OF_DAY, hour);
                            calendar.set(Calendar.MINUTE, min);
                            calendar.set(Calendar.SECOND, 0);
                            // Here the counter is read before AlarmManager is fetched. Nothing
                            // changes it in between, so the value is the same as in the other
                            // cases.
                            Integer req_id = pref.getInt("request_id", 0);

                            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            ClassNotificationHandler.application = getApplication();
                            Intent intent = new Intent(this, ClassNotificationHandler.class);

                            intent.putExtra("NotificationID", req_id);
                            if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                            } else {
                                intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                            }
                            intent.putExtra("subject", sched_entry.getText().toString());
                            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                            PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }

                            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                }
                            } else {
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                } else {
                                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                }
                            }

                            // The record stores the same req_id that was used as the PendingIntent
                            // request code above.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Sunday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = req_id;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            req_id = req_id + 1;
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putInt("request_id", req_id);
                            editor.commit();

                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            // The box is unticked after the form is hidden instead of before. The
                            // end state matches the other cases.
                            class_notify.setChecked(false);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        } else {


                            // Unticked Sunday save: request_id is 0, so no alarm is tied to this
                            // record.
                            ScheduleClass scheduleClass = new ScheduleClass();

                            scheduleClass.day = "Sunday";
                            scheduleClass.schedule_time = Time_entry.getText().toString();
                            scheduleClass.name = sched_entry.getText().toString();
                            scheduleClass.request_id = 0;
                            scheduleClass.hour = hour;
                            scheduleClass.minute = min;

                            classSchedule_utility.InsertClass(scheduleClass);
                            Time_entry.setText("");
                            sched_entry.setText("");
                            sched_entry.clearFocus();
                            time_warning.setVisibility(View.GONE);
                            sched_warning.setVisibility(View.GONE);
                            classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry,saved_reqId);

                            rg.setVisibility(View.GONE);
                            main.setAlpha((float) 1.0);
                            class_notify.setChecked(false);
                            Mon.setEnabled(true);
                            Tue.setEnabled(true);
                            Wed.setEnabled(true);
                            Thu.setEnabled(true);
                            Fri.setEnabled(true);
                            Sat.setEnabled(true);
                            Sun.setEnabled(true);
                            main.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                        }

                        break;
                }
            }
        }
    }

    /**
     * Shows the picker using the framework fragment manager, because TimePickers extends
     * android.app.DialogFragment. Its onTimeSet fills hour, min and Time_entry.
     */
    public void time_clicked(View view){
        DialogFragment newFragment=new TimePickers();
        newFragment.show(getFragmentManager(),"Pick your time");
    }

    /**
     * Static nested dialog, so it holds no reference to the activity. It reaches the screen only
     * through the static hour, min and Time_entry fields.
     */
    public static class TimePickers extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            //Use the current time as the default values for the Timepicker
            final Calendar c = Calendar.getInstance();
            // Hour of day 0 to 23 and minute 0 to 59 from the current instant become the picker's
            // starting values.
            int h = c.get(Calendar.HOUR_OF_DAY);
            int m = c.get(Calendar.MINUTE);

            //create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(),this,h,m, DateFormat.is24HourFormat(getActivity()));

        }

        /**
         * Receives the picked time and writes the 12-hour text into Time_entry. hour and min keep
         * the 24-hour values that the alarm code needs.
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            //The code below executes when the user selects time(When TimePicker's "SET" button is clicked)
            hour=hourOfDay;
            min=minute;
            //put the time into Time_entry in 12-hour form
            if (minute == 0) {

                // Whole hours at noon or later. 12 stays 12 and is marked pm.
                if (hourOfDay >= 12) {
                    if (hourOfDay == 12) {

                        String g = Integer.toString(12);
                        String y = Integer.toString(minute);
                        String h = y + "0";
                        String z = (g + ":" + h + " pm");
                        Time_entry.setText(z);

                    } else {
                        // Afternoon whole hour: 15 becomes "3", and y is "0", so h is "00", giving
                        // "3:00 pm".
                        String x = Integer.toString(hourOfDay - 12);
                        String y = Integer.toString(minute);
                        String h = y + "0";
                        String z = (x + ":" + h + " pm");

                        Time_entry.setText(z);

                    }
                } else {

                    // Morning whole hour: 0 becomes "12", giving "12:00 am". 7 gives "7:00 am".
                    String x = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String y = Integer.toString(minute);
                    String h = y + "0";
                    String z = (x + ":" + h + " am");

                    Time_entry.setText(z);

                }

            } else {


                // Same am/pm split as above, for minutes 1 to 59.
                if (hourOfDay >= 12) {
                    if (hourOfDay == 12) {

                        String x = Integer.toString(12);
                        // Minutes below 10 get a leading zero, so 12:05 shows "12:05 pm" and not
                        // "12:5 pm".
                        String y = minute < 10 ? "0" + minute : Integer.toString(minute);
                        String z = (x + ":" + y + " pm");
                        Time_entry.setText(z);

                    } else {
                        String x = Integer.toString(hourOfDay - 12);
                        String y = minute < 10 ? "0" + minute : Integer.toString(minute);
                        String z = (x + ":" + y + " pm");

                        Time_entry.setText(z);

                    }
                } else {

                    // Example: 0:45 becomes "12:45 am", and 9:07 becomes "9:07 am".
                    String x = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String y = minute < 10 ? "0" + minute : Integer.toString(minute);
                    String z = (x + ":" + y + " am");

                    Time_entry.setText(z);

                }
            }

        }
    }

    /**
     * Opens the class drawer from the start edge, which is the left in left-to-right layouts. It
     * always returns true.
     */
    public Boolean NavigationOpen(View view){


        class_drawer.openDrawer(Gravity.START);
        return true;
    }

    /**
     * Starts MainActivity with no extras.
     */
    public void classSched_home_Clicked(View view){
        startActivity(new Intent(ClassSchedule_Editor.this,MainActivity.class));
    }
    /**
     * super.onBackPressed is not called, so Back does not finish this activity. It starts
     * MainActivity with "current" set to "class".
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(ClassSchedule_Editor.this,MainActivity.class);
        intent.putExtra("current","class");
        startActivity(intent);
    }

    /**
     * Returns the screen to add mode with the form closed. Register_clicked's success paths
     * restore the same state, but they leave the title and the add and update buttons unchanged.
     * hour, min and ClassScheduleToUpdate are kept.
     */
    public void AfterUpdateView(){
       register_title.setText(R.string.add_class_schedule);
        Time_entry.setText("");
        sched_entry.setText("");
        sched_entry.clearFocus();
        class_notify.setChecked(false);
        time_warning.setVisibility(View.GONE);
        sched_warning.setVisibility(View.GONE);
        rg.setVisibility(View.GONE);
        main.setAlpha((float) 1.0);
        Mon.setEnabled(true);
        Tue.setEnabled(true);
        Wed.setEnabled(true);
        Thu.setEnabled(true);
        Fri.setEnabled(true);
        Sat.setEnabled(true);
        Sun.setEnabled(true);
        // These two lines switch the buttons from edit mode back to add mode, undoing UpdateView.
        updateButtons.setVisibility(View.GONE);
        add_button.setVisibility(View.VISIBLE);
        // Replaces the blocking listener, so the day tables respond to touches again.
        main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Saves changes to ClassScheduleToUpdate under the day in status, which UpdateView set. Ticked
     * keeps or creates an alarm, and unticked cancels any existing one. The record is then
     * updated, the day table refilled and the screen returned to add mode.
     */
    public void updateClicked(View view){
        String selected_day=status.getText().toString();
        String sched_exists;
        String time_exists;
        Integer num =0;
        time_exists=Time_entry.getText().toString();
        int len=time_exists.length();
        // Same validation as Register_clicked. Because UpdateView clears both fields, the update
        // proceeds only after a time is picked and a subject is entered again.
        if(len== num){
            sched_exists=sched_entry.getText().toString();
            int length=sched_exists.length();
            if(length==num){
                time_warning.setVisibility(View.VISIBLE);
                sched_warning.setVisibility(View.VISIBLE);
            }else{
                time_warning.setVisibility(View.VISIBLE);
            }

        }else {
            sched_exists = sched_entry.getText().toString();
            int length = sched_exists.length();
            if (length == num) {
                sched_warning.setVisibility(View.VISIBLE);
                time_warning.setVisibility(View.GONE);
            } else {

                // The record's own day field is not changed. The case chosen here only decides
                // which table is refilled and which weekday the alarm targets.
                switch (selected_day) {
                    case "Monday":

                        // Ticked path: either keeps the stored alarm or schedules one. In both
                        // cases the name is saved.
                        if (class_notify.isChecked() == true) {
                            // 0 remains only when the empty branch below runs, and then this local
                            // is not used.
                            Integer req_id = 0;
                            // The empty branch covers hour being null while "class_req_id" is
                            // non-zero. In that case the stored time, request_id and alarm stay as
                            // they are, and only the name below is updated.
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){


                            }else {

                                // This path unboxes hour and min into the Calendar. UpdateView
                                // copies them from the record, and the picker replaces them.
                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);



                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                // With "class_req_id" at 0 the record gets a fresh code. Example:
                                // the counter holds 5, so req_id becomes 5 and 6 is committed
                                // before the alarm is set.
                                if (saved_reqId.getInt("class_req_id", 0) == 0){
                                    // The counter is advanced as Register_clicked does.
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    // A non-zero "class_req_id" is reused as the code. The new
                                    // alarm then uses the same PendingIntent identity and replaces
                                    // any alarm already set under it.
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                // For an existing code, FLAG_UPDATE_CURRENT puts the new "time"
                                // and "subject" extras on the same PendingIntent.
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                // Time text, request code and the numeric hour and minute are
                                // copied onto the shared record only on this path, after
                                // scheduling.
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;

                            }
                            // The subject is written on both ticked paths, including the one that
                            // keeps the stored alarm.
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            // UpdateClass runs before the refill, then AfterUpdateView closes the
                            // form and leaves edit mode.
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            // Unticked path: a non-null hour, which UpdateView sets from the
                            // record, copies the time fields over. The alarm, if any, is cancelled
                            // below.
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            // Only records with a non-zero request_id have a PendingIntent to
                            // cancel.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                // A PendingIntent matches by request code and intent target, with
                                // extras ignored. This bare intent with the stored code therefore
                                // finds the alarm created earlier, and cancel removes it.
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }

                            // request_id is zeroed only after the cancel, because the cancel reads
                            // the code from the record. Reversing the order would cancel code 0
                            // and leave the real alarm scheduled.
                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Tuesday update. Example: "class_req_id" holds 7, so req_id becomes 7 and the
                    // counter is untouched. The new Tuesday alarm replaces the one under code 7.
                    case "Tuesday":

                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){


                            }else {


                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                // Fresh codes are committed at once here. A later Register_clicked
                                // therefore cannot receive the same code.
                                if (saved_reqId.getInt("class_req_id",0) == 0) {
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }


                            // Cancels the Tuesday record's alarm before its code is cleared.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Wednesday update, with the same three outcomes: keep the alarm, reschedule
                    // it, or cancel it, depending on the box, hour and "class_req_id".
                    case "Wednesday":
                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){

                            }else {

                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                // Same choice between a fresh code and the stored "class_req_id",
                                // with the fresh code committed before any alarm call.
                                if (saved_reqId.getInt("class_req_id",0) == 0){
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    req_id = saved_reqId.getInt("class_req_id",0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }


                            // A record already at request_id 0 skips this block, so cancel is
                            // never called with code 0.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Thursday update: the alarm targets Calendar.THURSDAY, with the same
                    // 30-minute lead and weekly shift as Register_clicked.
                    case "Thursday":

                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){

                            }else {

                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                if (saved_reqId.getInt("class_req_id",0) == 0){
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            // The stored code rebuilds the matching PendingIntent, so the Thursday
                            // alarm is removed before request_id becomes 0.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Friday update: if a time is picked and a fresh code is needed, the counter
                    // advances by exactly one here.
                    case "Friday":

                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){


                            }else {

                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                if (saved_reqId.getInt("class_req_id",0) == 0) {
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            // Unticked Friday update: a non-zero request_id is cancelled, then the
                            // record is saved with 0.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Saturday update: the same paths as the other days. Only the weekday constant
                    // and the refilled table differ.
                    case "Saturday":

                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){


                            }else {

                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                if (saved_reqId.getInt("class_req_id", 0) == 0) {
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                }else {
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }
                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            // Saturday cancel: the PendingIntent is rebuilt from the record's code
                            // with flags 0.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);

                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                    // Sunday update: the same paths as the other days, except that the code is
                    // chosen before AlarmManager is fetched, which does not change the result.
                    case "Sunday":
                        if (class_notify.isChecked() == true) {
                            Integer req_id = 0;
                            if (hour == null && saved_reqId.getInt("class_req_id",0) != 0){


                            }else {

                                Calendar now=Calendar.getInstance();

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, min);
                                calendar.set(Calendar.SECOND, 0);
                                // Choosing the code before the AlarmManager lookup does not change
                                // what is scheduled. Nothing in between reads or writes the
                                // counter.
                                if (saved_reqId.getInt("class_req_id",0) == 0) {
                                    req_id = pref.getInt("request_id", 0);
                                    pref.edit().putInt("request_id", req_id + 1).commit();
                                } else {
                                    req_id = saved_reqId.getInt("class_req_id", 0);
                                }

                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                ClassNotificationHandler.application = getApplication();
                                Intent intent = new Intent(this, ClassNotificationHandler.class);

                                intent.putExtra("NotificationID", req_id);
                                if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7);
                                } else {
                                    intent.putExtra("time", calendar.getTimeInMillis() -(1000 * 60 *30));
                                }
                                intent.putExtra("subject", sched_entry.getText().toString());
                                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }

                                } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), broadcast);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() -(1000 * 60 *30) <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30) + AlarmManager.INTERVAL_DAY * 7, AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() -(1000 * 60 *30), AlarmManager.INTERVAL_DAY * 7, broadcast);
                                    }
                                }

                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();


                                ClassScheduleToUpdate.request_id = req_id;

                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();
                        } else {
                            if (hour != null) {
                                ClassScheduleToUpdate.schedule_time = Time_entry.getText().toString();
                                ClassScheduleToUpdate.minute = min;
                                ClassScheduleToUpdate.hour = hour;
                            }

                            // Sunday cancel, done before the code is cleared.
                            if (!ClassScheduleToUpdate.request_id.equals(0)) {

                                AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                                Intent intent = new Intent(this, ClassNotificationHandler.class);
                                PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                                alarmManager.cancel(broadcast);
                            }


                            ClassScheduleToUpdate.request_id = 0;
                            ClassScheduleToUpdate.name = sched_entry.getText().toString();
                            classSchedule_utility.UpdateClass(ClassScheduleToUpdate);
                            classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry,saved_reqId);
                            AfterUpdateView();

                        }
                        break;
                }
            }
        }
    }

    /**
     * Deletes ClassScheduleToUpdate, cancels its alarm if it has one, refills the day table named
     * in status and returns to add mode. Day text that matches no case does nothing, not even
     * closing the form.
     */
    public void removeClicked(View view){
        String day = status.getText().toString();
        switch (day) {
            case "Monday":

                // Each case builds its own ScheduleClass_ViewModel from the Application and this
                // activity, and passes it the shared record to delete.
                ScheduleClass_ViewModel scheduleClass_viewModel = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel.deleteClass(ClassScheduleToUpdate);
                // The alarm is cancelled by the record's stored code. Records saved without the
                // box ticked carry 0 and skip this.
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                // The refill runs after the delete call. AfterUpdateView then hides the update
                // buttons and shows add_button again.
                classSchedule_utility.fillMonday(Mond_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;
            // Tuesday removal. The view model variable gets its own name because all cases share
            // one switch scope.
            case "Tuesday":

                ScheduleClass_ViewModel scheduleClass_viewModel_tue = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_tue.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillTuesday(Tues_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;
            case "Wednesday":

                // Wednesday removal follows the same order: delete, cancel the alarm, refill,
                // reset.
                ScheduleClass_ViewModel scheduleClass_viewModel_wend = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_wend.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillWednesday(Wedn_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;

            case "Thursday":

                // Thursday removal: the PendingIntent rebuilt from request_id matches the one
                // scheduled under that code, so cancel removes it.
                ScheduleClass_ViewModel scheduleClass_viewModel_thu = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_thu.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillThursday(Thu_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;

            case "Friday":

                // Friday removal: only Fri_data_table is refilled, and the other day tables are
                // left as they are.
                ScheduleClass_ViewModel scheduleClass_viewModel_fri = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_fri.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillFriday(Fri_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;

            case "Saturday":
                // Saturday removal uses the same steps as the other days.
                ScheduleClass_ViewModel scheduleClass_viewModel_sat = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_sat.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillSaturday(Sat_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;

            case "Sunday":
                // Sunday removal: the record is deleted and any alarm under its code is cancelled
                // before the Sunday table is refilled and the form is reset.
                ScheduleClass_ViewModel scheduleClass_viewModel_sun = new ScheduleClass_ViewModel(getApplication(), ClassSchedule_Editor.this);
                scheduleClass_viewModel_sun.deleteClass(ClassScheduleToUpdate);
                if (!ClassScheduleToUpdate.request_id.equals(0)) {
                    AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
                    Intent intent = new Intent(this, ClassNotificationHandler.class);
                    PendingIntent broadcast = PendingIntent.getBroadcast(this, this.ClassScheduleToUpdate.request_id, intent, 0);
                    alarmManager.cancel(broadcast);
                }
                classSchedule_utility.fillSunday(Sun_data_table, Time_entry, sched_entry,saved_reqId);
                AfterUpdateView();
                break;
        }
    }
}
