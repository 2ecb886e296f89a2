/*
 * Lets the user change the stored phone number in two steps inside one bottom sheet. setupDialog
 * fills the number field from MyPref, colours the views and requests the country list with request
 * code 48. That reply fills the spinner, whose selection sets code, code2 and cid. The first tap
 * on tvChange has Firebase send a verification code to code2 plus the number. Once onCodeSent sets
 * isCode, the next tap builds a credential from the typed code, and verify signs in with it. A
 * successful sign-in is signed out at once and followed by the changePhone request (code 53),
 * whose reply saves the token, number and country code and then closes the sheet.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.adapter.CodeAdapter;
import com.belbevan.databinding.DialogChangePhoneBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ChangePasswordResponse;
import com.belbevan.retrofit.model.Country;
import com.belbevan.retrofit.model.CountryResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class ChangePhoneDialog extends BottomSheetDialogFragment implements OnApiResponseListner {
    DialogChangePhoneBinding mBinding;
    BottomSheetBehavior mBottomSheetBehavior;
    private MyPref mp;
    /**
     * code holds the selected country code with any "+" removed and goes to the server; code2
     * keeps it as listed, builds the Firebase number and is saved as UCODE. The spinner listener
     * is the only thing that sets either one.
     */
    private String code,code2;
    private Call<?> apiCall;
    /**
     * Taken in setupDialog; verify signs in and out with it.
     */
    private FirebaseAuth auth;
    private Dialog dialog;
    /**
     * Dismisses the fragment once the sheet is swiped to hidden, ignoring any exception from
     * dismiss.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_change_phone, null, false);
        dialog.setContentView(mBinding.getRoot());
        // Created here, before any reply arrives, because onResponseComplete uses it both to
        // restore the saved country code and to store the new number.
        mp = new MyPref(getContext());
        auth = FirebaseAuth.getInstance();
        ButterKnife.bind(this, mBinding.getRoot());//Must for butterknife
        // Pre-fills the number saved under UPHONE, so the user edits the current value.
        mBinding.etPhone.setText(mp.getData(MyPref.Keys.UPHONE));
        // Both branches must cover the same views; the second one uses white on black.
        if (Utility.getT(getContext(), "iswhite")) {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.etPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etCode.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));

            mBinding.etCode.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.llNumber.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);

            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.vv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwt));
        } else {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etPhone.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etCode.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            mBinding.etCode.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.llNumber.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.vv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        // The loader stays up until the country list reply or error arrives, since both callbacks
        // close it.
        showDialog();
        ((MusicApp) getActivity().getApplication()).getApiTask().getCountry(new APICallback(getActivity(), 48, this));

        // Reads the behavior from the sheet container, the root's parent, which requires
        // CoordinatorLayout params there.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)((View)mBinding.getRoot().getParent())
                .getLayoutParams()).getBehavior();

        if(behavior != null && behavior instanceof BottomSheetBehavior ) {
            BottomSheetBehavior mBottomSheetBehavior  = (BottomSheetBehavior) behavior;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            this.mBottomSheetBehavior = mBottomSheetBehavior;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // After the first layout the listener removes itself and sets the peek height to the
            // measured height, so the collapsed sheet shows the whole form.
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            int height = mBinding.getRoot().getMeasuredHeight();
                            mBottomSheetBehavior.setPeekHeight(height);

                        }
                    });
        }
    }

    @OnClick(R.id.ivC)
    public void close() {
        this.dismiss();
    }

    /**
     * false while the number is being entered and true after onCodeSent; it decides what the next
     * tvChange tap does.
     */
    private boolean isCode=false;
    @OnClick(R.id.tvChange)
    public void changeNumber() {
        // The network check and isValid run in both phases, and isValid looks only at the phone
        // field.
        if (Utility.haveNetworkConnection(getActivity())) {
            if (isValid()) {
                if (isCode){
                    // Builds the credential from the verification id saved by onCodeSent and the
                    // typed code, which is not trimmed.
                    verify(PhoneAuthProvider.getCredential(verificationCode, mBinding.etCode.getText().toString()));
                }else {
                    showDialog();
                    // With code2 "+44" and number "7700" the string sent is "+447700"; Firebase
                    // gets a 30 second timeout, and results arrive in phoneCallbacks.
                    String phone = code2 + mBinding.etPhone.getText().toString().trim();
                    PhoneAuthProvider.getInstance()
                            .verifyPhoneNumber(phone, 30, TimeUnit.SECONDS, getActivity(), phoneCallbacks);
                }

            }
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    protected void showDialog() {
        // A new loader is created on every call (setup, number send, code check); dismissDialog
        // closes only the most recent one.
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Rejects only an empty or all-space phone number, showing msg_number.
     */
    private boolean isValid() {

        if (mBinding.etPhone.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(getActivity(), getString(R.string.msg_number));
            return false;
        }
        return true;
    }

    @Override
    public void onResponseComplete(Object response, int requestCode) {
        // The loader is closed for every reply, because one callback serves both the country list
        // and the change request.
        dismissDialog();

        // Saves the token through the SettingActivity's MyPref, so the host must be a
        // SettingActivity. It then stores the trimmed number under UPHONE and code2 under UCODE,
        // which the next opening of the sheet reads back.
        if (requestCode == 53 && response instanceof ChangePasswordResponse) {
            ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) response;
            ((SettingActivity) getActivity()).getMyPref().setData(MyPref.Keys.TOKEN, changePasswordResponse.getToken());
            mp.setData(MyPref.Keys.UPHONE, mBinding.etPhone.getText().toString().trim());
            mp.setData(MyPref.Keys.UCODE, code2);
            ((MusicApp) getActivity().getApplication()).refreshToken();
            Utility.showRedSnackBar(getActivity(), changePasswordResponse.getMessage());
            dismiss();
        }

        // Builds two lists in spinner order: arr_ids holds each country id as a string, and
        // arr_code holds its std code with a leading space.
        if (requestCode == 48 && response instanceof CountryResponse) {
            CountryResponse countryResponse = (CountryResponse) response;
            List<Country> list =  countryResponse.getCountry();
            ArrayList<String> arr_ids = new ArrayList<>();
            ArrayList<String> arr_code = new ArrayList<>();

            // the last entry of the list is left out
            for(int i=0;i<list.size()-1;i++)
            {
                arr_ids.add(list.get(i).getId()+"");
                arr_code.add(" "+list.get(i).getStd_code());
            }
            // Removing the last entry keeps the adapter's list the same length as the two lists,
            // so one spinner position indexes all three alike.
            list.remove(list.size()-1);

            // The adapter gets "login" or "prelogin" according to the same "iswhite" flag that
            // chose the colours.
            if (Utility.getT(getContext(), "iswhite")) {
                CodeAdapter cd = new CodeAdapter("login", getActivity(), list);
                mBinding.spinNumber.setAdapter(cd);
            } else {
                CodeAdapter cd = new CodeAdapter("prelogin", getActivity(), list);
                mBinding.spinNumber.setAdapter(cd);
            }
            mBinding.spinNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // An entry " +44" gives code "44" and code2 "+44", and cid becomes the id at
                    // the same position.
                    code=arr_code.get(position).replaceAll("\\+","").trim();
                    code2=arr_code.get(position).trim();
                    cid = arr_ids.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The list entries carry a leading space, so one is prepended to the saved UCODE; a
            // saved "+44" matches " +44". If nothing matches, the spinner keeps its default
            // selection.
            if (arr_code.contains(" "+mp.getData(MyPref.Keys.UCODE))){
                mBinding.spinNumber.setSelection(arr_code.indexOf(" "+mp.getData(MyPref.Keys.UCODE)));
            }

        }
    }

    /**
     * Does nothing when no loader has been created.
     */
    protected void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponseError(Object error, int requestCode) {
        // An error from either request closes the loader; only MessageResponse errors are shown.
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
        if (apiCall != null && !apiCall.isCanceled())
            apiCall.cancel();
    }

    /**
     * verificationCode holds the id from onCodeSent; cid is the id of the selected country, which
     * is sent with changePhone.
     */
    private String verificationCode="",cid="";
    PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
        }

        // On failure the loader closes and isCode stays false, so the next tap asks for a new
        // code.
        @Override
        public void onVerificationFailed(FirebaseException e) {
            Log.e("codetestf", "code" + e.getLocalizedMessage());

            dismissDialog();
            Utility.showRedSnackBar(getActivity(), "Invalid number");
        }

        // Switches the sheet to code entry: the number row is hidden, the code field is shown, the
        // title changes and the verification id is kept for the credential built in changeNumber.
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(verificationId, forceResendingToken);

            dismissDialog();
            isCode=true;
            mBinding.llNumber.setVisibility(View.GONE);
            mBinding.etCode.setVisibility(View.VISIBLE);
            mBinding.tvTitle.setText("Enter confirmation code");
            verificationCode = verificationId;
        }
    };

    /**
     * Needs a network connection; the loader stays up until the sign-in and, on success, the
     * server request finish.
     */
    public void verify(PhoneAuthCredential phoneAuthCredential) {
        if (Utility.haveNetworkConnection(getActivity())) {
            showDialog();
            auth.signInWithCredential(phoneAuthCredential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {

                    if (task.isSuccessful()) {
                        // The Firebase session is signed out at once. The change then goes to the
                        // app server with the selected cid and code without "+" followed by the
                        // trimmed number, so "44" and "7700" give "447700". Request code 53 routes
                        // the reply to onResponseComplete.
                        auth.signOut();
                        ((MusicApp) getActivity().getApplication()).getApiTask().changePhone(cid, code + mBinding.etPhone.getText().toString().trim(), new APICallback(getActivity(), 53, ChangePhoneDialog.this));
                    } else {
                        // A failed sign-in, such as one with a wrong code, closes the loader and
                        // leaves isCode true, so the user can type the code again.
                        dismissDialog();
                        Utility.showRedSnackBar(getActivity(), "Please enter valid code");
                    }
                }
            });
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }
}
