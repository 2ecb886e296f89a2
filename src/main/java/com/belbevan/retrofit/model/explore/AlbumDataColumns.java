/*
 * Lists the album columns under their stored names. id, name, image, tag and title are marked
 * primitive, and artist and artists are not.
 */
package com.belbevan.retrofit.model.explore;

public enum  AlbumDataColumns {

    id("id", true),

    name("name", true),

    image("image", true),

    tag("tag", true),

    title("title", true),

    artist("artist", false),

    artists("artists", false);

    private final String column_name;
    private final boolean column_is_primitive;

    private AlbumDataColumns(String column_name, boolean column_is_primitive) {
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
