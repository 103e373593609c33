/*
 * Feeds a list view with rows built from a list of VideoSource objects. Each row is inflated from
 * layout_liebiao and shows a title, the video time and the quality name. The row's thumbnail is
 * loaded from the item's picture path through the shared Universal Image Loader instance. Rows are
 * recycled through a holder stored as the view tag.
 */
package com.lordetor.player.down;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.video.VideoSource;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.DownNetImageHolder;

public class DownNetImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<VideoSource> videoSources;
	
	private ImageLoader imageLoader = null;
	private DisplayImageOptions displayOptions = null;
	
	public DownNetImageAdapter(Context context,List<VideoSource> videoSources) {
		this.videoSources = videoSources;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		// These options are built once and shared by every row: images are cached on disk but not
		// in memory, and EXIF data is ignored. They are decoded as RGB_565, which takes 2 bytes
		// per pixel against 4 for ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(false)
			.cacheOnDisk(true)
			.considerExifParams(false)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list view asks for no items.
		return (videoSources != null) ? videoSources.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return videoSources.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DownNetImageHolder holder;
		// A fresh row inflates the layout once and caches its four child views in the holder set
		// as the tag. A recycled row reads the holder back and skips findViewById.
		if (convertView == null) {
			holder = new DownNetImageHolder(this);
			convertView = inflater.inflate(R.layout.layout_liebiao, null);
			holder.image = (ImageView) convertView.findViewById(R.id.new_vod_image);
			holder.title = (TextView) convertView.findViewById(R.id.new_vod_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.new_vod_subtitle);
			holder.size = (TextView) convertView.findViewById(R.id.new_video_size);
			convertView.setTag(holder);
		} else {
			holder = (DownNetImageHolder) convertView.getTag();
		}
		// With an empty list, the three text fields are blanked, and the image view keeps whatever
		// it last showed.
		if (videoSources.size() <= 0) {
			holder.title.setText("");
			holder.subtitle.setText("");
			holder.size.setText("");
		} else {
			final String picpath = videoSources.get(position).getPICPATH();
			// Concatenation turns the value into text, so a null title or time shows as the word
			// null instead of throwing.
			holder.title.setText(videoSources.get(position).getTITLE() + "");
			holder.subtitle.setText(videoSources.get(position).getVIDEOTIME() + "");
			holder.size.setText(videoSources.get(position).getVIDEO_QUALITY_NAME());
			// The picture path is tagged on the image view. The loader then fills that same view
			// asynchronously, so a recycled row gets the newest path for its view.
			holder.image.setTag(picpath);
			imageLoader.displayImage(picpath, holder.image, displayOptions);
					
		}
		
		return convertView;
	}
}
