/*
 * Builds study-schedule cards for each weekday at runtime and registers study reminder alarms, all
 * through one ScheduleStudy_ViewModel that the constructor creates and keeps in a static field.
 * The populate methods clear a GridLayout, load one day's schedules with getStudySchedule using
 * the English weekday name as the key, and add one vertical card per schedule. Each card's edit
 * button hands its record to StudySchedule_Editor and fills the caller's form views and
 * SharedPreferences. The fill methods build the same cards without the edit button, and
 * fillTodayStudySchedule picks the weekday from the current date. ResetAlarms walks all seven days
 * and schedules a broadcast to StudyNotificationHandler for every schedule whose req_id is not
 * zero. The constructor has to run before any other method, because every method reads the static
 * view model.
 */
package com.zaltelio.abela.ethioleague.Utilities;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.ethioleague.Data.ScheduleStudy;
import com.zaltelio.abela.ethioleague.NotificationHandlers.StudyNotificationHandler;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.StudySchedule_Editor;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleStudy_ViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no card state between calls: each populate or fill call rebuilds its grid from whatever
 * getStudySchedule returns at that moment, so the cards match the stored data only as of the last
 * rebuild.
 */
public class StudySchedule_Utility {

    /**
     * Static, so every instance shares it; the most recent constructor call replaces it, and all
     * instances then read and write through that newest view model.
     */
    static ScheduleStudy_ViewModel study_viewModel;
    /**
     * Context used to create every view and to reach the AlarmManager; unlike the fields around
     * it, this one belongs to the instance.
     */
    Context ctx;
    /**
     * Application kept statically so ResetAlarms can hand it to
     * StudyNotificationHandler.application before it creates any alarm.
     */
    static Application app;
    /**
     * Used as a pixel width by every card's layout params, each card taking 43% of it; public and
     * static, so a change from anywhere affects the next card built.
     */
    public static int screen_wid;

    /**
     * Stores the context and width, then creates a fresh ScheduleStudy_ViewModel from the
     * application and context; because three of these four values are static, building a second
     * utility also rewires the first.
     */
    public StudySchedule_Utility(Application application, Context context, int wid){
        app = application;
        ctx = context;
        study_viewModel = new ScheduleStudy_ViewModel(application,ctx);
        screen_wid = wid;
    }

    /**
     * Passes the record straight to the view model and touches no view, so a grid shows the new
     * schedule only after the caller runs a populate or fill method again.
     */
    public void insertStudySchedule(ScheduleStudy schedule){
        study_viewModel.insertStudy(schedule);
    }

    /**
     * Delegates an edited record to the view model; as with inserts, the grids keep their old
     * cards until they are rebuilt.
     */
    public void updateStudySchedule(ScheduleStudy schedule){
        study_viewModel.updateStudy(schedule);
    }

    /**
     * Rebuilds the Monday grid with one editable card per schedule. The two TextViews, the
     * EditText and the preferences are the editor form: a card's edit button writes that
     * schedule's times, subject and req_id into them, so they must be the views the caller wants
     * filled on edit.
     */
    public void populateMonday(GridLayout item_container, TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Clears the old cards first; without this, each call would append a second copy of every
        // card to the grid.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // The query key is the literal English name, the same form fillTodayStudySchedule produces
        // with Locale.ENGLISH.
        List<ScheduleStudy> monday = study_viewModel.getStudySchedule("Monday");

        // An empty list leaves the grid empty and keeps its previous row count, because
        // setRowCount runs only inside the loop.
        for(int k = 0; k < monday.size(); k++){
            ScheduleStudy schedule = monday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;

            // rowCount is the number of grid rows declared so far; actualNum counts the cards
            // built.
            rowCount++;
            actualNum++;

            // After the increment actualNum is at least 1, so comparing it with its own double is
            // false and only the first card adds the extra row. For three cards rowCount goes 2,
            // 3, 4, ending at the list size plus one.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Raised on every pass so the declared rows always outnumber the cards added: after
            // the k-th card the count is k + 1.
            item_container.setRowCount(rowCount);

            // New builders for each card keep one schedule's text from running into the next.
            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            // Each card is a vertical LinearLayout that stacks caption, time, caption, subject and
            // the edit button.
            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Width is 43% of screen_wid, truncated by the cast: 1080 gives 464.4, stored as 464,
            // and two cards side by side use about 86% of the width.
            int width = (int) (screen_wid * 0.43f);

            // Only the Monday builder sets weight 1 on the card params; the other days pass plain
            // params with this width and a MATCH_PARENT height.
            LinearLayout.LayoutParams item_main_container_params = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT);
            item_main_container_params.weight = 1;

            item_main_container.setLayoutParams(item_main_container_params);

            // View.setBackground exists from API 16, so older devices keep the default background;
            // the padding after the guard applies on every version.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            // setPadding takes raw pixels, so this is 10 px on each side whatever the screen
            // density.
            item_main_container.setPadding(10,10,10,10);

            // Caption above the time range, colored with R.color.red.
            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            // setTextAlignment was added in API 17, hence the guard; earlier devices show the
            // caption with the TextView's default alignment.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Joins start, a spaced dash and end, as stored and without parsing: start "9:00" and
            // end "10:30" give "9:00 - 10:30".
            time.append(start_time + " - " + end_time);
            // A nonzero req_id marks a schedule that has an alarm, the same test ResetAlarms uses,
            // and puts the alarm drawable at the right end of the time. Both branches set the same
            // text, so only the icon depends on req_id.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The one-argument setTextSize is in scaled pixels, so the time is 18 sp and follows
            // the user's font-size setting.
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // A null typeface with BOLD makes the platform use its default family in bold style.
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            // Full card width, so centered text is centered across the whole card rather than
            // within a wrap-content box.
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            // Subject caption; on Monday it uses the same red as the time caption.
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The subject goes in through a new StringBuilder, so a null subject_name would be
            // shown as the four letters "null".
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // 20 sp, two steps above the time, makes the subject the largest text on the card.
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The edit button has golden text with the edit_study icon on its right, and it is the
            // card's only interactive view.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // A transparent background color replaces the default button background, so the card's
            // rounded background shows behind the button.
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            // setTranslationZ is API 21; it raises the button 10 px on the z axis, and older
            // versions skip it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                edit_schedule.setTranslationZ(10f);
            }

