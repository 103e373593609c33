/*
 * Callbacks a download reports through: start, progress with sizes and speed, pause, stop, finish
 * with a file path, and failure.
 */
package com.lordetor.player.down;

public interface DownloadListener {
	
	void onDownloadStart();
	
	void onDownloadProgress(int finishedSize, int totalSize, int speed);
	
	void onDownloadPause();

	void onDownloadStop();
	
	void onDownloadFinish(String filepath, int deleted);

	void onDownloadFail();
}
