/*
 * Stores and queries session records in three SQLite tables reached through DBOpenHelper. The main
 * table holds one row per session, and the sound and accel tables hold one JSON-array text per
 * date string. The date string is the only link between the tables, so insert, update, find and
 * delete all match on it. Each method that touches the tables first calls getWritableDatabase and
 * keeps the handle in the shared db field, which close() later releases. The per-day statistics
 * read every main-table row and filter in Java, comparing the first whitespace-separated token of
 * the stored date with the given day.
 */
package com.ralbetec.bedbuddy.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralbetec.bedbuddy.sqlite.model.SexRecord;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordAccel;
import com.ralbetec.bedbuddy.sqlite.model.SexRecordSound;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class acts as a database manager that takes care of things such as inserting record, finding records,
 * deleting records, updating records as well as counting method.
 *
 */
public class SexRecordDAO {

    private static final String TAG = "SexRecordDAO";
    private DBOpenHelper helper;
    /**
     * Reassigned by every method that touches the tables; only close() uses the stored value
     * afterwards.
     */
    private SQLiteDatabase db;

    public SexRecordDAO(Context context) {
        // Only builds the helper; SQLiteOpenHelper opens or creates the database file on the first
        // getWritableDatabase call.
        helper = new DBOpenHelper(context);
    }

    /**
     * add new record accel from current accel sensor listener during sex session (acceleration amplitude) into database
     *
     * @param sexRecordAccel
     */
    public void addNewRecordAccel(SexRecordAccel sexRecordAccel) {
        db = helper.getWritableDatabase();
        // Values are bound through placeholders, so the amplitude text is stored as given. Date is
        // the primary key of this table, so a second insert for the same date fails with an
        // SQLException.
        db.execSQL("insert into sex_record_accel(date, amplitude) values(?,?)", new Object[]{sexRecordAccel.getDate(), sexRecordAccel.getAmplitude()});
    }

    /**
     * add new record sound, store all sound amplitude values during a session into database
     *
     * @param sexRecordSound
     */
    public void addNewRecordSound(SexRecordSound sexRecordSound) {
        db = helper.getWritableDatabase();
        // Same rule as the accel insert: one row per date, and a repeated date makes execSQL
        // throw.
        db.execSQL("insert into sex_record_sound(date, amplitude) values(?,?)", new Object[]{sexRecordSound.getDate(), sexRecordSound.getAmplitude()});
    }

    /**
     * add new record into main information database
     *
     * @param sexRecord
     */
    public void addNewRecord(SexRecord sexRecord) {
        db = helper.getWritableDatabase();
        // Binding null to the integer primary key lets SQLite assign sid, normally one above the
        // largest existing value. findearliestDay and findLatestDay rely on that order. Date is
        // not unique here, so callers can use checkDuplicateDate to avoid double rows.
        db.execSQL("insert into sex_record (sid, date, duration, partner, overallRating, note, intensity, calories) values (?,?,?,?,?,?,?,?)", new Object[]{null, sexRecord.getDate(), sexRecord.getDuration(), sexRecord.getPartner(), sexRecord.getOverallRating(), sexRecord.getNote(), sexRecord.getIntensity(), sexRecord.getCalories()});
    }

    /**
     * update partner info, overall rating, note info into database whenever the related info been modified
     *
     * @param sexRecord
     */
    public void update(SexRecord sexRecord)   //更新
    {
        db = helper.getWritableDatabase();
        // Only partner, rating and note change; duration, intensity and calories keep their stored
        // values. Every row with this exact date is updated, and a date with no row changes
        // nothing without raising an error.
        db.execSQL("update sex_record set " +
                "partner = ?, overallRating = ?, note = ? where date = ?", new Object[]{sexRecord.getPartner(), sexRecord.getOverallRating(), sexRecord.getNote(), sexRecord.getDate()});

    }

