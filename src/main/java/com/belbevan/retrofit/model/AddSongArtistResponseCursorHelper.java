/*
 * Persists the artist model in SQLite through the freezer DataBaseModel contract. Rows go into the
 * ADDSONGARTISTRESPONSE table. Links to tracks go into the TRACK_ADDSONGARTISTRESPONSE join table,
 * keyed by track id, artist row id and a field name. Reads build AddSongArtistResponseEntity
 * objects so each one carries its row _id. Writes use that _id to choose between updating a row
 * and inserting a new one.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class AddSongArtistResponseCursorHelper {

    /**
     * _id is read without an index check, so the cursor must include that column. Any other column
     * missing from the cursor leaves its field null. The database argument is not read here.
     */
    public static AddSongArtistResponse fromCursor(final Cursor cursor, final SQLiteDatabase database) {
        AddSongArtistResponse addsongartistresponse = new AddSongArtistResponseEntity();
        long _id = cursor.getLong(cursor.getColumnIndex("_id"));
        ((DataBaseModel) addsongartistresponse).setDatabaseModelId(_id);
        int idx;
        idx = cursor.getColumnIndex("idu");
        if (idx != -1) {
            addsongartistresponse.idu = cursor.getInt(idx);
        }
        idx = cursor.getColumnIndex("image");
        if (idx != -1) {
            addsongartistresponse.image = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("cover");
        if (idx != -1) {
            addsongartistresponse.cover = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("id");
        if (idx != -1) {
            addsongartistresponse.id = cursor.getInt(idx);
        }
        idx = cursor.getColumnIndex("username");
        if (idx != -1) {
            addsongartistresponse.username = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("firstName");
        if (idx != -1) {
            addsongartistresponse.firstName = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("lastName");
        if (idx != -1) {
            addsongartistresponse.lastName = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("picture");
        if (idx != -1) {
            addsongartistresponse.picture = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("realname");
        if (idx != -1) {
            addsongartistresponse.realname = cursor.getString(idx);
        }
        idx = cursor.getColumnIndex("image_thumb");
        if (idx != -1) {
            addsongartistresponse.image_thumb = cursor.getString(idx);
        }
        return addsongartistresponse;
    }

    /**
     * _field_name is added only when field is given. _id is added only when it is non-null and
     * non-zero, so a new Entity (id 0) or a plain model leaves the row id for SQLite to assign.
     */
    public static ContentValues getValues(final AddSongArtistResponse addsongartistresponse, final String field) {
        ContentValues values = new ContentValues();
        if (field != null) {
           values.put("_field_name", field);
        }
        values.put("idu", addsongartistresponse.idu);
        values.put("image", addsongartistresponse.image);
        values.put("cover", addsongartistresponse.cover);
        values.put("id", addsongartistresponse.id);
        values.put("username", addsongartistresponse.username);
        values.put("firstName", addsongartistresponse.firstName);
        values.put("lastName", addsongartistresponse.lastName);
        values.put("picture", addsongartistresponse.picture);
        values.put("realname", addsongartistresponse.realname);
        values.put("image_thumb", addsongartistresponse.image_thumb);
        Long _id = addsongartistresponse instanceof DataBaseModel ? ((DataBaseModel) addsongartistresponse).getDatabaseModelId() : null;
        if (_id != null && _id != 0) {
           values.put("_id", _id);
        }
        return values;
    }

    /**
     * Rewinds to the first row and maps each row in turn, leaving the cursor past the last row. An
     * empty cursor gives an empty list.
     */
    public static List<AddSongArtistResponse> get(final Cursor cursor, final SQLiteDatabase database) {
        List<AddSongArtistResponse> addsongartistresponses = new ArrayList<AddSongArtistResponse>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            addsongartistresponses.add(AddSongArtistResponseCursorHelper.fromCursor(cursor, database));
        }
        return addsongartistresponses;
    }

    /**
     * With CONFLICT_REPLACE, a row whose _id already exists is replaced instead of causing a
     * failure. The new row id is only returned, not stored back into the object.
     */
    public static long insert(final SQLiteDatabase database, final AddSongArtistResponse addsongartistresponse) {
        return database.insertWithOnConflict("ADDSONGARTISTRESPONSE", null, AddSongArtistResponseCursorHelper.getValues(addsongartistresponse, null), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void insert(final SQLiteDatabase database, final List<AddSongArtistResponse> addsongartistresponselist) {
        for (AddSongArtistResponse addsongartistresponse : addsongartistresponselist) {
            AddSongArtistResponseCursorHelper.insert(database, addsongartistresponse);
        }
    }

    /**
     * Only a DataBaseModel can supply an id. An Entity's id is a primitive long, so it is never
     * null here, and even id 0 runs the update. A plain model skips the update and returns -1.
     */
    public static long update(final SQLiteDatabase database, final AddSongArtistResponse addsongartistresponse) {
        Long _id =addsongartistresponse instanceof DataBaseModel ? ((DataBaseModel) addsongartistresponse).getDatabaseModelId() : null;
        if (_id != null) {
            database.update("ADDSONGARTISTRESPONSE", AddSongArtistResponseCursorHelper.getValues(addsongartistresponse, null), "_id = ?", new String[] { String.valueOf(_id)});
        }
        return _id != null ? _id : -1;
    }

    public static void update(final SQLiteDatabase database, final List<AddSongArtistResponse> addsongartistresponselist) {
        for (AddSongArtistResponse addsongartistresponse : addsongartistresponselist) {
            AddSongArtistResponseCursorHelper.update(database, addsongartistresponse);
        }
    }

    /**
     * Inserts or replaces the artist row first, because the join row needs the row id that the
     * insert returns.
     */
    public static void insertForTrack(final SQLiteDatabase database, final AddSongArtistResponse addsongartistresponse, long track_id, final String field_name) {
        if (addsongartistresponse == null) {
            return;
        }
        long _addsongartistresponse_id = AddSongArtistResponseCursorHelper.insert(database, addsongartistresponse);
        database.insert("TRACK_ADDSONGARTISTRESPONSE", null, AddSongArtistResponseCursorHelper.getTRACK_ADDSONGARTISTRESPONSEValues(track_id, _addsongartistresponse_id, field_name));
    }

    /**
     * A null list is ignored, and each element is linked to the same track and field name.
     */
    public static void insertForTrack(final SQLiteDatabase database,  final List<AddSongArtistResponse> addsongartistresponseList, long track_id, final String field_name) {
        if (addsongartistresponseList == null) {
            return;
        }
        for (final AddSongArtistResponse addsongartistresponse : addsongartistresponseList) {
            AddSongArtistResponseCursorHelper.insertForTrack(database, addsongartistresponse, track_id, field_name);
        }
    }

    /**
     * Builds one join row that ties the artist row to the track under the given field name.
     */
    public static ContentValues getTRACK_ADDSONGARTISTRESPONSEValues(long track_id, long _addsongartistresponse_id, final String field_name) {
        ContentValues values = new ContentValues();
        values.put("track_id", track_id);
        values.put("addsongartistresponse_id", _addsongartistresponse_id);
        values.put("_field_name", field_name);
        return values;
    }

    /**
     * A null model removes every link for this track and field. An Entity is always updated in
     * place and its links are left alone. A plain model is inserted and then linked.
     */
    public static void updateForTrack(final SQLiteDatabase database, final AddSongArtistResponse addsongartistresponse, long track_id, final String field_name) {
        if (addsongartistresponse == null) {
            database.delete("TRACK_ADDSONGARTISTRESPONSE", "track_id = ? AND _field_name = ?", new String[]{String.valueOf(track_id), field_name});
            return;
        }

        Long _id = addsongartistresponse instanceof DataBaseModel ? ((DataBaseModel) addsongartistresponse).getDatabaseModelId() : null;
        if (_id != null) {
            update(database, addsongartistresponse);
        } else {
            insertForTrack(database, addsongartistresponse, track_id, field_name);
        }
    }

    /**
     * Every existing link for this track and field is deleted first, so the join table ends up
     * holding exactly the given list. Example: track 7, field "artists", list [Entity id 3, plain
     * model]. The (7, "artists") links are cleared, row 3 is updated and relinked as (7, 3), and
     * the plain model is inserted as, say, row 8 and linked as (7, 8).
     */
    public static void updateForTrack(final SQLiteDatabase database, final List<AddSongArtistResponse> addsongartistresponseList, long track_id, final String field_name) {
        database.delete("TRACK_ADDSONGARTISTRESPONSE", "track_id = ? AND _field_name = ?", new String[]{String.valueOf(track_id), field_name});
        if (addsongartistresponseList == null) {
            return;
        }
        for (final AddSongArtistResponse addsongartistresponse : addsongartistresponseList) {
            Long _id = addsongartistresponse instanceof DataBaseModel ? ((DataBaseModel) addsongartistresponse).getDatabaseModelId() : null;
            if (_id != null) {
                update(database, addsongartistresponse);
                database.insert("TRACK_ADDSONGARTISTRESPONSE", null, AddSongArtistResponseCursorHelper.getTRACK_ADDSONGARTISTRESPONSEValues(track_id, _id, field_name));
            } else {
                AddSongArtistResponseCursorHelper.insertForTrack(database, addsongartistresponse, track_id, field_name);
            }
        }
    }
}
