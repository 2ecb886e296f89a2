/*
 * Declares the backend's endpoints for Retrofit, which turns each method into a Call that ApiTask
 * enqueues. Fixed endpoints are P plus a relative path, resolved against a base URL ending in "/".
 * @Url methods take a whole URL built by the caller, and ApiTask's interceptor moves every request
 * onto the backend host anyway. Form posts send their @Field parameters as an urlencoded body,
 * @Query values are appended to the URL, and @Path values replace the {id} segment.
 */
package com.belbevan.retrofit;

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

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The backend's REST endpoints. Calls taking a full URL (the screens build them) use @Url; the
 * OkHttp client of {@link ApiTask} sends every request to the configured backend.
 */
public interface ApiInterface {
    /**
     * Relative prefix with no leading slash, so Retrofit appends it to the base URL's path instead
     * of replacing that path.
     */
    String P = "rest4androidNov2019/public/index.php/api/";

    @FormUrlEncoded
    @POST(P + "login")
    Call<SignUpResponse> login(@Field("email") String email, @Field("password") String password, @Field("device_token") String pushToken);

    @FormUrlEncoded
    @POST(P + "login-mobile")
    Call<SignUpResponse> loginmobile(@Field("phone") String phone, @Field("device_token") String pushToken);

    @FormUrlEncoded
    @POST(P + "signup-email")
    Call<SignUpResponse> signupemail(@Field("gender") String gender, @Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("device_token") String pushToken);

    @FormUrlEncoded
    @POST(P + "signup-phone")
    Call<SignUpResponse> signupphone(@Field("country_id") String countryId, @Field("gender") String gender, @Field("name") String name, @Field("phone") String phone, @Field("device_token") String pushToken);

    @FormUrlEncoded
    @POST(P + "social-login")
    Call<SocialTwitterResponse> social_twitter(@Field("social_id") String socialId, @Field("social_type") String socialType, @Field("name") String name, @Field("username") String username, @Field("birthday") String birthday, @Field("gender") String gender, @Field("device_token") String pushToken, @Field("email") String email);

    @POST(P + "guest-token")
    Call<TokenResponse> getGuestToken();

    @GET(P + "maintenance")
    Call<MaintainanceResponse> checkMaintainace(@Query("version") String version);

    @FormUrlEncoded
    @POST(P + "forgot-password")
    Call<MessageResponse> forgot(@Field("email") String email);

