// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. A login opens the Facebook app's
// login screen (com.facebook.katana/.ProxyAuth, outside this app) for the login request code, with
// the permissions as "scope". Its answer, handed to the CallbackManager: RESULT_OK with
// "access_token", "user_id", "granted_scopes" and the user's "profile" (JSON) makes that the current
// token and reports onSuccess; "error" reports onError; anything else onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (data != null && data.hasExtra("error")) {
                            callback.onError(new FacebookException(data.getStringExtra("error")));
                        } else if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
                            AccessToken token = new AccessToken(data.getStringExtra("access_token"),
                                    data.getStringExtra("user_id"), data.getStringExtra("profile"));
                            AccessToken.setCurrentAccessToken(token);
                            String scopes = data.getStringExtra("granted_scopes");
                            callback.onSuccess(new LoginResult(token, new LinkedHashSet<>(
                                    TextUtils.isEmpty(scopes) ? Arrays.<String>asList() : Arrays.asList(scopes.split(",")))));
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Without the Facebook app installed this throws ActivityNotFoundException, whereas the
        // SDK falls back to a web login.
        activity.startActivityForResult(new Intent().setClassName("com.facebook.katana", "com.facebook.katana.ProxyAuth")
                        .putExtra("scope", TextUtils.join(",", permissions)),
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
