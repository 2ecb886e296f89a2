/*
 * Maps ALBUMDATA rows to AlbumData objects and back, and keeps the link tables that tie an album
 * to its artist and artists and tie albums to like, search and download owners. Reading goes from
 * get through fromCursor. fromCursor fills the scalar fields from the current row, then runs two
 * join queries for the linked artist and artists. Writing goes through getValues, then an insert
 * or update of the ALBUMDATA row, then the Artist and ArtistOfAlbum helpers with the album's row
 * id, and for owned albums a final link row. Methods that take a database use the caller's
 * SQLiteDatabase and never open, close or begin a transaction on it.
 */
package com.belbevan.retrofit.model.explore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.belbevan.retrofit.model.suggested.ArtistOfAlbum;
import com.belbevan.retrofit.model.suggested.ArtistOfAlbumCursorHelper;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class AlbumDataCursorHelper {

    /**
     * Builds one AlbumDataEntity from the cursor's current row without moving the cursor. The _id
     * column is read without a presence check, so the cursor must include it. Each scalar column
     * is copied only when the cursor has it, so a projection without title leaves title at its
     * default. The row id is stored before the joins because both link queries use it as
     * albumdata_id.
     */
    public static AlbumData fromCursor(Cursor cursor, SQLiteDatabase db) {
        AlbumData entity = new AlbumDataEntity();

        long id = cursor.getLong(cursor.getColumnIndex(BaseColumns._ID));
        ((DataBaseModel) entity).setDatabaseModelId(id);


        int id_index = cursor.getColumnIndex("id");
        if (id_index != -1) {
            entity.id = cursor.getInt(id_index);
        }

        int name_index = cursor.getColumnIndex("name");
        if (name_index != -1) {
            entity.name = cursor.getString(name_index);
        }

        int image_index = cursor.getColumnIndex("image");
        if (image_index != -1) {
            entity.image = cursor.getString(image_index);
        }

        int tag_index = cursor.getColumnIndex("tag");
        if (tag_index != -1) {
            entity.tag = cursor.getString(tag_index);
        }

        int title_index = cursor.getColumnIndex("title");
        if (title_index != -1) {
            entity.title = cursor.getString(title_index);
        }

        // Joins ARTIST to its link rows for this album under the field name "artist". Only the
        // first match is kept, and the field is left untouched when no link row exists.
        Cursor cursor_artist = db.rawQuery("SELECT * FROM ARTIST, ALBUMDATA_ARTIST " +
                        "WHERE ALBUMDATA_ARTIST.albumdata_id = ? AND ARTIST._id = ALBUMDATA_ARTIST.artist_id AND ALBUMDATA_ARTIST._field_name= ?",
                new String[]{String.valueOf(id), "artist"});
        List<Artist> list_artist = ArtistCursorHelper.get(cursor_artist, db);
        if (!list_artist.isEmpty()) {
            entity.artist = list_artist.get(0);
        }
        // This join cursor is opened here, so it is closed here; the caller's cursor stays open.
        cursor_artist.close();

        // Same lookup through ALBUMDATA_ARTISTOFALBUM under "artists". Several rows may match, but
        // only the first one becomes entity.artists.
        Cursor cursor_artists = db.rawQuery("SELECT * FROM ARTISTOFALBUM, ALBUMDATA_ARTISTOFALBUM " +
                        "WHERE ALBUMDATA_ARTISTOFALBUM.albumdata_id = ? AND ARTISTOFALBUM._id = ALBUMDATA_ARTISTOFALBUM.artistofalbum_id AND ALBUMDATA_ARTISTOFALBUM._field_name= ?",
                new String[]{String.valueOf(id), "artists"});
        List<ArtistOfAlbum> list_artists = ArtistOfAlbumCursorHelper.get(cursor_artists, db);
        if (!list_artists.isEmpty()) {
            entity.artists = list_artists.get(0);
        }
        cursor_artists.close();

        return entity;
    }

    /**
     * Puts the five scalar fields under their column names and adds _id only for a nonzero model
     * id. Example: a fresh entity with model id 0 gets no _id, so autoincrement assigns one on
     * insert. An entity read back from row 12 carries _id 12, so an insert with CONFLICT_REPLACE
     * overwrites row 12 instead of adding a copy.
     */
    public static ContentValues getValues(AlbumData entity, String query_field_name) {
        ContentValues values = new ContentValues();

        // Only link tables have a _field_name column. Every call in this file passes null, because
        // ALBUMDATA has no such column.
        if (query_field_name != null) {
            values.put("_field_name", query_field_name);
        }

        values.put("id", entity.id);
        values.put("name", entity.name);
        values.put("image", entity.image);
        values.put("tag", entity.tag);
        values.put("title", entity.title);

        Long id = null;
        // An entity that is not a DataBaseModel never gets an _id here, so it is always written as
        // a new row.
        if (entity instanceof DataBaseModel) {
            id = ((DataBaseModel) entity).getDatabaseModelId();
        }

        if (id != null && id != 0) {
            values.put(BaseColumns._ID, id);
        }

        return values;
    }

    /**
     * Rewinds to the first row and reads to the end, so rows already passed are read too. An empty
     * cursor gives an empty list, since isAfterLast is true at once. The cursor is not closed
     * here.
     */
    public static List<AlbumData> get(Cursor cursor, SQLiteDatabase db) {
        List<AlbumData> entities = new ArrayList<>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            entities.add(fromCursor(cursor, db));
            cursor.moveToNext();
        }

        return entities;
    }

    /**
     * One ALBUMDATA_ARTIST link row; the column names match the join in fromCursor and the table
     * from AlbumDataEntityManager.create.
     */
    public static ContentValues getALBUMDATA_ARTISTValues(long albumdata_id, long artist_id, String _field_name) {
        ContentValues values = new ContentValues();
        values.put("albumdata_id", albumdata_id);
        values.put("artist_id", artist_id);
        values.put("_field_name", _field_name);
        return values;
    }

    /**
     * One ALBUMDATA_ARTISTOFALBUM link row, the counterpart of the artist link above, read back by
     * the second join in fromCursor.
     */
    public static ContentValues getALBUMDATA_ARTISTOFALBUMValues(long albumdata_id, long artistofalbum_id, String _field_name) {
        ContentValues values = new ContentValues();
        values.put("albumdata_id", albumdata_id);
        values.put("artistofalbum_id", artistofalbum_id);
        values.put("_field_name", _field_name);
        return values;
    }

    /**
     * The album row must be written first, because its returned row id becomes the albumdata_id of
     * the artist and artists links written next. When the entity carries an existing _id,
     * CONFLICT_REPLACE replaces that row and returns the same id.
     */
    public static long insert(SQLiteDatabase db, AlbumData entity) {
        ContentValues values = AlbumDataCursorHelper.getValues(entity, null);
        long id = db.insertWithOnConflict("ALBUMDATA", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        ArtistCursorHelper.insertForAlbumData(db, entity.artist, id, "artist");
        ArtistOfAlbumCursorHelper.insertForAlbumData(db, entity.artists, id, "artists");

        return id;
    }

    /**
     * Inserts one entity at a time with no transaction of its own; the caller wraps it in one when
     * all rows must be stored together.
     */
    public static void insert(SQLiteDatabase db, List<AlbumData> entities) {
        for (AlbumData entity : entities) {
            AlbumDataCursorHelper.insert(db, entity);
        }
    }

    /**
     * The ALBUMDATA row is rewritten only when the entity carries an id, and artist and artists
     * are passed on under it. Without one nothing is written and -1 is returned.
     */
    public static long update(SQLiteDatabase db, AlbumData entity) {
        Long entity_id = null;
        if (entity instanceof DataBaseModel) {
            entity_id = ((DataBaseModel) entity).getDatabaseModelId();
        }

        if (entity_id != null) {
            ContentValues values = AlbumDataCursorHelper.getValues(entity, null);
            db.update("ALBUMDATA", values, "_id = ?", new String[]{String.valueOf(entity_id)});

            // Both child helpers get the album's existing _id and the same field names that
            // fromCursor reads back.
            ArtistCursorHelper.updateForAlbumData(db, entity.artist, entity_id, "artist");
            ArtistOfAlbumCursorHelper.updateForAlbumData(db, entity.artists, entity_id, "artists");
        }

        return entity_id != null ? entity_id : -1;
    }

    /**
     * Applies the single update to each entity in order, with no transaction of its own.
     */
    public static void update(SQLiteDatabase db, List<AlbumData> entities) {
        for (AlbumData entity : entities) {
            AlbumDataCursorHelper.update(db, entity);
        }
    }

    /**
     * Stores the album as insert does, then links it to its like owner with a LIKEDATA_ALBUMDATA
     * row of likedata_id, the new album row id and likeDataField. A null entity writes nothing.
     */
    public static void insertForLikeData(SQLiteDatabase db, AlbumData entity, long likedata_id, String likeDataField) {
        if (entity != null) {
            ContentValues values = AlbumDataCursorHelper.getValues(entity, null);
            long entity_id = db.insertWithOnConflict("ALBUMDATA", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            ArtistCursorHelper.insertForAlbumData(db, entity.artist, entity_id, "artist");
            ArtistOfAlbumCursorHelper.insertForAlbumData(db, entity.artists, entity_id, "artists");

            // values is reused for the link row; the album row has already been written from the
            // earlier contents.
            values = AlbumDataCursorHelper.getLIKEDATA_ALBUMDATAValues(likedata_id, entity_id, likeDataField);
            db.insert("LIKEDATA_ALBUMDATA", null, values);
        }
    }

    /**
     * A null list is ignored. Each item goes through the single overload, so null items are
     * skipped.
     */
    public static void insertForLikeData(SQLiteDatabase db, List<AlbumData> entities, long likedata_id, String likeDataField) {
        if (entities != null) {
            for (AlbumData entity : entities) {
                AlbumDataCursorHelper.insertForLikeData(db, entity, likedata_id, likeDataField);
            }
        }
    }

    public static ContentValues getLIKEDATA_ALBUMDATAValues(long likedata_id, long albumdata_id, String _field_name) {
        ContentValues values = new ContentValues();
        values.put("likedata_id", likedata_id);
        values.put("albumdata_id", albumdata_id);
        values.put("_field_name", _field_name);
        return values;
    }

    /**
     * A null entity deletes every link row for this owner and field, which clears the relation. An
     * entity with a model id only has its album row updated, and its existing link row is kept.
     * One without a model id is inserted and linked as new.
     */
    public static void updateForLikeData(SQLiteDatabase db, AlbumData entity, long likedata_id, String likeDataField) {
        if (entity == null) {
            db.delete("LIKEDATA_ALBUMDATA", "likedata_id = ? AND _field_name = ?", new String[]{String.valueOf(likedata_id), likeDataField});
        } else {

            Long entity_id = null;
            if (entity instanceof DataBaseModel) {
                entity_id = ((DataBaseModel) entity).getDatabaseModelId();
            }

            if (entity_id != null) {
                AlbumDataCursorHelper.update(db, entity);
            } else {
                AlbumDataCursorHelper.insertForLikeData(db, entity, likedata_id, likeDataField);
            }
        }
    }

    /**
     * Replaces the whole relation: all link rows for this owner and field are deleted first, then
     * each entity is written and linked again. Example: owner 5 and field "albums" with [A, a
     * stored entity with id 3, and B, not a DataBaseModel]. The (5, "albums") links are removed, A
     * is updated and linked as (5, 3), and B is inserted and linked under its new row id. A null
     * list only deletes.
     */
    public static void updateForLikeData(SQLiteDatabase db, List<AlbumData> entities, long likedata_id, String likeDataField) {
        db.delete("LIKEDATA_ALBUMDATA", "likedata_id = ? AND _field_name = ?", new String[]{String.valueOf(likedata_id), likeDataField});
        if (entities != null) {
            for (AlbumData entity : entities) {
                Long entity_id = null;
                if (entity instanceof DataBaseModel) {
                    entity_id = ((DataBaseModel) entity).getDatabaseModelId();
                }

                if (entity_id != null) {
                    AlbumDataCursorHelper.update(db, entity);
                    ContentValues values = AlbumDataCursorHelper.getLIKEDATA_ALBUMDATAValues(likedata_id, entity_id, likeDataField);
                    db.insert("LIKEDATA_ALBUMDATA", null, values);
                } else {
                    AlbumDataCursorHelper.insertForLikeData(db, entity, likedata_id, likeDataField);
                }
            }
        }
    }

    /**
     * Same flow as insertForLikeData, except that the link row goes to SEARCHDATA_ALBUMDATA and is
     * keyed by searchdata_id and searchDataField.
     */
    public static void insertForSearchData(SQLiteDatabase db, AlbumData entity, long searchdata_id, String searchDataField) {
        if (entity != null) {
            ContentValues values = AlbumDataCursorHelper.getValues(entity, null);
            long entity_id = db.insertWithOnConflict("ALBUMDATA", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            ArtistCursorHelper.insertForAlbumData(db, entity.artist, entity_id, "artist");
            ArtistOfAlbumCursorHelper.insertForAlbumData(db, entity.artists, entity_id, "artists");

            values = AlbumDataCursorHelper.getSEARCHDATA_ALBUMDATAValues(searchdata_id, entity_id, searchDataField);
            db.insert("SEARCHDATA_ALBUMDATA", null, values);
        }
    }

    /**
     * A null list is ignored, and each item goes through the single overload above.
     */
    public static void insertForSearchData(SQLiteDatabase db, List<AlbumData> entities, long searchdata_id, String searchDataField) {
        if (entities != null) {
            for (AlbumData entity : entities) {
                AlbumDataCursorHelper.insertForSearchData(db, entity, searchdata_id, searchDataField);
            }
        }
    }

    public static ContentValues getSEARCHDATA_ALBUMDATAValues(long searchdata_id, long albumdata_id, String _field_name) {
        ContentValues values = new ContentValues();
        values.put("searchdata_id", searchdata_id);
        values.put("albumdata_id", albumdata_id);
        values.put("_field_name", _field_name);
        return values;
    }

    /**
     * A null entity clears this search owner's links for the field. Otherwise a stored entity is
     * updated without touching its link, and any other entity is inserted and linked.
     */
    public static void updateForSearchData(SQLiteDatabase db, AlbumData entity, long searchdata_id, String searchDataField) {
        if (entity == null) {
            db.delete("SEARCHDATA_ALBUMDATA", "searchdata_id = ? AND _field_name = ?", new String[]{String.valueOf(searchdata_id), searchDataField});
        } else {

            Long entity_id = null;
            if (entity instanceof DataBaseModel) {
                entity_id = ((DataBaseModel) entity).getDatabaseModelId();
            }

            if (entity_id != null) {
                AlbumDataCursorHelper.update(db, entity);
            } else {
                AlbumDataCursorHelper.insertForSearchData(db, entity, searchdata_id, searchDataField);
            }
        }
    }

    /**
     * Deletes this owner's links for searchDataField before the loop, so the given list becomes
     * the whole relation. A null list just clears it.
     */
    public static void updateForSearchData(SQLiteDatabase db, List<AlbumData> entities, long searchdata_id, String searchDataField) {
        db.delete("SEARCHDATA_ALBUMDATA", "searchdata_id = ? AND _field_name = ?", new String[]{String.valueOf(searchdata_id), searchDataField});
        if (entities != null) {
            for (AlbumData entity : entities) {
                Long entity_id = null;
                if (entity instanceof DataBaseModel) {
                    entity_id = ((DataBaseModel) entity).getDatabaseModelId();
                }

                if (entity_id != null) {
                    AlbumDataCursorHelper.update(db, entity);
                    ContentValues values = AlbumDataCursorHelper.getSEARCHDATA_ALBUMDATAValues(searchdata_id, entity_id, searchDataField);
                    db.insert("SEARCHDATA_ALBUMDATA", null, values);
                } else {
                    AlbumDataCursorHelper.insertForSearchData(db, entity, searchdata_id, searchDataField);
                }
            }
        }
    }

    /**
     * Same flow as insertForLikeData, with the link row in DOWNLOAD_ALBUMDATA keyed by download_id
     * and downloadField.
     */
    public static void insertForDownload(SQLiteDatabase db, AlbumData entity, long download_id, String downloadField) {
        if (entity != null) {
            ContentValues values = AlbumDataCursorHelper.getValues(entity, null);
            long entity_id = db.insertWithOnConflict("ALBUMDATA", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            ArtistCursorHelper.insertForAlbumData(db, entity.artist, entity_id, "artist");
            ArtistOfAlbumCursorHelper.insertForAlbumData(db, entity.artists, entity_id, "artists");

            values = AlbumDataCursorHelper.getDOWNLOAD_ALBUMDATAValues(download_id, entity_id, downloadField);
            db.insert("DOWNLOAD_ALBUMDATA", null, values);
        }
    }

    /**
     * A null list is ignored, and each item goes through the single overload above.
     */
    public static void insertForDownload(SQLiteDatabase db, List<AlbumData> entities, long download_id, String downloadField) {
        if (entities != null) {
            for (AlbumData entity : entities) {
                AlbumDataCursorHelper.insertForDownload(db, entity, download_id, downloadField);
            }
        }
    }

    public static ContentValues getDOWNLOAD_ALBUMDATAValues(long download_id, long albumdata_id, String _field_name) {
        ContentValues values = new ContentValues();
        values.put("download_id", download_id);
        values.put("albumdata_id", albumdata_id);
        values.put("_field_name", _field_name);
        return values;
    }

    /**
     * A null entity clears this download's links for the field. A stored entity is only updated,
     * and any other entity is inserted and linked.
     */
    public static void updateForDownload(SQLiteDatabase db, AlbumData entity, long download_id, String downloadField) {
        if (entity == null) {
            db.delete("DOWNLOAD_ALBUMDATA", "download_id = ? AND _field_name = ?", new String[]{String.valueOf(download_id), downloadField});
        } else {

            Long entity_id = null;
            if (entity instanceof DataBaseModel) {
                entity_id = ((DataBaseModel) entity).getDatabaseModelId();
            }

            if (entity_id != null) {
                AlbumDataCursorHelper.update(db, entity);
            } else {
                AlbumDataCursorHelper.insertForDownload(db, entity, download_id, downloadField);
            }
        }
    }

    public static void updateForDownload(SQLiteDatabase db, List<AlbumData> entities, long download_id, String downloadField) {
        // The delete runs before the null check, so a null or empty list leaves this download with
        // no album links for downloadField.
        db.delete("DOWNLOAD_ALBUMDATA", "download_id = ? AND _field_name = ?", new String[]{String.valueOf(download_id), downloadField});
        if (entities != null) {
            for (AlbumData entity : entities) {
                Long entity_id = null;
                if (entity instanceof DataBaseModel) {
                    entity_id = ((DataBaseModel) entity).getDatabaseModelId();
                }

                if (entity_id != null) {
                    AlbumDataCursorHelper.update(db, entity);
                    ContentValues values = AlbumDataCursorHelper.getDOWNLOAD_ALBUMDATAValues(download_id, entity_id, downloadField);
                    db.insert("DOWNLOAD_ALBUMDATA", null, values);
                } else {
                    AlbumDataCursorHelper.insertForDownload(db, entity, download_id, downloadField);
                }
            }
        }
    }


}
