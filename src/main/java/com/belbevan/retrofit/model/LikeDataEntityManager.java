package com.belbevan.retrofit.model;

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
 * Entry point for LikeData persistence. Every public call opens the Freezer database, does its
 * work and closes it again, so calls do not share an open connection.
 */
public class LikeDataEntityManager {
    QueryLogger logger;

    /**
     * These are the three table definitions. The join tables carry _field_name so that the link
     * rows for a LikeData can be told apart by field ("artist", "album").
     */
    public static String[] create() {
        return new String[]   {
                "create table LIKEDATA (_id integer primary key autoincrement, id integer, title text, name text, nameHD text, picture text, totallikes text, totalplays text, share_url text, isLiked integer, isDownloaded integer, downloads integer, isLyrics integer, status integer, thumb text, file_encode text)",
                "create table LIKEDATA_ARTISTDATA ( _id integer primary key autoincrement, likedata_id integer, artistdata_id integer, _field_name text )",
                "create table LIKEDATA_ALBUMDATA ( _id integer primary key autoincrement, likedata_id integer, albumdata_id integer, _field_name text )"
        };
    }

    /**
     * An empty string means there are no upgrade statements for these tables.
     */
    public static String update() {
        return  "";
    }

    public LikeDataQueryBuilder select() {
        return new LikeDataQueryBuilder(false, this.logger);
    }

    /**
     * This is static and passes no logger, so queries built from it are never logged, even after
     * logQueries.
     */
    public static LikeDataQueryBuilder where() {
        return new LikeDataQueryBuilder(true, null);
    }

