/*
 * Deletes one downloaded video at a stored list position. It removes the video's vid from three
 * stores, deletes its cache path, then removes the entry from the activity's list, refreshes the
 * adapter and shows a short toast.
 */
package unnamed;

import com.lordetor.player.down.DownloadDBHelper;
import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.VideoListDownDB;
import com.lordetor.player.down.VideoListDwIn;
import com.lordetor.player.utils.Common;

import java.io.File;

final class DeleteTaskRunnable implements Runnable {
    private ConfirmDeleteListener holder;
    private final int position;

    DeleteTaskRunnable(ConfirmDeleteListener holder, int arg2) {
        this.holder = holder;
        this.position = arg2;
    }

    @Override
    public final void run() {
        DownloadDBHelper.getInstance(holder.outer.activity).deleteByVid(holder.outer.activity.downloadedVideos.get(position).getVID());
        VideoListDownDB.getInstance(holder.outer.activity).deletetOneDate(holder.outer.activity.downloadedVideos.get(position).getVID());
        VideoListDwIn.getInstance(holder.outer.activity).deleteOnce(holder.outer.activity.downloadedVideos.get(position).getVID());
        // The path is built by appending the vid directly to the cache directory string; no
        // separator is added here.
        Common.delete(new File(DownloadListActivity.getCacheDir(holder.outer.activity)
                + holder.outer.activity.downloadedVideos.get(position).getVID()));
        // The entry is removed only after every step above, because each of those steps reads
        // downloadedVideos.get(position).
        holder.outer.activity.downloadedVideos.remove(position);
        holder.outer.activity.downloadedAdapter.notifyDataSetChanged();
        Common.showShortToast("已删除", holder.outer.activity);
    }
}
