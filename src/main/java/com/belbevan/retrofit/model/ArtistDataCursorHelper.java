/*
 * Maps artist rows between SQLite and ArtistData objects, and keeps the link tables that tie an
 * artist to its tracks and to like records. fromCursor copies each column the cursor has, then
 * runs a second query for the linked tracks; get walks a whole cursor through it. Writes build
 * ContentValues with getValues and store the ARTISTDATA row. The row id then goes to
 * TrackCursorHelper so the track links point at that row. The like-data methods manage
 * LIKEDATA_ARTISTDATA link rows, keyed by like id and field name, and leave the artist row itself
 * to insert or update.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods with no shared state; the caller owns the database handle and any
 * cursor passed in.
 */
public final class ArtistDataCursorHelper {

    /**
     * Reads the cursor's current row, so the caller must position the cursor first. _ID is read
     * without a -1 check, so the cursor must include it. Every other column is copied only when
     * present, so a partial projection leaves those fields at their defaults.
     */
    public static ArtistData fromCursor(Cursor cursor, SQLiteDatabase db) {
        ArtistData artistData = new ArtistDataEntity();

        final long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        ((DataBaseModel)artistData).setDatabaseModelId(id);

        int column = cursor.getColumnIndex("idu");
        if (column != -1) {
            artistData.idu = cursor.getInt(column);
        }
        column = cursor.getColumnIndex("username");
        if (column != -1) {
            artistData.username = cursor.getString(column);
        }
        column = cursor.getColumnIndex("shareUrl");
        if (column != -1) {
            artistData.shareUrl = cursor.getString(column);
        }
        column = cursor.getColumnIndex("firstName");
        if (column != -1) {
            artistData.firstName = cursor.getString(column);
        }
        column = cursor.getColumnIndex("realname");
        if (column != -1) {
            artistData.realname = cursor.getString(column);
        }
        column = cursor.getColumnIndex("description");
        if (column != -1) {
            artistData.description = cursor.getString(column);
        }
        column = cursor.getColumnIndex("song_count");
        if (column != -1) {
            artistData.song_count = cursor.getString(column);
        }
        column = cursor.getColumnIndex("pos");
        if (column != -1) {
            artistData.pos = cursor.getInt(column);
        }
        column = cursor.getColumnIndex("lastName");
        if (column != -1) {
            artistData.lastName = cursor.getString(column);
        }
        column = cursor.getColumnIndex("image");
        if (column != -1) {
            artistData.image = cursor.getString(column);
        }
        column = cursor.getColumnIndex("cover");
        if (column != -1) {
            artistData.cover = cursor.getString(column);
        }
        column = cursor.getColumnIndex("verfied");
        if (column != -1) {
            artistData.verfied = cursor.getString(column);
        }
        column = cursor.getColumnIndex("followersCount");
        if (column != -1) {
            artistData.followersCount = cursor.getInt(column);
        }
        column = cursor.getColumnIndex("playsCount");
        if (column != -1) {
            artistData.playsCount = cursor.getInt(column);
        }
        column = cursor.getColumnIndex("isFollowing");
        if (column != -1) {
            // Only a stored 1 reads as true; a stored 0 or 2 both give false.
            artistData.isFollowing = 1 == cursor.getInt(column);
        }
        column = cursor.getColumnIndex("image_thumb");
        if (column != -1) {
            artistData.image_thumb = cursor.getString(column);
        }


        // Joins through ARTISTDATA_TRACK using this artist's id and the field name tracks, which
        // is the name insert and update use when they write the links.
        Cursor tracksCursor = db.rawQuery("SELECT * FROM TRACK, ARTISTDATA_TRACK WHERE ARTISTDATA_TRACK.artistdata_id = ? AND TRACK._id = ARTISTDATA_TRACK.track_id AND ARTISTDATA_TRACK._field_name= ?", new String[]{String.valueOf(id), "tracks"});
        List<Track> tracks = TrackCursorHelper.get(tracksCursor, db);
        // An empty result leaves the tracks field as the entity had it, rather than assigning an
        // empty list.
        if (!tracks.isEmpty()) {
            artistData.tracks = tracks;
        }
        // Only the track cursor opened here is closed; the caller's cursor stays open and in
        // place.
        tracksCursor.close();

        return artistData;
    }

