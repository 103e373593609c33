/*
 * Send button of the share view. It copies the edited text into the share data, shows a progress
 * dialog and starts the share for the view's platform. Each platform builds its own share object
 * from the view's context, share data and share listener.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.pelrito.ytcore.activity.ShareView;
import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.kaixin.KaixinShare;
import cn.pelrito.ytcore.renn.RennShare;
import cn.pelrito.ytcore.sina.SinaHttpShare;
import cn.pelrito.ytcore.tencentwb.TencentWbShare;
import cn.pelrito.ytcore.util.Util;

public final class ShareSendListener implements OnClickListener {
	private ShareView shareView;

	public ShareSendListener(ShareView shareView) {
		this.shareView = shareView;
	}

	@Override
	public final void onClick(View v) {
		// 重新设置分享内容
		ShareView.getShareData(shareView).setText(ShareView.getTextView(shareView).getText().toString());

		// The dialog is shown before dispatch, and nothing in this method dismisses it; the share
		// and auth callbacks do that.
		Util.showProgressDialog(ShareView.getContext(shareView), ShareView.getResString(shareView, "yt_shareing"), true);
		if (ShareView.getPlatform(shareView) == YtPlatform.PLATFORM_SINAWEIBO) {
			SinaHttpShare shareObj = new SinaHttpShare(ShareView.getContext(shareView), ShareView.getShareData(shareView), ShareView.getShareListener(shareView));
			shareObj.shareToSina();
		}
		if (ShareView.getPlatform(shareView) == YtPlatform.PLATFORM_RENREN) {
			RennShare rennShare = new RennShare(ShareView.getContext(shareView), ShareView.getShareListener(shareView), ShareView.getShareData(shareView));
			rennShare.shareToRenn();
		}
		if (ShareView.getPlatform(shareView) == YtPlatform.PLATFORM_TENCENTWEIBO) {
			TencentWbShare shareObj = new TencentWbShare(ShareView.getContext(shareView), ShareView.getShareListener(shareView), ShareView.getShareData(shareView));
			shareObj.shareToTencentWb();
		} else if (ShareView.getPlatform(shareView) == YtPlatform.PLATFORM_KAIXIN) {
			KaixinShare shareObj = new KaixinShare(ShareView.getContext(shareView), ShareView.getShareData(shareView), ShareView.getShareListener(shareView));
			if (shareObj.isAuthValid())
				shareObj.shareToKaixin();
			else
				shareObj.doAuth();
		}
	}
}
