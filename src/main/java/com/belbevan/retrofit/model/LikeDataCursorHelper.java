/*
 * Maps LikeData objects to and from SQLite rows in the LIKEDATA table and its two link tables,
 * LIKEDATA_ARTISTDATA and LIKEDATA_ALBUMDATA. Reads go through get, which walks a cursor and calls
 * fromCursor per row; fromCursor fills the scalar fields and then runs one sub-query per link
 * table to attach the artist and album. Writes build ContentValues with getValues, store the
 * LIKEDATA row first, then pass its row id to the artist and album helpers so the link rows can
 * point at it. Both directions key on the DataBaseModel id held in the _id column.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belbevan.retrofit.model.explore.AlbumData;
import com.belbevan.retrofit.model.explore.AlbumDataCursorHelper;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class LikeDataCursorHelper {
    public LikeDataCursorHelper(){

    }

    /**
     * Builds one LikeDataEntity from the cursor's current row without moving the cursor. The _id
     * column is read without a check, so the cursor must include it; any other column the cursor
     * lacks leaves that field at its default.
     */
    public static LikeData fromCursor(final Cursor cursor, SQLiteDatabase database) {
        LikeData model = new LikeDataEntity();
        long pk_null_details = cursor.getLong(cursor.getColumnIndex("_id"));
        ((DataBaseModel)model).setDatabaseModelId(pk_null_details);

        int pid = cursor.getColumnIndex("id");
        if (pid != -1){
            model.id = cursor.getInt(pid);
        }


        int ptitle = cursor.getColumnIndex("title");
        if (ptitle != -1){
            model.title = cursor.getString(ptitle);
        }


        int pname = cursor.getColumnIndex("name");
        if (pname != -1){
            model.name = cursor.getString(pname);
        }


        int pnameHD = cursor.getColumnIndex("nameHD");
        if (pnameHD != -1){
            model.nameHD = cursor.getString(pnameHD);
        }


        int ppicture = cursor.getColumnIndex("picture");
        if (ppicture != -1){
            model.picture = cursor.getString(ppicture);
        }


        int ptotallikes = cursor.getColumnIndex("totallikes");
        if (ptotallikes != -1){
            model.totallikes = cursor.getString(ptotallikes);
        }


        int ptotalplays = cursor.getColumnIndex("totalplays");
        if (ptotalplays != -1){
            model.totalplays = cursor.getString(ptotalplays);
        }


        int pshare_url = cursor.getColumnIndex("share_url");
        if (pshare_url != -1){
            model.share_url = cursor.getString(pshare_url);
        }


        // Booleans are stored as integers, so only the value 1 reads as true; 0 or any other
        // number gives false.
        int pisLiked = cursor.getColumnIndex("isLiked");
        if (pisLiked != -1){
            model.isLiked = (1 == cursor.getInt(pisLiked));
        }


        int pisDownloaded = cursor.getColumnIndex("isDownloaded");
        if (pisDownloaded != -1){
            model.isDownloaded = (1 == cursor.getInt(pisDownloaded));
        }


        int pdownloads = cursor.getColumnIndex("downloads");
        if (pdownloads != -1){
            model.downloads = cursor.getInt(pdownloads);
        }


        int pisLyrics = cursor.getColumnIndex("isLyrics");
        if (pisLyrics != -1){
            model.isLyrics = (1 == cursor.getInt(pisLyrics));
        }


        int pstatus = cursor.getColumnIndex("status");
        if (pstatus != -1){
            model.status = cursor.getInt(pstatus);
        }


        int pthumb = cursor.getColumnIndex("thumb");
        if (pthumb != -1){
            model.thumb = cursor.getString(pthumb);
        }


        int pfile_encode = cursor.getColumnIndex("file_encode");
        if (pfile_encode != -1){
            model.file_encode = cursor.getString(pfile_encode);
        }

        // Finds ArtistData rows linked to this row's _id under the field name "artist"; the field
        // name keeps links for different fields of the same parent apart.
        Cursor artistdataCursor = database.rawQuery(
                "SELECT * FROM ARTISTDATA, LIKEDATA_ARTISTDATA WHERE LIKEDATA_ARTISTDATA.likedata_id = ? AND ARTISTDATA._id = LIKEDATA_ARTISTDATA.artistdata_id AND LIKEDATA_ARTISTDATA._field_name= ?",
                new String[] { String.valueOf(pk_null_details), "artist" });
        List<ArtistData> artistdataList = ArtistDataCursorHelper.get(artistdataCursor, database);
        // Only the first match is used, and with no match the artist field keeps its default. The
        // sub-cursor is closed here, unlike the outer cursor.
        if (!artistdataList.isEmpty()) {
            model.artist = artistdataList.get(0);
        }
        artistdataCursor.close();


        Cursor albumdataCursor = database.rawQuery(
                "SELECT * FROM ALBUMDATA, LIKEDATA_ALBUMDATA WHERE LIKEDATA_ALBUMDATA.likedata_id = ? AND ALBUMDATA._id = LIKEDATA_ALBUMDATA.albumdata_id AND LIKEDATA_ALBUMDATA._field_name= ?",
                new String[] { String.valueOf(pk_null_details), "album" });
        List<AlbumData> albumdataList = AlbumDataCursorHelper.get(albumdataCursor, database);
        if (!albumdataList.isEmpty()) {
            model.album = albumdataList.get(0);
        }
        albumdataCursor.close();


        return model;
    }

    /**
     * Puts every scalar column into the ContentValues; artist and album are left out because they
     * live in the link tables. Callers in this class pass a null fieldName for the LIKEDATA row,
     * so no _field_name key is added.
     */
    public static ContentValues getValues(final LikeData model, final String fieldName) {
        ContentValues values = new ContentValues();
        if (fieldName != null) {
            values.put("_field_name", fieldName);
        }

            values.put("id",model.id);


            values.put("title",model.title);


            values.put("name",model.name);


            values.put("nameHD",model.nameHD);


            values.put("picture",model.picture);


            values.put("totallikes",model.totallikes);


            values.put("totalplays",model.totalplays);


            values.put("share_url",model.share_url);


            values.put("isLiked",model.isLiked);


            values.put("isDownloaded",model.isDownloaded);


            values.put("downloads",model.downloads);


            values.put("isLyrics",model.isLyrics);


            values.put("status",model.status);


            values.put("thumb",model.thumb);


            values.put("file_encode",model.file_encode);



        // A key of 0 counts as unset. A fresh LikeDataEntity has _id 0, so no _id is written and
        // SQLite's autoincrement assigns one; an entity with _id 42 writes _id 42 and can replace
        // that row on insert.
        Long pk = null;
        if (model instanceof DataBaseModel) {
            pk = ((DataBaseModel)model).getDatabaseModelId();
        }

        if (pk != null && 0 != pk) {
            values.put("_id", pk);
        }
        return values;
    }

    /**
     * Reads every row from the first, whatever the cursor's current position; an empty cursor
     * gives an empty list. The cursor stays open for the caller to close.
     */
    public static List<LikeData> get(Cursor cursor, SQLiteDatabase database) {
        List<LikeData> likedatas = new ArrayList<LikeData>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            likedatas.add(fromCursor(cursor, database));
            cursor.moveToNext();
        }
        return likedatas;
    }
    /**
     * Builds one link row tying a LikeData row id to an ArtistData row id under the given field
     * name.
     */
    public static ContentValues getLIKEDATA_ARTISTDATAValues(long likeDataId, long likeDataComponentId, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("likedata_id", likeDataId);

        values.put("artistdata_id", likeDataComponentId);

        values.put("_field_name", fieldName);
        return values;
    }

    /**
     * Album counterpart of the artist link-row builder.
     */
    public static ContentValues getLIKEDATA_ALBUMDATAValues(long likeDataId, long likeDataComponentId, String fieldName) {
        ContentValues values = new ContentValues();
        values.put("likedata_id", likeDataId);

        values.put("albumdata_id", likeDataComponentId);

        values.put("_field_name", fieldName);
        return values;
    }

    /**
     * Writes the LIKEDATA row with conflict-replace, so a model carrying an existing _id
     * overwrites that row. The returned row id then goes to the artist and album helpers; the
     * parent row must be written first because the link rows need its id.
     */
    public static long insert(SQLiteDatabase database, final LikeData model) {
        long pk = database.insertWithOnConflict("LIKEDATA", null, LikeDataCursorHelper.getValues(model, null), SQLiteDatabase.CONFLICT_REPLACE);
        ArtistDataCursorHelper.insertForLikeData(database,model.artist, pk, "artist");


        AlbumDataCursorHelper.insertForLikeData(database,model.album, pk, "album");


        return pk;
    }
    /**
     * Inserts each model in turn; no transaction is opened here, so the caller decides whether the
     * batch is atomic.
     */
    public static void insert(SQLiteDatabase database, final List<LikeData> collection) {
        for (LikeData entity : collection) {
            insert(database, entity);
        }

    }
    /**
     * Updates the LIKEDATA row matched by the model's database id, then the artist and album links
     * for that id. A model that is not a DataBaseModel is not written and gives -1.
     */
    public static long update(SQLiteDatabase database, final LikeData model) {
        Long pk = null;
        if (model instanceof DataBaseModel) {
            pk = ((DataBaseModel)model).getDatabaseModelId();
        }

        if (pk != null) {
            database.update("LIKEDATA", LikeDataCursorHelper.getValues(model, null),
                    new StringBuilder().append("_id").append(" = ?").toString(),
                    new String[] { String.valueOf(pk) });

            ArtistDataCursorHelper.updateForLikeData(database,model.artist, pk, "artist");


            AlbumDataCursorHelper.updateForLikeData(database,model.album, pk, "album");
        }


        return pk != null ? pk : -1;
    }
    public static void update(SQLiteDatabase database, final List<LikeData> collection) {
        for (LikeData entity : collection) {
            update(database, entity);
        }

    }
}
