/*
 * Lists the track table's columns, pairing each constant with its stored column name and a flag.
 * The flag is true for plain values and false only for artist. Query code uses the flag to decide
 * which constants to place in a select list.
 */
package com.belbevan.retrofit.model;

public enum TrackColumns {

    id("id",true),
    title("title",true),
    name("name",true),
    thumb("thumb",true),
    nameHD("nameHD",true),
    picture("picture",true),
    totallikes("totallikes",true),
    totalplays("totalplays",true),
    share_url("share_url",true),
    isLiked("isLiked",true),
    isDownloaded("isDownloaded",true),
    downloads("downloads",true),
    isLyrics("isLyrics",true),
    status("status",true),
    albumId("albumId",true),
    tag("tag",true),
    artist("artist",false),
    file_encode("file_encode",true);

    private final String column_name;
    private final boolean column_is_primitive;

    private TrackColumns(String name, boolean isPrimitive) {
        this.column_name = name;
        this.column_is_primitive = isPrimitive;
    }
    public String getName() {
        return column_name;
    }
    public boolean isPrimitive() {
        return column_is_primitive;
    }
}
