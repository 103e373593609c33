/*
 * Handler bound to a given Looper, so its messages run on that looper's thread; code 0 makes the
 * download manager show its toast, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lordetor.player.down.DownloadTaskManager;

public final class DownloadToastHandler extends Handler {
	private DownloadTaskManager manager;

	public DownloadToastHandler(DownloadTaskManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			manager.showToast();
			Log.d("aaaaa", "aaaaa");
		}
	}
}
