/*
 * Shows the followed-artists list, one page at a time. onCreateView inflates the layout, shows a
 * shimmer placeholder and colours views by the boolean Utility.getT returns for "iswhite".
 * onViewCreated then resets paging state, wires the adapter and a scroll listener, and sends the
 * first request. Each request asks for limit items from offset under request code 4, and answers
 * arrive in onResponseComplete or onResponseError, which append rows or roll offset back. offset,
 * isLoading, isMore and totalCount are shared by the scroll listener and these callbacks and
 * together decide whether another page may be requested.
 */
package com.belbevan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.adapter.ArtistListAdapter;
import com.belbevan.adapter.ShimmerListAdapter;
import com.belbevan.databinding.FragmentArtistListLibraryBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Artists the user follows (getFollowedArtists, id 4), loaded a page at a time while scrolling.
 */
public class ArtistLibraryListFragment extends Fragment implements View.OnClickListener, OnApiResponseListner {
    private FragmentArtistListLibraryBinding mBinding;
    private LinearLayoutManager linearLayoutManager;
    private ArtistListAdapter artistListAdapter;
    private List<SearchData> artistList;
    /**
     * Index of the first item of the next request. It advances by limit per page and steps back
     * when a request fails or cannot be sent.
     */
    private int offset = 0;
    private int limit = 15;
    /**
     * Server-reported total from the last successful answer. It stays 0 until then, which blocks
     * scroll paging before the first page arrives.
     */
    private int totalCount;
    /**
     * True from sending a request until either callback runs, so scrolling cannot start a second
     * request in parallel.
     */
    private boolean isLoading;
    private boolean isMore = true;
    private Call<?> callArtist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_artist_list_library, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // A shimmer list on rvS fills the screen until the first answer hides its container.
        mBinding.shimmerViewContainer.setVisibility(View.VISIBLE);
        mBinding.rvS.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvS.setAdapter(new ShimmerListAdapter(getActivity()));
        boolean white = Utility.getT(getActivity(), "iswhite");
        mBinding.llMain.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.white : R.color.greyNew));
        mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), white ? R.color.n_tabs_w : R.color.clrHeader));
        mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), white ? R.color.clrwt : R.color.white));
        mBinding.fragmentArtistNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), white ? R.color.btn_red : R.color.white));
        mBinding.ivBack.setColorFilter(ContextCompat.getColor(getActivity(), white ? R.color.clrwt : R.color.white));
        MusicApp.getInstance().trackScreenView(getActivity(), Const.S_FAV_ARTIST);
        mBinding.fragmentArtistNoDataFound.setText(getString(R.string.no_followed_artist));
        mBinding.tvHome.setText(getString(R.string.followed_artists));
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State is reset here because a fragment instance keeps its fields when its view is
        // destroyed and rebuilt, and a rebuilt view must start from page one.
        artistList = new ArrayList<>();
        offset = 0;
        isMore = true;
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.frRvArtistList.setLayoutManager(linearLayoutManager);
        artistListAdapter = new ArtistListAdapter(getActivity(), artistList, this);
        mBinding.frRvArtistList.setAdapter(artistListAdapter);
        mBinding.frRvArtistList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Loads the next page once the last item is visible. Example: with 15 artists
                // loaded, totalCount 40, first visible position 9 and 6 children shown, 6 + 9 = 15
                // >= 15, so offset becomes 15.
                if (!isLoading && isMore && pastVisibleItems >= 0
                        && visibleItemCount + pastVisibleItems >= totalItemCount
                        && artistList.size() < totalCount) {
                    offset = offset + limit;
                    mBinding.frRvArtistProgress.setVisibility(View.VISIBLE);
                    callingApi();
                }
            }
        });
        callingApi();
    }

    private void callingApi() {
        if (Utility.haveNetworkConnection(getActivity())) {
            // isLoading is set only when a request actually goes out, so the offline branch never
            // leaves paging blocked.
            isLoading = true;
            callArtist = ((MusicApp) getActivity().getApplication()).getApiTask()
                    .getFollowedArtists(offset, limit, new APICallback(getActivity(), 4, this));
        } else {
            // The scroll listener already advanced offset, so the advance is undone; Math.max
            // keeps the first request at 0 rather than -15.
            offset = Math.max(0, offset - limit);
            mBinding.shimmerViewContainer.setVisibility(View.GONE);
            mBinding.frRvArtistProgress.setVisibility(View.GONE);
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onDestroyView() {
        if (callArtist != null && !callArtist.isCanceled())
            callArtist.cancel();
        super.onDestroyView();
    }

    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold its row position as an Integer; a null or other tag
        // makes this line throw.
        int position = (int) view.getTag();
        Intent artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle b = new Bundle();
        // Passes the artist's id and name, plus pos 2, to ArtistDetailActivity; the result returns
        // to the host activity under request code 201.
        b.putInt("id", artistList.get(position).getIdu());
        b.putString("realname", artistList.get(position).getRealname());
        b.putInt("pos", 2);
        artistIntent.putExtras(b);
        getActivity().startActivityForResult(artistIntent, 201);
    }

    @Override
    public void onResponseComplete(Object responseData, int requestCode) {
        isLoading = false;
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        if (requestCode == 4 && responseData instanceof SearchResponse) {
            SearchResponse response = (SearchResponse) responseData;
            // totalCount is refreshed on every page, so a changed server total moves the stopping
            // point.
            totalCount = response.getCount();
            if (response.getSearchDatas() != null && response.getSearchDatas().size() > 0) {
                artistList.addAll(response.getSearchDatas());
                artistListAdapter.notifyDataSetChanged();
            } else {
                // An empty page ends paging even if artistList is still short of totalCount.
                isMore = false;
            }
            mBinding.fragmentArtistNoDataFound.setVisibility(artistList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseError(Object responseData, int requestCode) {
        isLoading = false;
        // Same rollback as the offline branch: a failed page at offset 30 sets offset back to 15,
        // so the next scroll retries that page.
        offset = Math.max(0, offset - limit);
        mBinding.shimmerViewContainer.setVisibility(View.GONE);
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        // A MessageResponse error stops further paging; any other error payload leaves isMore set,
        // so scrolling can retry.
        if (responseData instanceof MessageResponse) {
            isMore = false;
            mBinding.fragmentArtistNoDataFound.setVisibility(artistList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
