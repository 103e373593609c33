/*
 * Holds one download-list entry as plain mutable state. It has eight int fields and seven String
 * fields, each read and written through a getter and setter pair that stores the value unchanged
 * with no checks. toString prints every field on one line.
 */
package com.lordetor.player.down;

public class DownListBean {

	/**
	 * Every int field starts at 0, so a new bean reads 0 for each flag and length until a setter
	 * runs; the class never limits what is stored, so negative or unexpected values pass straight
	 * through.
	 */
	private int id = 0;
	private int isSelected = 0;
	private int isPased = 0;
	private int downlength = 0;
	private int isdownlength = 0;

	private int isDownLoadSuccess = 0;
	private int isFalied = 0;
	private int vis = 0;
	/**
	 * The String fields start null and stay null until set; toString then prints them as the text
	 * null rather than failing.
	 */
	private String urlArrDir;
	private String urlNameDir;
	private String viodeFileDir;
	private String viodeoId;
	private String videoName;
	private String videoQuality;
	private String videoImgDir;
	
	public String getViodeFileDir() {
		return viodeFileDir;
	}

	public void setViodeFileDir(String viodeFileDir) {
		this.viodeFileDir = viodeFileDir;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public int getIsSelected() {
		return isSelected;
	}

	public void setIsSelected(int isSelected) {
		this.isSelected = isSelected;
	}

	public int getIsPased() {
		return isPased;
	}

	public void setIsPased(int isPased) {
		this.isPased = isPased;
	}

	public int getDownlength() {
		return downlength;
	}

	public void setDownlength(int downlength) {
		this.downlength = downlength;
	}

	public int getIsdownlength() {
		return isdownlength;
	}

	public void setIsdownlength(int isdownlength) {
		this.isdownlength = isdownlength;
	}

	public String getUrlArrDir() {
		return urlArrDir;
	}

	/**
	 * The parameter is named urlDir, but it writes urlArrDir; no other field changes.
	 */
	public void setUrlArrDir(String urlDir) {
		this.urlArrDir = urlDir;
	}

	public String getUrlNameDir() {
		return urlNameDir;
	}

	public void setUrlNameDir(String urlNameDir) {
		this.urlNameDir = urlNameDir;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsDownLoadSuccess() {
		return isDownLoadSuccess;
	}

	public void setIsDownLoadSuccess(int isDownLoadSuccess) {
		this.isDownLoadSuccess = isDownLoadSuccess;
	}

	public String getViodeoId() {
		return viodeoId;
	}

	public void setViodeoId(String viodeoId) {
		this.viodeoId = viodeoId;
	}

	public String getVideoQuality() {
		return videoQuality;
	}

	public void setVideoQuality(String videoQuality) {
		this.videoQuality = videoQuality;
	}

	public int getIsFalied() {
		return isFalied;
	}

	public void setIsFalied(int isFalied) {
		this.isFalied = isFalied;
	}

	public String getVideoImgDir() {
		return videoImgDir;
	}

	public void setVideoImgDir(String videoImgDir) {
		this.videoImgDir = videoImgDir;
	}

	public int getVis() {
		return vis;
	}

	public void setVis(int vis) {
		this.vis = vis;
	}

	@Override
	public String toString() {
		// Lists all fifteen fields, with viodeoId placed second, right after id, rather than in
		// declaration order; a null String field appears as null.
		return "DownListBean [id=" + id + ", viodeoId=" + viodeoId
				+ ", isSelected=" + isSelected + ", isPased=" + isPased
				+ ", downlength=" + downlength + ", isdownlength="
				+ isdownlength + ", isDownLoadSuccess=" + isDownLoadSuccess
				+ ", isFalied=" + isFalied + ", vis=" + vis + ", urlArrDir="
				+ urlArrDir + ", urlNameDir=" + urlNameDir + ", viodeFileDir="
				+ viodeFileDir + ", videoName=" + videoName + ", videoQuality="
				+ videoQuality + ", videoImgDir=" + videoImgDir + "]";
	}

}
