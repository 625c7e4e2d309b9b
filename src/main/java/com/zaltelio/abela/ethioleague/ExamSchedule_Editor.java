/*
 * Provides the screen for adding, editing and removing exam schedule entries, with an optional
 * reminder set through AlarmManager. The date and time pickers write the picked values into static
 * ex_* fields and into the static date and time text views. The register and update handlers
 * validate those views, build an Exam from ex_*, store it through Exam_Utility and then reload the
 * list with fetchData. A counter in the "Notification_id" preferences hands out reminder ids, with
 * 0 kept for exams that have no reminder. Editing starts with UpdateView, which loads ex_* from
 * examToUpdate; the update and delete handlers then work on that same shared object.
 */
package com.zaltelio.abela.ethioleague;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ExamNotificationHandler;
import com.zaltelio.abela.ethioleague.Utilities.Exam_Utility;

import java.io.File;
import java.util.Calendar;

/**
 * Many fields are static so that the static nested picker fragments and the static UpdateView can
 * reach them without an activity reference. They are set in onCreate, so these paths only work
 * after an instance has been created.
 */
public class ExamSchedule_Editor extends AppCompatActivity{

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    static Context c;

    /**
     * Dimmed to half opacity while the entry card is open and restored to full opacity when the
     * card closes.
     */
    static ScrollView examMainContainer;
    /**
     * Screen size in pixels, read in onCreate, saved to width_height and handed to the
     * Exam_Utility constructor.
     */
    static int screen_width;
    static int screen_height;
    /**
     * "Saved_requestId" preferences; only passed on to fetchData here.
     */
    SharedPreferences exam_ReqIdpreference;
    DrawerLayout examMain_drawer;
    FloatingActionButton add_ScheduleFab;
    FloatingActionButton option_fab;
    NavigationView exam_nav;
    /**
     * Carries out every database call on this screen: insert, update, delete, deleteTable and
     * fetchData.
     */
    Exam_Utility database_utility;
    TextView exam_time_warning;
    /**
     * Holds the formatted 12-hour time from timePicker. Validation treats empty text as "no time
     * picked".
     */
    static TextView exame_time_entered;
    TextView exam_date_warning;
    static TextView exam_date_entered;
    TextView exam_subj_warning;
    EditText exam_subj_entered;
    TextView examStatus;
    /**
     * Card holding the add/edit form. Its visibility and examMainContainer's alpha are switched
     * together.
     */
    static CardView exam_schedule_entry;
    static GridLayout exam_view_container;
    /**
     * Last formatted time text. It is stored as total_time when an exam is registered.
     */
    static String result_time;
    /**
     * Date and time picked in the dialogs. UpdateView loads them from examToUpdate, so the edit
     * form starts from the edited exam's own date and time.
     */
    static Integer ex_year;
    static Integer ex_month;
    static Integer ex_dayOfMonth;
    static Integer ex_hour;
    static Integer ex_minute;
    /**
     * "Notification_id" preferences, whose "exam_request_id" key holds the next free reminder id.
     */
    SharedPreferences exam_Pref;
    /**
     * Checked state decides whether a reminder is scheduled. A request_id of 0 maps to unchecked.
     */
    static CheckBox examNotify;
    /**
     * Exam being edited or removed. UpdateView, updateExamClicked and removeExamClicked all read
     * it, so it must be set before any of them runs.
     */
    public static Exam examToUpdate;
    static Button examAdd;
    /**
     * Update and delete buttons. They are visible only in edit mode, where they replace examAdd.
     */
    static LinearLayout updateButtons;
    Button updateButton;
    Button deleteButton;
    static TextView register_exam_title;
    /**
     * "screen_width_height" preferences, holding the "width" and "height" ints written in
     * onCreate.
     */
    public static SharedPreferences width_height;

