/*
 * Drops the listener's video from every in-progress segment list. When the given size equals the
 * video's vid_size, it also removes the matching group and the task list at the same index, which
 * keeps the two lists aligned. It then refreshes the downloading adapter and rebuilds the
 * downloaded list from a fresh query.
 */
package unnamed;

import com.lordetor.player.down.DownNetImageAdapter;
import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.VideoListDwIn;

final class RemoveDownloadRunnable implements Runnable {
	private TaskProgressListener owner;
	private final int vidSize;

	RemoveDownloadRunnable(TaskProgressListener listener, int vidSize) {
		this.owner = listener;
		this.vidSize = vidSize;
	}

	@Override
	public void run() {
		for (java.util.List<?> segments : owner.activity.downloadingTasks) segments.remove(owner.video);

		if (vidSize == owner.video.getVid_size()) {
			for (int i = 0; i < owner.activity.downloadGroups.size(); i++) {
				String vID = owner.activity.downloadGroups.get(i).getVIDEO_NUM();
				if (vID.equals(owner.video.getVid())) {
					owner.activity.downloadGroups.remove(i);
					owner.activity.downloadingTasks.remove(i);
				}
			}

		}

		// 更新界面列表
		owner.activity.downloadingAdapter.notifyDataSetChanged();

		owner.activity.downloadedVideos = VideoListDwIn.getInstance(owner.activity).queryHasIsDown();
		owner.activity.downloadedAdapter = new DownNetImageAdapter(DownloadListActivity.getContext(owner.activity), owner.activity.downloadedVideos);
		DownloadListActivity.getDownloadedListView(owner.activity).setAdapter(owner.activity.downloadedAdapter);
		// The downloading list is queried again only when the downloaded view is showing.
		if (DownloadListActivity.isShowDownloaded(owner.activity)) {
			owner.activity.downloadingVideos = VideoListDwIn.getInstance(owner.activity).queryHasDownLoading();
		}

	}
}
