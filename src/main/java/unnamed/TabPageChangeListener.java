/*
 * Page listener that keeps the tab strip in step with the view pager: it moves the indicator while
 * pages scroll, scrolls the tab row to follow, and marks the selected tab. Each callback is also
 * forwarded to the layout's own page listener when one is set. scrollState holds the last scroll
 * state, so onPageSelected can tell an idle selection from one reached by scrolling.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lordetor.player.ui.SlidingTabLayout;

public final class TabPageChangeListener
	implements ViewPager.OnPageChangeListener
{
	private int scrollState;
	private SlidingTabLayout tabLayout;

	private TabPageChangeListener(SlidingTabLayout paramSlidingTabLayout)
	{
		this.tabLayout = paramSlidingTabLayout;
	}

	public TabPageChangeListener(SlidingTabLayout paramSlidingTabLayout, byte paramByte)
	{
		this(paramSlidingTabLayout);
	}

	public final void onPageScrollStateChanged(int paramInt)
	{
		this.scrollState = paramInt;
		if (SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout) != null)
			SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout).onPageScrollStateChanged(paramInt);
	}

	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
		int i = SlidingTabLayout.getTabStrip(this.tabLayout).getChildCount();
		// Out-of-range positions return early, so an empty strip or a stale index neither moves
		// the indicator nor reaches the forwarded listener.
		if ((i == 0) || (paramInt1 < 0) || (paramInt1 >= i))
			return;
		SlidingTabLayout.getTabStrip(this.tabLayout).onViewPagerPageChanged(paramInt1, paramFloat);
		View localView = SlidingTabLayout.getTabStrip(this.tabLayout).getChildAt(paramInt1);
		int j;
		if (localView != null)
			j = (int)(paramFloat * localView.getWidth());
		else
			j = 0;
		SlidingTabLayout.scrollToTab(this.tabLayout, paramInt1, j);
		if (SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout) != null)
			SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout).onPageScrolled(paramInt1, paramFloat, paramInt2);
	}

	public final void onPageSelected(int paramInt)
	{
		// Only when idle, state 0, does the indicator jump on selection; during a scroll
		// onPageScrolled has already moved it.
		if (this.scrollState == 0)
		{
			SlidingTabLayout.getTabStrip(this.tabLayout).onViewPagerPageChanged(paramInt, 0.0F);
			SlidingTabLayout.scrollToTab(this.tabLayout, paramInt, 0);
		}
		for (int i = 0; i < SlidingTabLayout.getTabStrip(this.tabLayout).getChildCount(); i++)
			SlidingTabLayout.getTabStrip(this.tabLayout).getChildAt(i).setSelected(paramInt == i);
		if (SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout) != null)
			SlidingTabLayout.getViewPagerPageChangeListener(this.tabLayout).onPageSelected(paramInt);
	}
}
