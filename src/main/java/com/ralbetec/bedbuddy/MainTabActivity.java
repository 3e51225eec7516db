/*
 * Top-level tab host that runs four activities as icon-only tabs, in this order: StartActivity,
 * HistoryActivity, StatisticsActivity and SettingsActivity. The running instance is published in a
 * public static field set in onCreate and cleared in onDestroy.
 */
package com.ralbetec.bedbuddy;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

public class MainTabActivity extends TabActivity {
	public static MainTabActivity MainTabActivityInstance= null;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points to this instance, so destroying an older instance does
		// not drop a newer one's reference.
		if (MainTabActivityInstance == this)
			MainTabActivityInstance = null;
		Log.i(TAG, "onDestroy()");
	}

	private static final String TAG = "MainTabActivity";

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate()");

		setContentView(R.layout.maintab);
		MainTabActivityInstance= this;

		TabHost tabHost = getTabHost();
		// spec1
		TabSpec spec1 = tabHost.newTabSpec("Record");
		// A null label leaves the drawable as the only tab indicator.
		spec1.setIndicator(null,
				getResources().getDrawable(R.drawable.start_icon_tab));
		Intent startActivityIntent = new Intent(MainTabActivity.this,
				StartActivity.class);
		// Each tab's content is a whole activity started from an intent inside the tab host.
		spec1.setContent(startActivityIntent);
		tabHost.addTab(spec1);

		// spec2
		TabSpec spec2 = tabHost.newTabSpec("History");
		spec2.setIndicator(null,
				getResources().getDrawable(R.drawable.history_icon_tab));
		Intent historyActivityIntent = new Intent(MainTabActivity.this,
				HistoryActivity.class);
		spec2.setContent(historyActivityIntent);
		tabHost.addTab(spec2);
		// spec3
		TabSpec spec3 = tabHost.newTabSpec("Statistics");
		spec3.setIndicator(null,
				getResources().getDrawable(R.drawable.stat_icon_tab));
		Intent statisticsActivityIntent = new Intent(MainTabActivity.this,
				StatisticsActivity.class);
		spec3.setContent(statisticsActivityIntent);
		tabHost.addTab(spec3);

		// spec4
		TabSpec spec4 = tabHost.newTabSpec("Settings");
		spec4.setIndicator(null,
				getResources().getDrawable(R.drawable.settings_icon_tab));
		Intent settingsActivityIntent = new Intent(MainTabActivity.this,
				SettingsActivity.class);
		spec4.setContent(settingsActivityIntent);
		tabHost.addTab(spec4);

		// Makes each tab background transparent. The strip and divider are turned off inside the
		// loop, which repeats the same calls on every pass.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.TRANSPARENT);
			tabHost.getTabWidget().setStripEnabled(false);
			tabHost.getTabWidget().setDividerDrawable(null);

		}

	}

}
