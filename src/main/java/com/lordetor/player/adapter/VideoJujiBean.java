/*
 * Plain mutable holder for one entry: a label string, a page index, a colour value and an id, each
 * defaulting to empty or zero. Its toString labels the page field "videoselect".
 */
package com.lordetor.player.adapter;

public class VideoJujiBean {
	private String videonum="";
	private int 	videoselectPage=0;
	private int		videoColor=0;
	private int    videoIDs = 0;
	public String getVideonum() {
		return videonum;
	}
	public void setVideonum(String videonum) {
		this.videonum = videonum;
	}
	public int getVideoselectPage() {
		return videoselectPage;
	}
	public void setVideoselectPage(int videoselectPage) {
		this.videoselectPage = videoselectPage;
	}
	public int getVideoColor() {
		return videoColor;
	}
	public void setVideoColor(int videoColor) {
		this.videoColor = videoColor;
	}
	public int getVideoIDs() {
		return videoIDs;
	}
	public void setVideoIDs(int videoIDs) {
		this.videoIDs = videoIDs;
	}
	@Override
	public String toString() {
		return "VideoJujiBean [videonum=" + videonum + ", videoselect="
				+ videoselectPage + ", videoColor=" + videoColor + ", videoIDs="
				+ videoIDs + "]";
	}

}
