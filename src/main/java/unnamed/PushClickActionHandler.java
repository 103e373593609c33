/*
 * Handles the custom action of a tapped push notification by showing the message's custom payload
 * in a long toast; the application argument is ignored.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lordetor.player.TMApplication;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public final class PushClickActionHandler extends UmengNotificationClickHandler {
	
	public PushClickActionHandler(TMApplication application) {
	}
	
	/**
	 * 自定义行为的回调处理
	 * */
	@Override
	public final void dealWithCustomAction(Context context, UMessage msg) {
		Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
	};
}
