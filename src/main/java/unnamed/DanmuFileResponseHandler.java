/*
 * Saves a downloaded danmaku XML body to the activity's updatefile and closes the loading dialog.
 * If the danmaku view is already prepared, it also starts the player on the high-quality URLs and
 * rebuilds the danmaku parser from the saved file. When that file is absent, the parser comes from
 * the comments_null resource instead. All activity state is reached through owner.parentHandler.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.Header;
import com.lordetor.player.R;

final class DanmuFileResponseHandler extends AsyncHttpResponseHandler {
	private DanmuListResponseHandler owner;
	DanmuFileResponseHandler(DanmuListResponseHandler owner){
		this.owner = owner;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		try {
			Log.d("danmuUrl: "+ owner.parentHandler.activity.Danmuurl ,"updatefile:"+owner.parentHandler.activity.updatefile);
			//创建弹幕文件
			FileOutputStream fos = new FileOutputStream(owner.parentHandler.activity.updatefile);
			// Closing in finally releases the stream even if write or flush throws; that exception
			// then reaches the outer catch, which still dismisses the dialog.
			try {
				fos.write(responseBody);
				fos.flush();
			} finally {
				fos.close();
			}
			owner.parentHandler.activity.mLoadDialog.dismiss();
			// The file is already written here, so a null or unprepared view only skips the
			// reload, not the save.
			if (owner.parentHandler.activity.mDanmakuView != null && owner.parentHandler.activity.mDanmakuView.isPrepared()) {

				// 设置播放地址
				owner.parentHandler.activity.mplayer.initialize(owner.parentHandler.activity, owner.parentHandler.activity.vq.getQ_high(), 0L, owner.parentHandler.activity.danmuJsonObject);
				owner.parentHandler.activity.mediaController.setVideoQuaility(owner.parentHandler.activity.vq);
				owner.parentHandler.activity.mediaController.canTouch(true);
				owner.parentHandler.activity.is_qualith = false;
				// The old parser and view are released before a replacement parser is created and
				// passed to prepare below.
				owner.parentHandler.activity.mParser.release();
				owner.parentHandler.activity.mDanmakuView.release();

				// Rebuilt from the parent's numeric videoId with the same external-storage pattern
				// VideoInfoResponseHandler2 used for updatefile before the list request.
				owner.parentHandler.activity.updatefile = new File(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/"+ owner.parentHandler.videoId+".xml");

				if(owner.parentHandler.activity.updatefile.exists()){
					Log.d("no danmu", "you danmu");

					try {
						owner.parentHandler.activity.mParser =owner.parentHandler.activity.createParser(new FileInputStream(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/" + owner.parentHandler.videoId+".xml"));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

					owner.parentHandler.activity.mediaController.canTouch(true);
					owner.parentHandler.activity.mDanmakuView.prepare(owner.parentHandler.activity.mParser);
					owner.parentHandler.activity.mDanmakuView.show();

				}else{

					Log.d("no danmu", "no danmu");

					// With no saved file, the view is prepared from the bundled comments_null raw
					// resource so show() still has a parser.
					owner.parentHandler.activity.mParser = owner.parentHandler.activity.createParser( owner.parentHandler.activity.getResources().openRawResource(R.raw.comments_null));
					owner.parentHandler.activity.mDanmakuView.prepare(owner.parentHandler.activity.mParser);
					owner.parentHandler.activity.mDanmakuView.show();
					owner.parentHandler.activity.mediaController.canTouch(true);
				}
			}
		} catch (Exception e1) {
			// Any failure in writing or reloading ends here, and the loading dialog is closed in
			// this path too.
			e1.printStackTrace();
			Log.d("videoActivity failed", e1.toString());
			owner.parentHandler.activity.mLoadDialog.dismiss();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

	}
}
