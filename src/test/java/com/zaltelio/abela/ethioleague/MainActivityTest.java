/*
 * Checks how MainActivity chooses its tab, either from the "page" value in the "Current page"
 * preferences or from a "current" extra, which takes precedence. It also checks that the bottom
 * bar swaps fragments and saves the page, and where each drawer item leads. Every test builds a
 * new activity through Robolectric's setup after writing any preference with commit(), so the
 * value is in place when the activity is created. Drawer items are triggered through the
 * NavigationView menu without opening the drawer, and started intents are read from the activity's
 * shadow.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Fragments.Assessment_Frag;
import com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag;
import com.zaltelio.abela.ethioleague.Fragments.ExamSchedule_frag;
import com.zaltelio.abela.ethioleague.Fragments.StudyScheduleFrag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    private MainActivity start(Intent intent) {
        // Builds the activity with the given intent and runs it through setup so its first
        // fragment is in place.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment shown(MainActivity activity) {
        // The fragment currently in the mainFragment container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
    }

    private int savedPage() {
        // Gives -1 when no page has been saved.
        return app.getSharedPreferences("Current page", 0).getInt("page", -1);
    }

    @Test
    public void startsOnTheSavedPage() {
        Class<?>[] tabs = {ClassSchedule_frag.class, ClassSchedule_frag.class, StudyScheduleFrag.class,
                ExamSchedule_frag.class, Assessment_Frag.class};
        int[] items = {R.id.bottom_sched, R.id.bottom_sched, R.id.bottom_study, R.id.bottom_examSched,
                R.id.bottom_examAssessment};
        for (int page = 0; page < tabs.length; page++) {
            app.getSharedPreferences("Current page", 0).edit().putInt("page", page).commit();
            MainActivity activity = start(new Intent(app, MainActivity.class));
            assertEquals("page " + page, tabs[page], shown(activity).getClass());
            BottomNavigationView bar = activity.findViewById(R.id.main_bottomNav);
            assertEquals(items[page], bar.getSelectedItemId());
        }
    }

    @Test
    public void theCurrentExtraChoosesTheTab() {
        // The saved page 3 would show exams, so each extra, "class" included, must override it.
        app.getSharedPreferences("Current page", 0).edit().putInt("page", 3).commit();
        String[] extras = {"class", "study", "exam", "assessment"};
        Class<?>[] tabs = {ClassSchedule_frag.class, StudyScheduleFrag.class, ExamSchedule_frag.class,
                Assessment_Frag.class};
        for (int i = 0; i < extras.length; i++) {
            MainActivity activity = start(new Intent(app, MainActivity.class).putExtra("current", extras[i]));
            assertEquals(extras[i], tabs[i], shown(activity).getClass());
        }
    }

    @Test
    public void recreatingKeepsOneClassSchedule() {
        // After recreate() there must be exactly one fragment, with and without the extra, so the
        // restored fragment is not joined by a second one.
        app.getSharedPreferences("Current page", 0).edit().putInt("page", 1).commit();
        for (Intent intent : new Intent[]{new Intent(app, MainActivity.class),
                new Intent(app, MainActivity.class).putExtra("current", "class")}) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().recreate().get();
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void bottomBarShowsEachTabAndSavesItsPage() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        BottomNavigationView bar = activity.findViewById(R.id.main_bottomNav);
        int[] items = {R.id.bottom_study, R.id.bottom_examSched, R.id.bottom_examAssessment, R.id.bottom_sched};
        Class<?>[] tabs = {StudyScheduleFrag.class, ExamSchedule_frag.class, Assessment_Frag.class,
                ClassSchedule_frag.class};
        // Each tab saves its own page number; the class schedule saves 1, not 0.
        int[] pages = {2, 3, 4, 1};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(tabs[i], shown(activity).getClass());
            assertEquals(pages[i], savedPage());
        }

        // The options item opens the drawer and leaves the saved page at 1, from the last tab
        // shown.
        bar.setSelectedItemId(R.id.bottom_options);
        DrawerLayout drawer = activity.findViewById(R.id.Main_drawer);
        TestApp.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        assertEquals(1, savedPage());
    }

    @Test
    public void drawerItemsOpenTheEditorsAndDeveloperInfo() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        int[] items = {R.id.class_schedule, R.id.study_schedule, R.id.exam_schedule, R.id.grade_assessment,
                R.id.developer};
        // Each drawer item must start its matching screen. Each screen is then set up with that
        // exact intent, which passes only if it starts without throwing.
        @SuppressWarnings("unchecked") Class<? extends android.app.Activity>[] screens = new Class[]{ClassSchedule_Editor.class, StudySchedule_Editor.class, ExamSchedule_Editor.class,
                Assessment_Editor.class, developer_info.class};
        for (int i = 0; i < items.length; i++) {
            pick(activity, items[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            Robolectric.buildActivity(screens[i], next).setup();
        }
    }

    @Test
    public void shareSendsTheApkThroughTheFileProvider() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        pick(activity, R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser. Its stream is a content URI whose authority is
        // the package name, with read permission granted to the receiver.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri apk = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", apk.getScheme());
        assertEquals(app.getPackageName(), apk.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void updateAndRateFallBackToTheWebWithoutAStoreApp() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        // With checkActivities on, Robolectric fails any start that no activity resolves. Only a
        // browser is registered for the https store page, so update and rate must fall back to
        // that web address.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        for (int item : new int[]{R.id.update, R.id.rate}) {
            pick(activity, item);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(web.getData(), next.getData());
        }
    }

    @Test
    public void exitSavesPageZeroAndEndsTheProcess() {
        app.getSharedPreferences("Current page", 0).edit().putInt("page", 3).commit();
        MainActivity activity = start(new Intent(app, MainActivity.class));
        SecurityManager before = System.getSecurityManager();
        // Allows every permission check but turns System.exit into a SecurityException carrying
        // the status, so exit stops the test instead of the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pick(activity, R.id.exit);
            // Reached only when choosing exit does not call System.exit.
            throw new AssertionError("exit did not end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Puts back the earlier security manager whatever the outcome, so later tests run
            // without the exit trap.
            System.setSecurityManager(before);
        }
        // Exit saves page 0 and finishes the activity before the process exit is attempted.
        assertEquals(0, savedPage());
        assertTrue(activity.isFinishing());
    }

    private static void pick(MainActivity activity, int item) {
        NavigationView nav = activity.findViewById(R.id.nav);
        nav.getMenu().performIdentifierAction(item, 0);
    }
}
