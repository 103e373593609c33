/*
 * Adapts media controller callbacks to VideoActivityLX. Playback commands and state queries act
 * only once isPlayerReady is true; before that, queries report not playing, zero duration and
 * position zero. A seek moves both the video view and the danmaku view to the same position, and
 * when the player is ready it also queues message 8, which VideoPlayerHandler maps to
 * resumePlayback. scale always returns 0 and toggleVideoMode does nothing.
 */
package unnamed;

import com.lordetor.player.video.MediaControllerLX.MediaControllerListener;
import com.lordetor.player.video.VideoActivityLX;

public final class MediaControllerListenerImpl implements MediaControllerListener {

	private VideoActivityLX activity;
	
	public MediaControllerListenerImpl(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void stop() {
		if (VideoActivityLX.isPlayerReady(activity)) {
            VideoActivityLX.pausePlayback(activity);
        }
	}

	@Override
	public final void start() {
		if (VideoActivityLX.isPlayerReady(activity)) {
            VideoActivityLX.resumePlayback(activity);
        }
	}

	@Override
	public final void back() {
		VideoActivityLX.finishWithMessage(activity,null);
	}

	@Override
	public final float scale(float scale) {
		return 0;
	}

	@Override
	public final void seekTo(long pos) {
		if (VideoActivityLX.isPlayerReady(activity)) {
			
			// The message is handled on a later loop pass, so the seeks below run before playback
			// resumes.
			VideoActivityLX.getHandler(activity).sendEmptyMessage(8);
            
        }
        // Unlike the resume message, the seek itself is not gated on readiness.
        VideoActivityLX.getVideoView(activity).seekTo(pos);
        if (activity.mDanmakuView != null) {
        	activity.mDanmakuView.seekTo(pos);
        }
	}

	@Override
	public final boolean isPlaying() {
		return VideoActivityLX.isPlayerReady(activity) ? VideoActivityLX.getVideoView(activity).isPlaying() : false;
	}

	@Override
	public final long getDuration() {
		return VideoActivityLX.isPlayerReady(activity) ? VideoActivityLX.getVideoView(activity).getDuration() : 0;
	}

	@Override
	public final long getCurrentPosition() {
		return VideoActivityLX.isPlayerReady(activity) ? VideoActivityLX.getVideoView(activity).getCurrentPosition() : 0;
	}

	@Override
	public final void toggleVideoMode(int mode) {
		
	}

}
