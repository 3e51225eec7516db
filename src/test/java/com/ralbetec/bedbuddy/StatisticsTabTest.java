/*
 * Tests the statistics tab by storing records dated relative to now and starting the app on that
 * tab. Each check waits until the loading work has filled the averages and attached one graph,
 * then compares the text rows and reads private graph arrays through reflection. The all-time and
 * last-10-days buttons switch the view and are checked for their averages and date windows. Fact
 * dialogs are drawn at random, and those naming SleepBot must carry a link.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StatisticsTabTest extends AppTestBase {

    /** A date as the feedback screen writes it, the given number of days before now. */
    private static String daysAgo(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        // Moving back by whole days keeps the current time of day, so records and labels agree on
        // their dates.
        c.add(Calendar.DATE, -days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static void storeOn(int daysAgo, String duration, float rating, int calories) {
        // Records are written with the same pattern the feedback screen uses.
        store(daysAgo(daysAgo, "MM/d/yyyy H:mm"), duration, "", rating, 10, calories, "[1]");
    }

    /** Waits for the loading task to show the sessions-per-week figure, then checks the rest. */
    private static void expect(StatisticsActivity stats, String spw, String duration, String rating, String calories)
            throws Exception {
        // Waiting on the graph as well as the first row makes sure the other rows and the graph
        // are filled before they are read.
        idleUntil(() -> text(stats, R.id.StatisticsRowSPW).equals(spw)
                && ((LinearLayout) stats.findViewById(R.id.graphViewLinearLayout)).getChildCount() == 1);
        assertEquals(Arrays.asList(spw, duration, rating, calories), Arrays.asList(text(stats, R.id.StatisticsRowSPW),
                text(stats, R.id.StatisticsRowDuration), text(stats, R.id.StatisticsRowRating),
                text(stats, R.id.StatisticsRowCalories)));
    }

    private static Object field(StatisticsActivity stats, String name) throws Exception {
        // The graph arrays are private, so they are read by reflection.
        Field field = StatisticsActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(stats);
    }

    private static String label(int daysAgo) {
        // Labels use two-digit days, unlike the stored dates.
        return daysAgo(daysAgo, "MM/dd");
    }

    @Test
    public void statisticsShowLifetimeAveragesGraphAndAFact() throws Exception {
        storeOn(12, "10:00", 4, 100);
        storeOn(3, "5:00", 2, 40);
        storeOn(0, "3:00", 3, 30);
        StatisticsActivity stats = tab(startApp(), "Statistics");
        // 12 days of history: 3 sessions over 12/7 weeks.
        expect(stats, "1.75", "6:00", "3/5", "56 cals");
        // 600 + 300 + 180 seconds is 18 minutes. Over the 12 days since the first record that is
        // 1080/1036800, about 0.10%.
        assertEquals("0 days  0 hours  18 minutes", text(stats, R.id.LifeSpentOnSexTotal));
        assertEquals("0.10%", text(stats, R.id.LifeSpentOnSexPercentage));
        assertEquals("0 days  0 hours  0 minutes", text(stats, R.id.LifeSpentOnOrgasmTotal));
        assertEquals("0.00%", text(stats, R.id.LifeSpentOnOrgasmPercentage));
        LinearLayout graph = stats.findViewById(R.id.graphViewLinearLayout);
        assertTrue(graph.getChildAt(0) instanceof GraphView);
        // The window spans 20 days ending today, so a record n days old sits at index 19 - n: 7,
        // 16 and 19.
        double[] seconds = (double[]) field(stats, "graphViewData_Duration");
        assertEquals(20, seconds.length);
        assertEquals(Arrays.asList(600.0, 300.0, 180.0), Arrays.asList(seconds[7], seconds[16], seconds[19]));

        stats.findViewById(R.id.viewLast10StatisticsBtn).performClick();
        // Only the records from 3 days ago and today fall in the last 10 days: 2/(10/7) = 1.4
        // sessions a week, (300 + 180)/2 = 240 seconds, rating 2.5 and 35 calories.
        expect(stats, "1.4", "4:00", "2.5/5", "35 cals");
        assertEquals("Average (Last 10 Days)", text(stats, R.id.StatisticViewMode));
        stats.findViewById(R.id.viewAllStatisticsBtn).performClick();
        expect(stats, "1.75", "6:00", "3/5", "56 cals");

        stats.findViewById(R.id.viewRandomSexFactBtn).performClick();
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().isEmpty());
    }

    @Test
    public void windowsAreAtLeastTwentyDaysOrTenAndLabelTheirQuarters() throws Exception {
        storeOn(2, "1:00", 1, 0);
        StatisticsActivity stats = tab(startApp(), "Statistics");
        // A short history counts as one week.
        expect(stats, "1", "1:00", "1/5", "0 cals");
        String[] labels = (String[]) field(stats, "graphViewData_date_label");
        // With one record 2 days old, the 20 slots run from 21 days back to that record. Labels
        // fall every fifth slot and on the last one.
        assertEquals(Arrays.asList(label(21), "", "", "", "", label(16), "", "", "", "", label(11)),
                Arrays.asList(labels).subList(0, 11));
        assertEquals(Arrays.asList(label(6), "", "", "", label(2)), Arrays.asList(labels).subList(15, 20));

        stats.findViewById(R.id.viewLast10StatisticsBtn).performClick();
        // 1 session over 10/7 weeks gives 0.7.
        expect(stats, "0.7", "1:00", "1/5", "0 cals");
        labels = (String[]) field(stats, "graphViewData_date_label");
        // In the last-10-days view the slots run from 9 days back to today. They are labelled
        // every other slot, and the last slot is labelled although it falls out of step.
        assertEquals(Arrays.asList(label(9), "", label(7), "", label(5), "", label(3), "", "", label(0)),
                Arrays.asList(labels));

    }

    @Test
    public void longHistoriesOpenTheWindowAtTheFirstRecordAndCountWeeksFromIt() throws Exception {
        storeOn(30, "2:00", 5, 0);
        storeOn(2, "1:00", 1, 0);
        StatisticsActivity stats = tab(startApp(), "Statistics");
        // 2 sessions over 30/7 weeks.
        expect(stats, "0.47", "1:30", "3/5", "0 cals");
        String[] labels = (String[]) field(stats, "graphViewData_date_label");
        // From 30 days back to 2 days back inclusive is 29 slots.
        assertEquals(29, labels.length);
        assertEquals(label(30), labels[0]);
        assertEquals(label(2), labels[28]);
    }

    @Test
    public void anEmptyDatabaseShowsZerosAndTheNoRecordGraph() throws Exception {
        StatisticsActivity stats = tab(startApp(), "Statistics");
        expect(stats, "0", "0:00", "0/5", "0 cals");
        assertEquals("0 days  0 hours  0 minutes", text(stats, R.id.LifeSpentOnSexTotal));
        // With no records the percentage has one decimal, not the two seen when records exist.
        assertEquals("0.0%", text(stats, R.id.LifeSpentOnSexPercentage));
        stats.findViewById(R.id.viewLast10StatisticsBtn).performClick();
        expect(stats, "0", "0:00", "0/5", "0 cals");
    }

    @Test
    public void factsNamingSleepBotCarryItsLink() {
        StatisticsActivity stats = tab(startApp(), "Statistics");
        boolean linked = false;
        boolean plain = false;
        // Facts are drawn at random, so 300 draws are used to see both linked and plain ones.
        for (int i = 0; i < 300; i++) {
            stats.findViewById(R.id.viewRandomSexFactBtn).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            boolean named = shadowOf(dialog).getMessage().toString().contains("SleepBot");
            TextView link = (TextView) shadowOf(dialog).getView();
            // A dialog carries a text view exactly when its message names SleepBot.
            assertEquals(named, link != null);
            if (named) {
                URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
                assertEquals("https://play.google.com/store/apps/details?id=com.lslk.sleepbot", spans[0].getURL());
            }
            linked |= named;
            plain |= !named;
            dialog.dismiss();
        }
        assertTrue(linked && plain);
    }
}
