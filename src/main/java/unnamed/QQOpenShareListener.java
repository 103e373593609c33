/*
 * Maps QQ share SDK outcomes to the share listener, skipping the callback when the listener is
 * null. A completed share is first reported to the share server, with the platform channel id and
 * whether it is not an app share. The listener then gets the result's string form, and errors pass
 * the SDK's error message.
 */
package unnamed;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.qq.QQOpenShare;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QQOpenShareListener implements IUiListener {
	private QQOpenShare qqOpenShare;

	public QQOpenShareListener(QQOpenShare openShare) {
		this.qqOpenShare = openShare;
	}

	@Override
	public final void onCancel() {
		if (QQOpenShare.getListener(qqOpenShare) != null) {
			QQOpenShare.getListener(qqOpenShare).onCancel(QQOpenShare.getPlatform(qqOpenShare));
		}
	}

	@Override
	public final void onComplete(Object arg0) {
		// 向分享服务器上报分数
		YtShareListener.sharePoint(QQOpenShare.getContext(qqOpenShare),
				QQOpenShare.getPlatform(qqOpenShare).getChannleId(), !QQOpenShare.getShareData(qqOpenShare).isAppShare());

		if (QQOpenShare.getListener(qqOpenShare) != null) {
			QQOpenShare.getListener(qqOpenShare).onSuccess(QQOpenShare.getPlatform(qqOpenShare), arg0.toString());
		}
	}

	@Override
	public final void onError(UiError arg0) {
		if (QQOpenShare.getListener(qqOpenShare) != null) {
			QQOpenShare.getListener(qqOpenShare).onError(QQOpenShare.getPlatform(qqOpenShare), arg0.errorMessage);
		}
	}
}
