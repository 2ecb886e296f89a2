/*
 * Writes ChaceData and SearchData rows straight to the SQLite database behind Freezer, bypassing
 * its object mapping. Every method opens the Freezer database, runs its statements and then closes
 * Freezer again, so callers need no open or close of their own.
 */
package com.belbevan.utility;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.belbevan.retrofit.model.ChaceData;
import com.belbevan.retrofit.model.ChaceDataCursorHelper;
import com.belbevan.retrofit.model.SearchData;

import fr.xebia.android.freezer.Freezer;

import java.util.List;

public class SQLHelper {


    /**
     * Updates each row whose refId matches an item, in one transaction. Row values come from
     * ChaceDataCursorHelper. An empty list commits an empty transaction.
     */
    public static void update(List<ChaceData> playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();
        for (ChaceData location : playListData) {

            ContentValues values = ChaceDataCursorHelper.getValues(location, null);
            db.update("CHACEDATA", values, "refId = ?",
                    new String[]{String.valueOf(location.refId)});

        }
        // Marks the transaction as successful so that endTransaction commits every update instead
        // of rolling them back.
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();

    }
    /**
     * Single-item form of the list update, with the same refId match and its own transaction.
     */
    public static void update(ChaceData playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.beginTransaction();

            ContentValues values = ChaceDataCursorHelper.getValues(playListData, null);
            db.update("CHACEDATA", values, "refId = ?",
                    new String[]{String.valueOf(playListData.refId)});
        db.setTransactionSuccessful();
        db.endTransaction();
        Freezer.getInstance().close();

    }
    /**
     * Deletes by refId one row at a time, outside any transaction, so each delete takes effect on
     * its own.
     */
    public static void delete(List<ChaceData> playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        for (ChaceData location : playListData) {
            db.delete("CHACEDATA", "refId = ?",
                    new String[]{String.valueOf(location.refId)});
        }

        Freezer.getInstance().close();

    }
    public static void delete(ChaceData playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
            db.delete("CHACEDATA", "refId = ?",
                    new String[]{String.valueOf(playListData.refId)});
        Freezer.getInstance().close();

    }
    /**
     * Deletes a search row by its id column, while deleteAll below matches on idu instead.
     */
    public static void delete(SearchData playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        db.delete("SEARCHDATA", "id = ?",
                new String[]{String.valueOf(playListData.id)});
        Freezer.getInstance().close();

    }
    /**
     * Despite the name, deletes only the rows whose idu matches an item in the list. An empty list
     * deletes nothing.
     */
    public static void deleteAll(List<SearchData> playListData) {
        SQLiteDatabase db = Freezer.getInstance().open().getDatabase();
        for (SearchData location : playListData) {
            db.delete("SEARCHDATA", "idu = ?",
                    new String[]{String.valueOf(location.idu)});
        }
        Freezer.getInstance().close();

    }



}
