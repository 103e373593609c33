/*
 * Writes the body of the danmaku download to the activity's updatefile, then posts message 13
 * after one second. DanmakuFetchResponseHandler starts this download when no preferences were
 * loaded. A write error or a failed request posts message 14 instead. The parent handler is kept
 * only to reach the activity.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.FileOutputStream;

import org.apache.http.Header;

/**
 * Saves the downloaded response to the local file.
 */
final class DanmakuFileSaveHandler extends AsyncHttpResponseHandler {
	private DanmakuFetchResponseHandler parent;

	DanmakuFileSaveHandler(DanmakuFetchResponseHandler h) {
		parent = h;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] bt) {
		FileOutputStream fos = null;
		try {
			// A null updatefile or null body throws here and is handled by the catch like any
			// other write error.
			fos = new FileOutputStream(parent.downloader.activity.updatefile);
			fos.write(bt);
			// cleanup
			fos.flush();
			fos.close();
			// Nulling the stream after a successful close keeps the finally block from closing it
			// a second time.
			fos = null;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("videoActivity", e.toString());
			if (VideoActivity.getHandler(parent.downloader.activity) != null)
				VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(14, 1000);
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception ignored) {
				}
			}
		}

		// success
		if (VideoActivity.getHandler(parent.downloader.activity) != null)
			VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(13, 1000);

	}
	
	// network failure
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		Throwable error) {
		if (VideoActivity.getHandler(parent.downloader.activity)!=null)
			VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(14, 1000);
	}

	@Override
	public final void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}
}
