/*
 * Pairs a date string with an amplitude string for one record; either constructor may create it,
 * the setters replace each value and the getters return them as stored.
 */
package com.ralbetec.bedbuddy.sqlite.model;

public class SexRecordSound {
    //private variables
    private String date;
    /**
     * Stored as text with no check, so callers must parse it themselves; null until set.
     */
    private String amplitude;

    // Empty constructor
    public SexRecordSound(){
    }

    public SexRecordSound(String date, String amp){
        this.date = date;
        this.amplitude = amp;

    }

    // get methods
    public String getDate(){
        return this.date;
    }

    public String getAmplitude(){
        return this.amplitude;
    }


    // set methods
    public void setDate(String dateVal){
        this.date = dateVal;
    }

    public void setAmplitude(String ampVal){
        this.amplitude = ampVal;
    }

}
