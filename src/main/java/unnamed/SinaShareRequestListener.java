/*
 * Result callback for a Sina share request with the same steps as SinaHttpRequestListener: it
 * dismisses the dialog, then forwards the error message or the response to the share listener when
 * one is set.
 */
package unnamed;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.sina.SinaHttpShare;
import cn.pelrito.ytcore.util.Util;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public final class SinaShareRequestListener implements RequestListener {
	private SinaHttpShare sinaHttpShare;

	public SinaShareRequestListener(SinaHttpShare httpShare) {
		this.sinaHttpShare = httpShare;
	}

	@Override
	public final void onWeiboException(WeiboException arg0) {
		Util.dismissDialog();
		if (SinaHttpShare.getListener(sinaHttpShare) != null) {
			SinaHttpShare.getListener(sinaHttpShare).onError(SinaHttpShare.getPlatform(sinaHttpShare), arg0.getMessage());
		}
	}

	@Override
	public final void onComplete(final String arg0) {
		// Dismissal comes first, so the dialog closes even if the point report or the listener
		// throws.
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
