/*
 * Runnable posted after the long-press timeout on an ExtendableListView. It takes the child at the
 * list's motion position and turns that index into an adapter position and item ID by adding
 * mFirstPosition. It asks the list to perform the long press only if hasStableFocus, inherited
 * from FocusStabilityTracker, holds and the data has not changed. With no child at that index,
 * nothing changes.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.grid.ExtendableListView;

public final class LongPressTask extends FocusStabilityTracker implements Runnable {
    private ExtendableListView listView2;

    private LongPressTask(ExtendableListView listView) {
        super(listView, (byte) 0);
        this.listView2 = listView;
    }

    LongPressTask(ExtendableListView listView, byte marker) {
        this(listView);
    }

    @Override
    public final void run() {
        int motionPosition = ExtendableListView.getMotionPosition(this.listView2);
        View child = this.listView2.getChildAt(motionPosition);
        if (child != null) {
            int longPressPosition = ExtendableListView.getMotionPosition(this.listView2);
            long longPressId = this.listView2.adapter.getItemId(ExtendableListView.getMotionPosition(this.listView2) + this.listView2.mFirstPosition);
            boolean handled = false;
            if (hasStableFocus() && !ExtendableListView.isDataChanged(this.listView2)) {
                handled = ExtendableListView.performLongPress(this.listView2, child, longPressPosition + this.listView2.mFirstPosition, longPressId);
            }
            // A handled press resets touch mode to 0 and clears the pressed state on the list and
            // the child; an unhandled one sets touch mode 5 and leaves the press shown.
            if (handled) {
                ExtendableListView.setTouchMode(this.listView2, 0);
                this.listView2.setPressed(false);
                child.setPressed(false);
            } else {
                ExtendableListView.setTouchMode(this.listView2, 5);
            }
        }
    }
}
