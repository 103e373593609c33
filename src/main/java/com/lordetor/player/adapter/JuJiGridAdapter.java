/*
 * Shows a grid of episode labels from a list of VideoGirdData. Each cell's text comes from
 * getVStr, and a getIsSelect value of "true" gives red text on the dark background; any other
 * value gives black text on the lined background.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.utils.VideoGirdData;

import java.util.ArrayList;
import java.util.List;

import unnamed.JuJiGridViewHolder;

public class JuJiGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The empty list is replaced by the constructor's argument, so the adapter works on the
	 * caller's list itself and changes made there show after notifyDataSetChanged.
	 */
	private List<VideoGirdData> items = new ArrayList<VideoGirdData>();
	/**
	 * Kept to resolve colors in getView.
	 */
	private Context context;

	public JuJiGridAdapter(Context context,ArrayList<VideoGirdData> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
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

		JuJiGridViewHolder holder;

		// Recycled cells reuse the holder from the tag; new cells are inflated against parent
		// without attaching to it.
		if (convertView != null) {
			holder = (JuJiGridViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(
					R.layout.layout_detail_juji_cmt_item, parent, false);
			holder = new JuJiGridViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		}

		// Selection is a string compare, so only the exact text "true" counts as selected.
		if(items.get(position).getIsSelect().equals("true")){
			holder.title.setTextColor(context.getResources().getColor(R.color.red)); // 选中字体
			holder.title.setBackgroundResource(R.drawable.white_dark);//选中背景
		}else{
			// Both branches set color and background, so a recycled cell never keeps the previous
			// cell's highlight.
			holder.title.setTextColor(context.getResources().getColor(R.color.black)); // 默认字体
			holder.title.setBackgroundResource(R.drawable.white_line);//默认背景
		}

		holder.title.setText(items.get(position).getVStr());// 标题

		return convertView;
	}

}
