/*
 * Lists the playlists the user follows, fetched by one API request tagged with code 70, and opens
 * a playlist screen when a row is tapped. onCreateView builds the themed screen and shows a
 * shimmer placeholder. onViewCreated sets up the list and adapter and sends the request when
 * online. Both response callbacks hide the loaders and then either append playlists or show the
 * empty message. onPause cancels an unfinished request, and onResume sends it again.
 */
package com.belbevan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.MusicApp;
import com.belbevan.PlayListActivity;
import com.belbevan.R;
import com.belbevan.adapter.PlaylistFollowedAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.databinding.FragmentArtistListLibraryBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.PlayListData;
import com.belbevan.retrofit.model.FollowedPlaylistResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PlaylistFollowedFragment extends Fragment implements View.OnClickListener, OnApiResponseListner {
    private FragmentArtistListLibraryBinding mBinding;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True from sending the request until either callback runs. onPause reads it to decide whether
     * a reload is due.
     */
    private boolean isLoading;
    private boolean isMore = true;
    private PlaylistFollowedAdapter playlistFollowedAdapter;
    /**
     * Backing list shared with the adapter. Responses append to it in place and then notify the
     * adapter.
     */
    private List<PlayListData> playListData;
    private Intent artistIntent;
    private Call<?> callPlaylists;
    /**
     * Set when a pause interrupts a request. Cleared by the next resume that has a network
     * connection.
     */
    private boolean reloadOnResume;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_list_library, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        mBinding.shimmerViewContainer.setVisibility(View.VISIBLE);
        // Placeholder rows in rvS stay visible until a callback hides shimmerViewContainer.
        ShimmerListAdapter shimmerListAdapter = new ShimmerListAdapter(getActivity());
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(shimmerListAdapter);
        // The "iswhite" flag selects one of two colour sets for the background, header, title,
        // empty text and back icon.
        if (Utility.getT(getActivity(), "iswhite")) {
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.n_tabs_w));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwt));
            mBinding.fragmentArtistNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_red));
            mBinding.ivBack.setColorFilter(ContextCompat.getColor(getActivity(), R.color.clrwt));
        } else {
            mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.greyNew));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.clrHeader));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.fragmentArtistNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.ivBack.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
        }

        MusicApp.getInstance().trackScreenView(getActivity(), Const.S_FAV_PLAYLIST);
        mBinding.fragmentArtistNoDataFound.setText("You haven't follow any playlist yet");
        mBinding.tvHome.setText("Followed Playlists");
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, not in onCreateView, so each new view starts with an empty list and a new
        // adapter bound to it.
        playListData = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.frRvArtistList.setLayoutManager(linearLayoutManager);
        playlistFollowedAdapter = new PlaylistFollowedAdapter(getActivity(), playListData, this);
        mBinding.frRvArtistList.setAdapter(playlistFollowedAdapter);
        // Offline, only a snackbar is shown and isLoading stays false, so onPause does not
        // schedule a retry.
        if (Utility.haveNetworkConnection(getActivity())) {
            isLoading = true;
            // The APICallback carries code 70, which onResponseComplete checks before treating the
            // data as followed playlists.
            callPlaylists = ((MusicApp) getActivity().getApplication()).getApiTask()
                    .playlistList(new APICallback(getActivity(), 70, this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops a response from landing after the user leaves. An unfinished
        // request is issued again on resume.
        reloadOnResume = reloadOnResume || isLoading;
        // The reload flag is set before the cancel and is OR-ed, so a pending reload survives a
        // second pause that comes before any resume.
        if (callPlaylists != null && !callPlaylists.isCanceled())
            callPlaylists.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: paused mid-request, then resumed offline, nothing is sent and the flag stays
        // true, so the next online resume sends the request. The first resume after onViewCreated
        // sends nothing, because the flag starts false.
        if (reloadOnResume && Utility.haveNetworkConnection(getActivity())) {
            reloadOnResume = false;
            isLoading = true;
            mBinding.shimmerViewContainer.setVisibility(View.VISIBLE);
            callPlaylists = ((MusicApp) getActivity().getApplication()).getApiTask()
                    .playlistList(new APICallback(getActivity(), 70, this));
        }
    }

    @OnClick(R.id.ivBack)
    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The tapped view's tag must hold an Integer index into playListData. The cast fails for
        // any other tag.
        int position = (int) view.getTag();
        artistIntent = new Intent(getActivity(), PlayListActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", playListData.get(position).getIdu());
        b.putString("realname", playListData.get(position).getUsername());
        // pos is fixed at 2 and the request code is 201. Because the activity starts the screen,
        // the result goes to the host activity.
        b.putInt("pos", 2);
        artistIntent.putExtras(b);
        getActivity().startActivityForResult(artistIntent, 201);
    }

    @Override
    public void onResponseComplete(Object responseData, int requestCode) {
        // Both callbacks clear isLoading and hide all three loading views first, whatever the
        // request code.
        this.isLoading = false;
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        // Example: a response with three playlists appends three rows. An empty list leaves the
        // rows unchanged and shows the empty text instead.
        if (requestCode == 70 && responseData instanceof FollowedPlaylistResponse) {
            FollowedPlaylistResponse temp = (FollowedPlaylistResponse) responseData;
            if (temp.getPlaylists().size() > 0) {
                playListData.addAll(temp.getPlaylists());
                playlistFollowedAdapter.notifyDataSetChanged();
            } else {
                mBinding.fragmentArtistNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponseError(Object responseData, int requestCode) {
        this.isLoading = false;
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        if (requestCode == 4)
            isMore = false;
        // For a MessageResponse, the empty text shows only when no rows have loaded yet. Other
        // error data leave it as it was.
        if (responseData instanceof MessageResponse) {
            if (playListData.size() == 0) {
                mBinding.fragmentArtistNoDataFound.setVisibility(View.VISIBLE);
            } else {
                mBinding.fragmentArtistNoDataFound.setVisibility(View.GONE);
            }
        }

    }
}
