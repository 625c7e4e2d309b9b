/*
 * Shows the study timetable as one card per weekday plus a card for today. Each card wraps a
 * GridLayout that StudySchedule_Utility fills, sized with the screen width measured in
 * onViewCreated. After the grids are filled, each card and the get-started prompt are shown or
 * hidden by whether the grid received a child view. Any grid tap or the add button opens
 * StudySchedule_Editor, and the add path also hides the prompt first. Ad SDK setup and a banner
 * request end each view creation.
 */
package com.zaltelio.abela.ethioleague.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.StudySchedule_Editor;
import com.zaltelio.abela.ethioleague.Utilities.StudySchedule_Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StudyScheduleFrag extends Fragment {


    /**
     * Add button found by the AddSched_fab id; its click runs addStudy_clicked.
     */
    Button getStarted;
    /**
     * Weekday grids plus today's grid. An empty grid, one with no child at index 0, means nothing
     * to show for that card.
     */
    GridLayout Mon_tableView, Tue_tableView, Wed_tableView, Thu_tableView, Fri_tableView, Sat_tableView, Sun_tableView,
     Today_tableView;
    /**
     * Cards matching the grids one to one; these, not the grids, get their visibility toggled.
     */
    CardView MonCardView, TueCardView, WedCardView, ThuCardView,
            FriCardView, SatCardView, SunCardView, TodayCardView;
    /**
     * Get-started prompt, tied to the seven weekday grids only; addStudy_clicked also hides it.
     */
    LinearLayout add;





    public StudyScheduleFrag() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives recreation, but the view does not, so onViewCreated repeats every
        // lookup, fill and visibility check.
        setRetainInstance(true);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_study_schedule2, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         getStarted = view.findViewById(R.id.AddSched_fab);
         Today_tableView = view.findViewById(R.id.TodayView_data_table);
         Mon_tableView = view.findViewById(R.id.MonView_data_table);
         Tue_tableView = view.findViewById(R.id.TueView_data_table);
         Wed_tableView = view.findViewById(R.id.WedView_data_table);
         Thu_tableView = view.findViewById(R.id.ThuView_data_table);
         Fri_tableView = view.findViewById(R.id.FriView_data_table);
         Sat_tableView = view.findViewById(R.id.SatView_data_table);
         Sun_tableView = view.findViewById(R.id.SunView_data_table);



         TodayCardView = view.findViewById(R.id.TodayView_card);
         MonCardView = view.findViewById(R.id.MonView_card);
         TueCardView = view.findViewById(R.id.TueView_card);
         WedCardView = view.findViewById(R.id.WedView_card);
         ThuCardView = view.findViewById(R.id.ThuView_card);
         FriCardView = view.findViewById(R.id.FriView_card);
         SatCardView = view.findViewById(R.id.SatView_card);
         SunCardView = view.findViewById(R.id.SunView_card);

       add = view.findViewById(R.id.getStartedStudy_container);

         // All eight grids share one behaviour: a tap opens the editor through goToViewMode.
         Today_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Mon_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Tue_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Wed_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Thu_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Fri_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Sat_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });
         Sun_tableView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 goToViewMode();
             }
         });




        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addStudy_clicked();
            }
        });

        // Only the pixel width of the default display is read here, because the utility's
        // constructor takes the width alone.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;


         // Each fill call receives one grid. The checks below only inspect whether children were
         // added, so the calls must finish before them.
         StudySchedule_Utility studySchedule_utility = new StudySchedule_Utility(getActivity().getApplication(), getActivity(), width);
         studySchedule_utility.fillMonday_View(Mon_tableView);
         studySchedule_utility.fillTuesday_View(Tue_tableView);
         studySchedule_utility.fillWednesday_View(Wed_tableView);
         studySchedule_utility.fillThursday_View(Thu_tableView);
         studySchedule_utility.fillFriday_View(Fri_tableView);
         studySchedule_utility.fillSaturday_View(Sat_tableView);
         studySchedule_utility.fillSunday_View(Sun_tableView);
         studySchedule_utility.fillTodayStudySchedule(Today_tableView);

        // Today's weekday in English, e.g. "Friday". The fixed locale lets the comparisons below
        // match on any device language.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfWeek = simpleDateFormat.format(date.getTime());


         // The today grid is ignored here. The prompt shows only when all seven weekday grids are
         // empty; a single Sunday entry is enough to hide it.
         if(Mon_tableView.getChildAt(0) == null && Tue_tableView.getChildAt(0) == null &&
                 Wed_tableView.getChildAt(0) == null && Thu_tableView.getChildAt(0) == null && Fri_tableView.getChildAt(0) == null
                 && Sat_tableView.getChildAt(0) == null && Sun_tableView.getChildAt(0) == null){
             add.setVisibility(View.VISIBLE);
         }else{
             add.setVisibility(View.GONE);
         }


         // A weekday card needs a filled grid and must not be today's day. On a Wednesday with
         // Wednesday entries, the Wednesday card stays hidden, and the today card below decides on
         // its own grid. The same rule repeats for the other six days.
         if(Mon_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Monday")){
              MonCardView.setVisibility(View.VISIBLE);
         }else{
             MonCardView.setVisibility(View.GONE);
         }


         if(Tue_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Tuesday")){
             TueCardView.setVisibility(View.VISIBLE);
         }else{
             TueCardView.setVisibility(View.GONE);
         }
         if(Wed_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Wednesday")){
             WedCardView.setVisibility(View.VISIBLE);
         }else{
             WedCardView.setVisibility(View.GONE);
         }
         if(Thu_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Thursday")){
             ThuCardView.setVisibility(View.VISIBLE);
         }else{
             ThuCardView.setVisibility(View.GONE);
         }
         if(Fri_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Friday")){
             FriCardView.setVisibility(View.VISIBLE);
         }else{
             FriCardView.setVisibility(View.GONE);
         }
         if(Sat_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Saturday")){
             SatCardView.setVisibility(View.VISIBLE);
         }else{
             SatCardView.setVisibility(View.GONE);
         }
         if(Sun_tableView.getChildAt(0) != null && !dayOfWeek.equalsIgnoreCase("Sunday")){
             SunCardView.setVisibility(View.VISIBLE);
         }else{
             SunCardView.setVisibility(View.GONE);
         }
         // The today card is driven by its own grid alone, with no day-name test.
         if(Today_tableView.getChildAt(0) == null){
             TodayCardView.setVisibility(View.GONE);
         }else{
             TodayCardView.setVisibility(View.VISIBLE);
         }


        //initializing admob ads
         MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
         //initializing admob banners
         AdView banner_adView = new AdView(getActivity());
         // Size and unit id are set before loadAd, as AdView requires the unit id before loading.
         // A new banner and request are made on each view creation.
         banner_adView.setAdSize(AdSize.BANNER);
         banner_adView.setAdUnitId("YOUR_STUDY_SCHEDULE_BANNER_AD_UNIT_ID");
         AdRequest adRequest = new AdRequest.Builder().build();
         banner_adView.loadAd(adRequest);

         //initializing applovin ads
         AppLovinSdk.initializeSdk(getActivity());
    }




    /**
     * Opens StudySchedule_Editor with no extras; every grid listener lands here.
     */
    public void goToViewMode(){
    Intent intent = new Intent(getActivity(), StudySchedule_Editor.class);
    startActivity(intent);
    }




    /**
     * The prompt is hidden before the editor starts, so it stays gone after returning until
     * onViewCreated runs again and recomputes it from the grids.
     */
    public void addStudy_clicked(){
        add.setVisibility(View.GONE);
       Intent intent = new Intent(getActivity(), com.zaltelio.abela.ethioleague.StudySchedule_Editor.class);
       startActivity(intent);
    }
}
