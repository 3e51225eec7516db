/*
 * Computes sex-record statistics from the DAO and shows them: lifetime totals and percentages,
 * averages for duration, calories and rating, sessions per week, and a line graph of daily
 * duration. Every onResume starts a fresh background task, including the onResume calls that the
 * two mode buttons trigger directly. That task reads the DAO, fills its own string fields and a
 * graph, and then onPostExecute copies them into the views found in onCreate. The viewAll flag
 * picks whole-history or last-ten-days figures. onPause empties the graph container so the next
 * load can add its own graph, and a third button shows a random fact in a dialog.
 */
package com.ralbetec.bedbuddy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetec.bedbuddy.dao.SexRecordDAO;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.LineGraphView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StatisticsActivity extends Activity {
    /**
     * Built during field initialization, with the activity as its argument; the shown code uses it
     * only from inside the background task.
     */
    SexRecordDAO dao = new SexRecordDAO(this);
    private static final String TAG = "StatisticsActivity";

    private TextView lifeTimeOrgasmPercentageTextView;
    private TextView lifeTimeOrgasmTotalTextView;
    private TextView lifeTimeSexPercentageTextView;
    private TextView lifeTimeSexTotalTextView;

    private TextView averageDurationTextView;
    private TextView averageCaloriesTextView;
    private TextView averageRatingTextView;
    private TextView SPWTextView;

    private LinearLayout linearLayout_times;
    /**
     * Total duration for each day of the graph window, indexed the same way as graphViewData_date
     * and reallocated with length daysSpan on each load that has records.
     */
    private double[] graphViewData_Duration;

    /**
     * Axis labels under the graph: the month/day text at a few positions and empty strings
     * everywhere else.
     */
    private String[] graphViewData_date_label;
    /**
     * Full MM/dd/yyyy date of each day in the window; each entry is the key for that day's
     * duration query.
     */
    private String[] graphViewData_date;

    /**
     * Fixed vertical axis labels, passed to the graph unchanged on every load that has records.
     */
    private String[] graphViewData_duration_label = {
            "long",
            "med",
            "short"
    };

    private Button viewLastTenButton;
    private Button viewAllButton;
    private Button viewRandomSexFactBtn;

    /**
     * Total number of records, refreshed from the DAO on every load and used as the divisor for
     * whole-history averages.
     */
    private int recordCount = 0;
    /**
     * Number of days the graph covers: 10 in last-ten mode, otherwise the database span with a
     * minimum of 20.
     */
    private int daysSpan;
    /**
     * Starts true, so the first load shows the whole history; each task copies this value when it
     * is constructed.
     */
    private boolean viewAll = true;
    private int dbDaysSpan;
    boolean doneloading;
    private onResumeloading monResumeloading;

    private TextView StatisticViewMode;
    /**
     * Text shown in a toast on every resume; the mode buttons switch it along with viewAll.
     */
    private String view = "View All";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statisticsactivity);
        
        linearLayout_times = (LinearLayout)findViewById(R.id.graphViewLinearLayout);
        
        lifeTimeSexPercentageTextView =   (TextView) findViewById(R.id.LifeSpentOnSexPercentage);
        lifeTimeSexTotalTextView =        (TextView) findViewById(R.id.LifeSpentOnSexTotal);
        lifeTimeOrgasmPercentageTextView =(TextView) findViewById(R.id.LifeSpentOnOrgasmPercentage);
        lifeTimeOrgasmTotalTextView =     (TextView) findViewById(R.id.LifeSpentOnOrgasmTotal);

        StatisticViewMode = (TextView) findViewById(R.id.StatisticViewMode);

        averageDurationTextView =   (TextView) findViewById(R.id.StatisticsRowDuration);
        averageCaloriesTextView =   (TextView) findViewById(R.id.StatisticsRowCalories);
        averageRatingTextView =     (TextView) findViewById(R.id.StatisticsRowRating);
        SPWTextView =               (TextView) findViewById(R.id.StatisticsRowSPW);

        viewRandomSexFactBtn = (Button) findViewById(R.id.viewRandomSexFactBtn);
        viewAllButton = (Button) findViewById(R.id.viewAllStatisticsBtn);
        viewLastTenButton = (Button) findViewById(R.id.viewLast10StatisticsBtn);

        
        // viewAll must be set before onResume is called, because the new task copies it in its
        // field initializer; calling onResume directly is what makes the mode change reach the
        // screen.
        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticViewMode.setText("Average (All Entries)");
                viewAll = true;
                view = "View All";
                onResume();
            }
        });

        viewLastTenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticViewMode.setText("Average (Last 10 Days)");

                viewAll = false;
                view = "View Last 10 days";
                onResume();
            }
        });

        // Needs no DAO data, so it runs on the UI thread without a task.
        viewRandomSexFactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popSurprise();
            }
        });

    }

    @Override
    protected void onResume() {

        super.onResume();
        Log.i(TAG, "onResume");
        // Runs on every resume, so the toast also appears when the activity returns to the
        // foreground on its own.
        Toast.makeText(this,view,Toast.LENGTH_SHORT).show();
        // An AsyncTask instance can be executed only once, so each resume creates a new one.
        monResumeloading = new onResumeloading();
        monResumeloading.execute();
    }

    /**
     * Everything the screen shows is computed in doInBackground on a worker thread and stored in
     * fields. Only onPostExecute, on the UI thread, copies those fields into views. Activity
     * fields such as daysSpan and the graph arrays are also written on the worker thread. Each
     * load keeps its own mode and graph, so a button tapped during a load changes neither.
     */
    private class onResumeloading extends AsyncTask<Integer,Integer,String> {

        private final boolean viewAll = StatisticsActivity.this.viewAll;
        private GraphView graphView_times;
        private ProgressDialog progressDialog;
        String lifeSpentSexTotal;
        String lifeSpentOrgTotal;

        String lifeSpentSexPercentage;
        String lifeSpentOrgPercentage;

        String average_spw;
        String average_calories;
        String average_rating;
        String average_duration;
        /**
         * Set by the rating setters when the average is below 3; onPostExecute uses it to choose
         * the text color.
         */
        boolean rating_toolow;
        /**
         * Set when the average duration is under 180 seconds; it picks one of the two colors
         * below.
         */
        boolean duration_tooShort;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }


        @Override
        protected void onPostExecute(String result) {

            // Runs on the UI thread after doInBackground returns; the null result is not used.
            lifeTimeOrgasmTotalTextView        .setText(lifeSpentOrgTotal);
            lifeTimeSexTotalTextView           .setText(lifeSpentSexTotal);
            lifeTimeOrgasmPercentageTextView   .setText(lifeSpentOrgPercentage);
            lifeTimeSexPercentageTextView      .setText(lifeSpentSexPercentage);

            averageDurationTextView.setText(average_duration);
            if(duration_tooShort){
                averageDurationTextView.setTextColor(Color.parseColor("#fffd6574"));
            }else{
                averageDurationTextView.setTextColor(Color.parseColor("#ff76ff83"));
            }
            averageRatingTextView.setText(average_rating);
            if(rating_toolow){
                averageRatingTextView.setTextColor(Color.parseColor("#fffd6574"));
            }else{
                averageRatingTextView.setTextColor(Color.parseColor("#ff76ff83"));
            }
            averageCaloriesTextView.setText(average_calories);
            SPWTextView.setText(average_spw);


            // Clears the previous load's graph before adding this one, so the container holds only
            // a single graph.
            if(linearLayout_times != null){
                linearLayout_times.removeAllViews();
            }
            linearLayout_times.addView(graphView_times);
        }


        @Override
        protected String doInBackground(Integer... params) {

            // Lifetime figures do not depend on the view mode, so they are computed the same way
            // in both modes.
            setLifetimeData();

            recordCount = dao.getCount();
            Log.i(TAG, "    ****      getCount:" + String.valueOf(recordCount));

            try {
                // The +1 makes the span inclusive: records five days apart cover six days. If
                // parsing fails, dbDaysSpan keeps its earlier value (0 on first use), and the
                // minimum of 20 below applies.
                dbDaysSpan = (int) dao.countDaysSpan()+ 1;
                Log.i(TAG, "db day span:" + dbDaysSpan);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For example, a span of 35 days gives a 35-point graph, while a span of 7 is raised
            // to 20.
            if(dbDaysSpan > 20){
                daysSpan = dbDaysSpan;
            }else{
                daysSpan = 20;
            }

            if(!viewAll){
                daysSpan = 10;
            }

            // Runs before the graph is built; in whole-history mode it divides by recordCount.
            setTableData(recordCount);
            Log.i(TAG, "final day span:" + String.valueOf(daysSpan));

            // With no records there is no date to anchor the window, so a titled placeholder graph
            // is built instead.
            if(recordCount > 0) {

                try {
                    fillHorizontalLabel();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Sends one DAO query per day in the window, keyed by that day's full date string.
                graphViewData_Duration = new double[daysSpan];
                for (int x = 0; x < daysSpan; x++) {
                    graphViewData_Duration[x] = dao.countDurationbyDate(graphViewData_date[x]);
                }


                // The x value is the day index from 0 to daysSpan-1, so the horizontal labels line
                // up with the day positions.
                GraphView.GraphViewData [] data_times = new GraphView.GraphViewData[daysSpan];

                for (int i = 0; i<daysSpan;i++){
                    data_times[i] = new GraphView.GraphViewData(i,graphViewData_Duration[i]);
                    Log.i(TAG, "graphViewData_date_label" +
                            graphViewData_date_label[i]  +
                                    "  graphViewData_Duration:" + graphViewData_Duration[i]);
                }

                GraphView.GraphViewStyle style = new GraphView.GraphViewStyle(Color.WHITE, 4);

                graphView_times = new LineGraphView(StatisticsActivity.this, "");

                graphView_times.setHorizontalLabels(graphViewData_date_label);
                graphView_times.setVerticalLabels(graphViewData_duration_label);
                graphView_times.addSeries(new GraphView.GraphViewSeries("", style, data_times));
            }else{
                Log.i(TAG, "Nothing");

                // The placeholder has one empty label on each axis and no series.
                graphView_times = new LineGraphView(StatisticsActivity.this,"No Record Yet" );
                String [] emptyLabels = {""};

                graphView_times.setHorizontalLabels(emptyLabels);
                graphView_times.setVerticalLabels(emptyLabels);
            }

            return null;
        }

        void fillHorizontalLabel() throws ParseException {

            // Both arrays are sized daysSpan and filled in parallel, index by index.
            graphViewData_date = new String[daysSpan];
            graphViewData_date_label = new String[daysSpan];


            String earliestDate;

            if(viewAll) {

                // A span of exactly 20 means the minimum applied (or the span was exactly 20). In
                // that case the window ends on the latest record day: if that day is N, the window
                // runs from N-19 to N.
                if (daysSpan == 20) {

                    // start 19 days before the latest record
                    earliestDate = dao.findLatestDay();
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date date = sdf.parse(earliestDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    c.add(Calendar.DATE, -19);
                    earliestDate = sdf.format(c.getTime());

                    Log.i(TAG,"earliestDate                         ****" + earliestDate);

                } else {
                    // For longer spans the window starts at the earliest record; since daysSpan is
                    // the inclusive span, it ends on the latest record day.
                    earliestDate = dao.findearliestDay();
                }
                Log.i(TAG,"earliestDate" + earliestDate);
            }else{
                // Last-ten mode ignores the records and uses today minus 9 through today, which is
                // ten days.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                Calendar c = Calendar.getInstance();
                c.getTime();
                c.add(Calendar.DATE, -9);
                earliestDate = sdf.format(c.getTime());
                Log.i(TAG,"earliestDate" + earliestDate);
            }

            // Keeps only the text before the first whitespace, dropping any time part of the DAO
            // value, so the MM/dd/yyyy parse below succeeds.
            String date = earliestDate.split("\\s+")[0];


            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(date));
            // Stores each date and then advances the calendar by one day; Calendar handles month
            // and year rollover.
            for(int i = 0;i<daysSpan;i++){
                graphViewData_date[i] = date;
                Log.i(TAG,"graphViewData_date:" + date);
                c.add(Calendar.DATE,1);
                date = sdf.format(c.getTime());
            }

            // label only the first, quarter points and last day (year cut off)
            for(int i =0; i<daysSpan;i++){
                // Cutting off the last five characters removes "/yyyy". With daysSpan 20, labels
                // appear at indices 0, 5, 10, 15 and 19; with 10, at 0, 2, 4, 6 and 9.
                if(i == 0){
                    graphViewData_date_label[0] = graphViewData_date[0].substring(0,graphViewData_date[0].length()-5);

                }else if(i == daysSpan / 4){
                    graphViewData_date_label[daysSpan/4] = graphViewData_date[daysSpan/4].substring(0,graphViewData_date[daysSpan/4].length()-5);

                }else if(i == (daysSpan/4 ) * 2) {
                    graphViewData_date_label[(daysSpan/4) * 2] = graphViewData_date[(daysSpan/4) * 2].substring(0, graphViewData_date[(daysSpan/4) * 2].length() - 5);
                }
                else if(i == (daysSpan/4) *3){
                    graphViewData_date_label[(daysSpan/4 ) * 3] = graphViewData_date[(daysSpan/4) * 3].substring(0, graphViewData_date[(daysSpan/4) * 3].length() - 5);

                }
                else if(i == daysSpan - 1) {
                    graphViewData_date_label[daysSpan - 1] = graphViewData_date[daysSpan - 1].substring(0,graphViewData_date[daysSpan - 1].length()-5);
                }
                else {
                    graphViewData_date_label[i] = "";
                }
            }

        }

        private void setTableData(int m_count) {
            // Last-ten mode sums per-day DAO values itself; whole-history mode uses DAO totals
            // through the setters in the else branch.
            if(!viewAll){
            int count = 0;
            int duration = 0;
            int calories = 0;
            Float rating = 0f;
            boolean countIsZero = false;

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Calendar c = Calendar.getInstance();
            c.getTime();
            // Starting at today minus 10 and adding a day before each read means the loop covers
            // today minus 9 through today.
            c.add(Calendar.DATE, -10);
            sdf.format(c.getTime());
            for (int i = 0; i < 10; i++) {
                c.add(Calendar.DATE, 1);
                String day = sdf.format(c.getTime());
                // drop the leading zero of the day
                if(day.substring(3, 4).equals("0")) {
                    day = day.substring(0, 3) + day.substring(4);
                }
                Log.i(TAG, "ten days b4:" + day);
                // The per-day queries receive the shortened form: 03/05/yyyy becomes 03/5/yyyy,
                // and the month keeps its zero.
                count += dao.getCountByDate(day);
                duration += dao.getAllDurationByDate(day);
                calories += dao.getAllCaloriesByDate(day);
                rating += dao.getAllRatingByDate(day);
            }

            // With no records, dividing by 1 gives zero averages instead of an
            // ArithmeticException; countIsZero lets sessions per week report 0 instead of 1.
            if (count == 0) {
                countIsZero =true;
                count = 1;

            }

            // Integer division truncates, so 250 seconds over 3 records gives 83.
            duration = duration/count;
            calories = calories/count;
            // rating is a Float, so its average keeps the fraction.
            rating = rating/count;

            setaverageDurationTextViewTendays(duration);
            setaverageCaloriesTextViewTenDays(calories);
            setaverageRatingTextViewTendays(rating);
            setSPWtextViewTendays(count, countIsZero);
        }else{
                // Each setter divides a DAO total by m_count, which is treated as 1 when it is
                // zero.
                setaverageDurationTextView(m_count);
                setaverageRatingTextView(m_count);
                setaverageCaloriesTextView(m_count);
                try {
                    // If parsing fails, average_spw keeps whatever value it already had.
                    setSPWtextView(m_count);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
        }


    }


        /**
         * The window is fixed at 10 days, or 10/7 ≈ 1.43 weeks. For example, 3 records give 2.1,
         * which the pattern formats with at most two decimals and no trailing zeros.
         */
        private void setSPWtextViewTendays(int count, boolean countIsZero) {
            if(countIsZero){
                count = 0;
            }
            DecimalFormat dec= new DecimalFormat("###.##");
            float week;
            float SPW;
            long days = 10;
            Log.i(TAG, "day span from now" + String.valueOf(days));
            week = days / 7f;
            SPW = count / week;
            Log.i(TAG, "SPW days:" + String.valueOf(days));
            Log.i(TAG, "SPW cout:" + String.valueOf(count));
            Log.i(TAG, "SPW week:" + String.valueOf(week));
            Log.i(TAG, "SPW:" + String.valueOf(SPW));

            average_spw = dec.format(SPW);
            Log.i(TAG, "10 days SPW:" + String.valueOf(SPW));

        }
        /**
         * The displayed text is the same in both branches; only the flag differs. For example,
         * 3.456 shows as "3.46/5" with the flag cleared, while 2.9 shows as "2.9/5" with the flag
         * set.
         */
        private void setaverageRatingTextViewTendays(float rating) {

            DecimalFormat dec= new DecimalFormat("###.##");
            boolean br = false;
            if(rating < 3){
                br = true;
            }
            if(br){
                //round to 2 decimal places
                average_rating =dec.format(rating)+"/5";
                rating_toolow = true;
            }else{
                average_rating =dec.format(rating)+"/5";
                rating_toolow = false;
            }

        }
        /**
         * The integer average is shown as is, so zero records give "0 cals".
         */
        private void setaverageCaloriesTextViewTenDays(int calories) {

            average_calories = String.valueOf(calories)+" cals";

        }
        /**
         * Formats seconds as minutes:seconds, zero-padding the seconds: 125 becomes "2:05" and 600
         * becomes "10:00". Hours are not split off, so 3700 becomes "61:40".
         */
        private void setaverageDurationTextViewTendays(int duration) {


            Boolean pe = false;

            if(duration < 180) pe = true;

            String local_average_duration;

            if(duration % 60 <10){
                local_average_duration = String.valueOf(duration/60) + ":" + "0" +(duration % 60);
            }else{
                local_average_duration = String.valueOf(duration/60) + ":" + (duration % 60);
            }

            if(pe){
                average_duration = local_average_duration;
                duration_tooShort = true;

            }else{
                average_duration = local_average_duration;
                duration_tooShort = false;
            }
        }

        /**
         * Spans of seven days or fewer count as one week, so the result equals the record count.
         * For example, 9 records over 21 days gives 9 / 3 = 3.
         */
        private void setSPWtextView(int m_count) throws ParseException {

            DecimalFormat dec= new DecimalFormat("###.##");
            float week;
            float SPW;
            int count = m_count;
            float days = dao.countDaysSpanFromNow();
            Log.i(TAG, "day span from now" + String.valueOf(days));
            if (days != 0 && days > 7) {
                week = days / 7;
            } else {
                week = 1;
            }
            SPW = count / week;
            Log.i(TAG, "SPW days:" + String.valueOf(days));
            Log.i(TAG, "SPW cout:" + String.valueOf(count));
            Log.i(TAG, "SPW week:" + String.valueOf(week));
            Log.i(TAG, "SPW:" + String.valueOf(SPW));
            average_spw = dec.format(SPW);


        }


        /**
         * With zero records the DAO total is divided by 1.
         */
        private void setaverageCaloriesTextView(int m_count) {


            int count = m_count;
            int total_calories;
            if (count == 0) {
                count = 1;
            }

            total_calories = dao.getAllCalories();
            total_calories = total_calories / count;


            average_calories = String.valueOf(total_calories)+" cals";


        }
        /**
         * Uses the same threshold of 3 and the same formatting as the ten-day version, but with
         * the DAO's lifetime rating total.
         */
        private void setaverageRatingTextView(int m_count) {

            int count = m_count;
            Float total_rating = 0.0f;
            DecimalFormat dec= new DecimalFormat("###.##");
            boolean br = false;

            if (count == 0) {
                count = 1;
            }
            Log.i(TAG, "count" + String.valueOf(count));
            total_rating = dao.getAllRating();
            Log.i(TAG, "TotalRating:" + total_rating);
            total_rating = total_rating/count;
            if(total_rating < 3){
                br = true;
            }
            if(br){
                //round to 2 decimal places
                average_rating =dec.format(total_rating)+"/5";
                rating_toolow = true;

            }else{
                average_rating =dec.format(total_rating)+"/5";
                rating_toolow = false;

            }
        }
        /**
         * Uses the same under-180-seconds rule and minutes:seconds formatting as the ten-day
         * version, applied to the lifetime duration average.
         */
        private void setaverageDurationTextView(int m_count) {

            int count = m_count;
            int total_duration = 0;
            boolean pe = false;


            if(count == 0){
                count =1;
            }


            total_duration = dao.getAllDuration();
            total_duration = total_duration/count;
            Log.i(TAG, "total duration:" + String.valueOf(total_duration));

            if(total_duration < 180) pe = true;

            String local_average_duration;

            if(total_duration % 60 <10){
                 local_average_duration = String.valueOf(total_duration/60) + ":" + "0" +(total_duration % 60);
            }else{
                 local_average_duration = String.valueOf(total_duration/60) + ":" + (total_duration % 60);
            }

            average_duration = local_average_duration;
            if(pe){
                duration_tooShort = true;

            }else{
                duration_tooShort = false;
            }

        }

        /**
         * Splits each total in seconds into days, hours and minutes, dropping leftover seconds:
         * 90061 seconds gives 1 day, 1 hour and 1 minute. 50 records give 500 orgasm seconds,
         * which shows as 0 days, 0 hours and 8 minutes.
         */
        private void setLifetimeData() {
            Date earliestDate = null;

            double TotalTimeInSeconds = dao.getAllDuration();
            // each record counts as 10 seconds of orgasm
            double TotalTimeInOrgasm = dao.getCount() * 10.0;

            double orgasmSeconds = TotalTimeInOrgasm;
            int odays = (int)(TotalTimeInOrgasm / (60*60*24));
            TotalTimeInOrgasm -= odays*60*60*24;
            int ohours =  (int)(TotalTimeInOrgasm / (60*60));
            int ominutes = (int)((TotalTimeInOrgasm - ohours *60*60)/60);
            lifeSpentOrgTotal =   odays + " days  " + ohours+" hours  "+ominutes+" minutes";

            double sexSeconds = TotalTimeInSeconds;
            int days = (int)(TotalTimeInSeconds / (60*60*24));
            TotalTimeInSeconds -= days*60*60*24;
            int hours =  (int)(TotalTimeInSeconds / (60*60));
            int minutes = (int)((TotalTimeInSeconds - hours *60*60)/60);

            lifeSpentSexTotal =   days + " days  " + hours+" hours  "+minutes+" minutes";

            String earliestDateString = dao.findearliestDay();
            // With no earliest day, both percentages show "0.0%", because the double is
            // concatenated directly.
            if(earliestDateString== null){

                double percentageSex =0;
               lifeSpentOrgPercentage = percentageSex +"%";

                lifeSpentSexPercentage =  percentageSex+"%";

            }else {
                Date nowDate = new Date();

                // The earliest day is expected to carry a time in HH:mm form.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm");

                try {
                    earliestDate = sdf.parse(earliestDateString);
                    Log.i(TAG, "earliestDate object:" + earliestDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "nowDate.getTime          :" + nowDate.getTime());
                Log.i(TAG, "earliestDate.getTime     :" + earliestDate.getTime());
                // The denominator is the number of seconds from the earliest record to now; 3600
                // sex seconds over 360000 elapsed seconds gives 1.00%.
                long diff = (nowDate.getTime() - earliestDate.getTime()) / 1000;

                Log.i(TAG, "second      denominator  :" + diff);
                Log.i(TAG, "second      numarator    :" + sexSeconds);
                double percentageSex = (sexSeconds / diff) * 100;
                double percentageOrgasm = (orgasmSeconds / diff) * 100;

                // String.format uses the default locale, so the decimal separator can differ from
                // a period.
                lifeSpentOrgPercentage = String.format("%.2f", percentageOrgasm)+ "%";


                lifeSpentSexPercentage =  String.format("%.2f", percentageSex) +"%";

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
      // Removes the graph while the activity is paused; the next resume starts a load whose
      // onPostExecute adds a new graph.
      linearLayout_times.removeAllViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG,"onDestroy");
    }

    /**
     * Shows the fact in a plain dialog with an OK button that only closes it.
     */
    private void popSurprise(){
        String fromSexFactString = Sexfact.getRandomSexfact();

        // Facts that mention a particular app name also get a centered link view below the
        // message; LinkMovementMethod makes the anchor tappable.
        if(fromSexFactString.contains("SleepBot")){
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextSize(20);
            tv.setPadding(0,0,0,20);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml("<br><a href='https://play.google.com/store/apps/details?id=com.lslk.sleepbot'>SleepBot</a>"));
            new AlertDialog.Builder(this).setView(tv)
                    .setMessage(fromSexFactString)
                    .setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                        // The handler is empty; the button press alone dismisses the dialog.
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        }else{

        // Every other fact gets the same dialog without the extra view.
        new AlertDialog.Builder(this)
                .setMessage(fromSexFactString)
                .setPositiveButton("OK!", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

}
}
