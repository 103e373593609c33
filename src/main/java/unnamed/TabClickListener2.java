/*
 * Click listener made for each tab with its fixed index; clicking moves the strip's ViewPager to
 * that page, e.g. the third tab (index 2) shows page 2.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.PagerSlidingTabStrip;

public final class TabClickListener2 implements View.OnClickListener {
    private PagerSlidingTabStrip strip;
    private final int position;

    public TabClickListener2(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PagerSlidingTabStrip.getViewPager(strip).setCurrentItem(position);
    }
}
