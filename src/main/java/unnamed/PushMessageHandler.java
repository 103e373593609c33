/*
 * Receives messages from the push service. A custom message goes first to the feedback push
 * handler, and only if that handler does not take it is a PushClickRunnable posted to the main
 * looper to track and toast it. Notifications with builder_id 1 get a custom RemoteViews layout;
 * every other builder_id uses the base class's default notification.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.umeng.fb.push.FBMessage;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public final class PushMessageHandler extends UmengMessageHandler {
	
	/**
	 * Package-private so PushClickRunnable can obtain the application context through its owner.
	 */
	TMApplication application;
	
	public PushMessageHandler(TMApplication application) {
		this.application = application;
	}
	
	/**
	 * 自定义消息的回调方法
	 * */
	@Override
	public final void dealWithCustomMessage(final Context context, final UMessage msg) {
		FeedbackPush fbPush = FeedbackPush.getInstance(context);
		// dealFBMessage returns true when the payload was a feedback message it handled, in which
		// case nothing else happens.
		if (!fbPush.dealFBMessage(new FBMessage(msg.custom))) {
			// Binding to the application's main looper makes the toast run on the UI thread
			// whatever thread this callback arrives on.
			Handler handler = new Handler(application.getMainLooper());
			handler.post(new PushClickRunnable(this, msg, context));
		}
	};
	
	/**
	 * 自定义通知栏样式的回调方法
	 * */
	@Override
	public final Notification getNotification(Context context, UMessage msg) {
		switch (msg.builder_id) {
		case 1:
			Notification notification;
			// For builder_id 1, the message title and text fill the two text views, and the large
			// icon bitmap and small icon resource come from the base class's getLargeIcon and
			// getSmallIconId.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			RemoteViews myNotificationView = new RemoteViews(
					context.getPackageName(),
					R.layout.notification_view);
			myNotificationView.setTextViewText(R.id.notification_title,
					msg.title);
			myNotificationView.setTextViewText(R.id.notification_text,
					msg.text);
			myNotificationView.setImageViewBitmap(
					R.id.notification_large_icon1, getLargeIcon(context, msg));
			myNotificationView.setImageViewResource(
					R.id.notification_small_icon,
					getSmallIconId(context, msg));
			builder.setContent(myNotificationView);
			// Auto-cancel removes the notification from the status bar once the user taps it.
			builder.setAutoCancel(true);
			notification = builder.build();
			notification.contentView = myNotificationView;
			return notification;
		default:
			// 其他builder_id使用默认样式。
			return super.getNotification(context, msg);
		}
	}
}
