/*
 * Saves a finished session. onCreate reads the session fields from the launching intent's extras
 * and stores the main record through the DAO on the UI thread. It then starts a background task
 * that copies StartActivity's shared sound and movement sample lists into JSON arrays and stores
 * each one under the same date. The progress bar follows the sample index during each copy, and
 * the activity closes itself when the task ends. If there are no extras, it finishes at once.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;
import com.ralbetec.bedbuddy.sqlite.model.SexRecord;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordAccel;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordSound;

import org.json.JSONArray;

public class SaveNewRecord extends Activity {

	SexRecordDAO dao = new SexRecordDAO(SaveNewRecord.this);
	private String date;
	private String duration;
	private String partner;
	private Float overallRating;
	private String note;
	private int intensity;
	private int calories;

	private static final String TAG = "SaveNewRecord";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		Log.i(TAG, "onCreate().");

		// setFinishOnTouchOutside only exists from API 11, so older versions skip the call;
		// elsewhere, a touch outside will not close the activity while it saves.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) 
		{
			this.setFinishOnTouchOutside(false);
		}
		setContentView(R.layout.savenewrecord);

		pb = (ProgressBar)findViewById(R.id.savingProgressBar);		
		pbText = (TextView) findViewById(R.id.progressText);
		pbSize = (TextView) findViewById(R.id.progressSize);
		// The maximum comes from the sound list alone, and the movement phase reuses the same bar
		// and scale.
		pb.setMax(StartActivity.soundAmplitudeList.size());

		Intent  intent = getIntent();
		Bundle bundle = intent.getExtras();
		if(bundle!=null)
		{
			date = bundle.getString("date");
			duration = bundle.getString("duration");
			partner = bundle.getString("partner");
			// getFloat returns 0 when the key is absent, and the value is then boxed into the
			// Float field.
			overallRating = bundle.getFloat("overallRating");
			note = bundle.getString("note");
			intensity = bundle.getInt("intensity");
			calories = bundle.getInt("calories");
			Log.i(TAG, "here");

			// The main record is written before the task starts, so it exists even if the sample
			// copy later stops.
			insertNewRecord();

			updatePb uptask = new updatePb();
			uptask.execute();
			Log.i(TAG, "execute");
		}
		else
			finish();

	}

	private void insertNewRecord() 
	{		
		Log.i(TAG, date);
		Log.i(TAG, duration);
		SexRecord newRecord = new SexRecord(0, date, duration, partner, overallRating, note, intensity, calories);
		dao.addNewRecord(newRecord);
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy().");
		super.onDestroy();
	}

	private ProgressBar pb;
	private TextView pbText;
	private TextView pbSize;

	private class updatePb extends AsyncTask<Integer, Integer, String>
	{

		/**
		 * Starts false and is set true only after the sound array is stored, so each update is
		 * tagged with 0 for sound or 1 for movement.
		 */
		Boolean DoneSound = false;
		@Override
		protected void onPreExecute() 
		{
			Log.i(TAG, "onPreExecute");
		}

		@Override
		protected void onProgressUpdate(Integer ... values) 
		{
			// values[1] tells the phase the value was published in, as later updates may still
			// be queued when the task moves on.
			if (values[1] == 0)
			{
				// Set Sound Message
				pb.setProgress(values[0]);
				pbText.setText("Plotting Sound...");
				pbSize.setText(String.valueOf(values[0]));

			}else
			{
				// Set Accel Message
				pb.setProgress(values[0]);
				pbText.setText("Plotting Movement...");
				pbSize.setText(String.valueOf(values[0]));
			}

		}

		@Override
		protected String doInBackground(Integer... params) 
		{
			Log.i(TAG, ".doInBackground.");

			JSONArray soundArray = new JSONArray();
			JSONArray accelArray = new JSONArray();
			int i;
			for (i=0; i < StartActivity.soundAmplitudeList.size(); i++)
			{
				soundArray.put(StartActivity.soundAmplitudeList.get(i));
				// For example, the sixth sample publishes (5, 0), which sets the bar to 5 and
				// shows "Plotting Sound...".
				publishProgress(i, DoneSound ? 1 : 0);
			}

			// Both sample records use the same date string as the main record.
			SexRecordSound soundRecord = new SexRecordSound(date, soundArray.toString());
			dao.addNewRecordSound(soundRecord);
			DoneSound = true;

			for (i=0; i < StartActivity.accelAmplitudeList.size(); i++)
			{
				accelArray.put(StartActivity.accelAmplitudeList.get(i));
				publishProgress(i, DoneSound ? 1 : 0);
			}

			SexRecordAccel accelRecord = new SexRecordAccel(date, accelArray.toString());
			dao.addNewRecordAccel(accelRecord);

			return "Done";
		}

		@Override
		protected void onPostExecute(String result) 
		{			
			// Runs on the UI thread only after both sample inserts have returned.
			finish();
		}
	}
}
