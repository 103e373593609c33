/*
 * Feeds gestures from a GestureDetector into a HorizontalListView. Down and fling are handed to
 * the view itself, and a scroll shifts its offset mNextX and requests layout. Single taps and long
 * presses are hit-tested in screen coordinates against the visible children, and the first child
 * hit reports its adapter position and item id to the view's click, selected or long-click
 * listener.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lordetor.player.ui.HorizontalListView;

public final class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	private HorizontalListView listView;

	public HorizontalListViewGestureListener(HorizontalListView listView) {
		super();
		this.listView = listView;
	}

	public final boolean onDown(MotionEvent e) {
		return listView.onDown(e);
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		synchronized(listView) {
			// distanceX is the previous x minus the current x, so a leftward drag adds to the
			// offset. The int cast drops the fractional part of each step.
			listView.mNextX += (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		// Children are tested in order and the loop stops at the first hit. The position is the
		// left view index plus one plus the child index; for example, left index 4 and child 2
		// give position 7.
		for (int i = 0; i < listView.getChildCount(); ++i) {
			View child = listView.getChildAt(i);
			if(isTouchInsideView(e, child)) {
				if(HorizontalListView.getOnItemClickListener(listView) != null) {
					HorizontalListView.getOnItemClickListener(listView).onItemClick(listView, child,
							HorizontalListView.getLeftViewIndex(listView) + 1 + i,
							listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
				}
				if(HorizontalListView.getOnItemSelectedListener(listView) != null) {
					HorizontalListView.getOnItemSelectedListener(listView).onItemSelected(listView, child,
							HorizontalListView.getLeftViewIndex(listView) + 1 + i,
							listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
				}
				break;
			}
		}
		// Returning true marks the tap as consumed even when no child was hit.
		return true;
	}

	/**
	 * Uses the same hit test and position formula as a tap but calls only the long-click listener.
	 */
	public final void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = listView.getChildAt(i);
			if(isTouchInsideView(e, child)) {
				if(HorizontalListView.getOnItemLongClickListener(listView) != null) {
					HorizontalListView.getOnItemLongClickListener(listView).onItemLongClick(listView, child,
							HorizontalListView.getLeftViewIndex(listView) + 1 + i,
							listView.mAdapter.getItemId(HorizontalListView.getLeftViewIndex(listView) + 1 + i));
				}
				break;
			}
		}
	}
	/**
	 * Builds the child's bounds from getLocationOnScreen and its size, then compares them with the
	 * event's raw screen coordinates. For example, a child at (100, 200) sized 50x80 contains raw
	 * points with x in 100..149 and y in 200..279, since Rect.contains excludes the right and
	 * bottom edges.
	 */
	private static boolean isTouchInsideView(MotionEvent e, View v) {
		Rect r = new Rect();
		int[] f = new int[2];
		v.getLocationOnScreen(f);
		r.set(f[0], f[1], f[0] + v.getWidth(), f[1] + v.getHeight());
		return r.contains((int) e.getRawX(), (int) e.getRawY());
	}
}
