// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService. No push service
// reaches this machine: a sender (a test, a tool) starts the service (action
// com.google.firebase.MESSAGING_EVENT) with the message as extras: "from" is the sender, every other
// extra becomes a data entry (as a string). onMessageReceived gets it on the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!"from".equals(key) && value != null) data.put(key, String.valueOf(value));
            }
            // Called on the main thread here, whereas Firebase calls onMessageReceived on a
            // background thread.
            onMessageReceived(new RemoteMessage(extras.getString("from"), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
