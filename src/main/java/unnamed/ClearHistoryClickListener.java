/*
 * Clears the fragment's search history, writes the now-empty list over the cached history file,
 * then refreshes the history grid and sets the history button's visibility from the list size.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 清除搜索历史记录的监听器
 *
 */
public final class ClearHistoryClickListener implements View.OnClickListener {
    private UserSSFragment fragment;

    public ClearHistoryClickListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.historyList.clear();
        // The empty list is serialized to the same cacheDir + "searcharray.txt" file the search
        // listener writes. An IOException is swallowed, so the list in memory stays cleared even
        // if the file still holds old entries.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(
                    new FileOutputStream(fragment.cacheDir
                            + "searcharray.txt"));
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(fragment.historyList);
            oos.flush();
            oos.close();
        } catch (IOException e) {
        }
        UserSSFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
        // Right after clear() the size is 0, so this takes the GONE branch.
        if (fragment.historyList.size() > 0) {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.VISIBLE);
        } else {
            UserSSFragment.getHistoryButton(fragment).setVisibility(View.GONE);
        }
    }
}
