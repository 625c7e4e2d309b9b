package com.zaltelio.abela.ethioleague;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.ethioleague.Data.Assessment_Database;
import com.zaltelio.abela.ethioleague.Data.Exam_Database;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass_Database;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Database;

import java.time.Duration;

/** What the tests share: a fresh set of databases for each test, and frames for the drawers. */
final class TestApp {
    private TestApp() {
    }

    /** Each test gets a fresh application: the shared database instances are dropped after it. */
    static void reset() {
        // Each database is closed before its instance is dropped, so no open connection outlives
        // the test.
        if (ScheduleClass_Database.INSTANCE != null) ScheduleClass_Database.INSTANCE.close();
        if (ScheduleStudy_Database.INSTANCE != null) ScheduleStudy_Database.INSTANCE.close();
        if (Exam_Database.INSTANCE != null) Exam_Database.INSTANCE.close();
        if (Assessment_Database.INSTANCE != null) Assessment_Database.INSTANCE.close();
        ScheduleClass_Database.INSTANCE = null;
        ScheduleStudy_Database.INSTANCE = null;
        Exam_Database.INSTANCE = null;
        Assessment_Database.INSTANCE = null;
    }

    /** Runs a second of frames, as drawing would, so that a drawer's slide comes to rest. */
    static void settle(DrawerLayout drawer) {
        // 60 frames of 17 ms, about 1020 ms, cover a drawer's slide at 60 frames a second.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // Nothing draws here, so computeScroll is called by hand to move the drawer's settling
            // on a step.
            drawer.computeScroll();
        }
    }
}
