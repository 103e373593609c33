/*
 * Hides the soft keyboard of the danmaku input when run; ShowKeyboardClickListener posts it 10 ms
 * after a click, ahead of ResumePlayRunnable at 30 ms.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivity;

final class HideKeyboardRunnable implements Runnable{
	private ShowKeyboardClickListener owner;

	HideKeyboardRunnable(ShowKeyboardClickListener showKeyboardClickListener) {
		this.owner = showKeyboardClickListener;
	}

	@Override
	public final void run() {
		InputMethodManager imm = VideoActivity.getInputMethodManager(owner.activity);
		// Uses the input's window token; flag 0 adds no hide options.
		imm.hideSoftInputFromWindow(VideoActivity.getDanmakuInput(owner.activity).getWindowToken(), 0);
	}
}
