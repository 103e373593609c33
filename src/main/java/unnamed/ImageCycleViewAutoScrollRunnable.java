/*
 * Each run advances the banner ViewPager by one page. Unless auto scroll is stopped, it posts the
 * view's stored scroll runnable again after 3000 ms, which keeps the loop going.
 */
package unnamed;

import com.lordetor.player.ui.ImageCycleView;

public final class ImageCycleViewAutoScrollRunnable implements Runnable {
	private ImageCycleView cycleView;

	public ImageCycleViewAutoScrollRunnable(ImageCycleView cycleView) {
		this.cycleView = cycleView;
	}

	public final void run() {
		// Without dot views the run neither moves the pager nor reposts, so the loop ends.
		if(ImageCycleView.getDotViews(cycleView) != null) {
			ImageCycleView.getViewPager(cycleView).setCurrentItem(1 + ImageCycleView.getViewPager(cycleView).getCurrentItem());
			if(!ImageCycleView.isStopped(cycleView))
			ImageCycleView.getHandler(cycleView).postDelayed(ImageCycleView.getScrollRunnable(cycleView), 3000L);
		}
	}
}
