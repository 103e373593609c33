// Stand-in for the YouTui share SDK's Kaixin client: keeps the Kaixin sign-in token; reaches no Kaixin server.
package cn.pelrito.ytcore.kaixin;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;

public class Kaixin {
	private static final Kaixin instance = new Kaixin();
	/** Set by a successful KaixinAuth. */
	String accessToken;

	public static Kaixin getInstance() {
		return instance;
	}

	/** Kaixin is an outside service: this stand-in has no server to post to, so the upload fails. */
	public String uploadContent(Context context, String path, Bundle params, HashMap<String, Object> files) throws IOException {
		throw new IOException("no Kaixin server in this stand-in: " + path);
	}
}
