/*
 * Click listener that leaves edit mode by calling the activity's showTab with false;
 * EditModeOnClickListener is its counterpart and passes true.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.down.DownloadListActivity;

/**
* @类名 EditModeOffClickListener
*/
public final class EditModeOffClickListener implements View.OnClickListener {
    private DownloadListActivity activity;

    public EditModeOffClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        DownloadListActivity.showTab(this.activity, false);
    }
}
