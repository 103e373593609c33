package com.lordetor.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

import unnamed.HorizontalListViewDataObserver;
import unnamed.HorizontalListViewGestureListener;
import unnamed.HorizontalListViewLayoutRunnable;

/** The second copy of the horizontal list: the same list, driven by this package's pieces. */
public class HorizontalListView extends com.lordetor.player.view.HorizontalListView {
	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDataObserver = new HorizontalListViewDataObserver(this);
		mGesture = new GestureDetector(context, new HorizontalListViewGestureListener(this));
		mLayoutTask = new HorizontalListViewLayoutRunnable(this);
	}
}
