/*
 * Runs a search from the fragment's input box. It records the trimmed keyword at the front of a
 * history list capped at ten and saves that list to a file in the cache directory. It then fades
 * out the grid, hot layout, history list and history layout, and resets the result list before
 * asking the fragment to load the first page. Four animator listeners hold this object and set
 * each faded view to GONE when its fade ends.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.R;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.adapter.SearchGridAdapter;
import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.json.JSONArray;

/**
 * 搜索点击监听器
 *
 */
public final class SearchClickListener implements View.OnClickListener {
    /**
     * Read by the four Hide animator listeners in this package.
     */
    UserSSFragment fragment;

    public SearchClickListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A new history adapter is built and bound to the history_list view on every click, even
        // when the input is empty.
        UserSSFragment.setHistoryAdapter(fragment, new SearchGridAdapter(fragment, fragment.historyList,
                1));
        UserSSFragment.setSearchListView(fragment, (ListView) fragment.findViewById(R.id.history_list));
        UserSSFragment.getSearchListView(fragment).setAdapter(UserSSFragment.getHistoryAdapter(fragment));
        if (!TextUtils.isEmpty(UserSSFragment.getSearchInput(fragment).getText().toString().trim())) {
            // A fast double click skips only the history update; the fade and the reload below
            // still run.
            if (!Common.isFastDoubleClick()) {
                fragment.keyword = UserSSFragment.getSearchInput(fragment).getText().toString().trim();
                if (!fragment.keyword.equals("") && fragment.keyword != null) {
                    // An existing keyword is moved to the front. A new one is inserted at index 0,
                    // and when the list already holds ten or more, the entry at index 9 is dropped
                    // first, so a full list stays at ten. Example: [a, b, c] with keyword b gives
                    // [b, a, c].
                    if (fragment.historyList.size() >= 10) {
                        int pos = fragment.historyList.indexOf(fragment.keyword);
                        if (pos != -1) {
                            // pos % 10 equals pos whenever pos is below 10.
                            fragment.historyList.remove(pos
                                    % 10);
                            fragment.historyList.add(0,
                                    fragment.keyword);
                        } else {
                            fragment.historyList.remove(9);
                            fragment.historyList.add(0,
                                    fragment.keyword);
                        }
                    } else {
                        int pos = fragment.historyList.indexOf(fragment.keyword);
                        if (pos != -1) {
                            fragment.historyList.remove(pos
                                    % 10);
                            fragment.historyList.add(0,
                                    fragment.keyword);
                        } else {
                            fragment.historyList.add(0,
                                    fragment.keyword);
                        }
                    }
                    // The whole list is serialized to cacheDir + "searcharray.txt". Write errors
                    // are ignored, and finally also closes the buffered stream.
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(
                                new FileOutputStream(fragment.cacheDir
                                        + "searcharray.txt"));
                        ObjectOutputStream oos = new ObjectOutputStream(bos);
                        oos.writeObject(fragment.historyList);
                        oos.flush();
                        oos.close();
                    } catch (IOException e) {
                    } finally {
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }
            UserSSFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
            // Views are faded only when the fragment is not loading; each listener hides its view
            // once the 200 ms fade ends.
            if (!UserSSFragment.isLoading(fragment)) {
                UserSSFragment.getGridView(fragment).animate().alpha(0.0f).setDuration(200)
                        .setListener(new HideTopViewListener(this));
                UserSSFragment.getHotLayout(fragment).animate().alpha(0.0f).setDuration(200)
                        .setListener(new HideMiddleViewListener(this));
                UserSSFragment.getSearchListView(fragment).animate().alpha(0.0f).setDuration(200)
                        .setListener(new HideListAndHistoryListener(this));
                UserSSFragment.getHistoryLayout(fragment).animate().alpha(0.0f).setDuration(200)
                        .setListener(new HideBottomViewListener(this));
            }
            UserSSFragment.setVideoName(fragment, UserSSFragment.getSearchInput(fragment).getText().toString().trim());
            // Results are set to null and a fresh adapter chain over them is bound to the result
            // list. This happens before onStartOne is called with the first-page flag set.
            UserSSFragment.setSearchResults(fragment, (JSONArray) null);
            UserSSFragment.setItemAdapter(fragment, (ListItemNetImageAdapter) null);
            UserSSFragment.setAnimationAdapter(fragment, (AlphaInAnimationAdapter) null);
            UserSSFragment.setItemAdapter(fragment, new ListItemNetImageAdapter(fragment, UserSSFragment.getSearchResults(fragment),
                    0));
            UserSSFragment.setAnimationAdapter(fragment, new AlphaInAnimationAdapter(UserSSFragment.getItemAdapter(fragment)));
            UserSSFragment.getAnimationAdapter(fragment).setAbsListView(UserSSFragment.getResultListView(fragment));
            UserSSFragment.getResultListView(fragment).setAdapter(UserSSFragment.getAnimationAdapter(fragment));
            UserSSFragment.setFirstPage(fragment, true);
            fragment.onStartOne();
            // The loading flag is cleared after onStartOne returns.
            UserSSFragment.setLoading(fragment, false);
        }
    }
}
