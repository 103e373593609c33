/*
 * Opens the channel database, creates its single table, and wraps insert, update, delete and query
 * on that table. The wrappers are synchronized, so calls through one helper run one at a time.
 * getInstance hands out a shared helper built from the first context it receives. destoryInstance
 * closes that helper but keeps the reference. Each row holds a channel id, name, orderId, cateId
 * and selected flag beside an autoincrement _id key.
 */
package com.lordetor.player.chealActivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper{
    // 数据库名
    public static final String DB_NAME = "chanealdb.db";
    // 频道表名
    public static final String TABLE_CHANNEL = "channel";
  //定义列名
    public static final String ID="id";
    public static final String NAME="name";
    public static final String ORDERID="orderId";
    public static final String SELECTED="selected";
    public static final String CATEID="cateId";
    public static final int VERSION = 1;
    public static SQLHelper instance;
    /**
     * Kept only for getContext, which ChannelManage uses to build its ChannelDao.
     */
    private Context context;
    public SQLHelper(Context context) {
	super(context, DB_NAME, null, VERSION);
        this.context = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
	// The channel's own id is an ordinary column, so duplicate channel ids are allowed. _id alone
	// is the primary key.
	String sql = "create table if not exists " + TABLE_CHANNEL + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "+
		ID + " INTEGER , " + 
		NAME + " TEXT , "+
		ORDERID+" INTEGER , "	+
		CATEID +" INTEGER , "+
		SELECTED + " SELECTED)";
	db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	// Because of "if not exists", an upgrade leaves an existing table and its rows unchanged.
	onCreate(db);
    }

    public static SQLHelper getInstance(Context context) {
	if (instance == null) {
	    instance = new SQLHelper(context);
	}
	return instance;
    }

    public static void destoryInstance() {
	// The static field is not reset after closing, so a later getInstance returns this same
	// helper.
	if (instance != null) {
	    instance.close();
	}
    }
    public synchronized long insertData(ContentValues values) {
        SQLiteDatabase _db = this.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row's _id, or -1 when the insert fails.
        long _id = _db.insert(TABLE_CHANNEL, null,values);
        return _id;
    }
    /**
     * method:update
     * des:更新
     * @param values
     * @param whereClause 条件
     * @param whereArgs 参数
     */
    public synchronized long updateData(ContentValues values, String whereClause,String[] whereArgs) {
        SQLiteDatabase _db = this.getWritableDatabase();
        // The result is the number of rows changed, not a row id.
        long _id = _db.update(TABLE_CHANNEL, values, whereClause, whereArgs);
        return _id;
    }
    /**
     * method:delete
     * des:删除
     * @param whereClause 条件
     * @param whereArgs 参数
     */
    public synchronized long deleteData(String whereClause,String[] whereArgs) {
        SQLiteDatabase _db = this.getWritableDatabase();
        // With a null whereClause, SQLiteDatabase.delete removes every row. The result is the
        // number of rows deleted.
        long _id = _db.delete(TABLE_CHANNEL, whereClause, whereArgs);
        return _id;
    }
    /**
     * des:查询
     * @param columns 列名
     * @param selection 查询条件
     * @param selectionArgs 参数
     * @param groupBy 分组
     * @param orderBy 排序
     */
    public synchronized Cursor selectData(String[] columns, String selection,String[] selectionArgs, String groupBy, String having,String orderBy) {
        SQLiteDatabase _db = this.getReadableDatabase();
        // The cursor is returned open, and the caller must close it.
        return _db.query(TABLE_CHANNEL, columns, selection, selectionArgs, groupBy, having, orderBy);
    }
    public Context getContext() {
      return context;
  }
    /** 表中的行数，表为空时返回 -1 */
    public synchronized int getCount() {
	SQLiteDatabase _db = this.getReadableDatabase();
	int i = -1;
	Cursor localCursor = _db.query(TABLE_CHANNEL, null, null, null, null, null,null);
	// With three rows, moveToFirst succeeds and 3 is returned.
	if (localCursor.moveToFirst())
	    i = localCursor.getCount();
	localCursor.close();
	return i;
    }
}
