/*
 * Runs the email verification screen. On start it requests a code for the stored email through
 * resend, keeps the code the server returns, and compares every completed OTP entry against it. A
 * match calls verify, which sends a verifyAccount request for the email; a true status opens a
 * full-screen confirmation dialog whose button restarts MainActivity in a fresh task. Both
 * requests go through APICallback with this activity as listener, and the request code (3 for
 * sending, 73 for verifying) picks the branch in onResponseComplete. A theme flag chooses the
 * colours and which of two OTP views is live.
 */
package com.belbevan;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityOtpBinding;
import com.belbevan.dialog.ChangeEmailDialog;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.GeneralStatus;
import com.belbevan.retrofit.model.MailVerifiedResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

import in.aabhasjindal.otptextview.OTPListener;
import in.aabhasjindal.otptextview.OtpTextView;

public class OtpActivity extends BaseAppCompactActivity implements View.OnTouchListener, OnApiResponseListner {


    /**
     * code holds the expected OTP. It starts as the intent's "code" extra, which is null if
     * absent, so no entry can match. Each successful send response then replaces it with the
     * returned code.
     */
    String email, code = "";
    private OtpTextView otpTextView;
    /**
     * Kept as a field so the click listeners created in openDialog can dismiss it.
     */
    Dialog dialog;

    private ActivityOtpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        ButterKnife.bind(this);

        Utility.checkPermission(this);