    /**
     * A null fieldName leaves out _field_name, and every write to ARTISTDATA in this class passes
     * null.
     */
    public static ContentValues getValues(ArtistData artistData, String fieldName) {
        ContentValues values = new ContentValues();

        if (fieldName != null) {
            values.put("_field_name", fieldName);
        }

        values.put("idu", artistData.idu);
        values.put("username", artistData.username);
        values.put("shareUrl", artistData.shareUrl);
        values.put("firstName", artistData.firstName);
        values.put("realname", artistData.realname);
        values.put("description", artistData.description);
        values.put("song_count", artistData.song_count);
        values.put("pos", artistData.pos);
        values.put("lastName", artistData.lastName);
        values.put("image", artistData.image);
        values.put("cover", artistData.cover);
        values.put("verfied", artistData.verfied);
        values.put("followersCount", artistData.followersCount);
        values.put("playsCount", artistData.playsCount);
        // ContentValues keeps the boolean, and SQLite stores it as 1 or 0, which matches the 1 ==
        // check in fromCursor.
        values.put("isFollowing", artistData.isFollowing);
        values.put("image_thumb", artistData.image_thumb);
        // The id is added only when it is set and nonzero. A fresh entity with id 0 gets an
        // autoincrement id, while one with id 5 carries _id 5, so a conflict-replace insert
        // overwrites row 5.
        Long id = artistData instanceof DataBaseModel ? ((DataBaseModel)artistData).getDatabaseModelId() : null;
        if (id != null && id != 0L) {
            values.put(BaseColumns._ID, id);
        }

        return values;
    }

