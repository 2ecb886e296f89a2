/*
 * Maps Artist objects to and from ARTIST rows and maintains four join tables that link artists to
 * parent rows: SEARCHDATA_ARTIST, ALBUMDATA_ARTIST, RECENTPLAYDATA_ARTIST and DOWNLOAD_ARTIST.
 * Each join row holds a parent id, the artist row id and a _field_name saying which parent field
 * the link belongs to. Insert methods write the artist first and then link the row id that insert
 * returns. Update methods either rewrite existing artist rows or insert and link new ones, and
 * their list forms rebuild every link for one parent and field. All four parent sets follow the
 * same pattern with different table and column names.
 */
package com.belbevan.retrofit.model.explore;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class ArtistCursorHelper {
	/**
	 * Always builds an ArtistEntity so the row id read from _id stays with the model. The _id
	 * column must be in the cursor; each other column is copied only when present, so a narrowed
	 * select leaves the missing fields null.
	 */
	public static Artist fromCursor(Cursor cursor, SQLiteDatabase database) {
		Artist model = new ArtistEntity();
		long id = cursor.getLong(cursor.getColumnIndex("_id"));
		((DataBaseModel) model).setDatabaseModelId(id);
		int column_idu = cursor.getColumnIndex("idu");
		if(column_idu != -1){
			model.idu = cursor.getInt(column_idu);
		}
		int column_realname = cursor.getColumnIndex("realname");
		if(column_realname != -1){
			model.realname = cursor.getString(column_realname);
		}
		int column_image = cursor.getColumnIndex("image");
		if(column_image != -1){
			model.image = cursor.getString(column_image);
		}
		int column_cover = cursor.getColumnIndex("cover");
		if(column_cover != -1){
			model.cover = cursor.getString(column_cover);
		}
		int column_image_thumb = cursor.getColumnIndex("image_thumb");
		if(column_image_thumb != -1){
			model.image_thumb = cursor.getString(column_image_thumb);
		}
return model;
	}

	public static ContentValues getValues(Artist model, String foreignKeyName) {
		ContentValues values = new ContentValues();
		// insert and update pass null here, so _field_name is written only for callers that name a
		// field.
		if(foreignKeyName != null){
			values.put("_field_name", foreignKeyName);
		}
		values.put("idu", model.idu);
		values.put("realname", model.realname);
		values.put("image", model.image);
		values.put("cover", model.cover);
		values.put("image_thumb", model.image_thumb);
		// An id of 0 is left out so SQLite assigns a fresh row id; any other id is written as _id.
		// E.g. a new ArtistEntity (field default 0) becomes a new row, while one with id 7
		// replaces row 7 under the REPLACE rule.
		Long id = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
		if(id != null && id != 0){
			values.put("_id", id);
		}
		return values;
	}

	public static List<Artist> get(Cursor cursor, SQLiteDatabase database) {
		List<Artist> result = new ArrayList<Artist>();
		// On an empty cursor, moveToFirst leaves the position after the last row, so the loop
		// never runs and an empty list comes back.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			result.add(fromCursor(cursor, database));
			cursor.moveToNext();
		}
		return result;
	}

	public static long insert(SQLiteDatabase database, Artist model) {
		// CONFLICT_REPLACE removes any row that clashes on _id or another unique constraint and
		// writes this one, so inserting a stored artist again replaces it; the return value is the
		// row id, or -1 on failure.
		return database.insertWithOnConflict("ARTIST", null, getValues(model, null), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void insert(SQLiteDatabase database, List<Artist> models) {
		for (Artist model : models) {
			insert(database, model);
		}
	}

	/**
	 * Updates the row whose _id equals the model's database id. That id is also the return value,
	 * or -1 for a model without one.
	 */
	public static long update(SQLiteDatabase database, Artist model) {
		// Any ArtistEntity reports a non-null id, even 0, so only an Artist that is not a
		// DataBaseModel skips the update and gets -1.
		Long id = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
		if(id != null) {
			database.update("ARTIST", getValues(model, null), "_id = ?", new String[]{String.valueOf(id)});
		}
		return id != null ? id : -1;
	}

	public static void update(SQLiteDatabase database, List<Artist> models) {
		for (Artist model : models) {
			update(database, model);
		}
	}

	/**
	 * Inserts or replaces the artist, then adds one join row linking parentId to the row id that
	 * insert returned; a null child writes nothing.
	 */
	public static void insertForSearchData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel != null) {
			database.insert("SEARCHDATA_ARTIST", null, getSEARCHDATA_ARTISTValues(parentId, insert(database, childModel), foreignKeyName));
		}
	}

	public static void insertForSearchData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
		if(models != null){
			for (Artist model : models) {
				insertForSearchData(database, model, parentId, foreignKeyName);
			}
		}
	}

	/**
	 * Builds one join row: the parent id, the artist row id and the field name the link belongs
	 * to.
	 */
	public static ContentValues getSEARCHDATA_ARTISTValues(long parent_id, long children_id, String foreignKeyName) {
		ContentValues values = new ContentValues();
		values.put("searchdata_id", parent_id);
		values.put("artist_id", children_id);
		values.put("_field_name", foreignKeyName);
		return values;
	}

	/**
	 * A null child removes every link for this parent and field. A child with an id only has its
	 * artist row rewritten and keeps its links; one without an id is inserted and linked. Any
	 * ArtistEntity counts as having an id.
	 */
	public static void updateForSearchData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel == null){
			database.delete("SEARCHDATA_ARTIST", "searchdata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		}else{
			Long id = childModel instanceof DataBaseModel ? ((DataBaseModel) childModel).getDatabaseModelId() : null;
			if(id != null){
				update(database, childModel);
			}else{
				insertForSearchData(database, childModel, parentId, foreignKeyName);
			}
		}
	}

	/**
	 * Makes the stored links match the list. E.g. parent 5, field "artists" and entities 3 and 8:
	 * every (5, "artists") link is dropped, rows 3 and 8 are updated, and links (5, 3) and (5, 8)
	 * are added. A null list only clears the links.
	 */
	public static void updateForSearchData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
