/*
 * Pen action whose move accepts a point only after x or y has changed by at least 4 since the last
 * accepted point; from (10, 10), a move to (12, 13) is skipped, while (14, 10) is accepted and
 * becomes the new last point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

import com.lordetor.player.utils.Action;

public final class SmoothPenAction extends Action
{
	/**
	 * The last accepted point; both coordinates start at 0.
	 */
	private float lastX;
	private float lastY;

	public final void move(float paramFloat1, float paramFloat2, Canvas paramCanvas)
	{
		float f1 = Math.abs(paramFloat1 - this.lastX);
		float f2 = Math.abs(this.lastY - paramFloat2);
		if ((f1 >= 4.0F) || (f2 >= 4.0F))
		{
			Path localPath = null;
			// Control point is the last point and end point is the midpoint: last (0, 0) and new
			// (8, 4) end at (4, 2).
			localPath.quadTo(this.lastX, this.lastY, (paramFloat1 + this.lastX) / 2.0F, (paramFloat2 + this.lastY) / 2.0F);
			this.lastX = paramFloat1;
			this.lastY = paramFloat2;
		}
		paramCanvas.drawPath(null, null);
	}
}
