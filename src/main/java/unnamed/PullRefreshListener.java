/*
 * On a pull-to-refresh gesture, sets the fragment's refresh flag to true and calls onStartOne, the
 * loader LoadMoreListener calls with the flag false.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.lordetor.player.framewidght.UserSCFragment;

public final class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private UserSCFragment fragment;

    public PullRefreshListener(UserSCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        UserSCFragment.setRefresh(fragment, true);
        fragment.onStartOne();
    }
}
