/*
 * Builds a plain dialog in code with a message and download and cancel buttons. Each button's
 * listener is given this installer and the dialog. Those listeners reach the context through
 * getContext and the download through downloadApk, both static.
 */
package com.lordetor.player.utils;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DismissClickListener3;
import unnamed.SpeechInstallClickListener;

/** Offers the speech component when it is missing: a dialog whose download button fetches its APK into Downloads. */
public class ApkInstaller {
	private final Context context;

	public ApkInstaller(Context context) {
		this.context = context;
	}

	public void install() {
		Dialog dialog = new Dialog(context);
		dialog.setTitle("下载提示");
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText("没有找到语音组件，是否下载？");
		box.addView(message);
		Button download = new Button(context);
		download.setText("下载");
		download.setOnClickListener(new SpeechInstallClickListener(this, dialog));
		box.addView(download);
		Button cancel = new Button(context);
		cancel.setText("取消");
		cancel.setOnClickListener(new DismissClickListener3(this, dialog));
		box.addView(cancel);
		dialog.setContentView(box);
		dialog.show();
	}

	public static Context getContext(ApkInstaller installer) {
		return installer.context;
	}

	/**
	 * Hands the transfer to the system DownloadManager, which saves it under the given name in the
	 * public Downloads folder with the APK mime type. The method returns as soon as the request is
	 * queued, and the download id is not kept.
	 */
	public static void downloadApk(ApkInstaller installer, Context context, String url, String fileName) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		request.setMimeType("application/vnd.android.package-archive");
		((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
	}
}
