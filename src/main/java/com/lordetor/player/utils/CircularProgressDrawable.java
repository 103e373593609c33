/*
 * The same turning arc as the view version, but as a Drawable that its host starts and stops
 * through Animatable. The running flag guards start and stop so the animators are started or
 * cancelled once per change. The angle setters, called by the animators through property objects,
 * store their values and invalidateSelf so the host redraws. The arc box comes from
 * onBoundsChange, and the colour and stroke width come from the constructor.
 */
package com.lordetor.player.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.CircularProgressDrawableGlobalAngleProperty;
import unnamed.CircularProgressDrawableSweepAngleProperty;

/**
 * Indeterminate circular progress as a drawable: an arc that turns (global angle) while it grows
 * and shrinks back (sweep angle).
 */
public class CircularProgressDrawable extends Drawable implements Animatable {
	/**
	 * Minimum drawn length, so the arc never disappears when the sweep reaches 0.
	 */
	private static final int MIN_SWEEP_ANGLE = 30;
	private final RectF bounds = new RectF();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float borderWidth;
	private final ObjectAnimator angleAnimator, sweepAnimator;
	private float currentGlobalAngle, currentSweepAngle;
	/**
	 * False until start(); it makes repeated start or stop calls do nothing.
	 */
	private boolean running;

	@SuppressWarnings("unchecked")
	public CircularProgressDrawable(int color, float borderWidth) {
		this.borderWidth = borderWidth;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		paint.setColor(color);
		angleAnimator = ObjectAnimator.ofFloat(this, new CircularProgressDrawableGlobalAngleProperty(this, Float.class, "angle"), 360f);
		angleAnimator.setInterpolator(new LinearInterpolator());
		angleAnimator.setDuration(2000);
		angleAnimator.setRepeatCount(ValueAnimator.INFINITE);
		// Sweep target of 300 degrees, so the drawn arc stays between 30 and 330 degrees.
		sweepAnimator = ObjectAnimator.ofFloat(this, new CircularProgressDrawableSweepAngleProperty(this, Float.class, "arc"), 360f - MIN_SWEEP_ANGLE * 2);
		sweepAnimator.setInterpolator(new DecelerateInterpolator());
		sweepAnimator.setDuration(600);
		sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
		sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
	}

	@Override
	public void draw(Canvas canvas) {
		// Until setBounds is called the box is empty, so nothing visible is drawn.
		canvas.drawArc(bounds, currentGlobalAngle, currentSweepAngle + MIN_SWEEP_ANGLE, false, paint);
	}

	@Override
	protected void onBoundsChange(Rect b) {
		super.onBoundsChange(b);
		// Inset by half the stroke within the bounds; bounds 10,10,110,110 with a 4 px stroke give
		// 12,12,108,108.
		bounds.set(b.left + borderWidth / 2f, b.top + borderWidth / 2f, b.right - borderWidth / 2f, b.bottom - borderWidth / 2f);
	}

	@Override
	public void setAlpha(int alpha) {
		// Applied to the paint only; the change shows at the next draw, since nothing is
		// invalidated here.
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// Translucent, because the arc covers only part of its bounds.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void start() {
		if (running) return;
		running = true;
		angleAnimator.start();
		sweepAnimator.start();
		// Invalidating right away draws the first frame without waiting for an animator tick.
		invalidateSelf();
	}

	@Override
	public void stop() {
		if (!running) return;
		running = false;
		angleAnimator.cancel();
		sweepAnimator.cancel();
		// The angles keep their last values, so the redraw shows the arc frozen where it stopped.
		invalidateSelf();
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	public float getCurrentGlobalAngle() {
		return currentGlobalAngle;
	}

	public void setCurrentGlobalAngle(float angle) {
		currentGlobalAngle = angle;
		invalidateSelf();
	}

	public float getCurrentSweepAngle() {
		return currentSweepAngle;
	}

	public void setCurrentSweepAngle(float angle) {
		currentSweepAngle = angle;
		invalidateSelf();
	}
}
