// Stand-in for the Facebook SDK's com.facebook.AccessToken. No sign-in can complete here, so there
// is never a current token.
package com.facebook;

public final class AccessToken {
    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
