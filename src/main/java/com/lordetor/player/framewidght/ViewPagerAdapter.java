/*
 * Pages through ImageViews, one per ViewPagerBean. getCount is the bean list size. instantiateItem
 * adds a fresh view to the container and returns the view itself as the page key, and destroyItem
 * removes it.
 */
package com.lordetor.player.framewidght;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordetor.player.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{
	private Context context;
	private List<ViewPagerBean> beans;
	/**
	 * Overwritten by each instantiateItem call, so it refers only to the most recently created
	 * page.
	 */
	private ImageView imageView;

	public ViewPagerAdapter(Context context, List<ViewPagerBean> beans)
	{
		this.beans = beans;
		this.context = context;
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.ic_stub).build();
	}

	@Override
	public int getCount()
	{
		// beans must not be null.
		return beans.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		if (beans.size() != 0)
		{
			beans.size();
		}

		container.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object)
	{
		return super.getItemPosition(object);
	}
}
