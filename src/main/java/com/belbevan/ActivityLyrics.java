/*
 * Shows the lyrics of the track the bound MusicService is playing, with its title, artist, cover,
 * seek bar, play/pause and like controls. onCreate inflates and themes the views, onResume binds
 * the service, and onServiceConnected copies the service queue into myTracks and its index into
 * pos, fills the screen and fetches lyrics that the track does not yet hold. After that the
 * service drives the screen through the listener callbacks until onPause clears the listener and
 * unbinds. A like updates the track object, the local LikeData store, a delayed local broadcast
 * and the server, in that order.
 */
package com.belbevan;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LyricsResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.services.LikeService;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.ProgressView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Registered as the service's song listener in onServiceConnected and unregistered in onPause, so
 * every callback below runs only while the activity is between resume and pause.
 */
public class ActivityLyrics extends BaseAppCompactActivity implements MusicService.OnSongChangeListener,
        OnApiResponseListner {
    private AVLoadingIndicatorView loader;
    /**
     * Top and bottom views are paired: each title or artist value is written to both the top and
     * the bottom view.
     */
    private CustomTextView tvLyrics, tvNameBottom, tvNameTop, tvArsitNameTop, tvArtistNameBottom;
    private RelativeLayout ivBg;
    private ImageView ivTop, ivBottom, ivLike, ivb, ivClose, ivPause, icMore;
    private ProgressView progressView;
    private SeekBar seekBar;
    private LinearLayout llBottom;
    private Animation myAnimstop;
    private Animation myAnimlike;
    /**
     * The service's own queue list, not a copy. It stays null until a connection finds a non-empty
     * queue, and is replaced on each song change.
     */
    private List<MyTrack> myTracks;
    private View vv;
    private Call<?> callLike;
    private MusicService musicSrv;
    /**
     * pos indexes myTracks for the shown track. lstPos holds the last index seen from the service
     * and lets onSongChange ignore repeats. Both are always assigned together.
     */
    private int pos, lstPos;
    private Intent playIntent;
    /**
     * Cover URL last handed to Picasso; a song change or reconnect with the same URL skips
     * reloading ivTop.
     */
    private String lastImageUrl = "";
    /**
     * Holds the most recently shown ad dialog so a later "ad ended" signal can dismiss it.
     */
    private AdvertisementFragment advertisementFragment;
    /**
     * Action of the local broadcast sent after a like toggle, with extras "like", "trackID" and
     * "count".
     */
    public final String LIKE_BROADCAST = "LikeClicked";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set theme
        if (Utility.getT(this, "iswhite"))
            setTheme(R.style.AppTheme2);

        // The theme is applied above before this inflation so the inflated layout uses it. setData
        // must run before the colour block below because that block touches the views it binds.
        setContentView(R.layout.activity_lyrics);
        setData();

        // tell analytics that user has visited this screen
        MusicApp.getInstance().trackEvent(Const.C_LABEL, Const.E_LYRICS);

        // Two fixed palettes. The light one tints icons and text with clrwt, and the dark one uses
        // white on greyNew.
        if (Utility.getT(this, "iswhite")) {
            ivBg.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            llBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            vv.setBackgroundColor(ContextCompat.getColor(this, R.color.clrwt));
            ivb.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            ivPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            ivLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            ivClose.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            icMore.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            tvNameBottom.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));
            tvArtistNameBottom.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvLyrics.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvNameTop.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            tvArsitNameTop.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            ivBg.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            llBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            vv.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            ivb.setColorFilter(ContextCompat.getColor(this, R.color.white));
            ivPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
            ivLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            ivClose.setColorFilter(ContextCompat.getColor(this, R.color.white));
            icMore.setColorFilter(ContextCompat.getColor(this, R.color.white));
            tvNameBottom.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvArsitNameTop.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvNameTop.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvLyrics.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvArtistNameBottom.setTextColor(ContextCompat.getColor(this, R.color.white));
            // Only the dark palette dims the bottom artist name, to 35% opacity.
            tvArtistNameBottom.setAlpha((float) 0.35);
        }

    }

    /**
     * Binds every view field, prepares the bounce animations, starts in the loading state and
     * wires the click listeners.
     */
    private void setData() {
        ivBg = (RelativeLayout) findViewById(R.id.activity_iv_bg);
        ivTop = (ImageView) findViewById(R.id.activity_main_top_image);
        ivBottom = (ImageView) findViewById(R.id.activity_main_bottom_image);
        ivClose = (ImageView) findViewById(R.id.activity_iv_close);
        vv = findViewById(R.id.vv);
        icMore = (ImageView) findViewById(R.id.icMore);
        ivb = (ImageView) findViewById(R.id.activity_main_bottom_tmp);
        tvArsitNameTop = (CustomTextView) findViewById(R.id.activity_main_top_artist_name);
        tvArtistNameBottom = (CustomTextView) findViewById(R.id.activity_main_bottom_artist_name);
        tvNameTop = (CustomTextView) findViewById(R.id.activity_main_top_song_name);
        tvNameBottom = (CustomTextView) findViewById(R.id.activity_main_bottom_song_name);
        tvLyrics = (CustomTextView) findViewById(R.id.activity_main_tv_lyrics);
        loader = (AVLoadingIndicatorView) findViewById(R.id.activity_main_pv);
        progressView = (ProgressView) findViewById(R.id.activity_main_bottom_pv);
        ivLike = (ImageView) findViewById(R.id.activity_main_bottom_like);
        ivPause = (ImageView) findViewById(R.id.activity_main_bottom_pause);
        seekBar = (SeekBar) findViewById(R.id.activity_main_bottom_seekbar);
        llBottom = (LinearLayout) findViewById(R.id.activity_main_bottom_song);


        // Two separate Animation objects with identical settings, so the pause and like bounces
        // can run on different views without sharing one instance.
        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorStop = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolatorStop);
        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorLike = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolatorLike);

        // Loading state: the spinner stays until lyrics text is set, and the lyrics view stays
        // hidden until onServiceConnected shows it.
        loader.setVisibility(View.VISIBLE);
        tvLyrics.setVisibility(View.GONE);

        setListerner();

    }


    /**
     * Close goes through onBackPressed, which finishes with the slide-out transition from
     * finish().
     */
    private void setListerner() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeClick();
            }
        });

        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redPause();
            }
        });
    }


    //like click layout
    private void likeClick() {
        // Without a network nothing changes locally; only a red snackbar appears. With one, the
        // track at pos is toggled and both branches end in the same likeSong API call, whose
        // handle is kept in callLike. Its answers reach the empty response methods of this class.
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            // Decides the direction from the track's current flag: not liked means like, liked
            // means unlike.
            if (!myTracks.get(pos).isLike()) {

                // Change like button icon.
                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                ivLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                ivLike.startAnimation(myAnimlike);

                // Add like parameter to MyTrack object.
                myTracks.get(pos).setLike(true);
                // Adjusts the track's like total by one, so the broadcast below carries the new
                // count. For example, 41 becomes 42.
                myTracks.get(pos).incrementLike(1);

                //database update
                List<LikeData> likeDatas = likeDataEntityManager.select().id()
                        .equalsTo(myTracks.get(pos).getId()).asList();
                // With no stored row for this id, a full LikeData is built from the track. The
                // picture falls back to getImage when the track's picture is empty, the same rule
                // the cover loading uses. If rows already exist, they are passed to update.
                if (likeDatas == null || likeDatas.size() == 0) {
                    LikeData likeData = new LikeData();
                    likeData.setId(myTracks.get(pos).getId());
                    likeData.setName(myTracks.get(pos).getName());
                    likeData.setTitle(myTracks.get(pos).getTitle());
                    likeData.setLiked(myTracks.get(pos).isLike());
                    likeData.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                    likeData.setThumb(myTracks.get(pos).getThumb());
                    likeData.setFile_encode(myTracks.get(pos).getFile_encode());
                    likeData.setShare_url(myTracks.get(pos).getShareUrl());
                    likeData.setTotallikes(myTracks.get(pos).getTotalLike());
                    likeData.setTotalplays(myTracks.get(pos).getTotalPlay());
                    ArtistData artistData = new ArtistData();
                    artistData.setIdu(myTracks.get(pos).getArtistId());
                    artistData.setImage(myTracks.get(pos).getImage());
                    artistData.setRealname(myTracks.get(pos).getArtistName());
                    likeData.setArtist(artistData);
                    likeDataEntityManager.add(likeData);
                } else if (likeDatas != null && likeDatas.size() > 0) {
                    likeDataEntityManager.update(likeDatas);
                }

                // Inform all fragments/activities about like update.
                final Intent intent = new Intent(LIKE_BROADCAST);
                // Listeners receive the new liked state, the track id and the updated total.
                intent.putExtra("like", true);
                intent.putExtra("trackID", myTracks.get(pos).getId());
                intent.putExtra("count", myTracks.get(pos).getTotalLike());
                // Sent one second later on the main thread through the view's handler. The intent
                // is final so the Runnable can capture it.
                ivLike.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocalBroadcastManager.getInstance(ActivityLyrics.this).sendBroadcast(intent);
                    }
                }, 1000);


            } else {

                // Change like button icon.
                ivLike.startAnimation(myAnimlike);
                // Unliking restores the outline heart in the current palette's colour.
                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(this, "iswhite"))
                    ivLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                else ivLike.setColorFilter(ContextCompat.getColor(this, R.color.white));

                // Change like parameter to MyTrack object.
                myTracks.get(pos).setLike(false);
                // Lowers the total by one, for example 42 back to 41.
                myTracks.get(pos).incrementLike(-1);

                // Remove item from database.
                List<LikeData> likeDatas2 = likeDataEntityManager.select().id()
                        .equalsTo(myTracks.get(pos).getId()).asList();
                // Deletes every stored row whose id matches the track's.
                likeDataEntityManager.delete(likeDatas2);

                // Inform all fragments/activities about like update.
                final Intent intent = new Intent(LIKE_BROADCAST);
                intent.putExtra("like", false);
                intent.putExtra("trackID", myTracks.get(pos).getId());
                intent.putExtra("count", myTracks.get(pos).getTotalLike());
                ivLike.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocalBroadcastManager.getInstance(ActivityLyrics.this).sendBroadcast(intent);
                    }
                }, 1000);
            }

            // Make API hit for like.
            callLike = ((MusicApp) getApplication()).getApiTask()
                    .likeSong(myTracks.get(pos).getId() + "",
                            new APICallback(this, 20, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Flips playback based on the service's play-when-ready flag and logs the matching analytics
     * event. The icon shows the opposite action: pause while playing, play while paused. It
     * changes before the player call.
     */
    public void redPause() {
        if (!musicSrv.getPlayWhenReady()) {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PLAY);
            ivPause.startAnimation(myAnimstop);
            ivPause.setImageResource(R.drawable.n_h_pause);
            musicSrv.startPlayer();
        } else {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PAUSE);
            ivPause.startAnimation(myAnimstop);
            ivPause.setImageResource(R.drawable.n_h_play);
            musicSrv.pausePlayer();
        }

        if (Utility.getT(this, "iswhite")) {
            ivPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else ivPause.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }


    @Override
    protected void onResume() {
        // Binding on every resume pairs with the unbind in onPause.
        super.onResume();
        // tell analytics that user has visited this screen
        MusicApp.getInstance().trackScreenView(this, Const.S_LYRICS);

        playIntent = new Intent(ActivityLyrics.this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);

        // bindService reports its connection later through onServiceConnected, so here musicSrv is
        // still null on the first resume, or the instance kept from a previous binding on later
        // resumes.
        if (musicSrv != null) {
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else if (advertisementFragment != null) advertisementFragment.dismiss();
        }
    }

    @Override
    public void onPause() {
        // The listener is cleared before unbinding so the service stops calling into a paused
        // activity.
        super.onPause();
        if (musicSrv != null)
            musicSrv.setSongLister(null);
        unbindService(musicConnection);
    }

    /**
     * Downloads plain text from the URL given as the first parameter, then stores it on the track
     * at pos and shows it.
     */
    private class LoadFileTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String[] params) {
            String text = null;
            try {
                // An IOException leaves text null, so onPostExecute changes nothing and the loader
                // keeps spinning.
                text = readToString(params[0]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return text;
        }

        @Override
        protected void onPostExecute(String text) {
            if (text != null) {
                loader.setVisibility(View.GONE);
                // Stored on whichever track pos points to when the download finishes.
                myTracks.get(pos).setLyricsMsg(text);
                tvLyrics.setText(text);
                Utility.log(text);
            }
        }

        @Override
        protected void onPreExecute() {
        }

    }

    /**
     * Reads the whole response line by line and appends the platform line separator after each
     * line. trim then drops the final separator and any outer whitespace. For example, lines "a"
     * and "b" give "a" + separator + "b".
     */
    public static String readToString(String url) throws IOException {

        URL u = new URL(url);
        BufferedReader in = new BufferedReader(new InputStreamReader(u.openStream()));

            StringBuilder sb = new StringBuilder();
            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                sb.append(inputLine);
                sb.append(System.lineSeparator());
            }
            in.close();

            return sb.toString().trim();
    }

    /**
     * Answers to the like call are ignored. The track, the store and the broadcast were already
     * updated before it was sent.
     */
    @Override
    public void onResponseComplete(Object responseBody, int requestCode) {
    }

    @Override
    public void onResponseError(Object responseBody, int requestCode) {
    }

    // Each lyrics answer is stored on the track it was requested for, so a later reconnect skips
    // the request, and shown only if that track is still the current one.
    private void requestLyrics(final MyTrack track) {
        ((MusicApp) getApplication()).getApiTask().getLyrics(track.getId() + "",
                new APICallback(this, 59, new OnApiResponseListner() {
                    @Override
                    public void onResponseComplete(Object responseBody, int requestCode) {
                        // The answer is written to the captured track before the current-track
                        // check, so text for a track that was skipped still reaches that track.
                        LyricsResponse lyricsResponse = (LyricsResponse) responseBody;
                        track.setLyricsMsg(lyricsResponse.getLyrics());
                        // Example: the request for the track with id 7 is answered after the user
                        // has moved to id 9. The text lands on track 7, and the view and loader
                        // are left untouched.
                        if (myTracks != null && pos >= 0 && pos < myTracks.size()
                                && myTracks.get(pos).getId() == track.getId()) {
                            loader.setVisibility(View.GONE);
                            tvLyrics.setText(lyricsResponse.getLyrics());
                        }
                    }

                    // On failure the track keeps no lyrics, so the next connection sees null or
                    // empty and requests them again.
                    @Override
                    public void onResponseError(Object responseBody, int requestCode) {
                    }
                }));
    }

    /**
     * Blurs a bitmap off the main thread, with 6 passed to Utility.createBlurredImageFromBitmap,
     * only on API levels above 17, and sets the result as the screen background.
     */
    private class setBlurredAlbumArt extends AsyncTask<Bitmap, Void, Drawable> {
        @Override
        protected Drawable doInBackground(Bitmap... loadedImage) {
            Drawable bitmapDrawable = null;
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    bitmapDrawable = Utility.createBlurredImageFromBitmap(loadedImage[0], ActivityLyrics.this, 6);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmapDrawable;
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // When a background already exists, it cross-fades into the blurred image over 200 ms
            // instead of switching at once.
            if (result != null) {
                if (ivBg.getBackground() != null) {
                        TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                                ivBg.getBackground(),
                                result
                        });
                        ivBg.setBackground(td);
                        td.startTransition(200);

                } else ivBg.setBackground(result);
            } else {
                // With no blurred image, API levels above 17 get the palette's default drawable
                // and older ones get a plain colour.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ivBg.setBackground(Utility.getT(ActivityLyrics.this, "iswhite") ? getResources().getDrawable(R.drawable.default_white)
                            : getResources().getDrawable(R.drawable.default_black));
                } else {
                    ivBg.setBackgroundColor(getResources().getColor(R.color.black_greyish));
                }
            }
        }

        @Override
        protected void onPreExecute() {
        }


    }

    @Override
    public void onNewSong() {
        // The service signals a new song, and the activity responds by running showSongPlayAd.
        showSongPlayAd();
    }

    @Override
    public void onSongChange(int lstPos) {
        // Repeated callbacks for the same index do nothing. A new track gets its own lyrics.
        if (this.lstPos != lstPos) {
            // The service index becomes both the last-seen and the current index before any view
            // reads myTracks.
            this.lstPos = pos = lstPos;
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0 && musicSrv != null) {
                llBottom.setVisibility(View.VISIBLE);
                myTracks = musicSrv.getList();
                ivPause.setImageResource(R.drawable.n_h_pause);
                //setIconColor
                if (Utility.getT(this, "iswhite"))
                    ivPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                else ivPause.setColorFilter(ContextCompat.getColor(this, R.color.white));

                // Hands the seek bar to the service again for the new track.
                musicSrv.setSeekBar(seekBar);
                // The cover uses the picture URL, or the image URL when the picture is empty.
                // lastImageUrl is updated even when the load is skipped.
                if (!myTracks.get(lstPos).isPictureEmpty()) {
                    if (lastImageUrl != null && !lastImageUrl.equals(myTracks.get(lstPos).getPicture()))
                        Picasso.with(this).load(myTracks.get(lstPos).getPicture()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(ivTop);

                    lastImageUrl = myTracks.get(lstPos).getPicture();
                } else {
                    if (lastImageUrl != null && !lastImageUrl.equals(myTracks.get(lstPos).getImage()))
                        Picasso.with(this).load(myTracks.get(lstPos).getImage()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(ivTop);

                    lastImageUrl = myTracks.get(lstPos).getImage();
                }
                // Cached lyrics (possibly null or empty) are shown first, and a request is made
                // only when none are cached.
                tvLyrics.setText(myTracks.get(pos).getLyricsMsg());
                if (myTracks.get(pos).getLyricsMsg() == null || myTracks.get(pos).getLyricsMsg().equals(""))
                    requestLyrics(myTracks.get(pos));
                // Red heart and red tint when liked; otherwise the outline heart in the palette
                // colour.
                ivLike.setImageResource(myTracks.get(pos).isLike() ? R.drawable.likered : R.drawable.ic_heart_outline);
                ivLike.setColorFilter(ContextCompat.getColor(this, myTracks.get(pos).isLike() ? R.color.btn_red : Utility.getT(this, "iswhite") ? R.color.clrwt : R.color.white));
                tvNameBottom.setText(myTracks.get(lstPos).getTitle());
                tvNameTop.setText(myTracks.get(lstPos).getTitle());
                tvArtistNameBottom.setText(myTracks.get(lstPos).getArtistName());
                tvArsitNameTop.setText(myTracks.get(lstPos).getArtistName());
            }
        }

    }

    @Override
    public void playPause() {
        // Shows the play icon while the service is not set to play when ready, and the pause icon
        // otherwise, then reapplies the palette tint.
        if (!musicSrv.getPlayWhenReady()) {
            ivPause.setImageResource(R.drawable.n_h_play);
        } else ivPause.setImageResource(R.drawable.n_h_pause);
        // setIconColor
        if (Utility.getT(this, "iswhite"))
            ivPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else ivPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public boolean isAdversitement() {
        // Without a connected service this reports no ad.
        if (musicSrv != null) return musicSrv.getAdvertisement();
        else return false;
    }

    @Override
    public void adPlayPause(boolean flag) {
        // true creates and shows a new ad dialog each time; false dismisses only the most recent
        // one, if any.
        if (flag) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else if (advertisementFragment != null) advertisementFragment.dismiss();

    }

    @Override
    public void removeNotification() {
        // Hides the player bar and closes the screen.
        llBottom.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void progress(int i) {
        // The value goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE
        // or GONE.
        progressView.setVisibility(i);
    }

    @Override
    public void playNext(MyTrack myTrack) {
        // A missing queue becomes a new one-track list starting at index 0. Otherwise the track is
        // added with the current play-when-ready flag.
        if (musicSrv != null) {
            if (musicSrv.getList() == null) {
                List<MyTrack> temp = new ArrayList<>();
                temp.add(myTrack);
                musicSrv.setList(temp, 0);
            } else if (musicSrv.getPlayWhenReady())
                musicSrv.addTrack(myTrack, true);
            else musicSrv.addTrack(myTrack, false);
        }

    }

    @Override
    public void playLater(MyTrack myTrack) {
        if (musicSrv != null) {
            // Unlike playNext, an empty queue is treated the same as a missing one and is replaced
            // by a one-track list.
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> temp = new ArrayList<>();
                temp.add(myTrack);
                musicSrv.setList(temp, 0);
            } else if (musicSrv.getPlayWhenReady())
                musicSrv.addTrackLater(myTrack, true);
            else musicSrv.addTrackLater(myTrack, false);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called after the default back handling so the slide-out transition in the
        // finish override is applied.
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.act_zero, R.anim.slide_out);
    }

    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is the service's own MusicBinder class, which exposes the service
            // instance.
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            //get service
            musicSrv = binder.getService();
            // Registered first so song changes that arrive while the screen fills are not missed.
            musicSrv.setSongLister(ActivityLyrics.this);
            // With no queue, the player bar is hidden and the lyrics stay in the loading state.
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                // likeClick and checkLike index myTracks with pos; onSongChange moves it.
                lstPos = pos = musicSrv.getPosition();
                musicSrv.setSeekBar(seekBar);
                llBottom.setVisibility(View.VISIBLE);

                tvLyrics.setVisibility(View.VISIBLE);
                tvLyrics.setVisibility(View.VISIBLE);
                // Lyrics cached on the track are shown at once. Null or empty ones start a
                // request, and the loader stays until it answers.
                if (myTracks.get(pos).getLyricsMsg() != null && !myTracks.get(pos).getLyricsMsg().equals("")) {
                    loader.setVisibility(View.GONE);
                    tvLyrics.setText(myTracks.get(pos).getLyricsMsg());
                } else
                    requestLyrics(myTracks.get(pos));

                if (!myTracks.get(pos).isPictureEmpty()) {
                    if (lastImageUrl != null && !lastImageUrl.equals(myTracks.get(pos).getPicture()))
                        Picasso.with(ActivityLyrics.this).load(myTracks.get(pos).getPicture()).placeholder(Utility.getT(ActivityLyrics.this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(ivTop);

                    lastImageUrl = myTracks.get(pos).getPicture();
                } else {
                    if (lastImageUrl != null && !lastImageUrl.equals(myTracks.get(pos).getImage()))
                        Picasso.with(ActivityLyrics.this).load(myTracks.get(pos).getImage()).placeholder(Utility.getT(ActivityLyrics.this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(ivTop);

                    lastImageUrl = myTracks.get(pos).getImage();
                }
                // Matches the play/pause icon to the service's current state, since it may have
                // changed while the activity was unbound.
                if (!musicSrv.getPlayWhenReady()) {
                    ivPause.setImageResource(R.drawable.n_h_play);
                } else
                    ivPause.setImageResource(R.drawable.n_h_pause);
                //setIconColor
                if (Utility.getT(ActivityLyrics.this, "iswhite"))
                    ivPause.setColorFilter(ContextCompat.getColor(ActivityLyrics.this, R.color.clrwt));
                else ivPause.setColorFilter(ContextCompat.getColor(ActivityLyrics.this, R.color.white));
                if (myTracks.get(pos).isLike()) {
                    ivLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    ivLike.setColorFilter(ContextCompat.getColor(ActivityLyrics.this, R.color.btn_red));
                } else {
                    ivLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    //setIconColor
                    if (Utility.getT(ActivityLyrics.this, "iswhite"))
                        ivLike.setColorFilter(ContextCompat.getColor(ActivityLyrics.this, R.color.clrwt));
                    else ivLike.setColorFilter(ContextCompat.getColor(ActivityLyrics.this, R.color.white));
                }
                // Restores the service's buffering indicator state.
                progressView.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                tvNameBottom.setText(myTracks.get(pos).getTitle());
                tvNameTop.setText(myTracks.get(pos).getTitle());
                tvArtistNameBottom.setText(myTracks.get(pos).getArtistName());
                tvArsitNameTop.setText(myTracks.get(pos).getArtistName());


            } else llBottom.setVisibility(View.GONE);


        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Reads the service's own position rather than pos and returns -1 when there is no queue.
     */
    @Override
    public int getCurrentTrackID() {
        if(musicSrv != null && musicSrv.getList()!=null && musicSrv.getList().size()>0)
        return musicSrv.getList().get(musicSrv.getPosition()).getId();
        else return -1;
    }

    @Override
    public void checkLike(int which, boolean like, String count) {
        // Only the shown track is updated in place, and only when its id matches which.
        // LikeService is started with the same values in every case.
        if(myTracks!=null && myTracks.size()>0 && pos>-1 && myTracks.get(pos).getId()==which) {
            myTracks.get(pos).setLike(like);
            myTracks.get(pos).setTotalLike(count);
            if (myTracks.get(pos).isLike()) {
                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                ivLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                ivLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                //setIconColor
                if (Utility.getT(this, "iswhite"))
                    ivLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                else ivLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        Intent intent = new Intent(this, LikeService.class);
        intent.putExtra("trackID", which);
        intent.putExtra("isLike", like);
        intent.putExtra("count", "" + count);
        startService(intent);

    }

}
