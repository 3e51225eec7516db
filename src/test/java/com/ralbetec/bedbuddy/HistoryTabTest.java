/*
 * Covers the History tab and the edit screen it opens. Each test seeds rows through store, which
 * writes the main record and its sound and movement samples under one date key. It then starts the
 * app, switches to the History tab and reads rows by building adapter views. openRecord taps a
 * row, builds EditRecordActivity from the intent that tap started, and waits until the intensity
 * bar shows the stored intensity, so assertions run after the background load. Edits, deletions
 * and cancels are then checked against the DAO.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.ralbetec.bedbuddy.sqlite.model.SexRecord;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HistoryTabTest extends AppTestBase {

    /**
     * Asks the adapter for a fresh view at the position, passing no view to reuse, so rows need
     * not be laid out on screen.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Three records over two days: a morning and an evening session on the first day and one the
     * next morning. The evening session has an empty partner, a half-star rating and the most
     * samples.
     */
    private static void storeThree() {
        store("12/5/2026 9:05", "3:00", "Kim", 3, 50, 20, "[1,2,3]");
        store("12/5/2026 21:30", "12:30", "", 4.5f, 100, 80, "[10,20,30,40]");
        store("12/6/2026 8:00", "5:00", "Lee", 2, 25, 30, "[5,5]");
    }

    @Test
    public void historyListsRecordsNewestFirstAndATapOpensOne() throws Exception {
        storeThree();
        HistoryActivity history = tab(startApp(), "History");
        ListView list = history.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        // Newest first: the next-day record is row 0. The date column shows the day only, and the
        // rating shows as float text.
        assertEquals("12/6/2026", row(list, 0, R.id.date));
        assertEquals("Lee", row(list, 0, R.id.partner));
        assertEquals("5:00", row(list, 0, R.id.duration));
        assertEquals("2.0", row(list, 0, R.id.overallRating));
        // Row 2 is the oldest record. Its full date and time come back as the "date" extra, the
        // key the edit screen loads by.
        EditRecordActivity edit = openRecord(history, 2);
        assertEquals("12/5/2026 9:05", edit.getIntent().getStringExtra("date"));
    }

    @Test
    public void historyShowsEachDayOnceAndTheEmptyText() {
        // With an empty database the list has no rows, so the empty-text view is visible.
        HistoryActivity empty = tab(startApp(), "History");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyDatalistview).getVisibility());
        assertEquals(empty.getString(R.string.emptyDatalistview), text(empty, R.id.emptyDatalistview));

        storeThree();
        // Starting the app again builds a new History tab, which queries after the seeding.
        HistoryActivity history = tab(startApp(), "History");
        ListView list = history.findViewById(R.id.list);
        assertEquals(View.GONE, history.findViewById(R.id.emptyDatalistview).getVisibility());
        // In list order, the date is written only on the first row of each day, so the first day's
        // morning row shows an empty date.
        assertEquals(Arrays.asList("12/6/2026", "12/5/2026", ""),
                Arrays.asList(row(list, 0, R.id.date), row(list, 1, R.id.date), row(list, 2, R.id.date)));
        assertEquals("12:30", row(list, 1, R.id.duration));
    }

    @Test
    public void editShowsTheRecordAndSaveKeepsPartnerRatingAndNote() throws Exception {
        storeThree();
        EditRecordActivity edit = openRecord(tab(startApp(), "History"), 1);
        assertEquals("Hint: Rate your entries to get a better analysis! (Save the entry after editing then click \"Analyze!\")",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The header puts the weekday between the date and the time, with two spaces on each side.
        assertEquals("12/5/2026  Sat  21:30", text(edit, R.id.editRecordDate));
        assertEquals("12:30", text(edit, R.id.editRecordDuration));
        // An empty partner shows as empty text with the field's hint.
        assertEquals("", text(edit, R.id.editRecordPartnerName));
        assertEquals("Tap to edit", ((TextView) edit.findViewById(R.id.editRecordPartnerName)).getHint().toString());
        assertEquals(4.5f, ((RatingBar) edit.findViewById(R.id.editRecordOverallRating)).getRating(), 0);
        assertEquals("note of 12/5/2026 21:30", text(edit, R.id.editRecordNote));
        // Calories gain a " cals" suffix. The bar maximum of 16400 is 164 × 100, the same
        // 164-per-point scale openRecord waits on.
        assertEquals("80 cals", text(edit, R.id.editRecordCalories));
        assertEquals(16400, ((ProgressBar) edit.findViewById(R.id.intensityProgressBar)).getMax());
        LinearLayout graph = edit.findViewById(R.id.soundaomplitude_graphViewLinearLayout);
        assertTrue(graph.getChildAt(0) instanceof GraphView);

        // Tapping the partner field opens a dialog whose view is an EditText; OK copies the typed
        // name back into the field.
        edit.findViewById(R.id.editRecordPartnerName).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("Robin");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ((RatingBar) edit.findViewById(R.id.editRecordOverallRating)).setRating(2);
        ((EditText) edit.findViewById(R.id.editRecordNote)).setText("again soon");
        // Save writes partner, rating and note. The asserts below show that duration, intensity
        // and calories stay as stored.
        edit.findViewById(R.id.saveEditRecord).performClick();
        assertTrue(edit.isFinishing());

        SexRecord saved = dao().findByDate("12/5/2026 21:30");
        assertEquals("Robin", saved.getPartner());
        assertEquals(2f, saved.getOverallRating(), 0);
        assertEquals("again soon", saved.getNote());
        assertEquals("12:30", saved.getDuration());
        assertEquals(100, saved.getIntensity());
        assertEquals(80, saved.getCalories());
    }

    @Test
    public void savingAnUnnamedRecordKeepsItUnnamedAndAScreenWithoutARecordPauses() throws Exception {
        storeThree();
        EditRecordActivity edit = openRecord(tab(startApp(), "History"), 1);
        // The partner stays empty, and the field's hint text is not stored.
        edit.findViewById(R.id.saveEditRecord).performClick();
        assertEquals("", dao().findByDate("12/5/2026 21:30").getPartner());

        // Built without an intent, so with no date: setup and pause must still complete when no
        // record loads.
        Robolectric.buildActivity(EditRecordActivity.class).setup().pause();
    }

    @Test
    public void deleteAsksThenRemovesTheRecordAndItsSamplesAndCancelLeaves() throws Exception {
        storeThree();
        MainTabActivity main = startApp();
        HistoryActivity history = tab(main, "History");
        EditRecordActivity edit = openRecord(history, 1);
        // Delete asks first. Confirming removes the row and both sample sets stored under its
        // date.
        edit.findViewById(R.id.deleteEditRecord).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals(null, dao().findByDate("12/5/2026 21:30"));
        assertEquals(0, dao().findAllSoundAmplitudeByDate("12/5/2026 21:30").size());
        assertEquals(0, dao().findAllAccelAmplitudeByDate("12/5/2026 21:30").size());
        assertEquals(2, dao().getCount());
        // A fresh start queries again and lists the two remaining rows.
        HistoryActivity after = tab(startApp(), "History");
        assertEquals(2, ((ListView) after.findViewById(R.id.list)).getAdapter().getCount());

        // Row 0 of the new list is the next-day record.
        EditRecordActivity cancelled = openRecord(after, 0);
        // the hint showed on the first opening only
        assertEquals("Are you sure?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((RatingBar) cancelled.findViewById(R.id.editRecordOverallRating)).setRating(5);
        // Cancel closes without writing, so the rating of 5 set above is not stored.
        cancelled.findViewById(R.id.cancelEditRecord).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(2f, dao().findByDate("12/6/2026 8:00").getOverallRating(), 0);
    }

    @Test
    public void longSessionsAreAveragedBeforeTheyAreDrawn() throws Exception {
        // 1440 samples alternating 0 and 4, starting with 0, so every group of eight holds four of
        // each.
        StringBuilder samples = new StringBuilder("[0");
        for (int i = 1; i < 1440; i++) {
            samples.append(i % 2 == 0 ? ",0" : ",4");
        }
        store("12/5/2026 9:05", "24:00", "Kim", 3, 50, 20, samples.append("]").toString());
        // substring(2, 718) takes 716 characters, 358 pairs of comma and digit starting with ",4".
        // With the leading 0 this gives 359 samples: 0, 4, 0, 4 and so on.
        store("12/6/2026 8:00", "5:59", "Lee", 2, 25, 30, "[0" + samples.substring(2, 718) + "]");
        HistoryActivity history = tab(startApp(), "History");
        // 1440 samples are averaged eight at a time; 359 are drawn as they are.
        EditRecordActivity longOne = openRecord(history, 1);
        // 1440 / 8 = 180 points. Each group of eight averages 16 / 8 = 2.0, the first and last
        // groups alike.
        assertEquals(180, longOne.graphViewData_soundAmplitude.length);
        assertEquals(2.0, longOne.graphViewData_soundAmplitude[0], 0);
        assertEquals(2.0, longOne.graphViewData_accelAmplitude[179], 0);
        EditRecordActivity shortOne = openRecord(history, 0);
        // The 359 samples stay 359 points, so index 1 keeps its raw 4.
        assertEquals(359, shortOne.graphViewData_soundAmplitude.length);
        assertEquals(4.0, shortOne.graphViewData_soundAmplitude[1], 0);
    }
}
