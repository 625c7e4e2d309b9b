package com.zaltelio.abela.ethioleague;

import com.zaltelio.abela.ethioleague.Data.Assessment_Database;
import com.zaltelio.abela.ethioleague.Data.Exam_Database;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass_Database;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Database;

/** Each test gets a fresh application: the shared database instances are dropped after it. */
final class TestDatabases {
    private TestDatabases() {
    }

    static void reset() {
        if (ScheduleClass_Database.INSTANCE != null) ScheduleClass_Database.INSTANCE.close();
        if (ScheduleStudy_Database.INSTANCE != null) ScheduleStudy_Database.INSTANCE.close();
        if (Exam_Database.INSTANCE != null) Exam_Database.INSTANCE.close();
        if (Assessment_Database.INSTANCE != null) Assessment_Database.INSTANCE.close();
        ScheduleClass_Database.INSTANCE = null;
        ScheduleStudy_Database.INSTANCE = null;
        Exam_Database.INSTANCE = null;
        Assessment_Database.INSTANCE = null;
    }
}
