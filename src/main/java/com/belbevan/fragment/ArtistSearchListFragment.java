/*
 * Searches artists by name and lists the matches in a two-column grid. A parent passes each query
 * to callingApi, which either clears the list for empty text or starts a network request,
 * cancelling any request still pending. The reply reaches onResponseComplete with request type 45,
 * where each match takes its status from a local Download row before the adapter refreshes.
 * Tapping a match opens its detail screen and stores it as SearchData, replacing rows with the
 * same idu. A receiver registered in onCreateView and removed in onDestroyView applies follow
 * changes to the adapter.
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
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belbevan.ArtistDetailActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.adapter.ArtistExploreListAdapter;
import com.belbevan.baseclass.BaseFragment;
import com.belbevan.databinding.FragmentPlayListLibraryBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SearchDataQueryBuilder;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.SQLHelper;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@SuppressLint("ValidFragment")
public class ArtistSearchListFragment extends BaseFragment implements View.OnClickListener, OnApiResponseListner{

    private ArtistExploreListAdapter adapter;
    private Intent artistIntent;
    /**
     * Shared with the adapter by reference and only cleared and refilled in place, so
     * notifyDataSetChanged sees each change.
     */
    private ArrayList<SearchData> allTrack;
    private FragmentPlayListLibraryBinding mBinding;
    /**
     * The pending search request, kept so a newer query can cancel it.
     */
    private Call<?> callSearch;
    /**
     * The latest text given to callingApi; onResponseComplete checks its length.
     */
    private String msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_list_library, container, false);
        ButterKnife.bind(this, mBinding.getRoot());
        // Paired with the unregister in onDestroyView, so follow updates arrive only while the
        // view exists.
        getActivity().registerReceiver(onFollowClick,new IntentFilter("FollowClicked"));
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records an analytics event each time this tab becomes visible.
            MusicApp.getInstance().trackEvent(Const.C_SEARCH_TAB, Const.E_ARTIST_SEARCH);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allTrack = new ArrayList<>();
        // Swipe-to-refresh is off; the list changes only through callingApi.
        mBinding.frSwipeToRefresh.setEnabled(false);
        mBinding.fragmentLikeTvNoDataFound.setText(getString(R.string.no_search_data_found));
        mBinding.fragmentMoreSongListParent.setVisibility(View.GONE);
        mBinding.frRvPlayList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The fragment is the item click listener; onClick expects each clicked view's tag to be
        // an Integer position in allTrack.
        adapter = new ArtistExploreListAdapter(getActivity(), allTrack, this);
        mBinding.frRvPlayList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        try {
            Utility.hideForceFullyKeyboard(getActivity());
            // A missing or non-Integer tag makes this cast throw, and the catch below swallows it,
            // so nothing opens.
            int pos = (int) v.getTag();
            artistIntent = new Intent(getActivity(), ArtistDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", allTrack.get(pos).getIdu());
            bundle.putString("realname", allTrack.get(pos).getRealname());
            bundle.putInt("pos", 1);
            artistIntent.putExtras(bundle);
            // Started from the activity with request code 201, so the result goes to the
            // activity's onActivityResult.
            getActivity().startActivityForResult(artistIntent, 201);
            SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
            // Deletes every stored SearchData row whose idu matches before adding the tapped item,
            // leaving one row per artist. For example, two stored rows with idu 7 are both
            // removed, then one is added.
            SearchDataQueryBuilder searchDataQueryBuilder = searchDataEntityManager.select().idu().equalsTo(allTrack.get(pos).getIdu());
            List<SearchData> readSearchDataData = searchDataQueryBuilder.asList();
            if (readSearchDataData != null && readSearchDataData.size() > 0) {
                SQLHelper.deleteAll(readSearchDataData);
            }
            searchDataEntityManager.add(allTrack.get(pos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(onFollowClick);
        super.onDestroyView();        
    }

    @Override
    public void onResponseComplete(Object resultObject, int apiTypeRequest) {
        // Both progress views are hidden for any reply, even one this method otherwise ignores.
        mBinding.frRvArtistProgress.setVisibility(View.GONE);
        mBinding.frRvArtistPv.setVisibility(View.GONE);
        // 45 is the request type that callingWebApi passes to APICallback.
        if (apiTypeRequest == 45 && resultObject instanceof SearchResponse) {
            // Queries of two characters or fewer show the empty state instead of results. For
            // example, "ab" (length 2) clears the list, while "abc" (length 3) shows the matches.
            if(msg.length()>2){
               SearchResponse response=(SearchResponse) resultObject;
               if(response.getSearchDatas().size()>0){
                   mBinding.frRvPlayList.setVisibility(View.VISIBLE);
                   mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
                   allTrack.clear();
                   SearchData searchData;
                   DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                   // For each match, the first Download row with the same id supplies its status.
                   // A failed lookup is skipped so the remaining matches are still processed.
                   for (int i=0; i<response.getSearchDatas().size(); i++) {
                        try {
                            searchData = response.getSearchDatas().get(i);
                            DownloadQueryBuilder entity = downloadEntityManager.select().id().equalsTo(searchData.getId());
                            List<Download> downloads = entity.asList();
                            if (downloads != null && downloads.size() > 0) {
                                response.getSearchDatas().get(i).setStatus(downloads.get(0).getStatus());
                            }
                        }catch (Exception e){                           
                        }
                   }
                   // Matches are copied in only after their status is filled, so the adapter draws
                   // them with download state.
                   allTrack.addAll(response.getSearchDatas());
                   adapter.notifyDataSetChanged();

               }else{
                   mBinding.frRvPlayList.setVisibility(View.GONE);
                   mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
               }
            }
            else{
                mBinding.frRvPlayList.setVisibility(View.GONE);
                mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);
                allTrack.clear();
                adapter.notifyDataSetChanged();
            }


        }

    }

    @Override
    public void onResponseError(Object error, int apiTypeRequest) {
        // Errors equal to "Socket closed" or "Canceled" leave the view untouched. Such errors can
        // come from cancelling callSearch in callingWebApi, where a newer request already shows
        // the spinner.
        if (!error.equals("Socket closed") && !error.equals("Canceled")) {
            mBinding.frRvArtistPv.setVisibility(View.GONE);
            mBinding.frRvArtistProgress.setVisibility(View.GONE);
            allTrack.clear();
            adapter.notifyDataSetChanged();
            mBinding.fragmentLikeTvNoDataFound.setVisibility(View.VISIBLE);

        }
    }

   /**
    * msg is stored before anything else, so the reply check uses this text. Empty text clears the
    * results without a request, and any exception here is swallowed.
    */
   public void callingApi(String s) {
        this.msg=s;
        try {
            if(s.equals("")) {
                allTrack.clear();
                adapter.notifyDataSetChanged();
            }else {
                callingWebApi(s);
            }
        }catch (Exception e){}
    }

    private void callingWebApi(String newText) {
        // Without a network connection nothing happens: no request is sent and the spinner stays
        // hidden.
        if (Utility.haveNetworkConnection(getActivity())) {
            mBinding.fragmentLikeTvNoDataFound.setVisibility(View.GONE);
            mBinding.frRvArtistPv.setVisibility(View.VISIBLE);
            // Cancelling the older call means only the latest query can fill the list.
            if (callSearch != null && !callSearch.isCanceled())
                callSearch.cancel();
            String url;
            // Logged-in users and guests use different endpoints. The query text is appended to
            // the path, encoded.
            if (getMypref().getData(MyPref.Keys.ISLOGIN, false)) {
                url = "https://s1.musicservice.example/rest4androidNov2019/public/index.php/api/search-artistname2/" + Uri.encode(newText);
            } else {
                url = "https://s1.musicservice.example/rest4androidNov2019/public/index.php/api/guest-artist-search/" + Uri.encode(newText);
            }
            // Type 45 and this fragment as listener route the reply back to onResponseComplete or
            // onResponseError.
            callSearch = ((MusicApp) getActivity().getApplication()).getApiTask().searchArtist(url,
                    new APICallback(getActivity(), 45, this));

        }
    }


    BroadcastReceiver onFollowClick = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id defaults to -1, and such broadcasts are ignored. A missing count or
            // isfollow falls back to 0 or false.
            int id=intent.getIntExtra("id",-1);
            int count=intent.getIntExtra("count",0);
            boolean isfollow=intent.getBooleanExtra("isfollow",false);
            if(id!=-1){
                adapter.updateIfRequired( id, count, isfollow);
            }
        }
    };

}
