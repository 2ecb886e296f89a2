/*
 * Gives callers add, update, delete, count and query-builder access to the TRACK table. Each
 * synchronous method opens the shared Freezer database, hands the work to TrackCursorHelper or
 * runs SQL directly, and then closes Freezer again. List add and list update run inside one
 * transaction, and list delete does not. The Async variants post the synchronous call to a Handler
 * and then post the callback afterwards.
 */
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

public class TrackEntityManager {

    /**
     * Set by logQueries and handed to builders made by select. Builders from the static where get
     * null instead.
     */
    QueryLogger logger;

    /**
     * Column names must stay in step with the keys TrackCursorHelper reads and writes. Boolean
     * fields live in integer columns holding 1 or 0.
     */
    public static String[] create() {
        return new String[]{
                "create table TRACK (_id integer primary key autoincrement, id integer, title " +
                        "text, name text, thumb text, nameHD text, picture " +
                        "text, totallikes text, totalplays text, share_url " +
                        "text, isLiked integer, isDownloaded integer, downloads " +
                        "integer, isLyrics integer, status integer, albumId integer, tag text, file_encode text)",
                "create table TRACK_ADDSONGARTISTRESPONSE ( " +
                        "_id integer primary key autoincrement, track_id integer, addsongartistresponse_id integer, _field_name text )"
        };
    }

    public TrackQueryBuilder select() {
        return new TrackQueryBuilder(false, logger);
    }

    public static TrackQueryBuilder where() {
        return new TrackQueryBuilder(true, null);
    }

    public static String update() {
        return "";
    }


   /*
	* Add
	*/

    public long add(Track model) {
        // Opens Freezer for this one insert and closes it afterwards. The result is the row id
        // from TrackCursorHelper.insert.
        long modelID = TrackCursorHelper.insert(Freezer.getInstance().open().getDatabase(), model);
        Freezer.getInstance().close();
        return modelID;
    }



   /*
	* Add list
	*/

    public void add(List<Track> models) {
        SQLiteDatabase _db = Freezer.getInstance().open().getDatabase();

        // All inserts share one transaction and commit together at endTransaction, because
        // setTransactionSuccessful is called first.
        _db.beginTransaction();
        for (Track model : models) {
            TrackCursorHelper.insert(_db, model);
        }
        _db.setTransactionSuccessful();
        _db.endTransaction();

        Freezer.getInstance().close();
    }

    public void addAsync(final Track object, final Callback<Track> callback) {
        // The callback is held only weakly. If nothing else references it, it may be collected,
        // and the success call is then skipped without notice.
        final WeakReference<Callback<Track>> weakReference = new WeakReference<Callback<Track>>(callback);
        // Both handlers bind to the calling thread's looper, which that thread must have. The add
        // therefore runs later on the same thread, and the callback is posted only after the add
        // has finished.
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                add(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Track> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(final Track object) {
        // With a null callback, the success step finds nothing and does nothing.
        addAsync(object, null);
    }

    public void addAsync(final List<Track> objects, final Callback<List<Track>> callback) {
        final WeakReference<Callback<List<Track>>> weakReference = new WeakReference(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                add(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Track>> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(final List<Track> objects) {
        addAsync(objects, null);
    }


   /*
    * Update
	*/

    public long update(Track model) {
        // Returns the model's id from TrackCursorHelper.update, or -1 when the model is not a
        // DataBaseModel.
        long modelID = TrackCursorHelper.update(Freezer.getInstance().open().getDatabase(), model);
        Freezer.getInstance().close();
        return modelID;
    }



   /*
	* Update list
	*/

    public void update(List<Track> models) {
        SQLiteDatabase _db = Freezer.getInstance().open().getDatabase();

        // Uses the same single-transaction pattern as add(List).
        _db.beginTransaction();
        for (Track model : models) {
            TrackCursorHelper.update(_db, model);
        }
        _db.setTransactionSuccessful();
        _db.endTransaction();

        Freezer.getInstance().close();
    }

    public void updateAsync(final Track object, final Callback<Track> callback) {
        final WeakReference<Callback<Track>> weakReference = new WeakReference<Callback<Track>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                update(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Track> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final Track object) {
        updateAsync(object, null);
    }

    public void updateAsync(final List<Track> objects, final Callback<List<Track>> callback) {
        final WeakReference<Callback<List<Track>>> weakReference = new WeakReference(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                update(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Track>> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final List<Track> objects) {
        updateAsync(objects, null);
    }

   /*
	* Delete private
	*/

    private void delete(SQLiteDatabase _db, Track model) {

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }

        // Only the TRACK row is removed, and link rows naming this track in the join tables are
        // left as they are.
        _db.delete("TRACK", "_id = ?", new String[]{String.valueOf(_id)});

    }

    /**
     * Decides from the model alone and runs no query. The result is true for any DataBaseModel,
     * whose primitive long id is never null, and false otherwise. It still closes Freezer before
     * returning.
     */
    public boolean exists(SQLiteDatabase _db, Track model) {

        Long _id = null;

        if (model instanceof DataBaseModel) {
            _id = ((DataBaseModel) model).getDatabaseModelId();
        }
        Freezer.getInstance().close();

        return _id != null;
    }

   /*
	* Delete
	*/

    public void delete(Track model) {
        delete(Freezer.getInstance().open().getDatabase(), model);
        Freezer.getInstance().close();
    }



   /*
	* Delete list
	*/

    public void delete(List<Track> models) {
        SQLiteDatabase _db = Freezer.getInstance().open().getDatabase();

        // Deletes run one by one outside any transaction, unlike the list add and list update.
        for (Track model : models) {
            delete(_db, model);
        }

        Freezer.getInstance().close();
    }

    public void deleteAll() {
        // Empties TRACK with a single statement and leaves TRACK_ADDSONGARTISTRESPONSE untouched.
        Freezer.getInstance().open().getDatabase().execSQL("delete from TRACK");
        Freezer.getInstance().close();
    }

    /**
     * object is not read here. The callback receives null once deleteAll has run.
     */
    public void deleteAllAsync(final Track object, final Callback<Track> callback) {
        final WeakReference<Callback<Track>> weakReference = new WeakReference<Callback<Track>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Track> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(null);
                        }
                    }
                });
            }
        });
    }



   /*
	* DeleteAsync
	*/


    public void deleteAsync(final Track object, final Callback<Track> callback) {
        final WeakReference<Callback<Track>> weakReference = new WeakReference<Callback<Track>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                delete(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Track> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final Track object) {
        deleteAsync(object, null);
    }

    public void deleteAsync(final List<Track> objects, final Callback<List<Track>> callback) {
        final WeakReference<Callback<List<Track>>> weakReference = new WeakReference(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler threaded = new Handler();
        threaded.post(new Runnable() {
            @Override
            public void run() {
                delete(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Track>> cb = weakReference.get();
                        if (cb != null) {
                            cb.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final List<Track> objects) {
        deleteAsync(objects, null);
    }

	/*
	 * Count
	 */

    public int count() {
        // count(*) returns exactly one row even for an empty table, so moveToFirst lands on it and
        // getInt(0) reads 0 in that case.
        Cursor cur = Freezer.getInstance().open().getDatabase().rawQuery("select count(*) from TRACK", null);
        cur.moveToFirst();
        int count = cur.getInt(0);
        cur.close();
        Freezer.getInstance().close();
        return count;
    }

   /*
    * Logger
	*/

    public void logQueries(QueryLogger queryLogger) {
        // Only builders created by select after this call receive the logger.
        this.logger = queryLogger;
    }
}
