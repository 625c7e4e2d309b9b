/*
 * Shows up to fifteen saved subject cards on an assessment screen and lets the user ask for a
 * per-subject average. When the view is built, subject titles carried by the host activity's
 * launch intent (only if it holds subj1_title) are written into the CourseTitles preferences and
 * read back into static fields; each non-null title turns on its card, labels it and hands that
 * card's grid to Assessment_Utility.getDataView, while an all-null set shows the get-started
 * container instead. The get-started button and every card open Assessment_Editor. Each average
 * button opens a number dialog, passes the typed value and the space-stripped title to
 * Assessment_Utility.calculateAverage, rounds the result to two decimals and shows it, and each
 * dialog button then starts MainActivity with current=assessment. The context and utility fields
 * set in onViewCreated are read later by those dialog callbacks, so that method must have run
 * before any button is pressed.
 */
package com.zaltelio.abela.ethioleague.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.zaltelio.abela.ethioleague.Assessment_Editor;
import com.zaltelio.abela.ethioleague.MainActivity;
import com.zaltelio.abela.ethioleague.R;
import com.zaltelio.abela.ethioleague.Utilities.Assessment_Utility;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Keeps fifteen parallel sets of card, label, grid and average-button views, one per subject slot
 * numbered 1 to 15. Slot N's views, its preference key subjN_title, its static title field and its
 * subjN_average_Clicked handler belong together by number only, so adding or renumbering a slot
 * means changing every one of these lists, the layout ids and the handler in step.
 */
public class Assessment_Frag extends Fragment {


    // creating a view for fragment wrapper
    CardView subj1_cardview,subj2_cardview,subj3_cardview,subj4_cardview,
            subj5_cardview,subj6_cardview,subj7_cardview,subj8_cardview,
            subj9_cardview,subj10_cardview,subj11_cardview,subj12_cardview,
            subj13_cardview,subj14_cardview,subj15_cardview;

    //creating database viewer
    Assessment_Utility dbview_utilty;
   // creating label
    TextView subj1view_name,subj2view_name,subj3view_name,subj4view_name,subj5view_name,
            subj6view_name,subj7view_name,subj8view_name,
            subj9view_name,subj10view_name,subj11view_name,subj12view_name,
            subj13view_name,subj14view_name,subj15view_name;

    // buttons
    Button getStarted,calculateAv1,calculateAv2,calculateAv3,calculateAv4,
    calculateAv5,calculateAv6,calculateAv7,calculateAv8,calculateAv9,calculateAv10,calculateAv11,
    calculateAv12,calculateAv13,calculateAv14,calculateAv15;

    //linear layout
    LinearLayout Add_record;

    //grid layout
    GridLayout subj1_data,subj2_data,subj3_data,subj4_data,subj5_data,subj6_data
            ,subj7_data,subj8_data,subj9_data,subj10_data,subj11_data,
            subj12_data,subj13_data,subj14_data,subj15_data;

    /**
     * Activity context stored in onViewCreated; the error and result dialogs build their views
     * with it and the Got it and Cancel buttons launch MainActivity from it, so it stays null
     * until onViewCreated has run.
     */
    Context ct;

    //preferences
     SharedPreferences course_number,course_titles;

    //---------------------------------------
     static String subj1view_title,subj2view_title,subj3view_title,subj4view_title,subj5view_title,
            subj6view_title,subj7view_title,subj8view_title,
            subj9view_title,subj10view_title,subj11view_title,subj12view_title,
            subj13view_title,subj14view_title,subj15view_title;

