/*
 * Performs create, read, update and delete work on the ARTIST table of the Freezer-managed SQLite
 * database. Each synchronous method opens the database through the Freezer singleton, does its
 * work, and calls close before returning in the normal path. Turning Artist objects into rows is
 * handed to ArtistCursorHelper, and reads go through ArtistQueryBuilder instances returned by
 * select and where. The Async variants wrap the synchronous methods in Handler messages and report
 * back through a weakly held Callback. logQueries sets the logger that later select calls pass on
 * to their builders.
 */
package com.belbevan.retrofit.model.explore;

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

public class ArtistEntityManager{
    /**
     * Set by logQueries and handed to each builder made by select; builders from the static where
     * never receive it, and a builder keeps the logger it was given even if this field changes
     * afterwards.
     */
    QueryLogger logger;

    /**
     * Schema for the table: _id is the autoincrement key that delete and the query builder match
     * on, and the other five columns are the ones ArtistQueryBuilder offers selectors for.
     */
    public static String[] create() {
        return new String[]{"create table ARTIST (_id integer primary key autoincrement, idu integer, realname text, image text, cover text, image_thumb text)"};
    }

    public static String update() {
        return "";
    }

    /**
     * Builder with the named flag off and the manager's current logger; the static where below
     * gives one with the flag on and no logger.
     */
    public ArtistQueryBuilder select() {
        return new ArtistQueryBuilder(false, logger);
    }

    public static ArtistQueryBuilder where() {
        return new ArtistQueryBuilder(true, null);
    }

    /**
     * Returns whatever ArtistCursorHelper.insert reports for the new row, after the database has
     * been closed.
     */
    public long add(final Artist object) {
        long id = ArtistCursorHelper.insert(Freezer.getInstance().open().getDatabase(), object);
        Freezer.getInstance().close();
        return id;
    }

    /**
     * All inserts share one transaction and are committed together once setTransactionSuccessful
     * is reached; an empty list opens and commits an empty transaction.
     */
    public void add(final List<Artist> objects) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for (Artist object : objects) {
            ArtistCursorHelper.insert(db, object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Both Handlers here are bound to the calling thread's Looper, since new Handler() with no
     * argument uses the current one, so the insert runs as a later message on that same thread and
     * the callback in a message after it; the calling thread must have a Looper, or constructing
     * the Handler throws.
     */
    public void addAsync(final Artist object, final Callback<Artist> callback) {
        // Held weakly so a pending message does not keep the callback alive; if it has been
        // collected by the time the result is posted, onSuccess is skipped.
        final WeakReference<Callback<Artist>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Artist> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }

                });
            }
        });
    }

    /**
     * With a null callback the weak reference is empty, so the insert still happens but nothing is
     * notified.
     */
    public void addAsync(final Artist object) {
        addAsync(object, null);
    }

    /**
     * Same two-message sequence as the single-object version, with the whole list inserted in one
     * transaction and the same list instance handed to onSuccess.
     */
    public void addAsync(final List<Artist> objects, final Callback<List<Artist>> callback) {
        final WeakReference<Callback<List<Artist>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Artist>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }

                });
            }
        });
    }

    public void addAsync(final List<Artist> objects) {
        addAsync(objects, null);
    }

    /**
     * Returns what ArtistCursorHelper.update reports for the object.
     */
    public long update(final Artist object) {
        long id = ArtistCursorHelper.update(Freezer.getInstance().open().getDatabase(), object);
        Freezer.getInstance().close();
        return id;
    }

    /**
     * All updates share one transaction, mirroring the batch add.
     */
    public void update(final List<Artist> objects) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for (Artist object : objects) {
            ArtistCursorHelper.update(db, object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Update counterpart of addAsync, with the same Looper requirement and weak-callback
     * behaviour.
     */
    public void updateAsync(final Artist object, final Callback<Artist> callback) {
        final WeakReference<Callback<Artist>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Artist> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }

                });
            }
        });
    }

    public void updateAsync(final Artist object) {
        updateAsync(object, null);
    }

    public void updateAsync(final List<Artist> objects, final Callback<List<Artist>> callback) {
        final WeakReference<Callback<List<Artist>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Artist>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }

                });
            }
        });
    }

    public void updateAsync(final List<Artist> objects) {
        updateAsync(objects, null);
    }

    /**
     * The row is matched only by the id carried by a DataBaseModel; for any other object the id is
     * null, String.valueOf binds the text "null", and that text never equals an integer _id, so no
     * row is deleted.
     */
    private void delete(SQLiteDatabase db, Artist artist) {
        Long id = (artist instanceof DataBaseModel) ? ((DataBaseModel) artist).getDatabaseModelId() : null;
        db.delete("ARTIST", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Answers from the object alone, true only for a DataBaseModel with a non-null id, without
     * querying the table; it still calls Freezer close.
     */
    public boolean exists(SQLiteDatabase db, Artist artist) {
        Long id = (artist instanceof DataBaseModel) ? ((DataBaseModel) artist).getDatabaseModelId() : null;
        Freezer.getInstance().close();
        return !(id == null);
    }

    public void delete(Artist artist) {
        delete(Freezer.getInstance().open().getDatabase(), artist);
        Freezer.getInstance().close();
    }

    /**
     * Every delete runs on the one open connection but without a surrounding transaction, so each
     * row is removed by its own statement.
     */
    public void delete(List<Artist> artists) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        for (Artist artist : artists) {
            delete(db, artist);
        }
        Freezer.getInstance().close();
    }

    /**
     * Removes every row with one plain delete statement and reads nothing back.
     */
    public void deleteAll() {
        Freezer.getInstance().open().getDatabase().execSQL("delete from ARTIST");
        Freezer.getInstance().close();
    }

    /**
     * Runs deleteAll; onSuccess always receives null, whatever object was passed in.
     */
    public void deleteAllAsync(final Artist object, final Callback<Artist> callback) {
        final WeakReference<Callback<Artist>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Artist> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                });
            }
        });
    }

    /**
     * Removes the row matched by the object's model id, then reports that same object back.
     */
    public void deleteAsync(final Artist object, final Callback<Artist> callback) {
        final WeakReference<Callback<Artist>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<Artist> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }

                });
            }
        });
    }

    public void deleteAsync(final Artist object) {
        deleteAsync(object, null);
    }

    public void deleteAsync(final List<Artist> objects, final Callback<List<Artist>> callback) {
        final WeakReference<Callback<List<Artist>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Artist>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }

                });
            }
        });
    }

    public void deleteAsync(final List<Artist> objects) {
        deleteAsync(objects, null);
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds even on an empty table and
     * getInt(0) then returns 0.
     */
    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select count(*) from ARTIST", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return count;
    }

    /**
     * Affects only builders created by select after this call.
     */
    public void logQueries(QueryLogger logger) {
        this.logger = logger;
    }
}
