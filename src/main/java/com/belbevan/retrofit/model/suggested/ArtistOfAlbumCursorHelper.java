/*
 * Converts ArtistOfAlbum objects to and from SQLite rows. fromCursor and get read rows into
 * ArtistOfAlbumEntity objects that carry their _id, and getValues builds the column values that
 * insert and update write. The ForAlbumData methods also keep a join table whose rows tie an album
 * data id and a field name to an artist row id.
 */
package com.belbevan.retrofit.model.suggested;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class ArtistOfAlbumCursorHelper {
    /**
     * Always builds an ArtistOfAlbumEntity so the row's _id can be kept; a column missing from the
     * cursor is skipped and its field keeps its default.
     */
    public static ArtistOfAlbum fromCursor(Cursor cursor, SQLiteDatabase db) {
        ArtistOfAlbum model = new ArtistOfAlbumEntity();
        long id=cursor.getLong(cursor.getColumnIndex("_id"));
        ((DataBaseModel) model).setDatabaseModelId(id);
        int index=cursor.getColumnIndex("id");
        if(index!=-1){
            model.id= 
        cursor.getInt(index);
        }
        index=cursor.getColumnIndex("username");
        if(index!=-1){
            model.username= 
        cursor.getString(index);
        }
        index=cursor.getColumnIndex("realname");
        if(index!=-1){
            model.realname= 
        cursor.getString(index);
        }
        index=cursor.getColumnIndex("firstName");
        if(index!=-1){
            model.firstName= 
        cursor.getString(index);
        }
        index=cursor.getColumnIndex("lastName");
        if(index!=-1){
            model.lastName= 
        cursor.getString(index);
        }
        return model;
    }
    /**
     * _field_name is added only for a non-null fieldName, and _id only for an entity with a
     * nonzero id. Example: an entity with id 0 sends no _id, so an insert gets a fresh
     * autoincrement id, while one with id 5 sends _id 5 and the replace on conflict overwrites row
     * 5.
     */
    public static ContentValues getValues(ArtistOfAlbum item, String fieldName) {
        ContentValues values=new ContentValues();
        if(fieldName!=null){ values.put("_field_name",fieldName); 
        }values.put("id",item.id);
        values.put("username",item.username);
        values.put("realname",item.realname);
        values.put("firstName",item.firstName);
        values.put("lastName",item.lastName);
        Long id=(item instanceof DataBaseModel)? ((DataBaseModel)item).getDatabaseModelId() : null;
        if(id!=null && id!=0){
            values.put(ArtistOfAlbumEntityManager.ID,id);
        }
        return values;
    }
    /**
     * Rewinds to the first row itself, so the cursor's position on entry does not matter; an empty
     * cursor yields an empty list, and the cursor is left open.
     */
    public static List<ArtistOfAlbum> get(Cursor cursor, SQLiteDatabase db) {
            List<ArtistOfAlbum> entries=new ArrayList<ArtistOfAlbum>();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ArtistOfAlbum dbModel=fromCursor(cursor, db);
                entries.add(dbModel);
                cursor.moveToNext();
            }
        return entries;
    }

    public static long insert(SQLiteDatabase db, ArtistOfAlbum artistOfAlbum) {
        // The new row id is returned but not written back into the model.
        return db.insertWithOnConflict(ArtistOfAlbumEntityManager.TABLE_NAME ,null, getValues(artistOfAlbum,null),SQLiteDatabase.CONFLICT_REPLACE);
    }
    /**
     * Runs no transaction of its own; callers wrap it in one when they need it.
     */
    public static void insert(SQLiteDatabase db, List<ArtistOfAlbum> artistOfAlbum) {
        for(ArtistOfAlbum item : artistOfAlbum){
            insert(db, item);
        }
    }
    public static long update(SQLiteDatabase db, ArtistOfAlbum artistOfAlbum) {
        // Only a DataBaseModel gets an id. For any other type id is null, nothing is written and
        // -1 is returned.
        Long id=(artistOfAlbum instanceof DataBaseModel)? ((DataBaseModel)artistOfAlbum).getDatabaseModelId() : null;
        if(id!=null){
            db.update(ArtistOfAlbumEntityManager.TABLE_NAME ,getValues(artistOfAlbum,null), ArtistOfAlbumEntityManager.ID + " = ?", new String[]{String.valueOf(id)});
        }
        return id!=null? id : -1;
    }
    public static void update(SQLiteDatabase db, List<ArtistOfAlbum> artistOfAlbum) {
        for(ArtistOfAlbum item : artistOfAlbum){
            update(db, item);
        }
    }

    /**
     * The join row takes whatever id the insert returned, so the artist row must be written before
     * the join row is built.
     */
    public static void insertForAlbumData(SQLiteDatabase db, ArtistOfAlbum model, long albumDataId, String name){
        if(model!=null){
            long id=insert(db, model);
            ContentValues cv=getALBUMDATA_ARTISTOFALBUMValues(albumDataId, id, name);
            db.insert(ArtistOfAlbumEntityManager.ALBUMDATA_ARTISTOFALBUM_TABLE_NAME ,null, cv);
        }
    }
    public static void insertForAlbumData(SQLiteDatabase db, List<ArtistOfAlbum> list, long id, String name){
        if(list!=null){
            for(ArtistOfAlbum item : list){
                insertForAlbumData(db, item, id, name);
            }
        }
    }
    public static ContentValues getALBUMDATA_ARTISTOFALBUMValues(long albumDataId, long artistOfAlbumId, String fieldName){
        ContentValues cv=new ContentValues();
        cv.put("albumdata_id", albumDataId);
        cv.put("artistofalbum_id", artistOfAlbumId);
        cv.put("_field_name", fieldName);
        return cv;
    }
    /**
     * A null item removes every join row for this album and field. An entity always has a non-null
     * id, even a fresh one still at 0, so it takes the update branch and its join rows stay as
     * they are; only an item that is no DataBaseModel is inserted and linked.
     */
    public static void updateForAlbumData(SQLiteDatabase db, ArtistOfAlbum item, long albumDataId, String fieldName){
        if(item==null){
            db.delete(ArtistOfAlbumEntityManager.ALBUMDATA_ARTISTOFALBUM_TABLE_NAME
                    ,"albumdata_id = ? AND _field_name = ?", new String[]{String.valueOf(albumDataId), fieldName});
        }else{
            Long id=(item instanceof DataBaseModel)? ((DataBaseModel)item).getDatabaseModelId() : null;
            if(id!=null){
                update(db, item);
            }else{
                insertForAlbumData(db, item, albumDataId, fieldName);
            }
        }
    }
    /**
     * Clears the field's join rows first so that afterwards the field links exactly the items in
     * the list; a null list leaves the field with no artists. Entities are updated in place and
     * relinked by their existing id.
     */
    public static void updateForAlbumData(SQLiteDatabase db, List<ArtistOfAlbum> list, long albumDataId, String name){
        db.delete(ArtistOfAlbumEntityManager.ALBUMDATA_ARTISTOFALBUM_TABLE_NAME
                ,"albumdata_id = ? AND _field_name = ?", new String[]{String.valueOf(albumDataId), name});
        if(list!=null) {
            for (ArtistOfAlbum item : list) {
                Long id=(item instanceof DataBaseModel)? ((DataBaseModel)item).getDatabaseModelId() : null;
                if(id!=null){
                    update(db, item);
                    ContentValues cv=getALBUMDATA_ARTISTOFALBUMValues(albumDataId, id, name);
                    db.insert(ArtistOfAlbumEntityManager.ALBUMDATA_ARTISTOFALBUM_TABLE_NAME ,null, cv);
                }else{
                    insertForAlbumData(db, item, albumDataId, name);
                }
            }
        }
    }
}
