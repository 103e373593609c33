/*
 * On click, clears the activity's input-showing flag and stores a fresh InputMethodManager on it.
 * It then posts HideKeyboardRunnable at 10 ms and ResumePlayRunnable at 30 ms, so the keyboard
 * hides before playback resumes.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivity;

public final class ShowKeyboardClickListener implements View.OnClickListener {
	/**
	 * Package-private so the posted runnables can reach the activity through their owner.
	 */
	VideoActivity activity;

	public ShowKeyboardClickListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {

		VideoActivity.setInputShowing(activity, false);
		// This must be stored before posting, because HideKeyboardRunnable reads it back from the
		// activity.
		VideoActivity.setInputMethodManager(activity, (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		new Handler().postDelayed(new HideKeyboardRunnable(this), 10);
		new Handler().postDelayed(new ResumePlayRunnable(this), 30);
	}
}
