// Stand-in for Umeng push's UmengMessageHandler: a custom message goes to dealWithCustomMessage, a notification message is built by getNotification and posted, its click sent to NotificationProxyBroadcastReceiver.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
	private static int nextId = 1;

	public void handleMessage(Context context, UMessage msg) {
		if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
			dealWithCustomMessage(context, msg);
		} else {
			Notification n = getNotification(context, msg);
			int id = nextId++;
			// A click goes through NotificationProxyBroadcastReceiver to the app's click handler.
			Intent click = new Intent(context, NotificationProxyBroadcastReceiver.class).putExtra("display_type", msg.display_type)
					.putExtra("after_open", msg.after_open).putExtra("title", msg.title).putExtra("text", msg.text)
					.putExtra("custom", msg.custom).putExtra("builder_id", msg.builder_id);
			n.contentIntent = PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, n);
		}
	}

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	public Notification getNotification(Context context, UMessage msg) {
		return new NotificationCompat.Builder(context).setSmallIcon(getSmallIconId(context, msg))
				.setLargeIcon(getLargeIcon(context, msg)).setContentTitle(msg.title).setContentText(msg.text)
				.setAutoCancel(true).build();
	}

	/** The app's icon as a bitmap (null when it has none). */
	public Bitmap getLargeIcon(Context context, UMessage msg) {
		return BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
	}

	public int getSmallIconId(Context context, UMessage msg) {
		int icon = context.getApplicationInfo().icon;
		return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
	}
}
