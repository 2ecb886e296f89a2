// Stand-in for Fetch's com.tonyodev.fetch.request.RequestInfo: what Fetch.get() lists per request.
package com.tonyodev.fetch.request;

/**
 * Fetch's RequestInfo also carries status, progress, URL.
 */
public final class RequestInfo {
    private final long id;
    private final String filePath;

    public RequestInfo(long id, String filePath) {
        this.id = id;
        this.filePath = filePath;
    }

    public long getId() {
        return id;
    }

    public String getFilePath() {
        return filePath;
    }
}
