/*
 * Runs the app's main screen: one fragment container showing a class, study, exam or assessment
 * fragment, a bottom bar that swaps between them, and a side drawer of actions. At startup the
 * fragment is chosen from the "current" intent extra if present, otherwise from an integer saved
 * in private preferences. Each bottom tab writes its code (1 to 4) before swapping fragments, so
 * the last tab survives a restart, and the drawer's exit action resets the code to 0. The drawer
 * launches editor activities, shares the installed package, opens the store page and shows
 * developer info, while a banner ad loads once in onCreate.
 */
package com.zaltelio.abela.ethioleague;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ShareActionProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Fragments.Assessment_Frag;
import com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag;
import com.zaltelio.abela.ethioleague.Fragments.ExamSchedule_frag;
import com.zaltelio.abela.ethioleague.Fragments.StudyScheduleFrag;
import com.zaltelio.abela.ethioleague.Utilities.ClassSchedule_Utility;

import java.io.File;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottom_nav;
    DrawerLayout drawerLayout;
    ScrollView classSchedule_main_containter;
    NavigationView nav;
    ClassSchedule_Utility Database;
    SharedPreferences page;

    /**
     * Assigned in onCreateOptionsMenu from the share item's action provider.
     */
    ShareActionProvider shareActionProvider;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
       classSchedule_main_containter = findViewById(R.id.class_mainView);

        // The "page" key in this file is the only state shared between startup and both listeners.
        page  = getSharedPreferences("Current page",MODE_PRIVATE);
        Database = new ClassSchedule_Utility(getApplication(),MainActivity.this);
        drawerLayout = findViewById(R.id.Main_drawer);
    bottom_nav = findViewById(R.id.main_bottomNav);
    Intent intent = getIntent();

    // The extra takes priority over the saved page and does not write the preference, so a later
    // plain launch still restores the saved tab. Only the strings "class", "study", "exam" and
    // "assessment" match; any other string leaves the container empty.
    if(intent.hasExtra("current")){
        String current_fragment = intent.getStringExtra("current");
        switch(current_fragment){
            case "class":
                ClassSchedule_frag classSchedule =
                        new com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment,classSchedule).commit();
                // The bottom listener is attached further down in onCreate, so this call only
                // highlights the tab; it neither writes the page code nor replaces the fragment a
                // second time.
                bottom_nav.setSelectedItemId(R.id.bottom_sched);
                break;
            case "study":
                StudyScheduleFrag study =
                        new com.zaltelio.abela.ethioleague.Fragments.StudyScheduleFrag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment,study).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_study);
                break;
            case "exam":
                ExamSchedule_frag exam =
                        new com.zaltelio.abela.ethioleague.Fragments.ExamSchedule_frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment,exam).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_examSched);
                break;
            case "assessment" :
                Assessment_Frag assessment =
                        new com.zaltelio.abela.ethioleague.Fragments.Assessment_Frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment,assessment).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_examAssessment);
                break;
        }

    }else {
        // getInt falls back to 0 when the key was never written, so a first launch opens the class
        // schedule. A stored value outside 0 to 4 matches no case and leaves the container empty.
        switch (page.getInt("page", 0)) {
            case 0:
                ClassSchedule_frag classSchedule =
                        new com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment, classSchedule).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_sched);
                break;

            // Code 1 is written whenever the class tab is picked, so both 0 and 1 open the class
            // schedule.
            case 1:
                ClassSchedule_frag classSchedule1 =
                        new com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment, classSchedule1).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_sched);
                break;

            case 2:
                StudyScheduleFrag study =
                        new com.zaltelio.abela.ethioleague.Fragments.StudyScheduleFrag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment, study).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_study);
                break;

            case 3:
                ExamSchedule_frag exam =
                        new com.zaltelio.abela.ethioleague.Fragments.ExamSchedule_frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment, exam).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_examSched);
                break;

            case 4:
                Assessment_Frag assessment = new Assessment_Frag();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.mainFragment, assessment).commit();
                bottom_nav.setSelectedItemId(R.id.bottom_examAssessment);
                break;
        }
    }
        // SDK initialisation is requested before the request is built and loaded into the banner
        // view in the layout.
        com.google.android.gms.ads.MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adViewMain);
        adView.loadAd(adRequest);
        nav = findViewById(R.id.nav);
    // Handles taps in the side drawer; each action either starts another activity or leaves the
    // app.
    nav.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch(item.getItemId()){
                case R.id.share: {
                    // share the installed APK file itself
                    String app = getApplicationContext().getApplicationInfo().sourceDir;
                    File f = new File(app);
                    // The authority passed is the package name, so it must match a FileProvider
                    // declared with that authority; getUriForFile throws IllegalArgumentException
                    // if no configured root covers this path.
                    Uri uri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName(), f);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // A wildcard type lets any app that accepts a stream appear in the chooser.
                    share.setType("*/*");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // Without this grant the receiving app could not open the content URI.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(share, "Share this app via :"));
                    break;
                }

                case R.id.class_schedule:
                    startActivity(new Intent(MainActivity.this,ClassSchedule_Editor.class));
                    break;

                case R.id.study_schedule:
                startActivity(new Intent(MainActivity.this,StudySchedule_Editor.class));
                    break;

                case R.id.exam_schedule:
                startActivity(new Intent(MainActivity.this,ExamSchedule_Editor.class));
                    break;

                case R.id.grade_assessment:
                startActivity(new Intent(MainActivity.this,Assessment_Editor.class));
                    break;

                // The market: scheme targets an installed store app; if nothing handles it,
                // startActivity throws ActivityNotFoundException and the same details page is
                // opened as a web URL instead.
                case R.id.update:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                    break;

                case R.id.exit:
                    // commit writes synchronously, so the reset to 0 reaches storage before
                    // System.exit ends the process; the next launch therefore opens the class
                    // schedule.
                    SharedPreferences.Editor edit = page.edit();
                    edit.putInt("page",0);
                    edit.commit();
                    finishAffinity();
                    System.exit(0);
                    break;

                // Same store lookup and web fallback as the update action.
                case R.id.rate:
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                    break;
                case R.id.developer:
                    startActivity(new Intent(MainActivity.this,developer_info.class));
                    break;

            }
            // Returning false leaves no drawer item shown as checked after the tap.
            return false;
        }
    });

    // Tab codes are sched 1, study 2, exam 3, assessment 4, matching the startup switch. Each tab
    // saves its code, then replaces the current fragment with a fresh one using fade animations.
    bottom_nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()){
                case R.id.bottom_sched:
                    // Saving before the fragment swap keeps the stored code in step with the
                    // visible tab even if the app is killed right after the tap.
                    SharedPreferences.Editor edit = page.edit();
                    edit.putInt("page",1);
                    edit.commit();

                    ClassSchedule_frag frag = new ClassSchedule_frag();
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                            .replace(R.id.mainFragment,frag).commit();
                    break;
                case R.id.bottom_study:
                    SharedPreferences.Editor edit1 = page.edit();
                    edit1.putInt("page",2);
                    edit1.commit();

                    StudyScheduleFrag frag1 = new StudyScheduleFrag();
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                            .replace(R.id.mainFragment,frag1).commit();
                    break;
                case R.id.bottom_examSched:
                    SharedPreferences.Editor edit2 = page.edit();
                    edit2.putInt("page",3);
                    edit2.commit();

                    ExamSchedule_frag frag2 = new ExamSchedule_frag();
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                            .replace(R.id.mainFragment,frag2).commit();
                    break;
                case R.id.bottom_examAssessment:
                    SharedPreferences.Editor edit3 = page.edit();
                    edit3.putInt("page",4);
                    edit3.commit();

                    Assessment_Frag frag3 = new Assessment_Frag();
                    getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in,R.anim.fade_out)
                            .replace(R.id.mainFragment,frag3).commit();
                    break;
                case R.id.bottom_options:
                    // Opens the drawer from the start edge without touching the saved page or the
                    // shown fragment.
                    drawerLayout.openDrawer(android.view.Gravity.START);
                    return true;
            }
            // Returning true marks the tapped item as selected in the bottom bar.
            return true;
        }
    });
}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same menu resource into the options menu; it holds the item with id share.
        getMenuInflater().inflate(R.menu.navigator_menu,menu);

        MenuItem item = menu.findItem(R.id.share);
        // The cast is to the framework android.widget.ShareActionProvider; getActionProvider
        // returns null when the menu item declares no action provider.
        shareActionProvider = (ShareActionProvider) item.getActionProvider();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Fetches the same drawer view that onCreate already stored. Back only closes the drawer
        // when it is open at the start edge; when it is closed the method does nothing further.
        drawerLayout = findViewById(R.id.Main_drawer);
        if(drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Public, void and taking a View, the form an android:onClick attribute in a layout needs; it
     * opens the class editor, as the drawer's class_schedule item does.
     */
    public void goToClassViewMode(View v){
        startActivity(new Intent(MainActivity.this,ClassSchedule_Editor.class));
    }
}
