/*
 * Two ObjectAnimators feed the view's angle setters through property objects. Each setter stores
 * its value and invalidates, so onDraw draws the arc from the global angle with sweep + 30
 * degrees. The animators start when the view is attached and are cancelled when it is detached.
 */
package com.lordetor.player.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.CircularProgressGlobalAngleProperty;
import unnamed.CircularProgressSweepAngleProperty;

/**
 * Indeterminate circular progress as a view: an arc that turns (global angle) while it grows and
 * shrinks back (sweep angle), running while the view is attached.
 */
public class CircularProgress extends View {
	/**
	 * The drawn arc is always at least 30 degrees long, even when the sweep animates down to 0.
	 */
	private static final int MIN_SWEEP_ANGLE = 30;
	private final RectF bounds = new RectF();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float borderWidth;
	private final ObjectAnimator angleAnimator, sweepAnimator;
	private float currentGlobalAngle, currentSweepAngle;

	@SuppressWarnings("unchecked")
	public CircularProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A 3 dp stroke in pixels, also used to inset the arc's bounds.
		borderWidth = 3 * getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		paint.setColor(0xff33b5e5);
		// With one value, the animation starts from the property's current value, 0 at first, and
		// runs linearly to 360 every 2 s, repeating.
		angleAnimator = ObjectAnimator.ofFloat(this, new CircularProgressGlobalAngleProperty(this, Float.class, "angle"), 360f);
		angleAnimator.setInterpolator(new LinearInterpolator());
		angleAnimator.setDuration(2000);
		angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// The sweep animates up to 300, so the drawn arc ranges from 30 to 330 degrees and never
		// closes the circle.
		sweepAnimator = ObjectAnimator.ofFloat(this, new CircularProgressSweepAngleProperty(this, Float.class, "arc"), 360f - MIN_SWEEP_ANGLE * 2);
		sweepAnimator.setInterpolator(new DecelerateInterpolator());
		sweepAnimator.setDuration(600);
		sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// Reverse mode grows the sweep over 600 ms, then shrinks it back over the next 600 ms.
		sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		angleAnimator.start();
		sweepAnimator.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		angleAnimator.cancel();
		sweepAnimator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Inset by half the stroke so the stroke stays inside the view; a 100 px view with a 6 px
		// stroke gets an arc box from 3 to 97.
		bounds.set(borderWidth / 2f, borderWidth / 2f, w - borderWidth / 2f, h - borderWidth / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The start angle turns with the global angle, while the length follows the sweep plus the
		// 30-degree minimum.
		canvas.drawArc(bounds, currentGlobalAngle, currentSweepAngle + MIN_SWEEP_ANGLE, false, paint);
	}

	public float getCurrentGlobalAngle() {
		return currentGlobalAngle;
	}

	public void setCurrentGlobalAngle(float angle) {
		currentGlobalAngle = angle;
		invalidate();
	}

	public float getCurrentSweepAngle() {
		return currentSweepAngle;
	}

	public void setCurrentSweepAngle(float angle) {
		currentSweepAngle = angle;
		invalidate();
	}
}
