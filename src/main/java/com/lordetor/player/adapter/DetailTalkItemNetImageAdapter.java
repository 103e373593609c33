/*
 * Binds a JSONArray of comments to rows showing nickname, content with a time, date and time,
 * praise count and an avatar. Avatars load through the shared ImageLoader with round placeholders;
 * a literal "null" URL clears the image and shows a default head instead. Each row's action button
 * gets a listener that carries CLICK_ZAN_ITEM, the row position and the caller's Handler, so the
 * owning screen reacts to taps through that handler.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.DownloadItemHolder;
import unnamed.MessageItemClickListener;

/** 
 * FileName: DetailTalkItemNetImageAdapter.java 
 * @Description: 视频评论 
 */
public class DetailTalkItemNetImageAdapter extends BaseAdapter
{
	/**
	 * What code the listener is given for a tap on the praise button.
	 */
	public static final int CLICK_ZAN_ITEM = 0;
	
	/**
	 * Shared by all getView calls; each bind writes it before the image step reads it.
	 */
	private String faceUrl;
	
	private LayoutInflater inflater;
	private JSONArray data;
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	private Handler handler;
	
	public DetailTalkItemNetImageAdapter(Context context, Handler handler, JSONArray data)
	{
		this.handler = handler;
		this.data = data;
		inflater = LayoutInflater.from(context);	
		imageLoader = ImageLoader.getInstance();
		// Avatars use the same circle drawable while loading, for an empty URI and on failure, are
		// cached on disk only, and are drawn with a 1000-pixel corner radius, which rounds typical
		// small avatars into circles.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bg_default_cicle) 
		.showImageForEmptyUri(R.drawable.bg_default_cicle)
		.showImageOnFail(R.drawable.bg_default_cicle)
		.cacheInMemory(false)
		.cacheOnDisk(true)
		.considerExifParams(false)
		.displayer(new RoundedBitmapDisplayer( 1000 ))
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}
	
	@Override
	public int getCount()
	{
		// A null array counts as zero rows instead of throwing.
		return data != null ? data.length() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Falls back to the Integer position when the row or its "id" cannot be read, so callers
		// may receive either a String or an Integer.
		Object ret = position;
		try
		{
			ret = data.getJSONObject(position).getString("id");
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
		
		DownloadItemHolder holder;
		// New rows are inflated and their views looked up once; recycled rows reuse the holder
		// kept in the tag.
		if (convertView == null)
		{
			holder = new DownloadItemHolder();
			convertView = inflater.inflate(R.layout.layout_video_reply_cmt_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.thumb);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
			holder.duration = (TextView) convertView.findViewById(R.id.duration);
			holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
			holder.size = (TextView) convertView.findViewById(R.id.size);
			convertView.setTag(holder);
		}
		else
		{
			holder = (DownloadItemHolder) convertView.getTag();
		}
		
	    // Clears the text fields when the array is empty.
	    if (data.length() <= 0)
		{
			holder.title.setText("");
			holder.subtitle.setText("");
			holder.duration.setText("");
			holder.size.setText("0");
		}
		else
		{
			try
			{
				// optString with the fallback "null" makes a missing uFace look the same as a JSON
				// null, which org.json also reports as "null"; trim removes stray spaces around
				// the URL.
				faceUrl = data.getJSONObject(position).optString("uFace", "null").trim();
				
				// A JSON null nickname arrives from getString as the string "null", which is shown
				// as the guest label "游客".
				if(data.getJSONObject(position).getString("uNick").equals("null")){
					holder.title.setText("游客");
					}else{
					holder.title.setText(""+data.getJSONObject(position).getString("uNick"));
				}
				
				// Content and time are joined as content(time); for example "好看" and "12" give
				// "好看(12)".
				holder.subtitle.setText(data.getJSONObject(position).getString("content")+"("+data.getJSONObject(position).getString("time")+")");
				holder.duration.setText(data.getJSONObject(position).getString("cDate")+" "+data.getJSONObject(position).getString("cTime"));
				holder.size.setText(""+data.getJSONObject(position).getString("praiseNum")+"");
				// Tags the image view with its current URL.
				holder.image.setTag(faceUrl);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

		}
	    
		//加载图片
		if(faceUrl.equals("null")){
			// Cancels any load still pending for this recycled view so an earlier row's avatar
			// cannot land on it, then clears the image and shows the default head as the
			// background.
			imageLoader.cancelDisplayTask(holder.image);
			holder.image.setImageDrawable(null);
			holder.image.setBackgroundResource(R.drawable.session_user_head);
		}else{
			// Loads the avatar with the round options built in the constructor.
			imageLoader.displayImage(faceUrl, holder.image, displayOptions);
		}
		
	    
		holder.actionButton.setTag(position);
		// A new listener is made on every bind so it always carries this row's current position.
		holder.actionButton.setOnClickListener(new MessageItemClickListener(CLICK_ZAN_ITEM, position, handler));
		return convertView;
	}

}
