/*
 * Handles taps on a child row of the downloading list. It looks up the task by group and child
 * position and acts on its current state. A downloading task pauses, a paused or failed task
 * resumes through the task manager, and a finished task goes to the activity's
 * onDownloadFinishedClick; any other state does nothing.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.DownloadTask;
import com.lordetor.player.down.DownloadTaskManager;

/**
 * 下载列表点击事件监听
 */
public final class DownloadChildClickListener implements ExpandableListView.OnChildClickListener {
    private DownloadListActivity activity;

    public DownloadChildClickListener(DownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        DownloadTask task =
                activity.downloadingTasks.get(groupPosition).get(childPosition);
        // FAILED resumes in the same way as PAUSE, so tapping a failed download retries it.
        switch (task.getDownloadState()) {
            case DOWNLOADING:
                Log.i(DownloadListActivity.class.getSimpleName(), "DOWNLOADING pause " + task.getFileName());
                DownloadTaskManager.getInstance(DownloadListActivity.getContext(activity)).pauseDownload(task);
                break;
            case PAUSE:
                Log.i(DownloadListActivity.class.getSimpleName(), "PAUSE continue " + task.getFileName());
                DownloadTaskManager.getInstance(DownloadListActivity.getContext(activity)).continueDownload(task);
                break;
            case FAILED:
                Log.i(DownloadListActivity.class.getSimpleName(), "FAILED continue " + task.getFileName());
                DownloadTaskManager.getInstance(DownloadListActivity.getContext(activity)).continueDownload(task);
                break;
            case FINISHED:
                this.activity.onDownloadFinishedClick(task);
                break;
            default:
                break;
        }
        // True marks the click as handled for every state, including the states that fall through
        // to default.
        return true;
    }
}
