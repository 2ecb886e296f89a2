/*
 * Adds a row id to the artist model so the cursor helper can update and relink existing rows.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class AddSongArtistResponseEntity extends AddSongArtistResponse implements DataBaseModel {

    /**
     * Starts at 0, which getValues treats as having no id.
     */
    long _id;

    public long getDatabaseModelId() {
        return _id;
    }

    public void setDatabaseModelId(long databaseModelId) {
        _id = databaseModelId;
    }

}
