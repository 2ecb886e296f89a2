// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (facebook-core): only what the app calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    /** Nothing to set up: the stand-in loads no app settings and sends no events to Facebook. */
    public static void sdkInitialize(Context context) {
    }
}
