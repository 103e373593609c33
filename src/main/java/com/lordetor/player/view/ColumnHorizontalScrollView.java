/*
 * Shows or hides a left and a right shade image depending on how far this horizontal scroll view
 * is scrolled. setParam must be called first, because onScrollChanged and shade_ShowOrHide call
 * activity.isFinishing() without a null check. On each scroll shade_ShowOrHide runs, then
 * onScrollChanged decides again from the scroll offset, content width and two marker views, so its
 * result replaces the earlier one unless it returns early.
 */
package com.lordetor.player.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

public class ColumnHorizontalScrollView extends HorizontalScrollView
{
	/** 左右按钮的阴影背景图片 */
	private ImageView leftShade, rightShade;
	/** HorizontalScrollView在activity里面的宽度 */
	private int sideOffset = 0;
	private Activity activity;
	
	/** HorizontalScrollView下的容器 */
	private View contentView;
	private View firstView;
	private View secondView;

	public ColumnHorizontalScrollView(Context context)
	{
		super(context);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		// The visibility set here is overwritten by the checks below whenever they get past the
		// early returns.
		shade_ShowOrHide();
		// 避免activity已经被清理掉了，还刷新View
		if(activity.isFinishing() || contentView == null || leftShade == null
				|| rightShade == null || firstView == null || secondView == null)
			return;
		// 容器宽度不超过可见宽度时，隐藏左右阴影
		if(contentView.getWidth() <= sideOffset){
			leftShade.setVisibility(View.GONE);
			rightShade.setVisibility(View.GONE);
			return;
		}
		if(l == 0){
			// 滚动到了左端，隐藏左阴影，否则显示左阴影
			leftShade.setVisibility(View.GONE);
			rightShade.setVisibility(View.VISIBLE);
		} else if (contentView.getWidth() - l + firstView.getWidth() + secondView.getLeft() == sideOffset){
			// 滚动到了右端，隐藏右阴影，否则显示右阴影
			leftShade.setVisibility(View.VISIBLE);
			// The right-end test is exact equality: with content width 800, firstView width 0,
			// secondView left 0 and sideOffset 300, only l = 500 hides the right shade.
			rightShade.setVisibility(View.GONE);
		} else {
			leftShade.setVisibility(View.VISIBLE);
			rightShade.setVisibility(View.VISIBLE);
		}
	}
	
	public void setParam(Activity mActivity, int sideOffset, View shade_ll,
			ImageView left_img, ImageView right_img, View command_weather_hsv_cityname_light_ll,
			View command_weather_hsv_cityname_add_ll)
	{
		this.activity = mActivity;
		this.sideOffset = sideOffset;
		this.contentView = shade_ll;
		this.leftShade = left_img;
		this.rightShade = right_img;
		this.firstView = command_weather_hsv_cityname_light_ll;
		this.secondView = command_weather_hsv_cityname_add_ll;
	}

	/**
	 * 刷新显示与隐藏左右两块的阴影
	 */
	public void shade_ShowOrHide()
	{
		// 避免activity已经被清理掉了，还刷新View
		if(activity.isFinishing() || contentView == null)return;  
		// measure(0,0) passes UNSPECIFIED specs, so getMeasuredWidth reports the width the view
		// asks for rather than its laid-out width.
		this.measure(0,0);
		// 可见宽度不小于测量宽度时，隐藏左右阴影
		if(sideOffset >= this.getMeasuredWidth()){
			leftShade.setVisibility(View.GONE);
			rightShade.setVisibility(View.GONE);
			return;
		}
		// getLeft is the view's position inside its parent, not its scroll offset.
		if (this.getLeft() == 0)
		{
			// 滚动到了左端，隐藏左阴影，否则显示左阴影
			leftShade.setVisibility(View.GONE);
			rightShade.setVisibility(View.VISIBLE);
		} else if (this.getRight() == this.getMeasuredWidth() - sideOffset){  
			// 滚动到了右端，隐藏右阴影，否则显示右阴影
			leftShade.setVisibility(View.VISIBLE);
			rightShade.setVisibility(View.GONE);
		} else {
			leftShade.setVisibility(View.VISIBLE);
			rightShade.setVisibility(View.VISIBLE);
		}
	}
}
