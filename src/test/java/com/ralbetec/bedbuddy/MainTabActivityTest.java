/*
 * Checks the four tabs the launcher activity builds. It tests the tab count, that the Record tab's
 * activity is already running before any switch, and that switching to each tag in turn yields the
 * expected activity class, with an icon in that tab's view. It relies on AppTestBase's real tab
 * shadows, so tab activities are actually created.
 */
package com.ralbetec.bedbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TabWidget;

import org.junit.Test;

public class MainTabActivityTest extends AppTestBase {

    @Test
    public void startOpensFourTabsWithTheRecordTabRunning() {
        MainTabActivity main = startApp();
        TabWidget tabs = main.getTabHost().getTabWidget();
        assertEquals(4, tabs.getTabCount());
        assertTrue(main.getLocalActivityManager().getActivity("Record") instanceof StartActivity);
        String[] tags = {"Record", "History", "Statistics", "Settings"};
        Class<?>[] screens = {StartActivity.class, HistoryActivity.class, StatisticsActivity.class, SettingsActivity.class};
        for (int i = 0; i < 4; i++) {
            assertNotNull(tabs.getChildTabViewAt(i).findViewById(android.R.id.icon));
            assertEquals(screens[i], tab(main, tags[i]).getClass());
            // Printing each opened tab means the output of a failing run shows the last tab
            // reached.
            System.out.println("opened tab " + tags[i] + ": " + screens[i].getSimpleName());
        }
    }
}
