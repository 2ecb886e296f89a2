/*
 * Shows the tracks of one locally stored playlist in a collapsing header screen, with a mini
 * player at the bottom that is bound to MusicService. The track list is read from the
 * PlaylistFetchData table on a background task, reversed for display and given to
 * PlaylistSongAdapter. Tapping a row or the header play button turns the Track rows into MyTrack
 * queue entries. Each entry is marked offline or cached from the Download and ChaceData tables off
 * the main thread before the list goes to the service. While the screen is started, local
 * broadcasts for likes, downloads and queue changes keep the rows and the mini player's heart in
 * step. Taps on the bottom tabs close this screen, either with the tab index as a result or by
 * opening MainActivity.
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

import com.belbevan.adapter.PagerAdapter;
import com.belbevan.adapter.PlaylistSongAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityFavouritesBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.dialog.PlaylistOptionDialog;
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
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.RemoveSongPLaylistResponse;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.services.LikeService;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * One object plays several roles. It receives row callbacks from PlaylistSongAdapter and tab
 * callbacks from the TabLayout. MusicService calls back into it on song, play-state and ad
 * changes. APICallback responses arrive here and are told apart by an integer flag. The option
 * dialogs call back for deletes and likes. Much of the UI state is kept in fields shared between
 * these paths rather than in the views themselves.
 */
