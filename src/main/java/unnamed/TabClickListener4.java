/*
 * Selects the page that matches a clicked tab. It scans the tab strip's children for the clicked
 * view by identity and moves the view pager to that index. A view that is not in the strip changes
 * nothing.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.utils.SlidingTabLayout;

public final class TabClickListener4 implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        for(int i = 0; i < SlidingTabLayout.getTabStrip(tabLayout).getChildCount(); i++)
        {
            if(v == SlidingTabLayout.getTabStrip(tabLayout).getChildAt(i))
            {
                SlidingTabLayout.getViewPager(tabLayout).setCurrentItem(i);
                return;
            }
        }

    }

    private SlidingTabLayout tabLayout;

    private TabClickListener4(SlidingTabLayout view){
        tabLayout = view;
    }

    /**
     * The byte argument is ignored.
     */
    public TabClickListener4(SlidingTabLayout view,byte bytetmp){
        this(view);
    }
}
