/*
 * Builds and runs queries over the CHACEDATA table, returning ChaceData rows or aggregate values.
 * Column selectors and the or/and/group/sort/limit calls append conditions through the inherited
 * QueryBuilder state, and each returns this builder so the calls chain. Every terminal call
 * (asList, first, asObservable, async, the aggregates, count) turns that state into SQL with
 * constructQuery and constructArgs, opens the Freezer database, runs the query, and closes the
 * database before returning. fields/fieldsWithout narrow which columns execute selects.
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

public class ChaceDataQueryBuilder extends QueryBuilder {

    /**
     * Column projection for execute; null selects every CHACEDATA column, otherwise _id plus the
     * listed columns that are primitive.
     */
    List<ChaceDataColumns> fields;

    public ChaceDataQueryBuilder(){}

    /**
     * named and logger go into inherited fields; logger, when set, receives each query execute
     * builds together with its arguments.
     */
    public ChaceDataQueryBuilder(boolean named, QueryLogger logger){
        this();
        this.named = named;
        this.logger = logger;
    }

    /**
     * Each selector is bound to this builder and one column name, so its comparison methods add a
     * condition on that column and hand the builder back.
     */
    public QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Long> refId(){
        return new QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Long>(this, ChaceDataColumns.refId.getName());
    }

    public QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Long> trackID(){
        return new QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Long>(this, ChaceDataColumns.trackID.getName());
    }

    public QueryBuilder.StringSelector<ChaceDataQueryBuilder> filePath() {
        return new QueryBuilder.StringSelector<ChaceDataQueryBuilder>(this, ChaceDataColumns.filePath.getName());
    }

    public QueryBuilder.StringSelector<ChaceDataQueryBuilder> fileName() {
        return new QueryBuilder.StringSelector<ChaceDataQueryBuilder>(this, ChaceDataColumns.fileName.getName());
    }

    public QueryBuilder.StringSelector<ChaceDataQueryBuilder> time() {
        return new QueryBuilder.StringSelector<ChaceDataQueryBuilder>(this, ChaceDataColumns.time.getName());
    }

    public QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Integer> status() {
        return new QueryBuilder.NumberSelector<ChaceDataQueryBuilder, Integer>(this, ChaceDataColumns.status.getName());
    }

    public ChaceDataQueryBuilder or(){
        super.appendOr();
        return this;
    }

	public ChaceDataQueryBuilder and(){
        super.appendAnd();
        return this ;
    }

    public ChaceDataQueryBuilder beginGroup() {
        super.appendBeginGroup();
        return this;
    }

    public ChaceDataQueryBuilder endGroup() {
        super.appendEndGroup();
        return this;
    }
	
	/**
	 * Passes the row limit and the offset to limitStartNumber, in that order.
	 */
	public ChaceDataQueryBuilder limit(int _limit, int _offset) {
        super.limitStartNumber(_limit, _offset);
        return this;
    }

    public List<ChaceData> asList(){
        return execute();
    }

    /**
     * The query runs at subscription time, once per subscriber, and emits exactly one list before
     * completing.
     */
    public Observable<List<ChaceData>> asObservable() {
        return Observable.create(new Observable.OnSubscribe<List<ChaceData>>() {
            @Override
            public void call(Subscriber<? super List<ChaceData>> subscriber) {
                subscriber.onNext(asList());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Must be called on a thread with a Looper, since both handlers are built from the calling
     * thread's looper. The query runs in a Runnable posted to background, and its list is posted
     * back through current.
     */
    public void async(final Callback<List<ChaceData>> callback){
        final WeakReference<Callback<List<ChaceData>>> weakReference = new WeakReference<Callback<List<ChaceData>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        final Handler background = new Handler();
        background.post(new Runnable() {
            @Override
            public void run() {
                final List<ChaceData> objects = asList();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is held only weakly, so if it has been garbage collected
                        // meanwhile the result is dropped and nothing is called.
                        Callback<List<ChaceData>> target = weakReference.get();
                        if(target != null){
                            target.onSuccess(objects);
                        }
                    }
                });
            }
          });
        }

        /**
         * Runs the whole query and keeps only the first element; returns null when no row matches.
         */
        public ChaceData first(){
            List<ChaceData> chace_datas = asList();

            if(chace_datas.isEmpty()){
                return null;
            }
            return chace_datas.get(0);
        }

        public ChaceDataQueryBuilder sortAsc(ChaceDataColumns column_name) {
        super.appendSortAsc(" CHACEDATA .",  column_name.getName());
        return this;
    }

    public ChaceDataQueryBuilder sortDesc(ChaceDataColumns column_name) {
        super.appendSortDesc(" CHACEDATA .",  column_name.getName());
        return this;
    }

    /**
     * Each aggregate runs as its own raw query over the same WHERE state, reads the single result
     * row's first column, then closes the cursor and the database.
     */
    public float sum(ChaceDataColumns column){
        Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select sum(CHACEDATA." + column.getName() + ") from CHACEDATA " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float min(ChaceDataColumns column){
        Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select min(CHACEDATA." + column.getName() + ") from CHACEDATA " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float max(ChaceDataColumns column){
        Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select max(CHACEDATA." + column.getName() + ") from CHACEDATA " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public float average(ChaceDataColumns column){
        Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select avg(CHACEDATA." + column.getName() + ") from CHACEDATA " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float result = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    public int count(){
        // Counts distinct _id values, so a given row is counted once.
        Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select count(distinct(CHACEDATA._id)) from CHACEDATA " + constructQuery(), constructArgs());
        cursor.moveToNext();
        int result = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return result;
    }

    /**
     * Replaces any earlier projection; for example fields(a, b) then fields(c) selects only _id
     * and c.
     */
    public ChaceDataQueryBuilder fields(ChaceDataColumns... _fields) {
        this.fields = new ArrayList<>();
        this.fields.addAll(Arrays.asList(_fields));
        return this;
    }

    public ChaceDataQueryBuilder fieldsWithout(ChaceDataColumns... _fields) {
        // Starts from every ChaceDataColumns value and removes the given ones, so fieldsWithout()
        // with no arguments selects all columns.
        this.fields = new ArrayList<>(Arrays.asList(ChaceDataColumns.values()));
        this.fields.removeAll(Arrays.asList(_fields));
        return this;
    }

    private List<ChaceData> execute(){
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        String query;
        StringBuilder sb = new StringBuilder();
        sb.append("select distinct ");
        if (fields == null) {
            sb.append("CHACEDATA.* ");
        }else{
            // _id is always selected first, because the cursor helper reads it to set the model id
            // of each result.
            sb.append("CHACEDATA._id");
            for(int i = 0, size = fields.size(); i < size; i++){
                // Non-primitive columns are skipped here, since they are not plain columns of this
                // table.
                if (!fields.get(i).isPrimitive()) {
                    continue;
                }
                sb.append(", ").append("CHACEDATA." + String.valueOf(fields.get(i)));
            }
        }
        // The conditions, sorting and limit from constructQuery are appended after the FROM
        // clause, and their placeholders are filled by constructArgs in the same order.
        query = sb.append(" from CHACEDATA ").append(constructQuery()).toString();
        String[] args = constructArgs();
        if(logger != null) {
            logger.onQuery(query, args);
        }

        Cursor cursor = db.rawQuery(query, args);
        // The cursor helper turns every row into a ChaceData and may issue further queries on db,
        // so the database is closed only after it returns.
        List<ChaceData> chace_datas = ChaceDataCursorHelper.get(cursor, db);
        cursor.close();
        Freezer.getInstance().close();
        return chace_datas;
    }

    public ChaceDataQueryBuilder field(ChaceDataColumns f1){
        return this;
    }

}
