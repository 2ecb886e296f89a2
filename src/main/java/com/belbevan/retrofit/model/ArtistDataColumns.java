/*
 * Names each column of the artist data table and flags whether it holds a plain value. Query code
 * in this package, such as execute(), uses this kind of flag to leave non-primitive columns out of
 * an explicit select list.
 */
package com.belbevan.retrofit.model;

public enum ArtistDataColumns {
	/**
	 * Each constant's name matches its column string; tracks is the only constant flagged as not
	 * primitive.
	 */
	idu("idu", true), username("username", true), shareUrl("shareUrl", true), firstName(
			"firstName", true), realname("realname", true), description(
			"description", true), song_count("song_count", true), pos("pos",
			true), lastName("lastName", true), image("image", true), cover(
			"cover", true), verfied("verfied", true), followersCount(
			"followersCount", true), playsCount("playsCount", true), isFollowing(
			"isFollowing", true), tracks("tracks", false), image_thumb(
			"image_thumb", true);

	private final String column_name;
	private final boolean column_is_primitive;

	ArtistDataColumns(String name, boolean is_primitive) {
		column_name = name;
		column_is_primitive = is_primitive;
	}

	public String getName() {
		return column_name;
	}

	public boolean isPrimitive() {
		return column_is_primitive;
	}
}
