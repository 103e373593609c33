/*
 * Handles swipe-to-refresh by setting the fragment's first-page flag to true and calling
 * onStartOne, as ItemClickListener2 does for a history search.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lordetor.player.framewidght.UserSSFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private UserSSFragment fragment;

    public RefreshListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        UserSSFragment.setFirstPage(fragment, true);
        fragment.onStartOne();
    }
}
