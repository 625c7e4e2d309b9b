/*
 * Builds the class-timetable screens from schedule entries fetched by English weekday name, and
 * arms the reminder alarms for those entries. Each fill method fetches one day's list from the
 * shared view model, clears its target container and adds one view per entry in list order. The
 * TableLayout builders add an edit cell per row, whose tap pushes that entry into the editor
 * screen and into SharedPreferences; the GridLayout builders show display-only time and course
 * cards. ResetAlarms walks all seven days and arms an alarm 30 minutes before class for each entry
 * whose request_id is not 0. The view model, the Application and the last fetched list are static,
 * so the newest constructor call decides what every instance and every attached click listener
 * talks to.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zaltelio.abela.ethioleague.ClassSchedule_Editor;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ClassNotificationHandler;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleClass_ViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Instances differ only in ctx, which creates every view built here and reaches the AlarmManager;
 * the other state these methods use is static and shared across instances, so two screens holding
 * separate instances still read and write through one view model.
 */
public class ClassSchedule_Utility {

    /**
     * app is static and is overwritten by each constructor call; ResetAlarms hands it to
     * ClassNotificationHandler before arming anything. ctx belongs to this instance and is the
     * Context every TextView, TableRow and LinearLayout here is created with, and the one used to
     * look up colors, drawables and the alarm service.
     */
    static Application app;  Context ctx;
    /**
     * ClassViewModel is the view model every method here calls. Being static, a later constructor
     * call replaces it for earlier instances too, including the edit listeners already attached to
     * table rows, which read it when tapped rather than when built.
     */
    static ScheduleClass_ViewModel ViewModel;static ScheduleClass_ViewModel ClassViewModel;
    /**
     * Holds the list from the most recent fetch by any fill or reset method and is overwritten on
     * the next one. Click listeners capture their own entry instead of reading this list, so
     * refilling another day does not change what an existing row edits.
     */
    static List<ScheduleClass> schedules;

    /**
     * Stores the Application in the static app and the Context in ctx, then creates a fresh view
     * model from both. Because ClassViewModel is static, this assignment also swaps the view model
     * out from under any other instance created earlier.
     */
    public ClassSchedule_Utility(Application application  , Context context ){
        app =application; ctx =context;
    ClassViewModel =    new ScheduleClass_ViewModel(app, ctx);
    }

    /**
     * Passes the entry to the view model as is. Nothing on screen is rebuilt and no alarm is armed
     * here; a table or grid shows the new entry only after its fill method runs again, and its
     * alarm only after ResetAlarms runs.
     */
    public void InsertClass(ScheduleClass sc)
    {
        ClassViewModel.insertClass(sc);
    }


    /**
     * Delegates the update to the view model. Tables and grids already on screen keep their old
     * text until refilled, and a changed time or request_id only affects alarms once ResetAlarms
     * is called again.
     */
    public void UpdateClass(ScheduleClass sc){
        ClassViewModel.updateClass(sc);
    }

    /**
     * Rebuilds a three-column table for Monday: time, class name and an edit cell. time, editText
     * and sp belong to the caller's editor form; building the table never touches them, they are
     * only captured by each row's click listener. The list is fetched before the clear, so an
     * empty Monday list leaves the table empty.
     */
    public void fillMonday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Monday
        schedules = ClassViewModel.getClassSchedule("Monday");

        // all rows are removed and refilled
        tl.removeAllViews();

