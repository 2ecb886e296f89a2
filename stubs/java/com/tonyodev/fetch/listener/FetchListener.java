// Stand-in for Fetch's com.tonyodev.fetch.listener.FetchListener, in the app's changed 1.x form
// (7 arguments: myId is the id given to the Request). Called on the main thread.
package com.tonyodev.fetch.listener;

public interface FetchListener {
    void onUpdate(long id, long myId, int status, int progress, long downloadedBytes, long fileSize, int error);
}
