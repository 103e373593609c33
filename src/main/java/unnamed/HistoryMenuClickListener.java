/*
 * Handles taps on the history list's swipe menu; index 0, the one item HistoryMenuCreator adds,
 * deletes a row. It removes the stored record for that item's vId when one exists, then drops the
 * item from the fragment's list and refreshes the adapter.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.swipemenulistview.SwipeMenu;
import com.lordetor.player.swipemenulistview.SwipeMenuListView;

import org.json.JSONException;

public final class HistoryMenuClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    private UserLSjl2Fragment fragment;

    public HistoryMenuClickListener(UserLSjl2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                try {
                    // The lookup comes first so deleteOneData runs only for a vId the store still
                    // holds.
                    if (!(TMApplication.getApplication().getVideoListDbadapter_instance()
                            .queryOneData(UserLSjl2Fragment.getVideoList(fragment).get(position).getvId())
                            == null)) {
                        long ret = TMApplication.getApplication().getVideoListDbadapter_instance()
                                .deleteOneData(UserLSjl2Fragment.getVideoList(fragment).get(position).getvId());

                        // deleteOneData returns -1 on failure; both outcomes are only logged.
                        if (ret == -1) {
                            Log.d("deleteLsitViewLishi", "false");
                        } else {
                            Log.d("deleteLsitViewLishi",
                                    "ID: " + UserLSjl2Fragment.getVideoList(fragment).get(position).getvId());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Removal follows the store calls because they read the item at position; removing
                // first would shift another entry into that slot. It also runs after a caught
                // JSONException.
                UserLSjl2Fragment.getVideoList(fragment).remove(position);
                UserLSjl2Fragment.getAdapter(fragment).notifyDataSetChanged();
                break;
        }
        return false;
    }
}
