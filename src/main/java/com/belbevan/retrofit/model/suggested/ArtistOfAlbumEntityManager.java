package com.belbevan.retrofit.model.suggested;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import fr.xebia.android.freezer.DataBaseModel;
import fr.xebia.android.freezer.Freezer;
import fr.xebia.android.freezer.QueryLogger;
import fr.xebia.android.freezer.async.Callback;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A facade for managing {@link ArtistOfAlbumEntity} database table.
 */
public class ArtistOfAlbumEntityManager {
    /**
     * Only select() passes this to its builder. where() always builds without a logger.
     */
    QueryLogger logger;
    protected static final String TABLE_NAME="ARTISTOFALBUM";
    protected static final String ID="_id";
    protected static final String ALBUMDATA_ARTISTOFALBUM_TABLE_NAME="ALBUMDATA_ARTISTOFALBUM";

    public static String[] create() {
        // Column names come from ArtistOfAlbumColumns, so renaming a column there renames it in
        // this schema as well.
        return new String[]{"create table "+TABLE_NAME+" ("+ID+" integer primary key autoincrement, "+ ArtistOfAlbumColumns.id.getName()+" integer, "+
                ArtistOfAlbumColumns.username.getName()+" text, "+
                ArtistOfAlbumColumns.realname.getName()+" text, "+
                ArtistOfAlbumColumns.firstName.getName()+" text, "+
                ArtistOfAlbumColumns.lastName.getName()+" text"+
            ")"
        };
    }

