/*
 * Shows one stored record, chosen by the "date" extra, for viewing and editing. onCreate loads the
 * record and its sound and movement amplitude series from SexRecordDAO, shortens long series by
 * averaging, draws both as lines in a GraphView, and starts an AsyncTask that animates a progress
 * bar up to the record's scaled intensity. Save, Delete and Cancel share one click listener: Save
 * writes a SexRecord built from the screen's fields, while Delete asks for confirmation and then
 * removes the entry by date. Each of the three paths ends by closing the activity, except that
 * Delete stays open if its dialog is cancelled. The date string is the shared key for loading,
 * saving and deleting.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;
import com.ralbetec.bedbuddy.sqlite.model.SexRecord;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LineGraphView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Widgets, the loaded record and the computed values are kept in fields because onCreate fills
 * them and the click listeners, dialog callbacks and background task read them later.
 */
public class EditRecordActivity extends Activity {
    private final static String TAG = "EditRecordActivity.";

    private int calories ; 

    /**
     * Both values are the stored integer times 164. relativeIntensity is their ratio; for example,
     * a stored 3 against a highest stored 5 gives 492 / 820 = 0.6.
     */
    private int highestIntensity;
    private int intensity;
    private double relativeIntensity;
    GraphView graphView;
    /**
     * Numeric copies of the amplitude strings, filled by createGraphView. They are sized from the
     * lists as they stand after smoothing, not from the raw DAO results.
     */
    double[] graphViewData_soundAmplitude;
    double[] graphViewData_accelAmplitude;
    
    /**
     * Key of the record, taken from the "date" extra. Loading, the record built for saving, and
     * deletion all use this same string. It stays null when the activity starts without extras.
     */
    private String date;

    /**
     * Starts as an empty SexRecord and is replaced by the DAO lookup only when extras are present.
     * The robot button and the save listener read it in either case.
     */
    public SexRecord editsexRecord ;
    /**
     * Progress-bar animation task. It is created only when extras exist, which is why onPause
     * checks it for null.
     */
    updatePb updateIntensityPb;


    private LinearLayout soundAmplitudeLinearLayout;


    private TextView editRecordCalories;
    private TextView editRecordDate;
    private TextView editRecordDuration;
    private TextView  editRecordPartnerName;
    private RatingBar editRecordOverallRating;
    private EditText editRecordNote;

    private Button saveEditRecordButton;
    private Button deleteEditRecordButton;
    private Button cancelEditRecordButton;
    private Button robotButton;
    private ProgressBar intensityProgressBar;

    SexRecordDAO dao;

    /**
     * Amplitude samples as strings, one per stored reading. onCreate replaces these empty lists
     * with the DAO results, and smoothing may replace them again with shorter lists.
     */
    List<String> sexRecordSoundsArrayList  = new ArrayList<String>();
    List<String> sexRecordAccelsArrayList  = new ArrayList<String>();


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // cancel(true) also interrupts the worker's sleep, so the animation stops when the screen
        // leaves the foreground. Without extras no animation was started.
        if (updateIntensityPb != null)
            updateIntensityPb.cancel (true);
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate()");
        setContentView(R.layout.editrecordactivity);

        this.robotButton = (Button) findViewById(R.id.robot);

        this.intensityProgressBar = (ProgressBar) findViewById(R.id.intensityProgressBar);
        this.editRecordCalories = (TextView) findViewById(R.id.editRecordCalories);
        this.editRecordDate = (TextView) findViewById(R.id.editRecordDate);
        this.editRecordDuration = (TextView) findViewById(R.id.editRecordDuration);
        this.editRecordPartnerName = (TextView) findViewById(R.id.editRecordPartnerName);
        this.editRecordOverallRating = (RatingBar) findViewById(R.id.editRecordOverallRating);

        this.editRecordNote = (EditText) findViewById(R.id.editRecordNote);
        // Gives the note's keyboard a Done action instead of the default action key.
        editRecordNote.setImeOptions(EditorInfo.IME_ACTION_DONE);

        this.saveEditRecordButton = (Button) findViewById(R.id.saveEditRecord);
        this.deleteEditRecordButton = (Button) findViewById(R.id.deleteEditRecord);
        this.cancelEditRecordButton = (Button) findViewById(R.id.cancelEditRecord);

