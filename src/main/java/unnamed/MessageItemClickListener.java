/*
 * Used by a list row so that the Handler it is built with learns which row was clicked.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// 点击时把位置发送给传入的handler
public final class MessageItemClickListener implements View.OnClickListener {
	private int position;
	private Handler handler;
	/**
	 * The value sent on click is resultPosition, the second argument.
	 */
	public MessageItemClickListener(int position, int resultPosition, Handler handler) {
		this.position = resultPosition;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.arg1 = position;
		handler.sendMessage(msg);
	}
}
