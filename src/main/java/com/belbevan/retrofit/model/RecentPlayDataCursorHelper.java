/*
 * Maps RecentPlayData objects to and from rows of the RECENTPLAYDATA table, and keeps each
 * object's single artist in the ARTIST table through the RECENTPLAYDATA_ARTIST link table.
 * getValues flattens an object into ContentValues, which insert and update then write. fromCursor
 * rebuilds one object per row and then runs a second query for its artist, handing that cursor to
 * ArtistCursorHelper. The row id travels in the _id column and stays on the object only when it is
 * a RecentPlayDataEntity, which fromCursor always creates. Every method works on a SQLiteDatabase
 * passed in by the caller.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.retrofit.model.explore.ArtistCursorHelper;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class RecentPlayDataCursorHelper {


   /**
    * Builds the column map for one object. _field_name is added only when fieldName is non-null,
    * and insert and update both pass null. The three boolean fields are read back by fromCursor by
    * comparing the stored integer with 1.
    */
   public static ContentValues getValues(RecentPlayData recentPlayData, String fieldName) {

      ContentValues values = new ContentValues();
      if (fieldName != null) {
         values.put("_field_name", fieldName);
      }

      values.put("id", recentPlayData.id);

      values.put("title", recentPlayData.title);

      values.put("name", recentPlayData.name);

      values.put("nameHD", recentPlayData.nameHD);

      values.put("picture", recentPlayData.picture);

      values.put("totallikes", recentPlayData.totallikes);

      values.put("totalplays", recentPlayData.totalplays);

      values.put("share_url", recentPlayData.share_url);

      values.put("isLiked", recentPlayData.isLiked);

      values.put("isDownloaded", recentPlayData.isDownloaded);

      values.put("downloads", recentPlayData.downloads);

      values.put("isLyrics", recentPlayData.isLyrics);

      values.put("status", recentPlayData.status);

      values.put("tag", recentPlayData.tag);

      values.put("thumb", recentPlayData.thumb);

      values.put("file_encode", recentPlayData.file_encode);

      // _id is written only for an entity whose id is set and nonzero; otherwise the column is
      // left out so the autoincrement key assigns one. A known id lets CONFLICT_REPLACE in insert
      // overwrite that row, e.g. an entity with id 12 replaces row 12.
      final Long _id = (recentPlayData instanceof DataBaseModel) ? ((DataBaseModel) recentPlayData).getDatabaseModelId() : null;
      if (_id != null && _id != 0L) {
         values.put("_id", _id);
      }
      return values;
   }

   /**
    * Reads the row at the cursor's current position without moving it. The _id column must be in
    * the result, because its index is used unchecked. Every other column is optional, and when it
    * is absent (index -1) the field keeps its default.
    */
   public static RecentPlayData fromCursor(final Cursor cursor, final SQLiteDatabase database) {
      // An entity is created rather than a plain RecentPlayData so the row id survives for later
      // update and delete calls.
      RecentPlayData recentPlayData = new RecentPlayDataEntity();
      final long _id = cursor.getLong(cursor.getColumnIndex("_id"));
      ((RecentPlayDataEntity) recentPlayData).setDatabaseModelId(_id);

      int columnIndex;
      columnIndex = cursor.getColumnIndex("id");
      if (columnIndex != -1) {
         recentPlayData.id = cursor.getInt(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("title");
      if (columnIndex != -1) {
         recentPlayData.title = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("name");
      if (columnIndex != -1) {
         recentPlayData.name = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("nameHD");
      if (columnIndex != -1) {
         recentPlayData.nameHD = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("picture");
      if (columnIndex != -1) {
         recentPlayData.picture = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("totallikes");
      if (columnIndex != -1) {
         recentPlayData.totallikes = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("totalplays");
      if (columnIndex != -1) {
         recentPlayData.totalplays = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("share_url");
      if (columnIndex != -1) {
         recentPlayData.share_url = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("isLiked");
      if (columnIndex != -1) {
         // Any stored value other than 1 gives false, e.g. 2 becomes false.
         recentPlayData.isLiked = cursor.getInt(columnIndex) == 1;
      }

      columnIndex = cursor.getColumnIndex("isDownloaded");
      if (columnIndex != -1) {
         recentPlayData.isDownloaded = cursor.getInt(columnIndex) == 1;
      }

      columnIndex = cursor.getColumnIndex("downloads");
      if (columnIndex != -1) {
         recentPlayData.downloads = cursor.getInt(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("isLyrics");
      if (columnIndex != -1) {
         recentPlayData.isLyrics = cursor.getInt(columnIndex) == 1;
      }

      columnIndex = cursor.getColumnIndex("status");
      if (columnIndex != -1) {
         recentPlayData.status = cursor.getInt(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("tag");
      if (columnIndex != -1) {
         recentPlayData.tag = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("thumb");
      if (columnIndex != -1) {
         recentPlayData.thumb = cursor.getString(columnIndex);
      }

      columnIndex = cursor.getColumnIndex("file_encode");
      if (columnIndex != -1) {
         recentPlayData.file_encode = cursor.getString(columnIndex);
      }

      // the artist lives in its own table, joined through RECENTPLAYDATA_ARTIST
      Cursor artistCursor =
         database.rawQuery("SELECT * FROM ARTIST, RECENTPLAYDATA_ARTIST WHERE " +
                              "RECENTPLAYDATA_ARTIST.recentplaydata_id = ? AND ARTIST._id = RECENTPLAYDATA_ARTIST" +
                              ".artist_id AND RECENTPLAYDATA_ARTIST._field_name= ?",
            new String[]{String.valueOf(_id), "artist"});
      List<Artist> entities = ArtistCursorHelper.get(artistCursor, database);
      // Only the first linked artist is kept; with no link row the artist field stays unset.
      if (!entities.isEmpty()) {
         recentPlayData.artist = entities.get(0);
      }
      // This cursor is opened inside this method, so it is closed here once ArtistCursorHelper has
      // read it.
      artistCursor.close();

      return recentPlayData;
   }

   /**
    * Builds one link row that ties a RECENTPLAYDATA _id to an ARTIST _id, tagged with the field
    * name that fromCursor filters on as "artist".
    */
   public static ContentValues getRECENTPLAYDATA_ARTISTValues(long recentPlayData_id, long artist_id,
                                                              String fieldName) {
      ContentValues values = new ContentValues();
      values.put("recentplaydata_id", recentPlayData_id);
      values.put("artist_id", artist_id);
      values.put("_field_name", fieldName);
      return values;
   }

   /**
    * Rewinds to the first row and converts each row in order, so an empty cursor yields an empty
    * list. The cursor is left open, positioned after the last row, for the caller to close.
    */
   public static List<RecentPlayData> get(final Cursor cursor, final SQLiteDatabase database) {
      List<RecentPlayData> entities = new ArrayList<RecentPlayData>();
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
         entities.add(fromCursor(cursor, database));
         cursor.moveToNext();
      }
      return entities;
   }

   /**
    * Writes the row with CONFLICT_REPLACE and then the artist link. The row id that SQLite returns
    * (-1 when the insert failed) is passed as the owner id and is also returned.
    */
   public static long insert(final SQLiteDatabase database, final RecentPlayData recentPlayData) {
      final long _id = database
                          .insertWithOnConflict("RECENTPLAYDATA", null, getValues(recentPlayData, null),
                             SQLiteDatabase.CONFLICT_REPLACE);

      ArtistCursorHelper.insertForRecentPlayData(database, recentPlayData.artist, _id, "artist");

      return _id;
   }

   /**
    * Only DataBaseModel instances carry an id, so a plain RecentPlayData writes nothing and yields
    * -1. For an entity with id 7, the row where _id = 7 and its artist link are rewritten, and 7
    * is returned whether or not a row matched.
    */
   public static long update(final SQLiteDatabase database, final RecentPlayData recentPlayData) {
      final Long _id = (recentPlayData instanceof DataBaseModel) ? ((DataBaseModel) recentPlayData).getDatabaseModelId() : null;

      if (_id != null) {
         database.update("RECENTPLAYDATA", getValues(recentPlayData, null), "_id = ?",
            new String[]{String.valueOf(_id)});

         ArtistCursorHelper.updateForRecentPlayData(database, recentPlayData.artist, _id, "artist");
      }

      final long valueOfMode = _id != null ? _id : -1;

      return valueOfMode;
   }

   /**
    * Inserts the elements in list order, with no transaction of its own.
    */
   public static void insert(final SQLiteDatabase database, final List<RecentPlayData> list) {
      for (RecentPlayData recentPlayData : list) {
         insert(database, recentPlayData);
      }
   }

   /**
    * Updates each element in list order, with no transaction of its own.
    */
   public static void update(final SQLiteDatabase database, final List<RecentPlayData> list) {
      for (RecentPlayData recentPlayData : list) {
         update(database, recentPlayData);
      }
   }
}