            // The anonymous listener captures this iteration's schedule and the form arguments, so
            // every button acts on its own record even after the loop has moved on.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reloads the record by id from the view model instead of reusing the list
                    // item, so StudyScheduleToUpdate holds the stored state at click time; the
                    // field is static and shared with whatever reads it.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // Tells StudySchedule_Editor which day this card belongs to through a static
                    // call, so no editor instance is needed here.
                    StudySchedule_Editor.OnUpdateScheduleView("Monday");
                    // The form is filled from the captured schedule, that is, the values loaded
                    // when the grid was built, not from the copy reloaded above.
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    subject_entry.setText(schedule.subject_name);
                    // req_id is passed on through SharedPreferences under the key "req_id", so
                    // code holding only the preferences can read it back.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // commit writes synchronously on the calling thread, here the click handler's
                    // UI thread, and its boolean result is not checked.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            // The order of the addView calls fixes the stack from top to bottom: time caption,
            // time, subject caption, subject, button.
            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // No row or column spec is given, so GridLayout places each card in the next free
            // cell, in the order the cards are added.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Tuesday version of populateMonday with the same card and edit flow; unlike Monday, its card
     * params carry no weight, and the time text is set once more after the alarm branch.
     */
    public void populateTuesday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Emptying the grid first makes the method safe to call again, for example after an insert
        // or update through this class.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loaded with the key "Tuesday"; the edit button below reports the same name to
        // StudySchedule_Editor.
        List<ScheduleStudy> tuesday = study_viewModel.getStudySchedule("Tuesday");

        // With an empty list the loop never runs, and the grid keeps whatever row count it had
        // before this call.
        for(int k = 0; k < tuesday.size(); k++){
            // Cards follow the list order exactly, so the grid shows schedules in the order
            // getStudySchedule returns them.
            ScheduleStudy schedule = tuesday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            // Read here only for the alarm-icon choice; the listener reads schedule.req_id again
            // when it is clicked.
            Integer req_id = schedule.req_id;

            // Same counting as Monday: the extra row comes only with the first card, so two
            // Tuesday schedules give rowCount 2 and then 3.
            rowCount++;
            actualNum++;

            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Set before the card is added, so the grid's declared rows are never fewer than its
            // children.
            item_container.setRowCount(rowCount);

            // Per-card builders; sharing one across cards would show every earlier time in front
            // of the current one.
            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Same 43% rule: a 720-pixel screen gives 720 × 0.43 = 309.6, stored as 309.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // Rounded-corner background only from API 16, as on the other days.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            // Red caption for the time, matching Monday.
            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Produces "start - end" from the stored strings, for instance "14:00 - 15:00".
            time.append(start_time + " - " + end_time);
            // Only the presence of an alarm changes the look: a nonzero req_id adds the alarm
            // icon, and zero leaves the time plain.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            // FrameLayout params with full width and wrap-content height; the card applies the
            // width and height.
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // The subject caption is red on Tuesday, as on Monday.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // Subject text in fontColor at 20 sp, the same styling on every day.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The edit button is built exactly as on Monday: golden text, edit_study icon,
            // transparent background.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            // The z lift is applied only where the API exists, from Lollipop on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                edit_schedule.setTranslationZ(10f);
            }

