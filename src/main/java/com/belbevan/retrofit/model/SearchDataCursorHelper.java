/*
 * Maps SearchData objects to and from SQLite rows in the SEARCHDATA table and its two link tables.
 * fromCursor copies the current row's columns into a new SearchDataEntity. It then runs one join
 * query per link table to fill artist and album, and get repeats this for every row. getValues
 * turns an object back into column values. insert and update write those values, then hand artist
 * and album to their own helpers with the parent row id and the field name "artist" or "album",
 * the same names fromCursor filters on.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.AlbumDataCursorHelper;
import com.belbevan.retrofit.model.explore.Artist;
import com.belbevan.retrofit.model.explore.ArtistCursorHelper;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to get List<SearchData> or SearchData from Cursor.
 */
public final class SearchDataCursorHelper {

    /**
     * Create search model object
     * @param cursor {@link Cursor}
     * @return {@link com.belbevan.retrofit.model.SearchData}
     */
    public static SearchData fromCursor(Cursor cursor, SQLiteDatabase db) {

        // A SearchDataEntity is built so the row id can be stored through DataBaseModel; the cast
        // on the next lines relies on this.
        SearchData _object = new SearchDataEntity();

        // Unlike the other columns, "_id" is read without an index check, so every cursor passed
        // in must include it. The value is also the key for the two link queries below.
        final long _id = cursor.getLong(cursor.getColumnIndex("_id"));
        ((DataBaseModel)_object).setDatabaseModelId(_id);

        // Each remaining column is optional: getColumnIndex returns -1 when the cursor lacks it,
        // and the field keeps its default. Integer flags become booleans by comparing with 1, so a
        // stored 1 gives true and 0 or any other number gives false.
        int index;
        index = cursor.getColumnIndex("id");
                if (index!= -1) {
                    _object.id = cursor.getInt(index);
                }
        index = cursor.getColumnIndex("title");
                if (index!= -1) {
                    _object.title = cursor.getString(index);
                }
        index = cursor.getColumnIndex("name");
                if (index!= -1) {
                    _object.name = cursor.getString(index);
                }
        index = cursor.getColumnIndex("nameHD");
                if (index!= -1) {
                    _object.nameHD = cursor.getString(index);
                }
        index = cursor.getColumnIndex("type");
                if (index!= -1) {
                    _object.type = cursor.getString(index);
                }
        index = cursor.getColumnIndex("picture");
                if (index!= -1) {
                    _object.picture = cursor.getString(index);
                }
        index = cursor.getColumnIndex("thumb");
                if (index!= -1) {
                    _object.thumb = cursor.getString(index);
                }
        index = cursor.getColumnIndex("totallikes");
                if (index!= -1) {
                    _object.totallikes = cursor.getString(index);
                }
        index = cursor.getColumnIndex("totalplays");
                if (index!= -1) {
                    _object.totalplays = cursor.getString(index);
                }
        index = cursor.getColumnIndex("isLiked");
                if (index!= -1) {
                    _object.isLiked = 1 == cursor.getInt(index);
                }
        index = cursor.getColumnIndex("share_url");
                if (index!= -1) {
                    _object.share_url = cursor.getString(index);
                }
        index = cursor.getColumnIndex("isDownloaded");
                if (index!= -1) {
                    _object.isDownloaded = 1 == cursor.getInt(index);
                }
        index = cursor.getColumnIndex("downloads");
                if (index!= -1) {
                    _object.downloads = cursor.getInt(index);
                }
        index = cursor.getColumnIndex("status");
                if (index!= -1) {
                    _object.status = cursor.getInt(index);
                }
        index = cursor.getColumnIndex("idu");
                if (index!= -1) {
                    _object.idu = cursor.getInt(index);
                }
        index = cursor.getColumnIndex("image");
                if (index!= -1) {
                    _object.image = cursor.getString(index);
                }
        index = cursor.getColumnIndex("cover");
                if (index!= -1) {
                    _object.cover = cursor.getString(index);
                }
        index = cursor.getColumnIndex("realname");
                if (index!= -1) {
                    _object.realname = cursor.getString(index);
                }
        index = cursor.getColumnIndex("isFollowing");
                if (index!= -1) {
                    _object.isFollowing = 1 == cursor.getInt(index);
                }
        index = cursor.getColumnIndex("followers_count");
                if (index!= -1) {
                    _object.followers_count = cursor.getInt(index);
                }
        index = cursor.getColumnIndex("isLyrics");
                if (index!= -1) {
                    _object.isLyrics = 1 == cursor.getInt(index);
                }
        index = cursor.getColumnIndex("file_encode");
                if (index!= -1) {
                    _object.file_encode = cursor.getString(index);
                }

        // Finds the artist linked to this row: the link row must carry this _id as searchdata_id
        // and the field name "artist". Both values are bound as arguments, not spliced into the
        // SQL.
        final Cursor c1 = db.rawQuery("SELECT * FROM ARTIST, SEARCHDATA_ARTIST WHERE SEARCHDATA_ARTIST.searchdata_id = ? AND ARTIST._id = SEARCHDATA_ARTIST.artist_id AND SEARCHDATA_ARTIST._field_name= ?", new String[]{String.valueOf(_id), "artist" });
        final List<Artist> list1 = ArtistCursorHelper.get(c1, db);
        // Only the first match is used, and with no link row, artist is left unset. For example,
        // two link rows for _id 7 give the artist from whichever row the query returns first.
        if (!list1.isEmpty()) {
            _object.artist = list1.get(0);
        }
        // The cursor is closed here because get only reads it and leaves it open.
        c1.close();

        // The same lookup for the album, keyed by the field name "album" in the album link table.
        final Cursor c2 = db.rawQuery("SELECT * FROM ALBUMDATA, SEARCHDATA_ALBUMDATA WHERE SEARCHDATA_ALBUMDATA.searchdata_id = ? AND ALBUMDATA._id = SEARCHDATA_ALBUMDATA.albumdata_id AND SEARCHDATA_ALBUMDATA._field_name= ?", new String[]{String.valueOf(_id), "album" });
        final List<AlbumData> list2 = AlbumDataCursorHelper.get(c2, db);
        if (!list2.isEmpty()) {
            _object.album = list2.get(0);
        }
        c2.close();

        return  _object;
    }

