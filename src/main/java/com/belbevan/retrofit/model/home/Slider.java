/*
 * Maps one slider entry from JSON: a picture name, a type and value string, an optional label, and
 * track, album, artist and playlist objects, each null when its key is absent. Only getSliderName
 * alters what it returns, and equality rests on the value string alone.
 */
package com.belbevan.retrofit.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belbevan.retrofit.PlayListData;
import com.belbevan.retrofit.model.Track;
import com.belbevan.retrofit.model.explore.AlbumData;

public class Slider {
    @SerializedName("slider_name")
    @Expose
    private String sliderName;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("value")
    @Expose
    private String value;

    @SerializedName("track")
    @Expose
    private Track track;

    @SerializedName("album")
    @Expose
    private AlbumData album;

    @SerializedName("artist")
    @Expose
    private com.belbevan.retrofit.model.explore.Artist artist;

    @SerializedName("playlist")
    @Expose
    private PlayListData playlist;

    @SerializedName("label")
    @Expose
    private String label;

    public Track getTrack() {
        return track;
    }

    public void setTrack(Track track) {
        this.track = track;
    }

    public AlbumData getAlbum() {
        return album;
    }

    public void setAlbum(AlbumData album) {
        this.album = album;
    }

    public com.belbevan.retrofit.model.explore.Artist getArtist() {
        return artist;
    }

    public void setArtist(com.belbevan.retrofit.model.explore.Artist artist) {
        this.artist = artist;
    }

    /**
     * Returns a URL, not the stored name: sliderName "a.png" comes back as the slider images
     * folder prefix followed by a.png, so passing this result to setSliderName would add the
     * prefix a second time.
     */
    public String getSliderName() {
        return "https://s3.eu-central-1.amazonaws.com/content.media-app.example/app-admin/public/assets/photos/sliderImages/" + sliderName;
    }

    public void setSliderName(String sliderName) {
        this.sliderName = sliderName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PlayListData getPlaylist() {
        return playlist;
    }

    public void setPlaylist(PlayListData playlist) {
        this.playlist = playlist;
    }

    /**
     * Two sliders count as equal when their value strings are equal, whatever their type, label or
     * attached objects.
     */
    @Override
    public boolean equals(Object obj) {
        return this.value.equals(((Slider)obj).value);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