        // With the "iswhite" flag set, the light palette applies and otpView is used while
        // otpView2 is hidden; otherwise the dark palette applies and the two swap roles.
        // otpTextView always points at the visible view, so only that view gets the listener
        // below.
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.rlTop.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));

            mBinding.tvor.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvNote.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvHeader.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvText.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvDidnt.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityLoginIvBack.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

            mBinding.otpView2.setVisibility(View.GONE);
            otpTextView = (OtpTextView) findViewById(R.id.otpView);
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.rlTop.setBackgroundColor(ContextCompat.getColor(this, R.color.clrHeader));

            mBinding.tvor.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvNote.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvHeader.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvText.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvEmail.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvDidnt.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityLoginIvBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.otpView.setVisibility(View.GONE);
            otpTextView = (OtpTextView) findViewById(R.id.otpView2);

        }

        // The email shown and sent to the server comes from stored preferences, not from the
        // intent.
        email = getMyPref().getData(MyPref.Keys.UEMAIL);
        code = getIntent().getStringExtra("code");
        mBinding.tvEmail.setText(email);

        otpTextView.setOtpListener(new OTPListener() {
            @Override
            public void onInteractionListener() {
            }

            @Override
            public void onOTPComplete(String otp) {
                // Compares against the latest code; an entry completed before the first send
                // response arrives is checked against the intent extra instead.
                if (otp.equals(code)) {
                    verify();
                } else {
                    Utility.showRedSnackBar(OtpActivity.this, "Please enter valid OTP");
                }
            }
        });
        // Requests a fresh code each time the activity is created, without waiting for a tap.
        resend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(OtpActivity.this, Const.S_VERIFY_EMAIL);
    }

    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {

        onBackPressed();
    }

    @OnClick(R.id.llChangeEmail)
    public void changeEmail() {
        MusicApp.getInstance().trackButton(Const.E_CHANGE_EMAIL_VERIFY_EMAIL);
        ChangeEmailDialog dialog2 = new ChangeEmailDialog("otp");
        dialog2.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.llResend)
    public void resend() {
        // Without a connection nothing is sent, and code keeps its previous value.
        if (Utility.haveNetworkConnection(OtpActivity.this)) {
            showDialog();
            MusicApp.getInstance().trackButton(Const.PL_RESEND_OTP);
            MusicApp app = (MusicApp) getApplication();
            // Request code 3 tags this send so that onResponseComplete stores the returned code.
            app.getApiTask()
                    .sendCode(
                            email,
                            new APICallback(
                                    OtpActivity.this,
                                    3,
                                    OtpActivity.this));
        } else {
            Utility.showRedSnackBar(OtpActivity.this, getString(R.string.no_internet_connection));
        }
    }


    public void verify() {
        if (Utility.haveNetworkConnection(OtpActivity.this)) {
            showDialog();
            MusicApp app = (MusicApp) getApplication();
            // Request code 73 tags the verification so that its response can open the confirmation
            // dialog.
            app.getApiTask()
                    .verifyAccount(
                            email,
                            new APICallback(
                                    OtpActivity.this,
                                    73,
                                    OtpActivity.this));
        } else {
            Utility.showRedSnackBar(OtpActivity.this, getString(R.string.no_internet_connection));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before the event is dispatched, so the check below applies to the field
        // that had focus when the touch began.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {

            View w = getCurrentFocus();

            int[] scrcoords = new int[2];

            w.getLocationOnScreen(scrcoords);

            // Converts the raw screen point into the focused view's parent coordinates, the same
            // space as getLeft and getTop. Example: a field with left 20, drawn at screen x 100
            // and touched at raw x 50, gives x = 50 + 20 - 100 = -30. That is left of 20, so the
            // touch is outside the field.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];

            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Action 1 is ACTION_UP. When a touch ends outside the focused field, the soft
            // keyboard is hidden; a touch that ends inside leaves it open.
            if (ev.getAction() == 1
                    && (x < w.getLeft() || x >= w.getRight() || y < w.getTop()
                    || y > w.getBottom())) {

                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(
                        (getWindow().getCurrentFocus()).getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Utility.hideKeyboared(OtpActivity.this);
        // Returns false so the touched view still handles the event after the keyboard is hidden.
        return false;
    }

    @Override
    public void onResponseComplete(Object object, int requestCode) {
        // For a send response, the progress dialog closes; if the body is a MailVerifiedResponse,
        // its code becomes the one OTP entries must match.
        if (requestCode == 3) {
            dismissDialog();
            if (object instanceof MailVerifiedResponse) {
                code = ((MailVerifiedResponse) object).getCode();
            }
        }

        if (requestCode == 73) {
            dismissDialog();
            // Only a GeneralStatus with a true status opens the dialog; a false status just closes
            // the progress dialog and shows no message.
            if (object instanceof GeneralStatus) {
                if (((GeneralStatus) object).getStatus()) {
                    openDialog();
                }
            }
        }
    }

    @Override
    public void onResponseError(Object object, int requestCode) {
        // Failures of both requests are handled the same way; a message is shown only when the
        // error body is a MessageResponse.
        dismissDialog();
        if (object instanceof MessageResponse) {
            Utility.showRedSnackBar(
                    OtpActivity.this, ((MessageResponse) object).getMessage());
        }
    }

    public void opend() {
        Handler handler =
                new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        openDialog();
                    }
                },
                300);
    }

    public void openDialog() {

        // The "isev" flag is stored as true before the dialog is built, so it is set even if the
        // user never taps the button.
        getMyPref().setData("isev", true);

        final RelativeLayout dialogView =
                (RelativeLayout)
                        getLayoutInflater().inflate(R.layout.dialog_account_verified, null);
        CustomTextView tvHeader = dialogView.findViewById(R.id.tvHeader);
        CustomTextView tvNote = dialogView.findViewById(R.id.tvNote);
        LinearLayout btnCancel = dialogView.findViewById(R.id.btnCancel);

        android.widget.LinearLayout llMain = dialogView.findViewById(R.id.llMain);


        if (Utility.getT(this, "iswhite")) {
            tvHeader.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvNote.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
        }
        // Tapping the dialog's background dismisses it. The listener reads the dialog field only
        // when clicked, which happens after the field is assigned below.
        dialogView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        dialog =
                new Dialog(
                        OtpActivity.this,
                        android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Not cancelable, so the back key does not close it; only a tap does.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent i =
                                new Intent(OtpActivity.this, MainActivity.class);
                        // Clearing the task makes MainActivity the only activity, so going back
                        // cannot return to this screen.
                        i.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                });

        wlp.gravity = Gravity.CENTER;
        // Clears the blur bit so the content behind the translucent dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Fills the screen so the inflated root covers everything and catches taps outside the
        // inner box.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }


}
