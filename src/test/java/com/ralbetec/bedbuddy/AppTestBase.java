package com.ralbetec.bedbuddy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;
import com.ralbetec.bedbuddy.sqlite.model.SexRecord;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordAccel;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordSound;

import dalvik.system.CloseGuard;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up: Robolectric's own TabHost, TabSpec, TabActivity and ActivityGroup shadows create no
 * tab activities, so empty shadows let the framework's real code run, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.RealTabHost.class, AppTestBase.RealTabSpec.class,
        AppTestBase.RealTabActivity.class, AppTestBase.RealActivityGroup.class,
        AppTestBase.NoSdkSandbox.class, AppTestBase.Recorder.class})
public abstract class AppTestBase {

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    /** Robolectric's package manager cannot answer this for API 35. */
    @Implements(SdkSandboxActivityAuthority.class)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }

    /** Robolectric's recorder, whose prepare a test may have fail, as when storage is not mounted. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        static boolean unmounted;

        @Implementation
        @Override
        protected void prepare() {
            if (unmounted) {
                throw new IllegalStateException("no storage");
            }
            super.prepare();
        }
    }

    /** The app never closes its databases; the host's leak reports are left out. */
    @Before
    public void quietLeakReports() {
        CloseGuard.setEnabled(false);
    }

    @Before
    public void mountStorage() {
        Recorder.unmounted = false;
    }

    protected static SexRecordDAO dao() {
        return new SexRecordDAO(RuntimeEnvironment.getApplication());
    }

    /** Stores a record as SaveNewRecord does: the main row, then its sound and movement samples. */
    protected static void store(String date, String duration, String partner, float rating, int intensity,
            int calories, String samples) {
        dao().addNewRecord(new SexRecord(0, date, duration, partner, rating, "note of " + date, intensity, calories));
        dao().addNewRecordSound(new SexRecordSound(date, samples));
        dao().addNewRecordAccel(new SexRecordAccel(date, samples));
    }

    /** The file StartActivity reads its settings from. */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences((String) null, 0);
    }

    /** Taps a row of the History tab and opens the record it names, its intensity bar filled. */
    protected static EditRecordActivity openRecord(HistoryActivity history, int position) throws Exception {
        ListView list = history.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent intent = shadowOf(history).getNextStartedActivity();
        final EditRecordActivity edit = Robolectric.buildActivity(EditRecordActivity.class, intent).setup().get();
        final ProgressBar bar = edit.findViewById(R.id.intensityProgressBar);
        idleUntil(() -> bar.getProgress() == 164 * dao().findByDate(intent.getStringExtra("date")).getIntensity());
        return edit;
    }

    /** Starts the app the way the launcher does and makes its window visible. */
    protected static MainTabActivity startApp() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T tab(MainTabActivity main, String tag) {
        main.getTabHost().setCurrentTabByTag(tag);
        idle();
        return (T) main.getLocalActivityManager().getActivity(tag);
    }

    /** Lets the given number of seconds pass on the main looper, one second at a time. */
    protected static void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work posted from AsyncTask threads; after
     * 20 s it returns, and the caller's assertions tell what is wrong.
     */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
    }
}
