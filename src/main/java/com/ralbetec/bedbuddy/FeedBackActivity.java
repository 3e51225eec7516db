/*
 * Shows the result of a finished session and collects feedback before handing it on to
 * SaveNewRecord. onCreate reads the duration extra and derives calories and intensity from the
 * sound and accelerometer samples in StartActivity's static lists. It then formats the duration
 * and fills the views. Submit builds a timestamp string and packs it with the form values into an
 * intent. It opens SaveNewRecord, unless the DAO check on the timestamp is true or the formatted
 * duration is 0:00 to 0:14; then a dialog appears whose button closes the screen. The contact
 * button fills the partner name from the system contact picker through onActivityResult.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;

import java.util.Calendar;

public class FeedBackActivity extends Activity {
	private RatingBar OverallRatingBar;
	private ImageButton selectContactButton;
	private EditText editPartnerName;
	private EditText editNote;
	private Button cancelButton;
	private Button submitButton;
	private long duration;
	private String duration_formatted;
	private TextView durationTextView;
	private TextView caloriesTextView;
	private int REQUEST_CODE = 0;
	private int PICK_CONTACT = 10;
	private int calories = 0;
	private String date;
	private String partnerName;
	private String note;
	private int intensity;
	private final static String TAG = "FeedBackActivity";
	SexRecordDAO dao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// setFinishOnTouchOutside exists only from API 11, so the version check keeps older
		// devices from calling it; with false, a touch outside the window does not close the
		// screen.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
			setFinishOnTouchOutside(false);
		

		setContentView(R.layout.feedbackactivity);
		Log.i(TAG, "onCreate()");

		Intent intent = getIntent();
		/* retrieve duration from the launching intent */
		duration = intent.getExtras().getLong("key");
		// Must run after duration is read, since the calorie formula uses it.
		getSystemRating();
		// Pads the remainder after dividing by 60 to two digits: 125 gives "2:05" and 130 gives
		// "2:10".
		if (duration % 60 < 10) {
			duration_formatted = (duration / 60) + ":" + "0"
					+ (duration % 60);
			Log.i(TAG, duration_formatted);
		} else {
			duration_formatted = (duration / 60) + ":" + (duration % 60);
			
			Log.i(TAG, duration_formatted);
		}
		editPartnerName = (EditText) findViewById(R.id.partnerName);
		editPartnerName.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editNote = (EditText) findViewById(R.id.note);
		editNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
		durationTextView = (TextView) findViewById(R.id.duration);
		durationTextView.setText("Your have lasted: " + duration_formatted);
		
		caloriesTextView = (TextView) findViewById(R.id.calories);
		// calories already holds its value here because getSystemRating ran above.
		caloriesTextView.setText("You have burned: " + calories + " calories");
		OverallRatingBar = (RatingBar) findViewById(R.id.OverallRatingBar);
		selectContactButton = (ImageButton) findViewById(R.id.selectContactBtn);
		selectContactButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
				startActivityForResult(intent, PICK_CONTACT);

			}

		});
		
		cancelButton = (Button) findViewById(R.id.btnCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel also opens SaveNewRecord, but without any of the extras Submit adds.
				startActivity(new Intent(FeedBackActivity.this,
						SaveNewRecord.class));
				finish();
			}
		});
		submitButton = (Button) findViewById(R.id.btnSubmit);
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dao = new SexRecordDAO(FeedBackActivity.this);
				
				// get the current date +time
				Calendar c = Calendar.getInstance();
				int minutes = c.get(Calendar.MINUTE);
				
				int hours = c.get(Calendar.HOUR_OF_DAY);
				int days = c.get(Calendar.DATE);
				// Calendar.MONTH counts from 0, hence the +1.
				int months = c.get(Calendar.MONTH) + 1;
				
				int years = c.get(Calendar.YEAR);
				// Only the month is always padded, and the minute when below 10; day and hour are
				// never padded. Month 3, day 7, hour 9, minute 5 give a string starting "03/7/"
				// and ending " 9:05".
				if (months >= 10) {
					if (minutes < 10) {
						date = months + "/" + days + "/" + years + " " + hours
								+ ":" +"0"+minutes;
					} else {
						date = months + "/" + days + "/" + years + " " + hours
								+ ":" + minutes;
					}
				} else {
					if (minutes < 10) {
						date = "0"+months + "/" + days + "/" + years + " " + hours
								+ ":0" + minutes;
					} else {
						date = "0"+months + "/" + days + "/" + years + " " + hours
								+ ":" + minutes;
					}

				}

				partnerName = editPartnerName.getText().toString();
				note = editNote.getText().toString();
				Intent intent = new Intent(FeedBackActivity.this,
						SaveNewRecord.class);
				intent.putExtra("date", date);
				intent.putExtra("duration", duration_formatted);
				intent.putExtra("partner", partnerName);
				Log.i(TAG, "name:" + partnerName);
				intent.putExtra("overallRating",
						OverallRatingBar.getRating());
				intent.putExtra("note", note);
				intent.putExtra("intensity", intensity);
				intent.putExtra("calories", calories);
				
				// The timestamp has minute resolution, so two submits in the same minute produce
				// the same string. The other tests match every formatted duration from 0 to 14, so
				// such short sessions get the same dialog.
				if (dao.checkDuplicateDate(date)|| duration_formatted.equals("0:00")||
						 duration_formatted.equals("0:01")||
						 duration_formatted.equals("0:02")||
						 duration_formatted.equals("0:03")||
						 duration_formatted.equals("0:04")||
						 duration_formatted.equals("0:05")||
						 duration_formatted.equals("0:06")||
						 duration_formatted.equals("0:07")||
						 duration_formatted.equals("0:08")||
						 duration_formatted.equals("0:09")||
						 duration_formatted.equals("0:10")||
						 duration_formatted.equals("0:11")||
						 duration_formatted.equals("0:12")||
						 duration_formatted.equals("0:13")||
						 duration_formatted.equals("0:14"))
				{
					// The dialog has only a positive button, and its listener finishes this
					// activity without opening SaveNewRecord.
					new AlertDialog.Builder(FeedBackActivity.this)
					.setMessage("Cannot create record because of duplicated time")
					.setPositiveButton(":(", dialogClickListener).show();
				}
				else {
					startActivity(intent);
					// Logs each sound amplitude sample before the screen closes.
					for(int a=0;a<StartActivity.soundAmplitudeList.size();a++){
						Log.i(TAG, String.valueOf(StartActivity.soundAmplitudeList.get(a)));
					}
					finish();
				}
				

			}

		});
	}
	DialogInterface.OnClickListener dialogClickListener =
	new DialogInterface.OnClickListener() {
	@Override
	public void onClick(DialogInterface dialog, int which){
	switch (which){
	case DialogInterface.BUTTON_POSITIVE:
		finish();
	    break;
	case DialogInterface.BUTTON_NEGATIVE:
		
	    break;
	}
	}
	};
	private void getSystemRating() {
		int total = 0;

		
		// Index 0 is skipped in both averages. The divisor max(1, size - 1) equals the number of
		// summed samples and avoids division by zero for lists with 0 or 1 entries.
		for (int i = 1; i < StartActivity.soundAmplitudeList
				.size(); i++) {// start at 1 to skip the first sample

			total += StartActivity.soundAmplitudeList.get(i);

		}

		int SoundAmplitudeAverage = total / Math.max(1, StartActivity.soundAmplitudeList.size() - 1);
		total = 0;
		for (int i = 1; i < StartActivity.accelAmplitudeList
				.size(); i++) {// start at 1 to skip the first sample

			total += StartActivity.accelAmplitudeList.get(i);

		}
		
		int AccelAmplitudeAverage = total / Math.max(1, StartActivity.accelAmplitudeList.size() - 1);

		
		// Calories stay 0 unless duration exceeds 10. Each term is 0.09 × duration scaled by a
		// factor: duration 100 with sound average 32767 and accelerometer average 10000 gives 9 +
		// 9 + 4.5 = 22.5, truncated to 22.
		if (duration > 10) {
			calories = (int) ((float) (0.09 * duration) + 0.09 * duration
					* SoundAmplitudeAverage / 32767.0 + 0.09 * duration
					* AccelAmplitudeAverage / 20000.0);
		}

		// Truncated mean of the two averages: 101 and 50 give 75.
		intensity = (int) (SoundAmplitudeAverage * 0.5 + AccelAmplitudeAverage * 0.5);



	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (requestCode == PICK_CONTACT){
		try {
		
			
			// Any exception is caught and ignored, such as the NullPointerException when the
			// picker returns no data, so the name field keeps its text.
			Log.i(TAG, data.getDataString());
			@SuppressWarnings("deprecation")
			Cursor cursor = managedQuery(data.getData(),null,null,null,null);
		
			// Moves to the first row of the picked contact before DISPLAY_NAME is read.
			cursor.moveToNext();
			
			String name = cursor.getString(
					cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
			 editPartnerName.setText(name);
		} catch (Exception e) {
			
		}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "sonDestroy()");
	}
		
	
}
