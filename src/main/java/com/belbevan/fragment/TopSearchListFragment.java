/*
 * Shows paged search results for a query supplied from outside through callingApi, and opens an
 * artist or plays a track when a row is tapped. callingApi stores the query and requests the first
 * page at offset 0. The scroll listener installed in onViewCreated requests further pages of 15
 * while the server's count exceeds the loaded rows. onResponseComplete copies any stored download
 * status onto each result and merges the page into allTrack, the list the adapter also holds.
 * Tapped rows are saved to the local search table, likes from the options dialog are mirrored into
 * the local like table, and a local broadcast receiver active between onStart and onStop pushes
 * like, download and queue changes into the adapter.
 */
package com.belbevan.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.adapter.RowSearchSongAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentPlayListLibraryBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SearchDataQueryBuilder;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.SQLHelper;
import com.belbevan.utility.Utility;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as the row-click, like and API-response listener for the adapter, the options dialog and
 * the search request.
 */
@SuppressLint("ValidFragment")
public class TopSearchListFragment extends BaseFragment implements View.OnClickListener, PlayOptionDialog.SetOptionLike, RowSearchSongAdapter.OnSongClickListerner, OnApiResponseListner {
    private FragmentPlayListLibraryBinding mBinding;
    /**
     * The adapter is built with this same list object, so it must only be cleared or appended to,
     * never replaced, or the adapter would keep drawing the old list.
     */
    private ArrayList<SearchData> allTrack;
    /**
     * Reset to 0 for each new query and advanced by limit before each follow-up page request,
     * since callingWebApi reads it from the field.
     */
    private int offset = 0;
    private int limit = 15;
    /**
     * isLoading blocks overlapping page requests while one is pending; isMore turns false after an
     * empty page or a real error and stops paging until a later page comes back non-empty.
     */
    private boolean isLoading, isMore = true;
    /**
     * The total match count reported by the server; paging stops once allTrack holds this many
     * rows.
     */
    private int totalCount;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Row index of the last options dialog opened; onSetLike writes the dialog's like result back
     * to this row.
     */
    private int likePos;
    private RowSearchSongAdapter adapter;
    /**
     * The current query; onResponseComplete only shows results while it is longer than two
     * characters.
     */
    private String msg;
    /**
     * Kept so a newer request can cancel the pending one before it is sent.
     */
    private Call<?> callSearch;
    private Intent artistIntent;
    private List<MyTrack> myTrackList;
    private SetBottomRaw setBottomRaw;
    /**
     * True until the first response arrives, so the toast in onResponseComplete is shown once per
     * fragment instance.
     */
    private boolean ist = true;

