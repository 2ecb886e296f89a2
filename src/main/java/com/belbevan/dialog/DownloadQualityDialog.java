/*
 * A bottom sheet that asks the server for a track's file size at each download quality and lists
 * them. setupDialog inflates the layout, applies the light or dark colours and starts the request.
 * It then sizes the sheet from its own measured height. The answer comes back through
 * onResponseComplete with request code 74, which swaps the progress view for the list. The
 * download button hands off to the calling dialog or activity. onDestroyView cancels the request
 * if it is still running.
 */
package com.belbevan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.MusicApp;
import com.belbevan.PlayerNewActivity;
import com.belbevan.R;
import com.belbevan.adapter.DownloadQualityAdapter;
import com.belbevan.adapter.PlaylistDialogAdapter;
import com.belbevan.databinding.DialogDownloadQualityBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchResponse;
import com.belbevan.retrofit.model.QualityInfo;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DownloadQualityDialog extends BottomSheetDialogFragment implements OnApiResponseListner {
    DialogDownloadQualityBinding mBinding;
    private List<PlaylistFetchData> playlistArrayList;
    PlaylistDialogAdapter mp;

    private Context mContext;
    private String trackid;
    /**
     * The second constructor fills these, but a quality response overwrites all four before they
     * are shown.
     */
    private String  low, normal, high, vhigh;
    private PlayOptionDialog playOptionDialog;

    /**
     * On re-creation the system uses this constructor, so mContext, trackid and playOptionDialog
     * are then null.
     */
    public DownloadQualityDialog() {
    }

    @SuppressLint("ValidFragment")
    public DownloadQualityDialog(Context mContext, String trackid, PlayOptionDialog pop) {
        this.playOptionDialog = pop;
        this.mContext = mContext;
        this.trackid = trackid;
    }

    @SuppressLint("ValidFragment")
    public DownloadQualityDialog(Context mContext, String low, String normal, String high, String vhigh, PlayOptionDialog pop) {
        this.playOptionDialog = pop;
        this.mContext = mContext;
        this.low = low;
        this.normal = normal;
        this.high = high;
        this.vhigh = vhigh;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    BottomSheetBehavior mBottomSheetBehavior;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated with no parent, so setContentView decides the layout params; the binding gives
        // typed access to rlP, llO, rvList, llMain and ivC.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_download_quality, null, false);
        dialog.setContentView(mBinding.getRoot());

        // Registers close() and create() as the click handlers of ivC and tvDownload.
        ButterKnife.bind(this, mBinding.getRoot());

        // The "iswhite" flag picks the light or dark palette; each branch sets both the sheet
        // background and the close icon tint.
        if(Utility.getT(getContext(),"iswhite")){
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
        }else {
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.n_popup));
        }

        // Fetch the file sizes for each download quality
        apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().getQuality(trackid, new APICallback(getActivity(), 74, this));

        // The root's parent is the sheet container created by setContentView, and its
        // CoordinatorLayout params carry the BottomSheetBehavior; any other behavior skips the
        // sizing below.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) mBinding.getRoot().getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behavior;
            bottomSheet.setBottomSheetCallback(mBottomSheetBehaviorCallback);

            mBottomSheetBehavior = bottomSheet;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);

            // The height is only known after layout, so this waits for the first pass. It removes
            // itself at once so later layouts do not reset the peek height. Peeking at the full
            // measured height shows the whole sheet when it opens.
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    int mDialogHeight = mBinding.getRoot().getMeasuredHeight();

                    mBottomSheetBehavior.setPeekHeight(mDialogHeight);
                }
            });
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet swiped away reaches STATE_HIDDEN; dismissing removes the fragment too, and
            // any exception dismiss() throws is ignored.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    private Dialog dialog;
    private Call<?> apiCall;

    @OnClick(R.id.ivC)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.tvDownload)
    public void create() {
        // When playOptionDialog is null, mContext must be a PlayerNewActivity or this cast throws.
        // A sheet re-created by the system has neither, and only closes.
        if (playOptionDialog != null) {
            playOptionDialog.downloadcontinue();
        } else if (mContext != null) {
            ((PlayerNewActivity) mContext).downloadcontinue();
        }
        dismiss();
    }

    /**
     * A full-screen loader with a transparent window that the user cannot cancel; it stays up
     * until dismissDialog() closes it.
     */
    protected void showDialog() {

        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onResponseComplete(Object object, int request_code) {
        // Code 24 replaces the stored playlists: deleteAll runs before add, so only the latest
        // response is kept.
        if (request_code == 24) {
            if (object instanceof PlaylistFetchResponse) {
                PlaylistFetchResponse resp = ((PlaylistFetchResponse) object);
                PlaylistFetchDataEntityManager manager = new PlaylistFetchDataEntityManager();
                manager.deleteAll();
                manager.add(resp.getData());

            }
        }
        if (request_code == 74) {
            // The progress view is hidden before the type check, so even an unexpected response
            // object reveals the content area.
            mBinding.rlP.setVisibility(View.GONE);
            mBinding.llO.setVisibility(View.VISIBLE);
            if (object instanceof QualityInfo) {

                QualityInfo obj = ((QualityInfo) object);

                // The two lists match by index: label i goes with size i. Each quality below adds
                // exactly one entry, an empty string when there is no size, so the indexes never
                // drift.
                ArrayList<String> qualityLabels = new ArrayList<String>();
                ArrayList<String> ListQualityData = new ArrayList<String>();

                qualityLabels.add("Low Quality");
                qualityLabels.add("Normal Quality");
                qualityLabels.add("High Quality");
                qualityLabels.add("Extremely High Quality");

                low = obj.getLow();
                normal = obj.getNormal();
                high = obj.getHigh();
                vhigh = obj.getVhigh();

                // Null, blank or the literal text "null" counts as no size. Other text must parse
                // as a double or Double.valueOf throws. With "##.##", "3.456" becomes "3.46MB" and
                // "4.0" becomes "4MB".
                if (low != null && low.trim().length() > 0 && !low.equalsIgnoreCase("null")) {
                    double sizeMb = Double.valueOf(low);
                    String val = new DecimalFormat("##.##").format(sizeMb);
                    ListQualityData.add(val + "MB");
                } else {
                    ListQualityData.add("");
                }

                if (normal != null && normal.trim().length() > 0 && !normal.equalsIgnoreCase("null")) {
                    Log.e("ptit", "inside");
                    double sizeMb = Double.valueOf(normal);
                    String val = new DecimalFormat("##.##").format(sizeMb);
                    ListQualityData.add(val + "MB");
                } else {
                    ListQualityData.add("");
                }

                if (high != null && high.trim().length() > 0 && !high.equalsIgnoreCase("null")) {
                    double sizeMb = Double.valueOf(high);
                    String val = new DecimalFormat("##.##").format(sizeMb);
                    ListQualityData.add(val + "MB");
                } else {
                    ListQualityData.add("");
                }

                if (vhigh != null && vhigh.trim().length() > 0 && !vhigh.equalsIgnoreCase("null")) {
                    double sizeMb = Double.valueOf(vhigh);
                    String val = new DecimalFormat("##.##").format(sizeMb);
                    ListQualityData.add(val + "MB");
                } else {
                    ListQualityData.add("");
                }

                MyPref mypref = new MyPref(getContext());
                // "aqdown" is set to "1" only when nothing is stored yet, so a value saved earlier
                // is kept.
                if (mypref.getData("aqdown").trim().length() == 0) {
                    mypref.setData("aqdown", "1");
                }

                mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                // The adapter gets the four labels and four sizes built above.
                DownloadQualityAdapter mQualityAdapter = new DownloadQualityAdapter(getContext(), qualityLabels, ListQualityData);
                mBinding.rvList.setAdapter(mQualityAdapter);
            }
        }
    }

    protected void dismissDialog() {

        // The loader may never have been shown, so dialog can be null here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponseError(Object msgResp, int request_code) {
        dismissDialog();
        Utility.log("getResponseError call");
        if (msgResp instanceof MessageResponse) {
            Utility.log("getResponseError call in if");
            MessageResponse messError = ((MessageResponse) msgResp);
            Utility.showRedSnackBar(getActivity(), messError.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the quality request if it has not finished, so it does not keep running after
        // the view is gone; a call already cancelled is left alone.
        if (apiCall != null && !apiCall.isCanceled())
            apiCall.cancel();

    }
}
