/*
 * Keeps the tab strip and its scroll position in step with a ViewPager. Each callback is then
 * passed on to the layout's own page change listener, if one is set. The scroll state saved by
 * onPageScrollStateChanged decides whether onPageSelected moves the strip: it does so only while
 * the state is 0.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.lordetor.player.utils.SlidingTabLayout;

public final class TabPageChangeListener2 implements OnPageChangeListener
{

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        int i = SlidingTabLayout.getTabStrip(tabLayout).getChildCount();
        // This guard keeps position a valid child index, which the strip's onDraw depends on.
        if(i == 0 || position < 0 || position >= i)
        {
            return;
        }
        SlidingTabLayout.getTabStrip(tabLayout).setCurrentPositionAndOffset(position, positionOffset);
        View selectedTitle = SlidingTabLayout.getTabStrip(tabLayout).getChildAt(position);
        // The scroll offset is the selected tab's width times the fraction. A 120 px tab at offset
        // 0.5 scrolls 60 px past it.
        i = selectedTitle != null? (int)(selectedTitle.getWidth() * positionOffset): 0;
        SlidingTabLayout.scrollToTab(tabLayout, position, i);
        if(SlidingTabLayout.getPageChangeListener(tabLayout) != null)
        {
            SlidingTabLayout.getPageChangeListener(tabLayout).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void onPageScrollStateChanged(int state)
    {
        // The state is stored before forwarding, so the next onPageSelected sees the latest value.
        scrollState = state;
        if(SlidingTabLayout.getPageChangeListener(tabLayout) != null)
        {
            SlidingTabLayout.getPageChangeListener(tabLayout).onPageScrollStateChanged(state);
        }
    }

    public final void onPageSelected(int position)
    {
        if(scrollState == 0)
        {
            // The offset is reset to 0 so the indicator sits exactly under the selected tab.
            SlidingTabLayout.getTabStrip(tabLayout).setCurrentPositionAndOffset(position, 0.0F);
            SlidingTabLayout.scrollToTab(tabLayout, position, 0);
        }
        if(SlidingTabLayout.getPageChangeListener(tabLayout) != null)
        {
            SlidingTabLayout.getPageChangeListener(tabLayout).onPageSelected(position);
        }
    }

    private SlidingTabLayout tabLayout;
    private int scrollState;

    private TabPageChangeListener2(SlidingTabLayout view){
        tabLayout = view;
    }

    public TabPageChangeListener2(SlidingTabLayout view,byte bytetmp){
        this(view);
    }
}