// Delete all rows in junction table for this parent and fieldName
		database.delete("SEARCHDATA_ARTIST", "searchdata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		if(models != null){
			for (Artist model : models) {
				Long idChildren = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
				// A known artist is updated and linked by its own id; any other artist goes
				// through insertForSearchData, which inserts it and links the new row id.
				if(idChildren != null){
					update(database, model);
// Insert the new rows in the junction table
						database.insert("SEARCHDATA_ARTIST", null, getSEARCHDATA_ARTISTValues(parentId, idChildren, foreignKeyName));
				}else{
						insertForSearchData(database, model, parentId, foreignKeyName);
				}
			}
		}
	}

	/**
	 * Album counterpart of insertForSearchData, linking through albumdata_id in ALBUMDATA_ARTIST.
	 */
	public static void insertForAlbumData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel != null) {
			database.insert("ALBUMDATA_ARTIST", null, getALBUMDATA_ARTISTValues(parentId, insert(database, childModel), foreignKeyName));
		}
	}

	public static void insertForAlbumData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
		if(models != null){
			for (Artist model : models) {
				insertForAlbumData(database, model, parentId, foreignKeyName);
			}
		}
	}

	public static ContentValues getALBUMDATA_ARTISTValues(long parent_id, long children_id, String foreignKeyName) {
		ContentValues values = new ContentValues();
		values.put("albumdata_id", parent_id);
		values.put("artist_id", children_id);
		values.put("_field_name", foreignKeyName);
		return values;
	}

	/**
	 * Same rules as the single-child updateForSearchData, applied to ALBUMDATA_ARTIST.
	 */
	public static void updateForAlbumData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel == null){
			database.delete("ALBUMDATA_ARTIST", "albumdata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		}else{
			Long id = childModel instanceof DataBaseModel ? ((DataBaseModel) childModel).getDatabaseModelId() : null;
			if(id != null){
				update(database, childModel);
			}else{
				insertForAlbumData(database, childModel, parentId, foreignKeyName);
			}
		}
	}

	/**
	 * Rebuilds album links as the search-data list form does; an artist listed twice gets one link
	 * per occurrence.
	 */
	public static void updateForAlbumData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
