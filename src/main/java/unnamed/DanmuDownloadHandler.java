/*
 * Receives the body of the danmaku file download that DanmuResponseHandler starts and writes it to
 * the activity's updatefile. If the danmaku view is already prepared, it then restarts the player
 * and rebuilds the danmaku parser and view. All activity state is reached through the chain
 * danmuHandler.infoHandler.activity, so this handler reads and replaces fields such as updatefile
 * and mParser that the other handlers also use. An exception in the success path only dismisses
 * the loading dialog, and a failed request closes the activity.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.Header;
import com.lordetor.player.R;

final class DanmuDownloadHandler extends AsyncHttpResponseHandler
{
	/**
	 * Link back to the request that started this download, used only to reach infoHandler, its
	 * activity and vId.
	 */
	private DanmuResponseHandler danmuHandler;
	
	DanmuDownloadHandler(DanmuResponseHandler handler)
	{
		super();
		this.danmuHandler = handler;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody)
	{
		try
		{
			Log.d("danmuUrl: " + VideoActivity.getDanmuUrl(danmuHandler.infoHandler.activity),
					"updatefile:" + danmuHandler.infoHandler.activity.updatefile);
			// Writes to the file chosen before the request. The branch below rebuilds updatefile
			// from vId in the same form that VideoInfoResponseHandler used.
			FileOutputStream fileOutputStream = new FileOutputStream(
					danmuHandler.infoHandler.activity.updatefile);
			try
			{
				fileOutputStream.write(responseBody);
				fileOutputStream.flush();
			}
			finally
			{
				// close runs in finally, so the stream is released even when write or flush
				// throws. That exception then reaches the outer catch.
				fileOutputStream.close();
			}
			// The dialog is dismissed before the prepared check, so it closes even when the view
			// is not ready and nothing else runs.
			VideoActivity.getLoadingDialog(danmuHandler.infoHandler.activity).dismiss();
			// Without a prepared view the method stops after saving the file, because player and
			// danmaku setup happen only inside this block.
			if ((danmuHandler.infoHandler.activity.mDanmakuView != null)
					&& (danmuHandler.infoHandler.activity.mDanmakuView.isPrepared()))
			{

				// Starts the player from the high-quality URL list held in the activity's quality
				// array.
				VideoActivity.getPlayer(danmuHandler.infoHandler.activity).initialize(
						danmuHandler.infoHandler.activity, VideoActivity.getQualityArray(danmuHandler.infoHandler.activity)
						.getQ_high(), 0, VideoActivity.getDecodeType(danmuHandler.infoHandler.activity));
				VideoActivity.getController(danmuHandler.infoHandler.activity)
				.setVideoQuaility(VideoActivity.getQualityArray(danmuHandler.infoHandler.activity));
				VideoActivity.getController(danmuHandler.infoHandler.activity).canTouch(true);
				danmuHandler.infoHandler.activity.is_qualith = false;
				// The old parser and view are released before a new parser is created and prepare
				// is called again.
				danmuHandler.infoHandler.activity.mParser.release();
				danmuHandler.infoHandler.activity.mDanmakuView.release();
				danmuHandler.infoHandler.activity.updatefile = new File(Environment
						.getExternalStorageDirectory()
						+ "/LordeTor/danmu/"
						+ danmuHandler.infoHandler.vId + ".xml");
				// The file was just written, so this branch is the expected one. The raw
				// empty-comments resource covers the case where the file is not there.
				if (danmuHandler.infoHandler.activity.updatefile.exists())
				{
					Log.d("no danmu", "you danmu");
					try
					{
						danmuHandler.infoHandler.activity.mParser = VideoActivity.createDanmakuParser(
								danmuHandler.infoHandler.activity,
								new FileInputStream(Environment
								.getExternalStorageDirectory()
								+ "/LordeTor/danmu/"
								+ danmuHandler.infoHandler.vId + ".xml"));
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					VideoActivity.getController(danmuHandler.infoHandler.activity).canTouch(true);
					danmuHandler.infoHandler.activity.mDanmakuView.prepare(danmuHandler.infoHandler.activity.mParser);
					danmuHandler.infoHandler.activity.mDanmakuView.show();
				}
				else
				{
					Log.d("no danmu", "no danmu");
					danmuHandler.infoHandler.activity.mParser = VideoActivity.createDanmakuParser(
							danmuHandler.infoHandler.activity, danmuHandler.infoHandler.activity.getResources()
							.openRawResource(R.raw.comments_null));
					danmuHandler.infoHandler.activity.mDanmakuView.prepare(danmuHandler.infoHandler.activity.mParser);
					danmuHandler.infoHandler.activity.mDanmakuView.show();
					VideoActivity.getController(danmuHandler.infoHandler.activity).canTouch(true);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while writing or rebuilding ends here, including an IOException from the
			// stream. The dialog is dismissed so it does not stay open.
			e.printStackTrace();
			Log.d("videoActivity failed", e.toString());
			VideoActivity.getLoadingDialog(danmuHandler.infoHandler.activity).dismiss();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error)
	{
		// A failed download closes the whole video screen rather than playing without danmaku. The
		// toast is still given the activity as its context.
		danmuHandler.infoHandler.activity.finish();
		Common.showShortToast("服务器连接失败", danmuHandler.infoHandler.activity);
	}
}
