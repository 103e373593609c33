/*
 * Runnable that removes every child view from the activity's loading-info layout, and does nothing
 * when that layout is null.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

final class ClearDanmakuViewsTask implements Runnable {
	private VideoActivityHandler activity;
	
	ClearDanmakuViewsTask(VideoActivityHandler z) {
		activity = z;
	}
	
	@Override
	public final void run() {
		// clear danmakus
		if (VideoActivity.getLoadingInfoLayout(activity.activity) != null)
			VideoActivity.getLoadingInfoLayout(activity.activity).removeAllViews();
	}
}
