/*
 * Item tap handler for UserSSFragment's grid. It shows the history button and fades the grid and
 * the hot layout to transparent over 200 ms. When the tapped position maps to a hotList entry, it
 * also starts a fresh first-page search for that word, putting the word in the search input and
 * storing it as the video name.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordetor.player.framewidght.UserSSFragment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    UserSSFragment fragment;

    public ItemClickListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        UserSSFragment.getHistoryButton(this.fragment).setVisibility(View.VISIBLE);
        UserSSFragment.getGridView(this.fragment).animate().alpha(0f)
                .setDuration(200).setListener(new HideDAnimListener(ItemClickListener.this));
        UserSSFragment.getHotLayout(this.fragment).animate().alpha(0f).setDuration(200).setListener(new HideEAnimListener(this));
        // Positions at or beyond hotList's size skip the search, but the fade and the history
        // button still apply.
        if (position < this.fragment.hotList.size()) {
            UserSSFragment.setFirstPage(this.fragment, true);
            UserSSFragment.setLoading(this.fragment, true);
            UserSSFragment.getSearchInput(this.fragment).setText(this.fragment.hotList.get(position) + "");

            UserSSFragment.setVideoName(this.fragment, this.fragment.hotList.get(position) + "");
            this.fragment.onStartOne();
        }
    }
}
