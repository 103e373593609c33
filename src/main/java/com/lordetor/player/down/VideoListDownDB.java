/*
 * Keeps the downloading-tab list as rows of VideoDownList fields in its own SQLite file. Every
 * data method is synchronized on the one shared helper, so inserts, reads and deletes from
 * different threads run one at a time. Rows come back in insertion order because queryAllData
 * sorts by the autoincrement _id.
 */
package com.lordetor.player.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the downloading tab, in the order they were started. A video's row goes when it
 * is deleted or all its segments are done, so the rows stay in step with
 * VideoListDwIn.queryHasDownLoading().
 */
public class VideoListDownDB extends SQLiteOpenHelper {
	private static VideoListDownDB instance;
	private final Context context;

	private VideoListDownDB(Context context) {
		super(context, "videodownlist.db", null, 1);
		this.context = context;
	}

	public static synchronized VideoListDownDB getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A new helper is made when none exists or when the application context differs from the
		// one the current helper was built with; otherwise every caller gets the same instance.
		if (instance == null || instance.context != app) {
			instance = new VideoListDownDB(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// VID is declared INTEGER and read back with getInt, while every other field, the counts
		// included, is a TEXT column.
		db.execSQL("CREATE TABLE downlist (_id INTEGER PRIMARY KEY AUTOINCREMENT, VID INTEGER, VIDEO_NUM TEXT, TITLE TEXT,"
				+ " PICPATH TEXT, SERIESID TEXT, CNUMS TEXT, GOODNUMS TEXT, ISJUJI TEXT, VIDEO_QUALITY TEXT,"
				+ " VIDEO_QUALITY_NAME TEXT, VIDEOTIME TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized long insert(VideoDownList v) {
		ContentValues cv = new ContentValues();
		cv.put("VID", v.VID);
		cv.put("VIDEO_NUM", v.VIDEO_NUM);
		cv.put("TITLE", v.TITLE);
		cv.put("PICPATH", v.PICPATH);
		cv.put("SERIESID", v.SERIESID);
		cv.put("CNUMS", v.CNUMS);
		cv.put("GOODNUMS", v.GOODNUMS);
		cv.put("ISJUJI", v.ISJUJI);
		cv.put("VIDEO_QUALITY", v.VIDEO_QUALITY);
		cv.put("VIDEO_QUALITY_NAME", v.VIDEO_QUALITY_NAME);
		cv.put("VIDEOTIME", v.VIDEOTIME);
		// Returns the new row's _id, or -1 if SQLite refused the row; nothing here stops two rows
		// from having the same VIDEO_NUM.
		return getWritableDatabase().insert("downlist", null, cv);
	}

	public synchronized List<VideoDownList> queryAllData() {
		List<VideoDownList> list = new ArrayList<VideoDownList>();
		Cursor c = getReadableDatabase().query("downlist", null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				VideoDownList v = new VideoDownList();
				// Each column is looked up by name, so the read does not depend on the column
				// order of the CREATE statement.
				v.VID = c.getInt(c.getColumnIndex("VID"));
				v.VIDEO_NUM = c.getString(c.getColumnIndex("VIDEO_NUM"));
				v.TITLE = c.getString(c.getColumnIndex("TITLE"));
				v.PICPATH = c.getString(c.getColumnIndex("PICPATH"));
				v.SERIESID = c.getString(c.getColumnIndex("SERIESID"));
				v.CNUMS = c.getString(c.getColumnIndex("CNUMS"));
				v.GOODNUMS = c.getString(c.getColumnIndex("GOODNUMS"));
				v.ISJUJI = c.getString(c.getColumnIndex("ISJUJI"));
				v.VIDEO_QUALITY = c.getString(c.getColumnIndex("VIDEO_QUALITY"));
				v.VIDEO_QUALITY_NAME = c.getString(c.getColumnIndex("VIDEO_QUALITY_NAME"));
				v.VIDEOTIME = c.getString(c.getColumnIndex("VIDEOTIME"));
				list.add(v);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/** Deletes the row of one video (its VIDEO_NUM, the download key). */
	public synchronized int deletetOneDate(String videoNum) {
		// Removes every row with that VIDEO_NUM, duplicates included, and returns how many went.
		return getWritableDatabase().delete("downlist", "VIDEO_NUM = ?", new String[] {videoNum});
	}

	public synchronized int deleteAllData() {
		// A null where clause deletes every row; the result is the number removed.
		return getWritableDatabase().delete("downlist", null, null);
	}
}
