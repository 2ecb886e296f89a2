/*
 * Offers the persistence operations for RecentPlayData: schema creation, inserts, updates,
 * deletes, counting and query builders. Each synchronous method opens the Freezer singleton and
 * uses its SQLiteDatabase, either through RecentPlayDataCursorHelper or with direct SQL, then
 * calls close before returning. The list variants of add and update run inside one transaction,
 * while list delete does not. The async variants post the matching synchronous call to a Handler
 * and report back through a weakly held Callback. A QueryLogger set by logQueries reaches only
 * builders made by select().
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

public class RecentPlayDataEntityManager {

   /**
    * Returns the DDL for the main table and the link table. Booleans are stored in integer
    * columns, and _id is the autoincrement key that getValues leaves out when it is unset.
    */
   public static String[] create() {
      return new String[]{"create table RECENTPLAYDATA (_id integer primary key autoincrement, id integer, title text, name text, nameHD text, picture text, totallikes text, totalplays text, share_url text, isLiked integer, isDownloaded integer, downloads integer, isLyrics integer, status integer, tag text, thumb text, file_encode text)",
                          "create table RECENTPLAYDATA_ARTIST ( _id integer primary key autoincrement," +
                             " recentplaydata_id integer, artist_id integer, _field_name text )",};
   }

   /**
    * Returns an empty string, so no statement is produced.
    */
   public static String update() {
      return "";
   }

   /**
    * Passes the false flag and the current logger. A logger set later through logQueries does not
    * reach builders already made.
    */
   public RecentPlayDataQueryBuilder select() {
      return new RecentPlayDataQueryBuilder(false, logger);
   }

   /**
    * Being static, this has no instance logger; it passes the true flag and a null logger.
    */
   public static RecentPlayDataQueryBuilder where() {
      return new RecentPlayDataQueryBuilder(true, null);
   }

   /**
    * Opens, inserts through the cursor helper, closes, and returns the new row id.
    */
   public long add(RecentPlayData RecentPlayData) {
      final long id =
         RecentPlayDataCursorHelper.insert(Freezer.getInstance().open().getDatabase(), RecentPlayData);
      Freezer.getInstance().close();
      return id;
   }

   public void add(List<RecentPlayData> list) {
      SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
      // All inserts share one transaction. endTransaction commits only because
      // setTransactionSuccessful is called first, so the order of those two lines matters.
      database.beginTransaction();
      for (RecentPlayData RecentPlayData : list) {
         RecentPlayDataCursorHelper.insert(database, RecentPlayData);
      }
      database.setTransactionSuccessful();
      database.endTransaction();
      Freezer.getInstance().close();
   }

   public void addAsync(RecentPlayData RecentPlayData) {
      addAsync(RecentPlayData, null);
   }

   /**
    * The callback is held weakly, so once nothing else references it, it may be collected and is
    * then skipped. Both Handlers are bound to the calling thread's Looper, so the insert runs
    * later on that same thread and the callback is posted after it finishes. The calling thread
    * must therefore have a Looper.
    */
   public void addAsync(final RecentPlayData object, Callback<RecentPlayData> callback) {
      final WeakReference<Callback<RecentPlayData>> weakReference =
         new WeakReference<Callback<RecentPlayData>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            add(object);
            current.post(new Runnable() {
               public void run() {
                  Callback<RecentPlayData> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(object);
                  }
               }
            });
         }
      });
   }

   public void addAsync(List<RecentPlayData> list) {
      addAsync(list, null);
   }

   /**
    * Uses the same scheduling as the single-object addAsync; the whole list goes in one
    * transaction, and the same list is handed to the callback.
    */
   public void addAsync(final List<RecentPlayData> objects, Callback<List<RecentPlayData>> callback) {
      final WeakReference<Callback<List<RecentPlayData>>> weakReference =
         new WeakReference<Callback<List<RecentPlayData>>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            add(objects);
            current.post(new Runnable() {
               public void run() {
                  Callback<List<RecentPlayData>> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(objects);
                  }
               }
            });
         }
      });
   }

   /**
    * Returns the object's row id, or -1 when it is not an entity, as
    * RecentPlayDataCursorHelper.update decides.
    */
   public long update(RecentPlayData RecentPlayData) {

      final long id =
         RecentPlayDataCursorHelper.update(Freezer.getInstance().open().getDatabase(), RecentPlayData);
      Freezer.getInstance().close();
      return id;
   }

   public void update(List<RecentPlayData> list) {
      SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
      // The updates share one transaction, committed the same way as in add(List).
      database.beginTransaction();
      for (RecentPlayData RecentPlayData : list) {
         RecentPlayDataCursorHelper.update(database, RecentPlayData);
      }
      database.setTransactionSuccessful();
      database.endTransaction();
      Freezer.getInstance().close();
   }

   public void updateAsync(RecentPlayData RecentPlayData) {
      updateAsync(RecentPlayData, null);
   }

   /**
    * Uses the same scheduling as addAsync: the update runs later on the calling thread's Looper,
    * and the callback, if still reachable, gets the same object.
    */
   public void updateAsync(final RecentPlayData object, Callback<RecentPlayData> callback) {
      final WeakReference<Callback<RecentPlayData>> weakReference =
         new WeakReference<Callback<RecentPlayData>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            update(object);
            current.post(new Runnable() {
               public void run() {
                  Callback<RecentPlayData> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(object);
                  }
               }
            });
         }
      });
   }

   public void updateAsync(List<RecentPlayData> list) {
      updateAsync(list, null);
   }

   public void updateAsync(final List<RecentPlayData> objects, Callback<List<RecentPlayData>> callback) {
      final WeakReference<Callback<List<RecentPlayData>>> weakReference =
         new WeakReference<Callback<List<RecentPlayData>>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            update(objects);
            current.post(new Runnable() {
               public void run() {
                  Callback<List<RecentPlayData>> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(objects);
                  }
               }
            });
         }
      });
   }

   /**
    * Removes only the RECENTPLAYDATA row with this id. For an object that is not a DataBaseModel
    * the id is null, String.valueOf turns it into the text null, and no row matches.
    */
   private void delete(SQLiteDatabase database, RecentPlayData RecentPlayData) {
      final Long _id = (RecentPlayData instanceof DataBaseModel) ? ((DataBaseModel) RecentPlayData).getDatabaseModelId() : null;
      database.delete("RECENTPLAYDATA", "_id = ?",
         new String[]{String.valueOf(_id)});
   }

   public boolean exists(SQLiteDatabase database, RecentPlayData RecentPlayData) {
      final Long _id = (RecentPlayData instanceof DataBaseModel) ? ((DataBaseModel) RecentPlayData).getDatabaseModelId() : null;
      Freezer.getInstance().close();
      return _id != null;
   }

   public void delete(RecentPlayData RecentPlayData) {
      delete(Freezer.getInstance().open().getDatabase(), RecentPlayData);
      Freezer.getInstance().close();
   }

   /**
    * Opens once for the whole list and deletes one row per element, without a transaction.
    */
   public void delete(List<RecentPlayData> list) {
      SQLiteDatabase database = Freezer.getInstance().open().getDatabase();
      for (RecentPlayData RecentPlayData : list) {
         delete(database, RecentPlayData);
      }
      Freezer.getInstance().close();
   }

   /**
    * Empties RECENTPLAYDATA with one statement; rows in RECENTPLAYDATA_ARTIST are not touched
    * here.
    */
   public void deleteAll() {
      Freezer.getInstance().open().getDatabase().execSQL("delete from RECENTPLAYDATA");
      Freezer.getInstance().close();
   }

   /**
    * The callback receives null, because no single object was deleted.
    */
   public void deleteAllAsync(RecentPlayData RecentPlayData, Callback<RecentPlayData> callback) {
      final WeakReference<Callback<RecentPlayData>> weakReference =
         new WeakReference<Callback<RecentPlayData>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            deleteAll();
            current.post(new Runnable() {
               public void run() {
                  Callback<RecentPlayData> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(null);
                  }
               }
            });
         }
      });
   }

   public void deleteAsync(RecentPlayData RecentPlayData) {
      deleteAsync(RecentPlayData, null);
   }

   /**
    * Uses the same scheduling as addAsync, running delete and passing the same object to the
    * callback.
    */
   public void deleteAsync(final RecentPlayData object, Callback<RecentPlayData> callback) {
      final WeakReference<Callback<RecentPlayData>> weakReference =
         new WeakReference<Callback<RecentPlayData>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            delete(object);
            current.post(new Runnable() {
               public void run() {
                  Callback<RecentPlayData> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(object);
                  }
               }
            });
         }
      });
   }

   public void deleteAsync(List<RecentPlayData> list) {
      deleteAsync(list, null);
   }

   public void deleteAsync(final List<RecentPlayData> objects, Callback<List<RecentPlayData>> callback) {
      final WeakReference<Callback<List<RecentPlayData>>> weakReference =
         new WeakReference<Callback<List<RecentPlayData>>>(callback);
      final Handler current = new Handler(Looper.myLooper());
      new Handler().post(new Runnable() {
         public void run() {
            delete(objects);
            current.post(new Runnable() {
               public void run() {
                  Callback<List<RecentPlayData>> callback = weakReference.get();
                  if (callback != null) {
                     callback.onSuccess(objects);
                  }
               }
            });
         }
      });
   }

   /**
    * count(*) returns exactly one row, so reading column 0 of the first row gives the row total,
    * e.g. 0 for an empty table.
    */
   public int count() {
      final Cursor cursor =
         Freezer.getInstance().open().getDatabase().rawQuery("select count(*) from RECENTPLAYDATA", null);
      cursor.moveToFirst();
      int count = cursor.getInt(0);
      cursor.close();
      Freezer.getInstance().close();
      return count;
   }

   /**
    * Set by logQueries and read only by select(); it stays null until set.
    */
   QueryLogger logger;

   public void logQueries(QueryLogger logger) {
      this.logger = logger;
   }
}
