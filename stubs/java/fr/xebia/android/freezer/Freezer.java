// Stand-in for the Freezer ORM runtime entry point (fr.xebia.android.freezer.Freezer).
package fr.xebia.android.freezer;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public final class Freezer {

    private static volatile Freezer instance;
    private final DatabaseHelper helper;

    private Freezer(Application application) {
        helper = new DatabaseHelper(application);
    }

    public static synchronized void onCreate(Application application) {
        if (instance != null) {
            instance.helper.close();
        }
        instance = new Freezer(application);
    }

    public static Freezer getInstance() {
        return instance;
    }

    public Freezer open() {
        helper.getWritableDatabase();
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Keeps the shared database open: callers on several threads open and close it around each call. */
    public Freezer close() {
        return this;
    }
}