        // The three buttons share one listener, which tells them apart by view id.
        this.saveEditRecordButton.setOnClickListener(listener);
        this.deleteEditRecordButton.setOnClickListener(listener);
        this.cancelEditRecordButton.setOnClickListener(listener);
        
        // Runs before any data loads, so the hint dialog appears even when the activity is opened
        // without extras.
        oneTimeGreeting();

        

        this.robotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent robotIntent = new Intent(EditRecordActivity.this, RobotActivity.class);


                // Reads editsexRecord and relativeIntensity when the button is clicked, not when
                // the listener is created. Without extras it sends the blank record's values and a
                // relative intensity of 0.0.
                robotIntent.putExtra("duration", editsexRecord.getDuration());
                robotIntent.putExtra("rating", editsexRecord.getOverallRating());
                robotIntent.putExtra("intensity", relativeIntensity);

                startActivity(robotIntent);
            }
        });

        dao = new SexRecordDAO(this);
        editsexRecord = new SexRecord();

        Intent intent = getIntent(); // gets the previously created intent
        Bundle bundle = intent.getExtras();

        // All loading, graphing and animation happen only when extras are present. Otherwise the
        // widgets keep their layout defaults.
        if (bundle != null) {

            // df reads the date part and sdf formats that day as a short weekday name in the
            // default locale, such as "Mon".
            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
            Date parsedDate = null;
            SimpleDateFormat sdf = new SimpleDateFormat("EEE");

            date = bundle.getString("date");

            // The "date" extra must be "MM/dd/yyyy" followed by a space and a second part.
            // dateParts[0] is parsed for the weekday and dateParts[1] is shown after it.
            String[] dateParts = date.split(" ");

            try {
                parsedDate = df.parse(dateParts[0]);
            } catch (ParseException e) {

                e.printStackTrace();
            }

            String dayofWeek = sdf.format(parsedDate);
            // Two spaces separate the date part, the weekday name and the remainder of the extra.
            editRecordDate.setText(dateParts[0] + "  " + dayofWeek + "  " + dateParts[1]);

            // The same full date string, including its second part, is the key for the record and
            // for both amplitude series.
            editsexRecord = dao.findByDate(date);
            sexRecordSoundsArrayList = dao.findAllSoundAmplitudeByDate(date);
            sexRecordAccelsArrayList = dao.findAllAccelAmplitudeByDate(date);
            // Smoothing must run before createGraphView, which sizes its arrays from whatever
            // these lists hold at that moment.
            smoothen_SoundsArrayList();
            smoothen_AccelsArrayList();

            createGraphView();

            editRecordDuration.setText(editsexRecord.getDuration());



            // An empty partner shows a hint instead of a name. In both cases the field becomes
            // tappable for editing.
            if (editsexRecord.getPartner().length() == 0) {
                editName(true);
            } else {
                editName(false);
            }
            editRecordOverallRating.setRating(editsexRecord.getOverallRating());


            editRecordNote.setText(editsexRecord.getNote());
            // Calories are shown with a " cals" suffix. The save listener copies the loaded value,
            // not this text.
            editRecordCalories.setText(String.valueOf(editsexRecord.getCalories()) + " cals");


            // Scales the stored intensity by 164; for example, a stored 3 becomes 492.
            // highestIntensity below uses the same factor, so their ratio and the bar's range
            // match the stored values.
            intensity = 164 * (editsexRecord.getIntensity() );
            Log.i(TAG , "             intensity:" + intensity);

            highestIntensity= 164 * dao.findHighestIntensity();
            Log.i(TAG , "             highestIntensity:" + highestIntensity);

            // The cast makes the division fractional, so 492 / 820 gives 0.6 instead of the 0 that
            // integer division would give.
            relativeIntensity = (double) intensity / highestIntensity;
            count = dao.getCount();
            // highestIntensity must be set before execute, because onPreExecute uses it as the
            // bar's maximum.
            updateIntensityPb = new updatePb();
            updateIntensityPb.execute();

        }
    }

    /**
     * Shows the rating hint only while the "FirstTimeEdit" flag is missing or true. The flag is
     * then set to false on every call, so later openings skip the dialog.
     */
    private void oneTimeGreeting() {
        SharedPreferences greetingPrefs = getSharedPreferences((String) null, MODE_PRIVATE);
        Boolean FirstTime = greetingPrefs.getBoolean("FirstTimeEdit", true);

        if (FirstTime == true)
        {
             new AlertDialog.Builder(this)
            .setMessage("Hint: Rate your entries to get a better analysis! (Save the entry after editing then click \"Analyze!\")")
            .setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
             })
            .show();
        }
        SharedPreferences.Editor editor = greetingPrefs.edit();
        editor.putBoolean("FirstTimeEdit", false);
        // commit writes on the main thread and returns whether it succeeded. That result is not
        // checked here.
        editor.commit();
    }

    /**
     * Builds a two-series line graph from the current amplitude lists and appends it to the layout
     * container. Each sample's list position is its x value. Each call adds another GraphView to
     * the container.
     */
    private void createGraphView()
    {
        // convert the stored amplitude strings into graph values
        graphViewData_soundAmplitude = new double[sexRecordSoundsArrayList.size() ];

        graphViewData_accelAmplitude = new double[sexRecordAccelsArrayList.size() ];
        int x  = 0;
        for (x = 0; x < sexRecordSoundsArrayList.size(); x++) {

            graphViewData_soundAmplitude[x] = Double.valueOf(sexRecordSoundsArrayList.get(x));

        }
        for (x = 0; x < sexRecordAccelsArrayList.size(); x++) {

            graphViewData_accelAmplitude[x] = Double.valueOf(sexRecordAccelsArrayList.get(x));

        }

        // x is the sample index. After smoothing, one x step stands for 2, 4, 8 or 16 raw samples,
        // depending on the original length.
        GraphView.GraphViewData[] data_soundAmplitude = new GraphView.GraphViewData[sexRecordSoundsArrayList.size()];
        GraphView.GraphViewData[] data_accelAmplitude = new GraphView.GraphViewData[sexRecordAccelsArrayList.size()];

        int i;

        for (i = 0; i < sexRecordSoundsArrayList.size(); i++) {
            data_soundAmplitude[i] = new GraphView.GraphViewData(i, graphViewData_soundAmplitude[i]);
        }

        for (i = 0; i < sexRecordAccelsArrayList.size(); i++) {
            data_accelAmplitude[i] = new GraphView.GraphViewData(i, graphViewData_accelAmplitude[i]);
        }



        // Each series gets its own color and a line thickness of 4.
        GraphView.GraphViewStyle soundStyle = new GraphView.GraphViewStyle(Color.rgb(30, 144, 255), 4);

        GraphView.GraphViewStyle movementStyle = new GraphView.GraphViewStyle(Color.rgb(50, 205, 50), 4);  // lime green

        // create first line graph
        graphView = new LineGraphView(
                this
                , ""
        );

        // first line: sound amplitude
        graphView.addSeries(new GraphView.GraphViewSeries(
                "Sound"
                , soundStyle
                , data_soundAmplitude
        ));

        // second line: movement amplitude
        graphView.addSeries(new GraphView.GraphViewSeries(
                "Movement"
                , movementStyle
                , data_accelAmplitude
        ));


        // Fixed labels spread top to bottom over the y axis. They do not depend on the actual
        // amplitude values.
        String[] verticalLabels = {"high", "med", "low" };
         graphView.setVerticalLabels(verticalLabels);

        // An empty array leaves the x axis without labels.
        String[] horizontalLabels = {};
        graphView.setHorizontalLabels(horizontalLabels);

        graphView.setShowLegend(true);
        graphView.setLegendAlign(GraphView.LegendAlign.BOTTOM);
         graphView.setLegendWidth(85);

        soundAmplitudeLinearLayout = (LinearLayout) findViewById(R.id.soundaomplitude_graphViewLinearLayout);
        // The graph is added to the container in the layout, after any views the layout already
        // places there.
        soundAmplitudeLinearLayout.addView(graphView);

    }

    /**
     * Shows the partner name, or a hint when emptyName is true, then makes the field open an input
     * dialog on tap. Saving that dialog only changes the TextView; the name reaches the database
     * only when the Save button's listener reads it back.
     */
    private void editName(boolean emptyName){

        if (emptyName) {
            editRecordPartnerName.setHint("Tap to edit");
        }else
        {
            editRecordPartnerName.setText(editsexRecord.getPartner());
        }
        editRecordPartnerName.setClickable(true);
        editRecordPartnerName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new, empty EditText is made on each tap, so the dialog does not start with the
                // current name.
                final EditText dialogEditText = new EditText(EditRecordActivity.this);

                new AlertDialog.Builder(EditRecordActivity.this)
                        .setView(dialogEditText)
                        .setTitle("Edit Name")
                        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editRecordPartnerName.setText(dialogEditText.getText().toString());
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Do nothing.
                            }
                        }).show();
            }
        });
    }

    /**
     * The candidate record is built before the button is identified, so Delete and Cancel build
     * one too without using it. The id is 0. Duration and partner are read back from their
     * TextViews, the rating and note come from their widgets, and calories come from the loaded
     * record.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            SexRecord newRecord = new SexRecord(
                    0
                    , date
                    , editRecordDuration.getText().toString()
                    , editRecordPartnerName.getText().toString()
                    , editRecordOverallRating.getRating()
                    , editRecordNote.getText().toString()
                    , intensity
                    , editsexRecord.getCalories()
            );

    Log.i(TAG,newRecord.getDate() + String.valueOf( newRecord.getOverallRating()));
            // A new DAO is created on each click; the dao field set in onCreate is not used here.
            SexRecordDAO dao = new SexRecordDAO(EditRecordActivity.this);
            switch (v.getId()) {


                case (R.id.saveEditRecord): {



                    // The activity closes right after update returns, with no confirmation shown.
                    dao.update(newRecord);
                    EditRecordActivity.this.finish();

                    break;
                }
                case (R.id.deleteEditRecord): {


                    // Deletion waits for this dialog. Both of its buttons go to
                    // dialogClickListener, which tells them apart by the which argument.
                    new AlertDialog.Builder(EditRecordActivity.this)
                            .setMessage("Are you sure?")
                            .setPositiveButton("Delete", dialogClickListener)
                            .setNegativeButton("Cancel", dialogClickListener)
                            .show();

                    break;
                }
                case (R.id.cancelEditRecord): {


                    EditRecordActivity.this.finish();

                    break;
                }
            }

        }
    };


    /**
     * Handles the delete confirmation. The positive button removes the entry keyed by date and
     * closes the screen; the negative button only closes the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        // This field initializer runs when the activity object is constructed, before onCreate.
        SexRecordDAO dao = new SexRecordDAO(EditRecordActivity.this);

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked


                    dao.delete(date);
                    Log.i(TAG, "Record deleted");
                    EditRecordActivity.this.finish();

                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    dialog.cancel();
                    break;
            }
        }
    };

    /**
     * Total number of records from the DAO, stored in onCreate.
     */
    private int count;

    /**
     * Animates intensityProgressBar from 0 to intensity. doInBackground steps progress on a worker
     * thread, and publishProgress hands each value to onProgressUpdate on the main thread. With
     * intensity 492 the step is max(1, 4) = 4, giving 0, 4, ... 492: about 124 updates about 10 ms
     * apart.
     */
    private class updatePb extends AsyncTask<Integer, Integer, String>{
        int progress = 0;

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. It sets the bar's range to the
            // highest scaled intensity, so a record at that peak fills the bar.
            intensityProgressBar.setMax(highestIntensity);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // publishProgress is called with two values, the second null. Only the first is used,
            // and the check skips it if it is null.
            if(values[0]!=null)
                intensityProgressBar.setProgress(values[0]);
        }


        @Override
        protected String doInBackground(Integer... params) {
            // The bound is inclusive, but the last value shown is the last multiple of the step
            // that does not exceed intensity. For example, 1148 uses step 11 and ends at 1144,
            // because the next value, 1155, leaves the loop.
            while (progress <= intensity) {
                if(progress > intensity)
                    continue;
                publishProgress(progress,null);
                // always advance, otherwise a zero intensity never ends the loop
                progress = progress + Math.max(1, intensity/100);
                // Checked after each step, so cancel from onPause ends the loop. An interrupt
                // during sleep is only printed, and the loop then stops at this check on the next
                // pass.
                if (isCancelled())break;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy()");
    }

    /**
     * Downsamples the sound series by averaging consecutive, non-overlapping groups. The group
     * size depends on the length: under 360 samples nothing changes, 360–719 uses pairs, 720–1439
     * groups of 4, 1440–2879 groups of 8, and 2880 and up groups of 16. Each band from 360 to 2879
     * yields 180 to 359 points; for example, 1000 samples become 250 averages of 4.
     */
    private void smoothen_SoundsArrayList() {

        List<String> sexRecordSoundsArrayListNEW  = new ArrayList<String>();

        double tempSum_Two = 0;
        double tempSum_Four = 0;
        double tempSum_Eight = 0;
        double tempSum_Sixteen = 0;
        int x = 0;

        int size = sexRecordSoundsArrayList.size();

        if (size<360) {
            return;
        }
        else if (size>=360 && size < 720)
        {
                // size now counts output points, and samples past size*2 are dropped. For example,
                // 501 samples give 250 pairs, and the last sample is ignored.
                size = size/2;
            Log.i(TAG, "    modified size:" + size);
            for (int index = 0; index < size; index++) {

                    // index*2 + 1 stays at most the original size minus one, so this guard passes
                    // for every index and get(x + 1) stays in range.
                    if (x< sexRecordSoundsArrayList.size()-1) {

                        Log.i(TAG, "    inner for loop: x:" + x);
                        tempSum_Two = Double.valueOf(sexRecordSoundsArrayList.get(x)) + Double.valueOf(sexRecordSoundsArrayList.get(x + 1));

                        // Averages are stored back as strings, so the list keeps the type that
                        // createGraphView parses.
                        sexRecordSoundsArrayListNEW.add(index, String.valueOf(tempSum_Two / 2));
                        x= x + 2;

                    }

                }

            for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                Log.i(TAG, "old:" + sexRecordSoundsArrayList.get(index) + "   " + index);
            }

            // Clearing empties the list the DAO returned before the field is pointed at the new
            // list.
            sexRecordSoundsArrayList.clear();
            sexRecordSoundsArrayList = sexRecordSoundsArrayListNEW;

            for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                Log.i(TAG, "new:" + sexRecordSoundsArrayList.get(index) + "    " + index);
            }

        }

        else if (size>=720 && size < 1440)
            {
                // Groups of 4: for example, 1000 samples give 250 averages, using samples 0 to
                // 999.
                size = size/4;
                Log.i(TAG, "    modified size:" + size);
                for (int index = 0; index < size; index++) {

                    if (x< sexRecordSoundsArrayList.size()-1) {

                        Log.i(TAG, "    inner for loop: x:" + x);

                        tempSum_Four = Double.valueOf(sexRecordSoundsArrayList.get(x))
                                + Double.valueOf(sexRecordSoundsArrayList.get(x + 1))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 2))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 3)) ;

                        sexRecordSoundsArrayListNEW.add(index, String.valueOf(tempSum_Four / 4));
                        x= x + 4;

                    }

                }
                for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                    Log.i(TAG, "old:" + sexRecordSoundsArrayList.get(index) + "   " + index);
                }

                sexRecordSoundsArrayList.clear();
                sexRecordSoundsArrayList = sexRecordSoundsArrayListNEW;

                for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                    Log.i(TAG, "new:" + sexRecordSoundsArrayList.get(index) + "    " + index);
                }
            }

        else if (size>=1440 && size < 2880)
        {
                // Groups of 8: for example, 2000 samples give 250 averages, and 2001 would leave
                // its last sample unused.
                size = size/8;
                Log.i(TAG, "    modified size:" + size);
                for (int index = 0; index < size; index++) {

                    if (x< sexRecordSoundsArrayList.size()-1) {

                        Log.i(TAG, "    inner for loop: x:" + x);
                        tempSum_Eight = Double.valueOf(sexRecordSoundsArrayList.get(x))
                                + Double.valueOf(sexRecordSoundsArrayList.get(x + 1))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 2))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 3))
                                + Double.valueOf(sexRecordSoundsArrayList.get(x + 4))
                                + Double.valueOf(sexRecordSoundsArrayList.get(x + 5))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 6))
                                +Double.valueOf(sexRecordSoundsArrayList.get(x + 7));


                        sexRecordSoundsArrayListNEW.add(index, String.valueOf(tempSum_Eight / 8));
                        x= x + 8;

                    }

                }
                for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                    Log.i(TAG, "old:" + sexRecordSoundsArrayList.get(index) + "   " + index);
                }

                sexRecordSoundsArrayList.clear();
                sexRecordSoundsArrayList = sexRecordSoundsArrayListNEW;

                for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                    Log.i(TAG, "new:" + sexRecordSoundsArrayList.get(index) + "    " + index);
                }
            }

        else
        {
                            // For 2880 samples and above the output length is not capped. For
                            // example, 3000 samples give 187 averages of 16, and the last 8
                            // samples are dropped.
                            size = size/16;
                            Log.i(TAG, "    modified size:" + size);
                            for (int index = 0; index < size; index++) {

                                if (x< sexRecordSoundsArrayList.size()-1) {

                                    Log.i(TAG, "    inner for loop: x:" + x);

                                    tempSum_Sixteen = Double.valueOf(sexRecordSoundsArrayList.get(x))
                                            + Double.valueOf(sexRecordSoundsArrayList.get(x + 1))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 2))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 3))
                                            + Double.valueOf(sexRecordSoundsArrayList.get(x + 4))
                                            + Double.valueOf(sexRecordSoundsArrayList.get(x + 5))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 6))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 7))
                                            + Double.valueOf(sexRecordSoundsArrayList.get(x + 8))
                                            + Double.valueOf(sexRecordSoundsArrayList.get(x + 9))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 10))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 11))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 12))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 13))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 14))
                                            +Double.valueOf(sexRecordSoundsArrayList.get(x + 15));

                                    sexRecordSoundsArrayListNEW.add(index, String.valueOf(tempSum_Sixteen / 16));
                                    x= x + 16;

                                }

                            }
                            for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                                Log.i(TAG, "old:" + sexRecordSoundsArrayList.get(index) + "   " + index);
                            }

                            sexRecordSoundsArrayList.clear();
                            sexRecordSoundsArrayList = sexRecordSoundsArrayListNEW;

                            for (int index = 0; index < sexRecordSoundsArrayList.size(); index++) {
                                Log.i(TAG, "new:" + sexRecordSoundsArrayList.get(index) + "    " + index);
                            }
        }
    }

   /**
    * Uses the same size bands and group sizes as smoothen_SoundsArrayList, applied to the movement
    * series. When both series have the same length, both graph lines end up at the same x scale.
    */
   private void smoothen_AccelsArrayList() {

        List<String> sexRecordAccelsArrayListNEW  = new ArrayList<String>();

        double tempSum_Two = 0;
           double tempSum_Four = 0;
           double tempSum_Eight = 0;
           double tempSum_Sixteen = 0;
        int x = 0;

        int size = sexRecordAccelsArrayList.size();

        if (size<360) {
            return;
        }

        else if (size>=360 && size < 720) {

               // Pairs: for example, 400 samples become 200 averages.
               size = size/2;
               Log.i(TAG, "    modified size:" + size);
               for (int index = 0; index < size; index++) {

                   if (x< sexRecordAccelsArrayList.size()-1) {

                       Log.i(TAG, "    inner for loop: x:" + x);
                       tempSum_Two = Double.valueOf(sexRecordAccelsArrayList.get(x)) + Double.valueOf(sexRecordAccelsArrayList.get(x + 1));

                       sexRecordAccelsArrayListNEW.add(index, String.valueOf(tempSum_Two / 2));
                       x= x + 2;

                   }

               }

               for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                   Log.i(TAG, "old:" + sexRecordAccelsArrayList.get(index) + "   " + index);
               }

               sexRecordAccelsArrayList.clear();
               sexRecordAccelsArrayList = sexRecordAccelsArrayListNEW;

               for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                   Log.i(TAG, "new:" + sexRecordAccelsArrayList.get(index) + "    " + index);

               }

           }

        else if (size>=720 && size < 1440)
        {
            // Groups of 4: the first group averages samples 0 to 3, the second samples 4 to 7, and
            // so on.
            size = size/4;
            Log.i(TAG, "    modified size:" + size);
            for (int index = 0; index < size; index++) {

                if (x< sexRecordAccelsArrayList.size()-1) {

                    Log.i(TAG, "    inner for loop: x:" + x);

                    tempSum_Four = Double.valueOf(sexRecordAccelsArrayList.get(x))
                            + Double.valueOf(sexRecordAccelsArrayList.get(x + 1))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 2))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 3)) ;

                    sexRecordAccelsArrayListNEW.add(index, String.valueOf(tempSum_Four / 4));
                    x= x + 4;

                }

            }
            for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                Log.i(TAG, "old:" + sexRecordAccelsArrayList.get(index) + "   " + index);
            }

            sexRecordAccelsArrayList.clear();
            sexRecordAccelsArrayList = sexRecordAccelsArrayListNEW;

            for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                Log.i(TAG, "new:" + sexRecordAccelsArrayList.get(index) + "    " + index);
            }
        }
        else if (size>=1440 && size < 2880)
        {
            // Groups of 8: index*8 + 7 stays below the original size, so each get call here stays
            // in range.
            size = size/8;
            Log.i(TAG, "    modified size:" + size);
            for (int index = 0; index < size; index++) {

                if (x< sexRecordAccelsArrayList.size()-1) {

                    Log.i(TAG, "    inner for loop: x:" + x);
                    tempSum_Eight = Double.valueOf(sexRecordAccelsArrayList.get(x))
                            + Double.valueOf(sexRecordAccelsArrayList.get(x + 1))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 2))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 3))
                            + Double.valueOf(sexRecordAccelsArrayList.get(x + 4))
                            + Double.valueOf(sexRecordAccelsArrayList.get(x + 5))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 6))
                            +Double.valueOf(sexRecordAccelsArrayList.get(x + 7));


                    sexRecordAccelsArrayListNEW.add(index, String.valueOf(tempSum_Eight / 8));
                    x= x + 8;

                }

            }
            for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                Log.i(TAG, "old:" + sexRecordAccelsArrayList.get(index) + "   " + index);
            }

            sexRecordAccelsArrayList.clear();
            sexRecordAccelsArrayList = sexRecordAccelsArrayListNEW;

            for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                Log.i(TAG, "new:" + sexRecordAccelsArrayList.get(index) + "    " + index);
            }
        }
        else // divide by 16
         {
                   // Groups of 16: for example, 2880 samples give 180 averages with no samples
                   // left over.
                   size = size/16;
                   Log.i(TAG, "    modified size:" + size);
                   for (int index = 0; index < size; index++) {

                       if (x< sexRecordAccelsArrayList.size()-1) {

                           Log.i(TAG, "    inner for loop: x:" + x);

                           tempSum_Sixteen = Double.valueOf(sexRecordAccelsArrayList.get(x))
                                   + Double.valueOf(sexRecordAccelsArrayList.get(x + 1))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 2))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 3))
                                   + Double.valueOf(sexRecordAccelsArrayList.get(x + 4))
                                   + Double.valueOf(sexRecordAccelsArrayList.get(x + 5))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 6))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 7))
                                   + Double.valueOf(sexRecordAccelsArrayList.get(x + 8))
                                   + Double.valueOf(sexRecordAccelsArrayList.get(x + 9))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 10))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 11))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 12))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 13))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 14))
                                   +Double.valueOf(sexRecordAccelsArrayList.get(x + 15));

                           sexRecordAccelsArrayListNEW.add(index, String.valueOf(tempSum_Sixteen / 16));
                           x= x + 16;

                       }

                   }
                   for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                       Log.i(TAG, "old:" + sexRecordAccelsArrayList.get(index) + "   " + index);
                   }

                   sexRecordAccelsArrayList.clear();
                   sexRecordAccelsArrayList = sexRecordAccelsArrayListNEW;

                   for (int index = 0; index < sexRecordAccelsArrayList.size(); index++) {
                       Log.i(TAG, "new:" + sexRecordAccelsArrayList.get(index) + "    " + index);
                   }
          }

           }

}
