// Stand-in for Fetch's com.tonyodev.fetch.request.Request, in the app's changed 1.x form: a URL, the
// file to write (folder + name) and the caller's own id (here the track id), sent back as extra_myid.
package com.tonyodev.fetch.request;

import java.io.File;

public final class Request {
    private final String url;
    private final String filePath;
    private final int myId;

    public Request(String url, String dirPath, String fileName, int myId) {
        this.url = url;
        this.filePath = new File(dirPath, fileName).getPath();
        this.myId = myId;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMyId() {
        return myId;
    }
}
