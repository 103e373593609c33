/*
 * A horizontal scroll view with one tab strip that fills it. setViewPager rebuilds the strip with
 * a centred, padded TextView per adapter page, titled by getPageTitle. It installs a page-change
 * listener and a shared click listener that take this layout as a reference. The listener given to
 * setOnPageChangeListener is only stored here, and those pieces read it through the static getter.
 * scrollToTab keeps the selected tab in view when the layout attaches.
 */
package com.lordetor.player.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import unnamed.SlidingTabStrip;
import unnamed.TabClickListener3;
import unnamed.TabPageChangeListener;

/**
 * A row of tabs, one per ViewPager page titled by the adapter's page title, over a sliding
 * indicator ({@link SlidingTabStrip}); scrolls so the selected tab stays in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	public interface TabColorizer {
		int getIndicatorColor(int position);
	}

	private final SlidingTabStrip tabStrip;
	/**
	 * 24 dp in pixels: the room left to the left of a selected tab that is not the first.
	 */
	private final int titleOffset;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Fill viewport stretches the strip to the full width when the tabs are fewer than the
		// width.
		setFillViewport(true);
		titleOffset = (int) (24 * getResources().getDisplayMetrics().density);
		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		viewPagerPageChangeListener = listener;
	}

	public void setViewPager(ViewPager pager) {
		// Old tabs go before the null check, so a null pager leaves an empty strip.
		tabStrip.removeAllViews();
		viewPager = pager;
		if (pager == null) return;
		// Overwrites any listener already set on the pager. The pager needs its adapter set before
		// this call, since the adapter is used without a check.
		pager.setOnPageChangeListener(new TabPageChangeListener(this, (byte) 0));
		PagerAdapter adapter = pager.getAdapter();
		// One click listener is shared by all tabs.
		View.OnClickListener click = new TabClickListener3(this, (byte) 0);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(12);
			tab.setPadding(pad, pad, pad, pad);
			tab.setText(adapter.getPageTitle(i));
			tab.setOnClickListener(click);
			tabStrip.addView(tab);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// On attach, scrolls to the pager's current page so the selected tab is visible.
		if (viewPager != null) scrollToTab(this, viewPager.getCurrentItem(), 0);
	}

	public static SlidingTabStrip getTabStrip(SlidingTabLayout l) {
		return l.tabStrip;
	}

	public static ViewPager getViewPager(SlidingTabLayout l) {
		return l.viewPager;
	}

	public static ViewPager.OnPageChangeListener getViewPagerPageChangeListener(SlidingTabLayout l) {
		return l.viewPagerPageChangeListener;
	}

	/** Scrolls so the tab sits a title offset from the left, plus the given pixels. */
	public static void scrollToTab(SlidingTabLayout l, int tabIndex, int positionOffset) {
		int count = l.tabStrip.getChildCount();
		// Indexes outside the strip are ignored, including any while the strip is empty.
		if (count == 0 || tabIndex < 0 || tabIndex >= count) return;
		View tab = l.tabStrip.getChildAt(tabIndex);
		int x = tab.getLeft() + positionOffset;
		// The first tab at rest scrolls to 0; others leave titleOffset of room. With a tab at left
		// 300, offset 0 and titleOffset 48, the scroll is 252.
		if (tabIndex > 0 || positionOffset > 0) x -= l.titleOffset;
		l.scrollTo(x, 0);
	}
}
