/*
 * Outer Gson wrapper whose data key holds the home feed body.
 */
package com.belbevan.retrofit.model.home;

public class HomeNewResponse {
    public HomeNewData data;

    public HomeNewData getData() {
        return data;
    }
}
