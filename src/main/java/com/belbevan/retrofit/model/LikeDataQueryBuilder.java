/*
 * Builds and runs filtered reads over the LIKEDATA table on top of the Freezer QueryBuilder base.
 * Column methods return selectors bound to this builder, so a caller chains conditions,
 * connectors, groups, sort and limit, then ends with a terminal call. asList, first, asObservable
 * and async all go through execute, which combines the projection in fields with the WHERE text
 * and args the base class has collected. sum, min, max, average and count reuse that WHERE text in
 * an aggregate query, and each read opens the Freezer database and closes it after its cursor.
 */
package com.belbevan.retrofit.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.belbevan.retrofit.model.explore.AlbumDataQueryBuilder;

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

public class LikeDataQueryBuilder extends QueryBuilder {
  /**
   * Optional projection: null selects every column, otherwise execute selects _id plus each
   * primitive column listed here; fields and fieldsWithout each replace the list.
   */
  List<LikeDataColumns> fields;

  public LikeDataQueryBuilder() {
  }

  /**
   * A non-null logger receives the SQL and arguments of each execute call before it runs; the
   * aggregate methods do not report to it.
   */
  public LikeDataQueryBuilder(boolean named, QueryLogger logger){
    this();
    this.named=named;
    this.logger=logger;
  }



  /**
   * Each column method returns a selector typed by the column kind, which appends a condition on
   * that column name and hands back this builder for chaining.
   */
  public QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer> id() {
    return new QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer>(this,LikeDataColumns.id.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> title() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.title.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> name() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.name.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> nameHD() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.nameHD.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> picture() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.picture.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> totallikes() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.totallikes.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> totalplays() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.totalplays.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> share_url() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.share_url.getName());
  }

  public QueryBuilder.BooleanSelector<LikeDataQueryBuilder> isLiked() {
    return new QueryBuilder.BooleanSelector<LikeDataQueryBuilder>(this,LikeDataColumns.isLiked.getName());
  }

  public QueryBuilder.BooleanSelector<LikeDataQueryBuilder> isDownloaded() {
    return new QueryBuilder.BooleanSelector<LikeDataQueryBuilder>(this,LikeDataColumns.isDownloaded.getName());
  }

  public QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer> downloads() {
    return new QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer>(this,LikeDataColumns.downloads.getName());
  }

  public QueryBuilder.BooleanSelector<LikeDataQueryBuilder> isLyrics() {
    return new QueryBuilder.BooleanSelector<LikeDataQueryBuilder>(this,LikeDataColumns.isLyrics.getName());
  }

  public QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer> status() {
    return new QueryBuilder.NumberSelector<LikeDataQueryBuilder,Integer>(this,LikeDataColumns.status.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> thumb() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.thumb.getName());
  }

  public QueryBuilder.StringSelector<LikeDataQueryBuilder> file_encode() {
    return new QueryBuilder.StringSelector<LikeDataQueryBuilder>(this,LikeDataColumns.file_encode.getName());
  }

  /**
   * Appends, in parentheses, the subquery the artist builder generates over the
   * LIKEDATA_ARTISTDATA link table, passing the shared args list so its placeholders line up with
   * this builder's own arguments.
   */
  public LikeDataQueryBuilder artist(ArtistDataQueryBuilder builder){
    queryBuilder.append('(').append(builder.query("LIKEDATA",getTableId("LIKEDATA_ARTISTDATA"),"likedata_id","artistdata_id",getTableId("ARTISTDATA"),"artist",args)).append(')');
    return this;
  }

  /**
   * Same as artist, but through the LIKEDATA_ALBUMDATA link table and the album field.
   */
  public LikeDataQueryBuilder album(AlbumDataQueryBuilder builder){
    queryBuilder.append('(').append(builder.query("LIKEDATA",getTableId("LIKEDATA_ALBUMDATA"),"likedata_id","albumdata_id",getTableId("ALBUMDATA"),"album",args)).append(')');
    return this;
  }

  public LikeDataQueryBuilder or() {
    super.appendOr();
    return this;
  }

  public LikeDataQueryBuilder and() {
    super.appendAnd();
    return this;
  }

  public LikeDataQueryBuilder beginGroup(){
    super.appendBeginGroup();
    return this;
  }

  public LikeDataQueryBuilder endGroup(){
    super.appendEndGroup();
    return this;
  }

  public LikeDataQueryBuilder limit(int start, int number){
    super.limitStartNumber(start,number);
    return this;
  }

  public List<LikeData> asList(){
    return execute();
  }

  /**
   * Deferred: nothing runs until subscription, and every subscriber triggers its own query,
   * receiving one list and then completion.
   */
  public Observable<List<LikeData>> asObservable(){
    return Observable.create(new Observable.OnSubscribe<List<LikeData>>() {
      @Override
      public void call(Subscriber<? super List<LikeData>> subscriber) {
        subscriber.onNext(asList());
        subscriber.onCompleted();
      }
    });
  }

