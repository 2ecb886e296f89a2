/*
 * Robolectric tests that drive the app's detail screens (album, artist, editorial playlist, genre,
 * own playlists, favourites, downloads) through Host, starting from SplashActivity. They then
 * check the MusicService queue, the local entity stores, files under the app's files directory,
 * and the server's view through direct API calls. Most tests first sign up a fresh member, so each
 * runs logged in as a user with no likes, playlists or downloads. Several tests change shared
 * state: the network type, deleted tracks, the billing subscription and a backend premium flag.
 * Some of these are put back by switching the network again or in finally blocks.
 */
package com.belbevan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.vending.billing.BillingStore;
import com.belbevan.AlbumDetailActivity;
import com.belbevan.ArtistDetailActivity;
import com.belbevan.DownloadsActivity;
import com.belbevan.FavouritesActivity;
import com.belbevan.GenreActivity;
import com.belbevan.LoginDialogActivity;
import com.belbevan.MainActivity;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import com.belbevan.PlayListActivity;
import com.belbevan.PlaylistSongsActivity;
import com.belbevan.SplashActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadResponse;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchData;
import com.belbevan.retrofit.model.PlaylistFetchResponse;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.tools.Host;
import com.belbevan.utility.MyPref;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs D1-D10: album, artist, playlist and genre screens, own playlists, likes, downloads, track options. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    /**
     * Counts sign-ups in this JVM; static so it survives the new instance JUnit creates for each
     * test method, and together with System.nanoTime() it keeps every email distinct.
     */
    private static int users;
    private final Context app = RuntimeEnvironment.getApplication();
    private final MyPref pref = new MyPref(app);

    /** Runs one API call of the app and waits for its reply. */
    private static Object api(Function<APICallback, retrofit2.Call<?>> call) throws Exception {
        // A one-element array lets the anonymous listener hand the reply back, since a captured
        // local must stay effectively final.
        final Object[] reply = new Object[1];
        // The request id 1 given to APICallback is ignored by both listener methods, so it does
        // not matter which call the function builds with this callback.
        call.apply(new APICallback(MusicApp.getInstance(), 1, new OnApiResponseListner() {
            // Success and error replies are stored alike, so api() returns whichever arrives
            // first, and callers that cast the result expect the success type.
            public void onResponseComplete(Object o, int id) { reply[0] = o; }
            public void onResponseError(Object o, int id) { reply[0] = o; }
        }));
        // A null reply leaves reply[0] null, so the wait goes on until a listener stores a
        // non-null object.
        Host.until(() -> reply[0] != null);
        return reply[0];
    }

    /** A new member signed up through the app's API, stored as the login screens store it. */
    private String member() throws Exception {
        Host.backend();
        // Refreshed once before sign-up and again only after TOKEN and ISLOGIN are written, so the
        // second refresh runs after the new member's values are already in MyPref.
        MusicApp.getInstance().refreshToken();
        String email = "detail" + (++users) + "-" + System.nanoTime() + "@example.com";
        // The password "secret12" is the one d10TrackOptions later passes to changePassword for
        // this same member.
        SignUpResponse r = (SignUpResponse) api(cb -> MusicApp.getInstance().getApiTask()
                .signupemail("female", "Dee Tail", email, "secret12", "", cb));
        pref.setData(MyPref.Keys.TOKEN, r.getToken());
        pref.setData(MyPref.Keys.ISLOGIN, true);
        MusicApp.getInstance().refreshToken();
        // Returned for tests that address this member on the backend, such as likes(email) in p5
        // and premium(...) in downloadRules.
        return email;
    }

    /**
     * Shared start of the album tests: a fresh member opens the first Home item of rv_nr_list
     * through its rcOther child, and the album screen must be on top before the test goes on.
     */
    private Host memberAtAlbum() throws Exception {
        member();
        Host host = Host.start(SplashActivity.class);
        host.row("rv_nr_list", 0, "rcOther");
        assertTop(host, AlbumDetailActivity.class);
        return host;
    }

    private static void assertTop(Host host, Class<? extends Activity> cls) {
        // Compares exact classes, so a subclass of the expected activity on top also fails.
        assertEquals(cls, host.top().getClass());
    }

    /** Snackbars queue behind each other, so a text may take a few seconds of clock to show. */
    private static void assertShown(Host host, String text) {
        // Stops settling as soon as the text appears; after ten settles without it, the assertion
        // below fails and lists the texts that were visible.
        for (int i = 0; i < 10 && !host.texts().contains(text); i++) host.settle();
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    private static int rows(Host host, String list) {
        // Counts adapter items, not views on screen, so rows loaded by scroll paging count too, as
        // with the 20 = 15 + 5 album.
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount();
    }

    private static String text(Host host, String id) {
        // Throws ClassCastException if the id resolves to a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    private static boolean shown(Host host, String id) {
        try {
            // host.find signals an unknown id with IllegalArgumentException, caught below; either
            // that or a null result counts as not shown.
            return host.find(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Back until no dialog or sheet is left open over the screen. */
    private static void closeSheets(Host host) {
        while (host.dialog() != null) host.back();
    }

    private static List<String> queue(Host host) {
        List<String> titles = new ArrayList<>();
        // Titles in service order, so the assertions also check the order play-all and the options
        // give the queue.
        for (MyTrack t : host.service(MusicService.class).getList()) titles.add(t.getTitle());
        return titles;
    }

    /**
     * The track at the service's position index in its list, which is what the mini player acts on
     * in d6Like.
     */
    private static MyTrack current(Host host) {
        MusicService s = host.service(MusicService.class);
        return s.getList().get(s.getPosition());
    }

    private static String shared(Host host) {
        // Takes the last intent in host.outside, so after several shares it reads only the newest;
        // callers call this more than once per assertion and each call reads that same intent.
        Intent send = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Keyed by track id, which downloadRow takes to be row + 1 on the first album; returns null
     * when no download row exists.
     */
    private static Download download(int id) {
        return new DownloadEntityManager().select().id().equalsTo(id).first();
    }

    private File file(String name) {
        // Downloads live in the "smubu" folder under the app's files directory, with names such as
        // ".t2.wav" for audio and "2.jpg".
        return new File(new File(app.getFilesDir(), "smubu"), name);
    }

    /** Options of album row n → Download → quality row → Download (→ "use data" confirmed); waits for the file. */
    private void downloadRow(Host host, int row, int quality) {
        // Each call opens the options sheet again, so it works whether or not a sheet was already
        // open over the list.
        host.row("fragment_album_details_rv_album_song", row, "iv_more");
        host.click("ll_play_download");
        // Maps quality 0, 1, 2 to the label prefix; for example, quality 2 looks for a text such
        // as "High Quality (…MB)".
        String label = Arrays.asList("Low", "Normal", "High").get(quality) + " Quality (";
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.startsWith(label) && t.endsWith("MB)")));
        // A null child id taps the quality row itself rather than a view inside it.
        host.row("rvList", quality, null);
        host.click("tvDownload");
        // The "Cancel" text appears only with the "use data" question; on Wi-Fi or with the Wi-Fi
        // setting there is nothing to confirm and this step is skipped.
        if (host.texts().contains("Cancel")) host.click("btnDownload");
        // Track ids on this album follow row order, so row 1 gives track 2 and the file ".t2.wav".
        int id = row + 1;
        // Checks for null first because the download row may not exist yet; it gives up after 20
        // settles, and the next line then fails.
        for (int i = 0; i < 20 && (download(id) == null || download(id).getStatus() != 1); i++) host.settle();
        assertEquals(1, download(id).getStatus());
    }

    private static DownloadResponse track(int id) throws Exception {
        // Ids go to the API as strings; the reply's data carries the server's liked flag, like
        // count and isDownloaded.
        return (DownloadResponse) api(cb -> MusicApp.getInstance().getApiTask().trackById("" + id, cb));
    }

    private static List<PlaylistFetchData> myPlaylists() throws Exception {
        // Reads own playlists from the server, not from the local store, so the tests can compare
        // both sides.
        return ((PlaylistFetchResponse) api(cb -> MusicApp.getInstance().getApiTask().getMyPlaylists(cb))).getData();
    }

    /** D1: album from the Home slider: tracks, play all, shuffle, follow, share, another album. */
    @Test
    public void d1Album() throws Exception {
        Host host = memberAtAlbum();
        assertShown(host, "Harbour Lights");
        assertEquals(3, rows(host, "fragment_album_details_rv_album_song"));
        // player_stop is the play-all control here: the queue below is the album in list order.
        host.click("player_stop");
        assertEquals(Arrays.asList("Morning Tide", "Salt and Silver", "Lighthouse"), queue(host));
        host.row("fragment_album_details_rv_album_song", 2, null);
        assertEquals("Lighthouse", current(host).getTitle());
        // Shuffle keeps all three tracks in the queue and stores its state in IS_SUFFLE.
        host.click("player_suffle");
        assertEquals(3, queue(host).size());
        assertTrue(pref.getData(MyPref.Keys.IS_SUFFLE, false));
        host.click("act_album_details_tv_like");
        assertEquals("Unfollow", text(host, "act_album_details_tv_like"));
        host.click("img_share");
        // The shared text ends with the album path and id, here /album/1.
        assertTrue(shared(host), shared(host).contains("Listen to Harbour Lights - ") && shared(host).endsWith("/album/1"));
        for (String other : new String[]{"Night Drive", "Paper Skies"}) {
            // The more-albums strip lists Paper Skies at tile 0 and Night Drive at tile 1; each
            // opens another album screen that back closes.
            host.row("fragment_album_details_more_albums", other.startsWith("N") ? 1 : 0, null);
            assertEquals(other, text(host, "fragment_album_details_album_name"));
            host.back();
        }
        // Leaving and reopening the same album shows "Unfollow" again, so the follow state
        // outlives the screen.
        host.back();
        host.row("rv_nr_list", 0, "rcOther");
        assertEquals("Unfollow", text(host, "act_album_details_tv_like"));
    }

    /** D1: an album of 20 tracks, reached from a search, gets its second page (15 + 5) by scroll paging. */
    @Test
    public void d1AlbumPastOnePage() throws Exception {
        member();
        Host host = Host.start(SplashActivity.class);
        host.row("activity_main_tab_layout", 1, null);
        host.click("fragment_search_ll_header");
        // Searching "hours" has the first result lead to the 20-track album "Small Hours".
        host.type("fragment_search_ed", "hours");
        host.row("fr_rv_play_list", 0, null);
        host.row("rvAlbums", 0, null);
        assertEquals("Small Hours", text(host, "fragment_album_details_album_name"));
        // Scrolling to the end loads the second page; without it only the first 15 rows would be
        // counted.
        host.scroll("fragment_album_details_rv_album_song");
        assertEquals(20, rows(host, "fragment_album_details_rv_album_song"));
        host.click("player_stop");
        assertEquals(20, queue(host).size());
        // Index 19 is the last of the 20 tracks, so the queue holds both pages in order.
        assertEquals("Sleepless", queue(host).get(19));
        // Each page lists the other albums again, so tile 3 is the first of the second page's.
        host.row("fragment_album_details_more_albums", 3, null);
        assertEquals("Harbour Lights", text(host, "fragment_album_details_album_name"));
    }

    /** D4: an own playlist without songs stays open under the player while a download is queued there. */
    @Test
    public void d4EmptyPlaylistUnderThePlayer() throws Exception {
        member();
        // The playlist is made through the API before the app starts, so My Music lists it without
        // any UI steps.
        api(cb -> MusicApp.getInstance().getApiTask().createPlaylist("Empty", cb));
        Host host = Host.start(SplashActivity.class);
        // Taps the first row of rv_ts_list before the playlist is opened, so the bottom player
        // used below has a track.
        host.row("rv_ts_list", 0, null);
        host.row("activity_main_tab_layout", 2, null);
        // In My Music's list, row 1, not row 0, is the first own playlist.
        host.row("rvPlaylist", 1, "list_main");
        assertTop(host, PlaylistSongsActivity.class);
        host.click("activity_bottom_main");
        host.click("player_download");
        host.click("tvDownload");
        host.click("btnDownload");
        // Back closes the player and must leave the empty playlist screen on top, not finish it.
        host.back();
        assertTop(host, PlaylistSongsActivity.class);
    }

    /** D2: artist: popular songs, follow (followers +1), share, play, an album of the strip. */
    @Test
    public void d2Artist() throws Exception {
        member();
        Host host = Host.start(SplashActivity.class);
        host.row("rv_nr_list", 1, "rcOther");
        assertTop(host, ArtistDetailActivity.class);
        assertShown(host, "The Paper Lanterns");
        assertEquals(3, rows(host, "act_rv_all_song"));
        // Read before following so the count can be compared after the tap.
        int followers = Integer.parseInt(text(host, "fragment_artist_details_tv_number"));
        host.click("fragment_artist_details_tv_follow");
        assertEquals("Unfollow", text(host, "fragment_artist_details_tv_follow"));
        assertEquals("" + (followers + 1), text(host, "fragment_artist_details_tv_number"));
        host.click("img_share");
        // The artist on Home row 1 has id 2 in the share path.
        assertTrue(shared(host), shared(host).contains("Listen to The Paper Lanterns - ") && shared(host).endsWith("/artist/2"));
        host.click("player_stop");
        assertEquals(Arrays.asList("Paper Skies", "Static Hearts", "Kite String"), queue(host));
        host.row("rvAlbums", 0, null);
        assertTop(host, AlbumDetailActivity.class);
        assertEquals("Paper Skies", text(host, "fragment_album_details_album_name"));
        // Two backs leave the album and then the artist screen, returning to Home to reopen the
        // artist.
        host.back();
        host.back();
        host.row("rv_nr_list", 1, "rcOther");
        assertEquals("Unfollow", text(host, "fragment_artist_details_tv_follow"));
    }

    /** D3: editorial playlist: tracks, artists, follow (likes +1), share, play; a long one pages by scroll. */
    @Test
    public void d3Playlist() throws Exception {
        member();
        Host host = Host.start(SplashActivity.class);
        // The first Home playlist tile opens the editorial playlist "Morning Mix".
        host.row("row_home_song_rv", 0, null);
        assertTop(host, PlayListActivity.class);
        assertShown(host, "Morning Mix");
        assertEquals(4, rows(host, "act_rv_all_song"));
        assertEquals(3, rows(host, "fragment_explore_rv_artist"));
        // With only four tracks there is no second page, so no "view more" control shows.
        assertFalse(shown(host, "tv_view_more"));
        // Tapping the artist name inside row 1 opens that artist; back returns to the playlist.
        host.row("act_rv_all_song", 1, "row_popular_song_tv_artist");
        assertTop(host, ArtistDetailActivity.class);
        assertShown(host, "The Paper Lanterns");
        host.back();
        // The playlist screen reuses the artist screen's ids for its count and follow control.
        int likes = Integer.parseInt(text(host, "fragment_artist_details_tv_number"));
        host.click("fragment_artist_details_tv_like");
        assertEquals("Unfollow", text(host, "fragment_artist_details_tv_like"));
        assertEquals("" + (likes + 1), text(host, "fragment_artist_details_tv_number"));
        host.click("img_share");
        // Editorial playlists share the /playlist/ path with their id, here 1.
        assertTrue(shared(host), shared(host).contains("Listen to Morning Mix - ") && shared(host).endsWith("/playlist/1"));
        host.click("player_stop");
        assertEquals(Arrays.asList("Morning Tide", "Paper Skies", "Night Drive", "Salt and Silver"), queue(host));
        host.back();
        // Tile 3 is "All Day Long", 18 tracks long, so its rest comes by scroll paging.
        host.row("row_home_song_rv", 3, null);
        assertShown(host, "All Day Long");
        host.scroll("act_rv_all_song");
        assertEquals(18, rows(host, "act_rv_all_song"));
        assertFalse(shown(host, "tv_view_more"));
        host.click("player_stop");
        assertEquals(18, queue(host).size());
    }

    /** Genre screen from the Search tab's grid: tracks, play, share; one page only. */
    @Test
    public void genre() throws Exception {
        member();
        Host host = Host.start(SplashActivity.class);
        host.row("activity_main_tab_layout", 1, null);
        host.row("rvGenre", 0, null);
        assertTop(host, GenreActivity.class);
        assertShown(host, "Pop");
        assertEquals(2, rows(host, "act_rv_all_song"));
        assertFalse(shown(host, "tv_view_more"));
        host.click("player_stop");
        assertEquals(Arrays.asList("Morning Tide", "Lighthouse"), queue(host));
        host.click("img_share");
        // Genres are addressed by name in the shared path, here /genre/Pop.
        assertTrue(shared(host), shared(host).endsWith("/genre/Pop"));
    }

    /** D4: own playlist from My Music: newest song first, play, remove a song, rename, delete. */
    @Test
    public void d4MyPlaylist() throws Exception {
        member();
        // createPlaylist replies with the new playlist as the first data entry, whose id the songs
        // are added to.
        int id = ((PlaylistFetchResponse) api(cb -> MusicApp.getInstance().getApiTask().createPlaylist("Trip", cb))).getData().get(0).getId();
        // Tracks are added in the order 1, 4, 7; the screen lists the newest first, so 7 (Night
        // Drive) leads the queue.
        for (int t : new int[]{1, 4, 7}) api(cb -> MusicApp.getInstance().getApiTask().addsong_playlist(id, t, cb));
        Host host = Host.start(SplashActivity.class);
        host.row("activity_main_tab_layout", 2, null);
        host.row("rvPlaylist", 1, "list_main");
        assertTop(host, PlaylistSongsActivity.class);
        assertShown(host, "Trip");
        host.click("player_stop");
        assertEquals(Arrays.asList("Night Drive", "Paper Skies", "Morning Tide"), queue(host));
        // The cancel icon on row 1 removes Paper Skies, the middle track.
        host.row("act_rv_all_song", 1, "ivCancel");
        assertShown(host, "Song deleted from your playlist");
        assertEquals(2, rows(host, "act_rv_all_song"));
        // Tapping a row replays the list, so the queue is rebuilt from the two remaining songs.
        host.row("act_rv_all_song", 0, null);
        assertEquals(Arrays.asList("Night Drive", "Morning Tide"), queue(host));
        assertEquals(2, myPlaylists().get(0).getTrackList().size());
        host.row("act_rv_all_song", 0, "iv_more");
        host.click("act_ll_like");
        host.back();
        // Track 7 is Night Drive; the like is stored locally under the track id.
        assertEquals("Night Drive", new LikeDataEntityManager().select().id().equalsTo(7).first().getTitle());
        // The plus icon on the playlist header opens the rename and delete sheet.
        host.click("fragment_artist_iv_plus_tmp");
        host.click("llRenamePlaylist");
        host.type("etName", "Road Trip");
        host.click("btnYes");
        assertEquals("Road Trip", text(host, "fragment_artist_details_artist_name"));
        assertEquals("Road Trip", myPlaylists().get(0).getName());
        host.click("fragment_artist_iv_plus_tmp");
        host.click("llDeletePlaylist");
        host.click("btnYes");
        // Deleting the only own playlist closes its screen and returns to MainActivity.
        assertTop(host, MainActivity.class);
        assertFalse(host.texts().contains("Road Trip"));
        assertTrue(myPlaylists().isEmpty());
    }

    /** D5: add to playlist from the options: a name is needed, a new playlist gets the song, then an existing one. */
    @Test
    public void d5AddToPlaylist() throws Exception {
        Host host = memberAtAlbum();
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("ll_add_playlist");
        // Pressing the button with an empty name only shows the warning; nothing is created.
        host.click("tvChange");
        assertShown(host, "Please enter a playlist name");
        host.type("etPlaylist", "Sunny");
        host.click("tvChange");
        assertShown(host, "Song added to your Sunny playlist");
        // The sheets are closed before the next row's options open, so they do not stack.
        closeSheets(host);
        host.row("fragment_album_details_rv_album_song", 2, "iv_more");
        host.click("ll_add_playlist");
        // In the add-to-playlist sheet row 0 is the playlist just created, "Sunny".
        host.row("rvPlaylist", 0, "list_main");
        assertShown(host, "Song added to your Sunny playlist");
        List<PlaylistFetchData> mine = myPlaylists();
        assertEquals("Sunny", mine.get(0).getName());
        // The server keeps the order songs were added: row 0 gives track 1 and row 2 gives track
        // 3.
        assertEquals(Arrays.asList(1, 3), Arrays.asList(mine.get(0).getTrackList().get(0).getId(),
                mine.get(0).getTrackList().get(1).getId()));
    }

    /** D6: like from the options (count +1, server, Favourites) and from the mini player on an artist page, after the queue moved on. */
    @Test
    public void d6Like() throws Exception {
        Host host = memberAtAlbum();
        // The server's like count before the like, so the local copy can be checked against it
        // plus one.
        int likes = Integer.parseInt(track(1).getData().getTotallikes());
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("act_ll_like");
        assertEquals("Liked", text(host, "act_tv_like"));
        assertTrue(track(1).getData().getLiked());
        LikeData liked = new LikeDataEntityManager().select().id().equalsTo(1).first();
        // The local LikeData row holds the raised count as a string, for example "42" after 41.
        assertEquals("" + (likes + 1), liked.getTotallikes());
        host.back();
        // Reopening the options reads the like state again and still shows "Liked".
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        assertEquals("Liked", text(host, "act_tv_like"));
        host.back();
        host.row("fragment_album_details_rv_album_song", 0, "row_popular_song_tv_artist");
        assertTop(host, ArtistDetailActivity.class);
        // Starts playback at row 1 of the artist's popular songs.
        host.row("act_rv_all_song", 1, null);
        // 61 seconds of main-looper time move playback past the tapped row onto index 2, so the
        // like below is for whatever plays now, not the tapped track.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals(2, host.service(MusicService.class).getPosition());
        int playing = current(host).getId();
        host.click("activity_main_bottom_like");
        assertTrue(track(playing).getData().getLiked());
        assertTrue(new RecentPlayDataEntityManager().select().id().equalsTo(playing).first().getLiked());
        // Two likes: track 1 from the options and the track now playing.
        assertEquals(2, new LikeDataEntityManager().select().asList().size());
        // A second tap undoes the like on the server, in the recently played store and in the like
        // store.
        host.click("activity_main_bottom_like");
        assertFalse(track(playing).getData().getLiked());
        assertFalse(new RecentPlayDataEntityManager().select().id().equalsTo(playing).first().getLiked());
        assertEquals(1, new LikeDataEntityManager().select().asList().size());
    }

    /** D7: Favourites lists liked songs newest first, plays them, and follows an unlike. */
    @Test
    public void d7Favourites() throws Exception {
        Host host = memberAtAlbum();
        // Likes album rows 0 and 1, that is tracks 1 and 2, in that order.
        for (int row : new int[]{0, 1}) {
            host.row("fragment_album_details_rv_album_song", row, "iv_more");
            host.click("act_ll_like");
            host.back();
        }
        host.back();
        host.row("activity_main_tab_layout", 2, null);
        host.click("ll_fav");
        assertTop(host, FavouritesActivity.class);
        assertEquals(2, rows(host, "act_rv_all_song"));
        host.click("player_stop");
        // Favourites list newest first, so track 2 (Salt and Silver) comes before track 1.
        assertEquals(Arrays.asList("Salt and Silver", "Morning Tide"), queue(host));
        host.row("act_rv_all_song", 0, "iv_more");
        host.click("act_ll_like");
        // Unliking row 0 (track 2) from Favourites turns the label back to "Like".
        assertEquals("Like", text(host, "act_tv_like"));
        host.back();
        // Two backs leave the options and Favourites; reopening shows the list without the unliked
        // song.
        host.back();
        host.click("ll_fav");
        assertEquals(1, rows(host, "act_rv_all_song"));
        assertFalse(track(2).getData().getLiked());
    }

    /** D8 + D9: download at a chosen quality, file saved, Downloads lists and plays it offline, removal deletes both. */
    @Test
    public void d8d9DownloadAndDownloads() throws Exception {
        Host host = memberAtAlbum();
        // Row 1 at quality 2 downloads track 2 at High quality.
        downloadRow(host, 1, 2);
        // The chosen quality is kept under "downloadV"; High gives "_160" and Low gives "_24" in
        // d10.
        assertEquals("_160", pref.getData("downloadV"));
        assertEquals(".t2.wav", download(2).getName());
        // The saved audio file holds more than 44 bytes.
        assertTrue(file(".t2.wav").length() > 44);
        assertTrue(track(2).getData().isDownloaded);
        assertTrue(shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().anyMatch(n -> "Download complete. Click to view.".equals(n.extras.getString(android.app.Notification.EXTRA_TEXT))));
        host.back();
        host.row("activity_main_tab_layout", 2, null);
        host.click("ll_downloads");
        assertTop(host, DownloadsActivity.class);
        assertShown(host, "Salt and Silver");
        // With no network, playing from Downloads must use the stored file: the current track is
        // offline and named after it.
        Host.network("none");
        host.row("act_rv_all_song", 0, null);
        assertTrue(current(host).isOffline());
        assertEquals(".t2.wav", current(host).getName());
        Host.network("mobile");
        host.row("act_rv_all_song", 0, "iv_more");
        host.click("ll_play_download");
        // Confirming the removal empties the list and deletes the download row, its audio file and
        // its image.
        host.click("button2");
        assertEquals("You haven't downloaded any song yet!", text(host, "tv_no_data_found"));
        assertNull(download(2));
        assertFalse(file(".t2.wav").exists());
        assertFalse(file("2.jpg").exists());
    }

    /** D10: options: play next, add to queue, go to artist, share, remove a download from the album screen. */
    @Test
    public void d10TrackOptions() throws Exception {
        Host host = memberAtAlbum();
        host.click("player_stop");
        // Pausing keeps the position fixed while the options change the queue, so the slot after
        // it can be computed.
        host.service(MusicService.class).pausePlayer();
        // Play Next puts the song right after the current position; with position 0 it lands at
        // index 1.
        int at = host.service(MusicService.class).getPosition() + 1;
        host.row("fragment_album_details_rv_album_song", 2, "iv_more");
        host.click("llPlayNext");
        assertEquals(4, queue(host).size());
        assertEquals("Lighthouse", queue(host).get(at));
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("llAddToQueue");
        // Add to Queue appends, so with four tracks queued it becomes item 4 of 5.
        assertEquals(Arrays.asList(5, "Morning Tide"), Arrays.asList(queue(host).size(), queue(host).get(4)));
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("act_ll_share");
        // Track shares name the artist as well: "Listen to <title> by <artist> - ".
        assertTrue(shared(host), shared(host).contains("Listen to Morning Tide by Nova Reed - "));
        closeSheets(host);
        // Row 0 at Low quality downloads track 1.
        downloadRow(host, 0, 0);
        assertEquals("_24", pref.getData("downloadV"));
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        // Once a track is downloaded, its options show the padded "  Delete  " label instead of
        // Download.
        assertEquals("  Delete  ", text(host, "tvD"));
        host.click("ll_play_download");
        host.click("button2");
        assertNull(download(1));
        assertFalse(file(".t1.wav").exists());
        assertFalse(track(1).getData().isDownloaded);
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("act_ll_go_artist");
        assertTop(host, ArtistDetailActivity.class);
        assertShown(host, "Nova Reed");
        // A refused remove (the password was changed on another device) closes the loader.
        host.back();
        // Track 2 is downloaded again so its removal can be refused.
        downloadRow(host, 1, 0);
        host.row("fragment_album_details_rv_album_song", 1, "iv_more");
        host.click("ll_play_download");
        // Changing the password through the API as this same member, using the "secret12" set by
        // member(), makes the next remove call fail.
        api(cb -> MusicApp.getInstance().getApiTask().changePassword("secret12", "secret34", cb));
        host.click("button2");
        // After the refused removal the download and its label stay as they were, with status 1.
        assertEquals("  Delete  ", text(host, "tvD"));
        assertEquals(1, download(2).getStatus());
    }

    /** P5: a track the server deleted leaves recently played, recent searches, favourites, downloads (file too) and the playlist at the next start; another stays. */
    @Test
    public void p5ServerDeletedTrackCleanedUpAtStart() throws Exception {
        // The email is kept to read this member's likes from the backend at the end.
        String email = member();
        Host host = Host.start(SplashActivity.class);
        host.row("activity_main_tab_layout", 1, null);
        host.click("fragment_search_ll_header");
        host.type("fragment_search_ed", "tide");
        // Opening the first "tide" result records track 1 among recent searches.
        host.row("fr_rv_play_list", 0, null);
        assertEquals("Morning Tide", new com.belbevan.retrofit.model.SearchDataEntityManager().select().id().equalsTo(1).first().getTitle());
        host.back();
        host.row("activity_main_tab_layout", 0, null);
        host.row("rv_nr_list", 0, "rcOther");
        String songs = "fragment_album_details_rv_album_song";
        // Rows 0 and 1 (tracks 1 and 2) are each played, liked, added to one playlist and
        // downloaded at Normal quality.
        for (int row : new int[]{0, 1}) {
            host.row(songs, row, null);
            host.row(songs, row, "iv_more");
            host.click("act_ll_like");
            host.back();
            host.row(songs, row, "iv_more");
            host.click("ll_add_playlist");
            // Row 0 creates the playlist "Keep"; row 1 adds to it from the sheet's first row.
            if (row == 0) {
                host.type("etPlaylist", "Keep");
                host.click("tvChange");
            } else {
                host.row("rvPlaylist", 0, "list_main");
            }
            closeSheets(host);
            downloadRow(host, row, 1);
        }
        // Removes track 1 on the backend; the cleanup is checked only after the next start.
        backend.BackendServer.deleteTrack(1);
        try {
            host.restart();
            assertTop(host, MainActivity.class);
            assertNull(new RecentPlayDataEntityManager().select().id().equalsTo(1).first());
            assertNull(new com.belbevan.retrofit.model.SearchDataEntityManager().select().id().equalsTo(1).first());
            assertNull(new LikeDataEntityManager().select().id().equalsTo(1).first());
            assertNull(download(1));
            assertFalse(file(".t1.wav").exists());
            // Track 2 must survive in every store, showing that only the deleted track's data is
            // cleaned.
            assertEquals(2, new RecentPlayDataEntityManager().select().id().equalsTo(2).first().getId());
            assertEquals(2, (int) new LikeDataEntityManager().select().id().equalsTo(2).first().getId());
            assertEquals(1, (int) download(2).getStatus());
            assertTrue(file(".t2.wav").exists());
            List<Integer> local = new ArrayList<>(), server = new ArrayList<>();
            for (com.belbevan.retrofit.model.Track t : new com.belbevan.retrofit.model.PlaylistFetchDataEntityManager().select().first().getTrackList())
                local.add(t.getId());
            for (com.belbevan.retrofit.model.Track t : myPlaylists().get(0).getTrackList()) server.add(t.getId());
            assertEquals(Arrays.asList(2), local);
            assertEquals(Arrays.asList(2), server);
            // The server's likes for this member are left with track 2 alone.
            assertEquals(java.util.Collections.singleton(2), backend.BackendServer.likes(email));
            // After a second start the server reports no deleted tracks left for this member.
            host.restart();
            assertTrue(((com.belbevan.retrofit.model.DeletedDownloadsResp) api(cb -> MusicApp.getInstance().getApiTask()
                    .getDeletedTracks(cb))).getTrackIds().isEmpty());
        } finally {
            // Restored in finally so later tests see track 1 again even when an assertion here
            // fails.
            backend.BackendServer.undeleteTracks();
        }
    }

    /** Guests: follow, options and download ask to sign up; plays use up the guest allowance. */
    @Test
    public void guestGates() throws Exception {
        Host host = Host.start(SplashActivity.class);
        // Dismisses the first dialog and skips sign-in, so the test runs as a guest.
        host.click("button1");
        host.click("llSkip");
        host.row("rv_nr_list", 0, "rcOther");
        for (String action : new String[]{"act_album_details_tv_like", "llPlayNext", "ll_play_download", "act_ll_like", "ll_add_playlist"}) {
            // Every action except the album's follow control sits in row 0's options sheet, which
            // is opened first.
            if (!action.startsWith("act_album")) host.row("fragment_album_details_rv_album_song", 0, "iv_more");
            host.click(action);
            assertTop(host, LoginDialogActivity.class);
            while (host.top() instanceof LoginDialogActivity) host.back();
            closeSheets(host);
        }
        assertNull(download(1));
        // One guest play is left before the queue starts; the play uses it up and the counter
        // drops to "0".
        pref.setData("songcnt", "1");
        host.click("player_stop");
        assertEquals(3, queue(host).size());
        assertEquals("0", pref.getData("songcnt"));
        while (host.top() instanceof LoginDialogActivity) host.back();
        host.click("player_suffle");
        // Shuffle does nothing for a guest, so IS_SUFFLE stays false.
        assertFalse(pref.getData(MyPref.Keys.IS_SUFFLE, false));
    }

    /** Download rules: premium gate, mobile data needs a yes (or the setting), Wi-Fi goes at once; labels follow the state. */
    @Test
    public void downloadRules() throws Exception {
        // The backend marks the member premium, yet the app still asks for a premium account
        // below, because the store subscription is not set yet.
        backend.BackendServer.premium(member(), true);
        Host host = Host.start(SplashActivity.class);
        host.row("rv_nr_list", 0, "rcOther");
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("ll_play_download");
        host.click("tvDownload");
        assertShown(host, app.getString(com.belbevan.R.string.premium_user_required));
        assertNull(download(1));
        host.back();
        host.back();
        try {
            // The store subscription is switched on only for the refresh in the settings screen
            // and switched off in finally so no other test sees it.
            BillingStore.setSubscribedForTests(true);
            host.click("ivRefresh");
            host.click("act_setting_tv_premium_account");
            // After the refresh the app keeps the subscription under ISUSERSUBSCRIBE.
            assertTrue(pref.getData(MyPref.Keys.ISUSERSUBSCRIBE, false));
        } finally {
            BillingStore.setSubscribedForTests(false);
        }
        host.back();
        host.back();
        host.row("rv_nr_list", 0, "rcOther");
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("ll_play_download");
        host.click("tvDownload");
        assertShown(host, "Are you sure you want to download using Data?");
        // Cancelling the mobile data question creates no download.
        host.click("btnCancel");
        assertNull(download(1));
        host.back();
        // On Wi-Fi the download starts at once, with no question.
        Host.network("wifi");
        host.row("fragment_album_details_rv_album_song", 0, "iv_more");
        host.click("ll_play_download");
        host.click("tvDownload");
        for (int i = 0; i < 20 && download(1).getStatus() != 1; i++) host.settle();
        Host.network("mobile");
        // With the Wi-Fi setting on while on mobile data, no "Cancel" question appears.
        pref.setData(MyPref.Keys.ISWIFI, true);
        host.row("fragment_album_details_rv_album_song", 1, "iv_more");
        host.click("act_ll_go_artist");
        // Downloads track 2 from the artist's popular songs, not from the album screen.
        host.row("act_rv_all_song", 1, "iv_more");
        host.click("ll_play_download");
        host.click("tvDownload");
        assertFalse(host.texts().contains("Cancel"));
        for (int i = 0; i < 20 && (download(2) == null || download(2).getStatus() != 1); i++) host.settle();
        host.back();
        // The album row did not see that download: its sheet has no delete listener, yet removes the download.
        host.row("fragment_album_details_rv_album_song", 1, "iv_more");
        assertEquals("  Delete  ", text(host, "tvD"));
        host.click("ll_play_download");
        host.click("button2");
        assertNull(download(2));
        assertFalse(file(".t2.wav").exists());
    }
}
