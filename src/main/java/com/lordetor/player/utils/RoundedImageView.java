/*
 * The clip is a rounded rectangle the size of the view with an 8 dp radius (16 px at density 2).
 * The reused Path is rebuilt on every draw so size changes apply, and it is set before
 * super.onDraw so the picture is drawn inside it.
 */
package com.lordetor.player.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class RoundedImageView extends ImageView {
	private final Path clip = new Path();

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = 8 * getResources().getDisplayMetrics().density;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
