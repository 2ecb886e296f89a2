/*
 * Lists the search result columns with their stored names and whether each is a plain column;
 * artist and album are the only entries marked non-primitive, matching the nested Artist and
 * AlbumData objects in SearchData.
 */
package com.belbevan.retrofit.model;

public enum SearchDataColumns {
		id("id",true),
		title("title",true),
		name("name",true),
		nameHD("nameHD",true),
		type("type",true),
		picture("picture",true),
		thumb("thumb",true),
		totallikes("totallikes",true),
		totalplays("totalplays",true),
		isLiked("isLiked",true),
		share_url("share_url",true),
		isDownloaded("isDownloaded",true),
		downloads("downloads",true),
		status("status",true),
		artist("artist",false),
		album("album",false),
		idu("idu",true),
		image("image",true),
		cover("cover",true),
		realname("realname",true),
		isFollowing("isFollowing",true),
		followers_count("followers_count",true),
		isLyrics("isLyrics",true),
		file_encode("file_encode",true);
	
	private final String column_name;
	/**
	 * isPrimitive returns this flag, the same kind of flag RecentPlayDataQueryBuilder.execute
	 * checks on its own column enum to leave columns out of the select list.
	 */
	private final boolean column_is_primitive;
	
	private SearchDataColumns(String column_name, boolean primitive){
		this.column_name = column_name;
		this.column_is_primitive = primitive;
	}
	
	public String getName(){ 
		return column_name;
    }
	
	public boolean isPrimitive(){ 
		return column_is_primitive;
	}
}
