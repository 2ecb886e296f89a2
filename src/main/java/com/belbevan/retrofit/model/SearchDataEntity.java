/*
 * Adds a SQLite row id to SearchData through DataBaseModel; the id stays zero until
 * setDatabaseModelId is called.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

/**
 * Entity class for {@link SearchData}.
 */
public class SearchDataEntity extends SearchData implements DataBaseModel {
    long _id;

    @Override
    public long getDatabaseModelId() {
        return _id;
    }

    @Override
    public void setDatabaseModelId(long _id) {
        this._id = _id;
    }

}
