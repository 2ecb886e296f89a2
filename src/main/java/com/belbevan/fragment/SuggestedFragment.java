/*
 * Fills the Explore tab from one suggested-content reply. Its songs, playlists and artists are
 * copied into lists that the three adapters hold by reference. Playlists beyond the first
 * PLAYLIST_LIMIT wait in morePlaylists until viewMore hands them to the playlist adapter.
 * showSections shows each header and list only while its list has entries, and it runs again after
 * every change to them. Song taps build a player queue, playlist and artist taps open detail
 * screens, and following an artist sends a request and drops that artist from the row at once.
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
import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.PlayListActivity;
import com.belbevan.PremiumPlanActivity;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.adapter.ArtistAdapter;
import com.belbevan.adapter.ExplorePlaylistAdapter;
import com.belbevan.adapter.TopSongAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentSuggestionBinding;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.home.AlbumsData;
import com.belbevan.retrofit.model.home.ArtistData;
import com.belbevan.retrofit.model.home.OtherRowData;
import com.belbevan.retrofit.model.suggested.SuggestedData;
import com.belbevan.retrofit.model.suggested.SuggestedResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Explore tab: suggested songs, playlists and artists from getSuggested (id 78).
 */
public class SuggestedFragment extends BaseFragment implements TopSongAdapter.OnSongClickListerner, ArtistAdapter.OnArtistClickListerner, View.OnClickListener, OnApiResponseListner, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Playlists shown before "view more".
     */
    private static final int PLAYLIST_LIMIT = 6;
    private FragmentSuggestionBinding mBinding;
    private List<OtherRowData> songList;
    private List<AlbumsData> playlistList;
    /**
     * Playlists after the first PLAYLIST_LIMIT of the reply. viewMore empties this list, and its
     * size alone decides whether the view-more link is shown.
     */
    private List<AlbumsData> morePlaylists;
    private List<ArtistData> artistList;
    private TopSongAdapter topSongAdapter;
    private ExplorePlaylistAdapter playlistAdapter;
    private ArtistAdapter artistAdapter;
    /**
     * The latest suggested-content request. onRefreshAnimation cancels it before a reload, and
     * onDestroyView cancels it when the view goes away.
     */
    private Call<?> callSuggested;
    /**
     * The latest follow request. Its reply, under request code 7, only hides the progress views in
     * onResponseComplete.
     */
    private Call<?> callFollow;

    public SuggestedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // The theme flag picks the white or the dark colors for the background, header, labels and
        // section titles.
        boolean white = Utility.getT(getActivity(), "iswhite");
        mBinding.activityMain.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.white : R.color.greyNew));
        mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.n_tabs_w : R.color.clrHeader));
        mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), white ? R.color.header_w : R.color.white));
        mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), white ? R.color.refresh_w : R.color.white));
        mBinding.tvNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), white ? R.color.btn_red : R.color.white));
        int textColor = ContextCompat.getColor(getActivity(), white ? R.color.clrwtt : R.color.white);
        mBinding.tvSongs.setTextColor(textColor);
        mBinding.tvPlaylist.setTextColor(textColor);
        mBinding.tvMoreArtists.setTextColor(textColor);

        songList = new ArrayList<>();
        playlistList = new ArrayList<>();
        morePlaylists = new ArrayList<>();
        artistList = new ArrayList<>();
        topSongAdapter = new TopSongAdapter(getActivity(), this, songList);
        // The playlist adapter reports row taps through this fragment's View.OnClickListener, and
        // the artist adapter uses the artist listener.
        playlistAdapter = new ExplorePlaylistAdapter(getActivity(), playlistList, this);
        artistAdapter = new ArtistAdapter(getActivity(), artistList, this);
        mBinding.rvSongs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvSongs.setAdapter(topSongAdapter);
        mBinding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvPlaylist.setAdapter(playlistAdapter);
        // Artists scroll sideways in one row, unlike the vertical song and playlist lists.
        mBinding.fragmentExploreRvArtist.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.fragmentExploreRvArtist.setAdapter(artistAdapter);
        // This second playlist list is always hidden on this screen.
        mBinding.fragmentExploreRvPlayList.setVisibility(View.GONE);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvSongs, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvPlaylist, false);
        ViewCompat.setNestedScrollingEnabled(mBinding.fragmentExploreRvArtist, false);
        mBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        mBinding.swipeContainer.setOnRefreshListener(this);
        // All lists are still empty here, so every section header starts hidden until a reply
        // arrives.
        showSections();

        // The fetch and all three banner ads start only when online. Offline, the no-data label
        // appears and nothing loads.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.frSuggestedPv.setVisibility(View.VISIBLE);
            callSuggested = ((MusicApp) getActivity().getApplication()).getApiTask().getSuggested(new APICallback(getActivity(), 78, this));
            mBinding.adView.loadAd(new AdRequest.Builder().build());
            mBinding.adView2.loadAd(new AdRequest.Builder().build());
            mBinding.adView3.loadAd(new AdRequest.Builder().build());
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    private void showSections() {
        // Each header and its list share one size test, so a section is shown or hidden as a
        // whole.
        mBinding.tvSongs.setVisibility(songList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.rvSongs.setVisibility(songList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvPlaylist.setVisibility(playlistList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.rvPlaylist.setVisibility(playlistList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvViewMoreP.setVisibility(morePlaylists.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tvMoreArtists.setVisibility(artistList.size() > 0 ? View.VISIBLE : View.GONE);
        mBinding.fragmentExploreRvArtist.setVisibility(artistList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * House-ad image: it advertises the premium plan.
     */
    public void advertistment(View view) {
        Utility.navigationIntent(getActivity(), PremiumPlanActivity.class);
    }

    public void viewMore() {
        MusicApp.getInstance().trackEvent(Const.C_VIEW_ALL, Const.E_VA_PLAYLISTE);
        // The overflow is passed to the adapter's adList before morePlaylists is cleared. The
        // cleared list then hides the view-more link when showSections runs.
        playlistAdapter.adList(morePlaylists);
        morePlaylists.clear();
        playlistAdapter.notifyDataSetChanged();
        showSections();
    }

    public void settingClick() {
        Utility.navigationIntent(getActivity(), SettingActivity.class);
    }

    public void setTop() {
        mBinding.suggestedScrollView.fullScroll(View.FOCUS_UP);
        mBinding.suggestedScrollView.scrollTo(0, 0);
    }

    @Override
    public void onRefresh() {
        if (Utility.haveNetworkConnection(getActivity())) {
            // This path does not cancel an earlier call. A swipe already shows the spinner, so
            // offline it is stopped here.
            callSuggested = ((MusicApp) getActivity().getApplication()).getApiTask().getSuggested(new APICallback(getActivity(), 78, this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.swipeContainer.setRefreshing(false);
        }
    }

    public void onRefreshAnimation() {
        if (callSuggested != null && !callSuggested.isCanceled())
            callSuggested.cancel();
        // The spinner is turned on only when online, because the offline branch of onRefresh would
        // not stop it.
        mBinding.swipeContainer.setRefreshing(Utility.haveNetworkConnection(getActivity()));
        onRefresh();
    }

    /**
     * Guests may play only within their allowance. The suggested songs become the queue.
     */
    @Override
    public void onSongClick(int position) {
        // A guest may play only while Utility.guestSong allows it. Otherwise the tap does nothing.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity())) {
            MusicApp.getInstance().trackEvent(Const.C_SPECIAL_LABEL, mBinding.tvSongs.getText().toString());
            List<MyTrack> myTrackList = new ArrayList<>();
            // Every song is converted, so the queue matches the list order and position points to
            // the tapped song. Artist fields are copied only when the artist id exists, and album
            // fields only when the album id exists.
            for (OtherRowData data : songList) {
                MyTrack myTrack = new MyTrack();
                myTrack.setId(data.getId());
                myTrack.setName(data.getName());
                myTrack.setTitle(data.getTitle());
                if (data.getArtist() != null && data.getArtist().getIdu() != null) {
                    myTrack.setArtistId(data.getArtist().getIdu());
                    myTrack.setArtistName(data.getArtist().getRealname());
                    myTrack.setImage(data.getArtist().getDirectImage());
                }
                if (data.getAlbum() != null && data.getAlbum().getId() != null) {
                    myTrack.setAlbumId(data.getAlbum().getId());
                    myTrack.setAlbumName(data.getAlbum().getName());
                }
                myTrack.setShareUrl(data.getShare_url());
                myTrack.setLike(data.isLiked());
                myTrack.setTotalLike(data.getLikes());
                myTrack.setTotalPlay(data.getPlays());
                myTrack.setPicture(data.getPicture());
                myTrack.setThumb(data.getThumb());
                myTrack.setLyrics(data.getLyrics());
                myTrack.setFile_encode(data.getFile_encode());
                myTrackList.add(myTrack);
            }
            ((SetBottomRaw) getActivity()).onSetBottom(myTrackList, position);
        }
    }

    /**
     * A playlist row carries its AlbumsData; its name carries the position.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // A tag that is not an AlbumsData is unboxed as an int index into playlistList. For
        // example, tag 2 opens the third visible playlist.
        AlbumsData data = tag instanceof AlbumsData ? (AlbumsData) tag : playlistList.get((int) tag);
        MusicApp.getInstance().trackEvent(Const.C_CLICK_PLAYLIST, data.getName());
        Intent intent = new Intent(getActivity(), PlayListActivity.class);
        Bundle bundle = new Bundle();
        // PlayListActivity receives the playlist id, its name as "realname" and "pos" 3. The
        // activity starts it, so the result for 201 goes to the host activity.
        bundle.putInt("id", data.getId());
        bundle.putString("realname", data.getName());
        bundle.putInt("pos", 3);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 201);
    }

    @Override
    public void onArtistClick(int position) {
        // The artist at the tapped position supplies both the tracked name and the id and name
        // sent to ArtistDetailActivity.
        MusicApp.getInstance().trackEvent(Const.C_CLICK_ARTIST, artistList.get(position).getRealname());
        Intent intent = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", artistList.get(position).getId());
        bundle.putString("realname", artistList.get(position).getRealname());
        bundle.putInt("pos", 3);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 201);
    }

    @Override
    public void onFollowArtist(int position) {
        if (Utility.haveNetworkConnection(getActivity())) {
            // The artist is removed from the row right after the follow request is sent, without
            // waiting for its reply. If it was the last artist, showSections hides the whole
            // artist section. Offline, only the snackbar is shown and the list stays the same.
            callFollow = ((MusicApp) getActivity().getApplication()).getApiTask().followArtist(artistList.get(position).getId(), new APICallback(getActivity(), 7, this));
            artistList.remove(position);
            artistAdapter.notifyItemRemoved(position);
            showSections();
        } else
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
    }

    @Override
    public void onResponseComplete(Object responseData, int requestCode) {
        mBinding.frSuggestedPv.setVisibility(View.GONE);
        mBinding.swipeContainer.setRefreshing(false);
        // Only a reply under request code 78 replaces the data. A follow reply only stops the
        // progress views above.
        if (requestCode == 78 && responseData instanceof SuggestedResponse) {
            SuggestedData data = ((SuggestedResponse) responseData).getData();
            // All four lists are cleared before refilling, so a refresh replaces the content. A
            // null data object leaves every section empty.
            songList.clear();
            playlistList.clear();
            morePlaylists.clear();
            artistList.clear();
            if (data != null) {
                if (data.getSongs() != null)
                    songList.addAll(data.getSongs());
                if (data.getPlaylists() != null) {
                    // With 10 playlists and a limit of 6, the first 6 fill playlistList and the
                    // other 4 go to morePlaylists, so the view-more link is shown.
                    for (AlbumsData album : data.getPlaylists()) {
                        if (playlistList.size() < PLAYLIST_LIMIT)
                            playlistList.add(album);
                        else
                            morePlaylists.add(album);
                    }
                }
                if (data.getArtists() != null)
                    artistList.addAll(data.getArtists());
            }
            topSongAdapter.notifyDataSetChanged();
            playlistAdapter.notifyDataSetChanged();
            artistAdapter.notifyDataSetChanged();
            showSections();
            // The no-data label depends only on the three visible lists. morePlaylists can have
            // entries only when playlistList is already full.
            mBinding.tvNoDataFound.setVisibility(songList.size() + playlistList.size() + artistList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseError(Object responseData, int requestCode) {
        mBinding.frSuggestedPv.setVisibility(View.GONE);
        mBinding.swipeContainer.setRefreshing(false);
        if (responseData instanceof MessageResponse)
            Utility.showRedSnackBar(getActivity(), ((MessageResponse) responseData).getMessage());
        // The label is shown only after a failed suggested request when nothing is on screen, so a
        // failed refresh keeps the old content.
        if (requestCode == 78 && songList.size() + playlistList.size() + artistList.size() == 0)
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Both requests are cancelled so no late reply touches mBinding after the view is gone.
        if (callSuggested != null && !callSuggested.isCanceled())
            callSuggested.cancel();
        if (callFollow != null && !callFollow.isCanceled())
            callFollow.cancel();
        super.onDestroyView();
    }
}
