/*
 * Shows a download's progress and outcome as one status-bar notification built from a custom
 * layout. The constructor builds the notification once and keys it to the task URL. Each listener
 * callback then edits the shared RemoteViews text and progress bar and reposts it under that same
 * id. Progress updates are throttled against the last shown percent, while finish swaps the icon
 * and the tap target.
 */
package com.lordetor.player.down;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class DownloadNotificationListener implements DownloadListener {

	private NotificationManager notificationManager;
	private Notification notification;
	private Context context;
	private int notificationId;
	private int lastPercent = 0;
	
	public DownloadNotificationListener(Context context, DownloadTask task) {
		this.context = context;
		// Hashing the URL gives every listener on one URL the same id, so their notifications
		// replace each other rather than stack.
		this.notificationId = task.getUrl().hashCode();
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		this.notification = initNotifiction(task.getTitle());
	}
	
	
	@Override
	public void onDownloadStop() {
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"), 
				context.getString(Res.getInstance(context).getString("download_stopped")));
		// Posting the stopped text and then cancelling the same id leaves no notification in the
		// bar once this returns.
		notificationManager.notify(notificationId, notification);
		notificationManager.cancel(notificationId);
	}
	
	@Override
	public void onDownloadStart() {
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public void onDownloadProgress(int downloadCount, int totalSize, int speed) {
		// Widening to long keeps downloadCount * 100 from overflowing int; e.g. 5,000,000 of
		// 20,000,000 bytes gives 25. A totalSize of zero throws ArithmeticException.
		int percent = (int) ((long) downloadCount * 100 / totalSize);
		// Only refresh the notification once progress has advanced by more than one percent
		if(percent - lastPercent > 1){
			// Since lastPercent starts at 0, the first refresh comes at 2 percent, and each later
			// one needs a jump of at least two, e.g. 10 then 12.
			lastPercent = percent;
			notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"), 
					String.format(context.getString(Res.getInstance(context).getString("download_speed")), lastPercent, speed));
			notification.contentView.setProgressBar(Res.getInstance(context).getId("notify_processbar"), 100, percent, false);
			notificationManager.notify(notificationId, notification);
		}
	}

	@Override
	public void onDownloadPause() {
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"), 
				context.getString(Res.getInstance(context).getString("download_paused")));
		// An indeterminate bar shows that no progress is being made while paused.
		notification.contentView.setProgressBar(Res.getInstance(context).getId("notify_processbar"), 100, 0, true);
		notificationManager.notify(notificationId, notification);
	}
	
	
	@Override
	public void onDownloadFinish(String filePath, int totalSize) {
		notification.icon = android.R.drawable.stat_sys_download_done;
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"), 
				context.getString(Res.getInstance(context).getString("download_finished")));
		notification.contentView.setProgressBar(Res.getInstance(context).getId("notify_processbar"), 100, 100, false);
		// Auto-cancel removes the finished notification when the user taps it.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		Intent appIntent = new Intent(context.getString(Res.getInstance(context).getString("download_list_action")));
	    appIntent.putExtra("isDownloaded", true);
	    // Request code 0 and the same action match the PendingIntent made in initNotifiction, so
	    // FLAG_UPDATE_CURRENT replaces its extras with isDownloaded.
	    notification.contentIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationManager.notify(notificationId, notification);
	}

	
	@Override
	public void onDownloadFail() {
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"),
				context.getString(Res.getInstance(context).getString("download_failed")));
		notification.contentView.setProgressBar(
				Res.getInstance(context).getId("notify_processbar"), 100, 0, true);
		notificationManager.notify(notificationId, notification);
	}
	
	/**
	 * Builds the in-progress notification with a zeroed progress bar and the title in its text
	 * view; the constructor calls it once, and every callback mutates the result.
	 */
	public Notification initNotifiction(String title){
		Notification notification = new Notification(
				android.R.drawable.stat_sys_download, 
				context.getString(Res.getInstance(context).getString("downloading_msg")) + title, 
				System.currentTimeMillis());
		notification.contentView = new RemoteViews(context.getPackageName(), Res.getInstance(context).getLayout("download_notify"));
		notification.contentView.setProgressBar(Res.getInstance(context).getId("notify_processbar"), 100, 0, false);
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_state"), 
				context.getString(Res.getInstance(context).getString("downloading_msg")));
		notification.contentView.setTextViewText(Res.getInstance(context).getId("notify_text"), title);
		Intent intent = new Intent(context.getString(Res.getInstance(context).getString("download_list_action")));
		notification.contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return notification;
	}
}
