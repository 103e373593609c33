/*
 * One-shot layout listener. After the strip is laid out, it copies the pager's current item into
 * the strip and scrolls that tab into place with no offset.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.lordetor.player.framewidght.PagerSlidingTabStrip;

public final class TabStripLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private PagerSlidingTabStrip strip;

	public TabStripLayoutListener(PagerSlidingTabStrip strip) {
		this.strip = strip;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onGlobalLayout() {
		// Unregistering first keeps later layout passes from scrolling again.
		strip.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		PagerSlidingTabStrip.setCurrentPosition(strip, PagerSlidingTabStrip.getViewPager(strip).getCurrentItem());
		PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getCurrentPosition(strip), 0);
	}
}
