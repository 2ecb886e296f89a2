/*
 * Builds one Retrofit client per instance and exposes every ApiInterface endpoint as a method that
 * enqueues the call with an APICallback and returns the Call. retrofit wires three pieces: an
 * interceptor that rewrites each request onto the backend host and adds the saved token, a lenient
 * Gson converter, and an executor that posts callbacks to the main thread. baseUrl and local are
 * shared with localUrl, so URLs held elsewhere can be mapped onto the same backend.
 */
package com.belbevan.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.R;
import com.belbevan.retrofit.model.AddSongPLaylistResponse;
import com.belbevan.retrofit.model.AlbumByIdResponse;
import com.belbevan.retrofit.model.ArtistAllDataResponse;
import com.belbevan.retrofit.model.AudioData;
import com.belbevan.retrofit.model.ChangePasswordResponse;
import com.belbevan.retrofit.model.CountryIpResponse;
import com.belbevan.retrofit.model.CountryResponse;
import com.belbevan.retrofit.model.DeletedDownloadsResp;
import com.belbevan.retrofit.model.DownloadResponse;
import com.belbevan.retrofit.model.EmailUpdate;
import com.belbevan.retrofit.model.FollowedPlaylistResponse;
import com.belbevan.retrofit.model.GeneralStatus;
import com.belbevan.retrofit.model.GenresResponse;
import com.belbevan.retrofit.model.LyricsResponse;
import com.belbevan.retrofit.model.LyricsStatus;
import com.belbevan.retrofit.model.MailVerifiedResponse;
import com.belbevan.retrofit.model.MaintainanceResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.PlaylistArtistResponse;
import com.belbevan.retrofit.model.PlaylistFetchResponse;
import com.belbevan.retrofit.model.PremiumUser;
import com.belbevan.retrofit.model.QualityInfo;
import com.belbevan.retrofit.model.RemoveSongPLaylistResponse;
import com.belbevan.retrofit.model.SearchResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.SocialTwitterResponse;
import com.belbevan.retrofit.model.TokenResponse;
import com.belbevan.retrofit.model.genrictracks.GenericsResponse;
import com.belbevan.retrofit.model.home.HomeNewResponse;
import com.belbevan.retrofit.model.suggested.SuggestedResponse;
import com.belbevan.utility.MyPref;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API calls. Each method enqueues its call with the given callback and returns it so
 * screens can cancel it. Every request goes to the backend address (system property backend.url,
 * else R.string.backend_url), keeping its path and query, with the user's token as a Bearer
 * Authorization header.
 */
public class ApiTask {
    /**
     * Retrofit proxy built once in the constructor; all its calls share the client built in
     * retrofit.
     */
    private final ApiInterface api;

    public ApiTask(Context ctx) {
        // Each ApiTask gets a new OkHttpClient and Retrofit, so instances share no connection
        // pool.
        api = retrofit(ctx).create(ApiInterface.class);
    }

