// Stand-in for Umeng push's UmengMessageHandler: a custom message goes to dealWithCustomMessage, a notification message is built by getNotification and posted.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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
			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(nextId++, getNotification(context, msg));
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
