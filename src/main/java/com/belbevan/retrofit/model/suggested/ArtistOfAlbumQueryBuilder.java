/*
 * Builds and runs SQL queries on the ARTISTOFALBUM table through the Freezer query framework,
 * turning the rows into ArtistOfAlbum objects. Column selectors are handed this builder.
 * Connective, grouping, sort and limit calls go straight to the QueryBuilder parent and return
 * this builder for chaining. fields and fieldsWithout narrow which columns are read. Each terminal
 * call (asList, first, asObservable, async, the aggregates and count) builds its SQL from the
 * parent's constructQuery and constructArgs, opens the shared Freezer database, and closes it
 * again before returning.
 */
package com.belbevan.retrofit.model.suggested;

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

public class ArtistOfAlbumQueryBuilder extends QueryBuilder {

	/**
	 * Columns to read, where null means the whole row (ARTISTOFALBUM.*). It is set by fields or
	 * fieldsWithout, and a later call replaces an earlier one.
	 */
	List<ArtistOfAlbumColumns> fields;

        public ArtistOfAlbumQueryBuilder() {
        }

        /**
         * named and logger are inherited from QueryBuilder. A non-null logger receives every SQL
         * string and argument array that execute runs.
         */
        public ArtistOfAlbumQueryBuilder(boolean named, QueryLogger logger) {
            this();
            this.named = named;
            this.logger = logger;
        }



	/**
	 * Each selector is created with this builder and the column's name, so the condition it forms
	 * belongs to this builder's query.
	 */
	public NumberSelector<ArtistOfAlbumQueryBuilder, Integer> id() {
		return new NumberSelector<>(this, ArtistOfAlbumColumns.id.getName());
	}


	public StringSelector<ArtistOfAlbumQueryBuilder> username() {
		return new StringSelector<>(this, ArtistOfAlbumColumns.username.getName());
	}


	public StringSelector<ArtistOfAlbumQueryBuilder> realname() {
		return new StringSelector<>(this, ArtistOfAlbumColumns.realname.getName());
	}


	public StringSelector<ArtistOfAlbumQueryBuilder> firstName() {
		return new StringSelector<>(this, ArtistOfAlbumColumns.firstName.getName());
	}


	public StringSelector<ArtistOfAlbumQueryBuilder> lastName() {
		return new StringSelector<>(this, ArtistOfAlbumColumns.lastName.getName());
	}



/**
 * Connectives and group markers are written into the query in call order, so beginGroup and
 * endGroup have to be paired around the conditions they enclose.
 */
public ArtistOfAlbumQueryBuilder or() {
super.appendOr();
return this;
}

public ArtistOfAlbumQueryBuilder and() {
super.appendAnd();
return this;
}

public ArtistOfAlbumQueryBuilder beginGroup() {
super.appendBeginGroup();
return this;
}

public ArtistOfAlbumQueryBuilder endGroup() {
super.appendEndGroup();
return this;
}

/**
 * page and maxResult are passed unchanged to limitStartNumber in the parent.
 */
public ArtistOfAlbumQueryBuilder limit(int page, int maxResult) {
super.limitStartNumber(page, maxResult);
return this;
}

    public List<ArtistOfAlbum> asList() {
		return execute();
	}