    /**
     * Package-private, so other classes in this package can build a client with the same host
     * rewriting, token and main-thread setup.
     */
    static Retrofit retrofit(Context ctx) {
        // Prefers the application context, which outlives the calling screen, for the
        // interceptor's token lookups; ctx itself is kept only when it has none.
        final Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // The address must be an absolute http or https URL, because HttpUrl.parse returns null
        // otherwise and building Retrofit with a null base throws.
        final HttpUrl base = HttpUrl.parse(baseUrl(app));
        // Handler on the main looper, used by the callback executor so listeners run on the UI
        // thread.
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only scheme, host and port are replaced, so absolute @Url calls reach the
                // backend too. For example, a request for any host's /api/x?offset=0 becomes the
                // backend's /api/x?offset=0, keeping its own path rather than the base's.
                Request.Builder request = chain.request().newBuilder().url(local(base, chain.request().url()));
                // Read on every request, so a token saved after login applies to the next call
                // without rebuilding the client.
                String token = new MyPref(app).getData(MyPref.Keys.TOKEN);
                // Null or empty means no header at all, rather than an empty Bearer value.
                if (token != null && token.length() > 0)
                    request.header("Authorization", "Bearer " + token);
                return chain.proceed(request.build());
            }
        }).build();
        return new Retrofit.Builder().baseUrl(base).client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Retrofit calls APICallback through this executor, so onResponse and
                        // onFailure run on the main thread after the network work finishes on
                        // OkHttp's threads.
                        main.post(command);
                    }
                }).build();
    }

    private static String baseUrl(Context ctx) {
        String url = System.getProperty("backend.url");
        url = url != null && url.length() > 0 ? url : ctx.getString(R.string.backend_url);
        // Retrofit requires a base URL ending in "/", and P-relative paths are appended after it;
        // for example, a value ending ".../app" becomes ".../app/".
        return url.endsWith("/") ? url : url + "/";
    }

    private static HttpUrl local(HttpUrl base, HttpUrl url) {
        // HttpUrl.port() gives the scheme's default when none is written, so the base's effective
        // port (443 for https, 80 for http) always replaces the request's.
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** The same URL on the backend (path and query kept); anything not an http(s) URL is returned as is. */
    public static String localUrl(Context ctx, String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        // baseUrl is re-read on each call, so a changed backend.url property takes effect here at
        // once.
        return parsed == null ? url : local(HttpUrl.parse(baseUrl(ctx)), parsed).toString();
    }

    private static <T> Call<T> enqueue(Call<T> call, APICallback<T> callback) {
        // Starts the request asynchronously; cancelling the returned Call ends it in
        // APICallback.onFailure with "Canceled".
        call.enqueue(callback);
        // A Retrofit Call runs only once, so a caller wanting a retry must clone the returned Call
        // rather than enqueue it again.
        return call;
    }

    /**
     * Like every method below, this enqueues the ApiInterface call of the same shape and returns
     * it; the credentials go as form fields over whatever scheme the backend address uses.
     */
    public Call<SignUpResponse> login(String email, String password, String pushToken, APICallback<SignUpResponse> cb) {
        return enqueue(api.login(email, password, pushToken), cb);
    }

    public Call<SignUpResponse> loginmobile(String phone, String pushToken, APICallback<SignUpResponse> cb) {
        return enqueue(api.loginmobile(phone, pushToken), cb);
    }

    public Call<SignUpResponse> signupemail(String gender, String name, String email, String password, String pushToken, APICallback<SignUpResponse> cb) {
        return enqueue(api.signupemail(gender, name, email, password, pushToken), cb);
    }

    public Call<SignUpResponse> signupphone(String countryId, String gender, String name, String phone, String pushToken, APICallback<SignUpResponse> cb) {
        return enqueue(api.signupphone(countryId, gender, name, phone, pushToken), cb);
    }

    public Call<SocialTwitterResponse> social_twitter(String socialId, String socialType, String name, String username, String birthday, String gender, String pushToken, String email, APICallback<SocialTwitterResponse> cb) {
        return enqueue(api.social_twitter(socialId, socialType, name, username, birthday, gender, pushToken, email), cb);
    }

    /**
     * Guest token requests also carry an Authorization header when a token is already saved.
     */
    public Call<TokenResponse> getGuestToken(APICallback<TokenResponse> cb) {
        return enqueue(api.getGuestToken(), cb);
    }

    public Call<MaintainanceResponse> checkMaintainace(String version, APICallback<MaintainanceResponse> cb) {
        return enqueue(api.checkMaintainace(version), cb);
    }

    public Call<MessageResponse> forgot(String email, APICallback<MessageResponse> cb) {
        return enqueue(api.forgot(email), cb);
    }

    public Call<MessageResponse> createPassword(String code, String password, APICallback<MessageResponse> cb) {
        return enqueue(api.createPassword(code, password), cb);
    }

    public Call<MailVerifiedResponse> sendCode(String email, APICallback<MailVerifiedResponse> cb) {
        return enqueue(api.sendCode(email), cb);
    }

    public Call<GeneralStatus> verifyAccount(String email, APICallback<GeneralStatus> cb) {
        return enqueue(api.verifyAccount(email), cb);
    }

    public Call<ChangePasswordResponse> changePassword(String oldPassword, String password, APICallback<ChangePasswordResponse> cb) {
        return enqueue(api.changePassword(oldPassword, password), cb);
    }

    public Call<ChangePasswordResponse> changePhone(String countryId, String phone, APICallback<ChangePasswordResponse> cb) {
        return enqueue(api.changePhone(countryId, phone), cb);
    }

    public Call<MessageResponse> resetEmail(String email, APICallback<MessageResponse> cb) {
        return enqueue(api.resetEmail(email), cb);
    }

    public Call<EmailUpdate> resetEmailUpdate(String email, String code, APICallback<EmailUpdate> cb) {
        return enqueue(api.resetEmailUpdate(email, code), cb);
    }

    public Call<CountryResponse> getCountry(APICallback<CountryResponse> cb) {
        return enqueue(api.getCountry(), cb);
    }

    /**
     * The caller's URL is moved to the backend host by the interceptor like every other request,
     * keeping only its path and query.
     */
    public Call<CountryIpResponse> getcountry(String url, APICallback<CountryIpResponse> cb) {
        return enqueue(api.getcountry(url), cb);
    }

    public Call<MessageResponse> updateToken(String token, APICallback<MessageResponse> cb) {
        return enqueue(api.updateToken(token), cb);
    }

    public Call<HomeNewResponse> getHome(String url, APICallback<HomeNewResponse> cb) {
        return enqueue(api.getHome(url), cb);
    }

    public Call<PremiumUser> isPremiumUser(APICallback<PremiumUser> cb) {
        return enqueue(api.isPremiumUser(), cb);
    }

    public Call<AudioData> getAdvAudio(APICallback<AudioData> cb) {
        return enqueue(api.getAdvAudio(), cb);
    }

    public Call<MessageResponse> followArtist(int artistId, APICallback<MessageResponse> cb) {
        return enqueue(api.followArtist(artistId), cb);
    }

    /**
     * offset and limit are passed through unchecked, so negative values go to the server as
     * written.
     */
    public Call<ArtistAllDataResponse> getArtist(String url, int offset, int limit, APICallback<ArtistAllDataResponse> cb) {
        return enqueue(api.getArtist(url, offset, limit), cb);
    }

    public Call<AlbumByIdResponse> getAlbum(String url, int offset, int limit, APICallback<AlbumByIdResponse> cb) {
        return enqueue(api.getAlbum(url, offset, limit), cb);
    }

    public Call<MessageResponse> likeAlbum(int albumId, APICallback<MessageResponse> cb) {
        return enqueue(api.likeAlbum(albumId), cb);
    }

    public Call<GenericsResponse> trackGeneres(String url, int offset, int limit, APICallback<GenericsResponse> cb) {
        return enqueue(api.trackGeneres(url, offset, limit), cb);
    }

    public Call<PlayListDataResponse> getPlayListRecord(String url, int offset, int limit, APICallback<PlayListDataResponse> cb) {
        return enqueue(api.getPlayListRecord(url, offset, limit), cb);
    }

    public Call<PlaylistArtistResponse> getPlayListArtists(String url, APICallback<PlaylistArtistResponse> cb) {
        return enqueue(api.getPlayListArtists(url), cb);
    }

    public Call<MessageResponse> playListLike(int playlistId, APICallback<MessageResponse> cb) {
        return enqueue(api.playListLike(playlistId), cb);
    }

    public Call<FollowedPlaylistResponse> playlistList(APICallback<FollowedPlaylistResponse> cb) {
        return enqueue(api.playlistList(), cb);
    }

    public Call<MessageResponse> likeSong(String trackId, APICallback<MessageResponse> cb) {
        return enqueue(api.likeSong(trackId), cb);
    }

    /**
     * Lyrics, lyrics status and quality all put the track id into the URL path, so it must be
     * non-null.
     */
    public Call<LyricsResponse> getLyrics(String trackId, APICallback<LyricsResponse> cb) {
        return enqueue(api.getLyrics(trackId), cb);
    }

    public Call<LyricsStatus> checkLyricsStatus(String trackId, APICallback<LyricsStatus> cb) {
        return enqueue(api.checkLyricsStatus(trackId), cb);
    }

    public Call<QualityInfo> getQuality(String trackId, APICallback<QualityInfo> cb) {
        return enqueue(api.getQuality(trackId), cb);
    }

    /**
     * Uses the same track id as trackById, and both replies are read as DownloadResponse.
     */
    public Call<DownloadResponse> downloadSong(String trackId, APICallback<DownloadResponse> cb) {
        return enqueue(api.downloadSong(trackId), cb);
    }

    public Call<DownloadResponse> trackById(String trackId, APICallback<DownloadResponse> cb) {
        return enqueue(api.trackById(trackId), cb);
    }

    public Call<MessageResponse> removeDownloadTrack(String trackId, APICallback<MessageResponse> cb) {
        return enqueue(api.removeDownloadTrack(trackId), cb);
    }

    public Call<PlaylistFetchResponse> createPlaylist(String name, APICallback<PlaylistFetchResponse> cb) {
        return enqueue(api.createPlaylist(name), cb);
    }

    public Call<AddSongPLaylistResponse> addsong_playlist(int playlistId, int trackId, APICallback<AddSongPLaylistResponse> cb) {
        return enqueue(api.addsong_playlist(playlistId, trackId), cb);
    }

    public Call<RemoveSongPLaylistResponse> deletesong_playlist(int playlistId, int trackId, APICallback<RemoveSongPLaylistResponse> cb) {
        return enqueue(api.deletesong_playlist(playlistId, trackId), cb);
    }

    public Call<GeneralStatus> deletePlaylist(String playlistId, APICallback<GeneralStatus> cb) {
        return enqueue(api.deletePlaylist(playlistId), cb);
    }

    public Call<RemoveSongPLaylistResponse> renamePlaylist(String playlistId, String name, APICallback<RemoveSongPLaylistResponse> cb) {
        return enqueue(api.renamePlaylist(playlistId, name), cb);
    }

    /**
     * Takes no arguments besides the callback; the request carries no parameters, only the
     * Authorization header.
     */
    public Call<MessageResponse> clearDeleted(APICallback<MessageResponse> cb) {
        return enqueue(api.clearDeleted(), cb);
    }

    public Call<DeletedDownloadsResp> getDeletedTracks(APICallback<DeletedDownloadsResp> cb) {
        return enqueue(api.getDeletedTracks(), cb);
    }

    /**
     * Same body as searchTrack: both enqueue api.search, so the two differ only in name.
     */
    public Call<SearchResponse> searchSong(String url, int offset, int limit, APICallback<SearchResponse> cb) {
        return enqueue(api.search(url, offset, limit), cb);
    }

    public Call<SearchResponse> searchTrack(String url, int offset, int limit, APICallback<SearchResponse> cb) {
        return enqueue(api.search(url, offset, limit), cb);
    }

    public Call<SearchResponse> searchArtist(String url, APICallback<SearchResponse> cb) {
        return enqueue(api.searchArtist(url), cb);
    }

    /**
     * Fixed-path paging call with no url argument, only offset and limit.
     */
    public Call<SearchResponse> getFollowedArtists(int offset, int limit, APICallback<SearchResponse> cb) {
        return enqueue(api.getFollowedArtists(offset, limit), cb);
    }

    public Call<GenresResponse> getGenres(APICallback<GenresResponse> cb) {
        return enqueue(api.getGenres(), cb);
    }

    public Call<SuggestedResponse> getSuggested(APICallback<SuggestedResponse> cb) {
        return enqueue(api.getSuggested(), cb);
    }

    /**
     * Last endpoint wrapper. A new endpoint needs both an ApiInterface method and a wrapper here
     * that goes through enqueue, so callers get the Call back.
     */
    public Call<PlaylistFetchResponse> getMyPlaylists(APICallback<PlaylistFetchResponse> cb) {
        return enqueue(api.getMyPlaylists(), cb);
    }
}
