/*
 * Shows a sign-up prompt with Google, Facebook, phone and other-option routes, and turns a Google
 * or Facebook profile into a single backend social-login call. The Google client is built in init
 * before any click can happen. A Google sign-in returns through onActivityResult to
 * handleGoogleSignInResult. A Facebook login registers its callback on click, and onActivityResult
 * forwards the result to the CallbackManager, which calls onSuccess to fetch the profile. Both
 * paths fill the shared email, fname, lname and social_id fields and pass request code 23.
 * onResponseComplete then stores the session and restarts into MainActivity.
 */
package com.belbevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.belbevan.baseclass.BasePlayerAppCompactActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance receives Facebook login results, backend responses and Google connection failures,
 * so every callback in this class runs on the same activity and its shared fields.
 */
public class LoginDialogActivity extends BasePlayerAppCompactActivity implements FacebookCallback<LoginResult>, OnApiResponseListner, GoogleApiClient.OnConnectionFailedListener {
    private LinearLayout llFb, llGgl, otherOptions, act_ll_phone;
    private CallbackManager callbackManager;
    private String email;
    private String fname;
    private String lname;
    private String social_id;
    private String social_type;
    private AccessToken accessToken;
    /**
     * Request code for the Google sign-in intent; onActivityResult checks it before the Facebook
     * login request code, so the two results never mix.
     */
    private int GOOGLESIGNIN = 100;
    private GoogleApiClient mGoogleApiClient;
    Context mContext;
    ImageView img, imgCancel;
    CustomTextView tvText;

    @Override
    public void init(Bundle savedInstanceState) {
        // setContent must run before the private init(), because that method looks up views in
        // this layout with findViewById.
        super.init(savedInstanceState);
        setContent(R.layout.dialog_login_signup);
        mContext = LoginDialogActivity.this;
        // Builds mGoogleApiClient before the Google button gets its listener, since
        // googlePluseSignIn reads that field.
        googleSignInSetup();
        init();
    }

