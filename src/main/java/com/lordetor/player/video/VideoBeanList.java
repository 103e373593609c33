/*
 * Holds one video series' listing details as serializable strings (description, counts, current
 * episode, duration, thumbnail path, series id, praise state, total episodes) plus five
 * comment-overlay lines, with plain getters, setters and a toString that prints every field.
 */
package com.lordetor.player.video;

import java.io.Serializable;

/**
 * VideoBeanList  视频某类的基本信息
 * 
 */
public class VideoBeanList implements Serializable {


	/**
	 * A fixed serialVersionUID keeps saved instances readable after changes to the class that do
	 * not affect its fields.
	 */
	private static final long serialVersionUID = 1L;
	private  String  desc=null;//描述
	private String cNums=null;
	private String goodNums=null;
	private String now_jishu=null;////当前集数
	private String videoTime=null;
	private String picPath=null;//可以快速的找到列表聚类对应缩略图的 地址
	private String bofangshu=null;//播放数
	private String seriesId = null;
	private String isPraise = null;
	private String jsTotal = null;
	/**
	 * The first two overlay lines start with placeholder text and the other three start empty,
	 * while all other fields start null, so callers can show something before any data is set.
	 */
	private String danmu1 = "吐槽区还没有弹幕";
	private String danmu2 = "快去发弹幕吧";
	private String danmu3 = "";//弹幕信息
	private String danmu4 = "";
	private String danmu5 = "";
	
	
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getcNums() {
		return cNums;
	}
	public void setcNums(String cNums) {
		this.cNums = cNums;
	}
	public String getGoodNums() {
		return goodNums;
	}
	public void setGoodNums(String goodNums) {
		this.goodNums = goodNums;
	}
	public String getNow_jishu() {
		return now_jishu;
	}
	public void setNow_jishu(String now_jishu) {
		this.now_jishu = now_jishu;
	}
	public String getVideoTime() {
		return videoTime;
	}
	public void setVideoTime(String videoTime) {
		this.videoTime = videoTime;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public String getBofangshu() {
		return bofangshu;
	}
	public void setBofangshu(String bofangshu) {
		this.bofangshu = bofangshu;
	}
	public String getSeriesId() {
		return seriesId;
	}
	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
	public String getJsTotal() {
		return jsTotal;
	}
	public void setJsTotal(String jsTotal) {
		this.jsTotal = jsTotal;
	}

	public String getDanmu1() {
		return danmu1;
	}
	public void setDanmu1(String danmu1) {
		this.danmu1 = danmu1;
	}
	public String getDanmu2() {
		return danmu2;
	}
	public void setDanmu2(String danmu2) {
		this.danmu2 = danmu2;
	}
	public String getDanmu3() {
		return danmu3;
	}
	public void setDanmu3(String danmu3) {
		this.danmu3 = danmu3;
	}
	public String getDanmu4() {
		return danmu4;
	}
	public void setDanmu4(String danmu4) {
		this.danmu4 = danmu4;
	}
	public String getDanmu5() {
		return danmu5;
	}
	public void setDanmu5(String danmu5) {
		this.danmu5 = danmu5;
	}
	@Override
	public String toString() {
		// Prints all fifteen fields in declaration order, so a null value appears as "null".
		return "VideoBeanList [desc=" + desc + ", cNums=" + cNums
				+ ", goodNums=" + goodNums + ", now_jishu=" + now_jishu
				+ ", videoTime=" + videoTime + ", picPath=" + picPath
				+ ", bofangshu=" + bofangshu + ", seriesId=" + seriesId
				+ ", isPraise=" + isPraise + ", jsTotal=" + jsTotal
				+ ", danmu1=" + danmu1 + ", danmu2=" + danmu2 + ", danmu3="
				+ danmu3 + ", danmu4=" + danmu4 + ", danmu5=" + danmu5 + "]";
	}
	
	
	
}
