package com.ralbetec.bedbuddy.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String DBNAME = "data.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on a data.db already created at a lower
     * version.
     */
    private static final int VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DBNAME, null, VERSION);
    }

    /**
     * Runs only when data.db does not exist yet. The date string is the only column linking the
     * three tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) { // Create required tables

        // create sex_record (including sex_record main content information, partner info, feelings info)
        db.execSQL("create table sex_record(sid integer primary key, date varchar(20), duration varchar(20), partner varchar(20), overallRating integer, note varchar(300), intensity integer, calories integer)");

        // create sex_record_sound, store list of ambient sound amplitude during the sex
        db.execSQL("create table sex_record_sound(date varchar(20) primary key, amplitude varchar(10000000))");

        // create sex_record_accel, store list of acceleration amplitude during the sex
        db.execSQL("create table sex_record_accel(date varchar(20) primary key, amplitude varchar(10000000))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
