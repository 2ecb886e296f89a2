// Stand-in for Fetch's com.tonyodev.fetch.FetchService, in the app's changed 1.x form: the names of
// the progress broadcast (sent through LocalBroadcastManager) and its extras. The downloads themselves
// run on Fetch's own background thread, so the declared service has no work of its own.
package com.tonyodev.fetch;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class FetchService extends Service {
    public static final String EVENT_ACTION_UPDATE = "com.tonyodev.fetch.event_action_update";
    public static final String EXTRA_ID = "com.tonyodev.fetch.extra_id";
    public static final String EXTRA_MY_ID = "com.tonyodev.fetch.extra_myid";
    public static final String EXTRA_STATUS = "com.tonyodev.fetch.extra_status";
    public static final String EXTRA_PROGRESS = "com.tonyodev.fetch.extra_progress";
    public static final String EXTRA_DOWNLOADED_BYTES = "com.tonyodev.fetch.extra_downloaded_bytes";
    public static final String EXTRA_FILE_SIZE = "com.tonyodev.fetch.extra_file_size";
    public static final String EXTRA_ERROR = "com.tonyodev.fetch.extra_error";

    public static IntentFilter getEventUpdateFilter() {
        return new IntentFilter(EVENT_ACTION_UPDATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
