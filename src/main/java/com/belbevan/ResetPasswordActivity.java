/*
 * Lets a user set a new password with a code mailed to the address passed in the "email" extra,
 * then signs them in. On start it shows that address and asks the server for the code at once
 * (request 2, repeatable through resend); reset checks the fields and sends the code and new
 * password (request 30). onResponseComplete chains the steps by request number: a MessageResponse
 * for 30 starts a login with the same email and new password (request 50), and a SignUpResponse
 * for 50 stores the token and login flags and opens MainActivity. Any error closes the progress
 * dialog and shows the server's message when one is returned.
 */
package com.belbevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

import retrofit2.Call;

import twitter4j.conf.ConfigurationBuilder;

public class ResetPasswordActivity extends BaseAppCompactActivity implements View.OnTouchListener,
        OnApiResponseListner {
    @BindView(R.id.etCp)
    CustomEditText etCp;
    @BindView(R.id.etnp)
    CustomEditText etnp;
    @BindView(R.id.etCode)
    CustomEditText etCode;
    @BindView(R.id.tvHeader)
    CustomTextView tvHeader;
    private String email;
    /**
     * Holds the latest forgot or login call so onPause can cancel it.
     */
    private Call<?> callLogin;

    private String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        ButterKnife.bind(this);
        Utility.checkPermission(this);
        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setOAuthConsumerKey(CONSUMER_KEY);
        builder.setOAuthConsumerSecret(CONSUMER_SECRET);
        builder.setIncludeEmailEnabled(true);
        // The same address is used for resending the code and for the login after reset.
        email = getIntent().getStringExtra("email");
        String sEmail = "We just sent an email to <b>" + email + "</b> with a code to reset your password.";
        tvHeader.setText(Html.fromHtml(sEmail));
        // Requests the code as soon as the screen opens.
        sendemail();
    }

    @OnClick(R.id.tvResend)
    public void resend() {
        MusicApp.getInstance().trackButton(Const.PL_RESEND_PASSWORD_RP);
        sendemail();
    }

    @OnClick(R.id.tvReset)
    public void reset() {
        // Nothing is sent unless every field check passes.
        if (isValid()) {
            resetPass();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_RESET_PASS);
    }

    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {
        onBackPressed();
    }

    public void sendemail() {
        if (Utility.haveNetworkConnection(this)) {
            showDialog();
            // Request number 2 marks this reply in onResponseComplete, where it only closes the
            // dialog.
            callLogin = ((MusicApp) getApplication()).getApiTask().forgot(email, new APICallback(this,
                    2, this));
        } else
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
    }

    private void resetPass() {
        // Offline, only a red snackbar appears; no dialog opens and no request is sent.
        if (Utility.haveNetworkConnection(this)) {
            showDialog();
            MusicApp.getInstance().trackButton(Const.PL_RESET_PASSWORD);
            ((MusicApp) getApplication()).getApiTask().createPassword(etCode.getText().toString(), etnp.getText().toString().trim(), new APICallback(this,
                    30, this));
        } else
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears: code, new
     * password, confirm password, then match. Values are trimmed first, so spaces alone count as
     * empty and "abc " matches "abc".
     */
    private boolean isValid() {
        if (etCode.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_code));
            return false;
        }
        if (etnp.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_new_password));
            return false;
        }
        if (etCp.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_confirm_password));
            return false;
        }
        if (!etnp.getText().toString().trim().equals(etCp.getText().toString().trim())) {
            Utility.showRedSnackBar(this, getString(R.string.pass_not_match));
            return false;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a call still held in callLogin is cancelled.
        if (callLogin != null && !callLogin.isCanceled())
            callLogin.cancel();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Utility.hideKeyboared(this);
        // Returning false lets the touched view still handle the event after the keyboard is
        // hidden.
        return false;
    }

    @Override

    public void onResponseComplete(Object data, int Request) {

        // The code-request reply needs no handling beyond closing the dialog.
        if (Request == 2)
            dismissDialog();
        if (Request == 50) {
            // The dialog opened by resetPass stays up through the password and login calls and
            // closes here.
            dismissDialog();
            if (data instanceof SignUpResponse) {
                SignUpResponse result = (SignUpResponse) data;
                getMyPref().setData(MyPref.Keys.TOKEN, result.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, false);
                // Stores the address from the intent, since the login reply is not read for it.
                getMyPref().setData(MyPref.Keys.UEMAIL, email);
                // If reading the user data throws, the exception is swallowed and "isev" keeps its
                // previous value.
                try {
                    if (result.getUserdata().isEmail_verified()) {
                        getMyPref().setData("isev", true);
                    } else {
                        getMyPref().setData("isev", false);
                    }
                } catch (Exception e) {
                }
                ((MusicApp) getApplication()).refreshToken();
                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                main.putExtra("isSplash", false);
                startActivity(main);
                // Finishes this activity and the ones below it in the task, so back does not
                // return to the reset or login screens.
                ActivityCompat.finishAffinity(this);
            }

        }

        // Password was created: log in with the new password
        if (Request == 30) {
            if (data instanceof MessageResponse) {
                // A missing push token is sent as an empty string so login still runs.
                String pushToken = FirebaseInstanceId.getInstance().getToken();

                if (pushToken == null) {
                    pushToken = "";
                }
                // Logs in with the trimmed new password, the same value that createPassword sent.
                callLogin = ((MusicApp) getApplication()).getApiTask().login(email,
                        etnp.getText().toString().trim(), pushToken,
                        new APICallback(this, 50, this));
            }
        }
        if (Request == 23) {
            if (data instanceof SocialTwitterResponse) {
                SocialTwitterResponse result = (SocialTwitterResponse) data;
                getMyPref().setData(MyPref.Keys.TOKEN, result.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
                ((MusicApp) getApplication()).refreshToken();

                Intent main = new Intent(getApplicationContext(), MainActivity.class);
                main.putExtra("isSplash", false);
                startActivity(main);
                ActivityCompat.finishAffinity(this);
            }
        }
    }


    @Override
    public void onResponseError(Object message, int Request) {
        // Every failed request closes the dialog, but a message is shown only for a
        // MessageResponse.
        dismissDialog();
        if (message instanceof MessageResponse) {
            Utility.showRedSnackBar(this, ((MessageResponse) message).getMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch so only touches that started with a text field focused are
        // checked.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns the raw screen point into the field's parent coordinates: a field with left 20
            // whose screen x is 100, touched at raw x 90, gives x = 90 + 20 - 100 = 10, which is
            // left of 20 and so outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Hide the keyboard when the touch ends outside the focused field
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }
}
