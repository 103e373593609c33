/*
 * Turns Kaixin share result messages into callbacks on the share's listener, and skips the
 * callback when the listener is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.kaixin.KaixinShare;

public final class KaixinShareHandler extends Handler {
	
	private KaixinShare kaixinShare;
	
	public KaixinShareHandler(KaixinShare share){
		this.kaixinShare = share;
	}
	
	@Override
	 public final void handleMessage(Message msg) {
        // Code 4 is success: the share is first reported to the share server, with the platform
        // channel id and whether it is not an app share. The listener then gets msg.obj as a
        // String. Codes 5 and 6 both go to onError with msg.obj, which is null for messages sent
        // through sendEmptyMessage.
        switch (msg.what) {
            case 4:
                // 向分享服务器上报分数
                YtShareListener.sharePoint(KaixinShare.getContext(kaixinShare),
                		KaixinShare.getPlatform(kaixinShare).getChannleId(),
                        !KaixinShare.getShareData(kaixinShare).isAppShare());

                if (KaixinShare.getListener(kaixinShare) != null) {
                	KaixinShare.getListener(kaixinShare).
                    onSuccess(KaixinShare.getPlatform(kaixinShare), (String) msg.obj);
                }
                break;
            case 5:
            case 6:
                if (KaixinShare.getListener(kaixinShare) != null) {
                	KaixinShare.getListener(kaixinShare).onError(KaixinShare.getPlatform(kaixinShare), (String) msg.obj);
                }
                break;
        }
    }
}
