/*
 * Shows either an email login form or, when started with type "ca", a create-password form that
 * reuses the same two text fields. onCreate reads the "type" and "email" extras and reshapes the
 * views. createAccount then either checks two matching passwords and forwards them with email,
 * phone and country id to ActivityCompleteProfile, or checks email and password and sends a login
 * request with the push token. Server replies come back to onResponseComplete keyed by request id,
 * where a sign-in stores the token and login flags in preferences and opens MainActivity. The
 * pending login call is kept so onPause can cancel it.
 */
package com.belbevan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Country;
import com.belbevan.retrofit.model.CountryResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import twitter4j.conf.ConfigurationBuilder;

public class LoginEmailActivity extends BaseAppCompactActivity implements View.OnTouchListener, OnApiResponseListner {
    @BindView(R.id.llNumber)
    LinearLayout llNumber;
    @BindView(R.id.spinNumber)
    AppCompatSpinner spinNumber;
    @BindView(R.id.tvNumber)
    CustomTextView tvNumber;
    @BindView(R.id.tvHeader)
    CustomTextView tvHeader;
    @BindView(R.id.btnLogin)
    CustomTextView btnLogin;
    @BindView(R.id.act_login_tv_forget_paasword)
    CustomTextView tvForgot;
    @BindView(R.id.llCountry)
    RelativeLayout llCountry;

    @BindView(R.id.act_login_ed_email)
    CustomEditText etEmail;
    @BindView(R.id.act_login_ed_password)
    CustomEditText etPassword;
    @BindView(R.id.act_login_phone_email)
    CustomEditText etPhone;
    private String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    /**
     * type picks the mode for the whole screen. phoneCode and cntryId are only set by the spinner
     * listener built for response id 48, so until then createAccount forwards them as empty
     * strings.
     */
    String type = "", code = "", phoneCode = "", cntryId = "";
    /**
     * Set only by the login branch of createAccount, so onPause can cancel a request still in
     * flight.
     */
    private Call<?> callLogin;
    /**
     * In login mode this prefills the first field; in "ca" mode it is passed on unchanged to
     * ActivityCompleteProfile.
     */
    private String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after the layout is set, because the bound fields are looked
        // up in the inflated view tree.
        DataBindingUtil.setContentView(this, R.layout.activity_login_email);
        ButterKnife.bind(this);
        Utility.checkPermission(this);
        // Twitter consumer key + consumer secret
        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setOAuthConsumerKey(CONSUMER_KEY);
        builder.setOAuthConsumerSecret(CONSUMER_SECRET);
        builder.setIncludeEmailEnabled(true);

