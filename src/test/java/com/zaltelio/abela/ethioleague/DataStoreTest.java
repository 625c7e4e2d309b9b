/*
 * Checks the four stores (class schedule, study schedule, exams and assessments) through their
 * ViewModels under Robolectric. Each ViewModel is built with the application passed as both
 * constructor arguments. Each test inserts a few rows out of order, reads them back in the order
 * the query must give, then updates one row and deletes it. The builder helpers at the bottom fill
 * only the fields the assertions depend on, and TestApp.reset() runs after every test so no test
 * sees rows left by another.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zaltelio.abela.ethioleague.Data.Assessment;
import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.Data.ScheduleClass;
import com.zaltelio.abela.ethioleague.Data.ScheduleStudy;
import com.zaltelio.abela.ethioleague.ViewModel.Assessment_ViewModel;
import com.zaltelio.abela.ethioleague.ViewModel.Exam_ViewModel;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleClass_ViewModel;
import com.zaltelio.abela.ethioleague.ViewModel.ScheduleStudy_ViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The four stores, through the ViewModels as the Utilities create them. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    /**
     * One application instance from Robolectric, passed twice to each ViewModel constructor below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, pass or fail, so each test starts from the state TestApp.reset()
     * leaves.
     */
    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    @Test
    public void classesOfADayComeInTimeOrderAndUpdateAndDeleteWork() {
        ScheduleClass_ViewModel model = new ScheduleClass_ViewModel(app, app);
        // Physics at 14:00 goes in before Math at 8:30, and a Tuesday row is added, so the Monday
        // query must both filter by day and sort by time to put Math first.
        model.insertClass(aClass("Monday", 14, 0, "Physics"));
        model.insertClass(aClass("Monday", 8, 30, "Math"));
        model.insertClass(aClass("Tuesday", 7, 0, "Chemistry"));

        List<ScheduleClass> monday = model.getClassSchedule("Monday");
        assertEquals(2, monday.size());
        assertEquals("Math", monday.get(0).name);
        assertEquals("Physics", monday.get(1).name);

        // Reads the row again by the id the listing returned, so the lookup by id is tested before
        // the update relies on it.
        ScheduleClass math = model.getScheduleById(monday.get(0).getId());
        math.name = "Algebra";
        model.updateClass(math);
        assertEquals("Algebra", model.getScheduleById(math.getId()).name);
        // After the delete, the lookup by id gives null and Monday keeps only Physics.
        model.deleteClass(math);
        assertNull(model.getScheduleById(math.getId()));
        assertEquals(1, model.getClassSchedule("Monday").size());
    }

    @Test
    public void studyEntriesOfADayAndUpdateAndDeleteWork() {
        ScheduleStudy_ViewModel model = new ScheduleStudy_ViewModel(app, app);
        // Biology at 9:00 goes in after History at 18:00, and the Sunday row must be left out, so
        // the first Friday entry is Biology only if the query sorts.
        model.insertStudy(aStudy("Friday", 18, 0, "History"));
        model.insertStudy(aStudy("Friday", 9, 0, "Biology"));
        model.insertStudy(aStudy("Sunday", 9, 0, "Art"));

        List<ScheduleStudy> friday = model.getStudySchedule("Friday");
        assertEquals(2, friday.size());
        assertEquals("Biology", friday.get(0).subject_name);

        ScheduleStudy biology = model.getStudyScheduleById(friday.get(0).getId());
        biology.subject_name = "Botany";
        model.updateStudy(biology);
        assertEquals("Botany", model.getStudyScheduleById(biology.getId()).subject_name);
        model.deleteStudy(biology);
        assertEquals(1, model.getStudySchedule("Friday").size());
    }

    @Test
    public void examsComeInDateOrderAndAreFoundByIdUpdatedAndDeleted() {
        Exam_ViewModel model = new Exam_ViewModel(app, app);
        // Physics and Math share month 1, day 20 and differ only by hour (8 against 14), so the
        // expected order Physics, Math, Geography needs date and hour both in the sort.
        model.insertExam(anExam(2027, 5, 3, 9, "Geography"));
        model.insertExam(anExam(2027, 1, 20, 14, "Math"));
        model.insertExam(anExam(2027, 1, 20, 8, "Physics"));

        List<Exam> exams = model.getExamSchedule();
        assertEquals("Physics", exams.get(0).subj_name);
        assertEquals("Math", exams.get(1).subj_name);
        assertEquals("Geography", exams.get(2).subj_name);

        Exam math = model.getExamById(exams.get(1).getId());
        assertEquals("Math", math.subj_name);
        // Moving Math to month 6 puts it after Geography in month 5, so it drops from second place
        // to third.
        math.month = 6;
        model.updateExam(math);
        assertEquals("Math", model.getExamSchedule().get(2).subj_name);
        model.deleteExam(math);
        assertNull(model.getExamById(math.getId()));
        // deleteTable clears the Physics and Geography rows that remain, leaving an empty
        // schedule.
        model.deleteTable();
        assertEquals(0, model.getExamSchedule().size());
    }

    @Test
    public void aSubjectsAssessmentsAreFoundByBothFormsOfItsTitle() {
        Assessment_ViewModel model = new Assessment_ViewModel(app, app);
        // Two rows share the subject "Applied Math" and one is Physics, so both lookups must
        // return exactly two rows.
        model.insert_assess(anAssessment("Applied Math", "20", "15"));
        model.insert_assess(anAssessment("Applied Math", "30", "25"));
        model.insert_assess(anAssessment("Physics", "50", "40"));

        assertEquals(2, model.getSubAssessment("Applied Math").size());
        // The same subject without its space must still match both rows.
        List<Assessment> joined = model.getSubAssessment("AppliedMath");
        assertEquals(2, joined.size());

        Assessment first = joined.get(0);
        first.value = "18";
        model.update_assess(first);
        // Expects the first row from the spaced lookup to be the one edited through the joined
        // lookup, so both forms must return the rows in the same order.
        assertEquals("18", model.getSubAssessment("Applied Math").get(0).value);
        model.delete_assess(first);
        assertEquals(1, model.getSubAssessment("Applied Math").size());
        // delete_all removes rows of every subject, so Physics, which the earlier deletes never
        // touched, is gone too.
        model.delete_all();
        assertEquals(0, model.getSubAssessment("Physics").size());
    }

    private static ScheduleClass aClass(String day, int hour, int minute, String name) {
        ScheduleClass c = new ScheduleClass();
        c.day = day;
        c.hour = hour;
        c.minute = minute;
        c.name = name;
        // Every class row in these tests gets request id 0.
        c.request_id = 0;
        return c;
    }

    private static ScheduleStudy aStudy(String day, int hour, int minute, String subject) {
        ScheduleStudy s = new ScheduleStudy();
        s.day = day;
        s.hour = hour;
        s.minute = minute;
        s.subject_name = subject;
        s.req_id = 0;
        return s;
    }

    /**
     * Minute is always 0, so the exam order in the tests depends only on date and hour.
     */
    private static Exam anExam(int year, int month, int day, int hour, String subject) {
        Exam e = new Exam();
        e.year = year;
        e.month = month;
        e.dayOfMonth = day;
        e.hour = hour;
        e.minute = 0;
        e.request_id = 0;
        e.subj_name = subject;
        return e;
    }

    /**
     * Percentage and value are strings in the store, so the test compares "18" as text.
     */
    private static Assessment anAssessment(String subject, String percentage, String value) {
        Assessment a = new Assessment();
        a.subject_name = subject;
        a.percentage = percentage;
        a.value = value;
        return a;
    }
}
