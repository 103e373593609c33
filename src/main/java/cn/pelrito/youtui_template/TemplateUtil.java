/*
 * Captures an activity's window into a new bitmap by drawing its decor view, optionally writing it
 * to one fixed file in the cache directory.
 */
package cn.pelrito.youtui_template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import cn.pelrito.ytcore.util.Util;

import java.io.File;

public class TemplateUtil {
	/** Captures the activity's screen; with save, writes it to getCapPath for the editor. */
	public static Bitmap GetandSaveCurrentImage(Activity act, boolean save) {
		View decor = act.getWindow().getDecorView();
		// Bitmap.createBitmap throws for a zero width or height, as a decor view has before
		// layout, so each side is kept at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		if (save) {
			Util.savePicToSd(bitmap, getCapPath(act), null, null);
		}
		return bitmap;
	}

	/**
	 * Always the same name, so each saved capture overwrites the previous one.
	 */
	public static String getCapPath(Context context) {
		return new File(context.getCacheDir(), "yt_screencap.png").getPath();
	}
}
