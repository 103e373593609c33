/*
 * Stores one row per download in its own SQLite file: the VideoSource fields plus DOWNCOUNT,
 * VIDCOUNT and isDown. A download is inserted once, and updateDownCount moves it forward as
 * segments finish. The isDown flag splits the rows into the two lists returned by
 * queryHasDownLoading (0) and queryHasIsDown (1), each in insertion order. All table access goes
 * through synchronized methods of one shared helper.
 */
package com.lordetor.player.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordetor.player.video.VideoSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Every downloaded or downloading video (VideoSource, keyed by VID = the download key) with its
 * local segment paths; isDown is 1 once all VIDCOUNT segments are done.
 */
public class VideoListDwIn extends SQLiteOpenHelper {
	private static VideoListDwIn instance;
	private final Context context;

	private VideoListDwIn(Context context) {
		super(context, "videodwin.db", null, 1);
		this.context = context;
	}

	public static synchronized VideoListDwIn getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Rebuilt only when missing or when the application context has changed, so every caller
		// in one process shares the same helper.
		if (instance == null || instance.context != app) {
			instance = new VideoListDwIn(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// VID is TEXT here, so rows are matched by its string form; array is read back with
		// getString and is stored as one text value.
		db.execSQL("CREATE TABLE dwin (_id INTEGER PRIMARY KEY AUTOINCREMENT, VID TEXT, DOWNCOUNT INTEGER, VIDCOUNT INTEGER,"
				+ " array TEXT, isDown INTEGER, SERIESID TEXT, TITLE TEXT, SOURCEVID TEXT, VIDEO_QUALITY_NAME TEXT,"
				+ " VIDEOTIME TEXT, PICPATH TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public synchronized long insert(VideoSource v) {
		ContentValues cv = new ContentValues();
		cv.put("VID", v.VID);
		cv.put("DOWNCOUNT", v.DOWNCOUNT);
		cv.put("VIDCOUNT", v.VIDCOUNT);
		cv.put("array", v.array);
		cv.put("isDown", v.isDown);
		cv.put("SERIESID", v.SERIESID);
		cv.put("TITLE", v.TITLE);
		cv.put("SOURCEVID", v.SOURCEVID);
		cv.put("VIDEO_QUALITY_NAME", v.VIDEO_QUALITY_NAME);
		cv.put("VIDEOTIME", v.VIDEOTIME);
		cv.put("PICPATH", v.PICPATH);
		return getWritableDatabase().insert("dwin", null, cv);
	}

	/** Records how many segments of a video are done, and whether that is all of them. */
	public synchronized int updateDownCount(String vid, int downCount, int isDown) {
		ContentValues cv = new ContentValues();
		cv.put("DOWNCOUNT", downCount);
		cv.put("isDown", isDown);
		// DOWNCOUNT and isDown change in one update, so the two lists never see them out of step.
		// With 10 segments, updateDownCount(vid, 10, 1) moves the row from queryHasDownLoading to
		// queryHasIsDown. Returns the matched row count; an unknown VID gives 0 and writes
		// nothing.
		return getWritableDatabase().update("dwin", cv, "VID = ?", new String[] {vid});
	}

	public List<VideoSource> queryHasDownLoading() {
		return query(0);
	}

	public List<VideoSource> queryHasIsDown() {
		return query(1);
	}

	private synchronized List<VideoSource> query(int isDown) {
		List<VideoSource> list = new ArrayList<VideoSource>();
		// The flag is bound as a string; the column's INTEGER affinity makes "0" compare equal to
		// 0. A row whose isDown is neither 0 nor 1 appears in neither list.
		Cursor c = getReadableDatabase().query("dwin", null, "isDown = ?", new String[] {String.valueOf(isDown)},
				null, null, "_id");
		try {
			while (c.moveToNext()) {
				VideoSource v = new VideoSource();
				v.VID = c.getString(c.getColumnIndex("VID"));
				v.DOWNCOUNT = c.getInt(c.getColumnIndex("DOWNCOUNT"));
				v.VIDCOUNT = c.getInt(c.getColumnIndex("VIDCOUNT"));
				v.array = c.getString(c.getColumnIndex("array"));
				// Taken from the argument rather than the cursor, since the where clause already
				// fixed its value.
				v.isDown = isDown;
				v.SERIESID = c.getString(c.getColumnIndex("SERIESID"));
				v.TITLE = c.getString(c.getColumnIndex("TITLE"));
				v.SOURCEVID = c.getString(c.getColumnIndex("SOURCEVID"));
				v.VIDEO_QUALITY_NAME = c.getString(c.getColumnIndex("VIDEO_QUALITY_NAME"));
				v.VIDEOTIME = c.getString(c.getColumnIndex("VIDEOTIME"));
				v.PICPATH = c.getString(c.getColumnIndex("PICPATH"));
				list.add(v);
			}
		} finally {
			c.close();
		}
		return list;
	}

	public synchronized int deleteOnce(String vid) {
		// Removes every row with that VID and returns the count; the video's row in
		// VideoListDownDB is a separate table and is not touched here.
		return getWritableDatabase().delete("dwin", "VID = ?", new String[] {vid});
	}

	public synchronized int deleteAllData() {
		return getWritableDatabase().delete("dwin", null, null);
	}
}
