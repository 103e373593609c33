/*
 * Locks item movement in DragGrid while a swap animation runs and commits the swap when it ends.
 * On end, only an animation whose toString matches the grid's animation tag swaps the adapter
 * items, moves the empty and drag positions to the drop slot, and unlocks. Any other ending leaves
 * the lock set.
 */
package unnamed;

import android.view.animation.Animation;

import com.lordetor.player.chealActivity.DragAdapter;
import com.lordetor.player.view.DragGrid;

public final class DragAnimationListener implements Animation.AnimationListener {
    private DragGrid grid;

    public DragAnimationListener(DragGrid grid) {
        this.grid = grid;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        DragGrid.setMoveLocked(this.grid, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The adapter exchange uses the empty position from before it is overwritten, so the two
        // steps below must stay in this order.
        if (animation.toString().equalsIgnoreCase(DragGrid.getAnimationTag(this.grid))) {
            ((DragAdapter) this.grid.getAdapter()).exchange(DragGrid.getEmptyPosition(this.grid), DragGrid.getDropPosition(this.grid));
            DragGrid.setEmptyPosition(this.grid, DragGrid.getDropPosition(this.grid));
            this.grid.dragPosition = DragGrid.getDropPosition(this.grid);
            DragGrid.setMoveLocked(this.grid, false);
        }
    }
}
