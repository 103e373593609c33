// Stand-in for the YouTui share SDK's ShareData: the content of one share, kept as given.
package cn.pelrito.ytcore.data;

import java.io.Serializable;

/**
 * Stores one share's fields unchecked; description, target id, publish time and image type can be
 * set but not read.
 */
public class ShareData implements Serializable {
	private boolean appShare;
	private String description, title, text, imagePath, targetId, publishTime, targetUrl;
	private int imageType;

	public void setAppShare(boolean appShare) { this.appShare = appShare; }
	public boolean isAppShare() { return appShare; }
	public void setDescription(String description) { this.description = description; }
	public void setTitle(String title) { this.title = title; }
	public String getTitle() { return title; }
	public void setText(String text) { this.text = text; }
	public String getText() { return text; }
	public void setImage(int imageType, String imagePath) { this.imageType = imageType; this.imagePath = imagePath; }
	public String getImagePath() { return imagePath; }
	public void setTargetId(String targetId) { this.targetId = targetId; }
	public void setPublishTime(String publishTime) { this.publishTime = publishTime; }
	public void setTargetUrl(String targetUrl) { this.targetUrl = targetUrl; }
	public String getTargetUrl() { return targetUrl; }
}
