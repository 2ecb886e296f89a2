/*
 * Lists the five columns of the artist table with SQL names that match the constant names;
 * ArtistOfAlbumEntityManager.create calls getName to build the table, and every entry is marked
 * primitive.
 */
package com.belbevan.retrofit.model.suggested;

public enum ArtistOfAlbumColumns {
    id("id",true),
    username("username",true),
    realname("realname",true),
    firstName("firstName",true),
    lastName("lastName",true);

    private final String column_name;
    private final boolean column_is_primitive;

    ArtistOfAlbumColumns(String name,boolean isPrimitive){
        column_name=name;
        column_is_primitive =isPrimitive;
    }

    public String getName() {
        return column_name;
    }
    public boolean isPrimitive(){
        return column_is_primitive;
    }

}
