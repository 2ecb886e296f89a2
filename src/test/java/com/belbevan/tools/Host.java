/*
 * Keeps its own activity stack of ActivityControllers and maps of service controllers, and applies
 * to them what Robolectric only records. Queued activity and service starts, stops and finishing
 * flags are read back by starts() and finishes() and turned into launches, lifecycle steps and
 * delivered results. settle, idle and until loop the main looper around those two checks, and
 * working() inspects background loopers, thread pools, AsyncTasks, OkHttp dispatchers and Fetch to
 * decide when to keep waiting. A Host must come from start(), which resets the app's statics,
 * hooks the AsyncTask executor and MediaPlayer durations, and prepares MusicService before the
 * first screen opens. Every user action ends with settle or idle, so the caller sees the app's
 * reaction; the static counters, executor, dispatcher set and Affinity.called are shared by every
 * Host in the JVM.
 */
package com.belbevan.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import com.belbevan.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the Android host's part around the app under Robolectric: it launches the activity each
 * startActivity names (returning setResult to the caller on finish), runs Back, creates and starts
 * the services that are started or bound (ending a stopped one once nothing is bound to it), lets
 * posted callbacks and network replies arrive, and gives MediaPlayer the duration of the audio file
 * it is pointed at. It also delivers the host's events a user causes (swipes, drags, keys, calls,
 * alarms, boot, recents, network). Used by RunApp and the tests.
 */
public final class Host {
    /** Intents that leave the app (browser, mail, store, share), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * The activity stack, bottom first. Each entry keeps the intent it was started for a result
     * with, or null, so that finishes() can route a result to the screen below.
     */
    private final List<Entry> stack = new ArrayList<>();
    /** The screen outside the app that a startActivityForResult opened (Google, Facebook), and its caller. */
    private Intent outsideRequest;
    /**
     * The activity that was on top when outsideRequest was recorded; answerOutside delivers the
     * result to it.
     */
    private Activity outsideCaller;
    /**
     * Ordinary services by class, one controller each. After musicReady, MusicService is always
     * here, created ahead of any bind.
     */
    private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    /**
     * IntentServices are kept apart: they get onStartCommand directly, and starts() never destroys
     * them.
     */
    private final Map<Class<?>, IntentService> intentServices = new HashMap<>();
    /** Services told to stop (stopService, stopSelf) since their last start. */
    private final Set<String> stopping = new HashSet<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * One start-id counter for all services, so every onStartCommand gets a new id.
     */
    private int startId;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent request;

