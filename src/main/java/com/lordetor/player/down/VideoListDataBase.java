/*
 * Caches each category's video list in SQLite as (cateId, json) rows, one row per video object,
 * through one shared helper. insert appends a whole array, queryAllData reads a category back in
 * insertion order, and deleteAllData clears it. insert never replaces existing rows, so writing a
 * category again without deleting it first stores every video twice.
 */
package com.lordetor.player.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Local copy of each category's first page of videos (one row per video, the server's JSON object kept whole). */
public class VideoListDataBase extends SQLiteOpenHelper {
	private static VideoListDataBase instance;

	private VideoListDataBase(Context context) {
		super(context, "videolist.db", null, 1);
	}

	public static synchronized VideoListDataBase getInstance(Context context) {
		if (instance == null) {
			// Built from the application context, so the one shared helper keeps no reference to
			// whichever Activity or Service asked for it first.
			instance = new VideoListDataBase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE videolist (_id INTEGER PRIMARY KEY AUTOINCREMENT, cateId TEXT, json TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The stored videos of a category, in the order they were inserted (empty when none). */
	public JSONArray queryAllData(String cateId) {
		JSONArray list = new JSONArray();
		// Sorting by the autoincrement _id returns the videos in the order insert wrote them.
		Cursor c = getReadableDatabase().query("videolist", new String[] {"json"}, "cateId = ?",
				new String[] {cateId}, null, null, "_id");
		try {
			while (c.moveToNext()) {
				try {
					// A row whose text does not parse as a JSON object is skipped, so the array
					// can be shorter than the number of stored rows.
					list.put(new JSONObject(c.getString(0)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} finally {
			c.close();
		}
		return list;
	}

	public void insert(JSONArray videos, String cateId) {
		SQLiteDatabase db = getWritableDatabase();
		// All rows of one call share a transaction; if an exception escapes the loop,
		// endTransaction runs without setTransactionSuccessful and none of them are kept.
		db.beginTransaction();
		try {
			for (int i = 0; i < videos.length(); i++) {
				ContentValues values = new ContentValues();
				values.put("cateId", cateId);
				values.put("json", videos.optJSONObject(i).toString());
				db.insert("videolist", null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * Returns how many rows were removed, 0 when the category had none.
	 */
	public int deleteAllData(String cateId) {
		return getWritableDatabase().delete("videolist", "cateId = ?", new String[] {cateId});
	}
}