        type = getIntent().getStringExtra("type");
        email = getIntent().getStringExtra("email");
        // In "ca" mode etEmail acts as the new password and etPassword as its confirmation; the
        // country, number and forgot-password rows are hidden. Any other type keeps login mode.
        if (type.equalsIgnoreCase("ca")) {
            code = getIntent().getStringExtra("code");
            tvHeader.setVisibility(View.VISIBLE);
            llCountry.setVisibility(View.GONE);
            llNumber.setVisibility(View.GONE);
            etEmail.setHint("Password");
            etPassword.setHint(getResources().getString(R.string.n_cp_rp));
            tvHeader.setText("Create Password");
            btnLogin.setText(getResources().getString(R.string.n_ca_le));
            tvForgot.setVisibility(View.GONE);
            // Masks the text, since this field is otherwise set up for an email address.
            etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            LinearLayout.LayoutParams params;
            // The cast assumes etEmail sits in a LinearLayout. Left, top and right margins become
            // 20sdp and bottom 0, then requestLayout applies the new params.
            params = (LinearLayout.LayoutParams) etEmail.getLayoutParams();
            params.setMargins((int) getResources().getDimension(R.dimen._20sdp),
                    (int) getResources().getDimension(R.dimen._20sdp),
                    (int) getResources().getDimension(R.dimen._20sdp),
                    0);
            etEmail.setLayoutParams(params);
            etEmail.requestLayout();
        } else {
            etEmail.setText(email);
        }
    }

    @OnClick(R.id.llForget)
    public void forgetPassword() {
        MusicApp.getInstance().trackButton(Const.PL_FORGOT_PASSWORD);
        Utility.navigationIntent(LoginEmailActivity.this, ForgotPasswordActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The mode decides which screen name analytics records, so account creation and email
        // login are counted apart.
        if (type.equalsIgnoreCase("ca")) {
            MusicApp.getInstance().trackScreenView(this, Const.S_CRETAE_ACCOUNT);
        } else {
            MusicApp.getInstance().trackScreenView(this, Const.S_LOGIN_EMAIL);
        }
    }

    @OnClick(R.id.btnLoginCLick)
    public void createAccount() {
        // No server call is made in "ca" mode; the values are only checked and handed to the next
        // screen.
        if (type.equalsIgnoreCase("ca")) {
            if (isValid2()) {
                if (Utility.haveNetworkConnection(this)) {
                    MusicApp.getInstance().trackButton(Const.PL_CREATE_ACCOUNT);
                    Intent account = new Intent(this, ActivityCompleteProfile.class);
                    account.putExtra("email", email);
                    // The dial code is prefixed to the trimmed number, e.g. code "91" and number
                    // "12345" give "9112345". Both parts may be empty, since the number row is
                    // hidden in this mode.
                    account.putExtra("phone", phoneCode + etPhone.getText().toString().trim());
                    // The confirmation field is sent, which isValid2 has already matched against
                    // etEmail.
                    account.putExtra("pass", etPassword.getText().toString().trim());
                    account.putExtra("cid", cntryId);
                    account.putExtra("type", "email");
                    startActivity(account);
                } else {
                    Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
                }
            }
        } else {
            if (isValid()) {
                if (Utility.haveNetworkConnection(this)) {
                    MusicApp.getInstance().trackButton(Const.PL_LOGIN_WITH_EMAIL);
                    // The progress dialog opened here is closed by onResponseComplete for id 2 or
                    // by onResponseError.
                    showDialog();
                    // Firebase may not have issued a token yet, so a null token is sent as an
                    // empty string.
                    String pushToken = FirebaseInstanceId.getInstance().getToken();
                    if (pushToken == null)
                        pushToken = "";
                    // Request id 2 routes the reply to the sign-in branch of onResponseComplete.
                    callLogin = ((MusicApp) getApplication()).getApiTask().login(etEmail.getText().toString().trim(), etPassword.getText().toString().trim(), pushToken, new APICallback(this, 2, this));
                } else {
                    Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
                }
            }
        }
    }

    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {
        onBackPressed();
    }

    /**
     * Asks the server for the country list under id 48; its reply fills the spinner and sets the
     * dial code on selection.
     */
    private void getCode() {
        if (Utility.haveNetworkConnection(this)) {
            showDialog();
            FirebaseInstanceId.getInstance().getToken();
            ((MusicApp) getApplication()).getApiTask().getCountry(new APICallback(this, 48, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch because the touch may move it. Only when an EditText had
        // focus is the keyboard check made.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the parent's coordinates so it can be compared
            // with getLeft and getRight. For a view at screen x 100 with left 20, a touch at raw x
            // 50 gives x = 50 + 20 - 100 = -30, which is outside.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            // Only a finger lift outside the focused field hides the keyboard; taps inside it keep
            // it open.
            if (ev.getAction() == MotionEvent.ACTION_UP &&
                    (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * Checks run in order and the first failure shows its message and stops. Values are trimmed
     * first, so a blank entry fails and "abc " matches "abc".
     */
    private boolean isValid2() {
        if (etEmail.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_password));
            return false;
        } else if (etPassword.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_confirm_password));
            return false;
        } else if (!etEmail.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            Utility.showRedSnackBar(this, getString(R.string.pass_not_match));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Requires a non-blank email in valid form, then a non-blank password.
     */
    private boolean isValid() {
        if (etEmail.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_email));
            return false;
        } else if (!Utility.isValidEmaillId(etEmail.getText().toString().trim())) {
            Utility.showRedSnackBar(this, getString(R.string.msg_valid_email));
            return false;
        } else if (etPassword.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_password));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A login still running when the screen pauses is cancelled and is not sent again on
        // resume.
        if (callLogin != null && !callLogin.isCanceled())
            callLogin.cancel();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touched view still handle the event after the keyboard is
        // hidden.
        Utility.hideKeyboared(this);
        return false;
    }

    @Override
    public void onResponseComplete(Object success, int id) {

        // Ids 2 and 49 share the sign-in handling; id 2 is the login sent by createAccount.
        if (id == 2 || id == 49) {
            dismissDialog();
            if (success instanceof SignUpResponse) {
                SignUpResponse response = (SignUpResponse) success;
                // Marks the session as a non-social login; the email is stored as typed, without
                // trimming.
                getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, false);
                getMyPref().setData(MyPref.Keys.UEMAIL, etEmail.getText().toString());
                // The verified flag is stored under "isev". If reading it throws, for instance
                // with no user data, the earlier stored value stays.
                try {
                    boolean ev = response.getUserdata().isEmail_verified();
                    if (ev)
                        getMyPref().setData("isev", true);
                    else
                        getMyPref().setData("isev", false);
                } catch (Exception e) {

                }
                ((MusicApp) getApplication()).refreshToken();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("isSplash", false);
                // CLEAR_TOP removes activities above an existing MainActivity in the task, so back
                // does not return to this login screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
        if (id == 48) {
            dismissDialog();
            // names and listCode are filled by the same index as countries, so one spinner
            // position reads the matching entry in all three.
            if (success instanceof CountryResponse) {
                CountryResponse response = (CountryResponse) success;
                final List<Country> countries = response.getCountry();
                ArrayList<String> names = new ArrayList<>();
                final ArrayList<String> listCode = new ArrayList<>();

                for (int i = 0; i < countries.size(); i++) {
                    names.add(countries.get(i).getName());
                    listCode.add(countries.get(i).getStd_code());
                }
                ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, R.layout.spinner_item, names);
                spinNumber.setAdapter(adapterSpinner);
                spinNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The selection fills the dial code and country id that createAccount
                        // forwards, and shows the code in tvNumber.
                        phoneCode = listCode.get(position);
                        tvNumber.setText(phoneCode);
                        cntryId = "" + countries.get(position).getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }

        }
        // A social sign-in stores the token with ISSOCIAL true, but no email or verified flag;
        // this branch does not dismiss the dialog.
        if (id == 23) {
            if (success instanceof SocialTwitterResponse) {
                SocialTwitterResponse response = (SocialTwitterResponse) success;
                getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, true);
                ((MusicApp) getApplication()).refreshToken();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("isSplash", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onResponseError(Object error, int id) {
        // The dialog is closed for every error, but a message appears only when the error is a
        // MessageResponse.
        dismissDialog();
        if (error instanceof MessageResponse) {
            Utility.showRedSnackBar(this, ((MessageResponse) error).getMessage());
        }
    }


}
