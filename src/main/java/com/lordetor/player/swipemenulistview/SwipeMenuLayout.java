/*
 * Lays the content view and its menu side by side and moves both by one horizontal offset between
 * 0 and the menu width. onSwipe follows forwarded touches and settles the row on release.
 * smoothOpenMenu and smoothCloseMenu start a Scroller that computeScroll plays back through swipe
 * one frame at a time, and mOpen decides which scroller is read. onLayout reapplies the offset for
 * the current state, so a relayout keeps an open row open.
 */
package com.lordetor.player.swipemenulistview;

import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import unnamed.SwipeMenuLayoutGestureListener;

/** A list row: the content view, with its menu laid out to the right, slid in by a left swipe. */
public class SwipeMenuLayout extends FrameLayout {
    private final View mContentView;
    private final SwipeMenuView mMenuView;
    private final GestureDetector mGestureDetector;
    private final Scroller mOpenScroller;
    private final Scroller mCloseScroller;
    private final int mMinFlingDistance;
    private final int mMaxFlingVelocity;
    /**
     * Cleared on each ACTION_DOWN, can be set from outside through setFlingTriggered, and read on
     * ACTION_UP.
     */
    private boolean mFlingTriggered;
    private boolean mOpen;
    private int mDownX;
    /**
     * The offset at the moment closing began; the close animation counts down from it.
     */
    private int mBaseX;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        mContentView = contentView;
        mMenuView = menuView;
        mGestureDetector = new GestureDetector(getContext(), new SwipeMenuLayoutGestureListener(this));
        mOpenScroller = new Scroller(getContext());
        mCloseScroller = new Scroller(getContext());
        // 15 dips in pixels, for example 30 at a density of 2.0.
        mMinFlingDistance = dp(15);
        // A left fling has a negative x velocity: it counts when faster than 500 dp/s.
        mMaxFlingVelocity = -dp(500);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * These static accessors let code outside the class set the fling flag and read the two
     * thresholds.
     */
    public static void setFlingTriggered(SwipeMenuLayout layout, boolean triggered) {
        layout.mFlingTriggered = triggered;
    }

    public static int getMinFlingDistance(SwipeMenuLayout layout) {
        return layout.mMinFlingDistance;
    }

    public static int getMaxFlingVelocity(SwipeMenuLayout layout) {
        return layout.mMaxFlingVelocity;
    }

    View getContentView() {
        return mContentView;
    }

    void setPosition(int position) {
        mMenuView.setPosition(position);
    }

    boolean isOpen() {
        return mOpen;
    }

    /** Follows the finger; on release opens the menu after a fling or a pull past half its width. */
    boolean onSwipe(MotionEvent event) {
        // The detector sees every event before the switch, so anything its listener sets on
        // ACTION_UP is already in mFlingTriggered when it is read below.
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            mDownX = (int) event.getX();
            mFlingTriggered = false;
            break;
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger is left of its down point. On an open row the menu width is
            // added so the offset starts from fully open: with a 200 px menu, moving 50 px right
            // gives 150 and the row begins to close.
            int dis = (int) (mDownX - event.getX());
            swipe(mOpen ? dis + mMenuView.getWidth() : dis);
            break;
        case MotionEvent.ACTION_UP:
            // -getLeft() is how far the content is slid. With a 200 px menu, releasing at 120 px
            // opens it and releasing at 80 px closes it, unless a fling was seen.
            if (mFlingTriggered || -mContentView.getLeft() > mMenuView.getWidth() / 2) {
                smoothOpenMenu();
            } else {
                smoothCloseMenu();
                // Only this branch returns false; every other event returns true.
                return false;
            }
            break;
        }
        return true;
    }

    private void swipe(int dis) {
        // Clamped so the row never slides right of its rest position or further left than the menu
        // is wide.
        dis = Math.max(0, Math.min(dis, mMenuView.getWidth()));
        int w = getMeasuredWidth();
        // With a width of 1080 and dis of 200, the content spans -200 to 880 and the menu starts
        // at 880; both take the content's height.
        mContentView.layout(-dis, 0, w - dis, mContentView.getMeasuredHeight());
        mMenuView.layout(w - dis, 0, w - dis + mMenuView.getMeasuredWidth(), mContentView.getMeasuredHeight());
    }

    @Override
    public void computeScroll() {
        // Each frame asks for the next with postInvalidate until the running scroller reports it
        // is done; while opening, the scroller's x is the offset itself.
        if (mOpen && mOpenScroller.computeScrollOffset()) {
            swipe(mOpenScroller.getCurrX());
            postInvalidate();
        } else if (!mOpen && mCloseScroller.computeScrollOffset()) {
            // The close scroller runs from 0 up to mBaseX, so mBaseX minus its x falls from the
            // start offset to 0.
            swipe(mBaseX - mCloseScroller.getCurrX());
            postInvalidate();
        }
    }

    public void smoothCloseMenu() {
        mOpen = false;
        mBaseX = -mContentView.getLeft();
        // Closing from 120 px scrolls x from 0 to 120 over 350 ms, which computeScroll turns into
        // offsets from 120 down to 0.
        mCloseScroller.startScroll(0, 0, mBaseX, 0, 350);
        postInvalidate();
    }

    void smoothOpenMenu() {
        mOpen = true;
        int x = -mContentView.getLeft();
        // Runs from the current offset to the full menu width, for example from 80 to 200 with dx
        // 120, so a partly open row finishes the rest of the way.
        mOpenScroller.startScroll(x, 0, mMenuView.getWidth() - x, 0, 350);
        postInvalidate();
    }

    void closeMenu() {
        // Snaps shut with no animation; with mOpen false, computeScroll also ignores any running
        // open scroller.
        mCloseScroller.abortAnimation();
        mOpen = false;
        swipe(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu takes its width from its buttons but is forced to the content's height, so
        // MATCH_PARENT buttons fill the row.
        mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(mContentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the given bounds and places both children by offset, fully open or shut
        // depending on mOpen.
        swipe(mOpen ? mMenuView.getMeasuredWidth() : 0);
    }
}
