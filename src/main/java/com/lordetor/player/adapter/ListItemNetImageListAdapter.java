/*
 * Binds a list of VideoList records to rows inflated from list_search_item. Each row's views are
 * found once, kept in a holder stored as the row's tag, and reused when Android recycles the row.
 * On each bind, the text views are filled from the record at that position. The thumbnail is
 * loaded asynchronously by the shared ImageLoader, with a placeholder drawable shown while it
 * loads, for an empty URI and on failure. The constructor builds the inflater and display options
 * that getView depends on.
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
import com.lordetor.player.utils.VideoList;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListItemNetImageListViewHolder;

public class ListItemNetImageListAdapter extends BaseAdapter {
	private 	ImageLoader	imageLoader	= null;
	private 	DisplayImageOptions displayOptions	= null;
	/**
	 * Holds the caller's list by reference, so the caller's later changes appear after
	 * notifyDataSetChanged.
	 */
	private List<VideoList> videoList = new ArrayList<VideoList>();
	private int viewMode=0;
    private LayoutInflater inflater;
	public ListItemNetImageListAdapter(Context ctx,List<VideoList> videoList,int viewMode) {
		super();
		this.viewMode = viewMode;
		this.videoList = videoList;
		inflater = LayoutInflater.from(ctx);
		   imageLoader = ImageLoader.getInstance();
		   // Caches images on disk only and decodes to RGB_565, which uses two bytes per pixel
		   // instead of four, trading alpha and colour depth for memory.
		   displayOptions = new DisplayImageOptions.Builder()
		   .showImageOnLoading(R.drawable.defaultimg)
		   .showImageForEmptyUri(R.drawable.defaultimg)
           .showImageOnFail(R.drawable.defaultimg)
           .cacheInMemory(false)
           .cacheOnDisk(true)
           .considerExifParams(false)
           .bitmapConfig(Bitmap.Config.RGB_565)
           .build();
		   }
	
	@Override
	public int getCount(){
		// A null list yields zero rows, so the list shows nothing instead of failing.
		if(videoList!=null){
			return videoList.size();
		}else{
			return 0;
		}
	}
	@Override
	public Object getItem(int position) {
		 // Returns the record's picture path rather than the record itself, so callers of getItem
		 // receive a String.
		 return videoList.get(position).getPicPath();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemNetImageListViewHolder holder;
		// The layout and lookups run only for a fresh row; a recycled row gets its holder back
		// from the tag set below.
		if (convertView==null) {
			holder = new ListItemNetImageListViewHolder(this);
			convertView = inflater.inflate(R.layout.list_search_item, null);
	        holder.a=(ImageView)convertView.findViewById(R.id.image_view);
	        holder.b=(TextView)convertView.findViewById(R.id.video_title);
	        holder.c=(TextView)convertView.findViewById(R.id.video_time);
	        holder.d=(TextView)convertView.findViewById(R.id.good_nums);
	        holder.e=(TextView)convertView.findViewById(R.id.duration);
	        holder.f=(TextView)convertView.findViewById(R.id.dnums);
	        holder.g=(TextView)convertView.findViewById(R.id.cateName);
			convertView.setTag(holder);
		}else {
			holder = (ListItemNetImageListViewHolder)convertView.getTag();
		}
		   // View.INVISIBLE hides the duration but keeps its layout space, so rows in mode 3 keep
		   // the same alignment as in other modes.
		   if(viewMode==3){
			   holder.e.setVisibility(View.INVISIBLE);	
		   }else{
			   holder.e.setVisibility(View.VISIBLE);
		   }
		   // When the list is empty, every text view is cleared so no stale text from a recycled
		   // row stays visible.
		   if(videoList.size()>0){
			   String picPath= videoList.get(position).getPicPath();
			   holder.b.setText(videoList.get(position).getTitle()+"");
			   holder.d.setText(videoList.get(position).getGoodNums()+"");
			   holder.e.setText(videoList.get(position).getVideoTime()+"");
			   // Wraps the comment count in a fixed label and suffix; for example, a count of 12
			   // shows between the two fixed strings.
			   holder.f.setText("弹幕数："+videoList.get(position).getcNums()+"条");
			   holder.g.setText(videoList.get(position).getCateName());
				 holder.a.setTag(picPath);
				 imageLoader.displayImage(picPath, (ImageView)holder.a,displayOptions);
		   }else{
			   holder.b.setText("");
			   holder.c.setText("");
			   holder.d.setText("");
			   holder.e.setText("");
			   holder.f.setText("");
			   holder.g.setText("");
		   }
	
		return convertView;
		  }
}
