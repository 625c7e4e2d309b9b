/*
 * Shows the stored exam schedule as a grid of cards, forwards exam inserts, updates and deletes to
 * Exam_ViewModel, and re-registers the exam reminder alarms. fetchData and fetch_forView both
 * clear a GridLayout and build one vertical card per exam, in the order the view model's list
 * returns them. fetchData cards carry an edit button that puts the chosen exam into
 * ExamSchedule_Editor's static state and copies its date, time and subject into three
 * caller-supplied TextViews. fetch_forView cards have no button; tapping a card starts the editor
 * activity. ReSetAllAlarms walks the same list and schedules a broadcast half an hour before each
 * exam whose request_id is nonzero. The constructor must run first, because it creates the view
 * model and sets the static width that sizes every card.
 */
package com.zaltelio.abela.ethioleague.Utilities;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.ExamSchedule_Editor;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ExamNotificationHandler;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.ViewModel.Exam_ViewModel;

import java.util.Calendar;
import java.util.List;

/**
 * Every database read and write in this class goes through exam_viewModel, which the constructor
 * creates.
 */
public class Exam_Utility {
    SQLiteDatabase Db;
    Context ct;
    /**
     * Static, so it is shared by every instance; ReSetAllAlarms hands it to
     * ExamNotificationHandler before scheduling any alarm.
     */
    static Application  app;
    Exam_ViewModel exam_viewModel;
    /**
     * Static and written by each constructor call, so the most recently built instance decides the
     * card width used by all instances.
     */
    public static int width;  public static int height;
    private static final String Exam_schedules ="Exam_Schedule";
    private static  final String DB_Name="Exam Schedule";
    private static Integer DB_Version=1;
    /**
     * The constructor assigns the static app, width and height through this, so building a second
     * instance overwrites the values the first one set. ct is used to create the view model, every
     * card view, the alarm service and the editor Intent.
     */
    public Exam_Utility(Application app, Context ct, int width, int height) {
        this.app=app;
        this.ct=ct;
        this.exam_viewModel=new Exam_ViewModel(app,this.ct);
        this.width=width;
        this.height=height;
    }

    /**
     * This method and the update and delete methods below hand the exam to the view model
     * unchanged. None of them rebuilds the grid, so a caller must run fetchData or fetch_forView
     * again to show the change.
     */
    public void insert_intoDatabase(Exam exam){
        exam_viewModel.insertExam(exam);
            }


    public void updateExamSchedule(Exam exam){
        exam_viewModel.updateExam(exam);
    }
    public void deleteExamSchedule(Exam exam){
        exam_viewModel.deleteExam(exam);
    }