// Delete all rows in junction table for this parent and fieldName
		database.delete("ALBUMDATA_ARTIST", "albumdata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		if(models != null){
			for (Artist model : models) {
				Long idChildren = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
				if(idChildren != null){
					update(database, model);
// Insert the new rows in the junction table
						database.insert("ALBUMDATA_ARTIST", null, getALBUMDATA_ARTISTValues(parentId, idChildren, foreignKeyName));
				}else{
						insertForAlbumData(database, model, parentId, foreignKeyName);
				}
			}
		}
	}

	/**
	 * Recent-play counterpart, linking through recentplaydata_id in RECENTPLAYDATA_ARTIST.
	 */
	public static void insertForRecentPlayData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel != null) {
			database.insert("RECENTPLAYDATA_ARTIST", null, getRECENTPLAYDATA_ARTISTValues(parentId, insert(database, childModel), foreignKeyName));
		}
	}

	public static void insertForRecentPlayData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
		if(models != null){
			for (Artist model : models) {
				insertForRecentPlayData(database, model, parentId, foreignKeyName);
			}
		}
	}

	public static ContentValues getRECENTPLAYDATA_ARTISTValues(long parent_id, long children_id, String foreignKeyName) {
		ContentValues values = new ContentValues();
		values.put("recentplaydata_id", parent_id);
		values.put("artist_id", children_id);
		values.put("_field_name", foreignKeyName);
		return values;
	}

	/**
	 * Null clears the recent-play links for this parent and field; otherwise the artist is
	 * updated, or inserted and linked.
	 */
	public static void updateForRecentPlayData(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel == null){
			database.delete("RECENTPLAYDATA_ARTIST", "recentplaydata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		}else{
			Long id = childModel instanceof DataBaseModel ? ((DataBaseModel) childModel).getDatabaseModelId() : null;
			if(id != null){
				update(database, childModel);
			}else{
				insertForRecentPlayData(database, childModel, parentId, foreignKeyName);
			}
		}
	}

	/**
	 * Clears and rebuilds the recent-play links for one parent and field from the list.
	 */
	public static void updateForRecentPlayData(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
// Delete all rows in junction table for this parent and fieldName
		database.delete("RECENTPLAYDATA_ARTIST", "recentplaydata_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		if(models != null){
			for (Artist model : models) {
				Long idChildren = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
				if(idChildren != null){
					update(database, model);
// Insert the new rows in the junction table
						database.insert("RECENTPLAYDATA_ARTIST", null, getRECENTPLAYDATA_ARTISTValues(parentId, idChildren, foreignKeyName));
				}else{
						insertForRecentPlayData(database, model, parentId, foreignKeyName);
				}
			}
		}
	}

	/**
	 * Download counterpart, linking through download_id in DOWNLOAD_ARTIST.
	 */
	public static void insertForDownload(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel != null) {
			database.insert("DOWNLOAD_ARTIST", null, getDOWNLOAD_ARTISTValues(parentId, insert(database, childModel), foreignKeyName));
		}
	}

	public static void insertForDownload(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
		if(models != null){
			for (Artist model : models) {
				insertForDownload(database, model, parentId, foreignKeyName);
			}
		}
	}

	public static ContentValues getDOWNLOAD_ARTISTValues(long parent_id, long children_id, String foreignKeyName) {
		ContentValues values = new ContentValues();
		values.put("download_id", parent_id);
		values.put("artist_id", children_id);
		values.put("_field_name", foreignKeyName);
		return values;
	}

	/**
	 * Null clears the download links for this parent and field; otherwise the artist is updated,
	 * or inserted and linked.
	 */
	public static void updateForDownload(SQLiteDatabase database, Artist childModel, long parentId, String foreignKeyName) {
		if(childModel == null){
			database.delete("DOWNLOAD_ARTIST", "download_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		}else{
			Long id = childModel instanceof DataBaseModel ? ((DataBaseModel) childModel).getDatabaseModelId() : null;
			if(id != null){
				update(database, childModel);
			}else{
				insertForDownload(database, childModel, parentId, foreignKeyName);
			}
		}
	}

	/**
	 * Clears and rebuilds the download links for one parent and field from the list.
	 */
	public static void updateForDownload(SQLiteDatabase database, List<Artist> models, long parentId, String foreignKeyName) {
// Delete all rows in junction table for this parent and fieldName
		database.delete("DOWNLOAD_ARTIST", "download_id = ? AND _field_name = ?" , new String[]{String.valueOf(parentId), foreignKeyName});
		if(models != null){
			for (Artist model : models) {
				Long idChildren = model instanceof DataBaseModel ? ((DataBaseModel) model).getDatabaseModelId() : null;
				if(idChildren != null){
					update(database, model);
// Insert the new rows in the junction table
						database.insert("DOWNLOAD_ARTIST", null, getDOWNLOAD_ARTISTValues(parentId, idChildren, foreignKeyName));
				}else{
						insertForDownload(database, model, parentId, foreignKeyName);
				}
			}
		}
	}
}
