// Stand-in for the Facebook SDK's com.facebook.GraphRequest. The Graph API can't be reached here: a
// /me request answers on the main thread with the fields asked for ("fields" parameter) from the
// token's profile, or with no user object without a token, as the SDK does when a request fails.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String fields = parameters.getString("fields", "id,name");
        Log.i("FacebookStandIn", "Graph request /me (fields: " + fields + ")");
        JSONObject me = null;
        try {
            if (accessToken != null && accessToken.profile != null) {
                JSONObject profile = new JSONObject(accessToken.profile);
                me = new JSONObject();
                for (String field : fields.split(",")) {
                    if (profile.has(field.trim())) me.put(field.trim(), profile.get(field.trim()));
                }
            }
        } catch (JSONException e) {
            me = null;
        }
        final JSONObject object = me;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The response is always empty, so unlike the SDK's it carries no error, even when
                // the object is null.
                if (callback != null) callback.onCompleted(object, new GraphResponse());
            }
        });
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
