// Stand-in for the YouTui share SDK's ShareView: the edit-before-share form of a web platform (its text box, content, platform and listener).
package cn.pelrito.ytcore.activity;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelrito.ytcore.YtCore;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

/**
 * Keeps one share's content, platform and listener, with an EditText prefilled from the share
 * text; getResString needs YtCore.res and packName set first.
 */
public class ShareView {
	private final Context context;
	private final YtPlatform platform;
	private final ShareData shareData;
	private final YtShareListener listener;
	private final EditText textView;

	public ShareView(Context context, YtPlatform platform, ShareData shareData, YtShareListener listener) {
		this.context = context;
		this.platform = platform;
		this.shareData = shareData;
		this.listener = listener;
		textView = new EditText(context);
		textView.setText(shareData.getText());
	}

	public static ShareData getShareData(ShareView v) { return v.shareData; }
	public static TextView getTextView(ShareView v) { return v.textView; }
	public static Context getContext(ShareView v) { return v.context; }
	public static YtPlatform getPlatform(ShareView v) { return v.platform; }
	public static YtShareListener getShareListener(ShareView v) { return v.listener; }

	public static String getResString(ShareView v, String name) {
		return YtCore.res.getString(YtCore.res.getIdentifier(name, "string", YtCore.packName));
	}

	public static void cancelShare(ShareView v) {
		if (v.listener != null) v.listener.onCancel(v.platform);
	}
}
