/*
 * Shows one track as a page of the player: its cover image, title, artist name, a lyrics row and a
 * downloads shortcut. The argument constructor supplies the track, its position and a
 * download-type string, and points dir at a folder under the app's files directory. onCreateView
 * then themes the labels, picks the image source, fills the text and decides whether the downloads
 * row shows. The click methods open lyrics, the artist or the downloads screen. setL, showDownload
 * and hideDownload let the host change the page once its view exists.
 */
package com.belbevan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.ActivityLyrics;
import com.belbevan.ArtistDetailActivity;
import com.belbevan.DownloadsActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.databinding.FragmentPlayerSongBinding;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

@SuppressLint("ValidFragment")
public class PlayerActivityItemFragment extends Fragment {

    /**
     * Null when the no-argument constructor was used. onCreateView then shows only the default
     * drawable, and artistClick returns early.
     */
    private MyTrack myTrack;
    private int currentPos;
    FragmentPlayerSongBinding mBinding;
    /**
     * Compared with the string "true". When equal, the downloads row stays hidden even for a
     * downloaded track.
     */
    String dtype;
    /**
     * Folder searched for offline cover files named after the track id plus ".jpg".
     */
    File dir;

    public PlayerActivityItemFragment(Context context, MyTrack myTrack, int curPos, String dtype) {
        this.myTrack = myTrack;
        this.currentPos = curPos;
        this.dtype = dtype;
        dir = new File(context.getFilesDir().getAbsolutePath(), "smubu");
    }

