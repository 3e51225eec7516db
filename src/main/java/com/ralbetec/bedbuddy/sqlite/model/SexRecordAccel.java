/*
 * Holds one record as two strings, a date and an amplitude, filled by the two-argument constructor
 * or by the setters and returned unchanged by the getters.
 */
package com.ralbetec.bedbuddy.sqlite.model;

public class SexRecordAccel {
    //private variables
    private String date;
    /**
     * Kept as text, so no format or range is checked, and both fields stay null after the empty
     * constructor.
     */
    private String amplitude;

    // Empty constructor
    public SexRecordAccel(){
    }

    public SexRecordAccel(String date, String amp){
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
