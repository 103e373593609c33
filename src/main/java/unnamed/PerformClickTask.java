/*
 * Runnable that delivers a tap to an ExtendableListView item. position holds a child index and
 * must be set before run. run adds mFirstPosition to get the adapter position and calls
 * performItemClick, but only if the data is unchanged, the list has items, position is not -1 and
 * is below the adapter count, focus is stable and a child exists at that index.
 */
package unnamed;

import android.view.View;
import android.widget.ListAdapter;

import com.lordetor.player.grid.ExtendableListView;

public final class PerformClickTask extends FocusStabilityTracker implements Runnable {
    public int position;
    private ExtendableListView listView;

    private PerformClickTask(ExtendableListView listView) {
        super(listView, (byte) 0);
        this.listView = listView;
    }

    public PerformClickTask(ExtendableListView listView, byte marker) {
        this(listView);
    }

    @Override
    public final void run() {
        if (!ExtendableListView.isDataChanged(this.listView)) {
            final ListAdapter adapter = this.listView.adapter;
            final int motionPosition = this.position;
            if (adapter != null && ExtendableListView.getItemCount(this.listView) > 0 && motionPosition != -1 && motionPosition < adapter.getCount() && hasStableFocus()) {
                final View view = this.listView.getChildAt(motionPosition);
                if (view != null) {
                    final int longPressPosition = motionPosition + this.listView.mFirstPosition;
                    this.listView.performItemClick(view, longPressPosition, adapter.getItemId(longPressPosition));
                }
            }
        }
    }
}
