// Stand-in for Fetch (com.tonyodev.fetch, not served), in the app's changed 1.x form: a small download
// manager. Requests run one at a time on a background thread (FetchRunnable) and are kept for the
// life of the process. Every update goes, on the main thread, to the listeners of every Fetch not yet
// released and out as a LocalBroadcastManager broadcast (FetchService.EVENT_ACTION_UPDATE; a finished
// download also sends FetchRunnable.ACTION_DONE), with the request's myId as extra_myid.
package com.tonyodev.fetch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.tonyodev.fetch.listener.FetchListener;
import com.tonyodev.fetch.request.Request;
import com.tonyodev.fetch.request.RequestInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Fetch {
    public static final int STATUS_QUEUED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_DONE = 3;
    public static final int STATUS_ERROR = 4;

    /**
     * Requests live only in this list, so they are gone when the process ends, while Fetch 1.x
     * keeps them in its own database.
     */
    private static final List<FetchRunnable> REQUESTS = new ArrayList<>();
    private static final List<Fetch> OPEN = new CopyOnWriteArrayList<>();
    /**
     * A single worker runs downloads strictly one after another here, while Fetch 1.x allows
     * several at once through setConcurrentDownloadsLimit.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Fetch");
        t.setDaemon(true);
        return t;
    });
    private static Context appContext;
    private static long lastId;

    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    private Fetch() {
    }

    public static Fetch newInstance(Context context) {
        synchronized (REQUESTS) {
            appContext = context.getApplicationContext();
        }
        Fetch fetch = new Fetch();
        OPEN.add(fetch);
        return fetch;
    }

    /** The new request's id, or -1 when it has no URL or its folder can't be made. */
    public long enqueue(Request request) {
        if (request == null || request.getUrl() == null) return -1;
        File dir = new File(request.getFilePath()).getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return -1;
        FetchRunnable runnable;
        synchronized (REQUESTS) {
            runnable = new FetchRunnable(++lastId, request);
            REQUESTS.add(runnable);
        }
        WORKER.execute(runnable);
        return runnable.id;
    }

    public List<RequestInfo> get() {
        List<RequestInfo> infos = new ArrayList<>();
        synchronized (REQUESTS) {
            for (FetchRunnable r : REQUESTS) infos.add(new RequestInfo(r.id, r.request.getFilePath()));
        }
        return infos;
    }

    /** True while a request is queued or downloading. */
    public boolean getPendingRequest() {
        synchronized (REQUESTS) {
            for (FetchRunnable r : REQUESTS) {
                if (r.status == STATUS_QUEUED || r.status == STATUS_DOWNLOADING) return true;
            }
        }
        return false;
    }

    /** Removes the request (stopping it if it runs) and deletes its file. */
    public void getDeleteFile(long id) {
        FetchRunnable found = null;
        synchronized (REQUESTS) {
            for (FetchRunnable r : REQUESTS) {
                if (r.id == id) found = r;
            }
            if (found == null) return;
            REQUESTS.remove(found);
            found.removed = true;
        }
        new File(found.request.getFilePath()).delete();
    }

    public void addFetchListener(FetchListener listener) {
        listeners.add(listener);
    }

    /** Stops this instance's listeners; requests carry on. */
    public void release() {
        listeners.clear();
        OPEN.remove(this);
    }

    static void report(FetchRunnable r) {
        final long id = r.id;
        final long myId = r.request.getMyId();
        final int status = r.status;
        final int progress = r.progress;
        final long downloaded = r.downloadedBytes;
        final long size = r.fileSize;
        final int error = r.error;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Fetch fetch : OPEN) {
                for (FetchListener l : fetch.listeners) l.onUpdate(id, myId, status, progress, downloaded, size, error);
            }
            Context context;
            synchronized (REQUESTS) {
                context = appContext;
            }
            Intent update = new Intent(FetchService.EVENT_ACTION_UPDATE)
                    .putExtra(FetchService.EXTRA_ID, id)
                    .putExtra(FetchService.EXTRA_MY_ID, myId)
                    .putExtra(FetchService.EXTRA_STATUS, status)
                    .putExtra(FetchService.EXTRA_PROGRESS, progress)
                    .putExtra(FetchService.EXTRA_DOWNLOADED_BYTES, downloaded)
                    .putExtra(FetchService.EXTRA_FILE_SIZE, size)
                    .putExtra(FetchService.EXTRA_ERROR, error);
            LocalBroadcastManager.getInstance(context).sendBroadcast(update);
            if (status == STATUS_DONE) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(FetchRunnable.ACTION_DONE)
                        .putExtra(FetchService.EXTRA_ID, id)
                        .putExtra(FetchService.EXTRA_MY_ID, myId));
            }
        });
    }
}
