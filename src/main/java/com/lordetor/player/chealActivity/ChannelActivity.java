/*
 * Lets the user move channels between a draggable grid of their own channels and a grid of other
 * channels, both loaded from ChannelManage in onCreate. A tap on either grid snapshots the tapped
 * cell as a bitmap and adds the channel to the opposite adapter after calling setVisible(false).
 * It then posts a runnable 50 ms later, and helpers animate the move through animateItemMove.
 * While the public isMoving flag is true, taps are ignored. On back, both lists are written to the
 * database; if the user list changed, the activity finishes with result code 5 and a page index.
 */
package com.lordetor.player.chealActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.MainActivity;
import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.view.DragGrid;
import com.lordetor.player.view.OtherGridView;

import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.ChannelFlyToGridRunnable;
import unnamed.ChannelFlyToOtherRunnable;
import unnamed.ChannelMoveAnimationListener;

public class ChannelActivity extends Activity implements AdapterView.OnItemClickListener 
{	
	/** 拖动GigView */
	private DragGrid dragGrid;
	/** 其它GigView */
	private OtherGridView otherGridView;
	/** 拖拽GridView的适配器 */
	public  DragAdapter dragAdapter;
	/** 其它GridView的适配器 */
	public  OtherAdapter otherAdapter;
	/** 其它栏目频道列表 */
	private ArrayList<ChannelItem> otherChannels = new ArrayList<ChannelItem>();
	/** 用户栏目频道列表 */
	private ArrayList<ChannelItem> userChannels = new ArrayList<ChannelItem>();
	public static String TAG = "ChannelActivity";
	public boolean isMoving = false;
	private TextView editButton;
	private int categoryId=0;
	/**
	 * Static accessors let the helper runnables and listeners reach the private grids.
	 */
	public static DragGrid getDragGrid(ChannelActivity activity)
	{
		return activity.dragGrid;
	}
	public static OtherGridView getOtherGridView(ChannelActivity activity)
	{
		return activity.otherGridView;
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_channel);																
        // A value of -1 means no category was passed, and onBackPressed then skips the page-index
        // lookup.
        categoryId = getIntent().getIntExtra("cataId", -1);
        	dragGrid = (DragGrid) findViewById(R.id.userGridView);
        	otherGridView = (OtherGridView) findViewById(R.id.otherGridView);
        	
