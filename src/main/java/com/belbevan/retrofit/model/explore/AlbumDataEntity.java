/*
 * Gives AlbumData a stored row id that the persistence helpers read and set through DataBaseModel.
 */
package com.belbevan.retrofit.model.explore;

import fr.xebia.android.freezer.DataBaseModel;

public class AlbumDataEntity extends AlbumData implements DataBaseModel {

    /**
     * Stays 0 until set, and AlbumDataCursorHelper.getValues treats 0 as not yet stored.
     */
    long _id;

    public long getDatabaseModelId() {
        return _id;
    }

    public void setDatabaseModelId(long id) {
        this._id = id;
    }
}
