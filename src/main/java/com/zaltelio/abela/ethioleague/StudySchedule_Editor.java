/*
 * Runs a weekly study timetable screen with seven day tables of saved entries, one shared form for
 * adding or editing an entry, and optional alarms at an entry's start time. A day button opens the
 * form in add mode and writes the day name into the status label. The two time-picker dialogs fill
 * the start and end text, and the start picker also sets the start hour and minute.
 * Register_clicked validates the three inputs, schedules an alarm when the notify box is ticked,
 * inserts the entry and redraws that day's table. Editing starts in OnUpdateScheduleView once
 * StudyScheduleToUpdate is set; updateStudyClicked and removeStudyClicked change or delete that
 * entry, reschedule or cancel its alarm, and close the form through AfterUpdateView. Alarm request
 * codes come from a persistent counter, an entry request id of 0 means the entry has no alarm, and
 * many fields are static so the static form handler and the nested dialogs can reach the views of
 * the most recently created activity.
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
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.ethioleague.Data.ScheduleStudy;
import com.zaltelio.abela.ethioleague.NotificationHandlers.StudyNotificationHandler;
import com.zaltelio.abela.ethioleague.Utilities.StudySchedule_Utility;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleStudy_ViewModel;

import java.util.Calendar;

/**
 * A single activity drives both the add and the edit form. Which mode is showing depends on which
 * of OnAddScheduleView, OnUpdateScheduleView or AfterUpdateView ran last, and every handler below
 * assumes that state instead of checking it again.
 */
