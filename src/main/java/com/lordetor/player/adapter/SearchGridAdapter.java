/*
 * Binds a list of strings into rows whose layout and text view are picked by the mode fixed at
 * construction: search_grid_item with hotKey for 0, and search_list_item with search_listText for
 * any other value.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordetor.player.R;

import java.util.List;

/**
 * 搜索页的热词网格(mode 0)和搜索历史列表(mode 1)共用的适配器
 */
public class SearchGridAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<String> data;
	private int mode;

	public SearchGridAdapter(Context context, List<String> data, int mode)
	{
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.mode = mode;
	}

	@Override
	public int getCount()
	{
		// A null list shows as empty, but getItem and getView still expect a non-null list.
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// Because mode never changes, a recycled view always has the layout this adapter
			// inflates.
			convertView = inflater.inflate(mode == 0 ? R.layout.search_grid_item : R.layout.search_list_item, parent, false);
		}
		((TextView) convertView.findViewById(mode == 0 ? R.id.hotKey : R.id.search_listText)).setText(data.get(position));
		return convertView;
	}
}
