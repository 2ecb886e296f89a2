/*
 * Gives callers one entry point for storing, changing, removing and counting artist rows. Each
 * synchronous method opens the shared Freezer database and does the row work, mostly through
 * ArtistDataCursorHelper. It then closes Freezer again, so each call stands alone. The async
 * variants post that same synchronous call as a message, then post the callback to the calling
 * thread's looper. create supplies the table statements, and the logger set by logQueries is
 * handed to builders made by select.
 */
package com.belbevan.retrofit.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.provider.BaseColumns;

import fr.xebia.android.freezer.DataBaseModel;
import fr.xebia.android.freezer.Freezer;
import fr.xebia.android.freezer.QueryLogger;
import fr.xebia.android.freezer.async.Callback;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArtistDataEntityManager {

    /**
     * The ARTISTDATA column names must match the keys used by getValues and fromCursor.
     * ARTISTDATA_TRACK holds the artistdata_id, track_id and _field_name that the track query
     * joins on.
     */
    public static String[] create() {
        return new String[] {
            ("create table ARTISTDATA (" + BaseColumns._ID + " integer primary key autoincrement, idu integer, username text, shareUrl text, firstName text, realname text, description text, song_count text, pos integer, lastName text, image text, cover text, verfied text, followersCount integer, playsCount integer, isFollowing integer, image_thumb text)"),
            ("create table ARTISTDATA_TRACK ( " + BaseColumns._ID + " integer primary key autoincrement, artistdata_id integer, track_id integer, _field_name text )"),
        };
    }

    public static String update() {
		return "";
	}

    /**
     * Read only when select builds a builder, so a builder made earlier keeps the logger it was
     * given.
     */
    QueryLogger logger;
    public ArtistDataQueryBuilder select() {
        return new ArtistDataQueryBuilder(false, logger);
    }

    /**
     * Static, so it passes no logger, unlike select.
     */
    public static ArtistDataQueryBuilder where() {
        return new ArtistDataQueryBuilder(true, null);
    }

    /**
     * A single insert runs without an explicit transaction; the id comes from the helper and is -1
     * when the insert failed.
     */
    public long add(ArtistData artistData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        long id = ArtistDataCursorHelper.insert(db, artistData);

        Freezer.getInstance().close();

        return id;
    }

    public void add(List<ArtistData> artistDataList) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        db.beginTransaction();

        for (ArtistData artistData:artistDataList) {
            ArtistDataCursorHelper.insert(db, artistData);
        }

        // All inserts share one transaction. Marking it successful before endTransaction is what
        // commits the batch; without that mark the whole batch is rolled back.
        db.setTransactionSuccessful();
        db.endTransaction();

        Freezer.getInstance().close();
    }

    public void addAsync(final ArtistData artistData) {
        addAsync(artistData, null);
    }

    /**
     * Both Handlers bind to the calling thread's looper, so that thread must have one. The insert
     * runs later on that same thread, after this method returns, and the callback follows as a
     * second message. The callback is held weakly: if the caller keeps no other reference, it may
     * be collected first and no notification is sent.
     */
    public void addAsync(final ArtistData artistData, Callback<ArtistData> _callback) {
        final WeakReference<Callback<ArtistData>> callback = new WeakReference<Callback<ArtistData>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                add(artistData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistData> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistData);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(List<ArtistData> artistDataList) {
        addAsync(artistDataList, null);
    }

    /**
     * Scheduled the same way as the single form; the list goes through the transactional add, and
     * the callback receives the same list object.
     */
    public void addAsync(final List<ArtistData> artistDataList, Callback<List<ArtistData>> _callback) {
        final WeakReference<Callback<List<ArtistData>>> callback = new WeakReference<Callback<List<ArtistData>>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                add(artistDataList);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<ArtistData>> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistDataList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the helper's result: the model's id, or -1 when none can be read.
     */
    public long update(ArtistData artistData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        long id = ArtistDataCursorHelper.update(db, artistData);

        Freezer.getInstance().close();

        return id;
    }

    /**
     * Updates the batch inside one transaction, the same way the list add works.
     */
    public void update(List<ArtistData> artistDataList) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        db.beginTransaction();

        for (ArtistData artistData:artistDataList) {
            ArtistDataCursorHelper.update(db, artistData);
        }

        db.setTransactionSuccessful();
        db.endTransaction();

        Freezer.getInstance().close();
    }

    public void updateAsync(final ArtistData artistData) {
        updateAsync(artistData, null);
    }

    /**
     * Posted and reported the same way as addAsync.
     */
    public void updateAsync(final ArtistData artistData, Callback<ArtistData> _callback) {
        final WeakReference<Callback<ArtistData>> callback = new WeakReference<Callback<ArtistData>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                update(artistData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistData> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistData);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(List<ArtistData> artistDataList) {
        updateAsync(artistDataList, null);
    }

    public void updateAsync(final List<ArtistData> artistDataList, Callback<List<ArtistData>> _callback) {
        final WeakReference<Callback<List<ArtistData>>> callback = new WeakReference<Callback<List<ArtistData>>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                update(artistDataList);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<ArtistData>> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistDataList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Removes only the ARTISTDATA row with the model's id; rows in ARTISTDATA_TRACK and the tracks
     * themselves are not touched here.
     */
    private void delete(SQLiteDatabase db, ArtistData artistData) {
        Long id = artistData instanceof DataBaseModel ? ((DataBaseModel)artistData).getDatabaseModelId() : null;
        db.delete("ARTISTDATA", BaseColumns._ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Answers from the model's id alone, without running any query.
     */
    public boolean exists(SQLiteDatabase db, ArtistData artistData) {
        Long id = artistData instanceof DataBaseModel ? ((DataBaseModel)artistData).getDatabaseModelId() : null;
        Freezer.getInstance().close();
        return id != null;
    }

    public void delete(ArtistData artistData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        delete(db, artistData);

        Freezer.getInstance().close();
    }

    /**
     * Runs one delete statement per entry, with no transaction, under a single open and close.
     */
    public void delete(List<ArtistData> artistDataList) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        for (ArtistData artistData:artistDataList) {
            delete(db, artistData);
        }

        Freezer.getInstance().close();
    }

    /**
     * Clears ARTISTDATA in one statement and leaves ARTISTDATA_TRACK rows in place.
     */
    public void deleteAll() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

        db.execSQL("delete from ARTISTDATA");

        Freezer.getInstance().close();
    }

    /**
     * Runs deleteAll on the caller's looper and reports success with null, since no single entity
     * was removed.
     */
    public void deleteAllAsync(final ArtistData artistData, Callback<ArtistData> _callback) {
        final WeakReference<Callback<ArtistData>> callback = new WeakReference<Callback<ArtistData>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistData> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final ArtistData artistData) {
        deleteAsync(artistData, null);
    }

    /**
     * Scheduled like addAsync; the callback gets back the entity that was passed in.
     */
    public void deleteAsync(final ArtistData artistData, Callback<ArtistData> _callback) {
        final WeakReference<Callback<ArtistData>> callback = new WeakReference<Callback<ArtistData>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                delete(artistData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<ArtistData> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistData);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(List<ArtistData> artistDataList) {
        deleteAsync(artistDataList, null);
    }

    /**
     * Deletes the list on the caller's looper, then hands the same list to the callback.
     */
    public void deleteAsync(final List<ArtistData> artistDataList, Callback<List<ArtistData>> _callback) {
        final WeakReference<Callback<List<ArtistData>>> callback = new WeakReference<Callback<List<ArtistData>>>(_callback);
        final Handler current = new Handler(Looper.myLooper());

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                delete(artistDataList);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<ArtistData>> cbk = callback.get();
                        if (cbk != null) {
                            cbk.onSuccess(artistDataList);
                        }
                    }
                });
            }
        });
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst and getInt(0) need no empty check.
     */
    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

		Cursor cursor = db.rawQuery("select count(*) from ARTISTDATA", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();

        Freezer.getInstance().close();

        return count;
	}


    /**
     * Affects only builders that select makes after this call; builders from where never get it.
     */
    public void logQueries(QueryLogger logger) {
        this.logger = logger;
    }
}
