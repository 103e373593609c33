/*
 * Runnable that only requests a new layout of the held HorizontalListView, so the request can be
 * posted to run later from a handler or view queue.
 */
package unnamed;

import com.lordetor.player.ui.HorizontalListView;

public final class HorizontalListViewLayoutRunnable implements Runnable {
	private HorizontalListView listView;

	public HorizontalListViewLayoutRunnable(HorizontalListView listView) {
		this.listView = listView;
	}

	public final void run() {
		listView.requestLayout();
	}
}
