/*
 * Each touch goes to the pinch detector, then to the tap and scroll detectors, whose listener
 * objects from package unnamed are built with this instance. The relay turns percent and factor
 * reports into previous/current pairs using lastSlide, lastScale and the display height. An up or
 * cancel event closes the gesture by resetting firstScroll and calling onGestureEnd and
 * mFinishTouch. Until setTouchListener supplies a listener, onTouchEvent returns false and no
 * detector sees the event. The static accessors expose the relay, the enabled flag, the activity,
 * the scroll mode and firstScroll.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import unnamed.ScaleGestureHandler;
import unnamed.ScrollGestureListener;
import unnamed.TapGestureListener;

/**
 * Feeds touches to a tap/scroll detector and a pinch detector, whose pieces report to the touch
 * listener. Each report goes to both method sets of TouchListener: the gesture form (onSingleTap,
 * onLeftSlide ...) and the finger form (mSingleTapConfirmed, mLeftFingerVertically ...).
 */
public class CommonGestures {
	private final Activity activity;
	private final GestureDetector tapDetector, scrollDetector;
	private final ScaleGestureDetector scaleDetector;
	private TouchListener listener;
	private boolean enabled = true;
	private boolean firstScroll = true;
	private int scrollMode = 0;
	/**
	 * lastSlide is the previous slide percent within one gesture. lastScale is the previous factor
	 * while reports have state 1, and it goes back to 1 on any other state.
	 */
	private float lastSlide, lastScale = 1f;

	/** Hands each gesture report on in both forms, turning slide fractions into finger positions. */
	private final TouchListener relay = new TouchListener() {
		// lastSlide restarts at 0 on every gesture begin, so the first slide report of a gesture
		// gives 0 as its previous position.
		public void onGestureBegin() { lastSlide = 0; listener.onGestureBegin(); }
		public void onGestureEnd() { listener.onGestureEnd(); listener.mFinishTouch(); }
		// Percents become pixels against the display height: on a 1920 px display, going from 0.2
		// to 0.25 reports previous 384 and current 480.
		public void onLeftSlide(float p) { listener.onLeftSlide(p); listener.mLeftFingerVertically(lastSlide * height(), p * height()); lastSlide = p; }
		public void onRightSlide(float p) { listener.onRightSlide(p); listener.mRightFingerVertically(lastSlide * height(), p * height()); lastSlide = p; }
		// The horizontal distance is passed negated as the current value, with 0 as the previous:
		// dx 15 becomes mFingerHorizontally(0, -15).
		public void onVideoSpeed(float dx) { listener.onVideoSpeed(dx); listener.mFingerHorizontally(0, -dx); }
		public void onSingleTap() { listener.onSingleTap(); listener.mSingleTapConfirmed(); }
		public void onDoubleTap() { listener.onDoubleTap(); listener.mDoubleTapConfirmed(); }
		public void onLongPress() { listener.onLongPress(); }
		public void onScale(float f, int state) {
			listener.onScale(f, state);
			// Only state 1 reports a pair: factors 1.1 then 1.2 give (1, 1.1) then (1.1, 1.2); any
			// other state resets the baseline to 1.
			if (state == 1) { listener.mDoubleFingerScale(lastScale, f); lastScale = f; } else lastScale = 1f;
		}
	};

	public CommonGestures(Activity activity) {
		this.activity = activity;
		tapDetector = new GestureDetector(activity, new TapGestureListener(this, (byte) 0));
		scrollDetector = new GestureDetector(activity, new ScrollGestureListener(this, (byte) 0));
		scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureHandler(this, (byte) 0));
	}

	private float height() {
		// Display height in pixels, read again on every slide report, so a rotation during the
		// gesture changes the scale.
		return activity.getWindowManager().getDefaultDisplay().getHeight();
	}

	public void setTouchListener(TouchListener listener, boolean enabled) {
		this.listener = listener;
		this.enabled = enabled;
	}

	public boolean onTouchEvent(MotionEvent event) {
		// With no listener, the detectors are not fed and false leaves the event to other
		// handlers.
		if (listener == null) return false;
		// Every event reaches all three detectors in this order, before the up/cancel check below
		// closes the gesture.
		scaleDetector.onTouchEvent(event);
		tapDetector.onTouchEvent(event);
		scrollDetector.onTouchEvent(event);
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// firstScroll is reset before the end callbacks. Those callbacks fire on every up or
			// cancel, even when no detector reported a gesture.
			firstScroll = true;
			relay.onGestureEnd();
		}
		return true;
	}

	/**
	 * Hands out the relay rather than the listener, so the detector pieces produce both report
	 * forms; null while no listener is set.
	 */
	public static TouchListener getTouchListener(CommonGestures g) { return g.listener == null ? null : g.relay; }
	public static boolean isEnabled(CommonGestures g) { return g.enabled; }
	public static Activity getActivity(CommonGestures g) { return g.activity; }
	public static int getScrollMode(CommonGestures g) { return g.scrollMode; }
	public static void setScrollMode(CommonGestures g, int mode) { g.scrollMode = mode; }
	public static boolean isFirstScroll(CommonGestures g) { return g.firstScroll; }
	public static void setFirstScroll(CommonGestures g, boolean first) { g.firstScroll = first; }

	/** One listener type for both callers: every method has a default that does nothing. */
	public interface TouchListener {
		default void onGestureBegin() { }
		default void onGestureEnd() { }
		default void onLeftSlide(float percent) { }
		default void onRightSlide(float percent) { }
		default void onVideoSpeed(float distanceX) { }
		default void onSingleTap() { }
		default void onDoubleTap() { }
		default void onScale(float scaleFactor, int state) { }
		default void onLongPress() { }
		default boolean mSingleTapConfirmed() { return false; }
		default boolean mDoubleTapConfirmed() { return false; }
		default void mFinishTouch() { }
		default void mDoubleFingerScale(float previousScale, float currentScale) { }
		default void mFingerHorizontally(float previousX, float currentX) { }
		default void mLeftFingerVertically(float previousY, float currentY) { }
		default void mRightFingerVertically(float previousY, float currentY) { }
	}
}
