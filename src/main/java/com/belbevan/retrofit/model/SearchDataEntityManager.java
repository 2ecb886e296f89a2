/*
 * Runs SearchData reads and writes against the database that Freezer opens and closes around each
 * call. Schema strings come from create, queries start from select or where, and every write goes
 * through SearchDataCursorHelper. The list forms of add and update group their writes in one
 * transaction. Each async method captures a Handler for the caller's looper, queues the
 * synchronous work, then posts the callback back through a weak reference. The logger set by
 * logQueries is the only field and is passed to builders made by select.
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

/**
 * Manager class for {@link SearchData}.
 */
public class SearchDataEntityManager {

    /**
     * Returns the CREATE statements for SEARCHDATA and its two link tables, and the columns must
     * match those SearchDataCursorHelper reads and writes. The link tables store searchdata_id,
     * the other side's _id and _field_name.
     */
    public static String[] create() {
        return new String[]{

                //SEARCHDATA
                "create table SEARCHDATA ("
                        + "_id" + " integer primary key autoincrement, "
                        + "id" + " integer, "
                        + "title" + " text, "
                        + "name" + " text, "
                        + "nameHD" + " text, "
                        + "type" + " text, "
                        + "picture" + " text, "
                        + "thumb" + " text, "
                        + "totallikes" + " text, "
                        + "totalplays" + " text, "
                        + "isLiked" + " integer, "
                        + "share_url" + " text, "
                        + "isDownloaded" + " integer, "
                        + "downloads" + " integer, "
                        + "status" + " integer, "
                        + "idu" + " integer, "
                        + "image" + " text, "
                        + "cover" + " text, "
                        + "realname" + " text, "
                        + "isFollowing" + " integer, "
                        + "followers_count" + " integer, "
                        + "isLyrics" + " integer, "
                        + "file_encode" + " text"
                        + ")",

                "create table SEARCHDATA_ARTIST ( "
                        + "_id" + " integer primary key autoincrement, "
                        + "searchdata_id" + " integer, "
                        + "artist_id" + " integer, "
                        + "_field_name" + " text"
                        + " )",

                "create table SEARCHDATA_ALBUMDATA ( "
                        + "_id" + " integer primary key autoincrement, "
                        + "searchdata_id" + " integer, "
                        + "albumdata_id" + " integer, "
                        + "_field_name" + " text"
                        + " )"};

    }

    /**
     * Returns no upgrade statements for this table.
     */
    public static String update() {
        return "";
    }

    /**
     * The builder gets the logger held at this moment, so logQueries must be called before select
     * for its queries to be logged.
     */
    public SearchDataQueryBuilder select() {
        return new SearchDataQueryBuilder(false, logger);
    }

    /**
     * Static, so no instance logger is reachable and null is passed.
     */
    public static SearchDataQueryBuilder where() {
        return new SearchDataQueryBuilder(true, null);
    }

    /**
     * Add {@link com.belbevan.retrofit.model.SearchData} to database
     *
     * @param searchData
     * @return id of row inserted (return value of insert operation)
     */
    public long add(SearchData searchData) {
        // Each call opens Freezer, writes, and closes it again. The id is the row id from
        // insertWithOnConflict, which is -1 on failure.
        final long id = SearchDataCursorHelper.insert(Freezer
                .getInstance().open().getDatabase(), searchData);
        Freezer.getInstance().close();
        return id;
    }

