/*
 * Lists the ARTIST columns with their database names, each flagged primitive, for building column
 * choices in artist queries.
 */
package com.belbevan.retrofit.model.explore;

public enum ArtistColumns {
		idu("idu",true),
		realname("realname",true),
		image("image",true),
		cover("cover",true),
		image_thumb("image_thumb",true);

	private final String column_name;
	private final boolean column_is_primitive;

	private ArtistColumns(String column_name, boolean column_is_primitive){
		this.column_name = column_name;
		this.column_is_primitive = column_is_primitive;
	}

	public String getName(){ return column_name; }
	public boolean isPrimitive(){ return column_is_primitive; }
}
