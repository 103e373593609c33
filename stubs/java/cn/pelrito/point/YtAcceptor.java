// Stand-in for the YouTui rewards (points) service's YtAcceptor: the service is never on, so nothing is collected, posted or closed.
package cn.pelrito.point;

import android.app.Activity;
import android.content.Context;

public class YtAcceptor {
	public static void a(Activity activity) {
	}

	public static void b(Activity activity) {
	}

	public static void a() {
	}

	public static void c(Activity activity) {
	}

	public static void doPost(Activity activity, String first, String second, String third) {
	}

	public static void close(Context context, String appKey) {
	}
}
