/*
 * Shows one playlist: a header with image, name, follower and play counts and description that
 * shrinks and fades as the app bar scrolls, a track list loaded in pages of 15, a row of artists,
 * a four-tab bar that hands navigation back to the caller, and a mini player driven by
 * MusicService. onCreate reads the playlist id from the extras, builds the views, requests the
 * first track page (type 39) and, one second later, the artist list (type 71); both answers arrive
 * in onResponseComplete, which appends tracks to allTrack and fills the header. The play, shuffle
 * and row taps convert allTrack into MyTrack queues, mark downloaded or cached entries on an
 * AsyncTask, and then pass the queue to the service. The service is bound in onResume and unbound
 * in onPause, and the broadcast receiver is registered in onStart and removed in onStop.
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
import android.os.Handler;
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
import com.belbevan.adapter.ArtistAdapter;
import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.PlayListTrackAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityPlayerListBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.PlayListDataResponse;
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
import com.belbevan.retrofit.model.PlaylistArtistResponse;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.home.ArtistData;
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
 * Acts as the listener for the artist row, the tab bar, the music service, every API callback, the
 * track rows and the option dialog's like changes, so most behaviour arrives here as callbacks
 * rather than through direct calls.
 */
public class PlayListActivity extends BaseAppCompactActivity implements ArtistAdapter.OnArtistClickListerner,
        TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner, PlayListTrackAdapter.OnSongClickListerner, PlayOptionDialog.SetOptionLike {

    /**
     * Data-binding object for activity_player_list; every view in this class is reached through
     * it, and it is set before anything else in onCreate touches a view.
     */
    ActivityPlayerListBinding mBinding;
    /**
     * currentPos is the tab index the caller passed as "pos": it is selected at start and passed
     * on to every screen opened from here. tabPos is the tab the user picks, which goes back to
     * the caller.
     */
    private int currentPos, tabPos;
    private PagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private Intent intent, artistIntent;
    /**
     * isFirst decides whether a tab selection leaves the screen (see setupTabIcons). isLoading
     * blocks a second page request while one is pending. goArtist picks between starting
     * MainActivity and returning a result when a tab is chosen.
     */
    private boolean isFirst, isLoading, goArtist;
    /**
     * Playlist id from the extras; it is appended to both request paths and sent with the follow
     * request.
     */
    private int id;
    private String name;
    private PlayListTrackAdapter allSongAdapter;
    private List<Track> allTrack;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Queue index last shown by onSongChange; starting at -1 means a first change to index 0 still
     * refreshes the mini player.
     */
    private int lstPos = -1;
    /**
     * pos indexes myTracks (the playing queue); likePos indexes allTrack for the row whose option
     * dialog is open; deletedTrackPos is the allTrack row read by the type 37 handler.
     */
    private int pos, likePos, deletedTrackPos;
    /**
     * Paging state: offset starts at 0 and grows by limit (15) per page, so requests go 0, 15, 30
     * and so on; totalCount is the track count the server reports, and scroll paging stops once
     * allTrack reaches it.
     */
    private int offset = 0, limit = 15, totalCount;
    /**
     * Cleared when a page comes back empty or a type 39 request fails; scroll paging checks it
     * first.
     */
    private boolean isMore = true;
    /**
     * myTrackList is the queue built from this playlist by play, shuffle or a row tap; when it is
     * non-empty the play button only toggles playback instead of rebuilding. myTracks is the queue
     * the mini player shows, taken from the service or from a finished background task.
     */
    private List<MyTrack> myTrackList;
    private List<MyTrack> myTracks;
    /**
     * Latest type 39 response; each page replaces it. The header, share text and follow toggle all
     * read its data, so those actions do nothing useful until the first page arrives.
     */
    private PlayListDataResponse playListDataResponse;
    /**
     * callPlayListRecord holds the latest track-page request, and callPlayList holds the follow
     * request. Both are cancelled in onDestroy.
     */
    private Call<?> callPlayList, callPlayListRecord, callLike;
    /**
     * anim3 bounces the share icon, anim2 the shuffle icon, myAnimstop the play and bottom pause
     * buttons, and myAnimlike the bottom like icon.
     */
    private Animation anim2, anim3, myAnimstop;
    private Animation myAnimlike;
    private Intent playIntent;
    private MusicService musicSrv;
    /**
     * Set once onResume has measured the header views; until then the app-bar listener does
     * nothing, because it has no starting sizes or positions to scale from.
     */
    private boolean isStart;
    List<ArtistData> list;
    /**
     * Track-page path chosen in onCreate by login state; every page request, first and later,
     * reuses it with a new offset.
     */
    private String api_url = "";

    /**
     * Starting size of the playlist image and starting alphas and positions of the header views,
     * captured after layout in onResume; the app-bar listener scales each one by the scroll
     * fraction.
     */
    private float imgWidth, imgHeight;
    private float tvFollowAlpha, tvArtistNameY, imgBackY;
    private float tvPlayAlpha, tvPlayAlphaNumber, tvFollowAlphaNumber, tvArtistNameHeight;
    private int toolbaHeight;
    private AdvertisementFragment advertisementFragment;

    private LocalBroadcastManager broadcastManager;
    /**
     * Action name shared by the like broadcast sent from bottomLike and the filter registered in
     * onStart, so this screen also receives its own like changes.
     */
    public final String LIKE_BROADCAST = "LikeClicked";

    /**
     * One receiver handles all five registered actions and dispatches on the action string,
     * passing each change on to the track adapter or the tab bar.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A download started elsewhere lights the dot on tab 2; the catch covers a tab or
            // custom view that is missing when the broadcast arrives.
            if (intent.getAction().equals("DownloadIndicator")) {
                try {
                    CustomTablayoutBinding cBinding = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    cBinding.tvdot.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            } else if (intent.getAction().equals(LIKE_BROADCAST)) {
                // A like change from any screen updates the matching row's heart and count; -1
                // means the sender gave no track id, so nothing is changed.
                int trackID = intent.getIntExtra("trackID", -1);
                boolean isLike = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (trackID != -1) {
                    allSongAdapter.updateIfRequired(trackID, isLike, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // The download library reports its ids as long; they are narrowed to int to match
                // track ids, and the row gets status 1 when the download is done.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    allSongAdapter.updateIfRequired((int) id, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                // Progress updates from the download library mark the row with status 2, the same
                // status used for the queue indicator below.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    allSongAdapter.updateIfRequired((int) id, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                // QueueIndicator carries the track id under "sid" rather than "trackID".
                int id = intent.getIntExtra("sid", -1);
                if (id != -1) {
                    allSongAdapter.updateIfRequired(id, 2);
                }
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is switched before setContentView so the layout inflates with the light
        // theme's attributes; changing it after inflation would not restyle the views.
        super.onCreate(savedInstanceState);

        if (Utility.getT(this, "iswhite")) {
            setTheme(R.style.AppTheme2);

        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_player_list);
        ButterKnife.bind(this);
        // A shimmer list fills the screen until the first response arrives; onResponseComplete
        // hides its container.
        ShimmerListAdapter shimmerListAdapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmerListAdapter);

        // Colours the header, tabs, mini player and text for the light or dark theme; the same
        // "iswhite" check is repeated in every method that recolours a view.
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));

            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.tvMoreArtists.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvPlaysNumber.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvFollowers.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.tvDes.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvNumber.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsTvPlays.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistDesc.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_rounded_clrwt_border));

        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(PlayListActivity.this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.playerSuffle.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.imgShare.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));

            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
            mBinding.tvMoreArtists.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsTvPlaysNumber.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsTvFollowers.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.tvDes.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsTvNumber.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsTvPlays.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsArtistDesc.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_border_white_rounded));

        }
        Bundle extras = getIntent().getExtras();

        // id, pos and realname must be in the extras; goArtist defaults to false when the caller
        // leaves it out.
        id = extras.getInt("id");
        currentPos = extras.getInt("pos");
        name = extras.getString("realname");
        goArtist = extras.getBoolean("goArtist", false);

        // All four animations load a bounce resource and differ only in the interpolator
        // arguments; the instances are reused on every tap.
        anim3 = AnimationUtils.loadAnimation(PlayListActivity.this, R.anim.bounce2);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(0.1, 10);
        anim3.setInterpolator(interpolator3);

        anim2 = AnimationUtils.loadAnimation(PlayListActivity.this, R.anim.bounce2);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(0.1, 5);
        anim2.setInterpolator(interpolator2);

        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator4 = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(interpolator4);

        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(interpolator);

        // The order matters: the tab fragments must exist before setupTabIcons calls getTabAt, and
        // setData must create allTrack, the adapter and linearLayoutManager before any response or
        // the scroll listener uses them.
        setUpTabFragment();
        setupTabIcons();
        setData();


        String api_url_ap;
        // Logged-in users get the member endpoints, which include the user's follow and like
        // state; guests get the guest endpoints. Both use the same paging parameters.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {


            api_url = "https://api.musicapp.example/rest4androidNov2019/public/index.php/api/new-homeplaylist/" + id;
            api_url_ap = "https://api.musicapp.example/rest4androidNov2019/public/index.php/api/playlist-artists/" + id;

        } else {
            api_url = "https://api.musicapp.example/rest4androidNov2019/public/index.php/api/guest-playlist-tracks/" + id;
            api_url_ap = "https://api.musicapp.example/rest4androidNov2019/public/index.php/api/guest-playlist-artists/" + id;

        }
        if (Utility.haveNetworkConnection(this)) {

            // First page: offset 0, limit 15, answered as type 39.
            callPlayListRecord = ((MusicApp) getApplication()).getApiTask().getPlayListRecord(api_url, offset, limit, new APICallback(this, 39, this));
            // The artist request is started one second after the track request; its answer arrives
            // as type 71 and only fills the horizontal artist row.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    ((MusicApp) getApplication()).getApiTask().getPlayListArtists(api_url_ap, new APICallback(PlayListActivity.this, 71, PlayListActivity.this));
                }
            }, 1000);

        } else {
            // Offline at start: no request is made and the empty-state text is shown; the shimmer
            // stays until a response comes in.
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        // Registered last, because the listener reads linearLayoutManager and allTrack, which
        // setData has just created.
        pagination();
    }

    @OnClick({R.id.tv_viewMore})
    public void viewMore() {
        // The button is hidden until the next page decides whether to show it again; callingApi
        // re-shows it and steps offset back if the device is offline.
        mBinding.tvViewMore.setVisibility(View.GONE);
        offset = offset + limit;
        isLoading = true;
        MusicApp.getInstance().trackButton(Const.E_VA_PLAYLISTS);

        callingApi();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The same receiver is registered under five filters; the single unregisterReceiver in
        // onStop removes all of them.
        broadcastManager = LocalBroadcastManager.getInstance(this);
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

    private void pagination() {
        mBinding.actRvAllSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests the next page when the last child reaches the end of the list. Example:
                // 15 rows loaded, first visible 8, 7 visible gives 8 + 7 >= 15; with totalCount 40
                // and 15 < 40, offset moves to 15. isLoading stops repeat requests while it is
                // pending, and onResponseComplete clears it.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= allTrack.size() && isMore && allTrack.size() < totalCount) {

                    offset = offset + limit;
                    isLoading = true;
                    callingApi();
                }
            }
        });
    }

    /**
     * Requests the page at the current offset with type 39. When offline, a snackbar is shown and
     * the page step is taken back.
     */
    private void callingApi() {
        if (Utility.haveNetworkConnection(this)) {
            // The progress bar stays visible until onResponseComplete or onResponseError hides it.
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);

            callPlayListRecord = ((MusicApp) getApplication()).getApiTask().getPlayListRecord(api_url, offset, limit, new APICallback(this, 39, this));

        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            offset = offset - limit;
            isLoading = false;
            // Shown again so the user can retry the page that was just taken back.
            mBinding.tvViewMore.setVisibility(View.VISIBLE);
        }
    }

    private void setUpTabFragment() {
        // TAB Layout
        fragmentList = new ArrayList<>();
        // The four pages are empty fragments; they exist only so setupWithViewPager creates four
        // tabs, because choosing a tab leaves this screen instead of showing content.
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());
        fragmentList.add(new Fragment());


        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addAllFragment(fragmentList);
        mBinding.activityMainVp.setAdapter(pagerAdapter);
        // Keeping all pages off-screen avoids recreating the empty fragments as tabs change.
        mBinding.activityMainVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mBinding.activityMainTabLayout.setupWithViewPager(mBinding.activityMainVp);


    }

    private void setData() {
        mBinding.fragmentArtistDetailsArtistName.setText(name);
        // allTrack is the same list the adapter holds, so later pages are appended to it in place
        // and then reported with notifyItemRangeInserted.
        allTrack = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);
        mBinding.fragmentExploreRvArtist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        allSongAdapter = new PlayListTrackAdapter(this, allTrack, this, name);
        mBinding.actRvAllSong.setAdapter(allSongAdapter);
        // Both lists sit inside the scrolling header layout, so their own nested scrolling is
        // turned off and the outer view scrolls them.
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentExploreRvArtist, false);
        // The real image is hidden for 500 ms while the temporary image shows, then the two swap.
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.fragmentArtistIvSongImage.setVisibility(View.VISIBLE);
                mBinding.fragmentArtistDetailsTmpSongImage.setVisibility(View.INVISIBLE);
            }
        }, 500L);

        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The work is posted to the root view so it runs after the current layout pass.
                // percentage is the collapsed fraction: with a scroll range of 600 and offset -300
                // it is 0.5, so the image width is treated as half its start and alpha values as
                // half their start.
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        int maxScroll = appBarLayout.getTotalScrollRange();
                        float absOffset = Math.abs(i);
                        float percentage = absOffset / maxScroll;


                        if (isStart) {
                            // While the shrinking image is still wider than 40sdp, only the follow
                            // button, description, shuffle, play and share fade and the counts
                            // keep their start alpha; past that size the counts and their labels
                            // fade with the scroll as well.
                            if (convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - (imgWidth * percentage))) {
                                CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams((int) (imgWidth - (imgWidth * percentage)), (int) (imgHeight - (imgHeight * percentage)));
                                if (Utility.getT(PlayListActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.fragmentArtistDetailsTvLike.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.fragmentArtistDetailsArtistDesc.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.fragmentArtistDetailsTvNumber.setAlpha(tvFollowAlphaNumber);
                                mBinding.fragmentArtistDetailsTvPlaysNumber.setAlpha(tvPlayAlphaNumber);
                                mBinding.fragmentArtistDetailsTvPlays.setAlpha(tvPlayAlpha);
                                mBinding.fragmentArtistDetailsTvFollowers.setAlpha(tvPlayAlpha);
                                mBinding.tvDes.setAlpha(tvPlayAlpha);
                            } else {
                                CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(convertDpToPixels(R.dimen._40sdp), convertDpToPixels(R.dimen._40sdp));
                                if (Utility.getT(PlayListActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.fragmentArtistDetailsTvLike.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.fragmentArtistDetailsArtistDesc.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.imgShare.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.playerSuffle.setAlpha(tvFollowAlpha - (tvFollowAlpha * percentage));
                                mBinding.fragmentArtistDetailsTvPlays.setAlpha(tvPlayAlpha - (tvPlayAlpha * percentage));
                                mBinding.fragmentArtistDetailsTvNumber.setAlpha(tvFollowAlphaNumber - (tvFollowAlphaNumber * percentage));
                                mBinding.fragmentArtistDetailsTvPlaysNumber.setAlpha(tvPlayAlphaNumber - (tvPlayAlphaNumber * percentage));
                                mBinding.tvDes.setAlpha(tvPlayAlphaNumber - (tvPlayAlphaNumber * percentage));
                                mBinding.fragmentArtistDetailsTvFollowers.setAlpha(tvPlayAlphaNumber - (tvPlayAlphaNumber * percentage));
                            }
                            // The name stays at its start Y until the scroll passes nameY -
                            // toolbar/2 + nameHeight/2. With Y 400, toolbar 56 and height 40 that
                            // is 400 - 28 + 20 = 392; toolbaHeight / 2 is integer division, so a
                            // toolbar of 57 also gives 28.
                            if (absOffset < tvArtistNameY - (toolbaHeight / 2) + tvArtistNameHeight / 2f) {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY);
                            } else {
                                // Past the threshold, the excess scroll is added back to Y, so the
                                // name stops moving up with the app bar. Example: at absOffset 450
                                // with threshold 392, Y becomes 400 + 58 = 458.
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY + (absOffset - (tvArtistNameY - (toolbaHeight / 2) + tvArtistNameHeight / 2f)));
                            }
                            // Adding the scroll offset to the start Y cancels the app bar's upward
                            // movement, so the back and plus icons stay fixed on screen.
                            mBinding.fragmentArtistIvBack.setY(imgBackY + absOffset);
                            mBinding.fragmentArtistIvPlus.setY(imgBackY + absOffset);
                        }

                    }
                });

            }
        });


    }

    /**
     * Takes a dimension resource id, not a dp number; getDimension already returns pixels, and the
     * cast drops the fraction.
     */
    public int convertDpToPixels(int dp) {
        return (int) getResources().getDimension(dp);
    }

    /**
     * Both ids in the annotation lead to the same back navigation.
     */
    @OnClick({2131230965, 2131230964})
    public void onClick() {
        onBackPressed();
    }

    @OnClick({2131230784, 2131230802})
    public void bottomclick() {

        // Taps within 1000 ms of the last accepted one are ignored: an accepted tap at t = 5000
        // blocks any tap until t = 6000. doubleTapTime is static on Utility, so a tap on another
        // screen counts too.
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow() != null && getWindow().getCurrentFocus() != null) {
                // The keyboard is hidden only when a window has a focused view, since its token is
                // needed for the call.
                inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
            Utility.navigationIntent(PlayListActivity.this, PlayerNewActivity.class, currentPos);
        }
    }

    @OnClick(R.id.img_share)
    public void shareClick() {
        mBinding.imgShare.startAnimation(anim3);

        MusicApp.getInstance().trackButton(Const.PD_SHARE);
        try {
            // Before the first page arrives playListDataResponse is null; the exception is caught
            // and printed, so nothing is shared.
            String str = "\u266B Listen to " + playListDataResponse.getData().getUsername();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, str + " - https://www.musicapp.example" + playListDataResponse.getData().getShareUrl());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.fragment_artist_details_tv_like)
    public void likeClick() {


        // Guests are sent to login or signup; for logged-in users the button, count and like flag
        // change at once, before the type 42 request is answered.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
            if (Utility.haveNetworkConnection(this)) {

                if (playListDataResponse != null && playListDataResponse.getData() != null) {
                    if (!playListDataResponse.getData().isHpLiked()) {
                        MusicApp.getInstance().trackButton(Const.PD_FOLLOW);
                        mBinding.fragmentArtistDetailsTvLike.setText(getString(R.string.unfollow));
                        mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_border_red_rounded));
                        mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
                        playListDataResponse.getData().setHpLiked(true);
                        // The count is kept as a string, so it is parsed, changed and written
                        // back: "12" becomes "13" on follow and "11" on unfollow.
                        int count = Integer.valueOf(playListDataResponse.getData().getLikes_count()) + 1;
                        playListDataResponse.getData().setLikes_count("" + count);
                        mBinding.fragmentArtistDetailsTvNumber.setText("" + count);

                    } else {
                        MusicApp.getInstance().trackButton(Const.PD_REMOVE_FOLLOW);
                        int count = Integer.valueOf(playListDataResponse.getData().getLikes_count()) - 1;
                        playListDataResponse.getData().setLikes_count("" + count);
                        mBinding.fragmentArtistDetailsTvNumber.setText("" + count);
                        mBinding.fragmentArtistDetailsTvLike.setText(getString(R.string.follow));
                        if (Utility.getT(this, "iswhite")) {
                            mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_rounded_clrwt_border));
                            mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
                        } else {
                            mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_border_white_rounded));
                            mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                        }
                        playListDataResponse.getData().setHpLiked(false);
                    }

                    // The same call is sent for follow and unfollow; only the local state above
                    // differs.
                    callPlayList = ((MusicApp) getApplication()).getApiTask().playListLike(id, new APICallback(this, 42, this));
                }

            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }
        } else {
            Utility.openLoginSignup(this);
        }


    }

    @OnClick(2131231196)
    public void playSongs() {
        mBinding.playerStop.startAnimation(myAnimstop);
        // Needs login or guest play, and isLoaded, which the first successful page sets, so a tap
        // before any tracks exist does nothing.
        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(PlayListActivity.this)) && isLoaded) {
            MusicApp.getInstance().trackButton(Const.PD_PLAY);
            // When this playlist's queue already exists, the button only pauses or resumes the
            // current track.
            if (myTrackList != null && myTrackList.size() != 0) {
                redPause();
            } else if (Utility.haveNetworkConnection(PlayListActivity.this)) {
                MusicApp.getInstance().trackButton(Const.SC_FROM_PLAYLIST);
                myTrackList = new ArrayList<>();

                // Each loaded Track is copied into a MyTrack; the artist id, name and image are
                // copied only when the artist and its id are present, otherwise those fields stay
                // unset. Only the pages loaded so far go into the queue.
                for (int i = 0; i < allTrack.size(); i++) {

                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(allTrack.get(i).getId());
                    myTrack.setName(allTrack.get(i).getName());
                    myTrack.setTitle(allTrack.get(i).getTitle());
                    myTrack.setLyrics(allTrack.get(i).getLyrics());
                    if (allTrack.get(i).getArtist() != null && allTrack.get(i).getArtist().getIdu() != null) {
                        myTrack.setArtistId(allTrack.get(i).getArtist().getIdu());
                        myTrack.setArtistName(allTrack.get(i).getArtist().getRealname());
                        myTrack.setImage(allTrack.get(i).getArtist().getImage());
                    }
                    myTrack.setShareUrl(allTrack.get(i).getShare_url());
                    myTrack.setLike(allTrack.get(i).getLiked());
                    myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                    myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                    myTrack.setPicture(allTrack.get(i).getPicture());
                    myTrack.setThumb(allTrack.get(i).getThumb());
                    myTrack.setFile_encode(allTrack.get(i).getFile_encode());

                    myTrackList.add(i, myTrack);
                }


                // Playback starts at index 0; the background task marks downloaded or cached
                // tracks before the service receives the queue.
                if (myTrackList.size() > 0)
                    onSetBottom(myTrackList, 0);
                mBinding.playerStop.setImageResource(R.drawable.n_pause);

            } else {
                Utility.showRedSnackBar(PlayListActivity.this, getString(R.string.no_internet_connection));
            }
        }
    }

    @OnClick(R.id.player_suffle)
    public void suffleClick() {
        mBinding.playerSuffle.startAnimation(anim2);
        // Same gate as play, but the queue is always rebuilt and the single-argument onSetBottom
        // lets the service choose the starting track.
        if ((getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(PlayListActivity.this)) && isLoaded) {
            MusicApp.getInstance().trackButton(Const.PD_SHUFFLE);
            if (Utility.haveNetworkConnection(PlayListActivity.this)) {

                // The start-from-playlist event is counted only when no queue from this playlist
                // existed before.
                if (myTrackList == null || myTrackList.size() == 0) {
                    MusicApp.getInstance().trackButton(Const.SC_FROM_PLAYLIST);
                }
                myTrackList = new ArrayList<>();

                for (int i = 0; i < allTrack.size(); i++) {

                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(allTrack.get(i).getId());
                    myTrack.setName(allTrack.get(i).getName());
                    myTrack.setTitle(allTrack.get(i).getTitle());
                    myTrack.setLyrics(allTrack.get(i).getLyrics());
                    if (allTrack.get(i).getArtist() != null && allTrack.get(i).getArtist().getIdu() != null) {
                        myTrack.setArtistId(allTrack.get(i).getArtist().getIdu());
                        myTrack.setArtistName(allTrack.get(i).getArtist().getRealname());
                        myTrack.setImage(allTrack.get(i).getArtist().getImage());
                    }
                    myTrack.setShareUrl(allTrack.get(i).getShare_url());
                    myTrack.setLike(allTrack.get(i).getLiked());
                    myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                    myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                    myTrack.setPicture(allTrack.get(i).getPicture());
                    myTrack.setThumb(allTrack.get(i).getThumb());
                    myTrack.setFile_encode(allTrack.get(i).getFile_encode());

                    myTrackList.add(i, myTrack);
                }


                if (myTrackList.size() > 0)
                    onSetBottom(myTrackList);
                mBinding.playerStop.setImageResource(R.drawable.n_pause);

            } else {
                Utility.showRedSnackBar(PlayListActivity.this, getString(R.string.no_internet_connection));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_PLAYLIST);
        // Header sizes and positions are read once, after layout, from a posted runnable; isStart
        // then lets the app-bar listener scale from these values.
        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    tvArtistNameY = mBinding.fragmentArtistDetailsArtistName.getY();
                    tvArtistNameHeight = mBinding.fragmentArtistDetailsArtistName.getMeasuredHeight();
                    toolbaHeight = mBinding.toolbar.getHeight();
                    tvFollowAlpha = mBinding.fragmentArtistDetailsTvLike.getAlpha();

                    tvPlayAlpha = mBinding.fragmentArtistDetailsTvPlays.getAlpha();
                    tvPlayAlphaNumber = mBinding.fragmentArtistDetailsTvPlaysNumber.getAlpha();
                    tvFollowAlphaNumber = mBinding.fragmentArtistDetailsTvNumber.getAlpha();

                    imgWidth = mBinding.fragmentArtistIvSongImage.getMeasuredWidth();
                    imgHeight = mBinding.fragmentArtistIvSongImage.getMeasuredHeight();
                    imgBackY = mBinding.fragmentArtistIvBack.getY();
                    Log.d("test", "X: " + mBinding.fragmentArtistIvSongImage.getX());
                    Log.d("test", "Y: " + mBinding.fragmentArtistIvSongImage.getY());

                    isStart = true;
                }
            });
        }
        // After a pause the service is started again before binding, so it keeps running after
        // this screen unbinds.
        if (isPaused) {
            isPaused = false;
            startService(new Intent(this, MusicService.class));
        }

        playIntent = new Intent(this, MusicService.class);
        // Bound on every resume and unbound in onPause; musicSrv is set only when the connection
        // callback runs.
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);

        // musicSrv can still hold the service from an earlier binding; on the first resume it is
        // null and the ad check is skipped.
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
     * Each tab gets a custom view with two text/icon pairs: the plain pair for unselected and the
     * "2" pair for selected. onTabSelected and onTabUnselected switch between them.
     */
    private void setupTabIcons() {
// home
        CustomTablayoutBinding cBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        cBinding.customTabLayoutTv.setText(getString(R.string.home));
        cBinding.customTabLayoutTv2.setText(getString(R.string.home));
        cBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        cBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            cBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            cBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            cBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        // Tab 0 is already selected when the tabs are built, so no selection event restyles it; it
        // is drawn as selected here instead.
        if (currentPos == 0) {
            cBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
            cBinding.customTabLayoutTv.setVisibility(View.GONE);
            cBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
            cBinding.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(PlayListActivity.this, "iswhite")) {
                cBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                cBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                cBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                cBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(cBinding.getRoot());
// search
        CustomTablayoutBinding cBinding1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        cBinding1.customTabLayoutTv.setText(getString(R.string.search));
        cBinding1.customTabLayoutTv2.setText(getString(R.string.search));
        cBinding1.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        cBinding1.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            cBinding1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            cBinding1.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            cBinding1.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(cBinding1.getRoot());
// mymusic

        CustomTablayoutBinding cBinding2 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        cBinding2.customTabLayoutTv.setText(getString(R.string.my_music));
        cBinding2.customTabLayoutTv2.setText(getString(R.string.my_music));
        // The My Music dot shows when the "isdi" preference is true; the receiver also turns it on
        // when a download starts.
        if (getMyPref().getData("isdi", false)) {
            cBinding2.tvdot.setVisibility(View.VISIBLE);
        }
        cBinding2.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        cBinding2.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);

        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            cBinding2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            cBinding2.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            cBinding2.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(cBinding2.getRoot());
// explore
        CustomTablayoutBinding cBinding3 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        cBinding3.customTabLayoutTv.setText(getString(R.string.explore));
        cBinding3.customTabLayoutTv2.setText(getString(R.string.explore));
        cBinding3.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        cBinding3.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);

        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            cBinding3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            cBinding3.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            cBinding3.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(cBinding3.getRoot());

        mBinding.activityMainTabLayout.addOnTabSelectedListener(PlayListActivity.this);
        // setCurrentItem below fires onTabSelected only when currentPos is not 0. isFirst is false
        // in that case so that event does not close the screen; when currentPos is 0 no event
        // fires and isFirst is already true. After this, any tab the user selects leaves the
        // screen.
        if (currentPos != 0)
            isFirst = false;
        else
            isFirst = true;
        mBinding.activityMainVp.setCurrentItem(currentPos);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding cBinding = DataBindingUtil.getBinding(tab.getCustomView());
        cBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
        cBinding.customTabLayoutTv.setVisibility(View.GONE);
        cBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
        cBinding.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            cBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            cBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            cBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        intent = new Intent();
        tabPos = tab.getPosition();
        // With goArtist the screen was opened from another detail screen, so MainActivity is
        // started on the chosen tab; otherwise result code 201 carries the tab back to the caller.
        if (isFirst) {
            if (goArtist) {
                Intent in = new Intent(getApplicationContext(), MainActivity.class);
                in.putExtra("tabPos", tabPos);
                startActivity(in);
                finish();
            } else {
                intent.putExtra("tabPos", tabPos);
                setResult(201, intent);
                finish();
            }

        }
        // Set after the check so only the event caused by setupTabIcons is skipped.
        isFirst = true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding cBinding = DataBindingUtil.getBinding(tab.getCustomView());
        cBinding.customTabLayoutTv2.setVisibility(View.GONE);
        cBinding.customTabLayoutTv.setVisibility(View.VISIBLE);
        cBinding.customTabLayoutIv2.setVisibility(View.GONE);
        cBinding.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            cBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            cBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));

        } else {
            cBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            cBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {


        // Reselecting the current tab always returns result 201 and finishes, whether or not
        // goArtist is set.
        tabPos = tab.getPosition();
        intent = new Intent();
        intent.putExtra("tabPos", tabPos);
        setResult(201, intent);
        finish();
    }


    @Override
    public void onSongChange(int pos) {
        // A new song means playback is running, so both play controls show pause.
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
        // The title and artist are refreshed only when the index differs from the last one shown,
        // and this.pos is kept in step with it for bottomLike.
        if (lstPos != pos) {
            lstPos = pos;
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0 && musicSrv != null) {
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

    @Override
    public void playPause() {
        // Keeps both play controls in step with the player's play-when-ready flag after the
        // service changes state.
        if (!musicSrv.getPlayWhenReady()) {
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
            mBinding.playerStop.setImageResource(R.drawable.n_play);
        } else {
            mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
        }
        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
    }

    @OnClick(R.id.activity_main_bottom_pause)
    public void redPause() {
        // Toggles playback from the player's current state and updates both the mini player button
        // and the header button.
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

        if (Utility.getT(PlayListActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * pos is the current queue index, as last set by a background task, the service connection or
     * onSongChange.
     * The tap changes the track's like state and count, writes or removes the local like record,
     * broadcasts the change after 1000 ms, starts LikeService, and sends the type 20 request.
     */
    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            if (myTracks != null && myTracks.size() > 0) {
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);

                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(+1);

                    LikeDataQueryBuilder likeDataQueryBuilder = likeDataEntityManager.select();
                    likeDataQueryBuilder.id().equalsTo(myTracks.get(pos).getId());
                    List<LikeData> likeDatas = likeDataQueryBuilder.asList();

                    // An existing like row is written back as fetched; a missing one is built from
                    // the queue entry, with the queue image used when the track has no picture.
                    // Errors from add are swallowed.
                    if (likeDatas != null && likeDatas.size() != 0) {
                        if (likeDatas != null && likeDatas.size() > 0) {
                            likeDataEntityManager.update(likeDatas);
                        }
                    } else {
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
                        com.belbevan.retrofit.model.ArtistData artistData = new com.belbevan.retrofit.model.ArtistData();
                        artistData.setIdu(myTracks.get(pos).getArtistId());
                        artistData.setImage(myTracks.get(pos).getImage());
                        artistData.setRealname(myTracks.get(pos).getArtistName());
                        likeData.setArtist(artistData);
                        try {
                            likeDataEntityManager.add(likeData);
                        } catch (Exception e) {
                        }
                    }
                    // The intent is sent after 1000 ms; this screen's own receiver gets it too and
                    // updates the matching list row.
                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());

                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlayListActivity.this).sendBroadcast(intent);
                        }
                    }, 1000L);

                    Intent i = new Intent(PlayListActivity.this, LikeService.class);
                    i.putExtra("trackID", myTracks.get(pos).getId());
                    i.putExtra("isLike", true);
                    i.putExtra("count", myTracks.get(pos).getTotalLike() + "");
                    startService(i);

                } else {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(PlayListActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                    }
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);

                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);


                    // Every stored like row with this track id is deleted.
                    likeDataEntityManager.delete(likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList());
                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("like", false);
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlayListActivity.this).sendBroadcast(intent);
                        }
                    }, 1000L);

                    Intent i = new Intent(PlayListActivity.this, LikeService.class);
                    i.putExtra("trackID", myTracks.get(pos).getId());
                    i.putExtra("isLike", false);
                    i.putExtra("count", myTracks.get(pos).getTotalLike() + "");
                    startService(i);
                }
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong(myTracks.get(pos).getId() + "", new APICallback(this, 20, this));
            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void showDownloadSnackbar() {
        // The snackbar appears only when Utility.showToolTipDownload returns true.
        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent in = new Intent(PlayListActivity.this, DownloadsActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("pos", currentPos);
                    b.putBoolean("goArtist", true);
                    in.putExtras(b);
                    startActivityForResult(in, 301);
                }
            });

            // The bottom margin lifts the snackbar above the tab bar and, when visible, the mini
            // player: a 56 px tab bar plus a 64 px player gives a 120 px margin.
            int height = mBinding.activityMainTabLayout.getHeight();

            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
                height += mBinding.activityMainBottomSong.getHeight();
            }


            // The snackbar view's layout params type depends on its parent, so each common type is
            // checked before setting the margin.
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

            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            textView.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    /**
     * Set after the first page with data; play and shuffle do nothing until then.
     */
    private boolean isLoaded;

    @Override
    public void onResponseComplete(Object objResponse, int TYPE) {
        // Runs for every response type: the header and list are shown, the spinners and shimmer
        // hidden, and isLoading cleared, even for the artist response.
        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        isLoading = false;
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        // Type 71 is the artist row; an empty or null list hides the row and its title.
        if (TYPE == 71) {
            if (objResponse instanceof PlaylistArtistResponse) {
                list = ((PlaylistArtistResponse) objResponse).getArtists();
                if (list != null && list.size() > 0) {
                    mBinding.fragmentExploreRvArtist.setVisibility(View.VISIBLE);
                    mBinding.tvMoreArtists.setVisibility(View.VISIBLE);
                    ArtistAdapter artistAdapter = new ArtistAdapter(this, list, this);
                    mBinding.fragmentExploreRvArtist.setAdapter(artistAdapter);
                } else {
                    mBinding.fragmentExploreRvArtist.setVisibility(View.GONE);
                    mBinding.tvMoreArtists.setVisibility(View.GONE);
                }

            }
        }
        if (TYPE == 39) {
            // Type 39 is a track page; a response without data is ignored, and isLoading stays
            // cleared.
            if (objResponse instanceof PlayListDataResponse && ((PlayListDataResponse) objResponse).getData() != null) {
                playListDataResponse = (PlayListDataResponse) objResponse;
                name = playListDataResponse.getData().getUsername();
                mBinding.fragmentArtistDetailsArtistName.setText(name);
                try {
                    mBinding.fragmentArtistDetailsTvPlaysNumber.setText(playListDataResponse.getData().getCount() + "");
                    mBinding.fragmentArtistDetailsTvNumber.setText(playListDataResponse.getData().getLikes_count() + "");
                } catch (Exception e) {
                }
                if (playListDataResponse.getData() != null && playListDataResponse.getData().getDescription() != null && playListDataResponse.getData().getDescription().length() > 0) {
                    mBinding.fragmentArtistDetailsArtistDesc.setVisibility(View.VISIBLE);
                    mBinding.fragmentArtistDetailsArtistDesc.setText(playListDataResponse.getData().getDescription());
                } else {
                    mBinding.fragmentArtistDetailsArtistDesc.setVisibility(View.GONE);
                }


                // The header image, ad, follow state and "auto" rules are applied only for the
                // first page, while allTrack is still empty.
                if (allTrack.size() == 0)
                    setImageData();
                mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);

                totalCount = playListDataResponse.getData().getCount();
                if (playListDataResponse.getData() != null) {

                    mBinding.actRvAllSong.setVisibility(View.VISIBLE);

                    DownloadEntityManager entityManager = new DownloadEntityManager();
                    // Each track's status is copied from the local download table when a record
                    // with its id exists, so rows show their download state.
                    for (int i = 0; i < playListDataResponse.getData().getTracks().size(); i++) {
                        DownloadQueryBuilder queryBuilder = entityManager.select();
                        queryBuilder.id().equalsTo(playListDataResponse.getData().getTracks().get(i).getId());
                        List<Download> d = queryBuilder.asList();

                        if (d != null && d.size() > 0) {
                            playListDataResponse.getData().getTracks().get(i).setStatus(d.get(0).getStatus());
                        }
                    }
                    // isfirstload is false for the first page, so the first tracks are never
                    // pushed to the service here; from the second page on, if this playlist's
                    // queue exists, the new tracks are appended to the playing queue.
                    if (isfirstload)
                        if (myTrackList != null && myTrackList.size() > 0)
                            addSongs((ArrayList<Track>) playListDataResponse.getData().getTracks());
                    allTrack.addAll(playListDataResponse.getData().getTracks());
                    isfirstload = true;
                    // A page of 15 suggests more; View More shows unless the total is already
                    // reached. Example: 15 of 40 shows it; a last page of 10 hides it.
                    if (playListDataResponse.getData().getTracks().size() > 14) {
                        if (playListDataResponse.getData().getCount() != allTrack.size())
                            mBinding.tvViewMore.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.tvViewMore.setVisibility(View.GONE);
                    }
                    // The start index is the new size minus the page size: after a second page of
                    // 15 it is 30 - 15 = 15.
                    allSongAdapter.notifyItemRangeInserted(allTrack.size() - playListDataResponse.getData().getTracks().size(), playListDataResponse.getData().getTracks().size());
                    if (playListDataResponse.getData().getTracks().size() == 0) {
                        isMore = false;
                    }
                    isLoaded = true;
                } else {
                    mBinding.tvViewMore.setVisibility(View.GONE);
                }
            }
        }
        // Type 37 removes the download of row deletedTrackPos: the database record, the file in
        // the public Downloads folder under the subfolder named in the code, and the row's status,
        // which becomes -1; RefreshService is then told the track id.
        if (TYPE == 37) {
            if (objResponse instanceof MessageResponse) {
                MessageResponse response = (MessageResponse) objResponse;
                if (deletedTrackPos > -1) {
                    DownloadEntityManager entityManager = new DownloadEntityManager();
                    DownloadQueryBuilder queryBuilder = entityManager.select();
                    queryBuilder.id().equalsTo(allTrack.get(deletedTrackPos).getId());
                    List<Download> d = queryBuilder.asList();
                    if (d != null && d.size() > 0) {
                        entityManager.delete(d.get(0));
                    }
                    String downloads = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).toString(), "smubu").getPath() + "/" + allTrack.get(deletedTrackPos).getName();
                    File file = new File(downloads);
                    if (file.exists()) {
                        file.delete();
                    }
                    allTrack.get(deletedTrackPos).setStatus(-1);
                    allSongAdapter.notifyDataSetChanged();
                    Intent i = new Intent(this, RefreshService.class);
                    i.putExtra("trackID", allTrack.get(deletedTrackPos).getId());
                    startService(i);
                }
            }
        }
    }

    private void addSongs(ArrayList<Track> list) {
        if (Utility.haveNetworkConnection(PlayListActivity.this)) {

            // myTrackList is replaced with just the new page, which is appended to the existing
            // service queue; it stays non-empty, so the play button keeps toggling.
            myTrackList = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {

                MyTrack myTrack = new MyTrack();
                myTrack.setId(list.get(i).getId());
                myTrack.setName(list.get(i).getName());
                myTrack.setTitle(list.get(i).getTitle());
                myTrack.setLyrics(list.get(i).getLyrics());
                if (list.get(i).getArtist() != null && list.get(i).getArtist().getIdu() != null) {
                    myTrack.setArtistId(list.get(i).getArtist().getIdu());
                    myTrack.setArtistName(list.get(i).getArtist().getRealname());
                    myTrack.setImage(list.get(i).getArtist().getImage());
                }
                myTrack.setShareUrl(list.get(i).getShare_url());
                myTrack.setLike(list.get(i).getLiked());
                myTrack.setTotalLike(list.get(i).getTotallikes());
                myTrack.setTotalPlay(list.get(i).getTotalplays());
                myTrack.setPicture(list.get(i).getPicture());
                myTrack.setThumb(list.get(i).getThumb());
                myTrack.setFile_encode(list.get(i).getFile_encode());
                myTrackList.add(i, myTrack);

            }

            if (myTrackList.size() > 0)
                onSetBottomAddSongs(myTrackList);
        } else {
            Utility.showRedSnackBar(PlayListActivity.this, getString(R.string.no_internet_connection));
        }

    }

    public void onSetBottomAddSongs(List<MyTrack> myTracks) {
        new PerformInBackgroundAddSongs(myTracks).execute();
    }


    @Override
    public void onArtistClick(int pos) {

        // Opens the artist detail with goArtist true, so tab choices there start MainActivity
        // instead of returning here.
        MusicApp.getInstance().trackButton(Const.ARTIST_FROM_PLAYLIST);
        Intent in = new Intent(PlayListActivity.this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", list.get(pos).getId());
        bundle.putString("realname", list.get(pos).getRealname());
        bundle.putInt("pos", currentPos);
        bundle.putBoolean("goArtist", true);
        in.putExtras(bundle);
        startActivity(in);

    }

    private void loadAd() {
        // The banner ad is requested only when online; setImageData calls this once, on the first
        // page.
        if (Utility.haveNetworkConnection(PlayListActivity.this)) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mBinding.adView.loadAd(adRequest);
        }

    }

    private void setImageData() {

        MusicApp.getInstance().trackEvent(Const.C_CLICK_PLAYLIST, name);
        Utility.show3dottoast(PlayListActivity.this);
        loadAd();

        try {
            // Playlists of type "auto" hide share, shuffle, follow, the play counts and the
            // description label; the catch covers a missing type.
            if (playListDataResponse.getData().getType().equalsIgnoreCase("auto")) {
                mBinding.imgShare.setVisibility(View.GONE);
                mBinding.playerSuffle.setVisibility(View.GONE);
                mBinding.fragmentArtistDetailsTvLike.setVisibility(View.GONE);
                mBinding.fragmentArtistDetailsTvPlays.setVisibility(View.GONE);
                mBinding.fragmentArtistDetailsTvNumber.setVisibility(View.GONE);
                mBinding.tvDes.setVisibility(View.GONE);
            } else {
                mBinding.fragmentArtistDetailsTvLike.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }


        try {
            // The placeholder and error images follow the theme, and a failure to load leaves the
            // placeholder without stopping the steps after it.
            Picasso.with(PlayListActivity.this)
                    .load(playListDataResponse.getData().getImage())
                    .placeholder(Utility.getT(PlayListActivity.this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .error(Utility.getT(PlayListActivity.this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .transform(new RoundedCornersTransform())
                    .into(mBinding.fragmentArtistIvSongImage);
            mBinding.shimmerViewImg.setVisibility(View.GONE);
            mBinding.ll.setVisibility(View.VISIBLE);
            mBinding.fragmentArtistIvSongImage.setVisibility(View.VISIBLE);
            mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        // The follow button starts in the state the server reports; likeClick flips it from here.
        if (playListDataResponse.getData().isHpLiked()) {
            mBinding.fragmentArtistDetailsTvLike.setText(getString(R.string.unfollow));
            mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_border_red_rounded));
            mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
        } else {
            mBinding.fragmentArtistDetailsTvLike.setText(getString(R.string.follow));


            if (Utility.getT(PlayListActivity.this, "iswhite")) {
                mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_rounded_clrwt_border));
                mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
            } else {
                mBinding.fragmentArtistDetailsTvLike.setBackground(ContextCompat.getDrawable(PlayListActivity.this, R.drawable.bg_border_white_rounded));
                mBinding.fragmentArtistDetailsTvLike.setTextColor(ContextCompat.getColor(PlayListActivity.this, R.color.white));
            }
        }

    }


    @Override
    public void onResponseError(Object objResponse, int TYPE) {

        // A failed page hides both spinners and stops scroll paging.
        if (TYPE == 39) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);

        }
        if (TYPE == 39) {
            isMore = false;
        }
        // Any error carrying a MessageResponse shows the server's message.
        if (objResponse instanceof MessageResponse) {
            Utility.showRedSnackBar(this, ((MessageResponse) objResponse).getMessage());
        }


    }

    /**
     * Prepares a queue off the main thread and then starts it at a given index; the MyTrack
     * objects are changed in place, so the caller's list sees the same flags.
     */
    class PerformInBackground extends AsyncTask<Void, Void, Void> {
        String TAG = this.getClass().getSimpleName();
        private List<MyTrack> myTracks;
        private int pos;

        public PerformInBackground(List<MyTrack> myTracks, int pos) {
            this.myTracks = myTracks;
            this.pos = pos;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            // A track with a finished download (status 1) is marked offline and its name is
            // swapped for the stored name, with the old one kept in nameOld; otherwise a finished
            // cache record sets the cache flag. An exception ends the loop early, but
            // onPostExecute still runs.
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager cacheDownloadEntityManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder queryBuilder = downloadEntityManager.select();
                    queryBuilder.id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloads = queryBuilder.asList();
                    if (downloads != null && downloads.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloads.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder cd = cacheDownloadEntityManager.select();
                        cd.trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> chaceData = cd.asList();
                        if (chaceData != null && chaceData.size() > 0) {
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
            // Runs on the main thread: the service gets the queue and start index, and the mini
            // player shows the track at pos with its like state.
            musicSrv.setList(myTracks, pos);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            PlayListActivity.this.myTracks = myTracks;
            PlayListActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, PlayListActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(PlayListActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
        }
    }


    public void onSetBottom(List<MyTrack> myTracks, int pos) {
        new PerformInBackground(myTracks, pos).execute();
    }


    /**
     * The same preparation as above; the difference is that the service chooses the starting
     * track.
     */
    class PerformInBackgroundShuffle extends AsyncTask<Void, Void, Void> {
        String TAG = this.getClass().getSimpleName();
        private List<MyTrack> myTracks;


        public PerformInBackgroundShuffle(List<MyTrack> myTracks) {
            this.myTracks = myTracks;

        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");

            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager cacheDownloadEntityManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder queryBuilder = downloadEntityManager.select();
                    queryBuilder.id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloads = queryBuilder.asList();
                    if (downloads != null && downloads.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloads.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder cd = cacheDownloadEntityManager.select();
                        cd.trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> chaceData = cd.asList();
                        if (chaceData != null && chaceData.size() > 0) {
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


            // This class has no pos field, so the index returned by setList is stored in the
            // activity's pos, which bottomLike and checkLike then use.
            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            PlayListActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, PlayListActivity.this);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(PlayListActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }


    public void onSetBottom(List<MyTrack> myTracks) {

        new PerformInBackgroundShuffle(myTracks).execute();
    }

    /**
     * The same preparation, but the tracks are appended to the service's existing queue and the
     * mini player is left as it is.
     */
    class PerformInBackgroundAddSongs extends AsyncTask<Void, Void, Void> {
        String TAG = this.getClass().getSimpleName();
        private List<MyTrack> myTracks;

        public PerformInBackgroundAddSongs(List<MyTrack> myTracks) {
            this.myTracks = myTracks;
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager cacheDownloadEntityManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    DownloadQueryBuilder queryBuilder = downloadEntityManager.select();
                    queryBuilder.id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1);
                    List<Download> downloads = queryBuilder.asList();
                    if (downloads != null && downloads.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloads.get(0).getName());
                    } else {
                        ChaceDataQueryBuilder cd = cacheDownloadEntityManager.select();
                        cd.trackID().equalsTo((long) myTracks.get(i).getId()).and().status().equalsTo(1);
                        List<ChaceData> chaceData = cd.asList();
                        if (chaceData != null && chaceData.size() > 0) {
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
            musicSrv.addToList(myTracks);
        }
    }

    @Override
    public void onSongMoreClick(int likePos) {
        // Kept so onSetLike and the delete callback know which row the dialog belongs to.
        this.likePos = likePos;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(allTrack.get(likePos).getId());
        myTrack.setTitle(allTrack.get(likePos).getTitle());
        myTrack.setPicture(allTrack.get(likePos).getPicture());
        myTrack.setThumb(allTrack.get(likePos).getThumb());
        myTrack.setLike(allTrack.get(likePos).getLiked());
        myTrack.setShareUrl(allTrack.get(likePos).getShare_url());
        myTrack.setName(allTrack.get(likePos).getName());
        myTrack.setTotalLike(allTrack.get(likePos).getTotallikes());
        myTrack.setTotalPlay(allTrack.get(likePos).getTotalplays());
        myTrack.setLyrics(allTrack.get(likePos).getLyrics());
        myTrack.setFile_encode(allTrack.get(likePos).getFile_encode());

        if (allTrack.get(likePos).getArtist() != null && allTrack.get(likePos).getArtist().getIdu() != null) {
            myTrack.setArtistId(allTrack.get(likePos).getArtist().getIdu());
            myTrack.setArtistName(allTrack.get(likePos).getArtist().getRealname());
            myTrack.setImage(allTrack.get(likePos).getArtist().getImage());
        }

        // The album id is copied only when present and positive.
        if (allTrack.get(likePos).getAlbumId() != null && allTrack.get(likePos).getAlbumId() > 0)
            myTrack.setAlbumId(allTrack.get(likePos).getAlbumId());
        // Rows with status 0 or 1 get the dialog that offers delete; its callback sets the row's
        // status to -1 and redraws the list.
        if (allTrack.get(likePos).getStatus() == 1 || allTrack.get(likePos).getStatus() == 0) {
            new PlayOptionDialog(myTrack, true, likePos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    allTrack.get(pos).setStatus(-1);
                    allSongAdapter.notifyDataSetChanged();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            new PlayOptionDialog(myTrack, likePos, this).show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public void onArtistclick(int likePos) {

        artistIntent = new Intent(this, ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        // Opens the artist of the tapped row, read from allTrack.
        bundle.putInt("id", allTrack.get(likePos).getArtist().getIdu());
        bundle.putString("realname", allTrack.get(likePos).getArtist().getRealname());
        bundle.putInt("pos", currentPos);
        bundle.putBoolean("goArtist", true);
        artistIntent.putExtras(bundle);
        startActivity(artistIntent);

    }

    @Override
    public void onSongClick(int likePos) {
        // Unlike play and shuffle, a row tap does not check isLoaded; the queue holds all loaded
        // rows and starts at the tapped one.
        if (getMyPref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(PlayListActivity.this)) {
            MusicApp.getInstance().trackButton(Const.SC_FROM_PLAYLIST);
            myTrackList = new ArrayList<>();

            for (int i = 0; i < allTrack.size(); i++) {

                MyTrack myTrack = new MyTrack();
                myTrack.setId(allTrack.get(i).getId());
                myTrack.setName(allTrack.get(i).getName());
                myTrack.setTitle(allTrack.get(i).getTitle());
                myTrack.setLyrics(allTrack.get(i).getLyrics());
                if (allTrack.get(i).getArtist() != null && allTrack.get(i).getArtist().getIdu() != null) {
                    myTrack.setArtistId(allTrack.get(i).getArtist().getIdu());
                    myTrack.setArtistName(allTrack.get(i).getArtist().getRealname());
                    myTrack.setImage(allTrack.get(i).getArtist().getImage());
                }
                myTrack.setShareUrl(allTrack.get(i).getShare_url());
                myTrack.setLike(allTrack.get(i).getLiked());
                myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                myTrack.setPicture(allTrack.get(i).getPicture());
                myTrack.setThumb(allTrack.get(i).getThumb());
                myTrack.setFile_encode(allTrack.get(i).getFile_encode());
                myTrackList.add(i, myTrack);

            }

            onSetBottom(myTrackList, likePos);
            mBinding.playerStop.setImageResource(R.drawable.n_pause);
        }
    }


    @Override
    public void removeNotification() {
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    @Override
    public void progress(int con) {
        // con is used directly as a View visibility constant.
        mBinding.activityMainBottomPv.setVisibility(con);
    }

    private ServiceConnection musicConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            // Registers this screen for song callbacks, then rebuilds the mini player from the
            // service's current queue and position, or hides it when the queue is empty.
            musicSrv.setSongLister(PlayListActivity.this);
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                if (!musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                    mBinding.playerStop.setImageResource(R.drawable.n_play);
                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                    // The header button shows pause only when this playlist started the queue.
                    if (myTrackList != null && myTrackList.size() != 0)
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                }

                if (Utility.getT(PlayListActivity.this, "iswhite")) {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                }

                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(PlayListActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlayListActivity.this, R.color.white));
                    }
                }
                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);

                mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
            } else {
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }

        }

        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * False until the first page has been handled; onResponseComplete uses it to send only later
     * pages to the service queue.
     */
    private boolean isfirstload = false;

    @Override
    protected void onPause() {
        // isPaused makes onResume start the service again; the listener is cleared before
        // unbinding so the service stops calling into this screen.
        isPaused = true;
        super.onPause();
        if (musicSrv != null)
            musicSrv.setSongLister(null);
        unbindService(musicConnection);
    }

    private boolean isPaused = false;


    @Override
    public void adPlayPause(boolean isplay) {
        if (isplay) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else if (advertisementFragment != null) {
            advertisementFragment.dismiss();
        }

    }

    @Override
    public boolean isAdversitement() {
        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        } else {
            return false;
        }
    }

    @Override
    public void playNext(MyTrack myTrack) {
        // With an empty service queue the track becomes a new one-item queue; otherwise its
        // download and cache state is looked up on the main thread and it is inserted next, with
        // the current play state passed along.
        if (musicSrv == null)
            return;
        if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
            List<MyTrack> myTracks = new ArrayList<>();
            myTracks.add(myTrack);
            onSetBottom(myTracks, 0);
        } else {
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();

            DownloadQueryBuilder queryBuilder = downloadEntityManager.select();
            queryBuilder.id().equalsTo(myTrack.getId()).and().status().equalsTo(1);
            List<Download> downloads = queryBuilder.asList();
            if (downloads == null || downloads.size() == 0) {
                ChaceDataQueryBuilder chaceDataQueryBuilder = chaceDataEntityManager.select();
                chaceDataQueryBuilder.trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1);
                List<ChaceData> chaceData = chaceDataQueryBuilder.asList();
                if (chaceData != null && chaceData.size() > 0) {
                    myTrack.setCache(true);
                }
            } else {
                myTrack.setOffline(true);
                myTrack.setName(downloads.get(0).getName());
            }

            if (musicSrv.getPlayWhenReady())
                musicSrv.addTrack(myTrack, true);
            else
                musicSrv.addTrack(myTrack, false);
        }

    }


    @Override
    public void playLater(MyTrack myTrack) {
        // Same as playNext, but the track is added with addTrackLater.
        if (musicSrv == null)
            return;
        if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
            List<MyTrack> myTracks = new ArrayList<>();
            myTracks.add(myTrack);
            onSetBottom(myTracks, 0);
        } else {
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();

            DownloadQueryBuilder queryBuilder = downloadEntityManager.select();
            queryBuilder.id().equalsTo(myTrack.getId()).and().status().equalsTo(1);
            List<Download> downloads = queryBuilder.asList();
            if (downloads == null || downloads.size() == 0) {
                ChaceDataQueryBuilder chaceDataQueryBuilder = chaceDataEntityManager.select();
                chaceDataQueryBuilder.trackID().equalsTo((long) myTrack.getId()).and().status().equalsTo(1);
                List<ChaceData> chaceData = chaceDataQueryBuilder.asList();
                if (chaceData != null && chaceData.size() > 0) {
                    myTrack.setCache(true);
                }
            } else {
                myTrack.setOffline(true);
                myTrack.setName(downloads.get(0).getName());
            }

            if (musicSrv.getPlayWhenReady())
                musicSrv.addTrackLater(myTrack, true);
            else
                musicSrv.addTrackLater(myTrack, false);
        }

    }

    @Override
    public void onFollowArtist(int pos) {

    }

    @Override
    public void onSetLike(boolean isLike, String count) {
        // Called by the option dialog; it updates row likePos and the local like table. A like
        // updates or inserts the record, adding artist and album only when their ids are positive,
        // and an unlike deletes every matching record.
        if (likePos > -1) {
            allTrack.get(likePos).setLiked(isLike);
            allTrack.get(likePos).setTotallikes(count);

            LikeDataEntityManager entityManager = new LikeDataEntityManager();
            LikeDataQueryBuilder queryBuilder = entityManager.select();
            queryBuilder.id().equalsTo(allTrack.get(likePos).getId());
            List<LikeData> list = queryBuilder.asList();

            if (isLike) {
                if (list != null && list.size() > 0) {
                    list.get(0).setLiked(isLike);
                    entityManager.update(list);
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

                    if (allTrack.get(likePos).getArtist() != null && allTrack.get(likePos).getArtist().getIdu() != null && allTrack.get(likePos).getArtist().getIdu() > 0) {
                        com.belbevan.retrofit.model.ArtistData artistData = new com.belbevan.retrofit.model.ArtistData();
                        artistData.setIdu(allTrack.get(likePos).getArtist().getIdu());
                        artistData.setImage(allTrack.get(likePos).getArtist().getImage());
                        artistData.setRealname(allTrack.get(likePos).getArtist().getRealname());
                        likeData.setArtist(artistData);
                    }
                    if (allTrack.get(likePos).getAlbumId() != null && allTrack.get(likePos).getAlbumId() > 0) {
                        AlbumData albumData = new AlbumData();
                        albumData.setId(allTrack.get(likePos).getAlbumId());
                        likeData.setAlbum(albumData);
                    }
                    entityManager.add(likeData);
                }
            } else {
                if (list != null && list.size() > 0) {
                    entityManager.delete(list);
                }

            }

        }
    }

    @Override
    public int getCurrentTrackID() {
        // -1 means the service has no queue.
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        } else {
            return -1;
        }
    }

    @Override
    public void checkLike(int id, boolean isLike, String count) {
        // Only the mini player's current track is updated here; LikeService is started for any
        // track id.
        if (myTracks != null && myTracks.size() > 0 && pos > -1) {
            if (myTracks.get(pos).getId() == id) {
                myTracks.get(pos).setLike(isLike);
                myTracks.get(pos).setTotalLike(count);
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
                    }
                }
            }
        }
        Intent i = new Intent(this, LikeService.class);
        i.putExtra("trackID", id);
        i.putExtra("isLike", isLike);
        i.putExtra("count", count + "");
        startService(i);
    }

    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        // Pending follow, page and like requests are cancelled before the activity is destroyed,
        // so their callbacks do not arrive afterwards.
        if (callPlayList != null && !callPlayList.isCanceled()) {
            callPlayList.cancel();
        }
        if (callPlayListRecord != null && !callPlayListRecord.isCanceled()) {
            callPlayListRecord.cancel();
        }

        if (callLike != null && !callLike.isCanceled()) {
            callLike.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onNewSong() {
        // Called by the service when a new track begins; it asks the base activity to show its
        // song-play ad.
        showSongPlayAd();
    }

}
