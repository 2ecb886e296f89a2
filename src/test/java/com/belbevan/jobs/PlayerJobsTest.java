/*
 * Drives the full player and the playback service: controls, track actions, downloads, lyrics, the
 * playing notification and media keys, ads, background services, queue order and the guest's
 * gates. Members are signed up by a real API call and stored in MyPref; player() then plays a
 * trending row and opens PlayerNewActivity from the mini player. tap and tapRow click and let
 * pending work run without moving the clock, so a song's position holds; idle moves the clock to
 * carry the service through tracks. State is read from MusicService's list, position and play
 * flag, the entity stores, files, notifications and log lines under the AdsStandIn tag.
 */
package com.belbevan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belbevan.ActivityAudioSettings;
import com.belbevan.ActivityLyrics;
import com.belbevan.ArtistDetailActivity;
import com.belbevan.LoginDialogActivity;
import com.belbevan.MainActivity;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import com.belbevan.PlayerNewActivity;
import com.belbevan.SplashActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.receiver.ClickHandler;
import com.belbevan.retrofit.model.LikeData;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.services.OnClearFromRecentService;
import com.belbevan.services.RefreshService;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.tools.Host;
import backend.BackendServer;
import com.belbevan.utility.MyPref;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    /**
     * Counts signups; with nanoTime it keeps each email distinct.
     */
    private static int users;

    /** Signs up a new member through the app's API and stores the login as the login screens do. */
    private static String member() throws Exception {
        // Unlike the start-up path, this stores the login without starting an activity.
        // refreshToken runs again after the token is stored, and the email is returned so a job
        // can mark the account on the backend.
        Host.backend();
        MusicApp app = MusicApp.getInstance();
        app.refreshToken();
        String email = "player" + (++users) + "-" + System.nanoTime() + "@example.com";
        final Object[] reply = new Object[1];
        app.getApiTask().signupemail("male", "Player", email, "secret12", "", new APICallback<SignUpResponse>(app, 49,
                new OnApiResponseListner() {
                    public void onResponseComplete(Object o, int id) { reply[0] = o; }
                    public void onResponseError(Object o, int id) { reply[0] = o; }
                }));
        Host.until(() -> reply[0] != null);
        MyPref pref = new MyPref(app);
        pref.setData(MyPref.Keys.TOKEN, ((SignUpResponse) reply[0]).getToken());
        pref.setData(MyPref.Keys.ISLOGIN, true);
        app.refreshToken();
        return email;
    }

    /** From the start at Main, trending row n played, full player opened from the mini player. */
    private static Host player(Host host, int row) {
        host.row("rv_ts_list", row, null);
        host.click("activity_bottom_main");
        assertEquals(PlayerNewActivity.class, host.top().getClass());
        return host;
    }

    private static Host member(int row) throws Exception {
        member();
        return player(Host.start(SplashActivity.class), row);
    }

    /** A track's length in ms: the backend stand-in serves every track at settings.trackSeconds (60). */
    private static final int SONG = 60000;

    /**
     * Moves the main looper's clock by ms, running every task that falls due, e.g. idle(SONG) lets
     * a whole track play out.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<Integer> ids(MusicService s) {
        List<Integer> ids = new ArrayList<>();
        for (MyTrack t : s.getList()) ids.add(t.getId());
        return ids;
    }

    /**
     * The id at the service's position; throws when the list is empty.
     */
    private static int current(MusicService s) {
        return s.getList().get(s.getPosition()).getId();
    }

    /** A tap that lets the app's work run without moving the clock (the song's position stays put). */
    private static void tap(Host host, String id) {
        host.find(id).performClick();
        host.idle();
    }

    private static void tapRow(Host host, String list, int n) {
        RecyclerView rv = (RecyclerView) host.find(list);
        // The list is measured 1080 wide and at most 20000 tall and laid out, so rows far down get
        // view holders. Without a layout findViewHolderForAdapterPosition has no holder for the
        // row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(n).itemView.performClick();
        host.idle();
    }

    @Test
    public void fullPlayerControlsDriveTheService() throws Exception {
        Host host = member(0);
        MusicService s = host.service(MusicService.class);
        ViewPager pager = (ViewPager) host.find("fragment_view_pager");
        // Trending queues these five ids in order; queue row 0 then plays position 0 and the pager
        // follows.
        assertEquals(Arrays.asList(7, 4, 1, 8, 2), ids(s));
        tap(host, "llQ");
        assertEquals(View.VISIBLE, host.find("llQueue").getVisibility());
        tapRow(host, "rvQueue", 0);
        assertEquals(0, s.getPosition());
        assertEquals(0, pager.getCurrentItem());
        tap(host, "imgCancel");
        // player_stop toggles between pause and play.
        tap(host, "player_stop");
        assertFalse(s.getPlayWhenReady());
        tap(host, "player_stop");
        assertTrue(s.getPlayWhenReady());
        tap(host, "player_next");
        assertEquals(1, s.getPosition());
        assertEquals(1, pager.getCurrentItem());
        tap(host, "player_previous");
        assertEquals(0, s.getPosition());
        // Swiping the pager to page 2 moves the service to position 2.
        host.swipe("fragment_view_pager", 2);
        assertEquals(2, s.getPosition());
        assertEquals(SONG, ((SeekBar) host.find("player_seekbar")).getMax());
        // After the drag, 1200 ms (SONG / 50) of clock are enough for the track to end and the
        // service to move to position 3; the end time reads one minute.
        host.drag("player_seekbar", 99);
        idle(SONG / 50);
        assertEquals(3, s.getPosition());
        assertEquals("01:00", ((TextView) host.find("player_endtime")).getText().toString());
        host.click("llAS");
        assertEquals(ActivityAudioSettings.class, host.top().getClass());
        host.back();
        host.click("player_artist_name");
        assertEquals(ArtistDetailActivity.class, host.top().getClass());
        host.back();
        assertEquals(PlayerNewActivity.class, host.top().getClass());
        host.click("iv_back");
        assertEquals(MainActivity.class, host.top().getClass());
    }

    private static void pause(Host host, MusicService s) {
        // Taps only when playing, so calling it on a paused player never resumes it.
        if (s.getPlayWhenReady()) tap(host, "player_stop");
        assertFalse(s.getPlayWhenReady());
    }

    @Test
    public void fullPlayerTrackActions() throws Exception {
        Host host = member(1);
        MusicService s = host.service(MusicService.class);
        // Paused, so the clock in click steps cannot change the track under test.
        pause(host, s);
        int pos = s.getPosition(), id = current(s);
        MyTrack t = s.getList().get(pos);
        // Liking sets the flag on the queued MyTrack and stores a LikeData row under its id.
        tap(host, "player_like");
        assertTrue(t.isLike());
        assertNotNull(new LikeDataEntityManager().select().id().equalsTo(id).first());
        host.click("player_share");
        // The last intent sent out is the share, with text naming title and artist.
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("\u266B Listen to " + t.getTitle() + " by " + t.getArtistName() + " - "));
        // The download path is player_download, tvDownload, btnDownload; it stores status 1 and
        // writes the file under filesDir/smubu.
        host.click("player_download");
        host.click("tvDownload");
        host.click("btnDownload");
        Download d = new DownloadEntityManager().select().id().equalsTo(id).first();
        assertEquals(1, (int) d.getStatus());
        File file = new File(new File(host.top().getFilesDir(), "smubu"), d.getName());
        assertTrue(file.exists());
        // player_download on a downloaded track asks first; button2 removes both the row and the
        // file.
        host.click("player_download");
        host.click("button2");
        assertNull(new DownloadEntityManager().select().id().equalsTo(id).first());
        assertFalse(file.exists());
        host.click("player_ll_plush_more");
        // Play next inserts the current track again right after it: 6 entries, and the pager and
        // queue list grow to 6 as well.
        host.click("llPlayNext");
        assertEquals(6, s.getList().size());
        assertEquals(id, s.getList().get(pos + 1).getId());
        assertEquals(6, ((ViewPager) host.find("fragment_view_pager")).getAdapter().getCount());
        assertEquals(6, ((RecyclerView) host.top().findViewById(com.belbevan.R.id.rvQueue)).getAdapter().getItemCount());
    }

    /** The download removed is the one asked for, even when the song changes before the answer. */
    @Test
    public void downloadRemovedWhileTheSongChanges() throws Exception {
        Host host = member(1);
        MusicService s = host.service(MusicService.class);
        pause(host, s);
        int id = current(s);
        host.click("player_download");
        host.click("tvDownload");
        host.click("btnDownload");
        File file = new File(new File(host.top().getFilesDir(), "smubu"), new DownloadEntityManager().select().id().equalsTo(id).first().getName());
        // The removal question is opened, then the next key changes track before button2 answers;
        // the row and file removed are those of the id captured before.
        host.click("player_download");
        host.key("next");
        assertNotEquals(id, current(s));
        host.click("button2");
        assertNull(new DownloadEntityManager().select().id().equalsTo(id).first());
        assertFalse(file.exists());
    }

    /** Lets network replies arrive without moving the clock. */
    private static boolean waitFor(java.util.function.BooleanSupplier done) {
        // Returns whether done became true while replies arrived, so a false return fails the
        // assertTrue around it.
        return Host.until(done);
    }

    private static boolean shows(Host host, String part) {
        // Matches any part of any text on screen.
        for (String text : host.texts()) if (text.contains(part)) return true;
        return false;
    }

    @Test
    public void lyricsOfThePlayingTrack() throws Exception {
        Host host = member(0);
        MusicService s = host.service(MusicService.class);
        tap(host, "llQ");
        // Queue row 0 plays id 7; after pausing, settle gives the lyrics time to load before the
        // screen opens.
        tapRow(host, "rvQueue", 0);
        tap(host, "imgCancel");
        pause(host, s);
        host.settle();
        host.click("player_song_ll_lyrics");
        assertEquals(ActivityLyrics.class, host.top().getClass());
        assertTrue(shows(host, "Headlights on the empty road"));
        // The bottom play control on the lyrics screen resumes the service. After SONG of clock id
        // 4 plays and the lyrics change to its text.
        tap(host, "activity_main_bottom_pause");
        assertTrue(s.getPlayWhenReady());
        idle(SONG);
        assertEquals(4, current(s));
        assertTrue(waitFor(() -> shows(host, "Fold the sky in two")));
        assertFalse(shows(host, "Headlights"));
        host.click("activity_iv_close");
        assertEquals(PlayerNewActivity.class, host.top().getClass());
    }

    private static Notification playing(NotificationManager nm) {
        // The playing notification is the one with exactly four actions; null when none is posted.
        for (Notification n : shadowOf(nm).getAllNotifications()) if (n.actions != null && n.actions.length == 4) return n;
        return null;
    }

    @Test
    public void playbackServiceControls() throws Exception {
        Host host = member(0);
        MusicService s = host.service(MusicService.class);
        Application app = RuntimeEnvironment.getApplication();
        tap(host, "llQ");
        tapRow(host, "rvQueue", 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = playing(nm);
        assertEquals("Night Drive", n.extras.getString(Notification.EXTRA_TITLE));
        // Action 1 pauses, action 2 moves to the next track; the media keys then step next,
        // previous and toggle play.
        n.actions[1].actionIntent.send();
        host.idle();
        assertFalse(s.getPlayWhenReady());
        n.actions[2].actionIntent.send();
        host.idle();
        assertEquals(1, s.getPosition());
        host.key("next");
        assertEquals(2, s.getPosition());
        host.key("previous");
        assertEquals(1, s.getPosition());
        host.key("play_pause");
        assertFalse(s.getPlayWhenReady());
        host.key("play_pause");
        assertTrue(s.getPlayWhenReady());
        // A ringing call pauses, and going idle does not resume.
        host.call("ringing", "+4915112345");
        assertFalse(s.getPlayWhenReady());
        host.call("idle", "");
        assertFalse(s.getPlayWhenReady());
        // The broadcast inserts track 3 right after the current one (position 1, so it lands at 2)
        // and plays it.
        app.sendBroadcast(new Intent(app, ClickHandler.class).putExtra("newSongService", true).putExtra("type", "track").putExtra("id", 3));
        host.idle();
        assertTrue(waitFor(() -> current(s) == 3));
        assertEquals(2, s.getPosition());
        assertEquals(Arrays.asList(7, 4, 3, 1, 8, 2), ids(s));
        assertTrue(s.getPlayWhenReady());
        assertEquals(6, ((ViewPager) host.find("fragment_view_pager")).getAdapter().getCount());
        assertTrue(shows(host, "Lighthouse"));
        List<Integer> recent = new ArrayList<>();
        for (RecentPlayData r : new RecentPlayDataEntityManager().select().asList()) recent.add(r.id);
        // Recent plays keep one row per id, moved to the end when replayed: 7, 4, 1, then 4 again,
        // then 3 end as 7, 1, 4, 3.
        assertEquals(Arrays.asList(7, 1, 4, 3), recent.subList(recent.size() - 4, recent.size()));
        n = playing(nm);
        // Action 3 ends playback: the list empties and MainActivity is on top.
        n.actions[3].actionIntent.send();
        host.settle();
        assertEquals(MainActivity.class, host.top().getClass());
        assertTrue(s.getList().isEmpty());
    }

    private static int adRequests(String unit) {
        // Counts requests for an ad unit by its log lines under the AdsStandIn tag.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsStandIn")) if (item.msg.contains(unit + ": no fill")) n++;
        return n;
    }

    // P3 pause on a call: under target SDK 28 the call state reaches IncomingCall only with READ_PHONE_STATE
    // granted, which the first screen asks for; alone (storage needs no grant from Android 10) under its
    // own request code, so the storage handlers of code 8 don't start a download again.
    @Test
    public void firstScreenAsksForThePhoneState() throws Exception {
        Host host = Host.start(SplashActivity.class);
        // The splash's last permission request asks for the phone state alone, under code 9.
        ShadowActivity.PermissionsRequest ask = shadowOf(host.top()).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(ask.requestedPermissions));
        assertEquals(9, ask.requestCode);
    }

    private static int banners() {
        // Counts banner loads by their log line under the AdsStandIn tag.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsStandIn")) if (item.msg.startsWith("banner ca-app-pub-3940256099942544/6300978111 (320x50)")) n++;
        return n;
    }

    // P4 banners: the SDK refuses loadAd on an AdView without ad size and unit id; the banners of the tabs
    // (Home 2, My Music 1, Explore 3), the playlist, artist and genre screens all load.
    @Test
    public void bannersOfEveryScreenLoad() throws Exception {
        // The banner flag is set before the splash starts; Main's tabs load 6 banners, and a
        // playlist, an artist and a genre screen each add one.
        new MyPref(RuntimeEnvironment.getApplication()).setData(MyPref.Keys.BANNERADSHOW, true);
        Host host = Host.start(SplashActivity.class);
        host.click("button1");
        host.click("llSkip");
        assertEquals(6, banners());
        host.row("row_home_song_rv", 0, null);
        assertEquals(7, banners());
        host.back();
        host.row("rv_nr_list", 1, "rcOther");
        assertEquals(8, banners());
        host.back();
        host.row("activity_main_tab_layout", 1, null);
        host.row("rvGenre", 1, null);
        assertEquals(9, banners());
    }

    @Test
    public void interstitialsEveryFifthSongAndThirdDownload() throws Exception {
        Host host = member(0);
        MusicService s = host.service(MusicService.class);
        // playAdS counts plays toward the next interstitial, empty meaning 0.
        MyPref pref = new MyPref(host.top());
        tap(host, "llQ");
        int before = adRequests("interstitial-ad-unit-2");
        String count = pref.getData("playAdS");
        // Plays are topped up to 4, alternating rows 0 and 1 so each tap is a new play; e.g. from
        // "1" three taps. The fifth play, row 2, asks for one interstitial.
        for (int i = count.isEmpty() ? 0 : Integer.parseInt(count); i < 4; i++) tapRow(host, "rvQueue", i % 2);
        assertEquals(before, adRequests("interstitial-ad-unit-2"));
        tapRow(host, "rvQueue", 2);
        assertEquals(before + 1, adRequests("interstitial-ad-unit-2"));
        pause(host, s);
        // With showdq false a download starts with player_download and btnDownload alone. Each
        // pass moves to another queue row, so three different tracks download and the third asks
        // for one interstitial.
        pref.setData("showdq", false);
        for (int i = 0; i < 3; i++) {
            assertEquals(0, adRequests("interstitial-ad-unit-1"));
            tap(host, "player_download");
            tap(host, "btnDownload");
            tapRow(host, "rvQueue", i);
            pause(host, s);
        }
        assertEquals(1, adRequests("interstitial-ad-unit-1"));
        assertEquals(PlayerNewActivity.class, host.top().getClass());
        // The player stays on top with no dialog left open.
        assertNull(host.dialog());
    }

    @Test
    public void audioAdOverlayBetweenSongs() throws Exception {
        // The member is made premium on the backend before the app starts, so MyPref holds premium
        // data.
        BackendServer.premium(member(), true);
        Host host = player(Host.start(SplashActivity.class), 0);
        MusicService s = host.service(MusicService.class);
        assertFalse(new MyPref(host.top()).getPremiumData().isEmpty());
        tap(host, "player_suffle");
        // Shuffle on, then at most 8 tracks of clock in 500 ms steps (960 steps), resuming when
        // paused, until the service starts an audio ad.
        for (int i = 0; i < 8 * SONG / 500 && !s.getAdvertisement(); i++) {
            if (!s.getPlayWhenReady()) tap(host, "player_stop");
            idle(500);
        }
        assertTrue(s.getAdvertisement());
        int pos = s.getPosition();
        assertNotNull(host.dialog());
        // During the ad neither the close image nor the next key ends it or changes the position.
        host.find("frg_adv_iv_close").performClick();
        host.key("next");
        assertNotNull(host.dialog());
        assertEquals(pos, s.getPosition());
        // At most 2000 ms (40 × 50) of clock for the ad to end; playback resumes at the same
        // position with no dialog.
        for (int i = 0; i < 40 && s.getAdvertisement(); i++) idle(50);
        assertFalse(s.getAdvertisement());
        assertNull(host.dialog());
        assertTrue(s.getPlayWhenReady());
        assertEquals(pos, s.getPosition());
    }

    @Test
    public void backgroundUpkeep() throws Exception {
        member();
        // A liked row for id 7 with an old name and status 1, for RefreshService to update.
        LikeData liked = new LikeData();
        liked.setId(7);
        liked.setName(".old");
        liked.setStatus(1);
        new LikeDataEntityManager().add(liked);

        Host host = Host.start(SplashActivity.class);
        assertEquals(MainActivity.class, host.top().getClass());

        Application app = RuntimeEnvironment.getApplication();
        app.startService(new Intent(app, RefreshService.class).putExtra("trackID", 7));
        host.settle();
        LikeData refreshed = new LikeDataEntityManager().select().id().equalsTo(7).first();
        // The refresh sets status to -1 and replaces the name.
        assertEquals(-1, (int) refreshed.getStatus());
        assertFalse(".old".equals(refreshed.getName()));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(nm).size();
        // The alarm posts nothing while TODAY_DATE is current; set 9 days back (9 × 86400000 ms),
        // the next alarm posts one notification.
        host.alarm();
        assertEquals(shown, shadowOf(nm).size());
        new MyPref(app).setData(MyPref.Keys.TODAY_DATE, new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US)
                .format(new java.util.Date(System.currentTimeMillis() - 9 * 86400000L)));
        host.alarm();
        assertEquals(shown + 1, shadowOf(nm).size());

        // A cached file of track 7; clearing the app from recents closes every screen, stops
        // OnClearFromRecentService and deletes the file.
        File cached = new File(app.getCacheDir(), "mediasmu/t7.wav");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        host.recents();
        assertNull(host.top());
        assertNull(host.service(OnClearFromRecentService.class));
        assertFalse(cached.exists());

        // Booting schedules exactly one alarm, whose run posts one more notification.
        host.boot();
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        shown = shadowOf(nm).size();
        host.alarm();
        assertEquals(shown + 1, shadowOf(nm).size());
    }

    @Test
    public void queueOrderWithRepeatShuffleNextAndLater() throws Exception {
        Host host = member(0);
        MusicService s = host.service(MusicService.class);
        MyPref pref = new MyPref(host.top());
        tap(host, "llQ");
        tapRow(host, "rvQueue", 0);
        // With repeat on, a full SONG of clock restarts position 0 and keeps playing.
        tap(host, "player_repeat");
        assertTrue(pref.getData(MyPref.Keys.REPEATSONG, false));
        idle(SONG);
        assertEquals(0, s.getPosition());
        assertTrue(s.getPlayWhenReady());
        // Next moves on and turns repeat off, so the following SONG plays into position 2.
        tap(host, "player_next");
        assertEquals(1, s.getPosition());
        assertFalse(pref.getData(MyPref.Keys.REPEATSONG, false));
        idle(SONG);
        assertEquals(2, s.getPosition());
        List<Integer> order = ids(s);
        tap(host, "player_suffle");
        assertTrue(pref.getData(MyPref.Keys.IS_SUFFLE, false));
        boolean jumped = false;
        // With shuffle on, each of 10 next keys changes the position and at least one skips ahead
        // by more than one; the list order itself stays the same.
        for (int i = 0; i < 10; i++) {
            int was = s.getPosition();
            host.key("next");
            assertTrue(s.getPosition() != was);
            jumped |= s.getPosition() != was + 1;
        }
        assertTrue(jumped);
        assertEquals(order, ids(s));
        tap(host, "player_suffle");
        tapRow(host, "rvQueue", 1);
        host.key("next");
        assertEquals(2, s.getPosition());
        // Shuffle off, row 1 then next gives position 2; 3 × SONG + 500 ms play 2, 3 and 4, and
        // the service stops at 4 instead of wrapping.
        idle(3 * SONG + 500);
        assertEquals(4, s.getPosition());
        assertFalse(s.getPlayWhenReady());

        tapRow(host, "rvQueue", 1);
        pause(host, s);
        // Play next on row 3 (id 8) puts a copy after position 1; add to queue on row 0 (id 7)
        // appends it. The position stays 1, paused, and the pager grows to 7 pages.
        host.row("rvQueue", 3, "iv_more");
        host.click("llPlayNext");
        host.row("rvQueue", 0, "iv_more");
        host.click("llAddToQueue");
        assertEquals(Arrays.asList(7, 4, 8, 1, 8, 2, 7), ids(s));
        assertEquals(1, s.getPosition());
        assertFalse(s.getPlayWhenReady());
        assertEquals(7, ((ViewPager) host.find("fragment_view_pager")).getAdapter().getCount());
    }

    @Test
    public void guestGatesAndAllowance() throws Exception {
        Host host = Host.start(SplashActivity.class);
        host.click("button1");
        host.click("llSkip");
        player(host, 0);
        MusicService s = host.service(MusicService.class);
        MyPref pref = new MyPref(host.top());
        // Like, download, repeat and shuffle each open the login dialog for a guest; after
        // dismissing, nothing is liked and neither flag is set.
        for (String gated : new String[]{"player_like", "player_download", "player_repeat", "player_suffle"}) {
            host.click(gated);
            assertEquals(gated, LoginDialogActivity.class, host.top().getClass());
            host.click("button1");
            host.click("imgCancel");
            assertEquals(PlayerNewActivity.class, host.top().getClass());
        }
        assertTrue(new LikeDataEntityManager().select().asList().isEmpty());
        assertFalse(pref.getData(MyPref.Keys.REPEATSONG, false) || pref.getData(MyPref.Keys.IS_SUFFLE, false));
        tap(host, "llQ");
        // One play left: row 0 plays and the count reaches "0", so next keeps position 0 and,
        // after settling, the login dialog is on top.
        pref.setData("songcnt", "1");
        tapRow(host, "rvQueue", 0);
        assertEquals(0, s.getPosition());
        assertEquals("0", pref.getData("songcnt"));
        tap(host, "player_next");
        assertEquals(0, s.getPosition());
        host.settle();
        assertEquals(LoginDialogActivity.class, host.top().getClass());
    }
}
