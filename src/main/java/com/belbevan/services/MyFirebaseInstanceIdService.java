/*
 * Sends the refreshed Firebase messaging token to the app's server each time Firebase reports a
 * new one, using request code 41. The server's reply, success or error, is ignored.
 */
package com.belbevan.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.belbevan.MusicApp;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;

public  class MyFirebaseInstanceIdService extends FirebaseInstanceIdService implements OnApiResponseListner {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String recent_token = FirebaseInstanceId.getInstance().getToken();

        Log.d("MyFCM", "Refreshed token");

        // When no token is available yet, nothing is sent.
        if (recent_token != null) {
            MusicApp app = (MusicApp) getApplication();
            app.getApiTask().updateToken(recent_token,
                    new APICallback(getApplicationContext(), 41, this));
        }

    }


    @Override
    public void onResponseComplete(Object object, int code) {

    }

    @Override
    public void onResponseError(Object object, int code) {

    }
}
