/*
 * Error callback for the video parse request: on any request error it shows a short failure toast
 * on the host activity and dismisses the loading dialog that the item click opened.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response;
import cn.pelrito.ytcore.util.VolleyError;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;

final class ParseErrorListener2 implements Response.ErrorListener{

	private VideoItemClickListener3 owner;
	
	ParseErrorListener2(VideoItemClickListener3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Common.showShortToast("解析失败，请重试", SuperAwesomeCardFragment.getHostActivity(owner.fragment));
		SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
	}
	
}
