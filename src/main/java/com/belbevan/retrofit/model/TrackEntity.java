/*
 * A Track subtype that holds the SQLite row id that the helpers get and set through DataBaseModel.
 * The id starts at 0.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class TrackEntity extends Track implements DataBaseModel {
    long _id;
    @Override
    public long getDatabaseModelId() {
        return _id;
    }

    @Override
    public void setDatabaseModelId(long databaseModelId) {
        this._id = databaseModelId;
    }
}
