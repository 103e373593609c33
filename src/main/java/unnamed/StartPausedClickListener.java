/*
 * On click, broadcasts an Intent with a fixed isStartPaused action from the fragment's activity.
 * Receivers registered for that action react; nothing else changes here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lordetor.player.welcomelayer.WelcomAnimFragment;

public final class StartPausedClickListener implements View.OnClickListener {

	private WelcomAnimFragment fragment;
	
	public StartPausedClickListener(WelcomAnimFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				"com.liumangplayer.isStartPaused");
		this.fragment.getActivity().sendBroadcast(intent);
	}
}
