/*
 * Adds the row id that DataBaseModel requires; fromCursor fills it, and getValues treats 0 as no
 * row yet.
 */
package com.belbevan.retrofit.model.suggested;

import fr.xebia.android.freezer.DataBaseModel;

public class ArtistOfAlbumEntity extends ArtistOfAlbum implements DataBaseModel {
    long _id;
    @Override
    public long getDatabaseModelId(){
        return _id;
    }
    @Override
    public void setDatabaseModelId(long id){
        _id=id;
    }
}
