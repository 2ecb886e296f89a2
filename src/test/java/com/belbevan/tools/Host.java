package com.belbevan.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.belbevan.MusicApp;
import com.belbevan.MusicService;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the Android host's part around the app under Robolectric: it launches the activity each
 * startActivity names (returning setResult to the caller on finish), runs Back, creates and starts
 * the services that are started or bound, lets posted callbacks and network replies arrive, and
 * gives MediaPlayer the duration of the audio file it is pointed at. Used by RunApp and the tests.
 */
public final class Host {
    /** Intents that leave the app (browser, mail, store, share), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    private final List<Entry> stack = new ArrayList<>();
    /** The screen outside the app that a startActivityForResult opened (Google, Facebook), and its caller. */
    private Intent outsideRequest;
    private Activity outsideCaller;
    private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    private final Map<Class<?>, IntentService> intentServices = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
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
        String url = System.getProperty("backend.url");
        if (url == null) {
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
        backend();
        newProcess();
        Host host = new Host();
        MusicApp.getInstance().refreshToken();
        ShadowMediaPlayer.setMediaInfoProvider(Host::mediaInfo);
        ServiceController<MusicService> music = Robolectric.buildService(MusicService.class).create();
        host.services.put(MusicService.class, music);
        ShadowApplication shadowApp = shadowOf(host.app);
        shadowApp.setComponentNameAndServiceForBindService(
                new android.content.ComponentName(host.app, MusicService.class), music.get().onBind(new Intent()));
        host.launch(new Intent(host.app, first), null);
        host.settle();
        // A logged-in start waits at the splash for the deleted-tracks reply and its clean-up.
        for (int i = 0; i < 10 && host.top() instanceof com.belbevan.SplashActivity; i++) host.settle();
        return host;
    }

