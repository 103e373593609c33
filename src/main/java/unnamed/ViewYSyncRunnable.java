/*
 * Captures the sync view's Y position the first time, treating an offset of 0 as not yet recorded,
 * then has the activity sync its views.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;
import com.nineoldandroids.view.ViewHelper;

final class ViewYSyncRunnable implements Runnable {
	private LoginPageChangeListener owner;

	ViewYSyncRunnable(LoginPageChangeListener listener) {
		this.owner = listener;
	}

	@Override
	public void run() {
		if (LoadingActivity.getSyncOffset(owner.activity) == 0) {
			LoadingActivity.setSyncOffset(owner.activity, ViewHelper.getY(LoadingActivity.getSyncView(owner.activity)));
		}
		LoadingActivity.syncViews(owner.activity);

	}
}
