/*
 * Delivers a Renren share result to the share listener when one is set, and dismisses the progress
 * dialog on both the failure and the success path.
 */
package unnamed;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.renn.RennShare;
import cn.pelrito.ytcore.util.Util;

import com.renn.rennsdk.RennExecutor.CallBack;
import com.renn.rennsdk.RennResponse;

//人人分享回调
public final class RennShareCallBack implements CallBack {
	private RennShare rennShare;

	public RennShareCallBack(RennShare share) {
		this.rennShare = share;
	}

	@Override
	public final void onFailed(String errorCode, String errorMessage) {
		if (RennShare.getListener(rennShare) != null) {
			// The error text joins the code and the message as "errorCode : errorMessage".
			RennShare.getListener(rennShare).onError(RennShare.getPlatform(rennShare), errorCode + " : "
					+ errorMessage);
		}
		Util.dismissDialog();
	}

	@Override
	public final void onSuccess(RennResponse response) {
		// 向分享服务器上报分数
		YtShareListener.sharePoint(RennShare.getContext(rennShare),
				RennShare.getPlatform(rennShare).getChannleId(),
				!RennShare.getShareData(rennShare).isAppShare());

		if (RennShare.getListener(rennShare) != null) {
			RennShare.getListener(rennShare).onSuccess(RennShare.getPlatform(rennShare), response.toString());
		}
		Util.dismissDialog();
	}
}
