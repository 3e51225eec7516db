/*
 * Runs a timed recording session, toggled by one button: the first press starts a stopwatch,
 * microphone recording and linear-acceleration listening, and the next press stops them. While
 * recording, mUpdate samples the sound level and the latest acceleration once per second on the UI
 * thread, sets the status texts and appends both to the static lists. The updatePb task loops
 * every 100 ms in the background and drives two progress bars with a jump-up, slow-decay display.
 * On stop, both lists are smoothed by lowPassFilter, and FeedBackActivity is started with the
 * duration only when the session lasted at least 15 seconds. The shared Recording flag gates the
 * sampler, the background loop and the wake-lock helpers, so where it is set relative to those
 * calls matters.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StartActivity extends Activity{
	protected static final String TAG = "StartActivity";

	/**
	 * Temporary audio target; killRecordingSound deletes it after each session, so only the
	 * amplitude samples outlive a recording.
	 */
	public static final String OUTPUT_DIR = Environment.getExternalStorageDirectory()+"/SexDroid/sound/";
	public static final String OUTPUT_FILE = Environment.getExternalStorageDirectory()+"/SexDroid/sound/temp.3gpp";
	/**
	 * One sample per second of the scaled sound level; cleared when a session starts and replaced
	 * by its smoothed copy when it stops, so it holds the last session until the next start.
	 */
	public static ArrayList<Integer> soundAmplitudeList = new ArrayList<Integer>();
	public static ArrayList<Integer> accelAmplitudeList = new ArrayList<Integer>();
	

	PowerManager.WakeLock wakeLock;
	private MediaRecorder recorder;
	private ProgressBar MoveAmplitudePb,SoundAmplitudePb;
	private SensorManager sensorManager;
	private updatePb updateSoundAmPb;
	private SharedPreferences greetingPrefs;
	
	private TextView timer,soundTextView,accelTextView;
	private Handler mHandler;
	
	private boolean accelerometerPresent,AirPlaneModeIsEnabled;
	private boolean WakeLockOn=false;
	private Button beginRecordingButton;
	private ImageButton headerButton;
	
	/**
	 * Seconds already on the chronometer, counted from its base, when a session starts. The tick
	 * listener subtracts it so each session's display restarts at zero.
	 */
	private long passedTime;
	/**
	 * Seconds in the current session; the stop branch reads it to apply the 15-second minimum.
	 */
	private long countup;
    /**
     * Volatile because mUpdate writes these on the UI thread while updatePb reads them in
     * doInBackground.
     */
    private volatile int storeAmplitudeInt,storeAccelInt;

    
	/**
	 * Also read by the background loop, hence volatile; setting it false ends both the per-second
	 * chain and that loop.
	 */
	private volatile Boolean Recording = false;
	private Boolean recorderRunning = false;
	
	private Sensor accelerometerSensor;
	/**
	 * Weight of the newest sample in lowPassFilter; the 0.85 there is 1 - ALPHA.
	 */
	static final float ALPHA = 0.15f;
    Calendar c = Calendar.getInstance(); 
	int mYear = c.get(Calendar.YEAR);
	int mMonth = c.get(Calendar.MONTH);
	int mDay = c.get(Calendar.DAY_OF_MONTH);
	/**
	 * Scaled absolute axis readings written by accelerometerListener and read by mUpdate; they
	 * stay 0 when no linear-acceleration sensor exists.
	 */
	private double accelX,accelY,accelZ;
    
	private Chronometer.OnChronometerTickListener listener = new Chronometer.OnChronometerTickListener(){
		
		@Override
		public void onChronometerTick(Chronometer chronometer) {
			Log.i(TAG,"inside chrome listener");
			// Example: base 100 s ago at start gives passedTime 100; a tick 130 s after the base
			// gives countup 30.
			countup = (SystemClock.elapsedRealtime() - chronometer.getBase())/1000-passedTime;//(currentTime-startTime)/1000
			String text;
			// Zero-pads minutes and seconds separately: countup 75 gives "01:15" and 605 gives
			// "10:05". Beyond 99 minutes the minutes part simply grows.
			if((countup%60) < 10){
				if(countup/60 < 10){
					text = "0"+countup/60+":0"+countup%60;
				}else{
					text = countup/60+":0"+countup%60;
				}	
			}else{
				if(countup/60 < 10){
					text = "0"+countup/60+":"+countup%60;
				}else{
					text = countup/60+":"+countup%60;
				}
			}
			timer.setText(text);
			
		}
	};
	private Runnable mUpdate = new Runnable() {
		double accelLevel;
		
		public void run() {
		 	if(Recording){
		 	 	// getMaxAmplitude returns the peak since its previous call, at most 32767, so
		 	 	// dividing by 164 maps it to 0..199, matching the progress bars' max of 200.
		 	 	storeAmplitudeInt = ((recorder.getMaxAmplitude())/164);
		 	 	//x,y,z divide by 3 and multiply by the max number
		 	 	accelLevel = ((accelX+accelY+accelZ))/3000*32767/164;
		 	 	accelTextView.setText("");
		 	 	soundTextView.setText("");
		 	 	
		 	 	
		 	 	// Exactly 20, 100 or 180 matches no branch here, so the text stays empty for that
		 	 	// second.
		 	 	if(accelLevel>200){
		 	 		accelTextView.setText("You are damaging your bed!");
		 	 		accelLevel = 200.0;
		 	 	}else
		 	 		if(accelLevel<20){
		 	 		accelTextView.setText("Hello? Are you there? ");
		 	 	}else if(accelLevel>20&&accelLevel<100){
		 	 		accelTextView.setText("I’m on a boat…");
		 	 	}else if(accelLevel>100&&accelLevel<180){
		 	 		accelTextView.setText("Full speed ahead");
		 	 	}
		 	 	storeAccelInt = (int)accelLevel;
		 	 	
		 	 	
		 	 	if(storeAmplitudeInt<20){
		 	 		soundTextView.setText("ZZZzzzzzz");
		 	 	}else if(storeAmplitudeInt>20&&storeAmplitudeInt<100){
		 	 		soundTextView.setText("The tension is growing…");
		 	 	}else if(storeAmplitudeInt>100&&storeAmplitudeInt<180){
		 	 		soundTextView.setText("Keep going");
		 	 	}else if(storeAmplitudeInt>180){
		 	 		soundTextView.setText("You are disturbing your neightbors");
		 	 	}
		 	 	
		 	 	// Both lists grow by one element per tick, so they stay the same length.
		 	 	soundAmplitudeList.add(storeAmplitudeInt);
		 	 	accelAmplitudeList.add(storeAccelInt);
		 	 
		 	 	Log.i(TAG,"Adding to soundamplitudelist :"+storeAmplitudeInt);
		 	 	Log.i(TAG,"Adding to accelAmplitudeList :"+storeAccelInt);
		 	 	// Reposts itself every second; the chain ends at the first run that finds
		 	 	// Recording false.
		 	 	mHandler.postDelayed(this, 1000);
		 	}
		}
    };
    

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			Log.i(TAG,"pre_AskForPassword~");
			AskForPassword();
			Log.i(TAG,"post_AskForPassword");
		//ActivitySetup    
			super.onCreate(savedInstanceState);
			Log.i(TAG,"onCreate()");
			setContentView(R.layout.startactivity);
		
		//initialize views
			Log.i(TAG,"post_sdkVersion");
			accelTextView = (TextView)findViewById(R.id.accelTextView);
			soundTextView = (TextView)findViewById(R.id.soundTextView);
			headerButton = (ImageButton)findViewById(R.id.header);
			beginRecordingButton = (Button) findViewById(R.id.BeginRecording);
			timer = (TextView) findViewById(R.id.timer);
			SoundAmplitudePb = (ProgressBar)findViewById(R.id.SoundAmpProgressBar);
			// Both bars start full; 200 matches the clamp on the acceleration level and the top of
			// the sound scale.
			SoundAmplitudePb.setMax(200);
			SoundAmplitudePb.setProgress(200);
			MoveAmplitudePb = (ProgressBar)findViewById(R.id.MoveProgressBar);
			MoveAmplitudePb.setMax(200);
			MoveAmplitudePb.setProgress(200);	
			oneTimeGreetingDialog();
			Log.i(TAG,"pre_AccelZPb");
			final Chronometer stopwatch = (Chronometer) findViewById(R.id.chrono);
			stopwatch.setOnChronometerTickListener(listener);

				// Get an instance of the SensorManager
			Log.i(TAG,"pre_getSystemService");
			sensorManager = 
			    (SensorManager)getSystemService(SENSOR_SERVICE);
			Log.i(TAG,"post_getSystemService");
			

			//Sensors
			List<Sensor> sensorList = 
				    sensorManager.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION);
			Log.i(TAG,"pre_sensorList");
				 if (sensorList.size() > 0) {
				    accelerometerPresent = true;
				    accelerometerSensor = sensorList.get(0);
				 } else {
				    accelerometerPresent = false;
				 }
			headerButton.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					startActivity(new Intent(StartActivity.this,InfoActivity.class));
				}
				
			});
				
			beginRecordingButton.setOnClickListener(new View.OnClickListener() {
				// Its parity selects start or stop. The start branch leaves it unchanged, so
				// exactly one branch runs per click.
				int counter = 0;	

				public void onClick(View v) {
					Intent feedbackintent = new Intent(StartActivity.this,FeedBackActivity.class);
					
					if(counter%2==0){
		        		passedTime = (SystemClock.elapsedRealtime() - stopwatch.getBase())/1000;
						Log.i(TAG, String.valueOf(passedTime));
		        		stopwatch.start();
						// getWakeLock only acquires while Recording is still false, so it must run
						// before Recording is set true below.
						turnOnAirPlanMode();
						getWakeLock();

						try {
							// Set before beginRecordingSound so the first immediate mUpdate run
							// samples and updatePb's loop condition holds.
							Recording = true;
							beginRecordingSound();
						} catch (IllegalStateException e) {
							e.printStackTrace();
							// The catch only releases the recorder; recorderRunning stays false,
							// so killRecordingSound will not stop or release it again.
							recorder.release();
						} catch (IOException e) {
							e.printStackTrace();
							recorder.release();
						}
						beginRecordingButton.setBackgroundResource(R.drawable.button_startactivity_done);
					}
					if(counter%2==1){
						Log.i(TAG, String.valueOf(countup));
						// Under 15 seconds the dialog is shown and no extra is added, but the
						// session is still torn down below and no feedback screen opens.
						if(countup<15){
							new AlertDialog.Builder(StartActivity.this)
							.setMessage("Cannot create record because duration is too short")
							.setPositiveButton(":(",new DialogInterface.OnClickListener() {
		
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
						}else{
							feedbackintent.putExtra("key", countup);
						}
						stopwatch.stop();
						turnOffAirPlanMode();
						// releaseWakeLock only releases while Recording is true, so it must run
						// before the flag is cleared.
						releaseWakeLock();
						Recording = false;
						killRecordingSound();
						if(accelerometerPresent)
							sensorManager.unregisterListener(accelerometerListener);
						// Replaces the static lists with new smoothed lists rather than filtering
						// them in place.
						soundAmplitudeList = lowPassFilter(soundAmplitudeList);
						accelAmplitudeList = lowPassFilter(accelAmplitudeList);
						if(countup>=15){
						startActivity(feedbackintent);
						}
        				timer.setText("00:00");
        				accelTextView.setText("");
        	 	 		soundTextView.setText("");
						beginRecordingButton.setBackgroundResource(R.drawable.button_startactivity_start);
					}	
					counter++;					
			    }
		    });

		}
		
		/**
		 * Clears the previous session's samples, then configures MediaRecorder in the order it
		 * requires: source, format, encoder, output file, prepare, start. Any throw from prepare
		 * or start reaches the click handler's catch before the sampler or the background task is
		 * launched.
		 */
		private void beginRecordingSound() throws IllegalStateException, IOException{
		    // A sample still pending from a session stopped within the last second must not go on
		    // as a second chain.
		    if(mHandler != null)
		    	mHandler.removeCallbacks(mUpdate);
		    //clear soundAmplitudeList
			if( soundAmplitudeList.size()>0 ){
		    	Log.i(TAG,"clear the soundamplitudelist");
				soundAmplitudeList.clear();
		    }
		    
		    if( accelAmplitudeList.size()>0 ){
		    	Log.i(TAG,"clear the accelAmplitudeList");
		    	accelAmplitudeList.clear();
		    }
		    
		    //This is for sound //
			recorder = new MediaRecorder();
		    recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

			String state = android.os.Environment.getExternalStorageState();
			if(state.equals(android.os.Environment.MEDIA_MOUNTED)){
				File f = new File(OUTPUT_DIR);
		        f.mkdirs();
			}
		    recorder.setOutputFile(OUTPUT_FILE);
		    recorder.prepare();
		    recorder.start();
		    
		    recorderRunning = true;

		    //update SoundAmplitudePb
		    mHandler = new Handler();
		    mHandler.post(mUpdate);
		    updateSoundAmPb = new updatePb();
			updateSoundAmPb.execute();
		    
		    
			if (accelerometerPresent) { 
				sensorManager.registerListener(accelerometerListener, 
			   accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
			 }
			
			Log.i(TAG, "recording started");
		}
		/**
		 * Guarded by recorderRunning, so calling it after a failed start or a second time, as
		 * onDestroy does after a stop, does nothing.
		 */
		private void killRecordingSound(){
	    	if(recorderRunning){
		    	recorder.stop();
		    	recorder.release();
		    	recorderRunning = false;
				File file = new File(OUTPUT_FILE);
				if(file.exists()){
					boolean delete = file.delete();
					Log.i(TAG, "File deleted:"+delete);
				}
				Log.i(TAG, "kill recorder");
	    	}
		}
		
		/**
		 * onPause cancels updatePb, so a resume during a session starts a fresh task whose
		 * displayed values restart from 0.
		 */
		protected void onResume() {
			if(Recording){
				updateSoundAmPb = new updatePb();
				updateSoundAmPb.execute();
				Log.i(TAG,"onResume-->execute");
			}
			super.onResume();
		     Log.i(TAG, "onResume");
		}
		
		protected void onPause() {
			// updateSoundAmPb is still null when the first start failed in the recorder.
			if(Recording && updateSoundAmPb != null){ 
				 updateSoundAmPb.cancel(true);
				 Log.i(TAG,"onPause-->cancel");
			 }
			super.onPause();
		     Log.i(TAG, "onPause");
		}
		
		/**
		 * The wake lock is released here only when it is held and a session is active; the
		 * recorder and sensor are stopped regardless.
		 */
		protected void onDestroy() {
			if(WakeLockOn)
			if(Recording){ 
				Log.i(TAG,"release wl due to onDestroy");
				wakeLock.release();
				WakeLockOn = false;
				Recording = false;
			}
			Recording = false;
			killRecordingSound();
			if(accelerometerPresent)
				sensorManager.unregisterListener(accelerometerListener);
			super.onDestroy();
		     Log.i(TAG, "onDestroy()");
		     
		}
		protected void onStop() {
		     super.onStop();
		     Log.i(TAG, "onSTop");
		}
		
		
		
		//Sensor
		private SensorEventListener accelerometerListener = 
				 new SensorEventListener(){

					 public void onSensorChanged(SensorEvent event) {
						 Log.i(TAG,"          x:"+event.values[0]+"y:"+event.values[1]+"z:"+event.values[2]);
						 // Values are in m/s². Readings are stored only when every axis is within
						 // 3 m/s². Example: 1.5 gives 1.5 / 0.5 * 1000 = 3000, while a larger jolt
						 // keeps the previous values.
						 if(Math.abs(event.values[0]) <= 3 &&
								 Math.abs(event.values[1]) <= 3 &&
								 Math.abs(event.values[2]) <= 3){
							 accelX = Math.abs(event.values[0])/0.5*1000;
							 accelY = Math.abs(event.values[1])/0.5*1000;
							 accelZ = Math.abs(event.values[2])/0.5*1000;
						 }
					     if (Math.abs(event.values[0]) > 2 ||
					    	 Math.abs(event.values[1]) > 2 ||
					    	 Math.abs(event.values[2]) > 2) {
					    	 
					    	 	}	
					    if((Math.abs(event.values[0]) > 0.5 ||
					    	Math.abs(event.values[1]) > 0.5 ||
					    	Math.abs(event.values[2]) > 0.5)) {
					    	}
					 }

					 public void onAccuracyChanged(Sensor sensor,
						 int accuracy) {}
				  };
		

				//This is for filtering the "accel&sound"

				private ArrayList<Integer> lowPassFilter(ArrayList<Integer> x ){
				    ArrayList<Integer> y = new ArrayList<Integer>();
				    y.add(0, 0);
				    for(int a = 1;a<x.size();a++){
				      float f = ALPHA*x.get(a);
				      y.add(a, (int) (y.get(a-1) * 0.85f + f));
				    }

				    return y; 
				  }

				private void AskForPassword() {
					SharedPreferences welcomePrefs = getSharedPreferences((String) null, MODE_PRIVATE);
					// Only the exact string "true" under "enablepassword" shows the prompt; a
					// missing key reads as "unknown" and skips it.
					String passwordOnOff = welcomePrefs.getString("enablepassword", "unknown");if(passwordOnOff.equals("true")){
						AlertDialog.Builder alert = new AlertDialog.Builder(this);
						alert.setCancelable(false);

						alert.setTitle("Authorization");
						alert.setMessage("Password:");

						// Set an EditText view to get user input 
						final EditText input = new EditText(this);
						input.setTransformationMethod(PasswordTransformationMethod.getInstance());
						alert.setView(input);

						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						  String value = input.getText().toString();
						  SharedPreferences welcomePrefs = getSharedPreferences((String) null, MODE_PRIVATE);
						  String password = welcomePrefs.getString("password", "rwipm72odtz479c286og7oj8632l747363wsna");
						  Log.i(TAG,"password check");
						  // A match only shows a toast. When the stored value is still the default
						  // used for a missing key, the activity stays open with a not-set toast;
						  // any other mismatch finishes it.
						  if(password.equals(value)){Toast.makeText(StartActivity.this, "correct password!", Toast.LENGTH_SHORT).show();}
						  else if(password.equals("rwipm72odtz479c286og7oj8632l747363wsna")){Toast.makeText(StartActivity.this, "password not set!", Toast.LENGTH_SHORT).show();}
						  else{Toast.makeText(StartActivity.this, "incorrect password!", Toast.LENGTH_SHORT).show();finish();} 
						  }
						});

						alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						  public void onClick(DialogInterface dialog, int whichButton) {
						    finish();
						  }
						});
						
						alert.show();   
					}
				}
				
				/**
				 * Acts only when the "enableAPmode" preference is "true" and airplane mode is
				 * currently off. It writes the system setting and broadcasts the change with the
				 * new state.
				 */
				private void turnOnAirPlanMode(){
					SharedPreferences welcomePrefs = getSharedPreferences((String) null, MODE_PRIVATE);
					String APoption = welcomePrefs.getString("enableAPmode", "unknown");
					if(APoption.equals("true")){
						AirPlaneModeIsEnabled = Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
						if(!AirPlaneModeIsEnabled){
								//Toggle airplane mode
							Settings.System.putInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, AirPlaneModeIsEnabled?0:1);
								//Post an intent to reload
							Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
							intent.putExtra("state", !AirPlaneModeIsEnabled);
							sendBroadcast(intent);
							Toast.makeText(this, "AirPlane mode enabled", Toast.LENGTH_SHORT).show();
						}
					}
				}
				/**
				 * Does not check the preference: whenever airplane mode is on at stop, it is
				 * switched off and the change is broadcast.
				 */
				private void turnOffAirPlanMode(){
					AirPlaneModeIsEnabled = Settings.System.getInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
					if(AirPlaneModeIsEnabled){
							//Toggle airplane mode
						Settings.System.putInt(getContentResolver(), Settings.System.AIRPLANE_MODE_ON, AirPlaneModeIsEnabled?0:1);
							//Post an intent to reload
						Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
						intent.putExtra("state", !AirPlaneModeIsEnabled);
						sendBroadcast(intent);
						Toast.makeText(this, "AirPlane mode disabled", Toast.LENGTH_SHORT).show();
					}					
				}

				
				private void getWakeLock(){
					// Skips acquiring when a session is already marked active, so at most one lock
					// is taken per start.
					if(!Recording){
						Toast.makeText(this, "Started! Please don't press the power button", Toast.LENGTH_SHORT).show();
						// keep the screen dimly on while recording
				        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
				        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Dim wakelock TAG");
				        wakeLock.acquire();
				        WakeLockOn = true;
					}
				}
				private void releaseWakeLock(){
					if(Recording){
						wakeLock.release();
						WakeLockOn = false;
					}
				}
				/**
				 * The greeting is launched only while "FirstTime" is unset or true. The flag is
				 * written false on every call, so it shows once.
				 */
				private void oneTimeGreetingDialog(){
					 greetingPrefs = getSharedPreferences((String) null, MODE_PRIVATE);
				     Boolean FirstTime = greetingPrefs.getBoolean("FirstTime", true);
				     if (FirstTime){
				      
				    	 startActivity(new Intent(StartActivity.this,GreetingActivity.class));
				     }
				     
				     // mark the greeting as shown
				     
				     SharedPreferences.Editor editor = greetingPrefs.edit();
				     editor.putBoolean("FirstTime", false);
				     editor.commit();
				}
