/*
 * Builds the My Music tab from local stores and one server call: playlists come from the
 * PlaylistFetchData store, recent plays from the RecentPlayData store joined with each track's
 * Download status, and likes are written to the LikeData store. refresh(), onResume() and
 * pull-to-refresh all reread the stores into playlistList and songArrayList. The two adapters hold
 * those lists by reference, so every reload clears and refills the same objects before notifying.
 * For a signed-in user who is online, refresh() also fetches the playlists, and onResponseComplete
 * replaces the whole store with the reply and reloads it. likePos ties the options sheet opened
 * from a recent row to the later onSetLike callback.
 */
package com.belbevan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.belbevan.DownloadsActivity;
import com.belbevan.FavouritesActivity;
import com.belbevan.MusicApp;
import com.belbevan.PlaylistSongsActivity;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.adapter.MyPlaylistAdapter;
import com.belbevan.adapter.TempPopularSongAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.container.BaseContainer;
import com.belbevan.databinding.FragmentLibraryBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.dialog.PlaylistDialog;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchResponse;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * My Music tab: downloads, favourites, followed artists and playlists, the user's own playlists
 * (stored in PlaylistFetchData, synced with getMyPlaylists id 79) and recently played tracks.
 */
public class LibraryFragment extends BaseFragment implements MyPlaylistAdapter.OnPlaylistClickListner, TempPopularSongAdapter.OnSongClickListerner, OnApiResponseListner, SwipeRefreshLayout.OnRefreshListener, PlayOptionDialog.SetOptionLike {
    /**
     * Playlists shown before "view more".
     */
    private static final int PLAYLIST_LIMIT = 4;
    /**
     * Upper bound on how many rows loadRecent reads from the end of the recent-play store.
     */
    private static final int RECENT_LIMIT = 10;
    private FragmentLibraryBinding mBinding;
    private List<PlaylistFetchData> playlistList;
    private MyPlaylistAdapter myPlaylistAdapter;
    private ArrayList<RecentPlayData> songArrayList;
    private TempPopularSongAdapter recentAdapter;
    /**
     * Set only by viewMore and never cleared in this class, so once set, every later reload shows
     * all stored playlists for the life of this fragment instance.
     */
    private boolean viewAll;
    /**
     * Row of songArrayList whose options sheet was opened last, or -1 before any. It is checked
     * against the list size in onSetLike because loadRecent may refill the list while the sheet is
     * open.
     */
    private int likePos = -1;
    /**
     * The playlist fetch in flight. It is kept so a newer refresh or onDestroyView can cancel it,
     * which leaves at most one reply to rewrite the store.
     */
    private Call<?> callPlaylists;

