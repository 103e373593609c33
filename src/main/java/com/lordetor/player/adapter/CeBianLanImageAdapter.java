/*
 * Supplies the seven fixed entries of a side menu, each a title and an icon taken from two
 * parallel arrays by position. Rows reuse recycled views through a holder stored in the view tag.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.R;

import unnamed.ItemViewHolder;

public class CeBianLanImageAdapter  extends BaseAdapter{

	private final LayoutInflater inflater;
	
	/**
	 * Titles and icons are matched by index, so both arrays need the same length and order;
	 * getCount uses titles.length, so a title without a matching icon makes getView throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] titles = new String[] {"我的收藏","离线缓存","历史记录","清除缓存","版本更新","关于我们","戳菊花"};
	private int[] icons = new int[] {R.drawable.left_favorite,R.drawable.left_down,R.drawable.left_down_list,
									R.drawable.left_clear,R.drawable.left_update,R.drawable.left_about,R.drawable.left_feedback};
	public CeBianLanImageAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the title string itself; the item id is simply the position.
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// A recycled row already carries its holder in the tag, so inflation and view lookups
		// happen only for new rows.
		if (convertView != null) {
			holder = (ItemViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.layout_menu_item, parent, false);
				holder = new ItemViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			}
			holder.title.setText(titles[position]);
			// The icon is set as the background resource, not as the image content.
			holder.icon.setBackgroundResource(icons[position]);
			return convertView;
	}

}
