// Stand-in for the YouTui share SDK's embedded Volley NetworkImageView: Volley's (com.mcxiaoke.volley) view, which also tells its default and error images.
package cn.pelrito.ytcore.util;

import android.content.Context;
import android.util.AttributeSet;

public class NetworkImageView extends com.android.volley.toolbox.NetworkImageView {
	private int defaultImageId, errorImageId;

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setDefaultImageResId(int id) {
		defaultImageId = id;
		super.setDefaultImageResId(id);
	}

	@Override
	public void setErrorImageResId(int id) {
		errorImageId = id;
		super.setErrorImageResId(id);
	}

	public static int getDefaultImageId(NetworkImageView v) { return v.defaultImageId; }
	public static int getErrorImageId(NetworkImageView v) { return v.errorImageId; }
}
