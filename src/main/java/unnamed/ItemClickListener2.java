/*
 * Handles a tap on a history list item. It refreshes the history adapter and shows the history
 * button only when the fragment's history list is non-empty. It then fades the search list and
 * history layout to alpha 0 over 200 ms, with listeners that hide them when the fade ends. If the
 * tapped position is a history entry, it also starts a new first-page search for that entry.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.framewidght.UserSSFragment;

public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

    UserSSFragment fragment;

    public ItemClickListener2(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserSSFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
        if (fragment.historyList.size() > 0) {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.VISIBLE);
        } else {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.GONE);
        }

        UserSSFragment.getSearchListView(fragment).animate().alpha(0.f).setDuration(200).setListener(new ItemClickHideFBAnimListener(this));
        UserSSFragment.getHistoryLayout(fragment).animate().alpha(0.f).setDuration(200).setListener(new ItemClickHideGAnimListener(this));
        // Positions at or past the list size, for example position 3 with 3 entries, only fade the
        // panels and start no search.
        if (position < fragment.historyList.size()) {
            UserSSFragment.setFirstPage(fragment, true);
            UserSSFragment.setLoading(fragment, true);
            // Appending "" turns the entry into a String for both the input box and the stored
            // keyword.
            UserSSFragment.getSearchInput(fragment).setText(fragment.historyList.get(position) + "");
            UserSSFragment.setCurrentKeyword(fragment, fragment.historyList.get(position) + "");
            fragment.onStartOne();
        }
    }
}
