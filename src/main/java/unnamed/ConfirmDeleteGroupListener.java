/*
 * Confirm handler for deleting one download group. It deletes each task in the group through the
 * task manager, then removes the group's vid from three stores. Finally it drops the group from
 * the activity's two lists and refreshes the adapter.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.down.DownloadDBHelper;
import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.DownloadTaskManager;
import com.lordetor.player.down.VideoListDownDB;
import com.lordetor.player.down.VideoListDwIn;

final class ConfirmDeleteGroupListener implements SweetAlertDialog.OnSweetClickListener {

    private DownloadGroupLongClickListener outer;
    private final int position;
    ConfirmDeleteGroupListener(DownloadGroupLongClickListener downloadGroupLongClickListener, int groupPosition) {
        this.outer=downloadGroupLongClickListener;
        this.position = groupPosition;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // The group's task list is read again on every pass, and each child task is deleted one by
        // one.
        for (int i = 0; i < outer.activity.downloadingTasks.get(position).size(); i++) {
            DownloadTaskManager.getInstance(DownloadListActivity.getContext(outer.activity))
                    .deleteDownloadTask(outer.activity.downloadingTasks.get(position).get(i));
        }
        // The first task's vid stands for the whole group in all three stores; an empty group
        // throws here, before either list is changed.
        DownloadDBHelper.getInstance(outer.activity).deleteByVid(outer.activity.downloadingTasks.get(position).get(0).getVid());
        VideoListDownDB.getInstance(outer.activity).deletetOneDate(outer.activity.downloadingTasks.get(position).get(0).getVid());
        VideoListDwIn.getInstance(outer.activity).deleteOnce(outer.activity.downloadingTasks.get(position).get(0).getVid());
        // Both lists are removed at the same index so that downloadingTasks and downloadGroups
        // stay aligned row for row.
        outer.activity.downloadingTasks.remove(position);
        outer.activity.downloadGroups.remove(position);
        outer.activity.downloadingAdapter.notifyDataSetChanged();
        sDialog.dismiss();
    }

}