    /**
     * Walks the rows from the first one. On an empty cursor isAfterLast is already true, so the
     * list stays empty. The cursor is not closed here, and each row runs one extra track query.
     */
    public static List<ArtistData> get(Cursor cursor, SQLiteDatabase db) {
        List<ArtistData> artistDataList = new ArrayList<ArtistData>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            artistDataList.add(fromCursor(cursor, db));
        }
        return artistDataList;
    }

    /**
     * Links one artist id to one track id under a field name; nothing here checks that either row
     * exists.
     */
    public static ContentValues getARTISTDATA_TRACKValues(long artistdataId, long trackId, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("artistdata_id", artistdataId);
        values.put("track_id", trackId);
        values.put( "_field_name", fieldName);
        return values;
    }

    /**
     * Writes with conflict replace and passes the returned row id on, so the tracks are linked
     * under field name tracks. The id is returned but not written back into the model.
     * insertWithOnConflict gives -1 on failure, and that value still reaches the track helper.
     */
    public static long insert(SQLiteDatabase db, ArtistData artistData) {
        final long id = db.insertWithOnConflict("ARTISTDATA", null, getValues(artistData, null), SQLiteDatabase.CONFLICT_REPLACE);
        
        TrackCursorHelper.insertForArtistData(db, artistData.tracks, id, "tracks");
        
        return id;
    }

    /**
     * Opens no transaction of its own, so each artist commits separately unless the caller already
     * holds one.
     */
    public static void insert(SQLiteDatabase db, List<ArtistData> artistDataList) {
        for (ArtistData artistData:artistDataList) {
            insert(db, artistData);
        }
    }

    /**
     * The row is matched by model id only, and the tracks are updated with the same id. A model
     * without an id writes nothing and gives -1.
     */
    public static long update(SQLiteDatabase db, ArtistData artistData) {
        Long id = artistData instanceof DataBaseModel ? ((DataBaseModel) artistData).getDatabaseModelId() : null;
        if (id != null) {
            // getValues also carries _id when it is nonzero, so the matched row keeps its own id.
            db.update("ARTISTDATA", getValues(artistData, null), BaseColumns._ID + " = ?", new String[] {String.valueOf(id)});
        
            TrackCursorHelper.updateForArtistData(db, artistData.tracks, id, "tracks");
        }
        
        return id != null ? id : -1;
    }

    /**
     * Applies update to each entry in order, with no transaction of its own.
     */
    public static void update(SQLiteDatabase database, List<ArtistData> artistDataList) {
        for (ArtistData artistData : artistDataList) {
            update(database, artistData);
        }
    }

    /**
     * A null artist writes nothing. Otherwise the artist row is stored first, and its returned id
     * becomes the link target. Because insert uses conflict replace, an artist that already has an
     * id replaces its own row instead of adding a second one.
     */
    public static void insertForLikeData(SQLiteDatabase database, ArtistData artistData, long likeDataId, String fieldName) {
        if (artistData == null) {
            return;
        }
        long id = insert(database, artistData);
        database.insert("LIKEDATA_ARTISTDATA", null, getLIKEDATA_ARTISTDATAValues(likeDataId, id, fieldName));
    }
    
    /**
     * A null list is ignored; each entry goes through the single form in turn.
     */
    public static void insertForLikeData(SQLiteDatabase database, List<ArtistData> artistDataList, long likeDataId, String fieldName) {
        if (artistDataList == null) {
            return;
        }
        for (ArtistData artistData : artistDataList) {
            insertForLikeData(database, artistData, likeDataId, fieldName);
        }
    }

    /**
     * Same shape as the track link values, but for the like link table.
     */
    public static ContentValues getLIKEDATA_ARTISTDATAValues(long likedataId, long artistdataId, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("likedata_id", likedataId);
        values.put("artistdata_id", artistdataId);
        values.put( "_field_name", fieldName);
        return values;
    }

    public static void updateForLikeData(SQLiteDatabase database, ArtistData artistData, long likeDataId, String fieldName) {
       	// Remove existing link
        if (artistData == null) {
            database.delete("LIKEDATA_ARTISTDATA", "likedata_id = ? AND _field_name = ?", new String[] {String.valueOf(likeDataId), fieldName});
            return;
        }

        // Update when already stored, otherwise insert
        Long id = artistData instanceof DataBaseModel ? ((DataBaseModel) artistData).getDatabaseModelId() : null;
        // A stored artist only has its own row and tracks rewritten here; no link row is added or
        // removed, unlike the list form.
        if (id != null) {
            update(database, artistData);
        } else {
            insertForLikeData(database, artistData, likeDataId, fieldName);
        }
    }

    /**
     * Replaces the whole link set for this like id and field name. All links are deleted first,
     * then one is written per entry, so the links end up matching the list. A null list therefore
     * clears the links without touching any artist rows.
     */
    public static void updateForLikeData(SQLiteDatabase database, List<ArtistData> artistDataList, long likeDataId, String fieldName) {
    	// Remove existing links
    	database.delete("LIKEDATA_ARTISTDATA", "likedata_id = ? AND _field_name = ?", new String[] {String.valueOf(likeDataId), fieldName});
    	if (artistDataList == null) {
            return;
        }

        // Update and relink stored entries, insert the others
        for (ArtistData artistData : artistDataList) {
            Long id = artistData instanceof DataBaseModel ? ((DataBaseModel) artistData).getDatabaseModelId() : null;
            if (id != null) {
                update(database, artistData);
                // The stored id is used directly for the link, since update returns that same id.
                database.insert("LIKEDATA_ARTISTDATA", null, getLIKEDATA_ARTISTDATAValues(likeDataId, id, fieldName));
            } else {
                insertForLikeData(database, artistData, likeDataId, fieldName);
            }
        }
    }

}
