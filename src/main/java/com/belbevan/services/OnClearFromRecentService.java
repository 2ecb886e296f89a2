/*
 * Clears the app's cache when its task is removed from recents: onTaskRemoved stops the service,
 * and onDestroy then calls ClearCache.deleteCache. On Android O and later, the service first runs
 * in the foreground behind an empty notification on its own channel.
 */
package com.belbevan.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.belbevan.util.ClearCache;

public class OnClearFromRecentService extends Service
{

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d("ClearFromRecentService", "Service Started");

        try {
            // The channel must exist before startForeground posts on it. The notification uses id
            // 1 and has a blank title and text.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel("smubu_channel_02", "Downloading...", importance);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "smubu_channel_02")
                        .setSmallIcon(com.belbevan.R.drawable.ic_white)
                        .setContentTitle("")
                        .setContentText("");
                startForeground(1, notification.build());
            }
        } catch (Exception e) {
            Log.d("Error",e.getMessage());
        }


        // START_NOT_STICKY: the system does not recreate the service after killing its process.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d("ClearFromRecentService", "Service Destroyed");
        new ClearCache();
        ClearCache.deleteCache(getApplicationContext());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Stopping here is what leads to onDestroy and the cache deletion once the user swipes the
        // task away.
        stopSelf();
    }
}