    @FormUrlEncoded
    @POST(P + "create-password")
    Call<MessageResponse> createPassword(@Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST(P + "send-code")
    Call<MailVerifiedResponse> sendCode(@Field("email") String email);

    @FormUrlEncoded
    @POST(P + "verify-account")
    Call<GeneralStatus> verifyAccount(@Field("email") String email);

    /**
     * Sends no user id of its own; apart from the two passwords, the request carries only the
     * Authorization header ApiTask adds.
     */
    @FormUrlEncoded
    @POST(P + "change-password")
    Call<ChangePasswordResponse> changePassword(@Field("old_password") String oldPassword, @Field("password") String password);

    @FormUrlEncoded
    @POST(P + "change-phone")
    Call<ChangePasswordResponse> changePhone(@Field("country_id") String countryId, @Field("phone") String phone);

    @FormUrlEncoded
    @POST(P + "reset-email")
    Call<MessageResponse> resetEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST(P + "reset-email-update")
    Call<EmailUpdate> resetEmailUpdate(@Field("email") String email, @Field("code") String code);

    @GET(P + "countries")
    Call<CountryResponse> getCountry();

    /**
     * Whole URL from the caller; a relative string would be resolved against the base URL instead.
     */
    @GET
    Call<CountryIpResponse> getcountry(@Url String url);

    @FormUrlEncoded
    @POST(P + "update-token")
    Call<MessageResponse> updateToken(@Field("device_token") String token);

    /**
     * The home URL comes from the caller, so any query options it carries reach the server
     * unchanged.
     */
    @GET
    Call<HomeNewResponse> getHome(@Url String url);

    @GET(P + "premium")
    Call<PremiumUser> isPremiumUser();

    @GET(P + "audio-ads")
    Call<AudioData> getAdvAudio();

    @FormUrlEncoded
    @POST(P + "follow-artist")
    Call<MessageResponse> followArtist(@Field("artist_id") int artistId);

    /**
     * For paging, offset and limit are appended to the caller's URL as query parameters; for
     * example, offset=20&limit=10 asks for the third page of ten.
     */
    @GET
    Call<ArtistAllDataResponse> getArtist(@Url String url, @Query("offset") int offset, @Query("limit") int limit);

    @GET
    Call<AlbumByIdResponse> getAlbum(@Url String url, @Query("offset") int offset, @Query("limit") int limit);

    @FormUrlEncoded
    @POST(P + "like-album")
    Call<MessageResponse> likeAlbum(@Field("album_id") int albumId);

    @GET
    Call<GenericsResponse> trackGeneres(@Url String url, @Query("offset") int offset, @Query("limit") int limit);

    @GET
    Call<PlayListDataResponse> getPlayListRecord(@Url String url, @Query("offset") int offset, @Query("limit") int limit);

    @GET
    Call<PlaylistArtistResponse> getPlayListArtists(@Url String url);

    @FormUrlEncoded
    @POST(P + "like-playlist")
    Call<MessageResponse> playListLike(@Field("playlist_id") int playlistId);

    @GET(P + "followed-playlists")
    Call<FollowedPlaylistResponse> playlistList();

    /**
     * Track ids in the like, lyrics, quality and download calls are Strings, sent as given.
     */
    @FormUrlEncoded
    @POST(P + "like-song")
    Call<MessageResponse> likeSong(@Field("track_id") String trackId);

    /**
     * The track id replaces {id} and is URL-encoded; with a null id Retrofit fails the call
     * instead of sending it.
     */
    @GET(P + "lyrics/{id}")
    Call<LyricsResponse> getLyrics(@Path("id") String trackId);

    @GET(P + "lyrics-status/{id}")
    Call<LyricsStatus> checkLyricsStatus(@Path("id") String trackId);

    @GET(P + "quality/{id}")
    Call<QualityInfo> getQuality(@Path("id") String trackId);

    @FormUrlEncoded
    @POST(P + "download-song")
    Call<DownloadResponse> downloadSong(@Field("track_id") String trackId);

    @GET(P + "track/{id}")
    Call<DownloadResponse> trackById(@Path("id") String trackId);

    @FormUrlEncoded
    @POST(P + "remove-download")
    Call<MessageResponse> removeDownloadTrack(@Field("track_id") String trackId);

    @FormUrlEncoded
    @POST(P + "create-playlist")
    Call<PlaylistFetchResponse> createPlaylist(@Field("name") String name);

    /**
     * Track and playlist ids are ints here but Strings in deletePlaylist and renamePlaylist;
     * either way they go out as decimal form text.
     */
    @FormUrlEncoded
    @POST(P + "playlist-add-song")
    Call<AddSongPLaylistResponse> addsong_playlist(@Field("playlist_id") int playlistId, @Field("track_id") int trackId);

    @FormUrlEncoded
    @POST(P + "playlist-remove-song")
    Call<RemoveSongPLaylistResponse> deletesong_playlist(@Field("playlist_id") int playlistId, @Field("track_id") int trackId);

    @FormUrlEncoded
    @POST(P + "delete-playlist")
    Call<GeneralStatus> deletePlaylist(@Field("playlist_id") String playlistId);

    @FormUrlEncoded
    @POST(P + "rename-playlist")
    Call<RemoveSongPLaylistResponse> renamePlaylist(@Field("playlist_id") String playlistId, @Field("name") String name);

    @POST(P + "clear-deleted")
    Call<MessageResponse> clearDeleted();

    @GET(P + "deleted-tracks")
    Call<DeletedDownloadsResp> getDeletedTracks();

    /**
     * Used by both searchSong and searchTrack in ApiTask; what is searched depends only on the URL
     * passed in.
     */
    @GET
    Call<SearchResponse> search(@Url String url, @Query("offset") int offset, @Query("limit") int limit);

    @GET
    Call<SearchResponse> searchArtist(@Url String url);

    /**
     * Unlike the other paged calls, this one has a fixed path, so only offset and limit vary.
     */
    @GET(P + "followed-artists")
    Call<SearchResponse> getFollowedArtists(@Query("offset") int offset, @Query("limit") int limit);

    @GET(P + "genres")
    Call<GenresResponse> getGenres();

    @GET(P + "suggested")
    Call<SuggestedResponse> getSuggested();

    @GET(P + "my-playlists")
    Call<PlaylistFetchResponse> getMyPlaylists();

    @Streaming
    @GET
    Call<ResponseBody> downloadUrL(@Url String url);
}
