/*
 * Holds one video record as a serializable bean with string identifiers and titles, two int
 * counters, an int isDown, a quality name, a time string and a picture path, each a public field
 * with a getter/setter pair; toString joins all eleven fields into one line.
 */
package com.lordetor.player.video;

import java.io.Serializable;

public class VideoSource implements Serializable{
	/**
	 * Fixed at 1 so previously serialized instances still deserialize while the field layout stays
	 * compatible; changing it makes them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	//视频id
	public String VID = "vId";
	public int DOWNCOUNT = 0;
	public int VIDCOUNT = 0;
	/**
	 * The only field with no initial value, so it stays null until setArray runs and toString then
	 * prints "null".
	 */
	public String array;
	public int isDown = 0;
	
	/**
	 * These strings start empty rather than null, so reading them before a setter runs gives "".
	 */
	public String SERIESID = "";
	public String TITLE = "";
	public String SOURCEVID = "";
	public String VIDEO_QUALITY_NAME = "";
	public String VIDEOTIME = "";
	public String PICPATH = "";

	
	
	public String getVID() {
		return VID;
	}
	public void setVID(String vID) {
		VID = vID;
	}
	public int getDOWNCOUNT() {
		return DOWNCOUNT;
	}
	public void setDOWNCOUNT(int dOWNCOUNT) {
		DOWNCOUNT = dOWNCOUNT;
	}
	public int getVIDCOUNT() {
		return VIDCOUNT;
	}
	public void setVIDCOUNT(int vIDCOUNT) {
		VIDCOUNT = vIDCOUNT;
	}
	public String getArray() {
		return array;
	}
	public void setArray(String array) {
		this.array = array;
	}
	public int getIsDown() {
		return isDown;
	}
	public void setIsDown(int isDown) {
		this.isDown = isDown;
	}
	public String getSERIESID() {
		return SERIESID;
	}
	public void setSERIESID(String sERIESID) {
		SERIESID = sERIESID;
	}
	public String getTITLE() {
		return TITLE;
	}
	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}
	public String getVIDEO_QUALITY_NAME() {
		return VIDEO_QUALITY_NAME;
	}
	public void setVIDEO_QUALITY_NAME(String vIDEO_QUALITY_NAME) {
		VIDEO_QUALITY_NAME = vIDEO_QUALITY_NAME;
	}
	public String getVIDEOTIME() {
		return VIDEOTIME;
	}
	public void setVIDEOTIME(String vIDEOTIME) {
		VIDEOTIME = vIDEOTIME;
	}
	public String getPICPATH() {
		return PICPATH;
	}
	public void setPICPATH(String pICPATH) {
		PICPATH = pICPATH;
	}
	public String getSOURCEVID() {
		return SOURCEVID;
	}
	public void setSOURCEVID(String sOURCEVID) {
		SOURCEVID = sOURCEVID;
	}
	
	@Override
	public String toString() {
		return "VideoSource [VID=" + VID + ", DOWNCOUNT=" + DOWNCOUNT
				+ ", VIDCOUNT=" + VIDCOUNT + ", array=" + array + ", isDown="
				+ isDown + ", SERIESID=" + SERIESID + ", TITLE=" + TITLE
				+ ", SOURCEVID=" + SOURCEVID + ", VIDEO_QUALITY_NAME="
				+ VIDEO_QUALITY_NAME + ", VIDEOTIME=" + VIDEOTIME
				+ ", PICPATH=" + PICPATH + "]";
	}


}
