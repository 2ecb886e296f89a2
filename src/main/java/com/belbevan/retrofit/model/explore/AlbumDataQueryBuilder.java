/*
 * Builds and runs queries on the ALBUMDATA table through Freezer, returning AlbumData rows or
 * single aggregate numbers. Selector, relation, connector, group, sort and limit calls add to the
 * inherited clause and argument list in call order, and each returns this so calls chain. A
 * terminal call (asList, first, asObservable, async, count or an aggregate) puts that clause after
 * its own select prefix, opens the shared Freezer database, reads the cursor and closes the
 * database again. fields and fieldsWithout narrow the columns only for row queries.
 */
package com.belbevan.retrofit.model.explore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.retrofit.model.suggested.ArtistOfAlbumQueryBuilder;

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

public class AlbumDataQueryBuilder extends QueryBuilder{
	/**
	 * Columns a row query selects; null means every column, and each fields or fieldsWithout call
	 * replaces the list rather than merging into it.
	 */
	List<AlbumDataColumns> fields;

	public AlbumDataQueryBuilder(){
	}
	
	/**
	 * When logger is set, execute hands it each row query and its arguments before running it.
	 */
	public AlbumDataQueryBuilder(boolean named, QueryLogger logger){
		this();
		this.named = named;
		this.logger = logger;
	}

	public NumberSelector<AlbumDataQueryBuilder,Integer> id(){
		return new NumberSelector<AlbumDataQueryBuilder, Integer>(this, AlbumDataColumns.id.getName());
	}

	public StringSelector<AlbumDataQueryBuilder> name(){
		return new StringSelector<AlbumDataQueryBuilder>(this, AlbumDataColumns.name.getName());
	}

	public StringSelector<AlbumDataQueryBuilder> image(){
		return new StringSelector<AlbumDataQueryBuilder>(this, AlbumDataColumns.image.getName());
	}

	public StringSelector<AlbumDataQueryBuilder> tag(){
		return new StringSelector<AlbumDataQueryBuilder>(this, AlbumDataColumns.tag.getName());
	}

	public StringSelector<AlbumDataQueryBuilder> title(){
		return new StringSelector<AlbumDataQueryBuilder>(this, AlbumDataColumns.title.getName());
	}

