/*
 * Drives the app from a command line: main hands the command text to a JUnit run of Session, which
 * starts SplashActivity under Robolectric through Host and passes each command to execute, one at
 * a time. After every command, told prints only the device log lines added since its previous
 * call. The show command does the same for toasts, and the static counters logged and toasts keep
 * track of what has already been printed. execute returns false only for quit, which ends the
 * loop; bad arguments print a message and the session goes on. The process exits 0 when the JUnit
 * run succeeded and 1 otherwise.
 */
package com.belbevan.tools;

import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;
import com.belbevan.SplashActivity;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the backend stand-in and the app at its launcher, SplashActivity, under Robolectric (the
 * Android host, played by {@link Host}), then runs commands separated by ';' from the arguments, or
 * one per line from standard input when the only argument is "-". After each command it prints what
 * the stand-ins told the user (device log lines of tags ending in "StandIn": SMS codes, ads, sign-ins).
 * Run with: mvn -q test-compile exec:exec@run-app -Dapp.commands="show;click llSkip;show"
 */
public final class RunApp {
    /**
     * Printed by execute for any command word it does not know, so a mistyped command shows this
     * list instead of failing.
     */
    static final String HELP = "commands: click ID | row LIST N [ID] | scroll LIST | type ID TEXT | back | wait [MS] | show | tree"
            + " | shot FILE.png | restart | swipe PAGER N | drag SEEKBAR PERCENT | pull ID | key NAME"
            + " | call idle|ringing|offhook [NUMBER] | alarm | boot | recents | network wifi|mobile|none"
            + " | google ID EMAIL NAME | google cancel | facebook ID EMAIL NAME | facebook cancel | browse [FIELD=VALUE ...]"
            + " | push KEY=VALUE ... | token | notification [TEXT] | delete-track ID | quit";
    /**
     * Counts of log entries and toasts already printed; told and show start from them so nothing
     * is printed twice. They are static and never reset, so they assume the log and toast lists
     * only grow during one run.
     */
    private static int logged, toasts;

    public static void main(String[] args) throws Exception {
        // The arguments are joined with spaces, so the shell may split the command text anywhere;
        // only ';' separates commands. With no arguments at all, the single command show runs.
        String joined = String.join(" ", args).trim();
        // JUnit creates Session itself and passes it no arguments, so the commands reach it
        // through this system property.
        System.setProperty("runapp.commands", joined.isEmpty() ? "show" : joined);
        System.out.println("backend at " + Host.backend());
        Result result = new JUnitCore().run(Session.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the shot command writes out.
     * The qualifiers fix the screen at 360 by 640 dp with xhdpi density.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        @Test
        public void run() throws Exception {
            String commands = System.getProperty("runapp.commands");
            Host host = Host.start(SplashActivity.class);
            System.out.println("started " + host.top().getClass().getName());
            told();
            // A lone "-" means interactive mode: one command per line from standard input until
            // end of input or quit. The prompt is printed without a newline, so it is flushed by
            // hand to appear before input is read.
            if (commands.equals("-")) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                System.out.print("> ");
                System.out.flush();
                for (String line; (line = in.readLine()) != null; ) {
                    if (!execute(host, line.trim())) break;
                    told();
                    System.out.print("> ");
                    System.out.flush();
                }
            } else {
                // Each ';'-separated piece is echoed and run in order, and a quit skips the rest.
                // An empty piece, as in "show;;back", does nothing.
                for (String c : commands.split(";")) {
                    System.out.println("> " + c.trim());
                    if (!execute(host, c.trim())) break;
                    told();
                }
            }
        }
    }

