/*
 * Adds a stored row id to PlaylistFetchData; it starts at 0, which getValues treats as no id.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class PlaylistFetchDataEntity extends PlaylistFetchData implements DataBaseModel {
  long _id;

  @Override
  public long getDatabaseModelId() {
    return _id;
  }

  @Override
  public void setDatabaseModelId(long id) {
    this._id=id;
  }
}
