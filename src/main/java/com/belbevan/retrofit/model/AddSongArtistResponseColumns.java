/*
 * Lists the database column names for the record's ten persisted fields, each paired with a
 * primitive flag that is true for every constant.
 */
package com.belbevan.retrofit.model;

public enum AddSongArtistResponseColumns {
    /**
     * firstName and lastName use the Java field names rather than the JSON keys, matching the
     * column names the cursor helper reads and writes.
     */
    idu("idu",true),image("image",true),cover("cover",true),id("id",true),username("username",true),firstName("firstName",true),lastName("lastName",true),picture("picture",true),realname("realname",true),image_thumb("image_thumb",true);

    private final String column_name;
    private final boolean column_is_primitive;

    private AddSongArtistResponseColumns(String column_name, boolean column_is_primitive) {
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
