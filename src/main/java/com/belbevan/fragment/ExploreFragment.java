/*
 * Builds the home screen. It inflates a data-bound layout and themes it light or dark. It then
 * fills several RecyclerView rows (artists, sliders, two playlist rows, a trending row and
 * recently played tracks) from one home request and the local recent-play table. Taps become
 * detail-activity launches, or a play queue handed to the host activity through SetBottomRaw.
 * Replies to the requests made here come back through onResponseComplete and onResponseError, told
 * apart by the integer passed to each APICallback. Adapters are built once over list fields that
 * later code clears and refills in place, and broadcasts about follows, likes, refreshes, queue
 * state and downloads patch those rows, with songtype choosing which adapter most of them reach.
 */
package com.belbevan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.belbevan.AlbumDetailActivity;
import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.OtpActivity;
import com.belbevan.PlayListActivity;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.adapter.ArtistAdapter;
import com.belbevan.adapter.HomePlayListAdapter;
import com.belbevan.adapter.NewReleaseAdapter;
import com.belbevan.adapter.RecentlyPlayAdapter;
import com.belbevan.adapter.TrendingSongAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentExploreBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.enums.SliderType;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.AudioData;
import com.belbevan.retrofit.model.Country;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PremiumUser;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.home.Albums;
import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.retrofit.model.home.ArtistData;
import com.belbevan.retrofit.model.home.HomeNewData;
import com.belbevan.retrofit.model.home.HomeNewResponse;
import com.belbevan.retrofit.model.home.OtherRowData;
import com.belbevan.retrofit.model.home.OtherRowResponse;
import com.belbevan.retrofit.model.home.Slider;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * Implements its adapters' and dialog's callback interfaces, the API response listener and the
 * swipe refresh listener, so `this` is passed wherever any of those callbacks is expected.
 */
