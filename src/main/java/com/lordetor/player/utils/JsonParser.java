/*
 * Joins the first candidate word of each ws entry into one string; on any parse error it prints
 * the trace and returns the text built so far, which may be empty.
 */
package com.lordetor.player.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Text of a speech recognition result: {"ws":[{"cw":[{"w":"..."}]}, ...]}. */
public class JsonParser {
	public static String parseIatResult(String json) {
		StringBuilder b = new StringBuilder();
		try {
			JSONArray words = new JSONObject(json).getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONArray cw = words.getJSONObject(i).getJSONArray("cw");
				b.append(cw.getJSONObject(0).getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b.toString();
	}
}
