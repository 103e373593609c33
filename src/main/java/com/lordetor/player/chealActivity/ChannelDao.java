/*
 * Wraps the "channel" table of SQLHelper's database with insert, delete, update and query helpers.
 * Each of the first five methods opens the database, runs one statement and closes it in finally.
 * Exceptions are swallowed and reported only as false or an empty result, so a failure looks the
 * same as no matching rows. clearFeedTable empties the table and resets its sqlite_sequence
 * counter.
 */
package com.lordetor.player.chealActivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelDao implements ChannelDaoInface {
	private SQLHelper sqlHelper = null;
    public ChannelDao(Context context) {
	     // Each DAO instance builds its own SQLHelper from the given context.
	     sqlHelper = new SQLHelper(context);
    }
	@Override
	public boolean addCache(ChannelItem item) {
		SQLiteDatabase db =null;
		boolean flag =false;
		try {
			db = sqlHelper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("name", item.getName());
			cv.put("id", item.getId());
			cv.put("orderId", item.getOrderId());
			cv.put("selected", item.getSelected());
			cv.put("cateId", item.getCateId());
			// insert returns -1 on failure, so the flag is true only when a row was written.
			long row = db.insert("channel", null, cv);
			if (row != -1) {
				flag=true;
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return flag;
	}
	@Override
	public boolean deleteCache(String selection, String[] selectionArgs) {
		SQLiteDatabase db = null;
		boolean flag = false;
		try {
			db = sqlHelper.getWritableDatabase();
			// delete returns the affected row count, so no match gives false; a null selection
			// deletes every row.
			int id = db.delete("channel", selection, selectionArgs);
			if(id>0){
				flag=true;
			}
		} catch (Exception e) {
		} finally {
			if(db!=null){
				db.close();	
			}
		}
		return flag;
	}
	@Override
	public boolean updateCache(ContentValues cv, String selection,String[] selectionArgs) {
		boolean flag =false;
		SQLiteDatabase db = null;
		try {
			db = sqlHelper.getWritableDatabase();
			// The same rule applies: true only if at least one row was updated.
			int id = db.update("channel", cv, selection, selectionArgs);
			if(id>0){
				flag=true;
			}
		} catch (Exception e) {
		}finally{
				if(db!=null){
					db.close();	
				}
			}
		return flag;
	}
	@Override
	public Map<String, String> viewCache(String selection,String[] selectionArgs) {
		Map<String, String> map = new HashMap<String, String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = sqlHelper.getReadableDatabase();
			// Runs a distinct query, but every row's columns go into one map, so with several
			// matches the values of the last row remain. Null column values become "".
			cursor = db.query(true,"channel", null,selection, selectionArgs, null, null, null, null);
			int columnSize = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				for (int i = 0; i < columnSize; i++) {
					String columnName = cursor.getColumnName(i);
					String value = cursor.getString(cursor.getColumnIndex(columnName));
					value = (value == null) ? "" : value;
					map.put(columnName, value);
				}
			}
		} catch (Exception e) {
 		}finally{
			if(cursor!=null){
				cursor.close();
			}
			if(db!=null){
				db.close();	
			} 
		}
		return map;
	}
	@Override
	public List<Map<String, String>> listCache(String selection,String[] selectionArgs) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = sqlHelper.getReadableDatabase();
			// Builds one map per row, with nulls turned into "", in the order SQLite returns the
			// rows.
			cursor = db.query(false,"channel", null, selection,
					selectionArgs, null, null, null, null);
			int columnSize = cursor.getColumnCount();
			while (cursor.moveToNext()) {
				Map<String, String> map = new HashMap<String, String>();
				for (int i = 0; i < columnSize; i++) {
					String columnName = cursor.getColumnName(i);
					String value = cursor.getString(cursor
							.getColumnIndex(columnName));
					value = (value == null) ? "" : value;
					map.put(columnName, value);
				}
				list.add(map);
			}
		} catch (Exception e) {
		}finally {
			if(cursor!=null){
				cursor.close();
			}
			if(db!=null){
				db.close();	
			}
		}
		return list;
	}
	@Override
	public void clearFeedTable() {
		  sqlHelper.getWritableDatabase().execSQL(
			        "DELETE FROM channel;");
		  // Setting seq to 0 makes the next AUTOINCREMENT key for the table restart at 1.
		  sqlHelper.getWritableDatabase().execSQL("update sqlite_sequence set seq=0 where name='channel'");
	}
	
}
