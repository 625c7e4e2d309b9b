/*
 * Lets the user name up to fifteen subject slots and log assessments, each a percentage and a
 * value, against every named slot. Rows are stored through Assessment_Utility and redrawn into
 * that slot's grid. Shared preferences keep the slot count and each slot's name. onCreate asks for
 * the count through Add_Record when it is zero; otherwise it reveals the first N cards and reloads
 * every named slot. Slot buttons open the naming form or the entry form and write a key such as
 * "subj4" into a hidden TextView, which the two form listeners then switch on.
 */
package com.zaltelio.abela.ethioleague;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Data.Assessment;
import com.zaltelio.abela.ethioleague.Utilities.Assessment_Utility;

import java.io.File;
import java.math.BigInteger;

/**
 * Each slot N, from 1 to 15, owns a parallel set of members: a card, a name label, a grid, three
 * buttons and a static title. It also has three click handlers named after it (slot 9's entry
 * handler is subj9ssButton_clicked) and one case in each form listener. A change to how one slot
 * behaves has to be repeated across all fifteen sets. The key strings "subjN" and "subjN_title"
 * must also stay spelled alike everywhere they appear, or a slot silently stops saving or
 * restoring.
 */
public class Assessment_Editor extends AppCompatActivity {
    /**
     * The naming form's text becomes a slot title, and the entry form's two fields become one
     * stored assessment. All three fields are emptied after a successful submit, so the next slot
     * or the next entry starts blank.
     */
    EditText percentage_entered,value_entered,assessment_name;
    /**
     * course_add_status and assessment_status are kept invisible and act as state: slot handlers
     * write a key like "subj6" into them, and the addCourse and register listeners read it back to
     * pick the slot. The three warning labels are shown or hidden by the listeners when a required
     * field is empty.
     */
    TextView course_warning,percentage_warning,value_warning,assessment_status,course_add_status,subj1_name,subj2_name,subj3_name,subj4_name,subj5_name,subj6_name,subj7_name,subj8_name,subj9_name,subj10_name,
            subj11_name,subj12_name,subj13_name,subj14_name,subj15_name;
    /**
     * Per slot, subjN_button (name the slot) and subjNAss_button (add an entry) are shown one at a
     * time. The first shows while the slot has no name; the second shows once it has one, with
     * subjN_exit appearing alongside it. The restore code, the save code and the exit handlers all
     * keep this pairing.
     */
    Button addCourse,registerAssessmentButton,subj1_button,subj2_button,subj3_button,subj4_button,subj5_button,subj6_button,subj7_button,subj8_button,subj9_button,
            subj10_button,subj11_button,subj12_button,subj13_button,subj14_button,subj15_button,
            subj1Ass_button,subj2Ass_button,subj3Ass_button,subj4Ass_button,subj5Ass_button,subj6Ass_button,subj7Ass_button,subj8Ass_button,subj9Ass_button,
            subj10Ass_button,subj11Ass_button,subj12Ass_button,subj13Ass_button,subj14Ass_button,subj15Ass_button,
            subj1_exit, subj2_exit,subj3_exit,subj4_exit,subj5_exit,subj6_exit,subj7_exit,subj8_exit,subj9_exit,subj10_exit,subj11_exit,subj12_exit,subj13_exit,subj14_exit,subj15_exit;
    /**
     * register_Assessment is the entry form and add_assessment the naming form. Each is made
     * visible by a slot handler and hidden again on submit or by its own exit handler. A slot's
     * card is shown when the stored count reaches its number, or when that slot has a stored
     * title.
     */
    CardView register_Assessment,add_assessment,subj1_card,subj2_card,subj3_card,subj4_card,subj5_card,subj6_card,subj7_card,subj8_card,subj9_card,subj10_card,subj11_card,subj12_card,
            subj13_card,subj14_card,subj15_card;
    CoordinatorLayout main_layout;
    Button Register_assessment;
    /**
     * Holds the activity so that dialogs built inside anonymous listeners, where this would be the
     * listener object, still get an activity context.
     */
    Context ctx;
    /**
     * The only route to stored assessments in this class: insertInToDB adds a row, getData fills a
     * grid for a subject name, and emptyDatabase clears everything. It is assigned in onCreate
     * before the restore block and before any listener can run.
     */
    Assessment_Utility db_utilty;
    /**
     * Each grid shows the rows that db_utilty.getData loads for its slot's name. The exit handlers
     * empty it with removeAllViews, which drops only the views and leaves the stored rows as they
     * are.
     */
    GridLayout subj1_data,subj2_data,subj3_data,subj4_data,subj5_data,subj6_data,subj7_data,subj8_data,subj9_data,subj10_data,subj11_data,subj12_data,
            subj13_data,subj14_data,subj15_data;
    /**
     * Dimmed to alpha 0.5 when a form opens and set back to 1.0 when that form is submitted
     * successfully or closed, so the content behind an open form looks inactive.
     */
    ScrollView main_drawer;
    /**
     * Static, so one copy is shared by every instance of this activity in the process. The naming
     * form writes only to preferences, never to these fields. Code that needs current names
     * therefore rereads them from subject_names first: the drawer's save item, the register
     * listener, back and deleteAll.
     */
    static String subj1_title,subj2_title,subj3_title,subj4_title,subj5_title,subj6_title,subj7_title,subj8_title,subj9_title,subj10_title,subj11_title,subj12_title,
            subj13_title,subj14_title,subj15_title;
    /**
     * The DrawerLayout that holds the navigation menu; done_assessment_clicked opens it.
     */
    DrawerLayout Major_Container;

