/*
 * Shows a bottom sheet where the user enters the current, new and confirmation passwords, then
 * asks the server to change the password. setupDialog inflates the layout, binds the click
 * handlers, colours the views by the Utility.getT "iswhite" flag and sizes the sheet. A tap on
 * tvChange runs the network check and isValid before starting the request with request code 14.
 * While the request runs, a non-cancelable loader dialog covers the screen, and onResponseComplete
 * or onResponseError always closes it. On success the returned token replaces the stored one,
 * which requires the host activity to be a SettingActivity.
 */
package com.belbevan.dialog;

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
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.databinding.CustomPasswordDialogBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ChangePasswordResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import retrofit2.Call;

public class ChangePasswordDialog extends BottomSheetDialogFragment implements OnApiResponseListner {
    /**
     * Dismisses the fragment once the sheet is dragged fully hidden, so a swiped-away sheet does
     * not leave an empty dialog open; any exception from dismiss is swallowed.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View view, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    dismiss();
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onSlide(@NonNull View view, float v) {
        }
    };
    /**
     * Holds the inflated layout; isValid and the request read the three password fields from it,
     * so setupDialog must have run before any click.
     */
    CustomPasswordDialogBinding mBinding;
    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Kept so onDestroyView can cancel a change request that is still pending.
     */
    private Call<?> apiCall;
    /**
     * The loader shown while a request runs; showDialog creates a new instance each time, and
     * dismissDialog closes whichever was created last.
     */
    private Dialog dialog;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent and then attached with setContentView, so the sheet container
        // becomes the root's parent, which the behavior lookup below depends on.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_password_dialog, null, false);
        dialog.setContentView(mBinding.getRoot());
        // Binding after setContentView connects the ivC and tvChange clicks to close and
        // downloadTrack.
        ButterKnife.bind(this, mBinding.getRoot());//Must for butterknife

        // Both branches set the same views, one with the clr colours and drawables and one with
        // white on black, so a view added to the layout needs a line in each.
        if (Utility.getT(getContext(), "iswhite")) {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.tvCp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etCp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etnp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.tvNp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etOldp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.tvOldp.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etCp.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.etnp.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.etOldp.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.vv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
        } else {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvCp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etCp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etnp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvNp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etOldp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvOldp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etCp.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.etnp.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.etOldp.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
            mBinding.vv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        // Reads the behavior from the layout params of the root's parent, the sheet container; if
        // those params are not CoordinatorLayout params, the cast throws.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)((View)mBinding.getRoot().getParent())
                .getLayoutParams()).getBehavior();

        if(behavior != null && behavior instanceof BottomSheetBehavior ) {
            BottomSheetBehavior mBottomSheetBehavior  = (BottomSheetBehavior) behavior;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            this.mBottomSheetBehavior = mBottomSheetBehavior;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Waits for the first layout pass because the measured height is 0 before it.
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so the peek height is set only once, not on every
                            // later layout.
                            mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            int height = mBinding.getRoot().getMeasuredHeight();
                            // A peek height equal to the full measured height makes the collapsed
                            // state show the whole form; a root measured at 900 px peeks at 900
                            // px.
                            mBottomSheetBehavior.setPeekHeight(height);

                        }
                    });
        }
    }

    @OnClick(R.id.ivC)
    public void close() {
        this.dismiss();
    }

    @OnClick(R.id.tvChange)
    public void downloadTrack() {
        // Checks run in order: no network shows a snackbar, invalid input shows isValid's message,
        // and only when both pass are the loader shown and the request started.
        if (Utility.haveNetworkConnection(getActivity())) {
            if (isValid()) {
                showDialog();
                // Sends the trimmed current and new passwords; the confirmation field is used only
                // for validation. Request code 14 is what onResponseComplete checks for, and the
                // Call is stored for cancellation.
                apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().changePassword(mBinding.etOldp.getText().toString().trim(),mBinding.etnp.getText().toString().trim(), new APICallback(getActivity(), 14, this));
            }
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    protected void showDialog() {
        // Full-screen, transparent and non-cancelable, so back presses and outside taps cannot
        // close the loader while the request is in flight.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns false at the first failing rule, each with its own snackbar: empty current, empty
     * new, empty confirmation, new differing from confirmation, then current equal to new. Every
     * value is trimmed first, so " abc" equals "abc" and a field of only spaces counts as empty.
     * Current "abc" with new and confirm "xyz" passes; "abc" in all three fails on the last rule.
     */
    private boolean isValid() {

        if (mBinding.etOldp.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_current_password));
            return false;
        } else if (mBinding.etnp.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_new_password));
            return false;
        } else if (mBinding.etCp.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_confirm_password));
            return false;
        }else if (!mBinding.etnp.getText().toString().trim().equals(mBinding.etCp.getText().toString().trim())){
            Utility.showRedSnackBar(getActivity(), getString(R.string.change_new_confirm_not_match));
            return false;
        }else if (mBinding.etOldp.getText().toString().trim().equals(mBinding.etnp.getText().toString().trim())){
            Utility.showRedSnackBar(getActivity(), getString(R.string.change_current_new_match));
            return false;
        }
        return true;
    }

    @Override
    public void onResponseComplete(Object response, int requestCode) {
        // The loader is closed for every response, even one whose request code or type does not
        // match.
        dismissDialog();
        // Any other request code or response type is ignored, and the sheet stays open.
        if (requestCode == 14 && response instanceof ChangePasswordResponse) {
            // Saves the returned token under MyPref.Keys.TOKEN and then calls refreshToken;
            // getActivity() must be a SettingActivity or the cast throws.
            ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) response;
            ((SettingActivity) getActivity()).getMyPref().setData(MyPref.Keys.TOKEN, changePasswordResponse.getToken());
            ((MusicApp) getActivity().getApplication()).refreshToken();
            // The server's message is shown, then the sheet closes.
            Utility.showRedSnackBar(getActivity(), changePasswordResponse.getMessage());
            dismiss();
        }
    }

    /**
     * Does nothing when showDialog was never called.
     */
    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponseError(Object error, int requestCode) {
        // Only errors of type MessageResponse reach the user; anything else is only logged.
        dismissDialog();
        Utility.log("getResponseError call");
        Utility.log(String.valueOf(error));
        if (error instanceof MessageResponse) {
            Utility.log("getResponseError call in if");
            MessageResponse messageResponse = (MessageResponse) error;
            Utility.showRedSnackBar(getActivity(), messageResponse.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still in flight when the view is destroyed; a call that is already
        // cancelled is left alone.
        if (apiCall != null && !apiCall.isCanceled())
            apiCall.cancel();
    }
}