    /**
     * Lifecycle entry that only sets retention; all view lookup and data loading waits for
     * onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment object across configuration changes, so instance fields such as ct
        // and dbview_utilty live on while the view is rebuilt through onCreateView and
        // onViewCreated, which assign them again.
        setRetainInstance(true);
    }

    /**
     * Inflates fragment_assessment_ without attaching it to container (the false argument),
     * because the fragment manager attaches the returned view itself; every id looked up in
     * onViewCreated has to exist in this layout, since findViewById returns null for a missing id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_assessment_, container, false);

    }

    /**
     * Does all setup in one pass: opens the preference files, copies any intent titles into
     * CourseTitles, binds every view and click listener, creates the Assessment_Utility, reads the
     * titles again to decide which cards to show, and starts the two ad SDKs. Two orderings
     * matter: the intent copy has to come before the second title read, and dbview_utilty has to
     * exist before the card block calls getDataView.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // The base Fragment finishes its own view-created handling before any view in the inflated
        // layout is read below.
        super.onViewCreated(view, savedInstanceState);

           //reading course titles
               course_titles = getActivity().getApplicationContext().getSharedPreferences("CourseTitles", Context.MODE_PRIVATE);
              course_number = getActivity().getApplicationContext().getSharedPreferences("NumberOfCourses", Context.MODE_PRIVATE);

                 // First read of the fifteen titles from CourseTitles into the static fields; the
                 // null default makes a slot that was never saved, or was removed, read as null,
                 // which is how the rest of the class tells an unused slot from a used one. The
                 // fields are static, so every instance of this class shares them and the most
                 // recent onViewCreated decides their values; they are overwritten by the second
                 // read further down.
                 subj1view_title = course_titles.getString("subj1_title",null);
                 subj2view_title = course_titles.getString("subj2_title",null);
                 subj3view_title = course_titles.getString("subj3_title",null);
                 subj4view_title = course_titles.getString("subj4_title",null);
                 subj5view_title = course_titles.getString("subj5_title",null);
                 subj6view_title = course_titles.getString("subj6_title",null);
                 subj7view_title = course_titles.getString("subj7_title",null);
                 subj8view_title = course_titles.getString("subj8_title",null);
                 subj9view_title = course_titles.getString("subj9_title",null);
                 subj10view_title = course_titles.getString("subj10_title",null);
                 subj11view_title = course_titles.getString("subj11_title",null);
                 subj12view_title = course_titles.getString("subj12_title",null);
                 subj13view_title = course_titles.getString("subj13_title",null);
                 subj14view_title = course_titles.getString("subj14_title",null);
                 subj15view_title = course_titles.getString("subj15_title",null);






            //incoming course titles from the launching intent
            Intent intent = getActivity().getIntent();
        // Only the presence of subj1_title triggers the copy; when it is present all fifteen keys
        // are rewritten from the extras, and when it is absent the stored titles stay as they
        // were, e.g. a launch from a screen that passes no titles keeps whatever slots were saved
        // before.
        if(intent.hasExtra("subj1_title"))
        {

            // getExtras is non-null here because hasExtra has just found a key in the intent's
            // extras.
            Bundle extras = intent.getExtras();


                // Each slot uses its own editor and commit, so the fifteen writes are applied one
                // after another and commit writes synchronously before the next editor opens. A
                // missing extra makes extras.getString return null, and putString with a null
                // value removes that key: extras holding only subj1_title and subj2_title leave
                // slots 3 to 15 empty afterwards.
                SharedPreferences.Editor editor1 = course_titles.edit();
                editor1.putString("subj1_title", extras.getString("subj1_title"));
                editor1.commit();

                // The key text here has to match both the extra name and the subjN_title key read
                // above and below; the number in the key is what ties a stored title to card N.
                SharedPreferences.Editor editor2 = course_titles.edit();
                editor2.putString("subj2_title", extras.getString("subj2_title"));
                editor2.commit();

                SharedPreferences.Editor editor3 = course_titles.edit();
                editor3.putString("subj3_title", extras.getString("subj3_title"));
                editor3.commit();

                SharedPreferences.Editor editor4 = course_titles.edit();
                editor4.putString("subj4_title", extras.getString("subj4_title"));
                editor4.commit();

                SharedPreferences.Editor editor5 = course_titles.edit();
                editor5.putString("subj5_title", extras.getString("subj5_title"));
                editor5.commit();

                SharedPreferences.Editor editor6 = course_titles.edit();
                editor6.putString("subj6_title", extras.getString("subj6_title"));
                editor6.commit();

                SharedPreferences.Editor editor7 = course_titles.edit();
                editor7.putString("subj7_title", extras.getString("subj7_title"));
                editor7.commit();

                SharedPreferences.Editor editor8 = course_titles.edit();
                editor8.putString("subj8_title", extras.getString("subj8_title"));
                editor8.commit();

                SharedPreferences.Editor editor9 = course_titles.edit();
                editor9.putString("subj9_title", extras.getString("subj9_title"));
                editor9.commit();

                SharedPreferences.Editor editor10 = course_titles.edit();
                editor10.putString("subj10_title", extras.getString("subj10_title"));
                editor10.commit();

                SharedPreferences.Editor editor11 = course_titles.edit();
                editor11.putString("subj11_title", extras.getString("subj11_title"));
                editor11.commit();

                SharedPreferences.Editor editor12 = course_titles.edit();
                editor12.putString("subj12_title", extras.getString("subj12_title"));
                editor12.commit();

                SharedPreferences.Editor editor13 = course_titles.edit();
                editor13.putString("subj13_title", extras.getString("subj13_title"));
                editor13.commit();

                SharedPreferences.Editor editor14 = course_titles.edit();
                editor14.putString("subj14_title", extras.getString("subj14_title"));
                editor14.commit();

                // Last slot; once this commit returns, the fifteen keys in CourseTitles mirror the
                // intent extras exactly, with absent extras turned into removed keys.
                SharedPreferences.Editor editor15 = course_titles.edit();
                editor15.putString("subj15_title", extras.getString("subj15_title"));
                editor15.commit();

        }

               // Stored for the dialog callbacks, which run long after this method returns; they
               // use it both as the dialog builder context and as the launch context for
               // MainActivity.
               ct = getActivity();
            // setting the right context=====================================================================================
           //label
            subj1view_name = view.findViewById(R.id.subj1view_name);
            // Label N receives slot N's title text in the population block below; fields and ids
            // are paired by number alone, so a swapped id would show one slot's title on another
            // slot's card.
            subj2view_name = view.findViewById(R.id.subj2view_name);
            subj3view_name = view.findViewById(R.id.subj3view_name);
            subj4view_name = view.findViewById(R.id.subj4view_name);
            subj5view_name = view.findViewById(R.id.subj5view_name);
            subj6view_name = view.findViewById(R.id.subj6view_name);
            subj7view_name = view.findViewById(R.id.subj7view_name);
            subj8view_name = view.findViewById(R.id.subj8view_name);
            subj9view_name = view.findViewById(R.id.subj9view_name);
            subj10view_name = view.findViewById(R.id.subj10view_name);
            subj11view_name = view.findViewById(R.id.subj11view_name);
            subj12view_name = view.findViewById(R.id.subj12view_name);
            subj13view_name = view.findViewById(R.id.subj13view_name);
            subj14view_name = view.findViewById(R.id.subj14view_name);
            subj15view_name = view.findViewById(R.id.subj15view_name);


           // cardviews
            subj1_cardview = view.findViewById(R.id.Subj1view_card);
            // Each card is both the container switched to VISIBLE for a saved slot and the tap
            // target that opens Assessment_Editor.
            subj2_cardview = view.findViewById(R.id.Subj2view_card);
            subj3_cardview = view.findViewById(R.id.Subj3view_card);
            subj4_cardview = view.findViewById(R.id.Subj4view_card);
            subj5_cardview = view.findViewById(R.id.Subj5view_card);
            subj6_cardview = view.findViewById(R.id.Subj6view_card);
            subj7_cardview = view.findViewById(R.id.Subj7view_card);
            subj8_cardview = view.findViewById(R.id.Subj8view_card);
            subj9_cardview = view.findViewById(R.id.Subj9view_card);
            subj10_cardview = view.findViewById(R.id.Subj10view_card);
            subj11_cardview = view.findViewById(R.id.Subj11view_card);
            subj12_cardview = view.findViewById(R.id.Subj12view_card);
            subj13_cardview = view.findViewById(R.id.Subj13view_card);
            subj14_cardview = view.findViewById(R.id.Subj14view_card);
            subj15_cardview = view.findViewById(R.id.Subj15view_card);



           //gridlayout

        subj1_data = view.findViewById(R.id.subj1view_data_table);
        // Grid N is handed to getDataView together with slot N's space-stripped title; the
        // fragment itself adds nothing to the grid after that call.
        subj2_data = view.findViewById(R.id.subj2view_data_table);
        subj3_data = view.findViewById(R.id.subj3view_data_table);
        subj4_data = view.findViewById(R.id.subj4view_data_table);
        subj5_data = view.findViewById(R.id.subj5view_data_table);
        subj6_data = view.findViewById(R.id.subj6view_data_table);
        subj7_data = view.findViewById(R.id.subj7view_data_table);
        subj8_data = view.findViewById(R.id.subj8view_data_table);
        subj9_data = view.findViewById(R.id.subj9view_data_table);
        subj10_data = view.findViewById(R.id.subj10view_data_table);
        subj11_data = view.findViewById(R.id.subj11view_data_table);
        subj12_data = view.findViewById(R.id.subj12view_data_table);
        subj13_data = view.findViewById(R.id.subj13view_data_table);
        subj14_data = view.findViewById(R.id.subj14view_data_table);
        subj15_data = view.findViewById(R.id.subj15view_data_table);


            //linear layout
            Add_record = view.findViewById(R.id.getStarted_container);

           //buttons
            getStarted = view.findViewById(R.id.addAssessment_fab);
            // getStarted is declared as a Button and found by addAssessment_fab, so that layout
            // view has to be a Button or subclass, otherwise the generic findViewById cast fails
            // at this assignment; the calAvN ids below have the same requirement.
            calculateAv1 = view.findViewById(R.id.calAv1);
            calculateAv2 = view.findViewById(R.id.calAv2);
            calculateAv3 = view.findViewById(R.id.calAv3);
            calculateAv4 = view.findViewById(R.id.calAv4);
            calculateAv5 = view.findViewById(R.id.calAv5);
            calculateAv6 = view.findViewById(R.id.calAv6);
            calculateAv7 = view.findViewById(R.id.calAv7);
            calculateAv8 = view.findViewById(R.id.calAv8);
            calculateAv9 = view.findViewById(R.id.calAv9);
            calculateAv10 = view.findViewById(R.id.calAv10);
            calculateAv11 = view.findViewById(R.id.calAv11);
            calculateAv12 = view.findViewById(R.id.calAv12);
            calculateAv13 = view.findViewById(R.id.calAv13);
            calculateAv14 = view.findViewById(R.id.calAv14);
            calculateAv15 = view.findViewById(R.id.calAv15);


            // The get-started button and all fifteen cards lead to the same screen: Add_Record and
            // the card listeners each start Assessment_Editor with an intent that carries no
            // extras.
            getStarted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_Record();

                }
            });
            // Button N calls subjN_average_Clicked; the fifteen handlers differ only in which
            // static title they read, so the number here has to match the card the button belongs
            // to or the average would be computed for a different slot.
            calculateAv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subj1_average_Clicked();
                }
            });
            // Slot 2 button; like the others it reads nothing at wiring time, so the title it uses
            // is whatever subj2view_title holds when it is tapped.
            calculateAv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subj2_average_Clicked();
                }
            });
            calculateAv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subj3_average_Clicked();
                }
            });
            calculateAv4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subj4_average_Clicked();
                }
            });
        calculateAv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj5_average_Clicked();
            }
        });
        calculateAv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj6_average_Clicked();
            }
        });
        calculateAv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj7_average_Clicked();
            }
        });
        calculateAv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj8_average_Clicked();
            }
        });
        calculateAv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj9_average_Clicked();
            }
        });
        calculateAv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj10_average_Clicked();
            }
        });
        calculateAv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj11_average_Clicked();
            }
        });
        calculateAv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj12_average_Clicked();
            }
        });
        calculateAv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj13_average_Clicked();
            }
        });
        calculateAv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj14_average_Clicked();
            }
        });
        calculateAv15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subj15_average_Clicked();
            }
        });
            // Every card opens Assessment_Editor the same way, and the intent holds no extra
            // naming the tapped slot, so the launch is identical for card 1 and card 15.
            subj1_cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                    startActivity(intent);
                }
            });
        subj2_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj3_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj4_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj5_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj6_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj7_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj8_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj9_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj10_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj11_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj12_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj13_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj14_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });
        subj15_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Assessment_Editor.class);
                startActivity(intent);
            }
        });







        // Built from the application and the activity; it is created after the listeners are wired
        // but before the card block, which is the first code here that calls getDataView, and the
        // average handlers reach it later through this field.
        dbview_utilty =  new Assessment_Utility(getActivity().getApplication(),getActivity());




        // reading the course titles ========================================================================================
         subj1view_title = course_titles.getString("subj1_title",null);
         // Second read of the same fifteen keys, this time after the intent copy, so titles that
         // arrived with this launch are the ones shown; e.g. if slot 1 held Math and the intent
         // brought Physics, the first read gave Math and this read gives Physics.
         subj2view_title = course_titles.getString("subj2_title",null);
         subj3view_title = course_titles.getString("subj3_title",null);
         subj4view_title = course_titles.getString("subj4_title",null);
         subj5view_title = course_titles.getString("subj5_title",null);
         subj6view_title = course_titles.getString("subj6_title",null);
         subj7view_title = course_titles.getString("subj7_title",null);
         subj8view_title = course_titles.getString("subj8_title",null);
         subj9view_title = course_titles.getString("subj9_title",null);
         subj10view_title = course_titles.getString("subj10_title",null);
         subj11view_title = course_titles.getString("subj11_title",null);
         subj12view_title = course_titles.getString("subj12_title",null);
         subj13view_title = course_titles.getString("subj13_title",null);
         subj14view_title = course_titles.getString("subj14_title",null);
         subj15view_title = course_titles.getString("subj15_title",null);

        // populating the assessment cards
                 //================================================================================================================================================



          //setting if no assessment records
        if(subj1view_title == null && subj2view_title == null && subj3view_title == null
                && subj4view_title == null && subj5view_title == null && subj6view_title == null
                && subj7view_title == null && subj8view_title == null && subj9view_title == null
                && subj10view_title == null && subj11view_title == null && subj12view_title == null
                && subj13view_title == null && subj14view_title == null && subj15view_title == null)
        {
            //showing getstarted button
            Add_record.setVisibility(View.VISIBLE);
        }
        else
        {
                  // Slots are handled independently, so gaps are allowed: with only slots 2 and 7
                  // saved, cards 2 and 7 turn VISIBLE and the others keep whatever visibility the
                  // layout gives them. Hiding Add_record is repeated in every branch; one non-null
                  // title is enough to hide it. The key passed to getDataView is the title with
                  // every space removed, e.g. Applied Math 2 becomes AppliedMath2, and the average
                  // handlers strip spaces the same way so both paths use one key per slot.
                  if(subj1view_title != null)
                  {
                      //hiding getstarted button
                     Add_record.setVisibility(View.GONE);
                     //turnning on the cards which has record
                      subj1_cardview.setVisibility(View.VISIBLE);

                      //setting subject tiles
                      subj1view_name.setText(subj1view_title);

                     //inflating values to grid layout
                      dbview_utilty.getDataView(subj1view_title.replace(" ",""),subj1_data);

                  }
            // The label shows the title with its spaces, while only the utility key drops them;
            // titles that differ only in spaces, such as Art History and ArtHistory, give the same
            // key.
            if(subj2view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj2_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj2view_name.setText(subj2view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj2view_title.replace(" ",""),subj2_data);



            }
                    // replace removes only the plain space character; a tab or other whitespace in
                    // a stored title stays in the key unchanged.
                    if(subj3view_title != null)
                    {
                        //hiding getstarted button
                        Add_record.setVisibility(View.GONE);
                        //turnning on the cards which has record
                        subj3_cardview.setVisibility(View.VISIBLE);

                        //setting subject tiles
                        subj3view_name.setText(subj3view_title);

                        //inflating values to grid layout
                        dbview_utilty.getDataView(subj3view_title.replace(" ",""),subj3_data);

                    }

                    // Only setText and getDataView depend on the title; the card and label views
                    // were bound earlier in this method, so they are available as long as the
                    // layout contains their ids.
                    if(subj4view_title != null)
                    {
                        //hiding getstarted button
                        Add_record.setVisibility(View.GONE);
                        //turnning on the cards which has record
                        subj4_cardview.setVisibility(View.VISIBLE);

                        //setting subject tiles
                        subj4view_name.setText(subj4view_title);

                        //inflating values to grid layout
                        dbview_utilty.getDataView(subj4view_title.replace(" ",""),subj4_data);

                    }

                    if(subj5view_title != null)
                    {
                        //hiding getstarted button
                        Add_record.setVisibility(View.GONE);
                        //turnning on the cards which has record
                        subj5_cardview.setVisibility(View.VISIBLE);

                        //setting subject tiles
                        subj5view_name.setText(subj5view_title);

                        //inflating values to grid layout
                        dbview_utilty.getDataView(subj5view_title.replace(" ",""),subj5_data);

                    }

            if(subj6view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj6_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj6view_name.setText(subj6view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj6view_title.replace(" ",""),subj6_data);

            }

            if(subj7view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj7_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj7view_name.setText(subj7view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj7view_title.replace(" ",""),subj7_data);

            }

            if(subj8view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj8_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj8view_name.setText(subj8view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj8view_title.replace(" ",""),subj8_data);

            }

            if(subj9view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj9_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj9view_name.setText(subj9view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj9view_title.replace(" ",""),subj9_data);

            }

            if(subj10view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj10_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj10view_name.setText(subj10view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj10view_title.replace(" ",""),subj10_data);

            }

            if(subj11view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj11_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj11view_name.setText(subj11view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj11view_title.replace(" ",""),subj11_data);

            }

            if(subj12view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj12_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj12view_name.setText(subj12view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj12view_title.replace(" ",""),subj12_data);

            }

            if(subj13view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj13_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj13view_name.setText(subj13view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj13view_title.replace(" ",""),subj13_data);

            }

            if(subj14view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj14_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj14view_name.setText(subj14view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj14view_title.replace(" ",""),subj14_data);

            }

            // Last slot; after this branch every non-null title has a visible, labelled card with
            // its grid passed to the utility.
            if(subj15view_title != null)
            {
                //hiding getstarted button
                Add_record.setVisibility(View.GONE);
                //turnning on the cards which has record
                subj15_cardview.setVisibility(View.VISIBLE);

                //setting subject tiles
                subj15view_name.setText(subj15view_title);

                //inflating values to grid layout
                dbview_utilty.getDataView(subj15view_title.replace(" ",""),subj15_data);

            }






        }
           //ads call============================================================================================
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");

        // After MobileAds is initialized with the app id above, an AdView is created in code with
        // the banner size and an ad unit id, and loadAd starts a request built from default
        // AdRequest settings.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.loadAd(new AdRequest.Builder().build());


        //initialize applovin library============================================================================
        AppLovinSdk.initializeSdk(getActivity()) ;



        //end of on view created
    }


    // handling the getstarted button
    public void Add_Record() {
        // intent method
        Intent intent = new Intent(getActivity(),Assessment_Editor.class);
         // Started through the fragment's startActivity with no extras; the card listeners above
         // repeat this same launch inline.
         startActivity(intent);
    }

    //getting the average of subject 1
    public void subj1_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        // Shows a dialog with one number field for slot 1. Calculate either reports an empty field
        // or computes the average through dbview_utilty.calculateAverage and shows it in a second
        // dialog; the OK, Got it and Cancel buttons each start MainActivity with
        // current=assessment. Each dialog closes when one of its buttons is pressed, and the error
        // or result dialog is a new one shown on top of the activity.
        Go_builder.setTitle(R.string.average_ask);
        // Built fresh on every call with the activity as context, so nothing typed in an earlier
        // dialog is remembered; final lets the Calculate callback read it after this method has
        // returned.
        final EditText input_percentage = new EditText(getActivity());
        // TYPE_CLASS_NUMBER without the decimal or signed flags gives a digits-only keyboard, so
        // typed values are whole non-negative numbers such as 40 or 100.
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The field starts filled with the place_holder resource text, so the empty branch below
        // is reached only when the field's text is exactly empty at the moment Calculate is
        // pressed.
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        // The field is read when Calculate is pressed, not when the dialog is built, so it sees
        // the user's last edit.
        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                    // Only an exactly empty string counts as empty; a field holding 40 goes to the
                    // calculation branch and is parsed as 40.0.
                    if(input_percentage.getText().toString().equals(""))
                    {
                        //alert for empty string==================================================
                        AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                        // The error text is shown through a custom TextView rather than a plain
                        // message, which lets it be red, centred and at size 20 in scaled pixels,
                        // the unit setTextSize(float) uses.
                        TextView tv = new TextView(ct);
                        tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                        tv.setText(getString(R.string.sorry_empty_average));
                        // setTextAlignment exists only from API 17 (JELLY_BEAN_MR1), so older
                        // devices skip centring and keep the default alignment instead of failing
                        // on a missing method.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        tv.setTextSize(20);


                        //params
                        empty_alert.setView(tv);
                        // OK launches MainActivity through getActivity(), where the other buttons
                        // use ct; both point to the same activity while this fragment stays
                        // attached to it.
                        empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("current", "assessment");
                                startActivity(intent);
                            }
                        });
                        empty_alert.show();

                    }else
                    {   //=======================calling the method for average calculation
                            // The static slot-1 title with spaces removed forms the same key
                            // getDataView received in onViewCreated, and the typed text becomes a
                            // double, e.g. 75 becomes 75.0. replace is called directly on
                            // subj1view_title, so the title has to be non-null when this runs; it
                            // is read at click time and reflects the latest onViewCreated.
                            double average_value = dbview_utilty.calculateAverage(subj1view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                         //alert builder for getting the output of average
                            AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                             // A NaN result is shown as 0 instead of the text NaN; any other value
                             // passes through unchanged.
                             if(Double.isNaN(average_value))
                             {
                                 average_value = 0;
                             }
                            // The pattern #.## keeps at most two fraction digits and drops
                            // trailing zeros, and the US symbols fix the decimal separator to a
                            // dot, which Double.valueOf on the next line needs; a comma separator
                            // such as 87,46 would not parse there.
                            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                            // The round trip through text gives a two-decimal double: 87.456
                            // formats to 87.46, 66.666... to 66.67, and 90.0 to 90, which parses
                            // back to 90.0. DecimalFormat rounds half-even by default, so an exact
                            // tie such as 0.125 becomes 0.12, not 0.13.
                            double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                        TextView tv = new TextView(ct);
                        // Concatenating the double uses Double.toString, so a whole value shows
                        // with one decimal, e.g. 90.0, and values of ten million or more appear in
                        // exponent form such as 1.0E7.
                        tv.setText(getString(R.string.your_average) +" "+ convertude);
                        // Size 30 in scaled pixels, bold and green; centring below again depends
                        // on API 17 or later.
                        tv.setTextSize(30);
                        tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                        tv.setTypeface(null, Typeface.BOLD);


                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        //params
                        display_average.setView(tv);
                        // Got it closes the result dialog and starts MainActivity with
                        // current=assessment, using ct as the launch context.
                        display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(ct, MainActivity.class);
                                intent.putExtra("current", "assessment");
                                startActivity(intent);

                            }
                        });
                        display_average.show();


                    }
            }
        });
        // Cancel performs the same launch as OK and Got it, so each button in this flow, including
        // cancelling without entering anything, ends in that MainActivity start.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);
            }
        });
        // show builds and displays the dialog and returns at once; everything after this point
        // happens in the button callbacks.
        Go_builder.show();

    }
    /**
     * Same dialog flow as the slot-1 handler but keyed by subj2view_title; here the placeholder
     * text is set before the input type, and both calls run before the dialog is shown.
     */
    public void subj2_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setText(R.string.place_holder);
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        Go_builder.setView(input_percentage);

