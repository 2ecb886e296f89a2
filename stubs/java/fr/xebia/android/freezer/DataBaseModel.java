// Stand-in for Freezer's DataBaseModel interface (row id carried by generated *Entity classes).
package fr.xebia.android.freezer;

public interface DataBaseModel {
    long getDatabaseModelId();

    void setDatabaseModelId(long id);
}
