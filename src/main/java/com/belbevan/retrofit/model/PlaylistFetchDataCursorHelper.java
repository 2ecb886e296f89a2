/*
 * Maps PlaylistFetchData to and from SQLite rows. fromCursor and get read PLAYLISTFETCHDATA rows
 * into entity objects, and getValues builds the columns to write. insert and update write the row,
 * then pass the track list to TrackCursorHelper with the row's _id. Tracks are linked through
 * PLAYLISTFETCHDATA_TRACK, keyed by the playlist row id and a _field_name of trackList.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistFetchDataCursorHelper {



  /**
   * Requires a cursor positioned on a row that includes _id; id and name are read only when
   * present in the projection, so a narrowed select leaves them at their defaults.
   */
  public static PlaylistFetchData fromCursor(Cursor cursor, SQLiteDatabase db) {
    PlaylistFetchData result = new PlaylistFetchDataEntity();
    long _id=cursor.getLong(cursor.getColumnIndex("_id"));
    ((DataBaseModel) result).setDatabaseModelId(_id);
    int index;
    index=cursor.getColumnIndex("id");
    if(index!=-1){
      result.id=cursor.getInt(index);
    }
    index=cursor.getColumnIndex("name");
    if(index!=-1){
      result.name=cursor.getString(index);
    }
    // A second query joins TRACK to the link table, filtered by this row's _id and the trackList
    // field name; an empty result leaves trackList untouched.
    Cursor list_trackListCursor = db.rawQuery("SELECT * FROM TRACK, PLAYLISTFETCHDATA_TRACK WHERE PLAYLISTFETCHDATA_TRACK.playlistfetchdata_id = ? AND TRACK._id = PLAYLISTFETCHDATA_TRACK.track_id AND PLAYLISTFETCHDATA_TRACK._field_name= ?", new String[]{String.valueOf(_id),"trackList"});
    List<Track> list_trackList = TrackCursorHelper.get(list_trackListCursor, db);
    if(!list_trackList.isEmpty()){
      result.trackList = list_trackList;
    }
    list_trackListCursor.close();
    return result;
  }

  /**
   * When name is given, the row is tagged with _field_name for link contexts. _id is written only
   * for an entity with a non-zero id, so a fresh object, whose id is 0, is written without an _id.
   */
  public static ContentValues getValues(PlaylistFetchData playlistFetchData, String name) {
    ContentValues values = new ContentValues();
    if(name!=null){
      values.put("_field_name",name);
    }
    values.put("id",playlistFetchData.id);
    values.put("name",playlistFetchData.name);
      Long _id=null;
    if (playlistFetchData instanceof DataBaseModel) {
      _id = ((DataBaseModel) playlistFetchData).getDatabaseModelId();
    }
    if(_id!=null && _id!=0)
      values.put("_id",_id);
    return values;
  }

  /**
   * An empty cursor yields an empty list, because a failed moveToFirst leaves the cursor after the
   * last row.
   */
  public static List<PlaylistFetchData> get(Cursor cursor, SQLiteDatabase db){
    List<PlaylistFetchData> result = new ArrayList<>();
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      result.add(fromCursor(cursor,db));
      cursor.moveToNext();
    }
    return result;
  }

  public static ContentValues getPLAYLISTFETCHDATA_TRACKValues(long playlistfetchdata_id,long track_id, String name){
    ContentValues values = new ContentValues();
    values.put("playlistfetchdata_id",playlistfetchdata_id);
    values.put("track_id",track_id);
    values.put("_field_name",name);
    return values;
  }

  /**
   * CONFLICT_REPLACE makes an object that carries an existing _id replace that row; the returned
   * row id then keys the track links.
   */
  public static long insert(SQLiteDatabase db, PlaylistFetchData playlistFetchData) {
    long _id=db.insertWithOnConflict("PLAYLISTFETCHDATA", null, getValues(playlistFetchData, null),SQLiteDatabase.CONFLICT_REPLACE);
    TrackCursorHelper.insertForPlaylistFetchData(db,playlistFetchData.trackList,_id,"trackList");
    return _id;
  }

  public static void insert(SQLiteDatabase db, List<PlaylistFetchData> all){
    for(PlaylistFetchData model:all){
      insert(db,model);
    }
  }

  /**
   * getDatabaseModelId returns a primitive, so any entity yields a non-null id, including 0 for
   * one never loaded or inserted.
   */
  public static long update(SQLiteDatabase db, PlaylistFetchData playlistFetchData) {
    Long _id=null;
    if(playlistFetchData instanceof DataBaseModel){
      _id=((DataBaseModel) playlistFetchData).getDatabaseModelId();
    }
    // Objects that are not entities carry no id, so nothing is written.
    if (_id!=null) {
      db.update("PLAYLISTFETCHDATA", getValues(playlistFetchData, null), "_id = ?", new String[]{String.valueOf(_id)});
      TrackCursorHelper.updateForPlaylistFetchData(db,playlistFetchData.trackList,_id,"trackList");
    }
    return _id!=null? _id : -1;
  }

  public static void update(SQLiteDatabase db, List<PlaylistFetchData> all){
    for(PlaylistFetchData model:all){
      update(db,model);
    }
  }



}
