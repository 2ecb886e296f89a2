// Stand-in for Fetch's com.tonyodev.fetch.FetchRunnable, in the app's changed 1.x form (public
// getDoneFilter): downloads one request over HTTP into its file on Fetch's background thread,
// reporting each progress step (capped at 99 until the file is complete) and the end through Fetch.
package com.tonyodev.fetch;

import android.content.IntentFilter;

import com.tonyodev.fetch.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FetchRunnable implements Runnable {
    public static final String ACTION_DONE = "com.tonyodev.fetch.action_done";

    final long id;
    final Request request;
    volatile int status = Fetch.STATUS_QUEUED;
    volatile boolean removed;
    int progress;
    long downloadedBytes;
    long fileSize = -1;
    int error;

    FetchRunnable(long id, Request request) {
        this.id = id;
        this.request = request;
    }

    public static IntentFilter getDoneFilter() {
        return new IntentFilter(ACTION_DONE);
    }

    @Override
    public void run() {
        if (removed) return;
        status = Fetch.STATUS_DOWNLOADING;
        Fetch.report(this);
        File file = new File(request.getFilePath());
        HttpURLConnection con = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            con = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            con.setInstanceFollowRedirects(true);
            con.setConnectTimeout(15000);
            con.setReadTimeout(30000);
            int code = con.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                fail(code);
                return;
            }
            fileSize = con.getContentLength();
            in = con.getInputStream();
            // The file is always written from its first byte here, while Fetch 1.x can resume a
            // partial file with an HTTP Range request.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while (!removed && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                downloadedBytes += read;
                int p = fileSize > 0 ? (int) Math.min(99, downloadedBytes * 100 / fileSize) : 0;
                // An update goes out on every change of whole percent here, not on the timed
                // interval that Fetch 1.x sets with setOnUpdateInterval.
                if (p != progress) {
                    progress = p;
                    Fetch.report(this);
                }
            }
            out.close();
            out = null;
            if (removed) {
                file.delete();
                return;
            }
            if (fileSize <= 0) fileSize = downloadedBytes;
            progress = 100;
            status = Fetch.STATUS_DONE;
            Fetch.report(this);
        } catch (IOException e) {
            fail(-1);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            if (con != null) con.disconnect();
        }
    }

    /** error: the HTTP status, or -1 when the connection or the file failed. */
    private void fail(int error) {
        this.error = error;
        status = Fetch.STATUS_ERROR;
        new File(request.getFilePath()).delete();
        if (!removed) Fetch.report(this);
    }
}
