/*
 * Five fixed constants, each holding its lowercase text in val, which the constructor sets once.
 */
package com.belbevan.enums;

/**
 * Kinds of Home slider entries; val is the "type" string the server sends.
 */
public enum SliderType {
    ARTIST("artist"), ALBUM("album"), TRACK("track"), EXTERNAL("external"), PLAYLIST("playlist");

    public final String val;

    SliderType(String val) {
        this.val = val;
    }
}
