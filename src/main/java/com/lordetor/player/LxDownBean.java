/*
 * Serializable holder for one danmu entry: its text, a time-range string (empty by default) and an
 * int show flag (0 by default), with a toString that lists all three.
 */
package com.lordetor.player;

import java.io.Serializable;

public class LxDownBean implements Serializable{

	/**
	 * Fixed at 1 so serialized forms stay readable while the class changes.
	 */
	private static final long serialVersionUID = 1L;
	private  String times = ""; //弹幕显示时间段
	private  int isShow=0;//是否显示
	private String danmu;//弹幕
	public LxDownBean(){
	}
	public int getIsShow() {
		return isShow;
	}
	public void setIsShow(int isShow) {
		this.isShow = isShow;
	}
	public String getDanmu() {
		return danmu;
	}
	public void setDanmu(String danmu) {
		this.danmu = danmu;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	@Override
	public String toString() {
		return "LxDownBean [times=" + times + ", IsShow=" + isShow + ", danmu=" + danmu + "]";
	}

}
