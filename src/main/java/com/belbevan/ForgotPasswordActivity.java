/*
 * Screen where the user enters an email to reset a password. onCreate inflates the layout through
 * data binding, then binds views with ButterKnife. The reset button validates the email and, if it
 * is valid, opens a full-screen confirmation dialog whose confirm button opens
 * ResetPasswordActivity with the trimmed email. Back closes that dialog when it is showing before
 * leaving the screen. API callbacks for codes 30 and 31 call dismissDialog, and a MessageResponse
 * on code 30 also sends the user back.
 */
package com.belbevan;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityForgotPassword2Binding;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

public class ForgotPasswordActivity extends BaseAppCompactActivity implements View.OnTouchListener, OnApiResponseListner {

    /**
     * Null until ButterKnife.bind runs in onCreate; every read of the email goes through this
     * field.
     */
    @BindView(R.id.act_login_ed_email)
    CustomEditText etEmail;
    private ActivityForgotPassword2Binding mBinding;
    /**
     * Null until openDialog first runs and replaced on each later call, so onBackPressed touches
     * it only when isDshown is true.
     */
    Dialog dialog;
    private boolean isDshown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up its views in the
        // activity's content.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_forgot_password_2);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.actHeaderIvIBack) public void onBackPress(){
        onBackPressed();
    }
    @OnClick(R.id.forgotResetPass) public void resetPass(){
        if (isValid()){
            openDialog();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    private boolean isValid() {
        // Input such as "   " trims to length 0 and is rejected with the msg_email message.
        if (etEmail.getText().toString().trim().length() == 0 || etEmail.getText().toString().trim().equalsIgnoreCase("")) {
            Utility.showRedSnackBar(this,getString(R.string.msg_email));
            return false;
        }
        else if (!Utility.isValidEmaillId(etEmail.getText().toString().trim())){
            Utility.showRedSnackBar(this,getString(R.string.msg_valid_email));
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the touched view still handles it after
        // the keyboard is hidden.
        Utility.hideKeyboared(this);

        return false;
    }

    @Override
    public void onResponseComplete(Object response, int RequestedCode) {
        if (RequestedCode == 31){
            dismissDialog();
        }
        if (RequestedCode == 30){
            dismissDialog();
            // onBackPress goes through onBackPressed, so if the confirmation dialog is still
            // showing, this closes it instead of leaving the screen.
            if (response instanceof MessageResponse){
                onBackPress();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_FORGOT_PASS);
    }

    @Override
    public void onResponseError(Object response, int RequestedCode) {
        dismissDialog();
        // Any other error type only dismisses, and no message is shown.
        if (response instanceof MessageResponse){
            MessageResponse msg_response = (MessageResponse) response;
            Utility.showRedSnackBar(this,msg_response.getMessage());
        }
    }
    private void openDialog(){
        RelativeLayout dialogLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_dialog_email_confirm,null);
        CustomTextView tv_email = (CustomTextView) dialogLayout.findViewById(R.id.email);
        LinearLayout btnChange = (LinearLayout) dialogLayout.findViewById(R.id.btnChange);
        LinearLayout btnConfirm = (LinearLayout) dialogLayout.findViewById(R.id.btnConfirm);
        tv_email.setText(etEmail.getText().toString().trim());
        // Because the dialog fills the screen, a tap on this root outside the buttons closes it;
        // the dialog field is assigned below, before any tap can arrive.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Uses a translucent, no-title theme so that the activity behind stays visible through the
        // full-screen dialog.
        dialog=new Dialog(ForgotPasswordActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.navigationIntent(ForgotPasswordActivity.this,ResetPasswordActivity.class,etEmail.getText().toString().trim());
                dialog.dismiss();
            }
        });

        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the screen behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();
        isDshown = true;
    }

    @Override
    public void onBackPressed() {
        // The dialog may already have been closed by its own buttons or by cancelling
        if (isDshown && dialog.isShowing()){
            isDshown = false;
            dialog.dismiss();
        }else {
            // Reached when no dialog was opened or it was already closed, so back leaves the
            // screen.
            super.onBackPressed();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Focus is read before dispatch, so the check applies only to touches that began while a
        // text field had focus.
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);
        if (v instanceof EditText) {
            View w = getCurrentFocus();

            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the raw screen point into w's parent coordinates: with rawX 500, w on
            // screen at x 400 and getLeft 40, x is 140, which counts as inside when 40 <= 140 <
            // getRight.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            // Hide the keyboard when a touch ends outside the focused field
            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        // Returns the superclass result, so hiding the keyboard never changes whether the touch
        // counts as consumed.
        return ret;
    }
}
