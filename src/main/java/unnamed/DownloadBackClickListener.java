/*
 * Click listener that closes the download list screen by calling finish on its activity.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.down.DownloadListActivity;

/**
* @类名 DownloadBackClickListener
*/
public final class DownloadBackClickListener implements View.OnClickListener {
    private DownloadListActivity activity;

    public DownloadBackClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
