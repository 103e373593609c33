/*
 * Starts loading the next page when the list comes to rest on its last item, but only while the
 * fragment's refresh layout is enabled. It keeps two marks on the fragment: the last position and
 * the screen y of the bottom row at the previous stop. These marks tell a new arrival at the
 * bottom apart from a repeated idle event.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

public final class ScrollPagingListener implements AbsListView.OnScrollListener {
	private SuperAwesomeCardFragment fragment;

	public ScrollPagingListener(SuperAwesomeCardFragment superAwesomeCardFragment) {
		fragment = superAwesomeCardFragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 判断是否滚动到最底部
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				View lastVisibleItemView = view.getChildAt(view.getChildCount() - 1);
				int[] location = new int[2];
				lastVisibleItemView.getLocationOnScreen(location);
				int y = location[1];
				// y为最后一个Item在屏幕上的纵坐标
				if (view.getLastVisiblePosition() != SuperAwesomeCardFragment.getLoadedCount(fragment)
						&& SuperAwesomeCardFragment.getVisibleCount(fragment) != y) {// 如果没有重复出发OnScrollListener函数的话执行加载数据的操作
					if (SuperAwesomeCardFragment.getRefreshLayout(fragment).isEnabled()) {
                        SuperAwesomeCardFragment.setRefreshFlag(fragment, false);
						fragment.onStartOne();// 开始下一页数据的加载
					}
                    // The marks are kept only on this path, because of the return. For example,
                    // stopping at item 19 of 20 with y 900 after marks (0, 0) loads a page and
                    // stores (19, 900).
                    SuperAwesomeCardFragment.setLoadedCount(fragment, view.getLastVisiblePosition());
                    SuperAwesomeCardFragment.setVisibleCount(fragment, y);
                    return;
				} else if (view.getLastVisiblePosition() == SuperAwesomeCardFragment.getLoadedCount(fragment)
						&& SuperAwesomeCardFragment.getVisibleCount(fragment) == y) {
					// Stopping with the same position and the same y as last time also loads a
					// page, but then falls through to the reset below, so the next stop counts as
					// new again.
					if (SuperAwesomeCardFragment.getRefreshLayout(fragment).isEnabled()) {
                        SuperAwesomeCardFragment.setRefreshFlag(fragment, false);
						Log.d("page", SuperAwesomeCardFragment.getPage(fragment) + "");
						fragment.onStartOne();// 开始下一页数据的加载
					}
				}
			}
            // This is reached when the list is not at the bottom, after a repeated stop, or when
            // only one of position and y matches; the marks go back to 0.
            SuperAwesomeCardFragment.setLoadedCount(fragment, 0);
            SuperAwesomeCardFragment.setVisibleCount(fragment, 0);
		}
	}
}