    /**
     * Add list of {@link com.belbevan.retrofit.model.SearchData} to database
     *
     * @param searchData
     */
    public void add(List<SearchData> searchData) {
        // All inserts share one transaction, so they are committed together when
        // setTransactionSuccessful is followed by endTransaction.
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        db.beginTransaction();
        for (SearchData _object : searchData) {
            SearchDataCursorHelper.insert(db, _object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    public void addAsync(final SearchData searchData,
                 final Callback<SearchData> callback) {
        // The callback is held weakly, so the queued work does not keep it alive. If it has been
        // collected, or null was passed, no notification is sent.
        final WeakReference<Callback<SearchData>> weakRef = new WeakReference<Callback<SearchData>>(
                callback);
        // current is bound to the calling thread's looper, and so is new Handler(). add therefore
        // runs later on that same thread, after the caller's current message, and the callback
        // runs one message after that.
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<SearchData> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow with no callback; weakRef.get() then returns null and nothing is notified.
     */
    public void addAsync(final SearchData searchData) {
        addAsync(searchData, null);
    }

    /**
     * Same flow as the single add, with the list written in one transaction by add(List).
     */
    public void addAsync(final List<SearchData> searchData,
                 final Callback<List<SearchData>> callback) {
        final WeakReference<Callback<List<SearchData>>> weakRef = new WeakReference<Callback<List<SearchData>>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                add(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<SearchData>> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    public void addAsync(final List<SearchData> searchData) {
        addAsync(searchData, null);
    }

    /**
     * Update the {@link com.belbevan.retrofit.model.SearchData}
     *
     * @param searchData
     * @return the database id of the updated object
     */
    public long update(SearchData searchData) {
        // Returns the row id that was updated, or -1 when the object carries none.
        final long id = SearchDataCursorHelper.update(Freezer
                .getInstance().open().getDatabase(), searchData);
        Freezer.getInstance().close();

        return id;
    }

    /**
     * Update the List<{@link SearchData}>
     *
     * @param searchData
     */
    public void update(List<SearchData> searchData) {
        // Updates share one transaction, like the list add.
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        db.beginTransaction();
        for (SearchData _object : searchData) {
            SearchDataCursorHelper.update(db, _object);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();
    }

    /**
     * Queues update on the caller's looper and reports the same object back once it has run.
     */
    public void updateAsync(final SearchData searchData,
                    final Callback<SearchData> callback) {
        final WeakReference<Callback<SearchData>> weakRef = new WeakReference<Callback<SearchData>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<SearchData> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final SearchData searchData) {
        updateAsync(searchData, null);
    }

    /**
     * List form: every object is updated in one transaction before the callback gets the list.
     */
    public void updateAsync(final List<SearchData> searchData,
                    final Callback<List<SearchData>> callback) {
        final WeakReference<Callback<List<SearchData>>> weakRef = new WeakReference<Callback<List<SearchData>>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                update(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<SearchData>> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    public void updateAsync(final List<SearchData> searchData) {
        updateAsync(searchData, null);
    }

    /**
     * Removes only the SEARCHDATA row matched by _id; rows in the link tables are not touched
     * here.
     */
    private void delete(SQLiteDatabase db, SearchData _object) {
        final Long _id = (_object instanceof DataBaseModel ? ((DataBaseModel) _object)
                .getDatabaseModelId() : null);
        db.delete("SEARCHDATA", "_id" + " = ?",
                new String[]{String.valueOf(_id)});
    }

    /**
     * Test if a {@link com.belbevan.retrofit.model.SearchData} carries a database model id
     *
     * @param searchData
     * @return true if the object is a {@link DataBaseModel}
     */
    public boolean exists(SQLiteDatabase db, SearchData searchData) {
        // Checks only whether the object's type carries an id and does not query the database, so
        // any SearchDataEntity yields true, even one never saved. Freezer is closed before
        // returning.
        final Long id = (searchData instanceof DataBaseModel ? ((DataBaseModel) searchData)
                .getDatabaseModelId() : null);
        Freezer.getInstance().close();
        return id != null;
    }

    /**
     * Delete a {@link com.belbevan.retrofit.model.SearchData} from database
     *
     * @param searchData
     */
    public void delete(SearchData searchData) {
        // Opens Freezer, deletes one row through the private overload, then closes it.
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        SearchDataEntityManager.this.delete(db, searchData);
        Freezer.getInstance().close();
    }

    /**
     * Delete all SEARCHDATA from database
     *
     */
    public void deleteAll() {
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        // Empties SEARCHDATA only, so SEARCHDATA_ARTIST and SEARCHDATA_ALBUMDATA keep their rows.
        db.execSQL("delete from SEARCHDATA");
        Freezer.getInstance().close();
    }

    /**
     * Empties the whole table through deleteAll, and the callback receives null, not the object
     * passed in.
     */
    public void deleteAllAsync(final SearchData searchData,
                    final Callback<SearchData> callback) {
        final WeakReference<Callback<SearchData>> weakRef = new WeakReference<Callback<SearchData>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                SearchDataEntityManager.this.deleteAll();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<SearchData> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    /**
     * Queues the delete of one row on the caller's looper, then hands the same object to the
     * callback.
     */
    public void deleteAsync(final SearchData searchData,
                    final Callback<SearchData> callback) {
        final WeakReference<Callback<SearchData>> weakRef = new WeakReference<Callback<SearchData>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<SearchData> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final SearchData searchData) {
        deleteAsync(searchData, null);
    }

    /**
     * List form, where delete(List) removes the rows one by one.
     */
    public void deleteAsync(final List<SearchData> searchData,
                    final Callback<List<SearchData>> callback) {
        final WeakReference<Callback<List<SearchData>>> weakRef = new WeakReference<Callback<List<SearchData>>>(
                callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                delete(searchData);
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<SearchData>> ref = weakRef
                                .get();
                        if (ref != null) {
                            ref.onSuccess(searchData);
                        }
                    }
                });
            }
        });
    }

    public void deleteAsync(final List<SearchData> searchData) {
        deleteAsync(searchData, null);
    }

    /**
     * Delete list of  {@link com.belbevan.retrofit.model.SearchData} from database
     *
     * @param searchData
     */
    public void delete(List<SearchData> searchData) {
        // Each row is deleted separately, without a transaction, while one database stays open.
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        for (SearchData _object : searchData) {
            SearchDataEntityManager.this.delete(db, _object);
        }
        Freezer.getInstance().close();
    }

    /**
     * Returns count of {@link com.belbevan.retrofit.model.SearchData} in database
     *
     * @return number of rows in SEARCHDATA
     */
    public int count() {
        // count(*) always returns one row, so moveToFirst and column 0 give the total, which is 0
        // for an empty table.
        final SQLiteDatabase db = Freezer.getInstance().open()
                .getDatabase();
        final Cursor c = db.rawQuery(
                "select count(*) from " + "SEARCHDATA", null);
        c.moveToFirst();
        final int rtn = c.getInt(0);
        c.close();
        Freezer.getInstance().close();
        return rtn;
    }

    /**
     * Null until logQueries is called; only select reads it.
     */
    QueryLogger logger;

    /**
     * Start logging {@link fr.xebia.android.freezer.QueryBuilder} generated queries to the provided
     * {@link fr.xebia.android.freezer.QueryLogger}
     *
     * @param logger
     */
    public void logQueries(QueryLogger logger) {
        // Builders already created keep the logger they were given.
        this.logger = logger;
    }
}
