/*
 * Binds a JSONArray of items to rows showing a title and a remote image from each item's
 * "smallPic" URL. Images come through the shared ImageLoader, cached on disk but not in memory,
 * and rows reuse their holder through the view tag.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.HListViewHolder;

/**
 * FileName: HListAdapter.java 
 * @Description: 远程获取图片的adapter 
 */
public class HListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private JSONArray data;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;

	public HListAdapter(Context context, JSONArray data)
	{
		this.data = data;
		inflater = LayoutInflater.from(context);
		
		imageLoader = ImageLoader.getInstance();
		// RGB_565 stores two bytes per pixel instead of four, halving the memory of each decoded
		// image; there is no memory cache, so images reload from disk when a row is rebound.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.considerExifParams(false)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	@Override
	public int getCount()
	{
		// A null array counts as zero rows.
		return data != null ? data.length() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		Object ret = position;
		try
		{
			// Returns the whole JSONObject for the row, or the Integer position when it cannot be
			// read.
			ret = data.getJSONObject(position);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HListViewHolder holder;
		if (convertView == null)
		{
			// New rows are inflated once and keep their holder in the tag; recycled rows take the
			// holder back.
			holder = new HListViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_hlist_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.hListImage);
			holder.title = (TextView)convertView.findViewById(R.id.hListText);
			convertView.setTag(holder);
		}
		else
		{
			holder = (HListViewHolder) convertView.getTag();
		}
		try
		{
			// getString throws when "smallPic" or "title" is missing, and the catch then skips the
			// remaining binding for that row.
			String picUrl = data.getJSONObject(position).getString("smallPic");
			holder.title.setText(data.getJSONObject(position).getString("title"));
			imageLoader.displayImage(picUrl, holder.icon, displayOptions);
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return convertView;
	}

}
