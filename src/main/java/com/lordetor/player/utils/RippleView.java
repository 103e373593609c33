package com.lordetor.player.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import unnamed.RippleGestureListener;
import unnamed.RippleRedrawRunnable;

/**
 * A layout that draws a growing translucent circle from the touch point on a tap or long press,
 * then reports the click (to its AdapterView parent as an item click when it is a list item).
 */
public class RippleView extends RelativeLayout {
	private static final int FRAME_RATE = 10, DURATION = 400;
	private final Handler handler = new Handler();
	private final Runnable redraw = new RippleRedrawRunnable(this);
	private final GestureDetector gestureDetector;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float x, y, maxRadius;
	private int frame = -1;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		paint.setColor(0x5affffff);
		gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
	}

	public void animateRipple(MotionEvent e) {
		x = e.getX();
		y = e.getY();
		maxRadius = Math.max(getWidth(), getHeight());
		frame = 0;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (frame < 0) return;
		if (frame * FRAME_RATE > DURATION) {
			frame = -1;
			return;
		}
		canvas.drawCircle(x, y, maxRadius * frame * FRAME_RATE / DURATION, paint);
		frame++;
		handler.postDelayed(redraw, FRAME_RATE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			animateRipple(event);
			notifyClick(this, false);
		}
		return true;
	}

	/** Reports a click or long click: to the AdapterView the view is an item of, else to its own listeners. */
	public static void notifyClick(RippleView v, boolean longClick) {
		if (v.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			long id = list.getItemIdAtPosition(position);
			if (longClick) {
				if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, v, position, id);
			} else {
				list.performItemClick(v, position, id);
			}
		} else if (longClick) {
			v.performLongClick();
		} else {
			v.performClick();
		}
	}
}
