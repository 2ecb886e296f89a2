/*
 * Provides insert, update, delete and count operations on the ADDSONGARTISTRESPONSE SQLite table
 * through Freezer's shared database, and hands out query builders for reads. Each public write
 * method and count() opens the database through Freezer.getInstance().open(), does its work with
 * AddSongArtistResponseCursorHelper or raw SQL, then calls Freezer.getInstance().close() before
 * returning. The async variants wrap the matching synchronous method in a posted Runnable and post
 * a second Runnable that notifies a weakly held callback. The only instance state is the query
 * logger, which select() passes to each builder it creates.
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

public class AddSongArtistResponseEntityManager {
	/**
	 * Returns the table's DDL as a one-element array. The local autoincrement _id key is separate
	 * from the id data column, and ten data columns follow it.
	 */
	public static String[] create() {
		return new String[] { "create table ADDSONGARTISTRESPONSE (_id integer primary key autoincrement, idu integer, image text, cover text, id integer, username text, firstName text, lastName text, picture text, realname text, image_thumb text)" };
	}

	public static String update() {
		return "";
	}

	/**
	 * Passes false for the named flag and this manager's current logger. The logger is copied at
	 * this moment, so logQueries must be called before select() for it to apply.
	 */
	public AddSongArtistResponseQueryBuilder select() {
		return new AddSongArtistResponseQueryBuilder(false, logger);
	}

	/**
	 * Static, so it needs no manager instance. It passes true for the named flag and no logger, so
	 * the builder starts with nothing to log to.
	 */
	public static AddSongArtistResponseQueryBuilder where() {
		return new AddSongArtistResponseQueryBuilder(true, null);
	}

	/**
	 * Opens the shared database, inserts through the cursor helper, and closes Freezer again
	 * before handing back the helper's result.
	 */
	public long add(AddSongArtistResponse object) {
		long id = AddSongArtistResponseCursorHelper.insert(Freezer.getInstance()
				.open().getDatabase(), object);
		Freezer.getInstance().close();
		return id;
	}

	public void add(List<AddSongArtistResponse> objects) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		// All inserts share one transaction and are committed together. An empty list opens and
		// commits an empty transaction.
		database.beginTransaction();
		for (AddSongArtistResponse object : objects) {
			AddSongArtistResponseCursorHelper.insert(database, object);
		}
		// Marking success before endTransaction is what commits the inserts; without it,
		// endTransaction rolls them back.
		database.setTransactionSuccessful();
		database.endTransaction();
		Freezer.getInstance().close();
	}

	/**
	 * Same insert with a null callback, so no notification is sent.
	 */
	public void addAsync(final AddSongArtistResponse object) {
		addAsync(object, null);
	}

    /**
     * The work Handler is built with no looper argument, so it binds to the calling thread's
     * looper, and that thread must have one. The insert runs when that looper reaches the message.
     * The callback is then posted as a separate message on the same looper, so it fires only after
     * add() has returned and closed the database.
     */
    public void addAsync(final AddSongArtistResponse object, Callback<AddSongArtistResponse> callback) {
        // The callback is held only weakly. If nothing else references it, it can be collected
        // before the insert finishes, and the notification is then silently skipped. A null
        // callback leaves the reference empty.
        final WeakReference<Callback<AddSongArtistResponse>> weakReference = new WeakReference<Callback<AddSongArtistResponse>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.add(object);
                current.post(new Runnable() {

                    @Override
                    public void run() {
                        Callback<AddSongArtistResponse> hardReference = weakReference.get();
                        if (hardReference != null) {
                            hardReference.onSuccess(object);
                        }
                    }
                });
            }
        });
    }
	
	public void addAsync(final List<AddSongArtistResponse> objects) {
		addAsync(objects, null);
	}

    /**
     * Same two-message, weak-callback pattern as the single-object overload, around the
     * transactional add(List); the callback receives the same list that was passed in.
     */
    public void addAsync(final List<AddSongArtistResponse> objects, Callback<List<AddSongArtistResponse>> callback) {
        final WeakReference<Callback<List<AddSongArtistResponse>>> weakReference = new WeakReference<Callback<List<AddSongArtistResponse>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.add(objects);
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
	 * Writes the object's fields through the cursor helper on a freshly opened database and
	 * returns the helper's result; how the row is matched is decided by the helper.
	 */
	public long update(final AddSongArtistResponse object) {
		long id = AddSongArtistResponseCursorHelper.update(Freezer.getInstance()
				.open().getDatabase(), object);
		Freezer.getInstance().close();
		return id;
	}

	/**
	 * Batch update in one transaction, mirroring add(List): every change is committed together at
	 * setTransactionSuccessful and endTransaction.
	 */
	public void update(final List<AddSongArtistResponse> objects) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		database.beginTransaction();
		for (AddSongArtistResponse object : objects) {
			AddSongArtistResponseCursorHelper.update(database, object);
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		Freezer.getInstance().close();
	}

	public void updateAsync(final AddSongArtistResponse object) {
		updateAsync(object, null);
	}

    /**
     * Same weak-callback, two-message Handler pattern as addAsync, wrapped around update(object).
     */
    public void updateAsync(final AddSongArtistResponse object, Callback<AddSongArtistResponse> callback) {
        final WeakReference<Callback<AddSongArtistResponse>> weakReference = new WeakReference<Callback<AddSongArtistResponse>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.update(object);
                current.post(new Runnable() {

                    @Override
                    public void run() {
                        Callback<AddSongArtistResponse> hardReference = weakReference.get();
                        if (hardReference != null) {
                            hardReference.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

	public void updateAsync(final List<AddSongArtistResponse> objects) {
		updateAsync(objects, null);
	}

    /**
     * List form of updateAsync: runs the transactional update(List), then notifies the callback
     * with the same list.
     */
    public void updateAsync(final List<AddSongArtistResponse> objects, Callback<List<AddSongArtistResponse>> callback) {
        final WeakReference<Callback<List<AddSongArtistResponse>>> weakReference = new WeakReference<Callback<List<AddSongArtistResponse>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.update(objects);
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
	 * Removes the row whose _id equals the object's database model id, which is read only when the
	 * object implements DataBaseModel. It takes an already open database so that the list overload
	 * can reuse one connection for all rows.
	 */
	private void delete(SQLiteDatabase database, AddSongArtistResponse object) {
		database.delete("ADDSONGARTISTRESPONSE",
				"_id = ?",
				new String[] { String.valueOf(object instanceof DataBaseModel ? ((DataBaseModel) object)
						.getDatabaseModelId() : null) });

	}
	
	public boolean exists(SQLiteDatabase database, AddSongArtistResponse object) {
        Long databaseModelId = object instanceof DataBaseModel ? ((DataBaseModel) object)
                .getDatabaseModelId() : null;
		Freezer.getInstance().close();
        return databaseModelId != null;
	}

	/**
	 * Opens the database, deletes one row through the private helper, and closes Freezer.
	 */
	public void delete(AddSongArtistResponse object) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		delete(database, object);
		Freezer.getInstance().close();
	}

	/**
	 * Deletes each object using one open database. No transaction wraps the loop, so each delete
	 * is applied on its own.
	 */
	public void delete(List<AddSongArtistResponse> objects) {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		for (AddSongArtistResponse object : objects) {
			delete(database, object);
		}
		Freezer.getInstance().close();
	}

    /**
     * Removes every row with raw SQL but keeps the table and its schema.
     */
    public void deleteAll() {
        SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
        database.execSQL("delete from ADDSONGARTISTRESPONSE");
        Freezer.getInstance().close();
    }

    /**
     * Runs deleteAll() through the same two-message Handler pattern and reports success to the
     * weakly held callback with a null value.
     */
    public void deleteAllAsync(final AddSongArtistResponse object, Callback<AddSongArtistResponse> callback) {
        final WeakReference<Callback<AddSongArtistResponse>> weakReference = new WeakReference<Callback<AddSongArtistResponse>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.deleteAll();
                current.post(new Runnable() {

                    @Override
                    public void run() {
                        Callback<AddSongArtistResponse> hardReference = weakReference.get();
                        if (hardReference != null) {
                            hardReference.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

	public void deleteAsync(AddSongArtistResponse object) {
		deleteAsync(object, null);
	}

    /**
     * Weak-callback wrapper around delete(object); the callback receives the object passed in.
     */
    public void deleteAsync(final AddSongArtistResponse object, Callback<AddSongArtistResponse> callback) {
        final WeakReference<Callback<AddSongArtistResponse>> weakReference = new WeakReference<Callback<AddSongArtistResponse>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.delete(object);
                current.post(new Runnable() {

                    @Override
                    public void run() {
                        Callback<AddSongArtistResponse> hardReference = weakReference.get();
                        if (hardReference != null) {
                            hardReference.onSuccess(object);
                        }
                    }
                });
            }
        });
    }

	public void deleteAsync(List<AddSongArtistResponse> objects) {
		deleteAsync(objects, null);
	}

    /**
     * List form of deleteAsync: runs delete(List) with one open database, then reports the same
     * list.
     */
    public void deleteAsync(final List<AddSongArtistResponse> objects, Callback<List<AddSongArtistResponse>> callback) {
        final WeakReference<Callback<List<AddSongArtistResponse>>> weakReference = new WeakReference<Callback<List<AddSongArtistResponse>>>(callback);
        final Handler current = new Handler(Looper.myLooper());
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                AddSongArtistResponseEntityManager.this.delete(objects);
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
	 * count(*) always yields exactly one row, so moveToFirst lands on it even for an empty table,
	 * where the value read is 0.
	 */
	public int count() {
		SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
		Cursor cursor = database.rawQuery("select count(*) from ADDSONGARTISTRESPONSE", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		Freezer.getInstance().close();
		return count;
	}
	

	/**
	 * Sets the logger that later select() calls hand to their builders. Builders created earlier
	 * keep the logger they were given.
	 */
	public void logQueries(QueryLogger logger) {
		this.logger = logger;
	}

	/**
	 * Null until logQueries is called.
	 */
	QueryLogger logger;
}
