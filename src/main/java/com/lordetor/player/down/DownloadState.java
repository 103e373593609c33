/*
 * Lists the states a download passes through, from initialization to finish.
 */
package com.lordetor.player.down;

public enum DownloadState {
	INITIALIZE,
	DOWNLOADING,
	FAILED,
	FINISHED,
	PAUSE;
}
