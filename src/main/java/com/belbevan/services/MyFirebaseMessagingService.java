/*
 * Turns incoming push messages into system notifications. The message's data map drives
 * everything: "type" picks where a tap leads (MainActivity for artist and album, a ClickHandler
 * broadcast for track, text and play_store), "id", "realname" and "album_name" fill the tap's
 * extras, and "title", "description" and "image" fill the notification itself. When an image URL
 * is present, the notification is posted from the image loader's callback once the load ends, so
 * it appears later and, on success, carries the picture as a large icon. Otherwise it is posted at
 * once. An exception raised while the message is handled here is caught and printed, so a missing
 * type or an unparsable id ends with no notification instead of a crash.
 */
package com.belbevan.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belbevan.MainActivity;
import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.receiver.ClickHandler;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Counting the receipt sits in its own try so that a failure there cannot stop the
        // notification. The receipt is counted even when the token check below drops the message.
        try {
            MusicApp.getInstance().trackButton(Const.PN_RECEIVED);
        }catch (Exception e){}
        try {
            // Messages are dropped while the stored token is empty, so nothing is shown until the
            // app has saved one.
            if(new MyPref(getApplicationContext()).getData(MyPref.Keys.TOKEN).equals(""))
                return;
            Log.d("MyFCM", "From: " + remoteMessage.getFrom());

            Log.d("MyFCM", "Data: " + remoteMessage.getData().toString());
            if (remoteMessage.getData() == null) {
                return;
            }

            // type is read without a null check, so a message without it throws at the first
            // equals below and the outer catch ends handling. A type other than the five handled
            // leaves notificationIntent null, and the check further down returns.
            String type = remoteMessage.getData().get("type");
            Intent notificationIntent = null;
            PendingIntent contentIntent = null;
            NotificationCompat.Builder mBuilder = null;
            // Artist and album taps open MainActivity with type, numeric id and realname extras.
            // Album also adds albumname, which is read from the album_name key.
            if (type.equals("artist")) {
                notificationIntent = new Intent(
                        MyFirebaseMessagingService.this, MainActivity.class);
                // setFlags replaces any flags already on the intent rather than adding to them.
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                Bundle notificationBundle = new Bundle();
                notificationBundle.putString("type", "artist");
                // parseInt throws NumberFormatException for a missing or non-numeric id, which the
                // outer catch turns into no notification.
                notificationBundle.putInt("id", Integer.parseInt(remoteMessage.getData().get("id")));
                notificationBundle.putString("realname", remoteMessage.getData().get("realname"));
                notificationIntent.putExtras(notificationBundle);
                // The request code comes from the clock, truncated to int, so PendingIntents for
                // different messages differ. If two intents matched and their codes were equal,
                // FLAG_UPDATE_CURRENT would reuse one PendingIntent and overwrite the extras of a
                // notification still on screen.
                contentIntent = PendingIntent.getActivity(
                        this, (int) System.currentTimeMillis(),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (type.equals("album")) {
                notificationIntent = new Intent(
                        MyFirebaseMessagingService.this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                Bundle notificationBundle = new Bundle();
                notificationBundle.putString("type", "album");
                notificationBundle.putInt("id", Integer.parseInt(remoteMessage.getData().get("id")));
                notificationBundle.putString("realname", remoteMessage.getData().get("realname"));
                notificationBundle.putString("albumname", remoteMessage.getData().get("album_name"));
                notificationIntent.putExtras(notificationBundle);
                contentIntent = PendingIntent.getActivity(
                        this, (int) System.currentTimeMillis(),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            } else if (type.equals("track")) {
                // Track, text and play_store taps go to the ClickHandler receiver as broadcasts,
                // each marked by its own boolean extra. Only track carries an id, parsed the same
                // way as above.
                notificationIntent = new Intent(
                        MyFirebaseMessagingService.this, ClickHandler.class);

                Bundle notificationBundle = new Bundle();
                notificationBundle.putString("type", "track");
                notificationBundle.putBoolean("newSongService", true);
                notificationBundle.putInt("id", Integer.parseInt(remoteMessage.getData().get("id")));
                notificationIntent.putExtras(notificationBundle);
                contentIntent = PendingIntent.getBroadcast(
                        this, (int) System.currentTimeMillis(),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (type.equals("text")) {
                notificationIntent = new Intent(
                        MyFirebaseMessagingService.this, ClickHandler.class);
                notificationIntent.putExtra("textService", true);
                contentIntent = PendingIntent.getBroadcast(
                        this, (int) System.currentTimeMillis(),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (type.equals("play_store")) {
                notificationIntent = new Intent(
                        MyFirebaseMessagingService.this, ClickHandler.class);
                notificationIntent.putExtra("playStoreService", true);
                contentIntent = PendingIntent.getBroadcast(
                        this, (int) System.currentTimeMillis(),
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Reached with a null intent only for an unhandled type; no notification is built for
            // it.
            if (notificationIntent == null)
                return;


            // From Android O a notification needs a channel. Channel "1310" is created here on
            // every message before posting, and creating one with an id that already exists does
            // not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = null;

                String channelName = getString(R.string.channel_name);
                String channelDescription = getString(R.string.channel_description);

                notificationChannel = new NotificationChannel("1310", channelName, importance);
                notificationChannel.setDescription(channelDescription);

                NotificationManager notificationManager =
                                getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }


            // With a non-empty image URL the post is deferred to the loader's callback. Each of
            // the three outcomes posts, so the notification appears whether the load succeeds,
            // fails or is cancelled.
            String imageStr = remoteMessage.getData().get("image");
            if(imageStr!=null && !imageStr.equals("")){
                // An effectively final copy is needed because the anonymous listener captures it,
                // while contentIntent itself is assigned in several branches above.
                PendingIntent finalContentIntent = contentIntent;
                Utility.loadImage(imageStr, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);

                        // Only the success path sets the loaded bitmap as the large icon. Title
                        // and description are read from the message again when the callback runs.
                        NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(MyFirebaseMessagingService.this, "1310")
                                .setLargeIcon(loadedImage)
                                .setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION))
                                .setContentTitle(remoteMessage.getData().get("title"))
                                .setContentText(remoteMessage.getData().get("description"))
                                .setAutoCancel(true)
                                .setContentIntent(finalContentIntent);

                        // On Lollipop and later the white icon replaces the one set on the builder
                        // and is tinted with btn_red. Older versions keep the main app icon.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mBuilder.setSmallIcon(R.drawable.ic_white);
                            mBuilder.setColor(getResources().getColor(R.color.btn_red));
                        } else {
                            mBuilder.setSmallIcon(R.drawable.n_app_main_icon);
                        }
                        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        // The notification id is derived from the clock, so a later message gets a
                        // new id and does not replace an earlier notification.
                        mNotifyMgr.notify((int) ((int) System.currentTimeMillis() + Math.random()), mBuilder.build());
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        // Same notification as on success, but without a large icon, so a broken
                        // image URL still shows the text.
                        NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(MyFirebaseMessagingService.this, "1310")
                                .setSmallIcon(R.drawable.n_app_main_icon)
                                .setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION))
                                .setContentTitle(remoteMessage.getData().get("title"))
                                .setContentText(remoteMessage.getData().get("description"))
                                .setAutoCancel(true)
                                .setContentIntent(finalContentIntent);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mBuilder.setSmallIcon(R.drawable.ic_white);
                            mBuilder.setColor(getResources().getColor(R.color.btn_red));
                        } else {
                            mBuilder.setSmallIcon(R.drawable.n_app_main_icon);
                        }
                        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        mNotifyMgr.notify((int) ((int) System.currentTimeMillis() + Math.random()), mBuilder.build());
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        super.onLoadingCancelled(imageUri, view);

                        // Cancellation is treated like failure: text-only notification with the
                        // same tap action.
                        NotificationCompat.Builder mBuilder =  new NotificationCompat.Builder(MyFirebaseMessagingService.this, "1310")
                                .setSmallIcon(R.drawable.n_app_main_icon)
                                .setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION))
                                .setContentTitle(remoteMessage.getData().get("title"))
                                .setContentText(remoteMessage.getData().get("description"))
                                .setAutoCancel(true)
                                .setContentIntent(finalContentIntent);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mBuilder.setSmallIcon(R.drawable.ic_white);
                            mBuilder.setColor(getResources().getColor(R.color.btn_red));
                        } else {
                            mBuilder.setSmallIcon(R.drawable.n_app_main_icon);
                        }
                        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        mNotifyMgr.notify((int) ((int) System.currentTimeMillis() + Math.random()), mBuilder.build());
                    }
                });
            }else {

                // Without an image the notification is built and posted immediately, with the same
                // content, icon rules and tap action as the image paths.
                mBuilder = new NotificationCompat.Builder(this, "1310")
                        .setSmallIcon(R.drawable.n_app_main_icon)
                        .setSound(RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION))
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("description"))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mBuilder.setSmallIcon(R.drawable.ic_white);
                    mBuilder.setColor(getResources().getColor(R.color.btn_red));
                } else {
                    mBuilder.setSmallIcon(R.drawable.n_app_main_icon);
                }
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                mNotifyMgr.notify((int) ((int) System.currentTimeMillis() + Math.random()), mBuilder.build());
            }


        } catch (Exception e) {
            // Failures only print a stack trace, and the message is not retried.
            e.printStackTrace();
        }
    }
}