    /**
     * Goes to MainActivity without the "current" extra that the other navigation paths add.
     */
    public void exam_home_Clicked(View view){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    /**
     * Switches the shared form into edit mode for examToUpdate. ex_* are preloaded so the update
     * handler has a full date and time even if the user picks nothing new. Only the title,
     * checkbox and visibility change here; the text fields are left untouched.
     */
    public static void UpdateView(){
        ex_year = examToUpdate.year; ex_month = examToUpdate.month; ex_dayOfMonth = examToUpdate.dayOfMonth;
        ex_hour = examToUpdate.hour; ex_minute = examToUpdate.minute;

        // A nonzero request_id means the exam has a reminder, so the checkbox reflects that.
        if (examToUpdate.request_id != 0){
            examNotify.setChecked(true);
        }else{
            examNotify.setChecked(false);
        }

        register_exam_title.setText(R.string.edit_exam_schedule);
        exam_schedule_entry.setVisibility(View.VISIBLE);
        examMainContainer.setAlpha(0.5f);
        updateButtons.setVisibility(View.VISIBLE);
        examAdd.setVisibility(View.GONE);
    }


    /**
     * Sets up views and preferences, records the screen size, seeds the reminder counter, wires
     * the drawer menu and loads saved exams. If nothing is loaded, it opens the entry form at once
     * and hides both buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam__scheduler);

        // Stored statically for code that has no activity reference.
        c = this;
        exam_ReqIdpreference = getSharedPreferences("Saved_requestId",MODE_PRIVATE);
        width_height = getSharedPreferences("screen_width_height",MODE_PRIVATE);
        option_fab = findViewById(R.id.option_fab);
        updateButtons = findViewById(R.id.updateExam_buttons);
        updateButton = findViewById(R.id.ExamUpdate_button);
        deleteButton = findViewById(R.id.ExamDelete_button);
        examAdd = findViewById(R.id.addExamButton);
        register_exam_title = findViewById(R.id.exam_register_title);
        add_ScheduleFab = findViewById(R.id.add_exam_Schedule_fab);
        exam_view_container = findViewById(R.id.view_container);
        examMain_drawer = findViewById(R.id.exam_main_layout);
        exam_time_warning = findViewById(R.id.exam_t_warning);
        exame_time_entered = findViewById(R.id.exam_time_entered);
        exam_date_warning = findViewById(R.id.exam_date_warning);
        exam_date_entered = findViewById(R.id.exam_date_entered);
        exam_subj_warning = findViewById(R.id.exam_subj_warning);
        exam_subj_entered = findViewById(R.id.exam_subject_entered);
        examStatus = findViewById(R.id.exam_status);
        examNotify = findViewById(R.id.exam_notify);
        exam_schedule_entry = findViewById(R.id.exam_register_cont);

        // Screen pixels come from the default display metrics. Width and height are committed in
        // two separate edits to the same file.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screen_width = displayMetrics.widthPixels;
        screen_height = displayMetrics.heightPixels;
        SharedPreferences.Editor editor = width_height.edit();
        editor.putInt("width",screen_width);
        editor.commit();
        SharedPreferences.Editor editor2 = width_height.edit();
        editor2.putInt("height",screen_height);
        editor2.commit();
        // Exam_Utility receives the application, this activity and the pixel size just read, so it
        // must be built after the metrics.
        database_utility = new Exam_Utility(this.getApplication(),this,screen_width,screen_height);

        examMainContainer = findViewById(R.id.exam_mainView);


        exam_nav = findViewById(R.id.exam_schedule_nav);
        // Drawer menu actions. Save and delete-all return to MainActivity with "current" set to
        // "exam".
        exam_nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                // Each case ends in break, so only one action runs per tap. An id not listed here
                // does nothing.
                switch (menuItem.getItemId()) {
                    case  R.id.saveExam:
                        Intent intent = new Intent(ExamSchedule_Editor.this,MainActivity.class);
                        intent.putExtra("current","exam");
                        startActivity(intent);
                        break;
                    case  R.id.delete_allSched:
                        deleteAll();
                        Intent intent2 = new Intent(ExamSchedule_Editor.this,MainActivity.class);
                        intent2.putExtra("current","exam");
                        startActivity(intent2);
                        break;
                    // Tries the store app's market: URI first. If no activity handles it,
                    // ActivityNotFoundException switches to the https page for the same package.
                    // The "update" case below does the same.
                    case R.id.rate:
                        try {
                            Intent intent2Rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intent2Rate);
                        } catch (ActivityNotFoundException anfe) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(browserIntent);
                        }
                        break;
                    case R.id.update :
                        try {
                            Intent intentUpdate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                            startActivity(intentUpdate);
                        } catch (ActivityNotFoundException anfe) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(browserIntent);
                        }
                        break;
                    case R.id.developer:
                        Intent intentDeveloper = new Intent(ExamSchedule_Editor.this,developer_info.class);
                        startActivity(intentDeveloper);
                        break;
                    // Shares the installed package file from sourceDir through FileProvider, using
                    // the package name as the authority. The read-URI permission flag lets the
                    // receiving app open the stream.
                    case R.id.share:
                        String file = getApplicationContext().getApplicationInfo().sourceDir;
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("*/*");
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ExamSchedule_Editor.this, getPackageName(), new File(file)));
                        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share this app via :"));
                        break;
                }
                // Returning false means the tapped item is not shown as selected.
                return false;
            }
        });


        // The counter starts at 1 on first launch, so the first reminder gets id 1 and 0 stays
        // free to mean "no reminder".
        exam_Pref = getApplicationContext().getSharedPreferences("Notification_id",MODE_PRIVATE);
        Integer request_id = exam_Pref.getInt("exam_request_id",0);
        if (request_id == 0){
            SharedPreferences.Editor editor3 = exam_Pref.edit();
            editor3.putInt("exam_request_id",1);
            editor3.commit();
        }

        // An empty container after this call means there are no exams to show.
        database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);




        // With no child view, the form opens straight away and both buttons are hidden until the
        // first exam is registered.
        if (exam_view_container.getChildAt(0) == null)
        {
            getStarted();
            option_fab.hide();
            add_ScheduleFab.hide();
        }



     }

     /**
      * Opens the navigation drawer from the start edge.
      */
     public void examOption_clicked(View view){
         examMain_drawer.openDrawer(Gravity.START);
     }

    /**
     * super is not called, so Back starts MainActivity on the exam tab instead of just finishing
     * this screen.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("current","exam");
        startActivity(intent);
    }

    /**
     * Opens the form in add mode with the reminder box cleared. ex_* keep whatever was picked
     * before.
     */
    public void add_exam_Schedule_clicked(View view){

        exam_schedule_entry.setVisibility(View.VISIBLE);
        examNotify.setChecked(false);
        examMainContainer.setAlpha(0.5f);
    }
    /**
     * Shows the date dialog through the framework fragment manager, since DatePicker extends
     * android.app.DialogFragment.
     */
    public void exam_date_clicked(View view) {

        DatePicker datePicker = new DatePicker();
        datePicker.show(getFragmentManager(),"Pick your date");

    }

    /**
     * Date dialog that opens on today's date and writes the chosen date into the outer class's
     * static fields.
     */
    public static class DatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener{
        /**
         * Today's year, month and day from the default Calendar become the dialog's initial
         * selection.
         */
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);


            return new DatePickerDialog(getActivity(),this,year,month,day);
        }

        /**
         * Stores the pick in ex_* and shows it as a short month name, the day, a comma and the
         * year with no space. For example, month 2 and day 5 give "Mar 5," followed by the year.
         */
        @Override
        public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {

            ex_year = year;
            ex_month = month;
            ex_dayOfMonth = dayOfMonth;
            // The dialog gives months starting at 0, so 0 is January and 11 is December. Any other
            // value leaves the text unchanged.
            switch (ex_month){
                case 0:
                    exam_date_entered.setText("Jan "+dayOfMonth+ ","+year);
                    break;
                case 1:
                    exam_date_entered.setText("Feb "+dayOfMonth+ ","+year);
                    break;
                case 2:
                    exam_date_entered.setText("Mar "+dayOfMonth+ ","+year);
                    break;
                case 3:
                    exam_date_entered.setText("Apr "+dayOfMonth+ ","+year);
                    break;
                case 4:
                    exam_date_entered.setText("May "+dayOfMonth+ ","+year);
                    break;
                case 5:
                    exam_date_entered.setText("Jun "+dayOfMonth+ ","+year);
                    break;
                case 6:
                    exam_date_entered.setText("Jul "+dayOfMonth+ ","+year);
                    break;
                case 7:
                    exam_date_entered.setText("Aug "+dayOfMonth+ ","+year);
                    break;
                case 8:
                    exam_date_entered.setText("Sep "+dayOfMonth+ ","+year);
                    break;
                case 9:
                    exam_date_entered.setText("Oct "+dayOfMonth+ ","+year);
                    break;
                case 10:
                    exam_date_entered.setText("Nov "+dayOfMonth+ ","+year);
                    break;
                case 11:
                    exam_date_entered.setText("Dec "+dayOfMonth+ ","+year);
                    break;
            }

        }
    }

    /**
     * Shows the time dialog through the framework fragment manager.
     */
    public void exam_time_clicked(View view) {
        timePicker timePicker_instance = new timePicker();
        timePicker_instance.show(getFragmentManager(),"Pick your time");

    }

    /**
     * Time dialog that opens on the current time and turns the chosen 24-hour time into 12-hour
     * text.
     */
    public static class timePicker extends DialogFragment implements TimePickerDialog.OnTimeSetListener{
        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            boolean is24HourFormat;
            // The dialog follows the device's 12/24-hour setting, but onTimeSet always produces
            // 12-hour text.
            is24HourFormat = DateFormat.is24HourFormat(getActivity());

            return new TimePickerDialog(getActivity(),this,hour,minute, is24HourFormat);
        }

        /**
         * Stores the raw 24-hour hour and minute in ex_*, then builds result_time in 12-hour form
         * and shows it. Hour 12 stays 12 pm, hours 13 to 23 lose 12 (13 becomes 1), and hour 0
         * shows as 12 am.
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            ex_hour = hourOfDay;
            ex_minute = minute;
            // On the hour, the suffix comes with no space: 0:00 gives "12:00am" and 15:00 gives
            // "3:00pm".
            if (minute == 0){
                if (hourOfDay >= 12 ){
                    if (hourOfDay == 12){
                        String hour = Integer.toString(12);
                        // The minute is 0 here, so appending "0" gives "00".
                        String min  = minute + "0";
                        result_time = hour+":"+min+"pm";
                        exame_time_entered.setText(result_time);
                    }else{
                        String hour = Integer.toString(hourOfDay - 12);
                        String min  = minute + "0";
                        result_time = hour+":"+min+"pm";
                        exame_time_entered.setText(result_time);
                    }
                }else if(hourOfDay < 12  ){

                    // Hour 0 is midnight and shows as 12. Hours 1 to 11 stay as they are.
                    String hour = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String min  = minute + "0";
                    result_time = hour+":"+min+"am";
                    exame_time_entered.setText(result_time);
                }

            }else{
                // Other minutes put a space before the suffix: 12:30 gives "12:30 pm" and 21:05
                // gives "9:05 pm".
                if (hourOfDay >= 12 ){
                    if (hourOfDay == 12){
                        String hour = Integer.toString(12);
                        // Minutes under 10 get a leading zero, so 5 becomes "05".
                        String min  = minute < 10 ? "0" + minute : Integer.toString(minute);
                        result_time = hour+":"+min+" pm";
                        exame_time_entered.setText(result_time);
                    }else{
                        String hour = Integer.toString(hourOfDay - 12);
                        String min  = minute < 10 ? "0" + minute : Integer.toString(minute);
                        result_time = hour+":"+min+" pm";
                        exame_time_entered.setText(result_time);
                    }
                }else if(hourOfDay < 12  ){

                    String hour = Integer.toString(hourOfDay == 0 ? 12 : hourOfDay);
                    String min  = minute < 10 ? "0" + minute : Integer.toString(minute);
                    result_time = hour+":"+min+" am";
                    exame_time_entered.setText(result_time);
                }


            }

        }
    }

    /**
     * Cancels the form. It goes back to add mode, clears the inputs, the warnings and the
     * checkbox, restores full opacity and reloads the list.
     */
    public void exam_exit_clicked(View view) {

        register_exam_title.setText(R.string.add_exam_schedule);
        exam_schedule_entry.setVisibility(View.GONE);
        updateButtons.setVisibility(View.GONE);
        examAdd.setVisibility(View.VISIBLE);
        examNotify.setChecked(false);
        exam_subj_entered.setText("");
        exame_time_entered.setText("");
        exam_date_entered.setText("");
        exam_date_warning.setVisibility(View.GONE);
        exam_time_warning.setVisibility(View.GONE);
        exam_subj_warning.setVisibility(View.GONE);
        examMainContainer.setAlpha(1.0f);
        // A reload is needed because the form may have been closed after edits made elsewhere.
        database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);

        // If no exams are left, the screen returns to MainActivity on the exam tab.
        if (exam_view_container.getChildAt(0) == null)
        {
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("current","exam");
            startActivity(intent);
            option_fab.hide();
            add_ScheduleFab.hide();
        }
    }

    /**
     * Validates the three inputs, then saves a new exam built from ex_* and the texts, with or
     * without a reminder. Each failed check shows only the warnings chosen by its branch and
     * returns without saving.
     */
    public void exam_Register_clicked(View view) {

        // Date empty. If time is also empty, subject decides whether its warning shows too. If
        // time is set, only the date warning shows, whatever the subject holds.
        if (exam_date_entered.getText().toString().length() == 0){
            if (exame_time_entered.getText().toString().length() == 0){
                if (exam_subj_entered.getText().toString().length() == 0){
                    exam_date_warning.setVisibility(View.VISIBLE);
                    exam_time_warning.setVisibility(View.VISIBLE);
                    exam_subj_warning.setVisibility(View.VISIBLE);
                    return;
                }else{
                    exam_date_warning.setVisibility(View.VISIBLE);
                    exam_time_warning.setVisibility(View.VISIBLE);
                    exam_subj_warning.setVisibility(View.GONE);
                    return;
                }

            }else {

                exam_date_warning.setVisibility(View.VISIBLE);
                exam_time_warning.setVisibility(View.GONE);
                exam_subj_warning.setVisibility(View.GONE);
                return;

            }

        }else if(exame_time_entered.getText().toString().length() == 0){
            // Date set but time empty. The subject's own emptiness decides whether its warning
            // joins the time warning.
            if (exam_subj_entered.getText().toString().length() == 0){
                exam_date_warning.setVisibility(View.GONE);
                exam_time_warning.setVisibility(View.VISIBLE);
                exam_subj_warning.setVisibility(View.VISIBLE);
                return;
            }else{
                exam_time_warning.setVisibility(View.VISIBLE);
                exam_subj_warning.setVisibility(View.GONE);
                exam_date_warning.setVisibility(View.GONE);
                return;
            }

        }else if(exam_subj_entered.getText().toString().length() == 0){
            // Date and time set; only the subject is missing.
            exam_date_warning.setVisibility(View.GONE);
            exam_time_warning.setVisibility(View.GONE);
            exam_subj_warning.setVisibility(View.VISIBLE);
            return;
        }else{


            // All three inputs are filled. This branch schedules a reminder before saving; the
            // else branch saves with request_id 0.
            if (examNotify.isChecked()){

                // calendar is moved to the picked date and time with seconds set to zero.
                // calendar1 stays at the current moment for the future check.
                Calendar calendar = Calendar.getInstance();
                Calendar calendar1 = Calendar.getInstance();
                calendar.set(Calendar.YEAR,ex_year);
                calendar.set(Calendar.MONTH,ex_month);
                calendar.set(Calendar.DAY_OF_MONTH,ex_dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY,ex_hour);
                calendar.set(Calendar.MINUTE,ex_minute);
                calendar.set(Calendar.SECOND,0);
                // The handler class gets the application in a static field before the broadcast
                // intent that targets it is built.
                AlarmManager Alarm = (AlarmManager) getSystemService(android.content.Context.ALARM_SERVICE);
                ExamNotificationHandler.application = getApplication();
                Intent intentBroadcastAlarm = new Intent(this, ExamNotificationHandler.class);
                // Takes the next free id from the counter. It serves as both the PendingIntent
                // request code and the NotificationID extra.
                Integer request_id = exam_Pref.getInt("exam_request_id",0);

                intentBroadcastAlarm.putExtra("NotificationID",request_id);
                intentBroadcastAlarm.putExtra("subject",exam_subj_entered.getText().toString());
                intentBroadcastAlarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                // The reminder fires 30 minutes before the exam, if that is still in the future
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, request_id, intentBroadcastAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                // From M on, setExactAndAllowWhileIdle lets the alarm fire during Doze. KitKat to
                // L uses setExact, and older releases use set, which was still exact there. On
                // every path, a reminder time that is already past is skipped. For example, a
                // 10:00 exam registered at 09:40 gets no alarm but is still saved with its id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                        Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                        Alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);
                    }
                } else {
                    if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                        Alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);
                    }
                }

                // The exam stores the raw 24-hour ex_* values alongside the formatted result_time.
                Exam exam = new Exam();

                exam.year = ex_year;
                exam.month = ex_month;
                exam.dayOfMonth = ex_dayOfMonth;
                exam.hour = ex_hour;
                exam.minute = ex_minute;
                exam.total_time = result_time;
                exam.request_id = request_id;
                exam.subj_name = exam_subj_entered.getText().toString();
                // The list is reloaded after the insert so the new exam shows at once.
                database_utility.insert_intoDatabase(exam);
                database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);
                // The counter moves forward even when the alarm was skipped. For example, counter
                // 1 gives this exam id 1 and leaves the counter at 2.
                SharedPreferences.Editor editor = exam_Pref.edit();
                editor.putInt("exam_request_id",request_id+1);
                editor.commit();
                exam_schedule_entry.setVisibility(View.GONE);
                option_fab.show();
                add_ScheduleFab.show();
                exam_subj_entered.setText("");
                exame_time_entered.setText("");
                exam_date_entered.setText("");
                examMainContainer.setAlpha(1.0f);
                exam_date_warning.setVisibility(View.GONE);
                exam_time_warning.setVisibility(View.GONE);
                exam_subj_warning.setVisibility(View.GONE);

            }else {
                // No reminder: request_id 0 marks the exam as having none, and the counter is left
                // alone.
                Exam exam = new Exam();
                exam.year = ex_year;
                exam.month = ex_month;
                exam.dayOfMonth = ex_dayOfMonth;
                exam.hour = ex_hour;
                exam.minute = ex_minute;
                exam.total_time = result_time;
                exam.request_id = 0;
                exam.subj_name = exam_subj_entered.getText().toString();
                database_utility.insert_intoDatabase(exam);
                database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);
                exam_schedule_entry.setVisibility(View.GONE);
                option_fab.show();
                add_ScheduleFab.show();
                exam_subj_entered.setText("");
                exame_time_entered.setText("");
                exam_date_entered.setText("");
                examMainContainer.setAlpha(1.0f);
                exam_date_warning.setVisibility(View.GONE);
                exam_time_warning.setVisibility(View.GONE);
                exam_subj_warning.setVisibility(View.GONE);
            }


        }
    }


    /**
     * Returns the form to hidden add mode after an update or delete. It shows both buttons again,
     * clears the inputs and warnings and restores full opacity.
     */
    public void AfterUpdateView(){
        register_exam_title.setText(R.string.add_exam_schedule);
        exam_schedule_entry.setVisibility(View.GONE);
        updateButtons.setVisibility(View.GONE);
        examAdd.setVisibility(View.VISIBLE);
        option_fab.show();
        add_ScheduleFab.show();
        exam_subj_entered.setText("");
        exame_time_entered.setText("");
        exam_date_entered.setText("");
        examMainContainer.setAlpha(1.0f);
        exam_date_warning.setVisibility(View.GONE);
        exam_time_warning.setVisibility(View.GONE);
        exam_subj_warning.setVisibility(View.GONE);

    }

    /**
     * Opens the entry form over a dimmed list. onCreate calls it when there are no exams.
     */
    public void getStarted(){
        exam_schedule_entry.setVisibility(View.VISIBLE);
        examMainContainer.setAlpha(0.5f);
    }

    /**
     * Same checks as exam_Register_clicked, then writes the form back into examToUpdate and saves
     * it. With the box checked, the reminder is added or rescheduled. With it unchecked, any
     * existing reminder is cancelled and request_id is set to 0.
     */
    public void updateExamClicked(View view) {

        // Date empty. If time is also empty, subject decides whether its warning shows too. If
        // time is set, only the date warning shows.
        if (exam_date_entered.getText().toString().length() == 0){
            if (exame_time_entered.getText().toString().length() == 0){
                if (exam_subj_entered.getText().toString().length() == 0){
                    exam_date_warning.setVisibility(View.VISIBLE);
                    exam_time_warning.setVisibility(View.VISIBLE);
                    exam_subj_warning.setVisibility(View.VISIBLE);
                    return;
                }else{
                    exam_date_warning.setVisibility(View.VISIBLE);
                    exam_time_warning.setVisibility(View.VISIBLE);
                    exam_subj_warning.setVisibility(View.GONE);
                    return;
                }

            }else {

                exam_date_warning.setVisibility(View.VISIBLE);
                exam_time_warning.setVisibility(View.GONE);
                exam_subj_warning.setVisibility(View.GONE);
                return;

            }

        }else if(exame_time_entered.getText().toString().length() == 0){
            if (exam_subj_entered.getText().toString().length() == 0){
                exam_date_warning.setVisibility(View.GONE);
                exam_time_warning.setVisibility(View.VISIBLE);
                exam_subj_warning.setVisibility(View.VISIBLE);
                return;
            }else{
                exam_time_warning.setVisibility(View.VISIBLE);
                exam_subj_warning.setVisibility(View.GONE);
                exam_date_warning.setVisibility(View.GONE);
                return;
            }

        }else if(exam_subj_entered.getText().toString().length() == 0){
            exam_date_warning.setVisibility(View.GONE);
            exam_time_warning.setVisibility(View.GONE);
            exam_subj_warning.setVisibility(View.VISIBLE);
            return;
        }else{


            // Reminder requested. If the exam already has a reminder and both ex_year and ex_hour
            // are null, only the subject is saved and the existing alarm stays as it was.
            if (examNotify.isChecked()){


                // The alarm is rebuilt from the ex_* values, which UpdateView loads from the exam
                // and a new pick replaces. An existing reminder keeps its id, so it is replaced.
                if (ex_year != null || ex_hour != null || examToUpdate.request_id == 0){


                    // calendar is set to the exam moment and calendar1 stays at now. Each part
                    // comes from ex_* when set, and otherwise from examToUpdate's stored values.
                    Calendar calendar = Calendar.getInstance();
                    Calendar calendar1 = Calendar.getInstance();
                    // A set date is also copied into examToUpdate so the saved row matches the
                    // alarm.
                    if (ex_year != null ){
                        calendar.set(Calendar.YEAR,ex_year);
                        calendar.set(Calendar.MONTH,ex_month);
                        calendar.set(Calendar.DAY_OF_MONTH,ex_dayOfMonth);
                        examToUpdate.dayOfMonth = ex_dayOfMonth;
                        examToUpdate.month = ex_month;
                        examToUpdate.year = ex_year;
                    }else{
                        calendar.set(Calendar.YEAR,examToUpdate.year);
                        calendar.set(Calendar.MONTH,examToUpdate.month);
                        calendar.set(Calendar.DAY_OF_MONTH,examToUpdate.dayOfMonth);
                    }

                    // Likewise, a set time is copied into examToUpdate, with seconds set to zero.
                    if (ex_hour != null){
                        calendar.set(Calendar.HOUR_OF_DAY,ex_hour);
                        calendar.set(Calendar.MINUTE,ex_minute);
                        calendar.set(Calendar.SECOND,0);
                        examToUpdate.minute = ex_minute;
                        examToUpdate.hour = ex_hour;
                    }else{
                        calendar.set(Calendar.HOUR_OF_DAY,examToUpdate.hour);
                        calendar.set(Calendar.MINUTE,examToUpdate.minute);
                        calendar.set(Calendar.SECOND,0);
                    }
                    AlarmManager Alarm = (AlarmManager) getSystemService(android.content.Context.ALARM_SERVICE);
                    ExamNotificationHandler.application = getApplication();
                    Intent intentBroadcastAlarm = new Intent(this, ExamNotificationHandler.class);
                    Integer request_id;
                    if (examToUpdate.request_id != 0){
                        request_id = examToUpdate.request_id;
                    }else{
                        // An exam gaining a reminder takes the current counter value as its id and
                        // advances the counter.
                        request_id = exam_Pref.getInt("exam_request_id",0);
                        // The new id is written to the exam first, so the updateExamSchedule call
                        // below saves it.
                        examToUpdate.request_id = request_id;
                        exam_Pref.edit().putInt("exam_request_id",request_id+1).commit();
                    }

                    // The subject extra takes the edited subject, so a rescheduled reminder shows
                    // the new name.
                    intentBroadcastAlarm.putExtra("NotificationID",request_id);
                    intentBroadcastAlarm.putExtra("subject",exam_subj_entered.getText().toString());
                    intentBroadcastAlarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                    // The reminder fires 30 minutes before the exam, if that is still in the future
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, request_id, intentBroadcastAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                            Alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);

                        }


                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                            Alarm.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);
                        }
                    } else {
                        if (calendar.getTimeInMillis() - 1800000  > calendar1.getTimeInMillis()){
                            Alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() - 1800000, pendingIntent);
                        }
                    }

                    // Keeps the shown time text in step with the hour and minute just saved.
                    examToUpdate.total_time = exame_time_entered.getText().toString();

                }

                // The subject is saved on every reminder path, including one where no alarm was
                // touched.
                examToUpdate.subj_name = exam_subj_entered.getText().toString();
                database_utility.updateExamSchedule(examToUpdate);
                database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);
                AfterUpdateView();

            }else {

                // All date and time fields are copied from the ex_* values: the exam's own, or
                // the new pick.
                if (ex_year != null || ex_hour != null){
                    // If either ex_* date or time field is set, all five date and time fields are
                    // copied at once, along with the shown time text.
                    examToUpdate.total_time = exame_time_entered.getText().toString();
                    examToUpdate.dayOfMonth = ex_dayOfMonth;
                    examToUpdate.month = ex_month;
                    examToUpdate.year = ex_year;
                    examToUpdate.minute = ex_minute;
                    examToUpdate.hour = ex_hour;
                }


                // Cancellation rebuilds the PendingIntent with the same component and request
                // code. Extras play no part in PendingIntent matching, so this finds the alarm
                // scheduled earlier.
                if (examToUpdate.request_id != 0){
                    AlarmManager Alarm = (AlarmManager) this.getSystemService(android.content.Context.ALARM_SERVICE);
                    Intent intentBroadcastAlarm = new Intent(this, ExamNotificationHandler.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(this, examToUpdate.request_id, intentBroadcastAlarm, 0);
                    Alarm.cancel(pendingIntent);

                }
                // Zero marks the exam as having no reminder for UpdateView and any later edit.
                examToUpdate.request_id = 0;
                examToUpdate.subj_name = exam_subj_entered.getText().toString();
                database_utility.updateExamSchedule(examToUpdate);
                database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);
                AfterUpdateView();

            }



        }
    }

    /**
     * Deletes examToUpdate, cancels its reminder if it had one, reloads the list and resets the
     * form. If nothing remains, it returns to MainActivity.
     */
    public void removeExamClicked(View view) {

        database_utility.deleteExamSchedule(examToUpdate);
        // The alarm is matched by the request_id still held in examToUpdate after the row is
        // deleted.
        if (examToUpdate.request_id != 0){
            AlarmManager Alarm = (AlarmManager) this.getSystemService(android.content.Context.ALARM_SERVICE);
            Intent intentBroadcastAlarm = new Intent(this, ExamNotificationHandler.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, examToUpdate.request_id, intentBroadcastAlarm, 0);
            Alarm.cancel(pendingIntent);

        }

        database_utility.fetchData(exam_view_container,exame_time_entered,exam_date_entered,exam_subj_entered,exam_ReqIdpreference);
        AfterUpdateView();
        // An empty list after the reload sends the user back to the exam tab of MainActivity.
        if (exam_view_container.getChildAt(0) == null)
        {
            Intent intent = new Intent(this,MainActivity.class);
            intent.putExtra("current","exam");
            startActivity(intent);
            option_fab.hide();
            add_ScheduleFab.hide();
        }
    }

    /**
     * Clears the shown views and the whole exam table, then returns to MainActivity on the exam
     * tab.
     */
    public void deleteAll(){

        // The views are cleared directly rather than through fetchData, so the screen empties
        // right away.
        exam_view_container.removeAllViews();
        database_utility.deleteTable();
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra("current","exam");
        startActivity(intent);
    }

}
