/*
 * Exercises the class timetable editor, the main screen's class tab and the class reminder
 * receiver under Robolectric. Each test adds classes by tapping a day button, picking a time in
 * the TimePickerDialog, typing a name and setting the reminder box, then reads that day's table
 * rows and the alarms held by the shadow AlarmManager. assertAlarm recomputes the expected trigger
 * from the current clock, so the alarm checks hold on whatever day the tests run.
 * ClassSchedule_Editor's static hour and min fields outlive a single editor, and one test clears
 * them by hand.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zaltelio.abela.ethioleague.Fragments.ClassSchedule_frag;
import com.zaltelio.abela.ethioleague.NotificationHandlers.ClassNotificationHandler;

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
public class ClassScheduleTest {
    /**
     * Reminder lead time: 30 minutes in milliseconds.
     */
    private static final long HALF_HOUR = 30 * 60 * 1000L;
    /**
     * Repeat step after an alarm fires: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;
    // Indexed by Calendar.DAY_OF_WEEK (Sunday = 1).
    private static final int[] DAY_BUTTONS = {0, R.id.sunday_button, R.id.monday_button, R.id.tuesday_button,
            R.id.Wend_button, R.id.thursday_button, R.id.friday_button, R.id.saturday_button};
    /**
     * Editor tables per day, indexed the same way; Monday's table is plain data_table.
     */
    private static final int[] DAY_TABLES = {0, R.id.Sun_data_table, R.id.data_table, R.id.Tue_data_table,
            R.id.Wed_data_table, R.id.Thu_data_table, R.id.Fri_data_table, R.id.Sat_data_table};
    /**
     * Main-screen class-tab cards per day.
     */
    private static final int[] TAB_CARDS = {0, R.id.SunSchedView_card, R.id.MonSchedView_card, R.id.TueSchedView_card,
            R.id.WedSchedView_card, R.id.ThuSchedView_card, R.id.FriSchedView_card, R.id.SatSchedView_card};
    /**
     * Main-screen class-tab grids per day.
     */
    private static final int[] TAB_GRIDS = {0, R.id.SunSchedView_data_table, R.id.MonSchedView_data_table,
            R.id.TueSchedView_data_table, R.id.WedSchedView_data_table, R.id.ThuSchedView_data_table,
            R.id.FriSchedView_data_table, R.id.SatSchedView_data_table};

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    @Test
    public void addShowsClassesInTimeOrderWithAnExactReminderHalfAnHourBefore() {
        ClassSchedule_Editor editor = editor();
        // Physics at 10:00 is added before Maths at 8:30, so the row order checks sorting by time
        // rather than by insertion; only the ticked class books an alarm.
        add(editor, Calendar.MONDAY, 10, 0, "Physics", true);
        add(editor, Calendar.MONDAY, 8, 30, "Maths", false);

        assertEquals(2, table(editor, Calendar.MONDAY).getChildCount());
        // Times print in 12-hour form with lower-case am or pm and no leading zero on the hour.
        assertRow(row(editor, Calendar.MONDAY, 0), "8:30 am", "Maths", false);
        assertRow(row(editor, Calendar.MONDAY, 1), "10:00 am", "Physics", true);
        // The entry form hides once a class is added.
        assertEquals(View.GONE, editor.findViewById(R.id.register_cont).getVisibility());
        assertEquals(1, alarms().size());
        // Half an hour before the next Monday 10:00.
        assertAlarm(alarms().get(0), Calendar.MONDAY, 10, 0, "Physics");
    }

    @Test
    public void addWithoutTimeOrNameWarnsAndSavesNothing() {
        ClassSchedule_Editor editor = editor();
        editor.findViewById(R.id.tuesday_button).performClick();
        // No time is picked, so only the time warning shows.
        fill(editor, null, 0, "Physics", true, R.id.add_class);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.t_warning).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.s_warning).getVisibility());

        // A picked time with an empty name flips the warnings; in neither case does anything reach
        // the table or the alarm manager.
        fill(editor, 9, 0, "", true, R.id.add_class);
        assertEquals(View.GONE, editor.findViewById(R.id.t_warning).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.s_warning).getVisibility());
        assertEquals(0, table(editor, Calendar.TUESDAY).getChildCount());
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void editRenamesRetimesAndUnticksTheReminder() {
        ClassSchedule_Editor editor = editor();
        add(editor, Calendar.WEDNESDAY, 9, 0, "Physics", true);
        // The request code of the alarm's PendingIntent; the update must book under the same one
        // so it replaces the alarm instead of adding another.
        int requestCode = shadowOf(alarms().get(0).operation).getRequestCode();

        // Tapping a row's edit cell loads it into the form with its time, name and reminder box
        // filled.
        edit(editor, Calendar.WEDNESDAY);
        assertEquals("9:00 am", ((TextView) editor.findViewById(R.id.time_entered)).getText().toString());
        assertEquals("Physics", ((EditText) editor.findViewById(R.id.sched_entered)).getText().toString());
        assertTrue(((CheckBox) editor.findViewById(R.id.class_notify)).isChecked());
        // 15:45 shows as 3:45 pm, and the one alarm moves to Wednesday 15:15 under the same
        // request code.
        fill(editor, 15, 45, "Chemistry", true, R.id.update_button);
        assertRow(row(editor, Calendar.WEDNESDAY, 0), "3:45 pm", "Chemistry", true);
        assertEquals(1, alarms().size());
        assertAlarm(alarms().get(0), Calendar.WEDNESDAY, 15, 45, "Chemistry");
        assertEquals(requestCode, shadowOf(alarms().get(0).operation).getRequestCode());

        edit(editor, Calendar.WEDNESDAY);
        // Unticking without a new time keeps 3:45 pm, drops the alarm icon and cancels the alarm.
        fill(editor, null, 0, "Chemistry", false, R.id.update_button);
        assertRow(row(editor, Calendar.WEDNESDAY, 0), "3:45 pm", "Chemistry", false);
        assertTrue(alarms().isEmpty());
    }

    /** Fault 2: an Update without a new pick uses the edited class's own time, not a null or stale one. */
    @Test
    public void updateWithoutAPickKeepsTheEditedClassTime() {
        // This editor is thrown away; the row stays in storage for the next editor to load.
        add(editor(), Calendar.THURSDAY, 8, 0, "Maths", false);
        ClassSchedule_Editor.hour = null; // as after the app restarts
        ClassSchedule_Editor.min = null;
        ClassSchedule_Editor editor = editor();
        edit(editor, Calendar.THURSDAY);
        // No time is picked, so the alarm's 8:00 can come only from the loaded row.
        fill(editor, null, 0, "Maths", true, R.id.update_button);
        assertAlarm(alarms().get(0), Calendar.THURSDAY, 8, 0, "Maths");

        // Adding Friday 14:15 leaves 14:15 as the last picked time; the Thursday update must still
        // keep 8:00.
        add(editor, Calendar.FRIDAY, 14, 15, "Art", false);
        edit(editor, Calendar.THURSDAY);
        fill(editor, null, 0, "Algebra", true, R.id.update_button);
        assertRow(row(editor, Calendar.THURSDAY, 0), "8:00 am", "Algebra", true);
        // Art has no reminder, so the only alarm is Thursday's.
        assertEquals(1, alarms().size());
        assertAlarm(alarms().get(0), Calendar.THURSDAY, 8, 0, "Algebra");
    }

    /** Fault 3: the id a class gets from Update is not handed out again by the next Add. */
    @Test
    public void reminderGivenByUpdateSurvivesTheNextAdd() {
        ClassSchedule_Editor editor = editor();
        add(editor, Calendar.FRIDAY, 8, 0, "Maths", false);
        edit(editor, Calendar.FRIDAY);
        fill(editor, null, 0, "Maths", true, R.id.update_button);
        // Two alarms are expected, one for each class with a reminder; with a shared request code
        // the second would replace the first.
        add(editor, Calendar.SATURDAY, 10, 0, "Physics", true);
        assertEquals(2, alarms().size());
    }

    @Test
    public void deleteRemovesTheRowAndCancelsItsAlarm() {
        ClassSchedule_Editor editor = editor();
        add(editor, Calendar.SUNDAY, 11, 0, "Biology", true);
        add(editor, Calendar.SUNDAY, 12, 0, "History", false);
        // edit takes row 0, Biology at 11:00; deleting it leaves History and cancels Biology's
        // alarm, History having none.
        edit(editor, Calendar.SUNDAY);
        editor.findViewById(R.id.delete_button).performClick();
        assertEquals(1, table(editor, Calendar.SUNDAY).getChildCount());
        assertRow(row(editor, Calendar.SUNDAY, 0), "12:00 pm", "History", false);
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void classTabShowsTodayAndTheOtherDaysOrTheGetStartedPrompt() {
        MainActivity main = classTab();
        // With no classes the get-started prompt shows in place of today's card.
        assertEquals(View.VISIBLE, main.findViewById(R.id.getStartedClass_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.TodaySchedView_card).getVisibility());

        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 and Saturday as 7, so today % 7 + 1 wraps Saturday (7)
        // around to Sunday (1).
        int tomorrow = today % 7 + 1;
        ClassSchedule_Editor editor = editor();
        add(editor, today, 9, 0, "Physics", false);
        add(editor, tomorrow, 10, 0, "Maths", false);
        main = classTab();
        assertEquals(View.GONE, main.findViewById(R.id.getStartedClass_container).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.TodaySchedView_card).getVisibility());
        assertTrue(shows(main.findViewById(R.id.TodaySchedView_data_table), "Physics"));
        // Today's classes appear only in the Today card, with that weekday's own card hidden; the
        // day after tomorrow has no classes and its card stays hidden too.
        assertEquals(View.GONE, main.findViewById(TAB_CARDS[today]).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(TAB_CARDS[tomorrow]).getVisibility());
        assertTrue(shows(main.findViewById(TAB_GRIDS[tomorrow]), "Maths"));
        assertEquals(View.GONE, main.findViewById(TAB_CARDS[tomorrow % 7 + 1]).getVisibility());
    }

    @Test
    public void alarmPostsTheReminderAndBooksTheSameAlarmAWeekLater() {
        long time = System.currentTimeMillis();
        // Calls the receiver directly with the extras an alarm carries: notification id 5, the
        // trigger time and the subject.
        new ClassNotificationHandler().onReceive(app, new Intent(app, ClassNotificationHandler.class)
                .putExtra("NotificationID", 5).putExtra("time", time).putExtra("subject", "Physics"));

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.class_time), posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification's channel must exist, as Android 8 and later require for posting.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(posted.get(0).getChannelId()));
        assertEquals(app.getString(R.string.get_ready) + " Physics " + app.getString(R.string.class_after30),
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, alarms().size());
        ScheduledAlarm next = alarms().get(0);
        // The next alarm lands exactly one WEEK after the given time rather than being computed
        // from the clock, and it keeps request code 5, the subject and an advanced time extra.
        assertEquals(time + WEEK, next.triggerAtTime);
        assertEquals(5, shadowOf(next.operation).getRequestCode());
        Intent again = shadowOf(next.operation).getSavedIntent();
        assertEquals(time + WEEK, again.getLongExtra("time", 0));
        assertEquals("Physics", again.getStringExtra("subject"));
    }

    /** Fault 1: a class without a reminder gets no alarm at boot. */
    @Test
    public void bootReArmsOnlyTheClassesWithAReminder() {
        Calendar soon = Calendar.getInstance();
        // Two hours ahead leaves the reminder 30 minutes earlier still in the future, so this is
        // the occurrence the boot path should book.
        soon.add(Calendar.HOUR_OF_DAY, 2);
        int day = soon.get(Calendar.DAY_OF_WEEK), hour = soon.get(Calendar.HOUR_OF_DAY), minute = soon.get(Calendar.MINUTE);
        ClassSchedule_Editor editor = editor();
        add(editor, day, hour, minute, "Physics", true);
        add(editor, Calendar.MONDAY, 8, 0, "Maths", false);
        // Only Physics booked an alarm, so cancelling alarm 0 empties the manager.
        app.getSystemService(AlarmManager.class).cancel(alarms().get(0).operation); // a reboot drops the alarms
        assertTrue(alarms().isEmpty());

        // A boot broadcast must rebook Physics and skip Maths.
        new ClassNotificationHandler().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, alarms().size());
        assertAlarm(alarms().get(0), day, hour, minute, "Physics");
    }

    @Test
    public void menuOpensTheDrawerAndHomeAndBackReturnToMain() {
        ClassSchedule_Editor editor = editor();
        DrawerLayout drawer = editor.findViewById(R.id.classSched_Drawer);
        // The Menu view is found by its visible text.
        withText(editor, "Menu").performClick();
        TestApp.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // Home starts MainActivity.
        withText(editor, "Home").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Back also returns to MainActivity, and building MainActivity from that intent lands on
        // ClassSchedule_frag.
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFragment) instanceof ClassSchedule_frag);
    }

    private static ClassSchedule_Editor editor() {
        return Robolectric.buildActivity(ClassSchedule_Editor.class).setup().get();
    }

    private MainActivity classTab() {
        // current=class selects the class tab.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("current", "class")).setup().get();
    }

    private static void add(ClassSchedule_Editor editor, int day, int hour, int minute, String name, boolean remind) {
        editor.findViewById(DAY_BUTTONS[day]).performClick();
        fill(editor, hour, minute, name, remind, R.id.add_class);
    }

    /** Picks the time (unless hour is null), types the name, sets the reminder box and presses the button. */
    private static void fill(ClassSchedule_Editor editor, Integer hour, int minute, String name, boolean remind, int button) {
        if (hour != null) {
            // The main looper is idled so queued work can show the picker before the latest dialog
            // is read.
            editor.findViewById(R.id.SetTime).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // The hour is 0 to 23; the positive button then confirms, as a user would.
            picker.updateTime(hour, minute);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((EditText) editor.findViewById(R.id.sched_entered)).setText(name);
        ((CheckBox) editor.findViewById(R.id.class_notify)).setChecked(remind);
        editor.findViewById(button).performClick();
    }

    private static void edit(ClassSchedule_Editor editor, int day) {
        // Child 2 of a row is its edit control, after the time cell at 0 and the name at 1.
        row(editor, day, 0).getChildAt(2).performClick();
    }

    private static TableLayout table(ClassSchedule_Editor editor, int day) {
        return editor.findViewById(DAY_TABLES[day]);
    }

    private static TableRow row(ClassSchedule_Editor editor, int day, int index) {
        return (TableRow) table(editor, day).getChildAt(index);
    }

    private static void assertRow(TableRow row, String time, String name, boolean alarmIcon) {
        TextView timeCell = (TextView) row.getChildAt(0);
        assertEquals(time, timeCell.getText().toString());
        assertEquals(name, ((TextView) row.getChildAt(1)).getText().toString());
        // Index 2 of getCompoundDrawables is the end-side drawable, where the alarm icon must
        // appear only for reminder classes.
        assertEquals(alarmIcon, timeCell.getCompoundDrawables()[2] != null);
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /** An exact wake-up alarm 30 minutes before the class's next (day, hour, minute), carrying that time. */
    private static void assertAlarm(ScheduledAlarm alarm, int day, int hour, int minute, String subject) {
        // Builds the class's next occurrence: set today's hour and minute with zero seconds, then
        // step a day at a time until the weekday matches and the time 30 minutes earlier is still
        // after now. For example, a Monday 10:00 class checked on a Monday at 9:45 moves to next
        // Monday, because 9:30 has passed.
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.set(Calendar.HOUR_OF_DAY, hour);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        while (next.get(Calendar.DAY_OF_WEEK) != day || next.getTimeInMillis() - HALF_HOUR <= now) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Compared in whole seconds, so milliseconds between this clock read and the editor's do
        // not matter.
        assertEquals((next.getTimeInMillis() - HALF_HOUR) / 1000, alarm.triggerAtTime / 1000);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // A window length of 0 means an exact alarm rather than a batched one.
        assertEquals(0, alarm.getWindowLengthMs());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // The time extra equals the alarm's own trigger, which the receiver moves a week on when
        // it fires.
        assertEquals(alarm.triggerAtTime, intent.getLongExtra("time", 0));
        assertEquals(subject, intent.getStringExtra("subject"));
    }

    private static boolean shows(ViewGroup group, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches, ignoring case, any view whose text contains the given
        // string.
        group.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private static View withText(ClassSchedule_Editor editor, String text) {
        ArrayList<View> found = new ArrayList<>();
        editor.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match and throws if there is none.
        return found.get(0);
    }
}
