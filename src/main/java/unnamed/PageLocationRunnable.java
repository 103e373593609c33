/*
 * Reads the page index from the intent extra isPageLocation and records it on the activity. Only a
 * nonzero index also switches the pager, e.g. 2 shows page 2; a missing extra records 0 and leaves
 * the page alone.
 */
package unnamed;

import android.content.Intent;

import com.lordetor.player.MainActivity;

public final class PageLocationRunnable implements Runnable {
	private MainActivity activity;
	private final Intent intent;

	public PageLocationRunnable(MainActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		int currentItem = intent.getIntExtra("isPageLocation", 0);
		if (currentItem != 0) {
			MainActivity.setPageLocation(activity, currentItem);
			MainActivity.getViewPager(activity).setCurrentItem(currentItem);
		} else {
			MainActivity.setPageLocation(activity, currentItem);
		}
	}
}
