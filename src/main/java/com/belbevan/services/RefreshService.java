/*
 * Refreshes one track's stored name on request. The started intent carries trackID, the service
 * asks the API for that track, and on a DownloadResponse it copies the returned name into matching
 * rows of the like, recent-play and track tables, setting each row's status to -1. It then sends a
 * local "DataRefresh" broadcast and stops, while an API error only stops it.
 */
package com.belbevan.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.belbevan.MusicApp;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.DownloadResponse;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayDataQueryBuilder;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.TrackEntityManager;
import com.belbevan.retrofit.model.TrackQueryBuilder;

import java.util.List;

public class RefreshService extends IntentService implements OnApiResponseListner{

    /**
     * Track id from the last handled intent, read by onDownloadComplete to build the request.
     */
    private int id;
    public RefreshService() {
        super("Download Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // 0 is the default when trackID is missing, so such intents do nothing and an id of 0
        // cannot be refreshed.
        id = intent.getIntExtra("trackID", 0);
        if(id!=0)
            onDownloadComplete();
    }

    private void onDownloadComplete() {
        MusicApp application = (MusicApp) getApplication();
        // The id is sent as a string. Tag 31 and this service as listener route the result to
        // onResponseComplete or onResponseError.
        application.getApiTask().trackById(id+"", new APICallback<DownloadResponse>(this, 31, this));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        stopSelf();
    }


    @Override
    public void onResponseComplete(Object responseData, int tag) {
        if(responseData instanceof DownloadResponse) {
            DownloadResponse downloadResponse = (DownloadResponse) responseData;

            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
            // Rows are matched on the id returned in the response, not on the field. A null or
            // empty result skips that table's update, and the same pattern repeats for the other
            // two tables.
            List<LikeData> likeDatas = likeDataEntityManager.select().id().equalsTo(downloadResponse.getData().getId()).asList();
            if(likeDatas!=null && likeDatas.size()>0) {
                for(int i=0;i<likeDatas.size();i++) {
                    likeDatas.get(i).setName(downloadResponse.getData().getName());
                    likeDatas.get(i).setStatus(-1);
                }
                likeDataEntityManager.update(likeDatas);
            }

            RecentPlayDataEntityManager recentPlayDataEntityManager = new RecentPlayDataEntityManager();
            List<RecentPlayData> recentPlayDatas = recentPlayDataEntityManager.select().id().equalsTo(downloadResponse.getData().getId()).asList();
            if(recentPlayDatas!=null && recentPlayDatas.size()>0) {
                for(int i=0;i<recentPlayDatas.size();i++) {
                    recentPlayDatas.get(i).setName(downloadResponse.getData().getName());
                    recentPlayDatas.get(i).setStatus(-1);
                }
                recentPlayDataEntityManager.update(recentPlayDatas);
            }

            TrackEntityManager trackEntityManager = new TrackEntityManager();
            List<Track> tracks = trackEntityManager.select().id().equalsTo(downloadResponse.getData().getId()).asList();
            if(tracks!=null && tracks.size()>0) {
                for(int i=0;i<tracks.size();i++) {
                    tracks.get(i).setName(downloadResponse.getData().getName());
                    tracks.get(i).setStatus(-1);
                }
                trackEntityManager.update(tracks);
            }

        }
        // Sent even when the response is not a DownloadResponse, so listeners reload after any
        // completed call, not only a successful update.
        LocalBroadcastManager.getInstance(RefreshService.this).sendBroadcast(new Intent("DataRefresh"));
        stopSelf();
    }

    @Override
    public void onResponseError(Object error, int tag) {
        stopSelf();
    }
}