            // count indexes the fetched list; id numbers the rows from 1, so the first entry's row
            // gets id 1 and the fifth gets id 5. Both restart on every call, so row ids are unique
            // only within one table, not across days.
            int count = 0;
            int id = 1;
            while (count < schedules.size()) {
                // Declared final so the anonymous click listener below can capture this exact
                // entry; each pass gets its own variable, so tapping the third row always refers
                // to the third entry fetched in this call.
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                        ScheduleClass = sched.name;
                        // request_id is also the request code ResetAlarms gives this entry's
                        // PendingIntent, which is why its value decides whether the alarm icon is
                        // drawn below.
                        ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                // 4 names no gravity, so the row keeps the default top-left layout.
                scheduleRow.setGravity(4);
                // View ids set with setId are plain integers here, not generated ids, so they can
                // equal ids of other views in the same hierarchy; lookups by these ids are only
                // meaningful when searched from inside this table.
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                // Time cell at 20sp. setWidth asks for exactly 200 pixels unless the layout params
                // force another width, and the weighted params on the next lines are what the
                // row's layout works with.
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                // This TableRow.LayoutParams constructor takes width, height and weight, so the 0
                // is a width in pixels, not a column index. The cell's column comes from the order
                // of the addView calls at the end of the loop.
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                // setTextAlignment exists from API 17, so older devices skip it and keep the
                // default start alignment for the time text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                 tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                // The name cell asks for 300 pixels, 100 more than the time cell, since class
                // names are usually the longest text in the row; fillSunday uses 280 here instead.
                editExam.setWidth(300);
                // Width 1 pixel, wrap-content height and weight 1; like the time cell, the leading
                // 1 is a width, and the column is still decided by add order.
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // A request_id other than 0 marks a class with an alarm, and its time gets the
                // alarm icon. The comparison unboxes an Integer, so a null request_id would throw
                // here.
                if (ScheduleReqId != 0 ) {
         // The four arguments of setCompoundDrawablesWithIntrinsicBounds are the left, top, right
         // and bottom drawable resource ids, with 0 meaning none, so the alarm icon appears to the
         // right of the time text.
         tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                // The stored name is shown without trimming or formatting, so whatever was saved
                // through InsertClass or UpdateClass appears verbatim.
                editExam.setText(ScheduleClass);



                // Edit cell: the only view in the row with a click listener, labelled from
                // R.string.edit in red at 15sp so it stands apart from the white 20sp data cells.
                TextView cmd = new TextView(ctx);
                // The edit_small icon goes in the right slot, after the label text, using the same
                // left-top-right-bottom argument order as the alarm icon above.
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                // Width 2 pixels and weight 1, the same weight as the other two cells; as above,
                // the leading number is a width, not the column index 2.
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                // Runs on tap, possibly long after this method returned. It reads the static
                // ClassViewModel at that moment, so it uses whichever view model the latest
                // constructor call created, and it uses the entry captured when this row was
                // built.
                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fetches the entry again by its database id rather than handing over
                        // sched, so the editor gets the view model's current copy of that entry,
                        // which can differ from sched if it was updated after this table was
                        // filled.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        // Static call on the editor with the same day name used for the fetch at
                        // the top of this method, so the editor knows which day's entry it is now
                        // holding.
                        ClassSchedule_Editor.UpdateView("Monday");
                        // Prefills the caller's form from the entry captured when the row was
                        // built, not from the copy fetched two lines up; if the entry changed
                        // since the last fill, the form shows the older time and name.
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        // Stores the tapped entry's request_id under class_req_id in the caller's
                        // preferences, replacing any earlier value, so only the most recently
                        // tapped row's id is kept. putInt takes an int, so the Integer request_id
                        // is unboxed here.
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putInt("class_req_id", sched.request_id);

                        // commit writes synchronously and finishes before onClick returns, so code
                        // running right after the tap already sees the new class_req_id.
                        ed.commit();
                    }
                });


                // setBackground was added in API 16, so on older devices rows are built and shown
                // without the border drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                // Add order fixes the columns: time in column 0, name in column 1 and the edit
                // cell in column 2.
                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                // Padding runs left, top, right, bottom: 5 pixels on the right and 15 pixels below
                // each row's content, nothing above or to the left.
                scheduleRow.setPadding(0, 0, 5, 15);
                // Rows are appended one by one, so the table shows entries in exactly the order
                // getClassSchedule returned them; nothing here sorts by time.
                tl.addView(scheduleRow);
                // Both counters advance together, so after n passes count is n and the next row's
                // id is n + 1.
                ++count;
                ++id;
            }
    }

    /**
     * Same table build as fillMonday, reading Tuesday's entries and passing Tuesday to the editor
     * on tap; cell sizes, colors and padding match Monday's.
     */
    public void fillTuesday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Tuesday
        schedules = ClassViewModel.getClassSchedule("Tuesday");

        // all rows are removed and refilled
        tl.removeAllViews();

            // With an empty Tuesday list the loop body never runs, leaving the table cleared and
            // with no rows.
            int count = 0;
            int id = 1;
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                // Ids restart at 1 here too, so Monday's and Tuesday's first rows both carry id 1;
                // only one day's rows sit in a given table at a time.
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                editExam.setWidth(300);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // Any request_id other than 0, negative values included, shows the alarm icon;
                // only exactly 0 gives the plain time.
                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The editor's entry and day are set before the form fields are filled, so
                        // both are in place by the time time and editText change.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        ClassSchedule_Editor.UpdateView("Tuesday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        // Key class_req_id is shared by all seven table builders, so a Tuesday tap
                        // overwrites whatever a tap on any other day stored.
                        ed.putInt("class_req_id", sched.request_id);

                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // Each row is added only after all three of its cells are in place, so the table
                // never shows a row with missing cells.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

    /**
     * Wednesday copy of the table build; it differs from fillMonday only in the day string used
     * for the fetch and for UpdateView.
     */
    public void fillWednesday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Wednesday
        schedules = ClassViewModel.getClassSchedule("Wednesday");

        // all rows are removed and refilled
        tl.removeAllViews();

            int count = 0;
            int id = 1;
            // Three Wednesday entries, for example, produce rows with ids 1, 2 and 3, in the order
            // the view model returned them.
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                editExam.setWidth(300);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // Example: an entry stored with request_id 0 at 10:00 shows just 10:00, while the
                // same entry with request_id 7 shows 10:00 followed by the alarm icon.
                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ClassScheduleToUpdate is a static field on the editor, so one entry at a
                        // time is pending edit; a later tap on any row of any day replaces it.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        ClassSchedule_Editor.UpdateView("Wednesday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        // Stores this Wednesday entry's request_id; the value read later from
                        // class_req_id is whichever row was tapped last.
                        ed.putInt("class_req_id", sched.request_id);

                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // The row joins the table at once, so if a later entry throws, the rows built
                // before it remain on screen.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

    /**
     * Thursday copy of the table build, with the same cell widths as Monday.
     */
    public void fillThursday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Thursday
        schedules = ClassViewModel.getClassSchedule("Thursday");

        // all rows are removed and refilled
        tl.removeAllViews();

            int count = 0;
            int id = 1;
            // Entries arrive in whatever order getClassSchedule produces; this loop neither sorts
            // nor filters them.
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                editExam.setWidth(300);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // The time text is set in both branches; the test only decides whether the alarm
                // icon is added after it.
                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The lookup key comes from sched.getId(), the entry's own id, which is
                        // unrelated to the row id assigned with setId above.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        ClassSchedule_Editor.UpdateView("Thursday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        ed.putInt("class_req_id", sched.request_id);

                        // The write completes inside the click handler before it returns.
                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // Rows are added as they are built, so a failure on a later Thursday entry leaves
                // the rows before it in place.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

    /**
     * Friday copy of the table build, same sizes and behaviour as fillMonday.
     */
    public void fillFriday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Friday
        schedules = ClassViewModel.getClassSchedule("Friday");

        // all rows are removed and refilled
        tl.removeAllViews();

            int count = 0;
            int id = 1;
            // Loop bound is read from the list on every pass; the list is fetched once above and
            // not refetched inside the loop.
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                editExam.setWidth(300);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // Alarm icon for any non-zero request_id, matching the ResetAlarms rule that arms
                // alarms only for non-zero ids.
                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up by the entry's id, not by the row id set on scheduleRow; the
                        // two are separate numbers.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        ClassSchedule_Editor.UpdateView("Friday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        ed.putInt("class_req_id", sched.request_id);

                        // Synchronous write of the Friday entry's request_id, replacing any
                        // earlier value under the same key.
                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // Appending keeps Friday rows in fetch order.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

    /**
     * Saturday copy of the table build, same sizes and behaviour as fillMonday.
     */
    public void fillSaturday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Saturday
        schedules = ClassViewModel.getClassSchedule("Saturday");

        // all rows are removed and refilled
        tl.removeAllViews();

            int count = 0;
            int id = 1;
            // An empty Saturday list skips the loop and leaves only the cleared table.
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                editExam.setWidth(300);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                // Rows with request_id 0 show no alarm icon, the same rule the other days use.
                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saturday's tap handling mirrors Monday's: the editor gets the freshly
                        // fetched entry and the form gets the captured one.
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        ClassSchedule_Editor.UpdateView("Saturday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        // Key class_req_id again, so the Saturday value replaces any stored by
                        // another day's tap.
                        ed.putInt("class_req_id", sched.request_id);

                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // The row is complete before it is added, so the table never holds partial rows.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

    /**
     * Sunday copy of the table build; its name cell asks for 280 pixels instead of 300, and the
     * edit cell's layout params are set before its alignment, an order that does not change the
     * result.
     */
    public void fillSunday(TableLayout tl , TextView time, EditText editText, SharedPreferences sp){
        //populating schedule for Sunday
        schedules = ClassViewModel.getClassSchedule("Sunday");

        // all rows are removed and refilled
        tl.removeAllViews();

            int count = 0;
            int id = 1;
            while (count < schedules.size()) {
                final   ScheduleClass sched =schedules.get(count);

                String ScheduleTime, ScheduleClass;Integer ScheduleReqId;
                ScheduleTime = sched.schedule_time;
                ScheduleClass = sched.name;
                ScheduleReqId = sched.request_id;

                final TableRow scheduleRow = new TableRow(ctx);
                scheduleRow.setGravity(4);
                scheduleRow.setId(id); // to identify the row here

                //for time
                TextView tv = new TextView(ctx);
                tv.setTextSize(20);
                tv.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                tv.setWidth(200);
                tv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }

                //for class name
                TextView editExam = new TextView(ctx);
                editExam.setTextSize(20);
                editExam.setTextColor(tv.getContext().getResources().getColor(R.color.white));
                // 280 pixels here against 300 in the other six table builders, so Sunday's name
                // column asks for 20 pixels less.
                editExam.setWidth(280);
                editExam.setLayoutParams(new TableRow.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                {
                    editExam.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }


                if (ScheduleReqId != 0 ) {
                    tv.setText(ScheduleTime);  tv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);   }
                else  tv.setText(ScheduleTime);


                editExam.setText(ScheduleClass);



                TextView cmd = new TextView(ctx);
                cmd.setText(R.string.edit);  cmd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.edit_small, 0);
                cmd.setLayoutParams(new TableRow.LayoutParams(2, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                cmd.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                cmd.setTextColor(cmd.getContext().getResources().getColor(R.color.red));
                cmd.setTextSize(15);

                cmd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClassSchedule_Editor.ClassScheduleToUpdate = ClassViewModel.getScheduleById(sched.getId());
                        // Passes Sunday, the same day string used for the fetch at the top of this
                        // method.
                        ClassSchedule_Editor.UpdateView("Sunday");
                        time.setText(sched.schedule_time);
                        editText.setText(sched.name);

                        SharedPreferences.Editor ed = sp.edit();
                        // Stores the Sunday entry's request_id under the shared key, replacing any
                        // previous value.
                        ed.putInt("class_req_id", sched.request_id);

                        ed.commit();
                    }
                });


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                {   scheduleRow.setBackground(scheduleRow.getContext().getResources().getDrawable(R.drawable.border));}



                scheduleRow.addView(tv);
                scheduleRow.addView(editExam);
                scheduleRow.addView(cmd);

                scheduleRow.setPadding(0, 0, 5, 15);
                // Sunday rows appear in fetch order, like the other days.
                tl.addView(scheduleRow);
                ++count;
                ++id;
            }
    }

     /**
      * Rebuilds a card list for Monday in a GridLayout, one horizontal card per entry with a Time
      * half and a Course half. Unlike fillMonday it takes no form or preferences, attaches no
      * click handling and shows no alarm icon.
      */
     public void fillMondaySchedule(GridLayout grid){
         // The grid is cleared before the fetch, the reverse of the table builders; either way it
         // ends up holding only the cards built in this call.
         grid.removeAllViews();
         schedules = ClassViewModel.getClassSchedule("Monday");

         // course_count indexes the list and is incremented partway through the body, so from
         // there on it is one past the current entry's index.
         int course_count = 0;
         int row_count = 1;
         while (course_count < schedules.size()) {
             // The entry is read before course_count is incremented below; moving this get after
             // the increment would skip the first entry and read past the end on the last pass.
             final   ScheduleClass sched = schedules.get(course_count);

             String ScheduleTime, ScheduleClass;
             ScheduleTime = sched.schedule_time;
             ScheduleClass = sched.name;

             course_count++;
             if(( course_count==(2*course_count))) {  ++row_count;}
             // setRowCount is called once per entry with the current row_count; the column count
             // is left as the grid already had it.
             grid.setRowCount(row_count);


             //container
                LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

              // Course half of the card. It is created before the API 16 check, so on older
              // devices it is built and then discarded without being added anywhere.
              wrappingLL0.setOrientation(LinearLayout.VERTICAL);
              wrappingLL0.setPadding(5,5,5,5);
              // Match-parent in both directions with weight 1; the time half below uses the same
              // params, so inside the horizontal card the two halves take equal shares of the
              // width.
              LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




             // Everything that reaches the screen is inside this API 16 check, since setBackground
             // needs it; below API 16 the loop still runs but the grid stays empty.
             if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                 //wrapping details
                 LinearLayout wrappingLL = new LinearLayout(this.ctx);

                 // Time half, vertical so its header sits above its value.
                 wrappingLL.setOrientation(LinearLayout.VERTICAL);
                 wrappingLL.setPadding(5, 5, 5, 5);
                 LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                 paramsLL.weight = 1;
                 wrappingLL.setLayoutParams(paramsLL);

                 //layout
                 LinearLayout linLayout = new LinearLayout(ctx);
                 // Card container, horizontal so the time half lands on the left and the course
                 // half on the right, in add order.
                 linLayout.setOrientation(LinearLayout.HORIZONTAL);
                 linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                 // round_corners is the card background; each card loads its own drawable instance
                 // from resources.
                 linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                 // for time_container
                 TextView head_time = new TextView(ctx);
                 // Header text from R.string.time in red at the default text size.
                 head_time.setText(R.string.time);
                 head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                 if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                 TextView time_body = new TextView(ctx);
                 // The stored time string is shown as is; no parsing or reformatting happens here.
                 time_body.setText(ScheduleTime);
                 time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                 time_body.setTextSize(20);
                 if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                 time_body.setTypeface(null, Typeface.BOLD);
                 time_body.setPadding(5,  5,  5,  5);
                 // FrameLayout params on a view that goes into a LinearLayout; LinearLayout
                 // converts foreign params on addView, keeping the width and height, here
                 // match-parent and wrap-content.
                 time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                 //for course_container
                 TextView head_course = new TextView(ctx);
                 // Course header from R.string.course, styled like the time header.
                 head_course.setText(R.string.course);
                 if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                 head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                 // The text color is set here from head_course's context and again on the next
                 // line from course's own; both resolve R.color.fontColor through the same ctx, so
                 // the color is the same.
                 TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                 course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                 course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                 course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                 time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                 // Header added before value, so within each half the label sits on top.
                 wrappingLL.addView(head_time) ;
                 wrappingLL.addView(time_body) ;

                 wrappingLL0.addView(head_course);
                 wrappingLL0.addView(course);


                 // Time half first, course half second, matching the left-to-right order of the
                 // card.
                 linLayout.addView(wrappingLL);
                 linLayout.addView(wrappingLL0);


                 // Cards are added without row or column specs, so GridLayout places them in add
                 // order, which is the fetch order.
                 grid.addView(linLayout);
             }
         }

     }

    /**
     * Tuesday copy of the card build in fillMondaySchedule.
     */
    public void fillTuesdaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Tuesday");

        int course_count = 0;
        int row_count = 1;
        // Empty Tuesday list: the grid is cleared and the loop never runs, so setRowCount is not
        // called and the grid keeps the row count it had before.
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            // The increment follows the get above, the order that keeps every entry read exactly
            // once.
            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Below API 16 no Tuesday card is added, so the grid stays empty on those devices.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                // The course value is bold 20sp like the time value, so both halves of the card
                // read alike.
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // One card per Tuesday entry, appended in fetch order.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Wednesday copy of the card build in fillMondaySchedule.
     */
    public void fillWednesdaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Wednesday");

        // course_count doubles as the loop bound check and the next index to read.
        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Card views are only built on API 16 and above, as in the other grid builders.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                // Wednesday's stored time string is shown verbatim, without any formatting.
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // Each Wednesday card is appended, so the grid's order is the fetch order.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Thursday copy of the card build, with one difference: row_count grows on every entry instead
     * of being tested first.
     */
    public void fillThursdaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Thursday");

        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            course_count++;
            // Unconditional increment: for three Thursday entries setRowCount is called with 2, 3
            // and 4, so the declared row count ends one above the number of cards.
            ++row_count;
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Below API 16 the loop still counts rows but adds no cards.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // One card per Thursday entry, in fetch order.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Friday copy of the card build in fillMondaySchedule.
     */
    public void fillFridaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Friday");

        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            // Incremented after the entry is read, as in the Monday grid builder.
            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Card views are built only on API 16 and above.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // Friday cards are appended in fetch order.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Saturday copy of the card build in fillMondaySchedule.
     */
    public void fillSaturdaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Saturday");

        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            // The list index moves on before the card is built; the entry is already held in
            // sched.
            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Nothing is added to the grid below API 16.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // Saturday cards are appended in fetch order.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Sunday copy of the card build in fillMondaySchedule.
     */
    public void fillSundaySchedule(GridLayout grid){
        grid.removeAllViews();
        schedules = ClassViewModel.getClassSchedule("Sunday");

        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            // Same increment-then-build order as the other grid builders.
            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
            grid.setRowCount(row_count);


            //container
            LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

            wrappingLL0.setOrientation(LinearLayout.VERTICAL);
            wrappingLL0.setPadding(5,5,5,5);
            LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




            // Sunday cards are built only on API 16 and above.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //wrapping details
                LinearLayout wrappingLL = new LinearLayout(this.ctx);

                wrappingLL.setOrientation(LinearLayout.VERTICAL);
                wrappingLL.setPadding(5, 5, 5, 5);
                LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                paramsLL.weight = 1;
                wrappingLL.setLayoutParams(paramsLL);

                //layout
                LinearLayout linLayout = new LinearLayout(ctx);
                linLayout.setOrientation(LinearLayout.HORIZONTAL);
                linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

                // for time_container
                TextView head_time = new TextView(ctx);
                head_time.setText(R.string.time);
                head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                TextView time_body = new TextView(ctx);
                time_body.setText(ScheduleTime);
                time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
                time_body.setTextSize(20);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                time_body.setTypeface(null, Typeface.BOLD);
                time_body.setPadding(5,  5,  5,  5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

                //for course_container
                TextView head_course = new TextView(ctx);
                head_course.setText(R.string.course);
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

                TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
                course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
                course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
                time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


                wrappingLL.addView(head_time) ;
                wrappingLL.addView(time_body) ;

                wrappingLL0.addView(head_course);
                wrappingLL0.addView(course);


                linLayout.addView(wrappingLL);
                linLayout.addView(wrappingLL0);


                // One card per Sunday entry, appended in fetch order; this is the last per-day
                // grid builder.
                grid.addView(linLayout);
            }
        }


    }

    /**
     * Builds the same cards as the per-day grid methods for whichever day the device clock reports
     * now, in the default time zone. The day name is formatted in English whatever the device
     * language, so it matches the English keys the other methods pass to getClassSchedule.
     */
    public void fillTodaySchedule(GridLayout grid) {
        grid.removeAllViews();
        // get current date time with Date()
        Date now = Calendar.getInstance().getTime();
        // get current date format e.g Monday
        DateFormat format = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // now.getTime() is a long; DateFormat.format(Object) accepts a Number as epoch
        // milliseconds, so this formats the same instant as formatting now itself. A Wednesday
        // instant gives Wednesday.
        String date = format.format(now.getTime());
         // If no entries are stored under today's name, the loop never runs and the grid stays
         // cleared.
         schedules =ClassViewModel.getClassSchedule(date);
        //populating schedule

        int course_count = 0;
        int row_count = 1;
        while (course_count < schedules.size()) {
            final   ScheduleClass sched = schedules.get(course_count);

            String ScheduleTime, ScheduleClass;
            ScheduleTime = sched.schedule_time;
            ScheduleClass = sched.name;

            // Incremented after the entry is read, so every one of today's entries is read once.
            course_count++;
            if(( course_count==(2*course_count))) {  ++row_count;}
                grid.setRowCount(row_count);


        //container
        LinearLayout  wrappingLL0 = new LinearLayout(this.ctx);

        wrappingLL0.setOrientation(LinearLayout.VERTICAL);
        wrappingLL0.setPadding(5,5,5,5);
        LinearLayout.LayoutParams paramsLL0=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);paramsLL0.weight = 1; wrappingLL0.setLayoutParams(paramsLL0);




        // As in the per-day builders, cards reach the grid only on API 16 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //wrapping details
            LinearLayout wrappingLL = new LinearLayout(this.ctx);

            wrappingLL.setOrientation(LinearLayout.VERTICAL);
            wrappingLL.setPadding(5, 5, 5, 5);
            LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            paramsLL.weight = 1;
            wrappingLL.setLayoutParams(paramsLL);

            //layout
            LinearLayout linLayout = new LinearLayout(ctx);
            linLayout.setOrientation(LinearLayout.HORIZONTAL);
            linLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            linLayout.setBackground(linLayout.getContext().getResources().getDrawable(R.drawable.round_corners));

            // for time_container
            TextView head_time = new TextView(ctx);
            head_time.setText(R.string.time);
            head_time.setTextColor(head_time.getContext().getResources().getColor(R.color.red));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            TextView time_body = new TextView(ctx);
            time_body.setText(ScheduleTime);
            time_body.setTextColor(time_body.getContext().getResources().getColor(R.color.fontColor));
            time_body.setTextSize(20);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) time_body.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            time_body.setTypeface(null, Typeface.BOLD);
            time_body.setPadding(5,  5,  5,  5);
            time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            //for course_container
            TextView head_course = new TextView(ctx);
            head_course.setText(R.string.course);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) head_course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            head_course.setTextColor(head_course.getContext().getResources().getColor(R.color.red));

            TextView course = new TextView(ctx); course.setTextColor(head_course.getContext().getResources().getColor(R.color.fontColor));
            course.setText(ScheduleClass);  course.setTextColor(course.getContext().getResources().getColor(R.color.fontColor));
            course.setTextSize(20); if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) course.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            course.setTypeface(null, Typeface.BOLD); course.setPadding(5,5,5,5);
            time_body.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


            wrappingLL.addView(head_time) ;
            wrappingLL.addView(time_body) ;

            wrappingLL0.addView(head_course);
            wrappingLL0.addView(course);


            linLayout.addView(wrappingLL);
            linLayout.addView(wrappingLL0);


            // Cards are appended in fetch order, one per entry for today.
            grid.addView(linLayout);
        }
        }



    }

    /**
     * Arms a reminder for each entry, across all seven days, whose request_id is not 0, timed 30
     * minutes before its weekly class time. Entries with request_id 0 are skipped, and no alarm is
     * cancelled here. Calling it again reuses the PendingIntent for each request_id, so existing
     * alarms are replaced rather than duplicated.
     */
    public void ResetAlarms()
  {new ClassNotificationHandler();

      // The handler's static application field is set before any alarm is armed; the instance
      // created on the line above is not stored anywhere.
      ClassNotificationHandler.application=app;

      // Each day block below fetches with the same English day name the fill methods use and
      // differs only in that name and in the DAY_OF_WEEK number.
      schedules = ClassViewModel.getClassSchedule("Monday");
      for (int i = 0; i < schedules.size(); i++) {
        final   ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          // request_id serves as the skip flag, the NotificationID extra and the PendingIntent
          // request code; the class name becomes the subject extra.
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute;


         // Only entries with a non-zero request_id get an alarm. The unboxing of hour
         // and min below would throw if either is null.
         if(notify_id != 0) {
             // The calendar starts at the current instant. Day, hour, minute and second are
             // overwritten below while MILLISECOND keeps its current value, so set_time carries up
             // to 999 extra milliseconds.
             Calendar calendar = Calendar.getInstance();

             // now comes from a separate Calendar, so changing calendar below does not affect the
             // time it is compared against.
             long now = Calendar.getInstance().getTimeInMillis();
             // class time in the current week
             calendar.set(Calendar.DAY_OF_WEEK, 2);
             // DAY_OF_WEEK 2 is Calendar.MONDAY; setting it moves the date to Monday of the
             // calendar's current week, and which week that is depends on the default locale's
             // first day of the week.
             calendar.set(Calendar.HOUR_OF_DAY, hour);
             // Calendar is lenient by default, so out-of-range values roll over instead of
             // failing; hour 24, for example, would land on 00 of the following day.
             calendar.set(Calendar.MINUTE, min);
             calendar.set(Calendar.SECOND, 0);
             // Example: a class at 09:15 on Monday of this week gives set_time for that Monday at
             // 09:15:00, plus the leftover milliseconds.
             long set_time = calendar.getTimeInMillis();


             // set time to fire alarm and notify 30 min before the class
             AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
             // Explicit intent naming ClassNotificationHandler, so the broadcast goes to that
             // class.
             Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
             // NotificationID carries the same request_id that becomes the PendingIntent request
             // code below.
             exam_alarm.putExtra("NotificationID", notify_id);
             // time of the notification passed to the handler
             if (set_time - 30 * 60 * 1000 <= now) {
                 // Worked case: now is Wednesday 10:00 and the class is Monday 09:00 of this week.
                 // Monday 08:30 has passed, so 604,800,000 ms (7 × 24 × 60 × 60 × 1000, which fits
                 // in int) is added, giving next Monday 08:30. The 1,800,000 ms offset is likewise
                 // int arithmetic, widened to long when combined with set_time.
                 exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
             } else {
                 exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
             }
             exam_alarm.putExtra("subject", class_name);
             // Lets the broadcast reach the app even while it is in the stopped state.
             exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
             // With request code notify_id and FLAG_UPDATE_CURRENT, a later call with the same
             // request_id and an equal intent returns the same PendingIntent with its extras
             // replaced, and arming the AlarmManager with it replaces the earlier alarm. Two
             // entries sharing a request_id therefore keep only the alarm armed last.
             PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
             // API 23 and up: a one-shot exact alarm that is allowed to fire while the device is
             // idle.
             if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                 if (set_time - 30 * 60 * 1000 <= now) {
                     // The same condition as for the time extra, so the trigger time always equals
                     // the time extra the handler receives.
                     alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                 } else {
                     alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                 }
             }
             else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                 // API 19 to 22: setExact, a one-shot alarm; from API 19 a plain set may be
                 // delayed, which setExact avoids.
                 if (set_time - 30 * 60 * 1000 <= now) {
                     alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                 } else {
                     alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                 }
             } else {
                 // Before API 19: a weekly repeating alarm with the same 604,800,000 ms interval.
                 // Only this branch repeats by itself; the two branches above fire a single time.
                 if (set_time - 30 * 60 * 1000 <= now) {
                     alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                 } else {
                     alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                 }


             }


         }}

      // Tuesday block, identical to Monday's except for DAY_OF_WEEK 3 (Calendar.TUESDAY).
      schedules = ClassViewModel.getClassSchedule("Tuesday");
      for (int i = 0; i < schedules.size(); i++) {
        final    ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute;


          // Edge case: class Tuesday 09:10, now Tuesday 08:50. The notification time 08:40 has
          // already passed, so the alarm goes to next Tuesday 08:40, even though today's class has
          // not started yet.
          if(notify_id != 0) {
              // initialize calendar object
              Calendar calendar = Calendar.getInstance();
              // current time
              long now = Calendar.getInstance().getTimeInMillis();
              // class time in the current week
              calendar.set(Calendar.DAY_OF_WEEK,3);
              calendar.set(Calendar.HOUR_OF_DAY, hour);
              calendar.set(Calendar.MINUTE, min);
              calendar.set(Calendar.SECOND, 0);
              // set_time is in this Tuesday's week, before or after now depending on today's
              // position in the week.
              long set_time = calendar.getTimeInMillis();

              // set time to fire alarm and notify 30 min before the class
              AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
              Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
              exam_alarm.putExtra("NotificationID", notify_id);
              // time of the notification passed to the handler
              if (set_time - 30 * 60 * 1000 <= now) {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
              } else {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
              }
              exam_alarm.putExtra("subject", class_name);
              exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
              // Tuesday entries get their own PendingIntents, keyed by their request_id just like
              // Monday's.
              PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              }
              else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              } else {
                  if (set_time - 30 * 60 * 1000 <= now) {
                      // Weekly repeat on pre-API 19 devices, starting from the first trigger
                      // chosen above.
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  }


              }

          }}

      // Wednesday block, identical to Monday's except for DAY_OF_WEEK 4 (Calendar.WEDNESDAY).
      schedules = ClassViewModel.getClassSchedule("Wednesday");
      for (int i = 0; i < schedules.size(); i++) {
        final   ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute;

          if(notify_id != 0) {
              Calendar calendar = Calendar.getInstance();

              long now = Calendar.getInstance().getTimeInMillis();
              // 4 is Calendar.WEDNESDAY; as with the other days, the week used is the calendar's
              // current one.
              calendar.set(Calendar.DAY_OF_WEEK, 4);
              calendar.set(Calendar.HOUR_OF_DAY, hour);
              calendar.set(Calendar.MINUTE, min);
              calendar.set(Calendar.SECOND, 0);
              // Example: Wednesday 14:00 class, now Monday 09:00. Wednesday 13:30 is still ahead,
              // so no week is added and the alarm fires 2 days, 4 hours and 30 minutes from now.
              long set_time = calendar.getTimeInMillis();

              // set time to fire alarm and notify 30 min before the class
              AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
              Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
              exam_alarm.putExtra("NotificationID", notify_id);
              // time of the notification passed to the handler
              if (set_time - 30 * 60 * 1000 <= now) {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
              } else {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
              }
              exam_alarm.putExtra("subject", class_name);
              exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
              // Same request-code keying as the other days; a Wednesday entry sharing a request_id
              // with an earlier day's entry replaces that day's alarm.
              PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              }
              else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              } else {
                  // Pre-API 19 repeating alarm for Wednesday.
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  }


              }

          }}

      // Thursday block, identical to Monday's except for DAY_OF_WEEK 5 (Calendar.THURSDAY).
      schedules = ClassViewModel.getClassSchedule("Thursday");
      for (int i =0; i < schedules.size(); i++) {
        final    ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute;

          if(notify_id != 0) {
              Calendar calendar = Calendar.getInstance();

              long now = Calendar.getInstance().getTimeInMillis();
              // 5 is Calendar.THURSDAY.
              calendar.set(Calendar.DAY_OF_WEEK, 5);
              calendar.set(Calendar.HOUR_OF_DAY, hour);
              calendar.set(Calendar.MINUTE, min);
              calendar.set(Calendar.SECOND, 0);
              long set_time = calendar.getTimeInMillis();

              // set time to fire alarm and notify 30 min before the class
              AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
              Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
              exam_alarm.putExtra("NotificationID", notify_id);
              // time of the notification passed to the handler
              if (set_time - 30 * 60 * 1000 <= now) {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
              } else {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
              }
              exam_alarm.putExtra("subject", class_name);
              exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
              // Thursday's PendingIntent, keyed by its request_id.
              PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              }
              else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              } else {
                  // Pre-API 19 repeating alarm for Thursday.
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  }


              }

          }}

      // Friday block, identical to Monday's except for DAY_OF_WEEK 6 (Calendar.FRIDAY).
      schedules = ClassViewModel.getClassSchedule("Friday");
      for (int i =0; i < schedules.size(); i++) {
        final   ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute;

          if(notify_id != 0) {
              Calendar calendar = Calendar.getInstance();

              long now = Calendar.getInstance().getTimeInMillis();
              // 6 is Calendar.FRIDAY.
              calendar.set(Calendar.DAY_OF_WEEK, 6);
              calendar.set(Calendar.HOUR_OF_DAY, hour);
              calendar.set(Calendar.MINUTE, min);
              calendar.set(Calendar.SECOND, 0);
              long set_time = calendar.getTimeInMillis();

              // set time to fire alarm and notify 30 min before the class
              AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
              Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
              exam_alarm.putExtra("NotificationID", notify_id);
              // time of the notification passed to the handler
              if (set_time - 30 * 60 * 1000 <= now) {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
              } else {
                  exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
              }
              exam_alarm.putExtra("subject", class_name);
              exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
              // Friday's PendingIntent, keyed by its request_id.
              PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              }
              else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
                  }
              } else {
                  // Pre-API 19 repeating alarm for Friday.
                  if (set_time - 30 * 60 * 1000 <= now) {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  } else {
                      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
                  }


              }

          }}

      // Saturday block, identical to Monday's except for DAY_OF_WEEK 7 (Calendar.SATURDAY).
      schedules = ClassViewModel.getClassSchedule("Saturday");
      for (int i =0; i < schedules.size(); i++) {
      final     ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          // The request_id test sits at the end of this line in this block; the skip rule is the
          // same as for the other days.
          hour=sc.hour; min=sc.minute; if(notify_id != 0) {
          Calendar calendar = Calendar.getInstance();

          long now = Calendar.getInstance().getTimeInMillis();
          // 7 is Calendar.SATURDAY. In a week that starts on Sunday or Monday, Saturday is late in
          // the week, so on earlier days the computed time lies ahead and no week is added.
          calendar.set(Calendar.DAY_OF_WEEK, 7);
          calendar.set(Calendar.HOUR_OF_DAY, hour);
          calendar.set(Calendar.MINUTE, min);
          calendar.set(Calendar.SECOND, 0);
          long set_time = calendar.getTimeInMillis();

          // set time to fire alarm and notify 30 min before the class
          AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
          Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
          exam_alarm.putExtra("NotificationID", notify_id);
          // time of the notification passed to the handler
          if (set_time - 30 * 60 * 1000 <= now) {
              exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
          } else {
              exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
          }

          exam_alarm.putExtra("subject", class_name);
          exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
          // Saturday's PendingIntent, keyed by its request_id.
          PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
              }
          }
          else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
              }
          } else {
              // Pre-API 19 repeating alarm for Saturday.
              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
              }


          }

      }}


      // Sunday block, identical to Monday's except for DAY_OF_WEEK 1 (Calendar.SUNDAY).
      schedules = ClassViewModel.getClassSchedule("Sunday");
      for (int i =0; i <schedules.size(); i++) {
       final    ScheduleClass sc = schedules.get(i);


          String class_name; Integer notify_id  ,  hour, min;
          class_name=sc.name;   notify_id=sc.request_id;
          hour=sc.hour; min=sc.minute; if(notify_id != 0) {
          Calendar calendar = Calendar.getInstance();

          long now = Calendar.getInstance().getTimeInMillis();

          // Where the week starts on Sunday, this moves back to the start of the week, so on any
          // later day the time has passed and a week is added: on a Saturday at 12:00, a Sunday
          // 10:00 class is armed for 09:30 the next day. Where the week starts on Monday, Sunday
          // ends the week, so the time lies ahead until that Sunday's 30-minute mark.
          calendar.set(Calendar.DAY_OF_WEEK, 1);
          calendar.set(Calendar.HOUR_OF_DAY, hour);
          calendar.set(Calendar.MINUTE, min);
          calendar.set(Calendar.SECOND, 0);
          // set_time is Sunday of the current week at the stored hour and minute, before the
          // 30-minute offset is applied.
          long set_time = calendar.getTimeInMillis();

          // set time to fire alarm and notify 30 min before the class
          AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
          Intent exam_alarm = new Intent(this.ctx, ClassNotificationHandler.class);
          exam_alarm.putExtra("NotificationID", notify_id);
          // time of the notification passed to the handler
          if (set_time - 30 * 60 * 1000 <= now) {
              exam_alarm.putExtra("time", set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000);
          } else {
              exam_alarm.putExtra("time", set_time - 30 * 60 * 1000);
          }
          exam_alarm.putExtra("subject", class_name);
          exam_alarm.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
          // Sunday's PendingIntent, keyed by its request_id like every other day's.
          PendingIntent notification_prep = PendingIntent.getBroadcast(this.ctx, notify_id, exam_alarm, PendingIntent.FLAG_UPDATE_CURRENT);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
              }
          }
          else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setExact(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, notification_prep);
              }
          } else {
              // Pre-API 19 repeating alarm for Sunday, the last alarm this method arms.
              if (set_time - 30 * 60 * 1000 <= now) {
                  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000 + 7 * 24 * 60 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
              } else {
                  alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, set_time - 30 * 60 * 1000, 7 * 24 * 60 * 60 * 1000, notification_prep);
              }


          }


      }}

  }
}
