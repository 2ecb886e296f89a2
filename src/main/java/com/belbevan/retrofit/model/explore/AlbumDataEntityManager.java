/*
 * Public entry point for storing AlbumData. add, update, delete, deleteAll and count each open the
 * shared Freezer database, hand the row work to AlbumDataCursorHelper or a direct statement, then
 * close Freezer again, so no database stays open between calls. create supplies the table
 * definitions for ALBUMDATA and its two artist link tables, and select and where hand out query
 * builders. Each Async variant posts the matching synchronous call to a Handler, then reports to
 * an optional callback held weakly, on the Looper of the calling thread.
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

public class AlbumDataEntityManager {

    /**
     * Three statements: ALBUMDATA with an autoincrement _id plus the five scalar fields, and the
     * ALBUMDATA_ARTIST and ALBUMDATA_ARTISTOFALBUM link tables. Their columns match the values
     * built by AlbumDataCursorHelper. artist and artists have no column in ALBUMDATA and exist
     * only through those links.
     */
    public static String[] create() {
        return new String[]{"create table ALBUMDATA (_id integer primary key autoincrement, id integer, name text, image text, tag text, title text)", "create table ALBUMDATA_ARTIST ( _id integer primary key autoincrement, albumdata_id integer, artist_id integer, _field_name text )", "create table ALBUMDATA_ARTISTOFALBUM ( _id integer primary key autoincrement, albumdata_id integer, artistofalbum_id integer, _field_name text )"};
    }

    public static String update() {
        return "";
    }

    /**
     * Set by logQueries and passed only to builders made by select; where builders get null
     * instead.
     */
    QueryLogger logger;

    public AlbumDataQueryBuilder select() {
        return new AlbumDataQueryBuilder(false, logger);
    }

    public static AlbumDataQueryBuilder where() {
        return new AlbumDataQueryBuilder(true, null);
    }

    /**
     * Opens and closes Freezer around a single insert and returns the new or replaced ALBUMDATA
     * row id.
     */
    public long add(AlbumData entity) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long id = AlbumDataCursorHelper.insert(db, entity);
        Freezer.getInstance().close();
        return id;
    }

    public void add(List<AlbumData> entities) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // One transaction for the whole list. The rows are committed together, since
        // setTransactionSuccessful is reached only after every insert has run.
        db.beginTransaction();
        for (AlbumData entity : entities) {
            AlbumDataCursorHelper.insert(db, entity);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Both handlers use the calling thread's Looper, because the no-argument Handler takes it too.
     * So the insert runs later on that same thread, and the callback follows it there; the calling
     * thread must have a Looper. The callback is held weakly, so a pending task does not keep it
     * reachable; once it is collected, the reply is dropped. onSuccess receives the object that
     * was passed in.
     */
    public void addAsync(final AlbumData object, final Callback<AlbumData> callback) {
        final WeakReference<Callback<AlbumData>> weakReference = new WeakReference<Callback<AlbumData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // add opens and closes Freezer itself, so nothing needs to stay open while the
                // task waits in the queue.
                AlbumDataEntityManager.this.add(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<AlbumData> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    /**
     * Callback-free form; with a null reference, the reply step does nothing.
     */
    public void addAsync(final AlbumData object) {
        addAsync(object, null);
    }

    /**
     * Same scheduling as the single-object addAsync, around the transactional add(List).
     */
    public void addAsync(final List<AlbumData> objects, final Callback<List<AlbumData>> callback) {
        final WeakReference<Callback<List<AlbumData>>> weakReference = new WeakReference<Callback<List<AlbumData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.add(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<AlbumData>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(final List<AlbumData> objects) {
        addAsync(objects, null);
    }

    /**
     * Returns the entity's row id, or -1 when AlbumDataCursorHelper.update found no id to write
     * under.
     */
    public long update(AlbumData entity) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        long id = AlbumDataCursorHelper.update(db, entity);
        Freezer.getInstance().close();
        return id;
    }

    /**
     * Single transaction, as in add(List), so all updates commit together.
     */
    public void update(List<AlbumData> entities) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for (AlbumData entity : entities) {
            AlbumDataCursorHelper.update(db, entity);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Deferred like addAsync; the callback receives the object, not the row id that update
     * returns.
     */
    public void updateAsync(final AlbumData object, final Callback<AlbumData> callback) {
        final WeakReference<Callback<AlbumData>> weakReference = new WeakReference<Callback<AlbumData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.update(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<AlbumData> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final AlbumData object) {
        updateAsync(object, null);
    }

    /**
     * Same scheduling as addAsync, around the transactional update(List).
     */
    public void updateAsync(final List<AlbumData> objects, final Callback<List<AlbumData>> callback) {
        final WeakReference<Callback<List<AlbumData>>> weakReference = new WeakReference<Callback<List<AlbumData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.update(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<AlbumData>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final List<AlbumData> objects) {
        updateAsync(objects, null);
    }

    /**
     * Removes only the ALBUMDATA row whose _id equals the entity's model id. Rows in the two
     * artist link tables are not touched here.
     */
    private void delete(SQLiteDatabase db, AlbumData entity) {
        Long id = null;
        if (entity instanceof DataBaseModel) {
            id = ((DataBaseModel) entity).getDatabaseModelId();
        }
        db.delete("ALBUMDATA", "_id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Answers from the entity alone, without running a query on db: the result depends only on
     * whether a model id could be read from it.
     */
    public boolean exists(SQLiteDatabase db, AlbumData entity) {
        Long id = null;
        if (entity instanceof DataBaseModel) {
            id = ((DataBaseModel) entity).getDatabaseModelId();
        }
        Freezer.getInstance().close();
        return id != null;
    }

    public void delete(AlbumData entity) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        delete(db, entity);
        Freezer.getInstance().close();
    }

    /**
     * Uses one open database for the whole list but no transaction, so each delete commits on its
     * own.
     */
    public void delete(List<AlbumData> entities) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        for (AlbumData entity : entities) {
            delete(db, entity);
        }
        Freezer.getInstance().close();
    }

    /**
     * Clears every ALBUMDATA row with one statement; the two link tables are left as they are.
     */
    public void deleteAll() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.execSQL("delete from ALBUMDATA");
        Freezer.getInstance().close();
    }

    /**
     * object is not used. The whole table is cleared, and a live callback receives null.
     */
    public void deleteAllAsync(final AlbumData object, final Callback<AlbumData> callback) {
        final WeakReference<Callback<AlbumData>> weakReference = new WeakReference<Callback<AlbumData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<AlbumData> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Deferred like addAsync around delete(AlbumData), and the callback gets the same object back.
     */
    public void deleteAsync(final AlbumData object, final Callback<AlbumData> callback) {
        final WeakReference<Callback<AlbumData>> weakReference = new WeakReference<Callback<AlbumData>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.delete(object);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<AlbumData> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final AlbumData object) {
        deleteAsync(object, null);
    }

    /**
     * Deferred like addAsync around delete(List), which runs without a transaction.
     */
    public void deleteAsync(final List<AlbumData> objects, final Callback<List<AlbumData>> callback) {
        final WeakReference<Callback<List<AlbumData>>> weakReference = new WeakReference<Callback<List<AlbumData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AlbumDataEntityManager.this.delete(objects);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<AlbumData>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final List<AlbumData> objects) {
        deleteAsync(objects, null);
    }

    /**
     * count(*) always yields exactly one row, so moveToFirst succeeds and column 0 holds the
     * number of ALBUMDATA rows.
     */
    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select count(*) from ALBUMDATA", null);
        cursor.moveToFirst();
        int result = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    /**
     * Only select calls made after this get the new logger; builders made earlier keep the
     * reference they were given.
     */
    public void logQueries(QueryLogger logger) {
        this.logger = logger;
    }

}
