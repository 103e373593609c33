/*
 * Bridges the media controller to the activity's player. Most calls are passed through only when
 * the video is ready, and false or 0 is returned otherwise.
 */
package unnamed;

import com.lordetor.player.video.MediaController.MediaControllerListener;
import com.lordetor.player.video.VideoActivity;

public final class PlayerControlListener implements MediaControllerListener {
	
	private VideoActivity activity;
	
	public PlayerControlListener(VideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void stop() {
		if (VideoActivity.isVideoReady(activity))
			VideoActivity.pauseVideo(activity);
	}

	@Override
	public void start() {
		if (VideoActivity.isVideoReady(activity))
			VideoActivity.playVideo(activity);
	}

	@Override
	public void seekTo(long pos) {
		// Only the handler message depends on readiness; the player and, if present, the danmaku
		// view are sought to pos, which keeps the comments in step with the video.
		if (VideoActivity.isVideoReady(activity))
			VideoActivity.getHandler(activity).sendEmptyMessage(8);
		VideoActivity.getPlayer(activity).seekTo(pos);
		if (activity.mDanmakuView != null)
			activity.mDanmakuView.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return VideoActivity.isVideoReady(activity) ? VideoActivity.getPlayer(activity).isPlaying() : false;
	}

	@Override
	public long getDuration() {
		// Duration and position read 0 until the video is ready, so callers never query an
		// unprepared player.
		return VideoActivity.isVideoReady(activity) ? VideoActivity.getPlayer(activity).getDuration() : 0;
	}

	@Override
	public long getCurrentPosition() {
		return VideoActivity.isVideoReady(activity) ? VideoActivity.getPlayer(activity).getCurrentPosition() : 0;
	}

	@Override
	public void back() {
		VideoActivity.exitWithMessage(activity, (String) null);
	}

	@Override
	public void toggleVideoMode(int mode) {
	}

	@Override
	public float scale(float factor) {
		return 0;
	}
}
