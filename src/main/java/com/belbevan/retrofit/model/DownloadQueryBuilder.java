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

/**
 * This class is responsible to filter your {@link com.belbevan.retrofit.model.Download} by a specific
 * or multiple criteria (clauses). You can use and / or,
 * sorting, limiting and counting / aggregating functions.
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class DownloadQueryBuilder extends QueryBuilder {

    //==============================================================================================
    // Main
    //==============================================================================================

    public DownloadQueryBuilder() {
    }

    // where() passes named=true and no logger. select() passes false and the manager's current
    // logger.
    public DownloadQueryBuilder(boolean named, QueryLogger logger) {
        this();
        this.named = named;
        this.logger = logger;
    }

    //==============================================================================================
    // Int Primitive
    //==============================================================================================

    public NumberSelector<DownloadQueryBuilder, Integer> progress() {
        // Selector bound to this builder and to the progress column name. The other selectors
        // below follow the same pattern for their columns.
        return new NumberSelector<>(this, DownloadColumns.progress.getName());
    }

    public NumberSelector<DownloadQueryBuilder, Integer> currentFileSize() {
        return new NumberSelector<>(this, DownloadColumns.currentFileSize.getName());
    }

    public NumberSelector<DownloadQueryBuilder, Integer> totalFileSize() {
        return new NumberSelector<>(this, DownloadColumns.totalFileSize.getName());
    }

    public NumberSelector<DownloadQueryBuilder, Integer> status() {
        return new NumberSelector<>(this, DownloadColumns.status.getName());
    }

    public NumberSelector<DownloadQueryBuilder, Integer> id() {
        return new NumberSelector<>(this, DownloadColumns.id.getName());
    }


    //==============================================================================================
    // String
    //==============================================================================================

    public StringSelector<DownloadQueryBuilder> title() {
        return new StringSelector<>(this, DownloadColumns.title.getName());
    }

    public StringSelector<DownloadQueryBuilder> name() {
        return new StringSelector<>(this, DownloadColumns.name.getName());
    }

    public StringSelector<DownloadQueryBuilder> oldName() {
        return new StringSelector<>(this, DownloadColumns.oldName.getName());
    }

    public StringSelector<DownloadQueryBuilder> picture() {
        return new StringSelector<>(this, DownloadColumns.picture.getName());
    }
    // totallikes and totalplays are text columns, so comparisons and ordering on them are textual.
    // For example, "100" sorts before "99".
    public StringSelector<DownloadQueryBuilder> totallikes() {
        return new StringSelector<>(this, DownloadColumns.totallikes.getName());
    }

    public StringSelector<DownloadQueryBuilder> totalplays() {
        return new StringSelector<>(this, DownloadColumns.totalplays.getName());
    }

    public StringSelector<DownloadQueryBuilder> share_url() {
        return new StringSelector<>(this, DownloadColumns.share_url.getName());
    }
    // isDownloaded is stored as an integer in DOWNLOAD. The BooleanSelector filters it as a flag.
    public BooleanSelector<DownloadQueryBuilder> isDownloaded() {
        return new BooleanSelector<>(this, DownloadColumns.isDownloaded.getName());
    }

    public NumberSelector<DownloadQueryBuilder, Integer> downloads() {
        return new NumberSelector<>(this, DownloadColumns.downloads.getName());
    }
    public BooleanSelector<DownloadQueryBuilder> isLyrics() {
        return new BooleanSelector<>(this, DownloadColumns.isLyrics.getName());
    }
    public BooleanSelector<DownloadQueryBuilder> isLiked() {
        return new BooleanSelector<>(this, DownloadColumns.isLiked.getName());
    }
    public StringSelector<DownloadQueryBuilder> thumb() {
        return new StringSelector<>(this, DownloadColumns.thumb.getName());
    }
    public StringSelector<DownloadQueryBuilder> file_encode() {
        return new StringSelector<>(this, DownloadColumns.file_encode.getName());
    }
    //==============================================================================================
    // Embedded
    //==============================================================================================

    public DownloadQueryBuilder artist(ArtistQueryBuilder where) {
        // The subquery is wrapped in parentheses so that and() / or() treat it as one clause. It
        // links DOWNLOAD to ARTIST through DOWNLOAD_ARTIST on download_id and artist_id, and
        // shares args so placeholder order stays aligned.
        queryBuilder.append('(')
                .append(where.query("DOWNLOAD", getTableId("DOWNLOAD_ARTIST"), "download_id", "artist_id", getTableId("ARTIST"), "artist", args))
                .append(')');
        return this;
    }

    public DownloadQueryBuilder album(AlbumDataQueryBuilder where) {
        // Same form as artist(), going through DOWNLOAD_ALBUMDATA on download_id and albumdata_id.
        queryBuilder.append('(')
                .append(where.query("DOWNLOAD", getTableId("DOWNLOAD_ALBUMDATA"), "download_id", "albumdata_id", getTableId("ALBUMDATA"), "album", args))
                .append(')');
        return this;
    }

    //==============================================================================================
    // Operators
    //==============================================================================================

    /**
     * Append a new <b>OR</b> operator in your request.
     *
     * @return repository to use your request
     */
    public DownloadQueryBuilder or() {
        super.appendOr();
        return this;
    }

    /**
     * Append a new <b>AND</b> operator in your request.
     *
     * @return repository to use your request
     */
    public DownloadQueryBuilder and() {
        super.appendAnd();
        return this;
    }

    /**
     * Append a new <b>(</b> operator in your request.
     *
     * @return repository to use your request
     */
    public DownloadQueryBuilder beginGroup() {
        super.appendBeginGroup();
        return this;
    }

    /**
     * Append a new <b>)</b> operator in your request.
     *
     * @return repository to use your request
     */
    public DownloadQueryBuilder endGroup() {
        super.appendEndGroup();
        return this;
    }

    //==============================================================================================
    // Limit
    //==============================================================================================

    /**
     * Specify where to start retrieving data and how many items to return.
     *
     * @param start first data to retrieve
     * @param number number of data to retrieve
     */
    public DownloadQueryBuilder limit(int start, int number) {
        super.limitStartNumber(start, number);
        return this;
    }

    //==============================================================================================
    // Execution
    //==============================================================================================

    /**
     * Search offline in your database and retrieve the result of your request.
     *
     * @return {@link java.util.List} containing the result of your request
     */
    public List<Download> asList() {
        return execute();
    }

    /**
     * Search offline in your database and retrieve the result of your request as an {@link Observable}.
     * It's very useful if you don't want to block other process / thread and prefer to
     * handle your result with an {@link rx.Observer}.
     *
     * @return {@link Observable} to observe to retrieve the result of your request as a
     * {@link java.util.List}
     */
    public Observable<List<Download>> asObservable() {
        // The query runs on every subscription and on the subscribing thread. Nothing runs until
        // subscribe is called.
        return Observable.create(new Observable.OnSubscribe<List<Download>>() {
            @Override
            public void call(Subscriber<? super List<Download>> subscriber) {
                subscriber.onNext(asList());
                subscriber.onCompleted();
            }
        });
    }

    // Both Handlers use the calling thread's Looper, so the query and then onSuccess run there in
    // later messages. The criteria are read when the posted message runs, not when async is
    // called. A callback collected in the meantime is skipped.
    public void async(Callback<List<Download>> callback) {
        final WeakReference<Callback<List<Download>>> weakReference = new WeakReference<>(callback);
        final Handler current = new Handler(Looper.myLooper());
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                final List<Download> objects = asList();
                current.post(new Runnable() {
                    @Override
                    public void run() {
                        Callback<List<Download>> callback = weakReference.get();
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                });
            }
        });
    }

    /**
     * Search offline in your database and retrieve just the first element of your request.
     *
     * @return first element of your result or null if there are no element
     */
    public Download first() {
        // Runs the full query and takes the head of the list. It returns null, not an exception,
        // when nothing matches.
        List<Download> list = asList();
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    //==============================================================================================
    // Sort
    //==============================================================================================

    /**
     * Sort returned element by ascending order on a specific field
     *
     * @param field field used to order results.
     * @return repository to use your request
     */
    public DownloadQueryBuilder sortAsc(DownloadColumns field) {
        // The column is qualified with the DOWNLOAD table name. Ordering follows the stored type,
        // so text columns sort as strings.
        super.appendSortAsc(" DOWNLOAD .", field.getName());
        return this;
    }

    /**
     * Sort returned element by descending order on a specific field
     *
     * @param field field used to order results.
     * @return repository to use your request
     */
    public DownloadQueryBuilder sortDesc(DownloadColumns field) {
        super.appendSortDesc(" DOWNLOAD .", field.getName());
        return this;
    }

    //==============================================================================================
    // Aggregation Functions
    //==============================================================================================

    public float sum(DownloadColumns field) {
        // An aggregate without GROUP BY returns one row even when nothing matches, so moveToNext
        // always lands on a row. The column name is concatenated into the SQL, while filter values
        // travel as bound args.
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select sum(DOWNLOAD." + field.getName() + ") from DOWNLOAD " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float ret = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    public float min(DownloadColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select min(DOWNLOAD." + field.getName() + ") from DOWNLOAD " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float ret = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    public float max(DownloadColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select max(DOWNLOAD." + field.getName() + ") from DOWNLOAD " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float ret = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    public float average(DownloadColumns field) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        Cursor cursor = db.rawQuery("select avg(DOWNLOAD." + field.getName() + ") from DOWNLOAD " + constructQuery(), constructArgs());
        cursor.moveToNext();
        float ret = cursor.getFloat(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    public int count() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        // Counts distinct _id values, so a DOWNLOAD row the query yields more than once is counted
        // once.
        Cursor cursor = db.rawQuery("select count(distinct(DOWNLOAD._id)) from DOWNLOAD " + constructQuery(), constructArgs());
        cursor.moveToNext();
        int ret = cursor.getInt(0);
        cursor.close();
        Freezer.getInstance().close();
        return ret;
    }

    //==============================================================================================
    // Projections
    //==============================================================================================

    List<DownloadColumns> fields;

    /**
     * Specify what properties you want to retrieve
     * @param fields Fields that you want to retrieve
     * @return repository to use your request
     */
    public DownloadQueryBuilder fields(DownloadColumns... fields) {
        // Replaces any earlier fields() or fieldsWithout() choice. Called with no arguments, only
        // _id is selected.
        this.fields = new ArrayList<>();
        this.fields.addAll(Arrays.asList(fields));
        return this;
    }

    /**
     * Specify what properties you want to retrieve
     * @param fields Fields that you do NOT want to retrieve
     * @return repository to use your request
     */
    public DownloadQueryBuilder fieldsWithout(DownloadColumns ... fields) {
        // Starts from every column and removes the listed ones. Duplicates in the argument are
        // harmless.
        this.fields = new ArrayList<DownloadColumns>(Arrays.asList(DownloadColumns.values()));
        this.fields.removeAll(Arrays.asList(fields));
        return this;
    }
    //==============================================================================================
    // Execution
    //==============================================================================================

    private List<Download> execute() {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        StringBuilder select = new StringBuilder();
        select.append("select distinct ");
        // With no projection set, every DOWNLOAD column is read.
        if(fields == null) {
            select.append("DOWNLOAD.* ");
        } else {
            // _id is always selected first, so even an empty projection returns one id per row.
            // Columns whose isPrimitive() is false are not added.
            select.append("DOWNLOAD._id");
            int size = fields.size();
            for(int i = 0; i<size; i++){
                if(fields.get(i).isPrimitive()) {
                    select.append(", ").append("DOWNLOAD."+fields.get(i));
                }
            }
        }
        String sqlq = select.append(" from DOWNLOAD ").append(constructQuery()).toString();
        String[] sqla = constructArgs();
        // The logger receives the final SQL and its bound args before the query runs.
        if (logger != null) {
            logger.onQuery(sqlq, sqla);
        }
        Cursor cursor = db.rawQuery(sqlq, sqla);
        // The helper is given db as well as the cursor, so the database is closed only after it
        // returns.
        List<Download> objects = DownloadCursorHelper.get(cursor, db);
        cursor.close();
        Freezer.getInstance().close();
        return objects;
    }

    /**
     * Has no effect on the request.
     *
     * @return repository to use your request
     */
    public DownloadQueryBuilder field(DownloadColumns field) {
        return this;
    }

}