    /**
     * Create {@link android.content.ContentValues} from {@link com.belbevan.retrofit.model.SearchData}
     *
     * @param _object {@link com.belbevan.retrofit.model.SearchData} from which {@link android.content.ContentValues} will be
     *               created.
     * @return values holding the columns of the object
     */
    public static ContentValues getValues(SearchData _object, String _field_name) {

        // Columns map one to one to the fields read in fromCursor. Adding a field means adding it
        // in both places and in the table built by SearchDataEntityManager.create.
        final ContentValues values = new ContentValues();
        // _field_name is put only when given; insert and update in this class pass null, so their
        // SEARCHDATA values leave it out.
        if (_field_name != null) {
            values.put("_field_name", _field_name);
        }
        values.put("id", _object.id);
        values.put("title", _object.title);
        values.put("name", _object.name);
        values.put("nameHD", _object.nameHD);
        values.put("type", _object.type);
        values.put("picture", _object.picture);
        values.put("thumb", _object.thumb);
        values.put("totallikes", _object.totallikes);
        values.put("totalplays", _object.totalplays);
        // Booleans go in as Boolean values, which SQLite stores as 1 or 0, matching the comparison
        // with 1 in fromCursor.
        values.put("isLiked", _object.isLiked);
        values.put("share_url", _object.share_url);
        values.put("isDownloaded", _object.isDownloaded);
        values.put("downloads", _object.downloads);
        values.put("status", _object.status);
        values.put("idu", _object.idu);
        values.put("image", _object.image);
        values.put("cover", _object.cover);
        values.put("realname", _object.realname);
        values.put("isFollowing", _object.isFollowing);
        values.put("followers_count", _object.followers_count);
        values.put("isLyrics", _object.isLyrics);
        values.put("file_encode", _object.file_encode);
        // Objects that are not DataBaseModel have no row id, so _id is left out.
        final Long _objectDatabaseModelId = (_object instanceof DataBaseModel ? ((DataBaseModel) _object).getDatabaseModelId() : null);
        // Zero counts as not yet saved, so _id is left out and SQLite assigns a new id on insert.
        // A set id such as 12 makes the insert in this class replace row 12.
        if (_objectDatabaseModelId != null && _objectDatabaseModelId != 0) {
            values.put("_id", _objectDatabaseModelId);
        }
        return values;
    }

