/*
 * Plain Gson holder with two text fields and no logic; both stay null when their keys are absent.
 */
package com.belbevan.retrofit.model;

/**
 * IP geolocation answer: status ("success"/"fail") and country name.
 */
public class CountryIpResponse {
    public String status;
    public String country;

    public String getStatus() {
        return status;
    }

    public String getCountry() {
        return country;
    }
}
