/*
 * Drives the Record tab: the first-run greeting pages, the password lock dialog, a full recording
 * with a simulated motion sensor, a recorder that fails to start, and sessions that are too short.
 * Settings are written straight into the preference file StartActivity reads, as the strings
 * "true" or "false" the way SettingsActivity stores them, before startApp creates the tab. Results
 * of a recording are read from StartActivity's static sample lists and from the intent it starts
 * for the feedback screen.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class RecordTabTest extends AppTestBase {

    @Test
    public void firstStartShowsTheGreetingPagesAndLaterStartsDoNot() {
        StartActivity start = tab(startApp(), "Record");
        Intent greeting = shadowOf(start).getNextStartedActivity();
        assertEquals(GreetingActivity.class.getName(), greeting.getComponent().getClassName());

        GreetingActivity first = Robolectric.buildActivity(GreetingActivity.class, greeting).setup().get();
        assertTrue(text(first, R.id.greeting_body1).contains("Bed Buddy"));
        first.findViewById(R.id.greeting_nextpageButton).performClick();
        Intent last = shadowOf(first).getNextStartedActivity();
        assertEquals(GreetingLastPageActivity.class.getName(), last.getComponent().getClassName());
        // Next starts the last page and finishes the first.
        assertTrue(first.isFinishing());

        GreetingLastPageActivity tips = Robolectric.buildActivity(GreetingLastPageActivity.class, last).setup().get();
        assertTrue(text(tips, R.id.greeting2_body).contains("Don't lock your phone"));
        tips.findViewById(R.id.greeting2_nextpageButton).performClick();
        assertTrue(tips.isFinishing());

        StartActivity again = tab(startApp(), "Record");
        // A second start in the same test queues no greeting, so the fact that it was shown
        // outlasts the first start.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private static void lockWith(String password) {
        // A null password leaves the key unset, which gives the "password not set" case.
        android.content.SharedPreferences.Editor editor = prefs().edit().putString("enablepassword", "true");
        if (password != null) {
            editor.putString("password", password);
        }
        editor.commit();
    }

    /** Starts the app, types the answer into the lock dialog and presses the given button. */
    private static StartActivity answerLock(String typed, int button) {
        StartActivity start = tab(startApp(), "Record");
        // Once the tab has started, the lock dialog is the latest alert, and its view is the
        // EditText for the answer.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(typed);
        dialog.getButton(button).performClick();
        idle();
        return start;
    }

    @Test
    public void passwordLockLetsTheRightPasswordIn() {
        lockWith("secret");
        StartActivity start = answerLock("secret", AlertDialog.BUTTON_POSITIVE);
        assertEquals("correct password!", ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());
    }

    @Test
    public void passwordLockClosesOnWrongPasswordOrCancelAndWarnsWhenUnset() {
        lockWith("secret");
        StartActivity wrong = answerLock("guess", AlertDialog.BUTTON_POSITIVE);
        assertEquals("incorrect password!", ShadowToast.getTextOfLatestToast());
        // A wrong password or Cancel finishes the screen. With no stored password, any answer only
        // warns, and the screen stays open.
        assertTrue(wrong.isFinishing());

        assertTrue(answerLock("", AlertDialog.BUTTON_NEGATIVE).isFinishing());

        prefs().edit().remove("password").commit();
        StartActivity unset = answerLock("anything", AlertDialog.BUTTON_POSITIVE);
        assertEquals("password not set!", ShadowToast.getTextOfLatestToast());
        assertFalse(unset.isFinishing());
    }

    @Test
    public void recordingSamplesEverySecondAndOpensTheFeedbackScreen() {
        // With AP mode on, starting a recording turns airplane mode on, which is checked through
        // Settings.System.
        prefs().edit().putString("enableAPmode", "true").commit();
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // The host has no linear-acceleration sensor by default; adding one lets Start register a
        // listener on it.
        Sensor motion = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        shadowOf(sensors).addSensor(motion);
        StartActivity start = tab(startApp(), "Record");
        shadowOf(start).getNextStartedActivity(); // the first-run greeting

        start.findViewById(R.id.BeginRecording).performClick();
        assertTrue(shadowOf(sensors).hasListener(shadowOf(sensors).getListeners().get(0), motion));
        assertEquals(1, Settings.System.getInt(start.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
        // 0.4 m/s² on every axis: (800+800+800)/3000*32767/164 = 159.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(motion)
                .setValues(new float[] {0.4f, 0.4f, 0.4f}).setTimestamp(1).build());
        tick(20);
        assertEquals("00:20", text(start, R.id.timer));
        assertEquals("Full speed ahead", text(start, R.id.accelTextView));
        assertEquals(200, ((ProgressBar) start.findViewById(R.id.MoveProgressBar)).getMax());
        assertTrue(StartActivity.accelAmplitudeList.size() >= 20);
        assertEquals(Integer.valueOf(159), StartActivity.accelAmplitudeList.get(1));
        assertEquals("ZZZzzzzzz", text(start, R.id.soundTextView));
        // The wake lock is held while recording and released at Stop, as checked below.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        start.findViewById(R.id.BeginRecording).performClick();
        idle();
        Intent feedback = shadowOf(start).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // The "key" extra carries the 20 elapsed seconds.
        assertEquals(20L, feedback.getLongExtra("key", 0));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(0, Settings.System.getInt(start.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0));
        // Low-pass filtered: y[0] = 0, y[n] = 0.85 y[n-1] + 0.15 x[n], so 159, 159 gives 23, 43.
        assertEquals(Arrays.asList(0, 23, 43), StartActivity.accelAmplitudeList.subList(0, 3));
        assertEquals("00:00", text(start, R.id.timer));
    }

    @Test
    public void aRecorderThatFailsToStartLeavesTheScreenFreeToPause() {
        // Recorder.prepare now throws. The screen is built on its own, without the tab host, and
        // pause must still complete after the failed Start.
        Recorder.unmounted = true;
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        start.get().findViewById(R.id.BeginRecording).performClick();
        start.pause();
    }

    @Test
    public void recordingUnderFifteenSecondsIsRefused() {
        StartActivity start = tab(startApp(), "Record");
        shadowOf(start).getNextStartedActivity(); // the first-run greeting
        start.findViewById(R.id.BeginRecording).performClick();
        // At 14 s, one below the 15 s minimum, Stop shows the alert and starts no feedback screen.
        tick(14);
        assertEquals("00:14", text(start, R.id.timer));
        start.findViewById(R.id.BeginRecording).performClick();
        idle();
        assertEquals("Cannot create record because duration is too short",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