        Entry(ActivityController<? extends Activity> controller, Intent request) {
            this.controller = controller;
            this.request = request;
        }
    }

    /** Starts the backend stand-in once per JVM and points the app at it. */
    public static String backend() throws Exception {
        // The property also serves as a once-per-JVM flag: ApiTaskTest sets it too, and whichever
        // starts a server first is the one the app uses.
        String url = System.getProperty("backend.url");
        if (url == null) {
            // Borrows a free port from the OS and closes the socket, so that BackendServer can
            // bind to that port.
            java.net.ServerSocket s = new java.net.ServerSocket(0);
            int port = s.getLocalPort();
            s.close();
            backend.BackendServer.start(port);
            url = "http://127.0.0.1:" + port + "/";
            System.setProperty("backend.url", url);
        }
        return url;
    }

    /** Starts the app at the given activity (the launcher: SplashActivity), with the backend running. */
    public static Host start(Class<? extends Activity> first) throws Exception {
        // backend.url is set before anything of the app runs. The AsyncTask executor and the media
        // provider are in place before the first activity is created.
        backend();
        newProcess();
        Host host = new Host();
        MusicApp.getInstance().refreshToken();
        countAsyncTasks();
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        // Prepared before open, so the first bindService reaches this MusicService instance.
        host.musicReady();
        host.open(first);
        return host;
    }

    private void open(Class<? extends Activity> first) {
        // A null request means the first screen has no caller to receive a result.
        launch(new Intent(app, first), null);
        settle();
        // A logged-in start waits at the splash for the deleted-tracks reply and its clean-up.
        for (int i = 0; i < 10 && top() instanceof SplashActivity; i++) settle();
    }

    /** The MusicService instance the next bind reaches (a device creates it on that bind). */
    private void musicReady() {
        // Creates the service now and registers its binder with the shadow application, so
        // bindService connects to this instance without Host seeing a start. starts() calls this
        // again each time it destroys MusicService.
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        services.put(MusicService.class, music);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, MusicService.class), music.get().onBind(new Intent()));
    }

    /** Closes every screen and launches the app at SplashActivity again; its data and services stay. */
    public void restart() {
        while (!stack.isEmpty()) destroyTop();
        // newProcess is not called here, so statics such as Utility.doubleTapTime keep their
        // values from before the restart.
        open(SplashActivity.class);
    }

    /**
     * A start is a new process: the support library's snackbar queue, a static singleton that
     * Robolectric keeps across tests, starts empty (a snackbar left current by an earlier test whose
     * timeout died with its looper would hold back every later one). So does ButterKnife's click
     * debouncing, which an earlier test's last click could leave switched off, and the app's own
     * statics: Robolectric's clock starts again at each test, so an earlier test's last tap time
     * (Utility.doubleTapTime) would make the app ignore this test's taps as double taps.
     */
    private static void newProcess() throws Exception {
        // Nulling the private static field by reflection drops the old manager together with
        // whatever snackbar it held as current.
        Field f = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        f.setAccessible(true);
        f.set(null, null);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Reset to the values a fresh process starts with, because Robolectric does not reset the
        // app's own statics between tests.
        com.belbevan.utility.Utility.doubleTapTime = 0;
        com.belbevan.utility.Utility.TrackIDLAST = false;
        com.belbevan.MusicService.isBcalled = false;
    }

    /**
     * Activities that are finishing still count as top until finishes() removes them; returns null
     * when no screen is open.
     */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Only ordinary services are looked up here, so an IntentService class gives null.
     */
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<?> c = services.get(cls);
        return c == null ? null : cls.cast(c.get());
    }

    /**
     * Runs posted work, launches, services and finishes until the app is quiet: no screen or service
     * started or ended for {@link #QUIET_MS} of the app's clock, which moves on only while none of
     * its background work (see {@link #working()}) is under way. maxMs of wall-clock time guards against a hang.
     */
    public void settle() {
        settle(60000);
    }

    /** The app's clock time a settle lets pass after the last start or end: the app's short delays (up to 1.5 s) run within it. */
    private static final long QUIET_MS = 2000;

    public void settle(long maxMs) {
        // end is measured in wall time and guards against a hang; last is measured on the app's
        // clock and marks the last start or finish.
        long end = System.currentTimeMillis() + maxMs;
        long last = SystemClock.uptimeMillis();
        while (System.currentTimeMillis() < end) {
            // Queued work runs first, so the checks below see what it started or finished.
            looper.idle();
            long now = SystemClock.uptimeMillis();
            // The non-short-circuit | makes both starts() and finishes() run every round; with ||,
            // a round that launched something would leave finishing activities until the next
            // round.
            if (starts() | finishes()) {
                last = now;
            } else if (working()) {
                // While background work is under way, the loop sleeps 2 ms of wall time without
                // moving the app's clock, so no timer fires ahead of a pending reply.
                pause();
            } else if (!looper.isIdle()) {
                continue; // work that ended after the idle above posted its result: run it first
            } else if (now - last >= QUIET_MS) {
                break;
            } else {
                // Advances the app's clock by 50 ms so delayed posts run, then moves the pagers'
                // scroll on, since no frames are drawn.
                looper.idleFor(Duration.ofMillis(50));
                if (top() != null) frame(top().getWindow().getDecorView());
            }
        }
        // Runs whatever the last round posted, including after the wall-clock guard ends the loop.
        looper.idle();
    }

    /** Lets the app react without moving the clock: posted work, launches, services, finishes and its background work. */
    public void idle() {
        // Unlike settle, this never calls idleFor, so delayed posts stay queued. It ends when
        // nothing starts, finishes, works or is queued, or after a minute of wall time.
        long end = System.currentTimeMillis() + 60000;
        looper.idle();
        while ((starts() | finishes() | working() || !looper.isIdle()) && System.currentTimeMillis() < end) {
            pause();
            looper.idle();
        }
    }

    /**
     * Lets the app's background work and the main thread's posted work run, without moving the
     * clock, until done holds or nothing is left under way (a minute at most); whether done holds.
     */
    public static boolean until(java.util.function.BooleanSupplier done) {
        // Static so it can run before a Host exists. It never calls starts() or finishes(), so
        // launches queued meanwhile wait for the next settle or idle.
        long end = System.currentTimeMillis() + 60000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        while (!done.getAsBoolean() && (working() || !main.isIdle()) && System.currentTimeMillis() < end) {
            pause();
            main.idle();
        }
        // Checked again, so the caller learns whether done held when the loop stopped for another
        // reason.
        return done.getAsBoolean();
    }

    private static void pause() {
        try {
            // A 2 ms wall-clock sleep gives other threads time to progress. An interrupt is not
            // swallowed: the flag is set again.
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** AsyncTasks run on one background thread, in order, as Android's default executor runs them; counted until each has posted its result. */
    private static final java.util.concurrent.atomic.AtomicInteger asyncTasks = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * A single daemon thread runs the tasks one at a time in submission order and does not keep
     * the JVM alive.
     */
    private static final java.util.concurrent.ExecutorService ASYNC = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AsyncTask");
        t.setDaemon(true);
        return t;
    });

    private static void countAsyncTasks() {
        // Replaces Robolectric's executor for AsyncTasks. The decrement sits in finally, so a task
        // that throws still releases its count.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> {
            asyncTasks.incrementAndGet();
            ASYNC.execute(() -> {
                try {
                    task.run();
                } finally {
                    asyncTasks.decrementAndGet();
                }
            });
        });
    }

    /** The OkHttp dispatchers of the app's API clients seen so far (a new client comes with each token refresh). */
    private static final Set<okhttp3.Dispatcher> dispatchers = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /**
     * Whether the app's work off the main thread is under way: an API call whose reply is not yet
     * handed to the main thread, an AsyncTask, a message handled on a background looper (the
     * IntentServices), a download Fetch holds, or a task running on another thread pool (images,
     * loaders). A response body the app reads as a stream (a download) no longer counts once its
     * call has handed the response on.
     */
    static boolean working() {
        // Work that hands work on (loopers, tasks, threads) is looked at before the calls and downloads it starts.
        for (Looper l : ShadowLooper.getAllLoopers())
            if (l != Looper.getMainLooper() && l.getThread().isAlive() && !shadowOf(l).isIdle()) return true;
        // Read after the loopers, because a looper's message may queue a task.
        if (asyncTasks.get() > 0) return true;
        // Scans every thread's stack for a ThreadPoolExecutor worker. A RUNNABLE or BLOCKED worker
        // that is not inside getTask is running a task; WAITING and TIMED_WAITING threads are
        // skipped.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = t.getKey().getState();
            // The calling thread is skipped because it is the one asking.
            if (t.getKey() == Thread.currentThread() || state != Thread.State.RUNNABLE && state != Thread.State.BLOCKED) continue;
            for (StackTraceElement e : t.getValue())
                if (e.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && e.getMethodName().equals("runWorker")) {
                    boolean waiting = false;
                    // A worker between tasks shows getTask in its stack even while RUNNABLE, for
                    // example while it takes the queue lock.
                    for (StackTraceElement w : t.getValue()) waiting |= w.getMethodName().equals("getTask");
                    if (!waiting) return true;
                }
        }
        MusicApp app = MusicApp.getInstance();
        // Without a MusicApp instance there is no app work to wait for; the checks below need it.
        if (app == null) return false;
        // Takes each ApiTask's api proxy, then its invocation handler's enclosing Retrofit
        // (this$0), and records that client's dispatcher. The weak set keeps counting the calls of
        // clients that a token refresh replaced, for as long as those clients live.
        for (Object task : new Object[]{app.getApiTask(), app.getDownloadApiTask()}) {
            Object handler = java.lang.reflect.Proxy.getInvocationHandler(ReflectionHelpers.getField(task, "api"));
            retrofit2.Retrofit retrofit = ReflectionHelpers.getField(handler, "this$0");
            dispatchers.add(((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher());
        }
        // Any running or queued call, such as one whose reply has not yet been handed on, counts
        // as work.
        for (okhttp3.Dispatcher d : dispatchers) if (d.runningCallsCount() + d.queuedCallsCount() > 0) return true;
        // A Fetch instance is made just to ask for pending requests and is released right after.
        com.tonyodev.fetch.Fetch fetch = com.tonyodev.fetch.Fetch.newInstance(app);
        boolean pending = fetch.getPendingRequest();
        fetch.release();
        return pending;
    }

    /** Pagers move on in drawn frames, which Robolectric never draws: their scroll is advanced here. */
    private static void frame(View v) {
        // computeScroll lets the pager's scroller move on to the current app time, as a drawn
        // frame would.
        if (v instanceof android.support.v4.view.ViewPager) v.computeScroll();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    private boolean starts() {
        boolean did = false;
        // Every start appears in the for-result queue, a plain startActivity with a negative
        // request code, so that queue alone drives launches. The plain queue at 422 is drained
        // only so that it doesn't pile up.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        ShadowApplication instr = shadowOf(app);
        while ((next = instr.getNextStartedActivityForResult()) != null) started.add(0, next);
        while (instr.getNextStartedActivity() != null) { }
        for (ShadowActivity.IntentForResult r : started) {
            // A request code of 0 or more marks a for-result start. Its intent is kept with the
            // entry as the request, so the result finds its way back.
            launch(r.intent, r.requestCode >= 0 ? r.intent : null);
            did = true;
        }
        List<Intent> svc = new ArrayList<>();
        Intent s;
        while ((s = instr.getNextStartedService()) != null) svc.add(s);
        for (Intent i : svc) {
            startService(i);
            did = true;
        }
        while ((s = instr.getNextStoppedService()) != null) stopping.add(s.getComponent().getClassName());
        for (Map.Entry<Class<?>, ServiceController<?>> e : new ArrayList<>(services.entrySet())) {
            String name = e.getKey().getName();
            // The shadow's selfStopped flag stays set once stopSelf is called. It is cleared here
            // so that a later start is not undone by the old stop.
            if (shadowOf((Service) e.getValue().get()).isStoppedBySelf()) {
                stopping.add(name);
                ReflectionHelpers.setField(shadowOf((Service) e.getValue().get()), "selfStopped", false);
            }
            // A stopped service ends once nothing is bound to it (only MusicService is ever bound here).
            if (!stopping.contains(name) || e.getKey() == MusicService.class && !instr.getBoundServiceConnections().isEmpty())
                continue;
            stopping.remove(name);
            // After its destroy, MusicService is built anew, so the next bind reaches a live
            // instance.
            services.remove(e.getKey()).destroy();
            if (e.getKey() == MusicService.class) musicReady();
        }
        return did;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            // The class comes from the intent's explicit component; a class missing from the
            // classpath becomes an IllegalStateException.
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                // One instance per class, as on a device: its worker thread takes the intents in order.
                IntentService is = intentServices.get(cls);
                if (is == null) intentServices.put(cls, is = Robolectric.buildIntentService((Class<? extends IntentService>) cls, intent).create().get());
                is.onStartCommand(intent, 0, ++startId);
                return;
            }
            // A new start cancels a stop that is still pending.
            stopping.remove(cls.getName());
            ServiceController<?> c = services.get(cls);
            // Only the first start creates the service, so onCreate runs once; later starts reuse
            // the controller.
            if (c == null) {
                c = Robolectric.buildService(cls, intent).create();
                services.put(cls, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens an intent as the device would. request is the intent to be answered when this screen
     * finishes (null for a plain start). Intents for other packages or without a component are
     * only recorded.
     */
    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Intent request) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            System.out.println("leaves the app: " + intent);
            // The permission dialog is left unanswered: it keeps no screen of the app waiting.
            if (request != null && !android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                // Only one outside request is kept: a newer one replaces the older one, and with
                // it the caller.
                outsideRequest = request;
                outsideCaller = top();
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        // FLAG_ACTIVITY_CLEAR_TASK destroys every screen before the new one is pushed.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroyTop();
        }
        int existing = -1;
        // Finds the highest entry of the same class; the last match wins.
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).controller.get().getClass() == cls) existing = i;
        boolean singleTask = false;
        try {
            // The launch mode comes from the manifest. When the lookup throws, the activity is
            // treated as standard.
            singleTask = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception ignored) {
        }
        // For singleTask, or CLEAR_TOP with that class already in the stack, everything above it
        // is destroyed and the existing instance gets onNewIntent, restart and resume instead of a
        // new instance being made. The request is not kept in this case.
        if (existing >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            while (stack.size() > existing + 1) destroyTop();
            stack.get(existing).controller.newIntent(intent).restart().resume();
            return;
        }
        // A finishing top is neither paused nor stopped again. The new screen is pushed over it,
        // and finishes() removes it later.
        Entry below = stack.isEmpty() || top().isFinishing() ? null : stack.get(stack.size() - 1);
        if (below != null) below.controller.pause();
        // setup() takes the new activity through create, start, resume and visible, using the
        // given intent.
        Entry started = new Entry(Robolectric.buildActivity(cls, intent).setup(), request);
        stack.add(started);
        // A screen under a translucent one stays visible, so it is paused but not stopped.
        android.content.res.TypedArray theme = started.controller.get().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        // Only an opaque new screen stops the one below; a translucent one leaves it paused.
        if (below != null && !theme.getBoolean(0, false)) below.controller.stop();
        theme.recycle();
    }

    /**
     * Runs pause, stop and destroy on the top entry. No result is delivered and the screen below
     * is not resumed.
     */
    private void destroyTop() {
        Entry e = stack.remove(stack.size() - 1);
        e.controller.pause().stop().destroy();
    }

    private boolean finishes() {
        boolean did = false;
        // Walks from the top down, so removing entry i never shifts an entry not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing()) continue;
            did = true;
            // Taken before the removal, since the size changes afterwards.
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            e.controller.pause().stop().destroy();
            // finishAffinity also finishes the activities below it (all share the app's affinity).
            if (Affinity.called.remove(a)) while (i > 0) stack.remove(--i).controller.pause().stop().destroy();
            // Only a finish of the top screen hands its result down. The screen below gets
            // receiveResult when the finished entry was started for a result, and is restarted and
            // resumed unless it is itself finishing, which a later pass of the loop handles.
            if (wasTop && !stack.isEmpty()) {
                Activity below = top();
                if (e.request != null) {
                    shadowOf(below).receiveResult(e.request, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (!below.isFinishing()) stack.get(stack.size() - 1).controller.restart().resume();
            }
        }
        return did;
    }

    /** The Dialog showing on top of the activity (dialogs and bottom sheets), or null. */
    public Dialog dialog() {
        // Looks at the newest shown dialog first. Context wrappers are unwrapped down to the
        // owning activity, so only dialogs of the top screen count.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity))
                c = ((android.content.ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == top()) return shown.get(i);
        }
        return null;
    }

    public View find(String idName) {
        // The id is looked up in the app's package first, then in android's, so framework ids such
        // as list are found too.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        View v = null;
        Dialog d = dialog();
        // The dialog is searched before the activity under it.
        if (d != null && d.getWindow() != null) v = visible(d.getWindow().getDecorView(), id);
        // A modal dialog takes every touch: what lies under it can't be reached.
        boolean modal = d != null && (d.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0;
        // The activity is searched only when the dialog lacks the view and lets touches through.
        if (v == null && !modal && top() != null) v = visible(top().getWindow().getDecorView(), id);
        if (v == null) throw new IllegalArgumentException("no visible view " + idName + (modal ? " in the dialog on " : " on ") + top());
        return v;
    }

    /** The view with that id on screen (outside pages of a ViewPager come last). */
    private static View visible(View root, int id) {
        // The first pass needs some of the view on screen (getGlobalVisibleRect); the second
        // accepts any shown view, so pages parked off screen come last.
        View v = visible(root, id, true);
        return v != null ? v : visible(root, id, false);
    }

    private static View visible(View root, int id, boolean onScreen) {
        if (root.getId() == id && root.isShown()
                && (!onScreen || root.getGlobalVisibleRect(new android.graphics.Rect()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Pages other than the current one are skipped in both passes.
                if (g instanceof ViewPager && !onPage((ViewPager) g, g.getChildAt(i))) continue;
                View v = visible(g.getChildAt(i), id, onScreen);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Whether that page of the pager is the one on screen (a neighbour may show a sliver while it settles). */
    private static boolean onPage(ViewPager pager, View page) {
        // A page counts when its horizontal middle lies inside the pager's scrolled window.
        // Example: with width 1080 and scrollX 1080, a page from 1080 to 2160 has its middle at
        // 1620, which lies within [1080, 2160).
        int middle = (page.getLeft() + page.getRight()) / 2;
        return middle >= pager.getScrollX() && middle < pager.getScrollX() + pager.getWidth();
    }

    public void click(String idName) {
        View v = find(idName);
        // When the view's own performClick returns false, as for a label without a listener inside
        // a clickable row, its parent is clicked instead.
        if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
        settle();
    }

    /** Clicks row n of a list (RecyclerView or AdapterView), or the view childId inside that row. */
    public void row(String listId, int n, String childId) {
        View list = find(listId);
        View row;
        // In a TabLayout, n selects tab n and childId is ignored.
        if (list instanceof android.support.design.widget.TabLayout) {
            ((android.support.design.widget.TabLayout) list).getTabAt(n).select();
            settle();
            return;
        }
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            // Scrolls to row n, then measures and lays the list out 1080 px wide and up to 20000
            // px tall. This binds a view holder for row n even though no frames are drawn.
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("no row " + n + " in " + listId);
            row = h.itemView;
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            if (av instanceof Spinner) {
                // Picking row n of the spinner's drop-down selects it.
                av.setSelection(n);
                settle();
                return;
            }
            // The row view is built fresh by the adapter, not taken from the screen, and
            // performItemClick gives the listener this row and the adapter's id.
            row = av.getAdapter().getView(n, null, av);
            if (childId == null) {
                av.performItemClick(row, n, av.getAdapter().getItemId(n));
                settle();
                return;
            }
        }
        View target = row;
        if (childId != null) {
            // childId is looked up only among the app's ids, not android's.
            target = visible(row, app.getResources().getIdentifier(childId, "id", app.getPackageName()));
            if (target == null) throw new IllegalArgumentException("no " + childId + " in row " + n);
        }
        target.performClick();
        settle();
    }

    /**
     * Scrolls the view, or the scroll view holding it, to its end in steps of its height as a user's
     * swipes would, letting the app's scroll listeners and the pages they load run after each step.
     * Returns the rows of the list when it is a RecyclerView, else -1.
     */
    public int scroll(String idName) {
        View v = find(idName), s = v;
        while (s != null && !s.canScrollVertically(1)) s = s.getParent() instanceof View ? (View) s.getParent() : null;
        // At most 50 steps. Each step is one view height, at least 1 px for a view not yet laid
        // out, followed by a settle so the scroll listeners can load the next page.
        for (int i = 0; s != null && i < 50 && s.canScrollVertically(1); i++) {
            s.scrollBy(0, Math.max(1, s.getHeight()));
            settle();
        }
        // Counted after the last step, so rows loaded while scrolling are included.
        return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : -1;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        // A code entry (OtpTextView) takes the digits in the field inside it.
        while (!(v instanceof EditText) && v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) v = ((ViewGroup) v).getChildAt(0);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(idName + " takes no text");
        // Focus comes first, so the focus listeners run as they would for a tap.
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    /** Swipes the pager page by page to page n, as a finger drags it one page width at a time. */
    public void swipe(String idName, int n) {
        ViewPager pager = (ViewPager) find(idName);
        if (n < 0 || n >= pager.getAdapter().getCount()) throw new IllegalArgumentException("no page " + n + " in " + idName);
        // A pager that refuses touches (NonSwipeableViewPager) can't be swiped.
        long t = SystemClock.uptimeMillis();
        // A down followed by a cancel probes whether the pager takes touches at all, without
        // moving it.
        boolean takes = pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() / 2f, pager.getHeight() / 2f, 0));
        pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, pager.getWidth() / 2f, pager.getHeight() / 2f, 0));
        if (!takes) throw new IllegalArgumentException(idName + " can't be swiped");
        // One page width of drag: width 1080 with no padding and a 0 margin gives 1080. A negative
        // drag moves on to the next page.
        int page = pager.getWidth() - pager.getPaddingLeft() - pager.getPaddingRight() + pager.getPageMargin();
        while (pager.getCurrentItem() != n) {
            int from = pager.getCurrentItem();
            pager.beginFakeDrag();
            pager.fakeDragBy(from < n ? -page : page);
            pager.endFakeDrag();
            idle();
            // A drag that leaves the current page unchanged throws instead of looping forever.
            if (pager.getCurrentItem() == from) throw new IllegalArgumentException(idName + " did not move from page " + from);
        }
    }

    /** Drags the SeekBar's thumb to that share (0-100) of its track, as a finger does. */
    public void drag(String idName, int percent) {
        SeekBar bar = (SeekBar) find(idName);
        // Thumb positions in px. Example: width 500 with 25 padding on each side gives a 450
        // track; progress 30 of max 100 gives from = 25 + 135 = 160, and percent 80 gives to = 25
        // + 360 = 385. Math.max(1, ...) avoids a division by zero when the max is 0.
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f, from = bar.getPaddingLeft() + track * (float) bar.getProgress() / Math.max(1, bar.getMax());
        float to = bar.getPaddingLeft() + track * percent / 100f;
        touch(bar, MotionEvent.ACTION_DOWN, from, y);
        // Ten moves in equal steps from the thumb to its target.
        for (int i = 1; i <= 10; i++) touch(bar, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        touch(bar, MotionEvent.ACTION_UP, to, y);
        idle();
    }

    /**
     * Pulls the SwipeRefreshLayout down past its trigger, as a finger does. It refreshes when its
     * spinner has settled, an animation Robolectric never draws: its first and last frames are drawn here.
     */
    public void pull(String idName) throws Exception {
        ViewGroup layout = (ViewGroup) find(idName);
        // The pull starts 10 px below the top and travels 400 dp, converted to px by the screen
        // density.
        float x = layout.getWidth() / 2f, y = 10, down = 400 * layout.getResources().getDisplayMetrics().density;
        touch(layout, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) touch(layout, MotionEvent.ACTION_MOVE, x, y + down * i / 10);
        touch(layout, MotionEvent.ACTION_UP, x, y + down);
        // drawChild is protected, so it is reached by reflection.
        java.lang.reflect.Method draw = ViewGroup.class.getDeclaredMethod("drawChild", Canvas.class, View.class, long.class);
        draw.setAccessible(true);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Each child with an animation is drawn at its start time and at now plus the animation's
        // duration hint, so the animation reaches its end as drawn frames would take it.
        for (int i = 0; i < layout.getChildCount(); i++) {
            Animation a = layout.getChildAt(i).getAnimation();
            if (a == null) continue;
            draw.invoke(layout, canvas, layout.getChildAt(i), now);
            draw.invoke(layout, canvas, layout.getChildAt(i), now + a.computeDurationHint());
        }
        // Uses idle, so the app's clock does not move.
        idle();
    }

    /**
     * Down time and event time are both the current app time; the event is recycled once
     * dispatched.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A headset or media key press (next, previous, play_pause, play, pause): Android sends it to the app's media-button receiver. */
    public void key(String name) throws Exception {
        // The name picks a KeyEvent constant: "play_pause" gives KEYCODE_MEDIA_PLAY_PAUSE, and an
        // unknown name throws NoSuchFieldException.
        int code = KeyEvent.class.getField("KEYCODE_MEDIA_" + name.toUpperCase(Locale.ROOT)).getInt(null);
        // Down and up go as two separate broadcasts, each limited to the app's package.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP})
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName())
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
        idle();
    }

    /** The phone's call state becomes idle, ringing or offhook: TelephonyManager's listeners hear it and PHONE_STATE is broadcast. */
    public void call(String state, String number) {
        // The list order matches TelephonyManager's CALL_STATE_IDLE 0, CALL_STATE_RINGING 1 and
        // CALL_STATE_OFFHOOK 2.
        int s = java.util.Arrays.asList("idle", "ringing", "offhook").indexOf(state);
        if (s < 0) throw new IllegalArgumentException("call idle|ringing|offhook [NUMBER]");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(s, number);
        // The upper-cased state, such as "RINGING", matches the values of TelephonyManager's
        // EXTRA_STATE.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).setPackage(app.getPackageName())
                .putExtra(TelephonyManager.EXTRA_STATE, state.toUpperCase(Locale.ROOT)).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    /** Fires the alarms the app has set, as their time comes. */
    public void alarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        if (alarms.getScheduledAlarms().isEmpty()) throw new IllegalArgumentException("no alarm is set");
        // Every scheduled alarm fires in one pass, without moving the app's clock.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) alarms.fireAlarm(a);
        idle();
    }

    /** The device restarts: screens, services and alarms end; then BOOT_COMPLETED reaches the app. */
    public void boot() throws Exception {
        while (!stack.isEmpty()) destroyTop();
        // Services are destroyed. IntentService instances are only forgotten, so the next start
        // creates new ones.
        for (ServiceController<?> c : services.values()) c.destroy();
        services.clear();
        intentServices.clear();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Each scheduled alarm is cancelled by its PendingIntent.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) alarms.cancel(a.operation);
        // Statics are reset and MusicService is prepared again, as in a fresh process, before
        // BOOT_COMPLETED is sent.
        newProcess();
        musicReady();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        idle();
    }

    /** The user swipes the app away from the recent apps: its screens close, then its running services hear onTaskRemoved. */
    public void recents() {
        // The bottom screen's intent stands for the task root, or an empty intent when no screen
        // is open.
        Intent root = stack.isEmpty() ? new Intent() : stack.get(0).controller.get().getIntent();
        while (!stack.isEmpty()) destroyTop();
        // Iterates over a copy of the services. IntentServices are not told.
        for (ServiceController<?> c : new ArrayList<>(services.values())) ((Service) c.get()).onTaskRemoved(root);
        idle();
    }

    /** Makes Wi-Fi, mobile data or no network the active one (also before a start), and broadcasts the change. */
    public static void network(String kind) {
        Application app = RuntimeEnvironment.getApplication();
        // -1 stands for "none"; any other word throws.
        int type = kind.equals("wifi") ? ConnectivityManager.TYPE_WIFI : kind.equals("mobile") ? ConnectivityManager.TYPE_MOBILE : -1;
        if (type < 0 && !kind.equals("none")) throw new IllegalArgumentException("network wifi|mobile|none");
        // A null active network info means no network is active.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // Static and without an idle, so the caller lets the app react (settle, idle or start).
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, type < 0));
    }

    public void back() {
        Dialog d = dialog();
        // Back first answers a waiting outside screen with RESULT_CANCELED, then dismisses a
        // dialog, and otherwise goes to the top activity.
        if (outsideRequest != null) answerOutside(Activity.RESULT_CANCELED, null);
        else if (d != null) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** The visible texts of the top dialog and the current activity. */
    public List<String> texts() {
        // The dialog's texts come before the activity's.
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        if (top() != null) collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or off-screen view is skipped together with all its children.
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public void tree(View v, String indent) {
        // Prints only visible views, indented two spaces per level. getId() > 0 skips views
        // without an id, and an id without an entry name is printed in hex.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() > 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
        }
    }

    public File shot(String name) throws Exception {
        // Draws the activity's decor view, then the dialog's shifted to the bottom of the screen:
        // a 1920 px screen with a 600 px dialog translates by 1320. An empty name writes app.png
        // in the working directory.
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate(0, Math.max(0, root.getHeight() - dv.getHeight()));
            dv.draw(canvas);
        }
        File file = new File(name.isEmpty() ? "app.png" : name);
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }

    /** Duration of the WAV file (local path or URL) a MediaPlayer is pointed at. */
    private static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        // Stays 0 on any failure, and the exception is printed.
        int duration = 0;
        try {
            // DataSource keeps the path or URL in a private field, read here by reflection.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String where = (String) f.get(source);
            // http and https sources are opened over the network, a "file:" prefix is stripped,
            // and anything else is a plain path.
            try (InputStream in = where.startsWith("http") ? new URL(where).openStream()
                    : new java.io.FileInputStream(where.startsWith("file:") ? where.substring(5) : where)) {
                // Reads the 44-byte canonical WAV header, looping because read may return fewer
                // bytes than asked for.
                byte[] h = new byte[44];
                int read = 0;
                while (read < 44) {
                    int n = in.read(h, read, 44 - read);
                    if (n < 0) break;
                    read += n;
                }
                // Takes the byte rate at offset 28 and the data size at 40. Example: byteRate
                // 176400 and dataSize 1764000 give 10000 ms. The long product keeps 3000000 × 1000
                // from overflowing int; a short header or a zero byte rate leaves 0.
                int byteRate = le(h, 28);
                int dataSize = le(h, 40);
                if (read == 44 && byteRate > 0) duration = (int) (dataSize * 1000L / byteRate);
            }
        } catch (Exception e) {
            System.out.println("media: " + e);
        }
        return new ShadowMediaPlayer.MediaInfo(duration, 0);
    }

    private static int le(byte[] b, int o) {
        // Little-endian: the first byte is the least significant, and & 0xff strips the sign
        // extension of negative bytes.
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }

    // ---- the world outside the app that sign-in and push go through: Play services, Facebook, a browser, FCM ----

    /** The screen outside the app that waits to answer a startActivityForResult (Google's, Facebook's), or null. */
    public Intent outsideRequest() {
        return outsideRequest;
    }

    /** That outside screen finishes with this result, which goes back to the activity that started it. */
    public void answerOutside(int resultCode, Intent data) {
        // Both fields are cleared before the result is delivered, so a new outside request made
        // while handling it is kept.
        if (outsideRequest == null) throw new IllegalArgumentException("no screen outside the app waits for an answer");
        Intent request = outsideRequest;
        Activity caller = outsideCaller;
        outsideRequest = null;
        outsideCaller = null;
        // The request intent is handed back so the result is matched to its request code.
        shadowOf(caller).receiveResult(request, resultCode, data);
        settle();
    }

    /**
     * Plays Play services' account chooser that the SDK's SignInHubActivity opened: answers with the
     * account (id, e-mail, "Given Family" name) as a SignInAccount, as Play services does, or with
     * error code 13 (the SDK's "sign-in cancelled") when id is null.
     */
    public void google(String id, String email, String name) throws Exception {
        // Only a pending request with the GOOGLE_SIGN_IN action counts.
        if (outsideRequest == null || !"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(outsideRequest.getAction()))
            throw new IllegalArgumentException("no Google sign-in screen open");
        if (id == null) {
            answerOutside(Activity.RESULT_CANCELED, new Intent().putExtra("errorCode", 13));
            return;
        }
        // Splits at the first space: "Ann Lee Smith" gives "Ann" and "Lee Smith", and a single
        // word gives an empty family name.
        String[] n = name.split(" ", 2);
        // expirationTime is one hour from now, in seconds.
        String json = new org.json.JSONObject().put("id", id).put("email", email).put("displayName", name)
                .put("givenName", n[0]).put("familyName", n.length > 1 ? n[1] : "")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", new org.json.JSONArray().put("profile").put("email"))
                .put("obfuscatedIdentifier", id).toString();
        // The SignInAccount constructor is not public, so reflection reaches it. The account goes
        // back under the signInAccount extra.
        java.lang.reflect.Constructor<com.google.android.gms.auth.api.signin.SignInAccount> c =
                com.google.android.gms.auth.api.signin.SignInAccount.class.getDeclaredConstructor(String.class,
                        com.google.android.gms.auth.api.signin.GoogleSignInAccount.class, String.class);
        c.setAccessible(true);
        answerOutside(Activity.RESULT_OK, new Intent().putExtra("signInAccount",
                c.newInstance(email, com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa(json), id)));
        // SignInHubActivity hands the account on once its loader (a background task) is done.
        for (int i = 0; i < 10 && top() instanceof com.google.android.gms.auth.api.signin.internal.SignInHubActivity; i++) settle();
    }

    /**
     * Plays the Facebook app's login screen (stubs/java/com/facebook): accepts for the user (id,
     * e-mail, "First Last" name) with a new token and the user's profile, or cancels when id is null.
     */
    public void facebook(String id, String email, String name) throws Exception {
        // Only a request aimed at the com.facebook.katana package counts.
        if (outsideRequest == null || outsideRequest.getComponent() == null
                || !"com.facebook.katana".equals(outsideRequest.getComponent().getPackageName()))
            throw new IllegalArgumentException("no Facebook login screen open");
        if (id == null) {
            answerOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        String[] n = name.split(" ", 2);
        // The requested scope is echoed back as the granted scope.
        String scope = outsideRequest.getStringExtra("scope");
        String profile = new org.json.JSONObject().put("id", id).put("name", name).put("first_name", n[0])
                .put("last_name", n.length > 1 ? n[1] : "").put("email", email).toString();
        // The token is "EAA" followed by the 32 hex digits of a random UUID with its dashes
        // removed.
        answerOutside(Activity.RESULT_OK, new Intent().putExtra("access_token", "EAA" + java.util.UUID.randomUUID().toString()
                .replace("-", "")).putExtra("user_id", id).putExtra("granted_scopes", scope).putExtra("profile", profile));
    }

    /**
     * Plays the browser on the newest web link that left the app: loads the page and prints its text
     * and form; with fields, fills the page's form with them and sends it. Redirects are followed; one
     * to a link that an activity of the app handles (its manifest intent filter) opens that activity
     * with the VIEW intent, as the browser does.
     */
    public void browse(Map<String, String> fields) throws Exception {
        String url = null;
        // Every http VIEW intent is checked and the last one wins, so the newest link is browsed.
        for (Intent i : outside)
            if (Intent.ACTION_VIEW.equals(i.getAction()) && i.getDataString() != null && i.getDataString().startsWith("http"))
                url = i.getDataString();
        if (url == null) throw new IllegalArgumentException("no web link left the app");
        String html = open(url);
        // Null means a redirect opened a screen of the app, so there is no page to read.
        if (html == null) return;
        // Tags become spaces and runs of whitespace collapse to one space.
        System.out.println("browser: " + html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        // Only the first form is used; its action and its markup up to </form> are captured.
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form action=\"([^\"]*)\"(.*?)</form>",
                java.util.regex.Pattern.DOTALL).matcher(html);
        if (!form.find()) return;
        StringBuilder query = new StringBuilder(), shown = new StringBuilder();
        // Hidden inputs go into the query with their values as they stand. Other inputs and
        // buttons are only printed, with their value when they have one.
        java.util.regex.Matcher in = java.util.regex.Pattern.compile("<(input type=\"hidden\"|input|button) name=\"(\\w+)\"(?: value=\"([^\"]*)\")?")
                .matcher(form.group(2));
        while (in.find()) {
            if (in.group(1).equals("input type=\"hidden\"")) query.append('&').append(in.group(2)).append('=').append(in.group(3));
            else shown.append(' ').append(in.group(2)).append(in.group(3) == null ? "" : "=" + in.group(3));
        }
        System.out.println("browser: form fields" + shown);
        // Without fields the page is only shown and nothing is sent.
        if (fields.isEmpty()) return;
        for (Map.Entry<String, String> f : fields.entrySet())
            query.append('&').append(f.getKey()).append('=').append(java.net.URLEncoder.encode(f.getValue(), "UTF-8"));
        // The action is resolved against the page URL and the form is sent as a GET; substring(1)
        // drops the leading '&'.
        open(new URL(new URL(url), form.group(1)) + "?" + query.substring(1));
    }

    /** GETs the page, following redirects; returns its HTML, or null when it sent the browser to an app link. */
    private String open(String url) throws Exception {
        // Allows at most 10 hops.
        for (int hops = 0; hops < 10; hops++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
            // Redirects are followed here rather than by the connection, so that a redirect to an
            // app link can be caught.
            c.setInstanceFollowRedirects(false);
            int code = c.getResponseCode();
            String location = c.getHeaderField("Location");
            // A reply that is not 3xx, or has no Location header, is the page. Its body comes from
            // the error stream for codes of 400 and above.
            if (code / 100 != 3 || location == null) {
                try (InputStream body = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    return new String(readAll(body), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
            // A Location that is not http, such as a custom scheme, is resolved through the
            // BROWSABLE intent filters and launched as a new task.
            if (!location.startsWith("http")) {
                Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
                android.content.pm.ResolveInfo r = app.getPackageManager().resolveActivity(view, 0);
                if (r == null) throw new IllegalArgumentException("nothing handles " + location);
                view.setClassName(r.activityInfo.packageName, r.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                System.out.println("browser opens " + view);
                launch(view, null);
                settle();
                return null;
            }
            // A relative Location is resolved against the current URL.
            url = new URL(new URL(url), location).toString();
        }
        throw new IllegalArgumentException("too many redirects");
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // A null stream, which getErrorStream can return, yields an empty array.
        for (int n; in != null && (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** FCM delivers a message with this data to the app's service for com.google.firebase.MESSAGING_EVENT. */
    public void push(Map<String, String> data) {
        // The from extra is fixed to "fcm", and every data entry becomes a string extra.
        Intent message = appService("com.google.firebase.MESSAGING_EVENT").putExtra("from", "fcm");
        for (Map.Entry<String, String> e : data.entrySet()) message.putExtra(e.getKey(), e.getValue());
        // Goes through app.startService, so settle's starts() picks it up like any other start.
        app.startService(message);
        settle();
    }

    /** FCM gives the install a new token and tells the app's service for com.google.firebase.INSTANCE_ID_EVENT. */
    public void newPushToken() throws Exception {
        // The current instance id is deleted first, so the service hears of the change after the
        // old token is gone.
        com.google.firebase.iid.FirebaseInstanceId.getInstance().deleteInstanceId();
        app.startService(appService("com.google.firebase.INSTANCE_ID_EVENT"));
        settle();
    }

    private Intent appService(String action) {
        Intent i = new Intent(action).setPackage(app.getPackageName());
        // Resolved from the manifest; an action that no service of the app declares throws.
        android.content.pm.ResolveInfo r = app.getPackageManager().resolveService(i, 0);
        if (r == null) throw new IllegalStateException("no service for " + action);
        return i.setClassName(r.serviceInfo.packageName, r.serviceInfo.name);
    }

    /** The notifications on show, newest first. */
    public List<android.service.notification.StatusBarNotification> notifications() {
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.service.notification.StatusBarNotification> shown = new ArrayList<>(java.util.Arrays.asList(nm.getActiveNotifications()));
        // Sorted newest first by the notification's when.
        shown.sort((a, b) -> Long.compare(b.getNotification().when, a.getNotification().when));
        return shown;
    }

    /** Title, text and buttons of a notification. */
    public static String describe(android.app.Notification n) {
        // A missing title reads as empty; buttons follow in brackets, for example "Title | Text
        // [Pause] [Next]".
        StringBuilder s = new StringBuilder(n.extras.getString(android.app.Notification.EXTRA_TITLE, "") + " | "
                + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT, ""));
        if (n.actions != null) for (android.app.Notification.Action a : n.actions) s.append(" [").append(a.title).append(']');
        return s.toString();
    }

    /**
     * Taps the newest notification whose title or text is that text (its content; an auto-cancel one
     * goes away), or else the button labelled so, firing the PendingIntent as the system does.
     */
    public void tapNotification(String text) throws Exception {
        for (android.service.notification.StatusBarNotification s : notifications()) {
            android.app.Notification n = s.getNotification();
            // Matches the title or the text exactly; the text goes through String.valueOf, so a
            // missing text reads as "null".
            if (text.equals(n.extras.getString(android.app.Notification.EXTRA_TITLE))
                    || text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                // An auto-cancel notification is removed before its content intent fires.
                if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0)
                    ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(s.getTag(), s.getId());
                n.contentIntent.send();
                settle();
                return;
            }
        }
        // Buttons are searched only when no content matched, again newest first.
        for (android.service.notification.StatusBarNotification s : notifications())
            if (s.getNotification().actions != null)
                for (android.app.Notification.Action a : s.getNotification().actions)
                    if (text.equals(String.valueOf(a.title))) {
                        a.actionIntent.send();
                        settle();
                        return;
                    }
        throw new IllegalArgumentException("no notification or button " + text);
    }

    /** Notes finishAffinity (Robolectric's finishes only the caller), so that Host ends the activities below it. */
    @Implements(Activity.class)
    public static class Affinity extends ShadowActivity {
        /**
         * Holds the activities that called finishAffinity; finishes() removes each one as it
         * handles it. It is static, so it is shared by every Host.
         */
        static final Set<Activity> called = new HashSet<>();
        @RealObject
        private Activity self;

        @Implementation
        protected void finishAffinity() {
            // Noted first; Robolectric's own finishAffinity then marks only this activity as
            // finishing.
            called.add(self);
            super.finishAffinity();
        }
    }
}
