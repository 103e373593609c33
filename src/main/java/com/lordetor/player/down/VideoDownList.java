/*
 * Holds one video's row as package-private fields that are set one by one. Other classes in this
 * package read them directly, as DownloadingAdapter does with TITLE and VIDEO_QUALITY_NAME, and
 * only VIDEO_NUM has a getter.
 */
package com.lordetor.player.down;

/** A video on the downloading tab (one group of DownloadingAdapter), kept in VideoListDownDB. */
public class VideoDownList {
	int VID;
	/**
	 * All of these are Strings except VID, stored exactly as set, with no parsing or checks.
	 */
	String CNUMS, GOODNUMS, ISJUJI, PICPATH, SERIESID, TITLE, VIDEO_NUM, VIDEO_QUALITY, VIDEO_QUALITY_NAME, VIDEOTIME;

	public void setVID(int vID) { VID = vID; }
	public void setCNUMS(String cNUMS) { CNUMS = cNUMS; }
	public void setGOODNUMS(String gOODNUMS) { GOODNUMS = gOODNUMS; }
	public void setISJUJI(String iSJUJI) { ISJUJI = iSJUJI; }
	public void setPICPATH(String pICPATH) { PICPATH = pICPATH; }
	public void setSERIESID(String sERIESID) { SERIESID = sERIESID; }
	public void setTITLE(String tITLE) { TITLE = tITLE; }
	public void setVIDEO_NUM(String vIDEO_NUM) { VIDEO_NUM = vIDEO_NUM; }
	public String getVIDEO_NUM() { return VIDEO_NUM; }
	public void setVIDEO_QUALITY(String vIDEO_QUALITY) { VIDEO_QUALITY = vIDEO_QUALITY; }
	public void setVIDEO_QUALITY_NAME(String vIDEO_QUALITY_NAME) { VIDEO_QUALITY_NAME = vIDEO_QUALITY_NAME; }
	public void setVIDEOTIME(String vIDEOTIME) { VIDEOTIME = vIDEOTIME; }
}
