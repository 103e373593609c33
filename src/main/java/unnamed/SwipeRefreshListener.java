/*
 * Pull-to-refresh handler: it keeps the refresh layout enabled and sets the fragment's refresh
 * flag, then calls onStartOne, so the flag is already set when the reload begins.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private SuperAwesomeCardFragment fragment;
	
	public SwipeRefreshListener (SuperAwesomeCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		SuperAwesomeCardFragment.getRefreshLayout(fragment).setEnabled(true);
		SuperAwesomeCardFragment.setRefreshFlag(fragment, true);
		fragment.onStartOne();
	}

}
