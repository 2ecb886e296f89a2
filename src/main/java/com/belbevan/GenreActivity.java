/*
 * Shows one genre's tracks, fetched page by page from an API, under a collapsing header, with a
 * four-tab bar that hands any tab choice back to the caller and a bottom mini player tied to a
 * bound MusicService. onCreate builds the views, picks a login or guest endpoint and requests the
 * first page, and onResponseComplete appends each page to the list. Scroll paging and the
 * view-more button move offset forward by limit before asking again. Play, shuffle and row taps
 * turn loaded rows into MyTrack queues, mark downloaded or cached tracks in AsyncTasks, then pass
 * them to the service. Broadcasts received between onStart and onStop refresh like, download and
 * queue marks on rows.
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
import android.os.Environment;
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

import com.google.android.gms.ads.AdRequest;
import com.belbevan.adapter.MoreTrackAdapter;
import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityGenreBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.ChaceDataQueryBuilder;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.genrictracks.GenericsResponse;
import com.belbevan.retrofit.model.genrictracks.GenresDataBean;
import com.belbevan.services.LikeService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The activity is its own listener for the row adapter, the tab bar, MusicService song callbacks,
 * API callbacks and the play-option dialog's like and queue actions. Those callbacks all read and
 * write the same fields below, above all songArrayList, myTracks, pos and musicSrv, so changing
 * one callback often means checking the others.
 */
public class GenreActivity extends BaseAppCompactActivity implements MoreTrackAdapter.OnSongClickListerner, TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner, PlayOptionDialog.SetOptionLike {


    /**
     * Data binding for activity_genre; every view in this class is reached through it, so it must
     * be set in onCreate before any other view work runs.
     */
    ActivityGenreBinding mBinding;
    private LinearLayoutManager linearLayoutManager;

    private Intent artistIntent;
    private Animation anim3, anim2;
    private Animation myAnimstop;
    private Animation myAnimlike;

    /**
     * Rows shown by songAdapter, in server order across all pages loaded so far. Rows are only
     * ever appended, through addAll in onResponseComplete, so a row index from the adapter stays
     * valid for songArrayList, myTrackList built from it, and the dialog callbacks.
     */
    private ArrayList<GenresDataBean> songArrayList;
    /**
     * Tab index passed in as the "pos" extra. It picks which tab starts highlighted and is
     * forwarded to PlayerNewActivity and DownloadsActivity so they can return to the same tab.
     */
    private int currentPos;

    /**
     * Both back icons, the toolbar one and the header one, go through onBackPressed, so leaving
     * this screen always follows the normal back path.
     */
    @OnClick({R.id.iv_back, R.id.fragment_artist_iv_back})
    public void onClick() {
        onBackPressed();

    }

    /**
     * Last queue position reported by onSongChange. Starting at -1 means the first report of any
     * real position differs from it and refreshes the mini player text.
     */
    private int lstPos = -1;
    private Intent intent;
    private int tabPos;
    private PagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private int totalCount;
    /**
     * Cleared when a page comes back empty or request 19 fails. Nothing sets it back to true, so
     * once cleared the scroll listener never pages again for this activity, though the view-more
     * button does not check it.
     */
    private boolean isMore = true;
    /**
     * Becomes true only after onResume's posted runnable has measured the header views. Until then
     * the app bar offset listener does nothing, since every size it would use is still zero.
     */
    private boolean isStart;

    private float ivBackX;
    /**
     * Alpha of the header title, captured once in onResume. The offset listener uses it as the
     * starting alpha of the shuffle, play and share buttons, fading them linearly: with alpha 1.0
     * and a quarter of the scroll range used, they sit at 0.75.
     */
    private float tvFollowAlpha;
    private float tvPlayAlpha;
    private float tvPlayAlphaNumber;
    private float tvFollowAlphaNumber;
    /**
     * Guards onTabSelected against the programmatic selection made in setupTabIcons. It is false
     * only when the screen opens on a tab other than 0, so that first selection highlights the tab
     * without finishing the activity.
     */
    private boolean isFirst;
    private String lastImageUrl = "";
    private int pos;

    private float imgWidth;
    private float imgHeight;
    private List<MyTrack> myTrackList;
    private float tvArtistNameY;
    private float tvArtistNameHeight;
    /**
     * Same action string is sent by bottomLike and received by onLikeClick, so this screen also
     * receives its own like change about one second after the tap and updates the matching row.
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    private float imgY;
    private float imgX;
    private boolean isLoaded;
    /**
     * Holds only the most recent page request. Each new page call overwrites it, and onDestroy
     * cancels whatever it points to at that time.
     */
    private Call<?> callGenreTracks;
    private Call<MessageResponse> requesturl;
    private Call<?> callLike;
    private Call<?> callPlayList;
    private boolean goArtist;
    /**
     * Full endpoint chosen in onCreate by login state, with the genre name as the last path
     * segment. Offset and limit are passed separately on every page request.
     */
    private String api_url = "";

    private String name;
    private String image;

