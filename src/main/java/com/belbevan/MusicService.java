/*
 * Plays a queue of MyTrack items through one SimpleExoPlayer, reading downloaded tracks from app
 * storage and streaming the rest through a cache data source. It keeps a media notification, a
 * bound seek bar and two time labels in step with the player. Control comes from bound screens
 * through MusicBinder, from start intents sent by the notification and media keys, and from the
 * player's own state callbacks. play(index) is the one place a track is prepared, and it records
 * the track as recently played, starts the service and notifies the listener. When a track ends,
 * trackEnded repeats it, stops, or moves on, and adDue may first play an audio ad while position
 * holds the track that comes next.
 */
package com.belbevan;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belbevan.receiver.ClickHandler;
import com.belbevan.receiver.MusicIntentReceiver;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.ApiTask;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Audio;
import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataEntityManager;
import com.belbevan.retrofit.model.Download;
import com.belbevan.retrofit.model.DownloadEntityManager;
import com.belbevan.retrofit.model.DownloadResponse;
import com.belbevan.retrofit.model.RecentPlayData;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.common.MyTrack;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.util.CacheDataSourceFactory;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Started and bound playback service. Screens bind in onResume and unbind in onPause, so the
 * service starts itself once a queue is set and runs in the foreground while playing. The queue
 * order never changes; shuffle only picks the next index. Start intents: no extras keep it alive,
 * "2"/"3"/"4" toggle / next / previous (media keys and the notification, which adds "np"), "5"
 * cancels (notification), "newSongService" with "id" plays a pushed track.
 */
public class MusicService extends Service implements Player.EventListener, OnApiResponseListner {
    /** Media-button de-dup flag, reset by MusicIntentReceiver. */
    public static boolean isBcalled;
    /**
     * Used both to create the channel on Android O and above and to build every notification.
     */
    private static final String CHANNEL = "smubu_channel_01";
    /**
     * One id is shared by startForeground, notify and cancel, so each update replaces the single
     * playback notification.
     */
    private static final int NOTIFICATION_ID = 101;
    private static final String FOLDER = "smubu";

    /**
     * Callbacks to the bound screen; progress receives View.VISIBLE or View.GONE, and adPlayPause
     * receives true when an ad starts and false when it ends.
     */
    public interface OnSongChangeListener {
        void onSongChange(int position);

        void playPause();

        void removeNotification();

        void progress(int visibility);

        void adPlayPause(boolean isAd);

        void onNewSong();
    }

    public class MusicBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    private final IBinder binder = new MusicBinder();
    /**
     * Main-looper handler, so the seek tick and the ad timer run on the UI thread and may touch
     * the bound views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private SimpleExoPlayer player;
    private CacheDataSourceFactory cacheFactory;
    private MyPref pref;
    private List<MyTrack> list;
    /**
     * Index of the current track in list; during an ad it is the index of the track to start when
     * the ad ends.
     */
    private int position;
    /**
     * Track last prepared by play; it supplies the notification text and is null before the first
     * play and after cancel.
     */
    private MyTrack current;
    private OnSongChangeListener listener;
    private SeekBar seekBar;
    private TextView startTime, endTime;
    /**
     * started records that startService was issued or a start intent arrived, so that
     * ensureStarted issues only one start.
     */
    private boolean progress, advertisement, started;
    /**
     * playerState holds the last reported player state so a repeated STATE_ENDED is handled once;
     * adIndex picks ads in turn.
     */
    private int songsSinceAd, adIndex, playerState;

