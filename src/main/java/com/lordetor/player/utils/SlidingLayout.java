package com.lordetor.player.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A side panel that slides in from the right edge on open and out again on close. */
public class SlidingLayout extends LinearLayout {
	private boolean opened;

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return opened;
	}

	public void open() {
		opened = true;
		setVisibility(VISIBLE);
		setTranslationX(getWidth());
		animate().translationX(0).setDuration(300);
	}

	public void close() {
		opened = false;
		animate().translationX(getWidth()).setDuration(300).withEndAction(new Runnable() {
			public void run() {
				if (!opened) setVisibility(GONE);
			}
		});
	}
}
