/*
 * Drives the study schedule editor and the main activity's study tab through their real views, and
 * checks what reaches the day cards, the study database and the shadowed AlarmManager. The helpers
 * build on each other: add taps a weekday's add button, and fill picks start and end times through
 * the time-picker dialogs, types the subject, sets the reminder box and presses Save or Update.
 * card and edit reach the rendered entries. Reminders are judged by the alarms the shadow
 * recorded, their PendingIntent request codes and trigger times. After every test the shared
 * database instances are closed and cleared, so no entry carries over.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.ethioleague.Data.ScheduleStudy_Database;
import com.zaltelio.abela.ethioleague.NotificationHandlers.StudyNotificationHandler;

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

@RunWith(RobolectricTestRunner.class)
public class StudyScheduleTest {
    /**
     * One week in milliseconds, 604,800,000. It bounds how far ahead a reminder may lie and is the
     * expected gap between a fired reminder and its next booking.
     */
    private static final long WEEK = 7L * 24 * 3600 * 1000;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Sunday (1) maps to index 0 and Saturday (7) to
     * index 6, so the order must stay Sunday-first.
     */
    private static final int[] ADD = {R.id.sunStudy_button, R.id.monStudy_button, R.id.tuesStudy_button,
            R.id.WendStudy_button, R.id.thurStudy_button, R.id.friStudy_button, R.id.satStudy_button};
    /**
     * Same indexing as ADD. Each GridLayout holds one card per saved entry of that weekday.
     */
    private static final int[] TABLE = {R.id.SunStudy_data_table, R.id.MonStudy_data_table, R.id.TueStudy_data_table,
            R.id.WedStudy_data_table, R.id.ThuStudy_data_table, R.id.FriStudy_data_table, R.id.SatStudy_data_table};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same system service the app schedules into, so its shadow records those alarms
     * for the assertions.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /**
     * Runs after every test, so the next test does not reuse a database instance still held in a
     * static field.
     */
    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    private static StudySchedule_Editor editor() {
        // setup() brings the activity to resumed, so its views are inflated and respond to clicks.
        return Robolectric.buildActivity(StudySchedule_Editor.class).setup().get();
    }

    /**
     * The click opens a TimePickerDialog on the main looper. Idling lets it appear, so it becomes
     * the latest dialog. The positive button then delivers the time to the form, and the second
     * idle runs whatever that posts. The button must open a TimePickerDialog, or the cast fails.
     */
    private static void pickTime(Activity a, int button, int hour, int minute) {
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the open form and presses the given button (Save or Update). */
    private static void fill(Activity a, int hour, int minute, String subject, boolean notify, int button) {
        pickTime(a, R.id.start_SetTime, hour, minute);
        // The end time is one hour after the start, at the same minute; for example, 9:05 gives
        // 10:05. Callers use start hours of at most 18, so the end hour stays in range.
        pickTime(a, R.id.end_SetTime, hour + 1, minute);
        ((EditText) a.findViewById(R.id.subject_entered)).setText(subject);
        ((CheckBox) a.findViewById(R.id.study_notify)).setChecked(notify);
        // Either stud_registerToDB to save a new entry or StudyUpdate_button to update the entry
        // being edited.
        a.findViewById(button).performClick();
    }

    /**
     * day is a Calendar weekday from 1 to 7. The day's add button must be pressed first, so the
     * form belongs to that day.
     */
    private static void add(Activity a, int day, int hour, int minute, String subject, boolean notify) {
        a.findViewById(ADD[day - 1]).performClick();
        fill(a, hour, minute, subject, notify, R.id.stud_registerToDB);
    }

    /**
     * Judging by the assertions, child 1 of a card is the time text, child 3 the subject and child
     * 4 the control that opens the entry for editing.
     */
    private static LinearLayout card(Activity a, int day, int i) {
        return (LinearLayout) ((GridLayout) a.findViewById(TABLE[day - 1])).getChildAt(i);
    }

    private static void edit(Activity a, int day) {
        // Always edits the first card. The tests keep a single entry per day they edit.
        card(a, day, 0).getChildAt(4).performClick();
    }

    private static boolean hasAlarmIcon(LinearLayout card) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the drawable to
        // the right of the time text, which marks a reminder.
        return ((TextView) card.getChildAt(1)).getCompoundDrawables()[2] != null;
    }

    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    private static int code(ScheduledAlarm alarm) {
        // The request code identifies which entry an alarm belongs to. Tests compare it across an
        // update and between two entries.
        return shadowOf(alarm.operation).getRequestCode();
    }

    /** An exact, idle-proof alarm at the next such weekday and time, within the coming week. */
    private static void assertAt(ScheduledAlarm alarm, int day, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(day, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        long now = System.currentTimeMillis();
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + WEEK);
        assertEquals(0, alarm.getWindowLengthMs());
        assertTrue(alarm.isAllowWhileIdle());
    }

    private static View labelled(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches displayed text case-insensitively as a substring. get(0)
        // throws if no view carries the label.
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void savesSessionsWithAndWithoutReminder() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.MONDAY, 9, 5, "Physics", true);
        add(a, Calendar.WEDNESDAY, 14, 0, "History", false);

        LinearLayout monday = card(a, Calendar.MONDAY, 0);
        assertEquals("9:05 am - 10:05 am", ((TextView) monday.getChildAt(1)).getText().toString());
        assertEquals("Physics", ((TextView) monday.getChildAt(3)).getText().toString());
        assertTrue(hasAlarmIcon(monday));
        LinearLayout wednesday = card(a, Calendar.WEDNESDAY, 0);
        assertEquals("2:00pm - 3:00pm", ((TextView) wednesday.getChildAt(1)).getText().toString());
        assertTrue(!hasAlarmIcon(wednesday));
        assertEquals(View.GONE, a.findViewById(R.id.stud_register_cont).getVisibility());

        // Only the entry with its reminder box checked books an alarm, so exactly one is expected.
        assertEquals(1, scheduled().size());
        assertAt(scheduled().get(0), Calendar.MONDAY, 9, 5);
    }

    @Test
    public void emptyFieldsShowWarningsAndSaveNothing() {
        StudySchedule_Editor a = editor();
        a.findViewById(R.id.tuesStudy_button).performClick();
        // Pressing Save with no start time, end time or subject must raise all three warnings.
        a.findViewById(R.id.stud_registerToDB).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.start_t_warning).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.end_t_warning).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.subj_warning).getVisibility());

        pickTime(a, R.id.start_SetTime, 8, 0);
        ((EditText) a.findViewById(R.id.subject_entered)).setText("Maths");
        // With only the end time still missing, only its warning stays visible.
        a.findViewById(R.id.stud_registerToDB).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.start_t_warning).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.end_t_warning).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.subj_warning).getVisibility());

        assertEquals(0, ((GridLayout) a.findViewById(R.id.TueStudy_data_table)).getChildCount());
        // Entries are looked up by the weekday's name, so nothing stored under "Tuesday" means the
        // rejected save never reached the database.
        assertEquals(0, ScheduleStudy_Database.getStudyDatabase(a).scheduleStudy_dao().getScheduleByDay("Tuesday").size());
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void editUpdatesTheEntryAndReschedulesOrCancelsItsReminder() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.THURSDAY, 8, 0, "Biology", true);
        int first = code(scheduled().get(0));

        edit(a, Calendar.THURSDAY);
        assertEquals("Biology", ((EditText) a.findViewById(R.id.subject_entered)).getText().toString());
        assertTrue(((CheckBox) a.findViewById(R.id.study_notify)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.updateStudy_buttons).getVisibility());
        fill(a, 10, 15, "Chemistry", true, R.id.StudyUpdate_button);
        LinearLayout thursday = card(a, Calendar.THURSDAY, 0);
        assertEquals("10:15 am - 11:15 am", ((TextView) thursday.getChildAt(1)).getText().toString());
        assertEquals("Chemistry", ((TextView) thursday.getChildAt(3)).getText().toString());
        assertEquals(1, scheduled().size());
        // The update keeps the original request code, so the new time replaces the old alarm
        // instead of adding a second one.
        assertEquals(first, code(scheduled().get(0)));
        assertAt(scheduled().get(0), Calendar.THURSDAY, 10, 15);

        edit(a, Calendar.THURSDAY);
        ((CheckBox) a.findViewById(R.id.study_notify)).setChecked(false);
        a.findViewById(R.id.StudyUpdate_button).performClick();
        // Unchecking the box on update cancels the alarm and drops the card's reminder mark.
        assertTrue(scheduled().isEmpty());
        assertTrue(!hasAlarmIcon(card(a, Calendar.THURSDAY, 0)));
    }

    @Test
    public void deleteRemovesTheEntryAndCancelsItsReminder() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.SATURDAY, 18, 20, "Art", true);
        edit(a, Calendar.SATURDAY);
        a.findViewById(R.id.StudyDelete_button).performClick();
        // Deleting removes the card and cancels the alarm together.
        assertEquals(0, ((GridLayout) a.findViewById(R.id.SatStudy_data_table)).getChildCount());
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void updatingAnEntryWithoutReminderLeavesItWithout() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.TUESDAY, 16, 0, "Music", false);
        edit(a, Calendar.TUESDAY);
        ((EditText) a.findViewById(R.id.subject_entered)).setText("Drama");
        a.findViewById(R.id.StudyUpdate_button).performClick();
        assertEquals("Drama", ((TextView) card(a, Calendar.TUESDAY, 0).getChildAt(3)).getText().toString());
        assertTrue(!hasAlarmIcon(card(a, Calendar.TUESDAY, 0)));
        // An update with the box still unchecked must not book an alarm.
        assertTrue(scheduled().isEmpty());
    }

    @Test
    public void editingOnlyTheSubjectKeepsTheEntrysTime() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.FRIDAY, 7, 45, "Geography", true);
        // This Saturday entry has no reminder, so the single alarm below can only be Friday's.
        add(a, Calendar.SATURDAY, 18, 20, "Art", false);
        edit(a, Calendar.FRIDAY);
        ((EditText) a.findViewById(R.id.subject_entered)).setText("Economics");
        a.findViewById(R.id.StudyUpdate_button).performClick();

        assertEquals(1, scheduled().size());
        assertAt(scheduled().get(0), Calendar.FRIDAY, 7, 45);
        // The stored hour stays 7: changing only the subject leaves the time picked at save
        // untouched.
        assertEquals(7, (int) ScheduleStudy_Database.getStudyDatabase(a).scheduleStudy_dao().getScheduleByDay("Friday").get(0).hour);
    }

    @Test
    public void aFirstReminderGivenOnUpdateKeepsItsOwnId() {
        StudySchedule_Editor a = editor();
        add(a, Calendar.SUNDAY, 11, 0, "Latin", false);
        edit(a, Calendar.SUNDAY);
        ((CheckBox) a.findViewById(R.id.study_notify)).setChecked(true);
        a.findViewById(R.id.StudyUpdate_button).performClick();
        assertTrue(hasAlarmIcon(card(a, Calendar.SUNDAY, 0)));
        add(a, Calendar.MONDAY, 12, 0, "Greek", true);

        assertEquals(2, scheduled().size());
        // A reminder first switched on during an update must get a request code distinct from a
        // later new entry's. A shared code would make the second PendingIntent overwrite the first
        // alarm.
        assertNotEquals(code(scheduled().get(0)), code(scheduled().get(1)));
    }

    @Test
    public void studyTabShowsTodayAndTheWeekdaysOrTheGetStartedPrompt() {
        MainActivity empty = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("current", "study")).setup().get();
        // With an empty database, the tab shows the get-started prompt and hides the today card.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.getStartedStudy_container).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.TodayView_card).getVisibility());
        empty.findViewById(R.id.AddSched_fab).performClick();
        assertEquals(StudySchedule_Editor.class.getName(),
                shadowOf(empty).getNextStartedActivity().getComponent().getClassName());

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The next weekday, wrapping around: Tuesday (3) gives 4, and Saturday (7) gives 1
        // (Sunday).
        int other = today % 7 + 1;
        StudySchedule_Editor a = editor();
        add(a, today, 9, 0, "Today's subject", false);
        add(a, other, 9, 0, "Other subject", false);
        MainActivity tab = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("current", "study")).setup().get();
        assertEquals(View.GONE, tab.findViewById(R.id.getStartedStudy_container).getVisibility());
        GridLayout todayTable = tab.findViewById(R.id.TodayView_data_table);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.TodayView_card).getVisibility());
        // Only today's entry appears in the today card; the other day's entry stays out of it.
        assertEquals(1, todayTable.getChildCount());
        assertEquals("Today's subject", ((TextView) ((LinearLayout) todayTable.getChildAt(0)).getChildAt(3)).getText().toString());
        int[] cards = {R.id.SunView_card, R.id.MonView_card, R.id.TueView_card, R.id.WedView_card,
                R.id.ThuView_card, R.id.FriView_card, R.id.SatView_card};
        // Today's own weekday card is hidden, since its entries already show in the today card,
        // while the other day's card is visible.
        assertEquals(View.GONE, tab.findViewById(cards[today - 1]).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(cards[other - 1]).getVisibility());
    }

    @Test
    public void receiverPostsTheReminderBooksNextWeekAndRearmsOnBoot() {
        long time = System.currentTimeMillis();
        Intent fired = new Intent(app, StudyNotificationHandler.class).putExtra("NotificationID", 7)
                .putExtra("time", time).putExtra("subject", "Physics");
        // Calls the receiver directly with the extras a fired reminder carries: its id, time and
        // subject.
        new StudyNotificationHandler().onReceive(app, fired);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(nm).getAllNotifications().get(0);
        assertNotNull(nm.getNotificationChannel(posted.getChannelId()));
        // The text places the subject between two string resources, with single spaces around it.
        assertEquals(app.getString(R.string.its_study_timee) + " Physics " + app.getString(R.string.is_your_subject),
                shadowOf(posted).getContentText().toString());
        // The receiver books the same reminder again exactly one week after the given time, under
        // the same request code.
        assertEquals(time + WEEK, scheduled().get(0).getTriggerAtMs());
        assertEquals(7, code(scheduled().get(0)));
        // Cancelled so the boot check below starts from no alarms.
        alarms.cancel(scheduled().get(0).operation);

        StudySchedule_Editor a = editor();
        add(a, Calendar.WEDNESDAY, 6, 5, "Physics", true);
        add(a, Calendar.THURSDAY, 6, 5, "History", false);
        // Removes the alarm booked when the Wednesday entry was saved, so any alarm seen
        // afterwards comes from the boot handling.
        alarms.cancel(scheduled().get(0).operation);
        assertTrue(scheduled().isEmpty());
        StudyNotificationHandler.application = null;
        new StudyNotificationHandler().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // On boot, only the entry with a reminder is re-armed: one alarm, at the next Wednesday
        // 6:05.
        assertEquals(1, scheduled().size());
        assertAt(scheduled().get(0), Calendar.WEDNESDAY, 6, 5);
    }

    @Test
    public void menuHomeAndBackNavigate() {
        StudySchedule_Editor a = editor();
        labelled(a, "Menu").performClick();
        DrawerLayout drawer = a.findViewById(R.id.studySchedule_drawer);
        // The drawer slides open over animation frames, so frames are run until it settles before
        // checking it.
        TestApp.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        labelled(a, "Home").performClick();
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        a.onBackPressed();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Back returns to the main activity with the study tab selected through the "current"
        // extra.
        assertEquals("study", back.getStringExtra("current"));
    }
}
