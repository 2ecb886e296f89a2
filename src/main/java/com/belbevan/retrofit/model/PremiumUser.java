/*
 * Reads the JSON key "premium" into isPremium; an absent key means false.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.SerializedName;

public class PremiumUser {
    @SerializedName("premium")
    public boolean isPremium;

    public boolean isPremium() {
        return isPremium;
    }
}
