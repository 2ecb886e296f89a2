/*
 * Handles two kinds of broadcast. A boot broadcast only calls Utility.setAlaram to arm the alarm
 * again. Any other broadcast posts a reminder notification, but only when a token is stored and at
 * least eight days have passed since the saved TODAY_DATE. Both today's date and the saved date go
 * through Utility.getProperCalendar and are cut to midnight, so whole calendar days are compared.
 * Tapping the notification opens MainActivity.
 */
package com.belbevan.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belbevan.MainActivity;
import com.belbevan.R;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.Calendar;

public class AlaramReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot broadcasts never post a notification; they only re-arm the alarm.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            Utility.setAlaram(context);
        } else {
            String savedToken = new MyPref(context).getData(MyPref.Keys.TOKEN);
            // An empty stored token ends handling with no notification.
            if (savedToken.equals("")) {
                return;
            }
            String date = new MyPref(context).getData(MyPref.Keys.TODAY_DATE);
            // With no saved date, no comparison is made and nothing is posted.
            if (date != null) {
                String todayDate = Utility.getTodayDate();
                Calendar calendar = Utility.getProperCalendar(todayDate);
                // Clearing the time fields makes "today" midnight, so the hour at which the alarm
                // fires does not affect the day comparison.
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                // Remind only once 8 days have passed since the saved date
                Calendar dateInCal = Utility.getProperCalendar(date);
                dateInCal.add(Calendar.DAY_OF_MONTH, 8);
                dateInCal.set(Calendar.MILLISECOND, 0);
                dateInCal.set(Calendar.HOUR_OF_DAY, 0);
                dateInCal.set(Calendar.MINUTE, 0);
                dateInCal.set(Calendar.SECOND, 0);
                // Fires when today is on or after the threshold. For example, a saved date of the
                // 1st gives a threshold of the 9th at 00:00, so the reminder appears on the 9th
                // and is skipped on the 8th.
                if (!calendar.before(dateInCal)) {
                    Utility.log("alaram called");

                /* Create an explicit intent for an Activity in your app */
                    Intent intent1 = new Intent(context, MainActivity.class);
                    // The request code comes from the current time cut to int, so separate
                    // reminders get separate request codes; FLAG_UPDATE_CURRENT refreshes the
                    // extras of a matching pending intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(context, "smubu_channel_03")
                                    .setSmallIcon(R.drawable.n_app_main_icon)
                                    .setContentTitle("Hello there!")
                                    .setContentText("You\u2019ve been missed, are you okay?")
                                    .setAutoCancel(true)
                                    .setContentIntent(pendingIntent);

                    // On Lollipop and later, this replaces the builder's first small icon with a
                    // white one tinted btn_red.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mBuilder.setSmallIcon(R.drawable.ic_white);
                        mBuilder.setColor(context.getResources().getColor(R.color.btn_red));
                    } else {
                        mBuilder.setSmallIcon(R.drawable.n_app_main_icon);
                    }

                    NotificationManager mNotificationManager =

                            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                    // Android O and later require a channel, and its id must match the one passed
                    // to the builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        mNotificationManager.createNotificationChannel(new android.app.NotificationChannel("smubu_channel_03", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
                    // The id is derived from the current time, so reminders posted at different
                    // moments do not replace one another.
                    mNotificationManager.notify((int) ((int) System.currentTimeMillis() + Math.random()), mBuilder.build());
                } else {
                    Utility.log("alaram not called");
                }
            }
        }
    }
}
