/*
 * Lists the tracks stored as finished downloads (status 1 rows) in a collapsing-header screen,
 * with a second list of waiting downloads (status 0 rows), and drives a mini player bound to
 * MusicService. PerformInBackgroundB loads both lists off the UI thread, fills names and may hand
 * the head of the waiting list to DownloadService; "View more" runs PerformInBackgroundB2 to
 * append older pages. One local broadcast receiver, registered in onStart, routes like changes,
 * Fetch progress and completion, and deletions into the two adapters; a completion schedules
 * refreshData, which moves the waiting head into the shown list. Tapping a row converts
 * downloadList into a MyTrack queue and hands it to MusicService through PerformInBackground,
 * which first flags offline and cached tracks. Selecting a tab either finishes with a result
 * carrying the tab index or opens MainActivity.
 */
package com.belbevan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.adapter.SongAdapter;
import com.belbevan.adapter.SongWaitingAdapter;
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
import com.belbevan.services.DownloadService;
import com.belbevan.services.LikeService;
import com.belbevan.util.Const;
import com.belbevan.utility.CircleTransform;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class DownloadsActivity extends BaseAppCompactActivity implements SongAdapter.OnSongClickListerner, TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner, PlayOptionDialog.SetOptionLike {
    /**
     * Rows shown in the main list. Search and PerformInBackgroundB replace it with a new list,
     * PerformInBackgroundB2 appends to it, and refreshData inserts at index 0. songAdapter is
     * built over the same list instance, so in-place changes only need notifyDataSetChanged, but a
     * replaced list needs a new adapter.
     */
    List<Download> downloadList;
    /**
     * Status 0 rows. Index 0 is the entry that setDownload passes to DownloadService and that
     * refreshData moves into downloadList when Fetch reports a finished download.
     */
    List<Download> pendingDownloadList;
    ActivityFavouritesBinding mBinding;
    private SongWaitingAdapter songWaitingAdapter;
    private Animation anim3, anim2;
    private List<Fragment> fragmentList;
    private PagerAdapter pagerAdapter;
    private Intent intent;
    /**
     * Index of the last selected or reselected tab, sent back as the "tabPos" extra.
     */
    private int tabPos;
    /**
     * Index of the last song shown in the mini player. Starting at -1 means the first real index
     * from the service differs, so onSongChange refreshes the title and artist.
     */
    private int lstPos = -1;
    /**
     * goArtist comes from the launch extras and picks between opening MainActivity and finishing
     * with a result. isFirst stops the tab selection fired by the initial setCurrentItem from
     * navigating away.
     */
    private boolean goArtist, isFirst = false;
    /**
     * Queue built from downloadList by playSongs or onSongClick. Once it is non-empty, the header
     * play button toggles playback instead of building a new queue.
     */
    private List<MyTrack> myTrackList;
    private Animation myAnimstop;
    private Intent playIntent;
    /**
     * Copy of the service queue and its current index, used by the mini player and the like
     * button. Both are set together on binding, when a queue is handed over, and on song change.
     */
    private List<MyTrack> myTracks;
    private int pos;
    public final String LIKE_BROADCAST = "LikeClicked";
    private LocalBroadcastManager broadcastManager;
    /**
     * Index in downloadList of the row whose options dialog was opened last. onSetLike writes the
     * dialog's like result into that row.
     */
    private int likePos;
    private MusicService musicSrv;
    /**
     * Header geometry measured once after the first layout in onResume. The app bar offset
     * listener uses it to shrink the image and move the title and buttons.
     */
    private int toolbaHeight, currentPos;
    private float tvArtistNameY, tvArtistNameHeight, tvFollowAlpha, imgWidth, imgHeight, imgBackY;
    /**
     * Becomes true only after the geometry above is captured. Until then the offset listener does
     * nothing, so it never works with zero sizes.
     */
    private boolean isStart;
    /**
     * cntTotal is the number of status 1 rows, counted anew by each load. limitS is the page size.
     * limitT is the end of the window already paged, and it grows by limitS after each page.
     */
    private int cntTotal = 0;
    private int limitS = 30, limitT = 30;
    /**
     * File names of rows already placed in downloadList. PerformInBackgroundB2 skips any row whose
     * name is already here, and refreshData adds the name of the row it promotes.
     */
    private ArrayList<String> names = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private AdvertisementFragment advertisementFragment;
    private SongAdapter songAdapter;
    /**
     * Pending like request, kept so that onDestroy can cancel it.
     */
    private Call<?> callLike;
    /**
     * True while the search box holds two or more characters. In that state refreshData only bumps
     * the counter and leaves the filtered list alone.
     */
    private boolean isSearch = false;
    private Animation myAnimlike;
    private Fetch fetch;
    private boolean isRequested;
    /**
     * One receiver serves all four actions registered in onStart: like changes, Fetch completion,
     * Fetch progress and deleted downloads. Each handler swallows its own exceptions, so a stale
     * adapter or index cannot crash delivery.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LIKE_BROADCAST)) {
                int trackID = intent.getIntExtra("trackID", -1);
                boolean isLike = intent.getBooleanExtra("like", false);
                String cnt = intent.getStringExtra("count");
                if (trackID != -1) {
                    try {
                        // Lets the song adapter update the row for trackID with the new like state
                        // and count string. An ID of -1 means the extra was missing, and the
                        // update is skipped.
                        songAdapter.updateIfRequired(trackID, isLike, cnt);
                    } catch (Exception e) {

                    }
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // Fetch reports completion with its own ID extra. The waiting row is marked with
                // state 1 and progress 100 at once, and then refreshData moves it into the
                // downloaded list.
                long myID = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (myID != -1) {
                    try {
                        if (songWaitingAdapter != null) {
                            songWaitingAdapter.updateIfRequired((int) myID, 1, 100);
                        }
                        // postDelayed on a view runs refreshData on the UI thread 5000 ms later,
                        // after the waiting row has shown its finished state.
                        mBinding.fragmentArtistIvBack.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshData();
                            }
                        }, 5000);

                    } catch (Exception e) {
                    }
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long myID = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                // Progress events mark the matching waiting row with state 2 and the reported
                // progress value. A missing ID (-1) is ignored, but a missing progress value is
                // passed on as -1.
                int progress = intent.getIntExtra("com.tonyodev.fetch.extra_progress", -1);
                if (myID != -1) {
                    try {
                        if (songWaitingAdapter != null) {
                            songWaitingAdapter.updateIfRequired((int) myID, 2, progress);
                            Utility.log("Download log" + myID + " -> " + progress);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (intent.getAction().equals("DeletedDownload")) {
                int trackID = intent.getIntExtra("trackID", -1);
                if (trackID != -1) {
                    try {
                        if (songWaitingAdapter != null) {
                            // Removes only the first waiting row whose ID matches, then redraws
                            // the waiting list. An unknown ID leaves the list unchanged.
                            for (int i = 0; i < pendingDownloadList.size(); i++) {
                                if (pendingDownloadList.get(i).getId().intValue() == trackID) {
                                    pendingDownloadList.remove(i);
                                    break;
                                }
                            }
                            songWaitingAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    };
    /**
     * Set when more status 1 rows exist than have been loaded, which controls whether the "View
     * more" button is shown.
     */
    private boolean isVm = false;

    // connect to the service
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            musicSrv.setSongLister(DownloadsActivity.this);
            // Restores the mini player from a queue that is already playing. The play/pause icon,
            // like heart, spinner and text all reflect the service's current index.
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                // The play icon is shown when the service is not set to play, and the pause icon
                // when it is.
                if (!musicSrv.getPlayWhenReady()) {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_play);
                } else {
                    mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
                }
                if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.white));
                }
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.white));
                    }
                }
                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
                mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
                mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());
            } else {
                // With no queue in the service, the mini player stays hidden.
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light theme must be applied before setContentView inflates the views, or it has no
        // effect on them.
        if (Utility.getT(this, "iswhite"))
            setTheme(R.style.AppTheme2);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourites);
        ButterKnife.bind(this);
        MyPref myPref = new MyPref(this);
        // Resets two preferences on every launch. "isdi" is read again in setupTabIcons to decide
        // the dot on the third tab.
        myPref.setData("din", "");
        myPref.setData("isdi", false);
        // A shimmer placeholder list fills the screen until PerformInBackgroundB hides its
        // container.
        ShimmerListAdapter shimmerListAdapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmerListAdapter);
        getMyPref().setData("ttdcnt", "3");
        // Colours every themed view in one place for the light or dark theme. The offset listener
        // and the tab code repeat the same light/dark choice, so a new colour must be changed in
        // all of them.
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
            mBinding.edSearch.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.ivClear.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.rlSearch.setBackgroundResource(R.drawable.bg_search_white);
        } else {
            mBinding.edSearch.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.ivClear.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.rlSearch.setBackgroundResource(R.drawable.bg_search_black);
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
            mBinding.activityMainBottomArtistName.setAlpha((float) 0.35);
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_border_white_rounded));
            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        // The launching intent must carry extras, because the bundle is used without a null check.
        // A missing "pos" reads as 0, which selects the first tab.
        Bundle bundle = getIntent().getExtras();
        currentPos = bundle.getInt("pos");
        goArtist = bundle.getBoolean("goArtist", false);
        // The bounce animations are loaded once and reused on every tap, so a restart replays the
        // same animation object.
        anim3 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator3 = new MyBounceInterpolator(.1, 10);
        anim3.setInterpolator(interpolator3);

        anim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);
        MyBounceInterpolator interpolator2 = new MyBounceInterpolator(.1, 5);
        anim2.setInterpolator(interpolator2);

        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator myBounceInterpolator = new MyBounceInterpolator(0.1, 10);
        myAnimstop.setInterpolator(myBounceInterpolator);

        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        MyBounceInterpolator myBounceInterpolator1 = new MyBounceInterpolator(0.1, 10);
        myAnimlike.setInterpolator(myBounceInterpolator1);

        // Order matters. The pager and TabLayout must exist before setupTabIcons calls getTabAt,
        // and setData then starts the background load that fills both lists.
        setUpTabFragment();
        setupTabIcons();
        setData();
        mBinding.tvNoDataFound.setText("You haven't downloaded any song yet!");
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }

        mBinding.edSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("tests", s + "");
                // Two or more characters run a title "contains" query, keep only status 1 rows and
                // show them newest first. For example, "lo" lists every finished download whose
                // title contains "lo". Pending rows are never shown in search results.
                if (s.length() > 1) {
                    isSearch = true;
                    Log.e("tests1", s + "");
                    try {
                        DownloadEntityManager manager = new DownloadEntityManager();
                        List<Download> mList = manager.select().title().contains(s + "").asList();
                        if (mList != null && mList.size() > 0) {
                            downloadList = new ArrayList<>();
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getStatus() == 1) {
                                    downloadList.add(mList.get(i));
                                }
                            }
                            Collections.reverse(downloadList);
                            // A new adapter is needed because downloadList is now a new list. The
                            // old adapter would keep drawing the previous instance.
                            songAdapter = new SongAdapter(DownloadsActivity.this, DownloadsActivity.this, downloadList);
                            mBinding.actRvAllSong.setAdapter(songAdapter);
                        } else {
                            downloadList = new ArrayList<>();
                            songAdapter = new SongAdapter(DownloadsActivity.this, DownloadsActivity.this, downloadList);
                            mBinding.actRvAllSong.setAdapter(songAdapter);
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // A single character only reveals the clear button and leaves the current list
                    // as it is.
                    if (s.length() > 0) {
                        mBinding.ivClear.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivClear.setVisibility(View.GONE);
                        isSearch = false;
                        try {
                            // Clearing the box reloads every status 1 row without the page limit,
                            // so the list can then hold more rows than the paged view showed.
                            DownloadEntityManager manager = new DownloadEntityManager();
                            downloadList = manager.select().status().equalsTo(1).asList();
                            if (downloadList != null && downloadList.size() > 0) {
                                Collections.reverse(downloadList);
                            } else {
                                downloadList = new ArrayList<>();
                            }
                            songAdapter = new SongAdapter(DownloadsActivity.this, DownloadsActivity.this, downloadList);
                            mBinding.actRvAllSong.setAdapter(songAdapter);
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });

    }

    /**
     * Setting empty text fires onTextChanged with length 0, which hides the button and restores
     * the full list.
     */
    @OnClick(R.id.iv_clear)
    public void clear() {
        mBinding.edSearch.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The same receiver is registered under four filters.
        // LocalBroadcastManager.unregisterReceiver drops every registration of a receiver, so the
        // single call in onStop removes all four.
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter(LIKE_BROADCAST));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("DeletedDownload"));
        // Fetch supplies its own filters for completion and progress events, so the action names
        // checked in onLikeClick must match the ones the library broadcasts.
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
    }

    @OnClick(R.id.tv_view_more)
    public void viewMore() {

        // Hides the button and shows a spinner while PerformInBackgroundB2 fetches the next older
        // page. That task decides whether the button comes back.
        mBinding.tvViewMore.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
        MusicApp.getInstance().trackButton(Const.E_VA_DOWNLOADS);
        new

                PerformInBackgroundB2()

                .execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
    }

    /**
     * Moves the first waiting row into the shown list after Fetch reports completion. The row's
     * status and "."-prefixed name change only on the in-memory object; no entity manager is
     * called here. An empty waiting list throws an index error, which the catch absorbs, so the
     * call then does nothing.
     */
    private void refreshData() {

        try {
            Download d = pendingDownloadList.get(0);
            d.setStatus(1);
            d.setName("." + d.getName());
            names.add(d.getName());
            pendingDownloadList.remove(0);
            if (!isSearch) {
                // If rows are already shown, the finished one goes to the top. For example, with
                // cntTotal 12 the counter reads "13".
                if (downloadList != null && downloadList.size() != 0) {
                    downloadList.add(0, d);
                    songAdapter.notifyDataSetChanged();
                    mBinding.actTvArtistSongNumber.setText("" + (cntTotal + 1));
                } else {
                    // The first finished download on an empty screen needs the search bar, a
                    // one-row list and a new adapter, because songAdapter may not exist yet.
                    mBinding.rlSearch.setVisibility(View.VISIBLE);
                    downloadList = new ArrayList<>();
                    downloadList.add(d);
                    mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(1));
                    songAdapter = new SongAdapter(DownloadsActivity.this, DownloadsActivity.this, downloadList);
                    mBinding.actRvAllSong.setAdapter(songAdapter);
                }
            } else {
                // While searching, the filtered list is left alone. Only the counter reflects the
                // new download.
                mBinding.actTvArtistSongNumber.setText("" + (cntTotal + 1));
            }
            songWaitingAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    private void callingApi() {
        // Only warns when offline; no request is sent.
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    private void setUpTabFragment() {
        // Four empty fragments exist only to give the ViewPager four pages, so setupWithViewPager
        // creates four tabs. The offscreen limit equal to the page count keeps every page alive.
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

    private void setData() {
        mBinding.fragmentArtistDetailsArtistName.setText("Downloads");
        mBinding.playerStop.setVisibility(View.GONE);
        // Both lists start empty so callbacks that run before the background load ends see empty
        // lists rather than null.
        downloadList = new ArrayList<>();
        pendingDownloadList = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);
        mBinding.frRvWaitingSongList.setLayoutManager(new LinearLayoutManager(this));
        new

                PerformInBackgroundB()

                .execute();
        // Nested scrolling is turned off on both lists so they move with the enclosing scroll
        // container and app bar instead of scrolling on their own.
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.frRvWaitingSongList, false);
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);

        mBinding.getRoot().

                postDelayed(new

                                    Runnable() {
                                        @Override
                                        public void run() {
                                        }
                                    }, 500);

        // Maps the app bar's collapse fraction onto the header. For example, if the total scroll
        // range is 300 and the offset is -150, percentage is 0.5, so a 200 px image is sized to
        // 100 px and the counter alpha drops to half of tvFollowAlpha.
        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {

                // The work is posted to the view's queue and uses the offset captured when the
                // listener was called.
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        int maxScroll = appBarLayout.getTotalScrollRange();
                        int currentScroll = Math.abs(verticalOffset);
                        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                        if (isStart) {
                            // While the shrunk width stays above the 40sdp dimension, the size
                            // scales with the collapse. Below it, the 40sdp size is used. The fade
                            // applies in both branches.
                            if (convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - imgWidth * percentage)) {
                                CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(
                                        (int) (imgWidth - imgWidth * percentage),
                                        (int) (imgHeight - imgHeight * percentage));
                                if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                                mBinding.playerStop.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                            } else {
                                CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(
                                        convertDpToPixels(R.dimen._40sdp),
                                        convertDpToPixels(R.dimen._40sdp));
                                if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));
                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));
                                }
                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                                mBinding.playerStop.setAlpha(tvFollowAlpha - tvFollowAlpha * percentage);
                            }
                            // The title stays put until the scroll passes the point where its
                            // centre meets the toolbar centre, then moves down by the excess so it
                            // stays pinned. For example, with Y 200, toolbar 100 and title height
                            // 40, the threshold is 200 - 50 + 20 = 170, so at a scroll of 200 the
                            // title sits at 230.
                            if (currentScroll < tvArtistNameY - toolbaHeight / 2 + tvArtistNameHeight / 2) {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY);
                            } else {
                                mBinding.fragmentArtistDetailsArtistName.setY(tvArtistNameY + (currentScroll - (tvArtistNameY - toolbaHeight / 2 + tvArtistNameHeight / 2)));

                            }
                            // The back and plus buttons move down by the scroll amount, so they
                            // keep their place on screen while the bar collapses.
                            mBinding.fragmentArtistIvBack.setY(imgBackY + currentScroll);
                            mBinding.fragmentArtistIvPlus.setY(imgBackY + currentScroll);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Request code 8 counts as granted only if the first result is granted and write storage
        // is also granted now. Then the same network rule as in PerformInBackgroundB decides
        // whether the waiting head is handed to DownloadService.
        if (requestCode == 8 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // With the ISWIFI preference on, the download starts. With it off, it starts only when
            // Utility.isData returns false.
            if (getMyPref().getData(MyPref.Keys.ISWIFI, false)) {
                setDownload(pendingDownloadList);
            } else {
                if (!Utility.isData(this)) {
                    setDownload(pendingDownloadList);
                }
            }
        }
    }

    /**
     * Takes a dimension resource ID rather than a dp value. getDimension already returns pixels,
     * and the cast truncates, for example 52.5 becomes 52.
     */
    public int convertDpToPixels(int id) {
        return (int) getResources().getDimension(id);
    }

    @OnClick({R.id.fragment_artist_iv_back, R.id.iv_back})
    public void onClick() {
        onBackPressed();
    }

    @OnClick({R.id.activity_main_bottom_song_name, R.id.activity_main_bottom_song})
    public void bottomclick() {
        // Taps closer than 1000 ms to the last one, shared through Utility.doubleTapTime, are
        // ignored. For example, a second tap 600 ms later does nothing. The keyboard is hidden
        // before the player screen opens.
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow() != null && getWindow().getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            Utility.navigationIntent(this, PlayerNewActivity.class, currentPos, "true");
        }
    }

    @OnClick({R.id.player_stop})
    public void playSongs() {
        // With nothing downloaded the button does nothing. Once a queue exists, later taps only
        // toggle playback.
        if (downloadList.size() > 0) {
            mBinding.playerStop.startAnimation(myAnimstop);

            if (myTrackList != null && myTrackList.size() != 0) {
                redPause();
            } else {
                MusicApp.getInstance().trackButton(Const.SC_FROM_DOWNLOADS);
                // Building a new queue needs a network connection even though the tracks are
                // downloads; offline, only the snackbar is shown.
                if (Utility.haveNetworkConnection(this)) {
                    myTrackList = new ArrayList<>();
                    for (int i = 0; i < downloadList.size(); i++) {
                        MyTrack myTrack = new MyTrack();
                        myTrack.setId(downloadList.get(i).getId());
                        myTrack.setName(downloadList.get(i).getName());
                        myTrack.setTitle(downloadList.get(i).getTitle());
                        myTrack.setLyrics(downloadList.get(i).getLyrics());
                        // Artist ID, name and image are copied only when the row has an artist
                        // with an ID, so other tracks get no artist fields.
                        if (downloadList.get(i).getArtist() != null && downloadList.get(i).getArtist().getIdu() != null) {
                            myTrack.setArtistId(downloadList.get(i).getArtist().getIdu());
                            myTrack.setArtistName(downloadList.get(i).getArtist().getRealname());
                            myTrack.setImage(downloadList.get(i).getArtist().getImage());
                        }
                        myTrack.setShareUrl(downloadList.get(i).getShare_url());
                        myTrack.setLike(downloadList.get(i).getLiked());
                        myTrack.setTotalLike(downloadList.get(i).getTotallikes());
                        myTrack.setTotalPlay(downloadList.get(i).getTotalplays());
                        myTrack.setPicture(downloadList.get(i).getPicture());
                        myTrack.setFile_encode(downloadList.get(i).getFile_encode());
                        // Inserting at i equals appending, because i always equals the list size
                        // at that point.
                        myTrackList.add(i, myTrack);
                    }
                    if (myTrackList.size() > 0) {
                        // Playback starts from index 0, the top row of the current list.
                        onSetBottom(myTrackList, 0);
                    }
                    mBinding.playerStop.setImageResource(R.drawable.n_pause);
                } else {
                    Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_DOWNLOADS);
        // The header geometry is read once, in a post so it runs after layout has measured the
        // views. After that, isStart stops later resumes from measuring again.
        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    tvArtistNameY = mBinding.fragmentArtistDetailsArtistName.getY();
                    tvArtistNameHeight = mBinding.fragmentArtistDetailsArtistName.getMeasuredHeight();
                    tvFollowAlpha = mBinding.fragmentArtistDetailsArtistName.getAlpha();
                    toolbaHeight = mBinding.toolbar.getHeight();
                    imgWidth = mBinding.fragmentArtistIvSongImage.getMeasuredWidth();
                    imgHeight = mBinding.fragmentArtistIvSongImage.getMeasuredHeight();
                    imgBackY = mBinding.fragmentArtistIvBack.getY();
                    Log.d("test", "X: " + mBinding.fragmentArtistIvSongImage.getX());
                    Log.d("test", "Y: " + mBinding.fragmentArtistIvSongImage.getY());

                    isStart = true;
                }
            });
        }
        // After a pause the service is started again so it keeps running apart from the binding
        // made just below.
        if (isPaused) {
            isPaused = false;
            Intent intent = new Intent(this, MusicService.class);
            startService(intent);
        }
        // Binds on every resume and unbinds in onPause, so the service listener is attached only
        // while the screen is in front.
        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);
        // musicSrv may still hold the instance from an earlier binding, because onPause and
        // onServiceDisconnected leave it set. The ad dialog then follows that instance's
        // advertisement flag.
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


    private void setupTabIcons() {
        // Each tab view holds two text/icon pairs. The "2" pair is the selected look and the plain
        // pair the unselected look, and the tab callbacks switch between them by visibility. Only
        // the home tab gets the selected look here, and only when currentPos is 0.
        CustomTablayoutBinding bindHome = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        bindHome.customTabLayoutTv.setText(getString(R.string.home));
        bindHome.customTabLayoutTv2.setText(getString(R.string.home));
        bindHome.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        bindHome.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(this, "iswhite")) {
            bindHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            bindHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            bindHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            bindHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        if (currentPos == 0) {
            bindHome.customTabLayoutTv2.setVisibility(View.VISIBLE);
            bindHome.customTabLayoutTv.setVisibility(View.GONE);
            bindHome.customTabLayoutIv2.setVisibility(View.VISIBLE);
            bindHome.customTabLayoutIv.setVisibility(View.GONE);

            if (Utility.getT(this, "iswhite")) {
                bindHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
                bindHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
            } else {
                bindHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
                bindHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(bindHome.getRoot());


        CustomTablayoutBinding bindTrending = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        bindTrending.customTabLayoutTv.setText(getString(R.string.search));
        bindTrending.customTabLayoutTv2.setText(getString(R.string.search));
        bindTrending.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        bindTrending.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(this, "iswhite")) {
            bindTrending.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            bindTrending.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            bindTrending.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            bindTrending.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(bindTrending.getRoot());

        CustomTablayoutBinding bindFav = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        bindFav.customTabLayoutTv.setText(getString(R.string.my_music));
        bindFav.customTabLayoutTv2.setText(getString(R.string.my_music));
        // Reads "isdi", which onCreate has just written as false, to decide the dot on the music
        // tab.
        if (getMyPref().getData("isdi", false)) {
            bindFav.tvdot.setVisibility(View.VISIBLE);
        }
        bindFav.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        bindFav.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(this, "iswhite")) {
            bindFav.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            bindFav.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            bindFav.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            bindFav.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(bindFav.getRoot());

        CustomTablayoutBinding bindSetting = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        bindSetting.customTabLayoutTv.setText(getString(R.string.explore));
        bindSetting.customTabLayoutTv2.setText(getString(R.string.explore));
        bindSetting.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        bindSetting.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(this, "iswhite")) {
            bindSetting.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            bindSetting.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            bindSetting.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            bindSetting.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(bindSetting.getRoot());


        // The listener is added before setCurrentItem, so a programmatic move to another tab fires
        // onTabSelected. When currentPos is 0, the selection does not change and no callback
        // fires.
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);

        // For a launch with currentPos 2, isFirst is false. The callback caused by
        // setCurrentItem(2) only restyles the tab and then sets isFirst, so only a later tap by
        // the user navigates.
        if (currentPos != 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }

        mBinding.activityMainVp.setCurrentItem(currentPos);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding bindHome = DataBindingUtil.getBinding(tab.getCustomView());
        bindHome.customTabLayoutTv2.setVisibility(View.VISIBLE);
        bindHome.customTabLayoutTv.setVisibility(View.GONE);
        bindHome.customTabLayoutIv2.setVisibility(View.VISIBLE);
        bindHome.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(this, "iswhite")) {
            bindHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            bindHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            bindHome.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, R.color.white));
            bindHome.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }
        intent = new Intent();
        tabPos = tab.getPosition();
        // After the first selection, a tap either opens MainActivity on that tab and saves it in
        // preferences (when goArtist), or returns result 301 with the tab index and finishes.
        if (isFirst) {
            if (goArtist) {
                getMyPref().setData("TabPosB", true);
                getMyPref().setInt("TabPosS", tabPos);
                Intent opennewIntent = new Intent(this.getApplicationContext(), MainActivity.class);
                opennewIntent.putExtra("tabPos", tabPos);
                opennewIntent.putExtra("isSplash", false);
                startActivity(opennewIntent);
            } else {
                intent.putExtra("tabPos", tabPos);
                setResult(301, intent);
                finish();
            }
        }
        isFirst = true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding bindHome = DataBindingUtil.getBinding(tab.getCustomView());
        bindHome.customTabLayoutTv2.setVisibility(View.GONE);
        bindHome.customTabLayoutTv.setVisibility(View.VISIBLE);
        bindHome.customTabLayoutIv2.setVisibility(View.GONE);
        bindHome.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(this, "iswhite")) {
            bindHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
            bindHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            bindHome.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, R.color.tabcb));
            bindHome.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, R.color.tabcb));
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab that is already selected returns result 201 with its index and finishes,
        // so the caller can tell a reselect from a switch (301).
        tabPos = tab.getPosition();
        intent = new Intent();
        intent.putExtra("tabPos", tabPos);
        setResult(201, intent);
        finish();
    }

    @Override
    public void onSongChange(int pos) {
        // Any song change means playback is running, so both play buttons show pause before the
        // index check.
        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        // Text and seek bar are refreshed only when the index differs from the last one shown.
        // Repeated calls for the same song skip that work.
        if (this.lstPos != pos) {
            this.lstPos = pos;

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
        // Callback from the service, so the activity never toggles here. It only mirrors the
        // service's play state on both buttons.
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

    @OnClick({R.id.activity_main_bottom_pause})
    public void redPause() {
        // Needs a bound service, since musicSrv is used without a null check. The icon and
        // animation change first, then the service call starts or pauses playback.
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

    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            // pos indexes myTracks, and both are set together when a queue is built or restored
            // and when the song changes.
            if (myTracks != null && myTracks.size() > 0) {
                // Liking updates the heart at once, raises the in-memory count by one, and stores
                // a LikeData row if none exists for this track ID.
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));

                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);

                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);

                    List<LikeData> mDataList = likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    if (mDataList == null || mDataList.size() == 0) {
                        LikeData likeData = new LikeData();
                        likeData.setId(myTracks.get(pos).getId());
                        likeData.setName(myTracks.get(pos).getName());
                        likeData.setTitle(myTracks.get(pos).getTitle());
                        likeData.setLiked(myTracks.get(pos).isLike());
                        // If the track has no picture, the artist image is stored as the picture.
                        likeData.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        likeData.setThumb(myTracks.get(pos).getThumb());
                        likeData.setShare_url(myTracks.get(pos).getShareUrl());
                        likeData.setTotallikes(myTracks.get(pos).getTotalLike());
                        likeData.setTotalplays(myTracks.get(pos).getTotalPlay());
                        likeData.setLyrics(myTracks.get(pos).getLyrics());
                        likeData.setFile_encode(myTracks.get(pos).getFile_encode());
                        ArtistData data = new ArtistData();
                        data.setIdu(myTracks.get(pos).getArtistId());
                        data.setImage(myTracks.get(pos).getImage());
                        data.setRealname(myTracks.get(pos).getArtistName());
                        likeData.setArtist(data);
                        likeDataEntityManager.add(likeData);
                    } else {
                        if (mDataList != null && mDataList.size() > 0) {
                            likeDataEntityManager.update(mDataList);
                        }
                    }
                    // The broadcast goes out after 1000 ms through the view's handler. This
                    // activity's own receiver and the song adapter then update the matching row.
                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(DownloadsActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                    // LikeService receives the new state and count as a string, for example "13"
                    // after liking a track that had 12.
                    Intent intent1 = new Intent(this, LikeService.class);
                    intent1.putExtra("trackID", myTracks.get(pos).getId());
                    intent1.putExtra("isLike", true);
                    intent1.putExtra("count", myTracks.get(pos).getTotalLike() + "");
                    startService(intent1);
                } else {
                    // Unliking reverses the heart, lowers the count by one and deletes every
                    // LikeData row for the track, then broadcasts and notifies LikeService the
                    // same way.
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
                    }
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);
                    likeDataEntityManager.delete(likeDataEntityManager.select().id().equalsTo(myTracks.get(pos).getId()).asList());
                    Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(DownloadsActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);

                    Intent intent1 = new Intent(this, LikeService.class);
                    intent1.putExtra("trackID", myTracks.get(pos).getId());
                    intent1.putExtra("isLike", false);
                    intent1.putExtra("count", myTracks.get(pos).getTotalLike() + "");
                    startService(intent1);
                }
                // The same likeSong request, with callback code 20, is sent for both like and
                // unlike. Its Call is kept so onDestroy can cancel it.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong("" + myTracks.get(pos).getId(), new APICallback(this, 20, this));

            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void showDownloadSnackbar() {
        // The VIEW action opens a new instance of this screen for result with code 301, passing
        // the current tab and a goDownload flag.
        Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                Intent intent = new Intent(DownloadsActivity.this, DownloadsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", currentPos);
                bundle.putBoolean("goDownload", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 301);
            }
        });

        // The bottom margin lifts the snackbar above the tab bar and, when visible, the mini
        // player. For example, a 56 px tab bar plus a 64 px bar gives a 120 px margin.
        int space = mBinding.activityMainTabLayout.getHeight();
        if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
            space += mBinding.activityMainBottomSong.getHeight();
        }
        // The margin is set on whichever of the four layout-param types the snackbar view uses.
        // Any other type keeps the default position.
        if (snackbar.getView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(0, 0, 0, space);
        } else if (snackbar.getView().getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(0, 0, 0, space);
        } else if (snackbar.getView().getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(0, 0, 0, space);
        } else if (snackbar.getView().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) snackbar.getView().getLayoutParams();
            params.setMargins(0, 0, 0, space);
        }
        // The action label found by this ID is coloured red and underlined by adding the underline
        // paint flag.
        TextView messageTextView = snackbar.getView().findViewById(R.id.snackbar_action);
        messageTextView.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
        messageTextView.setPaintFlags(messageTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        snackbar.show();

    }

    @Override
    public void onResponseComplete(Object response, int ApiCode) {
        // Every response, whatever its code, reveals the app bar and content and hides both
        // spinners.
        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        // Code 62 carries track IDs to remove. Each local row is deleted and reported to the
        // server with code 37 inside its own try, so one failure does not stop the rest. Every
        // path then reloads both lists with PerformInBackgroundB.
        if (ApiCode == 62 && response instanceof DeletedDownloadsResp) {
            try {
                DeletedDownloadsResp deletedDownloadsResp = (DeletedDownloadsResp) response;
                if (deletedDownloadsResp.getTrackIds() != null && deletedDownloadsResp.getTrackIds().size() > 0) {
                    for (int i = 0; i < deletedDownloadsResp.getTrackIds().size(); i++) {
                        try {
                            int id = deletedDownloadsResp.getTrackIds().get(i);
                            DownloadEntityManager manager = new DownloadEntityManager();
                            List<Download> mDownloadList = manager.select().id().equalsTo(id).asList();
                            if (mDownloadList != null && mDownloadList.size() > 0) {
                                manager.delete(mDownloadList.get(0));
                            }
                            ((MusicApp) getApplication()).getApiTask().removeDownloadTrack("" + id, new APICallback(this, 37, this));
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

    private void setImageData() {
        // The header shows the first row of downloadList, which is the top of the reversed list,
        // or the theme's default image when the list is empty. Then the shimmer gives way to the
        // real header views.
        if (downloadList != null && downloadList.size() > 0) {
            setimage(downloadList.get(0));
        } else {
            Picasso.with(this)
                    .load(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .into(mBinding.fragmentArtistDetailsTmpSongImage);
        }
        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.ll.setVisibility(View.VISIBLE);
        mBinding.rcl.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
    }

    private void setimage(Download mData) {
        // Picks the header image in this order: a local smubu/<id>.jpg file, the track picture
        // (used as is if it contains "http", otherwise appended to a media base path), the artist
        // image, and finally the theme default. Every branch applies the circle transform.
        File direct = new File(getFilesDir().getAbsolutePath(), "smubu");
        String fileName = mData.getId() + ".jpg";
        File mypath = direct.exists() ? new File(direct, fileName) : null;
        // mypath is null when the folder is missing, but the && short-circuits first, so mypath is
        // only read when the folder exists.
        boolean isPic = direct.exists() && mypath.exists();
        if (isPic) {
            Picasso.with(this)
                    .load(mypath)
                    .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .transform(new CircleTransform())
                    .into(mBinding.fragmentArtistDetailsTmpSongImage);
        } else if (!mData.isPictureEmpty()) {
            if (mData.getPicture().contains("http")) {
                Picasso.with(this)
                        .load(mData.getPicture())
                        .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .transform(new CircleTransform())
                        .into(mBinding.fragmentArtistDetailsTmpSongImage);
            } else {
                Picasso.with(this)
                        .load("https://content.musicapp.example/uploads/media/" + mData.getPicture())
                        .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .transform(new CircleTransform())
                        .into(mBinding.fragmentArtistDetailsTmpSongImage);
            }
        } else if (mData.getArtist() != null && mData.getArtist().getImage() != null) {
            if (mData.getArtist().getDirectImage().contains("http")) {
                Picasso.with(this)
                        .load(mData.getArtist().getDirectImage())
                        .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .transform(new CircleTransform())
                        .into(mBinding.fragmentArtistDetailsTmpSongImage);
            } else if (mData.getArtist() != null) {
                Picasso.with(this)
                        .load("https://content.musicapp.example/uploads/avatars/" + mData.getArtist().getImage())
                        .placeholder(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                        .transform(new CircleTransform())
                        .into(mBinding.fragmentArtistDetailsTmpSongImage);
            }
        } else {
            Picasso.with(this)
                    .load(Utility.getT(this, "iswhite") ? R.drawable.default_white : R.drawable.default_black)
                    .transform(new CircleTransform())
                    .into(mBinding.fragmentArtistDetailsTmpSongImage);
        }
    }

    @Override
    public void onResponseError(Object response, int ApiCode) {
        // Code 39 only hides the list spinner. Any MessageResponse error shows its message in a
        // red snackbar.
        if (ApiCode == 39) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        }
        if (response instanceof MessageResponse) {
            Utility.showRedSnackBar(this, ((MessageResponse) response).getMessage());
        }
    }

    /**
     * The overload with a position plays from that index. The one without a position uses the
     * shuffle task, where the service chooses the index.
     */
    public void onSetBottom(List<MyTrack> myTracks, int currentpos) {
        new PerformInBackground(myTracks, currentpos).execute();
    }

    public void onSetBottom(List<MyTrack> myTracks) {
        new PerformInBackgroundShuffle(myTracks).execute();
    }

    @Override
    public void onSongClick(int pos) {
        MusicApp.getInstance().trackButton(Const.SC_FROM_DOWNLOADS);
        myTrackList = new ArrayList<>();
        // Rebuilds the queue from the full current list, so the tapped row index pos is the same
        // index in the queue. Unlike playSongs, this copy also sets the thumbnail and does not
        // check for a network connection.
        for (int i = 0; i < downloadList.size(); i++) {
            MyTrack myTrack = new MyTrack();
            myTrack.setId(downloadList.get(i).getId());
            myTrack.setName(downloadList.get(i).getName());
            myTrack.setTitle(downloadList.get(i).getTitle());
            myTrack.setLyrics(downloadList.get(i).getLyrics());
            if (downloadList.get(i).getArtist() != null && downloadList.get(i).getArtist().getIdu() != null) {
                myTrack.setArtistId(downloadList.get(i).getArtist().getIdu());
                myTrack.setArtistName(downloadList.get(i).getArtist().getRealname());
                myTrack.setImage(downloadList.get(i).getArtist().getImage());
            }
            myTrack.setShareUrl(downloadList.get(i).getShare_url());
            myTrack.setLike(downloadList.get(i).getLiked());
            myTrack.setTotalLike(downloadList.get(i).getTotallikes());
            myTrack.setTotalPlay(downloadList.get(i).getTotalplays());
            myTrack.setPicture(downloadList.get(i).getPicture());
            myTrack.setThumb(downloadList.get(i).getThumb());
            myTrack.setFile_encode(downloadList.get(i).getFile_encode());
            myTrackList.add(i, myTrack);
        }
        onSetBottom(myTrackList, pos);

        mBinding.playerStop.setImageResource(R.drawable.n_pause);

    }

    @Override
    public void onSongMoreClick(int pos) {

        // likePos records the row so that onSetLike, called back by the dialog, writes into the
        // same downloadList entry.
        likePos = pos;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(downloadList.get(pos).getId());
        myTrack.setTitle(downloadList.get(pos).getTitle());
        myTrack.setLike(downloadList.get(pos).getLiked());
        myTrack.setShareUrl(downloadList.get(pos).getShare_url());
        myTrack.setName(downloadList.get(pos).getName());
        myTrack.setTotalLike(downloadList.get(pos).getTotallikes());
        myTrack.setTotalPlay(downloadList.get(pos).getTotalplays());
        myTrack.setLyrics(downloadList.get(pos).getLyrics());
        myTrack.setPicture(downloadList.get(pos).getPicture());
        myTrack.setThumb(downloadList.get(pos).getThumb());
        myTrack.setFile_encode(downloadList.get(pos).getFile_encode());

        // The artist image here comes from getDirectImage, while the queue builders use getImage.
        if (downloadList.get(pos).getArtist() != null && downloadList.get(pos).getArtist().getIdu() != null) {
            myTrack.setArtistId(downloadList.get(pos).getArtist().getIdu());
            myTrack.setArtistName(downloadList.get(pos).getArtist().getRealname());
            myTrack.setImage(downloadList.get(pos).getArtist().getDirectImage());
        }
        if (downloadList.get(pos).getAlbum() != null && downloadList.get(pos).getAlbum().getId() != null) {
            myTrack.setAlbumId(downloadList.get(pos).getAlbum().getId());
            myTrack.setAlbumName(downloadList.get(pos).getAlbum().getName());
        }
        // The dialog gets the track, a flag set to true, the row index, this activity as its like
        // and play callbacks, and a delete handler that updates this list.
        PlayOptionDialog sampleDialogFragment = new PlayOptionDialog(myTrack, true, pos,
                this, new PlayOptionDialog.OnDeletedObjClickListerner() {
            @Override
            public void onDelete(Object data) {

                try {
                    if (data instanceof MyTrack) {
                        // Deletes the audio file at smubu/<name> in the app files directory (where
                        // DownloadService saved it), then the row from the in-memory list.
                        File direct = new File(getFilesDir(), "smubu");
                        String path = direct.getPath() + "/" + ((MyTrack) data).getName();
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (downloadList != null) {
                            // Every row with the deleted track's ID is removed from the in-memory
                            // list, and then the adapter is redrawn.
                            for (int i = 0; i < downloadList.size(); i++) {
                                if (downloadList.get(i).getId().intValue() == ((MyTrack) data).getId()) {
                                    downloadList.remove(downloadList.get(i));
                                }
                            }
                        }
                        songAdapter.notifyDataSetChanged();
                        // After a delete the counter shows the loaded list size rather than
                        // cntTotal, and an empty list shows the no-data text.
                        if (downloadList.size() == 0) {
                            mBinding.actTvArtistSongNumber.setText("0");
                            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.actTvArtistSongNumber.setText("" + downloadList.size());
                            mBinding.tvNoDataFound.setVisibility(View.GONE);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sampleDialogFragment.show(getSupportFragmentManager(), "");

    }

    private void setDownload(List<Download> downloadList1) {
        try {
            // Only the head of the given list is started, and only when Fetch reports no pending
            // request, so at most one download is handed over per call.
            fetch = Fetch.newInstance(this);
            isRequested = fetch.getPendingRequest();
            if (downloadList1 != null && downloadList1.size() > 0 && !isRequested) {
                try {
                    Intent intent = new Intent(this, DownloadService.class);
                    // DownloadService receives the track name twice ("trackName" and "name"), the
                    // encoded file value and the ID as a string.
                    intent.putExtra("trackName", downloadList1.get(0).getName());
                    intent.putExtra("filee", downloadList1.get(0).getFile_encode());
                    intent.putExtra("trackID", "" + downloadList1.get(0).getId());
                    intent.putExtra("name", "" + downloadList1.get(0).getName());
                    startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception whose message contains "decrypt" removes that row from the
                    // Download table. Other failures are only printed.
                    if (e.getMessage() != null && e.getMessage().contains("decrypt")) {
                        DownloadEntityManager manager = new DownloadEntityManager();
                        manager.delete(downloadList1.get(0));
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void removeNotification() {
        mBinding.activityMainBottomSong.setVisibility(View.GONE);
    }

    @Override
    public void progress(int flag) {
        // The flag is used directly as a View visibility constant, such as View.GONE.
        mBinding.activityMainBottomPv.setVisibility(flag);
    }

    private boolean isPaused = false;

    @Override
    protected void onPause() {
        try {
            super.onPause();
            isPaused = true;
            if (musicSrv != null) {
                musicSrv.setSongLister(null);
            }
            unbindService(musicConnection);
        } catch (Exception e) {

        }
    }

    @Override
    public void adPlayPause(boolean isadPlay) {
        // The service asks the screen to show the ad dialog or dismiss the last one shown.
        if (isadPlay) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else {
            if (advertisementFragment != null)
                advertisementFragment.dismiss();
        }
    }

    @Override
    public boolean isAdversitement() {
        // Without a bound service, no ad is reported.
        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        } else {
            return false;
        }
    }

    @Override
    public void playNext(MyTrack myTrack) {
        // With an empty queue the track starts a new one-item queue at index 0. Otherwise it is
        // inserted to play next.
        if (musicSrv != null) {
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(myTrack);
                onSetBottom(myTracks, 0);
            } else {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();
                List<Download> mDownloadList = downloadEntityManager.select().id().equalsTo(myTrack.getId())
                        .and().status().equalsTo(1).asList();
                // A finished download marks the track offline and swaps in the stored file name;
                // otherwise a status 1 cache row marks it cached. The service gets the current
                // play state with the track.
                if (mDownloadList != null && mDownloadList.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(mDownloadList.get(0).getName());
                } else {
                    List<ChaceData> mChaceDataList = chaceDataEntityManager.select().trackID().equalsTo(((long) myTrack.getId()))
                            .and().status().equalsTo(1).asList();
                    if (mChaceDataList != null && mChaceDataList.size() > 0) {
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

    @Override
    public void playLater(MyTrack myTrack) {
        if (musicSrv != null) {
            // Same flow as playNext, but the track goes in through addTrackLater instead of
            // addTrack.
            if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
                List<MyTrack> myTracks = new ArrayList<>();
                myTracks.add(myTrack);
                onSetBottom(myTracks, 0);
            } else {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();
                List<Download> mDownloadList = downloadEntityManager.select().id().equalsTo(myTrack.getId())
                        .and().status().equalsTo(1).asList();
                if (mDownloadList != null && mDownloadList.size() > 0) {
                    myTrack.setOffline(true);
                    myTrack.setName(mDownloadList.get(0).getName());
                } else {
                    List<ChaceData> mChaceDataList = chaceDataEntityManager.select().trackID().equalsTo(((long) myTrack.getId()))
                            .and().status().equalsTo(1).asList();
                    if (mChaceDataList != null && mChaceDataList.size() > 0) {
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


    @Override
    public void onSetLike(boolean isLike, String count) {
        // Writes the dialog's result into the row at likePos and mirrors it in LikeData: a like
        // updates the stored row or adds one, and an unlike deletes the stored rows.
        if (likePos > -1) {
            downloadList.get(likePos).setLiked(isLike);
            downloadList.get(likePos).setTotallikes(count);
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            List<LikeData> mDataList = likeDataEntityManager.select().id().equalsTo(downloadList.get(likePos).getId()).asList();
            if (isLike) {
                if (mDataList != null && mDataList.size() > 0) {
                    mDataList.get(0).setLiked(isLike);
                    likeDataEntityManager.update(mDataList);
                } else {
                    LikeData likeData = new LikeData();
                    likeData.setId(downloadList.get(likePos).getId());
                    likeData.setName(downloadList.get(likePos).getName());
                    likeData.setTitle(downloadList.get(likePos).getTitle());
                    likeData.setLiked(downloadList.get(likePos).getLiked());
                    likeData.setPicture(downloadList.get(likePos).getPicture());
                    likeData.setThumb(downloadList.get(likePos).getThumb());
                    likeData.setShare_url(downloadList.get(likePos).getShare_url());
                    likeData.setTotallikes(downloadList.get(likePos).getTotallikes());
                    likeData.setTotalplays(downloadList.get(likePos).getTotalplays());
                    likeData.setLyrics(downloadList.get(likePos).getLyrics());
                    likeData.setFile_encode(downloadList.get(likePos).getFile_encode());

                    // Artist data is stored only for a positive artist ID, so liked tracks without
                    // an artist get no ArtistData.
                    if (downloadList.get(likePos).getArtist() != null && downloadList.get(likePos).getArtist().getIdu() != null && downloadList.get(likePos).getArtist().getIdu() > 0) {
                        ArtistData data = new ArtistData();
                        data.setIdu(downloadList.get(likePos).getArtist().getIdu());
                        data.setImage(downloadList.get(likePos).getArtist().getImage());
                        data.setRealname(downloadList.get(likePos).getArtist().getRealname());
                        likeData.setArtist(data);
                    }
                    likeDataEntityManager.add(likeData);
                }
            } else {
                if (mDataList != null && mDataList.size() > 0) {
                    likeDataEntityManager.delete(mDataList);
                }
            }
        }
    }

    @Override
    public int getCurrentTrackID() {
        // Returns the ID at the service's current index, or -1 when the service is unbound or its
        // queue is empty.
        if (musicSrv != null) {
            if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                return musicSrv.getList().get(musicSrv.getPosition()).getId();
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public void checkLike(int trackID, boolean isLike, String count) {
        // The mini player heart changes only if the current queue entry has this track ID. The
        // LikeService request below is sent in every case.
        if (myTracks != null && myTracks.size() > 0) {
            if (pos > -1) {
                if (myTracks.get(pos).getId() == trackID) {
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
        }
        Intent intent1 = new Intent(this, LikeService.class);
        intent1.putExtra("trackID", trackID);
        intent1.putExtra("isLike", isLike);
        intent1.putExtra("count", count + "");
        startService(intent1);
    }

    @Override
    public int getCurrentTab() {
        // The current pager page is the selected tab index.
        return mBinding.activityMainVp.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending like request before teardown keeps its callback from touching
        // destroyed views.
        if (callLike != null && !callLike.isCanceled()) {
            callLike.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // The focused view is read before dispatch so the check can see whether the touch began
        // inside a text field.
        boolean ret = super.dispatchTouchEvent(event);

        // hide the keyboard when a touch ends outside the focused text field
        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Turns screen coordinates into the field's parent coordinates. For example, with the
            // field at screen x 100 and left 20, a touch at raw x 90 gives x 10, which is less
            // than 20, so it is outside and the keyboard hides when the touch ends.
            float x = event.getRawX() + w.getLeft() - scrcoords[0];
            float y = event.getRawY() + w.getTop() - scrcoords[1];

            if (event.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    @Override
    public void onArtistClick(int pos) {

    }

    /**
     * Flags offline and cached tracks on a background thread, then hands the queue to the service,
     * which returns the starting index used for the mini player.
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
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> mDownloadList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId())
                            .and().status().equalsTo(1).asList();
                    if (mDownloadList != null && mDownloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        // The server name is kept as the old name before the local file name
                        // replaces it, so later code can still reach the original.
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(mDownloadList.get(0).getName());
                    } else {
                        List<ChaceData> mChaceDataList = chaceDataEntityManager.select().trackID().equalsTo(((long) myTracks.get(i).getId()))
                                .and().status().equalsTo(1).asList();
                        if (mChaceDataList != null && mChaceDataList.size() > 0) {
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

            // The index returned by setList becomes this activity's pos, so the like button and
            // titles follow the service's choice.
            pos = musicSrv.setList(myTracks);

            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);

            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);

            DownloadsActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, DownloadsActivity.this);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.white));
                }
            }


            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }

    /**
     * Same flagging pass as the shuffle task, but the start index is fixed by the caller, and both
     * the queue and pos are copied into the activity once playback is set.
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
        protected Void doInBackground(Void... voids) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataEntityManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> mDownloadList = downloadEntityManager.select().id().equalsTo(myTracks.get(i).getId())
                            .and().status().equalsTo(1).asList();
                    if (mDownloadList != null && mDownloadList.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(mDownloadList.get(0).getName());
                    } else {
                        List<ChaceData> mChaceDataList = chaceDataEntityManager.select().trackID().equalsTo(((long) myTracks.get(i).getId()))
                                .and().status().equalsTo(1).asList();
                        if (mChaceDataList != null && mChaceDataList.size() > 0) {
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


            // The queue is handed to the service with the tapped index.
            musicSrv.setList(myTracks, pos);

            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);

            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);

            DownloadsActivity.this.myTracks = myTracks;
            DownloadsActivity.this.pos = pos;

            Utility.showToolTip(mBinding.vVv, DownloadsActivity.this);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(DownloadsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(DownloadsActivity.this, R.color.white));
                }
            }

            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }

    /**
     * Loads the first window of finished rows, the full waiting list and their names off the UI
     * thread. The UI thread then wires adapters, counters and the header.
     */
    class PerformInBackgroundB extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();

        @Override
        protected Void doInBackground(Void[] p1) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                cntTotal = downloadEntityManager.select().status().equalsTo(1).count();
                // With more than limitS rows only the last window is read. For example, 75 rows
                // with limitS 30 pass the arguments (45, 75), set isVm and move limitT from 30 to
                // 60. Each such run adds limitS to limitT again.
                if (cntTotal > limitS) {
                    isVm = true;
                    downloadList = downloadEntityManager.select().status().equalsTo(1)
                            .limit((cntTotal - limitS), cntTotal).asList();
                    limitT = limitT + limitS;
                } else {
                    downloadList = downloadEntityManager.select().status().equalsTo(1).asList();
                }
                pendingDownloadList = downloadEntityManager.select().status().equalsTo(0).asList();
                for (int i = 0; i < downloadList.size(); i++) {
                    names.add(downloadList.get(i).getName());
                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {

                // Downloads start only with storage permission, and then under the same ISWIFI
                // rule as onRequestPermissionsResult.
                if (Utility.checkPermission(DownloadsActivity.this)) {
                    if (getMyPref().getData(MyPref.Keys.ISWIFI, false)) {
                        setDownload(pendingDownloadList);
                    } else {
                        if (!Utility.isData(DownloadsActivity.this)) {
                            setDownload(pendingDownloadList);
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (isVm) {
                mBinding.tvViewMore.setVisibility(View.VISIBLE);
            }
            mBinding.shimmerViewContainer.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.GONE);
            mBinding.actRvAllSong.setVisibility(View.VISIBLE);

            try {
                DownloadEntityManager manager = new DownloadEntityManager();
                // Online, the waiting adapter fills the waiting list view and the song adapter the
                // main one. Offline, the two views swap adapters.
                songWaitingAdapter = new SongWaitingAdapter(DownloadsActivity.this, null, pendingDownloadList);
                if (Utility.haveNetworkConnection(DownloadsActivity.this)) {
                    mBinding.frRvWaitingSongList.setAdapter(songWaitingAdapter);
                } else {
                    mBinding.actRvAllSong.setAdapter(songWaitingAdapter);
                }
            } catch (Exception e) {

            }
            mBinding.frRvWaitingSongList.setVisibility(View.VISIBLE);

            if (downloadList != null && downloadList.size() > 0) {
                mBinding.rlSearch.setVisibility(View.VISIBLE);
                // Reversed so the rows read last come first. The counter shows cntTotal, not the
                // number of rows loaded.
                Collections.reverse(downloadList);
                mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(cntTotal));
                songAdapter = new SongAdapter(DownloadsActivity.this, DownloadsActivity.this, downloadList);
                if (Utility.haveNetworkConnection(DownloadsActivity.this)) {
                    mBinding.actRvAllSong.setAdapter(songAdapter);
                } else {
                    mBinding.frRvWaitingSongList.setAdapter(songAdapter);
                }

            } else {
                // The no-data text appears only when both lists are empty. A waiting list alone
                // keeps it hidden.
                if (pendingDownloadList == null || pendingDownloadList.size() == 0) {
                    mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                }
                mBinding.actTvArtistSongNumber.setText("0");

            }
            mBinding.actTvArtistSongText.setText("Downloaded");
            // Runs after the reversal, so the header picture matches the top row.
            setImageData();


        }
    }

    /**
     * Fetches the next older page of finished rows and appends the ones not yet shown.
     */
    class PerformInBackgroundB2 extends AsyncTask<Void, Void, Void> {
        String TAG = getClass().getSimpleName();
        private List<Download> pageList = new ArrayList<>();

        @Override
        protected Void doInBackground(Void[] p1) {
            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                List<Download> mDownloadList = new ArrayList<>();
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                cntTotal = downloadEntityManager.select().status().equalsTo(1).count();
                // Continuing the example of 75 rows with limitS 30 and limitT 60, this pass reads
                // (15, 45) and limitT becomes 90. The next pass finds 75 not above 90, reads (0,
                // 15) and clears isVm, which hides "View more".
                if (cntTotal > limitT) {
                    isVm = true;
                    mDownloadList = downloadEntityManager.select().status().equalsTo(1)
                            .limit((cntTotal - limitT), cntTotal - (limitT - limitS)).asList();
                    limitT = limitT + limitS;
                } else {
                    isVm = false;
                    mDownloadList = downloadEntityManager.select().status().equalsTo(1)
                            .limit(0, cntTotal - (limitT - limitS)).asList();
                }
                if (mDownloadList != null && mDownloadList.size() > 0) {
                    // Each page is reversed to match the newest-first order above it. Rows whose
                    // names are already in names, such as ones added by refreshData, are skipped.
                    Collections.reverse(mDownloadList);
                    for (int i = 0; i < mDownloadList.size(); i++) {
                        if (!names.contains(mDownloadList.get(i).getName())) {
                            names.add(mDownloadList.get(i).getName());
                            pageList.add(mDownloadList.get(i));
                        }
                    }
                }


            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isVm) {
                mBinding.tvViewMore.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvViewMore.setVisibility(View.GONE);
            }
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
            mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(cntTotal));
            // The page is appended to the list songAdapter already holds, so a redraw is enough.
            downloadList.addAll(pageList);
            songAdapter.notifyDataSetChanged();

        }
    }


}
