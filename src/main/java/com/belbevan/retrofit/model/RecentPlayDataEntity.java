/*
 * Adds a database row id to RecentPlayData so persistence code can find the stored row again.
 */
package com.belbevan.retrofit.model;

import fr.xebia.android.freezer.DataBaseModel;

public class RecentPlayDataEntity extends RecentPlayData implements DataBaseModel {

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
