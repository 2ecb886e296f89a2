/*
 * Shows a frameless, full-screen ad dialog that back press and outside taps cannot close. The
 * close icon and every resume ask the hosting activity, through either of two base activity types,
 * whether an ad is still active via isAdversitement. The dialog is dismissed only when that flag
 * is false. A host of any other type never causes a dismissal from here.
 */
package com.belbevan.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.R;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.baseclass.BasePlayerAppCompactActivity;
import com.belbevan.databinding.FragmentAdvertisementBinding;

public class AdvertisementFragment extends DialogFragment {
    private FragmentAdvertisementBinding mBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with a black, title-less theme draws the layout with no dialog frame or
        // title bar.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_advertisement, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // Non-cancelable, so back press does not close the dialog; only the dismiss() calls below
        // do.
        setCancelable(false);
        return mBinding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set again when the dialog itself is built, matching the setting in onCreateView.
        setCancelable(false);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a dialog whose ad is no longer active is closed
        // without a tap. The two host types are tested separately because each declares its own
        // isAdversitement.
        if (getActivity() instanceof BaseAppCompactActivity) {
            if (!((BaseAppCompactActivity) getActivity()).isAdversitement()) {
                dismiss();
            }
        } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
            if (!((BasePlayerAppCompactActivity) getActivity()).isAdversitement()) {
                dismiss();
            }
        }
    }

    /**
     * Bound to the close icon through AdvertisementFragment_ViewBinding. A tap does nothing while
     * the host still reports isAdversitement true.
     */
    @OnClick(R.id.frg_adv_iv_close)
    public void onBackPress() {
        if (getActivity() instanceof BaseAppCompactActivity) {
            if (!((BaseAppCompactActivity) getActivity()).isAdversitement()) {
                dismiss();
            }
        } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
            if (!((BasePlayerAppCompactActivity) getActivity()).isAdversitement()) {
                dismiss();
            }
        }
    }
}
