package com.lordetor.player.down;

/**
 * One segment to download: the URL, the local folder and file name, the video it belongs to (vid,
 * segment count, 1-based position) and the HTTP method to fetch it with. State and sizes are
 * shared between the transfer thread and the screens.
 */
public class DownloadTask {
	private final String url, filePath, fileName, title, quality_value, vid, requestMethod;
	private final int quality, vid_size, vid_isNow;
	private String thumbnail;
	private volatile DownloadState downloadState = DownloadState.INITIALIZE;
	private volatile int finishedSize, totalSize;

	public DownloadTask(String url, String filePath, String fileName, String title, int quality,
			String quality_value, String thumbnail, String vid, int vid_size, int vid_isNow, String requestMethod) {
		this.url = url;
		this.filePath = filePath;
		this.fileName = fileName;
		this.title = title;
		this.quality = quality;
		this.quality_value = quality_value;
		this.thumbnail = thumbnail;
		this.vid = vid;
		this.vid_size = vid_size;
		this.vid_isNow = vid_isNow;
		this.requestMethod = requestMethod;
	}

	public String getUrl() { return url; }
	public String getFilePath() { return filePath; }
	public String getFileName() { return fileName; }
	public String getTitle() { return title; }
	public int getQuality() { return quality; }
	public String getQuality_value() { return quality_value; }
	public String getThumbnail() { return thumbnail; }
	public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
	public String getVid() { return vid; }
	public int getVid_size() { return vid_size; }
	public int getVid_isNow() { return vid_isNow; }
	public String getRequestMethod() { return requestMethod; }
	public DownloadState getDownloadState() { return downloadState; }
	public void setDownloadState(DownloadState downloadState) { this.downloadState = downloadState; }
	public int getFinishedSize() { return finishedSize; }
	public void setFinishedSize(int finishedSize) { this.finishedSize = finishedSize; }
	public int getTotalSize() { return totalSize; }
	public void setTotalSize(int totalSize) { this.totalSize = totalSize; }
}
