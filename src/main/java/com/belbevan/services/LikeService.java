/*
 * Copies a track's liked flag and like count, received in an intent, into the first matching row
 * of three local tables: downloads, recent plays and search results. Each table is queried by
 * track id and then updated, in that order.
 */
package com.belbevan.services;

import android.app.IntentService;
import android.content.Intent;

import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;

import java.util.List;

public class LikeService extends IntentService {
    private int id;
    private String count;
    private boolean liked;
    private boolean isFlag;

    public LikeService() {
        super("Like Service");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // A trackID of 0, which includes a missing extra, means nothing is updated.
        id = intent.getIntExtra("trackID",0);
        liked = intent.getBooleanExtra("isLike",false);
        count = intent.getStringExtra("count");
        if (id != 0){
            try{
                DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                List<Download> downloads = downloadEntityManager.select().id().equalsTo(id).asList();
                if (downloads.size() > 0){
                    downloads.get(0).setLiked(liked);
                    // count is stored as text, so a missing extra becomes the string "null".
                    downloads.get(0).setTotallikes("" + count);
                }
                // update is called even when no row matched, in which case it receives an empty
                // list.
                downloadEntityManager.update(downloads);

                RecentPlayDataEntityManager recentPlayDataEntityManager = new RecentPlayDataEntityManager();
                List<RecentPlayData> recentPlayData = recentPlayDataEntityManager.select().id().equalsTo(id).asList();
                if (recentPlayData.size() > 0){
                    recentPlayData.get(0).setLiked(liked);
                    recentPlayData.get(0).setTotallikes("" + count);
                }
                recentPlayDataEntityManager.update(recentPlayData);

                SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
                List<SearchData> searchData = searchDataEntityManager.select().id().equalsTo(id).asList();
                if (searchData.size() > 0){
                    searchData.get(0).setLiked(liked);
                    searchData.get(0).setTotallikes("" + count);
                }
                searchDataEntityManager.update(searchData);




            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }
}
