/*
 * Makes the clicked view the only selected child of the activity's tab container and moves the
 * pager to that child's index, so tab order must match page order. If the view is not a child of
 * the container, every tab is deselected and the pager stays put.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.MainActivity;

public final class TabClickListener implements View.OnClickListener {
	private MainActivity activity;
	
	public TabClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
        for (int index = 0; index < activity.tabContainer.getChildCount(); index++) {
            View tab = activity.tabContainer.getChildAt(index);
            if (tab != view) {
                tab.setSelected(false);
            } else {
                tab.setSelected(true);
                MainActivity.getViewPager(activity).setCurrentItem(index);
            }
        }
    }
}
