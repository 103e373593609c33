package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点赞请求的响应处理器
 */
final class PraiseResponseHandler extends AsyncHttpResponseHandler {

	/**
	 * 发起请求的点赞处理器
	 */
	private PraiseHandler owner;

	/**
	 * 构造器
	 * @param owner 发起请求的点赞处理器
	 */
	PraiseResponseHandler(PraiseHandler owner) {
		this.owner = owner;
	}

	/**
	 * @param statusCode   响应状态码
	 * @param headers      响应头
	 * @param responseBody 消息主体
	 */
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body is ignored.
		if (responseBody != null) {
			VideoActivity.setPraiseResponse(owner.activity, new String(responseBody));
			VideoActivity.setPraiseResponse(owner.activity, Common.decodeUnicode(VideoActivity.getPraiseResponse(owner.activity)));
			Log.d("content_zan_n", VideoActivity.getPraiseResponse(owner.activity));
			try {
				JSONObject json = new JSONObject(VideoActivity.getPraiseResponse(owner.activity));
				// The local "isZan" flag is checked before the server code, so an item already
				// marked "1" only gets the toast even though the request was sent.
				if (VideoActivity.getCommentData(owner.activity).getJSONObject(VideoActivity.getPraisePosition(owner.activity)).getString("isZan").equals("0")) {
					if (json.getString("Code").equals("1000")) {

						// Only on "1000" is the clicked item marked and its count raised. getInt
						// parses the stored string: "12" becomes 13, which is written back as
						// "13".
						VideoActivity.getCommentData(owner.activity).getJSONObject(VideoActivity.getPraisePosition(owner.activity)).put("isZan", "1");
						int temp_pr = VideoActivity.getCommentData(owner.activity).getJSONObject(VideoActivity.getPraisePosition(owner.activity)).getInt("praiseNum");
						VideoActivity.getCommentData(owner.activity).getJSONObject(VideoActivity.getPraisePosition(owner.activity)).put("praiseNum",
								String.valueOf(temp_pr + 1));


						// The adapter is refreshed so the new count shows.
						VideoActivity.getCommentAdapter(owner.activity).notifyDataSetChanged();
						Common.showShortToast("点赞成功", owner.activity);
					} else {
						Common.showShortToast("点赞失败", owner.activity);
					}
				} else {
					Common.showShortToast("本次您已经赞过了", owner.activity);
				}
			} catch (JSONException e1) {
				// A parse error or a missing key shows the failure toast.
				e1.printStackTrace();
				Common.showShortToast("点赞失败", owner.activity);
			}
		}
	}

	/**
	 * @param statusCode   响应状态码
	 * @param headers      响应头
	 * @param responseBody 消息主体
	 * @param error        错误信息
	 * @see com.loopj.android.http.AsyncHttpResponseHandler#onFailure(int, org.apache.http.Header[], byte[], java.lang.Throwable)
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Common.showShortToast("连接服务器失败", owner.activity);
	}

}
