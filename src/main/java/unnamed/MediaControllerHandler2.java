/*
 * Drives the media controller overlay from message codes posted to a Handler. Code 1 shows the
 * bars, starts the clock (5), current-time (3) and progress (4) loops and schedules a hide (2)
 * after 4000 ms; code 2 hides the bars and removes those loops. Codes 3, 4 and 5 each re-post
 * themselves every 1000 ms, so one message keeps its loop running until it is removed. Codes 8 and
 * 9 show or hide the lock, extra and mediacontroller_zimu_bool views, and code 6 hides the message
 * text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.MediaControllerLX;

public final class MediaControllerHandler2 extends Handler {
	private MediaControllerLX controller;

	public MediaControllerHandler2(MediaControllerLX mediaControllerLx) {
		this.controller = mediaControllerLx;
	}
	
	@Override
	public final void handleMessage(Message msg){
		switch(msg.what) {
			case 9: {
				MediaControllerLX.getLockButton(controller).setVisibility(View.INVISIBLE);
				MediaControllerLX.getExtraButton(controller).setVisibility(View.INVISIBLE);
				MediaControllerLX.mediacontroller_zimu_bool.setVisibility(View.INVISIBLE);
				break;
			}
				
			case 8: {
				MediaControllerLX.getLockButton(controller).setVisibility(View.VISIBLE);
				MediaControllerLX.getExtraButton(controller).setVisibility(View.VISIBLE);
				MediaControllerLX.mediacontroller_zimu_bool.setVisibility(View.VISIBLE);
				
				break;
			}
			
			case 6: {
				MediaControllerLX.getMessageText(controller).setVisibility(View.INVISIBLE);
				break;
			}
			case 1: { // SHOW
				// The duration is read from the listener only until the controller reports having
				// a video time; after that the cached value is used.
				if (!MediaControllerLX.hasVideoTime(controller)) {
					MediaControllerLX.setVideoDuration(controller, MediaControllerLX.getListener(controller).getDuration());
					MediaControllerLX.getDurationText(controller).setText(StringUtils.generateTime(MediaControllerLX.getVideoDuration(controller)));
				}
				
				// Set animations
				if (!MediaControllerLX.isShowing(controller) && !MediaControllerLX.isLocked(controller)) {
					// The bars animate only on a change from hidden to shown while unlocked; a
					// repeated show skips the animation.
					MediaControllerLX.getBottomLayout(controller).startAnimation(MediaControllerLX.getSlideOutAnim(controller));
					MediaControllerLX.getTopLayout(controller).startAnimation(MediaControllerLX.getSlideInAnim(controller));
				}
				MediaControllerLX.getLockButton(controller).setVisibility(View.VISIBLE);
				MediaControllerLX.getExtraButton(controller).setVisibility(View.VISIBLE);
				MediaControllerLX.mediacontroller_zimu_bool.setVisibility(View.VISIBLE);
				
				MediaControllerLX.setShowing(controller, true);
				MediaControllerLX.setLockActive(controller, false);
				
				controller.updatePausePlay();
				
				// Any pending hide is dropped before it is re-armed below, so each show restarts
				// the full 4000 ms countdown instead of letting an earlier hide fire early.
				MediaControllerLX.getHandler(controller).removeMessages(2);
				MediaControllerLX.getHandler(controller).sendEmptyMessage(5);
				MediaControllerLX.getHandler(controller).sendEmptyMessage(3);
				MediaControllerLX.getHandler(controller).sendEmptyMessage(4);
				MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(2, 4000L);
				
				MediaControllerLX.getGestureOverlay(controller).setVisibility(View.VISIBLE);
			}
			break;
			case 2:	{ // HIDE
				MediaControllerLX.setShowing(controller, false);
				MediaControllerLX.setReady(controller, false);
				
				// Removing codes 5, 3 and 4 ends their self-re-posting loops; the next show starts
				// them again.
				MediaControllerLX.getHandler(controller).removeMessages(5);
				MediaControllerLX.getHandler(controller).removeMessages(3);
				MediaControllerLX.getHandler(controller).removeMessages(4);
				
				if (!MediaControllerLX.isLocked(controller)) {
					MediaControllerLX.getBottomLayout(controller).startAnimation(MediaControllerLX.getFadeOutAnim(controller));
					MediaControllerLX.getTopLayout(controller).startAnimation(MediaControllerLX.getFadeInAnim(controller));
				}
			}
			break;
			case 3: { // CURRENT TIME UPDATE
				// The text is refreshed only while isReady is false, but the re-post below happens
				// either way and keeps the loop alive.
				if (!MediaControllerLX.isReady(controller)) {
					final long position = MediaControllerLX.getListener(controller).getCurrentPosition();
					MediaControllerLX.getCurrentTimeText(controller).setText(StringUtils.generateTime(position));
				}
				MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(3, 1000);
			}
			break;
			case 4: { // UPDATE PROGRESS
				if (!MediaControllerLX.isReady(controller)) {
					final long pos = MediaControllerLX.getListener(controller).getCurrentPosition();
					// Progress is per-mille of the duration: 30000 ms into a 120000 ms video gives
					// 30000*1000/120000 = 250. A zero duration yields 1000 rather than dividing by
					// zero.
					final long progress = ((MediaControllerLX.getVideoDuration(controller) != 0) ? ((pos * 1000) / MediaControllerLX.getVideoDuration(controller)) : 1000);
					MediaControllerLX.getProgressBar(controller).setProgress((int) progress);
				}
				MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(4, 1000);
			}
			break;
			case 5: { // UPDATE CLOCK
				// The clock updates every 1000 ms no matter what the ready flag is.
				MediaControllerLX.getClockText(controller).setText(StringUtils.currentTimeString());
				MediaControllerLX.getHandler(controller).sendEmptyMessageDelayed(5, 1000);
			}
			break;
		}
		// Every message, handled or not, is passed on to the base Handler after the switch.
		super.handleMessage(msg);
	}
}
