/*
 * Shows a score and a typed-out message for one record whose duration, rating and intensity arrive
 * as intent extras. onCreate parses the extras, writes the score through setTheScore, then picks a
 * message with setRobotWord, which stores it in the robotWords field. It then starts an updatePb
 * task that reads robotWords and wordSize, so both must be set before execute is called. The task
 * animates a row of dots and then the message in robotTextView, and onPause cancels it.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class RobotActivity extends Activity {
	
	protected static final String TAG = " RobotActivity";
	private boolean doneDisplay = false;
	/**
	 * Duration in whole seconds; it stays 0 when no extras arrive, and together with rating and
	 * intensity at 0 it selects the first message branch.
	 */
	private int second = 0;
	private float rating = 0f;
	private double intensity = 0.0;
	private TextView robotTextView;
	private TextView robotScoreTextView;
	private String robotWords;
	/**
	 * Length of robotWords, copied before the task starts; the typing loop runs from 0 to this
	 * value inclusive.
	 */
	private int wordSize;
	/**
	 * Created in onCreate and cancelled in onPause, so onPause relies on onCreate having reached
	 * the task creation.
	 */
	updatePb typeWordsTask;
	@Override
	protected void onPause()
	{
		// Passing true interrupts the background thread's sleep; both loops then see isCancelled
		// and break.
		typeWordsTask.cancel(true);
		super.onPause();
	}
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.robot);
		robotTextView = (TextView) findViewById(R.id.robot_text);
		robotScoreTextView = (TextView) findViewById(R.id.robot_scoretext);
		Bundle extras = getIntent().getExtras();
		//get duration, rating and intensity from new record pass down from maintab
		if (extras != null) {
			String duration = extras.getString("duration");					
			// Expects "minutes:seconds", e.g. "12:30" gives 12*60+30 = 750; only the first two
			// fields are read.
			String[] time = duration.split(":");
			second = Integer.parseInt(time[0])*60 + Integer.parseInt(time[1]);
			rating = extras.getFloat("rating");
			intensity = extras.getDouble("intensity");
			// The score is written only inside this branch; without extras the score view keeps
			// its layout text.
			setTheScore (second, rating,intensity);
			Log.i(TAG,String.valueOf(second));
			Log.i(TAG,String.valueOf(rating));
			Log.i(TAG,String.valueOf(intensity));
			
		}
		
		// setRobotWord always returns true, so the typing task is started on every creation.
		if(setRobotWord( second, rating,intensity)){
			wordSize = robotWords.length();
			typeWordsTask = new updatePb();
			typeWordsTask.execute();
		}
	}
	
	// Shows a row of dots, then types out the robot's words letter by letter with a click sound
	private class updatePb extends AsyncTask<Integer, Integer, String>{
		
		
		/**
		 * Fetched when the task is constructed in onCreate on the UI thread; a null result only
		 * suppresses the click sound below.
		 */
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		/**
		 * Volume passed to each key-click sound effect.
		 */
		float vol = 1.0f;
	
		@Override
		protected void onPostExecute(final String sResponse)
		{
			 
		}
	
		@Override
		protected void onPreExecute()
		{
			
		}
	
		/**
		 * Runs on the UI thread with exactly one of the two values set: values[0] is a dot count,
		 * values[1] a character count into robotWords.
		 */
		@Override
		protected void onProgressUpdate(final Integer... values)
		{
			
			//values[1] is null when it's '......'
			if (values[0] != null){
				
				String dots = "......";
			
				// Counts 0 to 5 arrive, so at most five of the six dots are ever shown.
				robotTextView.setText(dots.substring(0, values[0]));
			}
			if (values[1] != null) {
				// Prefix of the message up to values[1] characters; wordSize bounds it, so
				// substring never goes past the end.
				String words = robotWords.substring(0, values[1]);
				Log.i(TAG,words);
				robotTextView.setText(words);
				int size = words.length();
				Log.i(TAG,"size:"+size);
				// No click for a prefix ending in a space, e.g. "Too " at count 4 in "Too
				// short..."; the empty prefix at count 0 does not end with a space and still
				// clicks.
				if(!words.endsWith(" ")&&am!=null){
					am.playSoundEffect(AudioManager.FX_KEY_CLICK, vol);
				}
			}
		}
	
		@Override
		protected String doInBackground(Integer... values) 
		{
			// Six dot frames 750 ms apart, about 4.5 s before typing begins.
			for (int i = 0; i < 6; i++) {
				// Progress is published before the cancel check, so one update is sent per
				// iteration even on the iteration that breaks.
				publishProgress(i,null);
				if (this.isCancelled()) {
					break;
				}
				try {
					Thread.sleep(750);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// wordSize+1 steps so the last update shows the full message; a 45-character message
			// gives 46 updates about 2.3 s in total.
			for (int i = 0; i < wordSize+1; i++) {
				publishProgress(null,i);
				
				if (this.isCancelled()) {
					break;
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
			return null;
		}
		
	}
	/**
	 * Splits each input into three bands and returns one of 36 fixed messages. Duration bands are
	 * under 180 s, 180 to 599 s, 600 to 1199 s, and 1200 s or more. Rating bands are under 2, 2 up
	 * to but not including 4, and 4 or more. Intensity bands are under 0.3333, 0.3333 up to but
	 * not including 0.6666, and 0.6666 or more. Branches are grouped by intensity, then rating,
	 * then duration. For example, 750 s, rating 3.5 and intensity 0.5 land on "You're getting
	 * better...".
	 */
	private boolean setRobotWord(final int second, final float rating ,final double intensity ){
		// Never changes from true, so callers can treat the return value as always true.
		boolean writeStuff = true;
		
		// Negative durations also fall in the under-180 band since nothing checks a lower bound.
		if (second < 180 && rating<2 && intensity< 0.3333){
			Log.i(TAG,"second<180&&rating<2&&intensity<0.3333");
			robotWords = "Epic failure on your first time. I am sorry.";
		}
		else if (second >= 180 && second < 600 && rating < 2.0f && intensity < 0.3333){
			Log.i(TAG,"second>180&&second<600&&rating<2&&intensity<0.3333");
			robotWords = "That wasn’t great for either of you was it? You might want to just delete this session.. from your memory.";
		}
		else if (second >= 600 && second < 1200 && rating < 2.0f && intensity < 0.3333){
			Log.i(TAG,"second>600&&second<1200&&rating<2&&intensity<0.3333");
			robotWords = "What happen? Something turned terribly wrong?";
		}
		else if (second >= 1200 && rating < 2.0f && intensity < 0.3333){
			Log.i(TAG,"second>1200&&rating<2&&intensity<0.3333");
			robotWords = "Did you fall asleep again?! That’s a whole lot of work for very little results.. ";
		}
		else if (second < 180 && rating >= 2.0f && rating < 4.0f && intensity< 0.3333){
			Log.i(TAG,"second<180&&rating>=2&&rating<4&&intensity<0.3333");
			robotWords = "Huh? What? Speechless .....";
		}	
		else if (second >= 180 && second < 600 && rating >= 2.0f && rating < 4.0f && intensity< 0.3333){
			Log.i(TAG,"second>180&&second<600&&rating>=2&&rating<4&&intensity<0.3333");
			robotWords = "Well, it was …ok? Long day at work? We could barely feel your pulse on that one. ";
		}	
		else if (second >= 600 && second < 1200 && rating >= 2.0f && rating < 4.0f && intensity< 0.3333){
			Log.i(TAG,"second>600&&second<1200&&rating>=2&&rating<4&&intensity<0.3333");
			robotWords = "You weren’t trying hard enough! Sex is a PHYSICAL activity—try moving more..";
		}	
		else if (second >= 1200 && rating >= 2.0f && rating < 4.0f && intensity< 0.3333){
			Log.i(TAG,"second>1200&&rating>=2&&rating<4&&intensity<0.3333");
			robotWords = "You’re getting there. Just try actually moving next time and you’re sure to blow their mind!";
		}	
		else if (second < 180 && rating >= 4 && intensity< 0.3333){
			Log.i(TAG,"second<180&&rating>=4&&intensity<0.3333");
			robotWords = "Too short and too gentle... ";
		}	
		
		else if (second >= 180 && second < 600 && rating >= 4 && intensity< 0.3333){
			Log.i(TAG,"second>180&&second<600&&rating>=4&&intensity<0.3333");
			robotWords = "It’s all about how you use it. You probably put out the roses and champagne this time too huh?";
		}	
		
		else if (second >= 600 && second < 1200 && rating >= 4 && intensity< 0.3333){
			Log.i(TAG,"second>600&&second<1200&&rating>=4&&intensity<0.3333");
			robotWords = "Wow you didn’t need to try very hard to get a 5-star performance!";
		}	
		else if (second >= 1200 && rating >= 4 && intensity< 0.3333){
			Log.i(TAG,"second>=1200&&rating>=4&&intensity<0.3333");
			robotWords = "Nice job-- You’re pretty good at this foreplay thing huh? ";
		}	
		else if (second < 180 && rating < 2.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second<180&&rating<2&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "You are suffering from premature ejaculation, please see doctor";
		}
		
		else if (second >= 180 && second < 600 && rating < 2.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>180&&second<600&&rating<2&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Eh, not your best performance.. maybe down a red bull next time and turn off the lights.";
		}
		
		else if (second >= 600 && second < 1200 && rating < 2.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating<2&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Maintain a good relationship with your partner could improve sexual satisfaction";
		}
		else if (second >= 1200 && rating < 2.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>1200&&rating<2&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "It’s ok—you probably won’t see them again. Nobody has to know…";
		}
		else if (second < 180 && rating >= 2.0f && rating < 4.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second<180&&rating>=2&&rating<4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "You are not alone, 1/3 of males in the world suffer from premature ejaculation.";
		}
		
		else if (second >= 180 && second < 600 && rating >= 2.0f && rating < 4.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>180&&second<600&&rating>=2&&rating<4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Things are going in the right direction… ";
		}
		
		else if (second >= 600 && second < 1200 && rating >= 2.0f && rating < 4.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating>=2&&rating<4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "You’re getting better. Try to increase your intensity..";
		}
		else if (second >= 1200 && rating >= 2.0f && rating < 4.0f && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>1200&&rating>=2&&rating<4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Well it wasn’t.. bad? Try not to drink before you start your session.";
		}	
		else if (second < 180 && rating >= 4 && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second<180&&rating>=4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "You did fine in your first time...";
		}
		
		else if (second >= 180 && second < 600 && rating >= 4 && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>180&&second<600&&rating>=4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Nice moves. You hit the sweet spot.";
		}
		
		else if (second >= 600 && second < 1200 && rating >= 4 && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating>=4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "Perfect performance! Keep going like this!";
		}
		else if (second >= 1200 && rating >= 4 && intensity>=0.3333&&intensity<0.6666){
			Log.i(TAG,"second>=1200&&rating>=4&&intensity>=0.3333&&intensity<0.6666");
			robotWords = "You’ll be seeing them again. Very soon…";
		}
		else if (second < 180 && rating < 2.0f && intensity>=0.6666){
			Log.i(TAG,"second<180&&rating<2&&intensity>=0.6666");
			robotWords = "Seems like it is your first time, sex is actually better than you thought huh?";
		}
		else if (second >= 180 && second < 600 && rating < 2.0f && intensity>=0.6666){
			Log.i(TAG,"second>180&&second<600&&rating<2&&intensity>=0.6666");
			robotWords = "Sometimes it’s not about how hard you work, but how you work it.";
		}
		else if (second >= 600 && second < 1200 && rating < 2.0f && intensity>=0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating<2&&intensity>=0.6666");
			robotWords = "Did someone knock on the door during your climax?";
		}
		else if (second >= 1200 && rating < 2.0f && intensity>=0.6666){
			Log.i(TAG,"second>1200&&rating<2&&intensity>=0.6666");
			robotWords = "Trying a little too hard there. You probably broke something in the process..";
		}
		else if (second < 180 && rating >= 2.0f && rating < 4.0f && intensity>=0.6666){
			Log.i(TAG,"second<180&&rating>=2&&rating<4&&intensity>=0.6666");
			robotWords = "Duration matters!! ";
		}
		
		else if (second >= 180 && second < 600 && rating >= 2.0f && rating < 4.0f && intensity>=0.6666){
			Log.i(TAG,"second>180&&second<600&&rating>=2&&rating<4&&intensity>=0.6666");
			robotWords = "Not bad, maybe try out some new moves from that book…";
		}
		
		else if (second >= 600 && second < 1200 && rating >= 2.0f && rating < 4.0f && intensity>=0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating>=2&&rating<4&&intensity>=0.6666");
			robotWords = "Well you tried your best, maybe improve your moves and try something new.";
		}
		else if (second >= 1200 && rating >= 2.0f && rating < 4.0f && intensity>=0.6666){
			Log.i(TAG,"second>1200&&rating>=2&&rating<4&&intensity>=0.6666");
			robotWords = "You’re almost there—They just need a little nudge in the right direction!";
		}
		
		else if (second < 180 && rating >= 4 && intensity>=0.6666){
			Log.i(TAG,"second<180&&rating>=4&&intensity>=0.6666");
			robotWords = "Congratulations! You are no longer a virgin";
		}
		else if (second >= 180 && second < 600 && rating >= 4 && intensity>=0.6666){
			Log.i(TAG,"second>180&&second<600&&rating>=4&&intensity>=0.6666");
			robotWords = "Nice pocket rocket you got there ;) ";
		}
		else if (second >= 600 && second < 1200 && rating >= 4 && intensity>=0.6666){
			Log.i(TAG,"second>600&&second<1200&&rating>=4&&intensity>=0.6666");
			robotWords = "She must be screaming because of your porn star like performance.";
		}
		else if (second >= 1200 && rating >= 4 && intensity>=0.6666){
			Log.i(TAG,"second>=1200&&rating>=4&&intensity>=0.6666");
			robotWords = "Wow—can we check in? You’re officially the mayor of your bed. ;)";
		}
		else {
			robotWords = ".....Your performance cannot be evaluated.....";
		}
		return writeStuff;
	}
	
	// Score: 50% duration (relative to 20 minutes), 25% rating (out of 5), 25% intensity; capped at 100
	private void setTheScore(final int second,final float rating,final double intensity){
		
			// Duration counts for half relative to 1200 s, and rating out of 5 and intensity each
			// count for a quarter. For example, 750 s, rating 3.5 and intensity 0.5 give
			// 0.3125+0.175+0.125 = 0.6125, which truncates to 61.
			int score = (int)(100.0*(second/1200.0*0.5+rating/5.0*0.25+intensity/1.0*0.25));
			// Only the top is clamped; durations past 1200 s can exceed 100, e.g. 2400 s with
			// rating 5 and intensity 1 gives 150 before clamping.
			if(score > 100){
				score = 100;
			}
			robotScoreTextView.setText(Integer.toString(score));
	}
	

}
