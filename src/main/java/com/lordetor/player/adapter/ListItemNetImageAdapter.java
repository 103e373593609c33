/*
 * Binds a JSONArray of videos to rows with a large image and text fields taken from the item JSON.
 * The type given at construction controls only whether the goodNums view is visible: type 3 hides
 * it. Images load through the shared ImageLoader with a default picture while loading, for an
 * empty URI and on failure.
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

import unnamed.ListItemNetImageViewHolder;

/**
 * FileName: ListItemNetImageAdapter.java 
 * @Description: 远程获取图片的adapter 
 */
public class ListItemNetImageAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private JSONArray data;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	/**
	 * Read on every bind; the value 3 hides the goodNums view and every other value shows it.
	 */
	private int type = 0;

	public ListItemNetImageAdapter(Context context, JSONArray data, int type)
	{
		this.type = type;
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
			// Returns the row's "bigPic" URL, or the Integer position if it cannot be read.
			ret = data.getJSONObject(position).getString("bigPic");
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
		ListItemNetImageViewHolder holder;
		if (convertView == null)
		{
			holder = new ListItemNetImageViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_image_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.goodNums = (TextView) convertView.findViewById(R.id.goodNums);
			holder.cateName = (TextView) convertView.findViewById(R.id.cateName);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ListItemNetImageViewHolder) convertView.getTag();
		}
		
		// Visibility is set in both branches so a recycled row from a different state is reset.
		if(this.type == 3){
			holder.goodNums.setVisibility(View.INVISIBLE);
		}else{
			holder.goodNums.setVisibility(View.VISIBLE);
		}
		// Clears the text fields when the array is empty.
		if (data.length() <= 0)
		{
			holder.title.setText("");
			holder.summary.setText("");
			holder.time.setText("");
			holder.goodNums.setText("");
			holder.cateName.setText("");
		}
		else
		{
			// Stays null if the lookup below throws; displayImage then gets a null URI and shows
			// the empty-URI default picture.
			String picUrl = null;
			try
			{
				picUrl =data.getJSONObject(position).getString("bigPic");
				holder.title.setText(""+data.getJSONObject(position).getString("title")+"");
				holder.time.setText(""+data.getJSONObject(position).getString("goodNums")+"");
				holder.goodNums.setText(""+data.getJSONObject(position).getString("videoTime")+"");
				// Appends the suffix "弹幕" to the count; for example "35" is shown as "35弹幕".
				holder.cateName.setText(""+data.getJSONObject(position).getString("cNums")+"弹幕");
				// Tags the image with the URL this row is about to load.
				holder.image.setTag(picUrl);
				
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			
			// Called after the try block so an image request is made even when reading the text
			// fields failed.
			imageLoader.displayImage(picUrl, holder.image, displayOptions);
		}
		return convertView;
	}

}
