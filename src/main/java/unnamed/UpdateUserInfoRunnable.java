/*
 * Runnable that asks the activity's user info manager to refresh the user info, so the call can be
 * posted.
 */
package unnamed;

import com.lordetor.player.MainActivity;

public final class UpdateUserInfoRunnable implements Runnable {
	private MainActivity activity;

	public UpdateUserInfoRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.userInfoManager.updateUserInfo();
	}
}
