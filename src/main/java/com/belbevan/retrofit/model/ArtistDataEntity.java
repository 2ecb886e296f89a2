/*
 * Adds a row id to ArtistData, which the helpers read and set through DataBaseModel.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class ArtistDataEntity extends ArtistData implements DataBaseModel {
    long _id;
    @Override
    public long getDatabaseModelId() {
        return _id;
    }

    @Override
    public void setDatabaseModelId(long id) {
        _id = id;
    }
}