public class PlaylistSongsActivity extends BaseAppCompactActivity implements PlaylistSongAdapter
        .OnSongClickListerner, TabLayout.OnTabSelectedListener, MusicService.OnSongChangeListener, OnApiResponseListner,PlayOptionDialog.OnDeletedClickListerner,PlayOptionDialog.SetOptionLike {
    /**
     * Starts at -1 so that the first onSongChange for any position, including 0, differs from it
     * and fills the mini player. Later calls for the same position only reset the pause icons.
     */
    private int lstPos = -1;
    ActivityFavouritesBinding mBinding;

    /**
     * Both back arrows, in the expanded header and in the toolbar, go through onBackPressed, so
     * they behave the same as the system back key.
     */
    @OnClick({R.id.imageViewBack, R.id.fragment_artist_iv_back})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Both range labels open the same dialog. It gets the current title and the playlist id as a
     * string built with "" + playlistPos, so an id of 12 is passed as "12".
     */
    @OnClick({R.id.fragment_artis_tv_range, R.id.fragment_artis_tv_range_tmp})
    public void showOptions() {
        PlaylistOptionDialog dialog = new PlaylistOptionDialog(name, "" + playlistPos, this);
        dialog.show(getSupportFragmentManager(), "");
    }

    private PagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    private Intent intent;
    private int tabPos;
    private LocalBroadcastManager broadcastManager;
    /**
     * Index into tracks that the flag-37 branch of onResponseComplete uses to find the download to
     * clear. That branch acts only when the value is above -1.
     */
    private int deletedTrackPos;
    /**
     * Tab index read from the "pos" extra. It decides which tab starts highlighted, and it is
     * forwarded to PlayerNewActivity and DownloadsActivity.
     */
    private int currentPos;
    /**
     * When true, a tab tap opens MainActivity on that tab and finishes. When false, the tab index
     * goes back to the caller through setResult.
     */
    private boolean goArtist;
    private String name;
    /**
     * Playlist id used for the by-id lookups in PlaylistFetchData and for the delete-song API. It
     * differs from playpos, which is a position in the reversed list of all stored playlists.
     */
    private int playlistPos;

    /**
     * Moves the paging window on by one page: offset goes 0, 5, 10 with limit 5. It sets isLoading
     * before callingApi, which only shows the progress view or the offline snackbar.
     * onResponseComplete clears isLoading again for any flag.
     */
    @OnClick(R.id.tvViewMore)
    public void viewMore() {
        mBinding.tvViewMore.setVisibility(View.GONE);
        offset = offset + limit;
        isLoading = true;
        callingApi();
    }
    private Intent playIntent;
    /**
     * Set in onServiceConnected once the bind started in onResume completes. onPause unbinds but
     * does not clear it, so it keeps pointing at the last bound service.
     */
    private MusicService musicSrv;

    @OnClick({R.id.activity_main_bottom_song, R.id.rel_fl})
    public void bottomclick() {
        // Taps closer than 1000 ms to the previous one are ignored. The timestamp is the static
        // Utility.doubleTapTime, which other screens can also set. For example, with a last tap at
        // 5000 ms, taps at 5800 and 6000 are dropped and a tap at 6001 opens the player.
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // hideSoftInputFromWindow needs a window token, so the keyboard is hidden only when
            // the window has a focused view to take the token from.
            if (getWindow() != null && getWindow().getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
            Utility.navigationIntent(this, PlayerNewActivity.class, currentPos);
        }
    }

    private Call<MessageResponse> requesturl;
    /**
     * Pending playlist request; onDestroy cancels it if it has not been cancelled yet.
     */
    private Call<?> callPlayList;
    private PlaylistSongAdapter songAdapter;
    /**
     * The displayed playlist rows, in reversed stored order, and the same list object the adapter
     * holds. PerformInBackgroundB, onDelete and the flag-36 response replace it, and onMoreClick
     * and onSetLike index into it.
     */
    private List<Track> tracks;
    /**
     * The service's queue as this screen last saw it, indexed by pos. bottomLike and checkLike
     * read the current track from here.
     */
    private List<MyTrack> myTracks;
    /**
     * Queue this screen built from the playlist. Once it is non-empty, the header play button
     * toggles pause through redPause instead of building a new queue.
     */
    private List<MyTrack> myTrackList;
    private LinearLayoutManager linearLayoutManager;
    private int offset = 0;
    private int limit = 5;
    private int pos;
    private int totalCount;
    /**
     * Row index saved by onMoreClick so the later onSetLike callback from the dialog knows which
     * row to update.
     */
    private int likePos;
    private boolean isLoading;
    /**
     * Cleared when a flag-39 request fails.
     */
    private boolean isMore = true;
    /**
     * False while setupTabIcons selects the starting tab, so that the first onTabSelected only
     * restyles the tab and does not leave the screen. Every onTabSelected sets it back to true.
     */
    private boolean isFirst = false;
    /**
     * Becomes true once onResume's posted runnable has measured the header views. Until then the
     * app bar offset listener does nothing, because the geometry fields are still zero.
     */
    private boolean isStart;
    /**
     * Header geometry measured once in onResume. The app bar offset listener scales and moves
     * views from these starting values.
     */
    private int toolbaHeight;
    private float tvArtistNameY;
    private float tvPlayAlpha;
    private float tvFollowAlphaNumber;
    private float tvArtistNameHeight;
    private float tvFollowAlpha;
    private float tvPlayAlphaNumber;
    private float imgX;
    private float imgY;
    private float imgWidth;
    private float imgHeight;
    private float ivBackX;
    private float imgBackY;
    /**
     * Cleared on create and on stop, so any image URL comparison starts again after the screen
     * returns.
     */
    private String lastImageUrl = "";
    private Intent artistIntent;
    /**
     * Action string used both to send like broadcasts in bottomLike and to match them in
     * onLikeClick, so both sides stay tied to this one constant.
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    /**
     * Index from the "playpos" extra. PerformInBackgroundB uses it to pick a playlist from the
     * reversed list of all stored playlists.
     */
    private int playpos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme must run before setContentView inflates any views, or the views would not pick
        // up AppTheme2.
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            setTheme(R.style.AppTheme2);
        }
        // ButterKnife.bind has to follow setContentView so the @OnClick methods find their views
        // in this layout.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_favourites);
        ButterKnife.bind(this);

        mBinding.fragmentArtistIvPlus.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistIvPlusTmp.setVisibility(View.VISIBLE);

        // A placeholder shimmer list fills rvS while the real list loads. setImageData and
        // PerformInBackgroundB later hide the shimmer containers.
        ShimmerListAdapter adapter = new ShimmerListAdapter(this);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(adapter);

        // The "iswhite" flag picks the light palette (clrwt, white backgrounds) or the dark
        // palette (greyNew, white tints). The same check is repeated in the tab, like, pause and
        // scroll code, so a palette change here has to be repeated there too.
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.fragmentArtistIvPlus.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(PlaylistSongsActivity.this, R.drawable.bg_rounded_clrwt_border));

            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.fragmentArtistIvBack.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.fragmentArtistIvPlus.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.fragmentArtistDetailsArtistName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
            mBinding.tvViewMore.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.tvViewMore.setBackground(ContextCompat.getDrawable(PlaylistSongsActivity.this, R.drawable.bg_border_white_rounded));

            mBinding.actTvArtistSongNumber.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            mBinding.actTvArtistSongText.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
        }

        MusicApp.getInstance().trackButton(Const.S_UPS);
        mBinding.tvNoDataFound.setText("You haven't added any songs yet!");

        // The caller must pass extras that include "name", "playpos", "playlistPos" and "pos". A
        // missing int extra reads as 0, and "goArtist" defaults to false.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        playpos = bundle.getInt("playpos");
        playlistPos = bundle.getInt("playlistPos");
        currentPos = bundle.getInt("pos");
        goArtist = bundle.getBoolean("goArtist", false);

        // Four bounce animations are loaded once and reused. They are built with
        // MyBounceInterpolator(0.1, 10) or (0.1, 5). myAnimstop runs on the pause and header play
        // buttons, and myAnimlike runs on the heart.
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

        // Order matters. setupTabIcons calls getTabAt(0) to getTabAt(3), and those tabs exist only
        // after setUpTabFragment has linked the TabLayout to the pager. setData then starts the
        // list load.
        setUpTabFragment();
        setupTabIcons();
        setData();

        // Offline, the "no songs" text is shown at once. The list itself comes from the local
        // database, so PerformInBackgroundB can still fill it and hide that text.
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        lastImageUrl = "";
    }

    @Override

    public void onStart() {
        super.onStart();

        // One receiver is registered under five filters. onStop's single unregisterReceiver call
        // removes all of them, so updates arrive only while the screen is started.
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The action is a char joined to a string. onLikeClick compares against the same
        // expression, so any change has to be made in both places.
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter('D' + "ownload" + "Indicator"));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter(LIKE_BROADCAST));
        // Filters from the Fetch download library. onLikeClick matches their intents by literal
        // action strings, so those strings must equal the actions these filters carry.
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter('Q' + "ueue" + "Indicator"));
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
        lastImageUrl = "";
    }

    /**
     * Only shows the load-more progress view, or the red offline snackbar when there is no
     * connection.
     */
    private void callingApi() {
        if (Utility.haveNetworkConnection(this)) {
            mBinding.frRvArtistDetailsProgress.setVisibility(View.VISIBLE);
        } else {
            Utility.showRedSnackBar(PlaylistSongsActivity.this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * The pager holds four empty Fragments. It exists only so setupWithViewPager creates four
     * tabs. Setting the offscreen limit to the page count (4) keeps every page attached. Choosing
     * a tab leaves this screen rather than showing a page.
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
     * Sets the title, starts the background load, and installs the app bar listener that drives
     * the collapsing header animation.
     */
    private void setData() {
        mBinding.fragmentArtistDetailsArtistName.setText(name);

        // An empty list is set here so code that reads tracks before the background load finishes
        // finds a non-null list.
        tracks = new ArrayList<>();

        linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        mBinding.actRvAllSong.setLayoutManager(linearLayoutManager);
        new PerformInBackgroundB().execute();
        // With nested scrolling off, the list scrolls as part of the enclosing scroll view instead
        // of on its own.
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvAllSong, false);
        // The song image view stays hidden. The header artwork is loaded into
        // fragmentArtistDetailsTmpSongImage by setImageData instead.
        mBinding.fragmentArtistIvSongImage.setVisibility(View.INVISIBLE);
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
        // The offset is 0 when the app bar is fully expanded and -totalScrollRange when it is
        // fully collapsed, so scrl runs from 0 to 1. For example, a range of 400 and an offset of
        // -100 give scrl 0.25. The work is posted to the root view so it runs after the current
        // pass.
        mBinding.fragmentArtistDetailsAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOldOffset) {
                mBinding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        int totalScrollRange = appBarLayout.getTotalScrollRange();
                        float off = Math.abs(verticalOldOffset);
                        float scrl = off / totalScrollRange;
                        if (isStart) {
                            // The image width shrinks as imgWidth*(1-scrl), for example 300 px to
                            // 225 px at scrl 0.25, and is compared with 40sdp in pixels. Both
                            // branches fade the song count, its label and the header play button
                            // to tvFollowAlpha*(1-scrl), for example 1.0 to 0.75.
                            if (convertDpToPixels(R.dimen._40sdp) < (int) (imgWidth - (imgWidth * scrl))) {

                                CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(
                                        (int) (imgWidth - (imgWidth * scrl)), (int) (imgHeight - (imgHeight * scrl)));

                                if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));

                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));

                                }

                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                            } else {
                                CollapsingToolbarLayout.LayoutParams layoutParams = new CollapsingToolbarLayout.LayoutParams(convertDpToPixels(R.dimen._40sdp), convertDpToPixels(R.dimen._40sdp));

                                if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.clrwt));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.clrwt));

                                } else {
                                    mBinding.fragmentArtistIvBack.setColorFilter(getResources().getColor(R.color.white));
                                    mBinding.fragmentArtistIvPlus.setColorFilter(getResources().getColor(R.color.white));

                                }

                                mBinding.actTvArtistSongText.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                                mBinding.actTvArtistSongNumber.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                                mBinding.playerStop.setAlpha(tvFollowAlpha - (tvFollowAlpha * scrl));
                            }

                            // Threshold = tvArtistNameY - toolbaHeight/2 + tvArtistNameHeight/2,
                            // and toolbaHeight/2 is integer division. With a title at y 300, a
                            // toolbar of 112 and a title height of 40, the threshold is 264. Below
                            // it the title stays put. At off 300 the title moves to 300 + 36 =
                            // 336, which keeps it centred in the toolbar.
                            if (off < tvArtistNameY - (toolbaHeight / 2) + (tvArtistNameHeight / 2)) {

                                mBinding.fragmentArtistDetailsArtistName.setY(
                                        tvArtistNameY
                                );

                            } else {

                                mBinding.fragmentArtistDetailsArtistName.setY(
                                        tvArtistNameY + (off - (tvArtistNameY - (toolbaHeight / 2) + (tvArtistNameHeight / 2)))
                                );
                            }

                            // The back and plus icons move down by exactly the scroll offset. This
                            // cancels the scroll so they stay fixed on screen while the header
                            // collapses.
                            mBinding.fragmentArtistIvBack.setY(
                                    imgBackY + off
                            );

                            mBinding.fragmentArtistIvPlus.setY(
                                    imgBackY + off
                            );
                        }
                    }
                });
            }
        });
    }

    /**
     * Reloads the playlist by id from the local table and rebuilds the adapter. Unlike
     * PerformInBackgroundB and the flag-36 branch, this path does not reverse the list, so rows
     * appear in stored order.
     */
    @Override
    public void onDelete() {
        PlaylistFetchDataEntityManager manager = new PlaylistFetchDataEntityManager();
        new PlaylistFetchData();
        List<Track> tracksTmp = manager.select().id().equalsTo(playlistPos).first().getTrackList();
        if (tracksTmp != null && tracksTmp.size() > 0) {
            tracks = tracksTmp;
            songAdapter = new PlaylistSongAdapter(this, this, tracks);
            mBinding.actRvAllSong.setAdapter(songAdapter);
            // coolFormat formats the track count. The label reads "Songs" for more than one track
            // and "Song" for exactly one.
            mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(tracks.size()));
            if (tracks.size() > 1) {
                mBinding.actTvArtistSongText.setText("Songs");
            } else {
                mBinding.actTvArtistSongText.setText("Song");
            }

        } else {
            // The list is cleared in place, and the adapter holds the same object. The list view
            // is hidden and the empty-state text is shown instead.
            tracks.clear();
            mBinding.actTvArtistSongNumber.setText("0");
            mBinding.actRvAllSong.setVisibility(View.GONE);
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * finish runs 300 ms later. new Handler() binds to the calling thread's looper, so this must
     * be called on the UI thread.
     */
    public void closePage() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    public void updateName(String name){
        this.name = name;
        mBinding.fragmentArtistDetailsArtistName.setText(this.name);
    }

    /**
     * Takes a dimension resource id such as R.dimen._40sdp, not a dp number. It returns
     * getDimension in pixels, cut to an int, so 40.5 px becomes 40.
     */
    public int convertDpToPixels(int dp) {
        return (int) getResources().getDimension(dp);
    }

    /**
     * Toggles the like on the track the service is currently playing. The UI is updated first,
     * then the local LikeData table. A LIKE_BROADCAST goes out 1000 ms later, LikeService is
     * started, and finally the likeSong API is called. The new count, for example 41 becoming 42,
     * is set on the MyTrack before the broadcast and the service intent read it.
     */
    @OnClick(R.id.activity_main_bottom_like)
    public void bottomLike() {
        if (Utility.haveNetworkConnection(this)) {
            LikeDataEntityManager manager = new LikeDataEntityManager();
            // pos must index myTracks. Both are set in onServiceConnected, by the onSetBottom
            // tasks and by onSongChange.
            if (myTracks != null && myTracks.size() > 0) {
                if (!myTracks.get(pos).isLike()) {
                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(true);
                    myTracks.get(pos).incrementLike(1);
                    List<LikeData> likes = manager.select().id().equalsTo(myTracks.get(pos).getId()).asList();
                    // The track is not stored yet, so a LikeData row is built from the MyTrack.
                    // When the track's picture is empty, the artist image is used instead.
                    if (likes == null || likes.size() == 0) {
                        LikeData favorite = new LikeData();
                        favorite.setId(myTracks.get(pos).getId());
                        favorite.setName(myTracks.get(pos).getName());
                        favorite.setTitle(myTracks.get(pos).getTitle());
                        favorite.setLiked(myTracks.get(pos).isLike());
                        favorite.setPicture(myTracks.get(pos).isPictureEmpty() ? myTracks.get(pos).getImage() : myTracks.get(pos).getPicture());
                        favorite.setThumb(myTracks.get(pos).getThumb());
                        favorite.setShare_url(myTracks.get(pos).getShareUrl());
                        favorite.setTotallikes(myTracks.get(pos).getTotalLike());
                        favorite.setTotalplays(myTracks.get(pos).getTotalPlay());
                        favorite.setLyrics(myTracks.get(pos).getLyrics());
                        favorite.setFile_encode(myTracks.get(pos).getFile_encode());

                        ArtistData artistData = new ArtistData();
                        artistData.setIdu(myTracks.get(pos).getArtistId());
                        artistData.setImage(myTracks.get(pos).getImage());
                        artistData.setRealname(myTracks.get(pos).getArtistName());
                        favorite.setArtist(artistData);
                        manager.add(favorite);
                    } else {
                        if (likes != null && likes.size() > 0) {
                            // A row already exists, so the rows are passed back to update as they
                            // are.
                            manager.update(likes);
                        }
                    }
                    // The intent is final so the delayed runnable can capture it. Sent 1000 ms
                    // later, it also reaches this screen's own receiver if the screen is still
                    // started, which refreshes the matching row through updateIfRequired.
                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", true);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());

                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlaylistSongsActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                    Intent intentTmp = new Intent(this, LikeService.class);
                    intentTmp.putExtra("trackID", myTracks.get(pos).getId());
                    intentTmp.putExtra("isLike", true);
                    // LikeService receives the count as a string, for example "42", while the
                    // broadcast above carries whatever getTotalLike returns.
                    intentTmp.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(intentTmp);

                } else {

                    MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_REMOVE_LIKE);

                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
                    }
                    mBinding.activityMainBottomLike.startAnimation(myAnimlike);
                    myTracks.get(pos).setLike(false);
                    myTracks.get(pos).incrementLike(-1);
                    // Removes every LikeData row with this track id.
                    manager.delete(manager.select().id().equalsTo(myTracks.get(pos).getId()).asList());
                    final Intent intent = new Intent(LIKE_BROADCAST);
                    intent.putExtra("like", false);
                    intent.putExtra("trackID", myTracks.get(pos).getId());
                    intent.putExtra("count", myTracks.get(pos).getTotalLike());

                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LocalBroadcastManager.getInstance(PlaylistSongsActivity.this).sendBroadcast(intent);
                        }
                    }, 1000);
                    Intent intentTmp = new Intent(this, LikeService.class);
                    intentTmp.putExtra("trackID", myTracks.get(pos).getId());
                    intentTmp.putExtra("isLike", false);
                    intentTmp.putExtra("count", "" + myTracks.get(pos).getTotalLike());
                    startService(intentTmp);
                }
                // Sent with flag 20. onResponseComplete has no branch for that flag, so only its
                // shared visibility resets run. onDestroy cancels callLike.
                callLike = ((MusicApp) getApplication()).getApiTask().likeSong("" + myTracks.get(pos).getId(), new APICallback(this, 20, this));
            }
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Reads the service's play-when-ready state to choose between playing and pausing. It updates
     * both the mini player icon and the header play icon. musicSrv must already be bound when this
     * runs.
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
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
        }
    }

    /**
     * Screen tracking runs on every resume. The header measurement is posted so it runs after
     * layout, and isStart makes it happen only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_PLAYLIST_USER);

        if (!isStart) {
            mBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // The four alpha fields are all read from the title's alpha. tvFollowAlpha is
                    // the one the app bar offset listener uses for fading.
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
        // After a pause, the service is started again before it is rebound, so it stays started
        // and does not depend only on this binding.
        if (isPaused) {
            isPaused = false;
            Intent intent = new Intent(this, MusicService.class);
            startService(intent);
        }
        // Binds on every resume, paired with the unbind in onPause.
        playIntent = new Intent(this, MusicService.class);
        bindService(playIntent, musicConnection, Context.BIND_AUTO_CREATE);

        // binding is asynchronous, so this check uses the service from the previous binding. On
        // the first resume musicSrv is still null and the ad check is skipped.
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
     * When connected, this screen registers as the song listener, copies the queue and position,
     * attaches the seek bar, and fills the mini player. An empty queue hides the mini player.
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            musicSrv.setSongLister(PlaylistSongsActivity.this);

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

                    // The header play button shows pause only when this screen built the current
                    // queue, so playback started elsewhere leaves it showing play.
                    if (myTrackList != null && myTrackList.size() != 0) {
                        mBinding.playerStop.setImageResource(R.drawable.n_pause);
                    }
                }
                if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
                }
                // Assumes getPosition is a valid index into getList. The size check above only
                // rules out an empty queue.
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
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
    private boolean isPaused = false;

    /**
     * Each tab view has an unselected text/icon pair (Tv, Iv) and a selected pair (Tv2, Iv2).
     * onTabSelected and onTabUnselected switch which pair is visible. Only tab 0 can be styled as
     * selected here.
     */
    private void setupTabIcons() {
        CustomTablayoutBinding tabOneBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        tabOneBinding.customTabLayoutTv.setText(getString(R.string.home));
        tabOneBinding.customTabLayoutTv2.setText(getString(R.string.home));
        tabOneBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_home);
        tabOneBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_home);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            tabOneBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            tabOneBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            tabOneBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
            tabOneBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
        }

        if (currentPos == 0) {
            tabOneBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
            tabOneBinding.customTabLayoutTv.setVisibility(View.GONE);
            tabOneBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
            tabOneBinding.customTabLayoutIv.setVisibility(View.GONE);
            if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                tabOneBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
                tabOneBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
            } else {
                tabOneBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
                tabOneBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            }
        }
        mBinding.activityMainTabLayout.getTabAt(0).setCustomView(tabOneBinding.getRoot());

        CustomTablayoutBinding tabTwoBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        tabTwoBinding.customTabLayoutTv.setText(getString(R.string.search));
        tabTwoBinding.customTabLayoutTv2.setText(getString(R.string.search));
        tabTwoBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_search);
        tabTwoBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_search);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            tabTwoBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            tabTwoBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            tabTwoBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
            tabTwoBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(1).setCustomView(tabTwoBinding.getRoot());

        CustomTablayoutBinding tabThreeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        tabThreeBinding.customTabLayoutTv.setText(getString(R.string.my_music));
        tabThreeBinding.customTabLayoutTv2.setText(getString(R.string.my_music));
        // The dot on the third tab follows the "isdi" preference. A download broadcast in
        // onLikeClick sets it visible, and tapping that tab clears the preference.
        if (getMyPref().getData("isdi", false)) {
            tabThreeBinding.tvdot.setVisibility(View.VISIBLE);
        }
        tabThreeBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_music);
        tabThreeBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_music);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            tabThreeBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            tabThreeBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            tabThreeBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
            tabThreeBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(2).setCustomView(tabThreeBinding.getRoot());

        CustomTablayoutBinding tabFourBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
        tabFourBinding.customTabLayoutTv.setText(getString(R.string.explore));
        tabFourBinding.customTabLayoutTv2.setText(getString(R.string.explore));
        tabFourBinding.customTabLayoutIv.setImageResource(R.drawable.n_h_library);
        tabFourBinding.customTabLayoutIv2.setImageResource(R.drawable.n_h_library);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            tabFourBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            tabFourBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            tabFourBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
            tabFourBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
        }
        mBinding.activityMainTabLayout.getTabAt(3).setCustomView(tabFourBinding.getRoot());
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);

        // When currentPos is 2, setCurrentItem(2) fires onTabSelected, which styles tab 2 and,
        // because isFirst is false, does not navigate. When currentPos is 0, tab 0 is already
        // selected, so no callback fires. That is why tab 0 is styled by hand above and isFirst is
        // set to true directly.
        if (currentPos != 0) {
            isFirst = false;
        } else {
            isFirst = true;
        }
        mBinding.activityMainVp.setCurrentItem(currentPos);

    }

    /**
     * Restyles the tab, then, unless this is the first programmatic selection, leaves the screen.
     * With goArtist it opens MainActivity on tabPos. Otherwise it returns result code 505 with
     * "tabPos" to the caller.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CustomTablayoutBinding customTablayoutBinding = DataBindingUtil.getBinding(tab.getCustomView());
        customTablayoutBinding.customTabLayoutTv2.setVisibility(View.VISIBLE);
        customTablayoutBinding.customTabLayoutTv.setVisibility(View.GONE);
        customTablayoutBinding.customTabLayoutIv2.setVisibility(View.VISIBLE);
        customTablayoutBinding.customTabLayoutIv.setVisibility(View.GONE);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            customTablayoutBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
            customTablayoutBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
        } else {
            customTablayoutBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
            customTablayoutBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
        }
        intent = new Intent();
        tabPos = tab.getPosition();
        if (isFirst) {
            if (goArtist) {
                if (tabPos == 2) {
                    getMyPref().setData("isdi", false);
                }
                // This local intent hides the field of the same name. The else branch uses
                // this.intent, created just above, for the result.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("tabPos", tabPos);
                startActivity(intent);
                finish();
            } else {
                this.intent.putExtra("tabPos", tabPos);
                setResult(505, this.intent);
                finish();
            }
        }
        // From now on every tab selection counts as a user tap and navigates.
        isFirst = true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding customTablayoutBinding = DataBindingUtil.getBinding(tab.getCustomView());
        customTablayoutBinding.customTabLayoutTv2.setVisibility(View.GONE);
        customTablayoutBinding.customTabLayoutTv.setVisibility(View.VISIBLE);
        customTablayoutBinding.customTabLayoutIv2.setVisibility(View.GONE);
        customTablayoutBinding.customTabLayoutIv.setVisibility(View.VISIBLE);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            customTablayoutBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
            customTablayoutBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            customTablayoutBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
            customTablayoutBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.tabcb));
        }
    }

    /**
     * Re-tapping the current tab returns result code 201 with the tab index. When the tab is the
     * third one, the "isdi" dot preference is cleared first.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        tabPos = tab.getPosition();
        if (tabPos == 2) {
            getMyPref().setData("isdi", false);
        }
        this.intent = new Intent();
        this.intent.putExtra("tabPos", tabPos);
        setResult(201, this.intent);
        finish();
    }

    /**
     * Called by the service when the track changes. The pause icons are reset on every call, but
     * the mini player text and the pos and myTracks mirrors are refreshed only when the position
     * differs from lstPos.
     */
    @Override
    public void onSongChange(int position) {

        mBinding.activityMainBottomPause.setImageResource(R.drawable.n_h_pause);
        mBinding.playerStop.setImageResource(R.drawable.n_pause);
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
        }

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

    /**
     * Queues every playlist track after the current one. shouldPlay is set only at i == 0, before
     * the first addTrackP, so it records whether the service queue was empty at the start. An
     * empty queue gives indexes 0, 1, 2 for three tracks, and a non-empty queue gives 1, 2, 3.
     */
    public void playNextAll() {
        if (tracks != null) {
            if (musicSrv != null) {
                boolean shouldPlay = false;
                for (int i = 0; i < tracks.size(); i++) {
                    MyTrack trackModal = new MyTrack();
                    trackModal.setId(tracks.get(i).getId());
                    trackModal.setName(tracks.get(i).getName());
                    trackModal.setTitle(tracks.get(i).getTitle());
                    trackModal.setLyrics(tracks.get(i).getLyrics());
                    if (tracks.get(i).getArtist() != null && tracks.get(i).getArtist().getIdu() != null) {
                        trackModal.setArtistId(tracks.get(i).getArtist().getIdu());
                        trackModal.setArtistName(tracks.get(i).getArtist().getRealname());
                        trackModal.setImage(tracks.get(i).getArtist().getImage());
                    }
                    trackModal.setShareUrl(tracks.get(i).getShare_url());
                    trackModal.setLike(tracks.get(i).getLiked());
                    trackModal.setTotalLike(tracks.get(i).getTotallikes());
                    trackModal.setTotalPlay(tracks.get(i).getTotalplays());
                    trackModal.setPicture(tracks.get(i).getPicture());
                    trackModal.setThumb(tracks.get(i).getThumb());
                    trackModal.setFile_encode(tracks.get(i).getFile_encode());

                    if (i == 0 && (musicSrv.getList() == null || musicSrv.getList().size() == 0)) {
                        shouldPlay = true;
                    }
                    // A Download row with status 1 takes precedence. It marks the track offline
                    // and swaps in the download's stored name. Only without such a row does a
                    // ChaceData row with status 1 mark the track as cached.
                    DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                    ChaceDataEntityManager chaceDataManager = new ChaceDataEntityManager();
                    List<Download> downloads = mDownloadManager.select().id().equalsTo(trackModal.getId()).and().status().equalsTo(1).asList();
                    if (downloads != null && downloads.size() > 0) {
                        trackModal.setOffline(true);
                        trackModal.setName(downloads.get(0).getName());
                    } else {

                        List<ChaceData> cacheList = chaceDataManager.select().trackID().equalsTo((long) trackModal.getId())
                                .and().status().equalsTo(1).asList();
                        if (cacheList != null && cacheList.size() > 0) {
                            trackModal.setCache(true);
                        }
                    }
                    if (shouldPlay) {
                        musicSrv.addTrackP(trackModal, i);
                    } else {
                        musicSrv.addTrackP(trackModal, (i + 1));
                    }
                }
            }
        }
    }

    /**
     * With an existing queue, the track gets the same offline and cache marking, then addTrack
     * receives the current play-when-ready state. With no queue, it becomes a one-track queue
     * through onSetBottom, which marks it in the background.
     */
    @Override
    public void playNext(MyTrack trackModal) {
        if (musicSrv != null) {
            if (musicSrv.getList() != null && musicSrv.getList().size() != 0) {


                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataManager = new ChaceDataEntityManager();
                List<Download> downloads = mDownloadManager.select().id().equalsTo(trackModal.getId()).and().status().equalsTo(1).asList();
                if (downloads != null && downloads.size() > 0) {
                    trackModal.setOffline(true);
                    trackModal.setName(downloads.get(0).getName());
                } else {

                    List<ChaceData> cacheList = chaceDataManager.select().trackID().equalsTo((long) trackModal.getId())
                            .and().status().equalsTo(1).asList();
                    if (cacheList != null && cacheList.size() > 0) {
                        trackModal.setCache(true);
                    }
                }


                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrack(trackModal, true);
                } else {
                    musicSrv.addTrack(trackModal, false);
                }
            } else {
                List<MyTrack> myTrackList = new ArrayList<>();
                myTrackList.add(trackModal);
                onSetBottom(myTrackList, 0);
            }
        }
    }

    /**
     * Same as playNext except the track goes to addTrackLater. An empty queue again starts a
     * one-track queue at position 0.
     */
    @Override
    public void playLater(MyTrack trackModal) {
        if (musicSrv != null) {
            if (musicSrv.getList() != null && musicSrv.getList().size() != 0) {

                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataManager = new ChaceDataEntityManager();
                List<Download> downloads = mDownloadManager.select().id().equalsTo(trackModal.getId()).and().status().equalsTo(1).asList();
                if (downloads != null && downloads.size() > 0) {
                    trackModal.setOffline(true);
                    trackModal.setName(downloads.get(0).getName());
                } else {

                    List<ChaceData> cacheList = chaceDataManager.select().trackID().equalsTo((long) trackModal.getId())
                            .and().status().equalsTo(1).asList();
                    if (cacheList != null && cacheList.size() > 0) {
                        trackModal.setCache(true);
                    }
                }
                if (musicSrv.getPlayWhenReady()) {
                    musicSrv.addTrackLater(trackModal, true);
                } else {
                    musicSrv.addTrackLater(trackModal, false);
                }
            } else {
                List<MyTrack> myTrackList = new ArrayList<>();
                myTrackList.add(trackModal);
                onSetBottom(myTrackList, 0);
            }
        }
    }

    /**
     * Called by the service after its play state changes, so the icons mirror the new state.
     * redPause, by contrast, changes the state itself.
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
        if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
        } else {
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
        }

    }

    private Animation myAnimstop, myAnimlike;

    private Animation anim3, anim2;

    /**
     * The header play button. If this screen already built a queue, it acts as pause and play
     * through redPause. Otherwise it needs a connection, builds a queue from every row and starts
     * at index 0. An empty playlist does nothing.
     */
    @OnClick(R.id.playerStop)
    public void playSongs() {
        if (tracks != null && tracks.size() > 0) {
            mBinding.playerStop.startAnimation(myAnimstop);
            if (myTrackList != null && myTrackList.size() != 0) {
                redPause();
            } else {
                MusicApp.getInstance().trackButton(Const.SC_FROM_LOCAL_PLAYLIST);
                if (Utility.haveNetworkConnection(PlaylistSongsActivity.this)) {

                    myTrackList = new ArrayList<>();

                    for (int i = 0; i < tracks.size(); i++) {
                        MyTrack trackModal = new MyTrack();
                        trackModal.setId(tracks.get(i).getId());
                        trackModal.setName(tracks.get(i).getName());
                        trackModal.setTitle(tracks.get(i).getTitle());
                        trackModal.setLyrics(tracks.get(i).getLyrics());
                        if (tracks.get(i).getArtist() != null && tracks.get(i).getArtist().getIdu() != null) {
                            trackModal.setArtistId(tracks.get(i).getArtist().getIdu());
                            trackModal.setArtistName(tracks.get(i).getArtist().getRealname());
                            trackModal.setImage(tracks.get(i).getArtist().getImage());
                        }
                        trackModal.setShareUrl(tracks.get(i).getShare_url());
                        trackModal.setLike(tracks.get(i).getLiked());
                        trackModal.setTotalLike(tracks.get(i).getTotallikes());
                        trackModal.setTotalPlay(tracks.get(i).getTotalplays());
                        trackModal.setPicture(tracks.get(i).getPicture());
                        trackModal.setThumb(tracks.get(i).getThumb());
                        trackModal.setFile_encode(tracks.get(i).getFile_encode());

                        // add(i, …) with i equal to the current size appends, so the queue keeps
                        // the display order of tracks.
                        myTrackList.add(i, trackModal);
                    }

                    if (myTrackList.size() > 0) {
                        onSetBottom(myTrackList, 0);
                    }

                    // Set at once, before the background task hands the queue to the service.
                    mBinding.playerStop.setImageResource(R.drawable.n_pause);
                } else {
                    Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
                }
            }
        }
    }

    /**
     * Builds a fuller MyTrack than the queue builders do, including downloads, album id and the
     * artist's direct image, and saves the row in likePos for onSetLike. Rows with status 0 or 1
     * get the dialog variant that can report a delete. That delete sets the row's status to -1.
     */
    @Override
    public void onMoreClick(int position) {
        this.likePos = position;
        MyTrack track = new MyTrack();
        track.setId(tracks.get(position).getId());
        track.setTitle(tracks.get(position).getTitle());
        track.setPicture(tracks.get(position).getPicture());
        track.setThumb(tracks.get(position).getThumb());
        track.setLike(tracks.get(position).getLiked());
        track.setShareUrl(tracks.get(position).getShare_url());
        track.setName(tracks.get(position).getName());
        track.setTotalLike(tracks.get(position).getTotallikes());
        track.setTotalPlay(tracks.get(position).getTotalplays());
        track.setDownloads(tracks.get(position).getDownloads());
        track.setLyrics(tracks.get(position).getLyrics());
        track.setFile_encode(tracks.get(position).getFile_encode());

        if (tracks.get(position).getArtist() != null && tracks.get(position).getArtist().getIdu() != null) {
            track.setArtistId(tracks.get(position).getArtist().getIdu());
            track.setArtistName(tracks.get(position).getArtist().getRealname());
            track.setImage(tracks.get(position).getArtist().getDirectImage());
        }
        // The album id is copied only when it is present and positive.
        if (tracks.get(position).getAlbumId() != null && tracks.get(position).getAlbumId() > 0) {
            track.setAlbumId(tracks.get(position).getAlbumId());
        }

        if (tracks.get(position).getStatus() == 1 || tracks.get(position).getStatus() == 0) {
            PlayOptionDialog dialog = new PlayOptionDialog(track, true, position, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    tracks.get(pos).setStatus(-1);
                    songAdapter.notifyDataSetChanged();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            PlayOptionDialog dialog = new PlayOptionDialog(track, position, this);
            dialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * likePos comes from the last onMoreClick; the dialog's like result updates that row and the
     * local like table (Favourites), as on the other screens.
     */
    @Override
    public void onSetLike(boolean isLike, String count) {
        if (likePos > -1 && likePos < tracks.size()) {
            Track track = tracks.get(likePos);
            track.setLiked(isLike);
            track.setTotallikes(count);
            songAdapter.notifyItemChanged(likePos);
            LikeDataEntityManager manager = new LikeDataEntityManager();
            List<LikeData> likeData = manager.select().id().equalsTo(track.getId()).asList();
            if (likeData != null && likeData.size() > 0) {
                if (!isLike) manager.delete(likeData);
            } else if (isLike) {
                LikeData data = new LikeData();
                data.setId(track.getId());
                data.setName(track.getName());
                data.setTitle(track.getTitle());
                data.setLiked(true);
                data.setPicture(track.getPicture());
                data.setThumb(track.getThumb());
                data.setShare_url(track.getShare_url());
                data.setTotallikes(count);
                data.setTotalplays(track.getTotalplays());
                data.setLyrics(track.getLyrics());
                data.setFile_encode(track.getFile_encode());
                if (track.getArtist() != null && track.getArtist().getIdu() != null) {
                    ArtistData artist = new ArtistData();
                    artist.setIdu(track.getArtist().getIdu());
                    artist.setImage(track.getArtist().getImage());
                    artist.setRealname(track.getArtist().getRealname());
                    data.setArtist(artist);
                }
                manager.add(data);
            }
        }
    }

    /**
     * Builds a queue of every row and starts it at the tapped row. For example, tapping row 3 of
     * 10 queues all 10 tracks starting at index 3.
     */
    @Override
    public void onSongClick(int position) {
        MusicApp.getInstance().trackButton(Const.SC_FROM_LOCAL_PLAYLIST);
        myTrackList = new ArrayList<>();
        for (int i = 0; i < tracks.size(); i++) {
            MyTrack trackModal = new MyTrack();
            trackModal.setId(tracks.get(i).getId());
            trackModal.setName(tracks.get(i).getName());
            trackModal.setTitle(tracks.get(i).getTitle());
            trackModal.setLyrics(tracks.get(i).getLyrics());
            if (tracks.get(i).getArtist() != null && tracks.get(i).getArtist().getIdu() != null) {
                trackModal.setArtistId(tracks.get(i).getArtist().getIdu());
                trackModal.setArtistName(tracks.get(i).getArtist().getRealname());
                trackModal.setImage(tracks.get(i).getArtist().getImage());
            }
            trackModal.setShareUrl(tracks.get(i).getShare_url());
            trackModal.setLike(tracks.get(i).getLiked());
            trackModal.setTotalLike(tracks.get(i).getTotallikes());
            trackModal.setTotalPlay(tracks.get(i).getTotalplays());
            trackModal.setPicture(tracks.get(i).getPicture());
            trackModal.setThumb(tracks.get(i).getThumb());
            trackModal.setFile_encode(tracks.get(i).getFile_encode());

            myTrackList.add(i, trackModal);
        }

        onSetBottom(myTrackList, position);

        mBinding.playerStop.setImageResource(R.drawable.n_pause);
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
     * The listener is detached before unbinding so the service stops calling into a paused screen.
     * isPaused makes the next onResume start the service again.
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

    private AdvertisementFragment advertisementFragment;

    /**
     * Opens a new advertisement dialog when the service reports an ad is playing, and dismisses
     * the last one it opened when the ad ends.
     */
    @Override
    public void adPlayPause(boolean isPlay) {
        if (isPlay) {
            advertisementFragment = new AdvertisementFragment();
            advertisementFragment.show(getSupportFragmentManager(), "");
        } else if (advertisementFragment != null) {
            advertisementFragment.dismiss();
        }
    }

    /**
     * False while no service is bound.
     */
    @Override
    public boolean isAdversitement() {
        if (musicSrv != null) {
            return musicSrv.getAdvertisement();
        }
        return false;
    }

    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    @Override
    public void onArtistClick(int id) {
    }

    /**
     * The snackbar is lifted above the tab bar, and above the mini player too when that is
     * visible. For example, a 56 px tab bar and a 64 px mini player give a bottom margin of 120
     * px. Its VIEW action opens DownloadsActivity with request code 301 and goArtist set to true.
     */
    @Override
    public void showDownloadSnackbar() {
        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...",
                    Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(PlaylistSongsActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", currentPos);
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 301);
                }
            });
            int height = mBinding.activityMainTabLayout.getHeight();
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE) {
                height += mBinding.activityMainBottomSong.getHeight();
            }
            // The bottom margin is set on whichever of these four layout param types the snackbar
            // view carries. Any other type keeps its default position.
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
            TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            tv.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    /**
     * The mini player heart changes only when the id matches the track at pos. LikeService is
     * started for every call, matching or not, with the count sent as a string.
     */
    @Override
    public void checkLike(int id, boolean like,String count) {
        if (myTracks != null && myTracks.size() > 0 && pos > -1) {
            if (myTracks.get(pos).getId() == id) {
                myTracks.get(pos).setLike(like);
                myTracks.get(pos).setTotalLike(count);
                if (myTracks.get(pos).isLike()) {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
                } else {
                    mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                    if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
                    } else {
                        mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
                    }
                }
            }
        }

        Intent intentTmp = new Intent(this, LikeService.class);
        intentTmp.putExtra("trackID", id);
        intentTmp.putExtra("isLike", like);
        intentTmp.putExtra("count", "" + count);
        startService(intentTmp);
    }

    /**
     * Returns the id of the track at the service's current position, or -1 when no service is
     * bound or its queue is empty.
     */
    @Override
    public int getCurrentTrackID() {
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0) {
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        }
        return -1;
    }

    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    private Call<?> callLike;
    /**
     * The receiver tells the actions apart. Adapter calls are wrapped in try blocks because
     * songAdapter is null until the first load creates it, and any exception is ignored. Fetch ids
     * arrive as long and are cast to int before matching rows.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals('D' + "ownload" + "Indicator")) {

                try{
                    CustomTablayoutBinding myDownloadBinding = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                    myDownloadBinding.tvdot.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }

            } else if (intent.getAction().equals(LIKE_BROADCAST)) {
                boolean like = intent.getBooleanExtra("like", false);
                int id = intent.getIntExtra("trackID", -1);
                String count = intent.getStringExtra("count");
                if (id != -1) {
                    try{
                        songAdapter.updateIfRequired(id, like,count);
                    } catch (Exception e) {

                    }
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {

                // A finished download updates the matching row with status 1.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    try {
                        songAdapter.updateIfRequired((int) id, 1);
                    } catch (Exception e) {

                    }
                }

            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {

                // A download update event updates the matching row with status 2.
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    try {
                        songAdapter.updateIfRequired((int) id, 2);
                    } catch (Exception e) {

                    }
                }

            } else if (intent.getAction().equals('Q' + "ueue" + "Indicator")) {
                // The queue indicator carries its track id in "sid". Here a null check on the
                // adapter stands in for the try block.
                int id = intent.getIntExtra("sid", -1);
                if (id != -1 && songAdapter != null) {
                    songAdapter.updateIfRequired(id, 2);
                }
            }
        }
    };
    private boolean isLoaded=false;
    /**
     * Cancels the pending playlist and like calls so their callbacks do not reach a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        if (callPlayList != null && !callPlayList.isCanceled()) {
            callPlayList.cancel();
        }
        if (callLike != null && !callLike.isCanceled()) {
            callLike.cancel();
        }

        super.onDestroy();
    }

    private int deletepos = 0;

    /**
     * Saves the row index and shows the progress dialog, then asks the server to remove track id
     * from playlist playlistPos with flag 36. The flag-36 branch of onResponseComplete dismisses
     * the dialog and reloads the list.
     */
    public void deleteFromPlayList(int id,int deletepos) {
        this.deletepos=deletepos;
        if (Utility.haveNetworkConnection(this)) {
            showDialog();
            ((MusicApp) getApplication()).getApiTask().deletesong_playlist(playlistPos, id, new APICallback(PlaylistSongsActivity.this, 36, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }

    }

    /**
     * Every response first shows the app bar and scroll content, clears isLoading and hides both
     * progress views. Flags 65, 36 and 37 then add their own work. Other flags, such as 20 and 66,
     * stop after this shared part.
     */
    @Override
    public void onResponseComplete(Object element, int flag) {

        mBinding.fragmentArtistDetailsAppbar.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsSv.setVisibility(View.VISIBLE);
        isLoading = false;
        mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
        mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);


        // For a DeletedDownloadsResp, each listed track id is removed from the stored playlist,
        // and a delete request with flag 66 is sent for each one. The list is then reloaded
        // through PerformInBackgroundB. Even when an exception is caught, the reload still runs.
        if (flag == 65) {

            if (element instanceof DeletedDownloadsResp) {
                try {
                    DeletedDownloadsResp deletedDownloadsResp = ((DeletedDownloadsResp) element);
                    if (deletedDownloadsResp.getTrackIds() != null && deletedDownloadsResp.getTrackIds().size() > 0) {
                        PlaylistFetchDataEntityManager playlistManager = new PlaylistFetchDataEntityManager();
                        List<PlaylistFetchData> playlists = playlistManager.select().id().equalsTo(playlistPos).asList();
                        try {
                            List<Track> tracks = playlists.get(0).getTrackList();
                            List<Track> tracks1 = playlists.get(0).getTrackList();

                            for (int i = 0; i < tracks.size(); i++) {
                                Track download = tracks.get(i);
                                if (deletedDownloadsResp.getTrackIds().contains(download.getId())) {
                                    // indexOf returns an int, so this calls remove by position
                                    // rather than remove by object.
                                    tracks1.remove(tracks.indexOf(download));
                                    int id = download.getId();
                                    try {
                                        ((MusicApp) getApplication()).getApiTask().deletesong_playlist(playlistPos, id, new APICallback(PlaylistSongsActivity.this, 66, this));
                                    } catch (Exception e) {

                                    }
                                }
                            }

                            playlists.get(0).setTrackList(tracks1);
                            playlistManager.update(playlists.get(0));
                        } catch (Exception e) {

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

        // The server's reply becomes the new stored playlist: its id, name and tracks are written
        // over the local row. The row is then read again by playlistPos and reversed, as
        // PerformInBackgroundB does, so both paths show the same order.
        if (flag == 36) {
            dismissDialog();
            if (element instanceof RemoveSongPLaylistResponse) {
                RemoveSongPLaylistResponse removeSongPLaylistResponse = ((RemoveSongPLaylistResponse) element);
                PlaylistFetchDataEntityManager playlistManager = new PlaylistFetchDataEntityManager();
                List<PlaylistFetchData> playlists = playlistManager.select().id().equalsTo(playlistPos).asList();

                if (playlists.size() > 0) {
                    playlists.get(0).setId(removeSongPLaylistResponse.getData().getPlaylistId());
                    playlists.get(0).setName(removeSongPLaylistResponse.getData().getPlaylistName());
                    playlists.get(0).setTrackList(removeSongPLaylistResponse.getData().getTracks());
                    playlistManager.update(playlists.get(0));

                    PlaylistFetchDataEntityManager managerB = new PlaylistFetchDataEntityManager();
                    new PlaylistFetchData();
                    List<Track> tracksTmp = managerB.select().id().equalsTo(playlistPos).first().getTrackList();
                    if (tracksTmp != null && tracksTmp.size() > 0) {
                        Collections.reverse(tracksTmp);
                        tracks = tracksTmp;
                        songAdapter = new PlaylistSongAdapter(this, this, tracks);
                        mBinding.actRvAllSong.setAdapter(songAdapter);
                        mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(tracks.size()));
                        if (tracks.size() > 1) {
                            mBinding.actTvArtistSongText.setText("Songs");
                        } else {
                            mBinding.actTvArtistSongText.setText("Song");
                        }

                    } else {
                        tracks.clear();
                        mBinding.actTvArtistSongNumber.setText("0");
                        mBinding.actRvAllSong.setVisibility(View.GONE);
                        mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                    }

                    Utility.showRedSnackBar(this, "Song deleted from your playlist");

                }
            }
        }

        // For a MessageResponse, the Download row for the row at deletedTrackPos is deleted. So is
        // the file named after the track in the "smubu" folder under the public Downloads
        // directory. The row's status becomes -1, and RefreshService is started with the track id.
        if (flag == 37) {
            if (element instanceof MessageResponse) {
                if (deletedTrackPos > -1) {
                    MessageResponse response = (MessageResponse) element;

                    DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                    List<Download> downloads = mDownloadManager.select().id().equalsTo(tracks.get(deletedTrackPos).getId()).asList();

                    if (downloads != null && downloads.size() > 0) {
                        mDownloadManager.delete(downloads.get(0));
                    }

                    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "smubu");
                    String path = dir.getPath() + "/" + tracks.get(deletedTrackPos).getName();
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }

                    tracks.get(deletedTrackPos).setStatus(-1);
                    songAdapter.notifyDataSetChanged();
                    Intent intentTmp = new Intent(this, RefreshService.class);
                    intentTmp.putExtra("trackID", tracks.get(deletedTrackPos).getId());
                    startService(intentTmp);
                }
            }
        }
    }

    /**
     * The header artwork comes from the first displayed track, or from the theme's default image
     * when the list is empty. The placeholders are then hidden and the content shown.
     */
    private void setImageData() {
        if (tracks != null && tracks.size() > 0) {
            setimage(tracks.get(0));
        } else {
            Picasso.with(PlaylistSongsActivity.this).load(Utility.getT(PlaylistSongsActivity.this, "iswhite") ?
                    R.drawable.default_white : R.drawable.default_black).placeholder(Utility.getT(PlaylistSongsActivity.this, "iswhite") ? R.drawable.default_white
                    : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
        }
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.shimmerViewImg.setVisibility(View.GONE);
        mBinding.ll.setVisibility(View.VISIBLE);
        mBinding.rcl.setVisibility(View.VISIBLE);
        mBinding.fragmentArtistDetailsArtistName.setVisibility(View.VISIBLE);
    }

    /**
     * Falls back in order: the track's own picture, then the artist image, then the theme's
     * default drawable.
     */
    private void setimage(Track item) {
        if (!item.isPictureEmpty()) {
            Picasso.with(PlaylistSongsActivity.this).load(item.getSimplePicture()).placeholder(Utility.getT(PlaylistSongsActivity.this, "iswhite") ?
                    R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);

        } else {
            if (item.getArtist() != null) {
                Picasso.with(PlaylistSongsActivity.this).load(item.getArtist().getImage()).placeholder(Utility.getT(PlaylistSongsActivity.this, "iswhite") ?
                        R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
            } else {
                Picasso.with(PlaylistSongsActivity.this).load(Utility.getT(PlaylistSongsActivity.this, "iswhite") ?
                        R.drawable.default_white : R.drawable.default_black).into(mBinding.fragmentArtistDetailsTmpSongImage);
            }
        }

    }

    /**
     * A flag-39 failure hides the paging progress and sets isMore to false. The progress dialog is
     * dismissed for every flag. A MessageResponse error shows its message in a red snackbar.
     */
    @Override
    public void onResponseError(Object element, int flag) {
        if (flag == 39) {
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);
        }
        if (flag == 36) {
            dismissDialog();
        }

        if (flag == 39) {
            isMore = false;
        }
        dismissDialog();
        if (element instanceof MessageResponse) {
            MessageResponse errorResp = ((MessageResponse) element);
            Utility.showRedSnackBar(this, errorResp.getMessage());
        }
    }

    /**
     * Starts PerformInBackground to mark the list's tracks as offline or cached, then hands them
     * to the service starting at pos.
     */
    public void onSetBottom(List<MyTrack> modelTracks, int pos) {
        new PerformInBackground(modelTracks, pos).execute();
    }

    /**
     * The overload without a position starts PerformInBackgroundShuffle, which lets the service's
     * setList pick the starting index.
     */
    public void onSetBottom(List<MyTrack> modelTracks) {
        new PerformInBackgroundShuffle(modelTracks).execute();
    }

    /**
     * Works on the caller's list itself, so the MyTrack objects in myTrackList are changed in
     * place. A downloaded track keeps its original name in nameOld before the download's name
     * replaces it.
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
        protected Void doInBackground(Void... voids) {

            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataManager = new ChaceDataEntityManager();
                for (int i = 0; i < myTracks.size(); i++) {

                    List<Download> downloads = mDownloadManager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloads != null && downloads.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloads.get(0).getName());
                    } else {

                        List<ChaceData> cacheList = chaceDataManager.select().trackID().equalsTo((long) myTracks.get(i).getId())
                                .and().status().equalsTo(1).asList();
                        if (cacheList != null && cacheList.size() > 0) {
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
         * Runs on the UI thread and needs musicSrv to be bound. After the service takes the queue,
         * the activity's myTracks and pos are pointed at it so bottomLike and checkLike act on the
         * right track.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            musicSrv.setList(myTracks, pos);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);

            PlaylistSongsActivity.this.myTracks = myTracks;
            PlaylistSongsActivity.this.pos = pos;
            Utility.showToolTip(mBinding.vVv, PlaylistSongsActivity.this);
            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
                }
            }

            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }

    /**
     * Same offline and cache marking as PerformInBackground, but the start position comes from the
     * service.
     */
    class PerformInBackgroundShuffle extends AsyncTask<Void, Void, Void> {
        String TAG = this.getClass().getSimpleName();
        private List<MyTrack> myTracks;

        public PerformInBackgroundShuffle(List<MyTrack> myTracks) {
            this.myTracks = myTracks;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                ChaceDataEntityManager chaceDataManager = new ChaceDataEntityManager();

                for (int i = 0; i < myTracks.size(); i++) {
                    List<Download> downloads = mDownloadManager.select().id().equalsTo(myTracks.get(i).getId()).and().status().equalsTo(1).asList();
                    if (downloads != null && downloads.size() > 0) {
                        myTracks.get(i).setOffline(true);
                        myTracks.get(i).setNameOld(myTracks.get(i).getName());
                        myTracks.get(i).setName(downloads.get(0).getName());
                    } else {

                        List<ChaceData> cacheList = chaceDataManager.select().trackID().equalsTo((long) myTracks.get(i).getId())
                                .and().status().equalsTo(1).asList();
                        if (cacheList != null && cacheList.size() > 0) {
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
            // This task declares no pos, so this writes the activity's field. The index returned
            // by setList is then used for the heart and the titles.
            pos = musicSrv.setList(myTracks);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            PlaylistSongsActivity.this.myTracks = myTracks;
            Utility.showToolTip(mBinding.vVv, PlaylistSongsActivity.this);

            if (myTracks.get(pos).isLike()) {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.likered));
                mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.btn_red));
            } else {
                mBinding.activityMainBottomLike.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_outline));
                if (Utility.getT(PlaylistSongsActivity.this, "iswhite")) {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.clrwt));
                } else {
                    mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(PlaylistSongsActivity.this, R.color.white));
                }
            }
            mBinding.activityMainBottomSongName.setText(myTracks.get(pos).getTitle());
            mBinding.activityMainBottomArtistName.setText(myTracks.get(pos).getArtistName());

        }
    }

    /**
     * Reads every stored playlist, reverses the list and takes the one at index playpos. With
     * stored playlists A, B and C, playpos 0 selects C. tracks is assigned from the background
     * thread, and each row's status is copied from its Download row when there is one.
     */
    class PerformInBackgroundB extends AsyncTask<Void, Void, Void> {
        String TAG = this.getClass().getSimpleName();

        @Override
        protected Void doInBackground(Void... voids) {

            Log.d(TAG + " DoINBackGround", "On doInBackground...");
            try {
                PlaylistFetchDataEntityManager playlistManager = new PlaylistFetchDataEntityManager();
                List<PlaylistFetchData> playlists = playlistManager.select().asList();
                Collections.reverse(playlists);
                tracks = playlists.get(playpos).getTrackList();

                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                for (int i = 0; i < tracks.size(); i++) {
                    List<Download> downloads = mDownloadManager.select().id().equalsTo(tracks.get(i).getId()).asList();

                    if (downloads != null && downloads.size() > 0) {
                        tracks.get(i).setStatus(downloads.get(0).getStatus());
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
            mBinding.frRvArtistDetailsProgress.setVisibility(View.GONE);
            mBinding.frRvArtistDetailsPv.setVisibility(View.GONE);

            // Statuses are read again on the UI thread before display. A failed lookup skips only
            // that row.
            if (tracks != null && tracks.size() > 0) {
                Utility.show3dottoast(PlaylistSongsActivity.this);
                DownloadEntityManager mDownloadManager = new DownloadEntityManager();
                for (int i = 0; i < tracks.size(); i++) {
                    try {
                        List<Download> downloads = mDownloadManager.select().id().equalsTo(tracks.get(i).getId()).asList();

                        if (downloads != null && downloads.size() > 0) {
                            tracks.get(i).setStatus(downloads.get(0).getStatus());
                        }
                    } catch (Exception e) {

                    }
                }
                // Reversal happens in place on the stored playlist's track list, just before a new
                // adapter is built around it.
                Collections.reverse(tracks);
                mBinding.shimmerViewContainer.setVisibility(View.GONE);
                mBinding.tvNoDataFound.setVisibility(View.GONE);
                mBinding.actRvAllSong.setVisibility(View.VISIBLE);
                songAdapter = new PlaylistSongAdapter(PlaylistSongsActivity.this, PlaylistSongsActivity.this, tracks);
                mBinding.actRvAllSong.setAdapter(songAdapter);
            } else {
                mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
            }

            // Runs after the reversal, so the header artwork comes from the first row shown.
            setImageData();
            // The count label uses the same rule as onDelete: "Songs" above one, "Song" for one.
            // An empty list shows 0.
            if (tracks == null || tracks.size() == 0) {
                mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
                mBinding.actTvArtistSongNumber.setText("0");
            } else {
                mBinding.actTvArtistSongNumber.setText("" + Utility.coolFormat(tracks.size()));
                if (tracks.size() > 1) {
                    mBinding.actTvArtistSongText.setText("Songs");
                } else {
                    mBinding.actTvArtistSongText.setText("Song");
                }
            }


        }
    }
}
