/*
 * A code-built banner: a ViewPager fills the frame, and a translucent bar pinned to the bottom
 * holds a single-line title and a row of dots. setImageResources rebuilds the dots, resets the
 * title and index, installs a new pager adapter and restarts the timer. The handler, scroll
 * runnable, stopped flag, dot views and current index are shared with the adapter, the page-change
 * and touch listeners and the scroll runnable, which live in another package and reach them
 * through the static accessors. startAutoScroll and stopAutoScroll post and remove the delayed
 * move on the handler.
 */
package com.lordetor.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageCycleViewAutoScrollRunnable;
import unnamed.ImageCycleViewPageChangeListener;
import unnamed.ImageCycleViewPagerAdapter;
import unnamed.ImageCycleViewTouchListener;

/**
 * Banner carousel: an endless pager of pictures with a title line and one dot per picture. It moves
 * on every 3 s by itself and pauses while touched.
 */
public class ImageCycleView extends FrameLayout {
	/**
	 * Titles by picture index, replaced by each setImageResources call with the list passed in.
	 */
	public List<String> imageDescriptions;
	private final ViewPager viewPager;
	private final TextView titleView;
	private final LinearLayout dotGroup;
	/**
	 * One dot per picture, rebuilt on every setImageResources call; null before the first call.
	 */
	private ImageView[] dotViews;
	private final Handler handler = new Handler();
	private final Runnable scrollRunnable = new ImageCycleViewAutoScrollRunnable(this);
	/**
	 * Starts true and stays so until startAutoScroll runs; the touch listener and runnable read it
	 * through isStopped.
	 */
	private boolean stopped = true;
	private int currentIndex;

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setOnPageChangeListener(new ImageCycleViewPageChangeListener(this, (byte) 0));
		viewPager.setOnTouchListener(new ImageCycleViewTouchListener(this));
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		// Black at alpha 0x66, so the pictures show through behind the title and dots.
		bar.setBackgroundColor(0x66000000);
		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setSingleLine(true);
		// Width 0 with weight 1, so the title takes whatever width the dots leave.
		bar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		dotGroup = new LinearLayout(context);
		bar.addView(dotGroup);
		// Added after the pager, so the bar draws on top of the pictures.
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	/**
	 * Fills the banner. The refresh layout around the grid already leaves horizontal drags to its
	 * children, so a drag of the banner does not start a refresh.
	 */
	public void setImageResources(ArrayList<String> imageUrls, ArrayList<String> titles, ImageCycleViewListener listener, RefreshLayout refreshLayout) {
		imageDescriptions = titles;
		dotGroup.removeAllViews();
		// Dot size of 8 dp in pixels; at density 2 that is 16 px, with 8 px margins on every side.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		dotViews = new ImageView[imageUrls.size()];
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i] = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 2, size / 2, size / 2, size / 2);
			dotGroup.addView(dotViews[i], lp);
			// Only the first dot starts focused, to match page 0 and currentIndex 0.
			dotViews[i].setBackgroundResource(i == 0 ? R.drawable.banner_dot_focus : R.drawable.banner_dot_blur);
		}
		// An empty title list gives a blank title rather than an index error.
		titleView.setText(titles.isEmpty() ? "" : titles.get(0));
		currentIndex = 0;
		viewPager.setAdapter(new ImageCycleViewPagerAdapter(this, getContext(), imageUrls, titles, listener));
		// Restarts the timer, so the first move comes 3 s after the banner is filled.
		startImageCycle();
	}

	public void startImageCycle() {
		startAutoScroll(this);
	}

	public void pushImageCycle() {
		stopAutoScroll(this);
	}

	public static void startAutoScroll(ImageCycleView v) {
		v.stopped = false;
		// Removing before posting keeps a single move pending, so repeated starts do not stack
		// runnables and speed the carousel up.
		v.handler.removeCallbacks(v.scrollRunnable);
		v.handler.postDelayed(v.scrollRunnable, 3000L);
	}

	public static void stopAutoScroll(ImageCycleView v) {
		v.stopped = true;
		// Drops the pending move; a move already running is not stopped by this.
		v.handler.removeCallbacks(v.scrollRunnable);
	}

	/**
	 * Static accessors let the adapter, listeners and runnable in the other package read and
	 * change this banner's private state.
	 */
	public static View[] getDotViews(ImageCycleView v) { return v.dotViews; }
	public static ViewPager getViewPager(ImageCycleView v) { return v.viewPager; }
	public static Handler getHandler(ImageCycleView v) { return v.handler; }
	public static Runnable getScrollRunnable(ImageCycleView v) { return v.scrollRunnable; }
	public static boolean isStopped(ImageCycleView v) { return v.stopped; }
	public static TextView getTitleView(ImageCycleView v) { return v.titleView; }
	public static int getCurrentImage(ImageCycleView v) { return v.currentIndex; }
	public static void setCurrentIndex(ImageCycleView v, int index) { v.currentIndex = index; }
	public static void setCurrentPosition(ImageCycleView v, int index) { v.currentIndex = index; }

	/**
	 * The caller supplies image loading and click handling for every page.
	 */
	public interface ImageCycleViewListener {
		void displayImage(String imageURL, ImageView imageView);

		void onImageClick(int position, View imageView);
	}
}
