/*
 * Shows a list of strings as rows of the fast_change_item layout, whose root view is itself the
 * TextView. Rows are recycled: when a row is first built, its holder is kept in the view's tag,
 * and later binds only reset the text.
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

import unnamed.FastListViewHolder;

/** The list of ready-made phrases: one line of text a row. */
public class FastListAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> items;

	public FastListAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FastListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.fast_change_item, parent, false);
			holder = new FastListViewHolder(this);
			holder.title = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (FastListViewHolder) convertView.getTag();
		}
		// The text is set on every call, for new and recycled rows alike, so a reused row never
		// keeps its previous string.
		holder.title.setText(items.get(position));
		return convertView;
	}
}
