package com.lordetor.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollDirectionDetector;

/** A ScrollView that takes a drag from its children only when the drag is mainly vertical. */
public class CustomScrollView extends ScrollView {
	private final GestureDetector detector;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new ScrollDirectionDetector(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev) && detector.onTouchEvent(ev);
	}
}
