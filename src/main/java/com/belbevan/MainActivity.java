/*
 * Hosts the four tab fragments and the mini player bar, and relays between them and MusicService.
 * The service is started in onCreate, bound in every onResume and unbound in onPause. A play
 * request made while unbound is parked in pendingTracks and pendingPos, then replayed from
 * onServiceConnected. The activity mirrors the service queue in myTracks and the playing index in
 * pos, which the service keeps current through callbacks such as onSongChange, playPause, progress
 * and adPlayPause. Launch and result intents carry "tabPos" and push extras that handleIntent
 * turns into a tab change, a detail screen or playback.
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
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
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

import com.belbevan.adapter.PagerAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.container.BaseContainer;
import com.belbevan.container.LibraryContainer;
import com.belbevan.container.SearchContainer;
import com.belbevan.container.SuggestedContainer;
import com.belbevan.databinding.ActivityMainBinding;
import com.belbevan.databinding.CustomTablayoutBinding;
import com.belbevan.fragment.AdvertisementFragment;
import com.belbevan.fragment.ExploreFragment;
import com.belbevan.helper.MyBounceInterpolator;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.ApiTask;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.services.LikeService;
import com.belbevan.services.OnClearFromRecentService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Main screen: four tabs (Home, Search, My Music, Explore) in a non-swiping pager, with the mini
 * player bar bound to MusicService. Detail screens opened from the tabs return here with "tabPos".
 */
public class MainActivity extends BaseAppCompactActivity implements SetBottomRaw, MusicService.OnSongChangeListener, TabLayout.OnTabSelectedListener, OnApiResponseListner {
    private ActivityMainBinding mBinding;
    /**
     * Action of the local broadcast that bottomLike sends; receivers match on this string.
     */
    public final String LIKE_BROADCAST = "LikeClicked";
    private ExploreFragment exploreFragment;
    private SearchContainer searchContainer;
    private LibraryContainer libraryContainer;
    private SuggestedContainer suggestedContainer;
    private List<Fragment> fragmentList;
    private AdvertisementFragment advertisementFragment;
    private MusicService musicSrv;
    /**
     * The service's queue as last seen here, and pos is the index of the track shown in the bar;
     * bottomLike and checkLike read both.
     */
    private List<MyTrack> myTracks;
    /**
     * A queue waiting for the service to bind, with pendingPos its start index; onServiceConnected
     * consumes it once.
     */
    private List<MyTrack> pendingTracks;
    private int pendingPos;
    private int pos;
    /**
     * Index last drawn in the bar. It starts at -1, which never equals a real index, so the first
     * onSongChange always draws.
     */
    private int lstPos = -1;
    /**
     * Set in onPause, so the next onResume starts the service again before binding.
     */
    private boolean isPaused = false;
    /**
     * False only after an intent carries "isSplash" false; onResume then refreshes Search and My
     * Music once and sets it back to true.
     */
    private boolean isSplash = true;
    private boolean isWhite;
    private Animation myAnimstop, myAnimlike;
    private LocalBroadcastManager broadcastManager;
    /**
     * Latest likeSong request, kept so onDestroy can cancel it.
     */
    private Call<?> callLike;

