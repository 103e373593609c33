/*
 * Adds pull-up "load more" to a SwipeRefreshLayout whose direct child is a ListView, and lets
 * mostly horizontal drags pass through to the children. dispatchTouchEvent records where a drag
 * started and where it is now. On finger-up, or on any list scroll, canLoadMore checks that the
 * last row is visible, no load is running, and the drag went up by at least the touch slop. If so,
 * triggerLoad marks loading and calls the listener. The host has to call setLoading(false) once
 * the load ends; otherwise loading stays true and no further load fires.
 */
package com.lordetor.player.framewidght;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    /**
     * lastX, lastY, sumDx and sumDy are used only by onInterceptTouchEvent, to split horizontal
     * from vertical drags.
     */
    private float lastX;
    private float lastY;
    private float sumDx;
    private float sumDy;
	private boolean loading = false;
	private int touchSlop;
	/**
	 * moveY and downY are raw screen Y values, so they stay comparable while the list scrolls
	 * under the finger.
	 */
	private int moveY;
	private int downY;
	private OnLoadListener loadListener;
	private ListView listView;

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		// The touch slop is the smallest upward drag, in pixels, that counts as a pull-up, so a
		// plain tap near the bottom does not load.
		touchSlop = configuration.getScaledTouchSlop();
	}
	
	public RefreshLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The ListView is found once, on the first layout, because children are not there yet in
		// the constructor. Only a direct child that is a ListView gets hooked (the refresh circle
		// is a child too), and its own scroll listener is replaced by this one.
		if (listView == null) {
			for (int i = 0; i < getChildCount() && listView == null; i++) {
				View childView = getChildAt(i);
				if (childView instanceof ListView) {
					listView = (ListView) childView;
					listView.setOnScrollListener(this);
					Log.d("View", "### 找到listview");
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = (int) ev.getRawY();
			// Starting moveY at downY makes a tap without movement measure 0, which is below the
			// slop.
			moveY = downY;
			break;
		case MotionEvent.ACTION_MOVE:
			moveY = (int) ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if (canLoadMore()) {
				triggerLoad();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断是否可以加载更多,条件是到了最底部
	 * 
	 * 1、ListView不为null 2、adapter不为null 3、到了最后一个item的位置
	 */
	private boolean canLoadMore() {
		// Example: 20 items, last visible position 19, down at 800 and now at 760, slop 24. Then
		// 800 - 760 = 40 >= 24, so a load may start.
		return listView != null && listView.getAdapter() != null &&

		listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1

		&& !loading &&

		downY - moveY >= touchSlop;
	}

	private void triggerLoad() {
		if (loadListener != null) {
			// The flag is set before onLoad runs, so a scroll callback raised during onLoad fails
			// the !loading check and cannot start a second load.
			setLoading(true);
			loadListener.onLoad();
		}
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
		if (!this.loading) {
			// Zeroing both values makes the drag distance 0, so onScroll cannot fire again until a
			// new drag begins.
			downY = 0;
			moveY = 0;
		}
	}

	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll runs many times during a fling, but the loading flag limits it to one load per
		// drag.
		if (canLoadMore()) {
			triggerLoad();
		}
	}


	/**
	 * 水平滑动时不拦截事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			sumDx = 0;
			sumDy = 0;
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			
            // Absolute steps are summed since DOWN, so back-and-forth motion adds up. Steps of
            // (+10,+3) and then (-8,+2) give 18 against 5, so this layout does not intercept.
            sumDx += Math.abs(curX - lastX);
            sumDy += Math.abs(curY - lastY);
            lastX = curX;
            lastY = curY;
            
            // X轴位移大于Y轴时不拦截
            if (sumDx > sumDy) {
                return false;
            }
		}
		// Otherwise the base class decides whether a pull-to-refresh gesture starts.
		return super.onInterceptTouchEvent(ev);
	}

	public interface OnLoadListener {
		public void onLoad();
	}
}
