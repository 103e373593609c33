/*
 * Keeps the history in one SQLite table through a single helper per process, opened on the
 * application context. Rows are keyed by an autoincrement _id, not by vId, so the same vId can
 * have several rows, and deleteOneData removes all of them. queryOneData returns rows as JSON
 * whose values are all strings. queryAllDataList maps rows into VideoList objects in COLUMNS
 * order.
 */
package com.lordetor.player.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The watch history: one row per played video, newest first. */
public class VideoListDBAdapter extends SQLiteOpenHelper {
	private static final String TABLE = "history";
	/**
	 * Code relies on this order by index: queryOneData uses it for key names, and queryAllDataList
	 * reads positions 0 to 8 into the VideoList constructor.
	 */
	private static final String[] COLUMNS = {"vId", "title", "bigPic", "smallPic", "videoTime", "seriesId", "cNums",
			"goodNums", "cateName"};
	private static VideoListDBAdapter instance;

	private VideoListDBAdapter(Context context) {
		// Database version 1; onUpgrade does nothing, so raising this number leaves the existing
		// table as it is.
		super(context, "history.db", null, 1);
	}

	public static synchronized VideoListDBAdapter getInstance(Context context) {
		if (instance == null) {
			// Holding the application context rather than the caller's keeps a finished activity
			// from being kept alive by the shared instance.
			instance = new VideoListDBAdapter(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, vId INTEGER, title TEXT,"
				+ " bigPic TEXT, smallPic TEXT, videoTime TEXT, seriesId INTEGER, cNums TEXT, goodNums TEXT, cateName TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Adds a video (the JSON keys are the column names); the row id, or -1. */
	public long insert(JSONObject video) throws JSONException {
		ContentValues values = new ContentValues();
		// getInt and getString throw JSONException on a missing key before the insert runs, so a
		// partial object adds no row.
		values.put("vId", video.getInt("vId"));
		values.put("title", video.getString("title"));
		values.put("bigPic", video.getString("bigPic"));
		values.put("smallPic", video.getString("smallPic"));
		values.put("videoTime", video.getString("videoTime"));
		values.put("seriesId", video.getInt("seriesId"));
		values.put("cNums", video.getString("cNums"));
		values.put("goodNums", video.getString("goodNums"));
		values.put("cateName", video.getString("cateName"));
		return getWritableDatabase().insert(TABLE, null, values);
	}

	/** The rows of one video as JSON objects (empty when it is not in the history). */
	public JSONArray queryOneData(int vId) throws JSONException {
		JSONArray rows = new JSONArray();
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "vId = ?", new String[] {String.valueOf(vId)}, null,
				null, null);
		try {
			while (c.moveToNext()) {
				JSONObject row = new JSONObject();
				for (int i = 0; i < COLUMNS.length; i++) {
					// getString reads every column as text, so vId and seriesId come back as
					// strings such as "42".
					row.put(COLUMNS[i], c.getString(i));
				}
				rows.put(row);
			}
		} finally {
			c.close();
		}
		return rows;
	}

	/** Removes a video; the number of rows removed. */
	public long deleteOneData(int vId) {
		return getWritableDatabase().delete(TABLE, "vId = ?", new String[] {String.valueOf(vId)});
	}

	/** Every history row, newest first; null when the history is empty. */
	public List<VideoList> queryAllDataList() {
		// Sorting by the autoincrement _id, descending, puts the most recent insert first.
		Cursor c = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "_id DESC");
		try {
			if (c.getCount() == 0) {
				// With no rows, callers get null rather than an empty list; the finally block
				// still closes the cursor.
				return null;
			}
			List<VideoList> list = new ArrayList<VideoList>();
			while (c.moveToNext()) {
				list.add(new VideoList(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
						c.getInt(5), c.getString(6), c.getString(7), c.getString(8)));
			}
			return list;
		} finally {
			c.close();
		}
	}
}
