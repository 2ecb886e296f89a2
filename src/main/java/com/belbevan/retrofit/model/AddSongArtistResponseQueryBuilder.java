/*
 * Builds and runs SELECT queries over the ADDSONGARTISTRESPONSE table on top of Freezer's
 * QueryBuilder base, which holds the condition, arguments, sort and limit. Callers chain column
 * selectors and or/and/group calls to form the condition, optionally narrow the columns with
 * fields or fieldsWithout, then finish with asList, first, asObservable, async or an aggregate.
 * Every terminal call opens the Freezer database, runs a raw query assembled from constructQuery()
 * and constructArgs(), and closes the database again. Turning rows into objects is left to
 * AddSongArtistResponseCursorHelper.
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

public class AddSongArtistResponseQueryBuilder extends QueryBuilder {
	/**
	 * Columns chosen for the select list; null means all columns. Each fields or fieldsWithout
	 * call replaces the list rather than merging into it.
	 */
	List<AddSongArtistResponseColumns> fields;

	public AddSongArtistResponseQueryBuilder() {
		;
	}

	/**
	 * named and logger are fields inherited from QueryBuilder. When logger is set, it receives
	 * each query that execute() builds, along with its arguments.
	 */
	public AddSongArtistResponseQueryBuilder(boolean namedCondition,
			QueryLogger logger) {
		this();
		this.named = namedCondition;
		this.logger = logger;
	}

	/**
	 * Each selector is given this builder and the column's name from the Columns enum. idu and id
	 * use an Integer NumberSelector, and the text columns use StringSelector.
	 */
	public NumberSelector<AddSongArtistResponseQueryBuilder, Integer> idu() {
		return new NumberSelector<AddSongArtistResponseQueryBuilder, Integer>(
				this, AddSongArtistResponseColumns.idu.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> image() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.image.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> cover() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.cover.getName());
	}

	public NumberSelector<AddSongArtistResponseQueryBuilder, Integer> id() {
		return new NumberSelector<AddSongArtistResponseQueryBuilder, Integer>(
				this, AddSongArtistResponseColumns.id.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> username() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.username.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> firstName() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.firstName.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> lastName() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.lastName.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> picture() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.picture.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> realname() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.realname.getName());
	}

	public StringSelector<AddSongArtistResponseQueryBuilder> image_thumb() {
		return new StringSelector<AddSongArtistResponseQueryBuilder>(this,
				AddSongArtistResponseColumns.image_thumb.getName());
	}

	/**
	 * The connectors and group markers append to the base class's condition in call order and
	 * return this, so calls can be chained.
	 */
	public AddSongArtistResponseQueryBuilder or() {
		super.appendOr();
		return this;
	}

	public AddSongArtistResponseQueryBuilder and() {
		super.appendAnd();
		return this;
	}

	public AddSongArtistResponseQueryBuilder beginGroup() {
		super.appendBeginGroup();
		return this;
	}

	public AddSongArtistResponseQueryBuilder endGroup() {
		super.appendEndGroup();
		return this;
	}

	/**
	 * LIMIT start, number
	 * 
	 * @param start
	 * @param number
	 * @return QueryBuilder
	 */
	public AddSongArtistResponseQueryBuilder limit(int start, int number) {
		super.limitStartNumber(start, number);
		return this;
	}

	/**
	 * Runs the query immediately on the calling thread.
	 */
	public List<AddSongArtistResponse> asList() {
		return execute();
	}

	/**
	 * Nothing runs here: Observable.create defers the query until subscription. It runs again for
	 * each subscriber, on the thread that subscribes, emitting one list and then completing.
	 */
	public Observable<List<AddSongArtistResponse>> asObservable() {
		return Observable.create(new Observable.OnSubscribe<List<AddSongArtistResponse>>() {
			@Override
			public void call(Subscriber<? super List<AddSongArtistResponse>> subscriber) {
				subscriber.onNext(AddSongArtistResponseQueryBuilder.this.asList());
				subscriber.onCompleted();
			}
		});
	}

    /**
     * Same pattern as the entity manager's async methods. The query runs as a message on the
     * calling thread's looper, then the result list is posted to the weakly held callback, which
     * is skipped if it has been collected.
     */
    public void async(Callback<List<AddSongArtistResponse>> callback) {
        final WeakReference<Callback<List<AddSongArtistResponse>>> weakReference = new WeakReference<Callback<List<AddSongArtistResponse>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                final List<AddSongArtistResponse> objects = AddSongArtistResponseQueryBuilder.this.asList();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<AddSongArtistResponse>> hardRef = weakReference.get();
                        if (hardRef != null) {
                            hardRef.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

	/**
	 * Loads the whole result list and returns its first element, or null when nothing matches; no
	 * limit is added to the query.
	 */
	public AddSongArtistResponse first() {
		List<AddSongArtistResponse> objects = asList();
		if (objects.isEmpty()) {
			return null;
		} else {
			return objects.get(0);
		}
	}

	public AddSongArtistResponseQueryBuilder field(
			AddSongArtistResponseColumns field) {
		return this;
	}

	/**
	 * Hands the table prefix and the column name to the base class's sort clause; sortDesc does
	 * the same in descending order.
	 */
	public AddSongArtistResponseQueryBuilder sortAsc(
			AddSongArtistResponseColumns column) {
		super.appendSortAsc(" ADDSONGARTISTRESPONSE .", column.getName());
		return this;
	}

	public AddSongArtistResponseQueryBuilder sortDesc(
			AddSongArtistResponseColumns column) {
		super.appendSortDesc(" ADDSONGARTISTRESPONSE .", column.getName());
		return this;
	}

	/**
	 * An aggregate with no GROUP BY returns exactly one row, so moveToNext positions on it. The
	 * condition and arguments are the same ones asList would use, but this query is not passed to
	 * the logger.
	 */
	public float sum(AddSongArtistResponseColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		final String query = "select sum(ADDSONGARTISTRESPONSE."
				+ column.getName() + ") from ADDSONGARTISTRESPONSE "
				+ constructQuery();
		Cursor cursor = database.rawQuery(query, constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * min, max and average follow sum exactly and change only the SQL function.
	 */
	public float min(AddSongArtistResponseColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		final String query = "select min(ADDSONGARTISTRESPONSE."
				+ column.getName() + ") from ADDSONGARTISTRESPONSE "
				+ constructQuery();
		Cursor cursor = database.rawQuery(query, constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float max(AddSongArtistResponseColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		final String query = "select max(ADDSONGARTISTRESPONSE."
				+ column.getName() + ") from ADDSONGARTISTRESPONSE "
				+ constructQuery();
		Cursor cursor = database.rawQuery(query, constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	public float average(AddSongArtistResponseColumns column) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		final String query = "select avg(ADDSONGARTISTRESPONSE."
				+ column.getName() + ") from ADDSONGARTISTRESPONSE "
				+ constructQuery();
		Cursor cursor = database.rawQuery(query, constructArgs());
		cursor.moveToNext();
		float result = cursor.getFloat(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Counting distinct _id values means a row is counted at most once, even if the constructed
	 * clause returns it more than once.
	 */
	public int count() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		final String query = "select count(distinct(ADDSONGARTISTRESPONSE._id)) from ADDSONGARTISTRESPONSE "
				+ constructQuery();
		Cursor cursor = database.rawQuery(query, constructArgs());
		cursor.moveToNext();
		int result = cursor.getInt(0);
		cursor.close();
		Freezer.getInstance().close();
		return result;
	}

	/**
	 * Example: fields(username) followed by fieldsWithout(image) ends with every column except
	 * image, because each call rebuilds the list.
	 */
	public AddSongArtistResponseQueryBuilder fields(
			AddSongArtistResponseColumns... fields) {
		this.fields = new ArrayList<AddSongArtistResponseColumns>();
		this.fields.addAll(Arrays.asList(fields));
		return this;
	}

	public AddSongArtistResponseQueryBuilder fieldsWithout(
			AddSongArtistResponseColumns... fields) {
		this.fields = new ArrayList<AddSongArtistResponseColumns>(
				Arrays.asList(AddSongArtistResponseColumns.values()));
		this.fields.removeAll(Arrays.asList(fields));
		return this;
	}

	/**
	 * When fields are chosen, the select list always starts with _id, and columns not marked
	 * primitive are left out of it. The logger sees the final SQL and arguments before the query
	 * runs. The cursor helper receives the database as well as the cursor, and both the cursor and
	 * Freezer are closed once the list is built.
	 */
	private List<AddSongArtistResponse> execute() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		StringBuilder sqlQuery = new StringBuilder();
		// distinct drops duplicate result rows.
		sqlQuery.append("select distinct ");
		// With no field choice, every column is selected through the table's star form.
		if (fields == null) {
			sqlQuery.append("ADDSONGARTISTRESPONSE.* ");
		} else {
			sqlQuery.append("ADDSONGARTISTRESPONSE._id");
			for (int i = 0, l = fields.size(); i < l; i++) {
				if (fields.get(i).isPrimitive()) {
					sqlQuery.append(", ");
					sqlQuery.append("ADDSONGARTISTRESPONSE." + fields.get(i));
				}
			}
		}
		sqlQuery.append(" from ADDSONGARTISTRESPONSE ");
		sqlQuery.append(constructQuery());
		final String query = sqlQuery.toString();
		final String[] args = constructArgs();
		if (logger != null) {
			logger.onQuery(query, args);
		}
		Cursor cursor = database.rawQuery(query, args);
		List<AddSongArtistResponse> objects = AddSongArtistResponseCursorHelper
				.get(cursor, database);
		cursor.close();
		Freezer.getInstance().close();
		return objects;
	}
}
