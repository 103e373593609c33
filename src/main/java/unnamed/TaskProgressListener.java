package unnamed;

import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.DownloadListener;
import com.lordetor.player.down.DownloadTask;

/** Refreshes the download list screen as one task goes on; on finish it updates the lists. */
public class TaskProgressListener implements DownloadListener {
	DownloadListActivity activity;
	DownloadTask video;

	public TaskProgressListener(DownloadListActivity activity, DownloadTask task) {
		this.activity = activity;
		this.video = task;
	}

	@Override
	public void onDownloadStart() {
		activity.runOnUiThread(new RefreshAdapterRunnableOne(this));
	}

	@Override
	public void onDownloadProgress(int finishedSize, int totalSize, int speed) {
		activity.runOnUiThread(new RefreshAdapterRunnableTwo(this));
	}

	@Override
	public void onDownloadPause() {
		activity.runOnUiThread(new RefreshAdapterRunnableThree(this));
	}

	@Override
	public void onDownloadStop() {
		activity.runOnUiThread(new RefreshAdapterRunnableFour(this));
	}

	@Override
	public void onDownloadFail() {
		activity.runOnUiThread(new RefreshAdapterRunnableFive(this));
	}

	/** finished: how many segments of the video are done. */
	@Override
	public void onDownloadFinish(String filepath, int finished) {
		activity.runOnUiThread(new RemoveDownloadRunnable(this, finished));
	}
}