public class StudySchedule_Editor extends AppCompatActivity {
    /**
     * One card per weekday wraps that day's grid, and onCreate makes all seven visible.
     * addSchedule is looked up with the same view id as Registry_container, so both names point at
     * one view, and hiding addSchedule after a save closes the form.
     */
    CardView MonCard,TueCard,WedCard,ThuCard,FriCard,SatCard,SunCard,addSchedule;
    /**
     * One grid per weekday, filled by the utility's populate methods. Each save, update or delete
     * refills only the grid of the day named in the status label, so the other six tables keep
     * what they showed before.
     */
    GridLayout Mon_table,Tue_table,Wed_table,Thu_table,Fri_table,Sat_table,Sun_table;
    /**
     * Built in onCreate from the application, the activity context and the screen width. It fills
     * the day grids and performs inserts and updates, while deletes go through a
     * ScheduleStudy_ViewModel made in removeStudyClicked.
     */
    StudySchedule_Utility DatabaseUtil;
    /**
     * Warning labels that the validation trees in Register_clicked and updateStudyClicked show or
     * hide. AfterUpdateView and a successful save hide all three, so a reopened form starts with
     * no warnings.
     */
    TextView subj_warning,startTime_warning,endTime_warning;
    /**
     * Start hour and minute shared between the start-time picker and the activity. They start at
     * 0, so saving before a start time is picked uses 00:00 for the alarm. TimePickers writes them,
     * and OnUpdateScheduleView loads the edited entry's own; TimePickers2 never does.
     */
    static Integer study_hour =0,study_minute=0;
    /**
     * Static so the static OnUpdateScheduleView and the nested picker dialogs can write them.
     * status holds the day name that the save, update and delete switches branch on. Any text
     * other than the seven English day names reaches the default case, which does nothing and
     * leaves the form open.
     */
    static TextView end_time_entered,start_time_entered,status;
    /**
     * Subject input. A non-empty subject is one of the three conditions for saving, and its text
     * also goes into the alarm intent's "subject" extra.
     */
    static EditText subj_entered;
    /**
     * These buttons are found in onCreate but not used by the code here. Their clicks reach the
     * public View-taking handlers below, such as exit_clicked, updateStudyClicked and
     * removeStudyClicked, which are bound outside this code.
     */
    Button exit_registry,start_time,end_time,update_button,delete_button;
    /**
     * The seven day buttons are disabled while the form is open, so the day in status cannot
     * change mid-entry. add_Study is the save button for add mode; OnUpdateScheduleView hides it
     * and AfterUpdateView shows it again.
     */
    static Button Mon_button,Tue_button,Wed_button,Thu_button,Fri_button,Sat_button,Sun_button,add_Study;
    /**
     * The form title switches between the add and edit strings. Each of OnAddScheduleView,
     * OnUpdateScheduleView and AfterUpdateView sets it, so the title always matches the last mode
     * entered.
     */
    static TextView register_study_title;
    /**
     * Registry_container is the form card. It is made visible when the form opens and hidden by
     * AfterUpdateView, or through its alias addSchedule after a save.
     */
    static CardView Registry_container;
    /**
     * update_buttons holds the update and delete buttons. It is shown only in edit mode and hidden
     * again by AfterUpdateView.
     */
    static LinearLayout update_buttons;
    /**
     * The scroll view behind the form. When the form opens it is dimmed to half alpha and given a
     * touch listener that consumes every event; closing the form restores full alpha and a
     * listener that returns false, so touches reach the tables again.
     */
    static ScrollView main_container;
    DrawerLayout studySchedule_Drawer;
    /**
     * The entry being edited or deleted. It is never assigned in this class, yet
     * OnUpdateScheduleView, updateStudyClicked and removeStudyClicked all dereference it, so it
     * must be set before any of them runs. Its req_id decides whether an alarm is cancelled.
     */
    public static ScheduleStudy StudyScheduleToUpdate;
    /**
     * Notify checkbox. In add mode it starts unticked. In edit mode it starts ticked exactly when
     * the edited entry's req_id is non-zero, so leaving it ticked keeps or renews the alarm, and
     * unticking it cancels the alarm.
     */
    static CheckBox study_notify;
    /**
     * Backed by the "Notification_id" preferences file, whose "request_id" key is the next alarm
     * request code. onCreate seeds it to 1, so issued codes start at 1 and 0 stays free to mean
     * that an entry has no alarm.
     */
    SharedPreferences studyPref;
    /**
     * Backed by the "Permission_checker" preferences file. onCreate writes 1 under "allow_id" when
     * the stored value is 0 or missing.
     */
    static SharedPreferences study_allowed_checker;
    /**
     * Backed by the "SavedRequestId" preferences file. This class only reads its "req_id" key; the
     * update path reuses a non-zero value as the alarm request code. The object is also passed to
     * every populate call.
     */
    public static SharedPreferences saved_requestId;
    /**
     * Holds the activity. It is set before the utility is constructed, because the utility
     * receives it as its context argument.
     */
    public static Context ctx;
    /**
     * Prepares the preferences first, then looks up every view, then builds the utility and fills
     * the seven day tables. The lookups must come before the populate calls, because each call is
     * handed the form inputs and would otherwise receive nulls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_schedule);
        saved_requestId = getApplicationContext().getSharedPreferences("SavedRequestId", MODE_PRIVATE);
        studyPref = getApplicationContext().getSharedPreferences("Notification_id",MODE_PRIVATE);
        // On first launch getInt returns the default 0, so the counter is written as 1. commit
        // writes synchronously, so the value is on disk before any save can read it. Once an id
        // has been issued the counter never returns to 0 through the code shown, so this seeding
        // runs only once.
        if(studyPref.getInt("request_id",0)==0){
            SharedPreferences.Editor insert_id = studyPref.edit();
            insert_id.putInt("request_id",1);
            insert_id.commit();
        }
        // Same first-run seeding for "allow_id": a missing or zero value becomes 1, and any other
        // stored value is left alone.
        study_allowed_checker = getApplicationContext().getSharedPreferences("Permission_checker",MODE_PRIVATE);
        if(study_allowed_checker.getInt("allow_id",0)==0){
            SharedPreferences.Editor allow = study_allowed_checker.edit();
            allow.putInt("allow_id",1);
            allow.commit();
        }
        ctx=StudySchedule_Editor.this;
        update_buttons=findViewById(R.id.updateStudy_buttons);
        update_button=findViewById(R.id.StudyUpdate_button);
        delete_button=findViewById(R.id.StudyDelete_button);
        register_study_title=findViewById(R.id.study_register_title);
        study_notify=findViewById(R.id.study_notify);
        main_container=findViewById(R.id.stud_main);
        addSchedule=findViewById(R.id.stud_register_cont);
        status=findViewById(R.id.stud_status);
        add_Study=findViewById(R.id.stud_registerToDB);
        Registry_container=findViewById(R.id.stud_register_cont);
        exit_registry=findViewById(R.id.stud_exit);
        start_time=findViewById(R.id.start_SetTime);
        end_time=findViewById(R.id.end_SetTime);
        start_time_entered=findViewById(R.id.start_time_entered);
        end_time_entered=findViewById(R.id.end_time_entered);
        startTime_warning=findViewById(R.id.start_t_warning);
        endTime_warning=findViewById(R.id.end_t_warning);
        subj_warning=findViewById(R.id.subj_warning);
        subj_entered=findViewById(R.id.subject_entered);
        studySchedule_Drawer=findViewById(R.id.studySchedule_drawer);
        Mon_table=findViewById(R.id.MonStudy_data_table);
        Tue_table=findViewById(R.id.TueStudy_data_table);
        Wed_table=findViewById(R.id.WedStudy_data_table);
        Thu_table=findViewById(R.id.ThuStudy_data_table);
        Fri_table=findViewById(R.id.FriStudy_data_table);
        Sat_table=findViewById(R.id.SatStudy_data_table);
        Sun_table=findViewById(R.id.SunStudy_data_table);
        MonCard=findViewById(R.id.Mon_card);
        TueCard=findViewById(R.id.Tue_card);
        WedCard=findViewById(R.id.Wed_card);
        ThuCard=findViewById(R.id.Thu_card);
        FriCard=findViewById(R.id.Fri_card);
        SatCard=findViewById(R.id.Sat_card);
        SunCard=findViewById(R.id.Sun_card);
        Mon_button=findViewById(R.id.monStudy_button);
        Tue_button=findViewById(R.id.tuesStudy_button);
        Wed_button=findViewById(R.id.WendStudy_button);
        Thu_button=findViewById(R.id.thurStudy_button);
        Fri_button=findViewById(R.id.friStudy_button);
        Sat_button=findViewById(R.id.satStudy_button);
        Sun_button=findViewById(R.id.sunStudy_button);
        // Reads the display size into disp. Only widthPixels, the screen width in physical pixels,
        // is passed on, as the utility's third constructor argument.
        DisplayMetrics disp = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(disp);
        int screen_width = disp.widthPixels;
        DatabaseUtil = new StudySchedule_Utility(getApplication(),ctx,screen_width);
        // Fills each day's grid from storage. Each call also receives the three form inputs and
        // saved_requestId, and the save, update and delete handlers repeat the same call for a
        // single day after changing data.
        DatabaseUtil.populateMonday(Mon_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateTuesday(Tue_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateWednesday(Wed_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateThursday(Thu_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateFriday(Fri_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateSaturday(Sat_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        DatabaseUtil.populateSunday(Sun_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
        // All seven cards are made visible after their grids have been filled.
        MonCard.setVisibility(View.VISIBLE);
        TueCard.setVisibility(View.VISIBLE);
        WedCard.setVisibility(View.VISIBLE);
        ThuCard.setVisibility(View.VISIBLE);
        FriCard.setVisibility(View.VISIBLE);
        SatCard.setVisibility(View.VISIBLE);
        SunCard.setVisibility(View.VISIBLE);
    }
    /**
     * Dialog for the start time, shown by st_time_clicked. Of the two pickers it is the only one
     * that writes study_hour and study_minute, which the save and update paths put into the alarm
     * calendar, so the start time alone decides when a notification fires.
     */
    public static class TimePickers extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int hour;
            int minute;
            // The dialog opens at the current hour and minute. The 24-hour setting follows the
            // device, but the callback always receives hourOfDay from 0 to 23 either way.
            final Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            TimePickerDialog tpd = new TimePickerDialog(getActivity(),this,hour,minute, DateFormat.is24HourFormat(getActivity()));
            return tpd;
        }

        /**
         * Stores the raw 24-hour values for the alarm before building the display text; the text
         * is only shown and saved as a string. On the hour, the minute digit 0 plus a literal "0"
         * gives "00", with no space before the suffix: 09:00 gives "9:00am". Other minutes add a
         * space: 09:45 gives "9:45 am".
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            study_hour=hourOfDay;
            study_minute=minute;
            // The branch decides only the minute text. minute is 0 here, so
            // Integer.toString(minute)+"0" always gives "00".
            if(minute==0) {
                study_hour = hourOfDay;
                study_minute = minute;
                // Noon stays 12. Hours 13–23 drop by 12, so 13 becomes "1". Midnight, hourOfDay=0,
                // is shown as "12:00am".
                if (hourOfDay >= 12) {
                    String start_time = Integer.toString(hourOfDay == 12 ? 12 : hourOfDay - 12) + ":" + Integer.toString(minute) + "0" + "pm";
                    start_time_entered.setText(start_time);
                } else {
                    String start_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + ":" + Integer.toString(minute) + "0" + "am";
                    start_time_entered.setText(start_time);
                }
            }else{
                // Single-digit minutes are zero-padded. For example, 14:05 shows as "2:05 pm" and
                // 09:45 as "9:45 am".
                if (hourOfDay >= 12) {
                    String start_time = Integer.toString(hourOfDay == 12 ? 12 : hourOfDay - 12) + ":" + (minute < 10 ? "0" + minute : Integer.toString(minute)) +" pm";
                    start_time_entered.setText(start_time);
                } else {
                    String start_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + ":" + (minute < 10 ? "0" + minute : Integer.toString(minute)) +" am";
                    start_time_entered.setText(start_time);
                }
            }
        }
    }
    /**
     * Dialog for the end time, shown by end_time_clicked. It only writes end_time_entered, so the
     * end time is kept as display text and never reaches an alarm. A start value picked before
     * stays in study_hour and study_minute.
     */
    public static class TimePickers2 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int hour;
            int minute;
            final Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            // Like the start picker, it opens at the current time with the device's 12/24-hour
            // setting.
            TimePickerDialog tpd = new TimePickerDialog(getActivity(),this,hour,minute, DateFormat.is24HourFormat(getActivity()));
            return tpd;
        }
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Same formatting rules as the start picker. For example, 12:00 gives "12:00pm", 00:00
            // gives "12:00am" and 18:07 gives "6:07 pm".
            if(minute==0) {
                // Afternoon on the hour. Noon has its own branch so that it shows 12 and not 0:
                // 12:00 gives "12:00pm", and 15:00 takes the else branch, 15-12=3, giving
                // "3:00pm".
                if (hourOfDay >= 12) {
                    if(hourOfDay==12){
                        String end_time = Integer.toString(12) +":"+ Integer.toString(minute) + "0" + "pm";
                        end_time_entered.setText(end_time);
                    }else {
                        String end_time = Integer.toString(hourOfDay - 12) + ":" + Integer.toString(minute) + "0" + "pm";
                        end_time_entered.setText(end_time);
                    }
                } else {
                    // Morning on the hour. Hour 0 is shown as 12, so 00:00 gives "12:00am", and
                    // 08:00 keeps 8, giving "8:00am".
                    String end_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) + ":" + Integer.toString(minute) + "0" + "am";
                    end_time_entered.setText(end_time);
                }
            }else{
                // Minutes 1 to 59 get a space before the suffix and are padded to two digits:
                // 12:30 gives "12:30 pm", and 23:05 gives 23-12=11 with "05", so "11:05 pm".
                if (hourOfDay >= 12) {
                    if(hourOfDay==12){
                        String end_time = Integer.toString(12) +":"+ (minute < 10 ? "0" + minute : Integer.toString(minute)) +" pm";
                        end_time_entered.setText(end_time);
                    }else{
                        String end_time = Integer.toString(hourOfDay - 12) +":"+ (minute < 10 ? "0" + minute : Integer.toString(minute)) +" pm";
                        end_time_entered.setText(end_time);
                    }
                } else {
                    // Morning with minutes. 00:15 maps hour 0 to 12, giving "12:15 am", and 07:40
                    // gives "7:40 am".
                    String end_time = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay) +":"+ (minute < 10 ? "0" + minute : Integer.toString(minute)) +" am";
                    end_time_entered.setText(end_time);
                }
            }
        }
    }
    /**
     * Static entry point that puts the form into edit mode for StudyScheduleToUpdate. status_label
     * becomes the status text, so it must be one of the seven day names for the update and delete
     * switches to act. It reads StudyScheduleToUpdate straight away, so that field must be set
     * before the call.
     */
    public static void OnUpdateScheduleView(String status_label){
        status.setText(status_label);
        // An entry with a non-zero req_id had an alarm scheduled, so the box starts ticked. Saving
        // unchanged then reschedules the alarm, and unticking before saving cancels it.
        if(StudyScheduleToUpdate.req_id!=0){
            study_notify.setChecked(true);
        }else{
            study_notify.setChecked(false);
        }
        // Loads the stored start hour and minute, so an update that doesn't pick a new start time
        // still sets the alarm for the entry's own time. Picking a new start time then overwrites
        // both.
        study_hour=StudyScheduleToUpdate.hour;
        study_minute=StudyScheduleToUpdate.minute;
        // Edit mode: the edit title, the visible form, the update and delete buttons, and no add
        // button. AfterUpdateView reverses each of these, so every exit from edit mode should go
        // through it.
        register_study_title.setText(R.string.edit_study_schedule);
        Registry_container.setVisibility(View.VISIBLE);
        update_buttons.setVisibility(View.VISIBLE);
        add_Study.setVisibility(View.GONE);
        // The three inputs are cleared here. While they stay empty, updateStudyClicked only
        // toggles warnings, so they must be filled again before an update can be saved.
        start_time_entered.setText("");
        end_time_entered.setText("");
        start_time_entered.setEnabled(true);
        end_time_entered.setEnabled(true);
        subj_entered.setEnabled(true);
        subj_entered.setText("");
        // With the day buttons disabled, status cannot be switched to another day while an entry
        // is being edited, so the update always targets the table the entry came from.
        Mon_button.setEnabled(false);
        Tue_button.setEnabled(false);
        Wed_button.setEnabled(false);
        Thu_button.setEnabled(false);
        Fri_button.setEnabled(false);
        Sat_button.setEnabled(false);
        Sun_button.setEnabled(false);
        // Half alpha marks the list behind the form as inactive. The touch listener set next is
        // what actually blocks it.
        main_container.setAlpha(0.5f);
        // swallow touches on the list while the editor is open
        main_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    /**
     * Add-mode save handler. It validates the three inputs, then switches on the day in status.
     * For that day it can schedule an alarm, inserts a ScheduleStudy, refreshes the day's grid and
     * closes the form. The seven cases are the same apart from the day constant, the day string
     * and the grid they refresh.
     */
    public void Register_clicked(View V){
        // The day comes from the status label, which one of the day click handlers wrote when the
        // form was opened.
        String studyDay = status.getText().toString();
        // Set only in the notify branches, from the persistent counter. The plain branch stores a
        // separate local request_id of 0.
        Integer notification_id;
        // Validation tree. The switch that saves is reached only when start, end and subject are
        // all non-empty. Every other combination just changes which warnings are visible and
        // returns with the form still open and nothing stored.
        if(start_time_entered.getText().toString().length()==0){
            if(end_time_entered.getText().toString().length()==0){
                if(subj_entered.getText().toString().length()==0){
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else if(subj_entered.getText().toString().length()>0) {
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.GONE);
                }
            }
            else if(end_time_entered.getText().toString().length()>0){
                if(subj_entered.getText().toString().length()==0) {
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.GONE);
                } else if(subj_entered.getText().toString().length()>0){
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.GONE);
                    startTime_warning.setVisibility(View.VISIBLE);
                }
            }
        }
        else if(start_time_entered.getText().toString().length()>0){
            if(end_time_entered.getText().toString().length()==0){
                if(subj_entered.getText().toString().length()==0) {
                    startTime_warning.setVisibility(View.GONE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else if(subj_entered.getText().toString().length()>0){
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.GONE);
                    startTime_warning.setVisibility(View.GONE);
                }
            }
            else if(end_time_entered.getText().toString().length()>0){
                if(subj_entered.getText().toString().length()==0){
                    startTime_warning.setVisibility(View.GONE);
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else {
                    // Branches on the English day name. Each case uses its own Calendar day
                    // constant and refreshes only its own grid, so the string set by the day
                    // handlers must match these labels exactly.
                    switch (studyDay) {
                        case "Monday":
                            // Notify path: reads the next id from the counter, schedules the alarm
                            // under it, stores the entry with that id, then advances the counter.
                            if (study_notify.isChecked()) {
                                // calendar becomes the chosen weekday in the current week, at
                                // study_hour:study_minute with seconds zeroed; now stays the
                                // present moment for comparison. For example, if today is
                                // Wednesday 10:00 and the entry is Monday 09:00, calendar lands on
                                // this week's Monday 09:00, which is already past.
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                // The alarm service and the broadcast target are prepared here.
                                // The handler's static application field is set before the alarm
                                // is scheduled.
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // A weekday time that has passed, or equals now, moves on by one
                                // week. The extra is 1000*60*60*24*7 = 604,800,000 ms, which fits
                                // in an int, so this week's past Monday 09:00 becomes next Monday
                                // 09:00. The same adjusted value goes into the "time" extra, so
                                // the receiver gets the moment the alarm was set for.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app
                                // even while it is in the stopped state.
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                // The counter value becomes the PendingIntent request code, so
                                // each alarm-backed entry gets its own PendingIntent.
                                // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                                // PendingIntent with the current ones. Delete and update later
                                // rebuild the same code to cancel it.
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                // From API 23, setExactAndAllowWhileIdle fires once at the exact
                                // time, even in idle mode. Both exact branches schedule a single
                                // firing; only the pre-KitKat branch registers a weekly repeat.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    // Below API 19, setRepeating with a period of INTERVAL_DAY*7
                                    // registers a weekly alarm starting at the same adjusted time.
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                // The stored entry keeps the display strings for both times plus
                                // the raw hour and minute. Storing the raw values lets
                                // OnUpdateScheduleView restore them for rescheduling.
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Monday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                // Saves the request code used for the alarm, so a later edit or
                                // delete can rebuild the matching PendingIntent and cancel it.
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                // The counter advances only after the insert. With a stored 5,
                                // this alarm and entry use 5 and the next one gets 6. commit
                                // writes synchronously, so a second save straight after reads the
                                // new value.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                // No alarm: req_id 0 is the marker that the update and delete
                                // paths check before cancelling anything, so such entries never
                                // trigger a cancel.
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Monday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            // Resets the form for the next entry and unticks notify, so the next
                            // add does not inherit an alarm request.
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            subj_entered.clearFocus();
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Only Monday's grid is refilled, because the new entry can only
                            // appear in that table.
                            DatabaseUtil.populateMonday(Mon_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            // addSchedule is the form card, so this closes the form. It does not
                            // touch update_buttons or add_Study, which stay in their add-mode
                            // state.
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            // A listener that returns false no longer consumes touches, which
                            // undoes the blocking listener set when the form opened.
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Tuesday. With a Sunday-first week and today Thursday
                        // 20:00, an entry for Tuesday 18:30 resolves to this week's Tuesday, which
                        // has passed, so the alarm goes to next Tuesday 18:30.
                        case "Tuesday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // Compared at millisecond precision: if a Tuesday entry's time
                                // equals the current moment, the equality also counts as past, so
                                // it is pushed out seven days and never fires immediately.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Tuesday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                // Tuesday advances the counter after its insert in the same way:
                                // with a stored 2, this entry keeps 2 and the next gets 3.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Tuesday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Refills only the Tuesday grid. The other six grids keep what
                            // onCreate or earlier refreshes put there.
                            DatabaseUtil.populateTuesday(Tue_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Wednesday. With today Monday 09:00 and an entry for
                        // Wednesday 16:00, the calendar lands two days ahead, so no week is added
                        // and the alarm time is used as it is.
                        case "Wednesday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // The comparison picks between this week's Wednesday and the next
                                // one. If the weekday time is still ahead, the raw calendar value
                                // is scheduled and passed in the extra.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Wednesday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                // The stored request code and the counter step stay paired. This
                                // entry keeps notification_id, and the counter moves one past it
                                // so that no two alarm-backed entries share a PendingIntent.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Wednesday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Refills the Wednesday grid so the new row appears before the form
                            // closes.
                            DatabaseUtil.populateWednesday(Wed_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Thursday: the weekday constant THURSDAY, the string
                        // "Thursday" and the Thursday grid.
                        case "Thursday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // For example, on Thursday at 21:00 an entry for Thursday 19:00
                                // lands on today, which has already passed, so the alarm moves to
                                // next Thursday 19:00.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Thursday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Thursday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // The Thursday grid is refilled after the insert, so it includes the
                            // row just added.
                            DatabaseUtil.populateThursday(Thu_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Friday. An entry for Friday 07:00 saved on Saturday lands
                        // on the Friday just gone, which has passed, and is pushed to the coming
                        // Friday.
                        case "Friday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // Decides whether the Friday slot in this week is still ahead. If
                                // not, both the "time" extra and the alarm use the value one week
                                // later.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Friday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                // The counter advances only in the notify branch, so saving
                                // entries without alarms never uses up request codes.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Friday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Only the Friday grid is refilled.
                            DatabaseUtil.populateFriday(Fri_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Saturday, with the constant SATURDAY and the Saturday
                        // grid.
                        case "Saturday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                notification_id = studyPref.getInt("request_id", 0);
                                s_intent.putExtra("NotificationID", notification_id);
                                // A Saturday slot that is earlier in the current week than now is
                                // pushed on by 604,800,000 ms, exactly seven days.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Saturday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                // Saturday stores its id and advances the counter just as the
                                // other days do.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Saturday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Refills the Saturday grid to show the new entry.
                            DatabaseUtil.populateSaturday(Sat_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // Same flow for Sunday. Which Sunday the calendar lands on depends on the
                        // locale's first day of the week: with Sunday first it is the week's
                        // opening day and is usually already past, so one week is added; with
                        // Monday first it is the week's last day and is usually still ahead.
                        case "Sunday":
                            if (study_notify.isChecked()) {
                                Calendar calendar = Calendar.getInstance();
                                Calendar now = Calendar.getInstance();
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                calendar.set(Calendar.MINUTE, study_minute);
                                calendar.set(Calendar.SECOND, 0);
                                // Here the id is read before the alarm service is fetched rather
                                // than after. Both come before the intent is built, so the result
                                // is the same as in the other days.
                                notification_id = studyPref.getInt("request_id", 0);
                                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                StudyNotificationHandler.application = getApplication();
                                Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                s_intent.putExtra("NotificationID", notification_id);
                                // The same past check applies, so a Sunday slot behind the current
                                // moment is scheduled seven days later.
                                if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                    s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                } else {
                                    s_intent.putExtra("time", calendar.getTimeInMillis());
                                }
                                s_intent.putExtra("subject", subj_entered.getText().toString());
                                s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                    } else {
                                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                    }
                                } else {
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                    } else {
                                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                    }
                                }
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Sunday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = notification_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                                start_time_entered.setText("");
                                end_time_entered.setText("");
                                subj_entered.setText("");
                                // Advances the counter past the id just stored in the Sunday
                                // entry.
                                SharedPreferences.Editor ntfid = studyPref.edit();
                                ntfid.putInt("request_id", notification_id + 1);
                                ntfid.commit();
                            }else {
                                Integer request_id = 0;
                                ScheduleStudy study = new ScheduleStudy();
                                study.day = "Sunday";
                                study.start_time = start_time_entered.getText().toString();
                                study.end_time = end_time_entered.getText().toString();
                                study.subject_name = subj_entered.getText().toString();
                                study.req_id = request_id;
                                study.hour = study_hour;
                                study.minute = study_minute;
                                DatabaseUtil.insertStudySchedule(study);
                            }
                            start_time_entered.setText("");
                            end_time_entered.setText("");
                            subj_entered.setText("");
                            if(study_notify.isChecked()){
                                study_notify.setChecked(false);
                            }
                            subj_entered.clearFocus();
                            endTime_warning.setVisibility(View.GONE);
                            startTime_warning.setVisibility(View.GONE);
                            subj_warning.setVisibility(View.GONE);
                            // Only the Sunday grid is refilled.
                            DatabaseUtil.populateSunday(Sun_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            addSchedule.setVisibility(View.GONE);
                            main_container.setAlpha(1.0f);
                            Mon_button.setEnabled(true);
                            Tue_button.setEnabled(true);
                            Wed_button.setEnabled(true);
                            Thu_button.setEnabled(true);
                            Fri_button.setEnabled(true);
                            Sat_button.setEnabled(true);
                            Sun_button.setEnabled(true);
                            main_container.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    return false;
                                }
                            });
                            break;
                        // A status text that is not a day name saves nothing and leaves the form
                        // open with its contents.
                        default:
                            break;
                    }
                }
            }
        }
    }
    /**
     * Cancel button: closes the form and resets it to add mode without saving. In edit mode the
     * stored entry and its alarm stay as they were.
     */
    public void exit_clicked(View V){
        AfterUpdateView();
    }
    /**
     * Opens the form in add mode. It clears the inputs and unticks notify, but does not reset
     * study_hour and study_minute; the start picker overwrites them when it fills the start field.
     * It also leaves update_buttons and add_Study alone, relying on the state AfterUpdateView or
     * onCreate left.
     */
    public void OnAddScheduleView(){
        register_study_title.setText(R.string.add_study_schedule);
        Registry_container.setVisibility(View.VISIBLE);
        start_time_entered.setText("");
        end_time_entered.setText("");
        start_time_entered.setEnabled(true);
        end_time_entered.setEnabled(true);
        subj_entered.setEnabled(true);
        subj_entered.setText("");
        // Each new entry starts without an alarm, even if the previous form had notify ticked.
        study_notify.setChecked(false);
        Mon_button.setEnabled(false);
        Tue_button.setEnabled(false);
        Wed_button.setEnabled(false);
        Thu_button.setEnabled(false);
        Fri_button.setEnabled(false);
        Sat_button.setEnabled(false);
        Sun_button.setEnabled(false);
        main_container.setAlpha(0.5f);
        main_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    /**
     * Closes the form and restores add mode: add title, hidden update buttons, visible add button,
     * cleared inputs, hidden warnings, enabled day buttons, and a list that accepts touches again.
     * The update and delete handlers and the cancel button all end here.
     */
    public void AfterUpdateView(){
        register_study_title.setText(R.string.add_study_schedule);
        Registry_container.setVisibility(View.GONE);
        start_time_entered.setText("");
        end_time_entered.setText("");
        subj_entered.setText("");
        subj_entered.clearFocus();
        endTime_warning.setVisibility(View.GONE);
        startTime_warning.setVisibility(View.GONE);
        subj_warning.setVisibility(View.GONE);
        // addSchedule and Registry_container are the same card, so this repeats the hide from two
        // lines above.
        addSchedule.setVisibility(View.GONE);
        update_buttons.setVisibility(View.GONE);
        add_Study.setVisibility(View.VISIBLE);
        main_container.setAlpha(1.0f);
        Mon_button.setEnabled(true);
        Tue_button.setEnabled(true);
        Wed_button.setEnabled(true);
        Thu_button.setEnabled(true);
        Fri_button.setEnabled(true);
        Sat_button.setEnabled(true);
        Sun_button.setEnabled(true);
        // A listener that returns false lets touches through again, undoing the blocking listener
        // set when the form opened.
        main_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    /**
     * Each day handler opens the form first and then writes its day name. OnAddScheduleView does
     * not touch status, so the label written here is what Register_clicked will switch on.
     */
    public void friStud_clicked(View V){
        OnAddScheduleView();
        status.setText("Friday");
    }
    public void satStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Saturday");
    }
    public void thurStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Thursday");
    }
    public void wendStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Wednesday");
    }
    public void tuesStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Tuesday");
    }
    /**
     * Monday's handler follows the same order: open the form, then set "Monday", which must match
     * the case label in the switches.
     */
    public void MonStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Monday");
    }
    public void sunStudy_clicked(View V){
        OnAddScheduleView();
        status.setText("Sunday");
    }
    /**
     * Shows the start picker through the framework fragment manager, because TimePickers extends
     * android.app.DialogFragment. Its callback writes the shared static hour and minute, and the
     * start text.
     */
    public void st_time_clicked(View V){
        DialogFragment timepickers = new TimePickers();
        timepickers.show(getFragmentManager(),"Pick your time");
    }
    /**
     * Shows the end picker, which only writes the end text. Both dialogs use the tag "Pick your
     * time".
     */
    public void end_time_clicked(View V){
        DialogFragment timepickers2 = new TimePickers2();
        timepickers2.show(getFragmentManager(),"Pick your time");
    }
    /**
     * Opens the navigation drawer from the start edge. It always returns true.
     */
    public Boolean openNavigationDrawer(View v){studySchedule_Drawer.openDrawer(Gravity.START);return true;}
    /**
     * Starts MainActivity without the "current" extra that onBackPressed adds.
     */
    public void studySched_home_Clicked(View v){startActivity(new Intent(StudySchedule_Editor.this,MainActivity.class));}
    /**
     * Back does not call super, so this activity is not finished here. MainActivity is started
     * instead, with "current" set to "study".
     */
    @Override
    public void onBackPressed(){
        Intent openMain = new Intent(StudySchedule_Editor.this,MainActivity.class);
        openMain.putExtra("current","study");
        startActivity(openMain);
    }
    /**
     * Edit-mode save handler, reached after OnUpdateScheduleView. It applies the same validation
     * as Register_clicked, then for the status day it keeps, renews or cancels the entry's alarm,
     * writes the new values into StudyScheduleToUpdate, updates it in storage, refreshes that
     * day's grid and closes the form.
     */
    public void updateStudyClicked(View V){
        String studyDay = status.getText().toString();
        // Starts at 0. In the notify branch it is replaced either by a fresh counter value or by
        // the saved "req_id", and then written to the entry.
        Integer notification_id=0;
        if(start_time_entered.getText().toString().length()==0){
            if(end_time_entered.getText().toString().length()==0){
                if(subj_entered.getText().toString().length()==0){
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else if(subj_entered.getText().toString().length()>0) {
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.GONE);
                }
            }
            else if(end_time_entered.getText().toString().length()>0){
                if(subj_entered.getText().toString().length()==0) {
                    startTime_warning.setVisibility(View.VISIBLE);
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.GONE);
                } else if(subj_entered.getText().toString().length()>0){
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.GONE);
                    startTime_warning.setVisibility(View.VISIBLE);
                }
            }
        }
        else if(start_time_entered.getText().toString().length()>0){
            if(end_time_entered.getText().toString().length()==0){
                if(subj_entered.getText().toString().length()==0) {
                    startTime_warning.setVisibility(View.GONE);
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else if(subj_entered.getText().toString().length()>0){
                    endTime_warning.setVisibility(View.VISIBLE);
                    subj_warning.setVisibility(View.GONE);
                    startTime_warning.setVisibility(View.GONE);
                }
            }
            else if(end_time_entered.getText().toString().length()>0){
                if(subj_entered.getText().toString().length()==0){
                    startTime_warning.setVisibility(View.GONE);
                    endTime_warning.setVisibility(View.GONE);
                    subj_warning.setVisibility(View.VISIBLE);
                }
                else {
                    // Branches on the status day that OnUpdateScheduleView wrote. A label that is
                    // not a day name reaches the default case and the form stays open.
                    switch (studyDay) {
                        case "Monday":
                            // Ticked box: an alarm is scheduled for study_hour:study_minute on the
                            // entry's weekday. Because the request code is reused, this renews an
                            // existing alarm instead of adding a second one.
                            if (study_notify.isChecked()) {
                                // The block runs when study_hour is non-null or when no saved
                                // "req_id" exists. Inside it, study_hour is unboxed into the
                                // calendar.
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    // The alarm time comes from study_hour and study_minute. These
                                    // start as the entry's stored hour and minute and follow a new
                                    // start-time pick.
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    // reuse the stored request id of the edited entry, otherwise take the next free one
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        // For a new alarm the counter advances before scheduling,
                                        // unlike Register_clicked, which advances it after its
                                        // insert. With a stored 7, the entry gets 7 and the
                                        // counter becomes 8. The id reused on the other path comes
                                        // from saved_requestId, not from
                                        // StudyScheduleToUpdate.req_id.
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    // The same code goes into the "NotificationID" extra and the
                                    // PendingIntent request code, so the receiver sees the id the
                                    // alarm was registered under.
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    // When the saved id is reused, this PendingIntent matches the
                                    // one scheduled before. FLAG_UPDATE_CURRENT refreshes its
                                    // subject and time extras, and scheduling the same
                                    // PendingIntent again replaces the old alarm instead of adding
                                    // one.
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    // Copies the alarm inputs into the entry. The new req_id means
                                    // a later delete or uncheck cancels the alarm just scheduled.
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                // Unticked box. Times are copied when study_hour is non-null; then
                                // any existing alarm is cancelled and req_id is cleared.
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                // The cancel intent carries no extras. PendingIntent matching
                                // ignores extras, so the same component and the same request code
                                // are enough to identify the alarm scheduled earlier.
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                // Zero marks the entry as having no alarm. When the form is
                                // reopened the box starts unticked, and a delete skips cancelling.
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            // The subject is written on every path, so a subject change is saved
                            // whether or not the alarm branch ran.
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            // Persists the changed entry; the grid refresh on the next line shows
                            // it.
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateMonday(Mon_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            // Closing the form last resets add mode, so the day buttons and the
                            // add button work again after the update.
                            AfterUpdateView();
                            break;
                        // Tuesday update. It follows Monday's steps, but the alarm block checks
                        // only study_hour, and the unticked branch saves, refreshes and breaks on
                        // its own instead of falling through to the shared tail.
                        case "Tuesday":
                            if (study_notify.isChecked()) {
                                // When study_hour is null the whole block is skipped: no alarm is
                                // set, the entry's times and req_id stay as stored, and only the
                                // subject is then updated.
                                if (study_hour != null) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    // With no saved code, the counter's current value is used
                                    // and the counter is advanced past it.
                                    if(saved_requestId.getInt("req_id",0)==0){
                                        notification_id = studyPref.getInt("request_id", 0);
                                        // Taking a fresh id advances the counter at once, so a
                                        // second update of another entry gets the next value.
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    }else if(saved_requestId.getInt("req_id",0)!=0){
                                        notification_id = saved_requestId.getInt("req_id",0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    // Writes the new alarm data into the Tuesday entry before the
                                    // shared save at the end of the case.
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                // Unticked Tuesday: same steps as the other days' unticked branch,
                                // but it saves, refreshes, closes and breaks here, so the lines
                                // after this block only run for the ticked path.
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                StudyScheduleToUpdate.req_id = 0;
                                // The subject is written before the save in this branch too, so
                                // both Tuesday paths persist it.
                                StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                                DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                                DatabaseUtil.populateTuesday(Tue_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                                AfterUpdateView();
                                break;
                            }
                            // Shared tail for the ticked Tuesday path: store the subject, save,
                            // refresh the Tuesday grid and close the form.
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateTuesday(Tue_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                            AfterUpdateView();
                            break;
                        // Wednesday update, the same steps as Monday with the constant WEDNESDAY
                        // and the Wednesday grid.
                        case "Wednesday":
                            if (study_notify.isChecked()) {
                                // For example, editing a Wednesday 16:00 entry on Thursday finds
                                // this week's Wednesday slot in the past, so the renewed alarm
                                // goes to next Wednesday 16:00.
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        // A Wednesday entry without a saved id takes the counter
                                        // value and moves the counter one past it before the alarm
                                        // is set.
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                // Clearing req_id here stops the next delete from cancelling a
                                // request code that no longer has an alarm.
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            // Shared tail: save the subject and the entry, refill the Wednesday
                            // grid, and close the form.
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateWednesday(Wed_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            AfterUpdateView();
                            break;
                        // Thursday update, the same steps with the constant THURSDAY and the
                        // Thursday grid.
                        case "Thursday":
                            if (study_notify.isChecked()) {
                                // A saved non-zero id is reused as the request code, so the old
                                // Thursday alarm is replaced instead of a second one being left
                                // behind.
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        // Counter step for a Thursday entry that had no alarm
                                        // before: its new id is the current counter value, and the
                                        // counter moves one past it.
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    // The Thursday entry takes the id the alarm was scheduled
                                    // under.
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateThursday(Thu_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            AfterUpdateView();
                            break;
                        // Friday update, the same steps with the constant FRIDAY and the Friday
                        // grid.
                        case "Friday":
                            if (study_notify.isChecked()) {
                                // Reschedules a Friday alarm from study_hour and study_minute,
                                // which hold the stored time unless a new start time was picked.
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    // Writes the alarm fields into the Friday entry; the shared
                                    // tail then persists them with the subject.
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateFriday(Fri_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            AfterUpdateView();
                            break;
                        // Saturday update, the same steps with the constant SATURDAY and the
                        // Saturday grid.
                        case "Saturday":
                            if (study_notify.isChecked()) {
                                // The past check inside this block pushes a Saturday slot that has
                                // already gone by seven days ahead, as in the add path.
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    // The Saturday entry now carries the request code the alarm
                                    // used, so a delete can cancel it.
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateSaturday(Sat_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            AfterUpdateView();
                            break;
                        // Sunday update, the same steps with the constant SUNDAY and the Sunday
                        // grid.
                        case "Sunday":
                            if (study_notify.isChecked()) {
                                if (study_hour != null || saved_requestId.getInt("req_id", 0) == 0) {
                                    Calendar calendar = Calendar.getInstance();
                                    Calendar now = Calendar.getInstance();
                                    // As in the add path, whether this week's Sunday is ahead or
                                    // behind depends on the locale's first day of the week; the
                                    // past check below adds a week when needed.
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                                    calendar.set(Calendar.HOUR_OF_DAY, study_hour);
                                    calendar.set(Calendar.MINUTE, study_minute);
                                    calendar.set(Calendar.SECOND, 0);
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    StudyNotificationHandler.application = getApplication();
                                    Intent s_intent = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    if (saved_requestId.getInt("req_id", 0) == 0) {
                                        notification_id = studyPref.getInt("request_id", 0);
                                        studyPref.edit().putInt("request_id", notification_id + 1).commit();
                                    } else if (saved_requestId.getInt("req_id", 0) != 0) {
                                        notification_id = saved_requestId.getInt("req_id", 0);
                                    }
                                    s_intent.putExtra("NotificationID", notification_id);
                                    if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                        s_intent.putExtra("time", (calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7)));
                                    } else {
                                        s_intent.putExtra("time", calendar.getTimeInMillis());
                                    }
                                    s_intent.putExtra("subject", subj_entered.getText().toString());
                                    s_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                                    PendingIntent sender = PendingIntent.getBroadcast(StudySchedule_Editor.this, notification_id, s_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), sender);
                                        } else {
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
                                        }
                                    } else {
                                        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (1000 * 60 * 60 * 24 * 7), AlarmManager.INTERVAL_DAY * 7, sender);
                                        } else {
                                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, sender);
                                        }
                                    }
                                    StudyScheduleToUpdate.hour = study_hour;
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    // The Sunday entry takes the id the alarm was scheduled under.
                                    StudyScheduleToUpdate.req_id = notification_id;
                                }
                            } else {
                                if(study_hour!=null){
                                    StudyScheduleToUpdate.start_time = start_time_entered.getText().toString();
                                    StudyScheduleToUpdate.end_time = end_time_entered.getText().toString();
                                    StudyScheduleToUpdate.minute = study_minute;
                                    StudyScheduleToUpdate.hour = study_hour;
                                }
                                if (StudyScheduleToUpdate.req_id != 0) {
                                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                                }
                                // Unticking a Sunday entry leaves it stored with req_id 0 after
                                // any old alarm has been cancelled.
                                StudyScheduleToUpdate.req_id = 0;
                            }
                            StudyScheduleToUpdate.subject_name = subj_entered.getText().toString();
                            DatabaseUtil.updateStudySchedule(StudyScheduleToUpdate);
                            DatabaseUtil.populateSunday(Sun_table, start_time_entered, end_time_entered, subj_entered, saved_requestId);
                            AfterUpdateView();
                            break;
                        // An unrecognised day label leaves the entry and its alarm untouched, and
                        // the form stays open.
                        default:
                            break;
                    }
                }
            }
        }
    }
    /**
     * Delete handler for the entry being edited. It runs no input validation; it relies on
     * StudyScheduleToUpdate being set and on status holding its day. It deletes the entry, cancels
     * its alarm when req_id is non-zero, refreshes that day's grid and closes the form.
     */
    public void removeStudyClicked(View V){
        String studyDay = status.getText().toString();
        // A new view model is created on every delete and is used only for the deleteStudy calls
        // below.
        ScheduleStudy_ViewModel contentResolver = new ScheduleStudy_ViewModel(getApplication(),StudySchedule_Editor.this);
        switch (studyDay){
            case "Monday":
                // The request id is read from StudyScheduleToUpdate after the delete call, so the
                // alarm is cancelled with the code stored on the entry being removed.
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                // Entries saved without notify have req_id 0, so no cancel is attempted for them.
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    // Rebuilds a PendingIntent for the same component and request code. Extras are
                    // not part of the match, so this finds the alarm the save or update path
                    // scheduled.
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                // Refreshes the Monday grid after the delete, and the form closes on the next
                // line.
                DatabaseUtil.populateMonday(Mon_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                // Restores add mode and unblocks the list, just as after an update.
                AfterUpdateView();
                break;
            // Tuesday delete follows the same order: delete, cancel when req_id is non-zero,
            // refresh the Tuesday grid, close.
            case "Tuesday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateTuesday(Tue_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // Wednesday delete: the same steps, refreshing the Wednesday grid.
            case "Wednesday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateWednesday(Wed_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // Thursday delete: the same steps, refreshing the Thursday grid.
            case "Thursday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateThursday(Thu_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // Friday delete: the same steps, refreshing the Friday grid.
            case "Friday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateFriday(Fri_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // Saturday delete: the same steps, refreshing the Saturday grid.
            case "Saturday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateSaturday(Sat_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // Sunday delete: the same steps, refreshing the Sunday grid.
            case "Sunday":
                contentResolver.deleteStudy(StudyScheduleToUpdate);
                if(StudyScheduleToUpdate.req_id!=0) {
                    AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Intent intent_cancel = new Intent(StudySchedule_Editor.this, StudyNotificationHandler.class);
                    alarmManager.cancel(PendingIntent.getBroadcast(StudySchedule_Editor.this, StudyScheduleToUpdate.req_id, intent_cancel, 0));
                }
                DatabaseUtil.populateSunday(Sun_table,start_time_entered,end_time_entered,subj_entered,saved_requestId);
                AfterUpdateView();
                break;
            // A status label that is not a day name deletes nothing and leaves the form open.
            default:
                break;
        }
    }
}
