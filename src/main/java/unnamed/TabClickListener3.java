/*
 * Tab click handler that looks for the clicked view among the tab strip's children and switches
 * the view pager to that index; a view not found in the strip changes nothing.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.ui.SlidingTabLayout;

public final class TabClickListener3
	implements View.OnClickListener
{
	private SlidingTabLayout tabLayout;

	private TabClickListener3(SlidingTabLayout paramSlidingTabLayout)
	{
		this.tabLayout = paramSlidingTabLayout;
	}

	/**
	 * The byte argument is ignored; this public constructor only forwards to the private one.
	 */
	public TabClickListener3(SlidingTabLayout paramSlidingTabLayout, byte paramByte)
	{
		this(paramSlidingTabLayout);
	}

	public final void onClick(View paramView)
	{
		for (int i = 0; ; i++)
		{
			if (i >= SlidingTabLayout.getTabStrip(this.tabLayout).getChildCount())
				return;
			if (paramView == SlidingTabLayout.getTabStrip(this.tabLayout).getChildAt(i))
			{
				SlidingTabLayout.getViewPager(this.tabLayout).setCurrentItem(i);
				return;
			}
		}
	}
}
