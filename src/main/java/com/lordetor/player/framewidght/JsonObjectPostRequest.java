/*
 * Sends its params through getParams as a POST and parses the reply body into a JSONObject in
 * parseNetworkResponse. A parsed object reaches the listener through deliverResponse, while any
 * parse failure is returned as a ParseError instead.
 */
package com.lordetor.player.framewidght;

import cn.pelrito.ytcore.util.Request;
import cn.pelrito.ytcore.util.Response;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs the params form-encoded and hands the reply body, parsed as a JSONObject, to the listener.
 */
public class JsonObjectPostRequest extends Request<JSONObject> {
	private final Response.Listener<JSONObject> listener;
	private final Map<String, String> params;

	public JsonObjectPostRequest(String url, Response.Listener listener, Response.ErrorListener errorListener, Map<String, String> params) {
		super(Method.POST, url, errorListener);
		this.listener = listener;
		this.params = params;
		// Cache use is switched off for this request.
		setShouldCache(false);
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, or UTF-8 when the header names none.
			String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			// A null cache entry means the parsed reply is never stored in a cache.
			return com.android.volley.Response.success(new JSONObject(body), null);
		} catch (Exception e) {
			// Any failure, such as an unknown charset name or a body that is not a JSON object,
			// becomes a ParseError rather than a thrown exception.
			return com.android.volley.Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);
	}
}
