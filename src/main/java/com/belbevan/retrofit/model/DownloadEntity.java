/*
 * A Download that also carries its DOWNLOAD row id, which is 0 until set, so Freezer can tie it to
 * that row.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class DownloadEntity extends Download implements DataBaseModel {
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
