package unnamed;

import android.view.View;

import com.lordetor.player.MainActivity;

/**
 * Runs a moment after a page change: the focus moves into the page now shown.
 */
final class FocusSearchRunnable implements Runnable {
	private PageChangeListener owner;

	FocusSearchRunnable(PageChangeListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		MainActivity.getViewPager(owner.activity).requestFocus(View.FOCUS_DOWN);
	}
}
