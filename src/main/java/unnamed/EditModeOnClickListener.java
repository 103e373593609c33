/*
 * Click listener that enters edit mode: it first tells the downloaded-list adapter that its data
 * changed, then calls the activity's showTab with true.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.down.DownloadListActivity;

/**
* @类名 EditModeOnClickListener
*/
public final class EditModeOnClickListener implements View.OnClickListener{
    private DownloadListActivity activity;

    public EditModeOnClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.downloadedAdapter.notifyDataSetChanged();
        DownloadListActivity.showTab(this.activity, true);
    }
}
