// Stand-in for the YouTui share SDK's YtCore: the SDK's resources and package, and the hand-off of a share to Android's share sheet.
package cn.pelrito.ytcore;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class YtCore {
	/** Set by YtTemplate.init; the SDK looks its layouts, ids, strings and drawables up here by name. */
	public static Resources res;
	public static String packName;
	private static final YtCore instance = new YtCore();
	/** The link of an app share; this stand-in has none configured. */
	private String targetUrl;

	public static YtCore getInstance() {
		return instance;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	/**
	 * The platforms are outside services: the title, text and link go to Android's share sheet, then the
	 * listener hears of the success (or of the error when nothing can take the share).
	 */
	public void share(Context context, YtPlatform platform, ShareData data, YtShareListener listener) {
		String text = data.getText() == null ? "" : data.getText();
		String url = data.isAppShare() ? getTargetUrl() : data.getTargetUrl();
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, data.getTitle())
				.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		Intent chooser = Intent.createChooser(send, platform.getName());
		if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(chooser);
		} catch (ActivityNotFoundException e) {
			if (listener != null) listener.onError(platform, String.valueOf(e.getMessage()));
			return;
		}
		if (listener != null) listener.onSuccess(platform, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
