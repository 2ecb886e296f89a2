/*
 * Holds an audio clip's length in seconds and its file name, exposing the name behind a fixed base
 * address.
 */
package com.belbevan.retrofit.model;

public class Audio {

	private int second;
	private String audio;

	public int getSecond() {
		// 0 means unset, so a clip with no length reports 50.
		if (second == 0) {
			return 50;
		}
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public String getAudio() {
		return "http://content.audio-host.example/app-admin/public/uploads/manage_audio/" + audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

}