            // Each Tuesday card gets its own listener instance, bound to its own schedule.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getStudyScheduleById(schedule.getId()) puts the current stored version into
                    // the shared static StudyScheduleToUpdate.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // "Tuesday" is the same key used to load this list above.
                    StudySchedule_Editor.OnUpdateScheduleView("Tuesday");
                    // Start and end strings go into the caller's TextViews exactly as they were
                    // shown on the card.
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    subject_entry.setText(schedule.subject_name);
                    // Stores req_id for the editor, overwriting any earlier value under "req_id"
                    // on every click.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // Synchronous commit, so the value is on disk before the handler returns.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            // The children are added in the same order as on Monday, so all cards share one
            // layout.
            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // The card joins the grid in list order, in the next free cell.
            item_container.addView(item_main_container);

        }
    }

    /**
     * Wednesday version of the editable grid; it matches populateTuesday apart from the day key
     * and the name passed to the editor.
     */
    public void populateWednesday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Old Wednesday cards are dropped before rebuilding, so repeated calls never stack copies.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // The key "Wednesday" matches the weekday name produced for Wednesday by
        // fillTodayStudySchedule.
        List<ScheduleStudy> wednesday = study_viewModel.getStudySchedule("Wednesday");

        // Iterates the list by index; each element becomes one card.
        for(int k = 0; k < wednesday.size(); k++){
            ScheduleStudy schedule = wednesday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            // A nonzero req_id decides the alarm icon below.
            Integer req_id = schedule.req_id;

            // Increments happen before the first-card check, so the first card sees actualNum
            // equal to 1.
            rowCount++;
            actualNum++;

            // Only the first card adds the extra row: four cards end with rowCount 5.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Raised on every pass, just before this card is added.
            item_container.setRowCount(rowCount);

            // Builders are scoped to this card only.
            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Card width stays proportional to screen_wid: on 1440 pixels, 1440 × 0.43 = 619.2,
            // giving 619.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // API 16 is needed for setBackground; before it the card has no rounded background.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            // Inner spacing of 10 px keeps the texts off the rounded edge.
            item_main_container.setPadding(10,10,10,10);

            // The time caption uses the string resource R.string.time, so it follows the app's
            // language resources.
            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // The start and end strings are joined around " - " without checking their order or
            // format.
            time.append(start_time + " - " + end_time);
            // Cards with alarms get the alarm icon; those with req_id 0 do not.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            // The final text is the same range whichever branch ran.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            // Full-width params let the centered alignment span the card.
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            // The subject caption comes from R.string.subject.
            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // The Wednesday subject caption is red.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The subject text is taken as stored.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // 20 sp subject, larger than the 18 sp time.
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The edit button starts the update flow for this Wednesday card.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Transparent background so the button blends into the card.
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            // The z translation is limited to API 21 and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                edit_schedule.setTranslationZ(10f);
            }

            // The listener closes over this card's schedule and the four form arguments.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor receives the current stored copy, looked up by the schedule's id.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // The day name passed here, "Wednesday", is the one this list was loaded with.
                    StudySchedule_Editor.OnUpdateScheduleView("Wednesday");
                    // The form fields are filled with the values the card was built from.
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    subject_entry.setText(schedule.subject_name);
                    // The schedule's req_id is handed over through the shared preferences.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // Written synchronously; the boolean result is not used.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            // Same child order as on the other days.
            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // The card is appended to the grid.
            item_container.addView(item_main_container);


        }
    }

    /**
     * Thursday version of the editable grid; besides the day name, it differs from the earlier
     * days only in coloring the subject caption with R.color.nav_green instead of red.
     */
    public void populateThursday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Clears the Thursday grid so each call shows only the current list.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loads by the key "Thursday".
        List<ScheduleStudy> thursday = study_viewModel.getStudySchedule("Thursday");

        // One card is built per Thursday schedule.
        for(int k = 0; k < thursday.size(); k++){
            ScheduleStudy schedule = thursday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;

            // Running totals for rows and cards.
            rowCount++;
            actualNum++;

            // Only the first card adds the extra row, so n cards give n + 1 rows.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Updated before this card is added.
            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // 43% of the screen width, with the fraction dropped by the cast.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // Rounded background only on API 16 and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            // The time caption stays red on Thursday.
            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // The time range is built as start, " - ", end.
            time.append(start_time + " - " + end_time);
            // The alarm icon appears only when req_id is not zero.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            // The text is the same as in both branches above.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            // The subject caption text comes from R.string.subject.
            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // nav_green on Thursday, while the time caption above stays red.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.nav_green));


            // The subject value uses fontColor, like the time.
            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The stored subject name is shown unchanged.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Same golden edit button as on the other days.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // A transparent background lets the card show through.
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                edit_schedule.setTranslationZ(10f);
            }

            // This card's listener is bound to this card's Thursday schedule.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared update slot gets the stored record with this id.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // Reports "Thursday" to the editor.
                    StudySchedule_Editor.OnUpdateScheduleView("Thursday");
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    // The subject entry gets the name the card displays.
                    subject_entry.setText(schedule.subject_name);
                    // Stores req_id under "req_id", replacing any earlier value.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // Synchronous commit on the UI thread.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // The finished Thursday card joins the grid.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Friday version of the editable grid; like Thursday, it colors the subject caption with
     * R.color.nav_green.
     */
    public void populateFriday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Any previous Friday cards are removed first.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loads by the key "Friday".
        List<ScheduleStudy> friday = study_viewModel.getStudySchedule("Friday");

        // An empty Friday list leaves the grid empty.
        for(int k = 0; k < friday.size(); k++){
            ScheduleStudy schedule = friday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;

            // Counters advance once per schedule.
            rowCount++;
            actualNum++;

            // Same first-card-only rule: two Friday cards give rowCount 2 and then 3.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // The declared rows grow along with the cards.
            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Cards are 43% of screen_wid wide.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // Rounded background only from API 16.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            // Red time caption.
            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Joins the two stored times with a spaced dash.
            time.append(start_time + " - " + end_time);
            // A nonzero req_id shows the alarm icon beside the time.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            // The range text is set the same way in every case.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            // The subject caption follows the time block.
            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Friday also uses nav_green for the subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.nav_green));


            // Subject value in fontColor, bold, 20 sp.
            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The edit button lets the user change this Friday schedule.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Transparent so only the text and icon show.
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // The lift applies on API 21 and later only.
                edit_schedule.setTranslationZ(10f);
            }

            // Each listener keeps its own schedule reference.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The editor's static slot receives the stored record with this id.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // "Friday" tells the editor the card's day.
                    StudySchedule_Editor.OnUpdateScheduleView("Friday");
                    // Times are copied into the caller's views exactly as stored.
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    subject_entry.setText(schedule.subject_name);
                    // req_id goes to the preferences for the editor to use.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // Written immediately, before the click returns.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // Adds the Friday card at the grid's next position.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Saturday version of the editable grid, with red captions as on Monday through Wednesday.
     */
    public void populateSaturday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // The Saturday grid is rebuilt from nothing on each call.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loads by the key "Saturday".
        List<ScheduleStudy> saturday = study_viewModel.getStudySchedule("Saturday");

        // Builds one card for each stored Saturday schedule.
        for(int k = 0; k < saturday.size(); k++){
            ScheduleStudy schedule = saturday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;

            // Row and card counters move together except on the first card.
            rowCount++;
            actualNum++;

            // The extra row applies once, at the first card.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Set on every pass so the row count keeps pace with the cards.
            item_container.setRowCount(rowCount);

            // New builders keep each card's text separate.
            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Same proportional width as the other days.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // Rounded background applied only where setBackground exists.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Time range text, start then end.
            time.append(start_time + " - " + end_time);
            // Alarm icon only for schedules with a nonzero req_id.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            // The subject caption uses R.string.subject.
            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Saturday's subject caption is red.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The subject name is shown as stored.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The same edit button as on the other days.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Transparent background on the button.
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                edit_schedule.setTranslationZ(10f);
            }

            // The listener is bound to this Saturday schedule.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored record is loaded into the shared update slot.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // Sends "Saturday" to the editor.
                    StudySchedule_Editor.OnUpdateScheduleView("Saturday");
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    // The subject entry is prefilled for editing.
                    subject_entry.setText(schedule.subject_name);
                    // req_id is stored under "req_id" for the editor.
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // The Saturday card is appended to the grid.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Sunday version of the editable grid, built exactly like Saturday's apart from the day key.
     */
    public void populateSunday(GridLayout item_container,TextView start_time_txt, TextView end_time_txt, EditText subject_entry, SharedPreferences req_id_entry){
        // Clears the Sunday grid first.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loads by the key "Sunday", the name SimpleDateFormat gives in English for that weekday.
        List<ScheduleStudy> sunday = study_viewModel.getStudySchedule("Sunday");

        // Each Sunday schedule becomes one card.
        for(int k = 0; k < sunday.size(); k++){
            ScheduleStudy schedule = sunday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;

            // Counters start from zero for this day.
            rowCount++;
            actualNum++;

            // Only the first card triggers the extra row.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Declares the rows before the card is added.
            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Width 43% of screen_wid, truncated.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            // Rounded background from API 16 on.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            // Time caption from R.string.time, in red.
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Builds "start - end" from the stored strings.
            time.append(start_time + " - " + end_time);
            // A nonzero req_id gets the alarm icon, matching the alarms ResetAlarms creates.
            if(req_id != 0) {
                tv_study_time.setText(time);
                tv_study_time.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
            }else{
                tv_study_time.setText(time);
            }
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            // The subject caption comes from its string resource.
            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption on Sunday.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // The subject name is shown unchanged.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // The edit button for the Sunday card.
            Button edit_schedule = new Button(ctx);
            edit_schedule.setTextColor(edit_schedule.getContext().getResources().getColor(R.color.golden));
            edit_schedule.setText(R.string.edit_schedule);
            edit_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                edit_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            edit_schedule.setBackgroundColor(edit_schedule.getContext().getResources().getColor(R.color.transparent));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                // z lift only on API 21 and later.
                edit_schedule.setTranslationZ(10f);
            }

            // The listener captures this Sunday schedule.
            edit_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared update slot gets the current stored record.
                    StudySchedule_Editor.StudyScheduleToUpdate = study_viewModel.getStudyScheduleById(schedule.getId());
                    // Tells the editor the day is "Sunday".
                    StudySchedule_Editor.OnUpdateScheduleView("Sunday");
                    start_time_txt.setText(schedule.start_time);
                    end_time_txt.setText(schedule.end_time);
                    // Prefills the subject entry.
                    subject_entry.setText(schedule.subject_name);
                    SharedPreferences.Editor editor = req_id_entry.edit();
                    editor.putInt("req_id", schedule.req_id);
                    // Commits req_id synchronously.
                    editor.commit();
                }
            });

            FrameLayout.LayoutParams frame_layout_params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frame_layout_params.gravity = Gravity.BOTTOM;

            edit_schedule.setLayoutParams(frame_layout_params);

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            item_main_container.addView(edit_schedule);

            // Adds the Sunday card to the grid.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Monday grid: the same cards as populateMonday but with no edit button and no alarm
     * icon, so it needs only the target grid.
     */
    public void fillMonday_View(GridLayout item_container){
        // Rebuilds from an empty grid, so calling it twice still shows each schedule once.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Loads by the same "Monday" key as the editable grid, so both views show the same
        // records.
        List<ScheduleStudy> monday = study_viewModel.getStudySchedule("Monday");

        // An empty list leaves the grid empty, keeping its earlier row count.
        for(int k = 0; k < monday.size(); k++){
            ScheduleStudy schedule = monday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // As in the editable builders, only the first card adds the extra row.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // The declared rows keep pace with the cards.
            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            // The card layout is the same vertical LinearLayout as in the editable version.
            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // 43% of screen_wid, so these cards match the editable ones in size.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Time shown as "start - end".
            time.append(start_time + " - " + end_time);
            // No alarm icon: these read-only builders never read req_id.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            // Subject name as stored.
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Four children only, because there is no edit button here.
            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // The card is appended to the grid in list order.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Tuesday grid, built the same way as the Monday one.
     */
    public void fillTuesday_View(GridLayout item_container){
        // Previous cards are removed before rebuilding.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // The same "Tuesday" key as populateTuesday.
        List<ScheduleStudy> tuesday = study_viewModel.getStudySchedule("Tuesday");

        for(int k = 0; k < tuesday.size(); k++){
            ScheduleStudy schedule = tuesday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // n cards give rowCount n + 1.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Proportional width, truncated to whole pixels.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Range text from the stored strings.
            time.append(start_time + " - " + end_time);
            // Plain time with no alarm icon.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red caption for the subject.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Cards are appended in list order.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Wednesday grid.
     */
    public void fillWednesday_View(GridLayout item_container){
        // Clears before filling.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Key "Wednesday".
        List<ScheduleStudy> wednesday = study_viewModel.getStudySchedule("Wednesday");

        for(int k = 0; k < wednesday.size(); k++){
            ScheduleStudy schedule = wednesday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // The extra row is added only for the first card.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Card width is 43% of the static screen width.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Start and end joined with " - ".
            time.append(start_time + " - " + end_time);
            // Shown without an alarm icon.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption; only the editable Thursday and Friday grids use nav_green.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Adds the card to the grid.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Thursday grid; unlike populateThursday, its subject caption is red.
     */
    public void fillThursday_View(GridLayout item_container){
        // Empties the grid first.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Key "Thursday".
        List<ScheduleStudy> thursday = study_viewModel.getStudySchedule("Thursday");

        for(int k = 0; k < thursday.size(); k++){
            ScheduleStudy schedule = thursday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // First-card-only extra row.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Same truncated 43% width.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            time.append(start_time + " - " + end_time);
            // Plain time text.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red here, nav_green in the editable Thursday grid.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Appended in list order.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Friday grid; its subject caption is red, unlike the editable Friday grid.
     */
    public void fillFriday_View(GridLayout item_container){
        // Clears before filling.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Key "Friday".
        List<ScheduleStudy> friday = study_viewModel.getStudySchedule("Friday");

        for(int k = 0; k < friday.size(); k++){
            ScheduleStudy schedule = friday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // Adds the extra row only for the first card.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Width derived from screen_wid.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            // Time range without an icon.
            time.append(start_time + " - " + end_time);
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // The card joins the grid.
            item_container.addView(item_main_container);

        }
    }

    /**
     * Read-only Saturday grid.
     */
    public void fillSaturday_View(GridLayout item_container){
        // Drops old cards first.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Key "Saturday".
        List<ScheduleStudy> saturday = study_viewModel.getStudySchedule("Saturday");

        for(int k = 0; k < saturday.size(); k++){
            ScheduleStudy schedule = saturday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // Only the first card adds the extra row.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Same 43% card width.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            time.append(start_time + " - " + end_time);
            // Plain "start - end" text.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Appended after the previous Saturday cards.
            item_container.addView(item_main_container);
        }
    }

    /**
     * Read-only Sunday grid.
     */
    public void fillSunday_View(GridLayout item_container){
        // Empties the grid before rebuilding.
        item_container.removeAllViews();
        int rowCount = 0;
        int actualNum = 0;
        // Key "Sunday".
        List<ScheduleStudy> sunday = study_viewModel.getStudySchedule("Sunday");

        for(int k = 0; k < sunday.size(); k++){
            ScheduleStudy schedule = sunday.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // Row count ends at the card count plus one.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Width taken from the static screen width.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            time.append(start_time + " - " + end_time);
            // Time shown without an alarm icon.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Last step of each pass: the card is added to the grid.
            item_container.addView(item_main_container);
        }

    }

    /**
     * Shows today's schedules read-only, picking the day from the device clock in the default time
     * zone, so the cards change when the date crosses midnight and the method is called again.
     */
    public void fillTodayStudySchedule(GridLayout item_container){
        // Clears the grid so the cards from a previous day do not remain.
        item_container.removeAllViews();
        // Starts at 1 rather than 0, so n cards end with rowCount n + 2: one card gives 3, two
        // give 4.
        int rowCount = 1;
        int actualNum = 0;
        // The current moment from a Calendar in the default zone and locale.
        Date today = Calendar.getInstance().getTime();
        // "EEEE" gives the full weekday name, and Locale.ENGLISH keeps it English on any device
        // language, matching keys such as "Wednesday" used by the other methods.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // today.getTime() is a long; DateFormat.format accepts a Number as epoch milliseconds, so
        // this gives the same result as formatting today itself.
        String today_str = sdf.format(today.getTime());
        // On a day with no entries the loop is skipped and the grid stays empty.
        List<ScheduleStudy> study_today = study_viewModel.getStudySchedule(today_str);

        // One card per schedule, in the order the list gives.
        for(int k = 0; k < study_today.size(); k++){
            ScheduleStudy schedule = study_today.get(k);

            String start_time = schedule.start_time;
            String end_time = schedule.end_time;
            String subject_name = schedule.subject_name;

            rowCount++;
            actualNum++;

            // First-card-only extra row, on top of the starting row.
            if(actualNum == 1 || (actualNum == (actualNum * 2))){
                rowCount++;
            }

            // Declared before each card is added.
            item_container.setRowCount(rowCount);

            StringBuilder time = new StringBuilder();
            StringBuilder subject = new StringBuilder();

            LinearLayout item_main_container = new LinearLayout(ctx);
            item_main_container.setOrientation(LinearLayout.VERTICAL);

            // Same 43% width as the weekday grids.
            int width = (int) (screen_wid * 0.43f);
            item_main_container.setLayoutParams(new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.MATCH_PARENT));

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                item_main_container.setBackground(item_main_container.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            item_main_container.setPadding(10,10,10,10);

            TextView tv_study_time_label = new TextView(ctx);
            tv_study_time_label.setText(R.string.time);
            tv_study_time_label.setTextColor(tv_study_time_label.getContext().getResources().getColor(R.color.red));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }

            TextView tv_study_time = new TextView(ctx);
            time.append(start_time + " - " + end_time);
            // Plain time text, with no alarm icon.
            tv_study_time.setText(time);
            tv_study_time.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_time.setTextSize(18);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_time.setTypeface(null,Typeface.BOLD);
            tv_study_time.setPadding(5,5,5,5);
            tv_study_time.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


            TextView tv_study_subject_label = new TextView(ctx);
            tv_study_subject_label.setText(R.string.subject);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject_label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            // Red subject caption.
            tv_study_subject_label.setTextColor(tv_study_subject_label.getContext().getResources().getColor(R.color.red));


            TextView tv_study_subject = new TextView(ctx);
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setText(subject.append(subject_name));
            tv_study_subject.setTextColor(tv_study_time.getContext().getResources().getColor(R.color.fontColor));
            tv_study_subject.setTextSize(20);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                tv_study_subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tv_study_subject.setTypeface(null,Typeface.BOLD);
            tv_study_subject.setPadding(5,5,5,5);
            tv_study_subject.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            item_main_container.addView(tv_study_time_label);
            item_main_container.addView(tv_study_time);

            item_main_container.addView(tv_study_subject_label);
            item_main_container.addView(tv_study_subject);

            // Appends today's card to the grid.
            item_container.addView(item_main_container);

        }
    }

    // Re-registers the weekly study alarms; a time already past this week is moved one week ahead.
    public void ResetAlarms(){
        // Monday pass. Records are read fresh from the view model, so the alarms follow the stored
        // data, not any card on screen.
        List<ScheduleStudy> monday_schedule = study_viewModel.getStudySchedule("Monday");
        // The handler gets the application through a static field before any alarm is created;
        // this one assignment serves all seven passes.
        StudyNotificationHandler.application = app;
        for(Integer i = 0; i < monday_schedule.size(); i++){
            // Each Monday record is handled on its own.
            ScheduleStudy schedule = monday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            // The alarm uses the numeric hour and minute fields, not the start_time string shown
            // on the cards.
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // req_id 0 means no alarm: such schedules are skipped here, and the populate methods
            // show no alarm icon for them.
            if(req_id != 0) {
                // calendar becomes the target time; new_calendar stays at the moment of the call
                // and is the "now" that every comparison below uses.
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // Setting DAY_OF_WEEK keeps the date within the current week as Calendar defines
                // it, and the week's first day follows the default locale, so the Monday found can
                // lie before today.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // HOUR_OF_DAY takes a 0–23 value, so hour is read as a 24-hour clock.
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed but milliseconds keep their current value, so the trigger can
                // fall up to 999 ms after the whole minute.
                calendar.set(Calendar.SECOND, 0);

                // The AlarmManager is fetched through the instance context for every record.
                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                // The same req_id is sent as the NotificationID extra and used as the
                // PendingIntent request code below.
                intent.putExtra("NotificationID", req_id);
                // A target at or before now is moved a week ahead. Checked on a Wednesday, Monday
                // 08:00 lies in the past, so 7 × 86,400,000 = 604,800,000 ms, which still fits in
                // an int, is added and next Monday 08:00 is stored in "time".
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                // The subject name is attached as the "subject" extra.
                intent.putExtra("subject", subject_name);
                // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the app even while it is
                // in the stopped state.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // With request code req_id and FLAG_UPDATE_CURRENT, a later call for the same
                // req_id matches this PendingIntent and refreshes its extras, and setting an alarm
                // with a matching PendingIntent replaces the old one, so running ResetAlarms again
                // does not stack duplicate alarms.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // API 23 and later use setExactAndAllowWhileIdle, which can fire during Doze; the
                // alarm fires once, and nothing here schedules the following week.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // The same one-week shift as the "time" extra, so the extra and the real
                        // trigger agree.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // For API 19 to 22, setExact is used because plain set became inexact from
                    // KitKat on; this is again a single shot.
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // A fixed millisecond week keeps the same wall-clock time only when no
                        // daylight-saving change falls inside it.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    // Below KitKat, alarms repeat weekly by themselves.
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // The first trigger is a week ahead and the interval is 604,800,000 ms;
                        // this is the only branch that repeats.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        // The target is still ahead this week, so it is used directly, with the
                        // same weekly interval.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Tuesday pass: the same steps, with Calendar.TUESDAY as the target weekday.
        List<ScheduleStudy> tuesday_schedule = study_viewModel.getStudySchedule("Tuesday");
        for(Integer i = 0; i < tuesday_schedule.size(); i++){
            ScheduleStudy schedule = tuesday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // Schedules without an alarm id are skipped.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // With a week starting Sunday, TUESDAY set on a Sunday is two days ahead and needs
                // no shift; set on a Thursday it is two days back and gains seven days.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // At or before now counts as past, so a time equal to now is also moved a week.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The request code is req_id again, which keeps one live alarm per schedule.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The alarm API is chosen by platform level, as in the Monday pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // An exact one-shot alarm on API 19 to 22.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // The pre-KitKat weekly repeat starts one week on from a past target.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Wednesday pass, with Calendar.WEDNESDAY.
        List<ScheduleStudy> wednesday_schedule = study_viewModel.getStudySchedule("Wednesday");
        for(Integer i = 0; i < wednesday_schedule.size(); i++){
            ScheduleStudy schedule = wednesday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // Only schedules with a nonzero req_id get an alarm.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // Wednesday of the current week; it may already be past, and the check below
                // handles that.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // A past Wednesday time is pushed by exactly 604,800,000 ms.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The PendingIntent carries the NotificationID, time and subject extras.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Doze-capable exact alarm, fired once.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // A repeating weekly alarm on platforms before KitKat.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Thursday pass, with Calendar.THURSDAY.
        List<ScheduleStudy> thursday_schedule = study_viewModel.getStudySchedule("Thursday");
        for(Integer i = 0; i < thursday_schedule.size(); i++){
            ScheduleStudy schedule = thursday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // A req_id of zero means no reminder for this schedule.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // The weekday, hour and minute are set; the date stays in the current week.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // Equal or earlier than now, so the reminder moves to next Thursday.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // Replaces any earlier Thursday alarm with the same req_id instead of adding
                // another.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // One exact alarm on Marshmallow and later.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Exact alarm for KitKat through Lollipop.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // A weekly repeating alarm on the oldest platforms.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Friday pass, with Calendar.FRIDAY.
        List<ScheduleStudy> friday_schedule = study_viewModel.getStudySchedule("Friday");
        for(Integer i = 0; i < friday_schedule.size(); i++){
            ScheduleStudy schedule = friday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // Skips schedules that have no alarm.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // Friday in the current locale week.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // The "time" extra holds the same moment the alarm is set for.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // FLAG_UPDATE_CURRENT refreshes the subject if it changed since the last run.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // A single exact alarm that can fire while idle.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Weekly repetition only on platforms below API 19.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Saturday pass, with Calendar.SATURDAY.
        List<ScheduleStudy> saturday_schedule = study_viewModel.getStudySchedule("Saturday");
        for(Integer i = 0; i < saturday_schedule.size(); i++){
            ScheduleStudy schedule = saturday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // A zero req_id leaves this schedule without an alarm.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // Where the week starts Sunday, Saturday is its last day, so this is usually still
                // ahead unless today is Saturday and the time has passed.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // A past Saturday target gains one week.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The request code ties the alarm to this schedule's req_id.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Exact one-shot alarm on API 23 and later.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Repeats weekly from the shifted start on old platforms.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }

        // Sunday pass, with Calendar.SUNDAY, the last of the seven passes.
        List<ScheduleStudy> sunday_schedule = study_viewModel.getStudySchedule("Sunday");
        for(Integer i = 0; i < sunday_schedule.size(); i++){
            ScheduleStudy schedule = sunday_schedule.get(i);
            String subject_name = schedule.subject_name;
            Integer req_id = schedule.req_id;
            Integer hour = schedule.hour;
            Integer minute = schedule.minute;

            // Only schedules with alarms are registered.
            if(req_id != 0) {
                Calendar calendar = Calendar.getInstance();
                Calendar new_calendar = Calendar.getInstance();

                // In a locale whose week starts Sunday, this is the first day and nearly always
                // past, so it gains a week; where the week starts Monday, Sunday is the last day
                // and is usually ahead.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);

                AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(ctx, StudyNotificationHandler.class);
                intent.putExtra("NotificationID", req_id);
                // The stored "time" reflects the week shift when there is one.
                if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                    intent.putExtra("time", calendar.getTimeInMillis() + (7 * 86400000));
                } else {
                    intent.putExtra("time", calendar.getTimeInMillis());
                }
                intent.putExtra("subject", subject_name);
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // The same req_id matching that the other passes use, so alarms replace rather
                // than accumulate.
                PendingIntent alarm_intent = PendingIntent.getBroadcast(ctx, req_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // Exact alarm that fires once, even in Doze.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), alarm_intent);
                    } else {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarm_intent);
                    }
                } else {
                    if (calendar.getTimeInMillis() <= new_calendar.getTimeInMillis()) {
                        // The weekly repeat begins next Sunday when this Sunday is past.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + (7 * 86400000), (7 * 86400000), alarm_intent);
                    } else {
                        // The weekly repeat begins this Sunday when it is still ahead.
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), (7 * 86400000), alarm_intent);
                    }
                }
            }
        }
    }
}
