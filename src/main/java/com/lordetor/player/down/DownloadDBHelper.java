/*
 * Keeps download tasks in the SQLite table download in download.db, one row per unique URL.
 * Callers share one lazily made instance. Writes go through buildValues, and reads rebuild
 * DownloadTask objects from a fixed fourteen-column projection, then set state and sizes
 * afterwards. Grouping by video uses a prefix match on the vid column. Each public or package
 * method except destoryInstance is synchronized on the instance, so callers on different threads
 * run one database call at a time.
 */
package com.lordetor.player.down;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DownloadDBHelper extends SQLiteOpenHelper {
	/**
	 * Stores the context passed at construction; nothing here reads it again.
	 */
	public Context contexts;
	/**
	 * Set by getInstance. destoryInstance closes it but does not clear it, so later getInstance
	 * calls return this same object.
	 */
	public static DownloadDBHelper instence;

	public DownloadDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		contexts = context;
	}

	/**
	 * Creation is not synchronized, and only the first caller's context is used; later calls
	 * ignore their argument.
	 */
	public static DownloadDBHelper getInstance(Context context) {
		if (instence == null) {
			instence = new DownloadDBHelper(context);
		}
		return instence;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(TAG, "create download table.");

		StringBuffer sqlBuffer = new StringBuffer("create table ");
		sqlBuffer.append(TABLE_NAME).append("(").append(KEY_ID)
				.append(" integer primary key autoincrement, ").append(KEY_URL)
				.append(" text unique, ").append(KEY_DOWNLOAD_STATE)
				.append(" text,").append(KEY_FILE_PATH).append(" text, ")
				.append(KEY_FILE_NAME).append(" text, ").append(KEY_TITLE)
				.append(" text, ").append(KEY_REQUES_TMETHOD).append(" text, ").append(KEY_QUALITY)
				.append(" text, ").append(KEY_QUALITY_VALUE).append(" text, ").append(KEY_THUMBNAIL)
				.append(" text, ").append(KEY_FINISHED_SIZE).append(" integer, ")
				.append("vid").append(" text , ")
				.append("vidsSize").append(" integer, ")
				.append("vid_isNow").append(" integer, ")
				.append(KEY_TOTAL_SIZE).append(" integer)");
		String createTableSQL = sqlBuffer.toString();

		Log.i(TAG, createTableSQL);
		db.execSQL(createTableSQL);
	}

	/**
	 * This does nothing, so raising DB_VERSION alone leaves the existing table and its columns as
	 * they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	}

	/**
	 * Inserts every column from buildValues. SQLiteDatabase.insert reports a unique-URL clash by
	 * returning -1, which is ignored here, so a duplicate URL adds nothing.
	 */
	final synchronized void insertTask(DownloadTask task) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = buildValues(task);
		db.insert(TABLE_NAME, null, values);
	}

	/**
	 * Returns null when no row has this URL. In the projection, index 5 (quality) is read as an
	 * int, and state, finished size and total size (1, 8, 9) are set after construction. Indexes
	 * 10 to 13 go to vid, vidsSize, vid_isNow and RequestMethod.
	 */
	final synchronized DownloadTask queryTask(String url) {
		DownloadTask task = null;
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_URL,
				KEY_DOWNLOAD_STATE, KEY_FILE_PATH, KEY_FILE_NAME, KEY_TITLE, KEY_QUALITY, 
				KEY_QUALITY_VALUE, KEY_THUMBNAIL, KEY_FINISHED_SIZE, KEY_TOTAL_SIZE,
				"vid", "vidsSize", "vid_isNow", KEY_REQUES_TMETHOD }, KEY_URL + "=?", new String[] { url }, null,
				null, null);
		if (cursor != null) {
			// Since url is unique, at most one row matches, so one moveToNext is enough.
			if (cursor.moveToNext()) {
				task = new DownloadTask(cursor.getString(0),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getInt(5),
						cursor.getString(6), cursor.getString(7), cursor.getString(10), 
						cursor.getInt(11), cursor.getInt(12), cursor.getString(13));
				// valueOf reverses the toString text written by buildValues, so the stored text
				// must be an exact constant name or this throws.
				task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
				task.setFinishedSize(cursor.getInt(8));
				task.setTotalSize(cursor.getInt(9));
			}
			cursor.close();
		}
		return task;
	}

	/**
	 * Returns every row, including finished ones, in no guaranteed order because no orderBy is
	 * given; an empty table gives an empty list.
	 */
	final synchronized List<DownloadTask> queryAllTasks() {
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_URL,
				KEY_DOWNLOAD_STATE, KEY_FILE_PATH, KEY_FILE_NAME, KEY_TITLE, KEY_QUALITY, 
				KEY_QUALITY_VALUE, KEY_THUMBNAIL, KEY_FINISHED_SIZE, KEY_TOTAL_SIZE,
				"vid", "vidsSize", "vid_isNow", KEY_REQUES_TMETHOD }, null, null, null, null,
				null);
		if (cursor != null) {
			DownloadTask task;
			while (cursor.moveToNext()) {
				task = new DownloadTask(cursor.getString(0),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getInt(5),
						cursor.getString(6), cursor.getString(7), cursor.getString(10), 
						cursor.getInt(11), cursor.getInt(12), cursor.getString(13));
				task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
				task.setFinishedSize(cursor.getInt(8));
				task.setTotalSize(cursor.getInt(9));

				tasks.add(task);
			}
			cursor.close();
		}

		return tasks;
	}

	/**
	 * Only rows whose state text is exactly FINISHED are returned, newest insert first by _id.
	 */
	final synchronized List<DownloadTask> queryFinishedTasks() {
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = KEY_DOWNLOAD_STATE + "='FINISHED'";
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_URL,
				KEY_DOWNLOAD_STATE, KEY_FILE_PATH, KEY_FILE_NAME, KEY_TITLE, KEY_QUALITY, 
				KEY_QUALITY_VALUE, KEY_THUMBNAIL, KEY_FINISHED_SIZE, KEY_TOTAL_SIZE,
				"vid", "vidsSize", "vid_isNow", KEY_REQUES_TMETHOD }, selection, null, null, null,
				KEY_ID + " desc");
		if (cursor != null) {
			DownloadTask task;
			while (cursor.moveToNext()) {
				task = new DownloadTask(cursor.getString(0),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getInt(5),
						cursor.getString(6), cursor.getString(7), cursor.getString(10), 
						cursor.getInt(11), cursor.getInt(12), cursor.getString(13));
				task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
				task.setFinishedSize(cursor.getInt(8));
				task.setTotalSize(cursor.getInt(9));

				tasks.add(task);
			}
			cursor.close();
		}

		return tasks;
	}

	/**
	 * Counts finished rows whose vid starts with the given text. For example, vid abc matches abc,
	 * abc1 and abcd. Any % or _ inside vid also acts as a LIKE wildcard, and the projected columns
	 * do not affect the count.
	 */
	final synchronized int countFinishedByVid(String vid) {
		SQLiteDatabase db = getReadableDatabase();
		String selection = KEY_DOWNLOAD_STATE + "='FINISHED'and "
				+ "vid like ?";
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_DOWNLOAD_STATE,"vid" }, 
				selection, new String[]{vid + "%"}, null, null,
				KEY_ID + " desc");
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	
	/**
	 * Rows with any state other than FINISHED whose vid starts with the argument, newest first. A
	 * NULL state fails the <> test in SQL, so such a row is left out.
	 */
	final synchronized ArrayList<DownloadTask> queryUnfinishedByVid(String vid) {
		ArrayList<DownloadTask> tasks =new ArrayList<DownloadTask>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = KEY_DOWNLOAD_STATE + "<>'FINISHED' and "
				+ "vid like ?";
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_URL,
				KEY_DOWNLOAD_STATE, KEY_FILE_PATH, KEY_FILE_NAME, KEY_TITLE, KEY_QUALITY, 
				KEY_QUALITY_VALUE, KEY_THUMBNAIL, KEY_FINISHED_SIZE, KEY_TOTAL_SIZE,
				"vid", "vidsSize", "vid_isNow", KEY_REQUES_TMETHOD }, 
				selection, new String[]{vid + "%"}, null, null,
				KEY_ID + " desc");
		if (cursor != null) {
			DownloadTask task;
			while (cursor.moveToNext()) {
				task = new DownloadTask(cursor.getString(0),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getInt(5),
						cursor.getString(6), cursor.getString(7), cursor.getString(10), 
						cursor.getInt(11), cursor.getInt(12), cursor.getString(13));
				task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
				task.setFinishedSize(cursor.getInt(8));
				task.setTotalSize(cursor.getInt(9));

				tasks.add(task);
			}
			cursor.close();
		}
		return tasks;
	}
	
	/**
	 * Every row whose state is not FINISHED, newest first by _id.
	 */
	final synchronized ArrayList<DownloadTask> queryUnfinishedTasks() {
		ArrayList<DownloadTask> tasks =new ArrayList<DownloadTask>();
		SQLiteDatabase db = getReadableDatabase();
		String selection = KEY_DOWNLOAD_STATE + "<>'FINISHED'";
		Cursor cursor = db.query(TABLE_NAME, new String[] { KEY_URL,
				KEY_DOWNLOAD_STATE, KEY_FILE_PATH, KEY_FILE_NAME, KEY_TITLE, KEY_QUALITY, 
				KEY_QUALITY_VALUE, KEY_THUMBNAIL, KEY_FINISHED_SIZE, KEY_TOTAL_SIZE,
				"vid", "vidsSize", "vid_isNow", KEY_REQUES_TMETHOD }, 
				selection, null, null, null,
				KEY_ID + " desc");
		if (cursor != null) {
			DownloadTask task;
			while (cursor.moveToNext()) {
				task = new DownloadTask(cursor.getString(0),
						cursor.getString(2), cursor.getString(3),
						cursor.getString(4), cursor.getInt(5),
						cursor.getString(6), cursor.getString(7), cursor.getString(10), 
						cursor.getInt(11), cursor.getInt(12), cursor.getString(13));
				task.setDownloadState(DownloadState.valueOf(cursor.getString(1)));
				task.setFinishedSize(cursor.getInt(8));
				task.setTotalSize(cursor.getInt(9));

				tasks.add(task);
			}
			cursor.close();
		}
		return tasks;
	}
	

	/**
	 * Rewrites every column of the row whose URL matches, including the URL itself with the same
	 * value. If no row matches, nothing is changed or inserted.
	 */
	final synchronized void updateTask(DownloadTask task) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = buildValues(task);
		db.update(TABLE_NAME, values, KEY_URL + "=?", new String[] { task.getUrl() });
	}

	final synchronized void deleteTask(DownloadTask task) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_NAME, KEY_URL + "=?", new String[] { task.getUrl() });
	}

	/**
	 * Removes every row whose vid begins with the argument, whatever its state. With vid 12, rows
	 * for 12, 123 and 12x all go.
	 */
	public final synchronized void deleteByVid(String vid) {
		SQLiteDatabase db = getWritableDatabase();
		db.delete(TABLE_NAME, "vid like ?"
				, new String[]{vid + "%"});
		Log.d(TAG, "delete :" + vid);
	}
	
	/**
	 * The state is stored as its toString text, which the query methods turn back with
	 * DownloadState.valueOf. The vid-related keys hold the same strings as the literals in
	 * onCreate and the queries.
	 */
	private synchronized ContentValues buildValues(DownloadTask task) {
		ContentValues values = new ContentValues();
		values.put(KEY_URL, task.getUrl());
		values.put(KEY_DOWNLOAD_STATE, task.getDownloadState().toString());
		values.put(KEY_FILE_PATH, task.getFilePath());
		values.put(KEY_FILE_NAME, task.getFileName());
		values.put(KEY_TITLE, task.getTitle());
		values.put(KEY_THUMBNAIL, task.getThumbnail());
		values.put(KEY_FINISHED_SIZE, task.getFinishedSize());
		values.put(KEY_TOTAL_SIZE, task.getTotalSize());
		values.put(KEY_VIDEO_ID, task.getVid());
		values.put(KEY_VIDEO_SIZE, task.getVid_size());
		values.put(KEY_VIDEO_Is_NOW, task.getVid_isNow());
		values.put(KEY_QUALITY_VALUE, task.getQuality_value());
		values.put(KEY_QUALITY, task.getQuality());
		values.put(KEY_REQUES_TMETHOD, task.getRequestMethod());
		return values;
	}
	
	/**
	 * Empties the table but keeps it and its schema.
	 */
	public synchronized long deleteAllData() {
		Log.d("sql table delete", TABLE_NAME);
		SQLiteDatabase db = getWritableDatabase();
		return db.delete(TABLE_NAME, null, null);
	}
	
	/**
	 * Closes the open database; the helper can open it again on the next getReadableDatabase or
	 * getWritableDatabase call.
	 */
	public static void destoryInstance() {
		if (instence != null) {
			instence.close();
		}
	}
	
	/**
	 * Counts rows of any state whose vid starts with the argument; 0 means none are stored for
	 * that prefix.
	 */
	public synchronized int queryHasData(String vid) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, new String[] { "vid" }, 
				"vid like ?", new String[] { vid + "%"}, null, null, KEY_ID
						+ " desc");
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Column names used by buildValues and the queries. The vid, vidsSize and vid_isNow names are
	 * also written as literals in onCreate and the projections, so renaming one means changing
	 * both.
	 */
	private static final String TABLE_NAME = "download";
	private static final String KEY_ID = "_id";
	private static final String KEY_URL = "url";
	private static final String KEY_DOWNLOAD_STATE = "downloadState";
	private static final String KEY_FILE_PATH = "filepath";
	private static final String KEY_FILE_NAME = "filename";
	private static final String KEY_TITLE = "title";
	private static final String KEY_REQUES_TMETHOD = "RequestMethod";
	private static final String KEY_QUALITY = "quality";
	private static final String KEY_QUALITY_VALUE = "quality_value";
	private static final String KEY_THUMBNAIL = "thumbnail";
	private static final String KEY_FINISHED_SIZE = "finishedSize";
	private static final String KEY_VIDEO_ID = "vid";
	private static final String KEY_VIDEO_SIZE = "vidsSize";
	private static final String KEY_VIDEO_Is_NOW = "vid_isNow";
	private static final String KEY_TOTAL_SIZE = "totalSize";

	private static final String TAG = "DownloadDBHelper";
	private static final String DB_NAME = "download.db";
	private static final int DB_VERSION = 1;

}
