/*
 * Hides the soft keyboard of the danmaku input when run; ToggleKeyboardClickListener posts it 10
 * ms after a click.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivity;

final class HideKeyboardDelayedRunnable implements Runnable {
	private ToggleKeyboardClickListener owner;

	HideKeyboardDelayedRunnable(
			ToggleKeyboardClickListener toggleKeyboardClickListener) {
		this.owner = toggleKeyboardClickListener;
	}

	@Override
	public final void run() {
		// Reads the manager that the listener stored on the activity just before posting this
		// task.
		InputMethodManager imm = VideoActivity.getInputMethodManager(owner.activity);
		imm.hideSoftInputFromWindow(VideoActivity.getDanmakuInput(owner.activity).getWindowToken(), 0);
	}
}
