/*
 * Gson-shaped holder for a genre page: the outer object wraps Data, whose title, shareUrl, image
 * and count describe the genre and whose data list holds the tracks as GenresDataBean items.
 */
package com.belbevan.retrofit.model.genrictracks;

import java.util.List;

/**
 * One page of a genre's tracks with the genre header (image = file name under uploads/genre/).
 */
public class GenericsResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String title;
        public String shareUrl;
        public String image;
        public int count;
        /**
         * Filled from the JSON key "data" nested inside the outer "data"; null when that key is
         * absent.
         */
        public List<GenresDataBean> data;

        public String getTitle() {
            return title;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public List<GenresDataBean> getData() {
            return data;
        }
    }
}
