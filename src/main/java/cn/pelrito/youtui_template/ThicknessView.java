/*
 * Draws one black dot per entry of THICKNESS, each centred in an equal-width cell, and on touch
 * release reports the thickness of the cell under the finger to the listener.
 */
package cn.pelrito.youtui_template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** Three pen thicknesses shown as dots; a tap picks the one under the finger. */
public class ThicknessView extends View {
	private static final int[] THICKNESS = { 4, 10, 18 };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnSelectListener listener;

	public interface OnSelectListener {
		void onSelect(int paintThickness);
	}

	public ThicknessView(Context context) {
		super(context);
		paint.setColor(Color.BLACK);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = getWidth() / (float) THICKNESS.length;
		for (int i = 0; i < THICKNESS.length; i++) {
			// Radius is half the thickness plus 2, so the dots are 4, 7 and 11 pixels across the
			// radius for 4, 10 and 18.
			canvas.drawCircle((i + 0.5f) * cell, getHeight() / 2f, THICKNESS[i] / 2f + 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			// A 300-pixel view and a lift at x = 150 give 150 * 3 / 300 = 1, which selects 10.
			int i = (int) (event.getX() * THICKNESS.length / getWidth());
			// The clamp keeps a lift past the left or right edge on the first or last choice.
			listener.onSelect(THICKNESS[Math.max(0, Math.min(THICKNESS.length - 1, i))]);
		}
		// Returning true for every action, ACTION_DOWN included, is what lets the view receive
		// ACTION_UP.
		return true;
	}
}
