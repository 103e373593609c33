package com.lordetor.player.ui;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Timer;

import unnamed.CardViewRedrawHandler;
import unnamed.CardViewRefreshTask;

/**
 * Stacked cards, each a child, offset behind one another; every few seconds the front card moves
 * to the back and the next one comes to the front (a timer asks for a new layout).
 */
public class ExchageCarldView extends ViewGroup {
	private static final long PERIOD = 3000;
	public final Handler redrawHandler = new CardViewRedrawHandler(this);
	private final long start = SystemClock.uptimeMillis();
	private final int step;
	private Timer timer;
	private int front;

	public ExchageCarldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		step = (int) (10 * getResources().getDisplayMetrics().density);
		setChildrenDrawingOrderEnabled(true);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		timer = new Timer();
		timer.schedule(new CardViewRefreshTask(this), PERIOD, PERIOD);
	}

	@Override
	protected void onDetachedFromWindow() {
		timer.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(w, h);
		int off = step * Math.max(0, getChildCount() - 1);
		measureChildren(MeasureSpec.makeMeasureSpec(Math.max(0, w - off), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(Math.max(0, h - off), MeasureSpec.EXACTLY));
	}

	/** The front card is the one whose turn it is by the clock; deeper cards sit further up and left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int n = getChildCount();
		if (n == 0) return;
		front = (int) ((SystemClock.uptimeMillis() - start) / PERIOD % n);
		for (int i = 0; i < n; i++) {
			View child = getChildAt(i);
			int off = (n - 1 - (i - front + n) % n) * step;
			child.layout(off, off, off + child.getMeasuredWidth(), off + child.getMeasuredHeight());
		}
		invalidate();
	}

	/** Draws the deepest card first and the front card last. */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		return (front + childCount - 1 - i) % childCount;
	}
}
