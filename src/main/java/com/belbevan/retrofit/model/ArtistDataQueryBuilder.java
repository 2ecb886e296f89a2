/*
 * Builds a where clause for the ARTISTDATA table step by step and runs it against the shared
 * Freezer database. Column methods return selector objects bound to this builder and a column
 * name. The connective and grouping methods append to the inherited query text. The terminal
 * methods (asList, first, asObservable, async, count and the aggregates) turn the accumulated
 * clause and arguments into SQL through constructQuery and constructArgs, each opening Freezer,
 * running one raw query and closing it again. An optional field list narrows which columns execute
 * reads.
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

public class ArtistDataQueryBuilder extends QueryBuilder {

	public ArtistDataQueryBuilder() {

	}

	/**
	 * named and logger are inherited from QueryBuilder; a non-null logger receives each SQL string
	 * and argument array that execute runs.
	 */
	public ArtistDataQueryBuilder(boolean named, QueryLogger logger) {
		this();
		this.named = named;
		this.logger = logger;
	}

	/**
	 * Each column method only names the column; the selector is constructed with this builder, so
	 * the chain can continue from it after the condition is set.
	 */
	public NumberSelector<ArtistDataQueryBuilder, Integer> idu() {
		return new NumberSelector<ArtistDataQueryBuilder, Integer>(this, ArtistDataColumns.idu.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> username() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.username.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> shareUrl() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.shareUrl.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> firstName() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.firstName.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> realname() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.realname.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> description() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.description.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> song_count() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.song_count.getName());
	}

	public NumberSelector<ArtistDataQueryBuilder, Integer> pos() {
		return new NumberSelector<ArtistDataQueryBuilder, Integer>(this, ArtistDataColumns.pos.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> lastName() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.lastName.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> image() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.image.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> cover() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.cover.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> verfied() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.verfied.getName());
	}

	public NumberSelector<ArtistDataQueryBuilder, Integer> followersCount() {
		return new NumberSelector<ArtistDataQueryBuilder, Integer>(this, ArtistDataColumns.followersCount.getName());
	}

	public NumberSelector<ArtistDataQueryBuilder, Integer> playsCount() {
		return new NumberSelector<ArtistDataQueryBuilder, Integer>(this, ArtistDataColumns.playsCount.getName());
	}

	public BooleanSelector<ArtistDataQueryBuilder> isFollowing() {
		return new BooleanSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.isFollowing.getName());
	}

	public StringSelector<ArtistDataQueryBuilder> image_thumb() {
		return new StringSelector<ArtistDataQueryBuilder>(this, ArtistDataColumns.image_thumb.getName());
	}

	/**
	 * Appends the nested track condition in parentheses, passing the ARTISTDATA_TRACK link table,
	 * its artistdata_id and track_id columns and this builder's args, so the track filter is
	 * expressed from inside this artist query.
	 */
	public ArtistDataQueryBuilder tracks(TrackQueryBuilder q) {
		queryBuilder.append('(').append(q.query("ARTISTDATA", getTableId("ARTISTDATA_TRACK"), "artistdata_id", "track_id", getTableId("TRACK"), "tracks", args)).append(')');
		return this;
	}

	public ArtistDataQueryBuilder or() {
		super.appendOr();
		return this;
	}

	public ArtistDataQueryBuilder and() {
		super.appendAnd();
		return this;
	}

	/**
	 * Groups are appended exactly as called; the caller keeps each beginGroup matched by an
	 * endGroup.
	 */
	public ArtistDataQueryBuilder beginGroup() {
		super.appendBeginGroup();
		return this;
	}

	public ArtistDataQueryBuilder endGroup() {
		super.appendEndGroup();
		return this;
	}

	public ArtistDataQueryBuilder limit(int start, int limit) {
		super.limitStartNumber(start, limit);
		return this;
	}

	public List<ArtistData> asList() {
		return execute();
	}

	/**
	 * Nothing runs until subscription; each subscriber triggers a fresh asList call and receives
	 * one list followed by completion.
	 */
	public Observable<List<ArtistData>> asObservable() {
		return Observable.create(new Observable.OnSubscribe<List<ArtistData>>() {
			@Override
			public void call(Subscriber<? super List<ArtistData>> subscriber) {
				subscriber.onNext(ArtistDataQueryBuilder.this.asList());
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * The query runs in a Runnable posted through a Handler created here, and the result is posted
	 * back through a Handler on the calling thread's Looper. The callback is held weakly, so if it
	 * has been garbage collected by then, the result is dropped silently.
	 */
	public void async(Callback<List<ArtistData>> callback) {
		final WeakReference<Callback<List<ArtistData>>> weakReference = new WeakReference<Callback<List<ArtistData>>>(callback);
		// Looper.myLooper() is the caller's looper, so this must be called from a thread that has
		// one.
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				final List<ArtistData> objects = ArtistDataQueryBuilder.this.asList();
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<ArtistData>> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(objects);
						}
					}
				});

			}
		});
	}

	/**
	 * Fetches the whole result list and keeps only its head; an empty result gives null.
	 */
	public ArtistData first() {
		List<ArtistData> list = asList();
		if (list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	public ArtistDataQueryBuilder sortAsc(ArtistDataColumns column) {
		super.appendSortAsc(" ARTISTDATA .", column.getName());
		return this;
	}

	public ArtistDataQueryBuilder sortDesc(ArtistDataColumns column) {
		super.appendSortDesc(" ARTISTDATA .", column.getName());
		return this;
	}

	/**
	 * Each aggregate builds select fn(ARTISTDATA.column) from ARTISTDATA plus the accumulated
	 * clause, reads column 0 of the single result row as a float, and closes the cursor before
	 * closing Freezer.
	 */
	public float sum(ArtistDataColumns column) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = db.rawQuery("select sum(" + "ARTISTDATA." + column.getName() + ") from ARTISTDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float min(ArtistDataColumns column) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = db.rawQuery("select min(" + "ARTISTDATA." + column.getName() + ") from ARTISTDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float max(ArtistDataColumns column) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = db.rawQuery("select max(" + "ARTISTDATA." + column.getName() + ") from ARTISTDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float average(ArtistDataColumns column) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = db.rawQuery("select avg(" + "ARTISTDATA." + column.getName() + ") from ARTISTDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Counts distinct ARTISTDATA._id values, so an artist row matched more than once by the clause
	 * is counted once.
	 */
	public int count() {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = db.rawQuery("select count(distinct(" + "ARTISTDATA._id)) from ARTISTDATA " + constructQuery(), constructArgs());
		cursor.moveToNext();
		int result = cursor.getInt(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Null means every column is read; set only by fields or fieldsWithout.
	 */
	List<ArtistDataColumns> fields;

	public ArtistDataQueryBuilder field(ArtistDataColumns field) {
		return this;
	}

	/**
	 * Replaces any earlier selection with exactly the given columns.
	 */
	public ArtistDataQueryBuilder fields(ArtistDataColumns... fields) {
		this.fields = new ArrayList<ArtistDataColumns>();
		this.fields.addAll(Arrays.asList(fields));
		return this;
	}

	/**
	 * Starts from every ArtistDataColumns value and removes the listed ones, e.g.
	 * fieldsWithout(cover, image) keeps all the others.
	 */
	public ArtistDataQueryBuilder fieldsWithout(ArtistDataColumns... fields) {
		this.fields = new ArrayList<ArtistDataColumns>(Arrays.asList(ArtistDataColumns.values()));
		this.fields.removeAll(Arrays.asList(fields));
		return this;
	}

	private List<ArtistData> execute() {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		StringBuilder queryBuilder = new StringBuilder();
		queryBuilder.append("select distinct ");

		// With no field list the query reads ARTISTDATA.*; otherwise _id always comes first so
		// each row keeps its id, followed by the chosen columns.
		if (fields == null) {
			queryBuilder.append("ARTISTDATA.* ");
		} else {
			queryBuilder.append("ARTISTDATA._id");
			int mnb___fields = fields.size();
			for (int mnb___i = 0; mnb___i < mnb___fields; mnb___i++) {
				ArtistDataColumns field = fields.get(mnb___i);
				// Only primitive columns are added, named by String.valueOf, which gives the enum
				// constant's name. Example: fields(username, pos), if both are primitive, yields
				// select distinct ARTISTDATA._id, ARTISTDATA.username, ARTISTDATA.pos.
				if (field.isPrimitive()) {
					queryBuilder.append(", ").append("ARTISTDATA." + String.valueOf(field));
				}
			}
		}

		String query = queryBuilder.append(" from ARTISTDATA ").append(constructQuery()).toString();
		String[] _args = constructArgs();

		// The logger sees the exact SQL and arguments before they run.
		if (logger != null) {
			logger.onQuery(query, _args);
		}

		Cursor cursor = db.rawQuery(query, _args);
		// Row mapping is left to ArtistDataCursorHelper; the cursor is closed before Freezer is
		// closed.
		List<ArtistData> list = ArtistDataCursorHelper.get(cursor, db);
		cursor.close();

		Freezer.getInstance().close();
		return list;

	}

}
