/*
 * Runs the full-screen player screen for the queue held by the bound MusicService. onResume binds
 * the service and registers a download-event receiver. onServiceConnected then copies the
 * service's track list into myTracks and the queue panel, builds one pager page per track, and
 * draws the like, download, repeat and shuffle controls for index pos. Swipes, queue taps and the
 * next or previous buttons all ask the service to change track. Each then re-reads the service's
 * position into pos, so every control keeps reading the same current track. Likes and downloads go
 * to the local entity tables, to local broadcasts, to background services and to API calls, which
 * answer through onResponseComplete by request code.
 */
package com.belbevan;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import android.support.annotation.NonNull;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.belbevan.adapter.PlayerViewPagerAdapter;
import com.belbevan.adapter.QueueAdapter;
import com.belbevan.baseclass.BasePlayerAppCompactActivity;
import com.belbevan.dialog.DownloadQualityDialog;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.fragment.PlayerActivityItemFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.LyricsStatus;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.QualityInfo;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.services.DownloadService;
import com.belbevan.services.LikeService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.rey.material.widget.LinearLayout;
import com.rey.material.widget.ProgressView;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Listens to five sources at once: API responses, queue row taps, MusicService song and playback
 * events, pager page changes, and like changes made in the play-options dialog.
 */
public class PlayerNewActivity extends BasePlayerAppCompactActivity implements OnApiResponseListner, QueueAdapter.OnSongClickListerner, MusicService.OnSongChangeListener, ViewPager.OnPageChangeListener, PlayOptionDialog.SetOptionLike {
    private ImageView playerDownload, player_share, stopBtn, nxtBtn, ivAs, imgCancel, ivQ, img_que, ivClose, player_more;
    private android.widget.LinearLayout llQueue;
    private LinearLayout llAS, llQ;
    private CustomTextView tvStart, tvEnd, tvAS, tvQ, tvQueue;
    private RecyclerView rvQueue;
    private RelativeLayout playerBg;
    /**
     * Holds one PlayerActivityItemFragment per track, in the same order as myTracks.
     * onServiceConnected fills it and hands it to viewPagerAdapter, so a page index and a track
     * index name the same track.
     */
    private List<Fragment> myTracksFragment;
    private PlayerViewPagerAdapter viewPagerAdapter;
    private ViewPager vpMusic;
    private CircleProgress playerDownloadProgress;
    /**
     * The intent that onResume binds with. A new one is built on every resume.
     */
    private Intent playIntent;
    /**
     * Stays null until the first bind in onResume connects. onPause unbinds but does not clear
     * this field, so later code may still hold the reference from an earlier connection.
     */
    private MusicService musicSrv;
    private ImageView suffleBtn, likebtn, prvBtn, repeatBtn;
    private SeekBar seekbar;
    /**
     * The list comes from musicSrv.getList() in the connection callback, onSongChange, next,
     * previous and onSongClickRp. Every index field below (pos, likePos) is an index into it.
     */
    private List<MyTrack> myTracks;
    /**
     * pos is the current track's index. likePos is the index the options dialog was opened for,
     * which onSetLike writes back to. lstPos is the last index onSongChange acted on. currentPos
     * is the "pos" intent extra (0 if absent), which is passed to pages and DownloadsActivity and
     * returned by getCurrentTab.
     */
    private int pos, likePos, lstPos, currentPos;
    private Animation myAnimstop, myAnimlike, startRotateAnimation, startFullRotateAnimation, plushAnimation;
    /**
     * Action of the local broadcast that tells other screens about a like change. It carries the
     * extras "like", "trackID" and "count".
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    /**
     * Registered to updateReceiver in onResume and unregistered in onPause, so download events
     * only reach the screen while it is in the foreground.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * lastPos is the last page onPageSelected handled. Starting it at -1 means the first selected
     * page, even page 0, passes the check.
     */
    private int isDownloaded = -1/*0=queued 1=downloaded -1=download*/, lastPos = -1;
    /**
     * Serves as the "not downloaded" state for isDownloaded, as the queue-badge reset value in
     * response 37, and as the lower bound likePos must exceed in onSetLike.
     */
    private final int DEFAULT_EMPTY_VALUE = -1;
    private QueueAdapter queueAdapter;
    /**
     * Filled in onServiceConnected with the same tracks and order as myTracks, so playerLike can
     * use one index pos on both lists.
     */
    private ArrayList<MyTrack> queueList;
    /**
     * The bottom buffering indicator. The service drives it through progress() and
     * onServiceConnected sets its first state.
     */
    private ProgressView progressView;
    /**
     * Comes from the "dtype" intent extra, or stays empty when the extra is missing. Each page
     * fragment receives it.
     */
    private String dtype = "";
    /**
     * Sends every control click by view id. Share, next, previous, more and shuffle report to
     * analytics after the action itself runs.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.player_share) {
                shareUrl();
                MusicApp.getInstance().trackButton(Const.FP_SHARE);
            } else if (view.getId() == R.id.player_stop)
                stopSong();
            else if (view.getId() == R.id.player_next) {
                next();
                MusicApp.getInstance().trackButton(Const.FP_NEXT);
            } else if (view.getId() == R.id.player_previous) {
                previous();
                MusicApp.getInstance().trackButton(Const.FP_PREVIOUS);
            } else if (view.getId() == R.id.player_download) {
                // Download, repeat, like and shuffle all check the ISLOGIN preference first. A
                // guest is sent to the login/signup screen and the action does not run.
                if (getMyPref().getData(MyPref.Keys.ISLOGIN, false))
                    downloadClick();
                else
                    Utility.openLoginSignup(PlayerNewActivity.this);
            } else if (view.getId() == R.id.player_repeat) {
                if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
                    repeatMode();
                    MusicApp.getInstance().trackButton(Const.FP_REPEAT);
                } else
                    Utility.openLoginSignup(PlayerNewActivity.this);
            } else if (view.getId() == R.id.player_like) {
                if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
                    playerLike();
                } else
                    Utility.openLoginSignup(PlayerNewActivity.this);
            } else if (view.getId() == R.id.player_ll_plush_more) {
                plushMore();
                MusicApp.getInstance().trackButton(Const.FP_3DOT);
            } else if (view.getId() == R.id.player_suffle) {
                if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
                    suffleSong();
                    MusicApp.getInstance().trackButton(Const.FP_SHUFFLE);
                } else
                    Utility.openLoginSignup(PlayerNewActivity.this);
            } else if (view.getId() == R.id.iv_back) {
                onBackPressed();
            } else if (view.getId() == R.id.llQ) {
                // Tapping the queue bar toggles the panel. On opening, the adapter is told pos and
                // redrawn first, so the highlight shows the current track even if it changed while
                // the panel was hidden.
                if (llQueue.getVisibility() == View.VISIBLE) {
                    llQueue.setVisibility(View.GONE);
                } else {
                    MusicApp.getInstance().trackButton(Const.FP_QUEUE);
                    queueAdapter.setPos(pos);
                    queueAdapter.notifyDataSetChanged();
                    llQueue.setVisibility(View.VISIBLE);
                }
            } else if (view.getId() == R.id.imgCancel) {
                llQueue.setVisibility(View.GONE);
            } else if (view.getId() == R.id.llAS) {
                MusicApp.getInstance().trackButton(Const.E_AUDIO_SETTINGS_FP);
                Utility.navigationIntent(PlayerNewActivity.this, ActivityAudioSettings.class);
            }
        }
    };
    /**
     * The removeDownloadTrack call still in flight. onPause cancels it if it has not already been
     * cancelled.
     */
    private Call<MessageResponse> requesturl;
    /**
     * Set in preDownload before the confirmation dialog. Response 37 then works on this track even
     * if the user moved to another track before the server answered.
     */
    private MyTrack removeTrack;
    /**
     * The LikeData row last removed by an unlike in playerLike.
     */
    private LikeData likedata;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // setTheme has to run before setContent, because views take their theme when they are
        // inflated.
        if (Utility.getT(PlayerNewActivity.this, "iswhite"))
            setTheme(R.style.AppTheme2);
        setContent(R.layout.activity_player);
        // The "pos" extra is kept in currentPos and used only as a tab value for pages and
        // DownloadsActivity. The playing index comes from the service instead.
        currentPos = getIntent().getIntExtra("pos", 0);
        Utility.hideForceFullyKeyboard(PlayerNewActivity.this);
        vpMusic = findViewById(R.id.fragment_view_pager);
        progressView = findViewById(R.id.activity_main_bottom_pv);
        MusicApp.getInstance().trackButton(Const.S_FROM_FULL_SCREEN);
        playerDownload = findViewById(R.id.player_download);
        playerDownloadProgress = findViewById(R.id.player_download_progress);
        if (getIntent().getStringExtra("dtype") != null)
            dtype = getIntent().getStringExtra("dtype");
        rvQueue = findViewById(R.id.rvQueue);
        llQueue = findViewById(R.id.llQueue);
        llQ = findViewById(R.id.llQ);
        imgCancel = findViewById(R.id.imgCancel);
        likebtn = findViewById(R.id.player_like);
        img_que = findViewById(R.id.img_que);
        player_share = findViewById(R.id.player_share);
        player_more = findViewById(R.id.player_ll_plush_more);
        llAS = findViewById(R.id.llAS);
        repeatBtn = findViewById(R.id.player_repeat);
        stopBtn = findViewById(R.id.player_stop);
        prvBtn = findViewById(R.id.player_previous);
        nxtBtn = findViewById(R.id.player_next);
        ivAs = findViewById(R.id.ivAs);
        ivQ = findViewById(R.id.ivQ);
        tvQ = findViewById(R.id.tvQ);
        seekbar = findViewById(R.id.player_seekbar);
        tvAS = findViewById(R.id.tvAS);
        tvStart = findViewById(R.id.player_starttime);
        tvQueue = findViewById(R.id.tvQueue);
        tvEnd = findViewById(R.id.player_endtime);
        playerBg = findViewById(R.id.player_bg);
        suffleBtn = findViewById(R.id.player_suffle);
        ivClose = findViewById(R.id.iv_back);
        getMyPref().setData("ttcnt", "2");

