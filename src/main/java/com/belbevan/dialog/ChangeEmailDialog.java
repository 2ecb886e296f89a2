/*
 * Bottom sheet that changes the user's email address in two steps, using one text field and one
 * button. The first press, made while the button text is "Continue", validates the address and
 * sends resetEmail with request code 52. If the reply message contains "Code", the address is kept
 * in email, and the field and button are relabelled so the next press sends the code. The second
 * press sends resetEmailUpdate with code 61, and on success the address is saved through the host
 * activity's preferences. type and email are kept across recreation in the saved-state bundle, and
 * a blocking loader is shown before each request and closed in both callbacks.
 */
package com.belbevan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.MusicApp;
import com.belbevan.OtpActivity;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.databinding.DialogChangeEmailBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.EmailUpdate;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import retrofit2.Call;

/**
 * APICallback reports both requests back through this listener, and the request codes 52 and 61
 * tell them apart.
 */
public class ChangeEmailDialog extends BottomSheetDialogFragment implements OnApiResponseListner {
    DialogChangeEmailBinding mBinding;
    BottomSheetBehavior mBottomSheetBehavior;
    private Dialog dialog;

    /**
     * "otp" selects the OtpActivity path in onResponseComplete; any other value selects the
     * SettingActivity path.
     */
    private String type;
    /**
     * Only the resetEmail call is kept here, so onDestroyView can cancel it.
     */
    private Call<?> apiCall;
    public ChangeEmailDialog() {
    }

    /**
     * When the fragment is recreated, the framework uses the no-argument constructor, which is why
     * type is also written to the saved-state bundle.
     */
    @SuppressLint("ValidFragment")
    public ChangeEmailDialog(String type) {
        this.type=type;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values written in onSaveInstanceState after the fragment is recreated.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            email = savedInstanceState.getString("email", "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("email", email);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent because setContentView attaches it next. ButterKnife.bind must
        // follow so the ivC and tvChange click handlers are found in this root.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_change_email, null, false);
        dialog.setContentView(mBinding.getRoot());
        ButterKnife.bind(this, mBinding.getRoot());

        // When Utility.getT returns true for "iswhite", one set of colours and backgrounds is
        // applied. Otherwise the text and close icon are white on a black background.
        if(Utility.getT(getContext(),"iswhite")){
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.etEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etEmail.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
        }else{
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etEmail.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etEmail.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        // The content view's parent is the bottom sheet container, whose CoordinatorLayout params
        // carry the behavior. This works only after setContentView.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) mBinding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            mBottomSheetBehavior = (BottomSheetBehavior) behavior;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Runs once after the first layout: the listener removes itself, then sets the peek
            // height to the measured content height so the whole sheet shows when it opens.
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int height = mBinding.getRoot().getMeasuredHeight();
                    mBottomSheetBehavior.setPeekHeight(height);
                }
            });
        }
    }
    /**
     * Holds the new address between the two steps; it stays empty until a step-one reply
     * containing "Code" arrives.
     */
    private String email="";
    @OnClick(R.id.ivC)
    public void close() {
        dismiss();
    }
    @OnClick(R.id.tvChange)
    public void downloadTrack() {
        if (Utility.haveNetworkConnection(getActivity())) {
            if (mBinding.tvChange.getText().toString().equalsIgnoreCase("Continue")) {
                if (isValid()) {
                    showDialog();
                    // Request code 52 sends the reply to the MessageResponse branch of
                    // onResponseComplete.
                    apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().resetEmail( mBinding.etEmail.getText().toString().trim(), new APICallback(getActivity(), 52, this));
                }
            }else {
                // Only emptiness is checked, because the field now holds the code rather than an
                // address.
                if (isValid2()) {
                    showDialog();
                    ((MusicApp) getActivity().getApplication()).getApiTask().resetEmailUpdate(email,mBinding.etEmail.getText().toString().trim(), new APICallback(getActivity(), 61, this));
                }
            }
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    protected void showDialog() {
        // A full-screen, non-cancelable loader with a transparent window background that blocks
        // further presses until a callback calls dismissDialog.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * When the sheet is swiped to hidden, the fragment is dismissed, and any exception thrown by
     * dismiss is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    ChangeEmailDialog.this.dismiss();
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private boolean isValid() {
        // The empty check comes first, so a blank field shows the "required" message instead of
        // the format message.
        if (mBinding.etEmail.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_email));
            return false;
        } else if (!Utility.isValidEmaillId(mBinding.etEmail.getText().toString().trim())) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_valid_email));
            return false;
        }
        return true;
    }

    private boolean isValid2() {
        if (mBinding.etEmail.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), "Code is required");
            return false;
        }
        return true;
    }

    @Override
    public void onResponseComplete(Object mObject, int mRequestCode) {
        // The loader is closed before the reply is examined, whatever the outcome.
        dismissDialog();
        // The instanceof checks keep the cast safe if a request returns a different body type.
        if(mRequestCode==61 && mObject instanceof EmailUpdate){
            if(((EmailUpdate) mObject).getUpdate()){
                // The host is cast by type: "otp" requires an OtpActivity, and anything else
                // requires a SettingActivity, otherwise a ClassCastException is thrown.
                if (type.equalsIgnoreCase("otp")) {
                    ((OtpActivity) getActivity()).getMyPref().setData(MyPref.Keys.UEMAIL,email);
                    ((OtpActivity) getActivity()).opend();
                } else {
                    Utility.showRedSnackBar(getActivity(), "Email updated");
                    ((SettingActivity) getActivity()).getMyPref().setData(MyPref.Keys.UEMAIL,email);
                }
                dismiss();
            }else{
                // A false update leaves the sheet open so another code can be entered.
                Utility.showRedSnackBar(getActivity(), "Enter valid code" );
            }
        }
        if(mRequestCode==52 && mObject instanceof MessageResponse){
            MessageResponse mMessageResponse = (MessageResponse) mObject;
            Utility.showRedSnackBar(getActivity(), mMessageResponse.getMessage());

            // Only a message containing "Code" moves the dialog to step two. For example, such a
            // reply stores the typed address, clears the field and sets the button to "Check your
            // Email", so the next press takes the else branch of downloadTrack. Any other message
            // is only shown in a snackbar, and the dialog stays in step one.
            if (mMessageResponse.getMessage().contains("Code")){
                email=mBinding.etEmail.getText().toString().trim();
                mBinding.etEmail.setText("");
                mBinding.etEmail.setHint("Code (Sent on new Email Address)");
                mBinding.tvChange.setText("Check your Email");
            }
        }

    }

    /**
     * dialog is null until the first request, so the check avoids a call on null.
     */
    protected void dismissDialog() {

        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onResponseError(Object mObject, int mRequestCode) {
        dismissDialog();
        // Error replies to the code-check request (61) show nothing. For other requests, a
        // MessageResponse body is shown in a snackbar.
        if (mRequestCode != 61 && mObject instanceof MessageResponse) {
            Utility.log("getResponseError call in if");
            MessageResponse mErrorMessageResponse = (MessageResponse) mObject;
            Utility.showRedSnackBar(getActivity(), mErrorMessageResponse.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the resetEmail request if it is still running when the view is destroyed. The
        // resetEmailUpdate call is not held, so it is not cancelled.
        if(apiCall!=null && !apiCall.isCanceled()){
            apiCall.cancel();
        }
    }


}