    private void init() {
        llFb = (LinearLayout) findViewById(R.id.llFb);
        llGgl = (LinearLayout) findViewById(R.id.llGgl);
        act_ll_phone = (LinearLayout) findViewById(R.id.act_ll_phone);

        otherOptions = (LinearLayout) findViewById(R.id.otherOptions);
        imgCancel = (ImageView) findViewById(R.id.imgCancel);
        img = (ImageView) findViewById(R.id.img);
        tvText = (CustomTextView) findViewById(R.id.tvText);

        // Alternate between the two prompt variants each time the dialog is shown
        MyPref myPref = new MyPref(mContext);
        // A missing key reads as false, so the first show uses the "Don’t miss out" variant and
        // stores true; the next show reads true, uses the "Hello there!" variant and stores false.
        if (myPref.getData("dialograndom", false)) {
            myPref.setData("dialograndom", false);
            tvText.setText("Hello there!\nOnly 1 click to Sign Up!");
            img.setImageResource(R.drawable.bg_dialog_two);
        } else {
            myPref.setData("dialograndom", true);
            tvText.setText("Don’t miss out.\nSign Up now!");
            img.setImageResource(R.drawable.bg_dialog_one);
        }

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llGgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.G_SIGNUPGGL);
                // The progress dialog opens before the Google screen starts; onActivityResult
                // always dismisses it, even on cancel or failure.
                showDialog();
                googlePluseSignIn();
            }
        });

        act_ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.G_SIGNUPPHONE);
                Utility.navigationIntent(LoginDialogActivity.this, LoginPhoneActivity.class);
            }
        });

        llFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.G_SIGNUPFB);
                // No progress dialog here: on the Facebook route it opens only once the profile
                // has arrived in onSuccess.
                callFBLogin();
            }
        });

        otherOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicApp.getInstance().trackButton(Const.G_OTHEROPTIONS);
                Utility.navigationIntent(LoginDialogActivity.this, LoginActivity.class);
            }
        });
    }

    private void googlePluseSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The result comes back to onActivityResult under GOOGLESIGNIN.
        startActivityForResult(signInIntent, GOOGLESIGNIN);
    }

    private void googleSignInSetup() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and routes connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @OnClick(R.id.act_ll_phone)
    public void phoneClick() {
        Utility.navigationIntent(LoginDialogActivity.this, LoginPhoneActivity.class);
    }

    private void callFBLogin() {
        // Every click creates a new CallbackManager and registers it. callbackManager is assigned
        // only here, so the Facebook branch of onActivityResult relies on this having run in this
        // instance.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        ArrayList<String> permissionNeeds = new ArrayList<>();
        permissionNeeds.add("email");
        permissionNeeds.add("public_profile");
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // Takes the SDK's current token rather than the one inside loginResult.
        accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                try {
                    // A response without "name" does nothing. A null object throws inside the try
                    // and lands in the generic catch, so no backend call is made in either case.
                    if (object.has("name")) {
                        String accountID = object.getString("id");
                        String accountName = object.getString("name");
                        // These calls throw JSONException when the key is missing, so a profile
                        // that lacks first_name or last_name ends in the catch before any backend
                        // call.
                        object.getString("first_name");
                        object.getString("last_name");
                        String birthday = "";
                        String gender = "";
                        if (object.has("birthday"))
                            birthday = object.getString("birthday");
                        if (object.has("gender"))
                            gender = object.getString("gender");
                        String accountEmail = "";
                        if (object.has("email")) accountEmail = object.getString("email");
                        if (accountEmail.equals(""))
                            accountEmail = accountID + "@facebook.com";

                        String photoURL = "https://graph.facebook.com/" + accountID + "/picture?type=large";

                        Log.d("FB RES >>>  ", accountID + "   " + accountName + "  " + accountEmail + "  " + photoURL);
                        email = accountEmail;
                        if (object.getString("first_name") != null)
                            fname = object.getString("first_name");
                        if (object.getString("last_name") != null)
                            lname = object.getString("last_name");
                        if (accountID != null)
                            social_id = accountID;
                        social_type = "fb";
                        // A missing messaging token is sent as an empty string, so the API call
                        // never gets null here.
                        String token = FirebaseInstanceId.getInstance().getToken();
                        if (token == null)
                            token = "";

                        // Either onResponseComplete or onResponseError dismisses this dialog.
                        showDialog();
                        ((MusicApp) getApplication()).getApiTask().social_twitter(
                                accountID,
                                social_type,
                                fname + " " + lname,
                                "", birthday, gender, token, email,
                                new APICallback(LoginDialogActivity.this, 23, LoginDialogActivity.this));
                        // Logs out right after queuing the request, so the next Facebook click
                        // starts a fresh login. The call already holds its own copies of the
                        // values.
                        LoginManager.getInstance().logOut();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        // birthday and gender may be absent from the reply, which is why onCompleted checks has()
        // before reading them.
        parameters.putString("fields", "id, name, link, email, gender, birthday, first_name, last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {

    }

    @Override
    public void onResponseComplete(Object model, int method) {
        // The dialog shown before the backend call is dismissed first, whatever the result.
        dismissDialog();
        if (model instanceof SocialTwitterResponse && method != 23) {
            SocialTwitterResponse socialTwitterResponse = (SocialTwitterResponse) model;
            getMyPref().setData(MyPref.Keys.TOKEN, socialTwitterResponse.getToken());
            getMyPref().setData(MyPref.Keys.ISLOGIN, true);
            getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
            ((MusicApp) getApplication()).refreshToken();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Both social paths send 23. A SocialTwitterResponse stores the token and login flags and
        // refreshes the app token. NEW_TASK with CLEAR_TASK then starts MainActivity as the root
        // of a new task, so Back cannot return to this dialog.
        if (method == 23) {
            if (model instanceof SocialTwitterResponse) {
                SocialTwitterResponse socialTwitterResponse = (SocialTwitterResponse) model;
                getMyPref().setData(MyPref.Keys.TOKEN, socialTwitterResponse.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
                ((MusicApp) getApplication()).refreshToken();

                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResponseError(Object model, int method) {
        // Only hides the progress dialog; the user stays here and can try again.
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or an unsuccessful sign-in is dropped silently; the dismissDialog below
        // still runs.
        if (requestCode == GOOGLESIGNIN && data != null) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                handleGoogleSignInResult(result);
            }
        } else if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() &&
                resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is forwarded, so a cancelled Facebook login never reaches onCancel. A
            // null callbackManager throws here and is caught.
            try {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every result, closing the dialog that the Google click opened.
        dismissDialog();
    }

    /**
     * Each field is overwritten only when the account value is non-null; otherwise the value from
     * an earlier attempt is kept. getSignInAccount is only reached after isSuccess passed in
     * onActivityResult.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result != null) {
            Utility.log("TAG  EMAIL  " + result.getSignInAccount().getEmail());
            Utility.log("TAG  D NAME   " + result.getSignInAccount().getDisplayName());
            Utility.log("TAG  G NAME   " + result.getSignInAccount().getGivenName());
            Utility.log("TAG  ID    " + result.getSignInAccount().getId());
            Utility.log("TAG  F NAME   " + result.getSignInAccount().getFamilyName());

            if (result.getSignInAccount().getEmail() != null)
                email = result.getSignInAccount().getEmail();
            if (result.getSignInAccount().getGivenName() != null)
                fname = result.getSignInAccount().getGivenName();
            if (result.getSignInAccount().getFamilyName() != null)
                lname = result.getSignInAccount().getFamilyName();
            if (result.getSignInAccount().getId() != null)
                social_id = result.getSignInAccount().getId();
            social_type = "google";
            String token = FirebaseInstanceId.getInstance().getToken();
            if (token == null)
                token = "";
            // Birthday and gender are sent empty on this path; the response arrives in
            // onResponseComplete under 23.
            showDialog();
            ((MusicApp) getApplication()).getApiTask()
                    .social_twitter(social_id, social_type, fname + " " + lname,
                            "", "", "", token, email,
                            new APICallback(this, 23, this));
        }
    }

    /**
     * Empty: connection failures of the auto-managed Google client are ignored, and the Google
     * button stays clickable.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
