/*
 * Wraps one private SharedPreferences file through string and boolean getData and setData
 * overloads plus int accessors, with Keys naming the stored entries. The profile and the audio
 * list are kept as Gson JSON strings under PROFILE and PREMIUM_DATA and read back into objects.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a set sees the new value.
 */
package com.belbevan.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbevan.retrofit.model.Audio;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key/value store (SharedPreferences file "MyPref"). Unset strings read as "".
 */
public class MyPref {
    private final SharedPreferences pref;

    public MyPref(Context context) {
        pref = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * These strings are the stored key names; changing one leaves the values saved under the old
     * name unread.
     */
    public static class Keys {
        public static final String ISLOGIN = "islogin";
        public static final String GUEST = "guest";
        public static final String ISSOCIAL = "issocial";
        public static final String TOKEN = "token";
        public static final String UEMAIL = "uemail";
        public static final String UPHONE = "uphone";
        public static final String UCODE = "ucode";
        public static final String ISUSERSUBSCRIBE = "isusersubscribe";
        public static final String PREMIUIM = "premium";
        public static final String ISWIFI = "iswifi";
        public static final String BANNERADSHOW = "banneradshow";
        public static final String IS_SUFFLE = "isshuffle";
        public static final String REPEATSONG = "repeatsong";
        public static final String TODAY_DATE = "todaydate";
        public static final String LAST_DATE_UPDATE = "lastdateupdate";
        public static final String PROFILE = "profile";
        public static final String PREMIUM_DATA = "premiumdata";
    }

    /** What the Home header shows as the user's country; stored as JSON under Keys.PROFILE. */
    public static class ProfileData {
        /**
         * Filled by Gson reflection from the stored JSON; any other profile keys in it are
         * ignored.
         */
        private String country;

        public String getCountry() {
            return country;
        }
    }

    public String getData(String key) {
        // Never returns null, so callers can call trim or length on the result directly.
        String value = pref.getString(key, "");
        return value == null ? "" : value;
    }

    public boolean getData(String key, boolean def) {
        // As with every SharedPreferences getter, reading a key that was saved with another type
        // throws ClassCastException.
        return pref.getBoolean(key, def);
    }

    public void setData(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setData(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public void setInt(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int def) {
        return pref.getInt(key, def);
    }

    /** null when no profile was stored. */
    public ProfileData getProfileData() {
        String json = getData(Keys.PROFILE);
        // Malformed JSON makes Gson throw, and the exception reaches the caller.
        return json.length() == 0 ? null : new Gson().fromJson(json, ProfileData.class);
    }

    public void setPremiumData(List<Audio> audios) {
        setData(Keys.PREMIUM_DATA, new Gson().toJson(audios));
    }

    /** The audio ads last received; empty when none. */
    public List<Audio> getPremiumData() {
        List<Audio> list = new Gson().fromJson(getData(Keys.PREMIUM_DATA), new TypeToken<List<Audio>>() {
        }.getType());
        // Unset data reads as "" and a stored null list as "null"; Gson turns both into null,
        // which becomes an empty list.
        return list == null ? new ArrayList<Audio>() : list;
    }
}