    private final BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sent on every call-state change, idle included: pause only, never resume.
            if (player.getPlayWhenReady()) {
                // The receiver fires on every "CallConnect" broadcast, so it only pauses and never
                // resumes.
                pausePlayer();
                if (listener != null) listener.playPause();
            }
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateSeek();
            // The tick reschedules itself only while a bar is attached and the player is playing
            // and ready; otherwise it stops after one update until restartTick runs it again.
            if (seekBar != null && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY)
                handler.postDelayed(this, 1000);
        }
    };

    /**
     * Ends an ad after its stated length even if its audio has not finished.
     */
    private final Runnable adTimeUp = this::endAd;

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
            // fromUser skips the setProgress calls made by updateSeek, which would otherwise seek
            // the player to its own position; ads can't be scrubbed.
            if (fromUser && !advertisement) {
                player.seekTo(value);
                if (startTime != null) startTime.setText(time(value));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new MyPref(this);
        player = ExoPlayerFactory.newSimpleInstance(this);
        player.addListener(this);
        cacheFactory = new CacheDataSourceFactory(this, 100 * 1024 * 1024, 10 * 1024 * 1024);
        // Unregistered in onDestroy; a call broadcast only pauses playback.
        registerReceiver(callReceiver, new IntentFilter("CallConnect"));
        // Failures to register for media buttons are ignored, and playback works without them.
        try {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).registerMediaButtonEventReceiver(
                    new ComponentName(this, MusicIntentReceiver.class));
        } catch (Exception e) {
        }
        // A channel must exist before notifying on Android O and above; low importance keeps the
        // playback notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "Music playback", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        started = true;
        // A start with no extras only keeps the service alive, as sent by ensureStarted, and
        // changes nothing.
        if (intent == null || intent.getExtras() == null) return START_NOT_STICKY;
        // "np" marks intents from the notification and only decides whether an analytics event is
        // logged.
        boolean fromNotification = intent.getBooleanExtra("np", false);
        if (intent.hasExtra("newSongService")) {
            // Read as Object so that both int and String extras work; the reply comes to
            // onResponseComplete with request code 31.
            Object id = intent.getExtras().get("id");
            if (id != null)
                ((MusicApp) getApplication()).getApiTask().trackById(String.valueOf(id), new APICallback(this, 31, this));
        } else if (intent.getIntExtra("2", 0) == 2) {
            if (fromNotification)
                track(player.getPlayWhenReady() ? Const.E_NP_PAUSE : Const.E_NP_PLAY);
            // During an ad or with an empty queue the toggle is ignored, though the notification
            // event has already been logged.
            if (!advertisement && list != null && !list.isEmpty()) {
                if (player.getPlayWhenReady()) pausePlayer();
                else startPlayer();
                if (listener != null) listener.playPause();
            }
        } else if (intent.getIntExtra("3", 0) == 3) {
            if (fromNotification) track(Const.E_NP_NEXT);
            playNext();
        } else if (intent.getIntExtra("4", 0) == 4) {
            if (fromNotification) track(Const.E_NP_PREVIOUS);
            playPrev();
        } else if (intent.getIntExtra("5", 0) == 5) {
            track(Const.E_NP_CANCEL);
            try {
                MusicApp.getInstance().trackButton(Const.NP_CANCEL);
            } catch (Exception e) {
            }
            cancel();
        }
        // START_NOT_STICKY: the system does not recreate the service by itself after the process
        // is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops the pending tick and ad timer so neither runs against the released player.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(callReceiver);
        try {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).unregisterMediaButtonEventReceiver(
                    new ComponentName(this, MusicIntentReceiver.class));
        } catch (Exception e) {
        }
        player.release();
        stopForeground(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    // ---- listener and views ----

    public void setSongLister(OnSongChangeListener l) {
        listener = l;
        // Clearing the listener also detaches the seek bar and labels, so the service does not
        // keep views of a screen that has gone.
        if (l == null) setSeekBar(null);
    }

    /** The service keeps the bar at duration/position (ms) and seeks when the user drags it. */
    public void setSeekBar(SeekBar sb) {
        // Changing bars clears both labels, so callers must call setSeekBar before setStartTime
        // and setEndTime.
        if (seekBar != sb) {
            if (seekBar != null) seekBar.setOnSeekBarChangeListener(null);
            startTime = null;
            endTime = null;
        }
        seekBar = sb;
        if (sb != null) sb.setOnSeekBarChangeListener(seekListener);
        // Draws the bar at once and starts the one-second loop if the player is playing.
        restartTick();
    }

    public void setStartTime(TextView tv) {
        startTime = tv;
        updateSeek();
    }

    public void setEndTime(TextView tv) {
        endTime = tv;
        updateSeek();
    }

    // ---- queue ----

    public List<MyTrack> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    public void setList(List<MyTrack> songs, int pos) {
        // The queue is a copy, so later changes to the caller's list do not affect it.
        list = new ArrayList<>(songs);
        play(pos);
    }

    /** Shuffle play: turns shuffle on, starts a random track and returns its index. */
    public int setList(List<MyTrack> songs) {
        pref.setData(MyPref.Keys.IS_SUFFLE, true);
        list = new ArrayList<>(songs);
        // An empty list gives index 0, which play rejects, so nothing starts.
        int pos = list.isEmpty() ? 0 : random.nextInt(list.size());
        play(pos);
        return pos;
    }

    public void addToList(List<MyTrack> more) {
        if (list == null) list = new ArrayList<>();
        // Appends without starting playback, even when the queue was empty.
        list.addAll(more);
    }

    /** Play next: inserted after the current track; play state unchanged. */
    public void addTrack(MyTrack track, boolean isPlaying) {
        insert(track, 1);
    }

    /** Play later: appended; play state unchanged. */
    public void addTrackLater(MyTrack track, boolean isPlaying) {
        // An empty queue becomes a one-track queue that starts playing at once.
        if (list == null || list.isEmpty()) startWith(track);
        else list.add(track);
    }

    /** Inserts at position + offset; on an empty queue it starts a queue with the track. */
    public void addTrackP(MyTrack track, int offset) {
        insert(track, offset);
    }

    private void insert(MyTrack track, int offset) {
        if (list == null || list.isEmpty()) {
            startWith(track);
            return;
        }
        // Example: with position 3 and 5 tracks, offset 1 inserts at 4, offset 10 clamps to 5 (the
        // end), and offset -5 clamps to 0.
        int at = Math.max(0, Math.min(position + offset, list.size()));
        list.add(at, track);
        // Inserting at or before the current index shifts the current track right, so position is
        // moved to keep pointing at it; in the example at 0, position goes from 3 to 4.
        if (at <= position) position++;
    }

    private void startWith(MyTrack track) {
        List<MyTrack> one = new ArrayList<>();
        one.add(track);
        // Goes through setList, so the single track starts playing immediately.
        setList(one, 0);
    }

    public void playNext() {
        if (advertisement || list == null || list.isEmpty()) return;
        int next = nextIndex();
        // nextIndex returns -1 at the end of a queue that is not shuffled, and then nothing
        // happens.
        if (next >= 0 && guestAllowed()) play(next);
    }

    public void playPrev() {
        if (advertisement || list == null || list.isEmpty()) return;
        if (position > 0) {
            // On the first track, previous rewinds it instead of leaving it.
            if (guestAllowed()) play(position - 1);
        } else {
            player.seekTo(0);
        }
    }

    public void playNextPos(int i) {
        if (advertisement) return;
        // Unlike the other skips, this one has no guest check; play itself ignores out-of-range
        // indexes.
        play(i);
    }

    /** Pager swipe: no-op for the current index. */
    public void setPositonSong(int i) {
        if (advertisement || i == position) return;
        if (guestAllowed()) play(i);
    }

    // ---- play state ----

    public void startPlayer() {
        if (list == null || list.isEmpty()) return;
        if (!advertisement) {
            // STATE_IDLE means nothing is prepared, for example after cancel or an ad's stop, so
            // the current index is prepared again, and play sets the player to play.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                play(position);
                return;
            }
            // An ended track is rewound so that play starts it again; during an ad only the ad
            // resumes.
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
        }
        player.setPlayWhenReady(true);
        ensureStarted();
        showNotification();
        restartTick();
    }

    public void pausePlayer() {
        // The tick is not removed here; it stops itself on its next run because playWhenReady is
        // then false.
        player.setPlayWhenReady(false);
        showNotification();
    }

    public boolean getPlayWhenReady() {
        return player.getPlayWhenReady();
    }

    public boolean isProgress() {
        return progress;
    }

    public boolean getAdvertisement() {
        return advertisement;
    }

    private void play(int index) {
        if (list == null || index < 0 || index >= list.size()) return;
        position = index;
        // While an ad plays only the index moves, and endAd later calls play(position) again.
        if (advertisement) return; // the ad's end starts the track at position
        MyTrack track = list.get(index);
        // Repeat is cleared only when a track with a different id is prepared, so replaying the
        // same track keeps it.
        if (current != null && current.getId() != track.getId())
            pref.setData(MyPref.Keys.REPEATSONG, false); // repeat holds for one song only
        current = track;
        // Setting playWhenReady before prepare makes the track start as soon as it is buffered.
        player.setPlayWhenReady(true);
        player.prepare(new ExtractorMediaSource.Factory(cacheFactory).createMediaSource(uriOf(track)));
        recordRecent(track);
        ensureStarted();
        showNotification();
        if (listener != null) {
            listener.onSongChange(position);
            listener.onNewSong();
        }
    }

    /** Downloaded tracks play from filesDir/smubu/<name>; others stream at the chosen quality (Normal until one is chosen). */
    private Uri uriOf(MyTrack track) {
        // Downloaded tracks are read from the smubu folder under getFilesDir, named by the track
        // name.
        if (track.isOffline())
            return Uri.fromFile(new File(new File(getFilesDir(), FOLDER), track.getName()));
        String url = track.getUrlName();
        String quality = pref.getData("streamV");
        // An empty preference falls back to "_96".
        if (quality.isEmpty()) quality = "_96";
        int dot = url.lastIndexOf('.');
        if (dot > url.lastIndexOf('/'))
            url = url.substring(0, dot) + quality + url.substring(dot);
        // Streams go through localUrl like images do, so they come from the same backend.
        return Uri.parse(ApiTask.localUrl(this, url));
    }

    private int nextIndex() {
        if (pref.getData(MyPref.Keys.IS_SUFFLE, false) && list.size() > 1) {
            // Picks uniformly among all other indexes: with 5 tracks and position 2, n is 0–3 and
            // maps to 0, 1, 3 or 4, never the current track.
            int n = random.nextInt(list.size() - 1);
            return n >= position ? n + 1 : n;
        }
        // A one-track queue with shuffle on also ends here and returns -1.
        return position + 1 < list.size() ? position + 1 : -1;
    }

    private boolean guestAllowed() {
        // Logged-in users always skip freely; for guests Utility.guestSong decides, and any
        // exception it throws counts as a refusal.
        if (pref.getData(MyPref.Keys.ISLOGIN, false)) return true;
        try {
            return Utility.guestSong(((MusicApp) getApplication()).getCurrentActivity());
        } catch (Exception e) {
            return false;
        }
    }

    private void ensureStarted() {
        // cancel resets started, so the next play after a cancel starts the service again.
        if (!started) {
            started = true;
            startService(new Intent(this, MusicService.class));
        }
    }

    // ---- player events ----

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        // changed keeps a repeated STATE_ENDED report, such as one sent when only playWhenReady
        // changes, from advancing twice.
        boolean changed = state != playerState;
        playerState = state;
        setProgress(state == Player.STATE_BUFFERING);
        if (state == Player.STATE_READY) {
            restartTick();
        } else if (state == Player.STATE_ENDED && changed) {
            // An ad reaching its end is treated the same as its timer firing.
            if (advertisement) endAd();
            else trackEnded();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        setProgress(false);
        // A failed ad is skipped and the pending track starts; a failed track pauses at its own
        // position.
        if (advertisement) {
            endAd();
            return;
        }
        player.setPlayWhenReady(false);
        showNotification();
        if (listener != null) listener.playPause();
    }

    private void setProgress(boolean on) {
        // The listener hears only real changes, not every buffering report.
        if (progress == on) return;
        progress = on;
        if (listener != null) listener.progress(on ? View.VISIBLE : View.GONE);
    }

    private void trackEnded() {
        markCached(current);
        if (pref.getData(MyPref.Keys.REPEATSONG, false)) {
            // Repeat rewinds with playWhenReady still true, so the same track plays again.
            player.seekTo(0);
            if (listener != null) listener.onSongChange(position);
            return;
        }
        int next = nextIndex();
        // At the end of the queue, or when a guest is refused, playback pauses and position stays
        // on the finished track.
        if (next < 0 || !guestAllowed()) {
            player.setPlayWhenReady(false);
            showNotification();
            if (listener != null) listener.playPause();
            return;
        }
        // When an ad starts, only position advances, and endAd later prepares the next track.
        if (adDue()) position = next;
        else play(next);
    }

    // ---- audio ads between songs (premium mode, unsubscribed users) ----

    private boolean adDue() {
        // Ads play only when the premium flag is set and the user is not subscribed.
        if (!pref.getData(MyPref.Keys.PREMIUIM, false) || pref.getData(MyPref.Keys.ISUSERSUBSCRIBE, false)) return false;
        List<Audio> ads = pref.getPremiumData();
        // The counter moves only when ads exist; once it reaches Const.Play_Ad_Cnt it resets to 0
        // and an ad plays.
        if (ads == null || ads.isEmpty() || ++songsSinceAd < Integer.parseInt(Const.Play_Ad_Cnt)) return false;
        songsSinceAd = 0;
        // adIndex cycles through the ad list: with 3 ads, successive breaks play ads 0, 1, 2, 0
        // and so on.
        Audio ad = ads.get(adIndex++ % ads.size());
        advertisement = true;
        player.setPlayWhenReady(true);
        player.prepare(new ExtractorMediaSource.Factory(cacheFactory).createMediaSource(
                Uri.parse(ApiTask.localUrl(this, ad.getAudio()))));
        // The ad ends at whichever comes first of its stated seconds and STATE_ENDED; the guard in
        // endAd makes the later call do nothing.
        handler.postDelayed(adTimeUp, ad.getSecond() * 1000L);
        if (listener != null) listener.adPlayPause(true);
        return true;
    }

    private void endAd() {
        if (!advertisement) return;
        advertisement = false;
        handler.removeCallbacks(adTimeUp);
        // The play state is read before stop, so an ad the user paused leads to the next track
        // being prepared and then paused.
        boolean resume = player.getPlayWhenReady();
        player.stop();
        if (listener != null) listener.adPlayPause(false);
        play(position);
        // play always sets the player to play, so the pause has to come after it.
        if (!resume) pausePlayer();
    }

    // ---- stores ----

    /** Newest play last; one row per track. */
    private void recordRecent(MyTrack t) {
        try {
            RecentPlayDataEntityManager manager = new RecentPlayDataEntityManager();
            // Deleting earlier rows for this id keeps one row per track, with the newest play
            // added last.
            List<RecentPlayData> old = manager.select().id().equalsTo(t.getId()).asList();
            if (old != null && !old.isEmpty()) manager.delete(old);
            RecentPlayData r = new RecentPlayData();
            r.id = t.getId();
            r.title = t.getTitle();
            // For a downloaded track, name holds the local file name and nameOld the server name,
            // and the server name is the one stored.
            r.name = t.isOffline() && t.getNameOld() != null ? t.getNameOld() : t.getName();
            r.picture = t.getPicture();
            r.thumb = t.getThumb();
            r.totallikes = t.getTotalLike();
            r.totalplays = t.getTotalPlay();
            r.share_url = t.getShareUrl();
            r.isLiked = t.isLike();
            r.isLyrics = Boolean.TRUE.equals(t.getLyrics());
            // A null status is stored as -1.
            r.status = t.getStatus() == null ? -1 : t.getStatus();
            r.file_encode = t.getFile_encode();
            Artist artist = new Artist();
            artist.setIdu(t.getArtistId());
            artist.setRealname(t.getArtistName());
            artist.setImage(t.getImage());
            r.artist = artist;
            manager.add(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A stream played to its end is in the player cache: marked for the lists' isCache flag. */
    private void markCached(MyTrack t) {
        // Downloaded tracks and tracks already flagged are skipped.
        if (t == null || t.isOffline() || t.isCache()) return;
        try {
            ChaceDataEntityManager manager = new ChaceDataEntityManager();
            List<ChaceData> rows = manager.select().trackID().equalsTo((long) t.getId()).and().status().equalsTo(1).asList();
            if (rows == null || rows.isEmpty()) {
                ChaceData c = new ChaceData();
                c.trackID = t.getId();
                c.fileName = t.getName();
                // Records the "mediasmu" directory under getCacheDir as the path.
                c.filePath = new File(getCacheDir(), "mediasmu").getPath();
                c.time = "" + System.currentTimeMillis();
                c.status = 1;
                manager.add(c);
            }
            // The flag is set even when a row already existed, so later endings skip the lookup.
            t.setCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---- pushed track (ClickHandler "newSongService") ----

    @Override
    public void onResponseComplete(Object object, int code) {
        // Only the reply to the request code 31 from onStartCommand is handled, and only when it
        // carries data.
        if (code != 31 || !(object instanceof DownloadResponse) || ((DownloadResponse) object).getData() == null) return;
        Download d = ((DownloadResponse) object).getData();
        MyTrack t = new MyTrack();
        t.setId(d.getId());
        t.setTitle(d.getTitle());
        t.setName(d.getName());
        t.setPicture(d.getPicture());
        t.setThumb(d.getThumb());
        t.setShareUrl(d.getShare_url());
        t.setTotalLike(d.getTotallikes());
        t.setTotalPlay(d.getTotalplays());
        t.setLike(d.getLiked());
        t.setLyrics(d.getLyrics());
        t.setFile_encode(d.getFile_encode());
        if (d.getArtist() != null && d.getArtist().getIdu() != null) {
            t.setArtistId(d.getArtist().getIdu());
            t.setArtistName(d.getArtist().getRealname());
            t.setImage(d.getArtist().getDirectImage());
        }
        // A matching download with status 1 makes the track play from its local file under its
        // stored name; otherwise only the cache flag is looked up. A failed lookup leaves the
        // track streaming.
        try {
            List<Download> rows = new DownloadEntityManager().select().id().equalsTo(t.getId()).and().status().equalsTo(1).asList();
            if (rows != null && !rows.isEmpty()) {
                t.setOffline(true);
                t.setNameOld(t.getName());
                t.setName(rows.get(0).getName());
            } else {
                List<ChaceData> c = new ChaceDataEntityManager().select().trackID().equalsTo((long) t.getId()).and().status().equalsTo(1).asList();
                t.setCache(c != null && !c.isEmpty());
            }
        } catch (Exception e) {
        }
        if (list == null || list.isEmpty()) {
            startWith(t);
        } else {
            // The pushed track is inserted right after the current one and played at once; during
            // an ad this only moves position to it.
            insert(t, 1);
            play(position + 1);
        }
    }

    @Override
    public void onResponseError(Object errorData, int code) {
    }

    // ---- notification ----

    private void cancel() {
        // An ad is torn down here without endAd, because endAd would start the pending track.
        if (advertisement) {
            advertisement = false;
            handler.removeCallbacks(adTimeUp);
            if (listener != null) listener.adPlayPause(false);
        }
        player.stop();
        player.setPlayWhenReady(false);
        // An empty list rather than null, so later additions start a fresh queue through
        // startWith.
        list = new ArrayList<>();
        position = 0;
        current = null;
        stopForeground(true);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        if (listener != null) listener.removeNotification();
        // Cleared before stopSelf so the next play starts the service again.
        started = false;
        stopSelf();
    }

    private void showNotification() {
        // No notification is shown before the first play or after cancel.
        if (current == null) return;
        boolean playing = player.getPlayWhenReady();
        // The notification is ongoing only while playing, and each action's request code matches
        // its extra value.
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_white)
                .setContentTitle(current.getTitle())
                .setContentText(current.getArtistName())
                .setOngoing(playing)
                .setContentIntent(PendingIntent.getBroadcast(this, 1,
                        new Intent(this, ClickHandler.class).putExtra("SongService", true), PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(android.R.drawable.ic_media_previous, "Previous", action("4", 4))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play", action("2", 2))
                .addAction(android.R.drawable.ic_media_next, "Next", action("3", 3))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", action("5", 5));
        // Foreground while playing; on pause stopForeground(false) keeps the notification, and
        // notify updates it so it can be swiped away.
        if (playing) {
            startForeground(NOTIFICATION_ID, b.build());
        } else {
            stopForeground(false);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, b.build());
        }
    }

    private PendingIntent action(String key, int value) {
        Intent i = new Intent(this, MusicService.class).putExtra(key, value).putExtra("np", true);
        // Each action uses its own request code; intents that differ only in extras would
        // otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT would overwrite its extras.
        return PendingIntent.getService(this, value, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void track(String label) {
        try {
            MusicApp.getInstance().trackEvent(Const.C_NOTIFICATION_PLAYER_BUTTONS, label);
        } catch (Exception e) {
        }
    }

    private void updateSeek() {
        // The bar and labels stay frozen during an ad.
        if (advertisement) return;
        // getDuration is negative while unknown, so it is clamped to 0 and setMax is skipped until
        // it is known.
        long duration = Math.max(0, player.getDuration());
        long pos = player.getCurrentPosition();
        if (seekBar != null) {
            if (duration > 0) seekBar.setMax((int) duration);
            seekBar.setProgress((int) pos);
        }
        if (startTime != null) startTime.setText(time(pos));
        if (endTime != null) endTime.setText(time(duration));
    }

    private void restartTick() {
        // Removing the pending tick first keeps two one-second loops from running at once.
        handler.removeCallbacks(tick);
        tick.run();
    }

    /**
     * Example: 125000 ms gives 125 s and "02:05"; minutes are not wrapped into hours, so 3725000
     * ms gives "62:05".
     */
    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
