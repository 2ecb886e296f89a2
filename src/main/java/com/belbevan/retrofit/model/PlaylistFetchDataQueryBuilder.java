/*
 * Builds and runs queries over PLAYLISTFETCHDATA. The selector methods and the chaining helpers
 * append condition, grouping, sort and limit text through the QueryBuilder base, and
 * constructQuery() and constructArgs() later turn that text into the clause and its arguments.
 * asList, first, async and asObservable all go through execute(), while the aggregates and count
 * run their own raw query over the same clause. Both paths open the Freezer database and close it
 * after reading. fields() or fieldsWithout() narrow the selected columns before execution, and
 * PlaylistFetchDataCursorHelper.get maps the rows.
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

@SuppressWarnings({"WeakerAccess", "unchecked", "unused"})
public class PlaylistFetchDataQueryBuilder extends QueryBuilder {

	public PlaylistFetchDataQueryBuilder() {
		super();
	}

	// named and logger are fields of the QueryBuilder base; execute() reads logger to report each
	// query before it runs.
	public PlaylistFetchDataQueryBuilder(boolean named, QueryLogger logger) {
		this();
		this.named = named;
		this.logger = logger;
	}

	public QueryBuilder.NumberSelector<PlaylistFetchDataQueryBuilder, Integer> id() {

		return new QueryBuilder.NumberSelector<>(this, PlaylistFetchDataColumns.id.getName());
	}

	public QueryBuilder.StringSelector<PlaylistFetchDataQueryBuilder> name() {

		return new QueryBuilder.StringSelector<>(this, PlaylistFetchDataColumns.name.getName());
	}

	// Appends a parenthesised condition produced by the track builder. The builder is given the
	// link table PLAYLISTFETCHDATA_TRACK with the playlistfetchdata_id and track_id columns
	// declared in create(), the label trackList and this builder's args list.
	public PlaylistFetchDataQueryBuilder trackList(TrackQueryBuilder builder) {
		queryBuilder.append('(');
		queryBuilder.append(builder.query("PLAYLISTFETCHDATA", getTableId("PLAYLISTFETCHDATA_TRACK"), "playlistfetchdata_id", "track_id", getTableId("TRACK"), "trackList", args));
		queryBuilder.append(')');
		return this;
	}

	public PlaylistFetchDataQueryBuilder or() {

		super.appendOr();
		return this;
	}

	public PlaylistFetchDataQueryBuilder and() {

		super.appendAnd();
		return this;
	}

	public PlaylistFetchDataQueryBuilder beginGroup() {

		super.appendBeginGroup();
		return this;
	}

	public PlaylistFetchDataQueryBuilder endGroup() {

		super.appendEndGroup();
		return this;
	}

	public PlaylistFetchDataQueryBuilder limit(int startIndex, int number) {

		super.limitStartNumber(startIndex, number);
		return this;
	}

	public java.util.List<PlaylistFetchData> asList() {

		return execute();
	}

	// The query is deferred: it runs on each subscription, on the subscribing thread, and emits
	// one list followed by completion.
	public Observable<java.util.List<PlaylistFetchData>> asObservable() {

		return Observable.create(new Observable.OnSubscribe<java.util.List<PlaylistFetchData>>() {

			@Override
			public void call(Subscriber<? super java.util.List<PlaylistFetchData>> subscriber) {

				subscriber.onNext(asList());
				subscriber.onCompleted();
			}
		});
	}

	// Uses the entity manager's async scheme: both handlers use the calling thread's looper, so
	// asList runs in a later message on that thread. The result is delivered afterwards, and only
	// if the weakly held callback is still reachable.
	public void async(final Callback<java.util.List<PlaylistFetchData>> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				final List<PlaylistFetchData> objects = asList();
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<PlaylistFetchData>> callback = (Callback<List<PlaylistFetchData>>) weakReference.get();
						if (callback != null) {
							callback.onSuccess(objects);
						}
					}
				});
			}
		});
	}

	// Loads the whole result list and takes its head, returning null when nothing matched; no
	// limit is added, so every matching row is still read.
	public PlaylistFetchData first() {
		java.util.List<PlaylistFetchData> list = asList();
		return list.isEmpty() ? null : list.get(0);
	}

	// The table prefix goes along with the column name, so the ordering names the column qualified
	// by PLAYLISTFETCHDATA.
	public PlaylistFetchDataQueryBuilder sortAsc(PlaylistFetchDataColumns column) {
		super.appendSortAsc(" PLAYLISTFETCHDATA .", column.getName());
		return this;
	}

	public PlaylistFetchDataQueryBuilder sortDesc(PlaylistFetchDataColumns column) {
		super.appendSortDesc(" PLAYLISTFETCHDATA .", column.getName());
		return this;
	}

	// Uses the same condition text and arguments as asList, so it aggregates over the rows the
	// builder would return. An aggregate query returns a single row, which moveToNext reaches.
	public float sum(PlaylistFetchDataColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor c = database.rawQuery("select sum(PLAYLISTFETCHDATA." + column.getName() + ") from PLAYLISTFETCHDATA " + constructQuery(), constructArgs());
		c.moveToNext();
		float sum = c.getFloat(0);
		c.close();
		Freezer.getInstance().close();
		return sum;
	}

	public float min(PlaylistFetchDataColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor c = database.rawQuery("select min(PLAYLISTFETCHDATA." + column.getName() + ") from PLAYLISTFETCHDATA " + constructQuery(), constructArgs());
		c.moveToNext();
		float min = c.getFloat(0);
		c.close();
		Freezer.getInstance().close();
		return min;
	}

	public float max(PlaylistFetchDataColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor c = database.rawQuery("select max(PLAYLISTFETCHDATA." + column.getName() + ") from PLAYLISTFETCHDATA " + constructQuery(), constructArgs());
		c.moveToNext();
		float max = c.getFloat(0);
		c.close();
		Freezer.getInstance().close();
		return max;
	}

	public float average(PlaylistFetchDataColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor c = database.rawQuery("select avg(PLAYLISTFETCHDATA." + column.getName() + ") from PLAYLISTFETCHDATA " + constructQuery(), constructArgs());
		c.moveToNext();
		float avg = c.getFloat(0);
		c.close();
		Freezer.getInstance().close();
		return avg;
	}

	// Counts distinct _id values, which matches the select distinct that execute() uses for the
	// list.
	public int count() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		String select = "select count(distinct(PLAYLISTFETCHDATA._id)) from PLAYLISTFETCHDATA ";
		Cursor c = database.rawQuery(select + constructQuery(), constructArgs());
		c.moveToNext();
		final int count = c.getInt(0);
		c.close();
		Freezer.getInstance().close();
		return count;
	}

	// Columns chosen by fields() or fieldsWithout(); null means every column is selected, and each
	// call replaces the previous list.
	List<PlaylistFetchDataColumns> fields;

	public PlaylistFetchDataQueryBuilder fields(PlaylistFetchDataColumns... columns) {
		this.fields = new ArrayList<PlaylistFetchDataColumns>();
		this.fields.addAll(Arrays.asList(columns));
		return this;
	}

	// Starts from every PlaylistFetchDataColumns value and removes those given; with no arguments,
	// all columns stay in the list.
	public PlaylistFetchDataQueryBuilder fieldsWithout(PlaylistFetchDataColumns... columns) {
		this.fields = new ArrayList<PlaylistFetchDataColumns>(Arrays.asList(PlaylistFetchDataColumns.values()));
		this.fields.removeAll(Arrays.asList(columns));
		return this;
	}

	private java.util.List<PlaylistFetchData> execute() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();

		final StringBuilder builder = new StringBuilder();
		builder.append("select distinct ");

		// With fields holding only name, and name flagged primitive, this builds "select distinct
		// PLAYLISTFETCHDATA._id, PLAYLISTFETCHDATA.name from PLAYLISTFETCHDATA " followed by the
		// condition. _id is always selected, and columns whose isPrimitive() is false are left
		// out.
		if (fields == null) {

			builder.append("PLAYLISTFETCHDATA.* ");
		} else {
			builder.append("PLAYLISTFETCHDATA._id");
			for (int i = 0, size = fields.size(); i < size; i++) {
				if (fields.get(i).isPrimitive()) {
					builder.append(", ");
					builder.append("PLAYLISTFETCHDATA." + fields.get(i));
				}
			}
		}

		builder.append(" from PLAYLISTFETCHDATA ").append(constructQuery());
		String query = builder.toString();
		String[] args = constructArgs();
		// Only builders created with a logger report here, which means those from select() after
		// logQueries was called.
		if (logger != null) {
			logger.onQuery(query, args);
		}
		Cursor c = database.rawQuery(query, args);

		// Rows are mapped before the cursor and the database are closed below, because the cursor
		// cannot be read after closing.
		List<PlaylistFetchData> list = PlaylistFetchDataCursorHelper.get(c, database);

		c.close();
		Freezer.getInstance().close();
		return list;
	}

	public PlaylistFetchDataQueryBuilder field(PlaylistFetchDataColumns column) {
		return this;
	}
}
