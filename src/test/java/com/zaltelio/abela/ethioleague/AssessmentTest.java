/*
 * Drives the assessment editor and the main screen's assessment tab end to end under Robolectric.
 * Each test opens the editor, answers its course-count dialog, names subject slots, records
 * percentage and value pairs, then checks views, stored titles, dialogs and started intents. Slot
 * view ids are built from names such as subj2_button and resolved at run time, and every dialog
 * helper acts on the newest dialog Robolectric recorded. Storage persists across steps within a
 * test, so a freshly built editor or MainActivity sees what earlier steps saved.
 */
package com.zaltelio.abela.ethioleague;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaltelio.abela.ethioleague.Fragments.Assessment_Frag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The grade assessment: Assessment_Editor through its views and dialogs, Assessment_Frag in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Preferences file where a named slot's title is expected under keys like subj1_title, absent
     * once the slot is emptied or its name refused.
     */
    private final SharedPreferences names = app.getSharedPreferences("Subject_names", 0);

    @After
    public void closeDatabases() {
        TestApp.reset();
    }

    @Test
    public void firstOpenAsksHowManyCourses() {
        // An empty answer shows the sorry_empty warning, and confirming it must send the user back
        // with current set to assessment.
        Assessment_Editor editor = open("");
        assertTrue(dialogText().contains(app.getString(R.string.sorry_empty)));
        ok();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals("assessment", back.getStringExtra("current"));

        // Sixteen courses is refused with max_subjects and the stored number_of_courses stays 0;
        // fifteen is accepted in the next test.
        open("16");
        assertTrue(dialogText().contains(app.getString(R.string.max_subjects)));
        assertEquals(0, app.getSharedPreferences("Notification_id", 0).getInt("number_of_courses", -1));

        // With three courses only cards 1 to 3 may show; slot 4 is the first card that must stay
        // hidden.
        editor = open("3");
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(slot <= 3, editor.findViewById(id("Subj" + slot + "_card")).getVisibility() == View.VISIBLE);
        }
        assertEquals(View.VISIBLE, editor.findViewById(R.id.doneAssessment_fab).getVisibility());
        // A valid count must close its dialog.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aGoodNameIsKeptAndADuplicateRefused() {
        Assessment_Editor editor = open("2");
        // A good name replaces the slot's add button with its assessment button and is stored
        // under subj1_title.
        name(editor, 1, "Math");
        assertEquals("Math", ((TextView) editor.findViewById(R.id.subj1_name)).getText().toString());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.subj1ass_button).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.subj1_button).getVisibility());
        assertEquals("Math", names.getString("subj1_title", null));

        // The same title in another slot raises subject_already_exist, and nothing is stored for
        // slot 2.
        name(editor, 2, "Math");
        assertTrue(dialogText().contains(app.getString(R.string.subject_already_exist)));
        assertNull(names.getString("subj2_title", null));
    }

    @Test
    public void everySlotRefusesALeadingDigitAndSigns() {
        // Fifteen courses makes all slots usable, so each is tried with a name starting with a
        // digit and one containing a caret.
        Assessment_Editor editor = open("15");
        for (int slot = 1; slot <= 15; slot++) {
            for (String bad : new String[]{"1Math", "Ma^th"}) {
                name(editor, slot, bad);
                assertTrue(slot + " " + bad, dialog().isShowing());
                assertTrue(dialogText().contains(app.getString(R.string.number_warning)));
                // Dismissing means the next isShowing check can pass only if a new warning
                // appears.
                dialog().dismiss();
                assertNull(slot + " " + bad, names.getString("subj" + slot + "_title", null));
            }
        }
    }

    @Test
    public void anAssessmentShowsInItsGridAndRemoveDeletesIt() {
        Assessment_Editor editor = open("1");
        name(editor, 1, "Math");
        View pctWarning = editor.findViewById(R.id.percentage_warning);
        View valueWarning = editor.findViewById(R.id.value_warning);
        // Each empty field shows its own warning independently: both empty, then only the value
        // empty, then only the percentage empty.
        assess(editor, 1, "", "");
        assertEquals(View.VISIBLE, pctWarning.getVisibility());
        assertEquals(View.VISIBLE, valueWarning.getVisibility());
        assess(editor, 1, "10", "");
        assertEquals(View.GONE, pctWarning.getVisibility());
        assertEquals(View.VISIBLE, valueWarning.getVisibility());
        assess(editor, 1, "", "8");
        assertEquals(View.VISIBLE, pctWarning.getVisibility());
        assertEquals(View.GONE, valueWarning.getVisibility());

        // Two valid entries, after which the register panel is hidden.
        assess(editor, 1, "10", "8");
        assess(editor, 1, "30", "12");
        assertEquals(View.GONE, editor.findViewById(R.id.assesment_register_cont).getVisibility());
        GridLayout grid = editor.findViewById(R.id.subj1_data_table);
        // Each grid child shows value/percentage followed by a Remove button, the first entry
        // first: 8 out of 10 reads 8/10.
        assertEquals("8/10\nRemove", texts(grid.getChildAt(0)));
        assertEquals(2, grid.getChildCount());
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, grid.getChildCount());
        assertEquals("12/30\nRemove", texts(grid.getChildAt(0)));
        // A freshly built editor reloads from storage, so one surviving row shows the removal
        // reached the database and not just the view.
        GridLayout reopened = Robolectric.buildActivity(Assessment_Editor.class).setup().get().findViewById(R.id.subj1_data_table);
        assertEquals(1, reopened.getChildCount());
    }

    @Test
    public void exitEmptiesASlotAndTheDrawerSavesSharesRatesAndDeletes() {
        Assessment_Editor editor = open("2");
        name(editor, 1, "Math");
        assess(editor, 1, "10", "8");
        // Exit clears slot 1's title, grid and stored name and brings back the add button.
        editor.findViewById(R.id.subj1_exit).performClick();
        assertEquals("", ((TextView) editor.findViewById(R.id.subj1_name)).getText().toString());
        assertEquals(0, ((GridLayout) editor.findViewById(R.id.subj1_data_table)).getChildCount());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.subj1_button).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.subj1_exit).getVisibility());
        assertNull(names.getString("subj1_title", null));
        // Slot 2 is named so the save intent carries one real title beside one cleared key.
        name(editor, 2, "Physics");

        // Save returns to MainActivity on the assessment tab with each slot's title as an extra;
        // the emptied slot's key is present but null.
        Intent saved = pick(editor, R.id.save_assessment);
        assertEquals(MainActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("assessment", saved.getStringExtra("current"));
        assertEquals("Physics", saved.getStringExtra("subj2_title"));
        assertTrue(saved.hasExtra("subj1_title") && saved.getStringExtra("subj1_title") == null);
        assertEquals(developer_info.class.getName(), pick(editor, R.id.developer).getComponent().getClassName());
        // Share wraps an ACTION_SEND intent in a chooser through EXTRA_INTENT, and its stream is a
        // content URI.
        Intent share = pick(editor, R.id.share);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Rate and update both open this app's market details page.
        for (int item : new int[]{R.id.rate, R.id.update}) {
            assertEquals("market://details?id=" + app.getPackageName(), pick(editor, item).getDataString());
        }

        // delete_record returns to the assessment tab, hides the named card and clears its title;
        // the later open asks the course count again, and renaming Math finds no old rows, so the
        // assessments are gone as well.
        assertEquals("assessment", pick(editor, R.id.delete_record).getStringExtra("current"));
        assertEquals(View.GONE, editor.findViewById(R.id.Subj2_card).getVisibility());
        assertNull(names.getString("subj2_title", null));
        editor = open("1");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.Subj1_card).getVisibility());
        name(editor, 1, "Math");
        assertEquals(0, ((GridLayout) editor.findViewById(R.id.subj1_data_table)).getChildCount());
    }

    @Test
    public void theTabShowsASpacedSubjectWithItsAssessmentsAndWeightedAverage() {
        Assessment_Editor editor = open("2");
        // A title containing a space, which the tab must still match to its assessments.
        name(editor, 1, "Applied Math");
        assess(editor, 1, "10", "8");
        assess(editor, 1, "30", "12");
        // The save intent itself launches MainActivity, as happens after the user presses Save.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, pick(editor, R.id.save_assessment)).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.Subj1view_card).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.Subj2view_card).getVisibility());
        assertEquals("Applied Math", ((TextView) main.findViewById(R.id.subj1view_name)).getText().toString());
        GridLayout grid = main.findViewById(R.id.subj1view_data_table);
        assertEquals(2, grid.getChildCount());
        // The tab shows each entry as its percentage with a percent sign and the value on the next
        // line; child 1 is the second entry, 30% scoring 12.
        assertEquals("30% \n12", texts(grid.getChildAt(1)));

        // Weighted average: (8 + 12) / (10 + 30) = 0.5, and against an entered maximum of 100 that
        // gives 50.0.
        main.findViewById(R.id.calAv1).performClick();
        answer("100");
        assertTrue(dialogText().contains(app.getString(R.string.your_average) + " 50.0"));
        Locale before = Locale.getDefault();
        // Under a German locale the expected text still uses a dot: 0.5 times 75 is 37.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            main.findViewById(R.id.calAv1).performClick();
            answer("75");
            assertTrue(dialogText().contains(app.getString(R.string.your_average) + " 37.5"));
        } finally {
            // Restores the JVM-wide default so later tests are unaffected.
            Locale.setDefault(before);
        }
        main.findViewById(R.id.calAv1).performClick();
        // An empty maximum warns with sorry_empty_average, and confirming it returns to the
        // assessment tab.
        answer("");
        assertTrue(dialogText().contains(app.getString(R.string.sorry_empty_average)));
        ok();
        assertEquals("assessment", shadowOf(main).getNextStartedActivity().getStringExtra("current"));
    }

    @Test
    public void doneOpensTheDrawerAndHomeAndBackReturn() {
        Assessment_Editor editor = open("1");
        name(editor, 1, "Math");
        // The done button opens the start-side drawer, which is checked only after TestApp.settle.
        editor.findViewById(R.id.doneAssessment_fab).performClick();
        DrawerLayout drawer = editor.findViewById(R.id.main_layout);
        TestApp.settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        // Home goes to MainActivity without a current extra, unlike Save.
        find(editor.getWindow().getDecorView(), "Home").performClick();
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.hasExtra("current"));

        // Back carries the titles, and a MainActivity built from that intent shows Assessment_Frag
        // with the named slot.
        editor.onBackPressed();
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals("Math", back.getStringExtra("subj1_title"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.mainFragment) instanceof Assessment_Frag);
        assertEquals("Math", ((TextView) main.findViewById(R.id.subj1view_name)).getText().toString());
    }

    /** Opens the editor, which asks how many courses on a first open, and answers it. */
    private Assessment_Editor open(String courses) {
        Assessment_Editor editor = Robolectric.buildActivity(Assessment_Editor.class).setup().get();
        answer(courses);
        return editor;
    }

    private void name(Activity editor, int slot, String name) {
        // The slot id is resolved by name so any slot up to 15 works; the name field and its
        // button sit in the activity's layout.
        editor.findViewById(id("subj" + slot + "_button")).performClick();
        ((EditText) editor.findViewById(R.id.course_entered)).setText(name);
        editor.findViewById(R.id.AddCourse_button).performClick();
    }

    private void assess(Activity editor, int slot, String percentage, String value) {
        editor.findViewById(id("subj" + slot + "ass_button")).performClick();
        ((EditText) editor.findViewById(R.id.percentage_entered)).setText(percentage);
        ((EditText) editor.findViewById(R.id.value_entered)).setText(value);
        editor.findViewById(R.id.assesment_registerToDB).performClick();
    }

    private static Intent pick(Activity editor, int item) {
        ((NavigationView) editor.findViewById(R.id.assessment_nav)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(editor).getNextStartedActivity();
    }

    private int id(String name) {
        // getIdentifier returns 0 when no id of that name exists.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static AlertDialog dialog() {
        // Robolectric keeps the most recently shown dialog, so every helper acts on whichever
        // appeared last.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void answer(String text) {
        ((EditText) find(dialog().getWindow().getDecorView(), null)).setText(text);
        ok();
    }

    /** Presses the latest dialog's positive button; its listener runs from the main looper. */
    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        return texts(dialog().getWindow().getDecorView());
    }

    /** The texts of the TextViews under view, one a line. */
    private static String texts(View view) {
        // A Button is a TextView, so it yields its label here; empty texts are skipped, so blank
        // views add no empty lines, giving for example 8/10\nRemove for one grid entry.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) all.append(all.length() == 0 ? "" : "\n").append(text);
            }
        }
        return all.toString();
    }

    /** The view under root showing text, or with a null text the first EditText. */
    private static View find(View root, String text) {
        // A null text matches the first EditText depth-first; otherwise the text must equal a
        // TextView's text exactly, which is how the drawer's Home entry is found by its label.
        if (text == null ? root instanceof EditText : root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when nothing in the subtree matches.
        return null;
    }
}