    private LocalBroadcastManager broadcastManager;
    /**
     * Dispatches on the intent action and passes the id to the adapter; an id of -1 means the
     * extra was missing and is ignored.
     */
    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("LikeClicked")) {
                int liked = intent.getIntExtra("trackID", -1);
                boolean like = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (liked != -1) {
                    adapter.updateIfRequired(liked, like, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                long fetchID = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (fetchID != -1) {
                    // The download id arrives as a long and is narrowed to int for the adapter's
                    // lookup.
                    adapter.updateIfRequired((int) fetchID, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long fetchID = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (fetchID != -1) {
                    adapter.updateIfRequired((int) fetchID, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                int id = intent.getIntExtra("sid", -1);
                if (id != -1) {
                    adapter.updateIfRequired(id, 2);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_list_library, container, false);
        // Views are reached through mBinding; the root is both bound here and returned as the
        // fragment's view.
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the adapter so the adapter holds this exact list.
        allTrack = new ArrayList<>();

        // Pull-to-refresh is disabled; rows only change through callingApi, paging and the
        // receiver.
        mBinding.frSwipeToRefresh.setEnabled(false);
        mBinding.fragmentLikeTvNoDataFound.setText(getString(R.string.no_search_data_found));
        mBinding.fragmentMoreSongListParent.setVisibility(View.GONE);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.frRvPlayList.setLayoutManager(linearLayoutManager);
        adapter = new RowSearchSongAdapter(true, getActivity(), allTrack, this);
        mBinding.frRvPlayList.setAdapter(adapter);
        // Installed after the layout manager is set, because the listener reads it on every
        // scroll.
        pagination();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs an analytics event each time this tab becomes visible.
            MusicApp.getInstance().trackEvent(Const.C_SEARCH_TAB, Const.E_TOP_SEARCH);
        }
    }

    private void pagination() {
        mBinding.frRvPlayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading) {
                    // Example: with 15 rows loaded and 8 visible starting at position 7, 7 + 8 =
                    // 15 reaches the item count, so the end is in view; totalItemCount >=
                    // allTrack.size() confirms the adapter already shows every loaded row.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= allTrack.size() && isMore
                            && Utility.haveNetworkConnection(getActivity())) {
                        // With totalCount 40 and 15 rows loaded, offset becomes 15 and the next
                        // page is requested; at 40 rows nothing more is asked for.
                        if (allTrack.size() < totalCount) {
                            offset = offset + limit;
                            isLoading = true;
                            mBinding.frRvArtistProgress.setVisibility(View.VISIBLE);
                            callingWebApi();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Artist rows open the detail screen and Track rows start playback as a one-item queue; rows
     * of any other type do nothing, and exceptions are printed and dropped.
     */
    @Override
    public void onSongClick(int position) {
        try {
            setBottomRaw = (SetBottomRaw) getActivity();
            myTrackList = new ArrayList<>();
            if (allTrack.get(position).getType().equals("Artist")) {
                // open artist details
                Utility.hideForceFullyKeyboard(getActivity());
                artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", allTrack.get(position).getIdu());
                bundle.putString("realname", allTrack.get(position).getRealname());
                bundle.putInt("pos", 1);
                artistIntent.putExtras(bundle);
                getActivity().startActivityForResult(artistIntent, 201);

                // save artist to db
                SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
                // Every stored entry with this artist's idu is removed before the add, so repeated
                // taps keep a single entry.
                List<SearchData> searchDataList = searchDataEntityManager.select().idu().equalsTo(allTrack.get(position).getIdu()).asList();
                if (searchDataList != null && searchDataList.size() > 0) {
                    SQLHelper.deleteAll(searchDataList);
                }
                searchDataEntityManager.add(allTrack.get(position));

            } else if (allTrack.get(position).getType().equals("Track")) {
                // A track plays only for a logged-in user or when Utility.guestSong allows it;
                // otherwise the tap does nothing.
                if (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity())) {
                    MusicApp.getInstance().trackButton(Const.SC_FROM_SEARCH_TOP);
                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(allTrack.get(position).getId());
                    myTrack.setName(allTrack.get(position).getName());
                    myTrack.setTitle(allTrack.get(position).getTitle());
                    myTrack.setPicture(allTrack.get(position).getPicture());
                    myTrack.setThumb(allTrack.get(position).getThumb());
                    myTrack.setShareUrl(allTrack.get(position).getShare_url());
                    if (allTrack.get(position).getArtist() != null) {
                        if (allTrack.get(position).getArtist().getIdu() != null) {
                            myTrack.setArtistId(allTrack.get(position).getArtist().getIdu());
                            myTrack.setArtistName(allTrack.get(position).getArtist().getRealname());
                            myTrack.setImage(allTrack.get(position).getArtist().getDirectImage());
                        }
                    }
                    if (allTrack.get(position).getAlbum() != null) {
                        if (allTrack.get(position).getAlbum().getId() != null) {
                            // The album is copied only for a positive id, unlike onMoreClick,
                            // which copies any non-null id.
                            if (allTrack.get(position).getAlbum().getId() > 0) {
                                myTrack.setAlbumId(allTrack.get(position).getAlbum().getId());
                                myTrack.setAlbumName(allTrack.get(position).getAlbum().getName());
                            }
                        }
                    }

                    myTrack.setLike(allTrack.get(position).getLiked());
                    myTrack.setTotalPlay(allTrack.get(position).getTotalplays());
                    myTrack.setTotalLike(allTrack.get(position).getTotallikes());
                    myTrack.setLyrics(allTrack.get(position).getLyrics());
                    myTrack.setFile_encode(allTrack.get(position).getFile_encode());

                    myTrackList.add(myTrack);

                    // save song to db
                    SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
                    // Only the first stored match is removed here, while the artist branch removes
                    // all matches.
                    List<SearchData> dataList = searchDataEntityManager.select().id().equalsTo(allTrack.get(position).getId()).asList();
                    if (dataList != null && dataList.size() > 0) {
                        SQLHelper.delete(dataList.get(0));
                    }
                    searchDataEntityManager.add(allTrack.get(position));

                    // The queue holds just this track, so playback starts at index 0.
                    setBottomRaw.onSetBottom(myTrackList, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a MyTrack from the row and opens the options dialog; rows with status 0 or 1 get the
     * constructor that also takes a delete callback.
     */
    @Override
    public void onMoreClick(int pos) {
        likePos = pos;
        try {
            MyTrack getmTrack = new MyTrack();
            getmTrack.setId(allTrack.get(pos).getId());
            getmTrack.setName(allTrack.get(pos).getName());
            getmTrack.setTitle(allTrack.get(pos).getTitle());
            getmTrack.setPicture(allTrack.get(pos).getPicture());
            getmTrack.setThumb(allTrack.get(pos).getThumb());
            getmTrack.setLike(allTrack.get(pos).getLiked());
            getmTrack.setShareUrl(allTrack.get(pos).getShare_url());
            getmTrack.setTotalLike(allTrack.get(pos).getTotallikes());
            getmTrack.setTotalPlay(allTrack.get(pos).getTotalplays());
            getmTrack.setLyrics(allTrack.get(pos).getLyrics());
            getmTrack.setFile_encode(allTrack.get(pos).getFile_encode());
            if (allTrack.get(pos).getArtist() != null) {
                if (allTrack.get(pos).getArtist().getIdu() != null) {
                    getmTrack.setArtistId(allTrack.get(pos).getArtist().getIdu());
                    getmTrack.setArtistName(allTrack.get(pos).getArtist().getRealname());
                    getmTrack.setImage(allTrack.get(pos).getArtist().getDirectImage());
                }
            }
            if (allTrack.get(pos).getAlbum() != null) {
                if (allTrack.get(pos).getAlbum().getId() != null) {
                    getmTrack.setAlbumId(allTrack.get(pos).getAlbum().getId());
                    getmTrack.setAlbumName(allTrack.get(pos).getAlbum().getName());
                }
            }
            if (allTrack.get(pos).getStatus() == 1 || allTrack.get(pos).getStatus() == 0) {
                new PlayOptionDialog(false, getmTrack, true, pos, this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                    @Override
                    public void onDelete(int position) {
                        // Setting status -1 redraws the row, and a later options tap on it takes
                        // the dialog branch without the delete callback.
                        allTrack.get(position).setStatus(-1);
                        adapter.notifyDataSetChanged();
                    }
                }).show(getChildFragmentManager(), "");
            } else {
                new PlayOptionDialog(false, getmTrack, likePos, this).show(getChildFragmentManager(), "");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResponseComplete(Object response, int requestCode) {
        // Loading flags and spinners are cleared before the request code is checked, so any
        // response ends the loading state.
        isLoading = false;
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        if (requestCode == 44) {
            if (response instanceof SearchResponse) {
                // A query of two characters or fewer empties the list and shows the no-data text;
                // for example "ab" clears everything even if results came back.
                if (msg.length() > 2) {
                    SearchResponse searchResponse = (SearchResponse) response;
                    totalCount = searchResponse.getCount();

                    if (searchResponse.getSearchDatas().size() > 0) {
                        mBinding.frRvPlayList.setVisibility(View.VISIBLE);
                        mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
                        // Offset 0 means the first page of a new query, so old rows are replaced;
                        // later pages are appended.
                        if (offset == 0) {
                            allTrack.clear();
                        }
                        DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                        // Runs one local query per result to copy the stored download status onto
                        // the matching row before it is shown.
                        for(int i=0; i<searchResponse.getSearchDatas().size(); i++) {
                            List<Download> downloads = downloadEntityManager.select().id().equalsTo(searchResponse.getSearchDatas().get(i).getId()).asList();
                            if(downloads != null && downloads.size() > 0) {
                                searchResponse.getSearchDatas().get(i).setStatus(downloads.get(0).getStatus());
                            }
                        }
                        allTrack.addAll(searchResponse.getSearchDatas());

                        adapter.notifyDataSetChanged();
                        // Any non-empty page turns paging back on.
                        isMore = true;
                    } else {
                        isMore = false;
                        if (offset == 0) {
                            allTrack.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // The no-data text appears only when nothing is loaded; an empty later
                        // page keeps the rows already shown.
                        if (allTrack.size() == 0) {
                            mBinding.frRvPlayList.setVisibility(View.GONE);
                            mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mBinding.frRvPlayList.setVisibility(View.GONE);
                    mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
                    allTrack.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if(ist) {
            ist = false;
            Utility.show3dottoast(getActivity());
        }

    }

    @Override
    public void onResponseError(Object error, int requestCode) {
        // These two errors come from a request that was cut off, such as one cancelled in
        // callingWebApi, and are ignored so the newer request keeps its loading state.
        if (!error.equals("Socket closed") && !error.equals("Canceled")) {
            isLoading = false;
            isMore = false;
            mBinding.frRvArtistPv.setVisibility(View.GONE);
            mBinding.frRvArtistProgress.setVisibility(View.GONE);
            // Only a failed first page empties the list; a failed later page keeps the loaded rows
            // and just stops paging.
            if (offset == 0) {
                allTrack.clear();
                adapter.notifyDataSetChanged();
                mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Entry point for a new query: empty text clears the list without a request, other text resets
     * to the first page and starts a search.
     */
    public void callingApi(String text) {
        try {
            msg = text;
            // A null text throws here and is swallowed by the outer catch.
            if (text.equals("")) {
                allTrack.clear();
                adapter.notifyDataSetChanged();
            }
            else {
                offset = 0;
                try {
                    // Wrapped on its own so a failure to show the spinner does not skip the
                    // request.
                    mBinding.frRvArtistPv.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
                callingWebApi();
            }
        } catch (Exception e) {

        }
    }

    private void callingWebApi() {
        // Without a connection nothing is sent.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
            if (callSearch != null && !callSearch.isCanceled()) {
                callSearch.cancel();
            }

            String aUrl;
            // Logged-in users and guests query different endpoints; the query is Uri-encoded so
            // spaces and slashes stay inside one path segment.
            if (getMypref().getData(MyPref.Keys.ISLOGIN, false))
                aUrl = "https://api.music-service.example/rest4androidNov2019/public/index.php/api/search2/" + Uri.encode(msg);
            else
                aUrl = "https://api.music-service.example/rest4androidNov2019/public/index.php/api/guest-top-search/" + Uri.encode(msg);
            // Request code 44 is the one onResponseComplete checks; offset and limit are sent as
            // the paging parameters.
            callSearch = ((MusicApp) getActivity().getApplication()).getApiTask().searchSong(aUrl, offset, limit, new APICallback(getActivity(), 44, this));
        }
    }

    /**
     * Applies the dialog's like result to the row at likePos and mirrors it locally: a like
     * updates the stored entry or adds a new one, an unlike deletes any stored entries.
     */
    @Override
    public void onSetLike(boolean like, String count) {
        if (likePos > -1) {
            allTrack.get(likePos).setLiked(like);
            allTrack.get(likePos).setTotallikes(count);
            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(allTrack.get(likePos).getId()).asList();
            if (like) {
                if (likeDatas != null && likeDatas.size() > 0) {
                    likeDatas.get(0).setLiked(like);
                    likeDataEntityManager.update(likeDatas);
                } else {
                    LikeData likeData = new LikeData();
                    likeData.setId(allTrack.get(likePos).getId());
                    likeData.setName(allTrack.get(likePos).getName());
                    likeData.setTitle(allTrack.get(likePos).getTitle());
                    likeData.setLiked(allTrack.get(likePos).getLiked());
                    likeData.setPicture(allTrack.get(likePos).getPicture());
                    likeData.setThumb(allTrack.get(likePos).getThumb());
                    likeData.setShare_url(allTrack.get(likePos).getShare_url());
                    likeData.setTotallikes(allTrack.get(likePos).getTotallikes());
                    likeData.setTotalplays(allTrack.get(likePos).getTotalplays());
                    likeData.setLyrics(allTrack.get(likePos).getLyrics());
                    likeData.setFile_encode(allTrack.get(likePos).getFile_encode());

                    if (allTrack.get(likePos).getArtist() != null) {
                        if (allTrack.get(likePos).getArtist().getIdu() != null) {
                            // The artist is attached only when its idu is positive.
                            if (allTrack.get(likePos).getArtist().getIdu() > 0) {
                                ArtistData artistData = new ArtistData();
                                artistData.setIdu(allTrack.get(likePos).getArtist().getIdu());
                                artistData.setImage(allTrack.get(likePos).getArtist().getImage());
                                artistData.setRealname(allTrack.get(likePos).getArtist().getRealname());
                                likeData.setArtist(artistData);
                            }
                        }
                    }
                    if (allTrack.get(likePos).getAlbum() != null) {
                        if (allTrack.get(likePos).getAlbum().getId() != null) {
                            AlbumData albumData = new AlbumData();
                            albumData.setId(allTrack.get(likePos).getAlbum().getId());
                            albumData.setImage(allTrack.get(likePos).getAlbum().getImage());
                            likeData.setAlbum(albumData);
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

    @Override
    public void onStart() {
        super.onStart();
        // One receiver is registered for four filters; the single unregisterReceiver in onStop
        // removes it from all of them.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("LikeClicked"));
        broadcastManager.registerReceiver(onLikeClick, FetchRunnable.getDoneFilter());
        broadcastManager.registerReceiver(onLikeClick, FetchService.getEventUpdateFilter());
        broadcastManager.registerReceiver(onLikeClick, new IntentFilter("QueueIndicator"));
    }

    @Override
    public void onStop() {
        super.onStop();
        broadcastManager.unregisterReceiver(onLikeClick);
    }
}
