/*
 * Timer task that toggles the soft keyboard through the input method service of the context of the
 * view returned by getDanmakuInput.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.lordetor.player.video.VideoActivity;

import java.util.TimerTask;

public final class ToggleKeyboardTask extends TimerTask {
	
	private VideoActivity activity;
	
	public ToggleKeyboardTask(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) VideoActivity.getDanmakuInput(activity).getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown;
		// HIDE_NOT_ALWAYS lets it hide only when it was not forced open.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