    /**
     * find sound amplitude data list by a given date
     *
     * @param date
     * @return
     */
    public List<String> findAllSoundAmplitudeByDate(String date) {
        String amplitude = null;
        JSONArray amplitudeArray = null;

        db = helper.getWritableDatabase();
        // Only the first matching row is read; the primary key on date allows at most one.
        Cursor cursor = db.rawQuery("select date, amplitude from sex_record_sound where date =?", new String[]{date});
        //if cursor is not null
        if (cursor.moveToNext())
            amplitude = cursor.getString(cursor.getColumnIndex("amplitude"));
        cursor.close();

        if (amplitude != null) {
            try {
                // If the stored text is not a valid JSON array, the stack trace is printed and
                // amplitudeArray stays null, so an empty list is returned.
                amplitudeArray = new JSONArray(amplitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList<String> AmplitudeArrayList = new ArrayList<String>();
        if (amplitudeArray != null)
            for (int i = 0; i < amplitudeArray.length(); i++)
                AmplitudeArrayList.add(amplitudeArray.optString(i));
        return AmplitudeArrayList;
    }

    /**
     * find accel amplitude data list by a given date
     *
     * @param date
     * @return
     */
    public List<String> findAllAccelAmplitudeByDate(String date) {
        String amplitude = null;
        JSONArray amplitudeArray = null;

        db = helper.getWritableDatabase();

        // Mirrors the sound lookup: at most one row per date, malformed JSON gives an empty list.
        Cursor cursor = db.rawQuery("select date, amplitude from sex_record_accel where date =?", new String[]{date});
        //if cursor is not null
        if (cursor.moveToNext())
            amplitude = cursor.getString(cursor.getColumnIndex("amplitude"));
        cursor.close();

        if (amplitude != null) {
            try {
                amplitudeArray = new JSONArray(amplitude);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList<String> AmplitudeArrayList = new ArrayList<String>();
        if (amplitudeArray != null)
            for (int i = 0; i < amplitudeArray.length(); i++)
                AmplitudeArrayList.add(amplitudeArray.optString(i));

        return AmplitudeArrayList;
    }


    public List<SexRecord> findAll() {
        List<SexRecord> SexRecordarrList = new ArrayList<SexRecord>();
        db = helper.getWritableDatabase();
        // There is no ORDER BY, so the list follows SQLite's scan order, not the date order.
        Cursor cursor = db.rawQuery("select sid, date, duration, partner,overallRating,note, intensity, calories from sex_record", null);

        while (cursor.moveToNext()) {
            // overallRating is read with getFloat, so a fractional value such as 3.5 that SQLite
            // kept as a real in the integer column comes back intact.
            SexRecordarrList.add(new SexRecord(cursor.getInt(cursor.getColumnIndex("sid")), cursor.getString(cursor.getColumnIndex("date")), cursor.getString(cursor.getColumnIndex("duration")), cursor.getString(cursor.getColumnIndex("partner")), cursor.getFloat(cursor.getColumnIndex("overallRating")), cursor.getString(cursor.getColumnIndex("note")), cursor.getInt(cursor.getColumnIndex("intensity")), cursor.getInt(cursor.getColumnIndex("calories"))));
        }
        cursor.close();
        return SexRecordarrList;
    }

    /**
     * find Sex Record object from main information database by a given date
     *
     * @param date
     * @return
     */
    public SexRecord findByDate(String date) {
        SexRecord sexRecord = null;
        db = helper.getWritableDatabase();
        // Returns null when no row has this exact date; when several rows share it, only the first
        // one found is returned.
        Cursor cursor = db.rawQuery("select sid, date, duration, partner , overallRating, note, intensity, calories from sex_record where date = ?", new String[]{date});
        if (cursor.moveToNext()) {
            Log.i(TAG, "found a sexRecord with a give date");
            sexRecord = new SexRecord(cursor.getInt(cursor.getColumnIndex("sid")), cursor.getString(cursor.getColumnIndex("date")), cursor.getString(cursor.getColumnIndex("duration")), cursor.getString(cursor.getColumnIndex("partner")), cursor.getFloat(cursor.getColumnIndex("overallRating")), cursor.getString(cursor.getColumnIndex("note")), cursor.getInt(cursor.getColumnIndex("intensity")), cursor.getInt(cursor.getColumnIndex("calories")));
        } else Log.i(TAG, "found nothing");
        cursor.close();
        return sexRecord;
    }

    /**
     * delete data from main information database, sound database and accel database
     */
    public void delete(String date) {

        db = helper.getWritableDatabase();
        // The three deletes run as separate statements on the same exact date string; a table with
        // no matching row is left unchanged.
        db.execSQL("delete from sex_record where date = ?", new String[]{date});
        db.execSQL("delete from sex_record_sound where date = ?", new String[]{date});
        db.execSQL("delete from sex_record_accel where date = ?", new String[]{date});
    }

    public boolean checkDuplicateDate(String date) {

        db = helper.getWritableDatabase();
        // Checks only the main table: true when at least one row has exactly this date string.
        Cursor cursor = db.rawQuery("select sid from sex_record where date = ?", new String[]{date});
        // if found cursor, return true, else, return false
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    public void close() {
        // Closes the helper's database and then the handle kept in db; a later method call reopens
        // it through getWritableDatabase.
        if (helper != null)
            helper.close();
        if (db != null)
            db.close();
    }

    /**
     * [count methods]
     */

    /**
     * count the number of whole data records
     *
     * @return
     */
    public int getCount() {
        int count = 0;
        db = helper.getWritableDatabase();
        // Counts by stepping through every row, so the result equals the main-table row count, 0
        // when empty.
        Cursor cursor = db.rawQuery("select date from sex_record", null);
        while (cursor.moveToNext()) {
            count++;
        }
        cursor.close();
        return count;
    }

    /**
     * count the number of data records by a given date
     *
     * @param date
     * @return
     */
    public int getCountByDate(String date) {
        int count = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select date from sex_record ", null);
        while (cursor.moveToNext()) {
            String storedDate = cursor.getString(cursor.getColumnIndex("date"));
            // Keeps the day part of the stored value. For a stored "MM/dd/yyyy HH:mm" the token is
            // "MM/dd/yyyy", so the date argument must be a day in that same form.
            String storedDay = storedDate.split("\\s+")[0];
            if (storedDay.equals(date))
                count++;
        }
        cursor.close();
        return count;
    }

    /**
     * get total intensity from whole main information database
     *
     * @return
     */
    public int findTotalIntensity() {
        int total_intensity = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select intensity from sex_record", null);
        // Sums in an int and returns 0 for an empty table.
        while (cursor.moveToNext())
            total_intensity = total_intensity + cursor.getInt(cursor.getColumnIndex("intensity"));

        cursor.close();
        return total_intensity;
    }

    public int findHighestIntensity() {
        // Starts at 0, so an empty table, or rows whose intensities are all at most 0, gives 0.
        int highest_intensity = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select intensity from sex_record", null);
        while (cursor.moveToNext()) {
            if (highest_intensity < cursor.getInt(cursor.getColumnIndex("intensity")))
                highest_intensity = cursor.getInt(cursor.getColumnIndex("intensity"));
        }
        cursor.close();
        return highest_intensity;
    }

    public String findearliestDay() {
        // Returns the date of the row with the smallest sid under 10000, or null when no row
        // qualifies, for example when the table is empty.
        int id = 10000;
        String earliest_day = null;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select sid, date from sex_record", null);
        while (cursor.moveToNext()) {
            if (id > cursor.getInt(cursor.getColumnIndex("sid"))) {
                id = cursor.getInt(cursor.getColumnIndex("sid"));
                earliest_day = cursor.getString(cursor.getColumnIndex("date"));
            }
        }
        cursor.close();
        return earliest_day;
    }

    public String findLatestDay() {
        // Returns the date of the row with the largest positive sid, or null when no row
        // qualifies.
        int id = 0;
        String latest_day = null;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select sid,date from sex_record", null);
        while (cursor.moveToNext()) {
            if (id < cursor.getInt(cursor.getColumnIndex("sid"))) {
                id = cursor.getInt(cursor.getColumnIndex("sid"));
                latest_day = cursor.getString(cursor.getColumnIndex("date"));
            }
        }
        cursor.close();
        return latest_day;
    }

    public int countDurationbyDate(String date) {
        int second;
        String storedDate;
        String storedDay;
        // Removes a '0' at index 3, the first digit of the day in "MM/dd/yyyy", so "MM/0d/yyyy"
        // becomes "MM/d/yyyy" and matches only stored days written without that zero. The month's
        // leading zero is kept. A date shorter than 4 characters throws
        // StringIndexOutOfBoundsException.
        if (date.substring(3, 4).equals("0")) {
            date = date.substring(0, 3) + date.substring(4);
        }
        Log.i(TAG, "db date:" + date);
        int totalsecond = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select date, duration from sex_record", null);
        while (cursor.moveToNext()) {
            storedDate = cursor.getString(cursor.getColumnIndex("date"));
            storedDay = storedDate.split("\\s+")[0];
            // if find same date:
            if (storedDay.equals(date)) {
                Log.i(TAG, "db find equal date:" + date);
                String[] minutesSeconds = cursor.getString(cursor.getColumnIndex("duration")).split(":");
                // Duration is stored as "minutes:seconds"; "12:30" gives 12 * 60 + 30 = 750
                // seconds. A value without a colon or with non-numeric parts throws at this line.
                second = Integer.valueOf(minutesSeconds[0]) * 60 + Integer.valueOf(minutesSeconds[1]);
                totalsecond = totalsecond + second;
            }
        }

        cursor.close();
        return totalsecond;
    }

    /**
     * Whole days between the first-inserted and last-inserted records. Math.abs makes the order
     * irrelevant, and the division truncates, so 36 hours gives 1. Throws ParseException if a
     * stored date does not fit "MM/dd/yyyy HH:mm".
     */
    public long countDaysSpan() throws ParseException {
        String str_date1 = null;
        String str_date2 = null;
        long days = 0;
        // findearliestDay runs twice here, each time rescanning the table; when it returns null,
        // nothing is parsed and 0 is returned.
        if (findearliestDay() != null) {
            str_date1 = findearliestDay();
            Log.i(TAG, "findearliestDay:" + str_date1);
            str_date2 = findLatestDay();
            Log.i(TAG, "findLatestDay" + str_date2);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            Date date1 = formatter.parse(str_date1);
            Date date2 = formatter.parse(str_date2);
            days = Math.abs(date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
        }
        // return the number of days between the first and the latest record
        return days;
    }

    /**
     * Whole days from the row with the smallest sid to now, truncated and made non-negative by
     * Math.abs; 0 when findearliestDay gives null.
     */
    public long countDaysSpanFromNow() throws ParseException {
        String str_date1 = null;
        String str_date2 = null;
        long days = 0;
        if (findearliestDay() != null) {

            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            Calendar c = Calendar.getInstance();
            str_date1 = findearliestDay();
            // The current time is formatted and then parsed with the same pattern, which drops
            // seconds and milliseconds so both values share minute precision. Both parse in the
            // default time zone, so a record made 36 hours ago gives 1.
            str_date2 = formatter.format(c.getTime());
            Date date1 = formatter.parse(str_date1);
            Date date2 = formatter.parse(str_date2);
            days = Math.abs(date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
        }
        // return the number of days between today to the first day when using the app
        return days;
    }

    /**
     * Adds up every row's "minutes:seconds" duration as seconds; for example "1:05" and "2:10"
     * give 65 + 130 = 195.
     */
    public int getAllDuration() {
        int second;
        int total_duration = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select duration from sex_record", null);
        while (cursor.moveToNext()) {
            String[] minutesSeconds = cursor.getString(cursor.getColumnIndex("duration")).split(":");
            second = Integer.valueOf(minutesSeconds[0]) * 60 + Integer.valueOf(minutesSeconds[1]);
            total_duration = total_duration + second;
        }
        cursor.close();
        return total_duration;
    }

    /**
     * Same filter as countDurationbyDate but without removing a leading zero, so the date must
     * equal the stored day token exactly.
     */
    public int getAllDurationByDate(String date) {
        int second;
        String storedDate;
        String storedDay;
        int total_duration = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select date, duration from sex_record", null);
        while (cursor.moveToNext()) {
            storedDate = cursor.getString(cursor.getColumnIndex("date"));
            storedDay = storedDate.split("\\s+")[0];
            if (storedDay.equals(date)) {
                String[] minutesSeconds = cursor.getString(cursor.getColumnIndex("duration")).split(":");
                second = Integer.valueOf(minutesSeconds[0]) * 60 + Integer.valueOf(minutesSeconds[1]);
                total_duration = total_duration + second;
            }
        }

        cursor.close();
        return total_duration;
    }

    /**
     * Returns a boxed Float sum of all ratings, 0f when empty, and logs the running total after
     * each row.
     */
    public Float getAllRating() {
        Float total_rating = 0f;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select overallRating from sex_record", null);
        while (cursor.moveToNext()) {
            total_rating = total_rating + cursor.getFloat(cursor.getColumnIndex("overallRating"));
            Log.i(TAG, "db rating:" + total_rating);
        }

        cursor.close();
        return total_rating;
    }

    public Float getAllRatingByDate(String date) {
        String storedDate;
        String storedDay;
        Float total_rating = 0f;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select date, overallRating from sex_record", null);
        while (cursor.moveToNext()) {
            storedDate = cursor.getString(cursor.getColumnIndex("date"));
            storedDay = storedDate.split("\\s+")[0];
            // Calls equals on the argument, so a null date throws NullPointerException here, while
            // the other per-day methods only compare against it.
            if (date.equals(storedDay)) {
                total_rating = total_rating + cursor.getFloat(cursor.getColumnIndex("overallRating"));
                Log.i(TAG, "db rating:" + total_rating);
            }
        }
        cursor.close();
        return total_rating;
    }

    /**
     * Integer sum of calories over all rows; 0 for an empty table.
     */
    public int getAllCalories() {
        int total_calories = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select calories from sex_record", null);
        while (cursor.moveToNext()) {
            total_calories = total_calories + cursor.getInt(cursor.getColumnIndex("calories"));
        }
        cursor.close();
        return total_calories;
    }

    /**
     * Adds calories only for rows whose day token equals the given date exactly; no row matching
     * gives 0.
     */
    public int getAllCaloriesByDate(String date) {
        String storedDate;
        String storedDay;
        int total_calories = 0;
        db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select date, calories from sex_record", null);
        while (cursor.moveToNext()) {
            storedDate = cursor.getString(cursor.getColumnIndex("date"));
            storedDay = storedDate.split("\\s+")[0];
            if (storedDay.equals(date)) {
                total_calories = total_calories + cursor.getInt(cursor.getColumnIndex("calories"));
            }
        }
        cursor.close();
        return total_calories;
    }

}
