/*
 * Handler that runs one download-queue step for each message 100012. It checks the entry at the
 * activity's current index and then advances the index, so index 0 is checked and 1 is next.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lordetor.player.MainActivity;

public final class DownloadCheckHandler extends Handler {
	private MainActivity activity;

	public DownloadCheckHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 100012:// 按队列进行下载任务检查
				activity.isDwNext(MainActivity.getProgressDialog(activity), MainActivity.getDwIndex(activity));
				MainActivity.setDwIndex(activity, MainActivity.getDwIndex(activity) + 1);
				break;
			default:
				break;
		}
	}
}
