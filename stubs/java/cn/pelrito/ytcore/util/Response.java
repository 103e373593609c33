// Stand-in for the YouTui share SDK's embedded Volley Response: the listener interfaces of Volley (com.mcxiaoke.volley).
package cn.pelrito.ytcore.util;

public class Response {
	public interface Listener<T> extends com.android.volley.Response.Listener<T> {
	}

	public interface ErrorListener extends com.android.volley.Response.ErrorListener {
		void onErrorResponse(VolleyError error);

		/** Volley's errors reach the listener as this package's VolleyError. */
		default void onErrorResponse(com.android.volley.VolleyError error) {
			onErrorResponse(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
		}
	}
}
