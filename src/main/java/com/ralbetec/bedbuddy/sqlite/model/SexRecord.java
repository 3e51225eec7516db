/*
 * Holds one stored session as a plain value: the full constructor sets every field and only
 * getters follow, so a changed record is built as a new instance. Tests build it with id 0 before
 * handing it to the DAO. The date string also keys the session's sound and movement samples, and
 * findByDate looks a record up by it.
 */
package com.ralbetec.bedbuddy.sqlite.model;

public class SexRecord {
    //private variables
    private int id;
    /**
     * Formatted to the minute, so two sessions started in the same minute share one key.
     */
    private String date;
    private String duration;
    private String partner;
    /**
     * Half-star steps from the rating bar, such as 4.5.
     */
    private float overallRating;
    private String note;
    private int intensity;
    private int calories;

    // Empty constructor
    public SexRecord(){
    }

    /**
     * Arguments follow the columns of sex_record in the order the DAO reads them.
     */
    public SexRecord(int id, String date, String duration, String partner, float overallRating, String note, int intensity, int calories){
        this.id = id;
        this.date = date;
        this.duration = duration;
        this.partner = partner;
        this.overallRating = overallRating;
        this.note = note;
        this.intensity = intensity;
        this.calories = calories;
    }

    // get methods
    public int getId(){
        return this.id;
    }

    public String getDate(){
        return this.date;
    }

    public String getDuration(){
        return this.duration;
    }

    public String getPartner(){
        return this.partner;
    }

    public float getOverallRating(){
        return this.overallRating;
    }

    public String getNote(){
        return this.note;
    }

    public int getIntensity(){
        return this.intensity;
    }

    public int getCalories(){
        return this.calories;
    }

}
