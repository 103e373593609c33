/*
 * Deferred step that animates a channel item flying from the drag grid to the end of the other
 * grid, then marks the item's source slot in the drag adapter. If reading the target cell or
 * starting the animation throws, the exception is swallowed and the slot is not marked.
 */
package unnamed;

import android.widget.ImageView;

import com.lordetor.player.chealActivity.ChannelActivity;
import com.lordetor.player.chealActivity.ChannelItem;

/**
 * 拖拽GridView->另一个GridView
 */
public final class ChannelFlyToGridRunnable implements Runnable {
    private ChannelActivity activity;
    private final ImageView view;
    private final int[] location;
    private final ChannelItem item;
    private final int position;

    public ChannelFlyToGridRunnable(ChannelActivity activity, ImageView view, int[] location, ChannelItem item, int position) {
        this.activity = activity;
        this.view = view;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // The window coordinates of the other grid's last visible cell become the end point,
            // so the item lands after that grid's current last entry.
            int[] endLocation = new int[2];
            ChannelActivity.getOtherGridView(this.activity).getChildAt(ChannelActivity.getOtherGridView(this.activity).getLastVisiblePosition()).getLocationInWindow(endLocation);
            ChannelActivity.animateItemMove(this.activity, this.view, this.location, endLocation, this.item, ChannelActivity.getDragGrid(this.activity));
            // This only records the position; ChannelMoveAnimationListener calls
            // dragAdapter.remove() when a move animation ends with a DragGrid.
            this.activity.dragAdapter.setRemove(this.position);
            return;
        } catch (Exception e) {
        }
    }
}
