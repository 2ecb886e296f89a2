/*
 * Gson target whose data wrapper carries an album header, one page of its tracks, the album's
 * artist and that artist's other albums. Only the like flag has a setter, so it is the one field
 * changed in place after loading. getImage builds a full cover URL from a bare file name.
 */
package com.belbevan.retrofit.model;

import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.Artist;

import java.util.List;

/**
 * One page of an album's tracks with the album header and other albums of its artist.
 */
public class AlbumByIdResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String name;
        public String image;
        public String shareUrl;
        /**
         * Gson fills this from the JSON key "isLike" by field name; the accessor names isLike and
         * setLike play no part in the mapping.
         */
        public boolean isLike;
        public List<Track> tracks;
        public List<AlbumData> otherAlbums;
        public Artist artist;

        public String getName() {
            return name;
        }

        /** Kept as is when it already holds a path, else under the album covers path. */
        public String getImage() {
            // For example, "x.jpg" becomes the album covers prefix plus "x.jpg", while a value
            // with any slash is returned as it is.
            if (image != null && image.contains("/"))
                return image;
            return "https://media-store.example/uploads/albums/" + image;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public List<Track> getTracks() {
            return tracks;
        }

        public List<AlbumData> getOtherAlbums() {
            return otherAlbums;
        }

        public Artist getArtist() {
            return artist;
        }
    }
}
