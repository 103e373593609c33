/*
 * Touch listener that pauses banner auto scroll on every action other than ACTION_UP, which
 * restarts it; ACTION_CANCEL also takes the pausing branch. Returning false leaves the event to
 * the view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lordetor.player.ui.ImageCycleView;

public final class ImageCycleViewTouchHandler implements View.OnTouchListener {
	private ImageCycleView cycleView;

	public ImageCycleViewTouchHandler(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		default:
			ImageCycleView.stopAutoScroll(cycleView);
			break;
		case MotionEvent.ACTION_UP:
			ImageCycleView.startAutoScroll(cycleView);
		}
		return false;
	}
}
