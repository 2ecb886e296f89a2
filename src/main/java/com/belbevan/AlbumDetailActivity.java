/*
 * Shows one album's tracks under a collapsing header, loads them page by page from the album
 * endpoint, and drives the shared music service from them. onCreate builds the four navigation
 * tabs, the track and more-album lists, picks the endpoint by login state and sends the first page
 * request. onResponseComplete appends each page to allTrack, and the scroll listener asks for the
 * next 15. Play, shuffle and row taps turn allTrack into MyTrack queues; a background task marks
 * each queue entry as downloaded or cached, then hands the queue to the MusicService bound in
 * onResume and unbound in onPause. A receiver registered between onStart and onStop keeps the
 * bottom mini-player, like state and download badges in sync, and tab taps leave this screen.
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

import com.belbevan.adapter.AlbumListDataAdapter;
import com.belbevan.adapter.AlbumSingleSongAdapter;
import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityAlbumDetailBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.AlbumByIdResponse;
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
import com.belbevan.services.LikeService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.RoundedCornersTransform;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Receives several callback kinds: API results, tab selection, song changes from the bound
 * service, row taps from the track adapter, taps on more-album cards, and like and queue requests
 * from the play-option dialog. Most of its state is shared between these callbacks, so the order
 * in which Android and the service call them matters.
 */
public class AlbumDetailActivity extends BaseAppCompactActivity implements OnApiResponseListner, TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, AlbumListDataAdapter.OnAlbumListClickListerner, View.OnClickListener, PlayOptionDialog.SetOptionLike {

    private Intent playIntent;
    /**
     * Set only in onServiceConnected. It is never cleared when the service is unbound, so later
     * code may still hold the reference from an earlier bind.
     */
    private MusicService musicSrv;
    /**
     * Every track page received so far, in arrival order. The adapter, the queue builders and the
     * dialog callbacks all index into this same list, so positions from the adapter are positions
     * here.
     */
    private ArrayList<Track> allTrack;
    /**
     * Album id from the launching intent. It is appended to the endpoint path and sent with the
     * follow request.
     */
    private int id;
    /**
     * Index of the playing track inside myTracks. The bottom like button and checkLike read the
     * entry at this index.
     */
    private int pos;
    /**
     * Tab index passed in by the caller. It selects the initial tab and is forwarded to any screen
     * opened from here.
     */
    private int currentPos;
    private String albumname, artistname;

    ActivityAlbumDetailBinding mBinding;

    private Call<?> callAlbumById;
    private LinearLayoutManager linearLayoutManager;
    private AlbumSingleSongAdapter moreAlbumAdapter;
    /**
     * Other albums returned with the album response. The tag of each tapped card is an index into
     * this list.
     */
    private ArrayList<AlbumData> moreAlbumArraiList;

    /**
     * Becomes true only once onResume's posted runnable has measured the header views. Until then
     * the app-bar listener skips all work, because the captured sizes and positions are still
     * zero.
     */
    private boolean isStart;
    /**
     * Guards against overlapping page requests. It is set when the scroll listener asks for a page
     * and cleared by any album response or by a request that never leaves for lack of network.
     */
    private boolean isLoading;
    private int totalCount;
    private PagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private int tabPos;
    private Intent intent;
    /**
     * False while the initial setCurrentItem is echoed back to onTabSelected, so that this first
     * echo does not navigate away. It becomes true after that, and any later tab selection leaves
     * the screen.
     */
    private boolean isFirst;
    /**
     * Last song index reported by onSongChange. The bottom bar text is refreshed only when the
     * index changes.
     */
    private int lstPos = -1;
    /**
     * Latest album page response. Later pages replace it, and the follow button, the share text
     * and the artist fallbacks all read its data.
     */
    private AlbumByIdResponse albumByIdResponse;
    private String lastImageUrl = "";
    private boolean goAlbum;

    private float tvFollowAlphaNumber;
    private float tvPlayAlphaNumber;
    /**
     * Starting alpha of the album title, captured in onResume. The header controls fade from this
     * value toward zero as the bar collapses.
     */
    private float tvFollowAlpha;
    private float tvPlayAlpha;
    private float tvFollowerAlpha;
    /**
     * Layout-time Y of the album title, used as the base that the collapse offset is added to.
     */
    private float tvAlbumNameY;
    private float tvAlbumNameHeight;
    private int toolbaHeight;
    /**
     * Measured size and position of the cover image and the back button, captured once after
     * layout. Only imgWidth, imgHeight and imgBackY are read by the collapse listener.
     */
    private float imgWidth, imgHeight, imgX, imgY, ivBackX, imgBackY;

    /**
     * Paging window sent with every album request. The offset grows by limit for each page: 0, 15,
     * 30 and so on.
     */
    private int offset = 0, limit = 15;
    /**
     * Cleared when a page comes back empty or an album request fails, which stops the scroll
     * listener from asking for more.
     */
    private boolean isMore = true;
    private Animation anim3, anim2, myAnimstop, myAnimlike;
    private Intent albumIntent, artistIntent;
    private AlbumListDataAdapter albumOfArtistAdapter;
    /**
     * myTracks is the queue the service is playing and drives the bottom bar. myTrackList is the
     * queue this screen last built from allTrack; a non-empty myTrackList makes the big play
     * button toggle playback instead of starting a new queue.
     */
    private List<MyTrack> myTracks, myTrackList, myTrackOption;
    /**
     * Set by onPause so that the next onResume starts the service before binding to it again.
     */
    private boolean isPaused;
    private AdvertisementFragment advertisementFragment;
    /**
     * True after the first album response that has data. Play and shuffle do nothing before that.
     */
    private boolean isLoaded;
    private Call<?> callLikeFetch, requesturl, callAlbumLike, callLike;
    /**
     * Row position of the last track whose option dialog was opened. onSetLike writes the dialog's
     * like result back to this row.
     */
    private int likePos;
    /**
     * Position in allTrack whose download a delete response refers to. It starts at 0 and is
     * checked for -1 or more before use.
     */
    private int deletedTrackPos;
    /**
     * Local broadcast action used to share like changes. This activity sends it and also listens
     * for it, so its own track rows pick up likes made from the bottom bar.
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    private LocalBroadcastManager broadcastManager;

    /**
     * Album endpoint chosen in onCreate by login state. The page offset and limit are sent as
     * separate arguments, so the same URL serves every page.
     */
    private String api_url = "";

