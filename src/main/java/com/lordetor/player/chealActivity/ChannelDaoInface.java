/*
 * Contract for the channel table store: add one item; delete, update, read one row or list rows by
 * a where clause with ? arguments; and clear the table.
 */
package com.lordetor.player.chealActivity;

import android.content.ContentValues;

import java.util.List;
import java.util.Map;

public interface ChannelDaoInface {
		public boolean addCache(ChannelItem item);
		public boolean deleteCache(String where, String[] whereValue);
		public boolean updateCache(ContentValues cv, String where,String[] whereValue);
		public Map<String,String> viewCache(String where, String[] whereValue);
		public  List<Map<String, String>> listCache(String where, String[] whereValue);
		public  void  clearFeedTable();
		
		
}
