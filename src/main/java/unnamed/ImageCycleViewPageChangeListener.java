/*
 * Keeps the banner's dots, title and current index in step with the ViewPager's selected page, and
 * restarts auto scroll each time the pager comes to rest.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lordetor.player.ui.ImageCycleView;
import com.lordetor.player.R;

public final class ImageCycleViewPageChangeListener implements ViewPager.OnPageChangeListener {
	private ImageCycleView cycleView;

	private ImageCycleViewPageChangeListener(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	/**
	 * The byte parameter is never read; this overload only makes the private constructor
	 * reachable.
	 */
	public ImageCycleViewPageChangeListener(ImageCycleView cycleView, byte ignored) {
		this(cycleView);
	}

	public final void onPageScrollStateChanged(int state) {
		// State 0 is ViewPager.SCROLL_STATE_IDLE, so auto scroll resumes once a drag or settle
		// ends.
		if (state == 0) ImageCycleView.startAutoScroll(cycleView);
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		// The adapter reports Integer.MAX_VALUE pages, so the position is folded onto the dot
		// count; for example, position 7 with 3 dots gives index 1.
		int i = position % ImageCycleView.getDotViews(cycleView).length;
		ImageCycleView.setCurrentIndex(cycleView, i);
		ImageCycleView.setCurrentPosition(cycleView, i);
		ImageCycleView.getDotViews(cycleView)[i].setBackgroundResource(R.drawable.banner_dot_focus);
		ImageCycleView.getTitleView(cycleView).setText(cycleView.imageDescriptions.get(i));
		// Every dot except the selected one gets the blur drawable, and the method returns once j
		// passes the last dot.
		for (int j = 0;; j++) {
			if (j >= ImageCycleView.getDotViews(cycleView).length) return;
			if (i != j) ImageCycleView.getDotViews(cycleView)[j].setBackgroundResource(R.drawable.banner_dot_blur);
		}
	}
}
