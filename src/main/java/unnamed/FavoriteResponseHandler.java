/*
 * Handles the server reply to the praise request that PraiseClickListener posts. The body is
 * decoded with Common.decodeUnicode, kept in the activity's response field and parsed as JSON, and
 * the string Code decides the outcome. Code 1000 marks the item collected. Code 1020 resets the
 * label and calls the activity's getCancelZan. Any other code, a parse error or a transport
 * failure shows a failure toast. Every path except a null body dismisses the loading dialog opened
 * by the click.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class FavoriteResponseHandler extends AsyncHttpResponseHandler {
	private PraiseClickListener p;

	FavoriteResponseHandler(PraiseClickListener pc) {
		super();
		p = pc;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// A null body does nothing at all, so the dialog opened by the click stays up until the
		// user cancels it.
		if (responseBody != null) {
			VideoActivity.setResponseJson(p.activity, new String(
					responseBody));

			VideoActivity.setResponseJson(p.activity, Common
					.decodeUnicode(VideoActivity
							.getResponseJson(p.activity)));

			Log.d("params_zan",
					VideoActivity.getResponseJson(p.activity));
			JSONObject jObject;
			try {
				jObject = new JSONObject(VideoActivity.getResponseJson(p.activity));
				// A reply without a Code key throws JSONException and takes the failure branch
				// below.
				if (jObject.getString("Code").equals("1000")) {
					VideoActivity.getLoadingDialog(p.activity)
							.dismiss();
					Common.isCancelDetail = false;
					Common.showShortToast("成功收藏", p.activity);
					VideoActivity.getCollectText(p.activity)
							.setText("已收藏");
				} else if (jObject.getString("Code").equals("1020")) {
					VideoActivity.getCollectText(p.activity).setText(
							"收藏");
					VideoActivity.getLoadingDialog(p.activity)
							.dismiss();
					p.activity.getCancelZan();
				} else {
					VideoActivity.getLoadingDialog(p.activity)
							.dismiss();
					Common.showShortToast("收藏失败", p.activity);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				VideoActivity.getLoadingDialog(p.activity)
						.dismiss();
				Common.showShortToast("收藏失败", p.activity);
			}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// A connection or HTTP failure also closes the dialog before the connection-failure toast
		// is shown.
		VideoActivity.getLoadingDialog(p.activity).dismiss();
		Common.showShortToast("连接服务器失败", p.activity);
	}

}
