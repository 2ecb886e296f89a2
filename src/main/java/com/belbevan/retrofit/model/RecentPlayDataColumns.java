/*
 * Names the columns used for RecentPlayData queries, and each constant pairs its SQL column name
 * with a primitive flag.
 */
package com.belbevan.retrofit.model;

public enum RecentPlayDataColumns {

	id("id", true),
	title("title", true),
	name("name", true),
	nameHD("nameHD", true),
	picture("picture", true),
	totallikes("totallikes", true),
	totalplays("totalplays", true),
	share_url("share_url", true),
	isLiked("isLiked", true),
	isDownloaded("isDownloaded", true),
	downloads("downloads", true),
	isLyrics("isLyrics", true),
	status("status", true),
	tag("tag", true),
	/**
	 * artist is the only constant whose primitive flag is false, and every column name equals its
	 * constant's name.
	 */
	artist("artist", false),
	thumb("thumb", true),
	file_encode("file_encode", true);

	private final String column_name;
	private final boolean column_is_primitive;

	private RecentPlayDataColumns(String column_name, boolean column_is_primitive) {

		this.column_name = column_name;
		this.column_is_primitive = column_is_primitive;
	}

	public String getName() {

		return column_name;
	}

	public boolean isPrimitive() {

		return column_is_primitive;
	}
}