    public LibraryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // One theme flag picks every color below: the white theme uses the white and _w colors,
        // and the other theme uses the dark header and white text.
        boolean white = Utility.getT(getActivity(), "iswhite");
        mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.white : R.color.greyNew));
        mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.n_tabs_w : R.color.clrHeader));
        mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), white ? R.color.header_w : R.color.white));
        mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), white ? R.color.refresh_w : R.color.white));
        int textColor = ContextCompat.getColor(getActivity(), white ? R.color.clrwtt : R.color.white);
        mBinding.tvDwnld.setTextColor(textColor);
        mBinding.tvFav.setTextColor(textColor);
        mBinding.tvArtist.setTextColor(textColor);
        mBinding.tvPlaylist.setTextColor(textColor);
        mBinding.tvMplaylist.setTextColor(textColor);
        mBinding.actTvRecentPlaySong.setTextColor(textColor);

        // The premium label appears only when the stored subscription flag is true. It is set once
        // per view creation and not updated later.
        mBinding.actTvPremiumAccount.setVisibility(getMypref().getData(MyPref.Keys.ISUSERSUBSCRIBE, false) ? View.VISIBLE : View.GONE);

        // The adapters keep these exact list objects, so loadPlaylists and loadRecent must clear
        // and refill them rather than assign new lists.
        playlistList = new ArrayList<>();
        myPlaylistAdapter = new MyPlaylistAdapter(getActivity(), this, playlistList);
        mBinding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvPlaylist.setAdapter(myPlaylistAdapter);
        songArrayList = new ArrayList<>();
        recentAdapter = new TempPopularSongAdapter(getActivity(), this, songArrayList);
        mBinding.actRvPopularSong.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.actRvPopularSong.setAdapter(recentAdapter);
        // Nested scrolling is turned off so both lists move with the outer scroll view instead of
        // scrolling on their own.
        ViewCompat.setNestedScrollingEnabled(mBinding.actRvPopularSong, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvPlaylist, false);
        mBinding.frgLibrarySwipeRefresh.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        mBinding.frgLibrarySwipeRefresh.setOnRefreshListener(this);
        // The banner ad is requested only when a connection is present. Offline it stays empty.
        if (Utility.haveNetworkConnection(getActivity()))
            mBinding.adView.loadAd(new AdRequest.Builder().build());
        // Fills both lists from the stores at once and, when possible, starts the playlist fetch.
        // onResume then reads the stores again.
        refresh();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading the badge and both stores on every resume lets changes made in other screens,
        // such as new plays, downloads or playlist edits, appear without a network call.
        refreshIndi();
        loadPlaylists();
        loadRecent();
    }

    /**
     * Shows the stored playlists and recent plays at once and, for a signed-in user who is online,
     * fetches the playlists from the server into the store (PlaylistDialog calls this after
     * creating one; MainActivity when the tab is chosen).
     */
    public void refresh() {
        // The guest banner is shown only while the stored login flag is false.
        mBinding.llGuest.setVisibility(getMypref().getData(MyPref.Keys.ISLOGIN, false) ? View.GONE : View.VISIBLE);
        loadPlaylists();
        loadRecent();
        // Only a signed-in user who is online starts a fetch. Any earlier call still running is
        // cancelled first, so only the newest reply reaches onResponseComplete.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false) && Utility.haveNetworkConnection(getActivity())) {
            if (callPlaylists != null && !callPlaylists.isCanceled())
                callPlaylists.cancel();
            callPlaylists = ((MusicApp) getActivity().getApplication()).getApiTask().getMyPlaylists(new APICallback(getActivity(), 79, this));
        } else {
            // No reply will come to stop the spinner in this branch, so it is stopped here.
            mBinding.frgLibrarySwipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The stored list is reversed (newest first), as PlaylistSongsActivity indexes it; a null entry
     * in front is the "create playlist" row.
     */
    private void loadPlaylists() {
        // If reading the store fails, the error is printed and stored stays empty, so only the
        // create row is shown.
        List<PlaylistFetchData> stored = new ArrayList<>();
        try {
            List<PlaylistFetchData> list = new PlaylistFetchDataEntityManager().select().asList();
            if (list != null)
                stored.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.reverse(stored);
        playlistList.clear();
        // The null at index 0 is the create row. Every real playlist therefore sits one position
        // later in the adapter than in the reversed stored list.
        playlistList.add(null);
        // With 6 stored playlists and viewAll false, the list becomes the null row plus the first
        // 4 of the reversed list, and the view-more link is shown. With 3 stored playlists, all 3
        // appear and the link is hidden.
        playlistList.addAll(viewAll || stored.size() <= PLAYLIST_LIMIT ? stored : stored.subList(0, PLAYLIST_LIMIT));
        myPlaylistAdapter.notifyDataSetChanged();
        mBinding.tvViewMoreP.setVisibility(!viewAll && stored.size() > PLAYLIST_LIMIT ? View.VISIBLE : View.GONE);
    }

    /**
     * The last RECENT_LIMIT played tracks, newest first, with their download status.
     */
    private void loadRecent() {
        try {
            RecentPlayDataEntityManager manager = new RecentPlayDataEntityManager();
            // The row count is narrowed to int and used both for the start offset and the second
            // argument of limit.
            int count = (int) manager.count();
            songArrayList.clear();
            // The first argument is max(0, count - RECENT_LIMIT). For 25 stored rows it is 15, and
            // for 4 rows it is 0, so a short store is read from its start instead of a negative
            // offset.
            songArrayList.addAll(manager.select().limit(Math.max(0, count - RECENT_LIMIT), count).asList());
            DownloadEntityManager downloadManager = new DownloadEntityManager();
            for (RecentPlayData data : songArrayList) {
                // Each recent track is looked up in the download store by its id. The first
                // match's status is copied onto the row, and -1 marks a track with no download.
                // onSongMoreClick chooses its dialog by this value.
                List<Download> downloads = downloadManager.select().id().equalsTo(data.getId()).asList();
                data.setStatus(downloads != null && downloads.size() > 0 ? downloads.get(0).getStatus() : -1);
            }
            // The list is reversed only after the statuses are set. Adapter positions, likePos and
            // onSongClick's queue index all refer to this reversed order.
            Collections.reverse(songArrayList);
        } catch (Exception e) {
            // If the read fails, the list may be empty or partly filled because it was already
            // cleared. The adapter and header are still updated from whatever it holds.
            e.printStackTrace();
        }
        recentAdapter.notifyDataSetChanged();
        // The recent-plays header is hidden whenever the list is empty.
        mBinding.actTvRecentPlaySong.setVisibility(songArrayList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * "din" counts downloads started since Downloads was last opened.
     */
    public void refreshIndi() {
        // The stored text is trimmed before the test, so both a blank value and "0" hide the
        // badge.
        String din = getMypref().getData("din").trim();
        if (din.length() > 0 && !din.equals("0")) {
            mBinding.tvCnt.setText(din);
            mBinding.tvCnt.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvCnt.setVisibility(View.GONE);
        }
    }

    public void setTop() {
        // Both calls move the scroll view to the top. scrollTo sets the position directly in case
        // fullScroll has not finished.
        mBinding.libScrollView.fullScroll(View.FOCUS_UP);
        mBinding.libScrollView.scrollTo(0, 0);
    }

    public void onRefreshAnimation() {
        // The spinner is started by hand here. It is stopped later by onResponseComplete,
        // onResponseError or refresh()'s offline branch.
        mBinding.frgLibrarySwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // refresh() reloads both stores again and decides whether a network reply will end the
        // spinner.
        refreshIndi();
        loadRecent();
        refresh();
    }

    public void signup() {
        // The sign-up tap is tracked before the login or sign-up screen opens.
        MusicApp.getInstance().trackButton(Const.G_SIGNUPMYMUSIC);
        Utility.openLoginSignup(getActivity());
    }

    public void downloadClick() {
        startTab(DownloadsActivity.class, 301);
    }

    public void likeClick() {
        startTab(FavouritesActivity.class, 201);
    }

    private void startTab(Class<?> cls, int request) {
        // The activity, not this fragment, calls startActivityForResult, so the result for request
        // 301 or 201 goes to the host activity's onActivityResult. Each opened screen receives
        // "pos" 2.
        Intent intent = new Intent(getActivity(), cls);
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 2);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, request);
    }

    /**
     * The parent fragment must be a BaseContainer, which swaps the followed-artists list into its
     * own stack. Any other parent makes the cast fail.
     */
    public void artistClick() {
        ((BaseContainer) getParentFragment()).replaceFragment(new ArtistLibraryListFragment());
    }

    public void playlistClick() {
        ((BaseContainer) getParentFragment()).replaceFragment(new PlaylistFollowedFragment());
    }

    /**
     * The older "Play list" tile opens the same followed-playlists list.
     */
    public void playListClick() {
        playlistClick();
    }

    /**
     * The older "Album" tile: the app has no list of followed albums to open.
     */
    public void albumClick() {
    }

    public void settingClick() {
        Utility.navigationIntent(getActivity(), SettingActivity.class);
    }

    public void viewMore() {
        // The view-all tap is tracked, and then the playlists are reloaded from the store with the
        // limit lifted.
        MusicApp.getInstance().trackEvent(Const.C_VIEW_ALL, Const.E_VA_USERPLAYLIST);
        viewAll = true;
        loadPlaylists();
    }

    /**
     * PlaylistSongsActivity reads "name", "playpos" (index in the reversed stored list, which is
     * the adapter position minus the create row), "playlistPos" (playlist id) and "pos".
     */
    @Override
    public void onPlaylistOneClick(int position) {
        // Position 0 is the null create row, so this handler expects a position of 1 or more. For
        // example, a tap on the third playlist row arrives as position 3 and sends "playpos" 2.
        PlaylistFetchData data = playlistList.get(position);
        MusicApp.getInstance().trackEvent(Const.C_CLICK_PLAYLIST, data.getName());
        Intent intent = new Intent(getActivity(), PlaylistSongsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", data.getName());
        bundle.putInt("playpos", position - 1);
        bundle.putInt("playlistPos", data.getId());
        bundle.putInt("pos", 2);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 201);
    }

    @Override
    public void onCreateClick() {
        // Only a signed-in user gets the create dialog. It receives this fragment, and a guest is
        // sent to login or sign-up instead.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false))
            new PlaylistDialog(null, true, this).show(getChildFragmentManager(), "");
        else
            Utility.openLoginSignup(getActivity());
    }

    private MyTrack toTrack(RecentPlayData data) {
        // Copies a recent-play row into the player's MyTrack. Artist fields are set only when the
        // artist and its id exist. An artist image or picture without "http" gets a fixed server
        // path prefix, while an empty picture or a full URL is copied unchanged.
        MyTrack myTrack = new MyTrack();
        myTrack.setId(data.getId());
        myTrack.setName(data.getName());
        myTrack.setTitle(data.getTitle());
        if (data.getArtist() != null && data.getArtist().getIdu() != null) {
            myTrack.setArtistId(data.getArtist().getIdu());
            myTrack.setArtistName(data.getArtist().getRealname());
            String image = data.getArtist().getDirectImage();
            if (image != null)
                myTrack.setImage(image.contains("http") ? image : "https://media.musicservice.example/uploads/avatars/" + image);
        }
        myTrack.setShareUrl(data.getShare_url());
        myTrack.setLike(data.getLiked());
        myTrack.setTotalLike(data.getTotallikes());
        myTrack.setTotalPlay(data.getTotalplays());
        if (data.isPictureEmpty() || data.getPicture().contains("http"))
            myTrack.setPicture(data.getPicture());
        else
            myTrack.setPicture("https://media.musicservice.example/uploads/media/" + data.getPicture());
        myTrack.setThumb(data.getThumb());
        myTrack.setLyrics(data.getLyrics());
        myTrack.setFile_encode(data.getFile_encode());
        return myTrack;
    }

    /**
     * The whole recent list becomes the queue, starting at the tapped row.
     */
    @Override
    public void onSongClick(int position) {
        // A guest may play only while Utility.guestSong allows it. Otherwise the tap does nothing.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity())) {
            MusicApp.getInstance().trackEvent(Const.C_SPECIAL_LABEL, Const.E_SL_RECENT_MYMUSIC);
            MusicApp.getInstance().trackButton(Const.SC_RECENTPLAY_MYMUSIC);
            List<MyTrack> myTrackList = new ArrayList<>();
            // Every row is converted, so the queue has the same order as the adapter and position
            // points to the tapped song.
            for (RecentPlayData data : songArrayList)
                myTrackList.add(toTrack(data));
            ((SetBottomRaw) getActivity()).onSetBottom(myTrackList, position);
        }
    }

    @Override
    public void onArtistclick(int position) {
    }

    @Override
    public void onSongMoreClick(int position) {
        // The row is remembered before the dialog opens, so a like changed in it can be written
        // back to this row in onSetLike.
        likePos = position;
        MyTrack myTrack = toTrack(songArrayList.get(position));
        int status = songArrayList.get(position).getStatus();
        // Rows whose download status is 0 or 1 get the dialog variant with a delete listener. Any
        // other status, including the -1 for tracks without a download, gets the plain variant.
        if (status == 1 || status == 0)
            new PlayOptionDialog(false, myTrack, true, position, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int pos) {
                    // After a delete, the row is marked -1, so the next options sheet for it uses
                    // the plain variant.
                    songArrayList.get(pos).setStatus(-1);
                    recentAdapter.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(), "");
        else
            new PlayOptionDialog(false, myTrack, position, this).show(getChildFragmentManager(), "");
    }

    /**
     * The options sheet's like is mirrored into the LikeData store.
     */
    @Override
    public void onSetLike(boolean isLiked, String totalLikes) {
        // A stale or unset likePos is ignored rather than indexing past the list.
        if (likePos < 0 || likePos >= songArrayList.size())
            return;
        RecentPlayData data = songArrayList.get(likePos);
        data.setLiked(isLiked);
        data.setTotallikes(totalLikes);
        LikeDataEntityManager manager = new LikeDataEntityManager();
        // The LikeData rows for this track id decide the branch. Unliking deletes every match;
        // liking updates the first match's flag and saves the list; liking with no match adds a
        // new row built from the recent-play fields.
        List<LikeData> likeDatas = manager.select().id().equalsTo(data.getId()).asList();
        if (!isLiked) {
            if (likeDatas != null && likeDatas.size() > 0)
                manager.delete(likeDatas);
        } else if (likeDatas != null && likeDatas.size() > 0) {
            likeDatas.get(0).setLiked(true);
            manager.update(likeDatas);
        } else {
            LikeData likeData = new LikeData();
            likeData.setId(data.getId());
            likeData.setName(data.getName());
            likeData.setTitle(data.getTitle());
            likeData.setLiked(true);
            likeData.setPicture(data.getPicture());
            likeData.setThumb(data.getThumb());
            likeData.setShare_url(data.getShare_url());
            likeData.setTotallikes(data.getTotallikes());
            likeData.setTotalplays(data.getTotalplays());
            likeData.setLyrics(data.getLyrics());
            likeData.setFile_encode(data.getFile_encode());
            // The artist is copied only when its id is present and positive. Otherwise the new
            // LikeData has no artist.
            if (data.getArtist() != null && data.getArtist().getIdu() != null && data.getArtist().getIdu() > 0) {
                ArtistData artistData = new ArtistData();
                artistData.setIdu(data.getArtist().getIdu());
                artistData.setImage(data.getArtist().getDirectImage());
                artistData.setRealname(data.getArtist().getRealname());
                likeData.setArtist(artistData);
            }
            manager.add(likeData);
        }
    }

    @Override
    public void onResponseComplete(Object responseData, int requestCode) {
        // Any reply stops the pull-to-refresh spinner, whatever its request code.
        mBinding.frgLibrarySwipeRefresh.setRefreshing(false);
        // Only a playlist reply under request code 79 changes data.
        if (requestCode == 79 && responseData instanceof PlaylistFetchResponse) {
            List<PlaylistFetchData> data = ((PlaylistFetchResponse) responseData).getData();
            PlaylistFetchDataEntityManager db = new PlaylistFetchDataEntityManager();
            // The store is emptied before the reply is added, so playlists missing from the reply
            // disappear locally. A null list leaves the store empty and only the create row is
            // shown.
            db.deleteAll();
            if (data != null)
                db.add(data);
            loadPlaylists();
        }
    }

    @Override
    public void onResponseError(Object responseData, int requestCode) {
        // On error the store and lists are left as they were. Only the spinner stops.
        mBinding.frgLibrarySwipeRefresh.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here keeps a late playlist reply from reaching mBinding after the view is
        // gone.
        if (callPlaylists != null && !callPlaylists.isCanceled())
            callPlaylists.cancel();
        super.onDestroyView();
    }
}
