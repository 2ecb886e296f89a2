/*
 * Lists the tracks the user has liked, as stored locally through LikeDataEntityManager, under a
 * collapsing header, with a four-tab bar and a mini player bound to MusicService. onCreate builds
 * the tabs and starts PerformInBackgroundB, which reads the liked rows, tags each with its
 * download status and hands the reversed list to LikeSongAdapter. Tapping a row or the header play
 * button copies the rows into MyTrack objects, and PerformInBackground marks offline and cached
 * tracks before passing the queue to the service. myTracks and pos mirror the service queue for
 * the bottom bar, musicSrv comes from a binding made in onResume and released in onPause, and
 * local broadcasts received between onStart and onStop keep adapter rows in step with likes,
 * downloads and queue changes.
 */
package com.belbevan;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.adapter.LikeSongAdapter;
import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityFavouritesBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.DeletedDownloadsResp;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.services.LikeService;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * The activity is its own listener for the adapter rows, the tab bar, the music service's song
 * events, API callbacks and the play-option dialog's like result, so all of those flow back into
 * the shared fields below rather than through separate objects.
 */
public class FavouritesActivity extends BaseAppCompactActivity implements LikeSongAdapter.OnLikeSongClickListerner, TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner, PlayOptionDialog.SetOptionLike {
    /**
     * Generated data-binding object for activity_favourites; it is set in onCreate before any
     * other view access, and every view in this class is reached through it.
     */
    ActivityFavouritesBinding mBinding;
    /**
     * Action string used both when bottomLike sends a local broadcast and when onStart registers
     * onLikeClick, so a like toggled here also reaches this screen's own adapter through the
     * receiver.
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    private boolean isLoaded = false;
    /**
     * Math
     */
    private float tvArtistNameY, tvFollowAlphaNumber, tvPlayAlphaNumber;
    private float imgX, imgWidth, imgHeight; // Get First Layout position ImageView
    private float imgY;
    private float ivBackX;
    /**
     * Starting alpha for the song count, the count text and the header play button; captured in
     * onResume from the title's alpha and scaled toward 0 as the app bar collapses.
     */
    private float tvFollowAlpha, tvPlayAlpha;
    /**
     * Measured height of the title, captured once in onResume; half of it shifts the point at
     * which the title starts tracking the scroll.
     */
    private float tvArtistNameHeight;
    /**
     * Toolbar height in pixels, read in onResume; it is halved with integer division in the
     * title-pinning threshold.
     */
    private int toolbaHeight;
    /**
     * Back button's Y before any scroll; the offset listener adds the scroll distance to it for
     * both the back and plus buttons.
     */
    private float imgBackY;

    private PagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private AdvertisementFragment advertisementFragment;

