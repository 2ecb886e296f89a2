/*
 * Persists Download objects in the DOWNLOAD table through the Freezer database singleton and hands
 * out DownloadQueryBuilder instances for reading them back. Each synchronous write opens the
 * shared database, runs its SQL through DownloadCursorHelper or a direct statement, and closes
 * Freezer again before returning, so no open handle is kept between calls. The Async variants wrap
 * those same synchronous methods. They post the work to a Handler on the calling thread's Looper,
 * then post the callback to that Looper as well, holding the callback only weakly. A QueryLogger
 * set with logQueries is passed only to builders made by select().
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

@SuppressWarnings({"unused", "deprecation", "SpellCheckingInspection"})
public class DownloadEntityManager {

    // Returns the DDL for the DOWNLOAD table plus two link tables; each link row ties a DOWNLOAD
    // _id (download_id) to an artist or album row and records a field name, matching the columns
    // DownloadQueryBuilder.artist and album join on.
    public static String[] create() {
        return new String[]{
                "create table DOWNLOAD (_id integer primary key autoincrement, progress integer, currentFileSize integer, totalFileSize integer, status integer, id integer, title text, name text, oldName text, picture text, totallikes text, totalplays text, share_url text, isDownloaded integer, downloads integer, isLyrics integer, isLiked integer, thumb text, file_encode text)",
                "create table DOWNLOAD_ARTIST ( _id integer primary key autoincrement, download_id integer, artist_id integer, _field_name text )",
                "create table DOWNLOAD_ALBUMDATA ( _id integer primary key autoincrement, download_id integer, albumdata_id integer, _field_name text )"};
    }

    // Gives a builder carrying this manager's current logger, so the query its asList runs is
    // reported to the logger set with logQueries.
    public DownloadQueryBuilder select() {
        return new DownloadQueryBuilder(false, logger);
    }

    // Static and so without a logger; the builder is created with its named flag set, unlike the
    // one from select().
    public static DownloadQueryBuilder where() {
        return new DownloadQueryBuilder(true, null);
    }

    //==============================================================================================
    // Insert
    //==============================================================================================
    /**
     * Insert a {@link Download} into the table DOWNLOAD.
     *
     * @param download {@link Download} to insert
     */
    public long add(Download download) {
        // Opens the shared database for this single insert and closes it right after; the returned
        // value is whatever DownloadCursorHelper.insert reports.
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long result = DownloadCursorHelper.insert(db, download);
        Freezer.getInstance().close();
        return result;
    }

    /**
     * Insert a list of {@link Download} into the table DOWNLOAD.
     *
     * @param downloads {@link java.util.List} of {@link Download} to insert
     */
    public void add(List<Download> downloads) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // All inserts run in one transaction, so the list is written as a unit instead of one
        // commit per row.
        db.beginTransaction();
        for (Download download : downloads) {
            DownloadCursorHelper.insert(db, download);
        }
        // Marking success before endTransaction is what commits the batch; endTransaction alone
        // would roll every insert back.
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    // Runs add(object) later and then reports back with onSuccess(object). Both Handlers are bound
    // to the calling thread's Looper, so the insert and the callback run on that same thread after
    // the current message finishes. A thread without a Looper cannot create these Handlers.
    public void addAsync(final Download object, final Callback<Download> callback) {
        // The callback is held weakly, so a listener that has been garbage collected is skipped
        // instead of being kept alive by the queued message.
        final WeakReference<Callback<Download>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(object);
                // The result is posted as a separate message, so onSuccess runs only after the
                // write has returned.
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Download> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    // Fire-and-forget form: passes a null callback, which the weak-reference check turns into no
    // notification at all.
    public void addAsync(Download object) {
        addAsync(object, null);
    }

    // List form of addAsync: one transactional add(List) call, then onSuccess with the same list
    // instance.
    public void addAsync(final List<Download> objects, final Callback<List<Download>> callback) {
        final WeakReference<Callback<List<Download>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Download>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(List<Download> objects) {
        addAsync(objects, null);
    }

    //==============================================================================================
    // Update
    //==============================================================================================

    /**
     * Update a {@link Download} in the table DOWNLOAD.
     *
     * @param download {@link Download} to update
     */
    public long update(Download download) {
        // Same open and close pattern as add; the row is written by DownloadCursorHelper.update,
        // and its return value is passed back.
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long result = DownloadCursorHelper.update(db, download);
        Freezer.getInstance().close();
        return result;
    }

    /**
     * Update a list of {@link Download} in the table DOWNLOAD.
     *
     * @param downloads {@link java.util.List} of {@link Download} to update
     */
    public void update(List<Download> downloads) {
        // Updates share one transaction, which is committed only by calling
        // setTransactionSuccessful before endTransaction, as in add(List).
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for (Download download : downloads) {
            DownloadCursorHelper.update(db, download);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    // Same scheduling as addAsync: update runs on the caller's Looper, then onSuccess(object) is
    // posted to that Looper.
    public void updateAsync(final Download object, final Callback<Download> callback) {
        final WeakReference<Callback<Download>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Download> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(Download object) {
        updateAsync(object, null);
    }

    // List variant: all updates run in one transaction, then the callback receives the same list.
    public void updateAsync(final List<Download> objects, final Callback<List<Download>> callback) {
        final WeakReference<Callback<List<Download>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Download>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(List<Download> objects) {
        updateAsync(objects, null);
    }
    //==============================================================================================
    // Delete
    //==============================================================================================

    private void delete(SQLiteDatabase db, Download download) {
        // Rows are matched by the _id the object carries as a DataBaseModel, not by the Download's
        // id column; callers open and close the database around this helper.
        db.delete("DOWNLOAD", "_id = ?", new String[]{String.valueOf(download instanceof DataBaseModel ? ((DataBaseModel) download).getDatabaseModelId() : null)});
    }

    // Reports existence from whether the object carries a database model id, without querying the
    // db argument; an object that is not a DataBaseModel counts as absent.
    public boolean exists(SQLiteDatabase db, Download download)
    {
        Long id = download instanceof DataBaseModel ? ((DataBaseModel) download).getDatabaseModelId() : null;
        Freezer.getInstance().close();
        return id != null;
    }



    /**
     * Delete a {@link Download} from the table DOWNLOAD.
     *
     * @param download {@link Download} to delete
     */
    public void delete(Download download) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        delete(db, download);
        Freezer.getInstance().close();
    }

    /**
     * Delete a list of {@link Download} from the table DOWNLOAD.
     *
     * @param downloads list of {@link Download} to delete
     */
    public void delete(List<Download> downloads) {
        // Reuses one open database for every delete; each delete is its own statement, with no
        // enclosing transaction.
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        for (Download download : downloads) {
            delete(db, download);
        }
        Freezer.getInstance().close();
    }

    public void deleteAll() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // Empties DOWNLOAD with a plain statement; the DOWNLOAD_ARTIST and DOWNLOAD_ALBUMDATA link
        // tables are not touched here.
        db.execSQL("delete from DOWNLOAD");
        Freezer.getInstance().close();
    }

    // Clears the whole table on the caller's Looper; the object argument is not used, and
    // onSuccess receives null.
    public void deleteAllAsync(Download object,final Callback<Download> callback) {
        final WeakReference<Callback<Download>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Download> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    // Deletes the object on the caller's Looper, then passes that same object to onSuccess.
    public void deleteAsync(final Download object, final Callback<Download> callback) {
        final WeakReference<Callback<Download>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Download> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(Download object) {
        deleteAsync(object, null);
    }

    // List variant: removes each row through delete(List), then reports the whole list to the
    // callback.
    public void deleteAsync(final List<Download> objects, final Callback<List<Download>> callback) {
        final WeakReference<Callback<List<Download>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Download>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(List<Download> objects) {
        deleteAsync(objects, null);
    }
    //==============================================================================================
    // Count
    //==============================================================================================

    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table,
        // and the result is then 0.
        Cursor cursor = db.rawQuery("select count(*) from DOWNLOAD", null);
        cursor.moveToFirst();
        int ret = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    //==============================================================================================
    // Logs
    //==============================================================================================

    QueryLogger logger;

    /**
     * Log all SQL requests with this logger.
     *
     * @param logger {@link fr.xebia.android.freezer.QueryLogger} that you want to use to log all SQL requests
     */
    public void logQueries(QueryLogger logger) {
        // Replaces any earlier logger; only builders created afterwards by select() pick it up,
        // because the logger is handed to each builder when it is created.
        this.logger = logger;
    }

    //==============================================================================================
    // Update
    //==============================================================================================

    public static String update() {
        return "";
    }


}