        // Calculate for slot 2: the empty check runs first, so parseDouble is never reached for an
        // empty field.
        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    // A new TextView and builder are made on each press, so repeated empty
                    // submissions each get their own error dialog.
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // With title World History and input 80, the utility receives the key
                    // WorldHistory and the value 80.0; the result depends only on what
                    // calculateAverage returns for that pair.
                    double average_value = dbview_utilty.calculateAverage(subj2view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN is the one value replaced here; 0 then formats to the text 0 and shows
                    // as 0.0.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // Example: 33.3333 formats to 33.33 and parses to 33.33; 12.3 formats to 12.3
                    // with no padding to two digits.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it on the slot-2 result leaves through MainActivity like every other
                    // button in this handler.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);

                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 2; no call to the utility is made on this path.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-3 version of the average flow, reading subj3view_title at click time; like slot 2 it
     * fills the placeholder before setting the number input type.
     */
    public void subj3_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setText(R.string.place_holder);
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        Go_builder.setView(input_percentage);

        // The positive button is labelled by the calculate string and decides between the error
        // dialog and the result dialog.
        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A field of digits only, such as 007, is not empty and is parsed as 7.0, since
                // parseDouble accepts leading zeros.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // For slot 3 a title such as Art has no spaces and is passed unchanged; a
                    // title with a leading space, such as  Art, also becomes Art.
                    double average_value = dbview_utilty.calculateAverage(subj3view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // A NaN from the utility becomes 0 before formatting, so the dialog never
                    // shows NaN.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    // A new formatter is created on each press; it is local, so nothing is shared
                    // between presses.
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 59.999 rounds to 60.00, which the pattern prints as 60 and which parses back
                    // to 60.0.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    // On API levels below 17 the result text keeps default alignment.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    // The result dialog is shown on top after the input dialog has closed.
                    display_average.show();



                }
            }

        });
        // Cancel for slot 3 starts MainActivity with the same extra as the result and error
        // buttons.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-4 handler, identical in flow to slot 1 and keyed by subj4view_title; the input type is
     * set before the placeholder text here.
     */
    public void subj4_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        // Clicking Calculate closes the input dialog first; the result or error dialog follows as
        // a separate window.
        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The comparison uses the field's current text; the placeholder counts as input if
                // left unchanged.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // Input 100 for slot 4 becomes 100.0; the key is the slot-4 title with spaces
                    // removed, e.g. Civic Education becomes CivicEducation.
                    double average_value = dbview_utilty.calculateAverage(subj4view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // The NaN check is the only guard on the utility's result before it is
                    // formatted.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 45.678 formats to 45.68 and parses back to 45.68; a negative value such as
                    // -3.456 keeps its sign and becomes -3.46.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    // The version check keeps setTextAlignment off devices older than API 17.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 4 starts MainActivity from ct with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);

                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 4 skips the utility entirely and only starts MainActivity.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Average flow for slot 5, reading subj5view_title when Calculate is pressed; the dialog,
     * checks and formatting match the other slots.
     */
    public void subj5_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The empty branch never touches dbview_utilty or the title, so it works even
                // before any title is loaded.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The slot-5 title loses every plain space before the call, so Home Economics
                    // becomes HomeEconomics, matching the key used when the card was filled.
                    double average_value = dbview_utilty.calculateAverage(subj5view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // Replacing NaN with 0 also makes the following format and parse steps work on
                    // an ordinary number.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 0.004 rounds to 0.00, printed as 0 and parsed as 0.0, so tiny averages show
                    // as zero.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 5; the launch uses ct, which onViewCreated set to the host
                    // activity.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 5 leaves through the same MainActivity launch.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-6 average handler; everything but the static title it reads matches the slot-1 flow.
     */
    public void subj6_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the exact empty string takes the error path; digits typed by the user
                // always go to the calculation.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // A long digit string such as 12345678901234567890 still parses, as about
                    // 1.2345678901234567E19, before being passed for slot 6.
                    double average_value = dbview_utilty.calculateAverage(subj6view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    // Locale.US here is independent of the device locale, so the same dot
                    // separator is produced on every device.
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 72.5 formats to 72.5 and parses back unchanged, since one fraction digit is
                    // within the pattern's limit.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it on the slot-6 result starts MainActivity with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 6 launches MainActivity the same way as the other buttons.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-7 handler, keyed by subj7view_title; the dialog and its three exit buttons behave as in
     * slot 1.
     */
    public void subj7_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The placeholder pre-fill means a user who presses Calculate straight away
                // submits that text rather than an empty field.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // Input 0 becomes 0.0 and is passed to the utility like any other value; only
                    // an empty field is rejected here.
                    double average_value = dbview_utilty.calculateAverage(subj7view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // A NaN average for slot 7 is shown as 0.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 99.995 sits just below the tie in binary, so the result may print as 99.99
                    // rather than 100; values are rounded from their exact double form.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    // The result text joins the your_average string, one space and the rounded
                    // number.
                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 7 leaves through MainActivity.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 7 does the same launch as Got it.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }

    /**
     * Slot-8 average flow, reading subj8view_title at click time and otherwise matching the slot-1
     * handler.
     */
    public void subj8_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An empty slot-8 field opens the red error dialog whose OK button starts
                // MainActivity.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The key for slot 8 is built with replace on the static title, e.g. A B C
                    // becomes ABC, and the typed digits become a double.
                    double average_value = dbview_utilty.calculateAverage(subj8view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // Only NaN is mapped to 0; a genuine 0 from the utility also shows as 0.0, so
                    // the two cases look alike in the dialog.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 88.8 formats to 88.8; 88.80 would print the same because the pattern drops
                    // trailing zeros.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 8 starts MainActivity with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 8 starts MainActivity as well.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-9 handler with the shared dialog flow, keyed by subj9view_title.
     */
    public void subj9_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // As in every slot, the empty check happens before parsing.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The slot-9 title is stripped of spaces to match the key used for grid 9 in
                    // onViewCreated.
                    double average_value = dbview_utilty.calculateAverage(subj9view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN from the utility becomes 0 for display.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 50.125 is just above the tie in binary and formats to 50.13; compare 0.125,
                    // an exact tie that rounds half-even to 0.12.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 9 starts MainActivity from ct.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 9 leaves the same way.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }
    /**
     * Slot-10 average handler; same flow as the others with subj10view_title as the source of the
     * key.
     */
    public void subj10_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An empty slot-10 entry shows the error dialog and skips the utility.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // Input 65 for slot 10 reaches the utility as 65.0 together with the
                    // space-free title.
                    double average_value = dbview_utilty.calculateAverage(subj10view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // A NaN result for slot 10 is displayed as 0.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 70.0 formats to 70 and parses back to 70.0, shown as 70.0 in the dialog
                    // text.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 10 starts MainActivity with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 10 starts MainActivity the same way.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }

    /**
     * Slot-11 handler, reading subj11view_title when Calculate is pressed; the dialogs match the
     * slot-1 flow.
     */
    public void subj11_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The empty-field path for slot 11 uses the same sorry_empty_average text as every
                // slot.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The slot-11 key drops spaces exactly as in onViewCreated, so both calls
                    // refer to the same title-derived key.
                    double average_value = dbview_utilty.calculateAverage(subj11view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN becomes 0 before formatting.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 83.336 formats to 83.34; 83.334 formats to 83.33.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 11 leaves through MainActivity.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 11 does the same launch.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }

    /**
     * Slot-12 average flow using subj12view_title; everything else matches the other slots.
     */
    public void subj12_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input for slot 12 goes to the error dialog.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // A slot-12 title of Physics passes unchanged; 90 typed becomes 90.0.
                    double average_value = dbview_utilty.calculateAverage(subj12view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // The NaN replacement keeps the format and parse steps on a finite number.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 91.005 is slightly below the tie in binary and may print as 91.0 or 91.01
                    // depending on its exact double value; rounding works from that value.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 12 starts MainActivity with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 12 launches MainActivity as well.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }

    /**
     * Slot-13 handler, keyed by subj13view_title with the shared dialog flow.
     */
    public void subj13_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input for slot 13 never reaches the parse step.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The slot-13 title loses its spaces, e.g. Social Studies becomes
                    // SocialStudies.
                    double average_value = dbview_utilty.calculateAverage(subj13view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN for slot 13 is shown as 0.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 76.4 stays 76.4 through the format and parse round trip.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 13 starts MainActivity from ct.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 13 leaves through the same launch.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }

    /**
     * Slot-14 average handler; identical flow with subj14view_title as its source.
     */
    public void subj14_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // An empty slot-14 field opens the error dialog.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // Input 55 for slot 14 becomes 55.0 and is sent with the space-free title.
                    double average_value = dbview_utilty.calculateAverage(subj14view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN for slot 14 becomes 0 before display.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 64.449 formats to 64.45, because rounding is applied once at the second
                    // fraction digit and not in steps.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 14 starts MainActivity with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 14 does the same launch.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        Go_builder.show();

    }


    /**
     * Last of the fifteen handlers, keyed by subj15view_title; it follows the same dialog, parse,
     * NaN, round and relaunch steps as slot 1.
     */
    public void subj15_average_Clicked() {

        //alert builder for entering preferenced percentage
        AlertDialog.Builder Go_builder = new AlertDialog.Builder(getActivity());
        Go_builder.setTitle(R.string.average_ask);
        final EditText input_percentage = new EditText(getActivity());
        input_percentage.setInputType(InputType.TYPE_CLASS_NUMBER);
        input_percentage.setText(R.string.place_holder);
        Go_builder.setView(input_percentage);

        Go_builder.setPositiveButton(R.string.calculate,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Empty input for slot 15 shows the error dialog and does not call the utility.
                if(input_percentage.getText().toString().equals(""))
                {
                    //alert for empty string==================================================
                    AlertDialog.Builder empty_alert = new AlertDialog.Builder(ct);
                    TextView tv = new TextView(ct);
                    tv.setTextColor(tv.getContext().getResources().getColor(R.color.red));
                    tv.setText(getString(R.string.sorry_empty_average));
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    tv.setTextSize(20);


                    //params
                    empty_alert.setView(tv);
                    empty_alert.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);
                        }
                    });
                    empty_alert.show();

                }else
                {   //=======================calling the method for average calculation
                    // The slot-15 title with spaces removed is the key shared with grid 15, and
                    // the digits typed become the double argument.
                    double average_value = dbview_utilty.calculateAverage(subj15view_title.replace(" ",""),Double.parseDouble(input_percentage.getText().toString()));
                    //alert builder for getting the output of average
                    AlertDialog.Builder display_average = new AlertDialog.Builder(ct);

                    // NaN for slot 15 is displayed as 0.
                    if(Double.isNaN(average_value))
                    {
                        average_value = 0;
                    }
                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));// reformating double values using decimal format


                    // 98.765 formats to 98.77 and parses back to 98.77.
                    double convertude = Double.valueOf(df.format(average_value)); //formating average value using decimal format


                    TextView tv = new TextView(ct);
                    tv.setText(getString(R.string.your_average) +" "+ convertude);
                    tv.setTextSize(30);
                    tv.setTextColor(tv.getResources().getColor(R.color.nav_green));
                    tv.setTypeface(null, Typeface.BOLD);


                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    //params
                    display_average.setView(tv);
                    // Got it for slot 15 starts MainActivity from ct with current=assessment.
                    display_average.setPositiveButton(R.string.got_it,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ct, MainActivity.class);
                            intent.putExtra("current", "assessment");
                            startActivity(intent);


                        }
                    });
                    display_average.show();



                }
            }

        });
        // Cancel for slot 15 starts MainActivity with the same extra, closing this flow like every
        // other slot.
        Go_builder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(ct, MainActivity.class);
                intent.putExtra("current", "assessment");
                startActivity(intent);

            }
        });
        // Displays the slot-15 input dialog; the work continues in its button callbacks.
        Go_builder.show();

    }



}
