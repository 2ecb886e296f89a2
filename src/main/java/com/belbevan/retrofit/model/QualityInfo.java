/*
 * Four Gson-filled sizes as text, one per quality level from low to vhigh. Parse them before
 * comparing, because "10" sorts before "9" as text.
 */
package com.belbevan.retrofit.model;

/**
 * File size (MB, as text) of a track at each download quality.
 */
public class QualityInfo {
    public String low;
    public String normal;
    public String high;
    public String vhigh;

    public String getLow() {
        return low;
    }

    public String getNormal() {
        return normal;
    }

    public String getHigh() {
        return high;
    }

    public String getVhigh() {
        return vhigh;
    }
}
