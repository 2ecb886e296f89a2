/*
 * Maps Track objects to and from rows of the TRACK table and keeps the join-table rows that link a
 * track to its artist, to a playlist fetch record or to artist data. get walks a cursor and calls
 * fromCursor for each row. fromCursor reads every column it finds and then runs a second query for
 * the linked artist. insert and update write the TRACK row through getValues and then pass the
 * artist on to AddSongArtistResponseCursorHelper, and the insertFor and updateFor methods add link
 * rows on top of that. None of these methods open, close or wrap the database in a transaction, so
 * the caller owns all three.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class TrackCursorHelper {

    /**
     * Builds one TrackEntity from the cursor's current row and does not move the cursor. The row
     * must have an _id column, because getColumnIndex returns -1 for a missing column and
     * getLong(-1) throws. Every other column is optional, and a missing one leaves its field at
     * the Java default.
     */
    public static Track fromCursor(Cursor cursor, SQLiteDatabase _db) {
        Track model = new TrackEntity();
        final long _id = cursor.getLong(cursor.getColumnIndex("_id"));
        ((DataBaseModel) model).setDatabaseModelId(_id);
        Cursor aCursor = null;

        int columnIndex = -1;
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1) {
            model.id = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("title");
        if (columnIndex != -1) {
            model.title = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("name");
        if (columnIndex != -1) {
            model.name = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("thumb");
        if (columnIndex != -1) {
            model.thumb = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("nameHD");
        if (columnIndex != -1) {
            model.nameHD = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("picture");
        if (columnIndex != -1) {
            model.picture = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("totallikes");
        if (columnIndex != -1) {
            model.totallikes = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("totalplays");
        if (columnIndex != -1) {
            model.totalplays = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("share_url");
        if (columnIndex != -1) {
            model.share_url = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("isLiked");
        if (columnIndex != -1) {
            // Booleans are read back as 1 or 0 because that is how getValues stores them, and any
            // other stored integer reads as false.
            model.isLiked = 1 == cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("isDownloaded");
        if (columnIndex != -1) {
            model.isDownloaded = 1 == cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("downloads");
        if (columnIndex != -1) {
            model.downloads = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("isLyrics");
        if (columnIndex != -1) {
            model.isLyrics = 1 == cursor.getInt(columnIndex);
        }


        columnIndex = cursor.getColumnIndex("status");
        if (columnIndex != -1) {
            model.status = cursor.getInt(columnIndex);
        }


        columnIndex = cursor.getColumnIndex("albumId");
        if (columnIndex != -1) {
            model.albumId = cursor.getInt(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("tag");
        if (columnIndex != -1) {
            model.tag = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("file_encode");
        if (columnIndex != -1) {
            model.file_encode = cursor.getString(columnIndex);
        }


//fetch model.artist

        aCursor = _db.rawQuery("SELECT * FROM ADDSONGARTISTRESPONSE, TRACK_ADDSONGARTISTRESPONSE" +
                " WHERE TRACK_ADDSONGARTISTRESPONSE.track_id = ?" +
                " AND ADDSONGARTISTRESPONSE._id = TRACK_ADDSONGARTISTRESPONSE.addsongartistresponse_id" +
                " AND TRACK_ADDSONGARTISTRESPONSE._field_name= ?", new String[]{String.valueOf(_id), "artist"});

        // The join query just above selects the ADDSONGARTISTRESPONSE rows linked to this track's
        // _id under the field name artist. If several match, only the first becomes model.artist.
        // With none, the field keeps its default.
        List<AddSongArtistResponse> objects = AddSongArtistResponseCursorHelper.get(aCursor, _db);
        if (!objects.isEmpty()) {
            model.artist = objects.get(0);
        }

        // Only the artist cursor is closed here, and the caller still owns the outer cursor.
        aCursor.close();
        return model;
    }

    /**
     * Collects every Track column into ContentValues for TRACK, and Boolean values end up in
     * SQLite as 1 or 0. insert and update in this class pass null for fieldName, so no _field_name
     * key is added for them.
     */
    public static ContentValues getValues(Track model, String fieldName) {
        ContentValues values = new ContentValues();
        if (fieldName != null) {
            values.put("_field_name", fieldName);
        }

        values.put("id", model.id);
        values.put("title", model.title);
        values.put("name", model.name);
        values.put("thumb", model.thumb);
        values.put("nameHD", model.nameHD);
        values.put("picture", model.picture);
        values.put("totallikes", model.totallikes);
        values.put("totalplays", model.totalplays);
        values.put("share_url", model.share_url);
        values.put("isLiked", model.isLiked);
        values.put("isDownloaded", model.isDownloaded);
        values.put("downloads", model.downloads);
        values.put("isLyrics", model.isLyrics);
        values.put("status", model.status);
        values.put("albumId", model.albumId);
        values.put("tag", model.tag);
        values.put("file_encode", model.file_encode);

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }

        // An id of 0 is left out just like null. A new TrackEntity, whose id defaults to 0,
        // therefore gets a fresh autoincrement id, while an entity read back with _id 5 carries 5
        // and, under insert's CONFLICT_REPLACE, overwrites row 5.
        if (_id != null && _id != 0) {
            values.put("_id", _id);
        }
        return values;
    }

    /**
     * Rewinds to the first row whatever the cursor's position and returns an empty list for an
     * empty cursor. It leaves the cursor after the last row and does not close it.
     */
    public static List<Track> get(Cursor cursor, SQLiteDatabase _db) {
        List<Track> objects = new ArrayList<Track>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            objects.add(fromCursor(cursor, _db));
        }
        return objects;
    }

    /**
     * The keys match the TRACK_ADDSONGARTISTRESPONSE table built in TrackEntityManager.create.
     */
    public static ContentValues getTRACK_ADDSONGARTISTRESPONSEValues(long track_id, long addsongartistresponse_id, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("track_id", track_id);
        values.put("addsongartistresponse_id", addsongartistresponse_id);
        values.put("_field_name", fieldName);

        return values;
    }

    public static long insert(SQLiteDatabase _db, Track model) {

        // CONFLICT_REPLACE makes a repeat insert with the same non-zero id replace the row instead
        // of failing. The call returns the row id, or -1 on error. That id is not written back
        // onto the model, so callers must use the return value.
        long modelID = _db.insertWithOnConflict("TRACK", null, getValues(model, null), SQLiteDatabase.CONFLICT_REPLACE);

        //insert model.artist

        AddSongArtistResponseCursorHelper.insertForTrack(_db, model.artist, modelID, "artist");

        return modelID;
    }

    /**
     * Inserts each model in turn with no transaction of its own, so a caller that wants
     * all-or-nothing must wrap the call.
     */
    public static void insert(SQLiteDatabase _db, List<Track> models) {
        for (Track model : models) {
            insert(_db, model);
        }
    }

    /**
     * _id stays null only when the model is not a DataBaseModel. In that case nothing is written
     * and -1 is returned.
     */
    public static long update(SQLiteDatabase _db, Track model) {

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }

        if (_id != null) {
            // Matches by _id only, so an id that matches no row changes nothing in TRACK.
            _db.update("TRACK", getValues(model, null), "_id = ?", new String[]{String.valueOf(_id)});

            //update model.artist

            AddSongArtistResponseCursorHelper.updateForTrack(_db, model.artist, _id, "artist");
        }

        // Returns the model's own id, not the number of rows changed.
        return _id != null ? _id : -1;
    }

    public static void update(SQLiteDatabase _db, List<Track> models) {
        for (Track model : models) {
            update(_db, model);
        }
    }

    /**
     * A null model is skipped. Otherwise the track is inserted first because the link row needs
     * the id that insert returns.
     */
    public static void insertForPlaylistFetchData(SQLiteDatabase _db, Track model, long playlist_id, String field) {
        if (model != null ) {
            long modelID = insert(_db, model);
            _db.insert("PLAYLISTFETCHDATA_TRACK", null, getPLAYLISTFETCHDATA_TRACKValues(playlist_id, modelID, field));
        }
    }

    /**
     * A null list is ignored, and each element goes through the single-model version, so null
     * elements are skipped as well.
     */
    public static void insertForPlaylistFetchData(SQLiteDatabase _db, List<Track> models, long playlist_id, String field) {
        if ( models != null ) {
            for (Track model : models) {
                insertForPlaylistFetchData(_db, model, playlist_id, field);
            }
        }
    }

    /**
     * The field name is part of the key that the updateFor deletes use, so links stored under
     * different field names for the same playlist stay apart.
     */
    public static ContentValues getPLAYLISTFETCHDATA_TRACKValues(long playlist_id, long track_id, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("playlistfetchdata_id", playlist_id);
        values.put("track_id", track_id);
        values.put("_field_name", fieldName);

        return values;
    }

    /**
     * Passing null clears every link for this playlist under this field. Any DataBaseModel has a
     * primitive long id and so takes the update branch, which rewrites the TRACK row but adds or
     * removes no link. Only a Track that is not a DataBaseModel is inserted and linked.
     */
    public static void updateForPlaylistFetchData(SQLiteDatabase _db, Track model, long playlist_id, String field) {
        if ( model == null ) {
            _db.delete("PLAYLISTFETCHDATA_TRACK", "playlistfetchdata_id = ? AND _field_name = ?", new String[]{String.valueOf(playlist_id), field});
            return ;
        }

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }

        if (_id != null) {   //object already has an id, let's update it

            update(_db, model);
        } else {                     //object has no id yet, let's insert it

            insertForPlaylistFetchData(_db, model, playlist_id, field);
        }
    }

    /**
     * Replaces the whole set of links for this playlist and field. The delete runs first, so a
     * null or empty list leaves no links. Example: with links to tracks 3 and 7 and a list holding
     * tracks 7 and 9, the result is links to 7 and 9 only.
     */
    public static void updateForPlaylistFetchData(SQLiteDatabase _db, List<Track> models, long playlist_id, String field) {
        _db.delete("PLAYLISTFETCHDATA_TRACK", "playlistfetchdata_id = ? AND _field_name = ?", new String[]{String.valueOf(playlist_id), field});
        if ( models == null ) {
            return ;
        }
        for (Track model : models) {
            Long _id = null;

            if (model instanceof DataBaseModel) {
                _id = ((DataBaseModel) model).getDatabaseModelId();
            }

            if (_id != null) {   //object already has an id, let's update it
                update(_db, model);
                // The link reuses the model's existing id because update does not produce a new
                // one.
                _db.insert("PLAYLISTFETCHDATA_TRACK", null, getPLAYLISTFETCHDATA_TRACKValues(playlist_id, _id, field));
            } else {                     //object has no id yet, let's insert it
                insertForPlaylistFetchData(_db, model, playlist_id, field);
            }
        }
    }

    /**
     * Follows the same steps as insertForPlaylistFetchData but writes the link into
     * ARTISTDATA_TRACK.
     */
    public static void insertForArtistData(SQLiteDatabase _db, Track model, long artist_id, String field) {
        if (model != null ) {
            long modelID = insert(_db, model);
            _db.insert("ARTISTDATA_TRACK", null, getARTISTDATA_TRACKValues(artist_id, modelID, field));
        }
    }

    public static void insertForArtistData(SQLiteDatabase _db, List<Track> models, long artist_id, String field) {
        if ( models != null ) {
            for (Track model : models) {
                insertForArtistData(_db, model, artist_id, field);
            }
        }
    }

    public static ContentValues getARTISTDATA_TRACKValues(long artist_id, long track_id, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("artistdata_id", artist_id);
        values.put("track_id", track_id);
        values.put("_field_name", fieldName);

        return values;
    }

    /**
     * Mirrors updateForPlaylistFetchData for ARTISTDATA_TRACK. A null model clears this artist's
     * links for the field, a model with an id is only updated, and a model without one is inserted
     * and linked.
     */
    public static void updateForArtistData(SQLiteDatabase _db, Track model, long artist_id, String field) {
        if ( model == null ) {
            _db.delete("ARTISTDATA_TRACK", "artistdata_id = ? AND _field_name = ?", new String[]{String.valueOf(artist_id), field});
            return ;
        }

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }

        if (_id != null) {   //object already has an id, let's update it

            update(_db, model);
        } else {                     //object has no id yet, let's insert it

            insertForArtistData(_db, model, artist_id, field);
        }
    }

    /**
     * Does the same delete-then-relink replacement as the playlist list version, keyed by
     * artistdata_id.
     */
    public static void updateForArtistData(SQLiteDatabase _db, List<Track> models, long artist_id, String field) {
        _db.delete("ARTISTDATA_TRACK", "artistdata_id = ? AND _field_name = ?", new String[]{String.valueOf(artist_id), field});
        if ( models == null ) {
            return ;
        }
        for (Track model : models) {
            Long _id = null;

            if (model instanceof DataBaseModel) {
                _id = ((DataBaseModel) model).getDatabaseModelId();
            }

            if (_id != null) {   //object already has an id, let's update it
                update(_db, model);
                _db.insert("ARTISTDATA_TRACK", null, getARTISTDATA_TRACKValues(artist_id, _id, field));
            } else {                     //object has no id yet, let's insert it
                insertForArtistData(_db, model, artist_id, field);
            }
        }
    }
}
