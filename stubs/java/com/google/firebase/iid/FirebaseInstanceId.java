// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (Firebase is not served): the
// token is made once per install and kept in the "FirebaseStandIn" SharedPreferences, until
// deleteInstanceId drops it (the next getToken makes a new one).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Here this only drops the stored token, without the network call or the IOException that
     * Firebase's blocking deleteInstanceId can give.
     */
    public synchronized void deleteInstanceId() {
        Context app = app();
        if (app != null) app.getSharedPreferences("FirebaseStandIn", Context.MODE_PRIVATE).edit().remove("token").apply();
    }

    /** The install's token, or null while no application is running. */
    public synchronized String getToken() {
        Context app = app();
        if (app == null) return null;
        SharedPreferences prefs = app.getSharedPreferences("FirebaseStandIn", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
