// Stand-in for the YouTui share SDK's embedded Volley Request: Volley's (com.mcxiaoke.volley) request.
package cn.pelrito.ytcore.util;

public abstract class Request<T> extends com.android.volley.Request<T> {
	public Request(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}
}
