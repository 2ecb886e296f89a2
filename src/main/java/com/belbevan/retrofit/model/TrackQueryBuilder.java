/*
 * Builds and runs SELECT queries over the TRACK table through Freezer. Column methods return
 * selectors tied to this builder; the logical, group, limit and sort methods, and artist(), add to
 * the query text and argument list that the superclass keeps. The execution methods asList, first,
 * count and the sum/min/max/average aggregates each open the Freezer database. Each prepends its
 * own select clause and "from TRACK " to constructQuery(), binds constructArgs(), and reads the
 * cursor before closing it and the database. fields and fieldsWithout narrow the column list, and
 * only execute reads it. asObservable and async both wrap asList.
 */
package com.belbevan.retrofit.model;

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

public class TrackQueryBuilder extends QueryBuilder {

    /**
     * Columns chosen by fields or fieldsWithout. Null means execute selects TRACK.*. The aggregate
     * and count queries never read it.
     */
    List<TrackColumns> fields;

    public TrackQueryBuilder() {
    }

    /**
     * @param named  type of placeholder used for query construction (named or question mark based)
     * @param logger object that receives the constructed queries
     */
    public TrackQueryBuilder(boolean named, QueryLogger logger) {
        // Chains to the no-arg constructor before setting the inherited placeholder mode and
        // logger. A null logger means execute logs nothing.
        this();
        this.named = named;
        this.logger = logger;
    }

    // properties

    public NumberSelector<TrackQueryBuilder, Integer> id() {
        // Each column method returns a new selector bound to this builder and that column's name.
        // The string, number or boolean selector type fixes which comparisons the column offers.
        return new NumberSelector<TrackQueryBuilder, Integer>(
                this, TrackColumns.id.getName());
    }

