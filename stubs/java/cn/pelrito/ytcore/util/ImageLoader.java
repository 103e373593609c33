// Stand-in for the YouTui share SDK's embedded Volley ImageLoader: Volley's (com.mcxiaoke.volley) image loader and its listener shapes.
package cn.pelrito.ytcore.util;

import android.graphics.Bitmap;

public class ImageLoader extends com.android.volley.toolbox.ImageLoader {
	public ImageLoader(RequestQueue queue, ImageCache cache) {
		super(queue, cache);
	}

	public class ImageContainer extends com.android.volley.toolbox.ImageLoader.ImageContainer {
		public ImageContainer(Bitmap bitmap, String requestUrl) {
			super(bitmap, requestUrl, null, null);
		}
	}

	public interface ImageListener extends Response.ErrorListener {
		void onResponse(ImageContainer response, boolean isImmediate);
	}
}
