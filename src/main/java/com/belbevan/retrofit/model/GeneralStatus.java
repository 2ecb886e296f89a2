/*
 * Gson target for a single true or false result; an absent key reads as false.
 */
package com.belbevan.retrofit.model;

public class GeneralStatus {
    public boolean status;

    public boolean getStatus() {
        return status;
    }
}