/////////////////////////////////////////////////////////////////////////////////////////
/////////////////////              class updatePb! ////////////////////////////////////
		private class updatePb extends AsyncTask<Integer, Integer, String>{
			/**
			 * Displayed bar values that jump up to a new sample and otherwise fall by 4 per 100 ms
			 * loop.
			 */
			int decreasingSoundAmp,decreasingAccelAmp;
			public updatePb(){
				decreasingSoundAmp = 0;
				decreasingAccelAmp = 0;
			}
			
			/**
			 * Runs only when the loop ends because Recording went false, not after cancel; it
			 * refills both bars to the idle full state.
			 */
			protected void onPostExecute(String result) {
				Log.i(TAG,"onPostExecute");
				SoundAmplitudePb.setProgress(200);
				MoveAmplitudePb.setProgress(200);
		     }
			
			protected void onProgressUpdate(Integer... progress ) {
				
				//for SoundAmpPb
	            if(progress[0]!=null){
	            	SoundAmplitudePb.setProgress(progress[0]);
	            }
	          //for MovePb
	            if(progress[1]!=null){
	            	MoveAmplitudePb.setProgress(progress[1]);
	            }
	         }

	         /**
	          * Example: a sound peak of 100 followed by quiet falls 100, 96, ... to 0 in 25 steps,
	          * about 2.5 seconds. Publishes twice per pass, once for each bar.
	          */
	         protected String doInBackground(Integer... params) {
	    	 	 Log.i(TAG,String.valueOf(Recording));
           		 while(Recording){
           			 //for AccelZ
           			 if(decreasingAccelAmp<storeAccelInt){
           				 decreasingAccelAmp = storeAccelInt;
           				 publishProgress(null,decreasingAccelAmp);
           			 }else if(decreasingAccelAmp>0){
           				 decreasingAccelAmp -=4;
           				 publishProgress(null,decreasingAccelAmp);
           			 }else{publishProgress(null,0);}
           			 
           			 
           			 //for SoundAmp
        			 if(decreasingSoundAmp<storeAmplitudeInt){
        				 decreasingSoundAmp = storeAmplitudeInt;
        				 publishProgress(decreasingSoundAmp,null);
        			 }else if(decreasingSoundAmp>0){
        				 decreasingSoundAmp -=4;
        				 publishProgress(decreasingSoundAmp,null);
        			 }else{publishProgress(0,null);}

        			 
        			 Log.i(TAG,"PublishProgressBar: "+storeAmplitudeInt);
        			 // onPause's cancel(true) ends the loop here, or interrupts the sleep below,
        			 // which is caught so the loop comes back to this check.
        			 if (isCancelled()) break;
        			 try { Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace();}
        		 	}               
	         return null;}
	    }
	}
