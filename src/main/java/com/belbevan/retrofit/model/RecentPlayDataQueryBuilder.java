/*
 * Builds and runs filtered SQLite queries over the RECENTPLAYDATA table on top of the Freezer
 * QueryBuilder base class. Column selectors and the and, or and grouping calls add to the
 * inherited query text and arguments, and each returns this builder so calls chain. A final call
 * such as asList, first, count or one of the aggregates opens the shared Freezer database and
 * combines the built clause with its bound arguments into SQL. It then reads the cursor and closes
 * the database again. Calling fields or fieldsWithout beforehand narrows which columns execute
 * selects.
 */
package com.belbevan.retrofit.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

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

public class RecentPlayDataQueryBuilder extends QueryBuilder {

	public RecentPlayDataQueryBuilder() {
		super();
	}

	/**
	 * Runs the no-argument constructor first, then sets the inherited named flag and logger; a
	 * non-null logger is handed every query text and argument array that execute runs.
	 */
	public RecentPlayDataQueryBuilder(boolean named, QueryLogger logger) {
		this();
		this.named = named;
		this.logger = logger;
	}

	/**
	 * Each selector binds this builder to one column name from RecentPlayDataColumns; the
	 * selector's comparison methods record the condition and hand this builder back for further
	 * chaining.
	 */
	public QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer> id()
	{
		return new QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer>(this, RecentPlayDataColumns.id.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> title()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.title.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> name()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.name.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> nameHD()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.nameHD.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> picture()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.picture.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> totallikes()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.totallikes.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> totalplays()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.totalplays.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> share_url()
	{
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.share_url.getName());
	}
	public QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder> isLiked()
	{
		return new QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.isLiked.getName());
	}
	public QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder> isDownloaded()
	{
		return new QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.isDownloaded.getName());
	}
	public QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer> downloads()
	{
		return new QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer>(this, RecentPlayDataColumns.downloads.getName());
	}
	public QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder> isLyrics()
	{
		return new QueryBuilder.BooleanSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.isLyrics.getName());
	}
	public QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer> status()
	{
		return new QueryBuilder.NumberSelector<RecentPlayDataQueryBuilder, Integer>(this, RecentPlayDataColumns.status.getName());
	}


	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> tag() {
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.tag.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> thumb() {
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.thumb.getName());
	}
	public QueryBuilder.StringSelector<RecentPlayDataQueryBuilder> file_encode() {
		return new QueryBuilder.StringSelector<RecentPlayDataQueryBuilder>(this, RecentPlayDataColumns.file_encode.getName());
	}

	/**
	 * Wraps the artist builder's condition in parentheses so it acts as a single term next to any
	 * surrounding and/or, passing the RECENTPLAYDATA_ARTIST join table, its two key columns and
	 * this builder's args list.
	 */
	public RecentPlayDataQueryBuilder artist(ArtistQueryBuilder query) {
		queryBuilder.append('(').append(query.query("RECENTPLAYDATA", getTableId("RECENTPLAYDATA_ARTIST"),"recentplaydata_id",
		   "artist_id", getTableId("ARTIST"),"artist", args)).append(')');
		return this;
	}

	/**
	 * These wrappers exist only to return this concrete type, so chained calls keep access to the
	 * table-specific selectors.
	 */
	public RecentPlayDataQueryBuilder or() {
		super.appendOr();
		return this;
	}

	public RecentPlayDataQueryBuilder and() {
		super.appendAnd();
		return this;
	}

	public RecentPlayDataQueryBuilder beginGroup() {
		super.appendBeginGroup();
		return this;
	}

	public RecentPlayDataQueryBuilder endGroup() {
		super.appendEndGroup();
		return this;
	}

	/**
	 * Offset comes before amount, and both go straight to the inherited limitStartNumber.
	 */
	public RecentPlayDataQueryBuilder limit(int offset, int amount) {
		super.limitStartNumber(offset, amount);
		return this;
	}

	public List<RecentPlayData> asList() {
		return execute();
	}

	/**
	 * Nothing runs until subscription; each subscriber triggers its own asList call on the
	 * subscribing thread and receives exactly one list followed by completion.
	 */
	public Observable<List<RecentPlayData>> asObservable() {
		return Observable.create(new Observable.OnSubscribe<List<RecentPlayData>>() {
			@Override
			public void call(Subscriber<? super List<RecentPlayData>> subscriber) {
				subscriber.onNext(asList());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * The query runs inside a Runnable posted to a Handler created on the calling thread, and the
	 * results go back through a second Handler on Looper.myLooper(), so the caller's thread must
	 * have a Looper.
	 */
	public void async(Callback<List<RecentPlayData>> callback) {

		// The callback is held weakly, so if it has been garbage-collected before delivery the
		// results are dropped without notice.
		final WeakReference<Callback<List<RecentPlayData>>> weakReference =
				new WeakReference<Callback<List<RecentPlayData>>>(callback);

		final Handler mainHandler = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				final List<RecentPlayData> results = asList();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<RecentPlayData>> callback = weakReference.get();
						if (callback != null) {
							callback.onSuccess(results);
						}
					}
				});
			}
		});

	}

	/**
	 * Runs the full query and takes element zero, so an empty result gives null rather than an
	 * exception.
	 */
	public RecentPlayData first() {

		List<RecentPlayData> items = asList();

		return items.isEmpty() ? null : items.get(0);
	}

	public RecentPlayDataQueryBuilder sortAsc(RecentPlayDataColumns column) {
		super.appendSortAsc(" RECENTPLAYDATA .", column.getName());
		return this;
	}

	public RecentPlayDataQueryBuilder sortDesc(RecentPlayDataColumns column) {
		super.appendSortDesc(" RECENTPLAYDATA .", column.getName());
		return this;
	}

	/**
	 * The aggregate runs over the rows matching the current conditions, with the column name taken
	 * from the enum and filter values bound through constructArgs. The aggregate query returns one
	 * row, so a single moveToNext positions the cursor on it. min, max and average follow the same
	 * open, query, read and close steps.
	 */
	public float sum(RecentPlayDataColumns column) {
		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();
		Cursor cursor = sql.rawQuery("select sum(RECENTPLAYDATA." + column.getName() + ") from RECENTPLAYDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float min(RecentPlayDataColumns column) {
		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();
		Cursor cursor = sql.rawQuery("select min(RECENTPLAYDATA." + column.getName() + ") from RECENTPLAYDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float max(RecentPlayDataColumns column) {
		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();
		Cursor cursor = sql.rawQuery("select max(RECENTPLAYDATA." + column.getName() + ") from RECENTPLAYDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float average(RecentPlayDataColumns column) {

		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();
		Cursor cursor = sql.rawQuery("select avg(RECENTPLAYDATA." + column.getName() + ") from RECENTPLAYDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Counts distinct _id values, so duplicate ids in the result count once; with no matches it
	 * returns 0, because count always yields one row.
	 */
	public int count() {

		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();
		Cursor cursor = sql.rawQuery("select count(distinct(RECENTPLAYDATA._id)) from RECENTPLAYDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		int result = cursor.getInt(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Null means every column is selected; fields and fieldsWithout set it, and only execute reads
	 * it.
	 */
	List<RecentPlayDataColumns> fields;

	/**
	 * Replaces any earlier selection rather than adding to it; with no arguments the list is
	 * empty, so execute selects only _id.
	 */
	public RecentPlayDataQueryBuilder fields(RecentPlayDataColumns... fields) {
		this.fields = new ArrayList<RecentPlayDataColumns>();
		this.fields.addAll(Arrays.asList(fields));
		return this;
	}

	/**
	 * Starts from every enum constant and removes the given ones; removeAll drops every
	 * occurrence, so naming a column twice has no further effect.
	 */
	public RecentPlayDataQueryBuilder fieldsWithout(RecentPlayDataColumns... fields) {

		this.fields = new ArrayList<RecentPlayDataColumns>(Arrays.asList(RecentPlayDataColumns.values()));
		this.fields.removeAll(Arrays.asList(fields));

		return this;
	}

	/*********************************
	 * Internal Use Only
	 ***********************************/

	private List<RecentPlayData> execute() {

		SQLiteDatabase sql = Freezer.getInstance().open().getDatabase();

		StringBuilder sqlText = new StringBuilder();
		sqlText.append("select distinct ");

		// Without a field list the whole row is selected; otherwise _id always leads the select
		// list, and columns whose isPrimitive is false are skipped.
		if (this.fields == null) {
			sqlText.append("RECENTPLAYDATA.* ");
		} else {
			sqlText.append("RECENTPLAYDATA._id");
			int size = this.fields.size();
			for (int i = 0; i < size; i++) {
				if (!this.fields.get(i).isPrimitive())
					continue;
				sqlText.append(", ");
				sqlText.append("RECENTPLAYDATA." + this.fields.get(i));
			}
		}

		sqlText.append(" from RECENTPLAYDATA ");
		// constructQuery supplies the clause built by the chained calls, and constructArgs below
		// supplies the values bound into it.
		sqlText.append(constructQuery());

		String query = sqlText.toString();
		String[] args = constructArgs();

		// The query is logged before it runs, so a query that then fails still appears in the log.
		if (logger != null) {
			logger.onQuery(query, args);
		}

		Cursor cursor = sql.rawQuery(query, args);
		// The cursor helper receives the open database as well as the cursor, and it finishes
		// before both are closed below.
		List<RecentPlayData> result = RecentPlayDataCursorHelper.get(cursor, sql);

		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public RecentPlayDataQueryBuilder field(RecentPlayDataColumns field) {

		return this;
	}
}
