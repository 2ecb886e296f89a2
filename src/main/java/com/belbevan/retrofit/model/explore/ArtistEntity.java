/*
 * Artist subclass holding the SQLite row id that ArtistCursorHelper reads from and writes to _id.
 */
package com.belbevan.retrofit.model.explore;

import fr.xebia.android.freezer.DataBaseModel;

public class ArtistEntity extends Artist implements DataBaseModel {

	long _id;

	@Override
	public long getDatabaseModelId() {
		return _id;
	}

	@Override
	public void setDatabaseModelId(long id) {
		this._id = id;
	}
}
