/*
 * Reacts to adapter notifications for a HorizontalListView. A data change sets the view's
 * data-changed flag and an invalidation resets the view; both then ask for a redraw and a new
 * layout pass.
 */
package unnamed;

import android.database.DataSetObserver;

import com.lordetor.player.ui.HorizontalListView;

public final class HorizontalListViewDataObserver extends DataSetObserver {
	private HorizontalListView listView;

	public HorizontalListViewDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onChanged() {
		// The flag is written under the list view's monitor, the same lock the gesture listener
		// holds while moving mNextX.
		synchronized(listView) {
			HorizontalListView.setDataChanged(listView, true);
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public final void onInvalidated() {
		HorizontalListView.reset(listView);
		listView.invalidate();
		listView.requestLayout();
	}
}
