/*
 * A read-only holder for one history row, filled from a database cursor. vId and seriesId are
 * ints; every other field, cNums and goodNums included, is text.
 */
package com.lordetor.player.utils;

/** One row of the watch history. */
public class VideoList {
	private int vId, seriesId;
	private String title, picPath, smallPicPath, videoTime, goodNums, cNums, cateName;

	/**
	 * The parameter order differs from the field order: cNums comes before goodNums, matching the
	 * column order VideoListDBAdapter reads by index.
	 */
	public VideoList(int vId, String title, String picPath, String smallPicPath, String videoTime, int seriesId,
			String cNums, String goodNums, String cateName) {
		this.vId = vId;
		this.title = title;
		this.picPath = picPath;
		this.smallPicPath = smallPicPath;
		this.videoTime = videoTime;
		this.seriesId = seriesId;
		this.cNums = cNums;
		this.goodNums = goodNums;
		this.cateName = cateName;
	}

	public int getvId() {
		return vId;
	}

	public String getTitle() {
		return title;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getSmallPicPath() {
		return smallPicPath;
	}

	public String getVideoTime() {
		return videoTime;
	}

	public int getSeriesId() {
		return seriesId;
	}

	public String getcNums() {
		return cNums;
	}

	public String getGoodNums() {
		return goodNums;
	}

	public String getCateName() {
		return cateName;
	}
}
