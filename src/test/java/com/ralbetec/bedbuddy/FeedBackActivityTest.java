/*
 * Exercises the screen shown after a recording. That screen reads the elapsed seconds from the
 * "key" extra and the static sample lists on StartActivity, shows duration and calories, and on
 * Submit passes the values as extras to SaveNewRecord, which writes them through the DAO. Tests
 * either drive a real recording from the Record tab or seed the static lists themselves and start
 * the screen directly with a chosen number of seconds. Because those lists are static, every test
 * that starts the screen directly sets them first. A stub contacts provider serves the partner
 * picker.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ralbetec.bedbuddy.sqlite.model.SexRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class FeedBackActivityTest extends AppTestBase {

    /**
     * Builds the screen the way the Record tab starts it, with the elapsed seconds under "key".
     * The screen reads StartActivity's static lists as it is created, so callers must fill them
     * first.
     */
    private static FeedBackActivity feedback(long seconds) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("key", seconds);
        return Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
    }

    /** Runs SaveNewRecord with the intent Submit started, until it closes. */
    private static void save(Intent intent) throws Exception {
        final SaveNewRecord save = Robolectric.buildActivity(SaveNewRecord.class, intent).setup().get();
        // SaveNewRecord finishes itself once it has stored the record, and it may do that work off
        // the main thread. Waiting for isFinishing keeps the DAO queries that follow from running
        // before the rows exist.
        idleUntil(save::isFinishing);
    }

    @Test
    public void submitAfterARecordingStoresTheSessionAndItsSamples() throws Exception {
        StartActivity start = tab(startApp(), "Record");
        // Draining this intent lets the next getNextStartedActivity return the feedback screen
        // rather than the greeting.
        shadowOf(start).getNextStartedActivity(); // the first-run greeting
        start.findViewById(R.id.BeginRecording).performClick();
        // Twenty one-second ticks give 20 s, which the screen shows as 0:20. Fifteen seconds or
        // more is needed, or Stop refuses.
        tick(20);
        start.findViewById(R.id.BeginRecording).performClick();
        idle();
        Intent intent = shadowOf(start).getNextStartedActivity();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        assertEquals("Your have lasted: 0:20", text(feedback, R.id.duration));
        assertEquals("You have burned: 1 calories", text(feedback, R.id.calories));

        ((EditText) feedback.findViewById(R.id.partnerName)).setText("Sam");
        ((RatingBar) feedback.findViewById(R.id.OverallRatingBar)).setRating(4);
        ((EditText) feedback.findViewById(R.id.note)).setText("lovely");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(feedback.isFinishing());
        // Submit only finishes the screen and starts SaveNewRecord; running that intent is what
        // writes the rows.
        save(shadowOf(feedback).getNextStartedActivity());

        List<SexRecord> records = dao().findAll();
        assertEquals(1, records.size());
        SexRecord record = records.get(0);
        assertEquals("Sam", record.getPartner());
        assertEquals(4f, record.getOverallRating(), 0);
        assertEquals("lovely", record.getNote());
        assertEquals("0:20", record.getDuration());
        List<String> sound = new ArrayList<String>();
        // The stored sound samples must equal the in-memory list as strings, in the same order.
        // Movement samples are compared by count only.
        for (Integer sample : StartActivity.soundAmplitudeList) {
            sound.add(String.valueOf(sample));
        }
        assertEquals(sound, dao().findAllSoundAmplitudeByDate(record.getDate()));
        assertEquals(StartActivity.accelAmplitudeList.size(), dao().findAllAccelAmplitudeByDate(record.getDate()).size());
    }

    @Test
    public void caloriesAndIntensityComeFromTheSampleAveragesAfterTheFirstSample() {
        // The leading 7 in each list is left out of the averages, so the expected figures do not
        // depend on it.
        StartActivity.soundAmplitudeList = new ArrayList<Integer>(Arrays.asList(7, 16000, 16000));
        StartActivity.accelAmplitudeList = new ArrayList<Integer>(Arrays.asList(7, 10000, 10000));
        // 1000 s is 16 min 40 s, which the duration extra carries as 16:40.
        FeedBackActivity feedback = feedback(1000);
        // Averages 32000/2 = 16000 and 20000/2 = 10000: 90 + 90*16000/32767 + 90*10000/20000 = 178.
        assertEquals("You have burned: 178 calories", text(feedback, R.id.calories));
        feedback.findViewById(R.id.btnSubmit).performClick();
        Intent save = shadowOf(feedback).getNextStartedActivity();
        // 13000 is the mean of the two averages: (16000 + 10000) / 2.
        assertEquals(13000, save.getIntExtra("intensity", 0));
        assertEquals(178, save.getIntExtra("calories", 0));
        assertEquals("16:40", save.getStringExtra("duration"));
    }

    @Test
    public void duplicateTimeTooShortAndCancelStoreNothing() throws Exception {
        StartActivity.soundAmplitudeList = new ArrayList<Integer>(Arrays.asList(0, 5));
        StartActivity.accelAmplitudeList = new ArrayList<Integer>(Arrays.asList(0, 5));
        // Seeding this minute and the next keeps a clash in place even if the clock crosses into a
        // new minute while the test runs.
        SimpleDateFormat format = new SimpleDateFormat("MM/d/yyyy H:mm");
        long now = System.currentTimeMillis();
        for (long minute : new long[] {now, now + 60000}) {
            // Only the date matters for the clash check, so the other fields are left empty or
            // zero.
            dao().addNewRecord(new SexRecord(0, format.format(new Date(minute)), "1:00", "", 0, "", 0, 0));
        }

        FeedBackActivity duplicate = feedback(30);
        duplicate.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Cannot create record because of duplicated time",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(duplicate).getNextStartedActivity());
        // Confirming the duplicate alert closes the screen without storing anything.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(duplicate.isFinishing());

        // With both seeded rows gone, the remaining cases are judged on length alone. At 14 s, one
        // second below the minimum, Submit starts nothing.
        dao().delete(format.format(new Date(now)));
        dao().delete(format.format(new Date(now + 60000)));
        FeedBackActivity tooShort = feedback(14);
        tooShort.findViewById(R.id.btnSubmit).performClick();
        assertEquals(null, shadowOf(tooShort).getNextStartedActivity());

        FeedBackActivity cancelled = feedback(30);
        // Cancel still starts SaveNewRecord, and that screen finishes at once. The count of 0
        // below shows that none of the three cases wrote a row.
        cancelled.findViewById(R.id.btnCancel).performClick();
        Intent save = shadowOf(cancelled).getNextStartedActivity();
        assertEquals(SaveNewRecord.class.getName(), save.getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
        assertTrue(Robolectric.buildActivity(SaveNewRecord.class, save).setup().get().isFinishing());
        assertEquals(0, dao().getCount());
    }

    /** The device's contacts, holding one person. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Alex"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickingAContactFillsInThePartner() {
        // Registering the stub under the contacts authority lets the screen's content resolver
        // reach it.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        StartActivity.soundAmplitudeList = new ArrayList<Integer>(Arrays.asList(0));
        StartActivity.accelAmplitudeList = new ArrayList<Integer>(Arrays.asList(0));
        FeedBackActivity feedback = feedback(30);
        feedback.findViewById(R.id.selectContactBtn).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.getType());
        // Sends back RESULT_OK with a contact URI ending in id 1. The screen queries that URI and
        // copies the display name into the partner field.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
        assertEquals("Alex", ((EditText) feedback.findViewById(R.id.partnerName)).getText().toString());
    }
}
