// Stand-in for the Facebook SDK's com.facebook.AccessToken: the token a login gave, with the user's
// id and the profile that the Facebook app's answer carried (what the Graph API's /me returns here).
package com.facebook;

public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    final String profile;

    public AccessToken(String token, String userId, String profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Held only in memory here, whereas the SDK also caches the current token on disk.
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