    /**
     * Leaves every field null. dir is read only for offline tracks, which need myTrack set.
     */
    public PlayerActivityItemFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_song, container, false);
        // Attaches the @OnClick methods below to views inside the data-binding root, so both
        // binding mechanisms work on one view tree.
        ButterKnife.bind(this, mBinding.getRoot());
        mBinding.playerSongName.setSelected(true);
        // When the "iswhite" flag from Utility.getT is set, both labels take clrwtt. Otherwise
        // both are white and the artist name is dimmed to 35% opacity.
        if (Utility.getT(getContext(), "iswhite")) {
            mBinding.playerSongName.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
            mBinding.playerArtistName.setTextColor(ContextCompat.getColor(getContext(), R.color.clrwtt));
        } else {
            mBinding.playerArtistName.setAlpha(.35f);
            mBinding.playerSongName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mBinding.playerArtistName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        if (myTrack != null) {
            // Image source priority for an offline track starts with the local file in dir. After
            // that, for any track, come the picture string, then the image string, then the
            // default drawable for the current flag.
            if (myTrack.isOffline()) {
                String cpath = myTrack.getId() + ".jpg";
                boolean isFile;
                File file = null;
                if (dir.exists()) {
                    file = new File(dir, cpath);
                    isFile = file.exists();
                } else {
                    isFile = false;
                }
                // Picasso shows the flag's default drawable as a placeholder until the file is
                // decoded.
                if (isFile)
                    Picasso.with(getContext()).load(file).placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black)
                            .into(mBinding.playerImage);
                else if (!myTrack.isPictureEmpty()) {
                    // A value containing "http" is loaded as given. Any other value is treated as
                    // a file name under the fixed media base, so a picture "abc.jpg" loads from
                    // that base followed by "abc.jpg".
                    if (myTrack.getPicture().contains("http")) {
                        Picasso.with(getContext()).load(myTrack.getPicture())
                                .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                    } else {
                        Picasso.with(getContext()).load("https://media.musicapp.example/uploads/media/" + myTrack.getPicture())
                                .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                    }
                } else if (myTrack.getImage() != null) {
                    if (myTrack.getImage().contains("http")) {
                        Picasso.with(getContext()).load(myTrack.getImage())
                                .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                    } else {
                        Picasso.with(getContext()).load("https://media.musicapp.example/uploads/media/" + myTrack.getImage())
                                .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                    }
                } else {
                    mBinding.playerImage.setImageResource((Utility.getT(getActivity(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black);
                }
            } else if (!myTrack.isPictureEmpty()) {
                if (myTrack.getPicture().contains("http")) {
                    Picasso.with(getContext()).load(myTrack.getPicture())
                            .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                } else {
                    Picasso.with(getContext()).load("https://media.musicapp.example/uploads/media/" + myTrack.getPicture())
                            .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                }
            } else if (myTrack.getImage() != null) {
                if (myTrack.getImage().contains("http")) {
                    Picasso.with(getContext()).load(myTrack.getImage())
                            .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                } else {
                    Picasso.with(getContext()).load("https://media.musicapp.example/uploads/media/" + myTrack.getImage())
                            .placeholder((Utility.getT(getContext(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black).into(mBinding.playerImage);
                }
            } else {
                mBinding.playerImage.setImageResource((Utility.getT(getActivity(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black);
            }
        } else {
            mBinding.playerImage.setImageResource((Utility.getT(getActivity(), "iswhite")) ? R.drawable.default_white : R.drawable.default_black);
        }
        // The catch lets view creation finish if reading the track fields throws, leaving the
        // labels and lyrics row as inflated.
        try {
            mBinding.playerSongName.setText(myTrack.getTitle());
            // The artist label ends in " >", and a tap on this view runs artistClick.
            mBinding.playerArtistName.setText(myTrack.getArtistName() + " >");
            if (myTrack.getLyrics()) {
                mBinding.playerSongLlLyrics.setVisibility(View.VISIBLE);
            } else {
                mBinding.playerSongLlLyrics.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        try {
            // Looks up local download records by track id. Only the first match is checked.
            List<Download> res = new DownloadEntityManager().select().id().equalsTo(myTrack.getId()).asList();
            // The row is shown only when the first record has status 1 and dtype is not "true".
            // For example, status 1 with dtype null shows it, status 1 with dtype "true" hides it,
            // and no record hides it.
            if (res.size() > 0 && res.get(0).getStatus() == 1) {
                if (dtype != null && dtype.trim().length() > 0 && (dtype.equals("true")))
                    mBinding.llDownloadView.setVisibility(View.GONE);
                else
                    mBinding.llDownloadView.setVisibility(View.VISIBLE);
            } else {
                mBinding.llDownloadView.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }
        return mBinding.getRoot();
    }

    /**
     * Needs onCreateView to have run and a track to be set, because mBinding and myTrack are used
     * without checks. The row follows the flag read back from the track, and a null flag counts as
     * false.
     */
    public void setL(boolean l) {
        myTrack.setL(l);
        if (myTrack.getL() != null && myTrack.getL()) {
            mBinding.playerSongLlLyrics.setVisibility(View.VISIBLE);
        } else {
            mBinding.playerSongLlLyrics.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.player_song_ll_lyrics)
    public void lyricsClick() {
        // Without a network connection, only a red snackbar is shown.
        if (Utility.haveNetworkConnection(getActivity())) {
            Intent intent = new Intent(getActivity(), ActivityLyrics.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.act_zero);
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    @OnClick(R.id.player_artist_name)
    public void artistClick() {
        if (myTrack == null) {
            return;
        }
        Intent artistDetail = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", myTrack.getArtistId());
        b.putString("realname", myTrack.getArtistName());
        b.putInt("pos", currentPos);
        b.putBoolean("goArtist", true);
        artistDetail.putExtras(b);
        // Started from the host activity, so the result for request 201 is delivered to the
        // activity's onActivityResult, not to this fragment.
        getActivity().startActivityForResult(artistDetail, 201);
    }

    @OnClick(R.id.ll_download_view)
    public void gotoDownload() {
        // Records an analytics event before navigating. As with artistClick, the activity receives
        // the 201 result.
        MusicApp.getInstance().trackEvent(Const.C_LABEL, Const.E_GOTODOWNL);
        Intent artistDetail = new Intent(getActivity(), DownloadsActivity.class);
        Bundle b = new Bundle();
        b.putInt("pos", currentPos);
        b.putBoolean("goArtist", true);
        artistDetail.putExtras(b);
        getActivity().startActivityForResult(artistDetail, 201);
    }

    /**
     * Both need the view to exist, because mBinding is assigned only in onCreateView.
     */
    public void showDownload() {
        mBinding.llDownloadView.setVisibility(View.VISIBLE);
    }

    public void hideDownload() {
        mBinding.llDownloadView.setVisibility(View.GONE);
    }
}
