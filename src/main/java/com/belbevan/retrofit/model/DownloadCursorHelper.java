/*
 * Converts between Download objects and rows of the DOWNLOAD table, including the many-to-one
 * links to ARTIST and ALBUMDATA. Reading goes cursor row to fromCursor, which fills plain fields
 * and then queries the link tables; writing goes getValues to insert or update, after which the
 * artist and album helpers write or refresh the link rows using the same download id. The label
 * strings "artist" and "album" passed on write must match the _field_name values used on read, or
 * the links will not be found.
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

public final class DownloadCursorHelper{

	/**
	 * Always creates a DownloadEntity, so every loaded object carries its row id and can later be
	 * updated. _id must be present in the cursor; every other column is set only when the
	 * projection contains it, leaving the field's default otherwise.
	 */
	public static Download fromCursor(Cursor cursor, SQLiteDatabase db) {
        Download download = new DownloadEntity();
        ((DataBaseModel) download).setDatabaseModelId(cursor.getLong(cursor.getColumnIndex("_id")));
        int _index_progress = cursor.getColumnIndex("progress");
        if (-1 != _index_progress) {
            download.progress=cursor.getInt(_index_progress);
        }
        int _index_currentFileSize = cursor.getColumnIndex("currentFileSize");
        if (-1 != _index_currentFileSize) {
            download.currentFileSize=cursor.getInt(_index_currentFileSize);
        }
        int _index_totalFileSize = cursor.getColumnIndex("totalFileSize");
        if (-1 != _index_totalFileSize) {
            download.totalFileSize=cursor.getInt(_index_totalFileSize);
        }
        int _index_status = cursor.getColumnIndex("status");
        if (-1 != _index_status) {
            download.status=cursor.getInt(_index_status);
        }
        int _index_id = cursor.getColumnIndex("id");
        if (-1 != _index_id) {
            download.id=cursor.getInt(_index_id);
        }
        int _index_title = cursor.getColumnIndex("title");
        if (-1 != _index_title) {
            download.title=cursor.getString(_index_title);
        }
        int _index_name = cursor.getColumnIndex("name");
        if (-1 != _index_name) {
            download.name=cursor.getString(_index_name);
        }
        int _index_oldName = cursor.getColumnIndex("oldName");
        if (-1 != _index_oldName) {
            download.oldName=cursor.getString(_index_oldName);
        }
        int _index_picture = cursor.getColumnIndex("picture");
        if (-1 != _index_picture) {
            download.picture=cursor.getString(_index_picture);
        }
        int _index_totallikes = cursor.getColumnIndex("totallikes");
        if (-1 != _index_totallikes) {
            download.totallikes=cursor.getString(_index_totallikes);
        }
        int _index_totalplays = cursor.getColumnIndex("totalplays");
        if (-1 != _index_totalplays) {
            download.totalplays=cursor.getString(_index_totalplays);
        }
        int _index_share_url = cursor.getColumnIndex("share_url");
        if (-1 != _index_share_url) {
            download.share_url=cursor.getString(_index_share_url);
        }
        int _index_isDownloaded = cursor.getColumnIndex("isDownloaded");
        if (-1 != _index_isDownloaded) {
            // Booleans are stored as integers: 1 reads as true, any other value as false.
            download.isDownloaded=1==cursor.getInt(_index_isDownloaded);
        }
        int _index_downloads = cursor.getColumnIndex("downloads");
        if (-1 != _index_downloads) {
            download.downloads=cursor.getInt(_index_downloads);
        }
        int _index_isLyrics = cursor.getColumnIndex("isLyrics");
        if (-1 != _index_isLyrics) {
            download.isLyrics=1==cursor.getInt(_index_isLyrics);
        }
        int _index_isLiked = cursor.getColumnIndex("isLiked");
        if (-1 != _index_isLiked) {
            download.isLiked=1==cursor.getInt(_index_isLiked);
        }
        int _index_thumb = cursor.getColumnIndex("thumb");
        if (-1 != _index_thumb) {
            download.thumb=cursor.getString(_index_thumb);
        }
        int _index_file_encode = cursor.getColumnIndex("file_encode");
        if (-1 != _index_file_encode) {
            download.file_encode=cursor.getString(_index_file_encode);
        }
        // many to one relation on 'ARTIST'
        Cursor artist_cursor = db.rawQuery("SELECT * FROM ARTIST, DOWNLOAD_ARTIST WHERE DOWNLOAD_ARTIST.download_id = ? AND ARTIST._id = DOWNLOAD_ARTIST.artist_id AND DOWNLOAD_ARTIST._field_name= ?", new String[]{String.valueOf(((DataBaseModel) download).getDatabaseModelId()), "artist"});
        List<Artist> artists1 = ArtistCursorHelper.get(artist_cursor, db);
        if(!artists1.isEmpty()){
            download.artist = artists1.get(0);
        }
        artist_cursor.close();
        // many to one relation on 'ALBUMDATA'
        Cursor albumdata_cursor = db.rawQuery("SELECT * FROM ALBUMDATA, DOWNLOAD_ALBUMDATA WHERE DOWNLOAD_ALBUMDATA.download_id = ? AND ALBUMDATA._id = DOWNLOAD_ALBUMDATA.albumdata_id AND DOWNLOAD_ALBUMDATA._field_name= ?", new String[]{String.valueOf(((DataBaseModel) download).getDatabaseModelId()), "album"});
        List<AlbumData> albumdatas1 = AlbumDataCursorHelper.get(albumdata_cursor, db);
        if(!albumdatas1.isEmpty()){
            download.album = albumdatas1.get(0);
        }
        albumdata_cursor.close();
        return download;
    }
	
	/**
	 * column_name, when not null, is written as _field_name; insert and update here pass null, so
	 * DOWNLOAD rows get no label. artist and album are left out because they are stored through
	 * link tables.
	 */
	public static ContentValues getValues(Download download, String column_name){
		 ContentValues values = new ContentValues();
        if(column_name != null){
            values.put("_field_name", column_name);
        }
        values.put("progress", download.progress);
        values.put("currentFileSize", download.currentFileSize);
        values.put("totalFileSize", download.totalFileSize);
        values.put("status", download.status);
        values.put("id", download.id);
        values.put("title", download.title);
        values.put("name", download.name);
        values.put("oldName", download.oldName);
        values.put("picture", download.picture);
        values.put("totallikes", download.totallikes);
        values.put("totalplays", download.totalplays);
        values.put("share_url", download.share_url);
        values.put("isDownloaded", download.isDownloaded);
        values.put("downloads", download.downloads);
        values.put("isLyrics", download.isLyrics);
        values.put("isLiked", download.isLiked);
        values.put("thumb", download.thumb);
        values.put("file_encode", download.file_encode);
        Long downloadId = (download instanceof DataBaseModel) ? ((DataBaseModel) download).getDatabaseModelId() : null;
        // An id of 0 or null leaves _id out so SQLite assigns a new one; for example an entity
        // loaded with _id 7 keeps 7, and insert then replaces row 7.
        if (downloadId != null && downloadId != 0) {
            values.put("_id", downloadId);
        }
        return values;
 	}
	
		/**
		 * Reads from the first row to the end; an empty cursor yields an empty list. The cursor is
		 * not closed here, so the caller must close it.
		 */
		public static List<Download> get(Cursor cursor, SQLiteDatabase db){
        List<Download> result = new ArrayList<Download>();
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            result.add(fromCursor(cursor, db));
            cursor.moveToNext();
        }
        return result;
    }

	/**
	 * Builds one DOWNLOAD_ARTIST link row; label is the _field_name that fromCursor filters on.
	 */
	public static ContentValues getDOWNLOAD_ARTISTValues(long download_id, long artist_id, String label) {
        ContentValues values = new ContentValues();
        values.put("download_id", download_id);
        values.put("artist_id", artist_id);
        values.put("_field_name", label);
        return values;
    }
	
	public static ContentValues getDOWNLOAD_ALBUMDATAValues(long download_id, long albumdata_id, String label) {
        ContentValues values = new ContentValues();
        values.put("download_id", download_id);
        values.put("albumdata_id", albumdata_id);
        values.put("_field_name", label);
        return values;
    }

	public static long insert(SQLiteDatabase db, Download download) {
        // With CONFLICT_REPLACE an existing row with the same _id is replaced rather than
        // rejected; the returned row id is what the link rows are attached to.
        long downloadId = db.insertWithOnConflict("DOWNLOAD", null, getValues(download, null), SQLiteDatabase.CONFLICT_REPLACE);
        /* Insertion for many to one relationship */
        ArtistCursorHelper.insertForDownload(db, download.artist, downloadId, "artist");
        /* Insertion for many to one relationship */
        AlbumDataCursorHelper.insertForDownload(db, download.album, downloadId, "album");
        return downloadId;
    }
	
	/**
	 * Inserts each element separately; the row ids produced are not returned.
	 */
	public static void insert(SQLiteDatabase db, List <Download> downloads) {
        for (Download download : downloads) {
            insert(db, download);
        }
    }

	/**
	 * Only DataBaseModel instances update their DOWNLOAD row and its relations; any other object
	 * writes nothing and gives -1.
	 */
	public static long update(SQLiteDatabase db, Download download) {
        Long downloadId = (download instanceof DataBaseModel) ? ((DataBaseModel) download).getDatabaseModelId() : null;
        if (downloadId != null) {
            // Matches the row by _id; if no row has that id, nothing in DOWNLOAD changes, but the
            // relation helpers below are still called.
            db.update("DOWNLOAD", getValues(download, null), "_id = ?", new String[]{String.valueOf(downloadId)});
            ArtistCursorHelper.updateForDownload(db, download.artist, downloadId, "artist");
            AlbumDataCursorHelper.updateForDownload(db, download.album, downloadId, "album");
        }
        return downloadId != null ? downloadId : -1;
    }

	/**
	 * Updates each element separately; elements that are not DataBaseModel instances are passed
	 * over without effect.
	 */
	public static void update(SQLiteDatabase db, List <Download> downloads) {
        for (Download download : downloads) {
            update(db, download);
        }
    }
}
