/*
 * Stores and removes PlaylistFetchData rows in the Freezer database. create() supplies the schema
 * for the main table and for a link table to tracks. The add, update, delete, deleteAll and count
 * methods each open the shared Freezer database, do their work and close it again before
 * returning. The list variants of add and update put all their rows in one transaction, and single
 * rows go through PlaylistFetchDataCursorHelper or direct SQL. Each Async variant defers the
 * matching synchronous method and reports back through a weakly held Callback, while select() and
 * where() hand out PlaylistFetchDataQueryBuilder instances for reading.
 */
package com.belbevan.retrofit.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import fr.xebia.android.freezer.DataBaseModel;
import fr.xebia.android.freezer.Freezer;
import fr.xebia.android.freezer.QueryLogger;
import fr.xebia.android.freezer.async.Callback;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "SameParameterValue", "unused"})
public class PlaylistFetchDataEntityManager {

	// Returns two DDL statements. PLAYLISTFETCHDATA holds the id and name columns, keyed by an
	// autoincrement _id. PLAYLISTFETCHDATA_TRACK pairs a playlistfetchdata_id with a track_id and
	// adds a _field_name text column.
	public static String[] create() {

		return new String[]{"create table PLAYLISTFETCHDATA (_id integer primary key autoincrement, id integer, name text)", "create table PLAYLISTFETCHDATA_TRACK ( _id integer primary key autoincrement, playlistfetchdata_id integer, track_id integer, _field_name text )"};
	}

	// Logger given to builders made by select(); it is null until logQueries is called, and while
	// it is null those builders log nothing.
	QueryLogger logger;

	public void logQueries(QueryLogger logger) {

		this.logger = logger;
	}

	public PlaylistFetchDataQueryBuilder select() {

		return new PlaylistFetchDataQueryBuilder(false, logger);
	}

	// Static and without a logger, so queries built from here are never logged; the builder is
	// flagged named, unlike the one from select().
	public static PlaylistFetchDataQueryBuilder where() {

		return new PlaylistFetchDataQueryBuilder(true, null);
	}