    /**
     * Result intent filled with "tabPos" and returned with code 201 when a tab choice ends this
     * screen.
     */
    private Intent intent;
    private int tabPos;
    /**
     * Index of the tab to show on entry, read from the "pos" extra; it is also forwarded to
     * PlayerNewActivity and, as "pos", to DownloadsActivity.
     */
    private int currentPos;
    /**
     * Last position reported by onSongChange; starting at -1 means the first report is never taken
     * as a repeat.
     */
    private int lstPos = -1;
    /**
     * From the "goArtist" extra: when true, a tab selection opens MainActivity instead of
     * returning a result to the caller.
     */
    private boolean goArtist;
    /**
     * Bounce animations built in onCreate; myAnimstop plays on the play and pause buttons and
     * myAnimlike on the bottom like button.
     */
    private Animation anim2, anim3, myAnimstop, myAnimlike;
    /**
     * Artist Detail.
     */
    private boolean isStart;
    private Intent artistIntent;
    /**
     * Queue built from the liked rows by playSongs or onSongClick; while it is null or empty the
     * header play button starts a new queue, otherwise it only toggles playback.
     */
    private List<MyTrack> myTrackList;
    /**
     * Song Adapter
     */
    private ArrayList<LikeData> songArrayList;
    /**
     * Created in setData and read by the scroll listener in pagination to find the visible
     * positions.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until PerformInBackgroundB finishes; the receiver checks it before forwarding updates,
     * so broadcasts that arrive earlier are dropped.
     */
    private LikeSongAdapter songAdapter;
    private int totalCount;
    private int deletedTrackPos;
    /**
     * Paging window: each trigger in pagination or viewMore adds limit to offset, so offset goes
     * 0, 5, 10 with a limit of 5.
     */
    private int offset = 0;
    private int limit = 5;
    /**
     * isMore is cleared by an error with request code 39 and then blocks further scroll-triggered
     * paging. isFirst decides whether a tab selection navigates away; see setupTabIcons.
     */
    private boolean isMore = true, isFirst = false;
    private String lastImageUrl = "";
    /**
     * Mirror of the service's queue and current index, used by the bottom bar and the bottom like
     * button; set on connect, on song change and by the background tasks.
     */
    private List<MyTrack> myTracks;
    private int pos;
    /**
     * Row index of the last "more" tap, so onSetLike knows which row the dialog's like result
     * belongs to.
     */
    private int likePos;
    /**
     * MusicService instance taken from the binder; null until the first onServiceConnected and
     * left as it is after onPause unbinds.
     */
    private MusicService musicSrv;
    /**
     * Like Click Receiver.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Retrofit Chanses.
     */
    private Call<?> callPlayList, callLike;
    private Call<MessageResponse> requesturl;
    /**
     * Broadcast Receiver
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        // One receiver handles the five actions registered in onStart and branches on the action
        // name; each list branch forwards to the adapter's updateIfRequired only once the adapter
        // exists.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the dot on the third tab, the My Music tab, when this action arrives; any
            // exception while reading that tab's binding is swallowed, so the broadcast then has
            // no effect.
            if (intent.getAction().equals("DownloadIndicator")) {
                try {
                    CustomTablayoutBinding binding = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    if (binding != null) {
                        binding.tvdot.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
            } else if (intent.getAction().equals(LIKE_BROADCAST)) {
                // -1 marks a missing track id; both that and a not-yet-built adapter make the
                // broadcast a no-op.
                int id = intent.getIntExtra("trackID", -1);
                boolean isLike = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (id != -1 && songAdapter != null) {
                    songAdapter.updateIfRequired(id, isLike, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // The Fetch library reports its download id as a long; it is cast to int to match
                // track ids and sent to the adapter with 1 on completion, while the update event
                // below sends 2.
                long myid = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (myid != -1 && songAdapter != null) {
                    songAdapter.updateIfRequired((int) myid, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long myid = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (myid != -1 && songAdapter != null) {
                    songAdapter.updateIfRequired((int) myid, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                // Queue changes carry the track id under "sid" and use the same status argument 2
                // as the Fetch update event.
                final int id = intent.getIntExtra("sid", -1);
                if (id != -1 && songAdapter != null) {
                    songAdapter.updateIfRequired(id, 2);
                }
            }
        }
    };
    /**
     * Music Player
     */
    private Intent playIntent;
    /**
     * Connection used by onResume's bindService; onPause clears the song listener and unbinds it.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {

        // Registers this activity as the song listener first, so later song changes reach
        // onSongChange, then copies the service's queue and position into myTracks and pos. With a
        // non-empty queue the bottom bar is shown with play or pause icons, the like heart for the
        // current track and its title; with no queue the bar is hidden. The header play button
        // only switches to pause when this screen built myTrackList.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            //get service
            musicSrv = binder.getService();
            musicSrv.setSongLister(FavouritesActivity.this);
            if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                if (!musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                    mBinding.playerStop.setImageResource(R.drawable.n_play);
                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                    if (myTrackList != null && myTrackList.size() != 0)
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                }
                // The pause icon is re-tinted after its image changes, using clrwt or white
                // according to getT("iswhite").
                if (Utility.getT(FavouritesActivity.this, "iswhite"))
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.white));

                // The heart follows the current track's own like flag: red likered when liked,
                // otherwise the outline tinted by the theme flag.
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(FavouritesActivity.this, "iswhite"))
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.clrwt));
                    else
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.white));
                }
                // Mirrors the service's buffering state into the bottom progress view.
                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
            } else {
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }
        }

        // Nothing happens on disconnect; musicSrv keeps its last reference.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Set before every page request and cleared in onResponseComplete; while it is true the scroll
     * listener starts no new request.
     */
    private boolean isLoading;
    /**
     * Set in onPause so that the next onResume starts MusicService with startService before
     * binding again.
     */
    private boolean isPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utility.getT(this, "iswhite"))
            setTheme(com.belbevan.R.style.AppTheme2);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourites);
        ButterKnife.bind(this);
        ShimmerListAdapter shimmeradpt = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmeradpt);
        // Applies colours by the theme flag: the clrwt palette when getT("iswhite") is true,
        // otherwise greyNew and white, with the bottom artist name dimmed to 35% alpha.
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // The launching intent must carry an extras bundle; "pos" defaults to 0 and "goArtist" to
        // false when absent.
        Bundle bundle = getIntent().getExtras();
        currentPos = bundle.getInt("pos");
        goArtist = bundle.getBoolean("goArtist", false);
        // anim2 and anim3 use bounce2 with interpolator parameters 5 and 10; myAnimstop and
        // myAnimlike use bounce with the same parameters as each other.
        anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(0.1, 10);
        anim3.setInterpolator(interpolator3);
        anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(0.1, 5);
        anim2.setInterpolator(interpolator2);
        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorb = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolatorb);

        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorlike = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolatorlike);

        // The pager must be attached before setupTabIcons, because getTabAt only finds tabs once
        // setupWithViewPager has created them; setData then starts the database load.
        setUpTabFragment();
        setupTabIcons();
        setData();
        // Offline shows the snackbar and the no-data text, but PerformInBackgroundB's
        // onPostExecute runs after onCreate returns and hides that text again when liked rows
        // exist, since the list comes from the local database.
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(FavouritesActivity.this, getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        pagination();
        lastImageUrl = "";
    }

    /**
     * Registers the one receiver for five actions; onStop removes it from all of them with a
     * single unregisterReceiver, so updates arrive only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("DownloadIndicator"));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter(LIKE_BROADCAST));
        // These library filters match the "com.tonyodev.fetch" done and update actions the
        // receiver branches on.
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("QueueIndicator"));
    }

    /**
     * Manual "view more": hides the button, moves the window by one page and marks a load in
     * progress before callingApi.
     */
    @OnClick(R.id.tv_view_more)
    public void viewMore() {
        mBinding.tvViewMore.setVisibility(View.GONE);
        offset = offset + limit;
        isLoading = true;
        callingApi();
    }

    /**
     * Undoes every registration from onStart in one call; broadcasts sent while the activity is
     * stopped are not received here.
     */
    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
        lastImageUrl = "";
    }

    /**
     * Starts a page load when the last item is visible. Example: with 5 children visible, first
     * visible 10 and 15 items, 5 + 10 >= 15 passes; the load then also needs isMore, an item count
     * at least the list size and a list shorter than totalCount, and it moves offset from 0 to 5.
     */
    private void pagination() {
        mBinding.actRvAllSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // Scroll events keep firing while a request is out; this flag lets only one load
                // start per page.
                if (!isLoading) {
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, which is
                        // -1, when nothing is laid out, and this check excludes it.
                        if (pastVisibleItems >= 0) {
                            if (totalItemCount >= songArrayList.size() && isMore) {
                                if (songArrayList.size() < totalCount) {
                                    offset = offset + limit;
                                    isLoading = true;
                                    callingApi();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the list progress view when a network connection is present; offline it shows the red
     * no-connection snackbar instead.
     */
    private void callingApi() {
        if (Utility.haveNetworkConnection(this)) {
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
        } else Utility.showRedSnackBar(FavouritesActivity.this, getString(R.string.no_internet_connection));
    }

    /**
     * Four blank Fragment pages give the TabLayout its four tabs through setupWithViewPager; the
     * pages hold no content, since selecting a tab leaves this screen. An offscreen limit equal to
     * the page count keeps every page attached.
     */
    private void setUpTabFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addAllFragment(fragmentList);
        mBinding.activityMainVp.setAdapter(pagerAdapter);
        mBinding.activityMainVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mBinding.activityMainTabLayout.setupWithViewPager(mBinding.activityMainVp);
    }

    /**
     * Prepares the list, starts the background database read and installs the app bar listener
     * that drives the collapsing header.
     */
    private void setData() {
        mBinding.fragmentArtistDetailsArtistName.setText("Favourites");
        /**
         * Song Adapter
         */
        songArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(FavouritesActivity.this, LinearLayoutManager.VERTICAL, false);
        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);
        /**
         * Database
         */
        new PerformInBackgroundB().execute();
        /**
         * For Smooth Scroll.
         */
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);

        // The song image view stays invisible; the header picture is loaded into
        // fragmentArtistDetailsTmpSongImage by setimage instead.
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);

        // Each offset change is posted to the root view and handled there. percentY is the
        // collapsed fraction: a 400 px scroll range at offset -100 gives 0.25, so the faded views
        // go from alpha 1.0 to 0.75. Nothing happens until isStart is true, because the start
        // positions and sizes are only measured in onResume.
        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {

                        int maxScroll = appBarLayout.getTotalScrollRange();
                        float absVerticalOffsetY = Math.abs(verticalOffset);
                        float percentY = absVerticalOffsetY / maxScroll;
                        if (isStart) {
                            // Compares the image width scaled down by percentY with the 40sdp
                            // size: a 300 px image at 0.25 gives 225 px. Both branches apply the
                            // same tints and the same alpha fades.
                            if (convertDpToPixels(R.dimen._40sdp) < ((int) (imgWidth - (imgWidth * percentY)))) {
                                CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams((int) (imgWidth - (imgWidth * percentY)), (int) (imgHeight - (imgHeight * percentY)));
                                if (Utility.getT(FavouritesActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                            } else {
                                CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(convertDpToPixels(R.dimen._40sdp), convertDpToPixels(R.dimen._40sdp));
                                if (Utility.getT(FavouritesActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentY));
                            }
                            // The title stays at its start Y until the scroll passes tvArtistNameY
                            // - toolbaHeight/2 + tvArtistNameHeight/2, then moves down by the
                            // excess so it stays fixed on screen. Example: Y 300, toolbar 113
                            // (half 56) and height 40 give 264; at offset 300 the title is set to
                            // 300 + 36 = 336.
                            if (absVerticalOffsetY < (tvArtistNameY - (toolbaHeight / 2) + (tvArtistNameHeight / 2))) {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY);
                            } else {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY + (absVerticalOffsetY - (tvArtistNameY - (toolbaHeight / 2) + (tvArtistNameHeight / 2))));
                            }
                            // Adding the scroll distance to the start Y cancels the app bar's
                            // movement, so the back and plus buttons stay in place on screen.
                            mBinding.fragmentArtistIvBack.setY(imgBackY + absVerticalOffsetY);
                            mBinding.fragmentArtistIvPlus.setY(imgBackY + absVerticalOffsetY);
                        }
                    }
                });

            }
        });
    }

    /**
     * Takes a dimension resource id rather than a dp number; getDimension already returns pixels
     * for the device, and the cast drops the fraction.
     */
    public int convertDpToPixels(int dimen) {
        return (int) getResources().getDimension(dimen);
    }

    /**
     * Both back buttons, the expanded and the pinned one, go through normal back handling.
     */
    @OnClick({R.id.fragment_artist_iv_back, R.id.fragment_artist_iv_back1})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Ignores taps within 1000 ms of the last one recorded in the shared Utility.doubleTapTime,
     * hides the keyboard if a view has focus, then opens PlayerNewActivity with currentPos.
     */
    @OnClick({R.id.activity_main_bottom_song, R.id.activity_main_bottom_tmp})
    public void bottomclick() {
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (FavouritesActivity.this.getWindow() != null && FavouritesActivity.this.getWindow().getCurrentFocus() != null)
                in.hideSoftInputFromWindow(FavouritesActivity.this.getWindow().getCurrentFocus().getWindowToken(), 0);
            Utility.navigationIntent(this, PlayerNewActivity.class, currentPos);
        }
    }

    /**
     * Play-Pause Artist Feature
     */
    @OnClick(R.id.player_stop)
    public void playSongs() {
        // Header play button, which does nothing with an empty list. The first press, with a
        // connection, copies every liked row into a MyTrack and starts the queue at index 0; later
        // presses only toggle playback through redPause. Offline, the first press shows the
        // snackbar and leaves myTrackList unset.
        if (songArrayList != null && songArrayList.size() > 0) {
            mBinding.playerStop.startAnimation(myAnimstop);
            if (myTrackList == null || myTrackList.size() == 0) {
                MusicApp.getInstance().trackButton(Const.SC_FROM_FAVOURITES);
                if (Utility.haveNetworkConnection(this)) {
                    myTrackList = new ArrayList<>();
                    for (int i = 0; i < songArrayList.size(); i++) {
                        MyTrack myTrack = new MyTrack();
                        myTrack.setId(songArrayList.get(i).getId());
                        myTrack.setName(songArrayList.get(i).getName());
                        myTrack.setTitle(songArrayList.get(i).getTitle());
                        myTrack.setLyrics(songArrayList.get(i).getLyrics());
                        // Artist id, name and image are copied only when the row has an artist
                        // with a non-null idu; otherwise those MyTrack fields keep their defaults.
                        if (songArrayList.get(i).getArtist() != null && songArrayList.get(i).getArtist().getIdu() != null) {
                            myTrack.setArtistId(songArrayList.get(i).getArtist().getIdu());
                            myTrack.setArtistName(songArrayList.get(i).getArtist().getRealname());
                            myTrack.setImage(songArrayList.get(i).getArtist().getImage());
                        }
                        myTrack.setShareUrl(songArrayList.get(i).getShare_url());
                        myTrack.setLike(songArrayList.get(i).getLiked());
                        myTrack.setTotalLike(songArrayList.get(i).getTotallikes());
                        myTrack.setTotalPlay(songArrayList.get(i).getTotalplays());
                        myTrack.setPicture(songArrayList.get(i).getPicture());
                        myTrack.setThumb(songArrayList.get(i).getThumb());
                        myTrack.setFile_encode(songArrayList.get(i).getFile_encode());
                        // Inserting at i into a list that already holds i items appends, so the
                        // queue keeps the list's order.
                        myTrackList.add(i, myTrack);
                    }
                    if (myTrackList.size() > 0) {
                        onSetBottom(myTrackList, 0);
                    }
                    // The pause icon is set at once, before PerformInBackground has handed the
                    // queue to the service.
                    mBinding.playerStop.setImageResource(R.drawable.n_pause);
                } else {
                    Utility.showRedSnackBar(FavouritesActivity.this, getString(R.string.no_internet_connection));
                }
            } else {
                redPause();
            }
        }
    }

    /**
     * Logs the screen view, then on the first resume posts a runnable that measures the header
     * views after layout; isStart then becomes true and stops later re-measuring. Each resume
     * binds the service again, pairing with the unbind in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(FavouritesActivity.this, Const.S_FAV);
        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // These reads are posted because positions and measured sizes are 0 before the
                    // first layout pass. All four alpha values are copied from the title view.
                    tvArtistNameY = mBinding.fragmentArtistDetailsArtistName.getY();
                    tvArtistNameHeight = mBinding.fragmentArtistDetailsArtistName.getMeasuredHeight();
                    tvFollowAlpha = mBinding.fragmentArtistDetailsArtistName.getAlpha();
                    tvPlayAlpha = mBinding.fragmentArtistDetailsArtistName.getAlpha();
                    tvPlayAlphaNumber = mBinding.fragmentArtistDetailsArtistName.getAlpha();
                    tvFollowAlphaNumber = mBinding.fragmentArtistDetailsArtistName.getAlpha();
                    imgX = mBinding.fragmentArtistIvSongImage.getX();
                    imgY = mBinding.fragmentArtistIvSongImage.getY();
                    toolbaHeight = mBinding.toolbar.getHeight();
                    ivBackX = mBinding.fragmentArtistIvBack.getX();
                    imgWidth = mBinding.fragmentArtistIvSongImage.getMeasuredWidth();
                    imgHeight = mBinding.fragmentArtistIvSongImage.getMeasuredHeight();
                    imgBackY = mBinding.fragmentArtistIvBack.getY();
                    Log.d("test", "X: " + mBinding.fragmentArtistIvSongImage.getX());
                    Log.d("test", "Y: " + mBinding.fragmentArtistIvSongImage.getY());
                    isStart = true;
                }
            });
        }
        // After a pause the service is started explicitly before binding, so it runs as a started
        // service and not only while bound.
        if (isPaused) {
            isPaused = false;
            startService(new Intent(this, MusicService.class));
        }
        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);
        // bindService connects asynchronously, so musicSrv here is the instance from an earlier
        // binding and is null on the first resume, in which case the advertisement check is
        // skipped.
        if (musicSrv != null)
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else {
                if (advertisementFragment != null)
                    advertisementFragment.dismiss();
            }
    }

    /**
     * Each tab gets a custom_tablayout view with two label and icon pairs: Tv and Iv for the
     * unselected look, Tv2 and Iv2 for the selected look, switched by onTabSelected and
     * onTabUnselected. Tab 0 is already selected when its view is attached, so its selected look
     * is set by hand here when currentPos is 0.
     */
    private void setupTabIcons() {
        CustomTablayoutBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        headerBinding.customTabLayoutTv.setText(getString(R.string.home));
        headerBinding.customTabLayoutTv2.setText(getString(R.string.home));
        headerBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        headerBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);

        if (Utility.getT(this, "iswhite")) {
            headerBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            headerBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            headerBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            headerBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        if (currentPos == 0) {
            headerBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
            headerBinding.customTabLayoutTv.setVisibility(View.GONE);
            headerBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
            headerBinding.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(this, "iswhite")) {
                headerBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                headerBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                headerBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                headerBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(headerBinding.getRoot());
        CustomTablayoutBinding headerBinding1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        headerBinding1.customTabLayoutTv.setText(getString(R.string.search));
        headerBinding1.customTabLayoutTv2.setText(getString(R.string.search));
        headerBinding1.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        headerBinding1.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(this, "iswhite")) {
            headerBinding1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            headerBinding1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            headerBinding1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            headerBinding1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(headerBinding1.getRoot());

        CustomTablayoutBinding headerBinding2 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        headerBinding2.customTabLayoutTv.setText(getString(R.string.my_music));
        headerBinding2.customTabLayoutTv2.setText(getString(R.string.my_music));

        // The "isdi" preference shows tvdot on the My Music tab; it is cleared when that tab is
        // chosen in onTabSelected with goArtist or in onTabReselected.
        if (getMyPref().getData("isdi", false))
            headerBinding2.tvdot.setVisibility(View.VISIBLE);

        headerBinding2.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        headerBinding2.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(this, "iswhite")) {
            headerBinding2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            headerBinding2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            headerBinding2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            headerBinding2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(headerBinding2.getRoot());

        CustomTablayoutBinding headerBinding3 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        headerBinding3.customTabLayoutTv.setText(getString(R.string.explore));
        headerBinding3.customTabLayoutTv2.setText(getString(R.string.explore));
        headerBinding3.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        headerBinding3.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(this, "iswhite")) {
            headerBinding3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            headerBinding3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            headerBinding3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            headerBinding3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(headerBinding3.getRoot());
        // The listener is added only after all four custom views exist, because the callbacks read
        // each tab's binding from its custom view.
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);
        // When currentPos is not 0, setCurrentItem below selects another tab and fires
        // onTabSelected with isFirst false, which updates the look without leaving and then sets
        // isFirst. When currentPos is 0 the tab is already selected and no callback comes, so
        // isFirst starts true. Every later selection navigates away.
        if (currentPos != 0)
            isFirst = false;
        else
            isFirst = true;
        mBinding.activityMainVp.setCurrentItem(currentPos);
    }

    /**
     * Switches the tab to its selected look, then, once isFirst is set, leaves the screen: with
     * goArtist it opens MainActivity with "tabPos" and finishes, otherwise it returns "tabPos" to
     * the caller with result 201. The programmatic first selection only sets isFirst.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding headerBinding = DataBindingUtil.getBinding(tab.getCustomView());
        headerBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
        headerBinding.customTabLayoutTv.setVisibility(View.GONE);
        headerBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
        headerBinding.customTabLayoutIv.setVisibility(View.GONE);

        if (Utility.getT(this, "iswhite")) {
            headerBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            headerBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            headerBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            headerBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        intent = new Intent();
        tabPos = tab.getPosition();
        if (isFirst) {
            if (goArtist) {
                if (tabPos == 2)
                    getMyPref().setData("isdi", false);
                // This local intent is separate from the field; the field is used only in the
                // result branch below.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("tabPos", tabPos);
                startActivity(intent);
                finish();
            } else {
                this.intent.putExtra("tabPos", tabPos);
                setResult(201, intent);
                finish();
            }
        }
        isFirst = true;
    }

    /**
     * Restores the unselected label and icon with the theme's colours.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding headerBinding = DataBindingUtil.getBinding(tab.getCustomView());
        headerBinding.customTabLayoutTv2.setVisibility(View.GONE);
        headerBinding.customTabLayoutTv.setVisibility(View.VISIBLE);
        headerBinding.customTabLayoutIv2.setVisibility(View.GONE);
        headerBinding.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(this, "iswhite")) {
            headerBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            headerBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            headerBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            headerBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
    }

    /**
     * Tapping the current tab returns "tabPos" with result 201 and finishes, whatever goArtist
     * holds, clearing "isdi" first for the My Music tab.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        if (tabPos == 2)
            getMyPref().setData("isdi", false);
        intent = new Intent();
        intent.putExtra("tabPos", tabPos);
        setResult(201, intent);
        finish();
    }

    /**
     * Both play buttons switch to pause on every call. The queue text is refreshed only when the
     * position differs from the last one: a second call with 3 after 3 returns right after the
     * icons.
     */
    @Override
    public void onSongChange(final int lstPos) {
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(this, "iswhite"))
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));

        if (this.lstPos == lstPos)
            return;
        this.lstPos = lstPos;
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            if (musicSrv != null) {
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                myTracks = musicSrv.getList();
                pos = lstPos;
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(lstPos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(lstPos).getArtistName());
            }
        }
    }

    /**
     * Sets both the bottom and header buttons from the service's play-when-ready state, then
     * re-tints the bottom button.
     */
    @Override
    public void playPause() {
        if (!musicSrv.getPlayWhenReady()) {
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
            mBinding.playerStop.setImageResource(R.drawable.n_play);
        } else {
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
        }
        if (Utility.getT(this, "iswhite"))
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Toggles playback from the current service state, logging a play or pause event and swapping
     * both icons before telling the service. musicSrv must be bound; playSongs also calls this for
     * the header button.
     */
    @OnClick(R.id.activity_main_bottom_pause)
    public void redPause() {
        if (!musicSrv.getPlayWhenReady()) {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS,Const.E_BP_PLAY);
            mBinding.activityMainBottomPause.startAnimation(myAnimstop);
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
            musicSrv.startPlayer();
        } else {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS,Const.E_BP_PAUSE);
            mBinding.activityMainBottomPause.startAnimation(myAnimstop);
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
            mBinding.playerStop.setImageResource(R.drawable.n_play);
            musicSrv.pausePlayer();
        }
        if (Utility.getT(this, "iswhite"))
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Toggles like on the current queue track. Liking sets the flag, raises the count by 1 and
     * inserts a LikeData row when none exists for the id; unliking lowers the count and deletes
     * the rows. Both paths broadcast LIKE_BROADCAST one second later, start LikeService with the
     * new state and the count as a string, then call likeSong with request code 20. Offline, only
     * the snackbar is shown.
     */
    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager entityManager = new LikeDataEntityManager();
            if (myTracks != null && myTracks.size() > 0) {
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);
                    List<LikeData> likeData = entityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    if (likeData == null || likeData.size() == 0) {
                        LikeData data = new LikeData();
                        data.setId(myTracks.get(pos).getId());
                        data.setName(myTracks.get(pos).getName());
                        data.setTitle(myTracks.get(pos).getTitle());
                        data.setLiked(myTracks.get(pos).isLike());
                        // The stored picture falls back to the track's image when its picture is
                        // empty.
                        data.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        data.setThumb(myTracks.get(pos).getThumb());
                        data.setShare_url(myTracks.get(pos).getShareUrl());
                        data.setTotallikes(myTracks.get(pos).getTotalLike());
                        data.setTotalplays(myTracks.get(pos).getTotalPlay());
                        data.setLyrics(myTracks.get(pos).getLyrics());
                        data.setFile_encode(myTracks.get(pos).getFile_encode());
                        ArtistData artist = new ArtistData();
                        artist.setIdu(myTracks.get(pos).getArtistId());
                        artist.setImage(myTracks.get(pos).getImage());
                        artist.setRealname(myTracks.get(pos).getArtistName());
                        data.setArtist(artist);
                        entityManager.add(data);
                    } else if (likeData != null && likeData.size() > 0)
                        entityManager.update(likeData);
                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    // The broadcast waits 1000 ms; this activity's receiver and any other
                    // registered receiver then update the matching row.
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(FavouritesActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                    Intent intent1 = new Intent(this, LikeService.class);
                    intent1.putExtra("trackID", myTracks.get(pos).getId());
                    intent1.putExtra("isLike", true);
                    intent1.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(intent1);
                } else {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(this, "iswhite"))
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    else
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);

                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);
                    List<LikeData> likeData = entityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    entityManager.delete(likeData);
                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(FavouritesActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                    Intent intent1 = new Intent(this, LikeService.class);
                    intent1.putExtra("trackID", myTracks.get(pos).getId());
                    intent1.putExtra("isLike", false);
                    intent1.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(intent1);
                }
                // callLike is kept so onDestroy can cancel it; the same likeSong call is made for
                // like and unlike.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong("" + myTracks.get(pos).getId(), new APICallback(this, 20, this));
            }
        } else {
            Utility.showRedSnackBar(FavouritesActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Shows a "Downloading..." snackbar only when Utility.showToolTipDownload returns true. Its
     * VIEW action opens DownloadsActivity with "pos" and "goArtist" true, for result 301.
     */
    @Override
    public void showDownloadSnackbar() {

        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(FavouritesActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", currentPos);
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    FavouritesActivity.this.startActivityForResult(intent, 301);
                }
            });
            // The snackbar is lifted above the tab bar and, when visible, the bottom player: a 56
            // px tab bar plus a 64 px player gives a 120 px bottom margin. The margin is set
            // through whichever of the four LayoutParams types the snackbar view has; any other
            // type gets no margin.
            int margin = mBinding.activityMainTabLayout.getHeight();
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE)
                margin = margin + mBinding.activityMainBottomSong.getHeight();
            if (snackbar.getView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, margin);
            } else if (snackbar.getView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, margin);
            } else if (snackbar.getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, margin);
            } else if (snackbar.getView().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, margin);
            }

            // The action text is tinted red and underlined by OR-ing the underline flag into its
            // existing paint flags.
            TextView actionTv = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            actionTv.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            actionTv.setPaintFlags(actionTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    /**
     * Every response first restores the app bar and list and clears isLoading and both progress
     * views. Only request code 63 with a DeletedDownloadsResp does more: each listed track id has
     * its LikeData rows deleted and likeSong called for it, and the list is then reloaded through
     * PerformInBackgroundB on every path, including an empty id list or an exception.
     */
    @Override
    public void onResponseComplete(Object successResponse, int requestCode) {
        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        isLoading = false;
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        /**
         * Hide ProgressBar
         */
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        if (requestCode == 63) {
            if (successResponse instanceof DeletedDownloadsResp) {
                try {
                    DeletedDownloadsResp deletedDownloadsResp = (DeletedDownloadsResp) successResponse;
                    if (deletedDownloadsResp.getTrackIds() != null && deletedDownloadsResp.getTrackIds().size() > 0) {
                        for (int i = 0; i < deletedDownloadsResp.getTrackIds().size(); i++) {
                            try {
                                // An exception for one id is swallowed, so the remaining ids are
                                // still processed.
                                int trackId = deletedDownloadsResp.getTrackIds().get(i);
                                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                                List<LikeData> ls = likeDataEntityManager.select().id().equalsTo(trackId).asList();
                                if (ls != null && ls.size() > 0)
                                    likeDataEntityManager.delete(ls);
                                ((MusicApp) getApplication()).getApiTask().likeSong("" + trackId, new APICallback(FavouritesActivity.this, 20, FavouritesActivity.this));
                            } catch (Exception e) {
                            }
                        }
                        new PerformInBackgroundB().execute();
                    } else {
                        new PerformInBackgroundB().execute();
                    }
                } catch (Exception e) {
                    new PerformInBackgroundB().execute();
                }
            }
        }
    }

    /**
     * Rebuilds songArrayList from the local database off the main thread and shows it on
     * completion.
     */
    class PerformInBackgroundB extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();

        /**
         * Reads every LikeData row and gives each the status of the first Download row with its
         * id, or -1 when there is none. Rows already in the list by LikeData's equals are skipped.
         * The field is replaced with a new list here; on an exception the stack trace is logged
         * and the list keeps the rows added before the failure.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                LikeDataEntityManager dataEntityManager = new LikeDataEntityManager();
                // Logs the row count before the rows themselves are read.
                Log.e("cntf", "+" + dataEntityManager.select().count());
                List<LikeData> likedTracks = dataEntityManager.select().asList();
                songArrayList = new ArrayList<>();
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                for (int i = 0; i < likedTracks.size(); i++) {
                    List<Download> downloadList = downloadEntityManager.select().id().equalsTo(likedTracks.get(i).getId()).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        likedTracks.get(i).setStatus(downloadList.get(0).getStatus());
                    } else
                        likedTracks.get(i).setStatus(-1);
                    if (!songArrayList.contains(likedTracks.get(i)))
                        songArrayList.add(likedTracks.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reverses the order the query returned, builds a new adapter over the list and swaps out
         * the shimmer and progress views. An empty list shows 0 and the no-data text; otherwise
         * the count is coolFormat of the size, with "Song" for one row and "Songs" for more.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Collections.reverse(songArrayList);
            songAdapter = new LikeSongAdapter(FavouritesActivity.this, FavouritesActivity.this, songArrayList);
            mBinding.actRvAllSong.setAdapter(songAdapter);
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.GONE);
            mBinding.actRvAllSong.setVisibility(View.VISIBLE);
            setImageData();
            mBinding.shimmerViewContainer.setVisibility(View.GONE);
            if (songArrayList == null || songArrayList.size() == 0) {
                mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                mBinding.actTvArtistSongNumber.setText("" + 0);
            } else {
                mBinding.actTvArtistSongNumber.setText(Utility.coolFormat(songArrayList.size()) + "");
                if (songArrayList.size() > 1)
                    mBinding.actTvArtistSongText.setText("Songs");
                else
                    mBinding.actTvArtistSongText.setText("Song");

            }
        }
    }

    /**
     * Loads the header picture from the first row after reversal, or the theme's default drawable
     * when the list is empty, then reveals the header views that the shimmer covered.
     */
    private void setImageData() {
        if (songArrayList != null && songArrayList.size() > 0) {
            Utility.show3dottoast(FavouritesActivity.this);
            setimage(songArrayList.get(0));
        } else {
            Picasso.with(FavouritesActivity.this).load(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
        }
        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.ll.setVisibility(View.VISIBLE);
        mBinding.rcl.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the header image in order: the row's picture when not empty, then the artist image
     * when an artist is attached, else the theme's default drawable.
     */
    private void setimage(LikeData singleData) {
        if (!singleData.isPictureEmpty()) {
            Picasso.with(FavouritesActivity.this).load(singleData.getSimplePicture()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
        } else if (singleData.getArtist() != null) {
            Picasso.with(FavouritesActivity.this).load(singleData.getArtist().getSimpleImage()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
        } else {
            Picasso.with(FavouritesActivity.this).load(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
        }
    }

    /**
     * Request code 39 hides the progress view and clears isMore, which stops further scroll
     * paging. A MessageResponse failure shows its message in a red snackbar; the instanceof check
     * also rules out null.
     */
    @Override
    public void onResponseError(Object failureResponse, int requestCode) {
        if (requestCode == 39) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        }
        if (requestCode == 39) {
            isMore = false;
        }
        if (failureResponse != null && failureResponse instanceof MessageResponse) {
            Utility.showRedSnackBar(FavouritesActivity.this, ((MessageResponse) failureResponse).getMessage());
        }
    }

    /**
     * Starts a queue at a given index; the service receives it only after PerformInBackground has
     * checked each track against downloads and cache.
     */
    public void onSetBottom(List<MyTrack> myTrackList, int pos) {
        new PerformInBackground(myTrackList, pos).execute();
    }

    /**
     * Holds its own list reference and start index, so later changes to the activity's myTracks
     * and pos do not affect this run.
     */
    class PerformInBackground extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();
        private List<MyTrack> myTracks;
        private int pos;

        public PerformInBackground(List<MyTrack> myTracks, int pos) {
            this.myTracks = myTracks;
            this.pos = pos;
        }

        /**
         * For each track, a Download row with the same id and status 1 marks it offline and swaps
         * its name for the download's name, keeping the old one in nameOld; otherwise a ChaceData
         * row with status 1 marks it cached. The MyTrack objects are changed in place, and an
         * exception is logged and ends the loop.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager chaceManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> list = manager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (list != null && list.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(list.get(0).getName());
                    } else {
                        List<ChaceData> chaceList = chaceManager.select().trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceList != null && chaceList.size() > 0) {
                            myTracks.get(i).setCache(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread: hands the queue and index to the service, attaches the seek
         * bar, shows the bottom bar and then mirrors myTracks and pos, so the bottom like button
         * and text match what the service plays. musicSrv must be bound by now.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            musicSrv.setList(myTracks, pos);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            FavouritesActivity.this.myTracks = myTracks;
            FavouritesActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, FavouritesActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(FavouritesActivity.this, "iswhite"))
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.white));
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    /**
     * Shuffle entry point: the service picks the start index when it receives the list.
     */
    public void onSetBottom(List<MyTrack> myTrackList) {
        new PerformInBackgroundShuffle(myTrackList).execute();
    }

    /**
     * Same offline and cache marking as PerformInBackground, but without a start index.
     */
    class PerformInBackgroundShuffle extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();
        private List<MyTrack> myTracks;

        public PerformInBackgroundShuffle(List<MyTrack> myTracks) {
            this.myTracks = myTracks;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager chaceManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> list = manager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (list != null && list.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(list.get(0).getName());
                    } else {
                        List<ChaceData> chaceList = chaceManager.select().trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceList != null && chaceList.size() > 0) {
                            myTracks.get(i).setCache(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This class has no pos field, so the index returned by setList goes straight into the
            // activity's pos.
            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            FavouritesActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, FavouritesActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(FavouritesActivity.this, "iswhite"))
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(FavouritesActivity.this, R.color.white));
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    /**
     * Opens the play-option dialog for a row and remembers the row in likePos for onSetLike. The
     * MyTrack uses the simple picture and artist image and carries album data when present. Rows
     * with status 0 or 1 get the dialog variant with a delete callback; other rows get the plain
     * variant.
     */
    @Override
    public void onLikeMoreClick(int pos) {
        likePos = pos;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(songArrayList.get(pos).getId());
        myTrack.setTitle(songArrayList.get(pos).getTitle());
        myTrack.setPicture(songArrayList.get(pos).getSimplePicture());
        myTrack.setThumb(songArrayList.get(pos).getThumb());
        myTrack.setLike(songArrayList.get(pos).getLiked());
        myTrack.setShareUrl(songArrayList.get(pos).getShare_url());
        myTrack.setName(songArrayList.get(pos).getName());
        myTrack.setTotalLike(songArrayList.get(pos).getTotallikes());
        myTrack.setTotalPlay(songArrayList.get(pos).getTotalplays());
        myTrack.setLyrics(songArrayList.get(pos).getLyrics());
        myTrack.setFile_encode(songArrayList.get(pos).getFile_encode());
        if (songArrayList.get(pos).getArtist() != null && songArrayList.get(pos).getArtist().getIdu() != null) {
            myTrack.setArtistId(songArrayList.get(pos).getArtist().getIdu());
            myTrack.setArtistName(songArrayList.get(pos).getArtist().getRealname());
            myTrack.setImage(songArrayList.get(pos).getArtist().getSimpleImage());
        }
        if (songArrayList.get(pos).getAlbum() != null && songArrayList.get(pos).getAlbum().getId() != null) {
            myTrack.setAlbumId(songArrayList.get(pos).getAlbum().getId());
            myTrack.setAlbumName(songArrayList.get(pos).getAlbum().getName());
        }

        // Status 0 and 1 come from a Download row found by PerformInBackgroundB; -1 means none was
        // found.
        if (songArrayList.get(pos).getStatus() == 1 || songArrayList.get(pos).getStatus() == 0)
            new PlayOptionDialog(myTrack, true, pos, FavouritesActivity.this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    // Only the row's status changes to -1; the row stays in the list and the
                    // adapter redraws.
                    songArrayList.get(pos).setStatus(-1);
                    songAdapter.notifyDataSetChanged();
                }
            }).show(getSupportFragmentManager(), "");
        else
            new PlayOptionDialog(myTrack, pos, this).show(getSupportFragmentManager(), "");
    }

    /**
     * Builds a queue of every liked row in displayed order and starts it at the tapped index, so
     * next and previous follow the list. The picture comes from getSimplePicture here, while
     * playSongs uses getPicture.
     */
    @Override
    public void onSongClick(int pos) {
        MusicApp.getInstance().trackButton(Const.SC_FROM_FAVOURITES);
        myTrackList = new ArrayList<>();
        for (int i = 0; i < songArrayList.size(); i++) {
            MyTrack myTrack = new MyTrack();
            myTrack.setId(songArrayList.get(i).getId());
            myTrack.setName(songArrayList.get(i).getName());
            myTrack.setTitle(songArrayList.get(i).getTitle());
            myTrack.setLyrics(songArrayList.get(i).getLyrics());
            if (songArrayList.get(i).getArtist() != null && songArrayList.get(i).getArtist().getIdu() != null) {
                myTrack.setArtistId(songArrayList.get(i).getArtist().getIdu());
                myTrack.setArtistName(songArrayList.get(i).getArtist().getRealname());
                myTrack.setImage(songArrayList.get(i).getArtist().getImage());
            }
            myTrack.setShareUrl(songArrayList.get(i).getShare_url());
            myTrack.setLike(songArrayList.get(i).getLiked());
            myTrack.setTotalLike(songArrayList.get(i).getTotallikes());
            myTrack.setTotalPlay(songArrayList.get(i).getTotalplays());
            myTrack.setPicture(songArrayList.get(i).getSimplePicture());
            myTrack.setThumb(songArrayList.get(i).getThumb());
            myTrack.setFile_encode(songArrayList.get(i).getFile_encode());
            myTrackList.add(i, myTrack);
        }
        onSetBottom(myTrackList, pos);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
    }

    /**
     * Called by the service when its notification ends; the bottom player is hidden.
     */
    @Override
    public void removeNotification() {
        /**
         * Notification Stop;
         */
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    /**
     * The service passes a View visibility constant that is applied to the bottom progress view as
     * it is.
     */
    @Override
    public void progress(int visibility) {
        mBinding.activityMainBottomPv.setVisibility(visibility);
    }

    @Override
    public void onArtistClick(int pos) {

    }

    /**
     * Clears the song listener before unbinding so the service stops calling this activity while
     * paused; pairs with bindService in onResume and sets isPaused for the restart there.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (musicSrv != null)
            musicSrv.setSongLister(null);
        unbindService(musicConnection);
    }

    /**
     * true shows a new AdvertisementFragment; false dismisses the last one shown, if any.
     */
    @Override
    public void adPlayPause(boolean isAdv) {
        if (isAdv) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else {
            if (advertisementFragment != null)
                advertisementFragment.dismiss();
        }
    }

    /**
     * Reports false while no service has been bound.
     */
    @Override
    public boolean isAdversitement() {
        if (musicSrv != null)
            return musicSrv.getAdvertisement();
        return false;
    }

    /**
     * With no queue in the service, the track becomes a one-item queue through onSetBottom.
     * Otherwise it is checked against downloads and cache on the calling thread, without saving
     * nameOld, and inserted as the next track, passing the current play-when-ready state. Nothing
     * happens when musicSrv is null.
     */
    @Override
    public void playNext(MyTrack myTrack) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> list = new ArrayList<>();
                list.add(myTrack);
                onSetBottom(list, 0);
            } else {
                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager chaceManager = new ChaceDataEntityManager();
                List<Download> list = manager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1).asList();
                if (list != null && list.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(list.get(0).getName());
                } else {
                    List<ChaceData> chaceList = chaceManager.select().trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1).asList();
                    if (chaceList != null && chaceList.size() > 0) {
                        myTrack.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrack(myTrack, true);
                } else {
                    musicSrv.addTrack(myTrack, false);
                }
            }
        }
    }

    /**
     * Same as playNext, but the track goes through addTrackLater.
     */
    @Override
    public void playLater(MyTrack myTrack) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> list = new ArrayList<>();
                list.add(myTrack);
                onSetBottom(list, 0);
            } else {
                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager chaceManager = new ChaceDataEntityManager();
                List<Download> list = manager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1).asList();
                if (list != null && list.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(list.get(0).getName());
                } else {
                    List<ChaceData> chaceList = chaceManager.select().trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1).asList();
                    if (chaceList != null && chaceList.size() > 0) {
                        myTrack.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrackLater(myTrack, true);
                } else {
                    musicSrv.addTrackLater(myTrack, false);
                }
            }
        }
    }

    /**
     * Applies the dialog's like result to the row at likePos and to the database. The row's flag
     * and count are set first; liking then updates the existing row's flag or inserts a new row
     * built from the list row, with artist data only for an idu above 0, while unliking deletes
     * the rows.
     */
    @Override
    public void onSetLike(boolean isLike, String count) {
        if (likePos > -1) {
            songArrayList.get(likePos).setLiked(isLike);
            songArrayList.get(likePos).setTotallikes(count);
            LikeDataEntityManager entityManager = new LikeDataEntityManager();
            List<LikeData> likeData = entityManager.select().id().equalsTo(songArrayList.get(likePos).getId()).asList();
            if (isLike) {
                if (likeData != null && likeData.size() > 0) {
                    likeData.get(0).setLiked(isLike);
                    entityManager.update(likeData);
                } else {
                    LikeData data = new LikeData();
                    data.setId(songArrayList.get(likePos).getId());
                    data.setName(songArrayList.get(likePos).getName());
                    data.setTitle(songArrayList.get(likePos).getTitle());
                    data.setLiked(songArrayList.get(likePos).getLiked());
                    data.setPicture(songArrayList.get(likePos).getPicture());
                    data.setThumb(songArrayList.get(likePos).getThumb());
                    data.setShare_url(songArrayList.get(likePos).getShare_url());
                    data.setTotallikes(songArrayList.get(likePos).getTotallikes());
                    data.setTotalplays(songArrayList.get(likePos).getTotalplays());
                    data.setLyrics(songArrayList.get(likePos).getLyrics());
                    data.setFile_encode(songArrayList.get(likePos).getFile_encode());
                    if (songArrayList.get(likePos).getArtist() != null && songArrayList.get(likePos).getArtist().getIdu() != null && songArrayList.get(likePos).getArtist().getIdu() > 0) {
                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(songArrayList.get(likePos).getArtist().getIdu());
                        artistData.setImage(songArrayList.get(likePos).getArtist().getImage());
                        artistData.setRealname(songArrayList.get(likePos).getArtist().getRealname());
                        data.setArtist(artistData);
                    }
                    entityManager.add(data);
                }
            } else {
                if (likeData != null && likeData.size() > 0)
                    entityManager.delete(likeData);
            }
        }
    }

    /**
     * Id of the track at the service's current position, or -1 when unbound or the queue is empty.
     */
    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0)
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        return -1;
    }

    /**
     * When the given id is the current queue track, its like flag and count are updated and the
     * bottom heart is redrawn. LikeService is started with the values in every case, including for
     * other tracks.
     */
    @Override
    public void checkLike(int trackID, boolean like, String count) {
        if (myTracks != null && myTracks.size() > 0) {
            if (pos > -1 && myTracks.get(pos).getId() == trackID) {
                myTracks.get(pos).setLike(like);
                myTracks.get(pos).setTotalLike(count);
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(this, "iswhite"))
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    else
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
                }
            }
        }

        Intent intent1 = new Intent(this, LikeService.class);
        intent1.putExtra("trackID", trackID);
        intent1.putExtra("isLike", like);
        intent1.putExtra("count", "" + count);
        startService(intent1);
    }

    /**
     * Index of the pager page shown, which follows the selected tab.
     */
    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    /**
     * Cancels the stored playlist and like calls that are still active before the activity is torn
     * down.
     */
    @Override
    protected void onDestroy() {
        if (callPlayList != null && !callPlayList.isCanceled())
            callPlayList.cancel();
        if (callLike != null && !callLike.isCanceled())
            callLike.cancel();
        super.onDestroy();
    }

    /**
     * Each new song reported by the service is passed on to showSongPlayAd.
     */
    @Override
    public void onNewSong() {
        showSongPlayAd();
    }
}