    /**
     * One receiver handles five actions, all registered in onStart and removed together in onStop.
     * Each branch maps a broadcast to a row or tab update; updateIfRequired is called with an id
     * and either like data or a plain 1 or 2 flag, and a missing id extra (the -1 default) skips
     * the update.
     */
    private BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the dot on tab 2, whose custom view was built in setupTabIcons. Any exception,
            // such as the tab or its binding not being there, is swallowed so the broadcast never
            // crashes the screen.
            if (intent.getAction().equals("DownloadIndicator")) {
                try {
                    CustomTablayoutBinding rsCustom = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    rsCustom.tvdot.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }

            } else if (intent.getAction().equals(LIKE_BROADCAST)) {

                // The like extras carry the track id, the new like flag and the new count as a
                // string; rows whose id matches are updated by the adapter.
                int io = intent.getIntExtra("trackID", -1);
                boolean lik = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (io != -1) {
                    songAdapter.updateIfRequired(io, lik, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // Fetch download ids are longs; the cast to int keeps only the low 32 bits, so the
                // row match relies on ids fitting an int.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    songAdapter.updateIfRequired((int) id, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    songAdapter.updateIfRequired((int) id, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                // Queue changes use the "sid" extra and the same flag 2 as a Fetch progress
                // update.
                int sid = intent.getIntExtra("sid", -1);
                if (sid != -1) {
                    songAdapter.updateIfRequired(sid, 2);
                }
            }
        }
    };
    private LocalBroadcastManager broadcastManager;
    /**
     * Null until the first onServiceConnected. redPause, playPause and the AsyncTask post steps
     * call it without a null check, so they expect the binding to have connected before they run.
     */
    private MusicService musicSrv;
    private Intent playIntent;
    private AdvertisementFragment advertisementFragment;
    /**
     * False until the first page with rows arrives. That first page alone shows the toast, logs
     * the genre event and loads the banner ad; later pages are also pushed into the playing queue
     * when this screen built one.
     */
    private boolean isfirstload = false;
    /**
     * Latest page response; shareClick reads the genre title and share path from it. Before the
     * first response it is null, and shareClick's catch block absorbs the resulting exception.
     */
    private GenericsResponse trackFetchResponse;
    /**
     * Row index of the last options dialog opened; onSetLike writes the dialog's like result back
     * into this row.
     */
    private int likePos;
    private int deletedTrackPos;
    /**
     * Set in onPause; the next onResume starts MusicService again before rebinding, so playback
     * keeps a started service while the screen is away.
     */
    private boolean isPaused = false;
    private int toolbaHeight;
    /**
     * Row index where the next page starts. It moves forward by limit before each page request and
     * back by limit if the device is offline, so with limit 15 it goes 0, 15, 30.
     */
    private int offset = 0;
    private int limit = 15;
    /**
     * True from a page request until any API response arrives; the scroll listener checks it so
     * one scroll gesture cannot start several requests for the same offset.
     */
    private boolean isLoading;
    private MoreTrackAdapter songAdapter;
    /**
     * Queue last handed to or read from MusicService; pos indexes into it for the mini player
     * title, artist and like icon.
     */
    private List<MyTrack> myTracks;
    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // On connect the activity registers itself as the song listener and, if the service
            // already has a queue, copies its current track into the mini player; an empty queue
            // hides the mini player instead.
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            musicSrv.setSongLister(GenreActivity.this);
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                // Icons follow getPlayWhenReady. The large header play button only switches to
                // pause when this screen has built its own queue, so a queue started elsewhere
                // does not make it look active.
                if (musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                    if (myTrackList != null && myTrackList.size() != 0) {
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }
                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                    mBinding.playerStop.setImageResource(R.drawable.n_play);
                }
                if (Utility.getT(GenreActivity.this, "iswhite")) {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                }
                // Like icon and tint come from the current track's like flag; the unliked outline
                // follows the theme colour.
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(GenreActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));

                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                    }
                }
                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
            } else {
                Log.e("servicedis", "service");
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("servicedis", "disconnected");

        }
    };

    /**
     * Order here matters: theme before inflating, ButterKnife after the content view exists, tabs
     * before tab icons, and the list and adapter before the first request, because the response
     * handler writes into songArrayList and songAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView, or views are already inflated with the default
        // theme.
        if (Utility.getT(this, "iswhite")) {
            setTheme(R.style.AppTheme2);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_genre);
        ButterKnife.bind(this);
        //shimmer
        ShimmerListAdapter shimmerListAdapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmerListAdapter);
        // Applies the light or dark palette to each fixed view in one pass, keyed on the same
        // "iswhite" flag used throughout the class.
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
        }

        // These extras are required; with no extras bundle getExtras returns null and the first
        // call fails. "goArtist" decides whether a tab choice starts MainActivity or returns a
        // result.
        currentPos = getIntent().getExtras().getInt("pos");
        name = getIntent().getExtras().getString("realname");
        image = getIntent().getExtras().getString("image");
        goArtist = getIntent().getExtras().getBoolean("goArtist", false);

        // anim3 bounces the share button, anim2 the shuffle button, myAnimstop both play buttons
        // and myAnimlike the bottom like button; each has its own interpolator instance.
        anim3 = AnimationUtils.loadAnimation(GenreActivity.this, R.anim.bounce2);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        anim3.setInterpolator(interpolator);
        anim2 = AnimationUtils.loadAnimation(GenreActivity.this, R.anim.bounce2);
        MyBounceInterpolator interpolator1 = new MyBounceInterpolator(0.1, 5);
        anim2.setInterpolator(interpolator1);
        myAnimstop = AnimationUtils.loadAnimation(GenreActivity.this, R.anim.bounce);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolator2);
        myAnimlike = AnimationUtils.loadAnimation(GenreActivity.this, R.anim.bounce);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolator3);
        // setUpTabFragment must come first: setupWithViewPager creates the tabs that setupTabIcons
        // then fetches by index with getTabAt.
        setUpTabFragment();
        setupTabIcons();
        // Logged-in users and guests hit different endpoints for the same genre name; the choice
        // is fixed for the life of this activity.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
            api_url = "https://s1.belbevan.example/rest4androidNov2019/public/index.php/api/tracks-by-genre2/" + name;
        } else {
            api_url = "https://s1.belbevan.example/rest4androidNov2019/public/index.php/api/guest-genre-tracks/" + name;
        }


        setData();
        // First page request, offset 0 and limit 15, tagged 19 so onResponseComplete handles it as
        // track data. When offline, nothing is sent and the no-data text is shown at once.
        if (Utility.haveNetworkConnection(this)) {
            callGenreTracks = ((MusicApp) getApplication()).getApiTask().trackGeneres(api_url, offset, limit, new APICallback(this, 19, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        pagination();
        lastImageUrl = "";
    }

    /**
     * The same receiver is registered under five filters. A single unregisterReceiver in onStop
     * removes all of them, so updates only arrive while the screen is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("DownloadIndicator"));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter(LIKE_BROADCAST));
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("QueueIndicator"));
    }

    /**
     * Manual paging: hides the button, moves offset forward and marks loading before callingApi,
     * which rolls both back if the device is offline.
     */
    @OnClick(R.id.tvViewMore)
    public void viewMore() {
        mBinding.tvViewMore.setVisibility(View.GONE);
        offset = offset + limit;
        isLoading = true;
        MusicApp.getInstance().trackButton(Const.E_VA_GENRES);
        callingApi();
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
        lastImageUrl = "";
    }

    /**
     * Adds a scroll listener that asks for the next page once the last loaded row is on screen.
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
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // All must hold: no request in flight, last row visible, adapter count caught up
                // with the list, more rows promised and fewer rows loaded than totalCount. With 15
                // rows, totalCount 40, first visible 8 and 7 visible, 8 + 7 = 15 reaches 15, so
                // offset becomes 15.
                if (!isLoading
                        && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= songArrayList.size() && isMore && (songArrayList.size() < totalCount)) {
                    isLoading = true;
                    offset = offset + limit;
                    callingApi();
                }
            }
        });
    }

    /**
     * Sends the page at the current offset under tag 19. Offline, it undoes the caller's offset
     * increment, clears isLoading and shows view-more again, so the same page can be retried.
     */
    private void callingApi() {
        if (Utility.haveNetworkConnection(this)) {
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
            callGenreTracks = ((MusicApp) getApplication()).getApiTask().trackGeneres(api_url, offset, limit, new APICallback(this, 19, this));
        } else {
            isLoading = false;
            offset = offset - limit;
            mBinding.tvViewMore.setVisibility(View.VISIBLE);
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Four empty fragments give the ViewPager four pages, which makes TabLayout create four tabs.
     * The pages carry no content; picking a tab finishes this activity instead, and the offscreen
     * limit equal to the count keeps all four pages alive.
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
     * Creates the list, its layout manager and adapter, and the app bar listener. The layout
     * manager field is what the scroll listener reads, so this must run before any scrolling.
     */
    private void setData() {
        songArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);

        songAdapter = new MoreTrackAdapter(this, songArrayList, this);
        mBinding.actRvAllSong.setAdapter(songAdapter);
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        // Fades the header controls and keeps the title and back button in place while the app bar collapses
        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Work is posted to the root view so it runs after the current layout pass, using
                // the offset captured for this callback.
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        int appBarHeight = appBarLayout.getTotalScrollRange();
                        // 0 means fully expanded and 1 fully collapsed: a scroll range of 400 px
                        // and an offset of -100 give 0.25. A zero scroll range makes this float
                        // division produce NaN or infinity rather than throw.
                        float percentage = Math.abs(verticalOffset) / (float) appBarHeight;
                        if (isStart) {
                            // Compares the shrinking image width with 40sdp in pixels. With
                            // imgWidth 300 and percentage 0.5 the width is 150; while that stays
                            // above 40sdp the first branch runs, and both branches fade the three
                            // buttons the same way.
                            if (convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - (imgWidth * percentage))) {
                                new CollapsingToolbarLayout.LayoutParams((int) (imgWidth - (imgWidth * percentage)), (int) (imgHeight - (imgHeight * percentage)));
                                if (Utility.getT(GenreActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                            } else {
                                new CollapsingToolbarLayout.LayoutParams(convertDpToPixels(R.dimen._40sdp), convertDpToPixels(R.dimen._40sdp));
                                if (Utility.getT(GenreActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                            }

                            // The title stays at its measured Y until the scroll passes the point
                            // where its centre meets the toolbar's middle, then moves down by the
                            // extra scroll so it holds still on screen. With name Y 500, toolbar
                            // 120 and name height 40, the point is 500 - 60 + 20 = 460; an offset
                            // of 500 sets Y to 540. toolbaHeight / 2 is integer division.
                            if (Math.abs(verticalOffset) < (tvArtistNameY - toolbaHeight / 2 + tvArtistNameHeight / 2)) {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY);
                            } else {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY + (Math.abs(verticalOffset) - (tvArtistNameY - toolbaHeight / 2 + tvArtistNameHeight / 2)));
                            }
                            // Moving the back and plus icons down by the full scroll distance
                            // keeps them fixed on screen while the app bar slides up.
                            mBinding.fragmentArtistIvBack.setY(imgBackY + Math.abs(verticalOffset));
                            mBinding.fragmentArtistIvPlus.setY(imgBackY + Math.abs(verticalOffset));
                        }
                    }
                });
            }
        });
    }

    /**
     * Takes a dimension resource id, not a dp number; getDimension already returns pixels for the
     * current density, and the cast drops the fraction.
     */
    public int convertDpToPixels(int dpId) {
        return (int) (getResources().getDimension(dpId));
    }

    /**
     * Debounce shared through Utility.doubleTapTime: a tap counts only if more than 1000 ms have
     * passed since the last accepted one. With the last one at 5000 ms, a tap at 5800 ms is
     * ignored and one at 6100 ms goes through. The keyboard is hidden before opening the player.
     */
    @OnClick({R.id.activity_main_bottomarea, R.id.activity_main_bottom_tmp})
    public void bottomclick() {
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow() != null && getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
            Utility.navigationIntent(this, PlayerNewActivity.class, currentPos);
        }


    }

    /**
     * Requires login or guest permission and at least one loaded page. If this screen already
     * built a queue the button only toggles play and pause through redPause; otherwise it builds a
     * queue from all loaded rows and starts at row 0.
     */
    @OnClick(R.id.player_stop)
    public void playSongs() {
        mBinding.playerStop.startAnimation(myAnimstop);
        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(this)) && isLoaded) {
            MusicApp.getInstance().trackButton(Const.GD_PLAY);

            if (myTrackList != null && myTrackList.size() != 0) {
                redPause();
            } else if (Utility.haveNetworkConnection(this)) {
                MusicApp.getInstance().trackButton(Const.SC_FROM_GENRE);
                myTrackList = new ArrayList<>();
                // Copies each loaded row into a MyTrack in the same order, so row indexes and
                // queue positions line up. Pages loaded later are added through addSongs in
                // onResponseComplete.
                for (int i = 0; i < songArrayList.size(); i++) {
                    MyTrack track = new MyTrack();
                    track.setId(songArrayList.get(i).getId());
                    track.setName(songArrayList.get(i).getName());
                    track.setTitle(songArrayList.get(i).getTitle());
                    track.setLyrics(songArrayList.get(i).getLyrics());
                    // Artist id, name and image are copied only when the artist and its idu are
                    // present; otherwise those MyTrack fields keep their defaults.
                    if (songArrayList.get(i).getArtist() != null && songArrayList.get(i).getArtist().getIdu() != null) {
                        track.setArtistId(songArrayList.get(i).getArtist().getIdu());
                        track.setArtistName(songArrayList.get(i).getArtist().getRealname());
                        track.setImage(songArrayList.get(i).getArtist().getImage());
                    }
                    track.setShareUrl(songArrayList.get(i).getShare_url());
                    track.setLike(songArrayList.get(i).getLiked());
                    track.setTotalLike(songArrayList.get(i).getTotallikes());
                    track.setTotalPlay(songArrayList.get(i).getTotalplays());
                    track.setPicture(songArrayList.get(i).getPicture());
                    track.setThumb(songArrayList.get(i).getThumb());
                    track.setFile_encode(songArrayList.get(i).getFile_encode());
                    myTrackList.add(i, track);

                }

                // With no rows nothing is sent to the service, yet the header icon below still
                // switches to pause.
                if (myTrackList.size() > 0) {
                    onSetBottom(myTrackList, 0);
                }


                mBinding.playerStop.setImageResource(R.drawable.n_pause);
            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Shares the genre title and its share path as plain text through the system chooser. Before
     * any page has loaded trackFetchResponse is null; the catch logs the exception and nothing is
     * shared.
     */
    @OnClick(R.id.img_share)
    public void shareClick() {
        mBinding.imgShare.startAnimation(anim3);
        MusicApp.getInstance().trackButton(Const.GD_SHARE);

        try {

            String str = "♫ Listen to " + trackFetchResponse.getData().getTitle();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, str +
                    " - " + "https://www.belbevan.example" + trackFetchResponse.getData().getShareUrl());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike playSongs, shuffle always rebuilds the queue from the loaded rows, even when one
     * exists; the source event is only logged when no queue existed. The service picks the start
     * track, which PerformInBackgroundShuffle reads back from setList.
     */
    @OnClick(R.id.player_suffle)
    public void suffleClick() {
        mBinding.playerSuffle.startAnimation(anim2);


        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(this)) && isLoaded) {
            MusicApp.getInstance().trackButton(Const.GD_SHUFFLE);

            if (Utility.haveNetworkConnection(this)) {
                if (myTrackList == null || myTrackList.size() == 0) {
                    MusicApp.getInstance().trackButton(Const.SC_FROM_GENRE);
                }
                myTrackList = new ArrayList<>();
                for (int i = 0; i < songArrayList.size(); i++) {
                    MyTrack track = new MyTrack();
                    track.setId(songArrayList.get(i).getId());
                    track.setName(songArrayList.get(i).getName());
                    track.setTitle(songArrayList.get(i).getTitle());
                    track.setLyrics(songArrayList.get(i).getLyrics());
                    if (songArrayList.get(i).getArtist() != null && songArrayList.get(i).getArtist().getIdu() != null) {
                        track.setArtistId(songArrayList.get(i).getArtist().getIdu());
                        track.setArtistName(songArrayList.get(i).getArtist().getRealname());
                        track.setImage(songArrayList.get(i).getArtist().getImage());
                    }
                    track.setShareUrl(songArrayList.get(i).getShare_url());
                    track.setLike(songArrayList.get(i).getLiked());
                    track.setTotalLike(songArrayList.get(i).getTotallikes());
                    track.setTotalPlay(songArrayList.get(i).getTotalplays());

                    track.setPicture(songArrayList.get(i).getPicture());
                    track.setThumb(songArrayList.get(i).getThumb());
                    track.setFile_encode(songArrayList.get(i).getFile_encode());
                    myTrackList.add(i, track);

                }

                if (myTrackList.size() > 0) {
                    onSetBottom(myTrackList);
                }

                mBinding.playerStop.setImageResource(R.drawable.n_pause);
            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }

        }

    }


    /**
     * Header views are measured once, in a runnable posted so it runs after layout, and isStart is
     * set only after every value is stored. The service is bound on every resume and unbound in
     * onPause, keeping the pair balanced.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_GENRE);

        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // These values are the starting positions and sizes the app bar listener
                    // scales or offsets from; all are read from the same first layout.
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
        // Restarts MusicService after a pause so it keeps running as a started service, not only
        // while bound.
        if (isPaused) {
            isPaused = false;
            startService(new Intent(this, MusicService.class));
        }

        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, BIND_AUTO_CREATE);
        // musicSrv here is still the instance from an earlier binding, or null on the first
        // resume, because the new connection reports asynchronously; the ad dialog is shown or
        // dismissed based on that instance.
        if (musicSrv != null) {
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else if (advertisementFragment != null) {
                advertisementFragment.dismiss();
            }
        }
    }

    /**
     * Header back icon's Y from the first layout; the offset listener adds the scroll distance to
     * it for both the back and plus icons.
     */
    private float imgBackY;

    /**
     * Each tab gets a custom_tablayout view holding two text and icon pairs: the plain pair (Tv,
     * Iv) shows when unselected, the highlighted pair (Tv2, Iv2) when selected. The tab listeners
     * toggle their visibility, and the binding is found again later from the custom view.
     */
    private void setupTabIcons() {
        CustomTablayoutBinding customHome = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customHome.customTabLayoutTv.setText(getString(R.string.home));
        customHome.customTabLayoutTv2.setText(getString(R.string.home));
        customHome.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        customHome.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(this, "iswhite")) {
            customHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

        // Only tab 0 is highlighted by hand, because it is already selected when
        // setupWithViewPager runs and no selection callback fires for it; any other start tab is
        // highlighted by onTabSelected when setCurrentItem fires.
        if (currentPos == 0) {
            customHome.customTabLayoutTv2.setVisibility(View.VISIBLE);
            customHome.customTabLayoutTv.setVisibility(View.GONE);
            customHome.customTabLayoutIv2.setVisibility(View.VISIBLE);
            customHome.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(this, "iswhite")) {
                customHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                customHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                customHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                customHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }

        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(customHome.getRoot());

        CustomTablayoutBinding customExplore = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customExplore.customTabLayoutTv.setText(getString(R.string.search));
        customExplore.customTabLayoutTv2.setText(getString(R.string.search));
        customExplore.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        customExplore.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(this, "iswhite")) {
            customExplore.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customExplore.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customExplore.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customExplore.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(customExplore.getRoot());

        CustomTablayoutBinding customOffline = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customOffline.customTabLayoutTv.setText(getString(R.string.my_music));
        customOffline.customTabLayoutTv2.setText(getString(R.string.my_music));

        // The stored "isdi" flag restores the tab 2 dot at creation; later the DownloadIndicator
        // broadcast shows it while the screen is visible.
        if (getMyPref().getData("isdi", false)) {
            customOffline.tvdot.setVisibility(View.VISIBLE);
        }
        customOffline.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        customOffline.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(this, "iswhite")) {
            customOffline.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customOffline.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customOffline.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customOffline.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(customOffline.getRoot());

        CustomTablayoutBinding customSearch = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customSearch.customTabLayoutTv.setText(getString(R.string.explore));
        customSearch.customTabLayoutTv2.setText(getString(R.string.explore));
        customSearch.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        customSearch.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(this, "iswhite")) {
            customSearch.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customSearch.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customSearch.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customSearch.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(customSearch.getRoot());
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);

        // If the start tab is not 0, setCurrentItem below fires onTabSelected with isFirst false,
        // so the tab is highlighted without finishing; that call then sets isFirst true. If it is
        // 0, no callback fires and isFirst is already true, so the user's first tab choice
        // finishes the screen.
        if (currentPos != 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }

        mBinding.activityMainVp.setCurrentItem(currentPos);
    }

    /**
     * Highlights the tab, then, once past the initial programmatic selection, leaves this screen.
     * With goArtist set it starts MainActivity with the tab index; otherwise it returns result
     * code 201 with "tabPos" to the caller.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding bTab = DataBindingUtil.getBinding(tab.getCustomView());
        bTab.customTabLayoutTv2.setVisibility(View.VISIBLE);
        bTab.customTabLayoutTv.setVisibility(View.GONE);
        bTab.customTabLayoutIv2.setVisibility(View.VISIBLE);
        bTab.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(this, "iswhite")) {
            bTab.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            bTab.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            bTab.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            bTab.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
        intent = new Intent();
        tabPos = tab.getPosition();
        if (isFirst) {
            if (goArtist) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("tabPos", tabPos);
                startActivity(intent);
                finish();

            } else {
                intent.putExtra("tabPos", tabPos);
                setResult(201, intent);
                finish();

            }
        }
        isFirst = true;
    }

    /**
     * Restores the plain text and icon pair in the theme's unselected colour.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding binding = DataBindingUtil.getBinding(tab.getCustomView());
        binding.customTabLayoutTv2.setVisibility(View.GONE);
        binding.customTabLayoutTv.setVisibility(View.VISIBLE);
        binding.customTabLayoutIv2.setVisibility(View.GONE);
        binding.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
    }

    /**
     * Reselecting always returns result 201 with the tab index and finishes, ignoring both isFirst
     * and goArtist.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        intent = new Intent();
        intent.putExtra("tabPos", tabPos);
        setResult(201, intent);
        finish();
    }

    /**
     * Play icons are set on every call; the mini player title and artist are refreshed only when
     * the reported position differs from the last one seen.
     */
    @Override
    public void onSongChange(int lstPos) {
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
        if (this.lstPos != lstPos) {
            this.lstPos = lstPos;
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0 && musicSrv != null) {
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
     * Service callback that mirrors the service's current play state onto both play buttons
     * without changing playback.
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
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Decides by the service's play state: paused starts the player, playing pauses it. The icons
     * and analytics event are set before the service call, so they show the requested state at
     * once.
     */
    @OnClick(R.id.activity_main_bottom_pause)
    public void redPause() {
        if (!musicSrv.getPlayWhenReady()) {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PLAY);
            mBinding.activityMainBottomPause.startAnimation(myAnimstop);
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
            musicSrv.startPlayer();

        } else {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PAUSE);
            mBinding.activityMainBottomPause.startAnimation(myAnimstop);
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
            mBinding.playerStop.setImageResource(R.drawable.n_play);
            musicSrv.pausePlayer();
        }

        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
    }


    /**
     * Toggles the like on the mini player's current track locally first: icon, flag and count,
     * then the local LikeData store, a delayed broadcast, LikeService and the like API call.
     * Offline, nothing changes and a snackbar is shown.
     */
    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            if (myTracks != null && myTracks.size() > 0) {
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.btn_red));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);
                    // A new LikeData record is added only when none exists for this id; existing
                    // records are written back through update.
                    List<LikeData> likeDataList = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    if (likeDataList == null || likeDataList.size() == 0) {

                        LikeData likeData = new LikeData();
                        likeData.setId(myTracks.get(pos).getId());
                        likeData.setName(myTracks.get(pos).getName());
                        likeData.setTitle(myTracks.get(pos).getTitle());
                        likeData.setLiked(myTracks.get(pos).isLike());
                        // Uses the artist image when the track has no picture of its own, so the
                        // liked entry always has some artwork.
                        likeData.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        likeData.setThumb(myTracks.get(pos).getThumb());
                        likeData.setShare_url(myTracks.get(pos).getShareUrl());
                        likeData.setTotallikes(myTracks.get(pos).getTotalLike());
                        likeData.setTotalplays(myTracks.get(pos).getTotalPlay());
                        likeData.setLyrics(myTracks.get(pos).getLyrics());
                        likeData.setFile_encode(myTracks.get(pos).getFile_encode());
                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(myTracks.get(pos).getArtistId());
                        artistData.setImage(myTracks.get(pos).getImage());
                        artistData.setRealname(myTracks.get(pos).getArtistName());
                        likeData.setArtist(artistData);
                        likeDataEntityManager.add(likeData);
                    } else {
                        if (likeDataList != null && likeDataList.size() > 0) {
                            likeDataEntityManager.update(likeDataList);
                        }
                    }
                    // Broadcast after 1000 ms through postDelayed; the intent is captured by the
                    // runnable, so the extras hold the values read at tap time.
                    Intent likeintent = new Intent(LIKE_BROADCAST);
                    likeintent.putExtra("like", true);
                    likeintent.putExtra("trackID", myTracks.get(pos).getId());
                    likeintent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(GenreActivity.this).sendBroadcast(likeintent);
                        }
                    }, 1000);


                    Intent likeServiceIntent = new Intent(this, LikeService.class);
                    likeServiceIntent.putExtra("trackID", myTracks.get(pos).getId());
                    likeServiceIntent.putExtra("isLike", true);
                    // The count goes to LikeService as a string, matching what the broadcast
                    // receiver reads back.
                    likeServiceIntent.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(likeServiceIntent);

                } else {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(GenreActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));

                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                    }
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);


                    // Removing a like deletes every stored record matching the track id.
                    List<LikeData> likeDataList = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    likeDataEntityManager.delete(likeDataList);
                    Intent likeintent = new Intent(LIKE_BROADCAST);
                    likeintent.putExtra("like", false);
                    likeintent.putExtra("trackID", myTracks.get(pos).getId());
                    likeintent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(GenreActivity.this).sendBroadcast(likeintent);
                        }
                    }, 1000);


                    Intent likeServiceIntent = new Intent(this, LikeService.class);
                    likeServiceIntent.putExtra("trackID", myTracks.get(pos).getId());
                    likeServiceIntent.putExtra("isLike", false);
                    likeServiceIntent.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(likeServiceIntent);
                }
                // The same call, tagged 20, is made for like and unlike. Its response reaches
                // onResponseComplete, where only the shared resets at the top apply.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong("" + myTracks.get(pos).getId(), new APICallback(this, 20, this));
            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Shows the downloading snackbar only when Utility.showToolTipDownload agrees. Its bottom
     * margin lifts it above the tab bar and, when visible, the mini player: a 56 px tab bar plus a
     * 64 px mini player gives a 120 px margin.
     */
    @Override
    public void showDownloadSnackbar() {
        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(),
                    "Downloading...",
                    Snackbar.LENGTH_LONG)
                    .setAction("VIEW", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                            Intent introIntent = new Intent(GenreActivity.this, DownloadsActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("pos", currentPos);
                            b.putBoolean("goArtist", true);
                            introIntent.putExtras(b);
                            startActivityForResult(introIntent, 301);

                        }
                    });
            int height = 0;
            height += mBinding.activityMainTabLayout.getHeight();
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
                height += mBinding.activityMainBottomSong.getHeight();
            }
            // Only these four LayoutParams types get the margin; any other parent type leaves the
            // snackbar at its default place.
            if (snackbar.getView().getLayoutParams() instanceof
                    FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                        snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof
                    LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                        snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof
                    RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof
                    CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                        snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            }


            // Styles the action using the design library's snackbar_action id: red and underlined.
            TextView mainTextView = (TextView) (snackbar.getView()).findViewById(R.id.snackbar_action);
            mainTextView.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            mainTextView.setPaintFlags(mainTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            snackbar.show();
        }
    }

    /**
     * Every response, whatever its type, shows the header and list, hides the shimmer and progress
     * views and clears isLoading. Type 19 then carries a track page.
     */
    @Override
    public void onResponseComplete(Object data, int type) {
        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        isLoading = false;
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        if (type == 19 && data instanceof GenericsResponse) {
            trackFetchResponse = (GenericsResponse) data;
            // Server total for the genre; the scroll listener stops paging once songArrayList
            // reaches it.
            totalCount = trackFetchResponse.getData().getCount();
            setImageData();
            // The server's title replaces the intent's name for the header and the genre event;
            // api_url keeps the intent's name.
            name = trackFetchResponse.getData().getTitle();

            mBinding.fragmentArtistDetailsArtistName.setText(name);
            if (trackFetchResponse.getData().getData().size() > 0) {
                mBinding.tvNoDataFound.setVisibility(View.GONE);
                mBinding.actRvAllSong.setVisibility(View.VISIBLE);
                // Copies each row's download status from the first matching local Download record,
                // so rows show their download state before being added.
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                for (int i = 0; i < trackFetchResponse.getData().getData().size(); i++) {
                    List<Download> downladList = downloadEntityManager.select().id().equalsTo(trackFetchResponse.getData().getData().get(i).getId()).asList();
                    if (downladList != null && downladList.size() > 0) {
                        trackFetchResponse.getData().getData().get(i).setStatus(downladList.get(0).getStatus());
                    }
                }
                // A full page, size > limit - 1 or at least 15 rows, shows view-more. A final page
                // of exactly 15 still shows it; the next request then returns empty and sets
                // isMore false.
                if (trackFetchResponse.getData().getData().size() > (limit - 1)) {
                    mBinding.tvViewMore.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvViewMore.setVisibility(View.GONE);
                }


                // From the second page on, new rows also join the playing queue, but only when
                // this screen built one. isfirstload is read before it is set, so the first page
                // is never appended this way.
                if (isfirstload && myTrackList != null && myTrackList.size() > 0) {
                    addSongs((ArrayList<GenresDataBean>) trackFetchResponse.getData().getData());
                }
                if (!isfirstload) {
                    Utility.show3dottoast(this);
                    MusicApp.getInstance().trackEvent(Const.C_CLICK_GENRE, name);
                    loadAd();
                }
                isfirstload = true;
                // Rows are appended only after the queue copy above, which was built from this
                // page alone.
                songArrayList.addAll(trackFetchResponse.getData().getData());
                songAdapter.notifyDataSetChanged();
                isLoaded = true;

            } else {
                // An empty page stops further scroll paging. The list is replaced with the no-data
                // message only when no rows have been loaded.
                isMore = false;
                if (songArrayList.isEmpty()) {
                    mBinding.actRvAllSong.setVisibility(View.GONE);
                    mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                }
            }

        }

        // Responses tagged 37 act on the row at deletedTrackPos. They drop its download record and
        // delete the file named after the track in the belbevan folder under the public Downloads
        // directory. The row status is then reset to -1, and RefreshService is asked to refresh
        // that track id. A negative deletedTrackPos skips all of this.
        if (type == 37 && data instanceof MessageResponse && deletedTrackPos > -1) {
            MessageResponse response = (MessageResponse) data;
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            // The row, download record and file are all found through deletedTrackPos, so it must
            // index a loaded row.
            List<Download> downloadList = downloadEntityManager.select().id().equalsTo(songArrayList.get(deletedTrackPos).getId()).asList();
            if (downloadList != null && downloadList.size() > 0) {
                downloadEntityManager.delete(downloadList.get(0));
            }
            String folderName = "belbevan";
            // The file name is the row's name, joined to the folder path with "/".
            File mainFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), folderName);
            String folder = mainFolder.getPath() + "/" + songArrayList.get(deletedTrackPos).getName();
            File destFile = new File(folder);
            if (destFile.exists()) {
                destFile.delete();
            }
            songArrayList.get(deletedTrackPos).setStatus(-1);
            songAdapter.notifyDataSetChanged();


            Intent serviceIntent = new Intent(this, RefreshService.class);
            serviceIntent.putExtra("trackID", songArrayList.get(deletedTrackPos).getId());
            startService(serviceIntent);
        }


    }

    @Override
    public void onResponseError(Object data, int requestcode) {
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        // Only request code 19 hides the secondary progress view and stops paging. Any other code
        // only hides the shimmer, plus shows the server message when a MessageResponse came back.
        if (requestcode == 19) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        }


        if (requestcode == 19) {
            isMore = false;
        }

        if (data instanceof MessageResponse) {
            Utility.showRedSnackBar(this, ((MessageResponse) data).getMessage());
        }

    }

    /**
     * Called once, on the first page; offline, no ad request is made.
     */
    private void loadAd() {
        if (Utility.haveNetworkConnection(GenreActivity.this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mBinding.adView.loadAd(adRequest);
        }
    }

    /**
     * Builds MyTrack entries for one page and appends them to the service queue through
     * PerformInBackgroundAddSongs. The parameter shadows the myTracks field, and myTrackList is
     * replaced by this page's tracks alone, so it stays non-empty and playSongs keeps toggling
     * instead of rebuilding.
     */
    private void addSongs(ArrayList<GenresDataBean> myTracks) {

        if (Utility.haveNetworkConnection(this)) {
            myTrackList = new ArrayList<>();
            for (int i = 0; i < myTracks.size(); i++) {
                MyTrack track = new MyTrack();
                track.setId(myTracks.get(i).getId());
                track.setName(myTracks.get(i).getName());
                track.setTitle(myTracks.get(i).getTitle());
                track.setLyrics(myTracks.get(i).getLyrics());
                if (myTracks.get(i).getArtist() != null && myTracks.get(i).getArtist().getIdu() != null) {
                    track.setArtistId(myTracks.get(i).getArtist().getIdu());
                    track.setArtistName(myTracks.get(i).getArtist().getRealname());
                    track.setImage(myTracks.get(i).getArtist().getImage());
                }
                track.setShareUrl(myTracks.get(i).getShare_url());
                track.setLike(myTracks.get(i).getLiked());
                track.setTotalLike(myTracks.get(i).getTotallikes());
                track.setTotalPlay(myTracks.get(i).getTotalplays());
                track.setPicture(myTracks.get(i).getPicture());
                track.setThumb(myTracks.get(i).getThumb());
                track.setFile_encode(myTracks.get(i).getFile_encode());
                myTrackList.add(i, track);

            }

            if (myTrackList.size() > 0) {
                onSetBottomAddSongs(myTrackList);
            }


        } else {
            Utility.showRedSnackBar(GenreActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Loads the genre artwork named in the response into the header with a theme-dependent
     * placeholder, then swaps the image shimmer for the real header.
     */
    private void setImageData() {

        String pictureLink = "https://s3.eu-central-1.amazonaws.com/content.belbevan.example/uploads/genre/" + trackFetchResponse.getData().getImage();
        Picasso.with(this).load(pictureLink).placeholder(Utility.getT(GenreActivity.this, "iswhite") ? R.drawable.n_default_genre_w : R.drawable.n_default_genre_b).into(mBinding.fragmentArtistDetailsTmpSongImage);

        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.rcl.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a new queue at a chosen position; the download and cache marking happens off the main
     * thread before the service gets the list.
     */
    public void onSetBottom(List<MyTrack> musicListBeans, int pos) {
        new PerformInBackground(musicListBeans, pos).execute();
    }

    /**
     * Starts a new queue without a position; the service chooses where it starts.
     */
    public void onSetBottom(List<MyTrack> musicListBeans) {
        new PerformInBackgroundShuffle(musicListBeans).execute();
    }

    /**
     * Appends to the existing service queue instead of replacing it.
     */
    public void onSetBottomAddSongs(List<MyTrack> musicListBeans) {
        new PerformInBackgroundAddSongs(musicListBeans).execute();
    }

    /**
     * Remembers the row for onSetLike, copies the row into a MyTrack, and opens the options
     * dialog. Rows with status 1 or 0 get the dialog variant with a delete callback, which sets
     * that row's status to -1 and refreshes the list.
     */
    @Override
    public void onSongMoreClick(int pos) {
        likePos = pos;

        MyTrack myTrack = new MyTrack();
        myTrack.setId(songArrayList.get(pos).getId());
        myTrack.setTitle(songArrayList.get(pos).getTitle());
        myTrack.setPicture(songArrayList.get(pos).getPicture());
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
            myTrack.setImage(songArrayList.get(pos).getArtist().getImage());
        }
        if (songArrayList.get(pos).getStatus() == 1 || songArrayList.get(pos).getStatus() == 0) {
            PlayOptionDialog playOptionDialog = new PlayOptionDialog(myTrack, true, pos, GenreActivity.this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    songArrayList.get(pos).setStatus(-1);
                    songAdapter.notifyDataSetChanged();
                }
            });
            playOptionDialog.show(getSupportFragmentManager(), "");

        } else {
            PlayOptionDialog playOptionDialog = new PlayOptionDialog(myTrack, pos, GenreActivity.this);
            playOptionDialog.show(getSupportFragmentManager(), "");

        }
    }

    @Override
    public void onArtistClick(int pos) {

    }

    /**
     * Rebuilds the queue from every loaded row and starts at the tapped row, so pos is both a row
     * index and a queue position. Unlike the header buttons, this path does not check isLoaded or
     * the network.
     */
    @Override
    public void onSongClick(int pos) {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(this)) {
            MusicApp.getInstance().trackButton(Const.SC_FROM_GENRE);
            myTrackList = new ArrayList<>();
            for (int i = 0; i < songArrayList.size(); i++) {
                MyTrack track = new MyTrack();
                track.setId(songArrayList.get(i).getId());
                track.setName(songArrayList.get(i).getName());
                track.setTitle(songArrayList.get(i).getTitle());
                track.setLyrics(songArrayList.get(i).getLyrics());
                if (songArrayList.get(i).getArtist() != null && songArrayList.get(i).getArtist().getIdu() != null) {
                    track.setArtistId(songArrayList.get(i).getArtist().getIdu());
                    track.setArtistName(songArrayList.get(i).getArtist().getRealname());
                    track.setImage(songArrayList.get(i).getArtist().getImage());
                }
                track.setShareUrl(songArrayList.get(i).getShare_url());
                track.setLike(songArrayList.get(i).getLiked());
                track.setTotalLike(songArrayList.get(i).getTotallikes());
                track.setTotalPlay(songArrayList.get(i).getTotalplays());

                track.setPicture(songArrayList.get(i).getPicture());
                track.setThumb(songArrayList.get(i).getThumb());
                track.setFile_encode(songArrayList.get(i).getFile_encode());
                myTrackList.add(i, track);

            }
            onSetBottom(myTrackList, pos);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
        }

    }

    @Override
    public void removeNotification() {
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    @Override
    public void progress(int visibility) {
        mBinding.activityMainBottomPv.setVisibility(visibility);
    }


    /**
     * Detaches the listener before unbinding so the service stops calling into this activity while
     * it is paused; the unbind pairs with the bind in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (musicSrv != null) {
            musicSrv.setSongLister(null);

        }

        unbindService(musicConnection);
    }

    /**
     * Pausing for an ad creates a new dialog each time; only the most recent one is kept and
     * dismissed when the ad ends.
     */
    @Override
    public void adPlayPause(boolean pause) {
        if (pause) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else if (advertisementFragment != null) {
            advertisementFragment.dismiss();
        }
    }

    /**
     * Reports false while no service has been bound.
     */
    @Override
    public boolean isAdversitement() {

        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        }
        return false;
    }

    /**
     * With no queue, the track starts a new one on its own. Otherwise it is marked offline
     * (downloaded, status 1, using the stored name) or cached (status 1), then inserted next, with
     * the service's current play state passed along.
     */
    @Override
    public void playNext(MyTrack myTrack) {
        if (musicSrv != null) {
            if (!(musicSrv.getList() != null && musicSrv.getList().size() != 0)) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(myTrack);
                onSetBottom(myTracks, 0);
            } else {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManagers = new ChaceDataEntityManager();
                List<Download> downloadList = downloadEntityManager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1).asList();
                if (downloadList != null && downloadList.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(downloadList.get(0).getName());
                } else {
                    List<ChaceData> chaceDataList = chaceDataEntityManagers.select().trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1).asList();
                    if (chaceDataList != null && chaceDataList.size() > 0) {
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
     * Same marking as playNext, but the track goes through addTrackLater instead of addTrack.
     */
    @Override
    public void playLater(MyTrack myTrack) {
        if (musicSrv != null) {
            if (!(musicSrv.getList() != null && musicSrv.getList().size() != 0)) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(myTrack);
                onSetBottom(myTracks, 0);
            } else {


                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManagers = new ChaceDataEntityManager();
                List<Download> downloadList = downloadEntityManager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1).asList();
                if (downloadList != null && downloadList.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(downloadList.get(0).getName());
                } else {
                    List<ChaceData> chaceDataList = chaceDataEntityManagers.select().trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1).asList();
                    if (chaceDataList != null && chaceDataList.size() > 0) {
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
     * Applies the dialog's like result to row likePos and mirrors it in the local store: liking
     * updates or adds a record, unliking deletes matching records. The artist is stored only when
     * its idu is positive.
     */
    @Override
    public void onSetLike(boolean isLiked, String totalLike) {
        if (likePos > -1) {
            songArrayList.get(likePos).setLiked(isLiked);
            songArrayList.get(likePos).setTotallikes(totalLike);
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            List<LikeData> likeDataList = likeDataEntityManager.select().id().equalsTo(songArrayList.get(likePos).getId()).asList();
            if (isLiked) {
                if (likeDataList != null && likeDataList.size() > 0) {
                    likeDataList.get(0).setLiked(isLiked);
                    likeDataEntityManager.update(likeDataList);
                } else {
                    LikeData likeData = new LikeData();
                    likeData.setId(songArrayList.get(likePos).getId());
                    likeData.setName(songArrayList.get(likePos).getName());
                    likeData.setTitle(songArrayList.get(likePos).getTitle());
                    likeData.setLiked(songArrayList.get(likePos).getLiked());
                    likeData.setPicture(songArrayList.get(likePos).getPicture());
                    likeData.setThumb(songArrayList.get(likePos).getThumb());
                    likeData.setShare_url(songArrayList.get(likePos).getShare_url());
                    likeData.setTotallikes(songArrayList.get(likePos).getTotallikes());
                    likeData.setTotalplays(songArrayList.get(likePos).getTotalplays());
                    likeData.setLyrics(songArrayList.get(likePos).getLyrics());
                    likeData.setFile_encode(songArrayList.get(likePos).getFile_encode());


                    if (songArrayList.get(likePos).getArtist() != null && songArrayList.get(likePos).getArtist().getIdu() != null && songArrayList.get(likePos).getArtist().getIdu() > 0) {
                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(songArrayList.get(likePos).getArtist().getIdu());
                        artistData.setImage(songArrayList.get(likePos).getArtist().getImage());
                        artistData.setRealname(songArrayList.get(likePos).getArtist().getRealname());
                        likeData.setArtist(artistData);
                    }
                    likeDataEntityManager.add(likeData);
                }
            } else {
                if (likeDataList != null && likeDataList.size() > 0) {
                    likeDataEntityManager.delete(likeDataList);
                }
            }
        }
    }

    /**
     * Returns -1 when no service is bound or its queue is empty; otherwise the id of the track at
     * the service's position.
     */
    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        }
        return -1;
    }

    /**
     * Refreshes the mini player only when the current track's id matches; LikeService is started
     * for every call, matching or not.
     */
    @Override
    public void checkLike(int id, boolean isLike, String totalLike) {
        if (myTracks != null && myTracks.size() > 0 && pos > -1 && myTracks.get(pos).getId() == id) {

            myTracks.get(pos).setLike(isLike);
            myTracks.get(pos).setTotalLike(totalLike);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(GenreActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));

                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                }
            }
        }

        Intent likeServiceIntent = new Intent(this, LikeService.class);
        likeServiceIntent.putExtra("trackID", id);
        likeServiceIntent.putExtra("isLike", isLike);
        likeServiceIntent.putExtra("count", "" + totalLike);
        startService(likeServiceIntent);
    }

    /**
     * Current ViewPager page, which tracks the selected tab.
     */
    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    /**
     * Cancels pending API calls so their callbacks do not reach a destroyed activity; each is
     * checked for null and for an earlier cancel first.
     */
    @Override
    protected void onDestroy() {
        if (callPlayList != null && !callPlayList.isCanceled()) {
            callPlayList.cancel();
        }

        if (callGenreTracks != null && !callGenreTracks.isCanceled()) {
            callGenreTracks.cancel();
        }


        if (callLike != null && !callLike.isCanceled()) {
            callLike.cancel();
        }

        super.onDestroy();
    }

    /**
     * Each new song lets the base activity show its song-play ad.
     */
    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    /**
     * Marks downloaded and cached tracks off the main thread, then lets the service shuffle the
     * list and pick the start track. The three AsyncTask classes share the same marking loop and
     * differ only in what onPostExecute does with the list.
     */
    class PerformInBackgroundShuffle extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();

        private List<MyTrack> myTracks;

        public PerformInBackgroundShuffle(List<MyTrack> myTracks) {
            this.myTracks = myTracks;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            // Mark tracks that are already downloaded or cached
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManagers = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {

                    // A download record with status 1 marks the track offline, keeps its server
                    // name in nameOld and switches to the stored name; otherwise a cache record
                    // with status 1 marks it cached. An exception ends the loop, and later tracks
                    // stay unmarked.
                    List<Download> downloadList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadList.get(0).getName());
                    } else {
                        List<ChaceData> chaceDataList = chaceDataEntityManagers.select().trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceDataList != null && chaceDataList.size() > 0) {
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // setList returns the start position the service chose; the mini player and the
            // activity's pos follow it.
            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            GenreActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, GenreActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(GenreActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));

                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }

    /**
     * Marks tracks the same way, then appends them to the service's current queue without touching
     * the mini player.
     */
    class PerformInBackgroundAddSongs extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();

        private List<MyTrack> myTracks;

        public PerformInBackgroundAddSongs(List<MyTrack> myTracks) {
            this.myTracks = myTracks;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            // Mark tracks that are already downloaded or cached
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManagers = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {

                    List<Download> downloadList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadList.get(0).getName());
                    } else {
                        List<ChaceData> chaceDataList = chaceDataEntityManagers.select().trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceDataList != null && chaceDataList.size() > 0) {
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            musicSrv.addToList(myTracks);
        }
    }

    /**
     * Marks tracks, sets them as a new queue starting at the given position, and shows that track
     * in the mini player. The pos field shadows the activity's pos; onPostExecute copies it back
     * to the activity.
     */
    class PerformInBackground extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();

        private List<MyTrack> myTracks;
        private int pos;

        public PerformInBackground(List<MyTrack> myTracks, int pos) {
            this.myTracks = myTracks;
            this.pos = pos;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            // Mark tracks that are already downloaded or cached
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManagers = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {

                    List<Download> downloadList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadList.get(0).getName());
                    } else {
                        List<ChaceData> chaceDataList = chaceDataEntityManagers.select().trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceDataList != null && chaceDataList.size() > 0) {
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
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // The queue must be set before the seek bar and mini player are wired, since they show
            // the track at pos in this list.
            musicSrv.setList(myTracks, pos);


            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            GenreActivity.this.myTracks = myTracks;
            GenreActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, GenreActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(GenreActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.clrwt));

                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(GenreActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }


}
