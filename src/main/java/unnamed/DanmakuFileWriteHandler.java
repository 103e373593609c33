/*
 * Writes the body of the danmaku download to the activity's updatefile, then posts message 13
 * after one second; a write error or failed request posts message 14. DanmakuFetchResponseHandler
 * starts this download when the stored count differs from the server's. It matches
 * DanmakuFileSaveHandler except that the stream is not nulled after closing.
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
final class DanmakuFileWriteHandler extends AsyncHttpResponseHandler {
	private DanmakuFetchResponseHandler parent;

	DanmakuFileWriteHandler(DanmakuFetchResponseHandler h) {
		parent = h;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] bt) {
		FileOutputStream fos = null;
		try {
			// A null updatefile or null body throws here and goes to the catch, which posts
			// message 14 and returns.
			fos = new FileOutputStream(parent.downloader.activity.updatefile);
			fos.write(bt);
			// cleanup
			fos.flush();
			// The stream stays non-null after this close, so finally closes it again; a second
			// close on a FileOutputStream has no further effect.
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("videoActivity", e.toString());
			// write failed -> show failed dialog
			if (VideoActivity.getHandler(parent.downloader.activity)!=null)
				VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(14, 1000);
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					Log.i("videoActivity", e.toString());
				}
			}
		}

		// success -> show finished
		if (VideoActivity.getHandler(parent.downloader.activity)!=null)
			VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(13, 1000);

	}
	
	// network failure
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		Throwable error) {
		
		// show failed dialog
		if (VideoActivity.getHandler(parent.downloader.activity)!=null)
			VideoActivity.getHandler(parent.downloader.activity).sendEmptyMessageDelayed(14, 1000);
	}

	@Override
	public final void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}
}
