/*
 * Downloads queued music tracks one at a time in the background and records them in the local
 * Download table. Each intent names a track. onHandleIntent resolves the track's file name and
 * checks with a HEAD request that the server answers 200; downloadFile then enqueues the file with
 * Fetch and watches its progress. On completion the service asks the API for the track's details
 * (request code 31). onResponseComplete takes the stored row out of the queue, fetches a cover
 * image and shows a notification. setDownload then starts this service again for the next row with
 * status 0, or stops it, while errorMethod drops a track the server refused before moving on.
 */
package com.belbevan.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.belbevan.DownloadsActivity;
import com.belbevan.MCrypt;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadResponse;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.tonyodev.fetch.Fetch;
import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;
import com.tonyodev.fetch.request.RequestInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadService extends IntentService implements OnApiResponseListner {
    /**
     * These fields hold the values of the last intent handled. The Fetch listener and the API
     * callbacks read them when they fire, not when they were set up.
     */
    private String url;
    private String tempName;
    private String id, name,filee;
    private Fetch fetch;
    /**
     * The id returned by Fetch.enqueue for the current download. The progress listener is added
     * only when it is not -1.
     */
    private long lastDown;

    public DownloadService() {
        super("Download Service");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // trackName carries the track's stored name and filee an encoded file name. When filee is
        // non-blank it alone decides the path; otherwise trackName is decrypted with MCrypt.
        url = intent.getStringExtra("trackName");
         filee = intent.getStringExtra("filee");
        name = intent.getStringExtra("name");
        id = intent.getStringExtra("trackID");
        if (filee != null && filee.trim().length() > 0) {
            url = Utility.getName(filee).trim();
            Log.e("namesF", url);


        } else {

            // If decryption throws, url keeps the undecrypted trackName, and the HEAD check below
            // is made with it.
            try {
                MCrypt mCrypt = new MCrypt();
                url = new String(mCrypt.decrypt(url)).trim();
            } catch (Exception e) {

            }

            Log.e("namesM", url);
        }
        try {
            Log.e("calltime", "T");
            // setFollowRedirects is static, so this setting applies to every HttpURLConnection
            // opened afterwards. Here it means a redirect reply counts as a non-200 answer.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                  (HttpURLConnection) new URL(com.belbevan.retrofit.ApiTask.localUrl(this, "https://storage.example/uploads/tracks/" + url)).openConnection();
            con.setRequestMethod("HEAD");
            System.out.println(con.getResponseCode());
            // Only HTTP 200 leads to the download, and any other status drops the track through
            // errorMethod. An exception, including one thrown inside downloadFile, is only
            // printed, and nothing else is done.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                Log.e("calltime", "Ttrue");
                downloadFile();
            } else {
                Log.e("calltime", "Tfalse");
                errorMethod();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void downloadFile() throws IOException {
        // The track is saved under a hidden name, a dot before the track name, in the app's
        // private smubu directory. Any leftover file with that name is deleted, along with the
        // first Fetch request whose path contains it, so the new download starts from nothing.
        File direct = new File(getFilesDir().getAbsolutePath(), "smubu");

        if (!direct.exists()) {
            direct.mkdirs();
        }
        tempName = "." + name;


        fetch = Fetch.newInstance(this);


        if (new File(direct, tempName).exists())
            new File(direct, tempName).delete();
        List<RequestInfo> downloads = fetch.get();
        for (int loop = 0; loop < downloads.size(); loop++) {
            if (downloads.get(loop).getFilePath().contains(tempName)) {
                fetch.getDeleteFile(downloads.get(loop).getId());
                break;
            }
        }
        // If Fetch still has a pending request, nothing is enqueued and no listener is added, so
        // this intent ends there. Integer.parseInt(id) throws for a non-numeric track id, and the
        // exception reaches the catch in onHandleIntent.
        if (!fetch.getPendingRequest()) {
            String newUrl = Utility.renameurlD("https://storage.example/uploads/tracks/" + url, this);
            lastDown = fetch.enqueue(new Request(newUrl, direct.getPath(), tempName, Integer.parseInt(id)));
            if (lastDown != -1) {
                fetch.addFetchListener(new FetchListener() {
                    @Override
                    public void onUpdate(long requestId, long longId, int status, int progress, long downloadedBytes, long fileSize, int error) {
                        Log.e("derror",error+"+"+name);
                        // Updates whose requestId differs from lastDown are ignored, so only the
                        // download enqueued above is acted on.
                        if (requestId != lastDown) return;

                        Utility.log("track Id -> " + longId);

                        Download download = new Download();
                        download.setProgress(progress);

                        Utility.log("downloading progress - " + progress);


                        // Completion means progress reaching 100. The server is then asked for the
                        // track details, using request code 31.
                        // A refusal by the server (an HTTP status) removes the track as a failed
                        // HEAD check does. A failed connection leaves it queued.
                        if (status == Fetch.STATUS_ERROR && error > 0) {
                            errorMethod();
                            return;
                        }
                        if (progress == 100) {
                            onDownloadComplete();
                        }

                    }
                });
            }


        }
    }

    /**
     * A local "DeletedDownload" broadcast tells receivers which track was dropped; the track's
     * rows are then deleted and the next queued track is started. Any exception, such as one from
     * a non-numeric id, is swallowed, and in that case the queue is not advanced.
     */
    private void errorMethod () {
        try{
            Intent intent=new Intent("DeletedDownload");
            intent.putExtra("trackID", Integer.parseInt(id));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            List<Download> tracks = downloadEntityManager.select().id().equalsTo(Integer.parseInt(id)).asList();

            downloadEntityManager.delete(tracks);
            setDownload();
        }catch (Exception ee){

        }
    }

    private void onDownloadComplete() {
        MusicApp app = (MusicApp) getApplication();
        // The reply arrives in onResponseComplete or onResponseError on this service.
        app.getApiTask().downloadSong(id, new APICallback(DownloadService.this, 31, this));
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // The service stops when the app's task is removed.
        stopSelf();
    }

    @Override
    public void onResponseComplete(Object object, int code) {
        // Anything other than a DownloadResponse just advances the queue. When id is null or
        // empty, nothing further happens.
        if (object instanceof DownloadResponse) {
            DownloadResponse response = (DownloadResponse) object;
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();

            // Status 1 takes the row out of the queue that setDownload reads (status 0). The
            // earlier name is kept in oldName, and name becomes tempName, the hidden file name
            // downloadFile saved under.
            if (id != null && !id.equals("")) {
                List<Download> storedDownloads = downloadEntityManager.select().id().equalsTo(Integer.parseInt(id)).asList();
                String downloadUrl = "";
                if (storedDownloads != null && storedDownloads.size() > 0) {
                    for (int loop = 0; loop < storedDownloads.size(); loop++) {
                        storedDownloads.get(loop).setStatus(1);
                        storedDownloads.get(loop).setOldName(storedDownloads.get(loop).getName());
                        storedDownloads.get(loop).setName(tempName);

                        storedDownloads.get(loop).setArtist(response.getData().getArtist());
                        storedDownloads.get(loop).setAlbum(response.getData().getAlbum());
                        storedDownloads.get(loop).setLiked(response.getData().getLiked());
                        storedDownloads.get(loop).setTotalplays(response.getData().getTotalplays());
                        storedDownloads.get(loop).setTotallikes(response.getData().getTotallikes());
                        storedDownloads.get(loop).setLyrics(response.getData().getLyrics());

                    }
                    downloadEntityManager.update(storedDownloads);
                } else {

                    // With no stored row, the response's own data is stored as a new row with the
                    // same changes.
                    response.getData().setStatus(1);
                    response.getData().setOldName(response.getData().getName());
                    response.getData().setName(tempName);
                    downloadEntityManager.add(response.getData());

                }
                // The cover is the track's picture or, failing that, the artist's direct image
                // when the artist has a non-blank image. Any exception while reading these leaves
                // the URL empty.
                try {
                    if (!response.getData().isPictureEmpty()) {
                        downloadUrl = response.getData().getPicture();

                    } else if (response.getData().getArtist() != null && response.getData().getArtist().getImage() != null && response.getData().getArtist().getImage().trim().length() > 0) {
                        downloadUrl = response.getData().getArtist().getDirectImage();

                    }
                } catch (Exception e) {
                }

                // The completion notification is shown only when a cover URL was found; without
                // one, the queue advances at once.
                if (downloadUrl.trim().length() > 0) {
                    try{
                        shownotification(response.getData().getTitle());
                    }catch (Exception e){

                    }
                    // The image is saved as the track id plus ".jpg" in smubu, replacing any
                    // earlier file. It is copied in 4096-byte chunks; read and write errors are
                    // ignored, and the streams are still closed in finally.
                    String newName = response.getData().getId() + ".jpg";
                    MusicApp app = (MusicApp) getApplication();
                    app.getDownloadApiTask().downloadUrL(downloadUrl).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.body() != null) {
                                try {
                                    File direct = new File(getFilesDir().getAbsolutePath(), "smubu");

                                    if (!direct.exists()) {
                                        direct.mkdirs();
                                    }

                                    if (new File(direct, newName).exists())
                                        new File(direct, newName).delete();

                                    File futureStudioIconFile = new File(direct, newName);

                                    InputStream inputStream = null;
                                    OutputStream outputStream = null;

                                    try {
                                        byte[] fileReader = new byte[4096];

                                        inputStream = response.body().byteStream();
                                        outputStream = new FileOutputStream(futureStudioIconFile);


                                        while (true) {
                                            int read = inputStream.read(fileReader);

                                            if (read == -1) {
                                                break;
                                            }

                                            outputStream.write(fileReader, 0, read);
                                        }

                                        outputStream.flush();

                                    } catch (IOException e) {
                                    } finally {
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }

                                        if (outputStream != null) {
                                            outputStream.close();
                                        }
                                    }
                                } catch (IOException e) {
                                }

                            }
                            // The queue advances whether or not the image was saved, and the
                            // failure callback below does the same.
                            setDownload();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            setDownload();
                        }
                    });
                } else
                    setDownload();


            }

        }
        else
            setDownload();

    }

    @Override
    public void onResponseError(Object object, int code) {
        // A failed detail request still moves on to the next queued track and leaves this track's
        // row unchanged.
        setDownload();
    }
    private void setDownload()
    {
        List<Download> queued;
        try {
            // If Fetch still has a pending request or no row has status 0, Fetch is released and
            // the service stops instead of starting another track. An exception while checking
            // returns without stopping.
            boolean pending=fetch != null && fetch.getPendingRequest();
            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
            queued = downloadEntityManager.select().status().equalsTo(0).asList();
            if (queued == null || queued.size() <= 0 || pending) {
                if (fetch != null)
                    fetch.release();
                stopSelf();
                return;
            }
        } catch (Exception e) {
            return;
        }
        try {
            // The next track is chosen in one of three ways. With the ISWIFI preference true, it
            // is the first queued row. Otherwise, when Utility.isData reports true, it is the
            // first queued row whose preference keyed by its id equals "1", and the service stops
            // if there is none. Otherwise it is the first queued row. For example, with queued ids
            // 7 and 9 and only 9 stored as "1", the middle case starts track 9.
            MyPref pref=new MyPref(this);
            if(pref.getData(MyPref.Keys.ISWIFI,false)){
                Intent intentd = new Intent(DownloadService.this, DownloadService.class);
                // trackName gets the stored name, which onHandleIntent decrypts when filee is
                // blank. startService delivers these extras to onHandleIntent as a new intent.
                intentd.putExtra("trackName", queued.get(0).getName());
                intentd.putExtra("filee", queued.get(0).getFile_encode());
                intentd.putExtra("trackID", ""+queued.get(0).getId());
                intentd.putExtra("name", ""+queued.get(0).getName());
                startService(intentd);
            }else {
                boolean onMobileData=Utility.isData(this);
                if(onMobileData){
                    for(int i=0;i<queued.size();i++){
                        if(pref.getData(queued.get(i).getId()+"").equals("1")){
                            Intent intentd = new Intent(DownloadService.this, DownloadService.class);
                            intentd.putExtra("trackName", queued.get(i).getName());
                            intentd.putExtra("filee", queued.get(i).getFile_encode());
                            intentd.putExtra("trackID", ""+queued.get(i).getId());
                            intentd.putExtra("name", ""+queued.get(i).getName());
                            startService(intentd);
                            return;
                        }
                    }
                    stopSelf();

                }else {
                    Intent intentd = new Intent(DownloadService.this, DownloadService.class);
                    intentd.putExtra("trackName", queued.get(0).getName());
                    intentd.putExtra("filee", queued.get(0).getFile_encode());
                    intentd.putExtra("trackID", ""+queued.get(0).getId());
                    intentd.putExtra("name", ""+queued.get(0).getName());
                    startService(intentd);
                }
            }

        } catch (Exception e) {
            // If choosing fails, Fetch is released; stopSelf is reached only if that release
            // itself throws.
            try{
                e.printStackTrace();
                if (fetch != null)
                    fetch.release();}
            catch (Exception ee){
                try{
                    ee.printStackTrace();
                    if (fetch != null)
                        fetch.release();
                    stopSelf();}
                catch (Exception eee){

                }
            }
        }
    }
    private void shownotification(String title){

        String NOTIFICATION_CHANNEL_ID = "Downloaded";
        NotificationManager mNotificationManager;
        // On API 26 and later, posting needs a channel, created here as low-importance and silent.
        // Creating it again with the same id on later calls is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            final int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, importance);
            notificationChannel.setSound(null, null);
            notificationChannel.setDescription("downloaded");
            mNotificationManager = getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }else{
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }

        PendingIntent pendingIntent = null;
        Intent intent = new Intent(this, DownloadsActivity.class);
        intent.putExtra("pos",2);
        intent.putExtra("goArtist",true);
        // Using the current time as the request code gives each notification its own
        // PendingIntent. Tapping it opens DownloadsActivity with pos 2 and goArtist true.
        pendingIntent = PendingIntent.getActivity(
                this,
                (int) System.currentTimeMillis(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        String msg="Download complete. Click to view.";

        Notification notification = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                .setContentTitle(title)
            .setSmallIcon(R.drawable.logo)
            .setTicker("Smubu")
            .setContentText(msg)
            .setOngoing(false)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(pendingIntent)
            .build();


        // A fixed id of 10 makes each new completion notification replace the previous one.
        int ConstantVariableManager_NOTIFICATION_ID=10;
        mNotificationManager.notify(ConstantVariableManager_NOTIFICATION_ID, notification);
    }

}
