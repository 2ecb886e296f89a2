/*
 * Drives the app's main screen under Robolectric, starting each job at SplashActivity and moving
 * through tabs, lists and screens by view-id name through Host. A guest is reached by tapping past
 * the first screen and skipping login. A member is created by a real signup call whose token is
 * written into MyPref before the splash starts, so the app opens logged in. Assertions read three
 * kinds of state: the views on top (tab page, mini player, list rows), MusicService's queue and
 * position, and the local stores of recent plays and searches.
 */
package com.belbevan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevan.AlbumDetailActivity;
import com.belbevan.ArtistDetailActivity;
import com.belbevan.DownloadsActivity;
import com.belbevan.FavouritesActivity;
import com.belbevan.GenreActivity;
import com.belbevan.LoginDialogActivity;
import com.belbevan.MainActivity;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import com.belbevan.OtpActivity;
import com.belbevan.PlayListActivity;
import com.belbevan.PlayerNewActivity;
import com.belbevan.PlaylistSongsActivity;
import com.belbevan.R;
import com.belbevan.SplashActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.tools.Host;
import com.belbevan.utility.MyPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Jobs M1-M8 of the main screen, from SplashActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * View-id name of the main tab strip. row(TABS, n, null) selects page n; in these jobs page 1
     * holds Genres and search, page 2 the member's lists and page 3 the explore lists.
     */
    private static final String TABS = "activity_main_tab_layout";
    /**
     * Counts signups in this class; with System.nanoTime it keeps every signup email distinct, so
     * repeated signups in one run never collide.
     */
    private static int users;

    /**
     * Two taps take the splash to MainActivity as a guest: the dialog's button1, then llSkip on
     * the login screen.
     */
    private static Host guest() throws Exception {
        Host host = Host.start(SplashActivity.class);
        host.click("button1");
        host.click("llSkip");
        return host;
    }

    /** A new member, signed up by the real call and stored as the login screens store it. */
    private static Host member() throws Exception {
        // The backend must be up before the signup request. refreshToken is called before
        // getApiTask builds the call.
        Host.backend();
        MusicApp app = MusicApp.getInstance();
        app.refreshToken();
        // A one-slot array lets the anonymous listener hand the reply back. Success and error both
        // fill it, so until() stops either way; on an error reply the SignUpResponse cast below
        // fails the test.
        final Object[] out = new Object[1];
        app.getApiTask().signupemail("male", "Main Tester", "main" + (++users) + "." + System.nanoTime() + "@example.com",
                "secret1", "", new APICallback(app, 49, new OnApiResponseListner() {
                    public void onResponseComplete(Object r, int id) { out[0] = r; }
                    public void onResponseError(Object r, int id) { out[0] = r; }
                }));
        Host.until(() -> out[0] != null);
        // The token and login flag are written before the splash starts, so the started app comes
        // up with this member logged in.
        pref().setData(MyPref.Keys.TOKEN, ((SignUpResponse) out[0]).getToken());
        pref().setData(MyPref.Keys.ISLOGIN, true);
        pref().setData("isev", false);
        return Host.start(SplashActivity.class);
    }

    /**
     * A new MyPref over the app on each call; tests read and write flags through it between steps.
     */
    private static MyPref pref() {
        return new MyPref(MusicApp.getInstance());
    }

    /** Titles of the playing queue. */
    private static List<String> queue(Host host) {
        List<String> out = new ArrayList<>();
        List<MyTrack> list = host.service(MusicService.class).getList();
        // A null service list gives an empty title list, so a job can check the queue before
        // anything has played.
        if (list != null) for (MyTrack t : list) out.add(t.getTitle());
        return out;
    }

    /** The mini player's title, or null while it is hidden. */
    private static String bar(Host host) {
        View bar = host.top().findViewById(R.id.activity_main_bottom_song);
        // isShown is false when the bar or any ancestor is not visible, which is how m1 sees null
        // before the first play.
        return bar.isShown() ? ((TextView) host.top().findViewById(R.id.activity_main_bottom_song_name)).getText().toString() : null;
    }

    /** Rows of the list on screen; 0 when the screen shows no such list. */
    private static int rows(Host host, String list) {
        // find signals an id that is not on screen with IllegalArgumentException, which becomes 0
        // rows. This lets a job count a list on a screen that may not show it.
        try {
            return ((RecyclerView) host.find(list)).getAdapter().getItemCount();
        } catch (IllegalArgumentException hidden) {
            return 0;
        }
    }

    /** Titles of the recent-search rows on screen, in order. */
    private static List<String> recent(Host host) {
        // Reads the laid-out child rows rather than the adapter, so the order is the on-screen
        // order, top first.
        List<String> out = new ArrayList<>();
        RecyclerView rv = (RecyclerView) host.find("rv_recent");
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.row_popular_song_tv_title)).getText().toString());
        return out;
    }

    /** The first track MusicService played in this test (its recently played rows start empty). */
    private static String firstPlayed() {
        // Row 0 of the recent-play store; get(0) throws if nothing has played yet.
        return new RecentPlayDataEntityManager().select().asList().get(0).getTitle();
    }

    private static int tab(Host host) {
        // The pager's current item is the selected tab page, e.g. 2 after row(TABS, 2, null).
        return ((ViewPager) host.top().findViewById(R.id.activity_main_vp)).getCurrentItem();
    }

    private static void assertTop(Host host, Class<? extends Activity> cls) {
        // A null top activity is compared as a null class, so after the last back assertTop(host,
        // null) style checks hold.
        assertEquals(cls, host.top() == null ? null : host.top().getClass());
    }

    /** Whether the "no internet" snackbar comes up (snackbars queue, so it may wait its turn). */
    private static boolean offlineSaid(Host host) {
        // Up to 40 checks with 250 ms of main-looper clock after each, i.e. at most 10 s, for the
        // snackbar to reach the screen.
        for (int i = 0; i < 40; i++) {
            if (host.texts().contains(host.top().getString(R.string.no_internet_connection))) return true;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        }
        return false;
    }

    /**
     * The login dialog must be on top; button1 then imgCancel dismiss it and return to the screen
     * underneath.
     */
    private static void signUpOffered(Host host) {
        assertTop(host, LoginDialogActivity.class);
        host.click("button1");
        host.click("imgCancel");
    }

    @Test
    public void m1TabsMiniPlayerAndBack() throws Exception {
        Host host = guest();
        assertTop(host, MainActivity.class);
        host.row(TABS, 1, null);
        assertEquals(1, tab(host));
        assertTrue(host.texts().contains("Genres"));
        // The search header opens the search screen, which hides the Genres list; back brings it
        // back on page 1.
        host.click("fragment_search_ll_header");
        assertFalse(host.texts().contains("Genres"));
        host.back();
        assertTop(host, MainActivity.class);
        assertTrue(host.texts().contains("Genres"));
        host.row(TABS, 2, null);
        host.click("ll_artist");
        assertTrue(host.texts().contains("Followed Artists"));
        host.click("ivBack");
        assertTrue(host.texts().contains("Favourites"));
        host.row(TABS, 0, null);
        // Row 1 of the home feed opens an artist. Picking tab 2 from there returns to MainActivity
        // showing page 2.
        host.row("rv_nr_list", 1, "rcOther");
        assertTop(host, ArtistDetailActivity.class);
        host.row(TABS, 2, null);
        assertTop(host, MainActivity.class);
        assertEquals(2, tab(host));
        host.row(TABS, 0, null);
        // No track has played yet, so the mini player is hidden; a trending row then plays and the
        // bar shows the track at the service's position.
        assertNull(bar(host));
        host.row("rv_ts_list", 0, null);
        assertEquals(queue(host).get(host.service(MusicService.class).getPosition()), bar(host));
        host.click("activity_bottom_main");
        assertTop(host, PlayerNewActivity.class);
        host.back();
        assertTop(host, MainActivity.class);
        // A second back from MainActivity leaves the app, so no activity is on top.
        host.back();
        assertNull(host.top());
    }

    @Test
    public void m2HomeFeed() throws Exception {
        Host host = guest();
        // Feed rows 0, 1 and 2 open an album, an artist and a playlist, each checked by a title it
        // shows.
        host.row("rv_nr_list", 0, "rcOther");
        assertTop(host, AlbumDetailActivity.class);
        assertTrue(host.texts().contains("Harbour Lights"));
        host.back();
        host.row("rv_nr_list", 1, "rcOther");
        assertTop(host, ArtistDetailActivity.class);
        assertTrue(host.texts().contains("The Paper Lanterns"));
        host.back();
        host.row("rv_nr_list", 2, "rcOther");
        assertTop(host, PlayListActivity.class);
        assertTrue(host.texts().contains("Morning Mix"));
        host.back();
        // Row 4 is a track row: it queues two tracks and plays the second, which is also the first
        // entry in the recent-play store.
        host.row("rv_nr_list", 4, "rcTrack");
        assertEquals(Arrays.asList("Night Drive", "Paper Skies"), queue(host));
        assertEquals("Paper Skies", firstPlayed());
        assertEquals("Paper Skies", bar(host));
        // Row 5 sends an intent out of the app; MainActivity stays on top, and host.outside
        // records the intent with the link.
        host.row("rv_nr_list", 5, "rcOther");
        assertTop(host, MainActivity.class);
        assertEquals("https://www.example.com/concerts", host.outside.get(host.outside.size() - 1).getDataString());
        // Row 1 of the nested row_home_song_rv list opens a playlist.
        host.row("row_home_song_rv", 1, "tv_song_name");
        assertTop(host, PlayListActivity.class);
        assertTrue(host.texts().contains("Late Night"));
        host.back();
        // Trending shows 5 rows; tapping row 3 queues all 5 and plays the tapped one.
        assertEquals(5, rows(host, "rv_ts_list"));
        host.row("rv_ts_list", 3, null);
        assertEquals(5, queue(host).size());
        assertEquals(queue(host).get(host.service(MusicService.class).getPosition()), bar(host));
    }

    @Test
    public void m3SearchTopTracksArtists() throws Exception {
        Host host = guest();
        host.row(TABS, 1, null);
        host.click("fragment_search_ll_header");
        // "nova" gives 4 rows on search tab 0, 3 tracks on tab 1 and 1 artist on tab 2, whose row
        // opens that artist.
        host.type("fragment_search_ed", "nova");
        assertEquals(4, rows(host, "fr_rv_play_list"));
        host.row("tabs", 1, null);
        assertEquals(3, rows(host, "fr_rv_play_list"));
        host.row("tabs", 2, null);
        assertEquals(1, rows(host, "fr_rv_play_list"));
        host.row("fr_rv_play_list", 0, null);
        assertTop(host, ArtistDetailActivity.class);
        assertTrue(host.texts().contains("Nova Reed"));
        host.back();
        host.row("tabs", 0, null);
        // A two-letter query shows no rows.
        host.type("fragment_search_ed", "no");
        assertEquals(0, rows(host, "fr_rv_play_list"));
        // A trailing question mark matches nothing and shows the empty text. Going back to it
        // after a match clears the earlier row instead of leaving it on screen.
        host.type("fragment_search_ed", "night drive?");
        assertEquals(0, rows(host, "fr_rv_play_list"));
        assertTrue(host.find("fragment_like_tv_no_data_found").isShown());
        host.type("fragment_search_ed", "night drive");
        assertEquals(1, rows(host, "fr_rv_play_list"));
        host.type("fragment_search_ed", "night drive?");
        assertEquals(0, rows(host, "fr_rv_play_list"));
        assertTrue(host.find("fragment_like_tv_no_data_found").isShown());
    }

    @Test
    public void searchPagesUntilTheCount() throws Exception {
        Host host = guest();
        // Adds 20 matching "Zephyr" tracks; the finally block sets the count back to 0 so later
        // jobs see the usual catalogue.
        BackendServer.filler("Zephyr", 20);
        try {
            host.row(TABS, 1, null);
            host.click("fragment_search_ll_header");
            host.type("fragment_search_ed", "zephyr");
            host.row("tabs", 1, null);
            RecyclerView list = (RecyclerView) host.find("fr_rv_play_list");
            // The first page holds 15 rows. Each scroll to the last row followed by settle asks
            // for more, until the list stops at the total count of 20.
            assertEquals(15, list.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                host.settle();
            }
            assertEquals(20, list.getAdapter().getItemCount());
            // Row 19 plays with all 20 loaded rows queued, so the last queued title is the
            // twentieth.
            host.row("fr_rv_play_list", 19, null);
            assertEquals(20, queue(host).size());
            assertEquals("Zephyr 20", queue(host).get(19));
        } finally {
            BackendServer.filler("Zephyr", 0);
        }
    }

    @Test
    public void m4RecentSearches() throws Exception {
        Host host = guest();
        // With repeat on, the track that plays stays current while later steps move the clock.
        pref().setData(MyPref.Keys.REPEATSONG, true);
        host.row(TABS, 1, null);
        host.click("fragment_search_ll_header");
        host.type("fragment_search_ed", "neon");
        host.row("fr_rv_play_list", 0, null);
        assertEquals("Neon Rain", bar(host));
        host.type("fragment_search_ed", "kite");
        host.row("fr_rv_play_list", 0, null);
        host.type("fragment_search_ed", "lanterns");
        host.row("tabs", 2, null);
        // Opening the same artist twice still leaves one recent entry, so the three searches give
        // three rows and three stored entries.
        for (int i = 0; i < 2; i++) {
            host.row("fr_rv_play_list", 0, null);
            assertTop(host, ArtistDetailActivity.class);
            host.back();
        }
        host.back();
        host.click("fragment_search_ll_header");
        assertEquals(3, rows(host, "rv_recent"));
        assertEquals(3, new SearchDataEntityManager().select().asList().size());
        assertTrue(host.texts().containsAll(Arrays.asList("The Paper Lanterns", "Kite String", "Neon Rain")));
        // Rows list the newest search first: row 2 is the oldest, a track that plays alone in the
        // queue, and row 0 the artist.
        host.row("rv_recent", 2, null);
        assertEquals(Arrays.asList("Neon Rain"), queue(host));
        host.row("rv_recent", 0, null);
        assertTop(host, ArtistDetailActivity.class);
        assertTrue(host.texts().contains("The Paper Lanterns"));
        // The artist screen carries its own tab strip with page 1 selected; picking page 1 returns
        // to MainActivity on that page.
        assertEquals(1, ((android.support.design.widget.TabLayout) host.find(TABS)).getSelectedTabPosition());
        host.row(TABS, 1, null);
        assertTop(host, MainActivity.class);
        assertEquals(1, tab(host));
        host.back();
        host.click("fragment_search_ll_header");
        // Using an entry from the recent list moves it to the top: replaying the track and
        // reopening the artist give Lanterns, Neon, Kite.
        assertEquals(Arrays.asList("The Paper Lanterns", "Neon Rain", "Kite String"), recent(host));
        host.row("rv_recent", 0, null);
        host.back();
        // iv_more on row 0 removes that entry from both the list and the store, leaving 2.
        host.row("rv_recent", 0, "iv_more");
        assertEquals(Arrays.asList("Neon Rain", "Kite String"), recent(host));
        assertEquals(2, new SearchDataEntityManager().select().asList().size());
        // Clearing empties the store and hides the "Recent searches" heading.
        host.click("search_recent_clear");
        assertFalse(host.texts().contains("Recent searches"));
        assertEquals(0, new SearchDataEntityManager().select().asList().size());
    }

    @Test
    public void m5Genres() throws Exception {
        Host host = guest();
        host.row(TABS, 1, null);
        // Page 1 lists 4 genres; row 1 opens GenreActivity with its songs, and back returns to
        // MainActivity on page 1.
        assertEquals(4, rows(host, "rvGenre"));
        host.row("rvGenre", 1, null);
        assertTop(host, GenreActivity.class);
        assertTrue(host.texts().contains("Rock"));
        assertTrue(rows(host, "act_rv_all_song") > 0);
        host.back();
        assertTop(host, MainActivity.class);
        assertEquals(1, tab(host));
    }

    @Test
    public void m6MyMusic() throws Exception {
        // The member follows the artist of feed row 1, likes the playlist of row 2 and plays
        // trending row 1, so every My Music list has a row.
        Host host = member();
        pref().setData(MyPref.Keys.REPEATSONG, true);
        host.row("rv_nr_list", 1, "rcOther");
        host.click("fragment_artist_details_tv_follow");
        host.back();
        host.row("rv_nr_list", 2, "rcOther");
        host.click("fragment_artist_details_tv_like");
        host.back();
        host.row("rv_ts_list", 1, null);
        host.row(TABS, 2, null);
        // The count of recently played rows; tapping row 0 queues exactly that many tracks.
        int recent = rows(host, "act_rv_popular_song");
        assertTrue(recent > 0);
        host.row("act_rv_popular_song", 0, null);
        assertEquals(recent, queue(host).size());
        host.click("ll_artist");
        // One followed artist and one liked playlist, each opening its own screen.
        assertEquals(1, rows(host, "fr_rv_artist_list"));
        host.row("fr_rv_artist_list", 0, null);
        assertTop(host, ArtistDetailActivity.class);
        assertTrue(host.texts().contains("The Paper Lanterns"));
        host.back();
        host.back();
        host.click("ll_playlist");
        assertEquals(1, rows(host, "fr_rv_artist_list"));
        host.row("fr_rv_artist_list", 0, null);
        assertTop(host, PlayListActivity.class);
        assertTrue(host.texts().contains("Morning Mix"));
        host.back();
        host.click("ivBack");
        // llAdd, a name and tvChange create a playlist, which shows as row 1 after the liked one.
        host.click("llAdd");
        host.type("etPlaylist", "Road Trip");
        host.click("tvChange");
        assertEquals(2, rows(host, "rvPlaylist"));
        host.row("rvPlaylist", 1, "list_main");
        assertTop(host, PlaylistSongsActivity.class);
        assertTrue(host.texts().contains("Road Trip"));
        host.back();
        // Downloads and favourites each open their screen; after back the pager is still on page
        // 2.
        host.click("ll_downloads");
        assertTop(host, DownloadsActivity.class);
        host.back();
        host.click("ll_fav");
        assertTop(host, FavouritesActivity.class);
        host.back();
        assertEquals(2, tab(host));
    }

    @Test
    public void m7Explore() throws Exception {
        Host host = guest();
        pref().setData(MyPref.Keys.REPEATSONG, true);
        host.row(TABS, 3, null);
        // Tapping Explore song row 1 queues every row of the list and plays row 1 first.
        int songs = rows(host, "rvSongs");
        host.row("rvSongs", 1, null);
        assertEquals(songs, queue(host).size());
        assertEquals(queue(host).get(1), firstPlayed());
        View scroll = host.find("suggested_scroll_view");
        scroll.scrollTo(0, scroll.findViewById(R.id.rvPlaylist).getTop()); // below the songs, as a user scrolls
        host.row("rvPlaylist", 0, null);
        assertTop(host, PlayListActivity.class);
        host.back();
        host.row("fragment_explore_rv_artist", 0, null);
        assertTop(host, ArtistDetailActivity.class);
        host.back();
        assertEquals(3, tab(host));
    }

    /** M8: a guest's allowance is spent by each play from a list; with none left no list plays. */
    @Test
    public void m8PlayFromAnyListWithinTheGuestAllowance() throws Exception {
        Host host = guest();
        // songcnt holds the guest's remaining plays as a number string, read here and then after
        // each play.
        int left = Integer.parseInt(pref().getData("songcnt"));
        // Playing trending row 4 queues all 5 and spends one play.
        host.row("rv_ts_list", 4, null);
        assertEquals(5, queue(host).size());
        assertEquals(queue(host).get(4), firstPlayed());
        assertEquals(queue(host).get(4), bar(host));
        assertEquals(left - 1, Integer.parseInt(pref().getData("songcnt")));
        // Three seconds of clock let the home screen's recently played list fill, so it has rows
        // to tap later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(rows(host, "rv_rp_list") > 0);
        host.row(TABS, 1, null);
        host.click("fragment_search_ll_header");
        host.type("fragment_search_ed", "neon");
        host.row("fr_rv_play_list", 0, null);
        assertEquals(Arrays.asList("Neon Rain"), queue(host));
        // A play from search spends another, so two plays have been spent since the start.
        assertEquals(left - 2, Integer.parseInt(pref().getData("songcnt")));
        // With no plays left, every list below offers signup instead of playing: search results,
        // recent searches, Explore songs, a feed track, trending and recently played.
        pref().setData("songcnt", "0");
        host.row("fr_rv_play_list", 0, null);
        signUpOffered(host);
        host.back();
        host.click("fragment_search_ll_header");
        host.row("rv_recent", 0, null);
        signUpOffered(host);
        host.row(TABS, 3, null);
        host.row("rvSongs", 0, null);
        signUpOffered(host);
        host.row(TABS, 0, null);
        host.row("rv_nr_list", 3, "rcTrack");
        signUpOffered(host);
        host.row("rv_ts_list", 0, null);
        signUpOffered(host);
        host.row("rv_rp_list", 0, null);
        signUpOffered(host);
        // None of the refused taps touched the queue, which still holds the last allowed play.
        assertEquals(Arrays.asList("Neon Rain"), queue(host));
    }

    /** Offline: Home says so and a pull brings the feed once online; search and the lists ask nothing. */
    @Test
    public void homeOfflinePullToRefreshAndVerifyBanner() throws Exception {
        // Connectivity is off before the member starts, so Home says so and shows its empty text.
        Host.network("none");
        Host host = member();
        assertTrue(offlineSaid(host));
        assertTrue(host.find("tv_no_data_found").isShown());
        // A pull while offline still loads nothing; after the network returns a pull fills the
        // feed.
        host.pull("swipeContainer");
        host.settle();
        assertEquals(0, rows(host, "rv_nr_list"));
        Host.network("mobile");
        host.pull("swipeContainer");
        host.settle();
        assertTrue(rows(host, "rv_nr_list") > 0);
        // The verify-email banner opens OtpActivity.
        host.click("llVerifyEmail");
        assertTop(host, OtpActivity.class);
        host.back();
        Host.network("none");
        // Offline, a search lists nothing and the playlist entry shows the snackbar.
        host.row(TABS, 1, null);
        host.click("fragment_search_ll_header");
        host.type("fragment_search_ed", "nova");
        assertEquals(0, rows(host, "fr_rv_play_list"));
        host.back();
        host.row(TABS, 2, null);
        host.find("ll_playlist").performClick(); // no settle: the snackbar is looked for before the clock moves
        // idle runs the tasks already due without moving the clock, so the snackbar can be checked
        // from its start.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offlineSaid(host));
    }
}
