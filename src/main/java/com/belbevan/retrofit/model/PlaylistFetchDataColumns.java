/*
 * Lists the PLAYLISTFETCHDATA columns with their stored names; trackList is non-primitive because
 * its tracks are stored through a link table rather than a column.
 */
package com.belbevan.retrofit.model;

public enum PlaylistFetchDataColumns {
  id("id",true),
  name("name",true),
  trackList("trackList",false);

  private final String column_name;
  private final boolean column_is_primitive;

  PlaylistFetchDataColumns(String name,boolean isPrimitive){
    column_name=name;
    column_is_primitive=isPrimitive;
  }

  public String getName(){
    return column_name;
  }

  public boolean isPrimitive(){
    return column_is_primitive;
  }



}
