/*
 * On click, stores a fresh InputMethodManager on the activity and posts
 * HideKeyboardDelayedRunnable at 10 ms and SendDanmakuTask at 30 ms. It then clears the activity's
 * input-showing flag.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivity;

public final class ToggleKeyboardClickListener implements View.OnClickListener {

	/**
	 * Package-private so HideKeyboardDelayedRunnable can reach the activity through its owner.
	 */
	VideoActivity activity;

	public ToggleKeyboardClickListener(VideoActivity videoActivity) {
		this.activity = videoActivity;
	}

	@Override
	public final void onClick(View v) {
		VideoActivity.setInputMethodManager(activity, (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
		new Handler().postDelayed(new HideKeyboardDelayedRunnable(this), 10);
		new Handler().postDelayed(new SendDanmakuTask(this), 30);
		// The posted tasks run only after onClick returns, so the flag is already false when
		// either of them executes.
		VideoActivity.setInputShowing(activity, false);
	}
}
