/*
 * Gson target whose country key holds the whole list of Country entries.
 */
package com.belbevan.retrofit.model;

import java.util.List;

public class CountryResponse {
    public List<Country> country;

    public List<Country> getCountry() {
        return country;
    }
}
