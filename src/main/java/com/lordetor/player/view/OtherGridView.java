package com.lordetor.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 其它频道的GridView: shows every row at full height (it sits in a ScrollView). */
public class OtherGridView extends GridView {
	public OtherGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