	// Returns whatever id PlaylistFetchDataCursorHelper.insert reports for the new row.
	public long add(PlaylistFetchData object) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		long id = PlaylistFetchDataCursorHelper.insert(db, object);
		Freezer.getInstance().close();
		return id;
	}

	public void add(List<PlaylistFetchData> objects) {

		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		// One transaction covers the whole list, and the rows are committed together when
		// endTransaction follows setTransactionSuccessful. An empty list opens and commits an
		// empty transaction.
		db.beginTransaction();

		for (PlaylistFetchData object : objects) {
			PlaylistFetchDataCursorHelper.insert(db, object);
		}

		db.setTransactionSuccessful();
		db.endTransaction();

		Freezer.getInstance().close();
	}

	public void addAsync(final PlaylistFetchData object, final Callback<PlaylistFetchData> callback) {

		// The callback is held weakly. If nothing else references it, it may be collected before
		// the work finishes, and the success call is then skipped; a null callback is skipped the
		// same way.
		final WeakReference weakReference = new WeakReference(callback);
		// This handler and the one from new Handler() are both bound to the calling thread's
		// looper. The insert therefore runs as a later message on that same thread, and the
		// callback is posted as a further message after it. The calling thread must have a Looper.
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				add(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<PlaylistFetchData> callback = (Callback<PlaylistFetchData>) weakReference.get();
						if (callback != null) {
							callback.onSuccess(object);
						}
					}
				});
			}
		});
	}

	public void addAsync(final PlaylistFetchData object) {

		addAsync(object, null);
	}

	public void addAsync(final List<PlaylistFetchData> objects, final Callback<List<PlaylistFetchData>> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				add(objects);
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

	public void addAsync(final List<PlaylistFetchData> objects) {

		addAsync(objects, null);
	}

	public static String update() {

		return "";
	}

	// Returns the value reported by PlaylistFetchDataCursorHelper.update, passed through
	// unchanged.
	public long update(PlaylistFetchData object) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		long id = PlaylistFetchDataCursorHelper.update(db, object);
		Freezer.getInstance().close();
		return id;
	}

	public void update(List<PlaylistFetchData> objects) {

		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		db.beginTransaction();

		for (PlaylistFetchData object : objects) {
			PlaylistFetchDataCursorHelper.update(db, object);
		}

		db.setTransactionSuccessful();
		db.endTransaction();

		Freezer.getInstance().close();
	}

	// Same deferral and weak-callback scheme as addAsync, with update in place of add.
	public void updateAsync(final PlaylistFetchData object, final Callback<PlaylistFetchData> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				update(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<PlaylistFetchData> callback = (Callback<PlaylistFetchData>) weakReference.get();
						if (callback != null) {
							callback.onSuccess(object);
						}
					}
				});
			}
		});
	}

	public void updateAsync(final PlaylistFetchData object) {

		updateAsync(object, null);
	}

	public void updateAsync(final List<PlaylistFetchData> objects, final Callback<List<PlaylistFetchData>> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				update(objects);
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

	public void updateAsync(final List<PlaylistFetchData> objects) {

		updateAsync(objects, null);
	}

	// Deletes the single PLAYLISTFETCHDATA row whose _id equals the object's database model id.
	private void delete(SQLiteDatabase database, PlaylistFetchData object) {

		database.delete("PLAYLISTFETCHDATA", "_id = ?", new String[]{String.valueOf(object instanceof DataBaseModel ? ((DataBaseModel) object).getDatabaseModelId() : null)});
	}

	// Answers from the in-memory object alone. It returns true when the object is a DataBaseModel
	// carrying a non-null model id, and it runs no query on the database parameter.
	public boolean exists(SQLiteDatabase database, PlaylistFetchData object) {
		Long id = object instanceof DataBaseModel ? ((DataBaseModel) object).getDatabaseModelId() : null;
		Freezer.getInstance().close();
		return id != null;
	}

	public void delete(PlaylistFetchData object) {
		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		delete(db, object);
		Freezer.getInstance().close();
	}

	// Each row is deleted by its own statement on one open database; unlike add(List), no
	// transaction groups them.
	public void delete(List<PlaylistFetchData> objects) {

		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();

		for (PlaylistFetchData object : objects) {
			delete(db, object);
		}

		Freezer.getInstance().close();
	}

	public void deleteAll() {

		SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
		db.execSQL("delete from PLAYLISTFETCHDATA");
		Freezer.getInstance().close();
	}

	// emptyObject is not read, and on success the callback receives null because no single object
	// was involved.
	public void  deleteAllAsync(final PlaylistFetchData  emptyObject, final Callback<PlaylistFetchData> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				deleteAll();
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<PlaylistFetchData> callback = (Callback<PlaylistFetchData>) weakReference.get();
						if (callback != null) {
							callback.onSuccess(null);
						}
					}
				});
			}
		});
	}

	// Deletes by the object's model id, then hands the same object back to the callback.
	public void deleteAsync(final PlaylistFetchData object, final Callback<PlaylistFetchData> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				delete(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<PlaylistFetchData> callback = (Callback<PlaylistFetchData>) weakReference.get();
						if (callback != null) {
							callback.onSuccess(object);
						}
					}
				});
			}
		});
	}

	public void deleteAsync(final PlaylistFetchData object) {

		deleteAsync(object, null);
	}

	public void deleteAsync(final List<PlaylistFetchData> objects, final Callback<List<PlaylistFetchData>> callback) {

		final WeakReference weakReference = new WeakReference(callback);
		final Handler current = new Handler(Looper.myLooper());
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				delete(objects);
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

	public void deleteAsync(final List<PlaylistFetchData> objects) {

		deleteAsync(objects, null);
	}

	// An aggregate without GROUP BY yields exactly one row even for an empty table. moveToFirst
	// therefore lands on a row, and column 0 holds the total, which is 0 when the table is empty.
	public int count() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor c = database.rawQuery("select count(*) from PLAYLISTFETCHDATA", null);
		c.moveToFirst();
		int count = c.getInt(0);
		c.close();
		Freezer.getInstance().close();
		return count;
	}
}