    /**
     * Create list of {@link com.belbevan.retrofit.model.SearchData} from an {@link Cursor}
     *
     * @param cursor {@link Cursor} that will be read to created list of {@link com.belbevan.retrofit.model.SearchData}
     * @return the objects read from every row of the cursor
     */
    public static List<SearchData> get(Cursor cursor, SQLiteDatabase db) {
        // On an empty cursor moveToFirst leaves it after the last row, so the loop does not run
        // and the list is empty. The cursor is not closed here.
        final List<SearchData> list = new ArrayList<SearchData>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each row triggers two more queries through fromCursor, so n rows cost 2n extra
            // reads.
            list.add(fromCursor(cursor, db));
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Builds a link row that ties a SEARCHDATA _id to an ARTIST _id under a field name. It uses
     * the columns the artist join in fromCursor filters on.
     */
    public static ContentValues getSEARCHDATA_ARTISTValues(long searchDataId, long artistId, String _field_name) {
        final ContentValues values = new ContentValues();
        values.put("searchdata_id", searchDataId);
        values.put("artist_id", artistId);
        values.put("_field_name", _field_name);
        return values;
    }
        /**
         * The same link row for the album table, with albumdata_id in place of artist_id.
         */
        public static ContentValues getSEARCHDATA_ALBUMDATAValues(long searchDataId, long albumDataId, String _field_name) {
        final ContentValues values = new ContentValues();
        values.put("searchdata_id", searchDataId);
        values.put("albumdata_id", albumDataId);
        values.put("_field_name", _field_name);
        return values;
    }

    public static long insert(final SQLiteDatabase db, SearchData _object) {
        // CONFLICT_REPLACE lets an object that already has a row id overwrite its row instead of
        // failing. The returned id, -1 if the insert fails, becomes the parent key for the linked
        // rows.
        final long _id = db.insertWithOnConflict("SEARCHDATA", null, getValues(_object, null), SQLiteDatabase.CONFLICT_REPLACE);
            // The field names passed here must stay equal to those queried in fromCursor, or the
            // links will not be found when reading.
            ArtistCursorHelper.insertForSearchData(db, _object.artist, _id, "artist");
            AlbumDataCursorHelper.insertForSearchData(db, _object.album, _id, "album");
        return  _id;
    }

    /**
     * No transaction is opened here, so each object is written on its own;
     * SearchDataEntityManager.add(List) calls the single insert inside one transaction instead.
     */
    public static void insert(final SQLiteDatabase db, List<SearchData> list) {
        for (SearchData _object : list) {
            insert(db, _object);
        }
    }

    public static long update(final SQLiteDatabase db, SearchData _object) {
        // Only objects that carry a row id are updated. A plain SearchData has none, so nothing is
        // written and -1 is returned.
        final Long _id = (_object instanceof DataBaseModel ? ((DataBaseModel) _object).getDatabaseModelId() : null);
        if (_id != null) {
            // The row is matched by _id. The linked artist and album then go to their helpers with
            // the same id and the field names used on insert.
            db.update("SEARCHDATA", getValues(_object, null), "_id = ?", new String[]{String.valueOf(_id)});
            ArtistCursorHelper.updateForSearchData(db, _object.artist, _id, "artist");
            AlbumDataCursorHelper.updateForSearchData(db, _object.album, _id, "album");
        }
        return  _id != null ? _id : -1;
    }

    /**
     * Like the list insert, this runs without a transaction of its own.
     */
    public static void update(final SQLiteDatabase db, List<SearchData> list) {
        for (SearchData _object : list) {
            update(db, _object);
        }
    }

}
