/*
 * Keeps a PagerSlidingTabStrip in step with its ViewPager. Scrolling moves the tab row and redraws
 * the indicator, going idle snaps to the current tab, and selection restyles the tabs. Each event
 * is then passed on to the strip's delegate listener when one is set.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.lordetor.player.framewidght.PagerSlidingTabStrip;

public final class TabStripPageListener implements ViewPager.OnPageChangeListener {
    private PagerSlidingTabStrip strip;

    private TabStripPageListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    public TabStripPageListener(PagerSlidingTabStrip strip, byte ignored) {
        this(strip);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PagerSlidingTabStrip.setCurrentPosition(strip, position);
        PagerSlidingTabStrip.setPositionOffset(strip, positionOffset);
        // The scroll offset is a share of the current tab's width, e.g. a 200-pixel tab at offset
        // 0.25 scrolls 50 pixels past its start.
        PagerSlidingTabStrip.scrollToChild(strip, position, (int) (PagerSlidingTabStrip.getTabsContainer(strip).getChildAt(position).getWidth() * positionOffset));

        // Redraw so the indicator follows the new position and offset.
        strip.invalidate();

        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            PagerSlidingTabStrip.scrollToChild(strip, PagerSlidingTabStrip.getViewPager(strip).getCurrentItem(), 0);
        }

        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        PagerSlidingTabStrip.setSelectedPosition(strip, position);
        PagerSlidingTabStrip.updateTabStyles(strip);
        if (strip.delegatePageListener != null) {
            strip.delegatePageListener.onPageSelected(position);
        }
    }
}
