/*
 * Backs a draggable grid of ChannelItem names and edits the caller's list in place through
 * addItem, remove and exchange. Each of these marks the list changed and redraws. Three markers
 * leave their cell's text empty: holdPosition while the dragged item is hidden, the last item
 * while isVisible is false, and remove_position. setRemove must come before remove.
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

/** 拖拽GridView的适配器: the user's channels; it keeps the caller's list. */
public class DragAdapter extends BaseAdapter {
	private Context context;
	private List<ChannelItem> channelList;
	/** 新加入的最后一项是否可见 */
	private boolean isVisible = true;
	/** 拖动中的项是否显示 */
	private boolean isItemShow = false;
	/** 拖动项现在的位置 */
	private int holdPosition = -1;
	/**
	 * -1 means no cell is marked; setRemove sets it, and remove consumes and resets it.
	 */
	public int remove_position = -1;
	private boolean isListChanged = false;

	public DragAdapter(Context context, List<ChannelItem> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList == null ? 0 : channelList.size();
	}

	@Override
	public ChannelItem getItem(int position) {
		return channelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so a cell blanked by one marker is never reused
		// for another position.
		View view = LayoutInflater.from(context).inflate(R.layout.channel_item, null);
		TextView itemTextView = (TextView) view.findViewById(R.id.text_item);
		itemTextView.setText(getItem(position).getName());
		if ((!isItemShow && position == holdPosition) || (!isVisible && position == channelList.size() - 1) || remove_position == position) {
			itemTextView.setText("");
		}
		return view;
	}

	public List<ChannelItem> getChannnelLst() {
		return channelList;
	}

	public boolean isListChanged() {
		return isListChanged;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	public void setShowDropItem(boolean show) {
		isItemShow = show;
	}

	public void addItem(ChannelItem channel) {
		channelList.add(channel);
		isListChanged = true;
		notifyDataSetChanged();
	}

	public void setRemove(int position) {
		remove_position = position;
		notifyDataSetChanged();
	}

	public void remove() {
		// Uses remove_position as an index, so a valid setRemove must come first; with -1 the list
		// throws IndexOutOfBoundsException.
		channelList.remove(remove_position);
		remove_position = -1;
		isListChanged = true;
		notifyDataSetChanged();
	}

	/** 拖动项从 dragPosition 移到 dropPosition，其间的项依次挪一位 */
	public void exchange(int dragPosition, int dropPosition) {
		holdPosition = dropPosition;
		// Removing and then inserting shifts the cells in between: for [A,B,C,D], exchange(0, 2)
		// gives [B,C,A,D] and sets holdPosition to 2, the dragged item's new cell.
		channelList.add(dropPosition, channelList.remove(dragPosition));
		isListChanged = true;
		notifyDataSetChanged();
	}
}
