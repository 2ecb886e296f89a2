/*
 * Plain record of one CHACEDATA row, read and written field by field by the cursor helper.
 */
package com.belbevan.retrofit.model;

public class ChaceData {

	public long refId;
	public long trackID;
	public String filePath, fileName, time;
	public int status;
}
