package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 取得弹幕资源的绑定器
 */
public final class DanmuFetchHandler extends AsyncHttpResponseHandler {

	/**
	 * 本类的宿主窗体
	 */
	private VideoActivity activity;

	/**
	 * 本类的唯一构造器
	 */
	public DanmuFetchHandler(VideoActivity activity) {
		this.activity = activity;
	}

	/**
	 * @param statusCode   响应状态码
	 * @param headers      响应头
	 * @param responseBody 响应实体
	 * @see com.loopj.android.http.AsyncHttpResponseHandler#onSuccess(int, org.apache.http.Header[], byte[])
	 */
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body is ignored. The body is decoded with the platform default charset, unescaped
		// with Common.decodeUnicode and only logged. Nothing on the activity changes, and the
		// status code is not read.
		if (responseBody != null) {
			String content_danmu = new String(responseBody);
			content_danmu = Common.decodeUnicode(content_danmu);
            Log.d("content_danmu", content_danmu);
            Log.d("shared_isShared", content_danmu);
		}
	}

	/**
	 * @param statusCode   响应状态码
	 * @param headers      响应头
	 * @param responseBody 响应实体
	 * @param error        错误信息
	 * @see com.loopj.android.http.AsyncHttpResponseHandler#onFailure(int, org.apache.http.Header[], byte[], java.lang.Throwable)
	 */
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		// Any failure, whatever its status code, only shows a short toast.
		Common.showShortToast("连接服务器失败", activity);
	}

}
