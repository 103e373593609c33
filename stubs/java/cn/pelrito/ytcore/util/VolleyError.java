// Stand-in for the YouTui share SDK's embedded Volley VolleyError: Volley's (com.mcxiaoke.volley) error.
package cn.pelrito.ytcore.util;

public class VolleyError extends com.android.volley.VolleyError {
	public VolleyError(Throwable cause) {
		super(cause);
	}
}
