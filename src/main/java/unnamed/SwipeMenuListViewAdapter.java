/*
 * Connects a SwipeMenuListView's callbacks to SwipeMenuAdapter. Menu building goes to the list
 * view's menu creator, and menu item clicks go to its click listener, after which the touched
 * row's menu may be closed.
 */
package unnamed;

import android.content.Context;
import android.widget.ListAdapter;

import com.lordetor.player.swipemenulistview.SwipeMenu;
import com.lordetor.player.swipemenulistview.SwipeMenuAdapter;
import com.lordetor.player.swipemenulistview.SwipeMenuListView;
import com.lordetor.player.swipemenulistview.SwipeMenuView;

public final class SwipeMenuListViewAdapter extends SwipeMenuAdapter {
	private SwipeMenuListView listView;

	public SwipeMenuListViewAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
		super(context, adapter);
		this.listView = listView;
	}

	@Override
	public final void createMenu(SwipeMenu menu) {
		// With no creator set, the menu is left unchanged.
		if(SwipeMenuListView.getMenuCreator(listView) != null)
			SwipeMenuListView.getMenuCreator(listView).create(menu);
	}

	@Override
	public final void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		// A listener that returns true keeps the menu open. With no listener, or a false result,
		// the touched row's menu closes smoothly, provided a touched row exists.
		boolean flag = SwipeMenuListView.getMenuItemClickListener(listView) != null
				&& SwipeMenuListView.getMenuItemClickListener(listView).onMenuItemClick(view.getPosition(), menu, index);
		if(SwipeMenuListView.getTouchView(listView) != null && !flag) {
			SwipeMenuListView.getTouchView(listView).smoothCloseMenu();
		}
	}
}