    /**
     * course_numbers stores the int "number_of_courses"; subject_names stores the strings
     * "subj1_title" to "subj15_title", where a missing key means the slot is unnamed.
     */
    SharedPreferences course_numbers,subject_names;
    /**
     * Done_Assessment is shown once at least one card has been revealed by the count. Add_record
     * is used only behind a null check in Add_Record.
     */
    FloatingActionButton Add_record,Done_Assessment;
    /**
     * Builds the whole screen in a fixed order: inflate the layout, look up the views, open
     * preferences and load titles, wire the drawer, and look up each slot's views. It then creates
     * db_utilty and either asks for a count or restores the slots, and finally attaches the two
     * form listeners. Each step uses fields set by earlier ones, so moving a lookup after its
     * first use would leave a null field and throw NullPointerException there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment);
        ctx = this;
        //Define for warning
        course_warning = findViewById(R.id.course_warning);
        percentage_warning = findViewById(R.id.percentage_warning);
        value_warning = findViewById(R.id.value_warning);


        //Define Main contents view

        register_Assessment = findViewById(R.id.assesment_register_cont);
        percentage_entered = findViewById(R.id.percentage_entered);
        add_assessment = findViewById(R.id.subject_add);
        value_entered = findViewById(R.id.value_entered);
        assessment_name = findViewById(R.id.course_entered);
        Register_assessment = findViewById(R.id.assesment_registerToDB);


        // done_assessment_clicked calls openDrawer on this field, so R.id.main_layout has to be
        // the DrawerLayout in activity_assessment.
        Major_Container = findViewById(R.id.main_layout);

        //getting number of courses and subject names from prefs
        course_numbers = getApplicationContext().getSharedPreferences("Notification_id", MODE_PRIVATE);
        // Both files are opened through the application context in MODE_PRIVATE, so any activity
        // of this app that opens the same file names sees the same data. The count lives in the
        // file named "Notification_id" and the slot names in "Subject_names".
        subject_names = getApplicationContext().getSharedPreferences("Subject_names",MODE_PRIVATE);

        // getInt yields 0 both when the key is missing and when 0 is stored, so on a first launch
        // this writes an explicit 0; when a nonzero count already exists nothing is written.
        // commit writes synchronously before onCreate continues.
        if(course_numbers.getInt("number_of_courses",0) == 0){
            SharedPreferences.Editor editor = course_numbers.edit();
            editor.putInt("number_of_courses",0);
            editor.commit();
        }

        // A null default marks an unnamed slot. The restore block further down only touches slots
        // whose title is non-null.
        subj1_title = subject_names.getString("subj1_title",null);
        subj2_title = subject_names.getString("subj2_title",null);
        subj3_title = subject_names.getString("subj3_title",null);
        subj4_title = subject_names.getString("subj4_title",null);
        subj5_title = subject_names.getString("subj5_title",null);
        subj6_title = subject_names.getString("subj6_title",null);
        subj7_title = subject_names.getString("subj7_title",null);
        subj8_title = subject_names.getString("subj8_title",null);
        subj9_title = subject_names.getString("subj9_title",null);
        subj10_title = subject_names.getString("subj10_title",null);
        subj11_title = subject_names.getString("subj11_title",null);
        subj12_title = subject_names.getString("subj12_title",null);
        subj13_title = subject_names.getString("subj13_title",null);
        subj14_title = subject_names.getString("subj14_title",null);
        subj15_title = subject_names.getString("subj15_title",null);

        Done_Assessment = findViewById(R.id.doneAssessment_fab);
        // main_drawer is the scrolling content whose alpha the form handlers raise and lower.
        main_drawer = findViewById((R.id.assess_main));

        //Navigation_Drawer


        NavigationView stud_naviagtion = findViewById(R.id.assessment_nav);
        // Drawer menu handler: every item either starts another screen or calls deleteAll. The
        // method returns true for every id, including ones no case names, which tells
        // NavigationView to show the tapped item as selected.
        stud_naviagtion.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()){
                            case R.id.developer:{
                                // Starts developer_info on top of this activity without finishing
                                // it, so back from there returns here.
                                Intent developer_activity = new Intent(Assessment_Editor.this,com.zaltelio.abela.ethioleague.developer_info.class);
                                startActivity(developer_activity);
                                break;
                            }
                            // Titles are reread from preferences because slots named or cleared
                            // during this visit changed only the preference file. The fifteen
                            // extras use the same "subjN_title" keys, and unnamed slots travel as
                            // null String extras.
                            case R.id.save_assessment:{
                                Intent assessment = new Intent(Assessment_Editor.this,MainActivity.class);

                                subj1_title = subject_names.getString("subj1_title",null);
                                subj2_title = subject_names.getString("subj2_title",null);
                                subj3_title = subject_names.getString("subj3_title",null);
                                subj4_title = subject_names.getString("subj4_title",null);
                                subj5_title = subject_names.getString("subj5_title",null);
                                subj6_title = subject_names.getString("subj6_title",null);
                                subj7_title = subject_names.getString("subj7_title",null);
                                subj8_title = subject_names.getString("subj8_title",null);
                                subj9_title = subject_names.getString("subj9_title",null);
                                subj10_title = subject_names.getString("subj10_title",null);
                                subj11_title = subject_names.getString("subj11_title",null);
                                subj12_title = subject_names.getString("subj12_title",null);
                                subj13_title = subject_names.getString("subj13_title",null);
                                subj14_title = subject_names.getString("subj14_title",null);
                                subj15_title = subject_names.getString("subj15_title",null);

                                assessment.putExtra("subj1_title",subj1_title);assessment.putExtra("subj2_title",subj2_title);assessment.putExtra("subj3_title",subj3_title);
                                assessment.putExtra("subj4_title",subj4_title);assessment.putExtra("subj5_title",subj5_title);assessment.putExtra("subj6_title",subj6_title);
                                assessment.putExtra("subj7_title",subj7_title);assessment.putExtra("subj8_title",subj8_title);assessment.putExtra("subj9_title",subj9_title);
                                assessment.putExtra("subj10_title",subj10_title);assessment.putExtra("subj11_title",subj11_title);assessment.putExtra("subj12_title",subj12_title);
                                assessment.putExtra("subj13_title",subj13_title);assessment.putExtra("subj14_title",subj14_title);assessment.putExtra("subj15_title",subj15_title);
                                // The "current" extra with value "assessment" is attached on every
                                // route from this screen to MainActivity except
                                // assessment_home_Clicked.
                                assessment.putExtra("current","assessment");
                                startActivity(assessment);
                                break;
                            }
                            case R.id.rate:{
                                // The market: URI opens the store app for this package. If no
                                // activity handles that scheme, startActivity throws
                                // ActivityNotFoundException and the catch opens the same listing
                                // over https, usually in a browser.
                                try{
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName()));
                                    startActivity(intent);
                                }
                                catch (ActivityNotFoundException e){
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                                    startActivity(intent);
                                }
                                break;
                            }
                            case R.id.update:{
                                // Same two-step store lookup as the rate item, so both items end
                                // on this app's listing page.
                                try{
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName()));
                                    startActivity(intent);
                                }
                                catch (ActivityNotFoundException e){
                                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                                    startActivity(intent);
                                }
                                break;
                            }
                            case R.id.share:{
                                // sourceDir is the path of the installed APK.
                                // FileProvider.getUriForFile turns it into a content URI using the
                                // package name as authority, so a FileProvider with that authority
                                // and a path entry covering the APK must be registered, or the
                                // call throws IllegalArgumentException.
                                String app_path = getApplicationContext().getApplicationInfo().sourceDir;
                                Intent share = new Intent(Intent.ACTION_SEND);
                                // The wildcard MIME type lets any app that accepts a shared stream
                                // appear in the chooser; the read-grant flag set below lets the
                                // chosen app open the content URI.
                                share.setType("*/*");
                                share.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(Assessment_Editor.this,getPackageName(),new File(app_path)));
                                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // createChooser shows the app picker every time, even when the
                                // user has set a default target for this kind of share.
                                startActivity(Intent.createChooser(share,"Share this app via :"));
                                break;
                            }
                            case R.id.delete_record:{
                                // Hides every card, clears the database and preferences, then
                                // leaves for MainActivity.
                                deleteAll();
                                break;
                            }
                            default:{
                                break;
                            }
                        }
                        return true;
                    }
                }
        );


        //Defining button contents
        subj1_button = findViewById(R.id.subj1_button);
        // Slot views are looked up in one pattern per slot. Card ids start with a capital S, such
        // as R.id.Subj1_card, while the other ids are lower case. An id absent from
        // activity_assessment leaves its field null, and the first call on that field then throws.
        subj1Ass_button = findViewById(R.id.subj1ass_button);
        subj1_data = findViewById(R.id.subj1_data_table);
        subj1_name = findViewById(R.id.subj1_name);
        subj1_card = findViewById(R.id.Subj1_card);
        subj1_exit = findViewById(R.id.subj1_exit);

        subj2_button = findViewById(R.id.subj2_button);
        subj2Ass_button = findViewById(R.id.subj2ass_button);
        subj2_data = findViewById(R.id.subj2_data_table);
        subj2_name = findViewById(R.id.subj2_name);
        subj2_card = findViewById(R.id.Subj2_card);
        subj2_exit = findViewById(R.id.subj2_exit);

        subj3_button = findViewById(R.id.subj3_button);
        subj3Ass_button = findViewById(R.id.subj3ass_button);
        subj3_data = findViewById(R.id.subj3_data_table);
        subj3_name = findViewById(R.id.subj3_name);
        subj3_card = findViewById(R.id.Subj3_card);
        subj3_exit = findViewById(R.id.subj3_exit);

        subj4_button = findViewById(R.id.subj4_button);
        subj4Ass_button = findViewById(R.id.subj4ass_button);
        subj4_data = findViewById(R.id.subj4_data_table);
        subj4_name = findViewById(R.id.subj4_name);
        subj4_card = findViewById(R.id.Subj4_card);
        subj4_exit = findViewById(R.id.subj4_exit);

        subj5_button = findViewById(R.id.subj5_button);
        subj5Ass_button = findViewById(R.id.subj5ass_button);
        subj5_data = findViewById(R.id.subj5_data_table);
        subj5_name = findViewById(R.id.subj5_name);
        subj5_card = findViewById(R.id.Subj5_card);
        subj5_exit = findViewById(R.id.subj5_exit);

        subj6_button = findViewById(R.id.subj6_button);
        subj6Ass_button = findViewById(R.id.subj6ass_button);
        subj6_data = findViewById(R.id.subj6_data_table);
        subj6_name = findViewById(R.id.subj6_name);
        subj6_card = findViewById(R.id.Subj6_card);
        subj6_exit = findViewById(R.id.subj6_exit);

        subj7_button = findViewById(R.id.subj7_button);
        subj7Ass_button = findViewById(R.id.subj7ass_button);
        subj7_data = findViewById(R.id.subj7_data_table);
        subj7_name = findViewById(R.id.subj7_name);
        subj7_card = findViewById(R.id.Subj7_card);
        subj7_exit = findViewById(R.id.subj7_exit);

        subj8_button = findViewById(R.id.subj8_button);
        subj8Ass_button = findViewById(R.id.subj8ass_button);
        subj8_data = findViewById(R.id.subj8_data_table);
        subj8_name = findViewById(R.id.subj8_name);
        subj8_card = findViewById(R.id.Subj8_card);
        subj8_exit = findViewById(R.id.subj8_exit);

        subj9_button = findViewById(R.id.subj9_button);
        subj9Ass_button = findViewById(R.id.subj9ass_button);
        subj9_data = findViewById(R.id.subj9_data_table);
        subj9_name = findViewById(R.id.subj9_name);
        subj9_card = findViewById(R.id.Subj9_card);
        subj9_exit = findViewById(R.id.subj9_exit);

        subj10_button = findViewById(R.id.subj10_button);
        subj10Ass_button = findViewById(R.id.subj10ass_button);
        subj10_data = findViewById(R.id.subj10_data_table);
        subj10_name = findViewById(R.id.subj10_name);
        subj10_card = findViewById(R.id.Subj10_card);
        subj10_exit = findViewById(R.id.subj10_exit);

        subj11_button = findViewById(R.id.subj11_button);
        subj11Ass_button = findViewById(R.id.subj11ass_button);
        subj11_data = findViewById(R.id.subj11_data_table);
        subj11_name = findViewById(R.id.subj11_name);
        subj11_card = findViewById(R.id.Subj11_card);
        subj11_exit = findViewById(R.id.subj11_exit);

        subj12_button = findViewById(R.id.subj12_button);
        subj12Ass_button = findViewById(R.id.subj12ass_button);
        subj12_data = findViewById(R.id.subj12_data_table);
        subj12_name = findViewById(R.id.subj12_name);
        subj12_card = findViewById(R.id.Subj12_card);
        subj12_exit = findViewById(R.id.subj12_exit);

        subj13_button = findViewById(R.id.subj13_button);
        subj13Ass_button = findViewById(R.id.subj13ass_button);
        subj13_data = findViewById(R.id.subj13_data_table);
        subj13_name = findViewById(R.id.subj13_name);
        subj13_card = findViewById(R.id.Subj13_card);
        subj13_exit = findViewById(R.id.subj13_exit);

        subj14_button = findViewById(R.id.subj14_button);
        subj14Ass_button = findViewById(R.id.subj14ass_button);
        subj14_data = findViewById(R.id.subj14_data_table);
        subj14_name = findViewById(R.id.subj14_name);
        subj14_card = findViewById(R.id.Subj14_card);
        subj14_exit = findViewById(R.id.subj14_exit);

        subj15_button = findViewById(R.id.subj15_button);
        subj15Ass_button = findViewById(R.id.subj15ass_button);
        subj15_data = findViewById(R.id.subj15_data_table);
        subj15_name = findViewById(R.id.subj15_name);
        subj15_card = findViewById(R.id.Subj15_card);
        subj15_exit = findViewById(R.id.subj15_exit);

        //define for Add course
        course_add_status = findViewById(R.id.status_subj);
        // addCourse submits the naming form; its listener is attached near the end of onCreate,
        // after the restore work.
        addCourse = findViewById(R.id.AddCourse_button);

        //Defining Assessment button
        registerAssessmentButton = findViewById(R.id.assesment_registerToDB);
        // registerAssessmentButton is looked up by the same id as Register_assessment, so both
        // fields point to one Button; the submit listener is attached through this field.
        assessment_status = findViewById(R.id.assesment_status);

        //Defining the utility
        db_utilty =  new Assessment_Utility(getApplication(),Assessment_Editor.this);
        //CHecking the number for subjects
        Integer number_of_courses = course_numbers.getInt("number_of_courses",0);
        if (number_of_courses == 0) {
            Add_Record();
        } else {
            // Reveals cards 1 through N. For example, a stored 4 shows cards 1 to 4 and leaves 5
            // to 15 as the layout defines them. A count above 15 matches no branch; Add_Record
            // replaces such a count with 0 before its handler ends.
            if (number_of_courses == 1) {
                subj1_card.setVisibility(View.VISIBLE);
                // Every branch of this ladder shows Done_Assessment, so the done button appears
                // whenever the count reveals at least one card.
                Done_Assessment.show();
            } else if (number_of_courses == 2) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 3) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 4) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 5) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 6) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 7) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 8) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if (number_of_courses == 9) {
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 10){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 11){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                subj11_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 12){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                subj11_card.setVisibility(View.VISIBLE);
                subj12_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 13){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                subj11_card.setVisibility(View.VISIBLE);
                subj12_card.setVisibility(View.VISIBLE);
                subj13_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 14){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                subj11_card.setVisibility(View.VISIBLE);
                subj12_card.setVisibility(View.VISIBLE);
                subj13_card.setVisibility(View.VISIBLE);
                subj14_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            } else if(number_of_courses == 15){
                subj1_card.setVisibility(View.VISIBLE);
                subj2_card.setVisibility(View.VISIBLE);
                subj3_card.setVisibility(View.VISIBLE);
                subj4_card.setVisibility(View.VISIBLE);
                subj5_card.setVisibility(View.VISIBLE);
                subj6_card.setVisibility(View.VISIBLE);
                subj7_card.setVisibility(View.VISIBLE);
                subj8_card.setVisibility(View.VISIBLE);
                subj9_card.setVisibility(View.VISIBLE);
                subj10_card.setVisibility(View.VISIBLE);
                subj11_card.setVisibility(View.VISIBLE);
                subj12_card.setVisibility(View.VISIBLE);
                subj13_card.setVisibility(View.VISIBLE);
                subj14_card.setVisibility(View.VISIBLE);
                subj15_card.setVisibility(View.VISIBLE);
                Done_Assessment.show();
            }



            // Restores slot 1 from its stored name regardless of the count. With subj1_title
            // "Biology", card 1 is shown and its label set. db_utilty is asked to fill subj1_data
            // with Biology's rows, and the name button is swapped for the entry and exit buttons.
            // The blocks for slots 2 to 15 do the same with their own keys.
            if(subj1_title != null){
                subj1_card.setVisibility(View.VISIBLE);
                String course_name = subj1_title;
                subj1_name.setText(course_name);
                // getData is handed the grid to fill directly, so this needs the slot's grid
                // looked up above and db_utilty already created.
                db_utilty.getData(course_name,subj1_data);
                // The button swap matches the state a successful naming leaves, so a restored slot
                // looks the same as one named during this visit.
                subj1_button.setVisibility(View.GONE);
                subj1Ass_button.setVisibility(View.VISIBLE);
                subj1_exit.setVisibility(View.VISIBLE);
            }
            if(subj2_title != null){
                subj2_card.setVisibility(View.VISIBLE);
                String course_name = subj2_title;
                subj2_name.setText(course_name);
                db_utilty.getData(course_name,subj2_data);
                subj2_button.setVisibility(View.GONE);
                subj2Ass_button.setVisibility(View.VISIBLE);
                subj2_exit.setVisibility(View.VISIBLE);
            }

            if(subj3_title != null){
                subj3_card.setVisibility(View.VISIBLE);
                String course_name = subj3_title;
                subj3_name.setText(course_name);
                db_utilty.getData(course_name,subj3_data);
                subj3_button.setVisibility(View.GONE);
                subj3Ass_button.setVisibility(View.VISIBLE);
                subj3_exit.setVisibility(View.VISIBLE);
            }
            if(subj4_title != null){
                subj4_card.setVisibility(View.VISIBLE);
                String course_name = subj4_title;
                subj4_name.setText(course_name);
                db_utilty.getData(course_name,subj4_data);
                subj4_button.setVisibility(View.GONE);
                subj4Ass_button.setVisibility(View.VISIBLE);
                subj4_exit.setVisibility(View.VISIBLE);
            }
            // Because these checks ignore the count, a named slot beyond it still appears. For
            // example, a count of 3 with subj5_title "Chemistry" shows cards 1 to 3 and card 5,
            // but not card 4.
            if(subj5_title != null){
                subj5_card.setVisibility(View.VISIBLE);
                String course_name = subj5_title;
                subj5_name.setText(course_name);
                db_utilty.getData(course_name,subj5_data);
                subj5_button.setVisibility(View.GONE);
                subj5Ass_button.setVisibility(View.VISIBLE);
                subj5_exit.setVisibility(View.VISIBLE);
            }
            if(subj6_title != null){
                subj6_card.setVisibility(View.VISIBLE);
                String course_name = subj6_title;
                subj6_name.setText(course_name);
                db_utilty.getData(course_name,subj6_data);
                subj6_button.setVisibility(View.GONE);
                subj6Ass_button.setVisibility(View.VISIBLE);
                subj6_exit.setVisibility(View.VISIBLE);
            }
            if(subj7_title != null){
                subj7_card.setVisibility(View.VISIBLE);
                String course_name = subj7_title;
                subj7_name.setText(course_name);
                db_utilty.getData(course_name,subj7_data);
                subj7_button.setVisibility(View.GONE);
                subj7Ass_button.setVisibility(View.VISIBLE);
                subj7_exit.setVisibility(View.VISIBLE);
            }
            if(subj8_title != null){
                subj8_card.setVisibility(View.VISIBLE);
                String course_name = subj8_title;
                subj8_name.setText(course_name);
                db_utilty.getData(course_name,subj8_data);
                subj8_button.setVisibility(View.GONE);
                subj8Ass_button.setVisibility(View.VISIBLE);
                subj8_exit.setVisibility(View.VISIBLE);
            }
            if(subj9_title != null){
                subj9_card.setVisibility(View.VISIBLE);
                String course_name = subj9_title;
                subj9_name.setText(course_name);
                db_utilty.getData(course_name,subj9_data);
                subj9_button.setVisibility(View.GONE);
                subj9Ass_button.setVisibility(View.VISIBLE);
                subj9_exit.setVisibility(View.VISIBLE);
            }
            // One getData call runs per named slot, so with all fifteen slots named, onCreate
            // makes fifteen calls before the listeners are attached.
            if(subj10_title != null){
                subj10_card.setVisibility(View.VISIBLE);
                String course_name = subj10_title;
                subj10_name.setText(course_name);
                db_utilty.getData(course_name,subj10_data);
                subj10_button.setVisibility(View.GONE);
                subj10Ass_button.setVisibility(View.VISIBLE);
                subj10_exit.setVisibility(View.VISIBLE);
            }
            if(subj11_title != null){
                subj11_card.setVisibility(View.VISIBLE);
                String course_name = subj11_title;
                subj11_name.setText(course_name);
                db_utilty.getData(course_name,subj11_data);
                subj11_button.setVisibility(View.GONE);
                subj11Ass_button.setVisibility(View.VISIBLE);
                subj11_exit.setVisibility(View.VISIBLE);
            }
            if(subj12_title != null){
                subj12_card.setVisibility(View.VISIBLE);
                String course_name = subj12_title;
                subj12_name.setText(course_name);
                db_utilty.getData(course_name,subj12_data);
                subj12_button.setVisibility(View.GONE);
                subj12Ass_button.setVisibility(View.VISIBLE);
                subj12_exit.setVisibility(View.VISIBLE);
            }
            if(subj13_title != null){
                subj13_card.setVisibility(View.VISIBLE);
                String course_name = subj13_title;
                subj13_name.setText(course_name);
                db_utilty.getData(course_name,subj13_data);
                subj13_button.setVisibility(View.GONE);
                subj13Ass_button.setVisibility(View.VISIBLE);
                subj13_exit.setVisibility(View.VISIBLE);
            }

            if(subj14_title != null){
                subj14_card.setVisibility(View.VISIBLE);
                String course_name = subj14_title;
                subj14_name.setText(course_name);
                db_utilty.getData(course_name,subj14_data);
                subj14_button.setVisibility(View.GONE);
                subj14Ass_button.setVisibility(View.VISIBLE);
                subj14_exit.setVisibility(View.VISIBLE);
            }

            // Slot 15 is the highest key read anywhere; Checker and deleteAll loop over exactly 1
            // to 15 to match these blocks.
            if(subj15_title != null){
                subj15_card.setVisibility(View.VISIBLE);
                String course_name = subj15_title;
                subj15_name.setText(course_name);
                db_utilty.getData(course_name,subj15_data);
                subj15_button.setVisibility(View.GONE);
                subj15Ass_button.setVisibility(View.VISIBLE);
                subj15_exit.setVisibility(View.VISIBLE);
            }


        }

        // Submit handler for the naming form. It rejects an empty field in place; otherwise it
        // hides the form and routes to the slot named by course_add_status. There the name must
        // pass three tests before it is stored: its first character is not a digit, it holds only
        // letters, digits, underscore and space, and no stored title equals it.
        addCourse.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name only shows course_warning and leaves the form open.
                        // Handling that case here also means charAt(0) in the cases below always
                        // has a character to read.
                        if (assessment_name.getText().toString().length() == 0) {
                            course_warning.setVisibility(View.VISIBLE);
                        } else {
                            // The form is hidden before the tests run. After any rejection it is
                            // already gone, and the dialog's OK button starts a new copy of this
                            // activity rather than returning to the form.
                            add_assessment.setVisibility(View.GONE);
                            // Holds the key written by the last subjNButton_clicked; tapping slot
                            // 3's name button, for example, leaves "subj3" here.
                            String status = course_add_status.getText().toString();
                            // A String switch compares with equals. A status that is none of
                            // "subj1" to "subj15" runs no case: the form has already been hidden
                            // and the typed name stays in the field, unsaved.
                            switch (status) {

                                case "subj1":{

                                    // For a non-empty name, this passes only when the name is not
                                    // all digits and its first character is not a digit. "Biology"
                                    // and "Art 3" pass, while "101" and "3D Art" go to the else
                                    // branch at the end of this case.
                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        // matches requires the whole string to fit the class.
                                        // "Art_3 B" passes, while "C++" or a name with an accented
                                        // letter such as é fails and gets the same number_warning
                                        // dialog as a leading digit.
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            // Checker returns false when any of the fifteen stored
                                            // titles equals this name exactly, with case and
                                            // spaces counted.
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                // course_warning may still be showing from an
                                                // earlier empty submit, so it is hidden once a name
                                                // is accepted.
                                                course_warning.setVisibility(View.GONE);
                                                subj1_button.setVisibility(View.GONE);
                                                subj1Ass_button.setVisibility(View.VISIBLE);
                                                subj1_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                // Only the preference is written here, not
                                                // subj1_title itself; the register listener and
                                                // onCreate pick the name up by rereading this key.
                                                // commit finishes the write before the handler
                                                // returns, so Checker sees the name on the next
                                                // naming attempt.
                                                prefsEditor.putString("subj1_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                // Clearing the text and the focus leaves the field
                                                // ready for the next slot's name.
                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj1_exit.setVisibility(View.VISIBLE);
                                                // Undoes the dimming that subj1Button_clicked
                                                // applied.
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                // Duplicate path: a TextView built in code is the
                                                // dialog body, coloured warning_red and sized 20 sp.
                                                // Centring is applied only from API 17, the level
                                                // where setTextAlignment first exists.
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                // OK starts a fresh Assessment_Editor on top of this
                                                // one without finishing it. The new copy rebuilds
                                                // the screen from preferences, where nothing was
                                                // written for the rejected name.
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                // show() builds and displays the dialog, and the
                                                // listener returns at once, leaving the screen
                                                // dimmed behind it.
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            // The character-set failure reuses the red colour and
                                            // the number_warning text of the leading-digit path,
                                            // so the user sees one message for both kinds of
                                            // rejection.
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        // Names that are all digits or start with a digit end
                                        // here; nothing is stored and slot 1 stays unnamed.
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 2, same tests as slot 1. Trace: "History" is typed while
                                // subj5_title already holds "History". Checker returns false at i
                                // = 5, the duplicate dialog appears and subj2_title is left
                                // untouched.
                                case "subj2":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj2_button.setVisibility(View.GONE);
                                                subj2Ass_button.setVisibility(View.VISIBLE);
                                                subj2_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                // subj2_title is the key Checker builds for i = 2
                                                // and the key the slot 2 restore in onCreate reads.
                                                prefsEditor.putString("subj2_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj2_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this,Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 3. Trace: "Year 3 Math" starts with a letter and fits the
                                // character class. If no slot holds that exact text, it is saved
                                // under subj3_title and slot 3's buttons are swapped.
                                case "subj3":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj3_button.setVisibility(View.GONE);
                                                subj3Ass_button.setVisibility(View.VISIBLE);
                                                subj3_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj3_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj3_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 4. Trace: "Music!" clears the digit test, but the "!" is
                                // outside the class, so the else branch below shows number_warning
                                // and slot 4 stays unnamed.
                                case "subj4":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj4_button.setVisibility(View.GONE);
                                                subj4Ass_button.setVisibility(View.VISIBLE);
                                                subj4_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj4_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj4_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 5. Trace: "5th Grade" has a digit first, so the outer test
                                // fails and the final else shows number_warning.
                                case "subj5":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj5_button.setVisibility(View.GONE);
                                                subj5Ass_button.setVisibility(View.VISIBLE);
                                                subj5_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj5_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj5_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 6. A name made only of spaces, such as two spaces, is
                                // non-empty, starts with a non-digit and fits the class. Unless a
                                // slot already stores the same spaces, it is saved like any other
                                // name.
                                case "subj6":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj6_button.setVisibility(View.GONE);
                                                subj6Ass_button.setVisibility(View.VISIBLE);
                                                subj6_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj6_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj6_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 7. An underscore may come first: "_lab" passes every test
                                // and is stored as typed.
                                case "subj7":{

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj7_button.setVisibility(View.GONE);
                                                subj7Ass_button.setVisibility(View.VISIBLE);
                                                subj7_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj7_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj7_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 8. Its reversed test is the exact negation of the other
                                // slots' test, so the same names are accepted and refused: "Drama"
                                // is saved, while "8Drama" and "88" get number_warning.
                                case "subj8":{

                                    // In this slot the branches are swapped: a name whose first
                                    // character is a digit, such as "1Math", is rejected here.
                                    if(TextUtils.isDigitsOnly(assessment_name.getText()) || Character.isDigit(assessment_name.getText().charAt(0))){
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    } else {
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            // As in every slot, the duplicate check runs only
                                            // after the character test has passed, so a refused
                                            // character is reported before any duplicate.
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj8_button.setVisibility(View.GONE);
                                                subj8Ass_button.setVisibility(View.VISIBLE);
                                                subj8_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj8_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj8_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    }
                                    break;
                                }
                                // Slot 9. The comparison is case-sensitive: with "Physics" stored
                                // in slot 1, "PHYSICS" passes Checker and is saved here as a
                                // separate subject.
                                case "subj9": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj9_button.setVisibility(View.GONE);
                                                subj9Ass_button.setVisibility(View.VISIBLE);
                                                subj9_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj9_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj9_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 10. Trailing spaces count as well: "Art " and "Art" differ
                                // for equals, so both can be stored in different slots.
                                case "subj10": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj10_button.setVisibility(View.GONE);
                                                subj10Ass_button.setVisibility(View.VISIBLE);
                                                subj10_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj10_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj10_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                case "subj11": {
                                    // Slot 11. Character.isDigit recognises every Unicode decimal
                                    // digit, so a name that starts with an Arabic-Indic digit is
                                    // refused by this first test before the character class is
                                    // reached.
                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj11_button.setVisibility(View.GONE);
                                                subj11Ass_button.setVisibility(View.VISIBLE);
                                                subj11_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj11_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj11_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 12. Naming a slot leaves number_of_courses unchanged. The
                                // count chosen in Add_Record keeps deciding which cards the ladder
                                // reveals, while a titled slot still appears through its restore
                                // block.
                                case "subj12": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj12_button.setVisibility(View.GONE);
                                                subj12Ass_button.setVisibility(View.VISIBLE);
                                                subj12_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj12_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj12_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this,Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 13. Trace: "Lab_13 A" begins with a letter and uses only
                                // allowed characters. If no slot already holds it, it is stored
                                // under subj13_title.
                                case "subj13": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj13_button.setVisibility(View.GONE);
                                                subj13Ass_button.setVisibility(View.VISIBLE);
                                                subj13_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj13_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj13_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 14. After subj14_exit_clicked removes subj14_title, Checker
                                // no longer sees the old name, so the same text can be stored
                                // again here or in any other slot.
                                case "subj14": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj14_button.setVisibility(View.GONE);
                                                subj14Ass_button.setVisibility(View.VISIBLE);
                                                subj14_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj14_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj14_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                                // Slot 15, the last case. "15" on its own is all digits and is
                                // refused; "Term 15" passes and is saved.
                                case "subj15": {

                                    if(!TextUtils.isDigitsOnly(assessment_name.getText()) && !Character.isDigit(assessment_name.getText().charAt(0))){
                                        if(assessment_name.getText().toString().matches("[a-zA-Z0-9_ ]*")){
                                            if(Checker(assessment_name.getText().toString()) == true) {
                                                course_warning.setVisibility(View.GONE);
                                                subj15_button.setVisibility(View.GONE);
                                                subj15Ass_button.setVisibility(View.VISIBLE);
                                                subj15_name.setText(assessment_name.getText().toString());
                                                //saving the subject names to prefs
                                                SharedPreferences.Editor prefsEditor = subject_names.edit();
                                                prefsEditor.putString("subj15_title",assessment_name.getText().toString());
                                                prefsEditor.commit();

                                                assessment_name.setText("");
                                                assessment_name.clearFocus();
                                                subj15_exit.setVisibility(View.VISIBLE);
                                                main_drawer.setAlpha(1.0f);
                                            } else {
                                                //course name already exist , no need for duplicate
                                                AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                                TextView text_no_off = new TextView(ctx);
                                                text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.warning_red));
                                                text_no_off.setText(R.string.subject_already_exist);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                    text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                                }
                                                text_no_off.setTextSize(20);
                                                warning_text.setView(text_no_off);
                                                warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                        startActivity(stud_activity);
                                                    }
                                                });
                                                warning_text.show();
                                            }

                                        } else {
                                            //special string contains special character
                                            AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                            TextView text_no_off = new TextView(ctx);
                                            text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                            text_no_off.setText(R.string.number_warning);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                            }
                                            text_no_off.setTextSize(20);
                                            warning_text.setView(text_no_off);
                                            warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                    startActivity(stud_activity);
                                                }
                                            });
                                            warning_text.show();
                                        }
                                    } else {
                                        //Name starts with number //not allowed
                                        AlertDialog.Builder warning_text = new AlertDialog.Builder(ctx);
                                        TextView text_no_off = new TextView(ctx);
                                        text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                                        text_no_off.setText(R.string.number_warning);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                            text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                                        }
                                        text_no_off.setTextSize(20);
                                        warning_text.setView(text_no_off);
                                        warning_text.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent stud_activity = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.Assessment_Editor.class);
                                                startActivity(stud_activity);
                                            }
                                        });
                                        warning_text.show();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
        // Submit handler for the entry form. Both fields must be non-empty; then the slot named in
        // assessment_status gets a new row built from the two texts, and its grid is reloaded.
        registerAssessmentButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The nested tests cover four cases. Both empty shows both warnings.
                            // Only the percentage empty shows its warning and hides the value's,
                            // and only the value empty does the reverse. Both filled falls through
                            // to saving, and in the first three cases the form stays open.
                            if (percentage_entered.getText().toString().length() == 0) {
                                if (value_entered.getText().toString().length() == 0) {
                                    percentage_warning.setVisibility(View.VISIBLE);
                                    value_warning.setVisibility(View.VISIBLE);
                                } else {
                                    percentage_warning.setVisibility(View.VISIBLE);
                                    value_warning.setVisibility(View.GONE);
                                }
                            } else {
                                if (value_entered.getText().toString().length() == 0) {
                                    value_warning.setVisibility(View.VISIBLE);
                                    percentage_warning.setVisibility(View.GONE);
                                } else {
                                    // The form is hidden before the slot switch. If the status
                                    // matches no case, the form closes with both fields still
                                    // filled and nothing stored.
                                    register_Assessment.setVisibility(View.GONE);

                                    // Reread here because the naming form writes only preferences.
                                    // A slot named during this visit would otherwise still have
                                    // the null static title read at onCreate when its first entry
                                    // is saved.
                                    subj1_title = subject_names.getString("subj1_title",null);
                                    subj2_title = subject_names.getString("subj2_title",null);
                                    subj3_title = subject_names.getString("subj3_title",null);
                                    subj4_title = subject_names.getString("subj4_title",null);
                                    subj5_title = subject_names.getString("subj5_title",null);
                                    subj6_title = subject_names.getString("subj6_title",null);
                                    subj7_title = subject_names.getString("subj7_title",null);
                                    subj8_title = subject_names.getString("subj8_title",null);
                                    subj9_title = subject_names.getString("subj9_title",null);
                                    subj10_title = subject_names.getString("subj10_title",null);
                                    subj11_title = subject_names.getString("subj11_title",null);
                                    subj12_title = subject_names.getString("subj12_title",null);
                                    subj13_title = subject_names.getString("subj13_title",null);
                                    subj14_title = subject_names.getString("subj14_title",null);
                                    subj15_title = subject_names.getString("subj15_title",null);

                                    // Holds the key set by the slot's entry-button handler, such
                                    // as "subj1" from subj1AssButton_clicked.
                                    String status = assessment_status.getText().toString();

                                    switch (status) {


                                        // Trace for slot 1 named "Biology", with "20" and "18"
                                        // typed. Both warnings are hidden, and an Assessment with
                                        // percentage "20", value "18" and subject_name "Biology"
                                        // is inserted. getData then redraws subj1_data. The two
                                        // numbers stay as text; nothing here parses or
                                        // range-checks them.
                                        case "subj1":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj1_title;
                                            // insertInToDB runs before getData, so the grid is
                                            // redrawn after the new row has been handed over.
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj1_title,subj1_data);
                                            // Fields are emptied and unfocused so the next opening
                                            // of the form starts blank.
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            // Undoes the dimming from subj1AssButton_clicked.
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj2":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj2_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj2_title,subj2_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 3. Each submit inserts a new Assessment; nothing
                                        // here looks up or replaces an earlier row, so submitting
                                        // twice for the same subject gives two rows.
                                        case "subj3":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj3_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj3_title,subj3_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj4":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj4_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj4_title,subj4_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 5. subj5_title comes from the reread above, so a
                                        // name saved moments ago through the naming form is the
                                        // one attached to the row.
                                        case "subj5":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj5_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj5_title,subj5_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj6":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj6_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj6_title,subj6_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj7":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj7_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj7_title,subj7_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 8. This case is reached only when assessment_status
                                        // reads exactly "subj8", the text that
                                        // subj8AssButton_clicked writes.
                                        case "subj8":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj8_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj8_title,subj8_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 9. The key "subj9" is written by
                                        // subj9ssButton_clicked, so that method's text and this
                                        // case label have to match.
                                        case "subj9":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj9_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj9_title,subj9_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj10":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj10_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj10_title,subj10_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj11":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj11_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj11_title,subj11_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 12. The grid passed to getData is subj12_data, so a
                                        // row saved here appears only in card 12.
                                        case "subj12":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj12_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj12_title,subj12_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj13":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj13_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj13_title,subj13_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        case "subj14":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj14_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj14_title,subj14_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                        // Slot 15, the last case. Warnings are hidden only inside
                                        // the cases, so if no case matches they stay as they were.
                                        case "subj15":{
                                            percentage_warning.setVisibility(View.GONE);
                                            value_warning.setVisibility(View.GONE);
                                            Assessment db_assessment = new Assessment();
                                            db_assessment.percentage = percentage_entered.getText().toString();
                                            db_assessment.value = value_entered.getText().toString();
                                            db_assessment.subject_name = subj15_title;
                                            db_utilty.insertInToDB(db_assessment);
                                            db_utilty.getData(subj15_title,subj15_data);
                                            percentage_entered.setText("");
                                            value_entered.setText("");
                                            percentage_entered.clearFocus();
                                            value_entered.clearFocus();
                                            main_drawer.setAlpha(1.0f);
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                }
        );

    }
    /**
     * The entry form's close action empties both fields, hides the form and lifts the dim.
     * assessment_status and any visible warning labels are left as they are until the next submit.
     */
    public void Assesment_exit_clicked(View view){
        percentage_entered.setText("");
        value_entered.setText("");
        register_Assessment.setVisibility(View.GONE);
        main_drawer.setAlpha(1.0f);
    }
    /**
     * Opens the drawer from the start edge, which is the left side in left-to-right layouts and
     * the right side in right-to-left ones.
     */
    public Boolean done_assessment_clicked(View view){
        Major_Container.openDrawer(Gravity.START);
        return true;
    }
    /**
     * The naming form's close action clears the typed name, hides the form and lifts the dim.
     * course_add_status keeps its key until another slot button overwrites it.
     */
    public void course_add_exit_clicked(View view){
        assessment_name.setText("");
        add_assessment.setVisibility(View.GONE);
        main_drawer.setAlpha(1.0f);
    }
    /**
     * Opens the naming form for slot 1 and writes "subj1" into the hidden status, which then
     * decides the addCourse case. INVISIBLE, unlike GONE, keeps the view's layout space while
     * hiding it.
     */
    public void subj1Button_clicked(View view){
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj1");course_add_status.setVisibility(View.INVISIBLE);
        main_drawer.setAlpha(0.5f);
    }
    /**
     * Opens the entry form for slot 1; the "subj1" written to assessment_status is what the
     * register listener switches on.
     */
    public void subj1AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj1");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * Clears slot 1's name: the label and grid views are emptied, and the name button returns in
     * place of the entry and exit buttons. putString with a null value removes the subj1_title
     * key. The card stays visible, and stored assessment rows are not touched.
     */
    public void subj1_exit_clicked(View view){
        subj1_name.setText("");
        subj1_data.removeAllViews();
        subj1_button.setVisibility(View.VISIBLE);
        subj1Ass_button.setVisibility(View.GONE);subj1_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj1_title",null);
        editor.commit();
    }
    /**
     * Trace after clearing slot 2 and restarting: onCreate reads a null subj2_title. Card 2 then
     * shows only if the count is at least 2, and it shows with its name button rather than its
     * entries.
     */
    public void subj2_exit_clicked(View view){
        subj2_name.setText("");
        subj2_data.removeAllViews();
        subj2_button.setVisibility(View.VISIBLE);
        subj2Ass_button.setVisibility(View.GONE);subj2_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj2_title",null);
        editor.commit();
    }
    /**
     * Overwrites whatever key an earlier slot button left, so the last slot button tapped decides
     * where the naming form saves.
     */
    public void subj2Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj2");course_add_status.setVisibility(View.INVISIBLE);
    }
    /**
     * The same last-tap rule applies here: assessment_status takes this slot's key and the entry
     * form saves to slot 2.
     */
    public void subj2AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj2");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * Once subj3_title is removed, its old name passes Checker again for any slot.
     */
    public void subj3_exit_clicked(View view){
        subj3_name.setText("");
        subj3_data.removeAllViews();
        subj3_button.setVisibility(View.VISIBLE);
        subj3Ass_button.setVisibility(View.GONE);subj3_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj3_title",null);
        editor.commit();
    }
    public void subj3Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj3");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj3AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj3");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * Clearing slot 4 leaves number_of_courses unchanged. In this class the count is reset only by
     * deleteAll and by Add_Record's empty and over-limit paths.
     */
    public void subj4_exit_clicked(View view){
        subj4_name.setText("");
        subj4_data.removeAllViews();
        subj4_button.setVisibility(View.VISIBLE);
        subj4Ass_button.setVisibility(View.GONE);subj4_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj4_title",null);
        editor.commit();
    }
    public void subj4Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj4");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj4AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj4");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * removeAllViews drops every child of subj5_data. If the slot is named again, its grid fills
     * only when the next entry is saved or the screen is rebuilt.
     */
    public void subj5_exit_clicked(View view){
        subj5_name.setText("");
        subj5_data.removeAllViews();
        subj5_button.setVisibility(View.VISIBLE);
        subj5Ass_button.setVisibility(View.GONE);subj5_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj5_title",null);
        editor.commit();
    }
    public void subj5Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj5");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj5AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj5");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * commit writes the removal synchronously, so a restart right after this sees slot 6 as
     * unnamed.
     */
    public void subj6_exit_clicked(View view){
        subj6_name.setText("");
        subj6_data.removeAllViews();
        subj6_button.setVisibility(View.VISIBLE);
        subj6Ass_button.setVisibility(View.GONE);subj6_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj6_title",null);
        editor.commit();
    }
    public void subj6Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj6");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj6AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj6");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj7_exit_clicked(View view){
        subj7_name.setText("");
        subj7_data.removeAllViews();
        subj7_button.setVisibility(View.VISIBLE);
        subj7Ass_button.setVisibility(View.GONE);subj7_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj7_title",null);
        editor.commit();
    }
    public void subj7Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj7");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj7AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj7");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj8_exit_clicked(View view){
        subj8_name.setText("");
        subj8_data.removeAllViews();
        subj8_button.setVisibility(View.VISIBLE);
        subj8Ass_button.setVisibility(View.GONE);subj8_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj8_title",null);
        editor.commit();
    }
    public void subj8Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj8");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj8AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj8");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj9_exit_clicked(View view){
        subj9_name.setText("");
        subj9_data.removeAllViews();
        subj9_button.setVisibility(View.VISIBLE);
        subj9Ass_button.setVisibility(View.GONE);subj9_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj9_title",null);
        editor.commit();
    }
    public void subj9Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj9");course_add_status.setVisibility(View.INVISIBLE);
    }
    /**
     * Writes "subj9", the exact label of the register listener's ninth case, and opens the entry
     * form dimmed like the other slots.
     */
    public void subj9ssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj9");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj10_exit_clicked(View view){
        subj10_name.setText("");
        subj10_data.removeAllViews();
        subj10_button.setVisibility(View.VISIBLE);
        subj10Ass_button.setVisibility(View.GONE);subj10_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj10_title",null);
        editor.commit();
    }
    public void subj10Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj10");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj10AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj10");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj11_exit_clicked(View view){
        subj11_name.setText("");
        subj11_data.removeAllViews();
        subj11_button.setVisibility(View.VISIBLE);
        subj11Ass_button.setVisibility(View.GONE);subj11_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj11_title",null);
        editor.commit();
    }
    public void subj11Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj11");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj11AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj11");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj12_exit_clicked(View view){
        subj12_name.setText("");
        subj12_data.removeAllViews();
        subj12_button.setVisibility(View.VISIBLE);
        subj12Ass_button.setVisibility(View.GONE);subj12_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj12_title",null);
        editor.commit();
    }
    public void subj12Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj12");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj12AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj12");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj13_exit_clicked(View view){
        subj13_name.setText("");
        subj13_data.removeAllViews();
        subj13_button.setVisibility(View.VISIBLE);
        subj13Ass_button.setVisibility(View.GONE);subj13_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj13_title",null);
        editor.commit();
    }
    public void subj13Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj13");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj13AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj13");assessment_status.setVisibility(View.INVISIBLE);
    }
    public void subj14_exit_clicked(View view){
        subj14_name.setText("");
        subj14_data.removeAllViews();
        subj14_button.setVisibility(View.VISIBLE);
        subj14Ass_button.setVisibility(View.GONE);subj14_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj14_title",null);
        editor.commit();

    }
    public void subj14Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj14");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj14AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj14");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * The last clear handler. Like the others, it neither hides card 15 nor changes
     * number_of_courses.
     */
    public void subj15_exit_clicked(View view){
        subj15_name.setText("");
        subj15_data.removeAllViews();
        subj15_button.setVisibility(View.VISIBLE);
        subj15Ass_button.setVisibility(View.GONE);subj15_exit.setVisibility(View.GONE);
        SharedPreferences.Editor editor = subject_names.edit();
        editor.putString("subj15_title",null);
        editor.commit();
    }
    public void subj15Button_clicked(View view){
        main_drawer.setAlpha(0.5f);
        add_assessment.setVisibility(View.VISIBLE);
        course_add_status.setText("subj15");course_add_status.setVisibility(View.INVISIBLE);
    }
    public void subj15AssButton_clicked(View view){
        main_drawer.setAlpha(0.5f);
        register_Assessment.setVisibility(View.VISIBLE);assessment_status.setText("subj15");assessment_status.setVisibility(View.INVISIBLE);
    }
    /**
     * Asks how many subjects to show, stores the answer as number_of_courses and reveals that many
     * cards. Only onCreate calls it, on the path where the stored count is 0. Empty input, cancel
     * and a count above 15 each end in MainActivity with current=assessment.
     */
    public void Add_Record(){
        // alert dialog builder
        AlertDialog.Builder  alerter = new androidx.appcompat.app.AlertDialog.Builder(this);
        alerter.setTitle(R.string.how_many_courses);
        // Declared final so the OK listener can read the typed text after the dialog has closed.
        final EditText input = new EditText(this);
        // A numeric keyboard limits what can be typed, so the count below sees only digits or an
        // empty string; a count too long for an int is read as 16, above the maximum.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        alerter.setView(input);
        // The OK handler reads the typed count and takes one of three paths: empty input, a count
        // from 1 to 15, or one above 15.
        alerter.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input stores 0 and shows sorry_empty, and that dialog's OK leaves for
                // MainActivity. The count stays 0, so the next time this screen opens, this dialog
                // appears again.
                if(input.getText().toString().equals("")){
                    SharedPreferences.Editor editor = course_numbers.edit();
                    editor.putInt("number_of_courses",0);
                    editor.commit();

                    // text_off_dialog
                    AlertDialog.Builder text_off = new AlertDialog.Builder(main_drawer.getContext());
                    // The message view follows the same recipe as the naming-form dialogs: red
                    // text, 20 sp, centred only from API 17. It is built from main_drawer's
                    // context.
                    TextView text_no_off = new TextView(main_drawer.getContext());
                    text_no_off.setTextColor(text_no_off.getContext().getResources().getColor(R.color.red));
                    text_no_off.setText(R.string.sorry_empty);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        text_no_off.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                    }
                    text_no_off.setTextSize(20);
                    text_off.setView(text_no_off);

                    text_off.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent intent = new Intent(Assessment_Editor.this, MainActivity.class);
                            intent.putExtra("current","assessment");
                            startActivity(intent);
                        }
                    });
                    text_off.show();

                } else {
                    // BigInteger accepts a digit string of any length, and min caps it at 16
                    // before intValue, so the int cannot overflow. "3" gives 3, "007" gives 7, and
                    // "20" or "99999999999" give 16, which lands in the over-limit branch.
                    Integer number_of_courses = new BigInteger(input.getText().toString()).min(BigInteger.valueOf(16)).intValue();
                    SharedPreferences.Editor editor = course_numbers.edit();
                    // Saved before the branches run; for 16, this value lasts only until the
                    // over-limit branch writes 0.
                    editor.putInt("number_of_courses",number_of_courses);
                    editor.commit();

                    // The same reveal ladder as in onCreate. A typed 0 matches no branch: 0 is
                    // stored, no card or done button appears, and the dialog just closes.
                    if (number_of_courses == 1) {
                        subj1_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 2) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 3) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 4) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 5) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 6) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 7) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 8) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 9) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 10) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 11) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        subj11_card.setVisibility(View.VISIBLE);
                        // Add_record is never bound to a view
                        if (Add_record != null) {
                            Add_record.hide();
                        }
                        Done_Assessment.show();
                    } else if (number_of_courses == 12) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        subj11_card.setVisibility(View.VISIBLE);
                        subj12_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 13) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        subj11_card.setVisibility(View.VISIBLE);
                        subj12_card.setVisibility(View.VISIBLE);
                        subj13_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 14) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        subj11_card.setVisibility(View.VISIBLE);
                        subj12_card.setVisibility(View.VISIBLE);
                        subj13_card.setVisibility(View.VISIBLE);
                        subj14_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses == 15) {
                        subj1_card.setVisibility(View.VISIBLE);
                        subj2_card.setVisibility(View.VISIBLE);
                        subj3_card.setVisibility(View.VISIBLE);
                        subj4_card.setVisibility(View.VISIBLE);
                        subj5_card.setVisibility(View.VISIBLE);
                        subj6_card.setVisibility(View.VISIBLE);
                        subj7_card.setVisibility(View.VISIBLE);
                        subj8_card.setVisibility(View.VISIBLE);
                        subj9_card.setVisibility(View.VISIBLE);
                        subj10_card.setVisibility(View.VISIBLE);
                        subj11_card.setVisibility(View.VISIBLE);
                        subj12_card.setVisibility(View.VISIBLE);
                        subj13_card.setVisibility(View.VISIBLE);
                        subj14_card.setVisibility(View.VISIBLE);
                        subj15_card.setVisibility(View.VISIBLE);
                        Done_Assessment.show();
                    } else if (number_of_courses > 15) {

                        SharedPreferences.Editor prefsEditor = course_numbers.edit();
                        prefsEditor.putInt("number_of_courses", 0);
                        prefsEditor.commit();

                        AlertDialog.Builder warning =  new AlertDialog.Builder(main_drawer.getContext());
                        TextView text_warning =  new TextView(main_drawer.getContext());
                        text_warning.setTextColor(text_warning.getContext().getResources().getColor(R.color.red));
                        text_warning.setText(R.string.max_subjects);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            text_warning.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                        }
                        text_warning.setTextSize(20);
                        warning.setView(text_warning);
                        warning.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent max_num_error = new Intent(Assessment_Editor.this,com.zaltelio.abela.ethioleague.MainActivity.class);
                                max_num_error.putExtra("current","assessment");
                                startActivity(max_num_error);
                            }
                        });
                        warning.show();
                    }

                }

            }
        });
        // Cancel closes the dialog and leaves for MainActivity without writing a count, so the
        // stored 0 remains.
        alerter.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Intent start_notif = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.MainActivity.class);
                start_notif.putExtra("current","assessment");
                startActivity(start_notif);
            }
        });
        alerter.show();
    }
    /**
     * Starts MainActivity with no extras at all. The other exits add current=assessment, and back,
     * the drawer's save item and deleteAll also add the fifteen titles.
     */
    public void assessment_home_Clicked(View view){
        Intent assessment_home = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.MainActivity.class);
        startActivity(assessment_home);
    }
    /**
     * Replaces the default back action. super is not called, so this activity is not finished;
     * MainActivity is started on top of it with titles reread from preferences and
     * current=assessment.
     */
    @Override
    public void onBackPressed() {
        Intent dash = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.MainActivity.class);

        subj1_title = subject_names.getString("subj1_title",null);
        subj2_title = subject_names.getString("subj2_title",null);
        subj3_title = subject_names.getString("subj3_title",null);
        subj4_title = subject_names.getString("subj4_title",null);
        subj5_title = subject_names.getString("subj5_title",null);
        subj6_title = subject_names.getString("subj6_title",null);
        subj7_title = subject_names.getString("subj7_title",null);
        subj8_title = subject_names.getString("subj8_title",null);
        subj9_title = subject_names.getString("subj9_title",null);
        subj10_title = subject_names.getString("subj10_title",null);
        subj11_title = subject_names.getString("subj11_title",null);
        subj12_title = subject_names.getString("subj12_title",null);
        subj13_title = subject_names.getString("subj13_title",null);
        subj14_title = subject_names.getString("subj14_title",null);
        subj15_title = subject_names.getString("subj15_title",null);

        dash.putExtra("subj1_title",subj1_title);dash.putExtra("subj2_title",subj2_title);dash.putExtra("subj3_title",subj3_title);
        dash.putExtra("subj4_title",subj4_title);dash.putExtra("subj5_title",subj5_title);dash.putExtra("subj6_title",subj6_title);
        dash.putExtra("subj7_title",subj7_title);dash.putExtra("subj8_title",subj8_title);dash.putExtra("subj9_title",subj9_title);
        dash.putExtra("subj10_title",subj10_title);dash.putExtra("subj11_title",subj11_title);dash.putExtra("subj12_title",subj12_title);
        dash.putExtra("subj13_title",subj13_title);dash.putExtra("subj14_title",subj14_title);dash.putExtra("subj15_title",subj15_title);
        dash.putExtra("current","assessment");
        startActivity(dash);

    }
    /**
     * Wipes all subject data: hides all fifteen cards, empties the database, resets the count to 0
     * and removes every title key. It then starts MainActivity and is run from the drawer's delete
     * item.
     */
    public void  deleteAll(){
        subj1_card.setVisibility(View.GONE);subj2_card.setVisibility(View.GONE);subj3_card.setVisibility(View.GONE);subj4_card.setVisibility(View.GONE);
        subj5_card.setVisibility(View.GONE);subj6_card.setVisibility(View.GONE);subj7_card.setVisibility(View.GONE);subj8_card.setVisibility(View.GONE);
        subj9_card.setVisibility(View.GONE);subj10_card.setVisibility(View.GONE);subj11_card.setVisibility(View.GONE);subj12_card.setVisibility(View.GONE);
        subj13_card.setVisibility(View.GONE);subj14_card.setVisibility(View.GONE);subj15_card.setVisibility(View.GONE);
        // emptyDatabase runs after the cards are hidden and before any preference write.
        db_utilty.emptyDatabase();

        // With the count at 0, the next onCreate takes the Add_Record path instead of restoring
        // slots.
        SharedPreferences.Editor editor = course_numbers.edit();
        editor.putInt("number_of_courses",0);
        editor.commit();
        Intent intent = new Intent(Assessment_Editor.this, com.zaltelio.abela.ethioleague.MainActivity.class);
        intent.putExtra("current","assessment");

        // Builds the keys "subj1_title" to "subj15_title". Each pass opens its own editor and
        // commits, so fifteen synchronous writes run, each removing one key because the value is
        // null.
        for (Integer i =1;i<=15;i++){
            SharedPreferences.Editor prefsEditor = subject_names.edit();
            prefsEditor.putString("subj"+i+"_title",null);
            prefsEditor.commit();
        }

        // Every key was just removed, so all fifteen reads return the null default and the extras
        // below carry null for every slot.
        subj1_title = subject_names.getString("subj1_title",null);
        subj2_title = subject_names.getString("subj2_title",null);
        subj3_title = subject_names.getString("subj3_title",null);
        subj4_title = subject_names.getString("subj4_title",null);
        subj5_title = subject_names.getString("subj5_title",null);
        subj6_title = subject_names.getString("subj6_title",null);
        subj7_title = subject_names.getString("subj7_title",null);
        subj8_title = subject_names.getString("subj8_title",null);
        subj9_title = subject_names.getString("subj9_title",null);
        subj10_title = subject_names.getString("subj10_title",null);
        subj11_title = subject_names.getString("subj11_title",null);
        subj12_title = subject_names.getString("subj12_title",null);
        subj13_title = subject_names.getString("subj13_title",null);
        subj14_title = subject_names.getString("subj14_title",null);
        subj15_title = subject_names.getString("subj15_title",null);
        intent.putExtra("subj1_title",subj1_title);intent.putExtra("subj2_title",subj2_title);intent.putExtra("subj3_title",subj3_title);
        intent.putExtra("subj4_title",subj4_title);intent.putExtra("subj5_title",subj5_title);intent.putExtra("subj6_title",subj6_title);
        intent.putExtra("subj7_title",subj7_title);intent.putExtra("subj8_title",subj8_title);intent.putExtra("subj9_title",subj9_title);
        intent.putExtra("subj10_title",subj10_title);intent.putExtra("subj11_title",subj11_title);intent.putExtra("subj12_title",subj12_title);
        intent.putExtra("subj13_title",subj13_title);intent.putExtra("subj14_title",subj14_title);intent.putExtra("subj15_title",subj15_title);
        intent.putExtra("current","assessment");

        startActivity(intent);
    }
    /**
     * Returns false as soon as a slot's stored title equals subject_name, and true otherwise.
     * Callers pass the field's text, which is never null. A missing key reads as null, and
     * equals(null) is false, so unnamed slots never match. Example: with "Math" stored in slot 7,
     * "Math" returns false at i = 7 and "math" returns true.
     */
    public boolean Checker(String subject_name){
        for(Integer i = 1; i <= 15; i++){
            // Keys are built the same way as in deleteAll's loop. The slot being named is included
            // too, which matters only if that slot already holds a title.
            if(subject_name.equals(subject_names.getString("subj"+i+"_title",null)))
            {
                return  false;
            }
        }
        return true;
    }
}
