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
		if (VideoActivity.getDanmakuContainer(activity.activity) != null)
			VideoActivity.getDanmakuContainer(activity.activity).removeAllViews();
	}
}
