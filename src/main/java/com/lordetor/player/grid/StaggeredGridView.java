package com.lordetor.player.grid;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The staggered grid of the served com.etsy.android.grid library, under the name the app uses.
 */
public class StaggeredGridView extends com.etsy.android.grid.StaggeredGridView {
	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
