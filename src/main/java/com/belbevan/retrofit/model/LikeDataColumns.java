/*
 * Lists the LIKEDATA columns, each pairing its SQL column name with a flag. The flag is true for
 * columns held directly in the LIKEDATA row and false for artist and album, which the cursor
 * helper stores through separate link tables instead.
 */
package com.belbevan.retrofit.model;

public enum LikeDataColumns {


    id("id", true),


    title("title", true),


    name("name", true),


    nameHD("nameHD", true),


    picture("picture", true),


    totallikes("totallikes", true),


    totalplays("totalplays", true),


    share_url("share_url", true),


    isLiked("isLiked", true),


    isDownloaded("isDownloaded", true),


    downloads("downloads", true),


    isLyrics("isLyrics", true),


    status("status", true),


    artist("artist", false),


    album("album", false),


    thumb("thumb", true),


    file_encode("file_encode", true);

    private final String column_name;
    private final boolean column_is_primitive;

    LikeDataColumns(String column_name, boolean column_is_primitive) {
        this.column_name = column_name;
        this.column_is_primitive = column_is_primitive;
    }

    public String getName() {
        return column_name;
    }

    public boolean isPrimitive() {
        return column_is_primitive;
    }
}
