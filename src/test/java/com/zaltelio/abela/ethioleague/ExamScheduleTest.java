/*
 * Drives the exam timetable editor through its own widgets under Robolectric and checks what it
 * shows, which alarms sit in the shadow AlarmManager and which activities it starts. press finds a
 * view by its visible text and clicks it. pick works the date and time dialogs. add opens the form
 * when it is hidden, fills it and submits it. Other tests cover the exam tab of MainActivity and
 * ExamNotificationHandler, both when it posts a reminder and when it receives the boot broadcast.
 * Dates use next year so that reminders lie in the future, and next - 2 gives a date in the past.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Data.Exam;
import com.zaltelio.abela.ethioleague.Data.Exam_Dao;
import com.zaltelio.abela.ethioleague.Data.Exam_Database;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ExamNotificationHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The exam timetable: ExamSchedule_Editor, the exam tab in MainActivity and ExamNotificationHandler. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Next calendar year. Dates in it are always ahead of now, so their reminders are scheduled,
     * while next - 2 is always behind.
     */
    private final int next = Calendar.getInstance().get(Calendar.YEAR) + 1;

    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    /**
     * Takes the activity through Robolectric's setup lifecycle so its views exist and respond to
     * clicks.
     */
    private static ExamSchedule_Editor editor() {
        return Robolectric.buildActivity(ExamSchedule_Editor.class).setup().get();
    }

    /**
     * Clicks the first view whose text matches; fails with an index error if none does. Idling the
     * main looper then runs the work the click posted, such as showing a dialog.
     */
    private static void press(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A year of 0 or less skips the date dialog so only the time changes. The month goes straight
     * to DatePickerDialog.updateDate, which counts from 0, so 5 is June, matching the "Jun 20" the
     * tests expect.
     */
    private static void pick(Activity a, int year, int month, int day, int hour, int minute) {
        if (year > 0) {
            press(a, "Set date");
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(year, month, day);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        press(a, "Set time");
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void fill(Activity a, String subject, boolean remind) {
        ((EditText) a.findViewById(R.id.exam_subject_entered)).setText(subject);
        ((CheckBox) a.findViewById(R.id.exam_notify)).setChecked(remind);
    }

    /**
     * Clicks the add button only while the form is hidden. A successful add hides it again
     * (checked in the first test), so every add call reopens it.
     */
    private static void add(Activity a, int year, int month, int day, int hour, int minute, String subject,
                            boolean remind) {
        if (a.findViewById(R.id.exam_register_cont).getVisibility() != View.VISIBLE) {
            a.findViewById(R.id.add_exam_Schedule_fab).performClick();
        }
        pick(a, year, month, day, hour, minute);
        fill(a, subject, remind);
        a.findViewById(R.id.addExamButton).performClick();
    }

    /**
     * The i-th card in the given container, counted from 0 in display order.
     */
    private static ViewGroup card(Activity a, int grid, int i) {
        return (ViewGroup) ((ViewGroup) a.findViewById(grid)).getChildAt(i);
    }

    /** The card's date, time and subject. */
    private static String shown(ViewGroup card) {
        // Children 0, 2 and 4 are joined with single spaces, giving for example "Mar 3,<year> 9:05
        // am Maths".
        return ((TextView) card.getChildAt(0)).getText() + " " + ((TextView) card.getChildAt(2)).getText() + " "
                + ((TextView) card.getChildAt(4)).getText();
    }

    private static void edit(Activity a, int i) {
        // Child 5 of an editor card is the control that loads that exam into the form for editing.
        card(a, R.id.view_container, i).getChildAt(5).performClick();
    }

    /**
     * clear() zeroes the seconds and milliseconds, so the result is exactly 30 minutes before the
     * exam minute; for 14:00 it is 13:30.
     */
    private static long reminder(int year, int month, int day, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.clear();
        at.set(year, month, day, hour, minute);
        return at.getTimeInMillis() - 30 * 60 * 1000;
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private void assertAlarmAt(long expected, ScheduledAlarm alarm) {
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Compares whole seconds, so a difference in milliseconds from the editor's own Calendar
        // does not fail the check. The alarm type must be RTC_WAKEUP.
        assertEquals(expected / 1000, alarm.getTriggerAtMs() / 1000);
    }

    private static Intent started(Activity a) {
        // Each call takes the next started intent off the shadow's queue, so successive calls
        // return successive starts, or null when none is left.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Exams go in out of date order, and the one two years back must be listed first.
     */
    @Test
    public void addListsExamsInDateOrderAndRemindsThirtyMinutesBefore() {
        ExamSchedule_Editor a = editor();
        add(a, next, 5, 20, 14, 0, "Physics", true);
        add(a, next, 2, 3, 9, 5, "Maths", false);
        add(a, next - 2, 0, 1, 9, 0, "Old", true);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.view_container)).getChildCount());
        assertEquals("Jan 1," + (next - 2) + " 9:00am Old", shown(card(a, R.id.view_container, 0)));
        assertEquals("Mar 3," + next + " 9:05 am Maths", shown(card(a, R.id.view_container, 1)));
        assertEquals("Jun 20," + next + " 2:00pm Physics", shown(card(a, R.id.view_container, 2)));
        // One alarm only: Physics has the reminder on and lies ahead, Maths has it off, and Old
        // has it on but lies in the past.
        assertEquals(1, alarms().size());
        assertAlarmAt(reminder(next, 5, 20, 14, 0), alarms().get(0));
        assertEquals(View.GONE, a.findViewById(R.id.exam_register_cont).getVisibility());
    }

    @Test
    public void aMissingFieldShowsItsWarningAndSavesNothing() {
        ExamSchedule_Editor a = editor();
        // Subject filled but no date or time picked: the date and time warnings show, the subject
        // warning stays hidden.
        fill(a, "Maths", true);
        a.findViewById(R.id.addExamButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.exam_date_warning).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.exam_t_warning).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.exam_subj_warning).getVisibility());

        // Date and time set but subject blank: now only the subject warning shows, and no exam or
        // alarm has been saved.
        pick(a, next, 1, 1, 8, 0);
        fill(a, "", true);
        a.findViewById(R.id.addExamButton).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.exam_date_warning).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.exam_t_warning).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.exam_subj_warning).getVisibility());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.view_container)).getChildCount());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void editMovesTheExamAndItsReminderAndUncheckingCancelsIt() {
        ExamSchedule_Editor a = editor();
        add(a, next, 5, 20, 14, 0, "Physics", true);
        // Opening the card fills the form with the stored date, time, subject and reminder state.
        edit(a, 0);
        assertEquals("Jun 20," + next, ((TextView) a.findViewById(R.id.exam_date_entered)).getText().toString());
        assertEquals("2:00pm", ((TextView) a.findViewById(R.id.exam_time_entered)).getText().toString());
        assertEquals("Physics", ((TextView) a.findViewById(R.id.exam_subject_entered)).getText().toString());
        assertTrue(((CheckBox) a.findViewById(R.id.exam_notify)).isChecked());
        // Move to July 2 (month 6) at 10:15; the single alarm must move to 9:45 that day, not sit
        // beside the old one.
        pick(a, next, 6, 2, 10, 15);
        fill(a, "Chemistry", true);
        a.findViewById(R.id.ExamUpdate_button).performClick();
        assertEquals("Jul 2," + next + " 10:15 am Chemistry", shown(card(a, R.id.view_container, 0)));
        assertEquals(1, alarms().size());
        assertAlarmAt(reminder(next, 6, 2, 10, 15), alarms().get(0));

        // Saving with the reminder unchecked removes the alarm, hides the form, and leaves the
        // date text with no right-hand compound drawable (index 2).
        edit(a, 0);
        fill(a, "Chemistry", false);
        a.findViewById(R.id.ExamUpdate_button).performClick();
        assertTrue(alarms().isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.exam_register_cont).getVisibility());
        assertNull(((TextView) card(a, R.id.view_container, 0).getChildAt(0)).getCompoundDrawables()[2]);
    }

    /**
     * Physics was added last, so the last date picked is Jun 20. Changing only the time of Maths
     * must keep Mar 3 and not take that date.
     */
    @Test
    public void editingOnlyTheTimeKeepsTheExamsOwnDate() {
        ExamSchedule_Editor a = editor();
        add(a, next, 2, 3, 9, 0, "Maths", false);
        add(a, next, 5, 20, 14, 0, "Physics", false);
        edit(a, 0);
        pick(a, 0, 0, 0, 11, 15);
        a.findViewById(R.id.ExamUpdate_button).performClick();
        assertEquals("Mar 3," + next + " 11:15 am Maths", shown(card(a, R.id.view_container, 0)));
        assertEquals("Jun 20," + next + " 2:00pm Physics", shown(card(a, R.id.view_container, 1)));
    }

    /**
     * The first reminder is switched on through update, not add. The following add must schedule a
     * second alarm and keep the first, each at its own exam's time.
     */
    @Test
    public void aFirstReminderFromUpdateKeepsItsOwnAlarmAfterTheNextAdd() {
        ExamSchedule_Editor a = editor();
        add(a, next, 2, 3, 9, 0, "Maths", false);
        edit(a, 0);
        fill(a, "Maths", true);
        a.findViewById(R.id.ExamUpdate_button).performClick();
        add(a, next, 5, 20, 14, 0, "Physics", true);
        assertEquals(2, alarms().size());
        assertAlarmAt(reminder(next, 2, 3, 9, 0), alarms().get(0));
        assertAlarmAt(reminder(next, 5, 20, 14, 0), alarms().get(1));
    }

    @Test
    public void removeDeletesOneExamAndItsAlarmAndDeleteAllEmptiesTheList() {
        ExamSchedule_Editor a = editor();
        add(a, next, 2, 3, 9, 0, "Maths", true);
        add(a, next, 5, 20, 14, 0, "Physics", true);
        edit(a, 0);
        // Deleting the first card removes Maths and its alarm; Physics and its alarm stay.
        a.findViewById(R.id.ExamDelete_button).performClick();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.view_container)).getChildCount());
        assertTrue(shown(card(a, R.id.view_container, 0)).endsWith("Physics"));
        assertEquals(1, alarms().size());
        assertAlarmAt(reminder(next, 5, 20, 14, 0), alarms().get(0));

        ((NavigationView) a.findViewById(R.id.exam_schedule_nav)).getMenu().performIdentifierAction(R.id.delete_allSched, 0);
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.view_container)).getChildCount());
        assertEquals(0, editor().<ViewGroup>findViewById(R.id.view_container).getChildCount());
        assertEquals("exam", started(a).getStringExtra("current"));
    }

    @Test
    public void drawerItemsLeadBackToTheTabToTheStoreToDeveloperInfoAndToShare() {
        ExamSchedule_Editor a = editor();
        NavigationView nav = a.findViewById(R.id.exam_schedule_nav);
        // Save returns to MainActivity on the exam tab; rate and update both open the store page
        // for this package.
        nav.getMenu().performIdentifierAction(R.id.saveExam, 0);
        Intent back = started(a);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("exam", back.getStringExtra("current"));
        for (int item : new int[]{R.id.rate, R.id.update}) {
            nav.getMenu().performIdentifierAction(item, 0);
            assertEquals("market://details?id=" + app.getPackageName(), started(a).getDataString());
        }
        nav.getMenu().performIdentifierAction(R.id.developer, 0);
        assertEquals(developer_info.class.getName(), started(a).getComponent().getClassName());
        // Share starts an intent that wraps an ACTION_SEND whose stream is a content URI.
        nav.getMenu().performIdentifierAction(R.id.share, 0);
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void theExamTabListsCardsInDateOrderOrPromptsToGetStarted() {
        Intent tab = new Intent(app, MainActivity.class).putExtra("current", "exam");
        // With no exams, the tab shows its get-started view, and its add button opens the editor
        // with empty=yes.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.getStartedExam_container).getVisibility());
        empty.findViewById(R.id.exam_view_AddSched_fab).performClick();
        Intent open = started(empty);
        assertEquals(ExamSchedule_Editor.class.getName(), open.getComponent().getClassName());
        assertEquals("yes", open.getStringExtra("empty"));

        ExamSchedule_Editor a = editor();
        add(a, next, 5, 20, 14, 0, "Physics", true);
        add(a, next, 2, 3, 9, 30, "Maths", false);
        // A new MainActivity is built after the adds so its tab loads the two saved exams, listed
        // by date though added in the opposite order.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.getStartedExam_container).getVisibility());
        assertEquals("Mar 3," + next + " 9:30 am Maths", shown(card(main, R.id.exam_view_container, 0)));
        assertEquals("Jun 20," + next + " 2:00pm Physics", shown(card(main, R.id.exam_view_container, 1)));
        // Clicking a tab card opens the exam editor.
        card(main, R.id.exam_view_container, 1).performClick();
        assertEquals(ExamSchedule_Editor.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void anAlarmPostsTheExamReminder() {
        // Calls onReceive directly, as an alarm would deliver it, with notification id 4 and the
        // subject.
        new ExamNotificationHandler().onReceive(app, new Intent(app, ExamNotificationHandler.class)
                .putExtra("NotificationID", 4).putExtra("subject", "Maths"));
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The text is the two string resources joined around the subject with single spaces. The
        // title is the exam_time string, and the channel it names must exist.
        assertEquals(app.getString(R.string.get_exam_ready) + " Maths " + app.getString(R.string.exam_last_sentence),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.exam_time), posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(posted.get(0).getChannelId()));
    }

    @Test
    public void bootReArmsTheRemindersStillAhead() {
        Exam_Dao dao = Exam_Database.getExamDatabase(app).exam_dao();
        // Rows go in through the DAO, so no alarm is scheduled at insert. Request id 3 is next
        // year, id 4 is two years back, and id 0 is next year.
        dao.insertExamSchedule(exam(next, 2, 3, 9, 0, 3));
        dao.insertExamSchedule(exam(next - 2, 2, 3, 9, 0, 4));
        dao.insertExamSchedule(exam(next, 4, 3, 9, 0, 0));
        ExamNotificationHandler.application = null;
        new ExamNotificationHandler().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // After the boot broadcast only the Mar 3 exam with request id 3 is re-armed; the past row
        // and the row with request id 0 get no alarm.
        assertEquals(1, alarms().size());
        assertAlarmAt(reminder(next, 2, 3, 9, 0), alarms().get(0));
    }

    private static Exam exam(int year, int month, int day, int hour, int minute, int requestId) {
        Exam exam = new Exam();
        exam.year = year;
        exam.month = month;
        exam.dayOfMonth = day;
        exam.hour = hour;
        exam.minute = minute;
        // For hour 9 and minute 0 this gives "9:00am".
        exam.total_time = hour + ":" + minute + "0am";
        exam.request_id = requestId;
        exam.subj_name = "Exam " + requestId;
        return exam;
    }

    @Test
    public void optionsOpensTheDrawerAndHomeAndBackReturnToMainActivity() {
        ExamSchedule_Editor a = editor();
        // The options button opens the drawer; settle lets the drawer reach its open state before
        // the check.
        a.findViewById(R.id.option_fab).performClick();
        DrawerLayout drawer = a.findViewById(R.id.exam_main_layout);
        TestApp.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // The Home item starts MainActivity with no current extra, while back starts it with
        // current=exam.
        press(a, "Home");
        Intent home = started(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(home.getStringExtra("current"));
        a.onBackPressed();
        Intent back = started(a);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("exam", back.getStringExtra("current"));
    }
}
