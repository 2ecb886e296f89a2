/*
 * Shows paged track search results in a list and reacts to taps on them. A query arrives through
 * callingApi, which resets the offset and calls callingWebApi. The reply comes back in
 * onResponseComplete under request code 44, where each result takes its locally stored download
 * status before being added to allTrack. Scrolling to the end of the list asks for the next page
 * by moving offset forward by limit, with isLoading and isMore stopping repeat requests. A song
 * tap hands the whole loaded list to the host activity, the more button opens PlayOptionDialog,
 * and a local broadcast receiver, live between onStart and onStop, refreshes like, download and
 * queue marks on rows.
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
import android.os.Environment;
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
import com.belbevan.adapter.SearchSongListAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentPlayListLibraryBinding;
import com.belbevan.dialog.PlayOptionDialog;
import com.belbevan.interfaces.SetBottomRaw;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.ArtistData;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.services.RefreshService;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.SQLHelper;
import com.belbevan.utility.Utility;
import com.tonyodev.fetch.FetchRunnable;
import com.tonyodev.fetch.FetchService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@SuppressLint("ValidFragment")
public class SongSearchListFragment extends BaseFragment implements View.OnClickListener,
        PlayOptionDialog.SetOptionLike, OnApiResponseListner, SearchSongListAdapter.OnSongClickListerner {
    private Intent artistIntent;
    private FragmentPlayListLibraryBinding mBinding;
    /**
     * callSearch holds the search request in flight so that callingWebApi can cancel it before
     * starting a newer one.
     */
    private Call<?> requesturl, callSearch;
    /**
     * Loaded results in display order; positions passed back from the adapter index into this
     * list, so it must only change alongside notifyDataSetChanged.
     */
    private ArrayList<SearchData> allTrack;
    private SearchSongListAdapter adapter;
    /**
     * offset is the index of the first result asked for, stepping by limit (0, 15, 30, ...);
     * totalCount is the server's total for the query; likePos is the row the option dialog was
     * opened for; deletedTrackPos is read only by the request code 37 branch of
     * onResponseComplete.
     */
    private int offset = 0, limit = 15, likePos, totalCount, deletedTrackPos;
    /**
     * isLoading blocks a second page request while one is running; isMore turns false once a page
     * comes back empty or a request fails.
     */
    private boolean isMore = true, isLoading;
    private SetBottomRaw setBottomRaw;
    private List<MyTrack> myTrackList;
    private String msg;
    private LocalBroadcastManager broadcastManager;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_play_list_library,
                container,
                false);
        ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The analytics event is sent only when the tab becomes visible, not when it is hidden.
        if(isVisibleToUser) {
            MusicApp.getInstance().trackEvent(Const.C_SEARCH_TAB, Const.E_TRACK_SEARCH);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allTrack = new ArrayList<>();
        // Pull-to-refresh is turned off here, so new results come only from callingApi and scroll
        // paging.
        mBinding.frSwipeToRefresh.setEnabled(false);
        mBinding.fragmentLikeTvNoDataFound.setText(getString(R.string.no_search_data_found));
        mBinding.fragmentMoreSongListParent.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.frRvPlayList.setLayoutManager(linearLayoutManager);
        // The adapter gets allTrack and this fragment as its click listener; every later change to
        // allTrack is followed by notifyDataSetChanged.
        adapter = new SearchSongListAdapter(getActivity(), allTrack, this);
        mBinding.frRvPlayList.setAdapter(adapter);
        pagination();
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
                // These three counts decide whether the last row is on screen: first visible
                // position plus visible rows reaching the item count means the list end is shown.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                // load the next page once the end of the list is reached
                if (!isLoading) {
                    // Example with limit 15 and totalCount 40: after the first page, 15 rows
                    // exist; when row 14 comes into view, 0 + 15 >= 15, 15 < 40, so offset becomes
                    // 15 and page two is asked for. Once 40 rows are loaded, allTrack.size() <
                    // totalCount fails and paging stops.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount
                            && (pastVisiblesItems) >= 0
                            && totalItemCount >= (allTrack.size())
                            && isMore && allTrack.size() < totalCount
                            && Utility.haveNetworkConnection(getActivity())) {
                        // offset moves before the call, since callingWebApi reads it; isLoading is
                        // set at once so further scroll events do nothing until onResponseComplete
                        // or onResponseError clears it.
                        offset += limit;
                        isLoading = true;
                        mBinding.frRvArtistProgress.setVisibility(View.VISIBLE);
                        callingWebApi();
                    }
                }

            }
        });
    }

    @Override
    public void onMoreClick(int pos) {
        // likePos is remembered so that onSetLike, called back later by the dialog, knows which
        // row to update.
        likePos = pos;
        // The row is copied into a MyTrack for the dialog; artist and album fields are filled only
        // when their ids are present, so they stay unset otherwise.
        MyTrack myTrack = new MyTrack();
        myTrack.setId(allTrack.get(pos).getId());
        myTrack.setName(allTrack.get(pos).getName());
        myTrack.setTitle(allTrack.get(pos).getTitle());
        myTrack.setPicture(allTrack.get(pos).getPicture());
        myTrack.setThumb(allTrack.get(pos).getThumb());
        myTrack.setLike(allTrack.get(pos).getLiked());
        myTrack.setShareUrl(allTrack.get(pos).getShare_url());
        myTrack.setTotalLike(allTrack.get(pos).getTotallikes());
        myTrack.setTotalPlay(allTrack.get(pos).getTotalplays());
        myTrack.setLyrics(allTrack.get(pos).getLyrics());
        myTrack.setFile_encode(allTrack.get(pos).getFile_encode());
        if (allTrack.get(pos).getArtist() != null
                && allTrack.get(pos).getArtist().getIdu() != null) {
            myTrack.setArtistId(allTrack.get(pos).getArtist().getIdu());
            myTrack.setArtistName(allTrack.get(pos).getArtist().getRealname());
            myTrack.setImage(allTrack.get(pos).getArtist().getDirectImage());
        }
        if (allTrack.get(pos).getAlbum() != null
                && allTrack.get(pos).getAlbum().getId() != null) {
            myTrack.setAlbumId(allTrack.get(pos).getAlbum().getId());
            myTrack.setAlbumName(allTrack.get(pos).getAlbum().getName());
        }

        // Status 0 or 1 comes from a local download record (see onResponseComplete); only those
        // rows get the dialog variant with a delete callback, which sets the row's status to -1
        // and redraws.
        if (allTrack.get(pos).getStatus() == 1 || allTrack.get(pos).getStatus() == 0) {
            new PlayOptionDialog(false, myTrack, true,
                    pos, SongSearchListFragment.this, new PlayOptionDialog.OnDeletedPosClickListerner() {
                @Override
                public void onDelete(int position) {
                    allTrack.get(position).setStatus(-1);
                    adapter.notifyDataSetChanged();
                }
            }).show(getChildFragmentManager(), "");
        } else {
            new PlayOptionDialog(false, myTrack, pos, SongSearchListFragment.this).
                    show(getChildFragmentManager(), "");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        // All four filters are registered on the same receiver, so the single unregisterReceiver
        // call in onStop removes every one of them.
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

    BroadcastReceiver onLikeClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action passes an id to adapter.updateIfRequired; an id of -1, the default when
            // the extra is absent, is ignored.
            if (intent.getAction().equals("LikeClicked")) {
                int trackId = intent.getIntExtra("trackID", -1);
                boolean isLike = intent.getBooleanExtra("like", false);
                String count = intent.getStringExtra("count");
                if (trackId != -1) {
                    adapter.updateIfRequired(trackId, isLike, count);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.action_done")) {
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    adapter.updateIfRequired((int) id, 1);
                }
            } else if (intent.getAction().equals("com.tonyodev.fetch.event_action_update")) {
                long id = intent.getLongExtra("com.tonyodev.fetch.extra_myid", -1);
                if (id != -1) {
                    adapter.updateIfRequired((int) id, 2);
                }
            } else if (intent.getAction().equals("QueueIndicator")) {
                int trackId = intent.getIntExtra("sid", -1);
                if (trackId != -1) {
                    adapter.updateIfRequired(trackId, 2);
                }
            }
        }
    };

    @Override
    public void onArtistclick(int artistposition) {
        // The activity, not this fragment, starts ArtistDetailActivity with request code 201, so
        // any result goes to the activity's onActivityResult.
        artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
        Bundle b = new Bundle();
        // The artist's id and name come straight from the row's artist object; rows with a null
        // artist are not checked here.
        b.putInt("id", allTrack.get(artistposition).getArtist().getIdu());
        b.putString("realname", allTrack.get(artistposition).getArtist().getRealname());
        b.putInt("pos", 0);
        artistIntent.putExtras(b);
        getActivity().startActivityForResult(artistIntent, 201);
    }

    @Override
    public void onSongClick(int position) {
        // Playback needs a logged-in user or a true result from Utility.guestSong; otherwise the
        // tap does nothing.
        if (getMypref().getData(MyPref.Keys.ISLOGIN, false) || Utility.guestSong(getActivity())) {
            try {
                MusicApp.getInstance().trackButton(Const.SC_FROM_SEARCH_SONGS);
                setBottomRaw = (SetBottomRaw) getActivity();
                // The whole loaded list is converted in order, so index position in myTrackList is
                // the tapped song, and the player gets the other results as its queue.
                myTrackList = new ArrayList<>();
                for (int i = 0; i < allTrack.size(); i++) {
                    MyTrack myTrack = new MyTrack();
                    myTrack.setId(allTrack.get(i).getId());
                    myTrack.setName(allTrack.get(i).getName());
                    myTrack.setTitle(allTrack.get(i).getTitle());
                    if (allTrack.get(i).getArtist() != null
                            && allTrack.get(i).getArtist().getIdu() != null) {
                        myTrack.setArtistId(allTrack.get(i).getArtist().getIdu());
                        myTrack.setArtistName(allTrack.get(i).getArtist().getRealname());
                        myTrack.setImage(allTrack.get(i).getArtist().getDirectImage());
                    }
                    // Unlike onMoreClick, album fields are copied only for an album id above zero.
                    if (allTrack.get(i).getAlbum() != null
                            && allTrack.get(i).getAlbum().getId() != null
                            && allTrack.get(i).getAlbum().getId() > 0) {
                        myTrack.setAlbumId(allTrack.get(i).getAlbum().getId());
                        myTrack.setAlbumName(allTrack.get(i).getAlbum().getName());
                    }
                    myTrack.setShareUrl(allTrack.get(i).getShare_url());
                    myTrack.setLike(allTrack.get(i).getLiked());
                    myTrack.setTotalLike(allTrack.get(i).getTotallikes());
                    myTrack.setTotalPlay(allTrack.get(i).getTotalplays());
                    myTrack.setPicture(allTrack.get(i).getPicture());
                    myTrack.setThumb(allTrack.get(i).getThumb());
                    myTrack.setLyrics(allTrack.get(i).getLyrics());
                    myTrack.setFile_encode(allTrack.get(i).getFile_encode());
                    myTrackList.add(i, myTrack);
                }
                // Any stored search record with the tapped song's id is deleted before the song is
                // added again, so this code keeps one stored copy per id and re-adds it on every
                // tap.
                SearchDataEntityManager entityManager = new SearchDataEntityManager();
                List<SearchData> searchDataList = entityManager.select().id().equalsTo(allTrack.get(position).getId()).asList();
                if (searchDataList != null && searchDataList.size() > 0) {
                    SQLHelper.delete(searchDataList.get(0));
                }
                entityManager.add(allTrack.get(position));

                setBottomRaw.onSetBottom(myTrackList, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onSetLike(boolean isLike, String count) {
        // The in-memory row is updated first, then the local like table: a like updates an
        // existing row or inserts a new copy, and an unlike deletes any stored rows for that id.
        if (likePos > -1) {
            allTrack.get(likePos).setLiked(isLike);
            allTrack.get(likePos).setTotallikes(count);
            LikeDataEntityManager entityManager = new LikeDataEntityManager();
            List<LikeData> likeData = entityManager.select().id().equalsTo(allTrack.get(likePos).getId()).asList();
            if (isLike) {
                if (likeData != null && likeData.size() > 0) {
                    likeData.get(0).setLiked(isLike);
                    entityManager.update(likeData);
                } else {
                    LikeData item = new LikeData();
                    item.setId(allTrack.get(likePos).getId());
                    item.setName(allTrack.get(likePos).getName());
                    item.setTitle(allTrack.get(likePos).getTitle());
                    item.setLiked(allTrack.get(likePos).getLiked());
                    item.setPicture(allTrack.get(likePos).getPicture());
                    item.setThumb(allTrack.get(likePos).getThumb());
                    item.setShare_url(allTrack.get(likePos).getShare_url());
                    item.setTotallikes(allTrack.get(likePos).getTotallikes());
                    item.setTotalplays(allTrack.get(likePos).getTotalplays());
                    item.setLyrics(allTrack.get(likePos).getLyrics());
                    item.setFile_encode(allTrack.get(likePos).getFile_encode());
                    if (allTrack.get(likePos).getArtist() != null &&
                            allTrack.get(likePos).getArtist().getIdu() != null
                            && allTrack.get(likePos).getArtist().getIdu() > 0) {
                        // Only the artist's id, image and name are copied, and only for an artist
                        // id above zero; the album copy keeps just id and image.
                        ArtistData temp = new ArtistData();
                        temp.setIdu(allTrack.get(likePos).getArtist().getIdu());
                        temp.setImage(allTrack.get(likePos).getArtist().getImage());
                        temp.setRealname(allTrack.get(likePos).getArtist().getRealname());
                        item.setArtist(temp);
                    }
                    if (allTrack.get(likePos).getAlbum() != null &&
                            allTrack.get(likePos).getAlbum().getId() != null) {
                        AlbumData temp = new AlbumData();
                        temp.setId(allTrack.get(likePos).getAlbum().getId());
                        temp.setImage(allTrack.get(likePos).getAlbum().getImage());
                        item.setAlbum(temp);
                    }
                    entityManager.add(item);
                }
            } else if (likeData != null && likeData.size() > 0) {
                entityManager.delete(likeData);
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResponseComplete(Object result, int request_code) {
        // Request code 37 removes a track's local copy: its download record, the file named after
        // the track in a folder under the public Downloads directory, and its row status, which
        // becomes -1; RefreshService is then started with the track id.
        if (request_code == 37) {
            if (result instanceof MessageResponse && deletedTrackPos > -1) {
                MessageResponse response = (MessageResponse) result;
                DownloadEntityManager entityManager = new DownloadEntityManager();
                List<Download> downloadList = entityManager.select().id().equalsTo(allTrack.get(deletedTrackPos).getId()).asList();
                if (downloadList != null && downloadList.size() > 0) {
                    entityManager.delete(downloadList.get(0));
                }
                String path = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString(),
                        "smubu").getPath() + "/" + allTrack.get(deletedTrackPos).getName();
                File file = new File(path);                         // set file path and name
                if (file.exists()) {                                // check file exist or not
                    file.delete();                                  // delete file
                }
                allTrack.get(deletedTrackPos).setStatus(-1);
                adapter.notifyDataSetChanged();

                Intent intent1 = new Intent(getActivity(), RefreshService.class);
                intent1.putExtra("trackID", allTrack.get(deletedTrackPos).getId());
                getActivity().startService(intent1);
            }
        }
        // These resets run for every response, whatever its request code, so a finished call
        // always ends the loading state and hides both spinners.
        isLoading = false;
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        // search results
        if (request_code == 44 && result instanceof SearchResponse) {
            // Queries of two characters or fewer show the empty message and clear the list instead
            // of showing results; for example "ab" clears, "abc" shows the page.
            if (msg.length() > 2) {
                SearchResponse searchResponse = (SearchResponse) result;
                totalCount = searchResponse.getCount();
                if (searchResponse.getSearchDatas().size() > 0) {
                    mBinding.frRvPlayList.setVisibility(View.VISIBLE);
                    mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
                    // offset 0 means a fresh query from callingApi, so earlier results are
                    // replaced; any other offset appends the next page.
                    if (offset == 0) {
                        allTrack.clear();
                    }
                    DownloadEntityManager entityManager = new DownloadEntityManager();
                    // Each result takes the status of its stored download record, matched by id,
                    // so downloaded tracks show their state and offer the delete option in
                    // onMoreClick.
                    for (int i = 0; i < searchResponse.getSearchDatas().size(); i++) {
                        List<Download> downloadList = entityManager.select().id().equalsTo(searchResponse.getSearchDatas().get(i).getId()).asList();
                        if (downloadList != null && downloadList.size() > 0) {
                            searchResponse.getSearchDatas().get(i).setStatus(downloadList.get(0).getStatus());
                        }
                    }
                    allTrack.addAll(searchResponse.getSearchDatas());
                    adapter.notifyDataSetChanged();
                    // isMore stays true after any non-empty page; the stop at the end of results
                    // comes from the allTrack.size() < totalCount check in the scroll listener.
                    isMore = true;
                } else {
                    // An empty page stops further paging. An empty first page clears the old
                    // results; on later pages results already loaded stay visible, and the empty
                    // message appears only if nothing was loaded at all.
                    isMore = false;
                    if (offset == 0) {
                        allTrack.clear();
                        adapter.notifyDataSetChanged();
                    }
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

    @Override
    public void onResponseError(Object error, int request_code) {
        // "Socket closed" and "Canceled" are skipped, the messages seen when a running call is cut
        // off, as callingWebApi does to a superseded search; any other error stops paging.
        if (!error.equals("Socket closed") && !error.equals("Canceled")) {
            isLoading = false;
            isMore = false;
            mBinding.frRvArtistPv.setVisibility(View.GONE);
            mBinding.frRvArtistProgress.setVisibility(View.GONE);
            // Only a failed first page clears the list and shows the empty message; a failed later
            // page keeps the rows already loaded.
            if (offset == 0) {
                allTrack.clear();
                adapter.notifyDataSetChanged();
                mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
            }
        }
    }

    public void callingApi(String msg) {
        // The query is stored first because callingWebApi and onResponseComplete both read msg.
        this.msg = msg;
        try {
            // An empty query clears the list and returns without a request; offset is left as it
            // was.
            if (msg.equals("")) {
                if (allTrack != null) {
                    allTrack.clear();
                }
                adapter.notifyDataSetChanged();
                return;
            }
            // Resetting offset makes the reply replace the current list rather than append to it.
            offset = 0;
            if (mBinding != null) {
                try {
                    mBinding.frRvArtistPv.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
            callingWebApi();

        } catch (Exception e) {

        }

    }

    private void callingWebApi() {
        // Without a network connection nothing is sent, and isLoading, if set by the scroll
        // listener, stays true.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
            // The previous search is cancelled so a slower, older reply cannot overwrite results
            // for the newer query.
            if (callSearch != null && !callSearch.isCanceled()) {
                callSearch.cancel();
            }
            String url = "https://s1.belbevan-api.example/" +
                    "rest4androidNov2019/public/index.php/api/guest-track-search/" +
                    Uri.encode(msg);
            // Logged-in users are sent to a different search path. In both cases the query text is
            // appended to the path, encoded.
            if (getMypref().getData(MyPref.Keys.ISLOGIN, false)) {
                url = "https://s1.belbevan-api.example/" +
                        "rest4androidNov2019/public/index.php/api/search-trackname2/" +
                        Uri.encode(msg);
            }
            // The reply returns through APICallback with request code 44, which onResponseComplete
            // uses to pick the search branch.
            callSearch = ((MusicApp) getActivity().getApplication()).getApiTask()
                    .searchTrack(url, offset, limit,
                            new APICallback(getActivity(), 44, this));
        }
    }

}
