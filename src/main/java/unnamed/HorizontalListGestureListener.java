/*
 * Translates gestures on HorizontalListView into scrolling and item callbacks. Down and fling go
 * back to the view's own handlers. A scroll adds the horizontal distance to mNextX under the
 * view's monitor, the same lock the data observer uses, and requests a layout that applies it. A
 * tap or long press finds the child under the raw touch point and reports its adapter position to
 * the listeners registered on the view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lordetor.player.view.HorizontalListView;

public final class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
    private HorizontalListView listView;

    public HorizontalListGestureListener(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return this.listView.onDown(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.listView.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        synchronized (this.listView) {
            // GestureDetector reports distanceX as the previous x minus the current x. Dragging
            // the finger 30 px to the left therefore raises mNextX by 30, and any fraction is
            // truncated on each event.
            this.listView.mNextX += (int) distanceX;
        }
        this.listView.requestLayout();
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // A child's adapter position is getLeftViewIndex plus one plus its child index, so left
        // index 4 and child 2 give position 7. Only the first child that contains the point is
        // reported, and the tap is consumed even when no child does.
        for (int i = 0; i < this.listView.getChildCount(); i++) {
            View child = this.listView.getChildAt(i);
            if (isEventInsideView(e, child)) {
                if (HorizontalListView.getOnItemClickListener(this.listView) != null) {
                    HorizontalListView.getOnItemClickListener(this.listView).onItemClick(this.listView, child,
                            HorizontalListView.getLeftViewIndex(this.listView) + 1 + i,
                            this.listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + 1 + i));
                }
                // The selected listener gets the same position and id as the click listener, after
                // it.
                if (HorizontalListView.getOnItemSelectedListener(this.listView) != null) {
                    HorizontalListView.getOnItemSelectedListener(this.listView).onItemSelected(this.listView, child,
                            HorizontalListView.getLeftViewIndex(this.listView) + 1 + i,
                            this.listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + 1 + i));
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View child;
        // A long press uses the same hit test and position rule as a tap but notifies only the
        // long-click listener.
        int childCount = this.listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            child = this.listView.getChildAt(i);
            if (isEventInsideView(e, child)) {
                if (HorizontalListView.getOnItemLongClickListener(this.listView) != null) {
                    HorizontalListView.getOnItemLongClickListener(this.listView).onItemLongClick(this.listView, child,
                            HorizontalListView.getLeftViewIndex(this.listView) + 1 + i,
                            this.listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(this.listView) + 1 + i));
                }
                break;
            }
        }
    }

    // Checks whether the raw touch point lies within the view's on-screen bounds
    private static boolean isEventInsideView(MotionEvent e, View view) {
        Rect viewRect = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = view.getWidth() + left;
        int top = location[1];
        viewRect.set(left, top, right, view.getHeight() + top);
        // Raw coordinates are truncated to int. Rect.contains includes the left and top edges but
        // excludes the right and bottom ones, so a touch exactly on a child's right edge does not
        // count for that child.
        return viewRect.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
