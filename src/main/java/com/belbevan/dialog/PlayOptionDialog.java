/*
 * Shows a bottom-sheet menu of actions for one track: like or unlike, download or remove a
 * download, play next, play later, add to a playlist, share, and open the artist. setupDialog
 * inflates the bound layout, applies the light or dark palette from the "iswhite" flag and hooks
 * the sheet behaviour. It then calls setData, which fills the header, the like state and the
 * download state from the local Download rows. Network actions go through the app's API task with
 * an APICallback tag, and onResponseComplete and onResponseError branch on that tag. The shared
 * dialog field holds either the loader from showDialog or the mobile-data prompt from openDialog,
 * and any of three delete listeners passed in is told when a removal succeeds.
 */
package com.belbevan.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.baseclass.BasePlayerAppCompactActivity;
import com.belbevan.databinding.CustomSongDialogBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadStatus;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchDataQueryBuilder;
import com.belbevan.retrofit.model.QualityInfo;
import com.belbevan.retrofit.model.RemoveSongPLaylistResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.services.DownloadService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.request.RequestInfo;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/**
 * Every APICallback created here passes this fragment as its listener, so results come back
 * through onResponseComplete and onResponseError with the integer tag given at the call site.
 */
public class PlayOptionDialog extends BottomSheetDialogFragment implements OnApiResponseListner {
    /**
     * Holds whichever extra window was created last: the loader from showDialog or the
     * confirmation from openDialog. Opening one replaces the reference to the other, and
     * dismissDialog closes only the one referenced here.
     */
    Dialog dialog;
    CustomSongDialogBinding mBinding;
    MyPref myPref;
    private SetOptionLike setOptionLike;
    private OnDeletedClickListerner onDeletedClickListerner;
    private OnDeletedObjClickListerner onDeletedObjClickListerner;
    private OnDeletedPosClickListerner onDeletedPosClickListerner;
    /**
     * Set only by the remove-download and remove-from-playlist requests, so onDestroyView can
     * cancel them; the like request is not stored here and is not cancelled.
     */
    private Call<?> apiCall;
    private MyTrack myTrack;
    /**
     * The host activity's current tab, read in setupDialog and passed to the artist screen as
     * "pos". It stays 0 when the host is neither of the two base activity types.
     */
    private int playerPos = 0;
    /**
     * Used both as the playlist id sent to deletesong_playlist and as the id of the local
     * PlaylistFetchData row updated on tag 36. Left at its default 0, a confirmed delete always
     * goes to the download removal request instead.
     */
    private int playlistPos;
    /**
     * The list position handed back unchanged to OnDeletedPosClickListerner.onDelete after a
     * successful removal.
     */
    private int pos;
    /**
     * Read only in setData, where it picks which analytics button is tracked: TD_FROM_FULLSCREEN
     * when true, TD_FROM_OTHER otherwise.
     */
    private boolean isfp = false;
    /**
     * Dismisses the fragment when the user drags the sheet fully hidden, so the fragment does not
     * outlive its hidden view. Any exception from dismiss is swallowed, so a late hide event
     * cannot crash the host.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try {
                    dismiss();
                } catch (Exception ex) {
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    // 1: downloaded, 0: queued, -1: not downloaded
    private int dstatus = -1;
    /**
     * When false, the artist screen is opened for a result.
     */
    private boolean gotoArtist = true;
    /**
     * Built fresh by each goArtist call and kept in a field; it carries the artist id, name, tab
     * position and the gotoArtist flag.
     */
    private Intent artistIntent;
    public PlayOptionDialog() {
    }

