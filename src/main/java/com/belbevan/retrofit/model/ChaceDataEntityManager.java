/*
 * Offers create, add, update, delete and count operations on the CHACEDATA table through the
 * shared Freezer database. The synchronous write and count methods open Freezer, do their work
 * through ChaceDataCursorHelper or direct SQL, and close Freezer again; the list forms of add and
 * update wrap their loop in one transaction. The Async variants run the matching synchronous
 * method in a posted Runnable and hand the result to a weakly held callback on the caller's
 * Looper. select() and where() hand out ChaceDataQueryBuilder instances for reads.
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

public class ChaceDataEntityManager {
	/**
	 * Set by logQueries and passed only to builders from select().
	 */
	QueryLogger logger;

	/**
	 * Builds the table DDL: _id is an autoincrement integer key, refId, trackID and status are
	 * integers, and the rest are text. It is returned as an array of statements, here holding one.
	 */
	public static String[] create() {
		StringBuilder $builder = new StringBuilder();

		$builder.append("create table ");
		$builder.append("CHACEDATA");
		$builder.append(" (_id integer primary key autoincrement, ");

		$builder.append("refId");
		$builder.append(" integer");
		$builder.append(", ");

		$builder.append("trackID");
		$builder.append(" integer");
		$builder.append(", ");

		$builder.append("filePath");
		$builder.append(" text");
		$builder.append(", ");

		$builder.append("fileName");
		$builder.append(" text");
		$builder.append(", ");

		$builder.append("time");
		$builder.append(" text");
		$builder.append(", ");

		$builder.append("status");
		$builder.append(" integer");

		$builder.append(")");

		return new String[] { $builder.toString() };
	}

	public static String update() {
		return "";
	}

	/**
	 * select passes named false and this manager's logger; the static where passes named true and
	 * no logger, so where builders are never logged.
	 */
	public ChaceDataQueryBuilder select() {
		return new ChaceDataQueryBuilder(false, logger);
	}

	public static ChaceDataQueryBuilder where() {
		return new ChaceDataQueryBuilder(true, null);
	}

	/**
	 * Returns the row id from insertWithOnConflict, which SQLiteDatabase gives as -1 on failure.
	 */
	public long add(ChaceData $chacedata) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		long $id = ChaceDataCursorHelper.insert($db, $chacedata);
		Freezer.getInstance().close();
		return $id;
	}

	/**
	 * All inserts share one transaction, committed by endTransaction after
	 * setTransactionSuccessful.
	 */
	public void add(List<ChaceData> $chacedatas) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		$db.beginTransaction();
		for (ChaceData $chacedata : $chacedatas) {
			ChaceDataCursorHelper.insert($db, $chacedata);
		}
		$db.setTransactionSuccessful();
		$db.endTransaction();
		Freezer.getInstance().close();
	}

	/**
	 * The result is delivered on the Looper of the calling thread, so call this from a thread that
	 * has one; the callback is held weakly and is not called if it has been collected.
	 */
	public void addAsync(final ChaceData object, Callback<ChaceData> callback) {
		final WeakReference<Callback<ChaceData>> weakReference = new WeakReference<Callback<ChaceData>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				add(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<ChaceData> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(object);
						}
					}
				});

			}
		});
	}

	/**
	 * With a null callback the work still runs and nothing is notified.
	 */
	public void addAsync(ChaceData $object) {
		addAsync($object, null);
	}

	public void addAsync(final List<ChaceData> objects, Callback<List<ChaceData>> callback) {
		final WeakReference<Callback<List<ChaceData>>> weakReference = new WeakReference<Callback<List<ChaceData>>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				add(objects);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<ChaceData>> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(objects);
						}
					}
				});

			}
		});
	}

	public void addAsync(List<ChaceData> $objects) {
		addAsync($objects, null);
	}

	/**
	 * Returns the entity's id, or -1 for an object that is not a DataBaseModel.
	 */
	public long update(ChaceData $chacedata) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		long $id = ChaceDataCursorHelper.update($db, $chacedata);
		Freezer.getInstance().close();
		return $id;
	}

	public void update(List<ChaceData> $chacedatas) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		$db.beginTransaction();
		for (ChaceData $chacedata : $chacedatas) {
			ChaceDataCursorHelper.update($db, $chacedata);
		}
		$db.setTransactionSuccessful();
		$db.endTransaction();
		Freezer.getInstance().close();
	}

	public void updateAsync(final ChaceData object, Callback<ChaceData> callback) {
		final WeakReference<Callback<ChaceData>> weakReference = new WeakReference<Callback<ChaceData>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				update(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<ChaceData> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(object);
						}
					}
				});

			}
		});
	}

	public void updateAsync(ChaceData $object) {
		updateAsync($object, null);
	}

	public void updateAsync(final List<ChaceData> objects, Callback<List<ChaceData>> callback) {
		final WeakReference<Callback<List<ChaceData>>> weakReference = new WeakReference<Callback<List<ChaceData>>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				update(objects);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<ChaceData>> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(objects);
						}
					}
				});

			}
		});
	}

	public void updateAsync(List<ChaceData> $objects) {
		updateAsync($objects, null);
	}

	/**
	 * Deletes by the object's _id; the caller owns opening and closing the database.
	 */
	private void delete(SQLiteDatabase $db, ChaceData chacedata) {
		Long $id = null;
		if (chacedata instanceof DataBaseModel) {
			$id = ((DataBaseModel) chacedata).getDatabaseModelId();
		}
		$db.delete("CHACEDATA", "_id = ?", new String[] { String.valueOf($id) });
	}

	/**
	 * Judges only from the object: any DataBaseModel reports true, since its id is a primitive
	 * long boxed into $id; the database argument is not queried.
	 */
	public boolean exists(SQLiteDatabase $db, ChaceData chacedata) {
		Long $id = null;
		if (chacedata instanceof DataBaseModel) {
			$id = ((DataBaseModel) chacedata).getDatabaseModelId();
		}
		Freezer.getInstance().close();
		return ($id != null);
	}

	public void delete(ChaceData $chacedata) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		delete($db, $chacedata);
		Freezer.getInstance().close();
	}

	/**
	 * Deletes each object in turn without a transaction, under one open and close.
	 */
	public void delete(List<ChaceData> $chacedatas) {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		for (ChaceData $chacedata : $chacedatas) {
			delete($db, $chacedata);
		}
		Freezer.getInstance().close();
	}

	/**
	 * Removes every row in one statement.
	 */
	public void deleteAll() {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		$db.execSQL("delete from " + "CHACEDATA");
		Freezer.getInstance().close();
	}

	/**
	 * $object is ignored; the callback receives null once deleteAll has run.
	 */
	public void deleteAllAsync(final ChaceData $object, Callback<ChaceData> callback) {
		final WeakReference<Callback<ChaceData>> weakReference = new WeakReference<Callback<ChaceData>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				deleteAll();
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<ChaceData> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(null);
						}
					}
				});

			}
		});
	}

	public void deleteAsync(final ChaceData object, Callback<ChaceData> callback) {
		final WeakReference<Callback<ChaceData>> weakReference = new WeakReference<Callback<ChaceData>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				delete(object);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<ChaceData> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(object);
						}
					}
				});

			}
		});
	}

	public void deleteAsync(ChaceData $object) {
		deleteAsync($object, null);
	}

	public void deleteAsync(final List<ChaceData> objects, Callback<List<ChaceData>> callback) {
		final WeakReference<Callback<List<ChaceData>>> weakReference = new WeakReference<Callback<List<ChaceData>>>(callback);
		final Handler current = new Handler(Looper.myLooper());
		Handler background = new Handler();
		background.post(new Runnable() {
			@Override
			public void run() {
				delete(objects);
				current.post(new Runnable() {
					@Override
					public void run() {
						Callback<List<ChaceData>> callback2 = weakReference.get();
						if (callback2 != null) {
							callback2.onSuccess(objects);
						}
					}
				});

			}
		});
	}

	public void deleteAsync(List<ChaceData> $objects) {
		deleteAsync($objects, null);
	}

	/**
	 * count(*) counts every row in the table, with no filtering.
	 */
	public int count() {
		SQLiteDatabase $db = Freezer.getInstance().open().getDatabase();
		Cursor cursor = $db.rawQuery("select count(*) from " + "CHACEDATA", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		Freezer.getInstance().close();
		return count;
	}

	/**
	 * Only affects builders returned by select() after this call.
	 */
	public void logQueries(QueryLogger logger) {
		this.logger = logger;
	}

}
