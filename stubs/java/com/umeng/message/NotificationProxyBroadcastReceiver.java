// Stand-in for Umeng push's NotificationProxyBroadcastReceiver: a click on a pushed notification comes here and goes to the app's click handler.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class NotificationProxyBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		UMessage msg = new UMessage();
		msg.display_type = intent.getStringExtra("display_type");
		msg.after_open = intent.getStringExtra("after_open");
		msg.title = intent.getStringExtra("title");
		msg.text = intent.getStringExtra("text");
		msg.custom = intent.getStringExtra("custom");
		msg.builder_id = intent.getIntExtra("builder_id", 0);
		PushAgent.getInstance(context).getNotificationClickHandler().handleMessage(context, msg);
	}
}
