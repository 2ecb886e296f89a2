/*
 * Verifies a phone number with an SMS one-time code, then logs the user in to the app's own
 * backend with that number. onCreate builds the full number from the intent extras, starts a
 * 30-second resend countdown and asks Firebase phone auth to send the SMS. onCodeSent stores the
 * verification id and the resend token. When all OTP digits are typed, the id and the code become
 * a credential for verify. A successful Firebase sign-in is signed out at once and followed by
 * login(), whose backend response (request id 75) either stores the session and opens MainActivity
 * or sends the number on to ActivityCompleteProfile. A progress dialog is shown before each
 * network step and dismissed on the callback paths.
 */
package com.belbevan;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityOtpPhoneBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.GeneralStatus;
import com.belbevan.retrofit.model.MailVerifiedResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

import in.aabhasjindal.otptextview.OTPListener;

import java.util.concurrent.TimeUnit;

/**
 * Implements OnTouchListener so touched views can hide the keyboard, and OnApiResponseListner so
 * backend results come back here keyed by the request id given to APICallback.
 */
public class PhoneOTPActivity extends BaseAppCompactActivity implements View.OnTouchListener, OnApiResponseListner {
    private ActivityOtpPhoneBinding mBinding;
    /**
     * Trimmed intent extras; cid, code and number are passed unchanged to ActivityCompleteProfile,
     * and code and number are saved to preferences after a successful login.
     */
    private String cid;
    private String code;
    private String number;
    /**
     * phone is code + number and is the form sent to Firebase: code "+1" and number "5550100" give
     * "+15550100".
     */
    private String phone;
    /**
     * phone2 is phone with every '+' removed ("15550100" in the example above) and is the form
     * sent to the backend.
     */
    private String phone2;
    private FirebaseAuth auth;

