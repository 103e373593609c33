/*
 * Turns a resource name into its generated id at run time, per type, through getIdentifier on the
 * application's package. A name with no such resource yields 0.
 */
package com.lordetor.player.down;

import android.content.Context;

/** Looks the app's resources up by name (type and name as in R). */
public class Res {
	private static Res instance;
	private final Context context;

	private Res(Context context) {
		this.context = context;
	}

	public static synchronized Res getInstance(Context context) {
		Context app = context.getApplicationContext();
		// The instance is rebuilt when a different application context is passed; otherwise the
		// same instance is shared.
		if (instance == null || instance.context != app) {
			instance = new Res(app);
		}
		return instance;
	}

	public int getId(String name) { return get(name, "id"); }
	public int getString(String name) { return get(name, "string"); }
	public int getLayout(String name) { return get(name, "layout"); }
	public int getDrawable(String name) { return get(name, "drawable"); }

	private int get(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
