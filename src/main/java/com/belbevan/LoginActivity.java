/*
 * Signs the user in by e-mail, Google or Twitter. The e-mail path only validates the address and
 * passes it, with the login or create mode, to LoginEmailActivity. Google and Twitter both end in
 * the same social_twitter API call with request code 23. On success onResponseComplete stores the
 * token and login flags and opens MainActivity, clearing the activities below. Twitter is a
 * two-step OAuth flow split by a browser round trip, so requestToken must still be set in this
 * instance when the callback intent arrives through onNewIntent or onCreate.
 */
package com.belbevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityLogin2Binding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.ApiTask;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.RequestToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Other sign-in options: continue with e-mail (log in, or create an account), Google, Twitter and
 * the privacy policy. Social sign-ins end in social_twitter (id 23).
 */
public class LoginActivity extends BaseAppCompactActivity implements OnApiResponseListner, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result.
     */
    private static final int GOOGLESIGNIN = 100;
    /**
     * Twitter sends the browser back here; the manifest routes this scheme to this activity.
     */
    private static final String TWITTER_CALLBACK = "belbevan-twitter://callback";
    private String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    CustomEditText etEmail;
    private ActivityLogin2Binding mBinding;
    private GoogleApiClient mGoogleApiClient;
    private Twitter twitter;
    /**
     * Written on the background thread by the first TwitterTask and read by the second one after
     * the browser returns. It is null when no flow was started in this instance, and the callback
     * then only dismisses the dialog.
     */
    private RequestToken requestToken;
    /**
     * The note under the field switches between logging in and creating an account.
     */
    private boolean isCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before ButterKnife.bind, setMode and the tvNote listener use it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_2);
        ButterKnife.bind(this);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // failures to onConnectionFailed below.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Twitter's OAuth endpoints go through the app's backend address like every other host.
        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setOAuthConsumerKey(CONSUMER_KEY);
        builder.setOAuthConsumerSecret(CONSUMER_SECRET);
        // Asks the provider to include the e-mail with the user; a missing e-mail is still handled
        // in onPostExecute.
        builder.setIncludeEmailEnabled(true);
        builder.setOAuthRequestTokenURL(ApiTask.localUrl(this, "https://api.twitter.com/oauth/request_token"));
        builder.setOAuthAuthorizationURL(ApiTask.localUrl(this, "https://api.twitter.com/oauth/authorize"));
        builder.setOAuthAccessTokenURL(ApiTask.localUrl(this, "https://api.twitter.com/oauth/access_token"));
        builder.setOAuthAuthenticationURL(ApiTask.localUrl(this, "https://api.twitter.com/oauth/authenticate"));
        builder.setRestBaseURL(ApiTask.localUrl(this, "https://api.twitter.com/1.1/"));
        twitter = new TwitterFactory(builder.build()).getInstance();
        // The screen starts in login mode; each tap on the note flips between login and create.
        setMode(false);
        mBinding.tvNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(!isCreate);
            }
        });
        // A fresh instance can be started by the callback URI itself, so the launch intent is
        // checked too; intents without that URI are ignored.
        twitterCallback(getIntent());
    }

    private void setMode(boolean create) {
        isCreate = create;
        mBinding.tvNote.setText(getString(create ? R.string.login_note_create : R.string.login_note_login));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_LOGIN_OPTIONS);
    }

    public void onBackPress() {
        onBackPressed();
    }

    public void privacyPolicy() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
    }

    /**
     * LoginEmailActivity reads "type" ("ca" creates an account, anything else logs in) and
     * "email".
     */
    public void continueToEmail() {
        // Trimmed so that surrounding spaces neither fail validation nor reach the next screen.
        String email = etEmail.getText().toString().trim();
        // Checks run in order (empty, format, network) and only the first failing one shows a
        // message.
        if (email.length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_email));
        } else if (!Utility.isValidEmaillId(email)) {
            Utility.showRedSnackBar(this, getString(R.string.msg_valid_email));
        } else if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        } else {
            MusicApp.getInstance().trackButton(Const.PL_CONTINUE_WITH_EMAIL);
            Intent intent = new Intent(this, LoginEmailActivity.class);
            intent.putExtra("type", isCreate ? "ca" : "login");
            intent.putExtra("email", email);
            startActivity(intent);
        }
    }

    public void googleClick() {
        MusicApp.getInstance().trackButton(Const.PL_GOOGLE);
        // The progress dialog stays up until onActivityResult or the API response dismisses it.
        showDialog();
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), GOOGLESIGNIN);
    }

    /**
     * Twitter OAuth: a request token, then the provider's page in the browser, which comes back to
     * TWITTER_CALLBACK with a verifier (onNewIntent).
     */
    public void twitterlClick() {
        MusicApp.getInstance().trackButton(Const.PL_TWITTER);
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            return;
        }
        showDialog();
        // A null verifier selects the request-token step of TwitterTask.
        new TwitterTask(null).execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        twitterCallback(intent);
    }

    private void twitterCallback(Intent intent) {
        Uri uri = intent.getData();
        // Prefix match, so the callback with its query string (oauth_token, oauth_verifier) passes
        // and any other data URI is ignored.
        if (uri != null && uri.toString().startsWith(TWITTER_CALLBACK)) {
            String verifier = uri.getQueryParameter("oauth_verifier");
            // Without a verifier, or without a request token in this instance, the second step
            // cannot run, so the dialog is only cleared.
            if (verifier != null && requestToken != null) {
                showDialog();
                new TwitterTask(verifier).execute();
            } else {
                dismissDialog();
            }
        }
    }

    /**
     * Without a verifier it fetches the request token and opens the sign-in page; with one it
     * fetches the access token and the user, then calls social_twitter.
     */
    class TwitterTask extends AsyncTask<Void, Void, Object> {
        private String verifier;

        TwitterTask(String verifier) {
            this.verifier = verifier;
        }

        @Override
        protected Object doInBackground(Void... voids) {
            try {
                if (verifier == null) {
                    // The callback URL is sent with the request so that the provider redirects
                    // back to TWITTER_CALLBACK. The token is kept in the field for the exchange
                    // step.
                    requestToken = twitter.getOAuthRequestToken(TWITTER_CALLBACK);
                    return requestToken;
                }
                // Exchanges the request token and verifier. twitter4j keeps the resulting access
                // token on the same instance, so verifyCredentials right after runs as the
                // signed-in user.
                twitter.getOAuthAccessToken(requestToken, verifier);
                return twitter.verifyCredentials();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The result type selects the step: a RequestToken opens the browser, a User goes to
            // the backend, and null shows an error.
            if (result instanceof RequestToken) {
                dismissDialog();
                // twitter4j builds this link from its default configuration, not the one above.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiTask.localUrl(LoginActivity.this, ((RequestToken) result).getAuthenticationURL()))));
            } else if (result instanceof User) {
                User user = (User) result;
                String email = user.getEmail() != null ? user.getEmail() : user.getId() + "@twitter.com";
                ((MusicApp) getApplication()).getApiTask().social_twitter("" + user.getId(), "twitter", user.getName(), "", "", "", fcmToken(), email, new APICallback(LoginActivity.this, 23, LoginActivity.this));
            } else {
                dismissDialog();
                Utility.showRedSnackBar(LoginActivity.this, getString(R.string.twitter_failed));
            }
        }
    }

    private String fcmToken() {
        // The token can be null before registration completes; an empty string is sent instead.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        return fcmToken == null ? "" : fcmToken;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in may return with null data. Every path except success falls through
        // to dismissDialog.
        if (requestCode == GOOGLESIGNIN && data != null) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null && result.isSuccess()) {
                // Missing names become empty strings, so the joined name is never "null"; with
                // neither name it is a single space.
                String fname = result.getSignInAccount().getGivenName() != null ? result.getSignInAccount().getGivenName() : "";
                String lname = result.getSignInAccount().getFamilyName() != null ? result.getSignInAccount().getFamilyName() : "";
                ((MusicApp) getApplication()).getApiTask().social_twitter(result.getSignInAccount().getId(), "google", fname + " " + lname, "", "", "", fcmToken(), result.getSignInAccount().getEmail(), new APICallback(this, 23, this));
                // Returning keeps the dialog up for the pending API call.
                return;
            }
        }
        dismissDialog();
    }

    @Override
    public void onResponseComplete(Object serviceResponse, int requestCode) {
        dismissDialog();
        // Only request 23 with the expected response type counts; any other answer just drops the
        // dialog.
        if (requestCode == 23 && serviceResponse instanceof SocialTwitterResponse) {
            getMyPref().setData(MyPref.Keys.TOKEN, ((SocialTwitterResponse) serviceResponse).getToken());
            getMyPref().setData(MyPref.Keys.ISLOGIN, true);
            getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
            ((MusicApp) getApplication()).refreshToken();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("isSplash", false);
            startActivity(intent);
            // Finishes this activity and those beneath it with the same affinity, so Back from
            // MainActivity does not lead to the sign-in screens.
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void onResponseError(Object serviceResponse, int requestCode) {
        dismissDialog();
        // Error responses of any other type only close the dialog.
        if (serviceResponse instanceof MessageResponse)
            Utility.showRedSnackBar(this, ((MessageResponse) serviceResponse).getMessage());
    }

    /**
     * Required by enableAutoManage; a connection failure gets no handling here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
