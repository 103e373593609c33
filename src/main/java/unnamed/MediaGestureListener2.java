/*
 * Turns touch gestures on the video into player actions through the controller's static accessors.
 * onGestureBegin takes snapshots of brightness, volume and playback position, and the slide and
 * seek callbacks work relative to those snapshots until the next begin. A seek is only previewed
 * while the finger moves and is applied in onGestureEnd from the pending seek. Taps toggle the
 * overlay, double taps cycle the video mode and pinches scale the picture.
 */
package unnamed;

import android.media.AudioManager;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.CommonGestures;
import com.lordetor.player.video.MediaControllerLX;

public final class MediaGestureListener2 implements CommonGestures.TouchListener {
	private MediaControllerLX controller;

	public MediaGestureListener2(MediaControllerLX mediaControllerLX) {
		this.controller = mediaControllerLX;
	}
	
	/**
	 * Playback position in ms at gesture begin; onVideoSpeed offsets the pending seek from it.
	 */
	private long startPosition;

	/**
	 * On gesture begin.
	 */
	@Override
	public final void onGestureBegin() {
		MediaControllerLX.setScreenBrightness(controller, MediaControllerLX.getActivity(controller).getWindow().getAttributes().screenBrightness);
		MediaControllerLX.setCurrentVolume(controller, MediaControllerLX.getAudioManager(controller).getStreamVolume(AudioManager.STREAM_MUSIC));
		
		// Clamp values
		if (MediaControllerLX.getScreenBrightness(controller) <= 0.00f) {
			MediaControllerLX.setScreenBrightness(controller, 0.5f);
		}
		if (MediaControllerLX.getScreenBrightness(controller) < 0.01f) {
			MediaControllerLX.setScreenBrightness(controller, (float) 0.01);
		}
		if (MediaControllerLX.getCurrentVolume(controller) < 0) {
			MediaControllerLX.setCurrentVolume(controller, 0);
		}
		// onGestureEnd seeks only when dragging was set, and only onVideoSpeed sets it together
		// with a clamped pending seek, so this -1 never reaches seekTo.
		MediaControllerLX.setPendingSeek(controller, -1L);
		MediaControllerLX.setTouchPosition(controller, 0);
		MediaControllerLX.setDragging(controller, false);
		
		startPosition = MediaControllerLX.getListener(controller).getCurrentPosition();
	}

	/**
	 * On gesture end.
	 */
	@Override
	public final void onGestureEnd() {
		if (MediaControllerLX.isDragging(controller)) {
			MediaControllerLX.setDragging(controller, false);
			MediaControllerLX.getListener(controller).seekTo(MediaControllerLX.getPendingSeek(controller));
		}
	}
	
	/**
	 * On long press.
	 */
	@Override
	public final void onLongPress() {
	}
	
	/**
	 * On brightness change.
	 */
	@Override
	public final void onLeftSlide(float percent) {
		// The percent is added to the brightness captured at begin, not to the current one, so the
		// change follows the finger's total travel.
		MediaControllerLX.adjustBrightness(controller,MediaControllerLX.getScreenBrightness(controller) + percent);
	}
	
	/**
	 * On volume change.
	 */
	@Override
	public final void onRightSlide(float percent) {
		// Volume is relative to the snapshot at begin: with max 15, percent 0.5 and start volume
		// 5, (int)(15*0.5)+5 = 7+5 = 12.
		final int volume_level = (int) (MediaControllerLX.getMaxVolume(controller) * percent) + MediaControllerLX.getCurrentVolume(controller);
		MediaControllerLX.setVolume(controller, volume_level);
	}
	
	/**
	 * On tap.
	 */
	@Override
	public final void onSingleTap() {
		if (MediaControllerLX.isShowing(controller)) {
			controller.hide();
		} else {
			controller.show();
		}
	}
	
	/**
	 * On double tap event.
	 */
	@Override
	public final void onDoubleTap() {
		MediaControllerLX.cycleVideoMode(controller, true, true);
	}
	
	/**
	 * On scale.
	 */
	@Override
	public final void onScale(float factor, int state) {
		// State 0 forces video mode 1 and applies it. State 1 applies the factor and shows the
		// resulting scale for 500 ms, so 1.25 shows "125%". Other states do nothing.
		switch (state) {
			case 0:
				MediaControllerLX.setVideoMode(controller, 1);
				MediaControllerLX.getListener(controller).toggleVideoMode(MediaControllerLX.getVideoMode(controller));
			break;
			case 1:
				float scale_value = MediaControllerLX.getListener(controller).scale(factor);
				String scale_value_str = ((int) (scale_value * 100)) + "%";
				MediaControllerLX.showMessage(controller, scale_value_str, 500L);
			break;
		}
	}
	
	/**
	 * On video speed change.
	 * This will allow the user
	 * to use gestures to jump forward 
	 * or backwards in steps of 3000
	 * milliseconds.
	 */
	@Override
	public final void onVideoSpeed(float percent) {
		// Each call moves one step: a positive percent steps back and a negative one steps
		// forward. A zero percent leaves the step count as it is but still refreshes the preview.
		if (percent > 0) {
			MediaControllerLX.setTouchPosition(controller, MediaControllerLX.getTouchPosition(controller) - 1);
		} else if (percent < 0) {
			MediaControllerLX.setTouchPosition(controller, MediaControllerLX.getTouchPosition(controller) + 1);
		}
		
		// With a start of 60000 ms and touchPosition -2 this gives 54000 ms; the result is then
		// clamped to the range 0 to duration.
		final long current = MediaControllerLX.getTouchPosition(controller) * 3000 + startPosition;
		long end = current;
		if (end >= MediaControllerLX.getVideoDuration(controller)) {
			end = MediaControllerLX.getVideoDuration(controller);
		} else if (end <= 0) {
			end = 0;
		}
		MediaControllerLX.setDragging(controller, true);
		MediaControllerLX.setPendingSeek(controller, end);
		
		final String timeCurrent = StringUtils.generateTime(end);
		controller.videoLengthText = StringUtils.generateTime(MediaControllerLX.getVideoDuration(controller));
		
		// The offset from the start is in whole seconds, truncated toward zero: 54000 - 60000
		// gives -6. Values that are not negative get a leading "+".
		int x = (int) ((end - startPosition) / 1000);
		String diff = "";
		if (x >= 0) {
			diff = "+" + String.valueOf(x);
		} else {
			diff = String.valueOf(x);
		}
		
		MediaControllerLX.showMessage(controller, timeCurrent + "/" + controller.videoLengthText + "\n" + diff + "\u79d2", 500L);
	}
}