    /**
     * Add a LikeData in the database.
     *
     * @param model LikeData to be added
     * @return rowid of the object inserted in the database
     */
    public long add(final LikeData model) {
        // A single add runs without a transaction. The LIKEDATA row and its link rows are written
        // as separate statements.
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long rowId = LikeDataCursorHelper.insert(db, model);
        Freezer.getInstance().close();
        return rowId;
    }
    /**
     * Add a List of {@link LikeData} in the database.
     *
     * @param collection List to be added
     */
    public void add(final List<LikeData> collection) {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // The whole list is committed together, so the changes become visible only once
        // setTransactionSuccessful and endTransaction have run.
        db.beginTransaction();
        for(LikeData model : collection) {
            LikeDataCursorHelper.insert(db, model);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }
    /**
     * Asynchronously add a LikeData in the database.
     *
     * @param model LikeData to be added
     */
    public void addAsync(final LikeData model) {
        addAsync(model, null);
    }
    /**
     * Asynchronously add a LikeData in the database.
     *
     * @param model LikeData to be added
     * @param callback Callback to be called
     */
    public void addAsync(final LikeData model, final Callback<LikeData> callback) {
        // Only a weak reference is held. If the caller keeps no other reference, the callback may
        // be collected before the work finishes, and onSuccess is then skipped without notice.
        final WeakReference<Callback<LikeData>> weakReference = new WeakReference<Callback<LikeData>>(callback);
        // The calling thread must have a Looper. Otherwise both this Handler and the one below
        // cannot be created.
        final Handler current = new Handler(Looper.myLooper());
        // The work is posted to the calling thread's own looper. It runs after the current message
        // on that same thread, not on a background thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(model);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<LikeData> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(model);
                    }
                });
            }
        });

    }
    /**
     * Asynchronously add a List of {@link LikeData} in the database.
     *
     * @param collection List to be added
     */
    public void addAsync(final List<LikeData> collection) {
        addAsync(collection, null);
    }
    /**
     * Asynchronously add a List of {@link LikeData} in the database.
     *
     * @param collection List to be added
     * @param callback Callback to be called
     */
    public void addAsync(final List<LikeData> collection, final Callback<List<LikeData>> callback) {
        final WeakReference<Callback<List<LikeData>>> weakReference = new WeakReference<Callback<List<LikeData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(collection);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<LikeData>> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(collection);
                    }
                });
            }
        });

    }
    /**
     * Update a LikeData in the database.
     *
     * @param model LikeData to be updated
     * @return rowid of the updated object
     */
    public long update(final LikeData model) {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long rowId = LikeDataCursorHelper.update(db, model);
        Freezer.getInstance().close();
        return rowId;
    }

    /**
     * Update a List of {@link LikeData} in the database.
     *
     * @param collection List to be updated
     */
    public void update(final List<LikeData> collection) {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for(LikeData model : collection) {
            LikeDataCursorHelper.update(db, model);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Asynchronously update a LikeData in the database.
     *
     * @param model LikeData to be updated
     */
    public void updateAsync(final LikeData model) {
        updateAsync(model, null);
    }
    /**
     * Asynchronously update a LikeData in the database.
     *
     * @param model LikeData to be updated
     * @param callback Callback to be called
     */
    public void updateAsync(final LikeData model, final Callback<LikeData> callback) {
        final WeakReference<Callback<LikeData>> weakReference = new WeakReference<Callback<LikeData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(model);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<LikeData> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(model);
                    }
                });
            }
        });

    }
    /**
     * Asynchronously update a List of {@link LikeData} in the database.
     *
     * @param collection List to be updated
     */
    public void updateAsync(final List<LikeData> collection) {
        updateAsync(collection, null);
    }
    /**
     * Asynchronously update a List of {@link LikeData} in the database.
     *
     * @param collection List to be updated
     * @param callback Callback to be called
     */
    public void updateAsync(final List<LikeData> collection, final Callback<List<LikeData>> callback) {
        final WeakReference<Callback<List<LikeData>>> weakReference = new WeakReference<Callback<List<LikeData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(collection);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<LikeData>> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(collection);
                    }
                });
            }
        });

    }


    private void delete(final SQLiteDatabase db, final LikeData model) {
        Long pk = null;
        if (model instanceof DataBaseModel) {
            pk = ((DataBaseModel)model).getDatabaseModelId();
        }
        // Only the LIKEDATA row is removed. Rows in LIKEDATA_ARTISTDATA and LIKEDATA_ALBUMDATA
        // that point to it stay in place.
        db.delete("LIKEDATA",
                "_id = ?",
                new String[] { String.valueOf(pk) });
    }

    /**
     * The answer depends only on the model's type: any DataBaseModel gives true. The database is
     * not queried.
     */
    public boolean exists(final SQLiteDatabase db, final LikeData model) {
        Long pk = null;
        if (model instanceof DataBaseModel) {
            pk = ((DataBaseModel)model).getDatabaseModelId();
        }
        Freezer.getInstance().close();
        return pk != null;
    }

    /**
     * Delete a {@link LikeData} in the database.
     *
     * @param model LikeData to be deleted
     */
    public void delete(final LikeData model) {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        delete(db, model);
        Freezer.getInstance().close();
    }
    /**
     * Delete a List of {@link LikeData} in the database.
     *
     * @param collection List to be deleted
     */
    public void delete(final List<LikeData> collection) {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // There is no transaction; each delete is applied separately.
        for(LikeData model : collection) {
            delete(db, model);
        }
        Freezer.getInstance().close();
    }
    /**
     * Delete all rows in database.
     *
     */
    public void deleteAll() {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // Only LIKEDATA is cleared. Both join tables keep their rows.
        db.execSQL("delete from LIKEDATA");
        Freezer.getInstance().close();
    }

    /**
     * Asynchronously delete all rows of the LikeData table.
     *
     * @param callback Callback to be called
     */
    public void deleteAllAsync(final LikeData model, final Callback<LikeData> callback) {
        // model is not used, and the callback receives null rather than a model.
        final WeakReference<Callback<LikeData>> weakReference = new WeakReference<Callback<LikeData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<LikeData> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(null);
                    }
                });
            }
        });

    }
    /**
     * Asynchronously delete a {@link LikeData} in the database.
     *
     * @param model LikeData to be deleted
     */
    public void deleteAsync(final LikeData model) {
        deleteAsync(model, null);
    }
    /**
     * Asynchronously delete a {@link LikeData} in the database.
     *
     * @param model LikeData to be deleted
     * @param callback Callback to be called
     */
    public void deleteAsync(final LikeData model, final Callback<LikeData> callback) {
        final WeakReference<Callback<LikeData>> weakReference = new WeakReference<Callback<LikeData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(model);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<LikeData> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(model);
                    }
                });
            }
        });

    }
    /**
     * Asynchronously delete a List of {@link LikeData} in the database.
     *
     * @param collection List to be deleted
     */
    public void deleteAsync(final List<LikeData> collection) {
        deleteAsync(collection, null);
    }
    /**
     * Asynchronously delete a List of {@link LikeData} in the database.
     *
     * @param collection List to be deleted
     * @param callback Callback to be called
     */
    public void deleteAsync(final List<LikeData> collection, final Callback<List<LikeData>> callback) {
        final WeakReference<Callback<List<LikeData>>> weakReference = new WeakReference<Callback<List<LikeData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(collection);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<LikeData>> listener = weakReference.get();
                        if(listener != null) listener.onSuccess(collection);
                    }
                });
            }
        });

    }

    /**
     * Return number of rows in the LikeData table.
     *
     * @return number of rows of the table
     */
    public int count() {
        final SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // count(*) always returns exactly one row, so moveToFirst succeeds and an empty table
        // gives 0.
        final Cursor cursor = db.rawQuery("select count(*) from LIKEDATA", null);
        cursor.moveToFirst();
        final int count = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return count;
    }
    /**
    * Set a {@link QueryLogger} to print logs on query execution.
    *
    * @param logger {@link QueryLogger}
    */
    public void logQueries(QueryLogger logger) {
        // The logger is used only by builders created through select(), not by the static where().
        this.logger = logger;
    }

}