    /**
     * Builds one editable card per exam and ties each card's edit button to the three TextViews
     * passed in. The views are captured by the click listeners, so they must stay valid for as
     * long as the cards are on screen.
     */
    public void fetchData(GridLayout exam_schedule_incoming, final TextView examTimeEntered, final TextView examDateEntered, final TextView examSubjectEntered, final SharedPreferences prefs){
        // Clearing first means that calling this again replaces the cards instead of appending a
        // second copy of them. With an empty list the grid is left empty and its row count is not
        // changed.
        exam_schedule_incoming.removeAllViews();
        List<Exam> exams=exam_viewModel.getExamSchedule();
        int position=0;
        int columnCount=0;
        // position and columnCount both start at zero and rise by one on each pass. The extra step
        // happens only on the first pass, because columnCount == 2*columnCount holds only at zero.
        // For three exams, position goes 2, 3, 4, so the final row count is 4.
        for(int i=0;i<exams.size();i++){
           ++position; ++columnCount;
            if(columnCount==1||columnCount==2*columnCount){
                ++position;
            }
            // The row count is raised on every pass, so it is always at least the number of cards
            // added so far.
            exam_schedule_incoming.setRowCount(position);
            // The exam and the values copied from it are final so that the anonymous click
            // listener below can capture them.
            final Exam exam = exams.get(i);
            final Integer year = exam.year;
            final Integer month = exam.month;
            final Integer dayOfMonth = exam.dayOfMonth;
            final Integer hour = exam.hour;
            final Integer min = exam.minute;
            final String total_time=exam.total_time;
             // This local is not captured by the listener, which reads exam.request_id instead.
             // Comparing this Integer with 0 unboxes it, so a null value throws.
             Integer request_id = exam.request_id;
            final String subj_name = exam.subj_name;
            StringBuilder date = new StringBuilder(); StringBuilder time = new StringBuilder(); StringBuilder course_name = new StringBuilder();
            //create each linearlayout and add into gridlayout
            LinearLayout linearLayout = new LinearLayout(ct);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // Each card is 48 percent of the stored width, truncated to an int. For example, a
            // width of 1080 gives 518.4, which becomes 518, so two cards fit side by side with a
            // small gap.
            int cardWidth=(int)(Exam_Utility.width *0.48F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(params);
            // setBackground exists only from API 16, so on older versions the card keeps no
            // rounded background.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            linearLayout.setPadding(10,10,10,10);

            //date
            TextView examDate = new TextView(ct);
            // month is zero-based, the same convention as Calendar.MONTH in ReSetAllAlarms. For
            // example, month 2 and day 5 give "Mar 5," followed by the year, with no space after
            // the comma. A month outside 0 to 11 matches no case and leaves the date blank. A
            // nonzero request_id marks an exam that has an alarm, and for those exams an alarm
            // icon is also added.
            switch (month){
                case 0: if(request_id!=0){
                    examDate.setText("Jan "+dayOfMonth+","+year);
                    // The third argument is the right-hand drawable, so the alarm icon appears
                    // after the date text.
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Jan "+dayOfMonth+","+year);
                }
                break;
                case 1:  if(request_id!=0){
                    examDate.setText("Feb "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Feb "+dayOfMonth+","+year);
                } break;
                case 2:  if(request_id!=0){
                    examDate.setText("Mar "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Mar "+dayOfMonth+","+year);
                } break;
                case 3:  if(request_id!=0){
                    examDate.setText("Apr "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Apr "+dayOfMonth+","+year);
                } break;
                case 4: if(request_id!=0){
                    examDate.setText("May "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("May "+dayOfMonth+","+year);
                }  break;
                case 5: if(request_id!=0){
                    examDate.setText("Jun "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Jun "+dayOfMonth+","+year);
                }  break;
                case 6: if(request_id!=0){
                    examDate.setText("Jul "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Jul "+dayOfMonth+","+year);
                }  break;
                case 7: if(request_id!=0){
                    examDate.setText("Aug "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Aug "+dayOfMonth+","+year);
                }  break;
                case 8: if(request_id!=0){
                    examDate.setText("Sep "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Sep "+dayOfMonth+","+year);
                }  break;
                case 9: if(request_id!=0){
                    examDate.setText("Oct "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Oct "+dayOfMonth+","+year);
                } break;
                case 10: if(request_id!=0){
                    examDate.setText("Nov "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Nov "+dayOfMonth+","+year);
                } break;
                case 11: if(request_id!=0){
                    examDate.setText("Dec "+dayOfMonth+","+year);
                    examDate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                }else {
                    examDate.setText("Dec "+dayOfMonth+","+year);
                } break;
            }

            // Date text on the editable cards is white, while fetch_forView uses golden.
            examDate.setTextColor(examDate.getContext().getResources().getColor(R.color.white));
            // setTextAlignment exists only from API 17, which is why each centering call in this
            // class is guarded.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { examDate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            examDate.setTextSize(22);
            examDate.setTypeface(null, Typeface.BOLD);

            //time
            TextView examTime = new TextView(ct); examTime.setText(R.string.time);
            examTime.setTextColor(examTime.getContext().getResources().getColor(R.color.red));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { examTime.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            //total time
            TextView  start_time= new TextView(ct); start_time.setText(time.append(total_time));
            // The line above sets the text by appending total_time to a fresh StringBuilder. A
            // null total_time is therefore shown as the word null, not as empty text.
            start_time.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            start_time.setTextSize(18);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { start_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            start_time.setTypeface(null, Typeface.BOLD);
            start_time.setPadding(5,5,5,5);
            FrameLayout.LayoutParams importantParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            start_time.setLayoutParams(importantParams);


            //subject
            TextView subject = new TextView(ct);  subject.setText(R.string.subject);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            subject.setTextColor(subject.getContext().getResources().getColor(R.color.red));
            //subject name
            TextView subject_name = new TextView(ct);
            subject_name.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            // subj_name is passed straight to setText, whereas fetch_forView passes it through a
            // StringBuilder.
            subject_name.setText(subj_name);
            subject_name.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            subject_name.setTextSize(20);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { subject_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            subject_name.setTypeface(null, Typeface.BOLD);
            subject_name.setPadding(5,5,5,5);
            FrameLayout.LayoutParams importantParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            start_time.setLayoutParams(importantParams5);



            //create button
            Button btn_add_schedule = new Button(ct); btn_add_schedule.setTextColor(btn_add_schedule.getContext().getResources().getColor(R.color.golden));
            // The button's icon is placed to the right of its text, and its transparent background
            // lets the rounded card show through behind it.
            btn_add_schedule.setText(R.string.edit_schedule);
            btn_add_schedule.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.edit_study,0);//icon to the right of the button text
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { btn_add_schedule.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            btn_add_schedule.setBackgroundColor(btn_add_schedule.getContext().getResources().getColor(R.color.transparent));
            // setTranslationZ exists only from API 21, so on older devices the button is drawn
            // without this lift.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            { btn_add_schedule.setTranslationZ(10); }
            // The listener captures this pass's final exam, dayOfMonth and year, along with the
            // three TextViews, so each button fills the form from its own card.
            btn_add_schedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open editor is reached through its static examToUpdate field and
                    // UpdateView, not through an Intent.
                    // The exam is fetched again by id, so the editor gets the stored row rather
                    // than the copy captured when the card was built.
                    ExamSchedule_Editor.examToUpdate =exam_viewModel.getExamById(exam.getId());
                    // examToUpdate is assigned before this call, so the static field already holds
                    // this exam when UpdateView runs.
                    ExamSchedule_Editor.UpdateView();
                    // The alarm test, month, day and year used here come from the copy captured
                    // when the card was built, not from the row just fetched again. As a result,
                    // the date text matches what the card shows.
                    if (exam.request_id!=0){
                        // The month table is the same one used on the card. A month outside 0 to
                        // 11 matches no case and leaves the previous date text in place.
                        switch (exam.month){
                            case 0: examDateEntered.setText("Jan "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 1: examDateEntered.setText("Feb "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 2: examDateEntered.setText("Mar "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 3: examDateEntered.setText("Apr "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 4: examDateEntered.setText("May "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 5: examDateEntered.setText("Jun "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 6: examDateEntered.setText("Jul "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 7: examDateEntered.setText("Aug "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 8: examDateEntered.setText("Sep "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 9: examDateEntered.setText("Oct "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 10: examDateEntered.setText("Nov "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                            case 11: examDateEntered.setText("Dec "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                examDateEntered.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.alarm,0);
                                break;
                        }
                    }else {
                        // When there is no alarm, only the date text is set.
                        switch (exam.month){
                            case 0: examDateEntered.setText("Jan "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 1: examDateEntered.setText("Feb "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 2: examDateEntered.setText("Mar "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 3: examDateEntered.setText("Apr "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 4: examDateEntered.setText("May "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 5: examDateEntered.setText("Jun "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 6: examDateEntered.setText("Jul "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 7: examDateEntered.setText("Aug "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 8: examDateEntered.setText("Sep "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 9: examDateEntered.setText("Oct "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 10: examDateEntered.setText("Nov "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                            case 11: examDateEntered.setText("Dec "+String.valueOf(dayOfMonth)+","+String.valueOf(year));
                                break;
                        }

                    }

                    // The time and subject are also read from the captured exam rather than from
                    // examToUpdate.
                    examTimeEntered.setText(exam.total_time);
                    examSubjectEntered.setText(exam.subj_name);
                }
            });
            FrameLayout.LayoutParams importantParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            importantParams2.gravity = Gravity.BOTTOM;
            btn_add_schedule.setLayoutParams(importantParams2);


            // The order of addView calls fixes the top-to-bottom order: date, time label, time,
            // subject label, subject name, then the edit button.
            linearLayout.addView(examDate); linearLayout.addView(examTime);
            linearLayout.addView(start_time);
            linearLayout.addView(subject);linearLayout.addView(subject_name);
            linearLayout.addView(btn_add_schedule);
            // No row or column spec is given, so the GridLayout places each card in its next free
            // cell.
            exam_schedule_incoming.addView(linearLayout);

        }

    }

    /**
     * This is the read-only counterpart of fetchData. It uses the same row counting and 48 percent
     * card width, shows golden date text with no alarm icon and no edit button, and makes each
     * whole card open the editor.
     */
    public void fetch_forView(GridLayout exam_schedule_incoming){
        exam_schedule_incoming.removeAllViews();
        List<Exam> exams=exam_viewModel.getExamSchedule();
        int position=0;
        int columnCount=0;
        for(int i=0;i<exams.size();i++){
            ++position; ++columnCount;
            if(columnCount==1||columnCount==2*columnCount){
                ++position;
            }
            exam_schedule_incoming.setRowCount(position);
            Exam exam = exams.get(i);
            final Integer year = exam.year;
            final Integer month = exam.month;
            final Integer dayOfMonth = exam.dayOfMonth;
            final Integer hour = exam.hour;
            final Integer min = exam.minute;
            final String total_time=exam.total_time;
            Integer request_id = exam.request_id;
            final String subj_name = exam.subj_name;
            StringBuilder date = new StringBuilder(); StringBuilder time = new StringBuilder(); StringBuilder course_name = new StringBuilder();

            //create each linearlayout and add into gridlayout
            LinearLayout linearLayout = new LinearLayout(ct);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            // The Intent carries no extras, so the editor is started without being told which card
            // was tapped.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ct, ExamSchedule_Editor.class);
                    ct.startActivity(intent);
                }
            });
            //select android version and change linearlayout background
            int height=(int)(Exam_Utility.width *0.48F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(params);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                linearLayout.setBackground(linearLayout.getContext().getResources().getDrawable(R.drawable.round_corners));
            }
            linearLayout.setPadding(10,10,10,10);

                    TextView examDate = new TextView(ct);
                    // Unlike fetchData, this switch ignores request_id, so exams with alarms look
                    // the same as exams without them.
                    switch (month){
                        case 0:  examDate.setText("Jan "+dayOfMonth+","+year);
                            break;
                        case 1:  examDate.setText("Feb "+dayOfMonth+","+year);
                            break;
                        case 2:  examDate.setText("Mar "+dayOfMonth+","+year);
                            break;
                        case 3:  examDate.setText("Apr "+dayOfMonth+","+year);
                            break;
                        case 4:  examDate.setText("May "+dayOfMonth+","+year);
                            break;
                        case 5:  examDate.setText("Jun "+dayOfMonth+","+year);
                            break;
                        case 6:  examDate.setText("Jul "+dayOfMonth+","+year);
                            break;
                        case 7:  examDate.setText("Aug "+dayOfMonth+","+year);
                            break;
                        case 8:  examDate.setText("Sep "+dayOfMonth+","+year);
                            break;
                        case 9:  examDate.setText("Oct "+dayOfMonth+","+year);
                            break;
                        case 10:  examDate.setText("Nov "+dayOfMonth+","+year);
                            break;
                        case 11:  examDate.setText("Dec "+dayOfMonth+","+year);
                            break;
                    }
            examDate.setTextColor(examDate.getContext().getResources().getColor(R.color.golden));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { examDate.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            examDate.setTextSize(22);
            examDate.setTypeface(null, Typeface.BOLD);

            //time
            TextView examTime = new TextView(ct); examTime.setText(R.string.time);
            examTime.setTextColor(examTime.getContext().getResources().getColor(R.color.red));
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { examTime.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            //total time
            TextView  start_time= new TextView(ct); start_time.setText(time.append(total_time));
            start_time.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            start_time.setTextSize(18);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { start_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            start_time.setTypeface(null, Typeface.BOLD);
            start_time.setPadding(5,5,5,5);
            FrameLayout.LayoutParams importantParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            start_time.setLayoutParams(importantParams);


            //subject
            TextView subject = new TextView(ct);  subject.setText(R.string.subject);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {subject.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            subject.setTextColor(subject.getContext().getResources().getColor(R.color.red));
            //subject name
            TextView subject_name = new TextView(ct);
            subject_name.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            // subj_name is appended to a fresh StringBuilder, so a null name shows as the word
            // null.
            subject_name.setText(course_name.append(subj_name));
            subject_name.setTextColor(start_time.getContext().getResources().getColor(R.color.fontColor));
            subject_name.setTextSize(20);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            { subject_name.setTextAlignment(View.TEXT_ALIGNMENT_CENTER); }
            subject_name.setTypeface(null, Typeface.BOLD);
            subject_name.setPadding(5,5,5,5);
            FrameLayout.LayoutParams importantParams5 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            start_time.setLayoutParams(importantParams5);





            // These cards end at the subject name, because nothing clickable is added inside them
            // and the click is handled by the card itself.
            linearLayout.addView(examDate); linearLayout.addView(examTime);
            linearLayout.addView(start_time);
            linearLayout.addView(subject);linearLayout.addView(subject_name);
            exam_schedule_incoming.addView(linearLayout);

        }
    }

    /**
     * Reschedules an alarm for every exam with a nonzero request_id, using the stored date and
     * time. Exams whose time is not after the current time are skipped.
     */
    public void ReSetAllAlarms(){
        List<Exam> exams=exam_viewModel.getExamSchedule();
         // The static application is set before the loop, so it is assigned even when the list is
         // empty.
         ExamNotificationHandler.application=app;
        for(int i=0;i<exams.size();i++){
            Exam exam = exams.get(i);
            final Integer year = exam.year;
            final Integer month = exam.month;
            final Integer dayOfMonth = exam.dayOfMonth;
            final Integer hour = exam.hour;
            final Integer min = exam.minute;
            Integer request_id = exam.request_id;
            final String subj_name = exam.subj_name;
            //set alarm
            if (request_id!=0){
                // Both calendars start at the current instant. The first is then moved to the exam
                // time, and the second stays as "now" for the comparison below.
                Calendar calendar_dateTime = Calendar.getInstance();
                Calendar systemTime = Calendar.getInstance();
                calendar_dateTime.set(Calendar.YEAR, year);
                // Calendar.MONTH is zero-based, matching the month values that the display
                // switches map to Jan through Dec.
                calendar_dateTime.set(Calendar.MONTH, month);
                // Calendar.DATE is the same field as DAY_OF_MONTH.
                calendar_dateTime.set(Calendar.DATE, dayOfMonth);
                calendar_dateTime.set(Calendar.HOUR_OF_DAY, hour);
                calendar_dateTime.set(Calendar.MINUTE, min);
                calendar_dateTime.set(Calendar.SECOND, 0);
                AlarmManager alarm_managerS = (AlarmManager) ct.getSystemService(Context.ALARM_SERVICE);
                Intent alarmS_intent = new Intent(ct, ExamNotificationHandler.class);
                // request_id is sent as the NotificationID extra and also used as the
                // PendingIntent request code below.
                alarmS_intent.putExtra("NotificationID", request_id);
                alarmS_intent.putExtra("subject", subj_name);
                // This flag lets the broadcast reach the app's receiver even while the package is
                // in the stopped state.
                alarmS_intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                // Using request_id as the request code with FLAG_UPDATE_CURRENT means that running
                // this method again reuses the same PendingIntent and updates its extras. The
                // alarm set with it then replaces the earlier alarm instead of adding a duplicate.
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ct, request_id, alarmS_intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // From API 23, setExactAndAllowWhileIdle also fires in Doze. From API 19 to 22,
                // setExact is used, because plain set became inexact from API 19. Below API 19,
                // plain set is already exact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The test compares the exam time, not the trigger time. For an exam at 10:00
                    // checked at 09:45, the exam is still ahead, but the trigger of 09:30 has
                    // already passed, and AlarmManager delivers a past trigger right away.
                    if (calendar_dateTime.getTimeInMillis() > systemTime.getTimeInMillis()) {
                        // 1800 * 1000 is 1,800,000 ms, or thirty minutes, which fits in an int
                        // before it is subtracted from the long millisecond value.
                        alarm_managerS.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar_dateTime.getTimeInMillis() - (1800 * 1000), pendingIntent);//send notification half an hour before
                    }
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (calendar_dateTime.getTimeInMillis() > systemTime.getTimeInMillis()) {
                        alarm_managerS.setExact(AlarmManager.RTC_WAKEUP, calendar_dateTime.getTimeInMillis() - (1800 * 1000), pendingIntent);//send notification half an hour before
                    }
                }else{
                    if (calendar_dateTime.getTimeInMillis() > systemTime.getTimeInMillis()) {
                        alarm_managerS.set(AlarmManager.RTC_WAKEUP, calendar_dateTime.getTimeInMillis() - (1800 * 1000), pendingIntent);//send notification half an hour before
                    }
                }

            }

        }
    }

    /**
     * The call goes to the view model unchanged; cards already in a grid stay there until
     * fetchData or fetch_forView runs again.
     */
    public void deleteTable() {
        exam_viewModel.deleteTable();
    }
}
