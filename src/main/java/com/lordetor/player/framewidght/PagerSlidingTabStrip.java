package com.lordetor.player.framewidght;

import android.content.Context;
import android.util.AttributeSet;

/** The served PagerSlidingTabStrip (com.astuetz:pagerslidingtabstrip 1.0.1) under the name the app uses. */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {
	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
