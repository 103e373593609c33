/*
 * Draws one swatch per entry of COLORS in equal-width cells across the view and, when a touch is
 * released, maps the release x to a cell and reports that cell's colour to the registered
 * listener. Drawing and hit-testing both divide the width by COLORS.length, so adding or
 * reordering colours keeps them in step.
 */
package cn.pelrito.youtui_template;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/** A row of pen colours; a tap picks the colour under the finger. */
public class ColorPickerView extends View {
	private static final int[] COLORS = { Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE };
	private final Paint paint = new Paint();
	private OnColorSelectListener listener;

	public interface OnColorSelectListener {
		void onSelectColor(int color);
	}

	public ColorPickerView(Context context) {
		super(context);
	}

	public void setOnColorSelectListener(OnColorSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Cell width as a float, so six cells on a 500-pixel view are 83.3 pixels each rather than
		// a truncated 83.
		float cell = getWidth() / (float) COLORS.length;
		for (int i = 0; i < COLORS.length; i++) {
			paint.setColor(COLORS[i]);
			// The 4-pixel inset on every side leaves a visible gap between neighbouring swatches.
			canvas.drawRect(i * cell + 4, 4, (i + 1) * cell - 4, getHeight() - 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
			// For example, a 600-pixel view and a lift at x = 250 give 250 * 6 / 600 = 2.5,
			// truncated to 2, which is GREEN.
			int i = (int) (event.getX() * COLORS.length / getWidth());
			// The clamp keeps a lift past either edge, e.g. x = -150 giving -1, inside the array.
			listener.onSelectColor(COLORS[Math.max(0, Math.min(COLORS.length - 1, i))]);
		}
		// Returning true for every action, ACTION_DOWN included, is what makes the view receive
		// the later ACTION_UP.
		return true;
	}
}
