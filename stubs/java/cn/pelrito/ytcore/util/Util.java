// Stand-in for the YouTui share SDK's Util: sizes, the network check, the one progress dialog, and saving a picture.
package cn.pelrito.ytcore.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.pelrito.ytcore.data.ShareData;

public class Util {
	private static ProgressDialog dialog;

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showProgressDialog(Context context, String message, boolean cancelable) {
		dismissDialog();
		dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	/** Closes the progress dialog, if one is up. */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
		dialog = null;
	}

	/** Writes the picture as a PNG file at path. */
	public static void savePicToSd(Bitmap bitmap, String path, ShareData shareData, String from) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