	/**
	 * Wraps in parentheses a subquery that links ALBUMDATA to ARTIST through ALBUMDATA_ARTIST
	 * (albumdata_id, artist_id) for the artist field; it gets this builder's args, so the
	 * subquery's bound values join the same argument list.
	 */
	public AlbumDataQueryBuilder artist(ArtistQueryBuilder query){
		queryBuilder.append('(');
		queryBuilder.append(query.query("ALBUMDATA", getTableId("ALBUMDATA_ARTIST"), "albumdata_id", "artist_id", getTableId("ARTIST"), "artist", args));
		queryBuilder.append(')');
		return this;
	}
	/**
	 * Same as artist, but through ALBUMDATA_ARTISTOFALBUM and the artists field.
	 */
	public AlbumDataQueryBuilder artists(ArtistOfAlbumQueryBuilder query){
		queryBuilder.append('(');
		queryBuilder.append(query.query("ALBUMDATA", getTableId("ALBUMDATA_ARTISTOFALBUM"), "albumdata_id", "artistofalbum_id", getTableId("ARTISTOFALBUM"), "artists", args));
		queryBuilder.append(')');
		return this;
	}
public AlbumDataQueryBuilder or(){
super.appendOr(); 
return this; 
}

public AlbumDataQueryBuilder and(){
super.appendAnd(); 
return this; 
}

public AlbumDataQueryBuilder beginGroup(){
super.appendBeginGroup(); 
return this; 
}

public AlbumDataQueryBuilder endGroup(){
super.appendEndGroup(); 
return this; 
}

public AlbumDataQueryBuilder limit(int offset, int rowCount){
super.limitStartNumber(offset, rowCount); 
return this; 
}

public List<AlbumData> asList(){
return execute(); 
}

/**
 * The query runs again for each subscription, on the subscribing thread; the whole list is emitted
 * once and then the stream completes.
 */
public Observable<List<AlbumData>> asObservable(){
return Observable.create(new Observable.OnSubscribe<List<AlbumData>>() {
@Override
public void call(Subscriber<? super List<AlbumData>> subscriber) {
subscriber.onNext(asList());
subscriber.onCompleted();
}
});
}

/**
 * Must be called on a thread with a Looper, since both handlers bind to it: the query runs in a
 * later message on that same thread, and the result is posted back after that. The callback is
 * held weakly, so the result is dropped if the callback has been collected.
 */
public void async(final Callback<List<AlbumData>> callback)
{
final WeakReference<Callback<List<AlbumData>>> weakReference = new WeakReference<Callback<List<AlbumData>>>(callback);
final Handler current = new Handler(Looper.myLooper());
new Handler().post(new Runnable() {
@Override
public void run() {
final List<AlbumData> objects = asList();
	    	
current.post(new Runnable() {
@Override
public void run() {
Callback<List<AlbumData>> callback = weakReference.get();
if(callback != null){
callback.onSuccess(objects);
}
}
});
}
});
}

/**
 * Runs the full query and keeps only the first row, or returns null when nothing matches.
 */
public AlbumData first(){
List<AlbumData> result = asList();
return result.isEmpty() ? null : result.get(0); 
}

/**
 * The " ALBUMDATA ." prefix qualifies the sort column with the table name.
 */
public AlbumDataQueryBuilder sortAsc(AlbumDataColumns column){
super.appendSortAsc(" ALBUMDATA .", column.getName()); 
return this; 
}

public AlbumDataQueryBuilder sortDesc(AlbumDataColumns column){
super.appendSortDesc(" ALBUMDATA .", column.getName()); 
return this; 
}

/**
 * sum, min, max and average all take this shape: the SQL function over one ALBUMDATA column, then
 * the same clause and arguments as asList, with the single result read as a float; fields and the
 * logger play no part.
 */
public float sum(AlbumDataColumns column){
	String sqlQuery = "select sum(ALBUMDATA."+ column.getName() +") from ALBUMDATA " + constructQuery();
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	Cursor cursor = database.rawQuery(sqlQuery, constructArgs());
	// An aggregate with no GROUP BY returns one row, so a single moveToNext is enough.
	cursor.moveToNext();
	float result = cursor.getFloat(0);
	cursor.close();
	// Pairs the open at the top; each terminal method opens and closes the database once.
	Freezer.getInstance().close();
	return result;
}
public float min(AlbumDataColumns column){
	String sqlQuery = "select min(ALBUMDATA."+ column.getName() +") from ALBUMDATA " + constructQuery();
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	Cursor cursor = database.rawQuery(sqlQuery, constructArgs());
	cursor.moveToNext();
	float result = cursor.getFloat(0);
	cursor.close();
	Freezer.getInstance().close();
	return result;
}
public float max(AlbumDataColumns column){
	String sqlQuery = "select max(ALBUMDATA."+ column.getName() +") from ALBUMDATA " + constructQuery();
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	Cursor cursor = database.rawQuery(sqlQuery, constructArgs());
	cursor.moveToNext();
	float result = cursor.getFloat(0);
	cursor.close();
	Freezer.getInstance().close();
	return result;
}
public float average(AlbumDataColumns column){
	String sqlQuery = "select avg(ALBUMDATA."+ column.getName() +") from ALBUMDATA " + constructQuery();
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	Cursor cursor = database.rawQuery(sqlQuery, constructArgs());
	cursor.moveToNext();
	float result = cursor.getFloat(0);
	cursor.close();
	Freezer.getInstance().close();
	return result;
}

public int count(){
	// Counting distinct _id values means a row that a join matches more than once is counted only
	// once.
	String sqlQuery = "select count(distinct(ALBUMDATA._id)) from ALBUMDATA " + constructQuery();
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	Cursor cursor = database.rawQuery(sqlQuery, constructArgs());
	cursor.moveToNext();
	int result = cursor.getInt(0);
	cursor.close();
	Freezer.getInstance().close();
	return result;
}

public AlbumDataQueryBuilder fields(AlbumDataColumns... fields){
	this.fields = new ArrayList<AlbumDataColumns>();
	this.fields.addAll(Arrays.asList(fields));
	return this;
}

/**
 * Starts from every AlbumDataColumns value and removes the given ones, so calling it with no
 * arguments lists every column explicitly.
 */
public AlbumDataQueryBuilder fieldsWithout(AlbumDataColumns... fields){
	this.fields = new ArrayList<AlbumDataColumns>(Arrays.asList(AlbumDataColumns.values()));
	this.fields.removeAll(Arrays.asList(fields));
	return this;
}

public AlbumDataQueryBuilder field(AlbumDataColumns field){
	return this;
}

private List<AlbumData> execute(){
	SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
	StringBuilder sqlQuery = new StringBuilder();
	sqlQuery.append("select distinct ");
	if(this.fields == null){
		sqlQuery.append("ALBUMDATA.* ");
	}else{
		// _id always comes first; then each primitive field is added in list order, and
		// non-primitive fields are skipped.
		sqlQuery.append("ALBUMDATA._id");
		int size = this.fields.size();
		for(int i=0; i<size; i++){
			if(this.fields.get(i).isPrimitive()){
				sqlQuery.append(", ");
				sqlQuery.append("ALBUMDATA." + this.fields.get(i));
			}
		}
	}
	sqlQuery.append(" from ALBUMDATA ");
	sqlQuery.append(constructQuery());
	String query = sqlQuery.toString();
	String[] args = constructArgs();
	if(logger != null){
		logger.onQuery(query, args);
	}
	Cursor cursor = database.rawQuery(query, args);
	List<AlbumData> result = AlbumDataCursorHelper.get(cursor, database);
	cursor.close();
	Freezer.getInstance().close();
	return result;
}
}
