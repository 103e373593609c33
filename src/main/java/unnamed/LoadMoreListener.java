/*
 * Loads more items when the RefreshLayout asks, clearing the fragment's refresh flag before
 * calling onStartOne; PullRefreshListener makes the same call with the flag set.
 */
package unnamed;

import com.lordetor.player.framewidght.UserSCFragment;

public final class LoadMoreListener implements com.lordetor.player.framewidght.RefreshLayout.OnLoadListener {
    private UserSCFragment fragment;

    public LoadMoreListener(UserSCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        UserSCFragment.setRefresh(fragment, false);
        fragment.onStartOne();
    }
}
