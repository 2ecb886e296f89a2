package com.belbevan.retrofit.model;

/**
 * Response carrying a single Download in data, next to the inherited message fields.
 */
public class DownloadResponse extends MessageResponse {
    private Download data;

    /**
     * @return The data
     */
    public Download getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(Download data) {
        this.data = data;

    }
}
