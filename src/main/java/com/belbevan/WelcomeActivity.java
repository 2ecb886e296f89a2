/*
 * Runs the entry screen where a user signs in with Facebook or Google, opens the phone or other
 * login screens, or skips as a guest. Both social sign-ins copy profile data into the shared id,
 * type, name and email fields, then send it to the backend through social_twitter tagged with id
 * 23. Skipping requests a guest token tagged 72, and onCreate starts a version and maintenance
 * check tagged 43. Every backend reply arrives in onResponseComplete, which routes by id and
 * response type: tokens are saved to MyPref before MainActivity opens, and a maintenance reply may
 * show a blocking dialog or an update dialog.
 */
package com.belbevan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityWelcome2Binding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MaintainanceResponse;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.retrofit.model.TokenResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseAppCompactActivity implements FacebookCallback<LoginResult>, OnApiResponseListner,
        GoogleApiClient.OnConnectionFailedListener {
    private AccessToken accessToken;
    /**
     * Created only in callFBLogin; onActivityResult hands the Facebook login result to it.
     */
    private CallbackManager callbackManager;
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from the
     * Facebook one.
     */
    private int GOOGLESIGNIN = 100;
    private GoogleApiClient mGoogleApiClient;
    private ActivityWelcome2Binding mBinding;

    /**
     * Filled by whichever sign-in finished last and read when the social_twitter request is built.
     * A field is overwritten only when the provider returns a non-null value, so an earlier
     * attempt's value can remain.
     */
    private String social_id;
    private String social_type;
    private String fname;
    private String lname;
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding looks up the
        // clickable views by id.
        mBinding = DataBindingUtil.setContentView(WelcomeActivity.this, R.layout.activity_welcome_2);
        ButterKnife.bind(this);
        // Builds mGoogleApiClient up front so that gglClick can create the sign-in intent at once.
        googleSignInSetup();
        Utility.checkPermission(WelcomeActivity.this);
        Log.e("locale", ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimCountryIso());
        // Sends the version check only when a network is available; offline, no maintenance or
        // update dialog can appear.
        checkMaintainace();
    }

    private void googleSignInSetup() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties the client to this activity's lifecycle and sends connection
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(WelcomeActivity.this)
                .enableAutoManage(WelcomeActivity.this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MusicApp.getInstance().trackScreenView(this, Const.S_WELCOME);

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void callFBLogin() {
        // Runs on every Facebook tap, so each tap gets a fresh CallbackManager and registers this
        // activity as the login callback again.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, this);
        List<String> permissionNeeds = Arrays.asList("email", "public_profile");
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }


    @OnClick(R.id.act_ll_fb)
    public void fbClick() {
        MusicApp.getInstance().trackButton(Const.PL_FACEBOOK);
        callFBLogin();
    }

    @OnClick(R.id.act_ll_phone)
    public void phoneClick() {
        MusicApp.getInstance().trackButton(Const.PL_PHONE_NUMBER);
        Utility.navigationIntent(WelcomeActivity.this, LoginPhoneActivity.class);
    }


    @OnClick(R.id.act_ll_ggl)
    public void gglClick() {
        MusicApp.getInstance().trackButton(Const.PL_GOOGLE);
        // The progress dialog shown here is closed in onActivityResult, whether or not sign-in
        // succeeds.
        showDialog();
        googlePluseSignIn();
    }

    @OnClick(R.id.otherOptions)
    public void ooClick() {
        MusicApp.getInstance().trackButton(Const.PL_OTHER_OPTIONS);
        Utility.navigationIntent(WelcomeActivity.this, LoginActivity.class);
    }

    private void googlePluseSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, GOOGLESIGNIN);
    }

    @OnClick(R.id.llSkip)
    public void onSkipClick() {
        // Id 72 tags the guest-token call so onResponseComplete can recognise its TokenResponse.
        showDialog();
        ((MusicApp) getApplication()).getApiTask().getGuestToken(new APICallback(this, 72, this));
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Reads the SDK's current token rather than the one inside loginResult.
        accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    // Continues only when the Graph reply contains "name"; otherwise nothing is
                    // sent and the user stays on this screen.
                    if (object.has("name")) {

                        String userId = object.getString("id");
                        String userFullName = object.getString("name");
                        // throws early when the name parts are missing
                        object.getString("first_name");
                        object.getString("last_name");
                        // Optional profile values default to an empty string, so the request never
                        // carries null for them.
                        String gender = object.has("gender") ? object.getString("gender") : "";
                        String birthday = object.has("birthday") ? object.getString("birthday") : "";
                        String userEmail = object.has("email") ? object.getString("email") : "";
                        // With no email in the reply, an email is built from userId, so the
                        // backend always receives a non-empty email.
                        if (userEmail.equals("")) {
                            userEmail = userId + "@facebook.com";
                        }
                        String userImage = "https://graph.facebook.com/" + userId + "/picture?type=large";
                        Log.d("FB RES >>>  ", userId + "   " + userFullName + "  " + userEmail + "  " + userImage);

                        email = userEmail;
                        if (object.getString("first_name") != null) {
                            fname = object.getString("first_name");
                        }
                        if (object.getString("last_name") != null) {
                            lname = object.getString("last_name");
                        }
                        if (userId != null) {
                            social_id = userId;
                        }

                        social_type = "fb";

                        // A missing FCM token becomes an empty string before it is sent.
                        String fcmToken = FirebaseInstanceId.getInstance().getToken();
                        if (fcmToken == null) {
                            fcmToken = "";
                        }
                        showDialog();
                        ((MusicApp) getApplication()).getApiTask().social_twitter(userId, social_type, fname + " " + lname, "", birthday, gender, fcmToken, email, new APICallback(WelcomeActivity.this, 23, WelcomeActivity.this));
                        // Ends the Facebook session right after the request is sent; the token
                        // saved from reply 23 is what keeps the user signed in.
                        LoginManager.getInstance().logOut();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        // first_name and last_name must be requested, because the callback's getString calls throw
        // without them and skip the whole login.
        parameters.putString("fields", "id, name, link, email, gender, birthday, first_name, last_name");
        request.setParameters(parameters);
        // Runs asynchronously, so onCompleted runs after onSuccess has returned.
        request.executeAsync();
    }

    private void checkMaintainace() {
        if (Utility.haveNetworkConnection(this)) {
            try {
                // The installed versionName goes to the backend, which decides between maintenance
                // mode, a forced update and an optional update.
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                ((MusicApp) getApplication()).getApiTask().checkMaintainace(version, new APICallback(this, 43, this));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
        Log.d("TAG FB ERROR", e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent skips both branches, and only the dialog is dismissed.
        if (requestCode == GOOGLESIGNIN && data != null) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                // A cancelled or failed Google sign-in just closes the dialog.
                if (result.isSuccess()) {
                    handleGoogleSignInResult(result);
                }
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            if (resultCode == RESULT_OK) {
                try {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Runs for every result; after a Facebook success, onCompleted shows the dialog again
        // before the backend call.
        dismissDialog();
    }


    @Override
    public void onResponseComplete(Object serviceResponse, int request_code_id) {
        // Dismissed first, because every request id shares one progress dialog.
        dismissDialog();
        // Handles any SocialTwitterResponse not tagged 23: it saves the token and the login and
        // social flags, then opens MainActivity. finishAffinity closes every activity in the task,
        // so Back cannot return to this screen.
        if (serviceResponse instanceof SocialTwitterResponse && request_code_id != 23) {
            getMyPref().setData(MyPref.Keys.TOKEN, ((SocialTwitterResponse) serviceResponse).getToken());
            getMyPref().setData(MyPref.Keys.ISLOGIN, true);
            getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
            ((MusicApp) getApplication()).refreshToken();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("isSplash", false);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }
        // A guest reply stores the token, the song count and the GUEST flag, then opens
        // MainActivity and finishes only this activity.
        if (request_code_id == 72) {
            if (serviceResponse instanceof TokenResponse) {
                TokenResponse response = (TokenResponse) serviceResponse;
                getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                getMyPref().setData("songcnt", response.getCount());
                getMyPref().setData(MyPref.Keys.GUEST, true);
                MusicApp.getInstance().trackButton(Const.G_SKIP);
                Utility.setT(WelcomeActivity.this, "iswhite", false);
                ((MusicApp) getApplication()).refreshToken();
                Utility.navigationIntent(WelcomeActivity.this, MainActivity.class);
                finish();
            }
        }


        /**
         * CHECK APPLICATION VERSION CODE AND MAINTAINENCE MODE
         */
        if (request_code_id == 43 && serviceResponse instanceof MaintainanceResponse) {
            final MaintainanceResponse mResponse = (MaintainanceResponse) serviceResponse;
            // Maintenance takes priority over any update flag, and the dialog's action backs out
            // of the screen.
            if (mResponse.isMaintance()) {
                Utility.updateDialog(WelcomeActivity.this, getString(R.string.alert), mResponse.getMaintaince_msg(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            } else if (mResponse.isUpdatedNeeded()) {
                if (mResponse.isOptionalUpdate()) {
                    // Shows the optional update at most once per day. For example, the first
                    // launch of a day saves today's date and shows the dialog; a second launch
                    // that day finds equal dates and shows nothing.
                    if (!getMyPref().getData(MyPref.Keys.LAST_DATE_UPDATE).equals(Utility.getTodayDate())) {
                        getMyPref().setData(MyPref.Keys.LAST_DATE_UPDATE, Utility.getTodayDate());
                        Utility.updateDialog(WelcomeActivity.this, getString(R.string.update), mResponse.getUpdate_msg(), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utility.redirectToPlayStore(WelcomeActivity.this);
                            }
                        });
                    }
                } else {
                    Utility.updateDialog(WelcomeActivity.this, getString(R.string.update), mResponse.getUpdate_msg(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A required update closes this activity before opening the store, so
                            // the app cannot be used past this dialog.
                            finish();
                            Utility.redirectToPlayStore(WelcomeActivity.this);
                        }
                    });
                }
            }
        }

        // Handles the reply to both social sign-ins, which share id 23: it saves the token and
        // flags the session as logged in and social.
        if (request_code_id == 23 && serviceResponse instanceof SocialTwitterResponse) {
            getMyPref().setData(MyPref.Keys.TOKEN, ((SocialTwitterResponse) serviceResponse).getToken());
            getMyPref().setData(MyPref.Keys.ISLOGIN, true);
            getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
            ((MusicApp) getApplication()).refreshToken();

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("isSplash", false);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void onResponseError(Object serviceResponse, int request_code_id) {
        // On any failed call, the dialog closes and the user stays on this screen.
        dismissDialog();
    }

    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result != null) {
            // getSignInAccount is not null-checked; this path is reached only after isSuccess
            // returned true.
            Utility.log("TAG  EMAIL  " + result.getSignInAccount().getEmail());
            Utility.log("TAG  D NAME   " + result.getSignInAccount().getDisplayName());
            Utility.log("TAG  G NAME   " + result.getSignInAccount().getGivenName());
            Utility.log("TAG  ID    " + result.getSignInAccount().getId());
            Utility.log("TAG  F NAME   " + result.getSignInAccount().getFamilyName());

            if (result.getSignInAccount().getEmail() != null) {
                email = result.getSignInAccount().getEmail();
            }
            if (result.getSignInAccount().getGivenName() != null) {
                fname = result.getSignInAccount().getGivenName();
            }
            if (result.getSignInAccount().getFamilyName() != null) {
                lname = result.getSignInAccount().getFamilyName();
            }
            if (result.getSignInAccount().getId() != null) {
                social_id = result.getSignInAccount().getId();
            }

            social_type = "google";

            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            if (fcmToken == null) {
                fcmToken = "";
            }
            showDialog();
            ((MusicApp) getApplication()).getApiTask().social_twitter(social_id, social_type, fname + " " + lname, "", "", "", fcmToken, email, new APICallback(WelcomeActivity.this, 23, WelcomeActivity.this));

        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

}
