/*
 * On click it pauses the activity's player if it is playing and then calls showSourceVideo. The
 * pause happens first, so the video is already paused when that view opens.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivity;

public final class SourceVideoClickListener implements View.OnClickListener {
	private VideoActivity activity;

	public SourceVideoClickListener(VideoActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		if (VideoActivity.getPlayer(activity).isPlaying()) {
			VideoActivity.pauseVideo(activity);
		}
		activity.showSourceVideo();
	}

}
