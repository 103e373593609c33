/*
 * Decides for each touch whether it is a horizontal row swipe or a normal list scroll, and routes
 * it accordingly. On ACTION_DOWN it finds the SwipeMenuLayout under the finger. Once a horizontal
 * move passes a small threshold, later events go to that row's onSwipe and the list receives
 * ACTION_CANCEL, so it neither scrolls nor clicks. An open row stays in mTouchView and
 * mTouchPosition between gestures, so the next touch can move it again or close it.
 */
package com.lordetor.player.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.SwipeMenuListViewAdapter;

/** A ListView whose rows slide left to show a menu made by the SwipeMenuCreator. */
public class SwipeMenuListView extends ListView {
    /**
     * Which way the current gesture is locked: not yet decided, a row swipe, or a list scroll.
     */
    private static final int TOUCH_NONE = 0, TOUCH_X = 1, TOUCH_Y = 2;
    private final int mMaxX;
    /**
     * Together with mMaxX, these are the thresholds of 3 dip sideways and 5 dip vertically that a
     * move must pass before the gesture locks to one axis.
     */
    private final int mMaxY;
    private float mDownX;
    private float mDownY;
    private int mTouchState;
    /**
     * -1 means no row is tracked; on each ACTION_DOWN it is compared with the new position to
     * detect a second touch on the open row.
     */
    private int mTouchPosition = -1;
    private SwipeMenuLayout mTouchView;
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mMaxY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // ListView is given a SwipeMenuListViewAdapter built around the caller's adapter, never
        // the caller's adapter itself.
        super.setAdapter(new SwipeMenuListViewAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * These static accessors let code outside the class read the creator, the click listener and
     * the tracked row.
     */
    public static SwipeMenuCreator getMenuCreator(SwipeMenuListView listView) {
        return listView.mMenuCreator;
    }

    public static OnMenuItemClickListener getMenuItemClickListener(SwipeMenuListView listView) {
        return listView.mOnMenuItemClickListener;
    }

    public static SwipeMenuLayout getTouchView(SwipeMenuListView listView) {
        return listView.mTouchView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no tracked row, every event except ACTION_DOWN gets plain list handling.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN && mTouchView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            int oldPosition = mTouchPosition;
            mDownX = ev.getX();
            mDownY = ev.getY();
            mTouchState = TOUCH_NONE;
            mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
            if (mTouchPosition == oldPosition && mTouchView != null && mTouchView.isOpen()) {
                // Touching the open row again keeps swiping it.
                mTouchState = TOUCH_X;
                mTouchView.onSwipe(ev);
                // Consumed, so the list starts no press or click of its own.
                return true;
            }
            if (mTouchView != null && mTouchView.isOpen()) {
                // Touching another row closes the open one first.
                mTouchView.smoothCloseMenu();
                mTouchView = null;
                // This touch only closes the open row; with mTouchView cleared, its later events
                // go straight to the list.
                return super.onTouchEvent(ev);
            }
            View view = getChildAt(mTouchPosition - getFirstVisiblePosition());
            // pointToPosition gives -1 off the rows, which makes the getChildAt index negative and
            // returns null; any child that is not a SwipeMenuLayout also leaves nothing tracked.
            mTouchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
            if (mTouchView != null) {
                // The row gets the down event now, so it has its start point if the gesture turns
                // horizontal.
                mTouchView.onSwipe(ev);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (mTouchState == TOUCH_X) {
                mTouchView.onSwipe(ev);
                // The list receives a cancel instead of the move, which drops any press or scroll
                // it had begun.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            } else if (mTouchState == TOUCH_NONE) {
                // Vertical is tested first, so a move past both thresholds, for example 4 dip
                // across and 6 dip down, becomes a scroll.
                if (Math.abs(ev.getY() - mDownY) > mMaxY) {
                    mTouchState = TOUCH_Y;
                } else if (Math.abs(ev.getX() - mDownX) > mMaxX) {
                    mTouchState = TOUCH_X;
                    // Called once per gesture, at the moment it locks to horizontal.
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeStart(mTouchPosition);
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            if (mTouchState == TOUCH_X) {
                // The row settles open or shut before the listener hears onSwipeEnd.
                mTouchView.onSwipe(ev);
                if (mOnSwipeListener != null) {
                    mOnSwipeListener.onSwipeEnd(mTouchPosition);
                }
                // A row left open stays tracked, so the next touch on it continues the swipe and a
                // touch on another row closes it.
                if (!mTouchView.isOpen()) {
                    mTouchPosition = -1;
                    mTouchView = null;
                }
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    /** Called with the row position and the menu item index; false closes the menu. */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * onSwipeStart fires when a gesture locks to horizontal and onSwipeEnd on that gesture's
     * ACTION_UP, both with the touched row's position.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