    /**
     * Holds the account-verified dialog from openDialog so its click listeners can dismiss it.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_phone);
        ButterKnife.bind(this);
        auth = FirebaseAuth.getInstance();

        // The cid, code and phone extras must all be present, because trim() is called on each
        // result without a null check.
        cid = getIntent().getStringExtra("cid").trim();
        code = getIntent().getStringExtra("code").trim();
        number = getIntent().getStringExtra("phone").trim();

        phone = code + number;
        phone2 = phone.replaceAll("\\+", "");

        mBinding.tvText.setText("We sent an SMS to " + phone);


        // Verification starts as soon as the last OTP digit is entered; there is no separate
        // submit step.
        mBinding.otpView.setOtpListener(new OTPListener() {

            @Override
            public void onInteractionListener() {
            }

            @Override
            public void onOTPComplete(String otp) {
                // Pairs the verification id saved by onCodeSent with the code the user typed.
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationCode, otp);
                verify(credential);
            }
        });

        // The first countdown tick runs one second from now, whether or not the SMS request later
        // succeeds.
        handler = new Handler();
        handler.postDelayed(resendRunnable, 1000);

        // The first send uses no resend token and leaves the progress dialog up until one of
        // phoneCallbacks dismisses it.
        sendSMS(true);

    }

    private Handler handler;
    /**
     * Token from the latest onCodeSent; the resend path passes it so Firebase sends a new SMS for
     * the same number.
     */
    PhoneAuthProvider.ForceResendingToken forceResendingToken;
    /**
     * One callback object serves the first send and every resend, so each onCodeSent overwrites
     * the stored id and token.
     */
    PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.e("otpp", "false");
            dismissDialog();
            Utility.showRedSnackBar(PhoneOTPActivity.this, "Invalid number");
            // Finishes the activity 1.5 seconds later so the snackbar can be seen first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1500);

        }

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            Log.e("otpp", "true");
            dismissDialog();
            // Replaces any earlier id, so after a resend only the code from the newest request is
            // paired into a credential.
            verificationCode = s;
            PhoneOTPActivity.this.forceResendingToken = forceResendingToken;
            mBinding.otpView.requestFocusOTP();
        }
    };

    /**
     * Both branches use a 30-second auto-retrieval timeout. The resend branch also hides the
     * resend link, resets time to 30 and restarts the countdown after two seconds. The first send
     * relies on the tick already posted in onCreate.
     */
    private void sendSMS(boolean isFirstSend) {
        showDialog();
        if (!isFirstSend) {
            PhoneAuthProvider.getInstance().
                    verifyPhoneNumber(phone, 30, TimeUnit.SECONDS, this, phoneCallbacks,
                            forceResendingToken);
            mBinding.llResend.setVisibility(View.GONE);
            time = 30;
            handler.postDelayed(resendRunnable, 2000);
        } else {
            PhoneAuthProvider.getInstance().
                    verifyPhoneNumber(phone, 30, TimeUnit.SECONDS, this, phoneCallbacks);
        }
    }

    /**
     * Empty until the first onCodeSent arrives.
     */
    private String verificationCode = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes any pending countdown tick so it does not touch the binding after the
            // activity is destroyed; any exception here is ignored.
            handler.removeCallbacks(resendRunnable);
        } catch (Exception ignored) {

        }
    }

    private int time = 30;
    /**
     * Each run decrements time and either reposts itself one second later with the new count or,
     * at 0, shows the resend link and stops. Starting from 30, the label counts down from "Resend
     * in 29" to "Resend in 1", and the 30th tick shows the link.
     */
    Runnable resendRunnable = new Runnable() {
        @Override
        public void run() {
            time--;

            if (time == 0) {
                mBinding.llResend.setVisibility(View.VISIBLE);
                mBinding.tvDidnt.setText("Didn’t receive the code?");
            } else {
                handler.postDelayed(resendRunnable, 1000);
                mBinding.tvDidnt.setText("Didn’t receive the code? Resend in " + time);
            }
        }
    };

    /**
     * Set in onPause. The next onResume clears it and dismisses the progress dialog, so a dialog
     * still up when the user returns is removed. The first onResume after onCreate finds it false,
     * so the dialog for the first send stays.
     */
    private boolean isShowD = false;

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(PhoneOTPActivity.this, Const.S_OTP_PHONE);
        try {
            if (isShowD == true) {
                isShowD = false;
                dismissDialog();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowD = true;
    }

    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {
        onBackPressed();
    }

    /**
     * The link only becomes visible when the countdown reaches 0. Connectivity is checked first;
     * when offline, a snackbar is shown and nothing is sent.
     */
    @OnClick(R.id.llResend)
    public void resend() {
        if (Utility.haveNetworkConnection(PhoneOTPActivity.this)) {
            showDialog();
            MusicApp.getInstance().trackButton(Const.PL_RESEND_SMS);
            sendSMS(false);
        } else {
            Utility.showRedSnackBar(PhoneOTPActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Firebase sign-in is used only to prove the code. On success the Firebase session is signed
     * out at once and login() authenticates with the backend. On failure the dialog is dismissed
     * and the user stays here to retype the code.
     */
    public void verify(PhoneAuthCredential credential) {
        if (Utility.haveNetworkConnection(PhoneOTPActivity.this)) {
            showDialog();
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                auth.signOut();
                                login();
                            } else {
                                dismissDialog();
                                Utility.showRedSnackBar(PhoneOTPActivity.this, "Please enter valid code");
                            }
                        }
                    });

        } else {
            Utility.showRedSnackBar(PhoneOTPActivity.this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before the event is dispatched, so the check below only runs when an
        // EditText was focused as the touch began.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into the focused view's parent coordinates. With the
            // view's left at 20 and its screen x at 100, a raw x of 50 gives 50 + 20 - 100 = -30,
            // which is left of the field.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Hide the keyboard when a touch ends outside the focused field
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // The normal dispatch result is returned, so hiding the keyboard never consumes the touch.
        return ret;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Utility.hideKeyboared(this);
        // Returning false lets the touched view still handle the event after the keyboard is
        // hidden.
        return false;
    }


    /**
     * Sends the '+'-free number and the current Firebase Instance ID token to the backend. An
     * empty string is sent when no token exists yet. The result returns to onResponseComplete with
     * method 75.
     */
    private void login() {
        String token = FirebaseInstanceId.getInstance().getToken();
        final String refreshedToken = token == null ? "" : token;
        ((MusicApp) getApplication()).getApiTask().loginmobile(phone2.trim(), refreshedToken, new APICallback(this, 75, this));
    }

    @Override
    public void onResponseComplete(Object result, int method) {
        // Request 75 is the login from login(). Any message other than "Successfully Logged in"
        // (compared ignoring case) opens ActivityCompleteProfile with the phone details, so the
        // exact server text decides the branch.
        if (method == 75) {
            dismissDialog();
            if (result instanceof SignUpResponse) {
                SignUpResponse response = (SignUpResponse) result;
                if (!response.getMessage().equalsIgnoreCase("Successfully Logged in")) {
                    Intent iBundle = new Intent(PhoneOTPActivity.this, ActivityCompleteProfile.class);
                    iBundle.putExtra("email", "");
                    iBundle.putExtra("phone", phone2);
                    iBundle.putExtra("pass", "");
                    iBundle.putExtra("cid", cid);
                    iBundle.putExtra("type", "phone");
                    iBundle.putExtra("code", code);
                    iBundle.putExtra("number", number);
                    startActivity(iBundle);
                } else {
                    // Stores the session token and marks the user as logged in by phone rather
                    // than by email or a social account.
                    getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                    getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                    getMyPref().setData(MyPref.Keys.ISSOCIAL, false);
                    getMyPref().setData(MyPref.Keys.UEMAIL, "");
                    getMyPref().setData(MyPref.Keys.UCODE, code);
                    getMyPref().setData(MyPref.Keys.UPHONE, number);

                    try {
                        getMyPref().setData("isev", true);
                    } catch (Exception ignored) {
                    }

                    ((MusicApp) getApplication()).refreshToken();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("isSplash", false);
                    // Clears the whole task so that back does not return to the login screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        }
        if (method == 3) {
            dismissDialog();
            if (result instanceof MailVerifiedResponse) {
                MailVerifiedResponse response = (MailVerifiedResponse) result;
            }
        }

        // A true status for request 73 shows the account-verified dialog.
        if (method == 73) {
            dismissDialog();
            if (result instanceof GeneralStatus) {
                if (((GeneralStatus) result).getStatus()) {
                    openDialog();
                }
            }
        }

    }

    @Override
    public void onResponseError(Object error, int method) {
        // Every error dismisses the progress dialog; a snackbar appears only when the error is a
        // MessageResponse.
        dismissDialog();
        if (error instanceof MessageResponse) {
            Utility.showRedSnackBar(PhoneOTPActivity.this, ((MessageResponse) error).getMessage());
        }
    }

    /**
     * Posts openDialog to run 300 ms later on the main thread.
     */
    public void opend() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openDialog();
            }
        },300);
    }

    /**
     * Sets "isev" to true in preferences, then builds a full-screen translucent dialog that back
     * cannot dismiss. Tapping outside the card closes it. The button closes it and restarts
     * MainActivity in a fresh task.
     */
    public void openDialog() {
        getMyPref().setData("isev", true);
        RelativeLayout viewGroup = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_account_verified, null);
        CustomTextView tvHeader = (CustomTextView) viewGroup.findViewById(R.id.tvHeader);
        CustomTextView tvNote = (CustomTextView) viewGroup.findViewById(R.id.tvNote);
        LinearLayout btnCancel = viewGroup.findViewById(R.id.btnCancel);
        android.widget.LinearLayout llMain = viewGroup.findViewById(R.id.llMain);
        // When the "iswhite" setting is on, the header, the note and the card switch to the
        // alternate colours.
        if (Utility.getT(this, "iswhite")) {
            tvHeader.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvNote.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(PhoneOTPActivity.this, android.R.style.Theme_Translucent_NoTitleBar);//Creating dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewGroup);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(PhoneOTPActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so content behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
