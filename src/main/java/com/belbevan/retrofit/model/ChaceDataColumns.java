/*
 * Lists the CHACEDATA columns with their SQL names and whether each maps to a plain value; every
 * entry here is marked primitive.
 */
package com.belbevan.retrofit.model;

public enum ChaceDataColumns {
	refId("refId", true),
	trackID("trackID", true),
	filePath("filePath", true),
	fileName("fileName", true),
	time("time", true),
	status("status", true);

	private final String column_name;
	private final boolean column_is_primitive;

	private ChaceDataColumns(String column_name, boolean column_is_primitive) {
		this.column_name = column_name;
		this.column_is_primitive = column_is_primitive;
	}

	public String getName() {
		return column_name;
	}

	/**
	 * Field selection in a query builder, as ArtistDataQueryBuilder's execute shows, adds only
	 * columns for which this returns true.
	 */
	public boolean isPrimitive() {
		return column_is_primitive;
	}
}
