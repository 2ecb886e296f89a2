/*
 * Shows a bottom-sheet menu for one playlist, with rename, delete and play-next actions.
 * setupDialog inflates a data-bound layout, themes it light or dark from a stored flag, makes a
 * hidden sheet dismiss the fragment and sets the sheet's peek height to the content's height.
 * Rename and delete first check the network, then open a full-screen confirm dialog; confirming
 * shows a blocking loader and calls the API with request ID 69 or 68 and this fragment as
 * listener. onResponseComplete closes the loader, updates or deletes the local playlist row found
 * by pid and then calls back into the hosting activity. The single dialog field is shared by the
 * loader and both confirm dialogs, so opening one replaces the reference to the previous one.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.MusicApp;
import com.belbevan.PlaylistSongsActivity;
import com.belbevan.R;
import com.belbevan.databinding.DialogOptionUserPlaylistBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.GeneralStatus;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchDataQueryBuilder;
import com.belbevan.retrofit.model.RemoveSongPLaylistResponse;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;

import java.util.List;

public class PlaylistOptionDialog extends BottomSheetDialogFragment implements OnApiResponseListner {

    /**
     * Cast to PlaylistSongsActivity in playNext, onResponseComplete and the offline snackbars, so
     * the context passed in must be that activity; after re-creation onCreate resets it to
     * getActivity().
     */
    private Context mContext;
    /**
     * pid goes through Integer.valueOf for local lookups, so it must be a decimal integer string;
     * name is replaced by the trimmed new name when a rename is confirmed, before the server
     * answers.
     */
    String pid, name;
    /**
     * Holds whichever loader or confirm dialog was created last; dismissDialog and the confirm
     * dialogs' click handlers all close whatever this field refers to at the moment they run.
     */
    private Dialog dialog;
    /**
     * Assigned in setupDialog and null before it; the theme code and the peek-height listener read
     * the views through it.
     */
    DialogOptionUserPlaylistBinding mBinding;

    /**
     * The framework re-creates the fragment through this constructor, leaving the fields empty
     * until onCreate reads the saved state.
     */
    public PlaylistOptionDialog() {
    }

    /**
     * Fragments restored by the system are rebuilt through the empty constructor, so after
     * recreation name and pid come back from the saved state and mContext is the new activity.
     */
    @SuppressLint("ValidFragment")
    public PlaylistOptionDialog(String name, String PID, Context mContext) {
        this.name = name;
        this.pid = PID;
        this.mContext = mContext;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on re-creation; a fresh instance keeps the constructor's values, and the keys
        // must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            pid = savedInstanceState.getString("pid");
            mContext = getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("pid", pid);
    }

    /**
     * Assigned in setupDialog only when the sheet's parent really carries a BottomSheetBehavior;
     * otherwise it stays null and no peek height is set.
     */
    BottomSheetBehavior mBottomSheetBehavior;
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A sheet swiped fully down reaches STATE_HIDDEN, and dismiss then removes the
            // fragment together with its hidden sheet; any exception thrown by dismiss is
            // swallowed.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                try{
                    dismiss();
                }
                catch (Exception w){

                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent, so the root has no parent until setContentView attaches it
        // inside the sheet container.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_option_user_playlist, null, false);
        dialog.setContentView(mBinding.getRoot());
        ButterKnife.bind(this,mBinding.getRoot());
        // Both branches set the same nine views, so each view gets the colours of the chosen theme
        // whichever flag value getT returns for "iswhite".
        if (Utility.getT(getContext(),"iswhite")){
            mBinding.tvRename.setTextColor(ContextCompat.getColor(getContext(),R.color.clrwpt));
            mBinding.tvDelete.setTextColor(ContextCompat.getColor(getContext(),R.color.clrwpt));
            mBinding.tvPlayNext.setTextColor(ContextCompat.getColor(getContext(),R.color.clrwpt));
            mBinding.ivRename.setColorFilter(ContextCompat.getColor(getContext(),R.color.clrwpi));
            mBinding.ivPlay.setColorFilter(ContextCompat.getColor(getContext(),R.color.clrwpi));
            mBinding.ivDelete.setColorFilter(ContextCompat.getColor(getContext(),R.color.clrwpi));
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trans_black));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round_w);
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(),R.color.clrwpi));
        }else {
            mBinding.tvRename.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.tvDelete.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.tvPlayNext.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.ivRename.setColorFilter(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.ivPlay.setColorFilter(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.ivDelete.setColorFilter(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.ivC.setColorFilter(ContextCompat.getColor(getContext(),R.color.white));
            mBinding.llRounded.setBackgroundResource(R.drawable.bg_top_corner_round);
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        // The root's parent is the bottom-sheet container that setContentView put it in, and that
        // container's CoordinatorLayout params carry the behavior; this must run after
        // setContentView, or getParent would be null.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)((View)mBinding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if( behavior != null && behavior instanceof BottomSheetBehavior ) {
            BottomSheetBehavior bsb = (BottomSheetBehavior) behavior;
            bsb.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            mBottomSheetBehavior = bsb;
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // Peek at the full content height once it has been measured
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener is removed first, so the peek height is set from the
                            // first layout pass only and not again on later relayouts.
                            mBinding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int height = mBinding.getRoot().getMeasuredHeight();
                            // For example, content measured at 600 px gives a peek height of 600,
                            // so the sheet opens showing every row without being dragged up.
                            mBottomSheetBehavior.setPeekHeight(height);

                        }
                    });
        }

    }

    @OnClick(R.id.ivC)
    public void close(){
        this.dismiss();
    }

    @OnClick(R.id.llDeletePlaylist)
    public void delete(){
        // Offline, no confirm dialog opens; the red snackbar goes to mContext, and a failing cast
        // or snackbar call is swallowed by the catch.
        if (Utility.haveNetworkConnection(getContext())){
            openDeleteDialog();
        }
        else {
            try {
                Utility.showRedSnackBar((PlaylistSongsActivity) mContext, getString(R.string.no_internet_connection));
            } catch (Exception e) {
            }
        }
    }
    @OnClick(R.id.llRenamePlaylist)
    public void rename(){
        // Same network gate as delete: online opens the rename dialog, offline only shows the
        // snackbar.
        if (Utility.haveNetworkConnection(getContext())){
            openEditDialog();
        }
        else {
            try {
                Utility.showRedSnackBar((PlaylistSongsActivity) mContext, getString(R.string.no_internet_connection));
            } catch (Exception e) {
            }
        }
    }

    /**
     * The cast here has no try/catch, so mContext must be a PlaylistSongsActivity when this row is
     * tapped.
     */
    @OnClick(R.id.llPlayNext)
    public void playNext(){
        ((PlaylistSongsActivity)mContext).playNextAll();
        this.dismiss();
    }

    /**
     * Non-cancelable loader with a transparent window background; it is stored in dialog so that
     * dismissDialog can close it when a response or error arrives.
     */
    protected void showDialog() {
        dialog = new Dialog(this.getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResponseComplete(Object result, int requestID) {
        // The loader closes first for every request ID and result, before any result is checked.
        dismissDialog();
        // 68 is the ID passed by openDeleteDialog; when the status is true the first local row
        // whose id equals pid is deleted and the activity closes its page, and when it is false
        // only the loader closes and the sheet stays open.
        if (requestID == 68 && result instanceof GeneralStatus) {
            GeneralStatus te = (GeneralStatus) result;
            if (te.getStatus()) {
                PlaylistFetchDataEntityManager fetch = new PlaylistFetchDataEntityManager();
                fetch.delete(((PlaylistFetchDataQueryBuilder)fetch.select().id().equalsTo
                        (Integer.valueOf(pid))).first());
                ((PlaylistSongsActivity)mContext).closePage();
                dismiss();
            }
        }

        // 69 is the ID passed by openEditDialog; the matching local row takes its id, name and
        // track list from the server data, and if no row matches pid only the activity's title
        // changes.
        if(requestID == 69 && result instanceof RemoveSongPLaylistResponse){
            RemoveSongPLaylistResponse te=(RemoveSongPLaylistResponse) result;
            PlaylistFetchDataEntityManager dbManager=new PlaylistFetchDataEntityManager();
            PlaylistFetchDataQueryBuilder builder=(PlaylistFetchDataQueryBuilder) dbManager.select().id().equalsTo(Integer.valueOf(pid));
            List<PlaylistFetchData> list= builder.asList();
            if (list.size()>0){
                list.get(0).setId(te.getData().getPlaylistId());
                list.get(0).setName(te.getData().getPlaylistName());
                list.get(0).setTrackList(te.getData().getTracks());
                dbManager.update(list.get(0));
            }
            ((PlaylistSongsActivity)mContext).updateName(name);
            dismiss();
        }
    }

    /**
     * Null until the first loader or confirm dialog is created, so a response arriving before then
     * skips the dismiss.
     */
    protected void dismissDialog() {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Closes the loader for any error; only a MessageResponse shows its message in a snackbar,
     * while any other error is only logged.
     */
    @Override
    public void onResponseError(Object error, int requestID) {
        dismissDialog();
        Utility.log("getResponseError call");
        Utility.log(String.valueOf(error));
        if (error instanceof MessageResponse) {
            Utility.log("getResponseError call in if");
            MessageResponse loginResponse = (MessageResponse) error;
            Utility.showRedSnackBar(getActivity(), loginResponse.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reuses the custom_edit_playlist layout but, unlike the rename dialog, keeps the layout's own
     * header and button texts and never touches rlEdit.
     */
    private void openDeleteDialog(){
        final RelativeLayout mLay = (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_edit_playlist, null);
        CustomTextView tvHeader = (CustomTextView) mLay.findViewById(R.id.tvHeader);
        final CustomTextView tvNo = (CustomTextView) mLay.findViewById(R.id.tvNo);
        final LinearLayout btnNo = (LinearLayout) mLay.findViewById(R.id.btnNo);
        final LinearLayout btnYes = (LinearLayout) mLay.findViewById(R.id.btnYes);
        final android.widget.LinearLayout llMain = (android.widget.LinearLayout) mLay.findViewById(R.id.llMain);
        if (Utility.getT(mContext,"iswhite")){
            tvHeader.setTextColor(ContextCompat.getColor(mContext,R.color.clrwt));
            tvNo.setTextColor(ContextCompat.getColor(mContext,R.color.clrwt));
            tvNo.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
        }
        // The window is MATCH_PARENT, so a tap on the root outside the child views acts as an
        // outside-touch cancel.
        mLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Overwrites the dialog field; the handlers below read the field when they are clicked, so
        // they close this dialog only as long as nothing else has been assigned since.
        dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLay);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is dismissed before showDialog reassigns the field, since
                // afterwards nothing would refer to it; the delete call then goes out with request
                // ID 68, which onResponseComplete matches.
                dialog.dismiss();
                showDialog();
                ((MusicApp)getActivity().getApplication()).getApiTask().deletePlaylist(pid,new APICallback(getActivity(),68,PlaylistOptionDialog.this));
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        // Centres the window with the blur-behind flag cleared, and the MATCH_PARENT layout below
        // lets the translucent root cover the whole screen.
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

    }

    /**
     * Uses the same layout as the delete dialog, shows its rlEdit section and fills etName with
     * the current name; name must be non-null here.
     */
    private void openEditDialog(){
        final RelativeLayout mLay = (RelativeLayout) getLayoutInflater().inflate(R.layout.custom_edit_playlist, null);
        CustomTextView tvHeader = (CustomTextView) mLay.findViewById(R.id.tvHeader);
        CustomTextView tvNo = (CustomTextView) mLay.findViewById(R.id.tvNo);
        CustomTextView tvYes = (CustomTextView) mLay.findViewById(R.id.tvYes);
        final CustomEditText etName = (CustomEditText) mLay.findViewById(R.id.etName);
        ImageView imgClear = (ImageView) mLay.findViewById(R.id.imgClear);


        etName.setText(name);
        tvHeader.setText("Rename Playlist");
        tvNo.setText("Cancel");
        tvYes.setText("OK");
        etName.setText(name);
        final RelativeLayout rootLay = (RelativeLayout) mLay.findViewById(R.id.rlEdit);
        rootLay.setVisibility(View.VISIBLE);

        // Places the cursor at the trimmed length; for "Mix " that is 3, just after "Mix" and
        // before the trailing space.
        etName.setSelection(name.trim().length());

        final LinearLayout btnNo = (LinearLayout) mLay.findViewById(R.id.btnNo);
        final LinearLayout btnYes = (LinearLayout) mLay.findViewById(R.id.btnYes);
        final android.widget.LinearLayout llMain = (android.widget.LinearLayout) mLay.findViewById(R.id.llMain);
        // Light-theme colours for this dialog's views, including the clear icon and the edit field
        // that the delete dialog does not use.
        if (Utility.getT(mContext,"iswhite")){
            tvHeader.setTextColor(ContextCompat.getColor(mContext,R.color.clrwt));
            tvNo.setTextColor(ContextCompat.getColor(mContext,R.color.clrwt));
            tvNo.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
            imgClear.setColorFilter(ContextCompat.getColor(getContext(),R.color.clrwt));
            etName.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            etName.setTextColor(ContextCompat.getColor(getContext(),R.color.clrwt));
        }
        mLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only empties the field; confirming an empty field afterwards closes the dialog without
        // sending a request.
        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });


        dialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mLay);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A name that is empty or only whitespace just closes the dialog and keeps the old
                // name; otherwise name is updated before the request with ID 69 is sent, so it
                // keeps the new value even if the server returns an error.
                if (etName.getText().toString().trim().length()>0){
                    name=etName.getText().toString().trim();
                    showDialog();
                    ((MusicApp)getActivity().getApplication()).getApiTask().renamePlaylist(pid,name,new APICallback(getActivity(),69,PlaylistOptionDialog.this));
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        // Same window setup as the delete dialog: centred, blur flag cleared and stretched to the
        // full screen.
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
