/*
 * Bottom-sheet dialog that either creates a new playlist or adds a track to a stored playlist.
 * setupDialog inflates the layout and applies the light or dark palette. In add mode it also loads
 * the locally stored playlists in reversed order into a horizontal list. Creating sends request
 * 24; its response replaces the local playlist table and, in add mode, refills the list and sends
 * request 25 to add the track to the first entry. Tapping a playlist sends request 25 directly;
 * its response updates the stored track list and closes the sheet. A blocking loader dialog covers
 * the screen while a request is pending.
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
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.adapter.PlaylistDialogAdapter;
import com.belbevan.databinding.CustomPlaylistDialogBinding;
import com.belbevan.fragment.LibraryFragment;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.AddSongPLaylistResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchDataQueryBuilder;
import com.belbevan.retrofit.model.PlaylistFetchResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class PlaylistDialog extends BottomSheetDialogFragment implements PlaylistDialogAdapter.OnPlaylistClickListner, OnApiResponseListner {
    /**
     * Taken from the sheet container's layout params in setupDialog; stays null if that container
     * has no BottomSheetBehavior.
     */
    BottomSheetBehavior mBottomSheetBehavior;
    /**
     * True shows only the name field and closes after creating; false also lists stored playlists
     * and adds the track to the new one.
     */
    private boolean isCreate;
    private Dialog dialog;
    private MyTrack track;
    CustomPlaylistDialogBinding mBinding;
    /**
     * Dragging the sheet fully down closes the fragment along with it; any exception dismiss
     * throws is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            //Called when dialog is dragged down closing it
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
    /**
     * Stored playlists in display order, which is the reverse of the database query order. The
     * adapter shares this list, so it is refilled in place and then notifyDataSetChanged keeps the
     * adapter in step.
     */
    private List<PlaylistFetchData> playlistArrayList;
    PlaylistDialogAdapter mp;
    /**
     * Position of the playlist last tapped; the success message for request 25 reads the playlist
     * name at this index.
     */
    private int last;
    /**
     * Holds only the most recent request, which onDestroyView cancels.
     */
    private Call<?> apiCall;
    private LibraryFragment libraryFragment;

    /**
     * Leaves track and libraryFragment null and isCreate false.
     */
    public PlaylistDialog() {

    }

    /**
     * isCreate is unboxed into the field, so passing null throws NullPointerException;
     * libraryFragment must be non-null when isCreate is true, since the create response calls
     * refresh on it.
     */
    @SuppressLint("ValidFragment")
    public PlaylistDialog(MyTrack track, Boolean isCreate, LibraryFragment libraryFragment) {
        this.isCreate = isCreate;
        this.track = track;
        this.libraryFragment = libraryFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; the container that setContentView places it in supplies the
        // layout params read below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_playlist_dialog, null, false);
        dialog.setContentView(mBinding.getRoot());
        ButterKnife.bind(this, mBinding.getRoot());

        // When Utility.getT returns true for "iswhite", the first palette is used; otherwise text
        // and icon are white on a black background.
        if (Utility.getT(getContext(), "iswhite")) {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.tvTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.etPlaylist.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwt));
            mBinding.etPlaylist.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.clrwpi));
        } else {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.tvTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etPlaylist.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.etPlaylist.setBackgroundResource(R.drawable.bg_border_white_rounded);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        if (isCreate) {
            mBinding.rvPlaylist.setVisibility(View.GONE);
            mBinding.tvTitle2.setVisibility(View.GONE);
        } else {
            try {
                // Any exception while loading is swallowed and leaves the views as inflated.
                playlistArrayList = new PlaylistFetchDataEntityManager().select().asList();
                mBinding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // With null or no rows, the no-data text shows instead of the list, and no adapter
                // is created.
                if (playlistArrayList == null || playlistArrayList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.VISIBLE);
                    mBinding.rvPlaylist.setVisibility(View.GONE);
                } else {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvPlaylist.setVisibility(View.VISIBLE);
                    Collections.reverse(playlistArrayList);
                    mp = new PlaylistDialogAdapter(getContext(), this, playlistArrayList);
                    mBinding.rvPlaylist.setAdapter(mp);
                }
            } catch (Exception e) {
            }
        }

        //Set the coordinator layout behavior
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) mBinding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheet = ((BottomSheetBehavior) behavior);
            bottomSheet.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            mBottomSheetBehavior = bottomSheet;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Peek at the full measured height once the layout is done
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this run once. The peek height is set to
                    // the full measured height, so a 600 px layout peeks 600 px and the sheet
                    // opens with all of its content showing.
                    mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int heights = mBinding.getRoot().getMeasuredHeight();
                    mBottomSheetBehavior.setPeekHeight(heights);
                }
            });
        }
    }

    @OnClick(R.id.ivC)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.tvChange)
    public void create() {
        // The trimmed name must be non-empty; input of only spaces shows the enter_playlist_name
        // snackbar and sends nothing.
        if (mBinding.etPlaylist.getText().toString().trim().length() > 0) {
            if (Utility.haveNetworkConnection(getContext())) {
                showDialog();
                // Request id 24 routes the result to the create branch of onResponseComplete; the
                // loader stays up until a response or an error arrives.
                apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().createPlaylist(mBinding.etPlaylist.getText().toString().trim(), new APICallback(getContext(), 24, this));
            } else {
                try {
                    Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
                } catch (Exception e) {

                }
            }
        } else {
            try {
                Utility.showRedSnackBar(getActivity(), getString(R.string.enter_playlist_name));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Show a progress dialog.
     */
    protected void showDialog() {
        // Show dialog here
        dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        // Full-screen, non-cancelable loader with a transparent background, so the user cannot
        // interact until dismissDialog runs.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onResponseComplete(Object response, int requestId) {
        // A create response carries the full playlist set, so the local table is wiped and
        // refilled with it rather than appended to.
        if (requestId == 24 && response instanceof PlaylistFetchResponse) {
            PlaylistFetchResponse mPlaylistFetchResponse = (PlaylistFetchResponse) response;
            PlaylistFetchDataEntityManager db = new PlaylistFetchDataEntityManager();
            db.deleteAll();
            db.add(mPlaylistFetchResponse.getData());
            // In create-only mode the library fragment is refreshed and the loader and sheet both
            // close.
            if (isCreate) {
                MusicApp.getInstance().trackEvent(Const.C_CREATE_PLAYLIST, Const.E_CP_CREATE_NEW);
                dismissDialog();
                libraryFragment.refresh();
                dismiss();
            } else {
                MusicApp.getInstance().trackEvent(Const.C_CREATE_PLAYLIST, Const.E_CP_ADD_SONG_TO_NEW);
                Collections.reverse(playlistArrayList);
                // An empty list means setupDialog built no adapter, so the no-data text is hidden
                // and a new adapter is created; otherwise the shared list is refilled in place and
                // the existing adapter is notified.
                if (playlistArrayList == null || playlistArrayList.size() == 0) {
                    mBinding.tvNoData.setVisibility(View.GONE);
                    mBinding.rvPlaylist.setVisibility(View.VISIBLE);
                    playlistArrayList.addAll(mPlaylistFetchResponse.getData());
                    Collections.reverse(playlistArrayList);
                    mp = new PlaylistDialogAdapter(getContext(), this, playlistArrayList);
                    mBinding.rvPlaylist.setAdapter(mp);
                } else {
                    playlistArrayList.clear();
                    playlistArrayList.addAll(mPlaylistFetchResponse.getData());
                    // Reversed like in setupDialog, so if the server returns [A, B, C] the list
                    // shows [C, B, A] and index 0 is C.
                    Collections.reverse(playlistArrayList);
                    mp.notifyDataSetChanged();
                }
                // Without a track there is nothing to add, so creating the playlist finishes the
                // flow.
                if (track == null) {
                    dismissDialog();
                    dismiss();
                    return;
                }
                // Adds the track to index 0 of the refilled list; the loader stays up until
                // request 25 responds.
                apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().addsong_playlist(playlistArrayList.get(0).getId(), track.getId(), new APICallback(getActivity(), 25, this));
            }
        }
        // Checked separately from the request 24 branch. Any id-25 response dismisses the loader,
        // but only an AddSongPLaylistResponse updates storage and closes the sheet.
        if (requestId == 25) {
            dismissDialog();
            if (response instanceof AddSongPLaylistResponse) {
                AddSongPLaylistResponse mResponse = (AddSongPLaylistResponse) response;
                Utility.showRedSnackBar(getActivity(), "Song added to your " + playlistArrayList.get(last).getName() + " playlist");
                PlaylistFetchDataEntityManager playlistFetchDataEntityManager = new PlaylistFetchDataEntityManager();
                // The local row is found by the playlist id in the response, and its track list is
                // replaced with the tracks the server returned.
                PlaylistFetchData playlistFetchData = ((PlaylistFetchDataQueryBuilder) playlistFetchDataEntityManager.select().id().equalsTo(mResponse.getData().getPlaylistId())).first();
                playlistFetchData.setTrackList(mResponse.getData().getTracks());
                playlistFetchDataEntityManager.update(playlistFetchData);
                // The sheet closes 100 ms later through a post on the root view; any exception
                // from dismiss is ignored.
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dismiss();
                        } catch (Exception e) {

                        }
                    }
                },100);

            }
        }
    }

    /**
     * dismiss progress dialog.
     */
    protected void dismissDialog() {
        // dismiss dialog here
        if (dialog != null) {
            // Does nothing when no loader was ever shown.
            dialog.dismiss();
        }
    }

    @Override
    public void onResponseError(Object stringResponse, int requestId) {
        // The loader closes on every failed request; only a MessageResponse's message reaches the
        // user, and other errors are only logged.
        dismissDialog();
        Utility.log("getResponseError call");
        if (stringResponse instanceof MessageResponse) {
            Utility.log("getResponseError call in if");
            MessageResponse mHomeResponse = (MessageResponse) stringResponse;
            Utility.showRedSnackBar(getActivity(), mHomeResponse.getMessage());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (apiCall != null && !apiCall.isCanceled())
            apiCall.cancel();
    }

    @Override
    public void onPlaylistOneClick(int last) {
        this.last = last;
        if (track == null) {
            dismiss();
            return;
        }
        if (Utility.haveNetworkConnection(getActivity())) {
            showDialog();
            MusicApp.getInstance().trackEvent(Const.C_CREATE_PLAYLIST, Const.E_CP_ADD_SONG_TO_EXISTING);
            apiCall = ((MusicApp) getActivity().getApplication()).getApiTask().addsong_playlist(playlistArrayList.get(last).getId(), track.getId(), new APICallback(getActivity(), 25, this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }
}
