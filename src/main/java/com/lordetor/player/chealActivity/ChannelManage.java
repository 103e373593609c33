/*
 * Keeps the user's chosen channels and the remaining channels in one database table through a
 * ChannelDao, behind a single shared instance. getUserChannel reads the rows whose selected column
 * is "1". If there are none, it writes both static default lists to the table and returns the
 * default user list. getOtherChannel reads the rows marked "0", and the userExist flag, which only
 * a non-empty getUserChannel read sets, decides what an empty result returns. Each save method
 * renumbers its items by list position before adding them.
 */
package com.lordetor.player.chealActivity;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelManage {
    private ChannelDao channelDao;
    /** 默认的用户选择频道列表 */
    public static List<ChannelItem> defaultUserChannels = new ArrayList<ChannelItem>();
    /** 默认的其他频道列表 */
    public static List<ChannelItem> defaultOtherChannels = new ArrayList<ChannelItem>();
    private boolean userExist = false;
    /**
     * Created on the first getManage call and then reused, so helpers passed in later calls are
     * ignored and the DAO keeps the first helper's context.
     */
    public static ChannelManage channelManage;

    private ChannelManage(SQLHelper paramDBHelper) {
	if (channelDao == null) {
	    channelDao = new ChannelDao(paramDBHelper.getContext());
	}
    }

    public static ChannelManage getManage(SQLHelper paramDBHelper) {
	if (channelManage == null)
	    channelManage = new ChannelManage(paramDBHelper);
	return channelManage;
    }

    /** 清除所有的频道 */
    public void deleteAllChannel() {
	channelDao.clearFeedTable();
    }

    /** 获取用户选择的频道 */
    public List<ChannelItem> getUserChannel() {
	// The flag is matched as the text "1" or "0", the same values the save methods write through
	// setSelected.
	List<Map<String, String>> cacheList = channelDao.listCache(SQLHelper.SELECTED + "= ?", new String[] { "1" });
	if ((cacheList != null) && (!cacheList.isEmpty())) {
	    userExist = true;
	    List<ChannelItem> list = new ArrayList<ChannelItem>();
	    int count = cacheList.size();
	    for (int i = 0; i < count; i++) {
		ChannelItem channelItem = new ChannelItem();
		// Every row needs numeric text in the id, orderId, selected and cateId columns, or
		// Integer.valueOf throws NumberFormatException and the whole read fails.
		channelItem.setId(Integer.valueOf(cacheList.get(i).get(SQLHelper.ID)).intValue());
		channelItem.setName(cacheList.get(i).get(SQLHelper.NAME));
		channelItem.setOrderId(Integer.valueOf(cacheList.get(i).get(SQLHelper.ORDERID)).intValue());
		channelItem.setSelected(Integer.valueOf(cacheList.get(i).get(SQLHelper.SELECTED)).intValue());
		channelItem.setCateId(Integer.valueOf(cacheList.get(i).get(SQLHelper.CATEID)).intValue());
		list.add(channelItem);
	    }
	    Log.d("hase userchannel", list.toString());
	    return list;
	}
	Log.d("init", "int");
	// This seeds the table on first use, so the next call finds selected rows and takes the branch
	// above. The default lists themselves are changed here, because the save methods set orderId
	// and selected on the very objects they are given.
	saveUserChannel(defaultUserChannels);
	saveOtherChannel(defaultOtherChannels);
	Log.d("no userchannel", "");
	return defaultUserChannels;
    }

    /** 获取其他的频道 */
    public List<ChannelItem> getOtherChannel() {
	List<Map<String, String>> cacheList = channelDao.listCache(SQLHelper.SELECTED + "= ?", new String[] { "0" });
	List<ChannelItem> list = new ArrayList<ChannelItem>();
	if ((cacheList != null) && (!cacheList.isEmpty())) {
	    int count = cacheList.size();
	    for (int i = 0; i < count; i++) {
		ChannelItem channelItem = new ChannelItem();
		channelItem.setId(Integer.valueOf(cacheList.get(i).get(SQLHelper.ID)).intValue());
		channelItem.setName(cacheList.get(i).get(SQLHelper.NAME));
		channelItem.setOrderId(Integer.valueOf(cacheList.get(i).get(SQLHelper.ORDERID)).intValue());
		channelItem.setSelected(Integer.valueOf(cacheList.get(i).get(SQLHelper.SELECTED)).intValue());
		channelItem.setCateId(Integer.valueOf(cacheList.get(i).get(SQLHelper.CATEID)).intValue());
		list.add(channelItem);
	    }
	    Log.d("hase otherchannel", list.toString());
	    return list;
	}
	// If userExist is still false (for example, getUserChannel has not yet found rows), the static
	// defaults are returned. If the user moved every channel into their own list, no rows are
	// marked "0", userExist is true, and an empty list comes back.
	if (!userExist) {
	    Log.d("no otherchannel", "");
	    return defaultOtherChannels;
	}
	return list;
    }

    /** 保存用户频道到数据库 */
    public void saveUserChannel(List<ChannelItem> userList) {
	// A null list is only logged and nothing is written. An empty list writes nothing either.
	if (userList != null) {
	    for (int i = 0; i < userList.size(); i++) {
		ChannelItem channelItem = (ChannelItem) userList.get(i);
		// Position becomes the order, so a three-item list is stored with orderId 0, 1 and 2 in
		// list order.
		channelItem.setOrderId(i);
		channelItem.setSelected(1);
		channelItem.setCateId(((ChannelItem) userList.get(i)).getCateId());
		channelDao.addCache(channelItem);
	    }
	    return;
	}
	Log.d("isSaveUser", "null");
    }

    /** 保存其他频道到数据库 */
    public void saveOtherChannel(List<ChannelItem> otherList) {
	if (otherList != null) {
	    for (int i = 0; i < otherList.size(); i++) {
		ChannelItem channelItem = (ChannelItem) otherList.get(i);
		channelItem.setOrderId(i);
		channelItem.setSelected(0);
		channelItem.setCateId(((ChannelItem) otherList.get(i)).getCateId());
		channelDao.addCache(channelItem);
	    }
	    return;
	}
	Log.d("isSaveOther", "null");
    }
}
