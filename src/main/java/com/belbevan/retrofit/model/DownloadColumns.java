/*
 * Lists the DOWNLOAD table's columns with their SQL names and whether each is a plain column.
 * artist and album are marked non-primitive; DownloadCursorHelper stores them through the
 * DOWNLOAD_ARTIST and DOWNLOAD_ALBUMDATA link tables instead of in DOWNLOAD itself.
 */
package com.belbevan.retrofit.model;

public enum DownloadColumns{

    progress ("progress", true),
    currentFileSize ("currentFileSize", true),
    totalFileSize ("totalFileSize", true),
    status ("status", true),
    id ("id", true),
    title ("title", true),
    name ("name", true),
    oldName ("oldName", true),
    picture ("picture", true),
    totallikes ("totallikes", true),
    totalplays ("totalplays", true),
    share_url ("share_url", true),
    isDownloaded ("isDownloaded", true),
    downloads ("downloads", true),
    isLyrics ("isLyrics", true),
    isLiked ("isLiked", true),
    artist ("artist", false),
    album ("album", false),
    thumb ("thumb", true),
    file_encode ("file_encode", true);

    /**
     * False for columns that a field projection must skip because their values live in other
     * tables.
     */
    private final boolean column_is_primitive;
    private final String column_name;

    DownloadColumns(String column_name, boolean column_is_primitive) {
        this.column_name=column_name;
        this.column_is_primitive = column_is_primitive;
    }

    public String getName() {
        return column_name;
    }

    public boolean isPrimitive() {
        return column_is_primitive;
    }

}