    public ArtistOfAlbumQueryBuilder select(){
        return new ArtistOfAlbumQueryBuilder(false, this.logger);
    }
    public static ArtistOfAlbumQueryBuilder where(){
        return new ArtistOfAlbumQueryBuilder(true, null);
    }

    
    /**
    * Adds an entity.
    */
    public long add(ArtistOfAlbum object) {
        // Each call opens the shared Freezer database and closes it afterwards.
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        long id=ArtistOfAlbumCursorHelper.insert(db, object);
        Freezer.getInstance().close();
        return id;
    }
    /**
    * Adds entities.
    */
    public void add(List<ArtistOfAlbum> objects) {
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        // One transaction covers the whole list, so the rows are committed together once
        // setTransactionSuccessful is reached.
        db.beginTransaction();
        for(ArtistOfAlbum object : objects){
            ArtistOfAlbumCursorHelper.insert(db, object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }
    public static String update() {
    return "";
}
    /**
     * Add a task for storing a entity and notify the callback with success signal once store is done.
     */
    public void addAsync(final ArtistOfAlbum object,final Callback<ArtistOfAlbum> callback){
        // The callback is held weakly, so if the caller's callback is collected before the work
        // ends, it gets no onSuccess.
        final WeakReference<Callback<ArtistOfAlbum>> weakCallback=new WeakReference<Callback<ArtistOfAlbum>>(callback);
        // Looper.myLooper() is the calling thread's looper, so this must be called on a looper
        // thread, and onSuccess is delivered back on it.
        final Handler current=new Handler(Looper.myLooper());
        // new Handler() also binds to the calling thread's looper, so the store runs later on that
        // same thread, not in the background.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            add(object);
            current.post(new Runnable() {
                @Override
                public void run() {
                    Callback<ArtistOfAlbum> callback = weakCallback.get();
                    if (callback != null)
                        callback.onSuccess(object);
                }
            });
            }
        });
    }
    /**
     * Add a task for storing a entity.
     */
    public void addAsync(ArtistOfAlbum object){
        addAsync(object, null);
    }
    /**
     * Add a task for storing entities and notify the callback with success signal once store is done.
     */
    public void addAsync(final List<ArtistOfAlbum> objects, final Callback<List<ArtistOfAlbum>> callback){
        // Follows the same weak-callback and looper rules as the single-entity addAsync.
        final WeakReference<Callback<List<ArtistOfAlbum>>> weakCallback=new WeakReference<Callback<List<ArtistOfAlbum>>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            add(objects);
            current.post(new Runnable() {
                @Override
                public void run() {
                    Callback<List<ArtistOfAlbum>> callback = weakCallback.get();
                    if (callback != null)
                        callback.onSuccess(objects);
                }
            });
            }
        });
    }
    /**
     * Add a task for storing entities.
     */
    public void addAsync(List<ArtistOfAlbum> objects){
        addAsync(objects, null);
    }
    /**
    * Updates an entity.
    * @return the row ID of the updated entity
    */
    public long update(ArtistOfAlbum object) {
        // Returns the _id used in the WHERE clause, whether or not any row matched, or -1 for a
        // model that is no entity.
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        long id=ArtistOfAlbumCursorHelper.update(db, object);
        Freezer.getInstance().close();
        return id;
    }
    /**
    * Updates entities.
    */
    public void update(List<ArtistOfAlbum> objects) {
        // One transaction for all updates, so they are committed together.
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for(ArtistOfAlbum object : objects){
            ArtistOfAlbumCursorHelper.update(db, object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }
    /**
     * Add a task for updating a entity and notify the callback with success signal once the update is done.
     */
    public void updateAsync(final ArtistOfAlbum object,final Callback<ArtistOfAlbum> callback){
        // Follows the same weak-callback and looper rules as addAsync: the update runs later on
        // the calling thread.
        final WeakReference<Callback<ArtistOfAlbum>> weakCallback=new WeakReference<Callback<ArtistOfAlbum>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistOfAlbum> callback = weakCallback.get();
                        if (callback != null)
                            callback.onSuccess(object);
                    }
                });
            }
        });
    }
    /**
     * Add a task for updating a entity.
     */
    public void updateAsync(ArtistOfAlbum object){
        updateAsync(object, null);
    }
    /**
     * Add a task for updating entities and notify the callback with success signal once the update is done.
     */
    public void updateAsync(final List<ArtistOfAlbum> objects, final Callback<List<ArtistOfAlbum>> callback){
        final WeakReference<Callback<List<ArtistOfAlbum>>> weakCallback=new WeakReference<Callback<List<ArtistOfAlbum>>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<ArtistOfAlbum>> callback = weakCallback.get();
                        if (callback != null)
                            callback.onSuccess(objects);
                    }
                });
            }
        });
    }
    /**
     * Add a task for updating entities.
     */
    public void updateAsync(List<ArtistOfAlbum> objects){
        updateAsync(objects, null);
    }
    private void delete(SQLiteDatabase db, ArtistOfAlbum object) {
        // For an object that is not a DataBaseModel, id is null and String.valueOf gives "null",
        // which matches no _id.
        Long id=(object instanceof DataBaseModel)? ((DataBaseModel)object).getDatabaseModelId() : null;
        db.delete(TABLE_NAME , ID + " = ?", new String[]{String.valueOf(id)});
    }
    public boolean exists(SQLiteDatabase db, ArtistOfAlbum object) {
        // Decided from the object's type alone: any DataBaseModel counts as existing, even with id
        // 0. The call also closes the shared Freezer connection.
        Long id=(object instanceof DataBaseModel)? ((DataBaseModel)object).getDatabaseModelId() : null;
        Freezer.getInstance().close();
        return id!=null;
    }

    /**
    * Delete an entity.
    */
    public void delete(ArtistOfAlbum object) {
        delete(Freezer.getInstance().open().getDatabase(), object);
        Freezer.getInstance().close();
    }
    /**
    * Deletes entities.
    */
    public void delete(List<ArtistOfAlbum> objects) {
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        // All deletes share one open connection with no transaction, so each delete is committed
        // on its own.
        for(ArtistOfAlbum object : objects){
            delete(db, object);
        }
        Freezer.getInstance().close();
    }
    /**
    * Deletes all entities.
    */
    public void deleteAll() {
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        // Clears only the artist table. Rows in ALBUMDATA_ARTISTOFALBUM are left in place.
        db.execSQL("delete from "+TABLE_NAME);
        Freezer.getInstance().close();
    }
    /**
     * Add a task for deleting all entities and notify the callback with success signal once the deletion is done.
     */
    public void deleteAllAsync(final ArtistOfAlbum object,final Callback<ArtistOfAlbum> callback){
        final WeakReference<Callback<ArtistOfAlbum>> weakCallback=new WeakReference<Callback<ArtistOfAlbum>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistOfAlbum> callback = weakCallback.get();
                        if (callback != null)
                            callback.onSuccess(null);
                    }
                });
            }
        });
    }
    /**
     * Add a task for deleting an entity and notify the callback with success signal once the deletion is done.
     */
    public void deleteAsync(final ArtistOfAlbum object,final Callback<ArtistOfAlbum> callback){
        // Follows the same weak-callback and looper rules as addAsync.
        final WeakReference<Callback<ArtistOfAlbum>> weakCallback=new WeakReference<Callback<ArtistOfAlbum>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            delete(object);
            current.post(new Runnable() {
                @Override
                public void run() {
                    Callback<ArtistOfAlbum> callback = weakCallback.get();
                    if (callback != null)
                        callback.onSuccess(object);
                }
            });
            }
        });
    }
    /**
     * Add a task for deleting a entity.
     */
    public void deleteAsync(ArtistOfAlbum object){
        deleteAsync(object, null);
    }
    /**
     * Add a task for deleting entities and notify the callback with success signal once the deletion is done.
     */
    public void deleteAsync(final List<ArtistOfAlbum> objects, final Callback<List<ArtistOfAlbum>> callback){
        final WeakReference<Callback<List<ArtistOfAlbum>>> weakCallback=new WeakReference<Callback<List<ArtistOfAlbum>>>(callback);
        final Handler current=new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
            delete(objects);
            current.post(new Runnable() {
                @Override
                public void run() {
                    Callback<List<ArtistOfAlbum>> callback = weakCallback.get();
                    if (callback != null)
                        callback.onSuccess(objects);
                }
            });
            }
        });
    }
    /**
     * Add a task for deleting entities.
     */
    public void deleteAsync(List<ArtistOfAlbum> objects){
        deleteAsync(objects, null);
    }
    /**
     * Returns the number of artistofalbum entities stored in the database.
     */
    public int count(){
        SQLiteDatabase db=Freezer.getInstance().open().getDatabase();
        // count(*) always returns exactly one row, so moveToFirst and getInt(0) always find a
        // value.
        Cursor cursor=db.rawQuery("select count(*) from "+TABLE_NAME, null);
        cursor.moveToFirst();
        int counter=cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return counter;
    }

    /**
    * Log select queries.
    */
    public void logQueries(QueryLogger logger){
        // Takes effect only for builders created through select() after this call.
        this.logger=logger;
    }
}
