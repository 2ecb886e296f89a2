/*
 * Gson target for an editorial playlist page: the outer object holds only a data wrapper, and the
 * wrapper's fields carry the header and one page of tracks. The two setters are the only mutators.
 * They let the like flag and the like count be changed in place on the loaded object, so the
 * header can be updated without a reload. getImage builds the header image URL from a bare file
 * name.
 */
package com.belbevan.retrofit;

import com.belbevan.retrofit.model.Track;

import java.util.List;

/**
 * One page of an editorial playlist's tracks with its header; count is the total track count.
 */
public class PlayListDataResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String username;
        public String shareUrl;
        /**
         * Kept as the text the server sent; setLikes_count replaces it whole, so any arithmetic on
         * it is done by the caller.
         */
        public String likes_count;
        public String description;
        public String type;
        public String image;
        public boolean hpLiked;
        /**
         * Total across all pages, so tracks may hold fewer entries than this when only one page is
         * loaded.
         */
        public int count;
        public List<Track> tracks;

        public String getUsername() {
            return username;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getLikes_count() {
            return likes_count;
        }

        public void setLikes_count(String likes_count) {
            this.likes_count = likes_count;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getImage() {
            // Same rule as PlayListData.getImage: a value with a slash is kept, and anything else
            // gets the playlists prefix.
            if (image != null && image.contains("/"))
                return image;
            return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/uploads/playlists/" + image;
        }

        public boolean isHpLiked() {
            return hpLiked;
        }

        public void setHpLiked(boolean hpLiked) {
            this.hpLiked = hpLiked;
        }

        public int getCount() {
            return count;
        }

        public List<Track> getTracks() {
            return tracks;
        }
    }
}
