/*
 * Binds a JSONArray of episodes to rows with an image, text fields and a bordered container.
 * Fields are read with optString, so a missing key shows an empty string instead of stopping the
 * bind. An "isJuji" value of "1" draws the red border, and tapping the container creates a
 * JujiItemClickListener carrying CLICK_JUJI_CHICK, the position and the caller's Handler.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.JujiItemClickListener;
import unnamed.ListItemNetImageJujiViewHolder;

/** 
 * FileName: ListItemNetImageAdapterJuji.java 
 * @Description: 视频列表
 */
public class ListItemNetImageAdapterJuji extends BaseAdapter
{
	/**
	 * What code the listener is given for a tap on an episode container.
	 */
	public static final int CLICK_JUJI_CHICK = 0;
	
	private LayoutInflater inflater;
	private JSONArray data;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	private Handler handler;
	/**
	 * Shared across binds; each bind overwrites it before the image request reads it.
	 */
	private String picUrl;
	
	public ListItemNetImageAdapterJuji(Context context, Handler handler, JSONArray data)
	{
		this.handler = handler;
		this.data = data;
		inflater = LayoutInflater.from(context);	
		imageLoader = ImageLoader.getInstance();
		// Uses one default picture for loading, empty URI and failure, disk cache only, and
		// RGB_565 at two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.v_default_pic) 
		.showImageForEmptyUri(R.drawable.v_default_pic)
		.showImageOnFail(R.drawable.v_default_pic)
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
			// Returns the row's "vId", or the Integer position when it cannot be read.
			ret = data.getJSONObject(position).getString("vId");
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
		
		ListItemNetImageJujiViewHolder holder;
		// New rows are inflated and looked up once; recycled rows take the holder back from the
		// tag.
		if (convertView == null)
		{
			holder = new ListItemNetImageJujiViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_detail_juji_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.count = (TextView) convertView.findViewById(R.id.duration);
			holder.duration = (TextView) convertView.findViewById(R.id.count);
			holder.container = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ListItemNetImageJujiViewHolder) convertView.getTag();
		}
		
	    // Clears the text fields when the array is empty.
	    if (data.length() <= 0)
		{
			holder.title.setText("");
			holder.summary.setText("");
			holder.time.setText("");
			holder.count.setText("");
			holder.duration.setText("");
		}
		else
		{
			try
			{
				// optString gives "" for a missing key, so here only getJSONObject can throw,
				// which happens when the row is not an object.
				picUrl =data.getJSONObject(position).optString("bigPic");
				holder.title.setText(""+data.getJSONObject(position).optString("title")+"");
				holder.time.setText(""+data.getJSONObject(position).optString("goodNums")+"");
				holder.count.setText(""+data.getJSONObject(position).optString("videoTime")+"");
				holder.duration.setText(""+data.getJSONObject(position).optString("cNums")+"弹幕");
				// Summary is always cleared, so a recycled row never shows older text there.
				holder.summary.setText("");
				holder.image.setTag(picUrl);
				
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			
		    
			//加载图片
			imageLoader.displayImage(picUrl, holder.image, displayOptions);
			//判断是否选中
			try {
				// getString throws when "isJuji" is missing; the catch then leaves the container's
				// previous background. Exactly "1" selects the red border.
				if(data.getJSONObject(position).getString("isJuji").equals("1")){
					holder.container.setBackgroundResource(R.drawable.border_with_red);	
				}else{
					holder.container.setBackgroundResource(R.drawable.border);			
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Stores the position on the container, and the listener built next also receives that
			// same position.
			holder.container.setTag(position);
			// A new listener is made on every bind, so a recycled container always reports its
			// current row.
			holder.container.setOnClickListener(new JujiItemClickListener(this, CLICK_JUJI_CHICK, position, handler));
		}
		
		return convertView;
	}

}