    /** Prints the stand-ins' device log lines since the last call. */
    static void told() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Only tags ending in StandIn are echoed; other lines are skipped but still counted, so
        // they are never looked at again.
        for (int i = logged; i < logs.size(); i++)
            if (logs.get(i).tag.endsWith("StandIn")) System.out.println("[" + logs.get(i).tag + "] " + logs.get(i).msg);
        logged = logs.size();
    }

    static boolean execute(Host host, String command) throws Exception {
        // The text splits into at most three words: the command, its first argument, and the rest
        // kept whole. So "type etEmail hello there" types "hello there". Commands that need more
        // pieces split the command again themselves.
        String[] w = command.split("\\s+", 3);
        try {
            switch (w[0]) {
                // A blank line splits into a single empty word and is ignored.
                case "":
                    return true;
                case "quit":
                    return false;
                case "click":
                    host.click(w[1]);
                    break;
                case "row":
                    // The row command splits into plain words: LIST, the row number N and an
                    // optional ID, which is passed as null when absent.
                    String[] r = command.split("\\s+");
                    host.row(r[1], Integer.parseInt(r[2]), r.length > 3 ? r[3] : null);
                    break;
                case "scroll":
                    int rows = host.scroll(w[1]);
                    // Only a count of zero or more is printed.
                    if (rows >= 0) System.out.println("  " + rows + " rows");
                    break;
                case "type":
                    host.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "back":
                    host.back();
                    break;
                case "wait":
                    // Without an argument it waits 10000 ms.
                    host.settle(w.length > 1 ? Long.parseLong(w[1]) : 10000);
                    break;
                case "show":
                    System.out.println("activity: " + (host.top() == null ? "none" : host.top().getClass().getName())
                            + (host.dialog() != null ? " + dialog" : ""));
                    for (String t : host.texts()) System.out.println("  " + t);
                    if (host.outsideRequest() != null) System.out.println("outside the app, waiting: " + host.outsideRequest());
                    List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
                    // Prints only the toasts shown since the last show, and advances the shared
                    // counter past them. Each toast's text is read by reflection from the field
                    // named text on its shadow.
                    for (; toasts < shown.size(); toasts++)
                        System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
                    break;
                case "tree":
                    // When a dialog is showing, its view tree is printed first, then the
                    // activity's.
                    if (host.dialog() != null) host.tree(host.dialog().getWindow().getDecorView(), "");
                    host.tree(host.top().getWindow().getDecorView(), "");
                    break;
                case "shot":
                    System.out.println("wrote " + host.shot(w.length > 1 ? w[1] : "").getAbsolutePath());
                    break;
                case "google":
                case "facebook":
                    String[] a = command.split("\\s+", 4);
                    boolean cancel = a.length == 2 && a[1].equals("cancel");
                    if (!cancel && a.length < 4) throw new IllegalArgumentException(w[0] + " ID EMAIL NAME | " + w[0] + " cancel");
                    if (w[0].equals("google")) host.google(cancel ? null : a[1], cancel ? null : a[2], cancel ? null : a[3]);
                    else host.facebook(cancel ? null : a[1], cancel ? null : a[2], cancel ? null : a[3]);
                    break;
                case "browse":
                    // Everything after the command word goes to fields, so "browse q=rock n roll"
                    // passes {q: "rock n roll"}.
                    host.browse(fields(command.substring(w[0].length())));
                    break;
                case "push":
                    host.push(fields(command.substring(w[0].length())));
                    break;
                case "token":
                    host.newPushToken();
                    break;
                case "notification":
                    // With text, that text is trimmed and passed to tapNotification; without text,
                    // every current notification is described instead.
                    if (w.length > 1) host.tapNotification(command.substring(w[0].length()).trim());
                    else for (android.service.notification.StatusBarNotification n : host.notifications())
                        System.out.println("  " + Host.describe(n.getNotification()));
                    break;
                case "restart":
                    host.restart();
                    break;
                case "delete-track":
                    // The server's admin deletes the track.
                    java.net.HttpURLConnection admin = (java.net.HttpURLConnection) new java.net.URL(Host.backend()
                            + "admin/delete-track/" + Integer.parseInt(w[1])).openConnection();
                    admin.setRequestMethod("POST");
                    // A non-numeric ID has already been rejected by parseInt above, whose
                    // NumberFormatException is an IllegalArgumentException and is caught below. A
                    // failed connection throws IOException, which is not caught, so it fails the
                    // whole run.
                    if (admin.getResponseCode() != 200) System.out.println("! the server has no track " + w[1]);
                    break;
                case "swipe":
                    // Each of these gestures and device events is followed by host.settle() before
                    // the next command is read.
                    host.swipe(w[1], Integer.parseInt(w[2]));
                    host.settle();
                    break;
                case "drag":
                    host.drag(w[1], Integer.parseInt(w[2]));
                    host.settle();
                    break;
                case "pull":
                    host.pull(w[1]);
                    host.settle();
                    break;
                case "key":
                    host.key(w[1]);
                    host.settle();
                    break;
                case "call":
                    host.call(w[1], w.length > 2 ? w[2] : "");
                    host.settle();
                    break;
                case "alarm":
                    host.alarm();
                    host.settle();
                    break;
                case "boot":
                    host.boot();
                    host.settle();
                    break;
                case "recents":
                    host.recents();
                    host.settle();
                    break;
                case "network":
                    Host.network(w[1]);
                    host.settle();
                    break;
                default:
                    System.out.println(HELP);
            }
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException | ClassCastException | NoSuchFieldException e) {
            System.out.println("! " + e.getMessage());
        }
        // Every command except quit lets the session continue.
        return true;
    }

    /** "a=1 b=two words" as a map (a value runs up to the next " name="). */
    static java.util.Map<String, String> fields(String text) {
        // LinkedHashMap keeps the fields in the order typed; a repeated name keeps its last value.
        java.util.Map<String, String> out = new java.util.LinkedHashMap<>();
        // Each name is the word characters before "=", and its value is matched lazily up to the
        // next whitespace followed by name= or up to the end. For example, " a=1 b=two words"
        // trims to "a=1 b=two words" and gives a=1 and b="two words". Text with no "=" gives an
        // empty map, and a value containing " x=" is cut at that point.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+)=(.*?)(?=\\s+\\w+=|$)").matcher(text.trim());
        while (m.find()) out.put(m.group(1), m.group(2).trim());
        return out;
    }
}