    /**
     * Registered for "DownloadIndicator" only between onStart and onStop. It shows the dot on My
     * Music unless that tab is showing and asks the library container to refresh. Any exception,
     * such as a missing tab view, is swallowed.
     */
    BroadcastReceiver onDownloadIndicator = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Index 2 is the My Music tab in the fixed tab order.
                CustomTablayoutBinding binding = DataBindingUtil.getBinding(mBinding.activityMainTabLayout.getTabAt(2).getCustomView());
                if (binding != null && mBinding.activityMainVp.getCurrentItem() != 2)
                    binding.tvdot.setVisibility(View.VISIBLE);
                if (libraryContainer != null)
                    libraryContainer.refreshIndi();
            } catch (Exception e) {

            }
        }
    };

    private ServiceConnection musicConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works because the service hands back its own binder class, which gives
            // direct access to the instance.
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            musicSrv = binder.getService();
            // The listener is set again on every bind because onPause clears it.
            musicSrv.setSongLister(MainActivity.this);
            // A parked request wins over whatever the service already holds and replaces its
            // queue.
            if (pendingTracks != null) {
                // The field is cleared before onSetBottom so a later bind does not start the same
                // queue again. musicSrv is set by now, so the call goes straight to
                // PerformInBackground.
                List<MyTrack> list = pendingTracks;
                pendingTracks = null;
                onSetBottom(list, pendingPos);
            } else if (musicSrv.getList() != null && musicSrv.getList().size() > 0) {
                myTracks = musicSrv.getList();
                pos = musicSrv.getPosition();
                musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
                mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
                setPauseIcon(musicSrv.getPlayWhenReady());
                setBottomTrack(myTracks.get(pos));
                mBinding.activityMainBottomPv.setVisibility(musicSrv.isProgress() ? View.VISIBLE : View.GONE);
            } else {
                mBinding.activityMainBottomSong.setVisibility(View.GONE);
            }
            // The ad overlay is brought in line with the service on every bind.
            adPlayPause(musicSrv.getAdvertisement());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView for the inflated views to use it.
        isWhite = Utility.getT(this, "iswhite");
        if (isWhite)
            setTheme(R.style.AppTheme2);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        ButterKnife.bind(this);
        setColors();
        // Two separate Animation instances, so the pause and like bounces can run independently.
        myAnimstop = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnimstop.setInterpolator(new MyBounceInterpolator(0.1, 10));
        myAnimlike = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnimlike.setInterpolator(new MyBounceInterpolator(0.1, 10));
        // The bar stays hidden until a queue exists.
        mBinding.activityMainBottomSong.setVisibility(View.GONE);

        // The reminder (AlaramReceiver) counts days from the last opening stored here.
        if (getMyPref().getData(MyPref.Keys.TODAY_DATE).trim().length() == 0)
            Utility.setAlaram(this);
        // Written after the empty check, so Utility.setAlaram runs only while no date has been
        // stored; every opening then refreshes the date.
        getMyPref().setData(MyPref.Keys.TODAY_DATE, Utility.getTodayDate());

        // The pager and its tabs must exist before setupTabIcons puts custom views on them.
        setUpTabFragment();
        setupTabIcons();
        startService(new Intent(this, MusicService.class));
        // A failure to start this service is logged and does not stop the screen from opening.
        try {
            startService(new Intent(this, OnClearFromRecentService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On recreation the restored pager keeps its tab, so the launch intent is handled only on
        // a fresh start.
        if (savedInstanceState == null)
            handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest intent from now on.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Extras: "tabPos" opens that tab, "isSplash" false means a login or detail screen sent us here,
     * and the push extras ("type" artist / album with "id", "realname", "albumname"; or
     * "newSongService" with a track "id") open the screen or play the track they name.
     */
    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null)
            return;
        if (extras.containsKey("tabPos"))
            mBinding.activityMainVp.setCurrentItem(extras.getInt("tabPos", 0));
        // An absent key means true, so only an explicit false triggers the refresh in onResume.
        isSplash = extras.getBoolean("isSplash", true);
        String type = extras.getString("type");
        // A song request takes priority over "type". The whole bundle is forwarded, so the service
        // reads the track id itself.
        if (extras.getBoolean("newSongService", false)) {
            Intent songIntent = new Intent(this, MusicService.class);
            songIntent.putExtras(extras);
            startService(songIntent);
        } else if ("artist".equals(type)) {
            Intent artistIntent = new Intent(this, ArtistDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", extras.getInt("id"));
            bundle.putString("realname", extras.getString("realname"));
            // The current tab is passed as "pos", so the detail screen can report a tab back
            // through "tabPos".
            bundle.putInt("pos", getCurrentTab());
            artistIntent.putExtras(bundle);
            // Request codes 201 (artist) and 101 (album) come back to onActivityResult.
            startActivityForResult(artistIntent, 201);
        } else if ("album".equals(type)) {
            Intent albumIntent = new Intent(this, AlbumDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", extras.getInt("id"));
            bundle.putString("realname", extras.getString("realname"));
            bundle.putString("albumname", extras.getString("albumname"));
            bundle.putInt("pos", getCurrentTab());
            albumIntent.putExtras(bundle);
            startActivityForResult(albumIntent, 101);
        }
        // Handled once: a recreated activity must not open the screen again.
        intent.removeExtra("type");
        intent.removeExtra("newSongService");
        intent.removeExtra("tabPos");
    }

    /**
     * The colours follow the theme chosen in onCreate; the dark branch also dims the artist name
     * to 35 % opacity.
     */
    private void setColors() {
        if (isWhite) {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.n_tabs_w));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.clrwt));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.clrwtt));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.clrwt));
        } else {
            mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.llTabs.setBackgroundColor(ContextCompat.getColor(this, R.color.tabbb));
            mBinding.activityMainBottomSong.setBackgroundColor(ContextCompat.getColor(this, R.color.greyNew));
            mBinding.activityMainBottomTmp.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomSongName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBinding.activityMainBottomArtistName.setAlpha(0.35f);
        }
    }

    /**
     * Tab order is fixed by the detail screens: 0 Home, 1 Search, 2 My Music, 3 Explore. All four
     * stay attached, so each container keeps its own child back stack.
     */
    private void setUpTabFragment() {
        // After a recreation the pager gets back the fragments the manager restored, so those are
        // the ones kept here.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExploreFragment)
                exploreFragment = (ExploreFragment) fragment;
            else if (fragment instanceof SearchContainer)
                searchContainer = (SearchContainer) fragment;
            else if (fragment instanceof LibraryContainer)
                libraryContainer = (LibraryContainer) fragment;
            else if (fragment instanceof SuggestedContainer)
                suggestedContainer = (SuggestedContainer) fragment;
        }
        // Fragments the manager did not restore are created fresh, as on a first start.
        if (exploreFragment == null)
            exploreFragment = new ExploreFragment();
        if (searchContainer == null)
            searchContainer = new SearchContainer();
        if (libraryContainer == null)
            libraryContainer = new LibraryContainer();
        if (suggestedContainer == null)
            suggestedContainer = new SuggestedContainer();
        // List order is page order: exploreFragment under Home (0), searchContainer under Search
        // (1), libraryContainer under My Music (2) and suggestedContainer under Explore (3).
        fragmentList = new ArrayList<>();
        fragmentList.add(exploreFragment);
        fragmentList.add(searchContainer);
        fragmentList.add(libraryContainer);
        fragmentList.add(suggestedContainer);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        pagerAdapter.addAllFragment(fragmentList);
        mBinding.activityMainVp.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so no page is torn down off screen and each
        // container keeps its child back stack.
        mBinding.activityMainVp.setOffscreenPageLimit(pagerAdapter.getCount());
        // setupWithViewPager builds the tabs from the adapter, so custom tab views can only be set
        // after this call.
        mBinding.activityMainTabLayout.setupWithViewPager(mBinding.activityMainVp);
    }

    /**
     * Each tab view holds two label and icon pairs: a plain pair for unselected and a highlighted
     * pair for selected, which setTabSelected swaps. The titles and icons arrays are index-aligned
     * with the pages.
     */
    private void setupTabIcons() {
        int[] titles = {R.string.home, R.string.search, R.string.my_music, R.string.explore};
        int[] icons = {R.drawable.n_h_home, R.drawable.n_h_search, R.drawable.n_h_music, R.drawable.n_h_library};
        for (int i = 0; i < titles.length; i++) {
            CustomTablayoutBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tablayout, null, false);
            headerBinding.customTabLayoutTv.setText(getString(titles[i]));
            headerBinding.customTabLayoutTv2.setText(getString(titles[i]));
            headerBinding.customTabLayoutIv.setImageResource(icons[i]);
            headerBinding.customTabLayoutIv2.setImageResource(icons[i]);
            headerBinding.customTabLayoutTv.setTextColor(ContextCompat.getColor(this, isWhite ? R.color.clrwt : R.color.tabcb));
            headerBinding.customTabLayoutIv.setColorFilter(ContextCompat.getColor(this, isWhite ? R.color.clrwt : R.color.tabcb));
            headerBinding.customTabLayoutTv2.setTextColor(ContextCompat.getColor(this, isWhite ? R.color.btn_red : R.color.white));
            headerBinding.customTabLayoutIv2.setColorFilter(ContextCompat.getColor(this, isWhite ? R.color.btn_red : R.color.white));
            // The dot on My Music persists through "isdi" until that tab is chosen.
            if (i == 2 && getMyPref().getData("isdi", false))
                headerBinding.tvdot.setVisibility(View.VISIBLE);
            mBinding.activityMainTabLayout.getTabAt(i).setCustomView(headerBinding.getRoot());
            // The initial state is set by hand because the listener added below does not fire for
            // the tab that is already selected.
            setTabSelected(headerBinding, i == mBinding.activityMainVp.getCurrentItem());
        }
        // The listener is added after the custom views exist, so onTabSelected can find their
        // bindings.
        mBinding.activityMainTabLayout.addOnTabSelectedListener(this);
    }

    private void setTabSelected(CustomTablayoutBinding headerBinding, boolean selected) {
        headerBinding.customTabLayoutTv2.setVisibility(selected ? View.VISIBLE : View.GONE);
        headerBinding.customTabLayoutIv2.setVisibility(selected ? View.VISIBLE : View.GONE);
        headerBinding.customTabLayoutTv.setVisibility(selected ? View.GONE : View.VISIBLE);
        headerBinding.customTabLayoutIv.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without a bound custom view is left alone.
        CustomTablayoutBinding headerBinding = DataBindingUtil.getBinding(tab.getCustomView());
        if (headerBinding == null)
            return;
        setTabSelected(headerBinding, true);
        if (tab.getPosition() == 2) {
            // Clears the stored flag so that the dot does not come back on the next launch.
            getMyPref().setData("isdi", false);
            headerBinding.tvdot.setVisibility(View.GONE);
            // What was played or stored since the tab was last shown.
            libraryContainer.setg();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        CustomTablayoutBinding headerBinding = DataBindingUtil.getBinding(tab.getCustomView());
        if (headerBinding != null)
            setTabSelected(headerBinding, false);
    }

    /**
     * Tapping the current tab again scrolls its list to the top.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Page 0 holds exploreFragment, which is scrolled directly; the others are cast to
        // BaseContainer. Any exception is only logged.
        try {
            if (tab.getPosition() == 0)
                exploreFragment.setTop();
            else
                ((BaseContainer) fragmentList.get(tab.getPosition())).setTop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The theme is chosen at creation, so a switch made in Settings needs a rebuild.
        if (Utility.getT(this, "iswhite") != isWhite) {
            // Returning skips the rest; the recreated activity resumes again and binds then.
            recreate();
            return;
        }
        // Album, Artist and Downloads screens opened with goArtist/goAlbum leave the tab here.
        if (getMyPref().getData("TabPosB", false)) {
            getMyPref().setData("TabPosB", false);
            // Falls back to tab 0 (Home) when no tab was stored.
            mBinding.activityMainVp.setCurrentItem(getMyPref().getInt("TabPosS", 0));
        }
        // exploreFragment refreshes on every resume; Search and My Music refresh only once after
        // an intent with "isSplash" false. Exceptions here are ignored.
        try {
            exploreFragment.setg();
            if (!isSplash) {
                isSplash = true;
                searchContainer.setg();
                libraryContainer.setg();
            }
        } catch (Exception e) {

        }
        if (isPaused) {
            isPaused = false;
            startService(new Intent(this, MusicService.class));
        }
        // Binding on every resume and unbinding on every pause means service callbacks reach this
        // activity only while it is in the foreground.
        bindService(new Intent(this, MusicService.class), musicConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // Stops the service from calling back into the paused activity.
        if (musicSrv != null)
            musicSrv.setSongLister(null);
        try {
            // unbindService throws when nothing is bound, for example if the connection never
            // completed; that case is ignored.
            unbindService(musicConnection);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // A local broadcast manager, so only senders inside this app reach the receiver.
        broadcastManager.registerReceiver(onDownloadIndicator, new IntentFilter("DownloadIndicator"));
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onDownloadIndicator);
    }

    /**
     * Detail screens answer 101 / 201 / 301 / 505 with the tab the user chose.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry "tabPos" move the pager; returning to tab 2 also clears the
        // stored dot flag.
        if (data != null && data.hasExtra("tabPos")) {
            int tabPos = data.getIntExtra("tabPos", 0);
            if (tabPos == 2)
                getMyPref().setData("isdi", false);
            mBinding.activityMainVp.setCurrentItem(tabPos);
        }
    }

    /**
     * The containers push screens onto their own child back stacks, which Back does not reach by
     * itself, so the current tab's stack is popped first.
     */
    @Override
    public void onBackPressed() {
        Fragment current = fragmentList.get(mBinding.activityMainVp.getCurrentItem());
        // Only an added container with a non-empty child stack is popped. Any other case,
        // including Home's exploreFragment, falls through to normal Back handling.
        if (current instanceof BaseContainer && current.isAdded()
                && current.getChildFragmentManager().getBackStackEntryCount() > 0) {
            current.getChildFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    public void bottomclick() {
        // Debounce through the shared Utility.doubleTapTime: a tap within 1000 ms of the last
        // accepted one is ignored. For example, taps at t = 0 and t = 600 ms open the player once.
        if (Utility.doubleTapTime + 1000 < System.currentTimeMillis()) {
            Utility.doubleTapTime = System.currentTimeMillis();
            // The keyboard is hidden first so it does not stay open over the player.
            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getWindow() != null && getWindow().getCurrentFocus() != null)
                in.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            Utility.navigationIntent(this, PlayerNewActivity.class, getCurrentTab());
        }
    }

    public void bottomclick2() {
        bottomclick();
    }

    private void setPauseIcon(boolean playing) {
        mBinding.activityMainBottomPause.setImageResource(playing ? R.drawable.n_h_pause : R.drawable.n_h_play);
        mBinding.activityMainBottomPause.setColorFilter(ContextCompat.getColor(this, isWhite ? R.color.clrwt : R.color.white));
    }

    /**
     * A liked track shows the red heart; otherwise an outline tinted for the theme.
     */
    private void setLikeIcon(boolean like) {
        if (like) {
            mBinding.activityMainBottomLike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.likered));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, R.color.btn_red));
        } else {
            mBinding.activityMainBottomLike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_outline));
            mBinding.activityMainBottomLike.setColorFilter(ContextCompat.getColor(this, isWhite ? R.color.clrwt : R.color.white));
        }
    }

    /**
     * Title, artist, cover and heart of the bar. The cover is the track picture, else the artist
     * image, else the theme's default.
     */
    private void setBottomTrack(MyTrack track) {
        mBinding.activityMainBottomSongName.setText(track.getTitle());
        mBinding.activityMainBottomArtistName.setText(track.getArtistName());
        setLikeIcon(track.isLike());
        int placeholder = isWhite ? R.drawable.song_thumb_w : R.drawable.song_thumb_b;
        // The picture is used only when it is non-empty and contains "http"; otherwise the direct
        // image is used. For example, a picture of "cover.jpg" falls back to getDirectImage().
        String url = !track.isPictureEmpty() && track.getPicture().contains("http") ? track.getPicture() : track.getDirectImage();
        // A null or blank URL loads the placeholder drawable; real URLs go through
        // ApiTask.localUrl like the app's other network addresses.
        if (url != null && url.trim().length() > 0)
            Picasso.with(this).load(ApiTask.localUrl(this, url)).placeholder(placeholder).into(mBinding.activityMainBottomImage);
        else
            Picasso.with(this).load(placeholder).into(mBinding.activityMainBottomImage);
    }

    public void redPause() {
        // With nothing queued, the button does nothing.
        if (musicSrv == null || musicSrv.getList() == null || musicSrv.getList().size() == 0)
            return;
        mBinding.activityMainBottomPause.startAnimation(myAnimstop);
        // The icon is switched before the service call so the bar reacts immediately; the branch
        // follows the service's play-when-ready flag.
        if (!musicSrv.getPlayWhenReady()) {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PLAY);
            setPauseIcon(true);
            musicSrv.startPlayer();
        } else {
            MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, Const.E_BP_PAUSE);
            setPauseIcon(false);
            musicSrv.pausePlayer();
        }
    }

    /**
     * Toggles the like of the playing track: local LikeData store, "LikeClicked" broadcast after
     * 1 s, LikeService and likeSong (20). Needs a network connection.
     */
    public void bottomLike() {
        // Checked before anything else, so an offline tap changes nothing locally.
        if (!Utility.haveNetworkConnection(this)) {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            return;
        }
        if (myTracks == null || myTracks.size() == 0)
            return;
        MyTrack track = myTracks.get(pos);
        LikeDataEntityManager entityManager = new LikeDataEntityManager();
        // Existing local rows for this track decide whether to add, update or delete.
        List<LikeData> likeData = entityManager.select().id().equalsTo(track.getId()).asList();
        boolean like = !track.isLike();
        MusicApp.getInstance().trackEvent(Const.C_BOTTOM_PLAYER_BUTTONS, like ? Const.E_BP_LIKE : Const.E_BP_REMOVE_LIKE);
        track.setLike(like);
        // The local count moves by one in the new direction right away; the server request follows
        // at the end.
        track.incrementLike(like ? 1 : -1);
        setLikeIcon(like);
        mBinding.activityMainBottomLike.startAnimation(myAnimlike);
        // A first like stores a full LikeData copy of the track with an ArtistData, and an
        // existing row is updated. An unlike deletes the rows when there are any.
        if (like) {
            if (likeData == null || likeData.size() == 0) {
                LikeData data = new LikeData();
                data.setId(track.getId());
                data.setName(track.getName());
                data.setTitle(track.getTitle());
                data.setLiked(true);
                data.setPicture(track.isPictureEmpty() ? track.getImage() : track.getPicture());
                data.setThumb(track.getThumb());
                data.setShare_url(track.getShareUrl());
                data.setTotallikes(track.getTotalLike());
                data.setTotalplays(track.getTotalPlay());
                data.setLyrics(track.getLyrics());
                data.setFile_encode(track.getFile_encode());
                ArtistData artist = new ArtistData();
                artist.setIdu(track.getArtistId());
                artist.setImage(track.getImage());
                artist.setRealname(track.getArtistName());
                data.setArtist(artist);
                entityManager.add(data);
            } else
                entityManager.update(likeData);
        } else if (likeData != null && likeData.size() > 0) {
            entityManager.delete(likeData);
        }
        // Final so the delayed runnable can send it.
        final Intent intent = new Intent(LIKE_BROADCAST);
        intent.putExtra("like", like);
        intent.putExtra("trackID", track.getId());
        intent.putExtra("count", track.getTotalLike());
        // Posted on the root view's queue, so the broadcast is sent on the main thread 1000 ms
        // after the tap.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }
        }, 1000);
        Intent intent1 = new Intent(this, LikeService.class);
        intent1.putExtra("trackID", track.getId());
        intent1.putExtra("isLike", like);
        // LikeService receives the new state, and the count is passed as a string.
        intent1.putExtra("count", "" + track.getTotalLike());
        startService(intent1);
        // Answers to request 20 reach onResponseComplete, which does nothing, or onResponseError,
        // which shows the message.
        callLike = ((MusicApp) getApplication()).getApiTask().likeSong("" + track.getId(), new APICallback(this, 20, this));
    }

    @Override
    public void onSetBottom(List<MyTrack> tracks, int position) {
        // A null or empty list is ignored and the current queue is left unchanged.
        if (tracks == null || tracks.size() == 0)
            return;
        if (musicSrv == null) {
            // Not bound yet: played as soon as the service connects.
            pendingTracks = tracks;
            pendingPos = position;
            startService(new Intent(this, MusicService.class));
            return;
        }
        // Download and cache lookups run off the main thread before the queue reaches the service.
        new PerformInBackground(tracks, position).execute();
    }

    /**
     * A track with a finished Download plays offline from its file; otherwise a ChaceData row with
     * status 1 marks it cached. Then the service gets the queue.
     */
    class PerformInBackground extends AsyncTask<Void, Void, Void> {
        private List<MyTrack> tracks;
        private int position;

        PerformInBackground(List<MyTrack> tracks, int position) {
            this.tracks = tracks;
            this.position = position;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // One failing lookup stops the marking of the rest, but the queue is still handed
            // over; tracks marked before the failure keep their flags.
            try {
                for (MyTrack track : tracks)
                    markSource(track, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (musicSrv == null) {
                pendingTracks = tracks;
                pendingPos = position;
                return;
            }
            // The service queue is replaced first, and only then does the bar mirror it.
            musicSrv.setList(tracks, position);
            musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
            mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
            myTracks = tracks;
            pos = position;
            // lstPos is set here, so an onSongChange the service sends for the same index does not
            // draw the bar again.
            lstPos = position;
            Utility.showToolTip(mBinding.vVv, MainActivity.this);
            setPauseIcon(true);
            setBottomTrack(tracks.get(position));
        }
    }

    /**
     * A finished download (status 1) takes priority: the track is flagged offline and its name
     * becomes the file name, and with keepOldName the previous name is saved in nameOld first.
     * Without a download, a cache row with status 1 flags it cached.
     */
    private void markSource(MyTrack track, boolean keepOldName) {
        List<Download> list = new DownloadEntityManager().select().id().equalsTo(track.getId()).and().status().equalsTo(1).asList();
        if (list != null && list.size() > 0) {
            track.setOffline(true);
            if (keepOldName)
                track.setNameOld(track.getName());
            track.setName(list.get(0).getName());
        } else {
            // The trackID column is compared as a long, hence the cast.
            List<ChaceData> chaceList = new ChaceDataEntityManager().select().trackID().equalsTo((long) track.getId()).and().status().equalsTo(1).asList();
            if (chaceList != null && chaceList.size() > 0)
                track.setCache(true);
        }
    }

    @Override
    public void playNext(MyTrack myTrack) {
        addToQueue(myTrack, false);
    }

    @Override
    public void playLater(MyTrack myTrack) {
        addToQueue(myTrack, true);
    }

    /**
     * With an empty queue the track starts a one-track queue; otherwise it goes right after the
     * current track (next) or to the end (later), keeping the play state.
     */
    private void addToQueue(MyTrack myTrack, boolean later) {
        // Without a bound service the request is dropped.
        if (musicSrv == null)
            return;
        if (musicSrv.getList() == null || musicSrv.getList().size() == 0) {
            List<MyTrack> list = new ArrayList<>();
            list.add(myTrack);
            onSetBottom(list, 0);
            return;
        }
        // Marked on the main thread here, unlike the queues started through onSetBottom.
        markSource(myTrack, false);
        if (later)
            musicSrv.addTrackLater(myTrack, musicSrv.getPlayWhenReady());
        else
            musicSrv.addTrack(myTrack, musicSrv.getPlayWhenReady());
    }

    @Override
    public int getCurrentTrackID() {
        // Returns -1 while unbound or when nothing is queued.
        if (musicSrv != null && musicSrv.getList() != null && musicSrv.getList().size() > 0)
            return musicSrv.getList().get(musicSrv.getPosition()).getId();
        return -1;
    }

    @Override
    public void checkLike(int trackID, boolean like, String count) {
        // The bounds and id checks make a like from another screen change the bar only when it
        // concerns the track shown there; LikeService is told in every case.
        if (myTracks != null && myTracks.size() > pos && pos > -1 && myTracks.get(pos).getId() == trackID) {
            myTracks.get(pos).setLike(like);
            myTracks.get(pos).setTotalLike(count);
            setLikeIcon(like);
        }
        Intent intent1 = new Intent(this, LikeService.class);
        intent1.putExtra("trackID", trackID);
        intent1.putExtra("isLike", like);
        intent1.putExtra("count", "" + count);
        startService(intent1);
    }

    @Override
    public int getCurrentTab() {
        return mBinding.activityMainVp.getCurrentItem();
    }

    @Override
    public void showDownloadSnackbar() {
        // The snackbar appears only when Utility.showToolTipDownload returns true.
        if (Utility.showToolTipDownload(mBinding.vDv, this)) {
            Snackbar snackbar = Snackbar.make(mBinding.getRoot(), "Downloading...", Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicApp.getInstance().trackButton(Const.VIEW_DOWNLOADS);
                    Intent intent = new Intent(MainActivity.this, DownloadsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("pos", getCurrentTab());
                    bundle.putBoolean("goArtist", true);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 301);
                }
            });
            // Lifted above the tab bar and, when shown, the mini player.
            int margin = mBinding.activityMainTabLayout.getHeight();
            // For example, a 150 px tab bar plus a visible 170 px player gives a 320 px bottom
            // margin.
            if (mBinding.activityMainBottomSong.getVisibility() == View.VISIBLE)
                margin = margin + mBinding.activityMainBottomSong.getHeight();
            // The layout-params class depends on the snackbar's parent, so each known type is
            // tried; any other type keeps the default position.
            Object params = snackbar.getView().getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams)
                ((FrameLayout.LayoutParams) params).setMargins(0, 0, 0, margin);
            else if (params instanceof LinearLayout.LayoutParams)
                ((LinearLayout.LayoutParams) params).setMargins(0, 0, 0, margin);
            else if (params instanceof RelativeLayout.LayoutParams)
                ((RelativeLayout.LayoutParams) params).setMargins(0, 0, 0, margin);
            else if (params instanceof CoordinatorLayout.LayoutParams)
                ((CoordinatorLayout.LayoutParams) params).setMargins(0, 0, 0, margin);
            TextView actionTv = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            actionTv.setTextColor(ContextCompat.getColor(this, R.color.btn_red));
            // OR-ing keeps the existing paint flags and adds the underline.
            actionTv.setPaintFlags(actionTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            snackbar.show();
        }
    }

    @Override
    public boolean isAdversitement() {
        // Returns false while the service is not bound.
        if (musicSrv != null)
            return musicSrv.getAdvertisement();
        return false;
    }

    @Override
    public void onSongChange(int lstPos) {
        // The icon is set before the checks, so it changes even when the queue is empty.
        setPauseIcon(true);
        if (musicSrv == null || musicSrv.getList() == null || musicSrv.getList().size() == 0)
            return;
        myTracks = musicSrv.getList();
        pos = lstPos;
        // For a repeated index, pos and the queue are still updated but the bar is not redrawn;
        // for example, a second call for index 3 changes nothing on screen.
        if (this.lstPos == lstPos)
            return;
        this.lstPos = lstPos;
        musicSrv.setSeekBar(mBinding.activityMainBottomSeekbar);
        mBinding.activityMainBottomSong.setVisibility(View.VISIBLE);
        setBottomTrack(myTracks.get(lstPos));
    }

    @Override
    public void playPause() {
        if (musicSrv != null)
            setPauseIcon(musicSrv.getPlayWhenReady());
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
     * The audio-ad overlay stays up while the service plays an ad.
     */
    @Override
    public void adPlayPause(boolean isAdv) {
        try {
            if (isAdv) {
                // A new overlay is shown only when none is attached, so repeated true calls keep
                // the same one.
                if (advertisementFragment == null || !advertisementFragment.isAdded()) {
                    advertisementFragment = new AdvertisementFragment();
                    advertisementFragment.show(getSupportFragmentManager(), "");
                }
            } else if (advertisementFragment != null) {
                advertisementFragment.dismiss();
                // Cleared so the next ad creates a fresh overlay.
                advertisementFragment = null;
            }
        } catch (Exception e) {
            // Exceptions, such as showing a dialog after the state was saved, are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewSong() {
        showSongPlayAd();
    }

    /**
     * A successful likeSong needs no UI work, since the bar changed when the heart was tapped.
     */
    @Override
    public void onResponseComplete(Object successResponse, int requestCode) {
    }

    @Override
    public void onResponseError(Object failureResponse, int requestCode) {
        if (failureResponse instanceof MessageResponse)
            Utility.showRedSnackBar(this, ((MessageResponse) failureResponse).getMessage());
    }

    @Override
    protected void onDestroy() {
        // Cancels an unfinished like request so its callback cannot reach the destroyed activity.
        if (callLike != null && !callLike.isCanceled())
            callLike.cancel();
        super.onDestroy();
    }
}
