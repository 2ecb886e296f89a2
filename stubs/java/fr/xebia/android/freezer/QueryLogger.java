// Stand-in for Freezer's QueryLogger interface.
package fr.xebia.android.freezer;

public interface QueryLogger {
    void onQuery(String query, String[] args);
}
