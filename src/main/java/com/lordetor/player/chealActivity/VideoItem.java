/*
 * A Serializable holder for one video entry: an int vId plus string fields for title, category,
 * two pictures, duration, two counts, series id, category id and isjuji. Every field defaults to
 * zero or an empty string. The values are stored exactly as set, with no parsing or checks, and
 * toString prints every field.
 */
package com.lordetor.player.chealActivity;

import java.io.Serializable;

public class VideoItem implements Serializable {

/**
 * A fixed serialVersionUID keeps serialized objects readable while the class changes. Altering the
 * value makes earlier serialized data fail with InvalidClassException.
 */
private static final long serialVersionUID = -6465237897027410019L;
private int vId = 0;
private String title = "";
private String cateName = "";
private String bigPic = "";
private String videoTime = "";
/**
 * Counts are held as text and never parsed, so any string, or null, is accepted.
 */
private String goodNums = "";
private String cNums = "";
private String smallPic = "";
private String seriesId = "";
/**
 * Unlike the int cateId in KeyFolwBean, this category id is a string.
 */
private String cateId = "";
private String isjuji = "";

public VideoItem() {

}

/**
 * Arguments are assigned as given, so a null passed here replaces the empty-string default.
 */
public VideoItem(int vId, String title, String cateName, String bigPic,
		String videoTime, String goodNums, String cNums, String smallPic,
		String seriesId, String cateId, String isjuji) {
	super();
	this.vId = vId;
	this.title = title;
	this.cateName = cateName;
	this.bigPic = bigPic;
	this.videoTime = videoTime;
	this.goodNums = goodNums;
	this.cNums = cNums;
	this.smallPic = smallPic;
	this.seriesId = seriesId;
	this.cateId = cateId;
	this.isjuji = isjuji;
}

public int getvId() {
	return vId;
}

public void setvId(int vId) {
	this.vId = vId;
}

public String getTitle() {
	return title;
}

public void setTitle(String title) {
	this.title = title;
}

public String getCateName() {
	return cateName;
}

public void setCateName(String cateName) {
	this.cateName = cateName;
}

public String getBigPic() {
	return bigPic;
}

public void setBigPic(String bigPic) {
	this.bigPic = bigPic;
}

public String getVideoTime() {
	return videoTime;
}

public void setVideoTime(String videoTime) {
	this.videoTime = videoTime;
}

/**
 * 好评
 */
public String getGoodNums() {
	return goodNums;
}

/**
 * 好评
 */
public void setGoodNums(String goodNums) {
	this.goodNums = goodNums;
}

/**
 * 评论数
 */
public String getcNums() {
	return cNums;
}

/**
 * 评论数
 */
public void setcNums(String cNums) {
	this.cNums = cNums;
}

public String getSmallPic() {
	return smallPic;
}

public void setSmallPic(String smallPic) {
	this.smallPic = smallPic;
}

public String getSeriesId() {
	return seriesId;
}

public void setSeriesId(String seriesId) {
	this.seriesId = seriesId;
}

public String getCateId() {
	return cateId;
}

public void setCateId(String cateId) {
	this.cateId = cateId;
}

public String getIsjuji() {
	return isjuji;
}

public void setIsjuji(String isjuji) {
	this.isjuji = isjuji;
}

@Override
public String toString() {
	// A null field prints as "null" because of Java string concatenation.
	return "VideoItem [vId=" + vId + ", title=" + title + ", cateName="
			+ cateName + ", bigPic=" + bigPic + ", videoTime=" + videoTime
			+ ", goodNums=" + goodNums + ", cNums=" + cNums + ", smallPic="
			+ smallPic + ", seriesId=" + seriesId + ", cateId=" + cateId
			+ ", isjuji=" + isjuji + "]";
}


}