    /**
     * Posted with a 1000 ms delay after a successful removal (tags 36 and 37), so the snackbar is
     * visible before the sheet closes.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * The system re-creates fragments through the empty constructor. After such a re-creation,
     * myTrack and every callback here are null, so setupDialog closes the sheet.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(boolean gotoArtist, MyTrack myTrack, int pos, SetOptionLike setOptionLike) {
        this.gotoArtist = gotoArtist;
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
    }
    /**
     * Each constructor sets only the fields it names; the rest keep their defaults: gotoArtist
     * true, playlistPos 0, isfp false and null delete listeners.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, int pos, SetOptionLike setOptionLike) {
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
    }
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, SetOptionLike setOptionLike) {
        this.myTrack = myTrack;
        this.setOptionLike = setOptionLike;
    }
    /**
     * The only two constructors that store isfp are this one and the six-argument one with flag1,
     * so only they can make setData track the full-screen origin.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, int pos, SetOptionLike setOptionLike) {
        this.isfp = flag;
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
    }

    /**
     * With an object delete listener and no playlist, the confirmed delete sends the download
     * removal request (tag 37), and onDelete receives the track object afterwards.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, int pos, SetOptionLike setOptionLike, OnDeletedObjClickListerner onDeletedObjClickListerner) {
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
        this.onDeletedObjClickListerner = onDeletedObjClickListerner;
    }

    /**
     * A position listener always routes the confirmed delete to download removal (tag 37),
     * whatever playlistPos is; on success onDelete receives pos.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, int pos, SetOptionLike setOptionLike, OnDeletedPosClickListerner onDeletedPosClickListerner) {
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
        this.onDeletedPosClickListerner = onDeletedPosClickListerner;
    }

    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, boolean flag1, int pos, SetOptionLike setOptionLike, OnDeletedPosClickListerner onDeletedPosClickListerner) {
        this.isfp = flag;
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
        this.onDeletedPosClickListerner = onDeletedPosClickListerner;
    }

    @SuppressLint("ValidFragment")
    public PlayOptionDialog(boolean gotoArtist, MyTrack myTrack, boolean flag, int pos, SetOptionLike setOptionLike, OnDeletedPosClickListerner onDeletedPosClickListerner) {
        this.gotoArtist = gotoArtist;
        this.myTrack = myTrack;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
        this.onDeletedPosClickListerner = onDeletedPosClickListerner;
    }
    /**
     * With a nonzero playlistPos and neither a position nor an object listener, the confirmed
     * delete removes the track from that playlist (tag 36) and onDelete() runs once the local
     * playlist row is updated.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, int playlistPos, int pos, SetOptionLike setOptionLike, OnDeletedClickListerner onDeletedClickListerner) {
        this.myTrack = myTrack;
        this.playlistPos = playlistPos;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
        this.onDeletedClickListerner = onDeletedClickListerner;
    }
    /**
     * Like the previous constructor but with no delete listener, so a playlist removal updates
     * local data and closes the sheet without notifying the caller.
     */
    @SuppressLint("ValidFragment")
    public PlayOptionDialog(MyTrack myTrack, boolean flag, int playlistPos, int pos, SetOptionLike setOptionLike) {
        this.myTrack = myTrack;
        this.playlistPos = playlistPos;
        this.pos = pos;
        this.setOptionLike = setOptionLike;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_song_dialog, null, false);
        dialog.setContentView(mBinding.getRoot());
        ButterKnife.bind(this, mBinding.getRoot());
        // The current tab comes from whichever of the two base activity types hosts the sheet; for
        // other hosts playerPos stays 0.
        if (getActivity() instanceof BaseAppCompactActivity) {
            playerPos = ((BaseAppCompactActivity) getActivity()).getCurrentTab();
        } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
            playerPos = ((BasePlayerAppCompactActivity) getActivity()).getCurrentTab();
        }

        // This MyPref is the one the login checks in the click handlers read, so it must be set
        // before any click can arrive.
        myPref = new MyPref(getActivity());
        // Every opening of the sheet overwrites the stored "tcnt" value with "5".
        new MyPref(getActivity()).setData("tcnt", "5");
        // When "iswhite" is set, text takes clrwpt, icons take the clrwpi tint, the outer area is
        // trans_black and the rounded panel uses the white corner drawable. Otherwise text and
        // icons are white on black. setData later recolours the like row and the download row, so
        // their final colours come from there.
        if (Utility.getT(getContext(), "iswhite")) {
            mBinding.actTvSongName.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.actTvArtistName.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.actTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.tvD.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.tvAddToQ.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.tvPlayNext.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.tvShare.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.actTvAddPlaylist.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwpt));
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.imgAdtp.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.actIvLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivD.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivAdq.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivPlay.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivShare.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
        } else {
            mBinding.actTvSongName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.actTvArtistName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.actTvLike.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvD.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvAddToQ.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvPlayNext.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvShare.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvArtist.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.actTvAddPlaylist.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.imgAdtp.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.actIvLike.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivD.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivAdq.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivPlay.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivShare.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }
        // The cast assumes the content root's parent is a child of a CoordinatorLayout, as the
        // bottom-sheet dialog builds it. Only a BottomSheetBehavior gets the hide callback.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) mBinding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
        // A fragment re-created by the system has no track, so it closes here before setData would
        // read myTrack. The check comes after the callback hookup, so the sheet behaviour is
        // already wired when dismiss runs.
        if (myTrack == null) {
            dismiss();
            return;
        }
        setData();
    }

    /**
     * Runs three independent try blocks, so a failure in image loading does not stop the like and
     * download state from being shown. Each catch discards its exception silently.
     */
    private void setData() {
        try {
            MusicApp.getInstance().trackEvent(Const.C_CLICK_3DOTS, myTrack.getId() + "");
            if (isfp) {
                MusicApp.getInstance().trackButton(Const.TD_FROM_FULLSCREEN);
            } else {
                MusicApp.getInstance().trackButton(Const.TD_FROM_OTHER);
            }
            mBinding.actTvSongName.setText(myTrack.getTitle());
            mBinding.actTvArtistName.setText(myTrack.getArtistName());
            // Picks the header image in this order: the image field, then a non-empty picture,
            // then the theme's default drawable. A value containing "http" is loaded as given; any
            // other value is a bare file name appended to a fixed upload base (avatars for image,
            // media for picture). Each result is cropped round by CircleTransform, and the theme
            // default is also the placeholder while loading.
            if (myTrack.getImage() != null) {
                if (myTrack.getImage().contains("http")) {
                    Picasso.with(getContext()).load(myTrack.getImage()).placeholder(Utility.getT(getContext(), "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.actIvSongImage);
                } else {
                    Picasso.with(getContext()).load("https://content.example/uploads/avatars/" + myTrack.getImage()).placeholder(Utility.getT(getContext(), "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.actIvSongImage);
                }
            } else if (!myTrack.isPictureEmpty()) {
                if (myTrack.getPicture().contains("http")) {
                    Picasso.with(getContext()).load(myTrack.getPicture()).placeholder(Utility.getT(getContext(), "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.actIvSongImage);
                } else {
                    Picasso.with(getContext()).load("https://content.example/uploads/media/" + myTrack.getPicture()).placeholder(Utility.getT(getContext(), "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.actIvSongImage);
                }
            } else {
                Picasso.with(getContext()).load(Utility.getT(getContext(), "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.actIvSongImage);
            }
        } catch (Exception ignored) {
        }
        try {
            // A liked track shows the red tint and the "liked" string. Otherwise the like row goes
            // back to the theme colours and the "like" string, so these colours replace the ones
            // set in setupDialog.
            if (myTrack.isLike()) {
                mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.btn_red));
                mBinding.actTvLike.setText(getString(R.string.liked));
                mBinding.actTvLike.setTextColor(getResources().getColor(R.color.btn_red));
            } else {
                if (Utility.getT(getContext(), "iswhite")) {
                    mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.clrwpi));
                    mBinding.actTvLike.setTextColor(getResources().getColor(R.color.clrwpt));
                } else {
                    mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.white));
                    mBinding.actTvLike.setTextColor(getResources().getColor(R.color.white));
                }
                mBinding.actTvLike.setText(getString(R.string.like));
            }

            // The artist row appears only for a positive artist id, and its label is set to fixed
            // text regardless of the layout's own text.
            if (myTrack.getArtistId() > 0) {
                mBinding.actLlGoArtist.setVisibility(View.VISIBLE);
                mBinding.tvArtist.setText("Go to Artist");
            } else {
                mBinding.actLlGoArtist.setVisibility(View.GONE);
            }

            // The first Download row with this track id gives dstatus. Status 1 turns the row into
            // a red Delete, status 0 shows Queue, and any other value, including -1 when no row
            // exists, leaves the layout's download icon and label. For example, a row with status
            // 1 makes a later tap on the row start the delete confirmation.
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            List<Download> downloadList = downloadEntityManager.select()
                    .id()
                    .equalsTo(myTrack.getId())
                    .asList();
            if (downloadList != null && downloadList.size() > 0) {
                dstatus = downloadList.get(0).getStatus();
            } else {
                dstatus = -1;
            }

            if (dstatus == 1) {
                mBinding.ivD.setImageResource(R.drawable.n_p_delete);
                mBinding.ivD.setColorFilter(ContextCompat.getColor(getContext(), R.color.btn_red));
                mBinding.tvD.setText("  Delete  ");
                mBinding.tvD.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_red));
            } else if (dstatus == 0) {
                mBinding.ivD.setImageResource(R.drawable.n_p_queue);
                mBinding.tvD.setText("  Queue  ");
            }
            // The close icon simply dismisses the sheet.
            mBinding.ivC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception ignored) {

        }

        // Queries the Download rows again and forces the download row visible only when none
        // exist; with a row present, the layout's own visibility is kept.
        try {
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();

            List<Download> downloadList = downloadEntityManager.select()
                    .id()
                    .equalsTo(myTrack.getId())
                    .asList();
            if (!(downloadList != null && downloadList.size() != 0)) {
                mBinding.llPlayDownload.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {

        }
    }


    /**
     * Shows a full-screen, transparent, non-cancelable loader stored in the shared dialog field.
     * The user cannot close it, so it stays until dismissDialog runs on a tag 37, 54 or 74
     * response or error.
     */
    protected void showDialog() {
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Logged-out users go to login. With dstatus 1 the tap asks to delete; with dstatus 0 (already
     * queued) it does nothing; with any other value it starts a download.
     */
    @OnClick(R.id.ll_play_download)
    public void downloadTrack() {
        if (myPref.getData(MyPref.Keys.ISLOGIN, false)) {
            if (dstatus == 1) {
                MusicApp.getInstance().trackButton(Const.TD_REMOVE_DOWNLOAD);
                // Utility.doubleTapTime is a shared timestamp, so taps within 1000 ms of the last
                // accepted one are dropped. A tap at 5000 ms is accepted and recorded, one at 5600
                // ms is ignored, and one at 6001 ms is accepted.
                if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
                    Utility.doubleTapTime = System.currentTimeMillis();
                    deleteConfirmationDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // If the sheet is already gone when the user confirms, getDialog is
                            // null and no request is sent.
                            if (getDialog() != null) {
                                // The request depends on which callback was supplied. With a
                                // position or object delete listener, the track is removed from
                                // downloads (tag 37) and a loader is shown, as also without a
                                // playlist. Otherwise it is removed from playlist playlistPos (tag 36).
                                if (onDeletedPosClickListerner != null || playlistPos == 0) {
                                    if (Utility.haveNetworkConnection(getActivity())) {
                                        showDialog();
                                        apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().removeDownloadTrack(myTrack.getId() + "", new APICallback(getActivity(), 37, PlayOptionDialog.this));
                                    } else {
                                        Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
                                    }
                                } else if (onDeletedObjClickListerner != null) {
                                    if (Utility.haveNetworkConnection(getActivity())) {
                                        showDialog();
                                        apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().removeDownloadTrack(myTrack.getId() + "", new APICallback(getActivity(), 37, PlayOptionDialog.this));
                                    } else {
                                        Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
                                    }
                                } else if (Utility.haveNetworkConnection(getActivity())) {
                                    // No loader is shown for the playlist request, which matches
                                    // onResponseError not dismissing anything for tag 36.
                                    apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().deletesong_playlist(playlistPos, myTrack.getId(), new APICallback(getActivity(), 36, PlayOptionDialog.this));
                                } else {
                                    Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
                                }
                            }
                        }
                    });
                }
            } else if (dstatus != 0) {
                // A quality dialog shown with getChildFragmentManager is owned by this sheet, and
                // it receives this fragment as its last argument.
                MusicApp.getInstance().trackButton(Const.TD_DOWNLOAD);
                // "showdq" (audio settings: ask the download quality each time) picks the quality first.
                if (new MyPref(getContext()).getData("showdq", true))
                    new DownloadQualityDialog(getContext(), myTrack.getId() + "", this).show(getChildFragmentManager(), "");
                else
                    downloadcontinue();
            }
        } else {
            Utility.openLoginSignup(getActivity());
        }
    }

    /**
     * When PREMIUIM is set, a user without ISUSERSUBSCRIBE only gets a snackbar. Otherwise the
     * network rule applies: with ISWIFI set the download starts at once; without it, openDialog
     * asks first when Utility.isData reports true, and the download starts directly when it
     * reports false.
     */
    public void downloadcontinue() {
        MyPref myPref = new MyPref(getContext());
        if (myPref.getData(MyPref.Keys.PREMIUIM, false)) {
            if (!myPref.getData(MyPref.Keys.ISUSERSUBSCRIBE, false)) {
                Utility.showRedSnackBar(getActivity(), getString(R.string.premium_user_required));
            } else {
                try {
                    if (myPref.getData(MyPref.Keys.ISWIFI, false)) {
                        download();
                    } else {
                        if (Utility.isData(getContext())) {
                            openDialog();
                        } else {
                            download();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            try {
                if (myPref.getData(MyPref.Keys.ISWIFI, false)) {
                    download();
                } else {
                    if (Utility.isData(getContext())) {
                        openDialog();
                    } else {
                        download();
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs four steps, each in its own try: the host's download ad, the download counter
     * broadcast, the queue indicator broadcast, and finally the Download row and service start. A
     * failure in one step does not skip the others.
     */
    private void download() {
        try {
            if (getActivity() instanceof BaseAppCompactActivity) {
                ((BaseAppCompactActivity) getActivity()).showDownloadAd();
            } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                ((BasePlayerAppCompactActivity) getActivity()).showDownloadAd();
            }
        } catch (Exception ignored) {
        }
        try {
            MyPref myPref = new MyPref(getContext());
            myPref.setData("isdi", true);

            // "din" is kept as decimal text. Empty becomes "1" and "3" becomes "4". A non-numeric
            // value makes Integer.valueOf throw, which skips the save and the "DownloadIndicator"
            // broadcast.
            if (myPref.getData("din").trim().length() > 0) {
                myPref.setData("din", (Integer.valueOf(myPref.getData("din")) + 1) + "");
            } else {
                myPref.setData("din", "1");
            }
            Intent intent = new Intent("DownloadIndicator");
            intent.putExtra("cnt", myPref.getData("din"));
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } catch (Exception ignored) {

        }

        // Listeners of "QueueIndicator" receive the track id as "sid".
        try {
            Intent intent = new Intent("QueueIndicator");
            intent.putExtra("sid", myTrack.getId());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        } catch (Exception ignored) {

        }


        try {
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();

            final List<Download> downloadList = downloadEntityManager.select()
                    .id()
                    .equalsTo(myTrack.getId())
                    .asList();
            // A track that already has a Download row only gets a snackbar, and the sheet stays
            // open.
            if (downloadList != null && downloadList.size() != 0) {
                Utility.showRedSnackBar(getActivity(), getString(R.string.track_downloaded_queue));
            } else {
                final Download download = new Download();
                download.setId(myTrack.getId());
                download.setName(myTrack.getName());
                download.setTitle(myTrack.getTitle());
                download.setLiked(myTrack.isLike());
                // The Download prefers a non-empty picture over the direct image, while the artist
                // below prefers the direct image over the picture.
                if (!myTrack.isPictureEmpty()) {
                    download.setPicture(myTrack.getPicture());
                } else if (myTrack.getImage() != null) {
                    download.setPicture(myTrack.getDirectImage());
                }
                download.setThumb(myTrack.getThumb());
                download.setFile_encode(myTrack.getFile_encode());
                download.setShare_url(myTrack.getShareUrl());
                download.setTotallikes(myTrack.getTotalLike());
                download.setTotalplays(myTrack.getTotalPlay());
                download.setLyrics(myTrack.getLyrics());
                // Status 0 marks the row as queued. Because the row is added before the service
                // starts, reopening this menu shows Queue, and the download row then ignores taps.
                download.setStatus(0);
                if (myTrack.getArtistId() > 0) {
                    final Artist artist = new Artist();
                    artist.setIdu(myTrack.getArtistId());
                    artist.setRealname(myTrack.getArtistName());
                    if (myTrack.getImage() != null) {
                        artist.setImage(myTrack.getDirectImage());
                    } else if (!myTrack.isPictureEmpty()) {
                        artist.setImage(myTrack.getPicture());
                    }
                    download.setArtist(artist);
                }
                downloadEntityManager.add(download);
                Intent intent = new Intent(getActivity(), DownloadService.class);
                try {
                    // Offline tracks pass their getNameOld value as "trackName"; other tracks pass
                    // getName. Both pass the same encoded file.
                    if (myTrack.isOffline()) {
                        intent.putExtra("trackName", myTrack.getNameOld());
                        intent.putExtra("filee", myTrack.getFile_encode());
                    } else {
                        intent.putExtra("trackName", myTrack.getName());
                        intent.putExtra("filee", myTrack.getFile_encode());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                intent.putExtra("trackID", myTrack.getId() + "");
                intent.putExtra("name", myTrack.getName() + "");
                // The service reads "trackID", "name", "trackName" and "filee" from these extras.
                getActivity().startService(intent);
                if (getActivity() instanceof BaseAppCompactActivity) {
                    ((BaseAppCompactActivity) getActivity()).showDownloadSnackbar();
                } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                    ((BasePlayerAppCompactActivity) getActivity()).showDownloadSnackbar();
                }

                // The sheet closes only on this path, after the row exists and the service has
                // been started.
                dismiss();
            }
        } catch (Exception ex1) {

        }
    }

    /**
     * The positive button, labelled "No", only cancels. The negative button, labelled "Yes",
     * cancels and then calls the listener with a null view. Backing out or tapping outside cancels
     * without running the listener.
     */
    public void deleteConfirmationDialog(final View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete this song from your library?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        builder.setNegativeButton(
                "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        listener.onClick(null);
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds text such as "♫ Listen to Song by Band - " followed by the share URL. The " by" part
     * is left out when the artist name is null or empty. A null share URL throws inside the try,
     * so nothing is shared and the stack trace is printed.
     */
    @OnClick(R.id.ll_share)
    public void shareUrl() {
        MusicApp.getInstance().trackButton(Const.TD_SHARE);
        try {
            String shareBody = "\u266B Listen to ";
            shareBody = shareBody + myTrack.getTitle();
            if (myTrack.getArtistName() != null && !myTrack.getArtistName().equals("")) {
                shareBody = shareBody + " by " + myTrack.getArtistName();
            }
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + " - " + myTrack.getShareUrl().toString());
            sharingIntent.setType("text/plain");
            startActivity(sharingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * With gotoArtist false, the artist screen is started for result with request code 201 on the
     * host activity, so the result goes to the activity and not to this fragment. The sheet is
     * closed either way.
     */
    @OnClick(R.id.act_llGoArtist)
    public void goArtist() {
        MusicApp.getInstance().trackButton(Const.TD_GO_TO_ARTIST);
        artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", myTrack.getArtistId());
        bundle.putString("realname", myTrack.getArtistName());
        bundle.putInt("pos", playerPos);
        bundle.putBoolean("goArtist", gotoArtist);
        artistIntent.putExtras(bundle);
        if (gotoArtist) {
            getActivity().startActivity(artistIntent);
        } else {
            getActivity().startActivityForResult(artistIntent, 201);
        }
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Queues the track through the host activity. The sheet closes only when the host is one of
     * the two base types; for any other host it stays open and nothing is queued.
     */
    @OnClick(R.id.llPlayNext)
    public void playNext() {
        if (myPref.getData(MyPref.Keys.ISLOGIN, false)) {
            MusicApp.getInstance().trackButton(Const.TD_PLAY_NEXT);
            if (getActivity() instanceof BaseAppCompactActivity) {
                ((BaseAppCompactActivity) getActivity()).playNext(myTrack);
                dismiss();
            } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                ((BasePlayerAppCompactActivity) getActivity()).playNext(myTrack);
                dismiss();
            }

        } else {
            Utility.openLoginSignup(getActivity());
        }
    }

    /**
     * Same flow as playNext but calls playLater on the host.
     */
    @OnClick(R.id.llPlayLater)
    public void playLater() {
        if (myPref.getData(MyPref.Keys.ISLOGIN, false)) {
            MusicApp.getInstance().trackButton(Const.TD_PLAY_LATER);
            if (getActivity() instanceof BaseAppCompactActivity) {
                ((BaseAppCompactActivity) getActivity()).playLater(myTrack);
                dismiss();
            } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                ((BasePlayerAppCompactActivity) getActivity()).playLater(myTrack);
                dismiss();
            }
        } else {
            Utility.openLoginSignup(getActivity());
        }
    }

    /**
     * The playlist picker gets the track, false and a null third argument. It is shown in this
     * sheet's child fragment manager, so it belongs to this sheet.
     */
    @OnClick(R.id.ll_add_playlist)
    public void addplaylist() {
        if (myPref.getData(MyPref.Keys.ISLOGIN, false)) {
            MusicApp.getInstance().trackButton(Const.TD_ADD_TO_PLAYLIST);
            new PlaylistDialog(myTrack, false, null).show(getChildFragmentManager(), "");
        } else {
            Utility.openLoginSignup(getActivity());
        }
    }

    /**
     * Updates the screen, the track, the host and the caller before sending the request, so the UI
     * changes at once. The same likeSong request (tag 20) is sent for both like and unlike, and
     * its response changes nothing here.
     */
    @OnClick(R.id.actLlLike)
    public void llLikes() {
        if (myPref.getData(MyPref.Keys.ISLOGIN, false)) {
            if (Utility.haveNetworkConnection(getActivity())) {
                final LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                // The like branch runs when the label is exactly "Like" or the track is not liked;
                // only a track that is liked and whose label is not "Like" gets unliked. For
                // example, a liked track showing "Liked" is unliked, while one still showing
                // "Like" is liked again.
                if (!(!mBinding.actTvLike.getText().equals("Like") && myTrack.isLike())) {
                    MusicApp.getInstance().trackButton(Const.TD_LIKE);
                    mBinding.actTvLike.setText(getString(R.string.liked));
                    mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.btn_red));
                    mBinding.actTvLike.setTextColor(getResources().getColor(R.color.btn_red));
                    // incrementLike adjusts the track's count by the given step, and the resulting
                    // getTotalLike is what the host and the SetOptionLike listener receive.
                    myTrack.setLike(true);
                    myTrack.incrementLike(1);
                    if (getActivity() instanceof BaseAppCompactActivity) {
                        ((BaseAppCompactActivity) getActivity()).checkLike(myTrack.getId(), true, myTrack.getTotalLike());
                    } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                        ((BasePlayerAppCompactActivity) getActivity()).checkLike(myTrack.getId(), true, myTrack.getTotalLike());
                    }
                    if (setOptionLike != null) {
                        try {
                            setOptionLike.onSetLike(myTrack.isLike(), myTrack.getTotalLike());
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    MusicApp.getInstance().trackButton(Const.TD_REMOVE_LIKE);
                    mBinding.actTvLike.setText(getString(R.string.like));
                    if (Utility.getT(getContext(), "iswhite")) {
                        mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.clrwpi));
                        mBinding.actTvLike.setTextColor(getResources().getColor(R.color.clrwpt));
                    } else {
                        mBinding.actIvLike.setColorFilter(getResources().getColor(R.color.white));
                        mBinding.actTvLike.setTextColor(getResources().getColor(R.color.white));
                    }
                    // Mirrors the like branch with a step of -1, and tells the host the new state
                    // is false.
                    myTrack.setLike(false);
                    myTrack.incrementLike(-1);
                    if (getActivity() instanceof BaseAppCompactActivity) {
                        ((BaseAppCompactActivity) getActivity()).checkLike(myTrack.getId(), false, myTrack.getTotalLike());
                    } else if (getActivity() instanceof BasePlayerAppCompactActivity) {
                        ((BasePlayerAppCompactActivity) getActivity()).checkLike(myTrack.getId(), false, myTrack.getTotalLike());
                    }
                    if (setOptionLike != null) {
                        setOptionLike.onSetLike(myTrack.isLike(), myTrack.getTotalLike());
                    }
                }
                ((MusicApp) getActivity().getApplication()).getApiTask().likeSong(myTrack.getId() + "", new APICallback(getActivity(), 20, this));
            } else {
                // Without a network nothing changes, and the error snackbar is attached to the
                // sheet's own root.
                Utility.showErrorSnackBar(mBinding.getRoot(), getString(R.string.no_internet_connection));
            }
        } else {
            Utility.openLoginSignup(getActivity());
        }
    }

    /**
     * Handles each tag independently. 74 closes the loader and opens the quality picker with the
     * four returned qualities. 54 turns the download row into Delete when the server says the
     * track is downloaded. 36 and 37 finish the two removal flows.
     */
    @Override
    public void onResponseComplete(Object object, int tag) {
        if (tag == 20) {
            if (object instanceof MessageResponse) {
                MessageResponse messageResponse = (MessageResponse) object;
            }
        }

        if (tag == 74) {
            dismissDialog();
            if (object instanceof QualityInfo) {
                QualityInfo qualityInfo = (QualityInfo) object;
                new DownloadQualityDialog(getContext(), qualityInfo.getLow(), qualityInfo.getNormal(),
                        qualityInfo.getHigh(), qualityInfo.getVhigh(), PlayOptionDialog.this).show(getChildFragmentManager(), "");
            }
        }
        if (tag == 54) {
            if (object instanceof DownloadStatus) {
                DownloadStatus downloadStatus = (DownloadStatus) object;
                boolean isDownload = downloadStatus.getDownloaded();
                if (isDownload) {
                    mBinding.ivD.setImageResource(R.drawable.n_p_delete);
                    mBinding.ivD.setColorFilter(ContextCompat.getColor(getContext(), R.color.btn_red));
                    mBinding.tvD.setText("  Delete  ");
                    mBinding.tvD.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_red));
                }
            }
        }

        // The local playlist row is looked up by playlistPos and overwritten with the id, name and
        // track list from the response. Listeners, the snackbar and the delayed close run only if
        // that row exists; otherwise the response changes nothing on screen.
        if (tag == 36) {
            if (object instanceof RemoveSongPLaylistResponse) {
                RemoveSongPLaylistResponse removeSongPLaylistResponse = (RemoveSongPLaylistResponse) object;
                PlaylistFetchDataEntityManager playlistFetchDataEntityManager = new PlaylistFetchDataEntityManager();
                List<PlaylistFetchData> playlistFetchDataList = ((PlaylistFetchDataQueryBuilder) playlistFetchDataEntityManager.select()
                        .id()
                        .equalsTo(playlistPos))
                        .asList();
                if (playlistFetchDataList.size() > 0) {
                    playlistFetchDataList.get(0).setId(removeSongPLaylistResponse.getData().getPlaylistId());
                    playlistFetchDataList.get(0).setName(removeSongPLaylistResponse.getData().getPlaylistName());
                    playlistFetchDataList.get(0).setTrackList(removeSongPLaylistResponse.getData().getTracks());
                    playlistFetchDataEntityManager.update(playlistFetchDataList.get(0));

                    if (onDeletedClickListerner != null) {
                        onDeletedClickListerner.onDelete();
                    }
                    if (onDeletedPosClickListerner != null) {
                        onDeletedPosClickListerner.onDelete(pos);
                    }
                    if (onDeletedObjClickListerner != null) {
                        onDeletedObjClickListerner.onDelete(myTrack);
                    }
                    Utility.showErrorSnackBar(mBinding.getRoot(), "Song deleted from your playlist");
                    mBinding.getRoot().postDelayed(runnable, 1000);
                }
            }
        }

        // After the loader closes, removal runs in order: delete the local Download row, delete
        // the audio file and thumbnail, drop the Fetch request, notify listeners, show the
        // snackbar, start RefreshService with the track id, and close the sheet after 1000 ms.
        if (tag == 37) {
            dismissDialog();
            if (object instanceof MessageResponse) {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();

                final List<Download> downloadList = downloadEntityManager.select()
                        .id()
                        .equalsTo(myTrack.getId())
                        .asList();
                if (downloadList != null && downloadList.size() > 0) {
                    downloadEntityManager.delete(downloadList.get(0));
                }

                try {
                    // The audio file and its id-named ".jpg" thumbnail both live in "smubu" under
                    // the app files directory. The audio file has the download row's name (the
                    // hidden ".name" DownloadService saved), which the Fetch lookup below matches on.
                    File dir = new File(getContext().getFilesDir().getAbsolutePath(), "smubu");
                    // Appending "" turns a null name into the text "null" instead of throwing; the
                    // same string is used for the file and the Fetch path match.
                    String filenName = (downloadList != null && downloadList.size() > 0 ? downloadList.get(0).getName() : myTrack.getName()) + "";
                    File file = new File(dir, filenName);
                    if (file.exists()) {
                        file.delete();
                    }

                    try {
                        File direc = new File(getContext().getFilesDir().getAbsolutePath(), "smubu");
                        String fileName = myTrack.getId() + ".jpg";
                        File fileThm = new File(direc, fileName);
                        if (fileThm.exists()) {
                            fileThm.delete();
                        }
                    } catch (Exception ex) {
                    }

                    // Stops at the first stored Fetch request whose file path contains the file
                    // name and deletes it by id.
                    Fetch fetch = Fetch.newInstance(getContext());
                    List<RequestInfo> requestInfos = fetch.get();

                    for (int i = 0; i < requestInfos.size(); i++) {
                        RequestInfo requestInfo = requestInfos.get(i);
                        if (requestInfo.getFilePath().contains(filenName)) {
                            fetch.getDeleteFile(requestInfo.getId());
                            break;
                        }
                    }


                } catch (Exception ex) {
                }

                // Each supplied listener is notified, so a sheet built with more than one would
                // fire each of them.
                if (onDeletedClickListerner != null) {
                    onDeletedClickListerner.onDelete();
                }
                if (onDeletedPosClickListerner != null) {
                    onDeletedPosClickListerner.onDelete(pos);
                }
                if (onDeletedObjClickListerner != null) {
                    onDeletedObjClickListerner.onDelete(myTrack);
                }

                try {
                    Utility.showRedSnackBar(getActivity(), "Song has been deleted from your library");
                } catch (Exception ex) {
                }

                Intent intent = new Intent(getActivity(), RefreshService.class);
                intent.putExtra("trackID", myTrack.getId());
                getActivity().startService(intent);
                mBinding.getRoot().postDelayed(runnable, 1000);
            }

        }
    }

    /**
     * Only tags that show the loader close it here. Errors for tag 36 and tag 20 do nothing, so an
     * optimistic like change stays on screen.
     */
    @Override
    public void onResponseError(Object object, int tag) {
        if (tag == 54 || tag == 74 || tag == 37) {
            dismissDialog();
        }
    }

    /**
     * Safe to call when no loader was ever shown; it also closes the data prompt if that is the
     * window currently stored in the field.
     */
    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Cancelling the pending removal stops its callback from reaching a fragment whose views are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (apiCall !=null && !apiCall.isCanceled()) {
            apiCall.cancel();
        }
    }

    /**
     * Builds a full-screen translucent prompt in the shared dialog field. Tapping the backdrop or
     * Cancel closes it. Download stores "1" under the track id key, closes the prompt and calls
     * download directly, skipping the premium and network checks in downloadcontinue.
     */
    private void openDialog() {
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_data_dwnld, null);
        CustomTextView tvHeader = (CustomTextView) layout.findViewById(R.id.tvHeader);
        CustomTextView tvNote = (CustomTextView) layout.findViewById(R.id.tvNote);
        CustomTextView tvDownload = (CustomTextView) layout.findViewById(R.id.tvDownload);
        LinearLayout btnCancel = (LinearLayout) layout.findViewById(R.id.btnCancel);
        LinearLayout btnDownload = (LinearLayout) layout.findViewById(R.id.btnDownload);
        android.widget.LinearLayout llMain = (android.widget.LinearLayout) layout.findViewById(R.id.llMain);
        // Only the light theme recolours the prompt; the dark look is the layout's own default.
        if (Utility.getT(getContext(), "iswhite")) {
            tvHeader.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            tvNote.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            tvDownload.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            tvDownload.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
        }
        tvHeader.setText(Html.fromHtml("Are you sure you want to download using <b> Data</b>?"));
        tvNote.setText(Html.fromHtml("You are seeing this warning as downloading using data is not enabled. You can change it in the <b> Settings Page</b>"));


        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MyPref(getContext()).setData(myTrack.getId() + "", "1");
                dialog.dismiss();
                download();
            }
        });
        // The window is centred and its blur flag is cleared before the size is forced to fill the
        // screen, so the backdrop area receives outside taps.
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Receives the new like flag and the updated total as text after each like or unlike tap.
     */
    public interface SetOptionLike {
        void onSetLike(boolean like, String total);
    }

    /**
     * Called after a successful playlist or download removal, with no details of what was removed.
     */
    public interface OnDeletedClickListerner {
        void onDelete();
    }

    /**
     * Receives the pos field given to the constructor, not a value found during the removal.
     */
    public interface OnDeletedPosClickListerner {
        void onDelete(int pos);
    }
    /**
     * Receives the MyTrack this sheet was opened for, as a plain Object.
     */
    public interface OnDeletedObjClickListerner {
        void onDelete(Object object);
    }
}
