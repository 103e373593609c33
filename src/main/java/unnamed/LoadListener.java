/*
 * Reacts to a load-more request from the refresh layout. It refreshes the history adapter and sets
 * the history button's visibility from whether any history exists. It fades four panels to alpha
 * 0, each with a listener that hides it at the end, and then calls the fragment's onStartOne.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.RefreshLayout;
import com.lordetor.player.framewidght.UserSSFragment;

public final class LoadListener implements RefreshLayout.OnLoadListener {
    UserSSFragment fragment;

    public LoadListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoad() {
        UserSSFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
        if (fragment.historyList.size() > 0) {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.VISIBLE);
        } else {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.GONE);
        }
        UserSSFragment.getGridView(fragment).animate().alpha(0.f).setDuration(200).setListener(new LoadHideDAnimListener(this));
        UserSSFragment.getHotLayout(fragment).animate().alpha(0.f).setDuration(200).setListener(new LoadHideEAnimListener(this));
        UserSSFragment.getSearchListView(fragment).animate().alpha(0.f).setDuration(200).setListener(new LoadHideFBAnimListener(this));
        UserSSFragment.getHistoryLayout(fragment).animate().alpha(0.f).setDuration(200).setListener(new LoadHideGAnimListener(this));
        // Clearing the first-page flag is what sets this call apart from RefreshListener and
        // ItemClickListener2, which set it to true before calling onStartOne.
        UserSSFragment.setFirstPage(fragment, false);
        fragment.onStartOne();
    }
}