    /**
     * Sets up the screen, reads the required extras, and fires the first page request.
     * setUpTabFragment must run before setupTabIcons because the tabs only exist after
     * setupWithViewPager, and setData must run before any response because onResponseComplete
     * writes into the adapters it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView inflates the layout, or the white
        // theme's attributes would not reach the views.
        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
            setTheme(R.style.AppTheme2);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_detail);
        ButterKnife.bind(AlbumDetailActivity.this);
        // A shimmer list fills rvS with placeholder rows while the first page loads.
        // onResponseComplete hides the shimmer container.
        ShimmerListAdapter adapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvS.setAdapter(adapter);
        // The white theme uses the clrwt tints on white surfaces; the other branch uses white
        // icons on the grey background and dims the artist name to 35 percent.
        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentAlbumDetailsIvBack.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentAlbumDetailsAlbumName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.fragmentAlbumDetailsTvMoreAlbum.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentAlbumDetailsIvBack.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentAlbumDetailsAlbumName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.fragmentAlbumDetailsTvMoreAlbum.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);

            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // getExtras is dereferenced directly, so callers must always supply a bundle. A missing
        // "id" or "pos" reads as 0, and a missing "goAlbum" reads as false, meaning tab taps
        // return a result to the caller instead of opening the main screen.
        Bundle extras = getIntent().getExtras();
        id = extras.getInt("id");
        currentPos = extras.getInt("pos");
        albumname = extras.getString("albumname");
        artistname = extras.getString("realname");
        goAlbum = extras.getBoolean("goAlbum", false);

        // Four bounce animations for the share, shuffle, play and like buttons. They differ only
        // in the base animation resource and the second interpolator argument.
        anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(0.1, 10);
        anim3.setInterpolator(interpolator3);

        anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(0.1, 5);
        anim2.setInterpolator(interpolator2);

        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorstop = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolatorstop);

        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolatorlike = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolatorlike);

        allTrack = new ArrayList<>();
        moreAlbumArraiList = new ArrayList<>();

        setUpTabFragment();

        setupTabIcons();

        // Logged-in users and guests use different endpoints. Both take the album id as the last
        // path segment.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
            api_url = "https://s1.streaming.example/rest4androidNov2019/public/index.php/api/album2/" + id;
        } else {
            api_url = "https://s1.streaming.example/rest4androidNov2019/public/index.php/api/guest-album-tracks/" + id;
        }
        setData();

        // The first page is requested without setting isLoading. With no connection nothing is
        // sent, and the shimmer stays on until a later page request gets a response.
        if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
            callAlbumById = ((MusicApp) getApplication()).getApiTask().getAlbum(api_url, offset, limit, new APICallback(AlbumDetailActivity.this, 10, this));
        }
        // The scroll listener is added after setData, because it reads the linearLayoutManager
        // that setData creates.
        pagination();
        lastImageUrl = "";
    }

    /**
     * Registers one receiver for five intent filters. onStop unregisters it, so broadcasts sent
     * while the screen is hidden are not seen here.
     */
    @Override
    public void onStart() {
        super.onStart();

        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(onLikeClick, new
                IntentFilter("DownloadIndicator"));
        broadcastManager.registerReceiver(onLikeClick, new
                IntentFilter(LIKE_BROADCAST));
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new
                IntentFilter("QueueIndicator"));
    }

    /**
     * Dispatches on the intent's action. Every branch except the download badge needs
     * albumOfArtistAdapter, which onCreate's setData creates before onStart can run.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the dot on the third tab's custom view. Any failure to find that tab or its
            // binding is swallowed, so a missing tab only means no badge.
            if (intent.getAction().equals("DownloadIndicator")) {

                try {
                    CustomTablayoutBinding customTab = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    customTab.tvdot.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            } else if (intent.getAction().equals(LIKE_BROADCAST)) {

                // -1 is the "no track" value. Such intents are ignored, and any other id is handed
                // to the adapter together with the like flag and the string count.
                int trackID = intent.getIntExtra("trackID", -1);
                Boolean like = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (trackID != -1) {
                    albumOfArtistAdapter.updateIfRequired(trackID, like, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // The download library sends long ids; they are cast to int to match the adapter's
                // track ids. Finished downloads pass 1 to the adapter and update events pass 2.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    albumOfArtistAdapter.updateIfRequired((int) id, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);

                if (id != -1) {
                    albumOfArtistAdapter.updateIfRequired((int) id, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {

                // Queue events carry the track id under "sid" and pass the same 2 to the adapter
                // as download updates do.
                int trackID = intent.getIntExtra("sid", -1);

                if (trackID != -1) {
                    albumOfArtistAdapter.updateIfRequired(trackID, 2);
                }
            }
        }
    };

    /**
     * Balances the registration in onStart. registerReceiver ran five times with the same
     * receiver, and a single unregisterReceiver call removes it from every filter.
     */
    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
        lastImageUrl = "";
    }

    /**
     * Requests the page at the current offset and shows the progress bar while it loads. With no
     * network the page step is taken back.
     */
    private void callingApi() {
        // The progress bar shows only while a later page loads; the first page uses the shimmer
        // instead. The result arrives through onResponseComplete with which 10.
        if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
            callAlbumById = ((MusicApp) getApplication()).getApiTask().getAlbum(api_url, offset, limit, new APICallback(AlbumDetailActivity.this, 10, this));

        } else {
            // Takes back the step the scroll listener added. With offset 15 and no network it
            // returns to 0, so the next scroll asks for the same page again, and clearing
            // isLoading lets that retry happen.
            offset = offset - limit;
            isLoading = false;
        }
    }

    /**
     * Asks for the next page when the last loaded row becomes visible.
     */
    private void pagination() {
        mBinding.fragmentAlbumDetailsRvAlbumSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 15 rows loaded, 6 on screen, first visible index 9; 6 + 9 = 15 reaches
                // the total, so offset moves from 0 to 15 and a request goes out. The check on
                // allTrack.size() keeps the adapter count at least as large as the data list
                // before paging.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount
                        && firstVisibleItem >= 0 && totalItemCount >= allTrack.size()
                        && isMore) {
                    // isLoading is set before the call, so further scroll events during the
                    // request are ignored until onResponseComplete or callingApi clears it.
                    offset = offset + limit;
                    isLoading = true;
                    callingApi();
                }
            }
        });
    }

    /**
     * The four pages are empty Fragment instances. The pager exists only so the tab bar can be
     * bound to it, and selecting a tab navigates away rather than showing page content.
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
        // An offscreen limit equal to the page count (4) keeps every page attached, so none is
        // torn down while tabs are switched.
        mBinding.activityMainVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mBinding.activityMainTabLayout.setupWithViewPager(mBinding.activityMainVp);
    }

    /**
     * Creates both lists and their adapters over the shared allTrack and moreAlbumArraiList lists,
     * then installs the header collapse behaviour. Because the adapters hold those same list
     * objects, later addAll calls need only notifyDataSetChanged.
     */
    private void setData() {

        mBinding.fragmentAlbumDetailsAlbumName.setText(albumname);

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mBinding.fragmentAlbumDetailsRvAlbumSong.setLayoutManager(linearLayoutManager);
        albumOfArtistAdapter = new AlbumListDataAdapter(this, allTrack, this);
        mBinding.fragmentAlbumDetailsRvAlbumSong.setAdapter(albumOfArtistAdapter);

        mBinding.fragmentAlbumDetailsMoreAlbums.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        moreAlbumAdapter = new AlbumSingleSongAdapter(this, moreAlbumArraiList, this);
        mBinding.fragmentAlbumDetailsMoreAlbums.setAdapter(moreAlbumAdapter);

        // Nested scrolling is turned off on both lists so that scrolling passes to the outer
        // container that drives the app bar.
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentAlbumDetailsRvAlbumSong, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentAlbumDetailsMoreAlbums, false);

        // The real cover stays hidden for 500 ms while the temporary image shows, then the two
        // swap visibility.
        mBinding.fragmentAlbumDetailsIvAlbumImage.setVisibility(View.INVISIBLE);
        mBinding.getRoot().postDelayed(() -> {
            mBinding.fragmentAlbumDetailsIvAlbumImage.setVisibility(View.VISIBLE);
            mBinding.fragmentAlbumDetailsIvTmpAlbumImage.setVisibility(View.INVISIBLE);
        }, 500);
        // Fade the header controls and move the title/back buttons as the app bar collapses
        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // The work is posted to the root view, so it runs after the current layout pass
                // with the offset captured in this call.
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {

                        final int maxScroll = appBarLayout.getTotalScrollRange();
                        // Collapse fraction from 0 (open) to 1 (fully collapsed). Example: a 400
                        // px scroll range with verticalOffset -100 gives 0.25.
                        final float offsetAlpha = (float) Math.abs(verticalOffset) / (float) maxScroll;

                        if (isStart) {
                            // Compares the shrunken cover width with the _40sdp size. With
                            // imgWidth 300 and fraction 0.25 the width is 300 - 75 = 225, larger
                            // than that size, so the first branch runs; near full collapse the
                            // width falls below it and the second branch uses the fixed size. Both
                            // branches fade the same six controls.
                            if (
                                    convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - (imgWidth * offsetAlpha))) {
                                CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                                        (int) (imgWidth - (imgWidth * offsetAlpha)),
                                        (int) (imgHeight - (imgHeight * offsetAlpha))
                                );
                                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                                    mBinding.fragmentAlbumDetailsIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentAlbumDetailsIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentAlbumDetailsIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentAlbumDetailsIvBack.setColorFilter(getResources().getColor(R.color.white));
                                }
                                // Alpha is tvFollowAlpha scaled by (1 - fraction). With a starting
                                // alpha of 1 and fraction 0.25 the controls show at 0.75, and they
                                // reach 0 when fully collapsed.
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.actAlbumDetailsTvLike.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));

                            } else {
                                CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                                        convertDpToPixels(R.dimen._40sdp),
                                        convertDpToPixels(R.dimen._40sdp)

                                );
                                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                                    mBinding.fragmentAlbumDetailsIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentAlbumDetailsIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentAlbumDetailsIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentAlbumDetailsIvBack.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.actAlbumDetailsTvLike.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * offsetAlpha));
                            }
                            // The title slides down by up to _72sdp as the bar collapses. The back
                            // and plus buttons move down by exactly the distance scrolled, which
                            // cancels the upward scroll and keeps them in the same place on
                            // screen.
                            mBinding.fragmentAlbumDetailsAlbumName.setY(tvAlbumNameY + (convertDpToPixels(R.dimen._72sdp) * offsetAlpha));
                            mBinding.fragmentAlbumDetailsIvBack.setY(imgBackY + Math.abs(verticalOffset));
                            mBinding.fragmentAlbumDetailsIvPlus.setY(imgBackY + Math.abs(verticalOffset));
                        }
                    }
                });
            }
        });
    }

    /**
     * getDimension already returns pixels for a dimension resource, so no density maths is needed
     * here. The cast truncates, so 40.7 px becomes 40.
     */
    public int convertDpToPixels(int dimenId) {
        return (int) getResources().getDimension(dimenId);
    }

    /**
     * Both back controls behave the same as the system back button.
     */
    @OnClick({R.id.fragmentAlbumDetailsIvBack, R.id.actAlbumDetailsBack})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Shown when a download starts, but only if Utility.showToolTipDownload agrees. Its action
     * opens the downloads screen with the current tab index.
     */
    @Override
    public void showDownloadSnackbar() {
        if (Utility.showToolTipDownload(mBinding.vDv, AlbumDetailActivity.this)) {
            final Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...",
                    Snackbar.LENGTH_LONG);
            snackbar.setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(AlbumDetailActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", currentPos);
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 301);
                }
            });
            // The bottom margin lifts the snackbar above the tab bar, and above the mini-player
            // when that is visible. Example: a 56 px tab bar plus a 64 px player gives a 120 px
            // margin.
            int height = mBinding.activityMainTabLayout.getHeight();
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
                height += mBinding.activityMainBottomSong.getHeight();
            }
            // The snackbar view's layout params type depends on the parent it was attached to, so
            // every expected params class is tried. An unlisted type leaves the margin unchanged.
            if (snackbar.getView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            } else if (snackbar.getView().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
                params.setMargins(0, 0, 0, height);
            }
            // Restyles the snackbar's own action text view, looked up by its id: red and
            // underlined.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            textView.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    /**
     * Toggles album follow. The button and the in-memory flag flip before the request is sent,
     * without waiting for the server, and the request's result is tagged 33. Guests are sent to
     * login, and nothing happens before the album has loaded.
     */
    @OnClick(R.id.ll)
    public void albumLike() {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
            if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
                if (albumByIdResponse != null) {
                    if (!albumByIdResponse.getData().isLike()) {
                        MusicApp.getInstance().trackButton(Const.ALD_FOLLOW);
                        albumByIdResponse.getData().setLike(true);
                        mBinding.actAlbumDetailsTvLike.setText(getString(R.string.unfollow));
                        mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_red_rounded));
                        mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                    } else {
                        MusicApp.getInstance().trackButton(Const.ALD_REMOVE_FOLLOW);
                        albumByIdResponse.getData().setLike(false);
                        mBinding.actAlbumDetailsTvLike.setText(getString(R.string.follow));
                        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                            mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
                            mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
                        } else {
                            mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
                            mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.white));
                        }
                    }
                    // The same likeAlbum call is sent for both follow and unfollow.
                    callAlbumLike = ((MusicApp) getApplication()).getApiTask().likeAlbum(id, new APICallback(this, 33, this));
                }
            } else {
                Utility.showRedSnackBar(AlbumDetailActivity.this, getString(R.string.no_internet_connection));
            }
        } else {
            Utility.openLoginSignup(this);
        }
    }

    /**
     * Shares the album name and share path as plain text. Before the album loads,
     * albumByIdResponse is null; the exception is caught, so the tap only plays the animation.
     */
    @OnClick(R.id.imgShare)
    public void shareClick() {
        mBinding.imgShare.startAnimation(anim3);
        MusicApp.getInstance().trackButton(Const.ALD_SHARE);
        try {
            String stringBuilder = "\u266B" + " Listen to " +
                    albumByIdResponse.getData().getName();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder + " - https://www.streaming.example" + albumByIdResponse.getData().getShareUrl());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The big play button. When this screen has already built a queue it only toggles playback
     * through redPause. Otherwise it builds a queue from every loaded track and starts at the
     * first one.
     */
    @OnClick(R.id.playerStop)
    public void playSongs() {
        mBinding.playerStop.startAnimation(myAnimstop);

        // Guests may play only when Utility.guestSong allows it, and nothing happens until the
        // first page has loaded.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(AlbumDetailActivity.this)) {
            if (isLoaded) {
                MusicApp.getInstance().trackButton(Const.ALD_PLAY);

                if (myTrackList != null && myTrackList.size() != 0) {
                    redPause();
                } else {
                    if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
                        if (albumByIdResponse != null && allTrack != null) {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ALBUM);

                            // Each Track becomes a MyTrack for the service. Artist fields come
                            // from the album's artist and only when that artist has an idu. add(i,
                            // track) on a list of size i appends, so queue order matches allTrack.
                            myTrackList = new ArrayList<>();
                            for (int i = 0; i < allTrack.size(); i++) {
                                MyTrack track = new MyTrack();
                                track.setId(allTrack.get(i).getId());
                                track.setName(allTrack.get(i).getName());
                                track.setTitle(allTrack.get(i).getTitle());
                                track.setLyrics(allTrack.get(i).getLyrics());
                                if (albumByIdResponse.getData().getArtist() != null && albumByIdResponse.getData().getArtist().getIdu() != null) {
                                    track.setArtistId(albumByIdResponse.getData().getArtist().getIdu());
                                    track.setArtistName(albumByIdResponse.getData().getArtist().getRealname());
                                    track.setImage(albumByIdResponse.getData().getArtist().getDirectImage());
                                }
                                track.setShareUrl(allTrack.get(i).getShare_url());
                                track.setLike(allTrack.get(i).getLiked());
                                track.setTotalLike(allTrack.get(i).getTotallikes());
                                track.setTotalPlay(allTrack.get(i).getTotalplays());
                                track.setPicture(allTrack.get(i).getPicture());
                                track.setThumb(allTrack.get(i).getThumb());
                                track.setFile_encode(allTrack.get(i).getFile_encode());
                                myTrackList.add(i, track);
                            }
                            // Only the tracks loaded so far are queued. Pages fetched later are
                            // not added to a queue that is already built.
                            if (myTrackList.size() > 0) {
                                onSetBottom(myTrackList, 0);
                            }
                        }
                    } else {
                        Utility.showRedSnackBar(AlbumDetailActivity.this, getString(R.string.no_internet_connection));
                    }
                }
            }
        }
    }

    /**
     * Shuffle always rebuilds the queue from allTrack, even when one exists, and the
     * single-argument onSetBottom lets the service choose the start position. The album analytics
     * event fires only when no queue existed before.
     */
    @OnClick(R.id.playerSuffle)
    public void albumSuffle() {
        mBinding.playerSuffle.startAnimation(anim2);
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(AlbumDetailActivity.this)) {
            if (isLoaded) {
                MusicApp.getInstance().trackButton(Const.ALD_SHUFFLE);

                if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
                    if (albumByIdResponse != null && allTrack != null && allTrack.size() > 0) {
                        if (myTrackList == null || myTrackList.size() == 0) {
                            MusicApp.getInstance().trackButton(Const.SC_FROM_ALBUM);
                        }
                        myTrackList = new ArrayList<>();
                        for (int i = 0; i < allTrack.size(); i++) {
                            MyTrack track = new MyTrack();
                            track.setId(allTrack.get(i).getId());
                            track.setName(allTrack.get(i).getName());
                            track.setTitle(allTrack.get(i).getTitle());
                            track.setLyrics(allTrack.get(i).getLyrics());
                            if (albumByIdResponse.getData().getArtist() != null && albumByIdResponse.getData().getArtist().getIdu() != null) {
                                track.setArtistId(albumByIdResponse.getData().getArtist().getIdu());
                                track.setArtistName(albumByIdResponse.getData().getArtist().getRealname());
                                track.setImage(albumByIdResponse.getData().getArtist().getDirectImage());
                            }
                            track.setShareUrl(allTrack.get(i).getShare_url());
                            track.setLike(allTrack.get(i).getLiked());
                            track.setTotalLike(allTrack.get(i).getTotallikes());
                            track.setTotalPlay(allTrack.get(i).getTotalplays());
                            track.setPicture(allTrack.get(i).getPicture());
                            track.setThumb(allTrack.get(i).getThumb());
                            track.setFile_encode(allTrack.get(i).getFile_encode());
                            myTrackList.add(i, track);
                        }
                        if (myTrackList.size() > 0) {
                            onSetBottom(myTrackList);
                        }
                        // The big button shows pause right away, without waiting for the service
                        // to report that it is playing.
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }
                } else {
                    Utility.showRedSnackBar(AlbumDetailActivity.this, getString(R.string.no_internet_connection));
                }
            }
        }
    }

    /**
     * Opens the full player. Utility.doubleTapTime is a shared timestamp, so taps less than 1000
     * ms after the last accepted one are ignored; with a tap accepted at t, a second tap at t +
     * 600 ms does nothing.
     */
    @OnClick(R.id.activityMainBottomSong1)
    public void bottomclick() {

        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when a view holds focus, since hideSoftInputFromWindow
            // needs a window token.
            if (getWindow() != null && getWindow().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);

            Utility.navigationIntent(AlbumDetailActivity.this, PlayerNewActivity.class, currentPos);

        }
    }

    /**
     * Captures the header measurements once, restarts and rebinds the music service, and shows or
     * dismisses the advertisement dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(AlbumDetailActivity.this, Const.S_ALBUM);

        if (!isStart) {
            // Posting delays the measurement until after layout, when getMeasuredWidth and getY
            // hold real values. Until this runs, isStart stays false and the collapse listener
            // does nothing.
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    isStart = true;
                    tvFollowAlpha = mBinding.fragmentAlbumDetailsAlbumName.getAlpha();
                    tvAlbumNameY = mBinding.fragmentAlbumDetailsAlbumName.getY();
                    tvAlbumNameHeight = mBinding.fragmentAlbumDetailsAlbumName.getMeasuredHeight();

                    imgWidth = mBinding.fragmentAlbumDetailsIvAlbumImage.getMeasuredWidth();
                    imgHeight = mBinding.fragmentAlbumDetailsIvAlbumImage.getMeasuredHeight();
                    imgX = mBinding.fragmentAlbumDetailsIvAlbumImage.getX();
                    imgY = mBinding.fragmentAlbumDetailsIvAlbumImage.getY();
                    toolbaHeight = mBinding.toolbar.getHeight();
                    ivBackX = mBinding.fragmentAlbumDetailsIvBack.getX();
                    imgBackY = mBinding.fragmentAlbumDetailsIvBack.getY();
                }
            });
        }
        // After a pause the service is started as well as bound, so it stays in the started state
        // when this screen unbinds again.
        if (isPaused) {
            isPaused = false;
            Intent look = new Intent(AlbumDetailActivity.this, MusicService.class);
            startService(look);
        }
        playIntent = new Intent(AlbumDetailActivity.this, MusicService.class);
        this.bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);
        // Binding completes later through musicConnection, so on the first resume musicSrv is
        // still null and this advertisement check is skipped. On later resumes it uses the service
        // reference kept from the earlier bind.
        if (musicSrv != null) {
            if (musicSrv.getAdvertisement()) {
                advertisementFragment = new AdvertisementFragment();
                advertisementFragment.show(getSupportFragmentManager(), "");
            } else {
                if (advertisementFragment != null) {
                    advertisementFragment.dismiss();
                }
            }
        }
    }

    /**
     * On connect, registers this activity for song callbacks and rebuilds the bottom bar from the
     * service's current queue. When the queue is empty the bar is hidden.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            musicSrv.setSongLister(AlbumDetailActivity.this);
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                // When playback is stopped both buttons show play. When it is playing, the big
                // button shows pause only if this screen built the current queue; otherwise it
                // keeps its existing image.
                if (!musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                    mBinding.playerStop.setImageResource(R.drawable.n_play);
                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                    if (myTrackList == null || myTrackList.size() == 0) {
                    } else {
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }
                }
                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                }
                // Indexes the service queue with the service's position, so the like icon and the
                // labels describe the track that is playing now.
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                    }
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

    /**
     * Builds a custom view for each of the four tabs. tv and iv are the normal look and tv2 and
     * iv2 the selected look, and the tab callbacks switch between them. Tab indices 0 to 3 must
     * match the pages added in setUpTabFragment.
     */
    private void setupTabIcons() {

        CustomTablayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        binding.customTabLayoutTv.setText(getString(R.string.home));
        binding.customTabLayoutTv2.setText(getString(R.string.home));
        binding.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        binding.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        // Tab 0 is already selected when the pager is set up, so setCurrentItem(0) fires no
        // selection callback. Its selected look therefore has to be applied here by hand.
        if (currentPos == 0) {
            binding.customTabLayoutTv2.setVisibility(View.VISIBLE);
            binding.customTabLayoutTv.setVisibility(View.GONE);
            binding.customTabLayoutIv2.setVisibility(View.VISIBLE);
            binding.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(this, "iswhite")) {
                binding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                binding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                binding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(binding.getRoot());

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        binding.customTabLayoutTv.setText(getString(R.string.search));
        binding.customTabLayoutTv2.setText(getString(R.string.search));
        binding.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        binding.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(binding.getRoot());

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        binding.customTabLayoutTv.setText(getString(R.string.my_music));
        binding.customTabLayoutTv2.setText(getString(R.string.my_music));
        // The saved "isdi" flag restores the download dot on the third tab across screens.
        if (getMyPref().getData("isdi", false))
            binding.tvdot.setVisibility(View.VISIBLE);
        binding.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        binding.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(binding.getRoot());

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        binding.customTabLayoutTv.setText(getString(R.string.explore));
        binding.customTabLayoutTv2.setText(getString(R.string.explore));
        binding.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        binding.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            binding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            binding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(binding.getRoot());

        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);

        // For any other start tab, setCurrentItem below triggers onTabSelected. isFirst false
        // makes that first callback only restyle the tab instead of leaving the screen.
        if (currentPos != 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }

        mBinding.activityMainVp.setCurrentItem(currentPos);
    }

    /**
     * Restyles the chosen tab as selected, then leaves the screen unless this is the initial
     * selection echoed by setupTabIcons.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding binding = DataBindingUtil.getBinding(tab.getCustomView());
        binding.customTabLayoutTv2.setVisibility(View.VISIBLE);
        binding.customTabLayoutTv.setVisibility(View.GONE);
        binding.customTabLayoutIv2.setVisibility(View.VISIBLE);
        binding.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(this, "iswhite")) {
            binding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            binding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            binding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        tabPos = tab.getPosition();
        intent = new Intent();
        // Screens opened from another album (goAlbum) store the tab in preferences and start the
        // main screen. Otherwise the tab index goes back to the caller as result 101 and this
        // screen finishes.
        if (isFirst) {
            if (goAlbum) {
                getMyPref().setData("TabPosB", true);
                getMyPref().setInt("TabPosS", tabPos);
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.putExtra("tabPos", tabPos);
                i.putExtra("isSplash", false);
                startActivity(i);
            } else {
                intent.putExtra("tabPos", tabPos);
                setResult(101, intent);
                finish();
            }
        }
        // Set after the check, so only the first callback is skipped. Every later selection
        // navigates.
        isFirst = true;

    }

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
     * Tapping the already-selected tab also leaves the screen, by the same two routes as
     * onTabSelected but without the first-selection guard.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

        tabPos = tab.getPosition();
        intent = new Intent();
        if (goAlbum) {
            getMyPref().setData("TabPosB", true);
            getMyPref().setInt("TabPosS", tabPos);
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.putExtra("tabPos", tabPos);
            i.putExtra("isSplash", false);
            startActivity(i);
        } else {
            intent.putExtra("tabPos", tabPos);
            setResult(101, intent);
            finish();
        }
    }

    /**
     * Called by the service when a track starts. The play icons switch to pause every time, while
     * the name labels change only when the index differs from lstPos.
     */
    @Override
    public void onSongChange(int pos) {
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
        }
        if (lstPos != pos) {
            lstPos = pos;
            // The queue is read again from the service, so myTracks and pos follow the service's
            // current list.
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                if (musicSrv != null) {
                    mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                    myTracks = musicSrv.getList();
                    this.pos = pos;

                    musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                    mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                    mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                    mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
                }
            }
        }
    }

    /**
     * Service callback after a play-state change. Both buttons are set to match getPlayWhenReady.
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
        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
        }
    }

    /**
     * Toggles playback from the service's current state, updating both buttons at once. It needs a
     * connected musicSrv; playSongs also calls it when a queue exists.
     */
    @OnClick({R.id.activityMainBottomPause})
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
        if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
        }
    }

    /**
     * Toggles the like of the track playing in the bottom bar. It updates the icon and the
     * in-memory count first, writes the local like table, broadcasts the change, starts
     * LikeService, and sends the server request tagged 20.
     */
    @OnClick(R.id.activityMainBottomLike)
    public void bottomLike() {

        if (Utility.haveNetworkConnection(AlbumDetailActivity.this)) {
            if (myTracks != null && myTracks.size() > 0) {

                LikeDataEntityManager likeMgr = new LikeDataEntityManager();
                if (!myTracks.get(pos).isLike()) {

                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.btn_red));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    // Liking raises the count by 1 and unliking lowers it by 1. Example: 12 likes
                    // become 13, and the broadcast and service below carry 13.
                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);

                    // An existing local row is saved back as it is; otherwise a new row is built
                    // from the queue entry. The artist image is used when the track has no picture
                    // of its own.
                    List<LikeData> likeList = likeMgr.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    if (likeList != null && likeList.size() == 0) {

                        LikeData likeData = new LikeData();
                        likeData.setId(myTracks.get(pos).getId());
                        likeData.setName(myTracks.get(pos).getName());
                        likeData.setTitle(myTracks.get(pos).getTitle());
                        likeData.setLiked(myTracks.get(pos).isLike());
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
                        likeMgr.add(likeData);
                    } else if (likeList != null && likeList.size() > 0) {
                        likeMgr.update(likeList);
                    }

                    // The broadcast is delayed by 1000 ms. The receiver in this activity then
                    // updates the matching list row with the same like flag and count.
                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(AlbumDetailActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);

                    Intent likeI = new Intent(this, LikeService.class);
                    likeI.putExtra("trackID", myTracks.get(pos).getId());
                    likeI.putExtra("isLike", true);
                    likeI.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(likeI);

                } else {

                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                    }
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);

                    // Unliking deletes every local row with this track id.
                    List<LikeData> likeList = likeMgr.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    likeMgr.delete(likeList);

                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(AlbumDetailActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);

                    Intent likeI = new Intent(this, LikeService.class);
                    likeI.putExtra("trackID", myTracks.get(pos).getId());
                    likeI.putExtra("isLike", false);
                    likeI.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(likeI);
                }

                // This request is sent for both like and unlike, after the local state has already
                // changed.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong(myTracks.get(pos).getId() + "",
                        new APICallback(this, 20, this));
            }
        } else {
            Utility.showRedSnackBar(AlbumDetailActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Every response first clears the loading views and isLoading. Results tagged 10 are album
     * pages; results tagged 37 confirm a download deletion for deletedTrackPos.
     */
    @Override
    public void onResponseComplete(Object mObject, int which) {
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        mBinding.appbar.setVisibility(View.VISIBLE);
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        isLoading = false;
        if (which == 10) {
            if (mObject instanceof AlbumByIdResponse) {
                albumByIdResponse = (AlbumByIdResponse) mObject;

                // A null data object means the album is not available: the track list is hidden
                // and the no-data view is shown.
                if (albumByIdResponse.getData() != null) {
                    albumname = albumByIdResponse.getData().getName();
                    MusicApp.getInstance().trackEvent(Const.C_CLICK_ALBUM, albumname);
                    artistname = albumByIdResponse.getData().getArtist().getRealname();
                    mBinding.fragmentAlbumDetailsAlbumName.setText(albumname);
                    albumOfArtistAdapter.setArtist(albumByIdResponse.getData().getArtist());
                    // Holds the size of this page only, not the running total in allTrack.
                    totalCount = albumByIdResponse.getData().getTracks().size();
                    // The header (cover, follow state, song count) is filled only from the first
                    // page. Later pages just append tracks.
                    if (offset == 0) {
                        setUserData(albumByIdResponse);
                    }

                    if (albumByIdResponse.getData().getTracks().size() > 0) {

                        // Each incoming track takes its status from the local download table, so
                        // the list shows saved downloads right away.
                        DownloadEntityManager downloadMgr = new DownloadEntityManager();

                        for (int i = 0; i < albumByIdResponse.getData().getTracks().size(); i++) {
                            List<Download> downloadList = downloadMgr.select().id().equalsTo(albumByIdResponse.getData().getTracks().get(i).getId()).asList();
                            if (downloadList != null && downloadList.size() > 0) {
                                albumByIdResponse.getData().getTracks().get(i).setStatus(downloadList.get(0).getStatus());
                            }

                            // Tracks with no picture borrow the artist image. An image value
                            // containing "http" is used as it is; otherwise it is treated as a
                            // file name and prefixed with the avatar storage path.
                            if (albumByIdResponse.getData().getTracks().get(i).isPictureEmpty()) {
                                if (albumByIdResponse.getData().getArtist().getImage().contains("http")) {
                                    albumByIdResponse.getData().getTracks().get(i).setPicture(albumByIdResponse.getData().getArtist().getImage());
                                } else {
                                    albumByIdResponse.getData().getTracks().get(i).setPicture("https://s3.eu-central-1.amazonaws.com/content.streaming.example/uploads/avatars/" + albumByIdResponse.getData().getArtist().getImage());
                                }
                            }
                        }
                        // Appending to the shared list that the adapter holds makes the rows
                        // appear in page order. An empty page instead clears isMore, so scrolling
                        // to the end requests nothing more.
                        allTrack.addAll(albumByIdResponse.getData().getTracks());
                        albumOfArtistAdapter.notifyDataSetChanged();
                    } else {
                        isMore = false;
                    }
                    isLoaded = true;
                    // The other-album list is appended from every page that carries it, and its
                    // heading is hidden when a page has none.
                    if (albumByIdResponse.getData().getOtherAlbums() != null && albumByIdResponse.getData().getOtherAlbums().size() > 0) {

                        mBinding.fragmentAlbumDetailsTvMoreAlbum.setVisibility(View.VISIBLE);
                        moreAlbumArraiList.addAll(albumByIdResponse.getData().getOtherAlbums());
                        moreAlbumAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.fragmentAlbumDetailsTvMoreAlbum.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.fragmentAlbumDetailsRvAlbumSong.setVisibility(View.GONE);
                    mBinding.fragmentAlbumDetailsAlbumNoDataFound.setVisibility(View.VISIBLE);
                }
            }
        }

        if (which == 37) {
            if (mObject instanceof MessageResponse) {
                // Removes the local download row and the file with the track's name in the app
                // folder under the public Downloads directory. It then marks the row -1 and asks
                // RefreshService to refresh that track id.
                if (deletedTrackPos > -1) {
                    MessageResponse responce = (MessageResponse) mObject;

                    DownloadEntityManager downloadMgr = new DownloadEntityManager();
                    List<Download> downloadList = downloadMgr.select().id().equalsTo(allTrack.get(deletedTrackPos).getId()).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        downloadMgr.delete(downloadList.get(0));
                    }
                    String path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "streaming").getPath() + "/" + allTrack.get(deletedTrackPos).getName();
                    File file2 = new File(path);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    allTrack.get(deletedTrackPos).setStatus(-1);
                    albumOfArtistAdapter.notifyDataSetChanged();

                    Intent refreshIntent = new Intent(this, RefreshService.class);
                    refreshIntent.putExtra("trackID", allTrack.get(deletedTrackPos).getId());
                    startService(refreshIntent);
                }
            }
        }
    }

    /**
     * Fills the header from the first page: the cover loaded through Picasso with a placeholder
     * for the theme and rounded corners, the follow button style, and the song count. It also
     * hides the image shimmer and reveals the follow row.
     */
    private void setUserData(AlbumByIdResponse userData) {
        Utility.show3dottoast(AlbumDetailActivity.this);
        Picasso.with(this).load(userData.getData().getImage())
                .placeholder(Utility.getT(AlbumDetailActivity.this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                .transform(new RoundedCornersTransform()).into(mBinding.fragmentAlbumDetailsIvAlbumImage);

        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.ll.setVisibility(View.VISIBLE);
        mBinding.fragmentAlbumDetailsIvAlbumImage.setVisibility(View.VISIBLE);
        mBinding.fragmentAlbumDetailsAlbumName.setVisibility(View.VISIBLE);

        // Setting the flag to the value it already holds does not change it; the branch only
        // chooses the red "unfollow" style or the theme's "follow" style.
        if (userData.getData().isLike()) {
            userData.getData().setLike(true);
            mBinding.actAlbumDetailsTvLike.setText(getString(R.string.unfollow));
            mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_red_rounded));
            mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            userData.getData().setLike(false);
            mBinding.actAlbumDetailsTvLike.setText(getString(R.string.follow));

            if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rounded_clrwt_border));
                mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            } else {
                mBinding.actAlbumDetailsTvLike.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
                mBinding.actAlbumDetailsTvLike.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }

        if (userData.getData() != null && userData.getData().getTracks() != null) {

            // Counts only the tracks in the first page. The label reads "Songs" for more than one
            // track and "Song" for 0 or 1.
            mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(userData.getData().getTracks().size()));
            if (userData.getData().getTracks().size() > 1) {
                mBinding.actTvArtistSongText.setText("Songs");
            }else{
                mBinding.actTvArtistSongText.setText("Song");
            }
        }
    }

    /**
     * Any failed request clears the loading views. A failed album request (10) also stops
     * pagination by clearing isMore.
     */
    @Override
    public void onResponseError(Object error, int which) {
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        if (which == 10) {
            isMore = false;
        }

    }

    /**
     * Opens the play-option dialog for a row. likePos is stored first, so the dialog's like result
     * can be written back to this row in onSetLike.
     */
    @Override
    public void onAlbumListClick(int position) {
        likePos = position;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(allTrack.get(position).getId());
        myTrack.setTitle(allTrack.get(position).getTitle());
        myTrack.setName(allTrack.get(position).getName());
        myTrack.setTotalLike(allTrack.get(position).getTotallikes());
        myTrack.setTotalPlay(allTrack.get(position).getTotalplays());
        myTrack.setLike(allTrack.get(position).getLiked());
        myTrack.setThumb(allTrack.get(position).getThumb());
        myTrack.setShareUrl(allTrack.get(position).getShare_url());
        myTrack.setLyrics(allTrack.get(position).getLyrics());
        myTrack.setFile_encode(allTrack.get(position).getFile_encode());
        if (!allTrack.get(position).isPictureEmpty()) {
            myTrack.setPicture(allTrack.get(position).getPicture());
        }
        // The track's own artist is used when present; otherwise the album's artist. The album id
        // and name are set only when the track reports a positive album id.
        if (allTrack.get(position).getArtist() != null) {
            myTrack.setArtistId(allTrack.get(position).getArtist().getId());
            myTrack.setArtistName(allTrack.get(position).getArtist().getRealname());
            myTrack.setImage(allTrack.get(position).getArtist().getDirectImage());
        } else {
            myTrack.setArtistId(albumByIdResponse.getData().getArtist().getIdu());
            myTrack.setArtistName(albumByIdResponse.getData().getArtist().getRealname());
            myTrack.setImage(albumByIdResponse.getData().getArtist().getDirectImage());
        }
        if (allTrack.get(position).getAlbumId() != null && allTrack.get(position).getAlbumId() > 0) {
            myTrack.setAlbumId(id);
            myTrack.setAlbumName(albumname);
        }
        // Rows whose status, copied from the download table, is 0 or 1 get the dialog variant with
        // a delete callback, which resets the row's status to -1.
        if (allTrack.get(position).getStatus() == 0 || allTrack.get(position).getStatus() == 1) {
            new PlayOptionDialog(myTrack, true, position, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    allTrack.get(pos).setStatus(-1);
                    albumOfArtistAdapter.notifyDataSetChanged();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            new PlayOptionDialog(myTrack, position, this).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Opens the album artist's page with the current tab index and goArtist set. It needs the
     * album response to have loaded.
     */
    @Override
    public void onArtistListClick(int position) {
        artistIntent = new Intent(AlbumDetailActivity.this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", albumByIdResponse.getData().getArtist().getIdu());
        bundle.putString("realname", artistname);
        bundle.putInt("pos", currentPos);
        bundle.putBoolean("goArtist", true);
        artistIntent.putExtras(bundle);
        startActivity(artistIntent);
    }

    /**
     * Queues every loaded track, built the same way as in playSongs, and starts playback at the
     * tapped position. Guests need Utility.guestSong to allow it.
     */
    @Override
    public void onSongClick(int position) {
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(AlbumDetailActivity.this)) {
            MusicApp.getInstance().trackButton(Const.SC_FROM_ALBUM);

            myTrackList = new ArrayList<>();
            for (int i = 0; i < allTrack.size(); i++) {
                MyTrack track = new MyTrack();
                track.setId(allTrack.get(i).getId());
                track.setName(allTrack.get(i).getName());
                track.setTitle(allTrack.get(i).getTitle());
                track.setLyrics(allTrack.get(i).getLyrics());
                if (albumByIdResponse.getData().getArtist() != null && albumByIdResponse.getData().getArtist().getIdu() != null) {
                    track.setArtistId(albumByIdResponse.getData().getArtist().getIdu());
                    track.setArtistName(albumByIdResponse.getData().getArtist().getRealname());
                    track.setImage(albumByIdResponse.getData().getArtist().getDirectImage());
                }
                track.setShareUrl(allTrack.get(i).getShare_url());
                track.setLike(allTrack.get(i).getLiked());
                track.setTotalLike(allTrack.get(i).getTotallikes());
                track.setTotalPlay(allTrack.get(i).getTotalplays());
                track.setPicture(allTrack.get(i).getPicture());
                track.setThumb(allTrack.get(i).getThumb());
                track.setFile_encode(allTrack.get(i).getFile_encode());
                myTrackList.add(i, track);
            }
            onSetBottom(myTrackList, position);
        }
    }

    /**
     * Taps on more-album cards open a new instance of this activity. The view tag is the index
     * into moreAlbumArraiList, and goAlbum is set so tab taps on that screen open the main screen
     * instead of returning a result.
     */
    @Override
    public void onClick(View view) {
        albumIntent = new Intent(AlbumDetailActivity.this, AlbumDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", moreAlbumArraiList.get((int) view.getTag()).getId());
        bundle.putString("realname", artistname);
        bundle.putBoolean("goAlbum", true);
        bundle.putString("albumname", moreAlbumArraiList.get((int) view.getTag()).getName());
        bundle.putInt("pos", currentPos);
        albumIntent.putExtras(bundle);
        startActivity(albumIntent);
    }

    /**
     * Starts playback of a queue at the given index once the background task has marked offline
     * and cached tracks.
     */
    public void onSetBottom(List<MyTrack> myTracks, int pos) {
        new PerformInBackground(myTracks, pos).execute();
    }

    /**
     * Runs the download and cache lookups off the main thread, then hands the queue to the service
     * on the main thread. It changes the MyTrack objects in the list it was given.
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

                DownloadEntityManager downloadMgr = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataMgr = new ChaceDataEntityManager();

                // A download row with status 1 makes a track play offline from the downloaded file
                // name, and the streaming name is kept in nameOld. Without one, a cache row with
                // status 1 only sets the cache flag.
                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> downloadList = downloadMgr.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadList.get(0).getName());
                    } else {
                        List<ChaceData> chaceDownloadList = chaceDataMgr.select().trackID().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceDownloadList != null && chaceDownloadList.size() > 0) {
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
            // Needs a bound musicSrv. After the service takes the queue, this activity's myTracks
            // and pos point at the same list and index, so the bottom like button acts on the
            // right track.
            musicSrv.setList(myTracks, pos);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            AlbumDetailActivity.this.myTracks = myTracks;
            AlbumDetailActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, AlbumDetailActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    /**
     * Shuffle entry point: the service picks the start index, which the task reads back.
     */
    public void onSetBottom(List<MyTrack> myTracks) {
        new PerformInBackgroundShuffle(myTracks).execute();
    }

    /**
     * Service callback that hides the mini-player.
     */
    @Override
    public void removeNotification() {
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    /**
     * Same offline and cache marking as PerformInBackground, but the queue goes to the service
     * with no start index. The index the service returns becomes pos.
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

                DownloadEntityManager downloadMgr = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataMgr = new ChaceDataEntityManager();

                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> downloadList = downloadMgr.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloadList != null && downloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloadList.get(0).getName());
                    } else {
                        List<ChaceData> chaceDownloadList = chaceDataMgr.select().trackID().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                        if (chaceDownloadList != null && chaceDownloadList.size() > 0) {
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

            // Assigns the activity's pos field, since this task has no pos of its own. Reading
            // myTracks.get(pos) below therefore shows the track the service chose.
            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            AlbumDetailActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, AlbumDetailActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }

    /**
     * The argument is passed straight to setVisibility, so the service must send a View visibility
     * constant such as VISIBLE or GONE.
     */
    @Override
    public void progress(int progress) {
        mBinding.activityMainBottomPv.setVisibility(progress);
    }

    /**
     * Clears the song listener before unbinding, so the service stops calling this screen while it
     * is paused. isPaused makes onResume start the service again.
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
     * Service callback: shows a new advertisement dialog when an ad starts and dismisses the last
     * one shown when it ends.
     */
    @Override
    public void adPlayPause(boolean isAd) {
        if (isAd) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else {
            if (advertisementFragment != null) {
                advertisementFragment.dismiss();
            }
        }
    }

    /**
     * Reports false while no service is connected.
     */
    @Override
    public boolean isAdversitement() {
        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        } else {
            return false;
        }
    }

    /**
     * With an empty service queue the track starts a new one-item queue through the background
     * task. Otherwise it gets the same offline and cache marking on the calling thread and is
     * inserted as the next track, passing the current play state along.
     */
    @Override
    public void playNext(MyTrack track) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(track);
                onSetBottom(myTracks, 0);
            } else {
                DownloadEntityManager downloadMgr = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataMgr = new ChaceDataEntityManager();
                List<Download> downloadList = downloadMgr.select().id().equalsTo(track.getId()).and().status().equalsTo(1).asList();
                if (downloadList != null && downloadList.size() > 0) {
                    track.setOffline(true);
                    track.setName(downloadList.get(0).getName());
                } else {
                    List<ChaceData> chaceDownloadList = chaceDataMgr.select().trackID().equalsTo(track.getId()).and().status().equalsTo(1).asList();
                    if (chaceDownloadList != null && chaceDownloadList.size() > 0) {
                        track.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrack(track, true);
                } else {
                    musicSrv.addTrack(track, false);
                }
            }
        }
    }

    /**
     * Same as playNext, except the track goes through addTrackLater instead of being inserted as
     * the next one.
     */
    @Override
    public void playLater(MyTrack track) {
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(track);
                onSetBottom(myTracks, 0);
            } else {
                DownloadEntityManager downloadMgr = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataMgr = new ChaceDataEntityManager();
                List<Download> downloadList = downloadMgr.select().id().equalsTo(track.getId()).and().status().equalsTo(1).asList();
                if (downloadList != null && downloadList.size() > 0) {
                    track.setOffline(true);
                    track.setName(downloadList.get(0).getName());
                } else {
                    List<ChaceData> chaceDownloadList = chaceDataMgr.select().trackID().equalsTo(track.getId()).and().status().equalsTo(1).asList();
                    if (chaceDownloadList != null && chaceDownloadList.size() > 0) {
                        track.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrackLater(track, true);
                } else {
                    musicSrv.addTrackLater(track, false);
                }
            }
        }
    }

    /**
     * Dialog callback after a like change on the row at likePos. It updates the row and the local
     * like table: on like it updates the existing entry or inserts a new one, and on unlike it
     * deletes the entry.
     */
    @Override
    public void onSetLike(boolean like, String count) {
        if (likePos > -1) {
            allTrack.get(likePos).setLiked(like);
            allTrack.get(likePos).setTotallikes(count);

            LikeDataEntityManager likeMgr = new LikeDataEntityManager();
            List<LikeData> likeList = likeMgr.select().id().equalsTo(allTrack.get(likePos).getId()).asList();
            if (like) {
                if (likeList != null && likeList.size() > 0) {
                    likeList.get(0).setLiked(like);
                    likeMgr.update(likeList);
                } else {
                    LikeData likeData = new LikeData();
                    likeData.setId(allTrack.get(likePos).getId());
                    likeData.setName(allTrack.get(likePos).getName());
                    likeData.setTitle(allTrack.get(likePos).getTitle());
                    likeData.setLiked(allTrack.get(likePos).getLiked());
                    likeData.setPicture(allTrack.get(likePos).getPicture());
                    likeData.setThumb(allTrack.get(likePos).getThumb());
                    likeData.setShare_url(allTrack.get(likePos).getShare_url());
                    likeData.setTotallikes(allTrack.get(likePos).getTotallikes());
                    likeData.setTotalplays(allTrack.get(likePos).getTotalplays());
                    likeData.setLyrics(allTrack.get(likePos).getLyrics());
                    likeData.setFile_encode(allTrack.get(likePos).getFile_encode());

                    // The track's own artist is used only when it has a positive idu; otherwise
                    // the album's artist fills the saved row.
                    if (allTrack.get(likePos).getArtist() != null && allTrack.get(likePos).getArtist().getIdu() != null && allTrack.get(likePos).getArtist().getIdu() > 0) {
                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(allTrack.get(likePos).getArtist().getIdu());
                        artistData.setImage(allTrack.get(likePos).getArtist().getDirectImage());
                        artistData.setRealname(allTrack.get(likePos).getArtist().getRealname());
                        likeData.setArtist(artistData);
                    } else {
                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(albumByIdResponse.getData().getArtist().getIdu());
                        artistData.setRealname(albumByIdResponse.getData().getArtist().getRealname());
                        artistData.setImage(albumByIdResponse.getData().getArtist().getDirectImage());
                        likeData.setArtist(artistData);
                    }

                    // The album reference is stored only for a positive album id, and only the id
                    // is set on it.
                    if (allTrack.get(likePos).getAlbumId() != null && allTrack.get(likePos).getAlbumId() > 0) {
                        AlbumData albumData = new AlbumData();
                        albumData.setId(allTrack.get(likePos).getAlbumId());
                        likeData.setAlbum(albumData);
                    }

                    likeMgr.add(likeData);
                }
            } else {
                if (likeList != null && likeList.size() > 0) {
                    likeMgr.delete(likeList);
                }
            }
        }
    }

    /**
     * Id of the track the service is playing, or -1 when no queue is loaded.
     */
    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        } else {
            return -1;
        }
    }

    /**
     * Updates the bottom bar only when the changed track is the one playing now. LikeService is
     * started for every call, whether or not the track matched.
     */
    @Override
    public void checkLike(int trackID, boolean like, String count) {
        if (myTracks != null && myTracks.size() > 0 && pos > -1 && myTracks.get(pos).getId() == trackID) {
            myTracks.get(pos).setLike(like);
            myTracks.get(pos).setTotalLike(count);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(AlbumDetailActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(AlbumDetailActivity.this, R.color.white));
                }
            }
        }
        Intent likeI = new Intent(this, LikeService.class);
        likeI.putExtra("trackID", trackID);
        likeI.putExtra("isLike", like);
        likeI.putExtra("count", "" + count);
        startService(likeI);
    }

    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    /**
     * Cancels the album, like-fetch and song-like requests still in flight, so their callbacks do
     * not reach a destroyed screen. The follow request is not in this list.
     */
    @Override
    protected void onDestroy() {
        if (callLikeFetch != null && !callLikeFetch.isCanceled()) {
            callLikeFetch.cancel();
        }
        if (callAlbumById != null && !callAlbumById.isCanceled()) {
            callAlbumById.cancel();
        }
        if (callLike != null && !callLike.isCanceled()) {
            callLike.cancel();
        }
        super.onDestroy();
    }

    /**
     * Service callback when a new song starts; it hands off to showSongPlayAd.
     */
    @Override
    public void onNewSong() {
        showSongPlayAd();
    }
}
