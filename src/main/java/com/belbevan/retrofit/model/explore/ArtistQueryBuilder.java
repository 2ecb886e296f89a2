/*
 * Builds and runs filtered queries over the ARTIST table on top of Freezer's QueryBuilder, which
 * holds the accumulated where clause and its arguments. Column selectors, the and/or/group calls,
 * limit and the sort calls add to that shared state, so a chain is composed first and run last.
 * Terminal calls (asList, first, async, asObservable, count and the numeric aggregates) turn the
 * state into SQL through constructQuery and constructArgs, open the database, read the cursor and
 * close the database again. Rows come back as Artist objects through ArtistCursorHelper.
 */
package com.belbevan.retrofit.model.explore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import fr.xebia.android.freezer.Freezer;
import fr.xebia.android.freezer.QueryBuilder;
import fr.xebia.android.freezer.QueryLogger;
import fr.xebia.android.freezer.async.Callback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ArtistQueryBuilder extends QueryBuilder {
    /**
     * Columns chosen by fields or fieldsWithout; null means every column is selected.
     */
    List<ArtistColumns> fields;

    public ArtistQueryBuilder() {
    }

    /**
     * named and logger are inherited from QueryBuilder; within this class the logger is consulted
     * only by execute.
     */
    public ArtistQueryBuilder(boolean named, QueryLogger logger) {
        this();
        this.named = named;
        this.logger = logger;
    }

    /**
     * Typed by column: idu is an integer column, so it gets a numeric selector, while the four
     * text columns below get string selectors.
     */
    public NumberSelector<ArtistQueryBuilder, Integer> idu() {
        return new NumberSelector<>(this, ArtistColumns.idu.getName());
    }

    public StringSelector<ArtistQueryBuilder> realname() {
        return new StringSelector<>(this, ArtistColumns.realname.getName());
    }

    public StringSelector<ArtistQueryBuilder> image() {
        return new StringSelector<>(this, ArtistColumns.image.getName());
    }

    public StringSelector<ArtistQueryBuilder> cover() {
        return new StringSelector<>(this, ArtistColumns.cover.getName());
    }

    public StringSelector<ArtistQueryBuilder> image_thumb() {
        return new StringSelector<>(this, ArtistColumns.image_thumb.getName());
    }

    @Override
    public ArtistQueryBuilder or() {
        super.appendOr();
        return this;
    }


    @Override
    public ArtistQueryBuilder and() {
        super.appendAnd();
        return this;
    }

    @Override
    public ArtistQueryBuilder beginGroup() {
        super.appendBeginGroup();
        return this;
    }

    @Override
    public ArtistQueryBuilder endGroup() {
        super.appendEndGroup();
        return this;
    }

    @Override
    public ArtistQueryBuilder limit(int offset, int number) {
        super.limitStartNumber(offset, number);
        return this;
    }

    /**
     * Runs the query synchronously on the calling thread each time it is called; nothing is cached
     * between calls.
     */
    public List<Artist> asList() {
        return execute();
    }

    /**
     * Nothing runs until subscription; each subscriber triggers its own asList call on the
     * subscribing thread, then receives the list followed by completion.
     */
    public Observable<List<Artist>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<List<Artist>>() {
            @Override
            public void call(final Subscriber<? super List<Artist>> subscriber) {
                subscriber.onNext(asList());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same Handler pattern as the entity manager's async methods: the query runs as a later
     * message on the calling thread's Looper, and the result is posted after it to the weakly held
     * callback, which is skipped if it has been collected.
     */
    public void async(final Callback<List<Artist>> callback) {
        final WeakReference<Callback<List<Artist>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final List<Artist> objects = asList();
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

    /**
     * Fetches the full result list and takes its first element, or null when no row matches; no
     * limit is added for this.
     */
    public Artist first() {
        List<Artist> results =  asList();
        return (results.isEmpty()) ? null : results.get(0);
    }

    /**
     * Hands the table prefix and column name to the base class's sort handling, to be combined
     * with the rest of the chain.
     */
    public ArtistQueryBuilder sortAsc(ArtistColumns field) {
        super.appendSortAsc(" ARTIST .", field.getName());
        return this;
    }

    public ArtistQueryBuilder sortDesc(ArtistColumns field) {
        super.appendSortDesc(" ARTIST .", field.getName());
        return this;
    }

    /**
     * Aggregates over the rows matching the current conditions: the where clause from
     * constructQuery follows the select, its values are bound from constructArgs, and the single
     * result row is read as a float; unlike execute, no logger is called here.
     */
    public float sum(ArtistColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String sql = "select sum(ARTIST." + field.getName() + ") from ARTIST " + constructQuery();
        String[] values = constructArgs();
        Cursor cursor = db.rawQuery(sql, values);
        cursor.moveToNext();
        float output = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }

    /**
     * Same query shape as sum, using min.
     */
    public float min(ArtistColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String sql = "select min(ARTIST." + field.getName() + ") from ARTIST " + constructQuery();
        String[] values = constructArgs();
        Cursor cursor = db.rawQuery(sql, values);
        cursor.moveToNext();
        float output = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }

    /**
     * Same query shape as sum, using max.
     */
    public float max(ArtistColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String sql = "select max(ARTIST." + field.getName() + ") from ARTIST " + constructQuery();
        String[] values = constructArgs();
        Cursor cursor = db.rawQuery(sql, values);
        cursor.moveToNext();
        float output = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }

    /**
     * Same query shape as sum, using avg.
     */
    public float average(ArtistColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String sql = "select avg(ARTIST." + field.getName() + ") from ARTIST " + constructQuery();
        String[] values = constructArgs();
        Cursor cursor = db.rawQuery(sql, values);
        cursor.moveToNext();
        float output = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }

    /**
     * Counts distinct _id values among matching rows, so each row is counted once however the
     * where clause is formed.
     */
    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String sql = "select count(distinct(ARTIST._id)) from ARTIST " + constructQuery();
        String[] values = constructArgs();
        Cursor cursor = db.rawQuery(sql, values);
        cursor.moveToNext();
        int output = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }

    /**
     * Returns the builder unchanged; the fields list stays as it was.
     */
    public ArtistQueryBuilder field(final ArtistColumns name) {
        return this;
    }

    /**
     * Replaces any earlier column choice with exactly the given columns; a call with no arguments
     * leaves an empty list, which execute turns into selecting _id alone.
     */
    public ArtistQueryBuilder fields(final ArtistColumns... name) {
        fields = new ArrayList<>();
        fields.addAll(Arrays.asList(name));
        return this;
    }

    /**
     * Starts from every ArtistColumns value and drops the given ones, so fieldsWithout(cover)
     * keeps every column except cover.
     */
    public ArtistQueryBuilder fieldsWithout(final ArtistColumns... name) {
        fields = new ArrayList<>(Arrays.asList(ArtistColumns.values()));
        fields.removeAll(Arrays.asList(name));
        return this;
    }

    /**
     * Assembles select distinct, the column list, from ARTIST and the where clause, logs the SQL
     * when a logger is set, and converts the cursor with ArtistCursorHelper.get before closing
     * both cursor and database.
     */
    private List<Artist> execute() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        StringBuilder query = new StringBuilder();
        query.append("select distinct ");
        // Without a column choice every column is read with ARTIST.*.
        if (fields == null) {
            query.append("ARTIST.* ");
        } else {
            // _id is always selected first so rows stay identifiable, and only columns whose
            // isPrimitive is true are appended after it; for example fields(realname, image), with
            // both reporting isPrimitive, gives select distinct ARTIST._id, ARTIST.realname,
            // ARTIST.image from ARTIST followed by the where clause.
            query.append("ARTIST._id");
            int fieldSize = fields.size();
            for (int i = 0; i < fieldSize; i++) {
                ArtistColumns field = fields.get(i);
                if (field.isPrimitive()) {
                    query.append(", ");
                    query.append("ARTIST." + field);
                }
            }
        }
        query.append(" from ARTIST ");
        query.append(constructQuery());
        String sql = query.toString();
        String[] values = constructArgs();
        // Logged before the query runs, with the same SQL string and argument array that rawQuery
        // receives.
        if (logger != null) {
            logger.onQuery(sql, values);
        }
        Cursor cursor = db.rawQuery(sql, values);
        List<Artist> output = ArtistCursorHelper.get(cursor, db);
        cursor.close();
        Freezer.getInstance().close();
        return output;
    }
}
