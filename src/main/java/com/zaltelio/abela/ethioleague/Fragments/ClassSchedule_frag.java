/*
 * Shows the class timetable as one card per weekday plus a card for the current day. Each card
 * wraps a GridLayout that ClassSchedule_Utility fills. onViewCreated finds every view, wires the
 * clicks and asks the utility to fill each grid. It then sets card and prompt visibility from
 * whether each grid received a child view, so the fill calls must run before those checks. Tapping
 * any grid or the add button opens ClassSchedule_Editor, and the ad SDK setup and a banner request
 * run at the end of every view creation.
 */
package com.zaltelio.abela.ethioleague.Fragments;

import android.content.Intent;
import android.os.Bundle;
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
import com.zaltelio.abela.ethioleague.ClassSchedule_Editor;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.Utilities.ClassSchedule_Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClassSchedule_frag extends Fragment {

    /**
     * Add button, found by the AddClassSched_fab id; its click goes through addClassStudy_clicked.
     */
    Button getStarted;
    /**
     * One grid per weekday plus one for today. A grid with no child at index 0 is read as "no
     * entries" for that card.
     */
    GridLayout MonSched_tableView, TueSched_tableView, WedSched_tableView, ThuSched_tableView, FriSched_tableView,
            SatSched_tableView, SunSched_tableView, TodaySched_tableView;
    /**
     * Wrapper cards matching the grids one to one; onViewCreated toggles the cards' visibility,
     * never the grids'.
     */
    CardView MonSchedCardView, TueSchedCardView, WedSchedCardView, ThuSchedCardView, FriSchedCardView, SatSchedCardView,
            SunSchedCardView, TodaySchedCardView;
    /**
     * Get-started prompt, shown only when all seven weekday grids are empty; the today grid is not
     * part of that test.
     */
    LinearLayout add;




    public ClassSchedule_frag() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across activity recreation such as rotation. The view is
        // still rebuilt, so onViewCreated runs again and refills every grid from the utility.
        setRetainInstance(true);
    }



    /**
     * The false argument leaves attaching to the fragment manager, which adds the returned view to
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_class_schedule_frag, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getStarted = view.findViewById(R.id.AddClassSched_fab);

        TodaySched_tableView = view.findViewById(R.id.TodaySchedView_data_table);
        MonSched_tableView = view.findViewById(R.id.MonSchedView_data_table);
        TueSched_tableView = view.findViewById(R.id.TueSchedView_data_table);
        WedSched_tableView = view.findViewById(R.id.WedSchedView_data_table);
        ThuSched_tableView = view.findViewById(R.id.ThuSchedView_data_table);
        FriSched_tableView = view.findViewById(R.id.FriSchedView_data_table);
        SatSched_tableView = view.findViewById(R.id.SatSchedView_data_table);
        SunSched_tableView = view.findViewById(R.id.SunSchedView_data_table);

        TodaySchedCardView = view.findViewById(R.id.TodaySchedView_card);
        MonSchedCardView = view.findViewById(R.id.MonSchedView_card);
        TueSchedCardView = view.findViewById(R.id.TueSchedView_card);
        WedSchedCardView = view.findViewById(R.id.WedSchedView_card);
        ThuSchedCardView = view.findViewById(R.id.ThuSchedView_card);
        FriSchedCardView = view.findViewById(R.id.FriSchedView_card);
        SatSchedCardView = view.findViewById(R.id.SatSchedView_card);
        SunSchedCardView = view.findViewById(R.id.SunSchedView_card);

        add = view.findViewById(R.id.getStartedClass_container);

        // All eight grids get the same listener, and each one only calls goToViewMode.
        TodaySched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        MonSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        TueSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        WedSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        ThuSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        FriSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        SatSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });
        SunSched_tableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewMode();
            }
        });



        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClassStudy_clicked();
            }
        });

        // The utility is built from the application and the activity, and each fill call is handed
        // one grid. The visibility checks below only read whether these calls added children, so
        // the calls must stay ahead of them.
        ClassSchedule_Utility classSchedule_utility = new ClassSchedule_Utility(getActivity().getApplication(), getActivity());
        classSchedule_utility.fillMondaySchedule(MonSched_tableView);
        classSchedule_utility.fillTuesdaySchedule(TueSched_tableView);
        classSchedule_utility.fillWednesdaySchedule(WedSched_tableView);
        classSchedule_utility.fillThursdaySchedule(ThuSched_tableView);
        classSchedule_utility.fillFridaySchedule(FriSched_tableView);
        classSchedule_utility.fillSaturdaySchedule(SatSched_tableView);
        classSchedule_utility.fillSundaySchedule(SunSched_tableView);
        classSchedule_utility.fillTodaySchedule(TodaySched_tableView);

        // Gives today's full weekday name, e.g. "Tuesday". Locale.ENGLISH keeps the name matching
        // the English literals below whatever the device language is.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = simpleDateFormat.format(date.getTime());

        // The prompt appears only if none of the seven weekday grids got a child. For example, all
        // seven empty shows it, while one Monday entry alone hides it, even if the today grid is
        // also empty.
        if(MonSched_tableView.getChildAt(0) == null && TueSched_tableView.getChildAt(0) == null &&
                WedSched_tableView.getChildAt(0) == null && ThuSched_tableView.getChildAt(0) == null && FriSched_tableView.getChildAt(0) == null
                && SatSched_tableView.getChildAt(0) == null && SunSched_tableView.getChildAt(0) == null){
            add.setVisibility(View.VISIBLE);
        }else{
            add.setVisibility(View.GONE);
        }
        // A weekday card shows only if its grid has a child and that day is not today. On a Monday
        // with Monday entries, the Monday card is hidden, and whether anything shows for the day
        // is left to the today card below. The same rule repeats for each of the other six days.
        if(MonSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Monday"))
        {
            MonSchedCardView.setVisibility(View.VISIBLE);

        }else{
            MonSchedCardView.setVisibility(View.GONE);
        }

        if(TueSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Tuesday") ){
            TueSchedCardView.setVisibility(View.VISIBLE);
        }else{
            TueSchedCardView.setVisibility(View.GONE);
        }
        if(WedSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Wednesday")){
            WedSchedCardView.setVisibility(View.VISIBLE);
        }else{
            WedSchedCardView.setVisibility(View.GONE);
        }
        if(ThuSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Thursday")){
            ThuSchedCardView.setVisibility(View.VISIBLE);
        }else{
            ThuSchedCardView.setVisibility(View.GONE);
        }
        if(FriSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Friday")){
            FriSchedCardView.setVisibility(View.VISIBLE);
        }else{
            FriSchedCardView.setVisibility(View.GONE);
        }
        if(SatSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Saturday")){
            SatSchedCardView.setVisibility(View.VISIBLE);
        }else{
            SatSchedCardView.setVisibility(View.GONE);
        }
        if(SunSched_tableView.getChildAt(0) != null && !dayOfTheWeek.equalsIgnoreCase("Sunday")){
            SunSchedCardView.setVisibility(View.VISIBLE);
        }else{
            SunSchedCardView.setVisibility(View.GONE);
        }
        // The today card depends only on its own grid's content, not on the day-name checks above.
        if(TodaySched_tableView.getChildAt(0) == null){
            TodaySchedCardView.setVisibility(View.GONE);
        }else{
            TodaySchedCardView.setVisibility(View.VISIBLE);
        }




        //initializing admob ads
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
        //initializing admob banners
        AdView banner_adView = new AdView(getActivity());
        // The size and the unit id are both set before loadAd, as AdView requires the unit id
        // before loading. A new banner and request are made every time the view is created.
        banner_adView.setAdSize(AdSize.BANNER);
        banner_adView.setAdUnitId("YOUR_CLASS_SCHEDULE_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        banner_adView.loadAd(adRequest);

        //initializing applovin ads
        AppLovinSdk.initializeSdk(getActivity());
    }




    /**
     * Opens ClassSchedule_Editor with no extras; every grid listener routes here.
     */
    public void goToViewMode(){
        Intent intent = new Intent(getActivity(), ClassSchedule_Editor.class);
        startActivity(intent);
    }




    /**
     * Launched by the add button; it starts the same ClassSchedule_Editor as goToViewMode, also
     * without extras, and leaves the prompt's visibility unchanged.
     */
    public void addClassStudy_clicked(){
        Intent intent = new Intent(getActivity(), com.zaltelio.abela.ethioleague.ClassSchedule_Editor.class);
        startActivity(intent);
    }


}
