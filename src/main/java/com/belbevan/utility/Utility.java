/*
 * Static helpers used across the app's screens and receivers: navigation intents with fixed extra
 * keys, network and permission checks, guest play counting, snackbars, toasts and dialogs, the
 * reminder alarm, count formatting, track file names and download addresses, one-time tips and
 * image loading. State lives in two preference files: the MyPref store holds songcnt, downloadV
 * and TODAY_DATE, while the private UtilityPref file holds the tip flags and the getT/setT values.
 * getTodayDate and getProperCalendar share DATE_FORMAT, so a date written by setAlaram can be read
 * back by AlaramReceiver. The static fields are process-wide and start over when the process
 * restarts.
 */
package com.belbevan.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.belbevan.MCrypt;
import com.belbevan.LoginDialogActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.receiver.AlaramReceiver;
import com.belbevan.retrofit.ApiTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utility {
    /** Last time a double-tap guarded button ran (ms). */
    public static long doubleTapTime = 0;
    /** Set by the player so its pages are built on the first service connection only. */
    public static boolean TrackIDLAST = false;

    /**
     * Day-first pattern shared by the writer and the reader of stored dates; changing it makes
     * earlier stored dates unreadable, and getProperCalendar then falls back to today.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    /**
     * A preferences file apart from MyPref's; the tip flags and the getT/setT values share it, so
     * their keys must not collide. Unset keys read as false.
     */
    private static SharedPreferences own(Context context) {
        return context.getSharedPreferences("UtilityPref", Context.MODE_PRIVATE);
    }

    public static boolean getT(Context context, String key) {
        return own(context).getBoolean(key, false);
    }

    public static void setT(Context context, String key, boolean value) {
        own(context).edit().putBoolean(key, value).apply();
    }

    public static void navigationIntent(Context context, Class<?> target) {
        context.startActivity(new Intent(context, target));
    }

    /**
     * The receiving screen reads these extras under the keys "pos", "dtype", "email", "type" and
     * "code"; renaming a key here must be matched there.
     */
    public static void navigationIntent(Context context, Class<?> target, int pos) {
        context.startActivity(new Intent(context, target).putExtra("pos", pos));
    }

    public static void navigationIntent(Context context, Class<?> target, int pos, String dtype) {
        context.startActivity(new Intent(context, target).putExtra("pos", pos).putExtra("dtype", dtype));
    }

    public static void navigationIntent(Context context, Class<?> target, String email) {
        context.startActivity(new Intent(context, target).putExtra("email", email));
    }

    public static void navigationIntentE(Context context, Class<?> target, String type, String email, String code) {
        context.startActivity(new Intent(context, target).putExtra("type", type).putExtra("email", email).putExtra("code", code));
    }

    public static boolean haveNetworkConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network gives null, which reads as not connected.
        return info != null && info.isConnected();
    }

    /** true when the active connection is mobile data (not Wi-Fi). */
    public static boolean isData(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi, Ethernet or no connection at all give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * true when storage may be written; otherwise asks for it (request code 8) and returns false.
     * From Android 10 the permission governs no file the app writes (downloads are app-private).
     * The phone state (IncomingCall pauses playback on a call) is asked along with storage, or
     * alone under request code 9, which the storage handlers of code 8 ignore.
     */
    public static boolean checkPermission(Activity activity) {
        boolean phone = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        // From Android 10 the storage check is skipped entirely; once storage is granted or
        // skipped the method returns true at once, and a missing phone permission is requested
        // without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (!phone)
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 9);
            return true;
        }
        // The user's answer arrives later in the activity's onRequestPermissionsResult, so the
        // caller must try its action again after a grant.
        ActivityCompat.requestPermissions(activity, phone ? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 8);
        return false;
    }

    /**
     * Guest play allowance: "songcnt" holds the plays a guest has left (from the guest token).
     * Each allowed play uses one; with none left the guest is sent to sign up and false returned.
     * activity may be null (playback advancing in the background).
     */
    public static boolean guestSong(Activity activity) {
        // The stored count is a string; with no activity the application object serves as the
        // context.
        MyPref pref = new MyPref(activity != null ? activity : MusicApp.getInstance());
        int left;
        try {
            // An unset or non-numeric count, such as "" or "3a", reads as 0 and sends the guest to
            // sign up. Trace: "3" stores "2" and returns true, while "0" or "-1" returns false.
            left = Integer.parseInt(pref.getData("songcnt").trim());
        } catch (NumberFormatException e) {
            left = 0;
        }
        if (left > 0) {
            pref.setData("songcnt", "" + (left - 1));
            return true;
        }
        // With a null activity nothing opens, and only the false result reports the refusal.
        openLoginSignup(activity);
        return false;
    }

    public static void openLoginSignup(Activity activity) {
        if (activity != null)
            activity.startActivity(new Intent(activity, LoginDialogActivity.class));
    }

    public static void showRedSnackBar(Activity activity, String message) {
        if (activity == null) return;
        // The activity's content root serves as the snackbar's anchor; a null activity shows
        // nothing.
        showErrorSnackBar(activity.findViewById(android.R.id.content), message);
    }

    public static void showErrorSnackBar(View view, String message) {
        if (view == null) return;
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.btn_red));
        snackbar.show();
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", since Log.d rejects a null message.
        Log.d("MusicApp", String.valueOf(message));
    }

    public static void updateDialog(Activity activity, String title, String message, View.OnClickListener listener) {
        updateDialog(activity, title, message, false, listener);
    }

    /** optional: the dialog can be dismissed ("Cancel") without acting. */
    public static void updateDialog(Activity activity, String title, String message, boolean optional, final View.OnClickListener listener) {
        // Not cancelable unless optional, so back presses and outside taps cannot close a
        // mandatory dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(optional).setPositiveButton(android.R.string.ok, null);
        if (optional) builder.setNegativeButton(android.R.string.cancel, null);
        final AlertDialog dialog = builder.show();
        // Buttons exist only after show, so the listener is attached here; it replaces the default
        // handler, which is why dismiss is called explicitly before the caller's listener runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }

    public static void redirectToPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            log("no store app");
        }
    }

    public static String getTodayDate() {
        // Locale.US keeps ASCII digits whatever the device language, so getProperCalendar can
        // parse the text back.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** The calendar of a date written by getTodayDate; today when it cannot be read. */
    public static Calendar getProperCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            log("bad date " + date);
        }
        return calendar;
    }

    /**
     * Daily check by AlaramReceiver, which reminds once TODAY_DATE is 8 days old. Opening the app
     * (an Activity context) stores today as TODAY_DATE; a reboot only re-registers the alarm.
     */
    public static void setAlaram(Context context) {
        if (context instanceof Activity)
            new MyPref(context).setData(MyPref.Keys.TODAY_DATE, getTodayDate());
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // AlarmManager replaces the earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlaramReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first delivery comes about a day from now and then daily; inexact timing lets the
        // system batch it, and RTC_WAKEUP wakes the device for it.
        if (alarmManager != null)
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    public static boolean isValidEmaillId(String email) {
        // Null is rejected before matching against the platform email pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void hideKeyboared(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token needed to hide the
        // keyboard.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideForceFullyKeyboard(Activity activity) {
        if (activity == null) return;
        // The window flag keeps the keyboard hidden when focus returns later; the direct hide
        // closes one already showing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideKeyboared(activity);
    }

    /** 999 → "999", 1200 → "1.2K", 3400000 → "3.4M". */
    public static String coolFormat(int n) {
        // Anything below 1000, negatives included, is printed as it is.
        if (n < 1000) return "" + n;
        String[] units = {"K", "M", "B"};
        double value = n;
        int unit = -1;
        // The loop stops at "B", the last unit; an int tops out near 2.1B. Trace: 999999 divides
        // once to 999.999 with unit K.
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        // Floor truncates to one decimal instead of rounding: 999.999 becomes "999.9K", not "1M",
        // and 1999 becomes "1.9K".
        String text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        // A whole value loses its ".0": 1000000 gives "1.0" and returns "1M".
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + units[unit];
    }

    /** Numbers as coolFormat(int); other text unchanged, null as "0". */
    public static String coolFormat(String n) {
        if (n == null || n.trim().length() == 0) return "0";
        try {
            return coolFormat(Integer.parseInt(n.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric text and values outside the int range, such as "3000000000", come back
            // unchanged.
            return n;
        }
    }

    /** Plain stand-in for a blur: the bitmap scaled down by radius, drawn stretched. */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context context, int radius) {
        // A zero or negative radius acts as 1, and each side keeps at least one pixel. Trace: 400
        // by 300 with radius 8 gives 50 by 37.
        int factor = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor),
                Math.max(1, bitmap.getHeight() / factor), true);
        // The filter flag smooths the downscaled pixels.
        return new BitmapDrawable(context.getResources(), small);
    }

    /** The storage file name in a track's file_encode value: decoded by MCrypt, else its last path part. */
    public static String getName(String fileEncode) {
        // A null fileEncode throws NullPointerException here, outside the try.
        String name = fileEncode.trim();
        try {
            // Any exception from decryption or decoding falls back to reading the value as an
            // address.
            return new String(new MCrypt().decrypt(name), "UTF-8").trim();
        } catch (Exception e) {
            int query = name.indexOf('?');
            if (query >= 0) name = name.substring(0, query);
            // Query text is cut first, so "a/b/song.mp3?x=1" gives "song.mp3"; a value without a
            // slash is returned whole.
            return name.substring(name.lastIndexOf('/') + 1);
        }
    }

    /**
     * The download address of a track file at the chosen download quality ("downloadV" suffix,
     * e.g. "_160", put before the extension; Normal "_96", which Audio settings shows, until one is
     * chosen), on the backend.
     */
    public static String renameurlD(String url, Context context) {
        // getData never returns null, so an unset quality shows up as "" and takes the default.
        String suffix = new MyPref(context).getData("downloadV");
        if (suffix.isEmpty()) suffix = "_96";
        int dot = url.lastIndexOf('.');
        // The dot must come after the last slash so a dot in a folder name is left alone:
        // "a/song.mp3" becomes "a/song_96.mp3", while "a.b/song" is unchanged.
        if (dot > url.lastIndexOf('/'))
            url = url.substring(0, dot) + suffix + url.substring(dot);
        return ApiTask.localUrl(context, url);
    }

    public static void show3dottoast(Activity activity) {
        showTipOnce(activity, "tip3dot", "Tap \u22ee for more options");
    }

    public static void showToolTip(View view, Activity activity) {
        showTipOnce(activity, "tipplayer", "Tap the bar to open the player");
    }

    /** true: the caller shows its "Downloading… VIEW" snackbar. */
    public static boolean showToolTipDownload(View view, Activity activity) {
        return true;
    }

    private static void showTipOnce(Activity activity, String key, String text) {
        // The flag is stored before the toast, so each key shows at most once until UtilityPref is
        // cleared; a null activity shows nothing.
        if (activity == null || own(activity).getBoolean(key, false)) return;
        own(activity).edit().putBoolean(key, true).apply();
        toast(activity, text);
    }

    public static void loadImage(String url, SimpleImageLoadingListener listener) {
        MusicApp app = MusicApp.getInstance();
        // Initializes the loader on first use with the application context and the default
        // configuration, since ImageLoader must be initialized before any load.
        if (!ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        // The load runs asynchronously; the result arrives through the listener.
        ImageLoader.getInstance().loadImage(ApiTask.localUrl(app, url), listener);
    }
}