        	// 获取频道数据
        	userChannels = (ArrayList<ChannelItem>)ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).getUserChannel();
        	otherChannels = (ArrayList<ChannelItem>)ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).getOtherChannel();
        	editButton = (TextView)findViewById(R.id.channel_share);
        	editButton.setOnClickListener(new BackClickListener(this));
        	dragAdapter = new DragAdapter(this, userChannels);
        	dragGrid.setAdapter(dragAdapter);
        	otherAdapter = new OtherAdapter(this, otherChannels);
        	otherGridView.setAdapter(otherAdapter);
        	//设置GridView的点击事件
        	otherGridView.setOnItemClickListener(this);
        	// Both grids share this handler, which dispatches on the parent's view id.
        	dragGrid.setOnItemClickListener(this);
        	//把当前activity加入到TMApplication中
        	TMApplication.getApplication().addActivity(this);
        	
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.channel, menu);
		return true;
	}
	/** GridView 的onItemClick事件 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
	{
	 // 如果点击的时候，之前动画还没结束，那么就让点击事件无效
		
		if (isMoving) {
			return;
		}
		switch (parent.getId())
		{
		case R.id.userGridView:
			//position为 0，1 的不可以进行任何操作
			if (position != 0 && position != 1) 
			{
				final ImageView moveImageView = getView(view);
				if (moveImageView != null) 
				{
					TextView newTextView = (TextView) view.findViewById(R.id.text_item);
					final int[] startLocation = new int[2];
					// The start point is the tapped cell's text view in window coordinates, the
					// same coordinate system animateItemMove uses.
					newTextView.getLocationInWindow(startLocation);
					final ChannelItem channel = ((DragAdapter)parent.getAdapter()).getItem(position);//获取点击的频道内容
					otherAdapter.setVisible(false);
					otherAdapter.addItem(channel);
					// Posting with a 50 ms delay runs the runnable after this click handling
					// returns, once the adapter change has been queued.
					new Handler().postDelayed(new ChannelFlyToGridRunnable(this, moveImageView, startLocation, channel, position), 50L);
				}
			}
			break;
			//点击其它频道	
		case R.id.otherGridView:
			final ImageView moveImageView = getView(view);
			if (moveImageView != null){
				TextView newTextView = (TextView) view.findViewById(R.id.text_item);
				final int[] startLocation = new int[2];
				newTextView.getLocationInWindow(startLocation);
				final ChannelItem channel = ((OtherAdapter)parent.getAdapter()).getItem(position);
				dragAdapter.setVisible(false);			
				dragAdapter.addItem(channel);
				new Handler().postDelayed(new ChannelFlyToOtherRunnable(this, moveImageView, startLocation, channel, position), 50L);					
			}			
			break;
		default:
			break;
		}
	}
	
	/** 点击ChannelItem后的平移动画效果部分 */
	public  static void animateItemMove(ChannelActivity channelActivity,View moveView, int[] startLocation, int[] endLocation,
			final ChannelItem moveChannel,final GridView clickGridView) {
		// Hosts the snapshot in a full-size LinearLayout added to the window's decor view so it
		// can be drawn above both grids. Margins place it at its own window location, and a 300 ms
		// TranslateAnimation then moves it from startLocation to endLocation, with arguments in
		// fromX, toX, fromY, toY order.
		int[] initLocation = new int[2];
		// 获取传递过来的VIEW的坐标
		moveView.getLocationInWindow(initLocation);
		// 创建放置移动VIEW的布局容器
		ViewGroup decorView = (ViewGroup) channelActivity.getWindow().getDecorView();
		final LinearLayout moveViewGroup = new LinearLayout(channelActivity);
		moveViewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		decorView.addView(moveViewGroup);
		// 把要移动的VIEW放入容器中
		int x = initLocation[0];
		int y = initLocation[1];
		moveViewGroup.addView(moveView);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.leftMargin = x;
		mLayoutParams.topMargin = y;
		moveView.setLayoutParams(mLayoutParams);
		// 创建移动动画
		TranslateAnimation moveAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],endLocation[1]);
		moveAnimation.setDuration(300L);// 动画时间
		// 动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		moveView.startAnimation(moveAnimationSet);
		// 动画监听事件
		moveAnimationSet.setAnimationListener(new ChannelMoveAnimationListener(channelActivity,moveViewGroup,moveView,clickGridView));
	}
	
	/** 获取point点View的缓存视图 */
	private ImageView getView(View view) {
		// Destroying the old cache first makes the snapshot reflect the cell's current content.
		// createBitmap copies the cache, so the bitmap survives when caching is switched off
		// afterwards.
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(cache);
		return iv;
	}
	
	@Override
	public void onBackPressed() {
		// Order matters: the table is cleared before both lists are saved, so saving first would
		// be wiped out by the delete.
		ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).deleteAllChannel();//先删除所有的数据表
		ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).saveUserChannel(dragAdapter.getChannnelLst());	
		ChannelManage.getManage(TMApplication.getApplication().getSQLHelper()).saveOtherChannel(otherAdapter.getChannnelLst());
				if(dragAdapter.isListChanged()){
					Intent mainActivity = new Intent(getApplicationContext(),MainActivity.class);
					if(categoryId!=-1){
						// Each non-matching entry before the match writes 0, the match overwrites
						// it with its index and stops, and no match leaves 0. For example, a
						// category at index 2 writes 0, 0, then 2.
						for(int i=0;i<dragAdapter.getChannnelLst().size();i++){
							if(categoryId==((ChannelItem) dragAdapter.getChannnelLst().get(i)).getCateId().intValue()){
								mainActivity.putExtra("isPageLocation", i);
								break;
							}else{
								mainActivity.putExtra("isPageLocation", 0);
							}
						}		
					}
					// This branch finishes explicitly instead of calling super.onBackPressed, so
					// the caller receives code 5 with the intent.
					setResult(5,mainActivity); 	 // 返回值
					ChannelActivity.this.finish();
					Log.d(TAG, "数据发生改变");
				}else{
					super.onBackPressed();
				}
				// The fade transition is applied in both branches.
				overridePendingTransition(R.anim.activity_fade_in, R.anim.channel_fade_out);//跳转特效
				}


	     @Override
	     protected void onDestroy() {
		// Pairs with the addActivity call in onCreate, so the application's activity list drops
		// this instance when it is destroyed.
		TMApplication.getApplication().removeActivity(ChannelActivity.this);
		super.onDestroy();
	      }
}