    /**
     * A start is a new process: the support library's snackbar queue, a static singleton that
     * Robolectric keeps across tests, starts empty (a snackbar left current by an earlier test whose
     * timeout died with its looper would hold back every later one).
     */
    private static void newProcess() throws Exception {
        Field f = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        f.setAccessible(true);
        f.set(null, null);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public <T extends Service> T service(Class<T> cls) {
        ServiceController<?> c = services.get(cls);
        return c == null ? null : cls.cast(c.get());
    }

    /** Runs posted work, launches, services and finishes until the app is quiet (or maxMs passed). */
    public void settle() {
        settle(4000);
    }

    public void settle(long maxMs) {
        long end = System.currentTimeMillis() + maxMs;
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            looper.idle();
            boolean did = starts() | finishes();
            if (did) quiet = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quiet > 500) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            looper.idleFor(Duration.ofMillis(50));
            if (top() != null) frame(top().getWindow().getDecorView());
        }
        looper.idle();
    }

    /** Pagers move on in drawn frames, which Robolectric never draws: their scroll is advanced here. */
    private static void frame(View v) {
        if (v instanceof android.support.v4.view.ViewPager) v.computeScroll();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    private boolean starts() {
        boolean did = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        ShadowApplication instr = shadowOf(app);
        while ((next = instr.getNextStartedActivityForResult()) != null) started.add(0, next);
        while (instr.getNextStartedActivity() != null) { }
        for (ShadowActivity.IntentForResult r : started) {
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
        return did;
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(cls)) {
                // One instance per class, as on a device: its worker thread takes the intents in order.
                IntentService is = intentServices.get(cls);
                if (is == null) intentServices.put(cls, is = Robolectric.buildIntentService((Class<? extends IntentService>) cls, intent).create().get());
                is.onStartCommand(intent, 0, ++startId);
                return;
            }
            ServiceController<?> c = services.get(cls);
            if (c == null) {
                c = Robolectric.buildService(cls, intent).create();
                services.put(cls, c);
            }
            c.withIntent(intent).startCommand(0, ++startId);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Intent request) {
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            System.out.println("leaves the app: " + intent);
            if (request != null) {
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
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) destroyTop();
        }
        int existing = -1;
        for (int i = 0; i < stack.size(); i++) if (stack.get(i).controller.get().getClass() == cls) existing = i;
        boolean singleTask = false;
        try {
            singleTask = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception ignored) {
        }
        if (existing >= 0 && (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            while (stack.size() > existing + 1) destroyTop();
            stack.get(existing).controller.newIntent(intent).restart().resume();
            return;
        }
        if (!stack.isEmpty()) {
            Activity top = top();
            if (!top.isFinishing()) stack.get(stack.size() - 1).controller.pause().stop();
        }
        stack.add(new Entry(Robolectric.buildActivity(cls, intent).setup(), request));
    }

    private void destroyTop() {
        Entry e = stack.remove(stack.size() - 1);
        e.controller.pause().stop().destroy();
    }

    private boolean finishes() {
        boolean did = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing()) continue;
            did = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            e.controller.pause().stop().destroy();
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
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        View v = null;
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) v = visible(d.getWindow().getDecorView(), id);
        if (v == null && top() != null) v = visible(top().getWindow().getDecorView(), id);
        if (v == null) throw new IllegalArgumentException("no visible view " + idName + " on " + top());
        return v;
    }

    /** The view with that id on screen (outside pages of a ViewPager come last). */
    private static View visible(View root, int id) {
        View v = visible(root, id, true);
        return v != null ? v : visible(root, id, false);
    }

    private static View visible(View root, int id, boolean onScreen) {
        if (root.getId() == id && root.isShown()
                && (!onScreen || root.getGlobalVisibleRect(new android.graphics.Rect()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = visible(g.getChildAt(i), id, onScreen);
                if (v != null) return v;
            }
        }
        return null;
    }

    public void click(String idName) {
        View v = find(idName);
        if (!v.performClick() && v.getParent() instanceof View) ((View) v.getParent()).performClick();
        settle();
    }

    /** Clicks row n of a list (RecyclerView or AdapterView), or the view childId inside that row. */
    public void row(String listId, int n, String childId) {
        View list = find(listId);
        View row;
        if (list instanceof android.support.design.widget.TabLayout) {
            ((android.support.design.widget.TabLayout) list).getTabAt(n).select();
            settle();
            return;
        }
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalArgumentException("no row " + n + " in " + listId);
            row = h.itemView;
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            row = av.getAdapter().getView(n, null, av);
            if (childId == null) {
                av.performItemClick(row, n, av.getAdapter().getItemId(n));
                settle();
                return;
            }
        }
        View target = row;
        if (childId != null) {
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
        for (int i = 0; s != null && i < 50 && s.canScrollVertically(1); i++) {
            s.scrollBy(0, Math.max(1, s.getHeight()));
            settle();
        }
        return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : -1;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        Dialog d = dialog();
        if (outsideRequest != null) answerOutside(Activity.RESULT_CANCELED, null);
        else if (d != null) d.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** The visible texts of the top dialog and the current activity. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) collect(d.getWindow().getDecorView(), out);
        if (top() != null) collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public void tree(View v, String indent) {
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
        int duration = 0;
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String where = (String) f.get(source);
            try (InputStream in = where.startsWith("http") ? new URL(where).openStream()
                    : new java.io.FileInputStream(where.startsWith("file:") ? where.substring(5) : where)) {
                byte[] h = new byte[44];
                int read = 0;
                while (read < 44) {
                    int n = in.read(h, read, 44 - read);
                    if (n < 0) break;
                    read += n;
                }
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
        return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }

    // ---- the world outside the app that sign-in and push go through: Play services, Facebook, a browser, FCM ----

    /** The screen outside the app that waits to answer a startActivityForResult (Google's, Facebook's), or null. */
    public Intent outsideRequest() {
        return outsideRequest;
    }

    /** That outside screen finishes with this result, which goes back to the activity that started it. */
    public void answerOutside(int resultCode, Intent data) {
        if (outsideRequest == null) throw new IllegalArgumentException("no screen outside the app waits for an answer");
        Intent request = outsideRequest;
        Activity caller = outsideCaller;
        outsideRequest = null;
        outsideCaller = null;
        shadowOf(caller).receiveResult(request, resultCode, data);
        settle();
    }

    /**
     * Plays Play services' account chooser that the SDK's SignInHubActivity opened: answers with the
     * account (id, e-mail, "Given Family" name) as a SignInAccount, as Play services does, or with
     * error code 13 (the SDK's "sign-in cancelled") when id is null.
     */
    public void google(String id, String email, String name) throws Exception {
        if (outsideRequest == null || !"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(outsideRequest.getAction()))
            throw new IllegalArgumentException("no Google sign-in screen open");
        if (id == null) {
            answerOutside(Activity.RESULT_CANCELED, new Intent().putExtra("errorCode", 13));
            return;
        }
        String[] n = name.split(" ", 2);
        String json = new org.json.JSONObject().put("id", id).put("email", email).put("displayName", name)
                .put("givenName", n[0]).put("familyName", n.length > 1 ? n[1] : "")
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("grantedScopes", new org.json.JSONArray().put("profile").put("email"))
                .put("obfuscatedIdentifier", id).toString();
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
        if (outsideRequest == null || outsideRequest.getComponent() == null
                || !"com.facebook.katana".equals(outsideRequest.getComponent().getPackageName()))
            throw new IllegalArgumentException("no Facebook login screen open");
        if (id == null) {
            answerOutside(Activity.RESULT_CANCELED, null);
            return;
        }
        String[] n = name.split(" ", 2);
        String scope = outsideRequest.getStringExtra("scope");
        String profile = new org.json.JSONObject().put("id", id).put("name", name).put("first_name", n[0])
                .put("last_name", n.length > 1 ? n[1] : "").put("email", email).toString();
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
        for (Intent i : outside)
            if (Intent.ACTION_VIEW.equals(i.getAction()) && i.getDataString() != null && i.getDataString().startsWith("http"))
                url = i.getDataString();
        if (url == null) throw new IllegalArgumentException("no web link left the app");
        String html = open(url);
        if (html == null) return;
        System.out.println("browser: " + html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form action=\"([^\"]*)\"(.*?)</form>",
                java.util.regex.Pattern.DOTALL).matcher(html);
        if (!form.find()) return;
        StringBuilder query = new StringBuilder(), shown = new StringBuilder();
        java.util.regex.Matcher in = java.util.regex.Pattern.compile("<(input type=\"hidden\"|input|button) name=\"(\\w+)\"(?: value=\"([^\"]*)\")?")
                .matcher(form.group(2));
        while (in.find()) {
            if (in.group(1).equals("input type=\"hidden\"")) query.append('&').append(in.group(2)).append('=').append(in.group(3));
            else shown.append(' ').append(in.group(2)).append(in.group(3) == null ? "" : "=" + in.group(3));
        }
        System.out.println("browser: form fields" + shown);
        if (fields.isEmpty()) return;
        for (Map.Entry<String, String> f : fields.entrySet())
            query.append('&').append(f.getKey()).append('=').append(java.net.URLEncoder.encode(f.getValue(), "UTF-8"));
        open(new URL(new URL(url), form.group(1)) + "?" + query.substring(1));
    }

    /** GETs the page, following redirects; returns its HTML, or null when it sent the browser to an app link. */
    private String open(String url) throws Exception {
        for (int hops = 0; hops < 10; hops++) {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            int code = c.getResponseCode();
            String location = c.getHeaderField("Location");
            if (code / 100 != 3 || location == null) {
                try (InputStream body = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    return new String(readAll(body), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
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
            url = new URL(new URL(url), location).toString();
        }
        throw new IllegalArgumentException("too many redirects");
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; in != null && (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** FCM delivers a message with this data to the app's service for com.google.firebase.MESSAGING_EVENT. */
    public void push(Map<String, String> data) {
        Intent message = appService("com.google.firebase.MESSAGING_EVENT").putExtra("from", "fcm");
        for (Map.Entry<String, String> e : data.entrySet()) message.putExtra(e.getKey(), e.getValue());
        app.startService(message);
        settle();
    }

    /** FCM gives the install a new token and tells the app's service for com.google.firebase.INSTANCE_ID_EVENT. */
    public void newPushToken() throws Exception {
        com.google.firebase.iid.FirebaseInstanceId.getInstance().deleteInstanceId();
        app.startService(appService("com.google.firebase.INSTANCE_ID_EVENT"));
        settle();
    }

    private Intent appService(String action) {
        Intent i = new Intent(action).setPackage(app.getPackageName());
        android.content.pm.ResolveInfo r = app.getPackageManager().resolveService(i, 0);
        if (r == null) throw new IllegalStateException("no service for " + action);
        return i.setClassName(r.serviceInfo.packageName, r.serviceInfo.name);
    }

    /** The notifications on show, newest first. */
    public List<android.service.notification.StatusBarNotification> notifications() {
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<android.service.notification.StatusBarNotification> shown = new ArrayList<>(java.util.Arrays.asList(nm.getActiveNotifications()));
        shown.sort((a, b) -> Long.compare(b.getNotification().when, a.getNotification().when));
        return shown;
    }

    /** Title, text and buttons of a notification. */
    public static String describe(android.app.Notification n) {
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
            if (text.equals(n.extras.getString(android.app.Notification.EXTRA_TITLE))
                    || text.equals(String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))) {
                if ((n.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0)
                    ((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).cancel(s.getTag(), s.getId());
                n.contentIntent.send();
                settle();
                return;
            }
        }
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
}
