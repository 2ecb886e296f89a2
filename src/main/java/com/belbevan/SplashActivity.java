/*
 * Splash screen that clears cached data, waits half a second and routes by saved login state. For
 * a logged-in user the server's deleted-track ids are fetched, and onResponseComplete purges each
 * id from the local recent-play, search, download and like tables and from every stored playlist.
 * It tells the server about each download, like and playlist entry it removes, then sends
 * clearDeleted and opens MainActivity one second later. Every failure path, including any API
 * error, still ends in MainActivity. The hash-key, country and last-location helpers are not
 * called from the code shown here.
 */
package com.belbevan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;

import butterknife.ButterKnife;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivitySplash2Binding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.DeletedDownloadsResp;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadQueryBuilder;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.LikeDataQueryBuilder;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayDataQueryBuilder;
import com.belbevan.retrofit.model.SearchData;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SearchDataQueryBuilder;
import com.belbevan.retrofit.model.Track;
import com.belbevan.util.ClearCache;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.io.File;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseAppCompactActivity implements OnApiResponseListner {

    private ActivitySplash2Binding mBinding;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (ActivitySplash2Binding) DataBindingUtil.setContentView(this, R.layout.activity_splash_2);

        // Runs after setContentView, because binding needs the content view to be in place.
        ButterKnife.bind(this);
        // A cache-clearing failure is swallowed so the splash still schedules its navigation.
        try {
            ClearCache.clearData(getApplicationContext());
        } catch (Exception e) {
        }
        // Runs 500 ms after creation. Logged-in users get the server's deleted-tracks list (62)
        // first, whose reply opens MainActivity; guests go to MainActivity. Anyone else has
        // "isnewu" and "isev" set to true and is sent to WelcomeActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getMyPref().getData(MyPref.Keys.ISLOGIN, false)) {
                    ((MusicApp) getApplication()).getApiTask().getDeletedTracks(new APICallback(SplashActivity.this, 62, SplashActivity.this));
                    // Returns without finish, so the splash stays open until onResponseComplete or
                    // onResponseError navigates and finishes it.
                    return;
                } else {
                    if (getMyPref().getData(MyPref.Keys.GUEST, false)) {
                        Utility.navigationIntent(SplashActivity.this, MainActivity.class);
                    } else {
                        getMyPref().setData("isnewu", true);
                        getMyPref().setData("isev", true);
                        Utility.navigationIntent(SplashActivity.this, WelcomeActivity.class);
                    }
                }
                // Finishing removes the splash from the back stack, so Back does not return to it.
                finish();


            }
        }, 500);

    }


    /**
     * Logs a Base64 SHA digest of each signing certificate under the tag "KeyHash:"; lookup and
     * digest errors are ignored, so on failure nothing is logged.
     */
    private void getHashKey() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());

                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }


    }

    /**
     * Returns the country of the first geocoder match, or null when there is no match or the
     * lookup throws IOException.
     */
    public String getCountryName(Context context, double lat, double lng) {

        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = null;
        try {
            addresses = gcd.getFromLocation(lat, lng, 1);

            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getCountryName();
            } else {
                return null;
            }

        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the newer of the last known GPS and network fixes, or null when neither location
     * permission is granted.
     */
    private Location getLastBestLocation() {
        LocationManager mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Location locationGPS = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location locationNet = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location bestLocation = null;

        long GPSLocationTime = 0;
        if (null != locationGPS) {
            GPSLocationTime = locationGPS.getTime();
        }

        long NetLocationTime = 0;

        if (null != locationNet) {
            NetLocationTime = locationNet.getTime();
        }

        // A missing fix counts as time 0. With a GPS time of 1000 and a network time of 900 the
        // difference is 100, so GPS wins. Equal times or no GPS fix choose the network fix, which
        // is null when both providers have none.
        if (0 < GPSLocationTime - NetLocationTime) {
            bestLocation = locationGPS;
        } else {
            bestLocation = locationNet;
        }

        return bestLocation;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reports the splash screen view on every resume, not just the first.
        MusicApp.getInstance().trackScreenView(this, Const.S_SPLASH);


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onResponseComplete(Object result, int apiCallId) {
        // Replies to the other calls made below (ids 37, 20, 66 and 67) also arrive here and fall
        // through this check unhandled.
        if (apiCallId == 62 && result instanceof DeletedDownloadsResp) {
            try {
                DeletedDownloadsResp resp = (DeletedDownloadsResp) result;
                List<Integer> ids = resp.getTrackIds();
                // A null or empty id list skips all purging and opens MainActivity at once.
                if (ids != null && ids.size() > 0) {


                    for (int i = 0; i < ids.size(); i++) {
                        int id = ids.get(i);

                        // Each table purge has its own try, so a failure in one table does not
                        // stop the others or the loop over ids.
                        try {
                            RecentPlayDataEntityManager recentPlayDataEntityManager = new RecentPlayDataEntityManager();
                            RecentPlayDataQueryBuilder builder = recentPlayDataEntityManager.select().id().equalsTo(id);
                            List<RecentPlayData> recentPlayDataList = builder.asList();
                            if (recentPlayDataList != null && recentPlayDataList.size() > 0) {
                                // Only the first matching recent-play row is deleted.
                                recentPlayDataEntityManager.delete(recentPlayDataList.get(0));
                            }
                        } catch (Exception e) {
                        }

                        try {

                            SearchDataEntityManager searchDataEntityManager = new SearchDataEntityManager();
                            SearchDataQueryBuilder searchDataQueryBuilder = searchDataEntityManager.select().id().equalsTo(id);

                            List<SearchData> searchDataList = searchDataQueryBuilder.asList();
                            if (searchDataList != null && searchDataList.size() > 0) {
                                searchDataEntityManager.delete(searchDataList.get(0));
                            }

                        } catch (Exception e) {
                        }


                        // When a local download row is deleted (with its file and cover in files/smubu),
                        // the server is also asked to remove it (call id 37). Nothing is sent when there
                        // was no local row.
                        try {
                            DownloadEntityManager downloadEntityManager = new DownloadEntityManager();
                            DownloadQueryBuilder downloadQueryBuilder = downloadEntityManager.select().id().equalsTo(id);
                            List<Download> list = downloadQueryBuilder.asList();
                            if (list != null && list.size() > 0) {
                                File dir = new File(getFilesDir().getAbsolutePath(), "smubu");
                                new File(dir, list.get(0).getName() + "").delete();
                                new File(dir, id + ".jpg").delete();
                                downloadEntityManager.delete(list.get(0));
                                ((MusicApp) getApplication()).getApiTask().removeDownloadTrack("" + id, new APICallback(this, 37, this));
                            }
                        } catch (Exception e) {
                        }


                        try {
                            LikeDataEntityManager likeDataEntityManager = new LikeDataEntityManager();
                            LikeDataQueryBuilder likeDataQueryBuilder = likeDataEntityManager.select().id().equalsTo(id);
                            List<LikeData> likeDataList = likeDataQueryBuilder.asList();
                            if (likeDataList != null && likeDataList.size() > 0) {
                                // Unlike the other tables, every matching like row is deleted. The
                                // likeSong request is then sent with call id 20.
                                likeDataEntityManager.delete(likeDataList);
                                ((MusicApp) getApplication()).getApiTask().likeSong("" + id, new APICallback(this, 20, this));
                            }
                        } catch (Exception e) {
                        }


                    }

                    // The playlist pass runs once, after all ids, and checks each stored track
                    // against the whole id list.
                    try {
                        PlaylistFetchDataEntityManager playlistEntityManager = new PlaylistFetchDataEntityManager();
                        List<PlaylistFetchData> list = playlistEntityManager.select().asList();
                        for (int i = 0; i < list.size(); i++) {
                            List<Track> tracks = list.get(i).getTrackList();
                            List<Track> tracksEddited = list.get(i).getTrackList();
                            int playlistID = list.get(i).getId();

                            // Walks from the end so each removal does not shift the positions of
                            // tracks still to be visited. For example, with ids [5, 9] and tracks
                            // [3, 9, 5], 5 is removed at j=2 and 9 at j=1, leaving [3] and sending
                            // two deletesong_playlist calls.
                            for (int j = tracks.size() - 1; j >= 0; j--) {
                                Track data = tracks.get(j);
                                if (ids.contains(data.getId())) {
                                    int trackId = data.getId();
                                    // indexOf returns an int, so this removes by position, not by
                                    // object.
                                    tracksEddited.remove(tracks.indexOf(data));
                                    try {
                                        ((MusicApp) getApplication()).getApiTask().deletesong_playlist(playlistID, trackId, new APICallback(this, 66, this));
                                    } catch (Exception e) {
                                    }
                                }
                            }

                            // Every playlist is written back, including ones with no removed
                            // tracks.
                            list.get(i).setTrackList(tracksEddited);
                            playlistEntityManager.update(list.get(i));
                        }


                    } catch (Exception e) {
                    }

                    ((MusicApp) getApplication()).getApiTask().clearDeleted(new APICallback(this, 67, this));

                    // Navigation does not wait for replies to the calls made above; MainActivity
                    // opens after a fixed one-second delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Utility.navigationIntent(SplashActivity.this, MainActivity.class);
                            finish();

                        }
                    }, 1000);


                } else {
                    Utility.navigationIntent(this, MainActivity.class);
                    finish();
                }
            } catch (Exception e) {

                // Any unexpected failure while purging still moves on, so the splash never stays
                // open.
                Utility.navigationIntent(this, MainActivity.class);
                finish();

            }


        }


    }

    @Override
    public void onResponseError(Object result, int apiCallId) {
        // Runs for an error from any call id, so a failed reply to a follow-up call (37, 20, 66 or
        // 67) that arrives while the splash is still open also opens MainActivity and finishes.
        Utility.navigationIntent(this, MainActivity.class);
        finish();

    }
}
