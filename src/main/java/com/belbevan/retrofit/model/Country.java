/*
 * One country entry filled by Gson; std_code keeps the JSON key name and is held as text.
 */
package com.belbevan.retrofit.model;

public class Country {
    public int id;
    public String name;
    public String std_code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStd_code() {
        return std_code;
    }
}
