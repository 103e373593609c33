package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;

/**
 * 处理评论点赞请求的消息处理器
 */
public final class PraiseHandler extends Handler {

	/**
	 * 本类的宿主窗体
	 */
	VideoActivity activity;

	/**
	 * 本类的唯一构造器
	 * @param activity 本类的宿主窗体
	 * @see android.os.Handler
	 */
	public PraiseHandler(VideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param msg what为0时发起点赞请求，arg1为被点击子项的位置
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Only what == 0 sends a request, and other messages are ignored. arg1 is stored as the
		// clicked position before the request goes out.
		switch (msg.what) {
			case 0: {
				VideoActivity.setPraisePosition(activity, msg.arg1);
				AsyncHttpClient client = new AsyncHttpClient();
				RequestParams params = new RequestParams();
				if (VideoActivity.getCommentData(activity) != null) {
					try {
						// The id is the clicked row's "id". If it cannot be read, the request
						// still goes out without it.
						params.put("id", VideoActivity.getCommentData(activity).getJSONObject(msg.arg1).getString("id"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				params.put("appAuth", Common.authMd5);
				// The response handler reaches the activity through this handler's field.
				client.post(activity, "https://api.example/interface/inf_comment_praise.php", params,
						new PraiseResponseHandler(this));
				break;

			}
			default:
				break;
		}

	}
}
