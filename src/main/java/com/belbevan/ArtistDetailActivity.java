/*
 * Shows one artist's screen: a header, an album strip, a paged list of all tracks, follow, share,
 * shuffle and play buttons, a bottom mini player and a four-tab bar that sends the user back to
 * the main screen. onCreate reads the artist id and tab from the intent, builds the request URL,
 * wires the adapters in setData and asks for the first page. onResponseComplete fills the header
 * once and appends each page to allTrack; scrolling or View More moves offset on by limit. Play
 * actions turn Track rows into MyTrack queues, flag downloaded or cached ones off the main thread
 * and hand them to the bound MusicService.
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
import com.belbevan.adapter.LatestSongAdapter;
import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.PlayListHomeAdapter;
import com.belbevan.adapter.PopularSongAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityArtistDetailBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistAllDataResponse;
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
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.services.LikeService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

/**
 * The activity is its own listener for the tab bar, the music service's song events, API
 * callbacks, both track adapters and the play-option dialog. Because of that, every callback below
 * runs on the main thread against the same fields. In particular, musicSrv, myTracks and pos are
 * shared between the service callbacks and the button handlers, and each of them assumes the
 * service has already been bound by onResume.
 */
public class ArtistDetailActivity extends BaseAppCompactActivity implements TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner, LatestSongAdapter.OnSongClickListerner, PopularSongAdapter.OnSongClickListerner, PlayOptionDialog.SetOptionLike {

    /**
     * Artist id taken from the "id" extra. It is appended to the request URL, sent with the follow
     * broadcast and follow call, and stamped as artistId on every MyTrack built from this screen's
     * lists.
     */
    private int id;
    private String artistname;
    private List<Track> latestTrack;
    private List<Track> allTrack;
    private List<Fragment> fragmentList;
    /**
     * intent holds the result handed back from tab selection, and artistIntent holds the album
     * screen launch. Both are rebuilt on each use, so neither one carries any state between calls.
     */
    private Intent intent, artistIntent;
    /**
     * Guards against the tab selection that setupTabIcons itself triggers. While false,
     * onTabSelected only restyles the tab and does not navigate away; after the first selection it
     * is set to true.
     */
    private boolean isFirst = false;
    private int tabPos;
    /**
     * Becomes true only after onResume has measured the header views. Until then the app bar
     * offset listener does nothing, because the sizes it scales from are still zero.
     */
    private boolean isStart;
    private int toolbaHeight;
    private Animation anim3;
    private Animation anim2;
    private PagerAdapter pagerAdapter;
    /**
     * Index of the bottom tab the caller came from, read from the "pos" extra. It is preselected
     * in the tab bar and passed on to the album, player and downloads screens.
     */
    private int currentPos;
    /**
     * The queue that is currently loaded in the music service, together with pos, the index of the
     * playing entry. The bottom like button and checkLike read and modify the entry at
     * myTracks.get(pos).
     */
    private List<MyTrack> myTracks;
    private Intent playIntent;
    /**
     * Queue built from allTrack. When it is non-empty, the big play button only toggles play and
     * pause. A later page is also appended to the service queue only while it is non-empty.
     */
    private List<MyTrack> myTrackList;
    private List<MyTrack> myLatestTrack;
    private List<MyTrack> myAllTrackOption;
    private List<MyTrack> myLatestOption;
    /**
     * Null until onServiceConnected runs. Several handlers below call it without a null check, so
     * they rely on the service having been bound first.
     */
    private MusicService musicSrv;
    ActivityArtistDetailBinding mBinding;
    /**
     * Index of the last song shown by onSongChange. Starting at -1 means the first change, even to
     * position 0, always updates the mini player.
     */
    private int lstPos = -1, pos = 0;
    private AdvertisementFragment advertisementFragment;
    /**
     * Row whose download was removed, used by the type 37 and 38 responses. It is an index into
     * latestTrack for type 37 and into allTrack for type 38, and either branch runs only when it
     * is greater than -1.
     */
    private int deletedTrackPos;
    /**
     * Tells onSetLike whether likePos points into latestTrack (true) or into allTrack (false). It
     * is set by the two more-option click handlers.
     */
    private boolean isOpenLatest;
    /**
     * Handles of in-flight Retrofit calls. onDestroy cancels callArtistAll, callArtist and
     * callLike so that their callbacks do not reach a finished activity.
     */
    private Call<?> callArtist, callArtistAll, callLike, callLikeFetch;
    /**
     * First artist response, kept for the header, follow state, share text and artist fields. It
     * stays null until the first type 28 success, and later pages do not overwrite it.
     */
    private ArtistAllDataResponse artistAllDataResponse;
    /**
     * Paging window sent with each request. Each page moves offset on by limit, so requests go out
     * at 0, 15, 30 and so on. callingApi rolls offset back when there is no network.
     */
    private int offset = 0, limit = 15;
    /**
     * isLoading blocks a second page request while one is in flight, and onResponseComplete clears
     * it. isMore turns false after an empty page or a type 28 error, which stops scroll paging.
     */
    private boolean isLoading, isMore = true;
    /**
     * allSongAdapter is a PopularSongAdapter over allTrack, and popularSongAdapter is a
     * LatestSongAdapter over latestTrack. The receiver and the download-removal branches update
     * each one by these names.
     */
    private PopularSongAdapter allSongAdapter;
    private LatestSongAdapter popularSongAdapter;
    private Animation myAnimlike, myAnimstop;
    private LocalBroadcastManager broadcastManager;
    /**
     * Local broadcast action that this screen's receiver listens for. bottomLike sends it with the
     * extras "like", "trackID" and "count".
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    /**
     * Server-reported track count for the artist, refreshed from every page. Scroll paging stops
     * once allTrack has reached this many rows.
     */
    private int totalCount;
    /**
     * isLoaded becomes true after the first page is handled, and shuffle and play do nothing
     * before that. goArtist, taken from the extras, decides whether a tab tap starts MainActivity
     * or finishes with a result.
     */
    private boolean isLoaded = false, goArtist;
    /**
     * Layout manager of the all-tracks list. It is kept as a field so the scroll listener in
     * pagination can read the visible range from it.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request URL for the artist pages. onCreate picks the member or guest endpoint from the login
     * flag and appends the artist id, and every later page reuses it.
     */
    private String api_url = "";

