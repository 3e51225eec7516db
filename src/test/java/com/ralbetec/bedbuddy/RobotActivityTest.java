/*
 * Drives the robot analysis screen from intents carrying "duration", "rating" and "intensity"
 * extras, and reads the score only after the verdict text is complete. One test reaches the screen
 * from the edit screen of a stored record and checks the extra passed on. The other builds intents
 * directly to check the cap at 100 and the verdicts just either side of a band edge.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class RobotActivityTest extends AppTestBase {

    /** Runs the robot screen until it has typed its whole verdict. */
    private static RobotActivity analyze(Intent intent, String verdict) throws Exception {
        final RobotActivity robot = Robolectric.buildActivity(RobotActivity.class, intent).setup().get();
        // The verdict is typed out over time, so reading the score before the full text appears
        // could see an unfinished screen.
        idleUntil(() -> text(robot, R.id.robot_text).equals(verdict));
        return robot;
    }

    private static Intent robot(String duration, float rating, double intensity) {
        return new Intent(RuntimeEnvironment.getApplication(), RobotActivity.class)
                .putExtra("duration", duration).putExtra("rating", rating).putExtra("intensity", intensity);
    }

    @Test
    public void analyzeScoresTheOpenedRecordAndTypesItsVerdict() throws Exception {
        store("12/5/2026 9:05", "10:00", "Kim", 4, 50, 20, "[1,2]");
        store("12/6/2026 8:00", "5:00", "Lee", 2, 100, 30, "[1,2]");
        HistoryActivity history = tab(startApp(), "History");
        // Position 1 is the 10:00, rating-4 record, as the 600-second term in the worked score
        // shows.
        EditRecordActivity edit = openRecord(history, 1);

        edit.findViewById(R.id.robot).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(0.5, intent.getDoubleExtra("intensity", 0), 0);
        // A score of 57.5 shows as "57", so it is cut off, not rounded.
        RobotActivity robot = analyze(intent, "Perfect performance! Keep going like this!");
        // 100 * (600/1200 * 0.5 + 4/5 * 0.25 + 0.5 * 0.25) = 57.5
        assertEquals("57", text(robot, R.id.robot_scoretext));
    }

    @Test
    public void scoreIsCappedAndVerdictsFollowTheBandEdges() throws Exception {
        // 2400/1200 * 0.5 + 5/5 * 0.25 + 1.0 * 0.25 = 1.5, so 150 is capped to "100".
        ActivityController<RobotActivity> best = Robolectric.buildActivity(RobotActivity.class, robot("40:00", 5, 1.0)).setup();
        assertEquals("100", text(best.get(), R.id.robot_scoretext));
        best.pause();
        // 179/1200 * 0.5 + 1.9/5 * 0.25 + 0.3332 * 0.25 is about 0.253, giving "25". At 3:00,
        // rating 2 and intensity 0.6666, the sum is about 0.342, giving "34" and the next verdict.
        assertEquals("25", text(analyze(robot("2:59", 1.9f, 0.3332),
                "Epic failure on your first time. I am sorry."), R.id.robot_scoretext));
        assertEquals("34", text(analyze(robot("3:00", 2, 0.6666),
                "Not bad, maybe try out some new moves from that book…"), R.id.robot_scoretext));
    }
}
