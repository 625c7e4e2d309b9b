/*
 * Lists exam entries in a single grid that Exam_Utility fills, using the screen width and height
 * measured here. A get-started prompt is shown when the fill adds nothing. The add button opens
 * ExamSchedule_Editor with a string extra attached. AdMob, a banner request and AppLovin are set
 * up at the end of every view creation.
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

import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zaltelio.abela.ethioleague.ExamSchedule_Editor;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.Utilities.Exam_Utility;

public class ExamSchedule_frag extends Fragment {


    public ExamSchedule_frag() {
        // Required empty public constructor
    }

    LinearLayout addFirstExam_schedule;
    GridLayout main_view_container;

    Button getSarted;

    /**
     * Rebuilt on every onViewCreated with the current screen size and kept as a field after that.
     */
    Exam_Utility database_util;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains the instance across recreation, but onViewCreated still runs with a fresh view,
        // so the grid is fetched again.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exam_schedule_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getSarted =  view.findViewById(R.id.exam_view_AddSched_fab);
        addFirstExam_schedule = view.findViewById(R.id.getStartedExam_container);
        main_view_container = view.findViewById(R.id.exam_view_container);

        // Pixel width and height of the default display. They are measured before the utility is
        // built because its constructor takes both.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        database_util = new Exam_Utility(getActivity().getApplication(), getActivity(), width, height);
        database_util.fetch_forView(main_view_container);

       // This only switches the prompt on when the grid has no child after fetch_forView. When
       // entries exist, the prompt keeps whatever visibility the layout gives it.
       if(main_view_container.getChildAt(0) == null){
            addFirstExam_schedule.setVisibility(View.VISIBLE);
        }


        getSarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Add_view_first_schedule_clicked();
            }
        });




        //initializing admob ads
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
        //initializing admob banners
        AdView banner_adView = new AdView(getActivity());
        banner_adView.setAdSize(AdSize.BANNER);
        banner_adView.setAdUnitId("YOUR_EXAM_SCHEDULE_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        banner_adView.loadAd(adRequest);

        //initializing applovin ads
        AppLovinSdk.initializeSdk(getActivity());
    }


    /**
     * Started by the add button only; the grid itself gets no click listener here.
     */
    public void Add_view_first_schedule_clicked(){
        Intent intent = new Intent(getActivity(), ExamSchedule_Editor.class);
        // Sends the string extra "empty" set to "yes"; reading it is up to ExamSchedule_Editor.
        intent.putExtra("empty", "yes");
        startActivity(intent);
    }
}