    /**
     * Album tile click. The tile's tag must be the AlbumsData it shows. It opens the album screen
     * with request code 201 and passes on the current tab and goAlbum = true.
     */
    View.OnClickListener onPlayListClickListener = view -> {
        AlbumsData albumsData = (AlbumsData) view.getTag();
        artistIntent = new Intent(ArtistDetailActivity.this, AlbumDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", albumsData.getId());
        bundle.putString("albumname", albumsData.getName());
        bundle.putInt("pos", currentPos);
        bundle.putBoolean("goAlbum", true);
        artistIntent.putExtras(bundle);
        startActivityForResult(artistIntent, 201);
    };

    /**
     * One receiver registered for five actions in onStart, which dispatches on the action string.
     * Each branch looks up a track id in the extras and pushes the change into both list adapters,
     * so whichever list holds the track refreshes.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the dot on the third tab's custom view. Any failure, such as a missing tab or
            // binding, is swallowed, so the indicator is simply not shown.
            if (intent.getAction().equals("DownloadIndicator")) {
                try {
                    CustomTablayoutBinding customvv = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    customvv.tvdot.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            } else if (intent.getAction().equals("LikeClicked")) {
                // A missing trackID falls back to -1, and the branch below skips the update in
                // that case. Liked state and the count string are passed through to the adapters
                // unchanged.
                int track_id = intent.getIntExtra("trackID", -1);
                boolean isLk = intent.getBooleanExtra("like", false);
                String str = intent.getStringExtra("count");
                if (track_id != -1) {
                    allSongAdapter.updateIfRequired(track_id, isLk, str);
                    popularSongAdapter.updateIfRequired(track_id, isLk, str);
                }

            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // The fetch library's download id is narrowed to int and used as the track id.
                // Finished downloads pass 1 to both adapters, while the update and queue branches
                // below pass 2.
                long myId = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (myId != -1) {
                    allSongAdapter.updateIfRequired((int) myId, 1);
                    popularSongAdapter.updateIfRequired((int) myId, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long myId = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (myId != -1) {
                    popularSongAdapter.updateIfRequired((int) myId, 2);
                    allSongAdapter.updateIfRequired((int) myId, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                // Queue events carry the track under "sid" rather than "trackID". They are handled
                // like fetch updates and pass 2 to both adapters.
                int track_id = intent.getIntExtra("sid", -1);
                if (track_id != -1) {
                    popularSongAdapter.updateIfRequired(track_id, 2);
                    allSongAdapter.updateIfRequired(track_id, 2);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before setContentView, because the layout is inflated with whatever
        // theme is active at that moment.
        super.onCreate(savedInstanceState);
        if (Utility.getT(this, "iswhite"))
            setTheme(R.style.AppTheme2);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_artist_detail);

        ButterKnife.bind(this);


        // Placeholder list shown while the first page loads. onResponseComplete and
        // onResponseError hide its container.
        ShimmerListAdapter shimmerAdapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmerAdapter);
        // Light-theme colours. The else branch sets the dark palette for the same views and also
        // dims the mini player's artist name to 35% opacity.
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));

            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvAlbums.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvPlaysNumber.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvFollowers.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvDes.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvNumber.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvPlays.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvLatestReleases.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvAllReleases.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvAboutLabel.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.tvAbout.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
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
            mBinding.tvAlbums.setTextColor(ContextCompat.getColor(this, R.color.white));

            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
            mBinding.fragmentArtistDetailsTvPlaysNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistDetailsTvFollowers.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvDes.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistDetailsTvNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentArtistDetailsTvPlays.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvLatestReleases.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvAllReleases.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvAboutLabel.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvAbout.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));

        }


        // The launching intent must carry extras with "id", "pos" and "realname". Without extras,
        // getExtras returns null and this line throws.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        currentPos = bundle.getInt("pos");
        artistname = bundle.getString("realname");
        goArtist = bundle.getBoolean("goArtist", false);

        // Four bounce animations for the share, shuffle, play and like buttons. Each is loaded
        // from a resource and given its own MyBounceInterpolator instance.
        anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(0.1, 10);
        anim3.setInterpolator(interpolator3);
        anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(0.1, 5);
        anim2.setInterpolator(interpolator2);
        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator myAnimstop2 = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(myAnimstop2);
        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator myAnim2 = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(myAnim2);
        // Order matters here: setupTabIcons calls getTabAt, which only works after
        // setUpTabFragment has linked the tab bar to a pager that has pages.
        setUpTabFragment();
        setupTabIcons();

        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {

            api_url = "https://s1.belbevan.example/rest4androidNov2019/public/index.php/api/artist-profile/" + id;
        } else {
            api_url = "https://s1.belbevan.example/rest4androidNov2019/public/index.php/api/guest-artist/" + id;
        }

        // setData must create both lists and adapters before the first request, because
        // onResponseComplete appends into allTrack and notifies allSongAdapter.
        setData();

        if (Utility.haveNetworkConnection(this)) {
            // First page request at offset 0. The APICallback with type 28 routes the result to
            // onResponseComplete or onResponseError.
            callArtistAll = ((MusicApp) getApplication()).getApiTask().getArtist(api_url, offset, limit, new APICallback(this, 28, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            // With no network, no request is made and the empty-state text stays visible. The
            // scroll listener is still attached below, so later scrolling can retry through
            // callingApi.
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        pagination();
    }

    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(ArtistDetailActivity.this);
        // All five filters share one receiver instance, so the single unregisterReceiver call in
        // onStop removes every registration at once.
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("DownloadIndicator"));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter(LIKE_BROADCAST));
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("QueueIndicator"));
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
    }

    @OnClick(R.id.tv_viewMore)
    public void viewMore() {
        mBinding.tvViewMore.setVisibility(View.GONE);
        offset = offset + limit;
        isLoading = true;
        MusicApp.getInstance().trackButton(Const.E_VA_ARTISTS);
        callingApi();
    }


    /**
     * Attaches endless scrolling to the all-tracks list. A new page is requested only when no load
     * is running, the last row is visible, more pages are allowed and fewer than totalCount rows
     * are held.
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

                if (!isLoading) {
                    // Example: 5 rows visible from row 10 of 15, with allTrack at 15 and
                    // totalCount at 40, gives 5 + 10 >= 15, so offset goes to 15. When allTrack
                    // reaches 40 the last condition fails and paging stops.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= allTrack.size() && isMore &&allTrack.size()<totalCount) {
                        offset = offset + limit;
                        isLoading = true;
                        callingApi();

                    }
                }

            }
        });
    }

    /**
     * Requests the page at the current offset, showing the inline progress while it loads. Without
     * network it undoes the caller's increment (for example 15 back to 0), clears isLoading and
     * shows View More so the user can retry.
     */
    private void callingApi() {
        if (Utility.haveNetworkConnection(this)) {
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
            callArtist = ((MusicApp) getApplication()).getApiTask().getArtist(api_url, offset, limit, new APICallback(this, 28, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            offset = offset - limit;
            isLoading = false;
            mBinding.tvViewMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four empty fragments exist only to give the ViewPager four pages, one per bottom tab.
     * Setting the offscreen limit to the page count keeps all four alive.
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
     * Header geometry and starting opacities. onResume captures these once after layout, and the
     * app bar offset listener scales from them.
     */
    private float imgX;
    private float imgY;
    private float tvArtistNameY;
    private float imgWidth;
    private float imgHeight;
    private float tvArtistNameHeight;
    private float tvFollowerAlpha;
    private float tvPlayAlpha;
    private float tvFollowAlpha;
    private float tvPlayAlphaNumber;
    private float tvFollowAlphaNumber;
    private float ivBackX;
    private float imgBackY;

    /**
     * Resets both track lists, attaches their adapters and disables nested scrolling on the three
     * lists, so they scroll with the collapsing layout instead of on their own.
     */
    private void setData() {
        mBinding.fragmentArtistDetailsArtistName.setText(artistname);
        latestTrack = new ArrayList<>();
        allTrack = new ArrayList<>();

        mBinding.rvAlbums.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.actRvPopularSong.setLayoutManager(new LinearLayoutManager(this));
        popularSongAdapter = new LatestSongAdapter(this, latestTrack, this, artistname);
        mBinding.actRvPopularSong.setAdapter(popularSongAdapter);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);
        allSongAdapter = new PopularSongAdapter(this, allTrack, this, artistname);
        mBinding.actRvAllSong.setAdapter(allSongAdapter);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvAlbums, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvPopularSong, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);

        // After 500 ms the real header image is shown and the temporary image hidden. Until then
        // the image stays invisible.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.fragmentArtistIvSongImage.setVisibility(View.VISIBLE);
                mBinding.fragmentArtistDetailsTmpSongImage.setVisibility(View.INVISIBLE);
            }
        }, 500);

        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                // The update is posted to the root view, so it runs after the current layout pass
                // rather than inside the offset callback itself.
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        int appBarHeight = appBarLayout.getTotalScrollRange();
                        float offsetNew = Math.abs(verticalOffset);
                        // Fraction of the app bar that is collapsed. Example: a scroll range of
                        // 400 px and verticalOffset -100 give 0.25.
                        float offset = offsetNew / (float) (appBarHeight);

                        if (isStart) {
                            // While the image would still be wider than 40sdp once scaled by the
                            // collapse fraction, the stats and buttons keep their captured
                            // opacity. Example: width 300 at 0.25 gives 225, which is wider. Once
                            // it is narrower, the else branch fades each view to opacity × (1 −
                            // fraction).
                            if (convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - imgWidth * offset)) {

                                mBinding.fragmentArtistDetailsTvFollowers.setAlpha(tvFollowerAlpha);
                                mBinding.fragmentArtistDetailsTvFollow.setAlpha(tvFollowAlpha);
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha);
                                mBinding.imgShare.setAlpha(tvFollowAlpha);
                                mBinding.playerStop.setAlpha(tvFollowAlpha);
                                mBinding.fragmentArtistDetailsTvNumber.setAlpha(tvFollowAlphaNumber);
                                mBinding.fragmentArtistDetailsTvPlaysNumber.setAlpha(tvPlayAlphaNumber);
                                mBinding.fragmentArtistDetailsTvPlays.setAlpha(tvPlayAlpha);
                                mBinding.tvDes.setAlpha(tvPlayAlpha);
                                CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams((int) (imgWidth - (imgWidth * offset)), (int) (imgHeight - (imgHeight * offset)));

                                if (Utility.getT(ArtistDetailActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));

                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));

                                }
                            } else {

                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * offset));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * offset));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * offset));
                                mBinding.fragmentArtistDetailsTvFollowers.setAlpha(tvFollowerAlpha - (tvFollowerAlpha * offset));
                                mBinding.fragmentArtistDetailsTvPlays.setAlpha(tvPlayAlpha - (tvPlayAlpha * offset));
                                mBinding.fragmentArtistDetailsTvFollow.setAlpha(tvFollowAlpha - (tvFollowAlpha * offset));
                                mBinding.fragmentArtistDetailsTvNumber.setAlpha(tvFollowAlphaNumber - (tvFollowAlphaNumber * offset));
                                mBinding.fragmentArtistDetailsTvPlaysNumber.setAlpha(tvPlayAlphaNumber - (tvPlayAlphaNumber * offset));
                                mBinding.tvDes.setAlpha(tvPlayAlphaNumber - (tvPlayAlphaNumber * offset));


                                CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(
                                        convertDpToPixels(R.dimen._40sdp),
                                        convertDpToPixels(R.dimen._40sdp));

                                if (Utility.getT(ArtistDetailActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));

                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));

                                }

                            }

                            // The artist name stays put until the scroll passes nameY −
                            // toolbarHeight/2 + nameHeight/2, then moves by the overshoot.
                            // Example: nameY 300, toolbar 112, height 40 gives a threshold of 264;
                            // an offset of 300 puts the name at 336.
                            if (offsetNew < tvArtistNameY - toolbaHeight / 2 + (tvArtistNameHeight / (float) 2)) {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY);
                            } else {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY + (offsetNew - (tvArtistNameY - toolbaHeight / 2 + (tvArtistNameHeight / 2))));
                            }

                            // Moving the back and plus icons down by the scrolled distance keeps
                            // them in the same place on screen while the app bar slides up.
                            mBinding.fragmentArtistIvBack.setY(imgBackY + offsetNew);
                            mBinding.fragmentArtistIvPlus.setY(imgBackY + offsetNew);


                        }
                    }
                });
            }
        });
    }

    /**
     * Takes a dimension resource id, not a number of dp. getDimension returns the resolved pixel
     * size, which is truncated to int here.
     */
    public int convertDpToPixels(int dpValue) {
        return (int) getResources().getDimension(dpValue);
    }

    /**
     * Follow toggle. It needs a login, a network connection and a loaded artist response, and
     * sends guests to the login screen. The button, count and isFollowing flag flip right away,
     * before the server call. A global "FollowClicked" broadcast then carries the artist id, the
     * new state and the new count.
     */
    @OnClick(R.id.artist_detail_tv_follow)
    public void followClick() {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
            if (Utility.haveNetworkConnection(this)) {
                if (artistAllDataResponse != null) {
                    if (!artistAllDataResponse.getArtist().getIsFollowing()) {
                        MusicApp.getInstance().trackButton(Const.AD_FOLLOW);
                        mBinding.fragmentArtistDetailsTvFollow.setText(getString(R.string.unfollow));
                        mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_red_rounded));
                        mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                        // incrementFollower returns the text shown in the follower count. The same
                        // adjusted value is then read back through getFollowersCounts for the
                        // broadcast.
                        mBinding.fragmentArtistDetailsTvNumber.setText(artistAllDataResponse.getArtist().incrementFollower(1));
                        artistAllDataResponse.getArtist().setIsFollowing(true);
                        Intent intent = new Intent("FollowClicked");
                        intent.putExtra("id", id);
                        intent.putExtra("isfollow", true);
                        intent.putExtra("count", artistAllDataResponse.getArtist().getFollowersCounts());
                        sendBroadcast(intent);
                    } else {
                        MusicApp.getInstance().trackButton(Const.AD_REMOVE_FOLLOW);

                        mBinding.fragmentArtistDetailsTvFollow.setText(getString(R.string.follow));
                        if (Utility.getT(this, "iswhite")) {
                            mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
                            mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
                        } else {
                            mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
                            mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
                        }

                        mBinding.fragmentArtistDetailsTvNumber.setText(artistAllDataResponse.getArtist().incrementFollower(-1));
                        artistAllDataResponse.getArtist().setIsFollowing(false);
                        Intent intent = new Intent("FollowClicked");
                        intent.putExtra("id", id);
                        intent.putExtra("isfollow", false);
                        intent.putExtra("count", artistAllDataResponse.getArtist().getFollowersCounts());
                        sendBroadcast(intent);
                    }
                    // One call is made for both follow and unfollow. It is stored in callArtist,
                    // so onDestroy can cancel it.
                    callArtist = ((MusicApp) getApplication()).getApiTask().followArtist(id, new APICallback(this, 7, this));
                }
            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }
        } else {
            Utility.openLoginSignup(this);
        }
    }

    @OnClick(R.id.iv_share)
    public void shareClick() {
        mBinding.imgShare.startAnimation(anim3);
        MusicApp.getInstance().trackButton(Const.AD_SHARE);
        try {
            String text = "\u266B Listen to " + artistAllDataResponse.getArtist().getRealname() ;
            Intent myIntent = new Intent();
            myIntent.setAction(Intent.ACTION_SEND);
            myIntent.putExtra(Intent.EXTRA_TEXT, text + " - https://www.belbevan.example" + artistAllDataResponse.getArtist().getShareUrl());
            myIntent.setType("text/plain");
            startActivity(myIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shuffle play. It needs a login or a guest allowance, plus a loaded first page and a network
     * connection. A coin flip picks latestTrack when it has rows, and allTrack otherwise. The
     * one-argument onSetBottom lets the service choose the starting song.
     */
    @OnClick(R.id.player_suffle)
    public void suffleClick() {
        mBinding.playerSuffle.startAnimation(anim2);
        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(this))&&isLoaded) {

            MusicApp.getInstance().trackButton(Const.AD_SHUFFLE);
            if (Utility.haveNetworkConnection(this)) {
                if (artistAllDataResponse != null) {
                    int posi = randInt(0, 1);
                    if (posi == 0 && latestTrack != null && latestTrack.size() > 0) {
                        // The start-from-artist event is recorded only when no queue has been
                        // built from this screen yet, so repeated shuffles do not count again.
                        if (myTrackList == null || myTrackList.size() == 0) {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
                        }
                        myLatestTrack = new ArrayList<>();
                        for (int i = 0; i < latestTrack.size(); i++) {
                            MyTrack myTrack = new MyTrack();
                            myTrack.setId(latestTrack.get(i).getId());
                            myTrack.setName(latestTrack.get(i).getName());
                            myTrack.setTitle(latestTrack.get(i).getTitle());
                            myTrack.setArtistId(id);
                            myTrack.setArtistName(artistname);
                            myTrack.setImage(artistimage);
                            myTrack.setShareUrl(latestTrack.get(i).getShare_url());
                            myTrack.setLike(latestTrack.get(i).getLiked());
                            myTrack.setTotalLike(latestTrack.get(i).getTotallikes());
                            myTrack.setTotalPlay(latestTrack.get(i).getTotalplays());
                            myTrack.setPicture(latestTrack.get(i).getPicture());
                            myTrack.setLyrics(latestTrack.get(i).getLyrics());
                            myTrack.setThumb(latestTrack.get(i).getThumb());
                            myTrack.setFile_encode(latestTrack.get(i).getFile_encode());
                            // Album ids that are null, zero or negative are not copied, so the
                            // MyTrack keeps its own default album id.
                            if (latestTrack.get(i).getAlbumId() != null && latestTrack.get(i).getAlbumId() > 0)
                                myTrack.setAlbumId(latestTrack.get(i).getAlbumId());
                            myLatestTrack.add(i, myTrack);
                        }
                        if (myLatestTrack.size() > 0) {
                            onSetBottom(myLatestTrack);
                        }

                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    } else {

                        if (myTrackList == null || myTrackList.size() == 0) {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
                        }
                        myTrackList = new ArrayList<>();
                        for (int i = 0; i < allTrack.size(); i++) {
                            MyTrack myTrack = new MyTrack();
                            myTrack.setId(allTrack.get(i).getId());
                            myTrack.setName(allTrack.get(i).getName());
                            myTrack.setTitle(allTrack.get(i).getTitle());
                            myTrack.setArtistId(id);
                            myTrack.setArtistName(artistname);
                            myTrack.setImage(artistimage);
                            myTrack.setShareUrl(allTrack.get(i).getShare_url());
                            myTrack.setLike(allTrack.get(i).getLiked());
                            myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                            myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                            myTrack.setPicture(allTrack.get(i).getPicture());
                            myTrack.setLyrics(allTrack.get(i).getLyrics());
                            myTrack.setThumb(allTrack.get(i).getThumb());
                            myTrack.setFile_encode(allTrack.get(i).getFile_encode());
                            if (allTrack.get(i).getAlbumId() != null && allTrack.get(i).getAlbumId() > 0)
                                myTrack.setAlbumId(allTrack.get(i).getAlbumId());
                            myTrackList.add(i, myTrack);
                        }
                        if (myTrackList.size() > 0) {
                            onSetBottom(myTrackList);
                        }
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }

                }
            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }
        }

    }

    @OnClick(R.id.player_stop)
    public void playSongs() {
        mBinding.playerStop.startAnimation(myAnimstop);
        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false)|| Utility.guestSong(this))&&isLoaded) {
            MusicApp.getInstance().trackButton(Const.AD_PLAY);
            if (myTrackList != null && myTrackList.size() != 0) {
                redPause();

            } else {
                if (Utility.haveNetworkConnection(this)) {

                    if (artistAllDataResponse != null) {
                        int posi = randInt(0, 1);
                        if (posi == 0 && latestTrack != null && latestTrack.size() > 0) {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
                            myLatestTrack = new ArrayList<>();
                            for (int i = 0; i < latestTrack.size(); i++) {
                                MyTrack myTrack = new MyTrack();
                                myTrack.setId(latestTrack.get(i).getId());
                                myTrack.setName(latestTrack.get(i).getName());
                                myTrack.setTitle(latestTrack.get(i).getTitle());
                                myTrack.setArtistId(id);
                                myTrack.setArtistName(artistname);
                                myTrack.setImage(artistimage);
                                myTrack.setShareUrl(latestTrack.get(i).getShare_url());
                                myTrack.setLike(latestTrack.get(i).getLiked());
                                myTrack.setTotalLike(latestTrack.get(i).getTotallikes());
                                myTrack.setTotalPlay(latestTrack.get(i).getTotalplays());
                                myTrack.setPicture(latestTrack.get(i).getPicture());
                                myTrack.setThumb(latestTrack.get(i).getThumb());
                                myTrack.setLyrics(latestTrack.get(i).getLyrics());
                                myTrack.setFile_encode(latestTrack.get(i).getFile_encode());
                                if (latestTrack.get(i).getAlbumId() != null && latestTrack.get(i).getAlbumId() > 0)
                                    myTrack.setAlbumId(latestTrack.get(i).getAlbumId());
                                myLatestTrack.add(i, myTrack);
                            }
                            if (myLatestTrack.size() > 0) {
                                onSetBottom(myLatestTrack, 0);
                            }
                            mBinding.playerStop.setImageResource(R.drawable.n_pause);
                        } else {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
                            myTrackList = new ArrayList<>();
                            for (int i = 0; i < allTrack.size(); i++) {
                                MyTrack myTrack = new MyTrack();
                                myTrack.setId(allTrack.get(i).getId());
                                myTrack.setName(allTrack.get(i).getName());
                                myTrack.setTitle(allTrack.get(i).getTitle());
                                myTrack.setArtistId(id);
                                myTrack.setArtistName(artistname);
                                myTrack.setImage(artistimage);
                                myTrack.setShareUrl(allTrack.get(i).getShare_url());
                                myTrack.setLike(allTrack.get(i).getLiked());
                                myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                                myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                                myTrack.setPicture(allTrack.get(i).getPicture());
                                myTrack.setThumb(allTrack.get(i).getThumb());
                                myTrack.setLyrics(allTrack.get(i).getLyrics());
                                myTrack.setFile_encode(allTrack.get(i).getFile_encode());
                                if (allTrack.get(i).getAlbumId() != null && allTrack.get(i).getAlbumId() > 0)
                                    myTrack.setAlbumId(allTrack.get(i).getAlbumId());
                                myTrackList.add(i, myTrack);
                            }
                            if (myTrackList.size() > 0) {
                                onSetBottom(myTrackList, 0);
                            }
                            mBinding.playerStop.setImageResource(R.drawable.n_pause);
                        }

                    }
                } else {
                    Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
                }
            }
        }
    }

    /**
     * With the inclusive bounds, randInt(0, 1) calls nextInt(2) and returns 0 or 1. Shuffle and
     * play use that as a coin flip between the two track lists.
     */
    public int randInt(int min, int max) {

        // NOTE: Usually this should be a field rather than a method
        // variable so that it is not re-seeded every call.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Both back views run the same handler as the system back key.
     */
    @OnClick({R.id.iv_back, R.id.fragment_artist_iv_back})
    public void onClick() {
        onBackPressed();
    }

    @OnClick({R.id.activity_main_bottom_song, R.id.activity_main_bottom_tmp})
    public void bottomclick() {

        // Debounce shared through Utility.doubleTapTime: a tap within 1000 ms of the previous
        // recorded one is ignored. Example: a last tap at 5000 ms makes a tap at 5800 ms do
        // nothing. The keyboard is hidden before the player screen opens with the current tab.
        if (Utility.doubleTapTime + (1000) < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            if (getWindow() != null)
                if (getWindow().getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getWindow().
                            getCurrentFocus().getWindowToken(), 0);
                }

            Utility.navigationIntent(this, PlayerNewActivity.class, currentPos);
        }
    }

    /**
     * Set in onPause. The next onResume restarts MusicService with startService before binding
     * again.
     */
    private boolean isPaused;

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_ARTIST);
        // The first resume posts a measurement of the header views, taken after layout so the
        // sizes are real. Setting isStart at the end is what enables the collapse animation.
        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    tvArtistNameY = mBinding.fragmentArtistDetailsArtistName.getY();
                    tvArtistNameHeight = mBinding.fragmentArtistDetailsArtistName.getMeasuredHeight();
                    tvFollowerAlpha = mBinding.fragmentArtistDetailsTvFollowers.getAlpha();
                    tvPlayAlpha = mBinding.fragmentArtistDetailsTvPlays.getAlpha();
                    tvFollowAlpha = mBinding.fragmentArtistDetailsTvFollow.getAlpha();
                    tvPlayAlphaNumber = mBinding.fragmentArtistDetailsTvPlaysNumber.getAlpha();
                    tvFollowAlphaNumber = mBinding.fragmentArtistDetailsTvNumber.getAlpha();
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
        if (isPaused) {
            isPaused = false;
            startService(new Intent(this, MusicService.class));

        }
        // A bind is made on every resume and paired with the unbind in onPause. The connection
        // fills musicSrv asynchronously, so the advert check below uses the service from an
        // earlier bind and is skipped when musicSrv is still null.
        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);

        if (musicSrv != null) {
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else {
                if (advertisementFragment != null)
                    advertisementFragment.dismiss();
            }
        }
    }

    /**
     * False until the first page is handled. The first page records the artist event and loads the
     * banner ad; later pages are appended to the play queue instead.
     */
    private boolean isfirstload = false;

    /**
     * Builds the four custom tab views, each holding a normal and a highlighted text/icon pair.
     * Only tab 0 is pre-highlighted here, and only when it is the current tab; otherwise the
     * selection below highlights the right one. The third tab gets its dot when the "isdi"
     * preference is set.
     */
    private void setupTabIcons() {

        CustomTablayoutBinding customView = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customView.customTabLayoutTv.setText(getString(R.string.home));
        customView.customTabLayoutTv2.setText(getString(R.string.home));
        customView.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        customView.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(this, "iswhite")) {
            customView.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customView.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customView.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customView.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        if (currentPos == 0) {
            customView.customTabLayoutTv2.setVisibility(View.VISIBLE);
            customView.customTabLayoutTv.setVisibility(View.GONE);
            customView.customTabLayoutIv2.setVisibility(View.VISIBLE);
            customView.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(this, "iswhite")) {
                customView.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                customView.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                customView.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                customView.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(customView.getRoot());

        CustomTablayoutBinding customView1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customView1.customTabLayoutTv.setText(getString(R.string.search));
        customView1.customTabLayoutTv2.setText(getString(R.string.search));
        customView1.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        customView1.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(this, "iswhite")) {
            customView1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customView1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customView1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customView1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(customView1.getRoot());

        CustomTablayoutBinding customView2 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customView2.customTabLayoutTv.setText(getString(R.string.my_music));
        customView2.customTabLayoutTv2.setText(getString(R.string.my_music));
        if (getMyPref().getData("isdi", false)) {
            customView2.tvdot.setVisibility(View.VISIBLE);
        }
        customView2.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        customView2.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(this, "iswhite")) {
            customView2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customView2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customView2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customView2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(customView2.getRoot());

        CustomTablayoutBinding customView3 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        customView3.customTabLayoutTv.setText(getString(R.string.explore));
        customView3.customTabLayoutTv2.setText(getString(R.string.explore));
        customView3.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        customView3.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(this, "iswhite")) {
            customView3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customView3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customView3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customView3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(customView3.getRoot());
        // The listener is attached before setCurrentItem so that moving to the caller's tab goes
        // through onTabSelected and gets its highlight.
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);

        // Example: with currentPos 2, isFirst is false. setCurrentItem(2) fires onTabSelected,
        // which only highlights and then sets isFirst. With currentPos 0 no selection event fires,
        // so isFirst starts as true and the first real tap navigates.
        if (currentPos != 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }

        mBinding.activityMainVp.setCurrentItem(currentPos);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        CustomTablayoutBinding customView = DataBindingUtil.getBinding(tab.getCustomView());
        customView.customTabLayoutTv2.setVisibility(View.VISIBLE);
        customView.customTabLayoutTv.setVisibility(View.GONE);
        customView.customTabLayoutIv2.setVisibility(View.VISIBLE);
        customView.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(this, "iswhite")) {
            customView.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            customView.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            customView.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            customView.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
        intent = new Intent();
        tabPos = tab.getPosition();
        if (isFirst) {

            if (goArtist) {
                getMyPref().setData("TabPosB", true);
                getMyPref().setInt("TabPosS", tabPos);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("tabPos", tabPos);
                intent.putExtra("isSplash", false);
                startActivity(intent);
            } else {
                intent.putExtra("tabPos", tabPos);
                setResult(201, intent);
                finish();
            }
        }

        isFirst = true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        CustomTablayoutBinding customView = DataBindingUtil.getBinding(tab.getCustomView());
        customView.customTabLayoutTv2.setVisibility(View.GONE);
        customView.customTabLayoutTv.setVisibility(View.VISIBLE);
        customView.customTabLayoutIv2.setVisibility(View.GONE);
        customView.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(this, "iswhite")) {
            customView.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            customView.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            customView.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            customView.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        intent = new Intent();
        if (goArtist) {
            getMyPref().setData("TabPosB", true);
            getMyPref().setInt("TabPosS", tabPos);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("tabPos", tabPos);
            intent.putExtra("isSplash", false);
            startActivity(intent);
        } else {
            intent.putExtra("tabPos", tabPos);
            setResult(201, intent);
            finish();
        }
    }

    @Override
    public void onSongChange(int position) {
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(this, "iswhite"))
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        if (lstPos != position) {
            lstPos = position;
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0 && musicSrv != null) {
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                myTracks = musicSrv.getList();
                pos = position;
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(position).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(position).getArtistName());

            }
        }

    }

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
        if (Utility.getT(this, "iswhite"))
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        else
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            if (myTracks != null && myTracks.size() > 0) {
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));

                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);

                    LikeDataQueryBuilder query = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId());
                    List<LikeData> likeData = query.asList();
                    // No stored row yet means a new LikeData is built from the playing track. Its
                    // picture falls back to the artist image when the track has none. Errors from
                    // the insert are ignored.
                    if (likeData == null || likeData.size() == 0) {
                        LikeData lk = new LikeData();
                        lk.setId(myTracks.get(pos).getId());
                        lk.setName(myTracks.get(pos).getName());
                        lk.setTitle(myTracks.get(pos).getTitle());
                        lk.setLiked(myTracks.get(pos).isLike());
                        lk.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        lk.setThumb(myTracks.get(pos).getThumb());
                        lk.setShare_url(myTracks.get(pos).getShareUrl());
                        lk.setTotallikes(myTracks.get(pos).getTotalLike());
                        lk.setTotalplays(myTracks.get(pos).getTotalPlay());
                        lk.setLyrics(myTracks.get(pos).getLyrics());
                        lk.setFile_encode(myTracks.get(pos).getFile_encode());
                        ArtistData artist = new ArtistData();
                        artist.setIdu(myTracks.get(pos).getArtistId());
                        artist.setImage(myTracks.get(pos).getImage());
                        artist.setRealname(myTracks.get(pos).getArtistName());
                        lk.setArtist(artist);
                        try {
                            likeDataEntityManager.add(lk);
                        } catch (Exception e) {

                        }
                    } else {
                        if (likeData != null && likeData.size() > 0) {
                            likeDataEntityManager.update(likeData);
                        }
                    }

                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(ArtistDetailActivity.this).sendBroadcast(intent);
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
                    // Unliking deletes every stored row matching the track id. The list is passed
                    // to delete as it was returned by the query.
                    LikeDataQueryBuilder query = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId());
                    List<LikeData> likeData = query.asList();
                    likeDataEntityManager.delete(likeData);

                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(ArtistDetailActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                }
                // The server like call (type 20) and a LikeService start happen in both
                // directions. Both carry the state and count as they stand after the toggle above.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong(myTracks.get(pos).getId() + "", new APICallback(ArtistDetailActivity.this, 20, ArtistDetailActivity.this));

                Intent intent1 = new Intent(this, LikeService.class);
                intent1.putExtra("trackID", myTracks.get(pos).getId());
                intent1.putExtra("isLike", myTracks.get(pos).isLike());
                intent1.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                startService(intent1);
            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onResponseComplete(Object result, int type) {
        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        isLoading = false;
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.shimmerViewContainer.setVisibility(View.GONE);

        if (type == 28 && result instanceof ArtistAllDataResponse) {
            // The header and albums are filled from the first response only. Later pages skip this
            // block and go straight to appending tracks below.
            if (isfirstArtist) {
                isfirstArtist = false;
                artistAllDataResponse = (ArtistAllDataResponse) result;
                artistname = artistAllDataResponse.getArtist().getRealname();
                mBinding.fragmentArtistDetailsArtistName.setText(artistname);

                try {
                    artistimage = artistAllDataResponse.getArtist().getImage();

                    try {
                        if (artistAllDataResponse.getAlbum() != null && artistAllDataResponse.getAlbum().size() > 0) {
                            mBinding.tvAlbums.setVisibility(View.VISIBLE);
                            mBinding.rvAlbums.setVisibility(View.VISIBLE);
                            PlayListHomeAdapter playListHomeAdapter = new PlayListHomeAdapter("album", ArtistDetailActivity.this, artistAllDataResponse.getAlbum(), onPlayListClickListener);
                            mBinding.rvAlbums.setAdapter(playListHomeAdapter);
                        }
                    } catch (Exception e) {

                    }
                    mBinding.tvNoDataFound.setVisibility(View.GONE);
                    if (artistAllDataResponse.getTracks() != null) {
                        if (latestTrack.size() == 0) {
                            setArtistData(artistAllDataResponse.getArtist());
                        }

                        DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                        for (int i = 0; i < artistAllDataResponse.getTracks().size(); i++) {
                            DownloadQueryBuilder qb = downloadEntityManager.select().id().equalsTo(artistAllDataResponse.getTracks().get(i).getId());
                            List<Download> downloadAlbumSong = qb.asList();
                            if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                                artistAllDataResponse.getTracks().get(i).setStatus(downloadAlbumSong.get(0).getStatus());
                            }
                            // Tracks without a picture take the artist image. A value containing
                            // "http" is used as is; anything else is treated as a file name and
                            // prefixed with the upload path.
                            if (artistAllDataResponse.getTracks().get(i).isPictureEmpty()) {
                                if (artistAllDataResponse.getArtist().getImage().contains("http"))
                                    artistAllDataResponse.getTracks().get(i).setPicture(artistAllDataResponse.getArtist().getImage());
                                else
                                    artistAllDataResponse.getTracks().get(i).setPicture("https://s3.eu-central-1.amazonaws.com/content.belbevan.example/uploads/avatars/" + artistAllDataResponse.getArtist().getImage());
                            }
                        }
                        mBinding.tvLatestReleases.setVisibility(View.GONE);
                        mBinding.actTvMore.setVisibility(View.GONE);
                        mBinding.actRvPopularSong.setVisibility(View.GONE);
                    }


                } catch (Exception e) {

                }
            }

            // This local shadows the field, so the field keeps the first response while this block
            // handles the current page.
            ArtistAllDataResponse artistAllDataResponse = (ArtistAllDataResponse) result;
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);

            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
            // totalCount is refreshed from every page. It is the limit that the scroll paging
            // compares allTrack against.
            totalCount = artistAllDataResponse.getCount();
            if (artistAllDataResponse.getData() != null) {
                mBinding.actRvAllSong.setVisibility(View.VISIBLE);
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                // Each row picks up its stored download status when a row exists locally, and gets
                // the same picture fallback as above. The page then shows the correct download
                // state in the list.
                for (int i = 0; i < artistAllDataResponse.getData().size(); i++) {
                    DownloadQueryBuilder qb = downloadEntityManager.select().id().equalsTo(artistAllDataResponse.getData().get(i).getId());
                    List<Download> downloadAlbumSong = qb.asList();
                    if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                        artistAllDataResponse.getData().get(i).setStatus(downloadAlbumSong.get(0).getStatus());
                    }
                    if (artistAllDataResponse.getData().get(i).isPictureEmpty()) {
                        if (artistimage.contains("http"))
                            artistAllDataResponse.getData().get(i).setPicture(artistimage);
                        else
                            artistAllDataResponse.getData().get(i).setPicture("https://s3.eu-central-1.amazonaws.com/content.belbevan.example/uploads/avatars/" + artistimage);
                    }
                }

                if (!isfirstload) {
                    MusicApp.getInstance().trackEvent(Const.C_CLICK_ARTIST, artistname);
                    loadAd();
                }
                isLoaded = true;
                if (isfirstload) {
                    // From the second page on, and only when a queue was already built here, the
                    // new rows are also appended to the service queue through addSongs.
                    if (myTrackList != null && myTrackList.size() > 0)
                        addSongs((ArrayList<Track>) artistAllDataResponse.getData());
                }
                isfirstload = true;
                // Inserting only the new range keeps existing rows in place. Example: holding 15
                // rows and receiving 15 more notifies positions 15 to 29.
                int insertStart = allTrack.size();
                allTrack.addAll(artistAllDataResponse.getData());
                allSongAdapter.setartist(artistname);
                allSongAdapter.notifyItemRangeInserted(insertStart, artistAllDataResponse.getData().size());
                if (artistAllDataResponse.getData().size() > 0) {

                    // A page with more than 14 rows, which means a full page of 15, shows View
                    // More. A shorter page hides it.
                    if (artistAllDataResponse.getData().size() > 14) {
                        mBinding.tvViewMore.setVisibility(View.VISIBLE);
                    } else
                        mBinding.tvViewMore.setVisibility(View.GONE);
                    mBinding.tvAllReleases.setVisibility(View.VISIBLE);
                    mBinding.tvAllReleases.setText("All Tracks");
                } else {
                    // An empty page ends paging. The "All Tracks" title is hidden only if nothing
                    // was ever loaded.
                    if (allTrack.size() == 0)
                        mBinding.tvAllReleases.setVisibility(View.GONE);
                    isMore = false;
                    mBinding.tvViewMore.setVisibility(View.GONE);
                }
            }
        }
        // Download removal for a latestTrack row. It deletes the first matching local download row
        // and the file with the track's name in the public Downloads "smubu" folder, marks the row
        // -1, refreshes the list and starts RefreshService for that track.
        if (type == 37 && result instanceof MessageResponse && deletedTrackPos > -1) {
            MessageResponse messageResponse = (MessageResponse) result;

            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            DownloadQueryBuilder qb = downloadEntityManager.select().id().equalsTo(latestTrack.get(deletedTrackPos).getId());
            List<Download> downloadAlbumSong = qb.asList();
            if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                downloadEntityManager.delete(downloadAlbumSong.get(0));
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString(), "smubu");
            String mPath = file.getPath() + "/" + latestTrack.get(deletedTrackPos).getName();

            File fdel = new File(mPath);
            if (fdel.exists()) {
                fdel.delete();
            }
            latestTrack.get(deletedTrackPos).setStatus(-1);
            popularSongAdapter.notifyDataSetChanged();

            Intent intent = new Intent(this, RefreshService.class);
            intent.putExtra("trackID", latestTrack.get(deletedTrackPos).getId());
            startService(intent);
        }

        // Same removal for an allTrack row, indexed by deletedTrackPos.
        if (type == 38 && result instanceof MessageResponse && deletedTrackPos > -1) {
            MessageResponse messageResponse = (MessageResponse) result;

            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            DownloadQueryBuilder qb = downloadEntityManager.select().id().equalsTo(allTrack.get(deletedTrackPos).getId());
            List<Download> downloadAlbumSong = qb.asList();
            if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                downloadEntityManager.delete(downloadAlbumSong.get(0));
            }
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString(), "smubu");
            String mPath = file.getPath() + "/" + allTrack.get(deletedTrackPos).getName();
            File fdel = new File(mPath);
            if (fdel.exists()) {
                fdel.delete();
            }
            allTrack.get(deletedTrackPos).setStatus(-1);
            allSongAdapter.notifyDataSetChanged();

            Intent intent = new Intent(this, RefreshService.class);
            intent.putExtra("trackID", allTrack.get(deletedTrackPos).getId());
            startService(intent);
        }
    }

    /**
     * Builds MyTrack entries for one newly loaded page only. myTrackList is replaced by that page,
     * and the entries are appended to the service queue without restarting playback.
     */
    private void addSongs(ArrayList<Track> artistAllDataResponse) {
        if (Utility.haveNetworkConnection(this)) {
            myTrackList = new ArrayList<>();
            for (int i = 0; i < artistAllDataResponse.size(); i++) {
                MyTrack myTrack = new MyTrack();
                myTrack.setId(artistAllDataResponse.get(i).getId());
                myTrack.setName(artistAllDataResponse.get(i).getName());
                myTrack.setTitle(artistAllDataResponse.get(i).getTitle());
                myTrack.setArtistId(id);
                myTrack.setArtistName(artistname);
                myTrack.setImage(artistimage);
                myTrack.setShareUrl(artistAllDataResponse.get(i).getShare_url());
                myTrack.setLike(artistAllDataResponse.get(i).getLiked());
                myTrack.setTotalLike(artistAllDataResponse.get(i).getTotallikes());
                myTrack.setTotalPlay(artistAllDataResponse.get(i).getTotalplays());
                myTrack.setPicture(artistAllDataResponse.get(i).getPicture());
                myTrack.setLyrics(artistAllDataResponse.get(i).getLyrics());
                myTrack.setThumb(artistAllDataResponse.get(i).getThumb());
                myTrack.setFile_encode(artistAllDataResponse.get(i).getFile_encode());
                if (artistAllDataResponse.get(i).getAlbumId() != null && artistAllDataResponse.get(i).getAlbumId() > 0)
                    myTrack.setAlbumId(artistAllDataResponse.get(i).getAlbumId());
                myTrackList.add(i, myTrack);
            }
            if (myTrackList.size() > 0) {
                onSetBottomAddSongs(myTrackList);
            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * The banner ad is requested only when a network is present. onResponseComplete calls this
     * once, for the first page.
     */
    private void loadAd() {
        if (Utility.haveNetworkConnection(this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mBinding.adView.loadAd(adRequest);
        }
    }


    /**
     * Fills the header from the artist record. The thumbnail, when present, is loaded and cropped
     * to a circle; otherwise the full image is loaded uncropped, with a theme-matched placeholder
     * either way. The follow button mirrors isFollowing, and the plays figure shows the field
     * response's count.
     */
    private void setArtistData(ArtistData artistAllDataResponse) {
        Utility.show3dottoast(this);
        try {
            if (!artistAllDataResponse.isThumbEmpty()) {
                Picasso.with(this).load(artistAllDataResponse.getImage_thumb()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).transform(new CircleTransform()).into(mBinding.fragmentArtistIvSongImage);
            } else {
                Picasso.with(this).load(artistAllDataResponse.getImage()).placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistIvSongImage);
            }
        } catch (Exception e) {

        }
        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.fragmentArtistIvSongImage.setVisibility(View.VISIBLE);
        mBinding.ll.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
        if (artistAllDataResponse.getIsFollowing()) {
            mBinding.fragmentArtistDetailsTvFollow.setText(getString(R.string.unfollow));
            mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_red_rounded));
            mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            mBinding.fragmentArtistDetailsTvFollow.setText(getString(R.string.follow));
            if (Utility.getT(this, "iswhite")) {
                mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
                mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            } else {
                mBinding.fragmentArtistDetailsTvFollow.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
                mBinding.fragmentArtistDetailsTvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.fragmentArtistDetailsTvPlaysNumber.setText("" + this.artistAllDataResponse.getCount());
        mBinding.fragmentArtistDetailsTvNumber.setText(artistAllDataResponse.getFollowersCount());
        // The About block appears only for a description that is non-null and not blank after
        // trimming.
        if (artistAllDataResponse.getDescription() != null && artistAllDataResponse.getDescription().trim().length() > 0) {
            mBinding.tvAbout.setVisibility(View.VISIBLE);
            mBinding.tvAboutLabel.setVisibility(View.VISIBLE);
            mBinding.tvAbout.setText(artistAllDataResponse.getDescription());
        } else {
            mBinding.tvAbout.setVisibility(View.GONE);
            mBinding.tvAboutLabel.setVisibility(View.GONE);
        }

    }

    /**
     * True until the first type 28 response fills the header. After that, later pages skip the
     * header block.
     */
    private boolean isfirstArtist = true;

    @Override
    public void onResponseError(Object result, int type) {
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        if (type == 5) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        }
        if (type == 28)
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        if (type == 28)
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        if (type == 28)
            isMore = false;
        if (result instanceof MessageResponse) {
            MessageResponse messageResponse = (MessageResponse) result;
            Utility.showRedSnackBar(this, messageResponse.getMessage());
        }
    }

    /**
     * Artist image name or URL from the first response. It is used for the picture fallback and as
     * the MyTrack image.
     */
    String artistimage = "";

    @Override
    public void onArtistclick(int modulePos) {

    }

    @Override
    public void onlatestArtistclick(int modulePos) {
    }

    /**
     * Row index of the track whose option dialog was opened last, read by onSetLike. isOpenLatest
     * says which list it indexes.
     */
    private int likePos;

    @Override
    public void onlatestSongMoreClick(int modulePos) {
        likePos = modulePos;
        isOpenLatest = true;
        MyTrack track = new MyTrack();
        track.setId(latestTrack.get(modulePos).getId());
        track.setTitle(latestTrack.get(modulePos).getTitle());
        track.setPicture(latestTrack.get(modulePos).getPicture());
        track.setThumb(latestTrack.get(modulePos).getThumb());
        track.setLike(latestTrack.get(modulePos).getLiked());
        track.setShareUrl(latestTrack.get(modulePos).getShare_url());
        track.setName(latestTrack.get(modulePos).getName());
        track.setTotalLike(latestTrack.get(modulePos).getTotallikes());
        track.setTotalPlay(latestTrack.get(modulePos).getTotalplays());
        track.setLyrics(latestTrack.get(modulePos).getLyrics());
        track.setFile_encode(latestTrack.get(modulePos).getFile_encode());
        if (artistAllDataResponse.getArtist() != null) {
            track.setArtistId(artistAllDataResponse.getArtist().getIdu());
            track.setArtistName(artistAllDataResponse.getArtist().getRealname());
            track.setImage(artistimage);
        }
        if (latestTrack.get(modulePos).getAlbumId() != null && latestTrack.get(modulePos).getAlbumId() > 0)
            track.setAlbumId(latestTrack.get(modulePos).getAlbumId());
        if (latestTrack.get(modulePos).getStatus() == 1 || latestTrack.get(modulePos).getStatus() == 0)
            new PlayOptionDialog(track, true, modulePos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int position) {
                    latestTrack.get(position).setStatus(-1);
                    popularSongAdapter.notifyDataSetChanged();
                }
            }).show(getSupportFragmentManager(), "");
        else
            new PlayOptionDialog(track, modulePos, this).show(getSupportFragmentManager(), "");

    }

    @Override
    public void onlatestSongClick(int modulePos) {
        MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
        myLatestTrack = new ArrayList<>();
        for (int i = 0; i < latestTrack.size(); i++) {
            MyTrack myTrack = new MyTrack();
            myTrack.setId(latestTrack.get(i).getId());
            myTrack.setName(latestTrack.get(i).getName());
            myTrack.setTitle(latestTrack.get(i).getTitle());
            myTrack.setArtistId(id);
            myTrack.setArtistName(artistname);
            myTrack.setImage(artistimage);
            myTrack.setShareUrl(latestTrack.get(i).getShare_url());
            myTrack.setLike(latestTrack.get(i).getLiked());
            myTrack.setTotalLike(latestTrack.get(i).getTotallikes());
            myTrack.setTotalPlay(latestTrack.get(i).getTotalplays());
            myTrack.setPicture(latestTrack.get(i).getPicture());
            myTrack.setThumb(latestTrack.get(i).getThumb());
            myTrack.setLyrics(latestTrack.get(i).getLyrics());

            myTrack.setFile_encode(latestTrack.get(i).getFile_encode());
            if (latestTrack.get(i).getAlbumId() != null && latestTrack.get(i).getAlbumId() > 0)
                myTrack.setAlbumId(latestTrack.get(i).getAlbumId());
            myLatestTrack.add(i, myTrack);
        }
        onSetBottom(myLatestTrack, modulePos);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
    }

    /**
     * Starts the queue at the given index once the offline checks finish.
     */
    public void onSetBottom(List<MyTrack> item, int pos) {

        PerformInBackground performInBackground = new PerformInBackground(item, pos);
        performInBackground.execute();
    }

    /**
     * Hands the queue to the service's shuffle-style setList, which returns the start index.
     */
    public void onSetBottom(List<MyTrack> item) {

        PerformInBackgroundShuffle performInBackground = new PerformInBackgroundShuffle(item);
        performInBackground.execute();
    }

    // for add songs
    public void onSetBottomAddSongs(List<MyTrack> item) {

        // Appends to the existing service queue instead of replacing it.
        PerformInBackgroundAddSongs performInBackground = new PerformInBackgroundAddSongs(item);
        performInBackground.execute();
    }

    /**
     * Marks queue entries before they reach the service. A track with a status-1 download row is
     * flagged offline, its name is swapped for the stored download name and the old name is kept.
     * Otherwise a status-1 cache row sets the cache flag. The list is changed in place, and any
     * exception stops the scan but still lets onPostExecute run.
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
            try {

                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager manager2 = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder qb = manager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloadAlbumSong = qb.asList();
                    if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadAlbumSong.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder qb2 = manager2.select().trackID().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> downloadAlbumSong2 = qb2.asList();
                        if (downloadAlbumSong2 != null && downloadAlbumSong2.size() > 0) {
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

            // On the main thread: the checked queue and start index go to the service and become
            // this screen's myTracks and pos. The mini player then shows that track's like state,
            // title and artist. The index must be valid for the list.
            musicSrv.setList(myTracks, pos);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.myTracks = myTracks;
            ArtistDetailActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, ArtistDetailActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(ArtistDetailActivity.this, "iswhite"))
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.white));
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    /**
     * The same offline and cache marking, after which the tracks are only appended to the service
     * queue. The mini player and pos are left alone.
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
            try {

                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager manager2 = new ChaceDataEntityManager();

                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder qb = manager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloadAlbumSong = qb.asList();
                    if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadAlbumSong.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder qb2 = manager2.select().trackID().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> downloadAlbumSong2 = qb2.asList();
                        if (downloadAlbumSong2 != null && downloadAlbumSong2.size() > 0) {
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
     * The same marking, but the start index comes from the service's setList return value. It is
     * stored in pos before the mini player reads the entry.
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
            try {

                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager manager2 = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder qb = manager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloadAlbumSong = qb.asList();
                    if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadAlbumSong.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder qb2 = manager2.select().trackID().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> downloadAlbumSong2 = qb2.asList();
                        if (downloadAlbumSong2 != null && downloadAlbumSong2.size() > 0) {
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

            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            ArtistDetailActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, ArtistDetailActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(ArtistDetailActivity.this, "iswhite"))
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.white));
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    @Override
    public void onSongMoreClick(int modulePos) {
        likePos = modulePos;
        isOpenLatest = false;
        MyTrack track = new MyTrack();
        track.setId(allTrack.get(modulePos).getId());
        track.setTitle(allTrack.get(modulePos).getTitle());
        track.setPicture(allTrack.get(modulePos).getPicture());
        track.setThumb(allTrack.get(modulePos).getThumb());
        track.setLike(allTrack.get(modulePos).getLiked());
        track.setShareUrl(allTrack.get(modulePos).getShare_url());
        track.setName(allTrack.get(modulePos).getName());
        track.setTotalLike(allTrack.get(modulePos).getTotallikes());
        track.setTotalPlay(allTrack.get(modulePos).getTotalplays());
        track.setLyrics(allTrack.get(modulePos).getLyrics());
        track.setFile_encode(allTrack.get(modulePos).getFile_encode());
        if (allTrack.get(modulePos).getArtist() != null && allTrack.get(modulePos).getArtist().getIdu() != null) {
            track.setArtistId(allTrack.get(modulePos).getArtist().getIdu());
            track.setArtistName(allTrack.get(modulePos).getArtist().getRealname());
            track.setImage(allTrack.get(modulePos).getArtist().getImage());
        } else {
            if (artistAllDataResponse != null && artistAllDataResponse.getArtist() != null) {
                track.setArtistId(artistAllDataResponse.getArtist().getIdu());
                track.setArtistName(artistAllDataResponse.getArtist().getRealname());
                track.setImage(artistimage);
            }
        }
        if (allTrack.get(modulePos).getAlbumId() != null && allTrack.get(modulePos).getAlbumId() > 0)
            track.setAlbumId(allTrack.get(modulePos).getAlbumId());

        if (allTrack.get(modulePos).getStatus() == 1 || allTrack.get(modulePos).getStatus() == 0)
            new PlayOptionDialog(track, true, modulePos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int position) {
                    allTrack.get(position).setStatus(-1);
                    allSongAdapter.notifyDataSetChanged();
                }
            }).show(getSupportFragmentManager(), "");
        else
            new PlayOptionDialog(track, modulePos, this).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showDownloadSnackbar() {

        // The snackbar appears only when Utility.showToolTipDownload returns true. Its VIEW action
        // opens the downloads screen with request code 301.
        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(ArtistDetailActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", currentPos);
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 301);
                }
            });
            // The bottom margin lifts the snackbar above the tab bar, plus the mini player when it
            // is visible. Example: a 56 px tab bar and a 64 px player give 120.
            int h = mBinding.activityMainTabLayout.getHeight();
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
                h = h + mBinding.activityMainBottomSong.getHeight();
            }
            if (snackbar.getView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) snackbar.getView().getLayoutParams()).setMargins(0, 0, 0, h);
            } else if (snackbar.getView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) snackbar.getView().getLayoutParams()).setMargins(0, 0, 0, h);
            } else if (snackbar.getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) snackbar.getView().getLayoutParams()).setMargins(0, 0, 0, h);
            } else if (snackbar.getView().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                ((CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams()).setMargins(0, 0, 0, h);
            }
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            textView.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    @Override
    public void onSongClick(int position) {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(this)) {
            MusicApp.getInstance().trackButton(Const.SC_FROM_ARTIST);
            myTrackList = new ArrayList<>();
            for (int i = 0; i < allTrack.size(); i++) {
                MyTrack myTrack = new MyTrack();
                myTrack.setId(allTrack.get(i).getId());
                myTrack.setName(allTrack.get(i).getName());
                myTrack.setTitle(allTrack.get(i).getTitle());
                myTrack.setArtistId(id);
                myTrack.setArtistName(artistname);
                if (artistAllDataResponse != null) {
                    myTrack.setImage(artistimage);
                }
                myTrack.setShareUrl(allTrack.get(i).getShare_url());
                myTrack.setLike(allTrack.get(i).getLiked());
                myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                myTrack.setPicture(allTrack.get(i).getPicture());
                myTrack.setThumb(allTrack.get(i).getThumb());
                myTrack.setFile_encode(allTrack.get(i).getFile_encode());
                myTrack.setLyrics(allTrack.get(i).getLyrics());
                if (allTrack.get(i).getAlbumId() != null && allTrack.get(i).getAlbumId() > 0)
                    myTrack.setAlbumId(allTrack.get(i).getAlbumId());
                myTrackList.add(i, myTrack);
            }

            onSetBottom(myTrackList, position);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
        }
    }

    @Override
    public void removeNotification() {
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    @Override
    public void progress(int status) {
        mBinding.activityMainBottomPv.setVisibility(status);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The song listener is cleared before unbinding, so the service stops calling into this
        // activity while it is paused.
        isPaused = true;
        if (musicSrv != null) {
            musicSrv.setSongLister(null);
        }
        unbindService(musicConnection);
    }

    /**
     * On connection this activity becomes the service's song listener. When the service already
     * holds a queue, the mini player is rebuilt from it: song, position, play state, like state
     * and spinner. Otherwise the player is hidden.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            //get service
            musicSrv = binder.getService();
            musicSrv.setSongLister(ArtistDetailActivity.this);

            List<MyTrack> mylist = musicSrv.getList();
            if (mylist != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();

                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                if (!musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                    mBinding.playerStop.setImageResource(R.drawable.n_play);

                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                    // The big play button shows pause only when this screen built the current
                    // queue. A queue started elsewhere leaves it unchanged.
                    if (myTrackList != null && myTrackList.size() != 0) {
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }
                }
                if (Utility.getT(ArtistDetailActivity.this, "iswhite"))
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.clrwt));
                else
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.white));
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(ArtistDetailActivity.this, "iswhite"))
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.clrwt));
                    else
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.white));
                }

                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
            } else {
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void adPlayPause(boolean isPlay) {
        if (isPlay) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else {
            if (advertisementFragment != null)
                advertisementFragment.dismiss();
        }
    }

    @Override
    public boolean isAdversitement() {
        if (musicSrv != null)
            return musicSrv.getAdvertisement();
        return false;
    }

    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    @Override
    public void playNext(MyTrack myTrack) {
        if (musicSrv != null) {
            if (musicSrv.getList() != null && musicSrv.getList().size() != 0) {

                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager manager2 = new ChaceDataEntityManager();

                DownloadQueryBuilder qb = manager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1);
                List<Download> downloadAlbumSong = qb.asList();
                if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(downloadAlbumSong.get(0).getName());
                } else {
                    ChaceDataQueryBuilder qb2 = manager2.select().trackID().equalsTo(myTrack.getId()).and().status().equalsTo(1);
                    List<ChaceData> downloadAlbumSong2 = qb2.asList();
                    if (downloadAlbumSong2 != null && downloadAlbumSong2.size() > 0) {
                        myTrack.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrack(myTrack, true);
                } else {
                    musicSrv.addTrack(myTrack, false);
                }

            } else {
                List<MyTrack> myTrackList2 = new ArrayList<>();
                myTrackList2.add(myTrack);
                onSetBottom(myTrackList2, 0);
            }
        }
    }

    @Override
    public void playLater(MyTrack myTrack) {

        if (musicSrv != null) {
            if (musicSrv.getList() != null && musicSrv.getList().size() != 0) {

                DownloadEntityManager manager = new DownloadEntityManager();
                ChaceDataEntityManager manager2 = new ChaceDataEntityManager();

                DownloadQueryBuilder qb = manager.select().id().equalsTo(myTrack.getId()).and().status().equalsTo(1);
                List<Download> downloadAlbumSong = qb.asList();
                if (downloadAlbumSong != null && downloadAlbumSong.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(downloadAlbumSong.get(0).getName());
                } else {
                    ChaceDataQueryBuilder qb2 = manager2.select().trackID().equalsTo(myTrack.getId()).and().status().equalsTo(1);
                    List<ChaceData> downloadAlbumSong2 = qb2.asList();
                    if (downloadAlbumSong2 != null && downloadAlbumSong2.size() > 0) {
                        myTrack.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrackLater(myTrack, true);
                } else {
                    musicSrv.addTrackLater(myTrack, false);
                }

            } else {
                List<MyTrack> myTrackList2 = new ArrayList<>();
                myTrackList2.add(myTrack);
                onSetBottom(myTrackList2, 0);
            }
        }
    }

    @Override
    public void onSetLike(boolean isActive, String count) {
        if (likePos > -1) {
            if (isOpenLatest) {
                latestTrack.get(likePos).setLiked(isActive);
                latestTrack.get(likePos).setTotallikes(count);

                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                LikeDataQueryBuilder query = likeDataEntityManager.select().id().equalsTo(latestTrack.get(likePos).getId());
                List<LikeData> likeData = query.asList();
                if (isActive) {

                    if (likeData != null && likeData.size() > 0) {
                        likeData.get(0).setLiked(isActive);
                        likeDataEntityManager.update(likeData);
                    } else {
                        LikeData lk = new LikeData();
                        lk.setId(latestTrack.get(likePos).getId());
                        lk.setName(latestTrack.get(likePos).getName());
                        lk.setTitle(latestTrack.get(likePos).getTitle());
                        lk.setLiked(latestTrack.get(likePos).getLiked());
                        lk.setPicture(latestTrack.get(likePos).getPicture());
                        lk.setThumb(latestTrack.get(likePos).getThumb());
                        lk.setShare_url(latestTrack.get(likePos).getShare_url());
                        lk.setTotallikes(latestTrack.get(likePos).getTotallikes());
                        lk.setTotalplays(latestTrack.get(likePos).getTotalplays());
                        lk.setLyrics(latestTrack.get(likePos).getLyrics());
                        lk.setFile_encode(latestTrack.get(likePos).getFile_encode());
                        if (artistAllDataResponse.getArtist().getIdu() != null && artistAllDataResponse.getArtist().getIdu() > 0) {
                            ArtistData artist = new ArtistData();
                            artist.setIdu(artistAllDataResponse.getArtist().getIdu());

                            artist.setImage(artistimage);
                            artist.setRealname(artistAllDataResponse.getArtist().getRealname());
                            lk.setArtist(artist);
                        }

                        if (latestTrack.get(likePos).getAlbumId() != null && latestTrack.get(likePos).getAlbumId() > 0) {
                            AlbumData albumData = new AlbumData();
                            albumData.setId(latestTrack.get(likePos).getAlbumId());
                            lk.setAlbum(albumData);
                        }

                        likeDataEntityManager.add(lk);
                    }
                } else {
                    if (likeData != null && likeData.size() > 0) {
                        likeDataEntityManager.delete(likeData);
                    }
                }
            } else {
                allTrack.get(likePos).setLiked(isActive);
                allTrack.get(likePos).setTotallikes(count);
                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                LikeDataQueryBuilder query = likeDataEntityManager.select().id().equalsTo(allTrack.get(likePos).getId());
                List<LikeData> likeData = query.asList();
                if (isActive) {

                    if (likeData != null && likeData.size() > 0) {
                        likeData.get(0).setLiked(isActive);
                        likeDataEntityManager.update(likeData);
                    } else {
                        LikeData lk = new LikeData();
                        lk.setId(allTrack.get(likePos).getId());
                        lk.setName(allTrack.get(likePos).getName());
                        lk.setTitle(allTrack.get(likePos).getTitle());
                        lk.setLiked(allTrack.get(likePos).getLiked());
                        lk.setPicture(allTrack.get(likePos).getPicture());
                        lk.setShare_url(allTrack.get(likePos).getShare_url());
                        lk.setTotallikes(allTrack.get(likePos).getTotallikes());
                        lk.setTotalplays(allTrack.get(likePos).getTotalplays());
                        lk.setLyrics(allTrack.get(likePos).getLyrics());
                        lk.setFile_encode(allTrack.get(likePos).getFile_encode());
                        if (artistAllDataResponse.getArtist().getIdu() != null && artistAllDataResponse.getArtist().getIdu() > 0) {
                            ArtistData artist = new ArtistData();
                            artist.setIdu(artistAllDataResponse.getArtist().getIdu());

                            artist.setImage(artistimage);
                            artist.setRealname(artistAllDataResponse.getArtist().getRealname());
                            lk.setArtist(artist);
                        }
                        if (allTrack.get(likePos).getAlbumId() != null && allTrack.get(likePos).getAlbumId() > 0) {
                            AlbumData albumData = new AlbumData();
                            albumData.setId(allTrack.get(likePos).getAlbumId());
                            lk.setAlbum(albumData);
                        }

                        likeDataEntityManager.add(lk);
                    }
                } else {
                    if (likeData != null && likeData.size() > 0) {
                        likeDataEntityManager.delete(likeData);
                    }
                }
            }
        }
    }

    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            int trackidc = musicSrv.getList().get(musicSrv.getPosition()).getId();
            return trackidc;
        } else {
            return -1;
        }
    }

    @Override
    public void checkLike(int id, boolean isActive, String count) {
        if (myTracks != null && myTracks.size() > 0 && pos > -1) {
            if (myTracks.get(pos).getId() == id) {
                myTracks.get(pos).setLike(isActive);
                myTracks.get(pos).setTotalLike(count);
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(ArtistDetailActivity.this, "iswhite"))
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.clrwt));
                    else
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(ArtistDetailActivity.this, R.color.white));
                }
            }

        }

        Intent intent1 = new Intent(this, LikeService.class);
        intent1.putExtra("trackID", id);
        intent1.putExtra("isLike", isActive);
        intent1.putExtra("count", "" + count);
        startService(intent1);
    }

    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }


    @Override
    protected void onDestroy() {
        if (callArtistAll != null && !callArtistAll.isCanceled())
            callArtistAll.cancel();
        if (callArtist != null && !callArtist.isCanceled())
            callArtist.cancel();
        if (callLike != null && !callLike.isCanceled())
            callLike.cancel();
        super.onDestroy();
    }
}