    public StringSelector<TrackQueryBuilder> title() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.title.getName());
    }

    public StringSelector<TrackQueryBuilder> name() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.name.getName());
    }

    public StringSelector<TrackQueryBuilder> thumb() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.thumb.getName());
    }

    public StringSelector<TrackQueryBuilder> nameHD() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.nameHD.getName());
    }

    public StringSelector<TrackQueryBuilder> picture() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.picture.getName());
    }

    public StringSelector<TrackQueryBuilder> totallikes() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.totallikes.getName());
    }

    public StringSelector<TrackQueryBuilder> totalplays() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.totalplays.getName());
    }

    public StringSelector<TrackQueryBuilder> share_url() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.share_url.getName());
    }

    public BooleanSelector<TrackQueryBuilder> isLiked() {
        return new BooleanSelector<TrackQueryBuilder>(
                this, TrackColumns.isLiked.getName());
    }

    public BooleanSelector<TrackQueryBuilder> isDownloaded() {
        return new BooleanSelector<TrackQueryBuilder>(
                this, TrackColumns.isDownloaded.getName());
    }

    public NumberSelector<TrackQueryBuilder, Integer> downloads() {
        return new NumberSelector<TrackQueryBuilder, Integer>(
                this, TrackColumns.downloads.getName());
    }

    public BooleanSelector<TrackQueryBuilder> isLyrics() {
        return new BooleanSelector<TrackQueryBuilder>(
                this, TrackColumns.isLyrics.getName());
    }

    public NumberSelector<TrackQueryBuilder, Integer> status() {
        return new NumberSelector<TrackQueryBuilder, Integer>(
                this, TrackColumns.status.getName());
    }

    public NumberSelector<TrackQueryBuilder, Integer> albumId() {
        return new NumberSelector<TrackQueryBuilder, Integer>(
                this, TrackColumns.albumId.getName());
    }

    public StringSelector<TrackQueryBuilder> tag() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.tag.getName());
    }

    public StringSelector<TrackQueryBuilder> file_encode() {
        return new StringSelector<TrackQueryBuilder>(
                this, TrackColumns.file_encode.getName());
    }

    // relationships (*-to-one)

    public TrackQueryBuilder artist(AddSongArtistResponseQueryBuilder builder) {
        // Wraps the other builder's query in parentheses. The link table and join-column names tie
        // TRACK rows to artist rows. This builder's args list is passed along so the nested
        // query's values stay in the same argument list.
        queryBuilder.append('(').append(builder.query("TRACK", getTableId("TRACK_ADDSONGARTISTRESPONSE"), "track_id",
                "addsongartistresponse_id", getTableId("ADDSONGARTISTRESPONSE"), "artist", args)).append(')');
        return this;
    }

    // logical operators

    public TrackQueryBuilder or() {
        // Appends the inherited OR connector. Like and(), beginGroup() and endGroup(), it returns
        // this builder, so conditions join in call order. Pair each beginGroup with an endGroup to
        // keep the parentheses balanced.
        super.appendOr();
        return this;
    }

    public TrackQueryBuilder and() {
        super.appendAnd();
        return this;
    }

    public TrackQueryBuilder beginGroup() {
        super.appendBeginGroup();
        return this;
    }

    public TrackQueryBuilder endGroup() {
        super.appendEndGroup();
        return this;
    }

    // query limit

    public TrackQueryBuilder limit(int start, int number) {
        // Forwards the start and row count to the inherited limit clause, which constructQuery
        // then includes.
        super.limitStartNumber(start, number);
        return this;
    }

    // execution

    public List<Track> asList() {
        // Every call runs the query again and caches nothing.
        return execute();
    }

    public Observable<List<Track>> asObservable() {
        // The query runs once per subscription, on the subscribing thread. It emits a single list
        // and then completes.
        return Observable.create(new Observable.OnSubscribe<List<Track>>() {
            @Override
            public void call(Subscriber<? super List<Track>> subscriber) {
                subscriber.onNext(asList());
                subscriber.onCompleted();
            }
        });
    }

    public void async(final Callback<List<Track>> callback) {
        // The callback is held weakly, so a pending query does not keep it reachable. If it has
        // been collected by the time the result arrives, the result is dropped silently.
        final WeakReference<Callback<List<Track>>> weakReference = new WeakReference<Callback<List<Track>>>(callback);
        // The result is posted back through the calling thread's Looper. Both Handler
        // constructions need the caller to be on a thread that has a Looper.
        final Handler current = new Handler(Looper.myLooper());

        final Handler background = new Handler();
        background.post(new Runnable() {
            @Override
            public void run() {
                final List<Track> objects = asList();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Track>> strongCallback = weakReference.get();
                        if (strongCallback != null) {
                            strongCallback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    public Track first() {
        // Loads every matching track and returns the first one, or null when none match.
        List<Track> result = asList();
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * Adds ascending ordering to the query.
     *
     * @param column Column on which ascending ordering will be added
     * @return This {@link QueryBuilder}, for call chaining.
     */
    public TrackQueryBuilder sortAsc(TrackColumns column) {
        // The " TRACK ." prefix qualifies the ordering column with the TRACK table name.
        super.appendSortAsc(" TRACK .", column.getName());
        return this;
    }

    /**
     * Adds descending ordering to the query.
     *
     * @param column Column on which descending ordering will be added
     * @return This {@link QueryBuilder}, for call chaining.
     */
    public TrackQueryBuilder sortDesc(TrackColumns column) {
        super.appendSortDesc(" TRACK .", column.getName());
        return this;
    }

    public float sum(TrackColumns column) {
        // The database is opened for this call and closed after the cursor.
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();
        // Uses the same condition text and args as execute, but any column list set by fields is
        // ignored. An aggregate without GROUP BY yields exactly one row, so a single moveToNext
        // reaches the value.
        Cursor cursor = sqLiteDatabase.rawQuery("select sum(TRACK."+ column.getName() + ") from TRACK " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float min(TrackColumns column) {
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();
        // Same pattern as sum: one aggregate row is read as a float, then the cursor and database
        // are closed.
        Cursor cursor = sqLiteDatabase.rawQuery("select min(TRACK."+ column.getName() + ") from TRACK " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float max(TrackColumns column) {
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();
        // Same one-row aggregate read as min, using max instead.
        Cursor cursor = sqLiteDatabase.rawQuery("select max(TRACK."+ column.getName() + ") from TRACK " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float average(TrackColumns column) {
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();
        // Same one-row aggregate read, using avg. The float result keeps any fractional average.
        Cursor cursor = sqLiteDatabase.rawQuery("select avg(TRACK."+ column.getName() + ") from TRACK " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public int count() {
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();
        // Counts distinct ids, so a track appears once even if the query text produces repeated
        // rows.
        Cursor cursor = sqLiteDatabase.rawQuery("select count(distinct(TRACK._id)) from TRACK " + constructQuery(), constructArgs());
        cursor.moveToNext();
        // count always yields a row, so a query with no matches reads 0.
        int result = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    /**
     * Adds "select [fields ...] (...)"to the query.
     *
     * @param columns Columns that will be added to the SELECT statement.
     * @return {@link TrackQueryBuilder}, for call chaining.
     */
    public TrackQueryBuilder fields(TrackColumns... columns) {
        // Replaces any earlier fields or fieldsWithout choice. Calling it with no columns gives an
        // empty list, not null, so execute then selects only TRACK._id.
        this.fields = new ArrayList<>();
        this.fields.addAll(Arrays.asList(columns));
        return this;
    }

    /**
     * Selects all columns except the given ones.
     *
     * @param columns Columns that will be left out of the SELECT statement.
     * @return {@link TrackQueryBuilder}, for call chaining.
     */
    public TrackQueryBuilder fieldsWithout(TrackColumns... columns) {
        // Starts from every TrackColumns value and removes the given ones. removeAll drops every
        // occurrence, and a column passed twice is harmless. For example, fieldsWithout(title)
        // keeps all columns except title.
        this.fields = new ArrayList<>(Arrays.asList(TrackColumns.values()));
        this.fields.removeAll(Arrays.asList(columns));
        return this;
    }

    /**
     * Builds the select list from fields, runs it with the shared condition text and args, and
     * maps the rows. The database is opened here and closed before returning.
     */
    private List<Track> execute() {
        SQLiteDatabase sqLiteDatabase = Freezer.getInstance().open().getDatabase();

        StringBuilder stringBuilderFields = new StringBuilder();
        stringBuilderFields.append("select distinct ");
        // With no field selection, every TRACK column is read.
        if(fields == null) {
            stringBuilderFields.append("TRACK.* ");
        } else {
            // _id always comes first. Each chosen column whose isPrimitive is true follows, after
            // a comma. For example, with title and name both primitive, the select list becomes
            // TRACK._id, then the title column, then the name column. Non-primitive columns are
            // left out.
            stringBuilderFields.append("TRACK._id");
            for (int fieldsIndex = 0; fieldsIndex < this.fields.size(); fieldsIndex++) {
                if (this.fields.get(fieldsIndex).isPrimitive()) {
                    stringBuilderFields.append(", ");
                    stringBuilderFields.append("TRACK." + this.fields.get(fieldsIndex) + "");
                }
            }
        }
        
        // constructQuery supplies everything after the table name. constructArgs, built next,
        // supplies the values for its placeholders.
        String query = stringBuilderFields.append(" from TRACK ")
                .append(constructQuery())
                .toString();

        String[] args = constructArgs();
        if (logger != null) {
            // The logger receives the final SQL and its args before the query runs.
            logger.onQuery(query, args);
        }
        Cursor cursor = sqLiteDatabase.rawQuery(query, args);
        // TrackCursorHelper turns the rows into Track objects and also receives the open database.
        // The cursor and then the database are closed only after mapping finishes.
        List<Track> result = TrackCursorHelper.get(cursor,
                sqLiteDatabase);

        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

	public TrackQueryBuilder field(TrackColumns column) {
		return this;
	}
}
