/*
 * Gson holder for one text field, code, with no checks of its own.
 */
package com.belbevan.retrofit.model;

public class MailVerifiedResponse {
    public String code;

    public String getCode() {
        return code;
    }
}
