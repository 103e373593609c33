/*
 * Pager adapter for the endless banner. It reports Integer.MAX_VALUE pages and maps each position
 * onto the URL list by modulo. It reuses ImageViews that destroyItem released, and leaves loading
 * each image to the listener's displayImage.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordetor.player.ui.ImageCycleView;

import java.util.ArrayList;

public final class ImageCycleViewPagerAdapter extends PagerAdapter {
	private ArrayList<String> imageUrls;
	/**
	 * Pool of ImageViews taken off the pager; instantiateItem draws from it before creating new
	 * ones.
	 */
	private ArrayList<ImageView> recycledViews;
	private Context context;
	ImageCycleView.ImageCycleViewListener listener;
	ImageCycleView cycleView;

	public ImageCycleViewPagerAdapter(ImageCycleView cycleView, Context context, ArrayList urls, ArrayList descriptions, ImageCycleView.ImageCycleViewListener listener) {
		imageUrls = new ArrayList<String>();
		this.cycleView = cycleView;
		imageUrls = new ArrayList();
		this.context = context;
		// Stores the caller's list by reference, replacing the empty lists assigned above, so
		// later changes to it reach instantiateItem.
		this.imageUrls = urls;
		this.listener = listener;
		recycledViews = new ArrayList();
	}

	@Override
	public final int getCount() {
		// A near-unbounded count lets the user keep swiping forward, while instantiateItem wraps
		// positions back onto the real list.
		return Integer.MAX_VALUE;
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		// Wraps the position onto the list; for example, position 10 with 4 URLs loads URL 2. An
		// empty list makes the int modulo throw ArithmeticException.
		final String url = imageUrls.get(position % this.imageUrls.size());
		ImageView view;
		if (recycledViews.isEmpty()) {
			view = new ImageView(context);
			view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			// Only newly created views get the click listener; recycled views keep the one set
			// when they were created.
			view.setOnClickListener(new ImageCycleViewItemClickListener(this));
		} else {
			view = this.recycledViews.remove(0);
		}
		// The tag records the URL the view now shows, because a recycled view may have shown a
		// different one.
		view.setTag(url);
		container.addView(view);
		listener.displayImage(url, view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		ImageView view = (ImageView) object;
		// The view is removed from the cycle view's own ViewPager, not the container argument, and
		// then pooled for the next instantiateItem.
		ImageCycleView.getViewPager(cycleView).removeView(view);
		recycledViews.add(view);
	}
}
