/*
 * Handles the result of a Sina share request. The dialog closes first on both paths, then the
 * listener, if set, gets the exception message or the response text. On success the share is
 * reported to the share server with the Sina Weibo channel id, a fixed platform, before the
 * listener is told.
 */
package unnamed;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.sina.SinaHttpShare;
import cn.pelrito.ytcore.util.Util;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public final class SinaHttpRequestListener implements RequestListener {
	private SinaHttpShare sinaHttpShare;

	public SinaHttpRequestListener(SinaHttpShare sinaHttpShare) {
		this.sinaHttpShare = sinaHttpShare;
	}

	@Override
	public final void onWeiboException(WeiboException arg0) {
		Util.dismissDialog();
		// ***处理错误
		if (SinaHttpShare.getListener(sinaHttpShare) != null) {
			SinaHttpShare.getListener(sinaHttpShare).onError(SinaHttpShare.getPlatform(sinaHttpShare), arg0.getMessage());
		}
	}

	@Override
	public final void onComplete(final String arg0) {
		Util.dismissDialog();
		// 向分享服务器上报分数
		YtShareListener.sharePoint(SinaHttpShare.getContext(sinaHttpShare),
				YtPlatform.PLATFORM_SINAWEIBO.getChannleId(),
				!SinaHttpShare.getShareData(sinaHttpShare).isAppShare());

		if (SinaHttpShare.getListener(sinaHttpShare) != null) {
			SinaHttpShare.getListener(sinaHttpShare).onSuccess(SinaHttpShare.getPlatform(sinaHttpShare), arg0);
		}
	}
}
