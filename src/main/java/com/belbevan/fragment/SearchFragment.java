/*
 * Shows the Search tab's root screen: a themed header whose search box opens
 * SearchDetailsFragment, and a two-column genre grid filled from the genres request. The request
 * starts in onCreateView and again on pull-to-refresh, onRefreshAnimation or setg. Each reply
 * under request code 77 replaces genresList in place, because the adapter holds that list. Genre
 * tiles report taps to this fragment's onClick, which opens GenreActivity from the tile's tag.
 */
package com.belbevan.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belbevan.GenreActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.SettingActivity;
import com.belbevan.adapter.GenreNewAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.container.BaseContainer;
import com.belbevan.databinding.FragmentSearchBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.GenresData;
import com.belbevan.retrofit.model.GenresResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.util.Const;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Root of the Search tab: a search box that opens SearchDetailsFragment, and the genre grid
 * (getGenres, id 77) whose tiles open GenreActivity.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, OnApiResponseListner, SwipeRefreshLayout.OnRefreshListener {
    private FragmentSearchBinding mBinding;
    private List<GenresData> genresList;
    private GenreNewAdapter genreAdapter;
    /**
     * The latest genres request. onRefresh replaces it without cancelling, while
     * onRefreshAnimation and onDestroyView cancel it.
     */
    private Call<?> callGenres;

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // The theme flag chooses between the white palette and the dark one for every view styled
        // below.
        if (Utility.getT(getActivity(), "iswhite")) {
            mBinding.fragmentSearchMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.n_tabs_w));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.header_w));
            mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), R.color.refresh_w));
            mBinding.tvGenre.setTextColor(ContextCompat.getColor(getActivity(), R.color.clrwtt));
            mBinding.tvNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_red));
        } else {
            mBinding.fragmentSearchMain.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.greyNew));
            mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.clrHeader));
            mBinding.tvHome.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvGenre.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            mBinding.tvNoDataFound.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        // Results and recent searches live in SearchDetailsFragment; this screen shows the genres.
        mBinding.searchParent.setVisibility(View.GONE);
        // The recent-searches list and the clear button are hidden with the results, leaving only
        // the header and the genre grid.
        mBinding.searchRecent.setVisibility(View.GONE);
        mBinding.ivClear.setVisibility(View.GONE);

        genresList = new ArrayList<>();
        // The adapter gets this fragment as its click listener, so every tile tap arrives in
        // onClick.
        genreAdapter = new GenreNewAdapter(getActivity(), genresList, this);
        // The genres are laid out two per row.
        mBinding.rvGenre.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rvGenre.setAdapter(genreAdapter);
        ViewCompat.setNestedScrollingEnabled(mBinding.rvGenre, false);
        mBinding.swipeContainer.setColorSchemeResources(android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright);
        mBinding.swipeContainer.setOnRefreshListener(this);

        // The progress view is shown only for this first fetch. Offline, nothing is requested and
        // the no-data label appears at once.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.frSearchPv.setVisibility(View.VISIBLE);
            callGenres = ((MusicApp) getActivity().getApplication()).getApiTask().getGenres(new APICallback(getActivity(), 77, this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    public void headerClick() {
        // The tap is tracked, and then the parent, which must be a BaseContainer, swaps in the
        // search details screen.
        MusicApp.getInstance().trackButton(Const.S_SEARCH);
        ((BaseContainer) getParentFragment()).replaceFragment(new SearchDetailsFragment());
    }

    public void clear() {
        // Empties the search box and hides its clear button.
        mBinding.edSearch.setText("");
        mBinding.ivClear.setVisibility(View.GONE);
    }

    public void clearRecentSearch() {
        // Deletes every stored recent search and hides the recent-searches section.
        new SearchDataEntityManager().deleteAll();
        mBinding.searchRecent.setVisibility(View.GONE);
    }

    public void settingClick() {
        Utility.navigationIntent(getActivity(), SettingActivity.class);
    }

    /**
     * Called by the container after a login or e-mail change: reloads the genres if none came.
     */
    public void setg() {
        // Only an empty list starts a reload. A null list, before onCreateView has run, does
        // nothing.
        if (genresList != null && genresList.size() == 0)
            onRefreshAnimation();
    }

    public void setTop() {
        mBinding.searchGenres.fullScroll(View.FOCUS_UP);
        mBinding.searchGenres.scrollTo(0, 0);
    }

    @Override
    public void onRefresh() {
        // On a swipe the layout already shows its spinner, so offline it must be stopped here
        // along with the snackbar.
        if (Utility.haveNetworkConnection(getActivity())) {
            callGenres = ((MusicApp) getActivity().getApplication()).getApiTask().getGenres(new APICallback(getActivity(), 77, this));
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
            mBinding.swipeContainer.setRefreshing(false);
        }
    }

    public void onRefreshAnimation() {
        // Any earlier request is cancelled before a new one. The spinner is turned on only when
        // online, because the offline branch of onRefresh stops it.
        if (callGenres != null && !callGenres.isCanceled())
            callGenres.cancel();
        mBinding.swipeContainer.setRefreshing(Utility.haveNetworkConnection(getActivity()));
        onRefresh();
    }

    /**
     * A genre tile carries its GenresData; GenreActivity reads "pos", "realname" (the genre name,
     * also the last segment of its request) and "image".
     */
    @Override
    public void onClick(View view) {
        try {
            // A tag that is null or not a GenresData throws inside the try. The exception is
            // printed and the tap does nothing.
            GenresData data = (GenresData) view.getTag();
            MusicApp.getInstance().trackEvent(Const.C_CLICK_GENRE, data.getName());
            Intent intent = new Intent(getActivity(), GenreActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", 1);
            bundle.putString("realname", data.getName());
            bundle.putString("image", data.getImage());
            intent.putExtras(bundle);
            // The activity starts GenreActivity, so the result for request 201 goes to the host
            // activity.
            getActivity().startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseComplete(Object responseData, int requestCode) {
        // Both progress indicators are hidden for any reply, whatever its request code.
        mBinding.frSearchPv.setVisibility(View.GONE);
        mBinding.swipeContainer.setRefreshing(false);
        if (requestCode == 77 && responseData instanceof GenresResponse) {
            // The list is cleared before the reply is added, so a refresh replaces the grid
            // instead of appending to it. A null data list leaves it empty.
            genresList.clear();
            if (((GenresResponse) responseData).getData() != null)
                genresList.addAll(((GenresResponse) responseData).getData());
            genreAdapter.notifyDataSetChanged();
            // An empty reply shows the no-data label, and a non-empty one hides it.
            mBinding.tvNoDataFound.setVisibility(genresList.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseError(Object responseData, int requestCode) {
        mBinding.frSearchPv.setVisibility(View.GONE);
        mBinding.swipeContainer.setRefreshing(false);
        // The snackbar is shown only when the error body is a MessageResponse.
        if (responseData instanceof MessageResponse)
            Utility.showRedSnackBar(getActivity(), ((MessageResponse) responseData).getMessage());
        // The label is shown only when no genres were loaded before, so a failed refresh keeps the
        // old grid.
        if (genresList.size() == 0)
            mBinding.tvNoDataFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a late reply from touching mBinding after the view is gone.
        if (callGenres != null && !callGenres.isCanceled())
            callGenres.cancel();
        super.onDestroyView();
    }
}