  /**
   * Queues the query on the calling thread's looper and posts the result back through a Handler on
   * that same looper, so the calling thread needs a Looper. The callback is held weakly, so if it
   * has been collected by delivery time the result is dropped without notice.
   */
  public void async(final Callback<List<LikeData>> callback){
    final WeakReference weakReference=new WeakReference<Callback<List<LikeData>>>(callback);
    final Handler current=new Handler(Looper.myLooper());
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        final List objects=asList();
        current.post(new Runnable() {
          @Override
          public void run() {
            Callback<List<LikeData>> strongCallback=(Callback<List<LikeData>>)weakReference.get();
            if (strongCallback!=null){
              strongCallback.onSuccess(objects);
            }
          }
        });
      }
    });
  }

  /**
   * Runs the full query and returns its first row, or null when nothing matches; no limit is
   * added, so every matching row is still loaded.
   */
  public LikeData first(){
    List<LikeData> list=asList();
  if (list.isEmpty()) return null;
  else return list.get(0);
  }


  /**
   * Orders by the column's stored name qualified with the LIKEDATA table; sortDesc does the same
   * in descending order.
   */
  public LikeDataQueryBuilder sortAsc(LikeDataColumns field) {
    super.appendSortAsc(" LIKEDATA .","" + field.getName());
    return this;
  }

  public LikeDataQueryBuilder sortDesc(LikeDataColumns field) {
    super.appendSortDesc(" LIKEDATA .","" + field.getName());
    return this;
  }

  /**
   * Runs the aggregate over the rows matched by the current conditions, moves onto the single
   * result row and reads column 0 as a float. The cursor is closed before the Freezer connection;
   * min, max and average follow the same steps.
   */
  public float sum(LikeDataColumns field){
    Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select sum(LIKEDATA."+field.getName()+") from LIKEDATA "+constructQuery(),constructArgs());
    cursor.moveToNext();
    float result=cursor.getFloat(0);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }

  public float min(LikeDataColumns field){
    Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select min(LIKEDATA."+field.getName()+") from LIKEDATA "+constructQuery(),constructArgs());
    cursor.moveToNext();
    float result=cursor.getFloat(0);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }

  public float max(LikeDataColumns field){
    Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select max(LIKEDATA."+field.getName()+") from LIKEDATA "+constructQuery(),constructArgs());
    cursor.moveToNext();
    float result=cursor.getFloat(0);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }

  public float average(LikeDataColumns field){
    Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select avg(LIKEDATA."+field.getName()+") from LIKEDATA "+constructQuery(),constructArgs());
    cursor.moveToNext();
    float result=cursor.getFloat(0);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }


  /**
   * Counting distinct _id values counts each matching LIKEDATA row once.
   */
  public int count(){
    Cursor cursor = Freezer.getInstance().open().getDatabase().rawQuery("select count(distinct(LIKEDATA._id)) from LIKEDATA "+constructQuery(),constructArgs());
    cursor.moveToNext();
    int result=cursor.getInt(0);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }


  /**
   * Example: fields(title, thumb) makes execute select LIKEDATA._id plus those two columns; a
   * later call replaces the list rather than extending it.
   */
  public LikeDataQueryBuilder fields(LikeDataColumns... fields) {
    this.fields=new ArrayList<>();
    this.fields.addAll(Arrays.asList(fields));
    return this;
  }

  /**
   * Starts from every column and removes the given ones, so fieldsWithout(thumb) selects all
   * primitive columns except thumb.
   */
  public LikeDataQueryBuilder fieldsWithout(LikeDataColumns... fields) {
    this.fields=new ArrayList<>(Arrays.asList(LikeDataColumns.values()));
    this.fields.removeAll(Arrays.asList(fields));
    return this;
  }

  public LikeDataQueryBuilder field(LikeDataColumns field) {
    return this;
  }

  /**
   * Builds the select, runs it and converts every row through LikeDataCursorHelper while the
   * database is still open; the Freezer connection is closed only after the cursor.
   */
  private List<LikeData> execute(){
    SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
    StringBuilder request=new StringBuilder();
    request.append("select distinct ");
    if (fields==null){
      request.append("LIKEDATA.* ");
    }
    else{
      // _id leads any narrowed projection so each row can still be tied to its stored record;
      // non-primitive columns are skipped in the loop below.
      request.append("LIKEDATA._id");
      int size=fields.size();
      for (int i=0; i<size; i++){
        if (fields.get(i).isPrimitive()){
          request.append(", ");
          request.append("LIKEDATA."+fields.get(i));
        }
      }
    }
    // constructQuery and constructArgs supply the text and placeholder values accumulated by the
    // builder's earlier calls, kept in matching order.
    request.append(" from LIKEDATA ").append(constructQuery());
    String rawSql=request.toString();
    String[] strings = constructArgs();
    if (logger!=null){
      logger.onQuery(rawSql,strings);
    }
    Cursor cursor = db.rawQuery(rawSql,strings);
    List<LikeData> result = LikeDataCursorHelper.get(cursor,db);
    cursor.close();
    Freezer.getInstance().close();
    return result;
  }

  
}
