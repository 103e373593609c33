/*
 * Marks leftward flings for a SwipeMenuLayout. Each down clears the layout's fling flag, and a
 * fling that moves left by more than the minimum distance, with velocityX below the maximum, sets
 * it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lordetor.player.swipemenulistview.SwipeMenuLayout;

public final class SwipeMenuLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {
	private SwipeMenuLayout layout;

	public SwipeMenuLayoutGestureListener(SwipeMenuLayout layout) {
		this.layout = layout;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		SwipeMenuLayout.setFlingTriggered(layout, false);
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// e1 minus e2 is positive for a leftward move; for example, starting at x 300 and ending
		// at 150 gives 150 px, which must exceed the minimum. The velocity check uses the signed
		// velocityX, which is negative for a leftward fling.
		if(e1.getX() - e2.getX() > SwipeMenuLayout.getMinFlingDistance(layout) && velocityX < SwipeMenuLayout.getMaxFlingVelocity(layout)) {
			SwipeMenuLayout.setFlingTriggered(layout, true);
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
