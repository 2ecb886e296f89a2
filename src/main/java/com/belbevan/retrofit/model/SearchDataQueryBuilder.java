/*
 * Builds and runs SQLite queries against the SEARCHDATA table through the Freezer library, with a
 * fluent API where each selector, join, connective or sort call appends to the inherited query
 * text and argument list and returns this builder. A query is finished by one of the terminal
 * calls: asList, asObservable, async, first, or one of the aggregates. Each terminal call opens
 * the shared Freezer database, runs constructQuery() with constructArgs(), and closes it again.
 * The optional fields list narrows which columns execute selects.
 */
package com.belbevan.retrofit.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.retrofit.model.explore.AlbumDataQueryBuilder;
import com.belbevan.retrofit.model.explore.ArtistQueryBuilder;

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

public class SearchDataQueryBuilder extends QueryBuilder {

    /**
     * Null means select every column; otherwise _id plus the listed primitive columns. Set by
     * fields or fieldsWithout, each of which replaces any earlier list.
     */
    List<SearchDataColumns> fields;

    public SearchDataQueryBuilder() {
    }

    /**
     * named and logger are inherited fields; a non-null logger receives each query string and its
     * arguments in execute.
     */
    public SearchDataQueryBuilder(boolean named, QueryLogger logger) {
        this();
        this.named = named;
        this.logger = logger;
    }

    /**
     * Each selector wraps this builder and one column name, so the comparison it adds is written
     * into this builder's query before the builder is handed back.
     */
    public QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer> id() {
        return new QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer>(this, SearchDataColumns.id.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> title() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.title.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> name() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.name.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> nameHD() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.nameHD.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> type() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.type.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> picture() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.picture.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> thumb() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.thumb.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> totallikes() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.totallikes.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> totalplays() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.totalplays.getName());
    }
    public QueryBuilder.BooleanSelector<SearchDataQueryBuilder> isLiked() {
        return new QueryBuilder.BooleanSelector<SearchDataQueryBuilder>(this, SearchDataColumns.isLiked.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> share_url() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.share_url.getName());
    }
    public QueryBuilder.BooleanSelector<SearchDataQueryBuilder> isDownloaded() {
        return new QueryBuilder.BooleanSelector<SearchDataQueryBuilder>(this, SearchDataColumns.isDownloaded.getName());
    }
    public QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer> downloads() {
        return new QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer>(this, SearchDataColumns.downloads.getName());
    }
    public QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer> status() {
        return new QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer>(this, SearchDataColumns.status.getName());
    }
    public QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer> idu() {
        return new QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer>(this, SearchDataColumns.idu.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> image() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.image.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> cover() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.cover.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> realname() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.realname.getName());
    }
    public QueryBuilder.BooleanSelector<SearchDataQueryBuilder> isFollowing() {
        return new QueryBuilder.BooleanSelector<SearchDataQueryBuilder>(this, SearchDataColumns.isFollowing.getName());
    }
    public QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer> followers_count() {
        return new QueryBuilder.NumberSelector<SearchDataQueryBuilder, Integer>(this, SearchDataColumns.followers_count.getName());
    }
    public QueryBuilder.BooleanSelector<SearchDataQueryBuilder> isLyrics() {
        return new QueryBuilder.BooleanSelector<SearchDataQueryBuilder>(this, SearchDataColumns.isLyrics.getName());
    }
    public QueryBuilder.StringSelector<SearchDataQueryBuilder> file_encode() {
        return new QueryBuilder.StringSelector<SearchDataQueryBuilder>(this, SearchDataColumns.file_encode.getName());
    }

    /**
     * Returns this builder.
     */
    public SearchDataQueryBuilder field(SearchDataColumns field) {

        return this;
    }