    /**
     * The query runs only when someone subscribes, on the subscribing thread. Each subscription
     * runs it again, emitting one list and then completing.
     */
    public Observable<List<ArtistOfAlbum>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<List<ArtistOfAlbum>>() {
            @Override
            public void call(Subscriber<? super List<ArtistOfAlbum>> subscriber) {
                subscriber.onNext(asList());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Both handlers are bound to the calling thread's looper, so the calling thread must have one.
     * The query runs on that thread after the current message, and the result is posted back to
     * the same looper. The callback is held weakly, so if it has been collected before delivery,
     * the result is dropped.
     */
    public void async(final Callback<List<ArtistOfAlbum>> callback) {
        final WeakReference<Callback<List<ArtistOfAlbum>>> weakReference = new WeakReference<>(callback);
        final Handler mainHandler = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final List<ArtistOfAlbum> artists = asList();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final Callback<List<ArtistOfAlbum>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(artists);
                        }
                    }
                });
            }
        });
    }

	/**
	 * Runs the whole query and keeps only the first row, returning null when nothing matches.
	 */
	public ArtistOfAlbum first() {
		List<ArtistOfAlbum> all = asList();
		return all.isEmpty() ? null : all.get(0);
	}

	public ArtistOfAlbumQueryBuilder sortAsc(ArtistOfAlbumColumns artistOfAlbumColumn) {
		super.appendSortAsc(" ARTISTOFALBUM .", artistOfAlbumColumn
				.getName());
		return this;
    }

	public ArtistOfAlbumQueryBuilder sortDesc(ArtistOfAlbumColumns artistOfAlbumColumn) {
		super.appendSortDesc(" ARTISTOFALBUM .",
				artistOfAlbumColumn.getName());
		return this;
    }

	/**
	 * sum, min, max and average share one pattern. The column is written into an aggregate over
	 * ARTISTOFALBUM with the builder's current where-clause and arguments, and the first value of
	 * the single result row is read as a float.
	 */
	public float sum(ArtistOfAlbumColumns field) {
	    	Freezer instance = Freezer.getInstance();
	        SQLiteDatabase database = instance.open().getDatabase();
		Cursor cursor = database.rawQuery("select sum(ARTISTOFALBUM."
				+ field.getName() + ") from ARTISTOFALBUM " + constructQuery(), constructArgs());
		// A new cursor sits before its first row, so this step is needed before getFloat can read
		// the one row an aggregate returns.
		cursor.moveToNext();
		float float1 = cursor.getFloat(0);
		cursor.close();
                instance.close();
		return float1;
    }

	public float min(ArtistOfAlbumColumns field) {
	    	Freezer instance = Freezer.getInstance();
	        SQLiteDatabase database = instance.open().getDatabase();
		Cursor cursor = database.rawQuery("select min(ARTISTOFALBUM."
				+ field.getName() + ") from ARTISTOFALBUM " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float float1 = cursor.getFloat(0);
		cursor.close();
                instance.close();
		return float1;
    }

	public float max(ArtistOfAlbumColumns field) {
	    	Freezer instance = Freezer.getInstance();
	        SQLiteDatabase database = instance.open().getDatabase();
		Cursor cursor = database.rawQuery("select max(ARTISTOFALBUM."
				+ field.getName() + ") from ARTISTOFALBUM " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float float1 = cursor.getFloat(0);
		cursor.close();
                instance.close();
		return float1;
    }

	public float average(ArtistOfAlbumColumns field) {
	    	Freezer instance = Freezer.getInstance();
	        SQLiteDatabase database = instance.open().getDatabase();
		Cursor cursor = database.rawQuery("select avg(ARTISTOFALBUM."
				+ field.getName() + ") from ARTISTOFALBUM " + constructQuery(), constructArgs());
		cursor.moveToNext();
		float float1 = cursor.getFloat(0);
		cursor.close();
                instance.close();
		return float1;
    }

	/**
	 * Counting distinct _id values means a row that the query matches more than once is still
	 * counted once.
	 */
	public int count(){
		Freezer instance = Freezer.getInstance();
		SQLiteDatabase database = instance.open().getDatabase();
		Cursor cursor = database.rawQuery(
				"select count(distinct(ARTISTOFALBUM._id)) from ARTISTOFALBUM "
						+ constructQuery(), constructArgs());
		cursor.moveToNext();
		int int1 = cursor.getInt(0);
		cursor.close();
                instance.close();
		return int1;
    }
	/**
	 * Has no effect on the query.
	 */
	public ArtistOfAlbumQueryBuilder field(ArtistOfAlbumColumns field){
		return this;
	}
    
    /**
     * The result will only be populated with the given primitive fields besides the id
     */
    public ArtistOfAlbumQueryBuilder fields(ArtistOfAlbumColumns... fields){
    	// Replaces any earlier selection with exactly the given columns. Passing none leaves only
    	// _id selected.
    	this.fields = new ArrayList<ArtistOfAlbumColumns>();
    	this.fields.addAll(Arrays.asList(fields));
        return this;
    }
    
    /**
     * The result will be populated with all primitive fields except the given ones
     */
    public ArtistOfAlbumQueryBuilder fieldsWithout(ArtistOfAlbumColumns... fields){
    	// Starts from every column the enum defines and removes the given ones. Passing none
    	// selects all of them explicitly.
    	this.fields = new ArrayList<ArtistOfAlbumColumns>(Arrays.asList(ArtistOfAlbumColumns.values()));
    	this.fields.removeAll(Arrays.asList(fields));
        return this;
    }

	private List<ArtistOfAlbum> execute() {
    	Freezer instance = Freezer.getInstance();
        SQLiteDatabase database = instance.open().getDatabase();
        StringBuilder builder = new StringBuilder();
		builder.append("select distinct ");
		
		// With no column list the whole row is read. Otherwise _id is always selected first, and
		// only columns whose isPrimitive is true follow, so non-primitive columns in the list are
		// skipped.
		if(fields == null ){
			builder.append("ARTISTOFALBUM.* ");
		}else{
			builder.append("ARTISTOFALBUM._id");
			int fieldSize = fields.size();
			for(int i=0;i<fieldSize;i++){
				if(fields.get(i).isPrimitive()){
					builder.append(", ").append("ARTISTOFALBUM." +fields.get(i)+"");
				}
			}
				
		}
		
		builder.append(
                " from ARTISTOFALBUM ").append(constructQuery());
        String sql = builder.toString();
        String[] strings = constructArgs();
        // The logger sees the final SQL and arguments before the query runs.
        if (logger != null) {
            logger.onQuery(sql, strings);
        }
        Cursor cursor = database.rawQuery(sql, strings);
        // The cursor and the Freezer instance are closed only after ArtistOfAlbumCursorHelper has
        // turned every row into an object.
        List<ArtistOfAlbum> artistOfAlbums = ArtistOfAlbumCursorHelper.get(cursor,
                        database
                );
        cursor.close();
        instance.close();
        return artistOfAlbums;
    }





}
