/*
 * Converts between ChaceData objects and CHACEDATA rows. fromCursor and get map cursor rows to
 * ChaceDataEntity objects, getValues flattens an object into ContentValues, and insert and update
 * write those values through a caller-supplied SQLiteDatabase. The helper never opens or closes
 * the database itself; ChaceDataEntityManager does that around each call.
 */
package com.belbevan.retrofit.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.xebia.android.freezer.DataBaseModel;

import java.util.ArrayList;
import java.util.List;

public final class ChaceDataCursorHelper {
	/**
	 * Always builds a ChaceDataEntity so the row's _id can be stored on it; other columns are
	 * copied only when the cursor contains them, so a narrower select leaves the missing fields at
	 * their defaults.
	 */
	public static ChaceData fromCursor(Cursor $cursor, SQLiteDatabase $db) {
		ChaceData $object = new ChaceDataEntity();
		long $id = $cursor.getLong($cursor.getColumnIndex("_id"));
		DataBaseModel $model = (DataBaseModel) $object;
		$model.setDatabaseModelId($id);

		int $index_refId = $cursor.getColumnIndex("refId");
		if ($index_refId != -1) {
			$object.refId = $cursor.getLong($index_refId);
		}

		int $index_trackID = $cursor.getColumnIndex("trackID");
		if ($index_trackID != -1) {
			$object.trackID = $cursor.getLong($index_trackID);
		}

		int $index_filePath = $cursor.getColumnIndex("filePath");
		if ($index_filePath != -1) {
			$object.filePath = $cursor.getString($index_filePath);
		}

		int $index_fileName = $cursor.getColumnIndex("fileName");
		if ($index_fileName != -1) {
			$object.fileName = $cursor.getString($index_fileName);
		}

		int $index_time = $cursor.getColumnIndex("time");
		if ($index_time != -1) {
			$object.time = $cursor.getString($index_time);
		}

		int $index_status = $cursor.getColumnIndex("status");
		if ($index_status != -1) {
			$object.status = $cursor.getInt($index_status);
		}

		return $object;
	}

	/**
	 * When $field is given, it is stored under _field_name alongside the columns.
	 */
	public static ContentValues getValues(ChaceData $object, String $field) {
		ContentValues $values = new ContentValues();
		if ($field != null) {
			$values.put("_field_name", $field);
		}

		$values.put("refId", $object.refId);

		$values.put("trackID", $object.trackID);

		$values.put("filePath", $object.filePath);

		$values.put("fileName", $object.fileName);

		$values.put("time", $object.time);

		$values.put("status", $object.status);

		// _id is added only when it is non-zero, so a fresh entity with id 0 is inserted without
		// an id and SQLite assigns one, while a loaded entity keeps its own.
		Long $id = null;
		if ($object instanceof DataBaseModel) {
			$id = ((DataBaseModel) $object).getDatabaseModelId();
		}

		if ($id != null && $id != 0) {
			$values.put("_id", $id);
		}

		return $values;
	}

	/**
	 * Reads every row from the first one on; an empty cursor yields an empty list.
	 */
	public static List<ChaceData> get(Cursor $cursor, SQLiteDatabase $db) {
		List<ChaceData> $list = new ArrayList<ChaceData>();
		$cursor.moveToFirst();
		while (!$cursor.isAfterLast()) {
			$list.add(fromCursor($cursor, $db));
			$cursor.moveToNext();
		}
		return $list;
	}

	public static long insert(SQLiteDatabase $db, ChaceData $object) {
		// CONFLICT_REPLACE means an object whose _id already exists replaces that row instead of
		// failing.
		return $db.insertWithOnConflict("CHACEDATA", null, getValues($object, null), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void insert(SQLiteDatabase $db, List<ChaceData> $objects) {
		for (ChaceData $object : $objects) {
			insert($db, $object);
		}
	}

	/**
	 * Returns the object's id, or -1 when it is not a DataBaseModel and nothing was written.
	 */
	public static long update(SQLiteDatabase $db, ChaceData $object) {
		Long $id = null;
		if ($object instanceof DataBaseModel) {
			$id = ((DataBaseModel) $object).getDatabaseModelId();
		}

		if ($id != null) {
			$db.update("CHACEDATA", getValues($object, null), "_id = ?", new String[] { String.valueOf($id) });
		}
		return $id != null ? $id : -1;
	}

	public static void update(SQLiteDatabase $db, List<ChaceData> $objects) {
		for (ChaceData $object : $objects) {
			update($db, $object);
		}
	}

}
