/*
 * Gson model whose update field maps to the JSON key email_update; the Boolean stays null when the
 * key is absent.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailUpdate {

    @SerializedName("email_update")
    @Expose
    public Boolean update;

    /**
     *
     * @return
     * The email_update
     */
    public Boolean getUpdate() {
        return update;
    }

    /**
     *
     * @param update
     * The email_update
     */
    public void setUpdate(Boolean update) {
        this.update = update;
    }

}
