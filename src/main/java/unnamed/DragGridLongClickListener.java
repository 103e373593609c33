/*
 * Starts a drag in DragGrid when an item is long-pressed. It uses the MotionEvent captured at
 * construction for both local and raw coordinates and records the pressed position as both the
 * empty slot and the drag position. It then measures the cell and passes the grid's row count to
 * DragGrid.onDropAnimationEnd. Finally it snapshots the cell into a bitmap, vibrates, hands the
 * bitmap to startDrag at the raw touch point, and hides the original cell.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.view.DragGrid;

public final class DragGridLongClickListener implements AdapterView.OnItemLongClickListener {
    private DragGrid grid;
    private final MotionEvent touchEvent;

    public DragGridLongClickListener(DragGrid grid, MotionEvent event) {
        this.grid = grid;
        this.touchEvent = event;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int position, long id) {
        int downX = (int) this.touchEvent.getX();
        int downY = (int) this.touchEvent.getY();
        DragGrid.setEmptyPosition(this.grid, position);
        this.grid.dragPosition = position;
        // Positions 0 and 1 never start a drag; returning false leaves the long press unconsumed.
        if (DragGrid.getEmptyPosition(this.grid) <= 1) {
            return false;
        }
        // getChildAt takes an index among the visible children, so the first visible adapter
        // position is subtracted. For example, position 7 with position 4 first visible gives
        // child 3.
        ViewGroup dragViewGroup = (ViewGroup) this.grid.getChildAt(this.grid.dragPosition - this.grid.getFirstVisiblePosition());
        TextView dragTextView = (TextView) dragViewGroup.findViewById(R.id.text_item);
        dragTextView.setSelected(true);
        dragTextView.setEnabled(false);
        DragGrid.setItemHeight(this.grid, dragViewGroup.getHeight());
        DragGrid.setItemWidth(this.grid, dragViewGroup.getWidth());
        // setScrollOffset is given the item count. Dividing by the column count and rounding up
        // yields the row count: 10 items in 4 columns give 2 remainder 2, so 3 is passed on.
        DragGrid.setScrollOffset(this.grid, this.grid.getCount());
        int newDropXpostion = DragGrid.getScrollOffset(this.grid) / DragGrid.getColumnCount(this.grid);
        DragGrid.setHoldPosition(this.grid, DragGrid.getScrollOffset(this.grid) % DragGrid.getColumnCount(this.grid));
        if (DragGrid.getHoldPosition(this.grid) != 0) {
            DragGrid dragGrid = this.grid;
            newDropXpostion++;
            DragGrid.onDropAnimationEnd(dragGrid, newDropXpostion);
        } else {
            DragGrid.onDropAnimationEnd(this.grid, newDropXpostion);
        }
        if (this.grid.dragPosition == -1) {
            return false;
        }
        // The grab offsets run from the cell's top-left corner to windowX and windowY. pendingX
        // and pendingY are raw minus local touch coordinates, which is the screen offset of the
        // view that received the touch.
        DragGrid.setGrabOffsetX(this.grid, this.grid.windowX - dragViewGroup.getLeft());
        DragGrid.setGrabOffsetY(this.grid, this.grid.windowY - dragViewGroup.getTop());
        this.grid.pendingX = (int) (this.touchEvent.getRawX() - (float)downX);
        this.grid.pendingY = (int) (this.touchEvent.getRawY() - (float)downY);
        DragGrid.resetDragView(this.grid, dragViewGroup);
        // Destroying the cache before enabling it forces a fresh capture that shows the selected,
        // disabled text. createBitmap copies that capture, so later cache changes do not alter the
        // drag image.
        dragViewGroup.destroyDrawingCache();
        dragViewGroup.setDrawingCacheEnabled(true);
        Bitmap bm = Bitmap.createBitmap(dragViewGroup.getDrawingCache());
        DragGrid.getVibrator(this.grid).vibrate(50);
        this.grid.startDrag(bm, (int) this.touchEvent.getRawX(), (int) this.touchEvent.getRawY());
        DragGrid.hideDropItem(this.grid);
        dragViewGroup.setVisibility(View.INVISIBLE);
        DragGrid.setMoveLocked(this.grid, false);
        // Stops parent views from intercepting the move events that follow while the item is
        // dragged.
        this.grid.requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
