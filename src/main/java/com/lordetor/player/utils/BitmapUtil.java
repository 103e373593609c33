package com.lordetor.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Brush bitmaps of the special danmaku board. */
public class BitmapUtil {
	/** The brush picture painted in one colour, keeping its shape (alpha). */
	public static Bitmap casualStroke(Context context, int drawableId, int color) {
		Bitmap brush = BitmapFactory.decodeResource(context.getResources(), drawableId);
		Bitmap out = Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
		new Canvas(out).drawBitmap(brush, 0, 0, paint);
		return out;
	}
}
