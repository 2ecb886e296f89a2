/*
 * Runs a search screen. Each edit to the search field sends one query to three child list
 * fragments, shown as the tabs Top, Tracks and Artists. Stored recent searches are listed below,
 * and the user can open one, delete one or clear them all. onCreateView must call setupViewPager
 * before any text change, because callingAPI uses the child fragments that setupViewPager creates.
 * Tapping a recent artist starts the artist detail screen; tapping a recent track hands a one-item
 * track list to the hosting activity. In both cases the entry is then stored again through
 * addLatest.
 */
package com.belbevan.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.ArtistDetailActivity;
import com.belbevan.R;
import com.belbevan.adapter.RecentSearchAdapter;
import com.belbevan.adapter.ViewPagerAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentSearchDetailsBinding;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SearchDataQueryBuilder;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.SQLHelper;
import com.belbevan.utility.Utility;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchDetailsFragment extends BaseFragment implements TextWatcher, RecentSearchAdapter.OnSongClickListerner {

    /**
     * Holds every view of the layout; it is set in onCreateView and read by all the other
     * handlers.
     */
    private FragmentSearchDetailsBinding mBinding;

    private Intent artistIntent;
    private RecentSearchAdapter recentSearchAdapter;

    /**
     * Recent entries in reversed query order. The adapter shares this list, so adapter positions
     * index straight into it, and onDeleteClick removes rows from it directly.
     */
    private List<SearchData> searchDataList;
    private ArrayList<MyTrack> myTrackList;
    /**
     * The three tab fragments stay null until setupViewPager runs; callingAPI would throw a
     * NullPointerException before then.
     */
    private SongSearchListFragment songListFragment;
    private ArtistSearchListFragment artistSearchListFragment;
    private TopSearchListFragment topSearchListFragment;
    private SetBottomRaw setBottomRaw;

    public SearchDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_details, container, false);

        // A NullPointerException in setup, for example when getActivity() returns null, is only
        // logged; the root view is still returned.
        try {
            ButterKnife.bind(this, mBinding.getRoot());
            mBinding.fragmentSearchEd.addTextChangedListener(this);
            // The field takes focus and the keyboard is forced open, so typing can start at once.
            mBinding.fragmentSearchEd.requestFocus();

            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput
                    (InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            setupViewPager();
        } catch (NullPointerException e) {
            Log.d("Null Error", e.getMessage());
        }

        return mBinding.getRoot();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Queries start at three characters: "ab" sends an empty query to every tab, while "abc"
        // sends "abc". Nothing here hides searchParent again once it is shown.
        if (s.length() > 2) {
            callingAPI(s.toString());
            mBinding.searchParent.setVisibility(View.VISIBLE);
        } else {
            callingAPI("");
        }
        // Any edit hides the recent section, including one that empties the field.
        mBinding.searchRecent.setVisibility(View.GONE);
    }

    /**
     * Sends the same string to all three tabs, so their results always match the current text.
     */
    private void callingAPI(String s) {
        songListFragment.callingApi(s);
        artistSearchListFragment.callingApi(s);
        topSearchListFragment.callingApi(s);
    }


    @Override
    public void afterTextChanged(Editable s) {
    }


    @OnClick(R.id.search_recent_clear)
    public void clearRecentSearch() {
        // Deletes every stored recent search, then hides the section.
        new SearchDataEntityManager().deleteAll();
        mBinding.searchRecent.setVisibility(View.GONE);
    }


    /**
     * Builds the tabs and the recent list; any exception inside is swallowed, leaving both unset
     * with no message.
     */
    private void setupViewPager() {
        songListFragment = new SongSearchListFragment();
        artistSearchListFragment = new ArtistSearchListFragment();
        topSearchListFragment = new TopSearchListFragment();

        try {
            searchDataList = new SearchDataEntityManager().select().asList();
            // Reversing the query's order puts the rows added last at the top, where entries
            // re-added by addLatest should appear.
            Collections.reverse(searchDataList);
            recentSearchAdapter = new RecentSearchAdapter(getActivity(), searchDataList, this);
            mBinding.rvRecent.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.rvRecent.setAdapter(recentSearchAdapter);

            ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

            // An empty store keeps the recent section hidden.
            if (searchDataList.size() > 0)
                mBinding.searchRecent.setVisibility(View.VISIBLE);
            else
                mBinding.searchRecent.setVisibility(View.GONE);

            // The order of addFragment calls sets the tab order, and setupWithViewPager uses the
            // titles as tab labels.
            adapter.addFragment(topSearchListFragment, "Top");
            adapter.addFragment(songListFragment, "Tracks");
            adapter.addFragment(artistSearchListFragment, "Artists");
            mBinding.viewpager.setAdapter(adapter);
            // With a limit of 3 on three pages, every tab fragment stays alive, so callingApi
            // reaches all of them, not only the visible page.
            mBinding.viewpager.setOffscreenPageLimit(3);
            mBinding.tabs.setupWithViewPager(mBinding.viewpager);
        } catch (Exception e) {

        }
    }

    @Override
    public void onSongClick(int pos) {
        // Without a connection nothing opens and only a red snackbar is shown.
        if (Utility.haveNetworkConnection(getActivity())) {
            try {
                // If the activity does not implement SetBottomRaw, the cast throws; the catch
                // below just prints the stack trace.
                setBottomRaw = (SetBottomRaw) getActivity();

                myTrackList = new ArrayList<>();
                // Type is compared exactly, so "artist" in lower case matches neither branch. A
                // null type throws and is caught below.
                if (searchDataList.get(pos).getType().equals("Artist")) {
                    Utility.hideForceFullyKeyboard(getActivity());
                    artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", searchDataList.get(pos).getIdu());
                    bundle.putString("realname", searchDataList.get(pos).getRealname());
                    bundle.putInt("pos", 1);
                    artistIntent.putExtras(bundle);
                    // The artist screen is started from the activity, so request code 201 comes
                    // back to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(artistIntent, 201);

                    SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();

                    // Every stored row with the same idu is deleted before re-adding, so the
                    // artist appears once, at the top.
                    List<SearchData> searchDataList1 = ((SearchDataQueryBuilder) searchDataEntityManager.select().idu().equalsTo(searchDataList.get(pos).getIdu())).asList();
                    if (searchDataList1 != null && searchDataList1.size() > 0) {
                        SQLHelper.deleteAll(searchDataList1);
                    }
                    addLatest(searchDataEntityManager, searchDataList.get(pos));
                } else if (searchDataList.get(pos).getType().equals("Track") && (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity()))) {
                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(searchDataList.get(pos).getId());
                    myTrack.setName(searchDataList.get(pos).getName());
                    myTrack.setTitle(searchDataList.get(pos).getTitle());
                    myTrack.setPicture(searchDataList.get(pos).getPicture());
                    myTrack.setShareUrl(searchDataList.get(pos).getShare_url());

                    // Artist id, name and image are copied only when both the artist and its idu
                    // are non-null.
                    if (searchDataList.get(pos).getArtist() != null) {
                        if (searchDataList.get(pos).getArtist().getIdu() != null) {
                            myTrack.setArtistId(searchDataList.get(pos).getArtist().getIdu());
                            myTrack.setArtistName(searchDataList.get(pos).getArtist().getRealname());
                            myTrack.setImage(searchDataList.get(pos).getArtist().getDirectImage());
                        }
                    }

                    if (searchDataList.get(pos).getAlbum() != null) {
                        if (searchDataList.get(pos).getAlbum().getId() != null) {
                            int albumId = searchDataList.get(pos).getAlbum().getId();
                            // An album id of 0 or less leaves the track with no album.
                            if (albumId > 0) {
                                myTrack.setAlbumId(searchDataList.get(pos).getAlbum().getId());
                                myTrack.setAlbumName(searchDataList.get(pos).getAlbum().getName());
                            }
                        }
                    }

                    myTrack.setLike(searchDataList.get(pos).getLiked());
                    myTrack.setTotalPlay(searchDataList.get(pos).getTotalplays());
                    myTrack.setTotalLike(searchDataList.get(pos).getTotallikes());
                    myTrack.setLyrics(searchDataList.get(pos).getLyrics());
                    myTrackList.add(myTrack);

                    SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
                    // Unlike the artist branch, only the first row matching this id is deleted;
                    // any other duplicates stay.
                    List<SearchData> list = ((SearchDataQueryBuilder) searchDataEntityManager.select().id().equalsTo(searchDataList.get(pos).getId())).asList();

                    if (list != null && list.size() > 0) {
                        SQLHelper.delete(list.get(0));
                    }

                    addLatest(searchDataEntityManager, searchDataList.get(pos));

                    // Hands the list to the activity with start index 0, the only track in it.
                    setBottomRaw.onSetBottom(myTrackList, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utility.showRedSnackBar(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Stores the entry as the latest. The entry read back keeps its row _id, so add would put it in
     * its old place; a cleared id gives it a new, latest row, whose id it then carries.
     */
    private static void addLatest(SearchDataEntityManager manager, SearchData data) {
        ((DataBaseModel) data).setDatabaseModelId(0);
        ((DataBaseModel) data).setDatabaseModelId(manager.add(data));
    }

    @Override
    public void onDeleteClick(int pos) {
        // Removes the entry's stored row (by its _id) and its row on screen; the section hides
        // when none is left.
        new SearchDataEntityManager().delete(searchDataList.remove(pos));
        // A full refresh is needed because the shared list has already changed under the adapter.
        recentSearchAdapter.notifyDataSetChanged();
        if (searchDataList.isEmpty())
            mBinding.searchRecent.setVisibility(View.GONE);
    }

}
