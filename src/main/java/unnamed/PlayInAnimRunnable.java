/*
 * Posted by LoginPageChangeListener 300 ms after page 1 is selected; starts the welcome fragment's
 * entry animation.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;

final class PlayInAnimRunnable implements Runnable {
	private LoginPageChangeListener owner;

	PlayInAnimRunnable(LoginPageChangeListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		LoadingActivity.getWelcomeFragment(owner.activity).playInAnim();
	}
}
