/*
 * Error callback for the video parse request built in VideoItemClickListener. It shows a short
 * "parse failed, please retry" toast on the fragment's host activity and dismisses the loading
 * dialog.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response.ErrorListener;
import cn.pelrito.ytcore.util.VolleyError;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;

final class ParseErrorListener implements ErrorListener {
	private VideoItemClickListener owner;

	ParseErrorListener(VideoItemClickListener videoItemClickListener) {
		owner = videoItemClickListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Common.showShortToast("解析失败，请重试", SuperAwesomeCardFragment.getHostActivity(owner.fragment));
		SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
	}
}
