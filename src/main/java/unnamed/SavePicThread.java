/*
 * Saves the bitmap to savePath for the share data on a background thread, via Util.savePicToSd
 * with the fixed argument "res". The thread reports no result.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.util.Util;

//保存图片线程
public final class SavePicThread extends Thread {
	private final Bitmap bitmap;

	private ShareData shareData;

	private final String savePath;

	public SavePicThread(ShareData shareData, Bitmap bitmap, String savePath) {
		this.shareData = shareData;
		this.bitmap = bitmap;
		this.savePath = savePath;
	}

	@Override
	public final void run() {
		Util.savePicToSd(bitmap, savePath, shareData, "res");
	}
}