        myAnimstop = AnimationUtils.loadAnimation(PlayerNewActivity.this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolator);

        myAnimlike = AnimationUtils.loadAnimation(PlayerNewActivity.this, R.anim.bounce);
        MyBounceInterpolator interpolator1 = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolator1);

        plushAnimation = AnimationUtils.loadAnimation(PlayerNewActivity.this, R.anim.plush_bounce);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(.05, -10);
        plushAnimation.setInterpolator(interpolator2);

        startRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.android_rotate_animation);
        startFullRotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.android_full_rotate_animation);
        // The pager gets an adapter with no pages now. onServiceConnected adds the fragments and
        // sets the adapter again.
        myTracksFragment = new ArrayList<>();
        viewPagerAdapter = new PlayerViewPagerAdapter(getSupportFragmentManager());
        vpMusic.setAdapter(viewPagerAdapter);
        vpMusic.addOnPageChangeListener(this);
        // The queue panel is a vertical list whose adapter reads queueList and reports row taps
        // back through this activity's OnSongClickListerner methods.
        rvQueue.setLayoutManager(new LinearLayoutManager(PlayerNewActivity.this, LinearLayoutManager.VERTICAL, false));
        queueList = new ArrayList<>();
        queueAdapter = new QueueAdapter(PlayerNewActivity.this, this, queueList);
        rvQueue.setAdapter(queueAdapter);
        setonClickListener();
        // Setting this flag makes the next onServiceConnected build the page fragments. That
        // method clears it, so later rebinds keep the pages already built.
        Utility.TrackIDLAST = true;
        // Runs last because it recolours views that the lookups above just assigned.
        settheme();

    }

    /**
     * Colours the screen from the "iswhite" theme flag. The light theme uses a white background
     * with clrwt for text and icons. The dark theme uses a greyNew background, white text and
     * icons, and half-transparent time labels.
     */
    private void settheme() {
        if (Utility.getT(PlayerNewActivity.this, "iswhite")) {
            playerBg.setBackgroundColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            llQueue.setBackgroundColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            tvStart.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvQueue.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvEnd.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvAS.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvQ.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            ivClose.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            ivAs.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            ivAs.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            ivQ.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            imgCancel.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            img_que.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            player_more.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            player_share.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            nxtBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            prvBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
        } else {
            tvStart.setAlpha(0.5f);
            tvEnd.setAlpha(0.5f);
            playerBg.setBackgroundColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.greyNew));
            llQueue.setBackgroundColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.greyNew));
            tvStart.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            tvQueue.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            tvEnd.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            tvAS.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            tvQ.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            ivClose.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            ivAs.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            ivQ.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            imgCancel.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            img_que.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            player_share.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            player_more.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            prvBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            nxtBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
        }
    }

    /**
     * Debounce flag for next(). It is false for 500 ms after a tap, and further taps in that
     * window are ignored.
     */
    private boolean isnext = true;

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The mobile-data warning dialog from openDialog. Its click listeners reach it through this
     * field to dismiss it.
     */
    Dialog dialog;

    /**
     * Opens the options dialog for the current track. likePos records pos first, so onSetLike
     * later updates the track the dialog was opened for. If myTracks is still null because the
     * service has not connected, the exception is caught and the tap does nothing.
     */
    public void plushMore() {
        likePos = pos;
        try {
            // The dialog receives a new MyTrack that carries only the copied fields, not the
            // queue's own object.
            MyTrack myTrack = new MyTrack();
            myTrack.setId(myTracks.get(pos).getId());
            myTrack.setTitle(myTracks.get(pos).getTitle());
            myTrack.setPicture(myTracks.get(pos).getPicture());
            myTrack.setThumb(myTracks.get(pos).getThumb());
            myTrack.setLike(myTracks.get(pos).isLike());
            myTrack.setShareUrl(myTracks.get(pos).getShareUrl());
            myTrack.setName(myTracks.get(pos).getName());
            myTrack.setTotalLike(myTracks.get(pos).getTotalLike());
            myTrack.setTotalPlay(myTracks.get(pos).getTotalPlay());
            myTrack.setArtistId(myTracks.get(pos).getArtistId());
            myTrack.setArtistName(myTracks.get(pos).getArtistName());
            myTrack.setImage(myTracks.get(pos).getDirectImage());
            myTrack.setLyrics(myTracks.get(pos).getLyrics());
            myTrack.setFile_encode(myTracks.get(pos).getFile_encode());

            // When the current track is downloaded (isDownloaded 1), a delete callback is passed
            // too. It resets the download control to its not-downloaded state and hides the
            // download mark on page p.
            if (isDownloaded == 1)
                new PlayOptionDialog(myTrack, true, true, pos, PlayerNewActivity.this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                    @Override
                    public void onDelete(int p) {
                        try {
                            isDownloaded = -1;
                            playerDownload.setImageResource(R.drawable.n_download);
                            if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                                playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                            else
                                playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                            ((PlayerActivityItemFragment) viewPagerAdapter.getItem(p)).hideDownload();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show(getSupportFragmentManager(), "");
            else
                new PlayOptionDialog(myTrack, true, pos, PlayerNewActivity.this).show(getSupportFragmentManager(), "");


        } catch (Exception e) {

        }
    }

    /**
     * Toggles the like on the current track as soon as the button is tapped. It updates the icon,
     * the flags in both myTracks and queueList, the like count (±1), the local LikeData table, a
     * broadcast one second later and LikeService, then calls likeSong with request code 20. For
     * example, a count of 5 becomes 6 on a like, and 6 is what the broadcast and LikeService
     * receive. With no network, only a red snackbar is shown.
     */
    public void playerLike() {
        try {
            if (Utility.haveNetworkConnection(PlayerNewActivity.this)) {
                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackButton(Const.FP_LIKE);
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));
                    likebtn.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(true);
                    // queueList holds the same tracks in the same order as myTracks, so index pos
                    // names the same track in both lists.
                    queueList.get(pos).setLike(true);

                    queueAdapter.notifyDataSetChanged();
                    myTracks.get(pos).incrementLike(1);
                    // Looks up any existing row for this track id. If there is none, a full row is
                    // built from the track; if there is one, only its liked flag is set back to
                    // true.
                    List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    if (likeDatas == null || likeDatas.size() == 0) {
                        LikeData likeData = new LikeData();
                        likeData.setId(myTracks.get(pos).getId());
                        likeData.setName(myTracks.get(pos).getName());
                        likeData.setTitle(myTracks.get(pos).getTitle());
                        likeData.setLiked(myTracks.get(pos).isLike());
                        // When the track's picture is empty, its image is stored as the picture
                        // instead.
                        likeData.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        likeData.setThumb(myTracks.get(pos).getThumb());
                        likeData.setShare_url(myTracks.get(pos).getShareUrl());
                        likeData.setTotallikes(myTracks.get(pos).getTotalLike());
                        likeData.setTotalplays(myTracks.get(pos).getTotalPlay());
                        likeData.setLyrics(myTracks.get(pos).getLyrics());
                        likeData.setFile_encode(myTracks.get(pos).getFile_encode());
                        // An artist is attached only for a positive artist id, and an album only
                        // for a positive album id. Otherwise the row is stored without them.
                        if (myTracks.get(pos).getArtistId() > 0) {
                            ArtistData artist = new ArtistData();
                            artist.setIdu(myTracks.get(pos).getArtistId());
                            artist.setImage(myTracks.get(pos).getDirectImage());
                            artist.setRealname(myTracks.get(pos).getArtistName());
                            likeData.setArtist(artist);
                        }
                        if (myTracks.get(pos).getAlbumId() > 0) {
                            AlbumData album = new AlbumData();
                            album.setId(myTracks.get(pos).getAlbumId());
                            likeData.setAlbum(album);
                        }
                        likeDataEntityManager.add(likeData);
                    } else {
                        likeDatas.get(0).setLiked(true);
                        likeDataEntityManager.update(likeDatas);
                    }

                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    // Posting through likebtn runs the send on the UI thread about one second
                    // later. The intent's count is read now, so it carries the count after the
                    // increment.
                    likebtn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlayerNewActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);

                    Intent refreshService = new Intent(this, LikeService.class);
                    refreshService.putExtra("trackID", myTracks.get(pos).getId());
                    refreshService.putExtra("isLike", true);
                    // LikeService receives the count as a string, while the local broadcast
                    // carries the value from getTotalLike unchanged.
                    refreshService.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(refreshService);

                } else {
                    MusicApp.getInstance().trackButton(Const.FP_REMOVE_LIKE);
                    // Unliking lowers the count by one before the broadcast and LikeService read
                    // it, so 6 becomes 5.
                    myTracks.get(pos).incrementLike(-1);
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                    likebtn.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(false);
                    queueList.get(pos).setLike(false);
                    queueAdapter.notifyDataSetChanged();

                    // Takes the first stored row for this id and deletes it from the local likes
                    // table.
                    likedata = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).first();
                    likeDataEntityManager.delete(likedata);

                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    likebtn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlayerNewActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);

                    Intent refreshService = new Intent(this, LikeService.class);
                    refreshService.putExtra("trackID", myTracks.get(pos).getId());
                    refreshService.putExtra("isLike", false);
                    refreshService.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(refreshService);
                }

                ((MusicApp) getApplication()).getApiTask()
                        .likeSong("" + myTracks.get(pos).getId(), new APICallback(this, 20, this));

            } else
                Utility.showRedSnackBar(PlayerNewActivity.this, getString(R.string.no_internet_connection));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseComplete(Object resultData, int requestCode) {
        if (requestCode == 74) {
            dismissDialog();
            if (resultData instanceof QualityInfo) {
                QualityInfo qualityInfo = (QualityInfo) resultData;
                new DownloadQualityDialog(PlayerNewActivity.this, qualityInfo.getLow(), qualityInfo.getNormal(), qualityInfo.getHigh(), qualityInfo.getVhigh(), null).show(getSupportFragmentManager(), "");
            }
        }
        if (requestCode == 21) {
            if (resultData instanceof MessageResponse) {
                MessageResponse response = (MessageResponse) resultData;
                myTracks.get(pos).setLike(false);
                if (myTracks.get(pos).isLike()) {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));
                    likebtn.startAnimation(myAnimlike);
                } else {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                    likebtn.startAnimation(myAnimlike);
                }
            }
        }
        // The server confirmed the removal. This drops the local Download row, clears the queue
        // badge, deletes the audio file and cover image, resets the control, and asks
        // RefreshService to refresh the track. It acts on the track the removal was requested
        // for, and resets the control only if that track is still current.
        if (requestCode == 37) {
            if (resultData instanceof MessageResponse) {
                MessageResponse response = (MessageResponse) resultData;
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                // The Download row is read before it is deleted, because its stored name is what
                // locates the audio file below.
                List<Download> list = downloadEntityManager.select().id().equalsTo(removeTrack.getId()).asList();
                if (list != null && list.size() > 0) {
                    downloadEntityManager.delete(list.get(0));
                }

                try {
                    // Sets the queue row's badge for the removed track back to
                    // DEFAULT_EMPTY_VALUE. Any failure here is ignored so that file cleanup still
                    // runs.
                    queueAdapter.updateIfRequired(removeTrack.getId(), DEFAULT_EMPTY_VALUE);
                } catch (Exception e) {
                }

                // The audio file (the Download row's name, where DownloadService saved it) and the
                // cover, found by id (id 42 gives smubu/42.jpg), are both under the app's files dir.
                File myDirectory = new File(getFilesDir(), "smubu");
                // The stored row's name is preferred. When no row exists, the file name falls back
                // to removeTrack's own name, so that file is deleted if it exists.
                String file = myDirectory.getPath() + "/" + (list != null && list.size() > 0 ? list.get(0).getName() : removeTrack.getName());
                File fdelete = new File(file);
                if (fdelete.exists())
                    fdelete.delete();

                try {
                    File directoryPath = new File(getFilesDir().getAbsolutePath(), "smubu");
                    String imageFileName = removeTrack.getId() + ".jpg";
                    File imgFile = new File(directoryPath, imageFileName);
                    if (imgFile.exists())
                        imgFile.delete();
                } catch (Exception e) {
                }

                if (myTracks.get(pos).getId() == removeTrack.getId()) {
                    isDownloaded = DEFAULT_EMPTY_VALUE;
                    playerDownload.setImageResource(R.drawable.n_download);
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                    ((PlayerActivityItemFragment) viewPagerAdapter.getItem(pos)).hideDownload();
                }

                Intent intent = new Intent(PlayerNewActivity.this, RefreshService.class);
                intent.putExtra("trackID", removeTrack.getId());
                startService(intent);
            }
        }
    }

    @Override
    public void onResponseError(Object errorData, int requestCode) {
        if (requestCode == 74) {
            dismissDialog();
        }
    }

    @Override
    public void onSongChange(int tpos) {
        try {
            stopBtn.setImageResource(R.drawable.n_pause);
            // A real track change redraws the repeat button in its off colour.
            if (lstPos != tpos) {
                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                else
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));

                lstPos = tpos;
                pos = lstPos;
                seekbar.setEnabled(false);
                if (musicSrv.getList() != null && musicSrv.getList().size() > 0)
                    if (musicSrv != null) {
                        myTracks = musicSrv.getList();
                        // When the page count no longer matches the service's list length,
                        // refreshQueue rebuilds pages and queue. For example, 5 pages against a
                        // list of 6 after a track is added.
                        if (viewPagerAdapter.getCount() != myTracks.size())
                            refreshQueue();

                        pos = lstPos;
                        // The download control, page, queue highlight and like icon are all drawn
                        // from the service's own position, which may differ from tpos.
                        int poss = musicSrv.getPosition();
                        setDownload(myTracks.get(poss).getId());
                        vpMusic.setCurrentItem(poss);
                        queueAdapter.setPos(poss);
                        queueAdapter.notifyDataSetChanged();
                        if (myTracks.get(poss).isLike()) {
                            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                            likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));
                        } else {
                            likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                            if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                                likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                            else
                                likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                        }
                        seekbar.setEnabled(true);
                        // The seekbar and both time labels are handed to the service again, so it
                        // keeps updating them for the new track.
                        musicSrv.setSeekBar(seekbar);
                        musicSrv.setStartTime(tvStart);
                        musicSrv.setEndTime(tvEnd);
                    }
            }

        } catch (Exception e) {
        }
        Log.e("testsongchange", "0");
    }

    @Override
    public void playPause() {
        try {
            if (!musicSrv.getPlayWhenReady()) {
                stopBtn.startAnimation(myAnimstop);

                    stopBtn.setImageResource(R.drawable.n_play);
            } else {
                stopBtn.startAnimation(myAnimstop);
                stopBtn.setImageResource(R.drawable.n_pause);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void progress(int i) {
        progressView.setVisibility(i);
    }

    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (musicSrv != null) {
            if (lastPos != position) {
                lastPos = position;
                musicSrv.setPositonSong(position);
                stopBtn.startAnimation(myAnimstop);
                stopBtn.setImageResource(R.drawable.n_pause);
                seekbar.setProgress(0);
                onSongChange(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void downloadClick() {
        // Continues only when Utility.checkPermission returns true. Otherwise a grant reported to
        // onRequestPermissionsResult with request code 8 picks the flow up again.
        if (Utility.checkPermission(PlayerNewActivity.this))
            preDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant counts only if the first result is granted and a fresh check of
        // WRITE_EXTERNAL_STORAGE also passes.
        if (requestCode == 8 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(PlayerNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            preDownload();
    }

    public void preDownload() {
        // Picks the action from isDownloaded. At -1 it starts a download, at 0 it reports that the
        // track is already queued, and at 1 it asks for confirmation and then requests removal
        // with code 37. Exceptions are printed and otherwise ignored.
        try {
            if (isDownloaded == -1) {
                MusicApp.getInstance().trackButton(Const.FP_DOWNLOAD);
                // "showdq" (audio settings: ask the download quality each time) picks the quality first.
                if (getMyPref().getData("showdq", true))
                    new DownloadQualityDialog(this, "" + myTracks.get(pos).getId(), null).show(getSupportFragmentManager(), "");
                else
                    downloadcontinue();
            } else if (isDownloaded == 0)
                Utility.showRedSnackBar(PlayerNewActivity.this, getString(R.string.track_downloaded_queue));
            else if (isDownloaded == 1) {
                MusicApp.getInstance().trackButton(Const.FP_REMOVE_DOWNLOAD);
                // The track is fixed now, before the dialog, so that the confirmation and the
                // response act on the track that was current at the tap.
                removeTrack = myTracks.get(pos);
                deleteConfirmationDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The call is kept in requesturl so onPause can cancel it.
                        requesturl = ((MusicApp) getApplication()).getApiTask()
                                .removeDownloadTrack("" + removeTrack.getId(), new APICallback(PlayerNewActivity.this, 37, PlayerNewActivity.this));
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadcontinue() {
        // When the ISWIFI preference is true, the download starts at once. When it is false, a
        // mobile-data connection (Utility.isData) shows the warning dialog first, and any other
        // connection downloads directly.
        boolean retVal = getMyPref().getData(MyPref.Keys.ISWIFI, false);
        if (retVal) {
            download();
        } else {
            if (Utility.isData(PlayerNewActivity.this)) {
                openDialog();
            } else {
                download();
            }
        }
    }

    @Override
    public void adPlayPause(boolean isNew) {
        // When isNew is true, a new advert fragment is shown. Otherwise the last one shown, if
        // any, is dismissed.
        if (isNew) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else if (advertisementFragment != null) {
            advertisementFragment.dismiss();
        }
    }

    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0)
            return musicSrv.getList().get(musicSrv.getPosition()).getId();

        return -1;
    }

    /**
     * Draws the download control for track id from its stored Download row. Status 1 shows a red
     * delete icon, any other stored status shows the queued icon, and no row shows the download
     * icon with isDownloaded at -1. The button is made visible and the progress circle hidden
     * first, so progress left over from another track is cleared.
     */
    private void setDownload(int id) {
        playerDownload.setVisibility(View.VISIBLE);
        playerDownloadProgress.setVisibility(View.GONE);
        try {
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            List<Download> downloadList = downloadEntityManager.select().id().equalsTo(id).asList();
            if (downloadList != null && downloadList.size() > 0) {
                // isDownloaded takes the stored status as it is, which is how preDownload later
                // tells queued (0) from downloaded (1).
                isDownloaded = downloadList.get(0).getStatus();
                if (downloadList.get(0).getStatus() == 1) {
                    playerDownload.setImageResource(R.drawable.n_delete);
                    playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
                } else {
                    playerDownload.setImageResource(R.drawable.ic_query);
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                }
            } else {
                isDownloaded = DEFAULT_EMPTY_VALUE;
                playerDownload.setImageResource(R.drawable.n_download);
                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                    playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                else
                    playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives download events. A progress update for the current track replaces the download
     * button with a progress circle. A finished download for the current track switches the
     * control to delete and marks the page. Either event then sets the queue row's badge: 2 for an
     * update, 1 for done. For example, track 42 at 63% while 42 is current shows the circle at 63
     * and marks row 42 with 2.
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            long id;
            long myId;
            int status;
            int progress;
            long downloadedBytes;
            long fileSize;
            int error;
            int queueType;
            try {
                if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                    id = intent.getLongExtra("com.tonyodev.fetch.extra_id", -1);
                    myId = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                    status = intent.getIntExtra("com.tonyodev.fetch.extra_status", -1);
                    progress = intent.getIntExtra("com.tonyodev.fetch.extra_progress", -1);
                    downloadedBytes = intent.getLongExtra("com.tonyodev.fetch.extra_downloaded_bytes", -1);
                    fileSize = intent.getLongExtra("com.tonyodev.fetch.extra_file_size", -1);
                    error = intent.getIntExtra("com.tonyodev.fetch.extra_error", -1);

                    // Events are matched to the current track by the extra_myid value compared
                    // with the track id. Downloads of other tracks change only their queue badges.
                    if (pos > -1 && myTracks != null && myTracks.get(pos) != null && myTracks.get(pos).getId() == myId) {
                        playerDownload.setVisibility(View.GONE);
                        playerDownloadProgress.setVisibility(View.VISIBLE);
                        playerDownloadProgress.setProgress(progress);
                    }
                    // Badge type 2 marks a row as in progress, the same value the QueueIndicator
                    // branch uses.
                    queueType = 2;
                } else if (intent.getAction().equals("QueueIndicator")) {
                    int sid = intent.getIntExtra("sid", -1);
                    if (sid != -1) {
                        queueAdapter.updateIfRequired(sid, 2);
                    }
                    // The early return skips the shared badge update below, because this branch
                    // has already set the badge from its own "sid" extra.
                    return;
                } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                    id = intent.getLongExtra("com.tonyodev.fetch.extra_id", -1);
                    myId = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);

                    if (pos > -1 && myTracks != null && myTracks.get(pos) != null && myTracks.get(pos).getId() == myId) {
                        // A finished download of the current track sets isDownloaded to 1, so the
                        // next tap on the button goes to the removal branch of preDownload.
                        isDownloaded = 1;
                        playerDownload.setVisibility(View.VISIBLE);
                        playerDownload.setImageResource(R.drawable.n_delete);
                        playerDownloadProgress.setVisibility(View.GONE);
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));

                        try {
                            PlayerActivityItemFragment playerActivityItemFragment = (PlayerActivityItemFragment) viewPagerAdapter.getItem(vpMusic.getCurrentItem());
                            playerActivityItemFragment.showDownload();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Badge type 1 marks a row as finished.
                    queueType = 1;
                } else {
                    return;
                }
                try {
                    // The extra_myid value is read again as the queue row id and narrowed to int.
                    // A missing extra gives -1, and then no badge is changed.
                    long sid = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                    if (sid != -1) {
                        queueAdapter.updateIfRequired((int) sid, queueType);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Blurs a bitmap off the UI thread and cross-fades the player background to it. Blurring is
     * tried only above API 17. On older versions, or if the blur fails, null is returned and the
     * background is left unchanged.
     */
    private class setBlurredAlbumArt extends AsyncTask<Bitmap, Void, Drawable> {
        @Override
        protected Drawable doInBackground(Bitmap... loadedBitmap) {
            Drawable drawable = null;
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1)
                    drawable = Utility.createBlurredImageFromBitmap(loadedBitmap[0], PlayerNewActivity.this, 12);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return drawable;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Drawable result) {
            if (result != null) {
                if (playerBg.getBackground() != null) {
                    // With an existing background, a TransitionDrawable fades from the old
                    // drawable to the new one over 200 ms. Without one, the blurred image is set
                    // directly.
                    TransitionDrawable td = new TransitionDrawable(new Drawable[]{playerBg.getBackground(), result});
                    playerBg.setBackground(td);
                    td.startTransition(200);
                } else {
                    playerBg.setBackground(result);
                }
            }
        }
    }

    /**
     * Shows a full-screen translucent warning before a download over mobile data. Tapping the
     * backdrop or Cancel closes it. Download records a preference value and starts the download.
     */
    private void openDialog() {
        RelativeLayout mainView = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_data_dwnld, null);
        CustomTextView tvHeader = mainView.findViewById(R.id.tvHeader);

        CustomTextView tvNote = mainView.findViewById(R.id.tvNote);
        CustomTextView tvDownload = mainView.findViewById(R.id.tvDownload);

        LinearLayout btnDownload = mainView.findViewById(R.id.btnDownload);
        LinearLayout btnCancel = mainView.findViewById(R.id.btnCancel);
        android.widget.LinearLayout llMain = mainView.findViewById(R.id.llMain);
        // The light theme recolours the text and swaps in light backgrounds for the button and the
        // card.
        if (Utility.getT(PlayerNewActivity.this, "iswhite")) {
            tvHeader.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvNote.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvDownload.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            tvDownload.setBackgroundResource(R.drawable.bg_rounded_clrwt_border);
            llMain.setBackgroundResource(R.drawable.bg_rounded_white2);
        }
        tvHeader.setText(Html.fromHtml("Are you sure you want to download using <b> Data</b>?"));
        tvNote.setText(Html.fromHtml("You are seeing this warning as downloading using data is not enabled. You can change it in the <b> Settings Page</b>"));
        // A tap on the backdrop, outside the card's own click targets, dismisses the dialog.
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(PlayerNewActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mainView);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores "1" under the track's id as the preference key, then closes the dialog
                // and downloads.
                getMyPref().setData("" + myTracks.get(pos).getId(), "1");
                dialog.dismiss();
                download();
            }
        });

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind window flag and keeps the dialog centred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        // Filling the screen makes the inflated root cover the whole window, so taps anywhere
        // outside the card reach its dismiss listener.
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    /**
     * Runs the download steps in order: the download ad, the downloads-counter badge, the queue
     * badge for this track, then the premium check and queueing. Each step has its own try, so a
     * failure in one does not stop the next. The counter and queue broadcasts run before the
     * premium check.
     */
    private void download() {
        try {
            showDownloadAd();
        } catch (Exception e) {
        }

        try {
            MyPref myPref = new MyPref(this);
            myPref.setData("isdi", true);

            // Raises the counter kept as a string. For example, "3" is stored as "4". An empty
            // value starts it at "1". Its new value is then broadcast as "cnt" under
            // DownloadIndicator.
            if (myPref.getData("din").trim().length() > 0) {
                int c = Integer.parseInt(myPref.getData("din"));
                c++;
                myPref.setData("din", c + "");
            } else
                myPref.setData("din", "" + 1);

            final Intent intent = new Intent("DownloadIndicator");
            intent.putExtra("cnt", myPref.getData("din"));
            LocalBroadcastManager.getInstance(PlayerNewActivity.this).sendBroadcast(intent);

        } catch (Exception e) {

        }

        try {
            // updateReceiver picks this up and marks this track's queue row with badge 2.
            Intent intent = new Intent("QueueIndicator");
            intent.putExtra("sid", myTracks.get(pos).getId());
            LocalBroadcastManager.getInstance(PlayerNewActivity.this).sendBroadcast(intent);
        } catch (Exception e) {

        }
        try {
            // With the PREMIUIM preference set and ISUSERSUBSCRIBE not set, only a snackbar
            // appears and nothing is queued.
            if (getMyPref().getData(MyPref.Keys.PREMIUIM, false) && !getMyPref().getData(MyPref.Keys.ISUSERSUBSCRIBE, false))
                Utility.showRedSnackBar(PlayerNewActivity.this, getString(R.string.premium_user_required));
            else {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                List<Download> list = downloadEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                // Any existing row, queued or downloaded, means nothing new is queued and the
                // already-queued message is shown.
                if (list == null || list.size() == 0) {
                    Download download = new Download();
                    download.setId(myTracks.get(pos).getId());
                    download.setName(myTracks.get(pos).getName());
                    download.setTitle(myTracks.get(pos).getTitle());
                    download.setLiked(myTracks.get(pos).isLike());
                    download.setPicture(myTracks.get(pos).getPicture());
                    download.setThumb(myTracks.get(pos).getThumb());
                    download.setFile_encode(myTracks.get(pos).getFile_encode());
                    download.setShare_url(myTracks.get(pos).getShareUrl());
                    download.setTotallikes(myTracks.get(pos).getTotalLike());
                    download.setTotalplays(myTracks.get(pos).getTotalPlay());
                    download.setLyrics(myTracks.get(pos).getLyrics());
                    // The new row starts at status 0 (queued). setDownload reads that status
                    // later, while the done event updates only the button on screen.
                    download.setStatus(0);
                    if (myTracks.get(pos).getArtistId() > 0) {
                        Artist artist = new Artist();
                        artist.setIdu(myTracks.get(pos).getArtistId());
                        artist.setImage(myTracks.get(pos).getDirectImage());
                        artist.setRealname(myTracks.get(pos).getArtistName());
                        download.setArtist(artist);
                    }
                    if (myTracks.get(pos).getAlbumId() > 0) {
                        AlbumData album = new AlbumData();
                        album.setId(myTracks.get(pos).getAlbumId());
                        album.setImage(myTracks.get(pos).getDirectImage());
                        download.setAlbum(album);
                    }
                    downloadEntityManager.add(download);

                    Intent downloadIntent = new Intent(PlayerNewActivity.this, DownloadService.class);
                    // Offline tracks hand DownloadService their old name, other tracks their
                    // current name. Both pass the encoded file value.
                    if (myTracks.get(pos).isOffline()) {
                        downloadIntent.putExtra("trackName", myTracks.get(pos).getNameOld());
                        downloadIntent.putExtra("filee", myTracks.get(pos).getFile_encode());
                    } else {
                        downloadIntent.putExtra("trackName", myTracks.get(pos).getName());
                        downloadIntent.putExtra("filee", myTracks.get(pos).getFile_encode());
                    }
                    downloadIntent.putExtra("trackID", "" + myTracks.get(pos).getId());
                    downloadIntent.putExtra("name", "" + myTracks.get(pos).getName());
                    startService(downloadIntent);

                    showDownloadSnackbar();

                    // The button switches to the queued state at once, so a second tap reports the
                    // track as already queued instead of starting a second download.
                    isDownloaded = 0;
                    playerDownload.setImageResource(R.drawable.ic_query);
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                } else
                    Utility.showRedSnackBar(PlayerNewActivity.this, getString(R.string.track_downloaded_queue));
            }
        } catch (Exception e) {
        }
    }

    private AdvertisementFragment advertisementFragment;

    @Override
    public boolean isAdversitement() {
        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        }
        return false;
    }

    @Override
    public void showDownloadSnackbar() {
        try {
            Snackbar snackbar = Snackbar.make(likebtn, "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(PlayerNewActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", currentPos);
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 201);
                }
            });
            // The action text is found by the support library's snackbar_action id, then turned
            // red and underlined.
            TextView snackbarAction = snackbar.getView().findViewById(R.id.snackbar_action);
            snackbarAction.setTextColor(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
            snackbarAction.setPaintFlags(snackbarAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The central refresh path, run on each bind and also called directly by refreshQueue. It
     * registers this activity as the service's listener, copies the list and position, and
     * rebuilds all controls. An empty or missing list closes the screen.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            musicSrv.setSongLister(PlayerNewActivity.this);
            Log.i("TAG,", "onServiceConnected: ");
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                try {
                    queueList.clear();
                    try {
                        DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                        // Copies each track's stored download status onto the track, one query per
                        // track, so queue rows can show their badge. Tracks with no row keep their
                        // current status. A failure here still leaves the queue filled.
                        for (int i = 0; i < myTracks.size(); i++) {
                            List<Download> tmpList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId()).asList();
                            if (tmpList != null && tmpList.size() > 0) {
                                myTracks.get(i).setStatus(tmpList.get(0).getStatus());
                            }
                        }
                    } catch (Exception e) {
                    }
                    queueList.addAll(myTracks);
                    queueAdapter.setPos(pos);
                    queueAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                }

                // Pages are built only when the flag is set (by init or refreshQueue), and the
                // flag is cleared right away. For example, coming back from another screen rebinds
                // and runs this method again, but the existing pages are kept.
                if (Utility.TrackIDLAST) {
                    Utility.TrackIDLAST = false;

                    myTracksFragment.clear();
                    for (int i = 0; i < myTracks.size(); i++) {
                        PlayerActivityItemFragment fragment = new PlayerActivityItemFragment(PlayerNewActivity.this, myTracks.get(i), currentPos, dtype);
                        myTracksFragment.add(fragment);
                    }
                    viewPagerAdapter.addFragment(myTracksFragment);
                    // Setting the adapter again makes the pager drop any pages it had and load the
                    // new fragment list.
                    vpMusic.setAdapter(viewPagerAdapter);
                }
                setDownload(myTracks.get(pos).getId());
                vpMusic.setCurrentItem(pos);

                // The repeat and shuffle buttons are drawn from their saved preferences: red when
                // on, the theme colour when off.
                if (getMyPref().getData(MyPref.Keys.REPEATSONG, false))
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
                else {
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));
                }
                if (getMyPref().getData(MyPref.Keys.IS_SUFFLE, false))
                    suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
                else {
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));
                }
                if (myTracks.get(pos).isLike()) {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));
                } else {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                }
                // The buffering indicator starts in the service's current state rather than
                // waiting for the next progress() callback.
                progressView.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                musicSrv.setSeekBar(seekbar);
                musicSrv.setStartTime(tvStart);
                musicSrv.setEndTime(tvEnd);
                // The seekbar, disabled in onResume, is enabled again now that the service owns
                // its updates.
                seekbar.setEnabled(true);
                if (!musicSrv.getPlayWhenReady()) {
                    stopBtn.setImageResource(R.drawable.n_play);

                } else {
                    stopBtn.setImageResource(R.drawable.n_pause);
                }
            } else {
                // With no queue to show, the player closes itself.
                Log.e("servicedis", "fullscreen");
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Every control uses the one shared listener, which tells them apart by view id.
     */
    private void setonClickListener() {
        findViewById(R.id.player_share).setOnClickListener(onClickListener);
        findViewById(R.id.player_ll_plush_more).setOnClickListener(onClickListener);
        likebtn.setOnClickListener(onClickListener);
        stopBtn.setOnClickListener(onClickListener);
        prvBtn.setOnClickListener(onClickListener);
        nxtBtn.setOnClickListener(onClickListener);
        playerDownload.setOnClickListener(onClickListener);
        repeatBtn.setOnClickListener(onClickListener);
        suffleBtn.setOnClickListener(onClickListener);
        ivClose.setOnClickListener(onClickListener);
        img_que.setOnClickListener(onClickListener);
        llQ.setOnClickListener(onClickListener);
        imgCancel.setOnClickListener(onClickListener);
        llAS.setOnClickListener(onClickListener);
    }

    public void shareUrl() {
        // Builds the share text. For example, the title "Rain" by the artist "Band" gives "♫
        // Listen to Rain by Band - " followed by the share URL. The " by" part is left out when
        // the artist name is null or empty. The intent is sent straight to startActivity with no
        // chooser. Exceptions, such as a null share URL, are printed and nothing is sent.
        try {
            String text = "\u266B Listen to " + myTracks.get(pos).getTitle();
            if (myTracks.get(pos).getArtistName() != null && !myTracks.get(pos).getArtistName().equals("")) {
                String artist = text + " by " + myTracks.get(pos).getArtistName();
                text = artist;
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text + " - " + myTracks.get(pos).getShareUrl().toString());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Debounce flag for previous(), with the same 500 ms window as isnext.
     */
    private boolean isPrev = true;

    public void next() {
        // Asks the service for the next track, then redraws the pager, queue highlight, like icon
        // and seekbar bindings from the position the service reports. A second tap within 500 ms
        // is ignored until the Handler resets isnext.
        if (isnext) {
            isnext = false;
            if (musicSrv != null) {
                musicSrv.playNext();
                stopBtn.setImageResource(R.drawable.n_pause);
                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                else
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));


            }
            if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();

                int poss = musicSrv.getPosition();
                pos = poss;
                vpMusic.setCurrentItem(poss);
                queueAdapter.setPos(poss);
                queueAdapter.notifyDataSetChanged();
                if (myTracks.get(poss).isLike()) {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));

                } else {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                }

                musicSrv.setSeekBar(seekbar);
                musicSrv.setStartTime(tvStart);
                musicSrv.setEndTime(tvEnd);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isnext = true;
                }
            }, 500);
        }
    }

    public void previous() {
        // Works like next(), with the service's playPrev and its own isPrev flag. The repeat
        // button's colour is not changed here.
        if (isPrev) {
            isPrev = false;
            if (musicSrv != null) {
                musicSrv.playPrev();
                stopBtn.setImageResource(R.drawable.n_pause);

            }
            if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();

                int poss = musicSrv.getPosition();
                pos = poss;
                vpMusic.setCurrentItem(poss);
                queueAdapter.setPos(poss);
                queueAdapter.notifyDataSetChanged();
                if (myTracks.get(poss).isLike()) {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));

                } else {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                }


                musicSrv.setSeekBar(seekbar);
                musicSrv.setStartTime(tvStart);
                musicSrv.setEndTime(tvEnd);

            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isPrev = true;
                }
            }, 500);
        }

    }

    public void stopSong() {
        // Toggles playback from the service's play-when-ready state. The icon then shows the
        // opposite action: pause while playing, play while paused. Both directions report FP_PLAY
        // to analytics.
        MusicApp.getInstance().trackButton(Const.FP_PLAY);
        if (!musicSrv.getPlayWhenReady()) {
            musicSrv.startPlayer();
            stopBtn.startAnimation(myAnimstop);

            stopBtn.setImageResource(R.drawable.n_pause);

        } else {
            musicSrv.pausePlayer();
            stopBtn.startAnimation(myAnimstop);
            stopBtn.setImageResource(R.drawable.n_play);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(PlayerNewActivity.this, Const.S_PLAYER_MAIN);
        Log.i("TAG", "onResume: ");
        seekbar.setEnabled(false);

        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);

        // On a later resume, musicSrv still holds the earlier reference, so the advert state is
        // applied at once. On the first resume it is null and this is skipped.
        if (musicSrv != null) {
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else if (advertisementFragment != null) {
                advertisementFragment.dismiss();
            }
        }
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(updateReceiver, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(updateReceiver, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(updateReceiver, new IntentFilter("QueueIndicator"));
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            musicSrv.setSongLister(null);
            unbindService(musicConnection);
            broadcastManager.unregisterReceiver(updateReceiver);
            if (requesturl != null && !requesturl.isCanceled())
                requesturl.cancel();

        } catch (Exception ex) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void removeNotification() {
        finish();
    }

    @Override
    public void playNext(MyTrack myTrack) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null) {
                List<MyTrack> list = new ArrayList<>();
                list.add(myTrack);
                musicSrv.setList(list, 0);
            } else {
                if (musicSrv.getPlayWhenReady())
                    musicSrv.addTrack(myTrack, true);
                else
                    musicSrv.addTrack(myTrack, false);
            }
            refreshQueue();
        }
    }

    /** Rebuilds the pages and the queue panel after the service's queue changed here. */
    private void refreshQueue() {
        // The flag forces a page rebuild. The direct call then runs the whole connection path with
        // a new MusicBinder created on the current service.
        Utility.TrackIDLAST = true;
        musicConnection.onServiceConnected(null, musicSrv.new MusicBinder());
    }

    /** A like from the options dialog reaches the other stores too. */
    @Override
    public void checkLike(int id, boolean like, String count) {
        startService(new Intent(this, LikeService.class).putExtra("trackID", id).putExtra("isLike", like).putExtra("count", "" + count));
    }

    @Override
    public void playLater(MyTrack myTrack) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> list = new ArrayList<>();
                list.add(myTrack);
                musicSrv.setList(list, 0);
            } else {
                if (musicSrv.getPlayWhenReady())
                    musicSrv.addTrackLater(myTrack, true);
                else
                    musicSrv.addTrackLater(myTrack, false);
            }
            refreshQueue();
        }
    }


    /**
     * The positive button is labelled "No" and only cancels. The negative button is labelled "Yes"
     * and closes the dialog, then runs the callback with a null view.
     */
    public void deleteConfirmationDialog(final View.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PlayerNewActivity.this);
        builder.setMessage("Are you sure you want to delete this song from your library?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        onClickListener.onClick(null);
                    }
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    public int getCurrentTab() {
        return currentPos;
    }

    @Override
    public void onSongMoreClickRp(int pos) {
        likePos = pos;
        try {
            MyTrack myTrack = new MyTrack();
            myTrack.setId(myTracks.get(pos).getId());
            myTrack.setTitle(myTracks.get(pos).getTitle());
            myTrack.setPicture(myTracks.get(pos).getPicture());
            myTrack.setThumb(myTracks.get(pos).getThumb());
            myTrack.setLike(myTracks.get(pos).isLike());
            myTrack.setShareUrl(myTracks.get(pos).getShareUrl());
            myTrack.setName(myTracks.get(pos).getName());
            myTrack.setTotalLike(myTracks.get(pos).getTotalLike());
            myTrack.setTotalPlay(myTracks.get(pos).getTotalPlay());
            myTrack.setArtistId(myTracks.get(pos).getArtistId());
            myTrack.setArtistName(myTracks.get(pos).getArtistName());
            myTrack.setImage(myTracks.get(pos).getDirectImage());
            myTrack.setLyrics(myTracks.get(pos).getLyrics());
            myTrack.setFile_encode(myTracks.get(pos).getFile_encode());
            boolean isDwn = false;
            List<Download> downloadList = new DownloadEntityManager().select().id().equalsTo(myTracks.get(pos).getId()).asList();
            if (downloadList != null && downloadList.size() > 0)
                isDwn = true;


            if (isDwn)
                new PlayOptionDialog(myTrack, true, pos, PlayerNewActivity.this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                    @Override
                    public void onDelete(int p) {
                        try {
                            // The this-qualified name reaches the current-track field past the
                            // parameter of the same name.
                            if (PlayerNewActivity.this.pos == p) {
                                isDownloaded = -1;
                                playerDownload.setImageResource(R.drawable.n_download);
                                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                                    playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                                else
                                    playerDownload.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                                ((PlayerActivityItemFragment) viewPagerAdapter.getItem(p)).hideDownload();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show(getSupportFragmentManager(), "");
            else
                new PlayOptionDialog(myTrack, pos, PlayerNewActivity.this).show(getSupportFragmentManager(), "");


        } catch (Exception e) {
        }
    }

    @Override
    public void onSongClickRp(int pos) {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(PlayerNewActivity.this)) {
            MusicApp.getInstance().trackButton(Const.SC_FROM_QUEUE);
            this.pos = pos;
            queueAdapter.setPos(this.pos);
            queueAdapter.notifyDataSetChanged();
            if (musicSrv != null) {
                musicSrv.playNextPos(pos);
                stopBtn.setImageResource(R.drawable.n_pause);
                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                else
                    repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));
            }
            if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                this.pos = musicSrv.getPosition();
                vpMusic.setCurrentItem(this.pos);
                if (myTracks.get(this.pos).isLike()) {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));

                } else {
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                    if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                    else
                        likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                }
                musicSrv.setSeekBar(seekbar);
                musicSrv.setStartTime(tvStart);
                musicSrv.setEndTime(tvEnd);

            }
        }
    }

    public void suffleSong() {
        // Flips the IS_SUFFLE preference and spins the button either way. It turns red when on and
        // takes the theme's off colour when off.
        if (getMyPref().getData(MyPref.Keys.IS_SUFFLE, false)) {
            getMyPref().setData(MyPref.Keys.IS_SUFFLE, false);
            suffleBtn.startAnimation(startFullRotateAnimation);
            if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            else
                suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));

        } else {
            getMyPref().setData(MyPref.Keys.IS_SUFFLE, true);
            suffleBtn.startAnimation(startFullRotateAnimation);
            suffleBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
        }
    }

    public void repeatMode() {
        // Flips the REPEATSONG preference with a rotate animation. It is red when on and the
        // theme's off colour when off.
        if (getMyPref().getData(MyPref.Keys.REPEATSONG, false)) {

            repeatBtn.startAnimation(startRotateAnimation);
            if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
            else
                repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.n_repeat));
            getMyPref().setData(MyPref.Keys.REPEATSONG, false);

        } else {
            repeatBtn.startAnimation(startRotateAnimation);
            repeatBtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.btn_red));
            getMyPref().setData(MyPref.Keys.REPEATSONG, true);
        }
    }

    @Override
    public void onSetLike(boolean isLike, String likeCount) {
        if (likePos > DEFAULT_EMPTY_VALUE) {
            myTracks.get(likePos).setLike(isLike);
            myTracks.get(likePos).setTotalLike(likeCount);

            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(myTracks.get(likePos).getId()).asList();
            if (isLike) {
                if (likeDatas == null || likeDatas.size() == 0) {
                    LikeData likeData = new LikeData();
                    likeData.setId(myTracks.get(likePos).getId());
                    likeData.setName(myTracks.get(likePos).getName());
                    likeData.setTitle(myTracks.get(likePos).getTitle());
                    likeData.setLiked(myTracks.get(likePos).isLike());
                    likeData.setPicture(myTracks.get(likePos).getPicture());
                    likeData.setThumb(myTracks.get(likePos).getThumb());
                    likeData.setShare_url(myTracks.get(likePos).getShareUrl());
                    likeData.setTotallikes(myTracks.get(likePos).getTotalLike());
                    likeData.setTotalplays(myTracks.get(likePos).getTotalPlay());
                    likeData.setLyrics(myTracks.get(likePos).getLyrics());
                    likeData.setFile_encode(myTracks.get(likePos).getFile_encode());
                    if (myTracks.get(likePos).getArtistId() > 0) {
                        ArtistData artist = new ArtistData();
                        artist.setIdu(myTracks.get(likePos).getArtistId());
                        artist.setImage(myTracks.get(likePos).getDirectImage());
                        artist.setRealname(myTracks.get(likePos).getArtistName());
                        likeData.setArtist(artist);
                    }
                    if (myTracks.get(likePos).getAlbumId() > 0) {
                        AlbumData album = new AlbumData();
                        album.setId(myTracks.get(likePos).getAlbumId());
                        likeData.setAlbum(album);
                    }
                    likeDataEntityManager.add(likeData);

                    // The button turns red only when a new row is added. Liking a track whose row
                    // already exists leaves the button as it was.
                    likebtn.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.colorPrimary));
                    likebtn.startAnimation(myAnimlike);

                } else {
                    likeDatas.get(0).setLiked(isLike);
                    likeDataEntityManager.update(likeDatas);
                }
            } else {
                likebtn.setImageDrawable(getResources().getDrawable(R.drawable.n_like));
                if (Utility.getT(PlayerNewActivity.this, "iswhite"))
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.clrwt));
                else
                    likebtn.setColorFilter(ContextCompat.getColor(PlayerNewActivity.this, R.color.white));
                likebtn.startAnimation(myAnimlike);

                if (likeDatas != null && likeDatas.size() > 0)
                    likeDataEntityManager.delete(likeDatas);
            }

            final Intent intent = new Intent(LIKE_BROADCAST);
            intent.putExtra("like", isLike);
            intent.putExtra("trackID", myTracks.get(likePos).getId());
            intent.putExtra("count", myTracks.get(likePos).getTotalLike());
            LocalBroadcastManager.getInstance(PlayerNewActivity.this).sendBroadcast(intent);

        }
    }

    private void callLyrics(final int pos) {
        // Asks for lyrics only when the track has none yet, using request code 55 with its own
        // listener instead of this activity. The final pos captured here means the result is
        // written to the track and page that were current when the request was made.
        if (myTracks.get(pos).getL() == null) {
            ((MusicApp) getApplication()).getApiTask()
                    .checkLyricsStatus("" + myTracks.get(pos).getId(), new APICallback(this, 55, new OnApiResponseListner() {
                @Override
                public void onResponseComplete(Object resultData, int requestCode) {
                    try {
                        if (requestCode == 55) {
                            if (resultData instanceof LyricsStatus) {
                                LyricsStatus lyricsStatus = (LyricsStatus) resultData;
                                myTracks.get(pos).setL(lyricsStatus.getLyrics());
                                ((PlayerActivityItemFragment) myTracksFragment.get(pos)).setL(lyricsStatus.getLyrics());
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onResponseError(Object errorData, int requestCode) {

                }
            }));
        }
    }

    private void loadImage(String path, boolean flag) {
    }
}
