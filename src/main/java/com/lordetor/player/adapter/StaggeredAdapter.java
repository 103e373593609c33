/*
 * Binds a JSONArray of video objects to cells of a staggered grid. When a cell is first inflated,
 * viewMode picks either a plain or a rounded image view, and the cell is reused later through its
 * tag holder. Each bind takes picPath, falling back to bigPic. It then sets the frame height, and
 * outside mode 1 the rounded image's height, from picHeight scaled by screen size. Finally it sets
 * duration and title and passes the URL to the shared ImageLoader. A JSONException is printed and
 * leaves the cell partly bound.
 */
package com.lordetor.player.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.utils.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.StaggeredViewHolder;

public class StaggeredAdapter extends BaseAdapter {
	private	ImageLoader	imageLoader	= null;
    private 	DisplayImageOptions displayOptions	= null;
    private JSONArray jsonData;
    /**
     * Overwritten on every bind, so it holds the URL of the most recently bound cell, not of any
     * fixed position.
     */
    public String mImageUrl= "";
    /**
     * Needed only to look up the WindowManager for the screen size in getView.
     */
    private 	Context	context	= null;
    private int viewMode=0;

public StaggeredAdapter(Context con, JSONArray data,int viewMode) {
	    jsonData = data;
	    this.context=con;
        this.viewMode = viewMode;
      imageLoader = ImageLoader.getInstance();
     // IN_SAMPLE_INT decodes at a whole-number subsample of the source size, and
     // SimpleBitmapDisplayer sets the bitmap without an animation.
     displayOptions = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
	.considerExifParams(false)//忽略媒体的参数
    .bitmapConfig(Bitmap.Config.RGB_565)
    .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
    .displayer(new SimpleBitmapDisplayer())
    .build();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	   StaggeredViewHolder holder ;
	    if (convertView == null) {
	        // Inflating with the parent and false applies the parent's layout params without
	        // attaching the view, which the adapter view does itself.
	        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.staggered_item, parent, false);
	        holder = new StaggeredViewHolder(this);
	        holder.c = (TextView)convertView.findViewById(R.id.item_title);
	        holder.d = (TextView)convertView.findViewById(R.id.duration);
	        holder.e = (FrameLayout) convertView.findViewById(R.id.item_frame);
	        // Only one of the two image fields is filled per mode, so every later use must branch
	        // on viewMode in the same way as here.
	        if(viewMode==1){
	            holder.a = (ImageView)convertView.findViewById(R.id.item_image);
	            holder.a.setVisibility(View.VISIBLE);
	            holder.b=null;
	        } else {
	        	holder.b=(RoundedImageView)convertView.findViewById(R.id.item_image_round);
	            holder.b.setVisibility(View.VISIBLE);
	            holder.a = null;
	        }
	        convertView.setTag(holder);
	    } else {
	          holder = (StaggeredViewHolder) convertView.getTag();
	    }
	    try {
	    	// getJSONObject and getString throw JSONException for a missing index or key, which
	    	// skips the rest of this bind.
	    	if(!jsonData.getJSONObject(position).getString("picPath").equals("")){
        		   mImageUrl =jsonData.getJSONObject(position).getString("picPath");
	    	}else{
	    		   mImageUrl=jsonData.getJSONObject(position).getString("bigPic");
	    	}
	    	 WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    	 // Width and height are raw pixel sizes of the default display, read again on every
	    	 // bind.
	    	 int screenWidth = wm.getDefaultDisplay().getWidth();// 屏幕宽度
             int screenHeight = wm.getDefaultDisplay().getHeight();// 手机屏幕的高度
	    	// A picHeight of "0" takes the fixed-height branch below instead of scaling.
	    	if(jsonData.getJSONObject(position).getString("picHeight")!=null && !jsonData.getJSONObject(position).getString("picHeight").equals("0")){
	    	// Scaling by screen band, e.g. picHeight 300: height strictly between 800 and 900
	    	// divides by 1.5 to give 200; height of 1920 or more with width exactly 1152
	    	// multiplies by 1.7 to give 510; height of 1920 or more with any other width
	    	// multiplies by 1.5 to give 450; anything else keeps 300. The int cast truncates, so
	    	// 301/1.5 = 200.67 becomes 200.
	    	if(800<screenHeight && screenHeight<900){//屏幕高度在800到900之间
	    		// The frame gets LinearLayout params and the rounded image gets FrameLayout
	    		// params, matching the parent type each view sits in.
	    		holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                    (int)(jsonData.getJSONObject(position).getInt("picHeight")/1.5)));
	    		if(viewMode!=1){
		    		holder.b.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                    (int)(jsonData.getJSONObject(position).getInt("picHeight")/1.5)));	
	    		}
	    	}else{
	    		if(screenHeight>=1920){
	    			if(screenWidth==1152){
	    				holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	    	                    (int)(jsonData.getJSONObject(position).getInt("picHeight")*1.7)));
	    				if(viewMode!=1){
				    		holder.b.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				                    (int)(jsonData.getJSONObject(position).getInt("picHeight")*1.7)));		
	    				}
		    		}else{
		    			holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                        (int)(jsonData.getJSONObject(position).getInt("picHeight")*1.5)));
		    	         if(viewMode!=1){
		    		         holder.b.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                            (int)(jsonData.getJSONObject(position).getInt("picHeight")*1.5)));
		    		    }
		    		} 
	    		}else{
	    			holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                        jsonData.getJSONObject(position).getInt("picHeight")));
	                if(viewMode!=1){
		                holder.b.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
	                        jsonData.getJSONObject(position).getInt("picHeight")));
		            }
	    		}
	    		
	    	}
	    	}else{//picHeight为0
	    		// Without a usable picHeight, only the frame is sized, to 100, 400, 300 or 200 px
	    		// by the same screen bands as above.
	    		if(800<screenHeight && screenHeight<900){//屏幕高度在800到900之间
		    		holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                    100));
		    	}else{
		    		if(screenHeight>=1920){
		    			if(screenWidth==1152){
		    				holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            400));
			    		}else{
			    			holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            300));
			    		}
		    		}else{
		    			holder.e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		                        200));
		    		}
		    	}
	    	}
	    	// Text is set after sizing, so a JSONException during sizing leaves a recycled cell's
	    	// old duration and title.
	    	holder.d.setText(jsonData.getJSONObject(position).getString("videoTime"));
	    	TextView textV=  holder.c ;
	    	 textV.setText(jsonData.getJSONObject(position).getString("title"));
	        // Loads the image into whichever image view this mode created, since the other field
	        // is null.
	        if(viewMode==1){
	        	imageLoader.displayImage((String)mImageUrl, (ImageView) holder.a,displayOptions);	
	        }else{
	        	imageLoader.displayImage((String)mImageUrl, (ImageView) holder.b,displayOptions);	
	        }
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    return convertView;
	}
@Override
public int getCount() {
	// Requires a non-null array, because length() is called directly.
	return jsonData.length();
}
@Override
	public Object getItem(int pos) {
		try {
			// Returns the raw array element; on a JSONException it returns the position boxed as
			// an Integer instead.
			return jsonData.get(pos);
		} catch (JSONException e) {
			e.printStackTrace();
			return pos;
		}
	}
	@Override
	public long getItemId(int pos) {
		return pos;
	}

}
