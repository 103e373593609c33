/*
 * Tab colorizer that cycles a set of indicator colors by position: with three colors, tab 4 gets
 * index 4 % 3 = 1. setIndicatorColors must run first, and an empty array makes the modulo throw.
 */
package unnamed;

import com.lordetor.player.ui.SlidingTabLayout;

final class SimpleTabColorizer
	implements SlidingTabLayout.TabColorizer
{
	private int[] indicatorColors;

	private SimpleTabColorizer()
	{
	}

	SimpleTabColorizer(byte paramByte)
	{
		this();
	}

	public final int getIndicatorColor(int paramInt)
	{
		return this.indicatorColors[(paramInt % this.indicatorColors.length)];
	}

	final void setIndicatorColors(int... paramArrayOfInt)
	{
		this.indicatorColors = paramArrayOfInt;
	}
}
