/*
 * Supplies ChannelItem rows to an Android adapter view, inflating item_other for each position and
 * showing the channel's name. Two states blank a cell's text: the last cell while isVisible is
 * false, and the cell whose index is in remove_position. A removal is two steps: setRemove marks
 * an index and blanks its cell, then remove deletes that item and clears the mark.
 */
package com.lordetor.player.chealActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordetor.player.R;

import java.util.List;

public class OtherAdapter extends BaseAdapter {
    private TextView itemTextView;
    /** 是否可见 */
    private boolean isVisible = true;
    private Context context;
    /** 定义数据列表 */
    public List<ChannelItem> channelList;
    /**
     * -1 means no cell is marked, and no valid position equals it.
     */
    public int remove_position = -1;
    
    public OtherAdapter(Context context, List<ChannelItem> channelList) {
        this.context = context;
        // The caller's list is stored as given, so addItem and remove change that same list.
        this.channelList = channelList;
    }

    @Override
    public int getCount() {
	return channelList == null ? 0 : channelList.size();
    }

    @Override
    public ChannelItem getItem(int position) {
	// Returns null on an empty list, and getView then calls getName on that null.
	if (channelList != null && channelList.size() != 0) {
	    return channelList.get(position);
	}
	return null;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	View view = LayoutInflater.from(context).inflate(R.layout.item_other, null);
	itemTextView = (TextView) view.findViewById(R.id.text_item);
	ChannelItem channel = getItem(position);
	itemTextView.setText(channel.getName());
	if (!isVisible && (position == channelList.size() - 1)) {
	    itemTextView.setText("");
	}
	if(remove_position==position){
	    itemTextView.setText("");
	}
	return view;
    }
    public List<ChannelItem> getChannnelLst() {
	return channelList;
    }

    public void addItem(ChannelItem channel) {
	channelList.add(channel);
	notifyDataSetChanged();
    }

    public void setRemove(int position) {
	remove_position = position;
	notifyDataSetChanged();
    }

    public void remove() {
	// Only call this after setRemove with a valid index. While the mark is -1, List.remove throws
	// IndexOutOfBoundsException.
	channelList.remove(remove_position);
	remove_position = -1;
	notifyDataSetChanged();
    }

    public void setListDate(List<ChannelItem> list) {
	// Does not call notifyDataSetChanged, so the view shows the new list only after the caller
	// refreshes it.
	channelList = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        // Also does not notify, so the last cell's blanking changes on the next redraw.
        isVisible = visible;
    }
    
    
}
