/*
 * Adds the database row id to ChaceData so rows read back can later be updated or deleted by id.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class ChaceDataEntity extends ChaceData implements DataBaseModel {
	/**
	 * Stays 0 until set; the helper treats 0 as not yet stored.
	 */
	long _id;

	@Override
	public long getDatabaseModelId() {
		return _id;
	}

	@Override
	public void setDatabaseModelId(long databaseModelId) {
		_id = databaseModelId;
	}
}
