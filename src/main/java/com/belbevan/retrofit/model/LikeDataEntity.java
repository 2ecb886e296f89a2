/*
 * Adds the SQLite row id to LikeData so the cursor helper can read and write _id; 0 means not yet
 * stored.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class LikeDataEntity extends LikeData implements DataBaseModel {

    long _id;

    @Override
    public long getDatabaseModelId() {
        return this._id;
    }

    @Override
    public void setDatabaseModelId(long pk) {
        this._id = pk;
    }
}
