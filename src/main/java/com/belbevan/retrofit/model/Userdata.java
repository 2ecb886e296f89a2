/*
 * Holds a nullable email-verified flag; null means it was never set.
 */
package com.belbevan.retrofit.model;

public class Userdata {
    private Boolean email_verified;

    public Boolean isEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(Boolean email_verified) {
        this.email_verified = email_verified;
    }
}
