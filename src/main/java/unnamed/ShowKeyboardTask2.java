/*
 * Timer task that calls the activity's showKeyboard; on a java.util.Timer it runs on the timer's
 * thread.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

import java.util.TimerTask;

public final class ShowKeyboardTask2 extends TimerTask {
	
	private VideoActivity activity;
	
	public ShowKeyboardTask2(VideoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showKeyboard();
	}
}
