/*
 * Gson model holding a single nullable flag mapped to the JSON key isDownloaded; @Expose marks it
 * for serializers that include only exposed fields.
 */
package com.belbevan.retrofit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadStatus {
        @SerializedName("isDownloaded")
        @Expose
        public Boolean isDownloaded;

        /**
         *
         * @return
         * The isDownloaded
         */
        public Boolean getDownloaded() {
            return isDownloaded;
        }

        /**
         *
         * @param isDownloaded
         * The isDownloaded
         */
        public void setDownloaded(Boolean isDownloaded) {
            this.isDownloaded = isDownloaded;
        }

}
