/*
 * Lists saved records and opens one for editing. The list is rebuilt from dao.findAll() in every
 * onResume, so it reflects changes made in other screens. Rows run from the last record returned
 * to the first. Tapping a row passes that record's full date string to EditRecordActivity.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;
import com.ralbetec.bedbuddy.sqlite.model.SexRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryActivity extends Activity {
	private final static String TAG = "HistoryActivity";
	ListView lv;
	SimpleAdapter sd;
	TextView emptydata;
	SexRecordDAO dao = new SexRecordDAO(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate");
		setContentView(R.layout.historyactivityheader);
		lv = (ListView) findViewById(R.id.list);
		emptydata = (TextView) findViewById(R.id.emptyDatalistview);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume()");
		List<SexRecord> sexRecords = dao.findAll();
		final ArrayList<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		
		// prev_date is indexed like sexRecords, so each row can compare its day with the row added
		// just before it, at index x + 1.
		String[] prev_date = new String[sexRecords.size()];
		// With no records the empty-state text is shown, and an empty adapter is still set below,
		// which clears any old rows.
		if (sexRecords.size() == 0) {
			emptydata.setText(getText(R.string.emptyDatalistview));
			emptydata.setVisibility(View.VISIBLE);
		} else {
			emptydata.setVisibility(View.GONE);
			for (int x = sexRecords.size() - 1; x >= 0; x--) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("ID", String.valueOf(sexRecords.get(x).getId()));
				map.put("date", sexRecords.get(x).getDate());
				
				// The part before the first whitespace is the day; the time is dropped.
				String dateParts[] = sexRecords.get(x).getDate().split("\\s+");
				prev_date[x] = dateParts[0];
				// Only the first row in a run of equal days shows the day. For records 0, 1 and 2
				// dated "03/7/Y 9:05", "03/7/Y 21:00" and "03/8/Y 8:00", the rows show "03/8/Y",
				// "03/7/Y" and then a blank.
				if (x == sexRecords.size() - 1) {
					map.put("Display_date", dateParts[0]);
					Log.i(TAG, "false");
				} else {
					if (prev_date[x].equals(prev_date[x + 1])) {
						map.put("Display_date", "");
						Log.i(TAG, "test");
					} else {
						map.put("Display_date", dateParts[0]);
					}
				}
				
				map.put("duration", sexRecords.get(x).getDuration());
				map.put("partner", sexRecords.get(x).getPartner());
				map.put("overallRating",String.valueOf(sexRecords.get(x).getOverallRating()));
				map.put("note", sexRecords.get(x).getNote());
				Log.i(TAG,sexRecords.get(x).getNote());

				aList.add(map);

			}

		}
		
		sd = new SimpleAdapter(
				this,
				aList,
				R.layout.historyactivityrow,
				new String[] {
						"Display_date", "partner", "duration",
						"overallRating" }, new int[] { R.id.date, R.id.partner,
						R.id.duration, R.id.overallRating });
		lv.setAdapter(sd);
		// aList is final so this listener can use it, and position indexes aList in the same order
		// as the adapter rows.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Intent intent = new Intent(HistoryActivity.this, EditRecordActivity.class);
				intent.putExtra("date", aList.get(position).get("date"));
				startActivity(intent);

			}

		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "onDestroy");
	}
}
