/*
 * When run, dismisses the input dialog if it exists and is showing. It then restarts the player if
 * it is not playing and resumes the danmaku view if that view exists and is prepared.
 * ShowKeyboardClickListener posts it 30 ms after a click.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

final class ResumePlayRunnable implements Runnable {
	private ShowKeyboardClickListener owner;

	ResumePlayRunnable(ShowKeyboardClickListener showKeyboardClickListener) {
		this.owner = showKeyboardClickListener;
	}

	@Override
	public final void run() {
		if (VideoActivity.getInputDialog(owner.activity) != null) {
			if (VideoActivity.getInputDialog(owner.activity).isShowing()) {
				VideoActivity.getInputDialog(owner.activity).dismiss();
			}
		}

		// The danmaku view is resumed only when playback had to be restarted here.
		if (!VideoActivity.getPlayer(owner.activity).isPlaying()) {
			VideoActivity.getPlayer(owner.activity).start();
			if (owner.activity.mDanmakuView != null) {
				if (owner.activity.mDanmakuView.isPrepared()) {
					owner.activity.mDanmakuView.resume();
				}
			}
		}
	}
}
