/*
 * Supplies tab indicator and divider colors from two arrays and cycles through each by position.
 * Both arrays must be set and non-empty before a getter runs, since a null array throws and an
 * empty one divides by zero.
 */
package unnamed;

import com.lordetor.player.utils.SlidingTabLayout.TabColorizer;

final class SimpleTabColorizer2 implements TabColorizer
{
    @Override
    public final int getIndicatorColor(int position)
    {
        // With colors {A, B}, positions 0, 1, 2 and 3 get A, B, A and B.
        return indicatorColors[position % indicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position)
    {
        return dividerColors[position % dividerColors.length];
    }

    private int indicatorColors[];
    private int dividerColors[];

    final void setIndicatorColors(int... colors)
    {
        indicatorColors = colors;
    }

    final void setDividerColors(int... colors)
    {
        dividerColors = colors;
    }

    private SimpleTabColorizer2(){}

    /**
     * The byte argument is ignored.
     */
    SimpleTabColorizer2(byte bytetmp){
        this();
    }
}
