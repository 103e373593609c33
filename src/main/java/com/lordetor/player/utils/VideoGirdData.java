/*
 * Holds the state of one video set for a list view: its name, its id, a selected flag kept as the
 * text "false" by default, the selected episode index and the selected page, each starting at
 * zero.
 */
package com.lordetor.player.utils;

public class VideoGirdData {



	private String vStr;//视频集的名称
	private String videoId;//视频集id
	private String isSelect = "false";//默认状态选中为false
	private int isSelectJuji = 0;//默认状态选中为 零集
	private int vido_select_page = 0;//默认选中页为 零
	public String getIsSelect() {
		return isSelect;
	}
	public void setIsSelect(String isSelect) {
		this.isSelect = isSelect;
	}

	public String getID() {
		return videoId;
	}
	public void setID(String iD) {
		videoId = iD;
	}

	public String getVStr() {
		return vStr;
	}
	public void setVStr(String vStr) {
		this.vStr = vStr;
	}
	public int getVido_select_page() {
		return vido_select_page;
	}
	public void setVido_select_page(int vido_select_page) {
		this.vido_select_page = vido_select_page;
	}




	public int getIsSelectJuji() {
		return isSelectJuji;
	}


	public void setIsSelectJuji(int isSelectJuji) {
		this.isSelectJuji = isSelectJuji;
	}


	@Override
	public String toString() {
		// The label printed is "SData", not the class name.
		return "SData [ID=" + videoId + ", VStr=" + vStr + ", isSelect="
				+ isSelect + ", isSelectJuji=" + isSelectJuji
				+ ", vido_select_page=" + vido_select_page + "]";
	}


}
