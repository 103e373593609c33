// Stand-in for the YouTui share SDK's embedded Volley: a started Volley (com.mcxiaoke.volley) queue with a disk cache and HttpURLConnection.
package cn.pelrito.ytcore.util;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class Volley {
	public static RequestQueue newRequestQueue(Context context) {
		RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
				new BasicNetwork(new HurlStack()));
		queue.start();
		return queue;
	}
}
