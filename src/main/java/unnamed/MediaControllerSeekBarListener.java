/*
 * Lets the user scrub the seek bar. A touch start sets the controller's ready flag and stops
 * playback through its listener. Each progress change then previews the target time in two text
 * views, and release seeks to it, hides the message text and clears the flag.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.MediaControllerLX;

public final class MediaControllerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaControllerLX controller;
	/**
	 * Target from the latest progress change, in the duration's units; it starts at 0 and keeps
	 * its value between drags.
	 */
	private long seekPosition;
	
	public MediaControllerSeekBarListener(MediaControllerLX controller) {
		this.controller = controller;
		this.seekPosition = 0L;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only during a drag (the flag set in onStartTrackingTouch): the handler's own progress
		// updates, made while it is false, do not change seekPosition.
		if(MediaControllerLX.isReady(controller)) {
			controller.show();
			// Progress is taken as thousandths of the duration; for example, duration 200000 and
			// progress 250 give 50000. Multiplying before dividing keeps precision that integer
			// division would otherwise lose.
			seekPosition = MediaControllerLX.getVideoDuration(controller) * progress / 1000L;
			MediaControllerLX.getCurrentTimeText(controller).setText(StringUtils.generateTime(seekPosition));
			MediaControllerLX.getMessageText(controller).setText(StringUtils.generateTime(seekPosition));
			MediaControllerLX.getMessageText(controller).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		MediaControllerLX.setReady(controller, true);
		MediaControllerLX.getListener(controller).stop();
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// seekPosition holds the value from the last progress change, or the previous drag's value
		// if progress never changed.
		MediaControllerLX.getListener(controller).seekTo(seekPosition);
		MediaControllerLX.getMessageText(controller).setVisibility(View.INVISIBLE);
		MediaControllerLX.setReady(controller, false);
	}
}
