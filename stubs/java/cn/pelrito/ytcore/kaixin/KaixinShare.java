// Stand-in for the YouTui share SDK's KaixinShare: a share to Kaixin, handed to Android's share sheet after a (stand-in) sign-in.
package cn.pelrito.ytcore.kaixin;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.util.HashMap;

import cn.pelrito.ytcore.BaseShare;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;
import unnamed.KaixinShareAuthListener;
import unnamed.KaixinShareHandler;

public class KaixinShare extends BaseShare {
	private final Handler handler = new KaixinShareHandler(this);

	public KaixinShare(Context context, ShareData shareData, YtShareListener listener) {
		super(context, YtPlatform.PLATFORM_KAIXIN, shareData, listener);
	}

	public boolean isAuthValid() {
		return Kaixin.getInstance().accessToken != null;
	}

	public void shareToKaixin() {
		share();
	}

	public void doAuth() {
		new KaixinAuth(context, new KaixinShareAuthListener(this)).auth();
	}

	public static void shareAfterAuth(KaixinShare k) { k.shareToKaixin(); }
	public static Handler getHandler(KaixinShare k) { return k.handler; }

	public static String getContent(KaixinShare k) {
		String url = k.shareData.getTargetUrl();
		return url == null ? k.shareData.getText() : k.shareData.getText() + " " + url;
	}

	/** A picture kept on this device goes with the upload. */
	public static void addFiles(KaixinShare k, HashMap<String, Object> files, Bundle params) {
		String path = k.shareData.getImagePath();
		if (path != null && new File(path).isFile()) files.put("pic", path);
	}

	/** What 4 for an answer without an error, 6 otherwise (KaixinShareHandler reports them). */
	public static void handleResponse(KaixinShare k, String response) {
		boolean ok = response != null && !response.contains("\"error\"");
		k.handler.obtainMessage(ok ? 4 : 6, response).sendToTarget();
	}
}