    /**
     * Embeds the artist builder's condition in parentheses, linked through the SEARCHDATA_ARTIST
     * join table by searchdata_id and artist_id. This builder's args list is passed in, so the
     * sub-builder's values land in the same positional order as their placeholders.
     */
    public SearchDataQueryBuilder artist(ArtistQueryBuilder queryBuilder) {
        this.queryBuilder.append('(').append(queryBuilder.query("SEARCHDATA", getTableId("SEARCHDATA_ARTIST"), "searchdata_id", "artist_id", getTableId("ARTIST"), "artist", args)).append(')');
        return this;
    }
    /**
     * Same as artist, but joins through SEARCHDATA_ALBUMDATA on searchdata_id and albumdata_id to
     * ALBUMDATA.
     */
    public SearchDataQueryBuilder album(AlbumDataQueryBuilder queryBuilder) {
        this.queryBuilder.append('(').append(queryBuilder.query("SEARCHDATA", getTableId("SEARCHDATA_ALBUMDATA"), "searchdata_id", "albumdata_id", getTableId("ALBUMDATA"), "album", args)).append(')');
        return this;
    }
    public SearchDataQueryBuilder or() {
        super.appendOr();
        return this;
    }
    public SearchDataQueryBuilder and() {
        super.appendAnd();
        return this;
    }
    public SearchDataQueryBuilder beginGroup() {
        super.appendBeginGroup();
        return this;
    }
    public SearchDataQueryBuilder endGroup() {
        super.appendEndGroup();
        return this;
    }
    public SearchDataQueryBuilder limit(int start, int number) {
        super.limitStartNumber(start, number);
        return this;
    }
    public List<SearchData> asList() {
        return execute();
    }
    /**
     * The query runs lazily, once for each subscriber, on whichever thread subscribes; no onError
     * is sent, so an exception from asList escapes from call.
     */
    public Observable<List<SearchData>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<List<SearchData>>() {
            @Override
            public void call(Subscriber<? super List<SearchData>> subscriber) {
                subscriber.onNext(SearchDataQueryBuilder.this.asList());
                subscriber.onCompleted();
            }
        });
    }
    /**
     * The callback is held only weakly, so if it has been garbage-collected by the time results
     * arrive, they are dropped silently.
     */
    public void async(Callback<List<SearchData>> executor) {
        final WeakReference weakReference = new WeakReference(executor);
        // Both handlers are bound to the calling thread's looper, which that thread must have. The
        // query and the callback therefore run as two later messages on that thread, not within
        // this call.
        final Handler current = new Handler(Looper.myLooper());
        Handler post = new Handler();
        post.post(new Runnable() {
            public void run() {
                final List objects = SearchDataQueryBuilder.this.asList();
                current.post(new Runnable() {
                    public void run() {
                        Callback queryExecutor = (Callback)weakReference.get();
                        if(queryExecutor != null) {
                            queryExecutor.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }
    /**
     * Runs the full query and keeps only row 0, returning null when no row matches.
     */
    public SearchData first() {
        List<SearchData> list = asList();
        return list.isEmpty()?null:list.get(0);
    }

    public SearchDataQueryBuilder sortAsc(SearchDataColumns field) {
        // The table prefix is passed to the inherited sort helper with the column name, so sort
        // keys stay qualified even when joins add other tables.
        super.appendSortAsc(" SEARCHDATA .", field.getName());
        return this;
    }
    public SearchDataQueryBuilder sortDesc(SearchDataColumns field) {
        super.appendSortDesc(" SEARCHDATA .", field.getName());
        return this;
    }
    /**
     * The result is read from the first row of the cursor as a float. The same open, query, read,
     * close sequence is repeated in min, max and average, with only the SQL function changed.
     */
    public float sum(SearchDataColumns field) {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        String query = "select sum(" + "SEARCHDATA" + "." + field.getName() + ") from " + "SEARCHDATA" + " " + constructQuery();
        Cursor cursor = database.rawQuery(query, constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }
    public float min(SearchDataColumns field) {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        String query = "select min(" + "SEARCHDATA" + "." + field.getName() + ") from " + "SEARCHDATA" + " " + constructQuery();
        Cursor cursor = database.rawQuery(query, constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }
    public float max(SearchDataColumns field) {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        String query = "select max(" + "SEARCHDATA" + "." + field.getName() + ") from " + "SEARCHDATA" + " " + constructQuery();
        Cursor cursor = database.rawQuery(query, constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }
    public float average(SearchDataColumns field) {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        String query = "select avg(" + "SEARCHDATA" + "." + field.getName() + ") from " + "SEARCHDATA" + " " + constructQuery();
        Cursor cursor = database.rawQuery(query, constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }
    /**
     * Counts distinct _id values so rows repeated by artist or album joins are counted once; for
     * example, one search row matching two artists still counts as 1.
     */
    public int count() {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        String query = "select count(distinct(" + "SEARCHDATA" + "._id)) from " + "SEARCHDATA" + " " + constructQuery();
        Cursor cursor = database.rawQuery(query, constructArgs());
        cursor.moveToNext();
        int result = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }


    /**
     * Selects exactly the given columns; calling it with no arguments leaves an empty list, so
     * execute selects only _id.
     */
    public SearchDataQueryBuilder fields(SearchDataColumns... fields) {
        this.fields = new ArrayList<>();
        this.fields.addAll(Arrays.asList(fields));
        return this;
    }
    /**
     * Starts from every column and removes the given ones. For example, fieldsWithout(title) keeps
     * every other column, and execute then selects _id plus each remaining primitive column.
     */
    public SearchDataQueryBuilder fieldsWithout(SearchDataColumns... fields) {
        this.fields = new ArrayList<>(Arrays.asList(SearchDataColumns.values()));
        this.fields.removeAll(Arrays.asList(fields));
        return this;
    }

    private List<SearchData> execute() {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        StringBuilder querySb = new StringBuilder();
        querySb.append("select distinct ");
		// Null fields selects SEARCHDATA.*; distinct drops duplicate rows that joins would
		// produce.
		if(fields == null) {
            querySb.append("SEARCHDATA" + ".* ");
        } else {
            // _id is always selected first, even with a field list, so each row can still be
            // identified.
            querySb.append("SEARCHDATA" + "._id");
            int size = fields.size();
            for(int i = 0; i < size; i++) {
                // Non-primitive columns are skipped here because they do not map to a plain column
                // of this table.
                if(fields.get(i).isPrimitive()) {
                    querySb.append(", ").append("SEARCHDATA" + "." + fields.get(i));
                }
            }
        }
        querySb.append(" from ").append("SEARCHDATA" + " ").append(constructQuery());
        String _query = querySb.toString();
        String[] _args = constructArgs();

        // Logging happens before the query runs, so a failing query is still reported.
        if(logger != null) {
            logger.onQuery(_query, _args);
        }

        Cursor cursor = database.rawQuery(_query, _args);
        // The cursor helper is passed the open database as well as the cursor. The cursor is
        // closed and Freezer released only after it returns, since it reads through both.
        List<SearchData> elements = SearchDataCursorHelper.get(cursor, database);
        cursor.close();
        Freezer.getInstance().close();
        return elements;
    }
}
