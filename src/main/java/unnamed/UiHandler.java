/*
 * Handler bound to the looper of the thread that creates it; it passes every message to the
 * activity's handUiMsg, so that method runs on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.pelrito.ytcore.YtBaseActivity;

public final class UiHandler extends Handler {
	private YtBaseActivity activity;

	public UiHandler(YtBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		//在UIhandler线程中处理的回调消息。
		activity.handUiMsg(msg);
	}
}