public class ExploreFragment extends BaseFragment implements ArtistAdapter.OnArtistClickListerner, OnApiResponseListner, View.OnClickListener, PlayOptionDialog.SetOptionLike, NewReleaseAdapter.OnDClickListerner, TrendingSongAdapter.OnSongClickListerner, RecentlyPlayAdapter.OnSongClickListerner, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and read by nearly every method here, so those methods rely on the view
     * having been created.
     */
    private FragmentExploreBinding mBinding;
    private ArtistAdapter artistAdapter;
    private NewReleaseAdapter newReleaseAdapter;
    /**
     * Reused for each launch; artistIntent also carries playlist launches. All are started through
     * the activity's startActivityForResult, so results arrive at the activity rather than this
     * fragment.
     */
    private Intent artistIntent, albumIntent;
    /**
     * Same adapter type as the next field, told apart only by the first constructor argument,
     * "home" here and "home2" for the second.
     */
    private HomePlayListAdapter playListHomeAdapter;
    private HomePlayListAdapter playListHomeAdapter2;
    /**
     * playListData backs rvPlList and is filled from the home playlist field of the reply;
     * playListData2 backs rvPlmList and is filled from the other playlist field.
     */
    private List<Albums> playListData;
    private List<Albums> playListData2;
    /**
     * artistData is the visible artist row; allArtist is a reserve whose head is moved into
     * artistData after each follow.
     */
    private List<ArtistData> artistData;
    private List<ArtistData> allArtist;
    /**
     * Drives the repeating runnable; it is created at the end of onCreateView, which the lifecycle
     * runs before onResume and onPause use it.
     */
    private Handler timerHander;
    /**
     * Position in artistData of the artist most recently followed; -1 until the first follow.
     */
    private int lastPos = -1;
    private RecentlyPlayAdapter recentlyPlayAdapter;
    private TrendingSongAdapter trendingSongAdapter;
    /**
     * Backs newReleaseAdapter; also scanned in onClick to build a queue of track sliders and
     * indexed by deletedTrackPos when a type 37 reply arrives.
     */
    private List<Slider> sliderList;
    private List<Country> countryList;
    /**
     * Holds the first other row of the home reply, trimmed to five entries; the trending adapter
     * shows it and onSongClick, onSongMoreClickRp and onSetLike index into it.
     */
    private List<OtherRowData> otherRowData;
    /**
     * Rebuilt as a new list by each play method just before it is passed to
     * SetBottomRaw.onSetBottom.
     */
    private List<MyTrack> myTrackList;
    /**
     * Recently played rows read from the local table, shown newest first after the reverse in
     * addrecentplayed.
     */
    private ArrayList<RecentPlayData> songArrayList;
    /**
     * Handles to in-flight calls. Only callHome is ever cancelled (onRefreshAnimation,
     * onDestroyView); callPremium is reused by both the premium check and the audio request, so it
     * holds whichever started last.
     */
    private Call<?> callArtist;
    private Call<?> callHome;
    private Call<?> callPremium;
    /**
     * The host activity, cast right before each hand-off; a host that does not implement
     * SetBottomRaw throws ClassCastException at that cast.
     */
    private SetBottomRaw setBottomRaw;

    /**
     * All other rows of the last home reply. Only entry 0 is displayed, but onSongClick with pos
     * not -1 builds a queue from moreData.get(pos), which is never trimmed.
     */
    private List<OtherRowResponse> moreData;
    /**
     * Index into sliderList read when a type 37 reply arrives; as an int field it starts at 0, and
     * the deletion runs only when it is above -1.
     */
    private int deletedTrackPos;

    /**
     * Chosen once in onCreateView from the login flag and reused by every home request, refreshes
     * included, so a change of login state only takes effect when the view is recreated.
     */
    private String api_url = "";

    /**
     * Step order matters: binding, theming, endpoint choice, then setpData, because the lists and
     * adapters it creates must exist before the delayed recent-play load or the home reply writes
     * into them. The home request, ads and premium check follow, then receiver registration, and
     * last the handler that onResume needs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false);
        // Binds the @OnClick methods below to views inside the inflated root.
        ButterKnife.bind(ExploreFragment.this, mBinding.getRoot());

        // Both branches style the same ten views, so a view added to one branch must also be added
        // to the other, or it keeps its layout colour in that theme.
        if (Utility.getT(getActivity(), "iswhite")) {
            mBinding.rlMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.n_tabs_w));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.header_w));
            mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), R.color.refresh_w));
            mBinding.tvNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_red));
            mBinding.tvReleases.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
            mBinding.tvPlaylists.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
            mBinding.tvRplayed.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
            mBinding.tvTsongs.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
            mBinding.tvMplaylists.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
        } else {
            mBinding.rlMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.greyNew));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.clrHeader));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvReleases.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvPlaylists.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvRplayed.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvTsongs.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvMplaylists.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }

        // The login flag picks the member home endpoint; anyone not logged in gets the guest
        // endpoint.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false))
            api_url = "https://s1.musicservice.example/rest4androidNov2019/public/index.php/api/home-data3";
        else {
            api_url = "https://s1.musicservice.example/rest4androidNov2019/public/index.php/api/guest-home";
        }
        // Must precede addrecentplayed and the home request, since both clear, fill and notify the
        // lists and adapters created here.
        setpData();
        addrecentplayed();
        // Offline, nothing is requested: the progress view stays hidden and the no-data text
        // shows; a swipe refresh is then the way to retry.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.frExplorePv.setVisibility(View.VISIBLE);
            // Request type 6 marks the home reply in both response callbacks; the handle is kept
            // so later refreshes and onDestroyView can cancel it.
            callHome = ((MusicApp) getActivity().getApplication()).getApiTask().getHome(api_url, new APICallback(getActivity(), 6, this));
            // Ads and the premium check start only on this online path.
            loadAd();
            isPremium();

        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        // Registered on the activity and unregistered in onDestroyView, so the pair stays balanced
        // each time the view is recreated.
        getActivity().registerReceiver(onFollowClick, new IntentFilter("FollowClicked"));
        // Created after the request is started; onResume and onPause post to and clear this
        // handler.
        timerHander = new Handler();
        setg();
        return mBinding.getRoot();
    }

    /**
     * adView2 always gets an ad request when online; adView gets one only when the BANNERADSHOW
     * preference is true and is hidden otherwise. Offline, neither view is touched.
     */
    private void loadAd() {
        if (Utility.haveNetworkConnection(getActivity())) {

            AdRequest adRequest1 = new AdRequest.Builder()
                    .build();
            mBinding.adView2.loadAd(adRequest1);

            if (getMypref().getData(MyPref.Keys.BANNERADSHOW, false)) {
                AdRequest adRequest2 = new AdRequest.Builder()
                        .build();
                mBinding.adView.loadAd(adRequest2);

            } else {
                mBinding.adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows the verify-email banner only when the "isev" preference is false; a missing key
     * defaults to true, which hides the banner.
     */
    public void setg() {

        if (!getMypref().getData("isev", true)) {
            mBinding.llVerifyEmail.setVisibility(View.VISIBLE);
        } else {
            mBinding.llVerifyEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Creates every backing list and binds each adapter to it once. Later code only clears and
     * adds to these same list objects; assigning a new list to a field would leave its adapter
     * drawing the old one.
     */
    private void setpData() {

        countryList = new ArrayList<>();
        sliderList = new ArrayList<>();
        songArrayList = new ArrayList<>();
        artistData = new ArrayList<>();
        allArtist = new ArrayList<>();
        moreData = new ArrayList<>();
        otherRowData = new ArrayList<>();
        playListData = new ArrayList<>();
        playListData2 = new ArrayList<>();
        artistAdapter = new ArtistAdapter(getActivity(), artistData, this);
        // Artist and slider rows scroll sideways; recent, trending and both playlist rows stack
        // vertically inside the outer scroll view.
        mBinding.rvNrList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvRpList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvTsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.fragmentExploreRvArtist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.fragmentExploreRvArtist.setAdapter(artistAdapter);
        mBinding.fragmentExploreRvArtist.setItemAnimator(new DefaultItemAnimator());

        playListHomeAdapter = new HomePlayListAdapter("home", getActivity(), playListData, onPlayListClickListener);
        playListHomeAdapter2 = new HomePlayListAdapter("home2", getActivity(), playListData2, onPlayListClickListener);
        mBinding.rvPlList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvPlmList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvPlList.setAdapter(playListHomeAdapter);
        mBinding.rvPlmList.setAdapter(playListHomeAdapter2);
        trendingSongAdapter = new TrendingSongAdapter(getActivity(), this, otherRowData);
        recentlyPlayAdapter = new RecentlyPlayAdapter(getActivity(), this, songArrayList);
        newReleaseAdapter = new NewReleaseAdapter(this, getActivity(), sliderList, this);
        mBinding.rvTsList.setAdapter(trendingSongAdapter);
        mBinding.rvRpList.setAdapter(recentlyPlayAdapter);
        mBinding.rvNrList.setAdapter(newReleaseAdapter);
        // Without stored profile data the label reads "Select Country".
        if (getMypref().getProfileData() != null) {
            mBinding.fragmentExploreTvCountry.setText(getMypref().getProfileData().getCountry());
        } else {
            mBinding.fragmentExploreTvCountry.setText("Select Country");
        }
        // Nested scrolling is turned off for each row so vertical drags scroll the outer
        // fragmentExploreSv rather than a single list.
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentExploreRvArtist, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentExploreRvPlayList, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvNrList, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvPlList, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvPlmList, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvRpList, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvTsList, false);

        // The spinner cycles through these four colours while a pull-to-refresh runs.
        mBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        // Setup refresh listener which triggers new data loading
        mBinding.swipeContainer.setOnRefreshListener(this);

    }

    /**
     * Clears pending posts of the repeating runnable; onResume posts it again, so it runs only
     * between resume and pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Removing by the same runnable reference cancels the self re-post too, since run posts
        // this same object.
        timerHander.removeCallbacks(runnable);
    }

    /**
     * pos indexes artistData as it stands now, which may have shifted after follows; the "pos"
     * extra is always 0 and the request code is 201.
     */
    @Override
    public void onArtistClick(int pos) {
        artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", artistData.get(pos).getId());
        bundle.putString("realname", artistData.get(pos).getRealname());
        bundle.putInt("pos", 0);
        artistIntent.putExtras(bundle);
        getActivity().startActivityForResult(artistIntent, 201);
    }

    /**
     * Follows optimistically: the type 7 request is sent and the artist leaves the row at once,
     * without waiting for the reply. Example: a row of 4 and a follow at pos 1 gives a row of 3
     * immediately, and 400 ms later the head of allArtist, if any, is appended and the whole row
     * rebound. Offline, only a snackbar shows.
     */
    @Override
    public void onFollowArtist(int pos) {
        this.lastPos = pos;
        if (Utility.haveNetworkConnection(getActivity())) {
            // The id is read before the removal below; swapping these steps would follow the
            // artist that moved into that position.
            callArtist = ((MusicApp) getActivity().getApplication()).getApiTask().followArtist(artistData.get(pos).getId(), new APICallback(getActivity(), 7, ExploreFragment.this));
            artistData.remove(lastPos);
            artistAdapter.notifyItemRemoved(lastPos);
            // Delayed 400 ms so the notifyItemRemoved animation can play before
            // notifyDataSetChanged rebinds the row.
            mBinding.fragmentExploreRvArtist.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (allArtist.size() > 0) {
                        artistData.add(allArtist.remove(0));
                    }
                    artistAdapter.notifyDataSetChanged();
                }
            }, 400);
            // This check runs before the delayed refill, so the section hides as soon as the last
            // visible artist is followed, even when a replacement is appended 400 ms later.
            if (artistData.size() == 0) {
                mBinding.rowHomeSongLlMore.setVisibility(View.GONE);
                mBinding.llTvMoreArtists.setVisibility(View.GONE);
                mBinding.fragmentExploreRvArtist.setVisibility(View.GONE);
                mBinding.tvMoreArtists.setVisibility(View.GONE);
            }

        } else
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
    }

    /**
     * Request type 36; its reply stores the premium flag and, for a premium user, starts
     * callAdPremium. Exceptions are only printed, and nothing is sent once the fragment has no
     * activity.
     */
    private void isPremium() {
        try {
            if (getActivity() != null)
                callPremium = ((MusicApp) getActivity().getApplication()).getApiTask().isPremiumUser(new APICallback(getActivity(), 36, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens SettingActivity through Utility.navigationIntent.
     */
    @OnClick(R.id.fragment_explore_iv_setting)
    public void settingClick() {
        Utility.navigationIntent(getActivity(), SettingActivity.class);
    }

    /**
     * Logs the button event before opening OtpActivity with the "ca" argument.
     */
    @OnClick(R.id.llVerifyEmail)
    public void VerifyEmail() {
        MusicApp.getInstance().trackButton(Const.E_VERIFY_EMAIL_HOME);
        Utility.navigationIntentE(getActivity(), OtpActivity.class, "ca", "", "");
    }

    /**
     * Request type 34, reached only from the type 36 handler when the user is premium; its reply
     * is saved through setPremiumData.
     */
    private void callAdPremium() {
        try {
            if (getActivity() != null)
                callPremium = ((MusicApp) getActivity().getApplication()).getApiTask().getAdvAudio(new APICallback(getActivity(), 34, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removing before posting keeps at most one pending run, so repeated resumes do not stack
     * timers; the first run comes 5000 ms after resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        timerHander.removeCallbacks(runnable);
        timerHander.postDelayed(runnable, 5000);


    }

    /**
     * Loads recent plays 2000 ms later on a Handler tied to the calling thread's looper. It
     * overlays download status, reverses the rows and notifies the adapter. For the last-five
     * query, a count of 3 gives limit(0, 3) and a count of 8 gives limit(3, 8). When no rows exist
     * and the same root is still on screen, it schedules itself again, polling every 2 s until a
     * row appears or the view is replaced.
     */
    private void addrecentplayed() {
        // Captured so a retry happens only while getView() still returns this root; after the view
        // is destroyed or recreated the comparison fails and polling stops.
        final View root = mBinding.getRoot();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    RecentPlayDataEntityManager entityManager1 = new RecentPlayDataEntityManager();
                    try {
                        // Clearing first keeps retries and repeat loads from duplicating rows.
                        songArrayList.clear();
                    } catch (Exception e) {

                    }

                    // keep only the last five played tracks
                    if (entityManager1.count() <= 5)
                        songArrayList.addAll(entityManager1.select().limit(0, (int) entityManager1.count()).asList());
                    else
                        songArrayList.addAll(entityManager1.select().limit((int) (entityManager1.count() - 5), (int) entityManager1.count()).asList());

                    // Only a non-empty result goes on to the status overlay and display; an empty
                    // one may trigger the retry below.
                    if (songArrayList != null && songArrayList.size() > 0) {
                        try {
                            DownloadEntityManager entityManager = new DownloadEntityManager();
                            // Each row takes the status of the download with the same id when one
                            // exists; rows without a download keep their stored status. An
                            // exception here ends only the overlay, and the rows are still shown.
                            for (int x = 0; x < songArrayList.size(); x++) {
                                List<Download> downloads = entityManager.select().id().equalsTo(songArrayList.get(x).getId()).asList();
                                if (downloads != null && downloads.size() > 0) {
                                    songArrayList.get(x).setStatus(downloads.get(0).getStatus());
                                }

                            }
                        } catch (Exception e) {

                        }
                        // Reverses the order the rows were read in, so the last row read is shown
                        // first.
                        Collections.reverse(songArrayList);
                        recentlyPlayAdapter.notifyDataSetChanged();
                        // The heading shows only once at least one recent row exists.
                        mBinding.tvRplayed.setVisibility(View.VISIBLE);
                    } else if (getView() == root)
                        addrecentplayed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }


    /**
     * Every reply, whatever its type, first reveals the scroll view and hides the shimmer. The
     * type checks are separate ifs, but each call carries one type, so one branch runs: 37
     * download removal, 6 home data, 36 premium flag, 34 premium audio, 7 and 8 messages.
     */
    @Override
    public void onResponseComplete(Object result, int reqType) {
        mBinding.fragmentExploreSv.setVisibility(View.VISIBLE);
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        if (reqType == 37) {
            if (result instanceof MessageResponse) {
                MessageResponse messageResponse = (MessageResponse) result;
                // Removes the download record for that slider's track, deletes the file named
                // after the track in the app's folder under the public Downloads directory, and
                // marks the track status -1.
                if (deletedTrackPos > -1) {
                    DownloadEntityManager entityManager = new DownloadEntityManager();
                    List<Download> downloads = entityManager.select().id().equalsTo(sliderList.get(deletedTrackPos).getTrack().getId()).asList();
                    if (downloads != null && downloads.size() > 0) {
                        entityManager.delete(downloads.get(0));
                    }
                    File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "musicservice").getPath(), sliderList.get(deletedTrackPos).getTrack().getName());
                    if (file.exists()) {
                        file.delete();
                    }
                    // -1 is the same status the dialog delete callbacks below set for a track with
                    // no local file.
                    sliderList.get(deletedTrackPos).getTrack().setStatus(-1);
                    newReleaseAdapter.notifyDataSetChanged();

                    // RefreshService is started with the removed track's id under "trackID".
                    Intent intent1 = new Intent(getActivity(), RefreshService.class);
                    intent1.putExtra("trackID", sliderList.get(deletedTrackPos).getTrack().getId());
                    getActivity().startService(intent1);
                }
            }
        }
        // Home reply: the progress view and swipe spinner stop first, even if the reply has no
        // data.
        if (reqType == 6) {
            if (result instanceof HomeNewResponse) {
                HomeNewResponse homeResponse = (HomeNewResponse) result;
                // Lists are refilled in place so the adapters bound in setpData see the new data.
                mBinding.frExplorePv.setVisibility(View.GONE);
                mBinding.swipeContainer.setRefreshing(false);
                // With null data the lists keep whatever the previous reply put in them.
                if (homeResponse.getData() != null) {
                    HomeNewData homeDatatmp = (HomeNewData) homeResponse.getData();
                    mBinding.tvNoDataFound.setVisibility(View.GONE);
                    // The list was just cleared, so the size test below is always true and
                    // refilling depends only on the reply having sliders; with none the slider row
                    // ends empty.
                    sliderList.clear();
                    newReleaseAdapter.notifyDataSetChanged();
                    if (homeDatatmp.getSliders() != null && homeDatatmp.getSliders().size() > 0 && sliderList.size() == 0) {
                        sliderList.addAll(homeDatatmp.getSliders());
                        newReleaseAdapter.notifyDataSetChanged();
                        // tvReleases is hidden whenever sliders arrive.
                        mBinding.tvReleases.setVisibility(View.GONE);
                    }

                    // Replaced only when the reply has entries; a missing or empty other_playlist
                    // leaves the previous rows on screen.
                    if (homeDatatmp.getOther_playlist() != null && homeDatatmp.getOther_playlist().size() > 0) {
                        playListData2.clear();
                        playListData2.addAll(homeDatatmp.getOther_playlist());
                        playListHomeAdapter2.notifyDataSetChanged();
                    }


                    if (homeDatatmp.getHome_playlist() != null && homeDatatmp.getHome_playlist().size() > 0) {
                        playListData.clear();
                        playListData.addAll(homeDatatmp.getHome_playlist());
                        playListHomeAdapter.notifyDataSetChanged();
                    } else {
                        // An empty home playlist hides fragmentExploreRvPlayList, not rvPlList, so
                        // rvPlList keeps its previous rows.
                        mBinding.fragmentExploreRvPlayList.setVisibility(View.GONE);
                    }

                    // Only entry 0 of the other rows is displayed. Its title feeds both tvTsongs
                    // and labelFA, and every entry stays in moreData for onSongClick.
                    if (homeDatatmp.getOtherRow() != null && homeDatatmp.getOtherRow() != null) {
                        moreData.clear();
                        moreData.addAll(homeDatatmp.getOtherRow());

                        for (int x = 0; x < moreData.size(); x++) {
                            if (x == 0) {
                                labelFA = moreData.get(x).getTitle();
                                mBinding.tvTsongs.setText(moreData.get(x).getTitle());
                                mBinding.tvTsongs.setVisibility(View.VISIBLE);
                                mBinding.rvTsList.setVisibility(View.VISIBLE);
                                otherRowData.clear();
                                // Refilled from row 0, then download statuses are overlaid by id,
                                // as in addrecentplayed. The overlay runs before the trim, so it
                                // also touches entries about to be dropped.
                                otherRowData.addAll(moreData.get(x).getData());
                                try {
                                    DownloadEntityManager entityManager = new DownloadEntityManager();
                                    for (int y = 0; y < otherRowData.size(); y++) {
                                        List<Download> downloads = entityManager.select().id().equalsTo(otherRowData.get(y).getId()).asList();
                                        if (downloads != null && downloads.size() > 0) {
                                            otherRowData.get(y).setStatus(downloads.get(0).getStatus());
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Keeps the first five: a row of 12 entries clears subList(5, 12),
                                // removing seven and leaving indices 0 to 4.
                                if (otherRowData.size() > 5)
                                    otherRowData.subList(5, otherRowData.size()).clear();

                                // One notify after the overlay and the trim refreshes the trending
                                // row.
                                trendingSongAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        // Saves the premium flag under PREMIUIM; only a true flag leads to the type 34 request,
        // and a false one leaves stored premium data as it was.
        if (reqType == 36) {
            if (result instanceof PremiumUser) {
                PremiumUser premiumUser = (PremiumUser) result;
                getMypref().setData(MyPref.Keys.PREMIUIM, premiumUser.isPremium());
                if (premiumUser.isPremium()) {
                    callAdPremium();
                }
            }
        }
        // Stores the audio data from the type 34 reply through setPremiumData.
        if (reqType == 34) {
            if (result instanceof AudioData) {
                AudioData audioData = (AudioData) result;
                getMypref().setPremiumData(audioData.getData());
            }
        }
        // A follow reply changes nothing here; the artist row was already updated in
        // onFollowArtist.
        if (reqType == 7) {
            if (result instanceof MessageResponse) {
                MessageResponse messageResponse = (MessageResponse) result;
            }
        }
        if (reqType == 8) {
            if (result instanceof MessageResponse) {
                MessageResponse messageResponse = (MessageResponse) result;
            }
        }
    }

    /**
     * For the home request, stops the swipe spinner and progress view; the shimmer stays as it
     * was, since only onResponseComplete hides it. For any request type, a MessageResponse payload
     * has its message shown in a red snackbar.
     */
    @Override
    public void onResponseError(Object result, int reqType) {
        if (reqType == 6) {
            mBinding.swipeContainer.setRefreshing(false);

            mBinding.frExplorePv.setVisibility(View.GONE);
        }
        if (result instanceof MessageResponse) {
            MessageResponse messageResponse = (MessageResponse) result;
            Utility.showRedSnackBar(getActivity(), messageResponse.getMessage());
        }
    }

    /**
     * Handles slider taps from rcOther and rcTrack, whose tag must be the Slider. The slider type
     * picks the action: artist, album or playlist detail, a track queue, or an external link. Only
     * NumberFormatException is caught here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rcOther:
            case R.id.rcTrack:
                Slider object = (Slider) v.getTag();
                try {
                    // Artist sliders pass the artist's idu and realname, with request code 201.
                    if (object.getType().equals(SliderType.ARTIST.val)) {
                        if (object.getArtist() != null) {
                            MusicApp.getInstance().trackEvent(Const.C_CLICK_SLIDER, "" + object.getArtist().getRealname());

                            artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", object.getArtist().getIdu());
                            bundle.putString("realname", object.getArtist().getRealname());
                            bundle.putInt("pos", 0);
                            artistIntent.putExtras(bundle);
                            getActivity().startActivityForResult(artistIntent, 201);
                        }
                    } else if (object.getType().equals(SliderType.ALBUM.val)) {
                        if (object.getAlbum() != null) {
                            MusicApp.getInstance().trackEvent(Const.C_CLICK_SLIDER, "" + object.getAlbum().getName());

                            albumIntent = new Intent(getActivity(), AlbumDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", object.getAlbum().getId());
                            bundle.putString("albumname", object.getAlbum().getName());
                            if (object.getArtist() != null) {
                                bundle.putString("realname", object.getArtist().getRealname());
                            }
                            bundle.putInt("pos", 0);
                            albumIntent.putExtras(bundle);
                            getActivity().startActivityForResult(albumIntent, 101);
                        }
                    } else if (object.getType().equals(SliderType.TRACK.val)) {
                        MyTrack myTrack = null;
                        setBottomRaw = (SetBottomRaw) getActivity();
                        myTrackList = new ArrayList<>();
                        int pos = 0, sNo = 0;
                        for (int pc = 0; pc < sliderList.size(); pc++) {
                            if (sliderList.get(pc).getType().equals(SliderType.TRACK.val)) {
                                Slider data = sliderList.get(pc);
                                if (data.getTrack() != null) {
                                    myTrack = new MyTrack();
                                    myTrack.setId(data.getTrack().getId());
                                    myTrack.setName(data.getTrack().getName());
                                    myTrack.setTitle(data.getTrack().getTitle());
                                    // Artist fields are copied only when both the artist and its
                                    // idu are present.
                                    if (data.getTrack().getArtist() != null && data.getTrack().getArtist().getIdu() != null) {
                                        myTrack.setArtistId(data.getTrack().getArtist().getIdu());
                                        myTrack.setArtistName(data.getTrack().getArtist().getRealname());
                                        myTrack.setImage(data.getTrack().getArtist().getDirectImage());
                                    }
                                    if (data.getTrack().getAlbumId() != null) {
                                        myTrack.setAlbumId(data.getTrack().getAlbumId());
                                    }
                                    myTrack.setShareUrl(data.getTrack().getShare_url());
                                    myTrack.setLike(data.getTrack().getIsLiked());
                                    myTrack.setTotalLike(data.getTrack().getTotallikes());
                                    myTrack.setTotalPlay(data.getTrack().getTotalplays());
                                    myTrack.setPicture(data.getTrack().getPicture());
                                    myTrack.setLyrics(data.getTrack().getLyrics());
                                    myTrack.setThumb(data.getTrack().getThumb());
                                    myTrack.setFile_encode(data.getTrack().getFile_encode());
                                    myTrackList.add(myTrack);
                                    // The tapped slider is matched with equals; without a match
                                    // pos stays 0 and playback starts at the first track.
                                    if (data.equals(object))
                                        pos = sNo;
                                    sNo++;
                                }
                            }
                        }
                        // Plays only with a non-empty queue when the user is logged in or
                        // Utility.guestSong allows it. songtype 0 sends later like and download
                        // broadcasts to newReleaseAdapter.
                        if (myTrackList != null && myTrackList.size() > 0 && (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity()))) {
                            MusicApp.getInstance().trackEvent(Const.C_CLICK_SLIDER, "" + myTrackList.get(pos).getTitle());
                            songtype = 0;
                            setBottomRaw.onSetBottom(myTrackList, pos);
                        }
                    } else if (object.getType().equals(SliderType.EXTERNAL.val)) {
                        // The slider value is turned into a string, parsed as a URI and opened
                        // with ACTION_VIEW.
                        MusicApp.getInstance().trackEvent(Const.C_CLICK_SLIDER, "" + object.getValue());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(object.getValue().toString()));
                        startActivity(intent);
                    } else if (object.getType().equals(SliderType.PLAYLIST.val)) {
                        // Playlist sliders open PlayListActivity with the playlist's idu and
                        // username, request code 201.
                        if (object.getPlaylist() != null) {
                            MusicApp.getInstance().trackEvent(Const.C_CLICK_SLIDER, "" + object.getPlaylist().getUsername());

                            artistIntent = new Intent(getActivity(), PlayListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", object.getPlaylist().getIdu());
                            bundle.putString("realname", object.getPlaylist().getUsername());
                            bundle.putInt("pos", 0);
                            artistIntent.putExtras(bundle);
                            getActivity().startActivityForResult(artistIntent, 201);
                        }
                    }
                } catch (NumberFormatException n) {
                    n.printStackTrace();
                }

                break;
        }
    }

    /**
     * Title of the first other row, set by the home reply. onSongClick logs it as is and, with
     * spaces replaced, as a button name: "Top Hits" becomes "SC_FromTop_Hits".
     */
    private String labelFA = "";

    /**
     * pos -1 plays the trimmed otherRowData (songtype 2); any other pos plays the full
     * moreData.get(pos) list (songtype 3). rowPos is the starting index in that queue. Nothing
     * happens unless the user is logged in or Utility.guestSong allows it.
     */
    @Override
    public void onSongClick(int pos, int rowPos) {
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity())) {
            MusicApp.getInstance().trackEvent(Const.C_SPECIAL_LABEL, labelFA);
            MusicApp.getInstance().trackButton("SC_From" + labelFA.replaceAll(" ", "_"));
            if (pos == -1) {
                setBottomRaw = (SetBottomRaw) getActivity();
                myTrackList = new ArrayList<>();
                for (int x = 0; x < otherRowData.size(); x++) {
                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(otherRowData.get(x).getId());
                    myTrack.setName(otherRowData.get(x).getName());
                    myTrack.setTitle(otherRowData.get(x).getTitle());
                    if (otherRowData.get(x).getArtist().getIdu() != null) {
                        myTrack.setArtistId(otherRowData.get(x).getArtist().getIdu());
                        myTrack.setArtistName(otherRowData.get(x).getArtist().getRealname());
                        myTrack.setImage(otherRowData.get(x).getArtist().getDirectImage());
                    }
                    // Album id and name are copied only when both the album and its id are
                    // present.
                    if (otherRowData.get(x).getAlbum() != null && otherRowData.get(x).getAlbum().getId() != null) {
                        myTrack.setAlbumId(otherRowData.get(x).getAlbum().getId());
                        myTrack.setAlbumName(otherRowData.get(x).getAlbum().getName());
                    }
                    myTrack.setShareUrl(otherRowData.get(x).getShare_url());
                    myTrack.setLike(otherRowData.get(x).isLiked());
                    myTrack.setTotalLike(otherRowData.get(x).getLikes());
                    myTrack.setTotalPlay(otherRowData.get(x).getPlays());
                    myTrack.setPicture(otherRowData.get(x).getPicture());
                    myTrack.setThumb(otherRowData.get(x).getThumb());
                    myTrack.setLyrics(otherRowData.get(x).getLyrics());
                    myTrack.setFile_encode(otherRowData.get(x).getFile_encode());
                    // Since x counts up from 0, add(x, ...) appends in source order.
                    myTrackList.add(x, myTrack);
                }
                setBottomRaw.onSetBottom(myTrackList, rowPos);
                // songtype 2 routes later like and download broadcasts to trendingSongAdapter.
                songtype = 2;
            } else {
                setBottomRaw = (SetBottomRaw) getActivity();
                myTrackList = new ArrayList<>();
                for (int pa = 0; pa < moreData.get(pos).getData().size(); pa++) {
                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(moreData.get(pos).getData().get(pa).getId());
                    myTrack.setName(moreData.get(pos).getData().get(pa).getName());
                    myTrack.setTitle(moreData.get(pos).getData().get(pa).getTitle());
                    if (moreData.get(pos).getData().get(pa).getArtist().getIdu() != null) {
                        myTrack.setArtistId(moreData.get(pos).getData().get(pa).getArtist().getIdu());
                        myTrack.setArtistName(moreData.get(pos).getData().get(pa).getArtist().getRealname());
                        myTrack.setImage(moreData.get(pos).getData().get(pa).getArtist().getDirectImage());
                    }
                    if (moreData.get(pos).getData().get(pa).getAlbum() != null && moreData.get(pos).getData().get(pa).getAlbum().getId() != null) {
                        myTrack.setAlbumId(moreData.get(pos).getData().get(pa).getAlbum().getId());
                        myTrack.setAlbumName(moreData.get(pos).getData().get(pa).getAlbum().getName());
                    }
                    myTrack.setShareUrl(moreData.get(pos).getData().get(pa).getShare_url());
                    myTrack.setLike(moreData.get(pos).getData().get(pa).isLiked());
                    myTrack.setTotalLike(moreData.get(pos).getData().get(pa).getLikes());
                    myTrack.setTotalPlay(moreData.get(pos).getData().get(pa).getPlays());
                    myTrack.setPicture(moreData.get(pos).getData().get(pa).getPicture());
                    myTrack.setThumb(moreData.get(pos).getData().get(pa).getThumb());
                    myTrack.setLyrics(moreData.get(pos).getData().get(pa).getLyrics());
                    myTrack.setFile_encode(moreData.get(pos).getData().get(pa).getFile_encode());
                    myTrackList.add(pa, myTrack);
                }
                setBottomRaw.onSetBottom(myTrackList, rowPos);
                // songtype 3 matches no branch of the like handling in onLikeClick; download
                // events for it fall through to trendingSongAdapter.
                songtype = 3;
            }
        }
    }

    /**
     * Swipe-to-refresh entry point, also reached from a DataRefresh broadcast. It reuses api_url
     * and request type 6. It does not cancel an earlier callHome first; the new call simply
     * replaces the stored handle. Offline, it stops the spinner and shows a snackbar.
     */
    @Override
    public void onRefresh() {

        if (Utility.haveNetworkConnection(getActivity())) {
            callHome = ((MusicApp) getActivity().getApplication()).getApiTask().getHome(api_url, new APICallback(getActivity(), 6, ExploreFragment.this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Public refresh that cancels any pending home call first and then shows the swipe spinner
     * itself, since no pull gesture started it.
     */
    public void onRefreshAnimation() {
        if (callHome != null && !callHome.isCanceled()) {
            callHome.cancel();
        }
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.swipeContainer.setRefreshing(true);
            callHome = ((MusicApp) getActivity().getApplication()).getApiTask().getHome(api_url, new APICallback(getActivity(), 6, ExploreFragment.this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.swipeContainer.setRefreshing(false);
        }
    }

    /**
     * fullScroll moves focus to the top and scrollTo(0, 0) pins the position there.
     */
    public void setTop() {
        mBinding.fragmentExploreSv.fullScroll(View.FOCUS_UP);
        mBinding.fragmentExploreSv.scrollTo(0, 0);
    }

    @OnClick(R.id.tvCountry)
    public void tvCountryClick() {
    }


    @OnClick(R.id.tvMoreSongs)
    public void moreClick() {
    }

    /**
     * Unregisters the activity receiver registered in onCreateView and cancels a pending home call
     * before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(onFollowClick);
        if (callHome != null && !callHome.isCanceled()) {
            callHome.cancel();
        }
        super.onDestroyView();
    }

    /**
     * likePos is set by the more-options methods and read by onSetLike. type picks the list it
     * indexes: "rec" means songArrayList, any other value means otherRowData.
     */
    private int likePos;
    private String type = "rec";


    /**
     * More-options for a trending entry: builds a MyTrack from otherRowData at rowPos and looks
     * the id up in the local download table. A downloaded track gets the dialog with a delete
     * callback that marks that entry -1 and rebinds the trending row. Setting type, likePos and
     * songtype first makes a later like from the dialog land on this row.
     */
    @Override
    public void onSongMoreClickRp(int pos, int rowPos) {
        type = "trd";
        likePos = rowPos;
        songtype = 2;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(otherRowData.get(rowPos).getId());
        myTrack.setTitle(otherRowData.get(rowPos).getTitle());
        myTrack.setPicture(otherRowData.get(rowPos).getPicture());
        myTrack.setThumb(otherRowData.get(rowPos).getThumb());
        myTrack.setLike(otherRowData.get(rowPos).isLiked());
        myTrack.setShareUrl(otherRowData.get(rowPos).getShare_url());
        myTrack.setName(otherRowData.get(rowPos).getName());
        myTrack.setLyrics(otherRowData.get(rowPos).getLyrics());
        myTrack.setFile_encode(otherRowData.get(rowPos).getFile_encode());
        if (otherRowData.get(rowPos).getArtist() != null && otherRowData.get(rowPos).getArtist().getIdu() != null) {
            myTrack.setArtistId(otherRowData.get(rowPos).getArtist().getIdu());
            myTrack.setArtistName(otherRowData.get(rowPos).getArtist().getRealname());
            myTrack.setImage(otherRowData.get(rowPos).getArtist().getDirectImage());
        }
        DownloadEntityManager entityManager = new DownloadEntityManager();
        List<Download> downloads = entityManager.select().id().equalsTo(myTrack.getId()).asList();
        boolean isDownload = false;
        if (downloads != null && downloads.size() > 0)
            isDownload = true;
        if (isDownload) {
            new PlayOptionDialog(false, myTrack, true, rowPos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    otherRowData.get(pos).setStatus(-1);
                    trendingSongAdapter.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(), "");
        } else {
            new PlayOptionDialog(false, myTrack, rowPos, this).show(getChildFragmentManager(), "");
        }

    }

    /**
     * More-options for a recent entry. Bare artist image names get the avatars base URL, and a
     * non-empty bare picture name gets the media base URL. Example: picture "abc.jpg" becomes the
     * media base URL followed by "abc.jpg", while a value containing "http" is kept unchanged.
     */
    @Override
    public void onSongMoreClickRp(int pos) {
        type = "rec";
        likePos = pos;
        MyTrack myTrack = new MyTrack();
        myTrack.setId(songArrayList.get(pos).getId());
        myTrack.setTitle(songArrayList.get(pos).getTitle());
        myTrack.setPicture(songArrayList.get(pos).getPicture());
        myTrack.setLike(songArrayList.get(pos).getLiked());
        myTrack.setShareUrl(songArrayList.get(pos).getShare_url());
        myTrack.setThumb(songArrayList.get(pos).getThumb());
        myTrack.setName(songArrayList.get(pos).getName());
        myTrack.setTotalLike(songArrayList.get(pos).getTotallikes());
        myTrack.setTotalPlay(songArrayList.get(pos).getTotalplays());
        myTrack.setLyrics(songArrayList.get(pos).getLyrics());
        myTrack.setFile_encode(songArrayList.get(pos).getFile_encode());
        if (songArrayList.get(pos).getArtist() != null && songArrayList.get(pos).getArtist().getIdu() != null) {
            myTrack.setArtistId(songArrayList.get(pos).getArtist().getIdu());
            myTrack.setArtistName(songArrayList.get(pos).getArtist().getRealname());
            myTrack.setImage(songArrayList.get(pos).getArtist().getDirectImage());

            // Values already containing "http" are used as they are; bare file names get the
            // avatars base URL in front.
            if (songArrayList.get(pos).getArtist().getDirectImage().contains("http")) {
                myTrack.setImage(songArrayList.get(pos).getArtist().getDirectImage());
            } else {
                myTrack.setImage("https://media.musicservice.example/uploads/avatars/" + songArrayList.get(pos).getArtist().getDirectImage());
            }
        }

        if (!myTrack.isPictureEmpty() && !myTrack.getPicture().contains("http")) {
            myTrack.setPicture("https://media.musicservice.example/uploads/media/" + myTrack.getPicture());
        } else {
            myTrack.setPicture(myTrack.getPicture());
        }
        if (myTrack.getPicture().equalsIgnoreCase("default.png")) {
            myTrack.setPicture(myTrack.getImage());
        }
        // Status 0 or 1 opens the dialog with a delete callback that resets the row to -1; any
        // other status opens the plain dialog.
        if (songArrayList.get(pos).getStatus() != 1 && songArrayList.get(pos).getStatus() != 0)
            new PlayOptionDialog(false, myTrack, pos, this).show(getChildFragmentManager(), "");
        else
            new PlayOptionDialog(false, myTrack, true, pos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    songArrayList.get(pos).setStatus(-1);
                }
            }).show(getChildFragmentManager(), "");
    }

    /**
     * Plays the recent row from pos, returning early unless the user is logged in or
     * Utility.guestSong allows it. Each entry's image comes from the artist's direct image, or
     * from the track picture when the artist has none, with bare names given the matching base
     * URL. songtype 1 routes later broadcasts to recentlyPlayAdapter.
     */
    @Override
    public void onSongClickRp(int pos) {
        if (!getMypref().getData(MyPref.Keys.ISLOGIN, false) && !Utility.guestSong(getActivity())) return;
        MusicApp.getInstance().trackEvent(Const.C_SPECIAL_LABEL, Const.E_SL_RECENT_HOME);
        MusicApp.getInstance().trackButton(Const.SC_RECENTPLAY_HOME);
        setBottomRaw = (SetBottomRaw) getActivity();
        MyTrack myTrack;
        myTrackList = new ArrayList<>();
        for (int x = 0; x < songArrayList.size(); x++) {
            myTrack = new MyTrack();
            myTrack.setId(songArrayList.get(x).getId());
            myTrack.setName(songArrayList.get(x).getName());
            myTrack.setTitle(songArrayList.get(x).getTitle());
            if (songArrayList.get(x).getArtist() != null && songArrayList.get(x).getArtist().getIdu() != null) {
                myTrack.setArtistId(songArrayList.get(x).getArtist().getIdu());
                myTrack.setArtistName(songArrayList.get(x).getArtist().getRealname());
                if (songArrayList.get(x).getArtist().getDirectImage() != null) {
                    if (songArrayList.get(x).getArtist().getDirectImage().contains("http")) {
                        myTrack.setImage(songArrayList.get(x).getArtist().getDirectImage());
                    } else {
                        myTrack.setImage("https://media.musicservice.example/uploads/avatars/" + songArrayList.get(x).getArtist().getDirectImage());
                    }
                } else if (songArrayList.get(x).getDirectPicture() != null) {
                    if (songArrayList.get(x).getPicture().contains("http")) {
                        myTrack.setImage(songArrayList.get(x).getDirectPicture());
                    } else {
                        myTrack.setImage("https://media.musicservice.example/uploads/media/" + songArrayList.get(x).getPicture());
                    }
                }
            }
            myTrack.setShareUrl(songArrayList.get(x).getShare_url());
            myTrack.setLike(songArrayList.get(x).getLiked());
            myTrack.setTotalLike(songArrayList.get(x).getTotallikes());
            myTrack.setTotalPlay(songArrayList.get(x).getTotalplays());
            // An empty picture or a full URL is kept as is; a bare name gets the media base URL.
            if (songArrayList.get(x).isPictureEmpty() || songArrayList.get(x).getPicture().contains("http")) {
                myTrack.setPicture(songArrayList.get(x).getPicture());
            } else {
                myTrack.setPicture("https://media.musicservice.example/uploads/media/" + songArrayList.get(x).getPicture());
            }
            myTrack.setThumb(songArrayList.get(x).getThumb());
            myTrack.setLyrics(songArrayList.get(x).getLyrics());
            myTrack.setFile_encode(songArrayList.get(x).getFile_encode());
            myTrackList.add(x, myTrack);
        }
        songtype = 1;
        if (myTrackList.get(pos).getPicture().equalsIgnoreCase("default.png"))
            myTrackList.get(pos).setPicture(myTrackList.get(pos).getImage());
        setBottomRaw.onSetBottom(myTrackList, pos);
    }


    /**
     * PlayOptionDialog reports a like change here. The in-memory row at likePos in the list picked
     * by type is updated, and the local LikeData table is mirrored: a like updates an existing
     * record or adds a new one, and an unlike deletes any matching records. Only the recent branch
     * stores totalLikes.
     */
    @Override
    public void onSetLike(boolean isLiked, String totalLikes) {
        if (likePos > -1) {
            if (type.equalsIgnoreCase("rec")) {
                songArrayList.get(likePos).setLiked(isLiked);
                songArrayList.get(likePos).setTotallikes(totalLikes);
                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(songArrayList.get(likePos).getId()).asList();
                if (isLiked) {
                    if (likeDatas != null && likeDatas.size() > 0) {
                        likeDatas.get(0).setLiked(isLiked);
                        likeDataEntityManager.update(likeDatas);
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
                        if (songArrayList.get(likePos).getArtist() != null && songArrayList.get(likePos).getArtist().getIdu() != null) {
                            // The artist is stored with the like only when its idu is above zero.
                            if (songArrayList.get(likePos).getArtist().getIdu() > 0) {
                                com.belbevan.retrofit.model.ArtistData artistData = new com.belbevan.retrofit.model.ArtistData();
                                artistData.setIdu(songArrayList.get(likePos).getArtist().getIdu());
                                artistData.setImage(songArrayList.get(likePos).getArtist().getDirectImage());
                                artistData.setRealname(songArrayList.get(likePos).getArtist().getRealname());
                                likeData.setArtist(artistData);
                            }
                        }
                        likeDataEntityManager.add(likeData);
                    }
                } else {
                    if (likeDatas != null && likeDatas.size() > 0) {
                        likeDataEntityManager.delete(likeDatas);
                    }
                }
            } else {
                // Trending branch: same table handling as above, with a smaller set of fields
                // copied into a new record.
                otherRowData.get(likePos).setLiked(isLiked);
                LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(otherRowData.get(likePos).getId()).asList();
                if (isLiked) {
                    if (likeDatas != null && likeDatas.size() > 0) {
                        likeDatas.get(0).setLiked(isLiked);
                        likeDataEntityManager.update(likeDatas);
                    } else {
                        LikeData likeData = new LikeData();
                        likeData.setId(otherRowData.get(likePos).getId());
                        likeData.setName(otherRowData.get(likePos).getName());
                        likeData.setTitle(otherRowData.get(likePos).getTitle());
                        likeData.setLiked(otherRowData.get(likePos).isLiked());
                        likeData.setPicture(otherRowData.get(likePos).getPicture());
                        likeData.setShare_url(otherRowData.get(likePos).getShare_url());
                        likeData.setLyrics(otherRowData.get(likePos).getLyrics());
                        likeData.setFile_encode(otherRowData.get(likePos).getFile_encode());
                        if (otherRowData.get(likePos).getArtist() != null && otherRowData.get(likePos).getArtist().getIdu() != null) {
                            if (otherRowData.get(likePos).getArtist().getIdu() > 0) {
                                com.belbevan.retrofit.model.ArtistData artistData = new com.belbevan.retrofit.model.ArtistData();
                                artistData.setIdu(otherRowData.get(likePos).getArtist().getIdu());
                                artistData.setImage(otherRowData.get(likePos).getArtist().getDirectImage());
                                artistData.setRealname(otherRowData.get(likePos).getArtist().getRealname());
                                likeData.setArtist(artistData);
                            }
                        }
                        likeDataEntityManager.add(likeData);
                    }
                } else {
                    if (likeDatas != null && likeDatas.size() > 0) {
                        likeDataEntityManager.delete(likeDatas);
                    }
                }
            }
        }
    }

    /**
     * Which row last started playback or opened options: 0 sliders, 1 recent, 2 trending, 3 other
     * rows. onLikeClick uses it to pick the adapter for like and download events, and it starts at
     * 1.
     */
    private int songtype = 1;
    /**
     * Set to true when a DataRefresh broadcast arrives.
     */
    private boolean dwnld = false;

    /**
     * Follow broadcasts carry "id", "count" and "isfollow"; a missing id reads as -1 and is
     * ignored, and otherwise artistAdapter updates the matching artist's follow state and count.
     */
    BroadcastReceiver onFollowClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int alid = intent.getIntExtra("id", -1);
            int frc = intent.getIntExtra("count", 0);
            boolean isfollow = intent.getBooleanExtra("isfollow", false);
            if (alid != -1)
                artistAdapter.updateIfRequired(alid, frc, isfollow);
        }
    };
    /**
     * Obtained in onStart; onStop unregisters through it, so onStop relies on onStart having run.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * One local receiver registered under five filters in onStart; each registered filter names an
     * action, and the action picks the handling.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("LikeClicked")) {
                int tid = intent.getIntExtra("trackID", -1);
                boolean isLike = intent.getBooleanExtra("like", false);
                String totallikes = intent.getStringExtra("count");
                if (tid != -1) {

                    // Likes reach only the adapter matching songtype; values other than 0 to 2
                    // update no adapter.
                    if (songtype == 0) {
                        newReleaseAdapter.updateIfRequired(tid, isLike, totallikes);
                    } else if (songtype == 1) {
                        recentlyPlayAdapter.updateIfRequired(tid, isLike, totallikes);

                    } else if (songtype == 2) {
                        trendingSongAdapter.updateIfRequired(tid, isLike, totallikes);

                    }

                }
            } else if (intent.getAction().equals("DataRefresh")) {
                // Marks dwnld and reruns the home request through onRefresh.
                dwnld = true;
                onRefresh();
            } else if (intent.getAction().equals("QueueIndicator")) {
                int sid = intent.getIntExtra("sid", -1);
                if (sid != -1) {

                    // Queue indicator events reach only the trending adapter, with state 2.
                    if (trendingSongAdapter != null) {
                        trendingSongAdapter.updateIfRequired(sid, 2);

                    }

                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                // The download finished: the library's long id is cast to int, so ids above
                // Integer.MAX_VALUE would wrap. State 1 goes to the adapter matching songtype, and
                // songtype 2 or 3 both reach the trending adapter.
                long tid = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (tid != -1) {

                    if (songtype == 0) {
                        newReleaseAdapter.updateIfRequired((int) tid, 1);
                    } else if (songtype == 1) {
                        recentlyPlayAdapter.updateIfRequired((int) tid, 1);

                    } else {
                        if (trendingSongAdapter != null) {
                            trendingSongAdapter.updateIfRequired((int) tid, 1);
                        }
                    }

                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                // Progress updates use the same routing as the done event, with state 2.
                long tid = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (tid != -1) {
                    if (songtype == 0) {
                        newReleaseAdapter.updateIfRequired((int) tid, 2);
                    } else if (songtype == 1) {
                        recentlyPlayAdapter.updateIfRequired((int) tid, 2);
                    } else {
                        if (trendingSongAdapter != null) {
                            trendingSongAdapter.updateIfRequired((int) tid, 2);
                        }
                    }

                }
            }
        }
    };

    /**
     * Registers the same receiver object under five filters; the single unregisterReceiver in
     * onStop removes all of them, so the two must stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("LikeClicked"));
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("DataRefresh"));
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("QueueIndicator"));

    }

    /**
     * Stops local broadcasts while the fragment is not visible; events sent meanwhile are not
     * replayed on the next onStart.
     */
    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
    }


    // Re-posts itself every five seconds while the fragment is resumed
    Runnable runnable = new Runnable() {
        // Its only action is to schedule itself again for 5000 ms later on timerHander.
        @Override
        public void run() {
            timerHander.postDelayed(runnable, 5000);
        }
    };

    /**
     * Playlist rows carry AlbumsData as the view tag; the name text (tagged with its position)
     * uses its row's. Any exception, such as a missing tag, is swallowed and nothing opens.
     */
    View.OnClickListener onPlayListClickListener = new View.OnClickListener() {
        // Opens PlayListActivity with the album's id and name, "pos" 0 and request code 201,
        // through the activity.
        @Override
        public void onClick(View v) {
            try {
                // Example: a tap on the row itself uses its own AlbumsData tag; a tap on the name
                // text, whose tag is an integer position, uses the parent view's tag.
                AlbumsData data = (AlbumsData) (v.getTag() instanceof AlbumsData ? v.getTag() : ((View) v.getParent()).getTag());
                artistIntent = new Intent(getActivity(), PlayListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.getId());
                bundle.putString("realname", data.getName());
                bundle.putInt("pos", 0);
                artistIntent.putExtras(bundle);
                getActivity().startActivityForResult(artistIntent, 201);
            } catch (Exception e) {
            }
        }
    };
}
