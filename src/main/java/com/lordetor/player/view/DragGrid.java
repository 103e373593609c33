/*
 * Lets the user long-press a grid item and drag a floating, enlarged copy of it while the items
 * between the source and the target slide into new slots. Each touch down records coordinates and
 * installs a fresh DragGridLongClickListener; startDrag adds the copy as a window through
 * WindowManager. onTouchEvent then moves that window on each MOVE, runs OnMove unless moveLocked
 * is set, and on UP removes it, stores dropPosition and tells the DragAdapter to show the dropped
 * item again. The static accessors take the grid as a parameter and expose its private position,
 * offset, lock and animation state to code outside the class. onMeasure lets the grid grow to the
 * full height of its rows.
 */
package com.lordetor.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.lordetor.player.chealActivity.DragAdapter;
import com.lordetor.player.tool.BaseTools;

import unnamed.DragAnimationListener;
import unnamed.DragGridLongClickListener;

public class DragGrid extends GridView {
	
	/********** 拖动变量集合 **********/
	private View dragView = null;//拖动的组件
	
	/**
	 * Assigned only in startDrag, together with dragView, so it is non-null whenever
	 * removeDragView finds a dragView to remove.
	 */
	private WindowManager windowManager = null;//属性管理类
	private WindowManager.LayoutParams windowParams = null;//属性列表
	
	/**每一定的宽高*/
	private int itemWidth;
	private int itemHeight;
	
	/**
	 * Rewritten on every ACTION_DOWN, both while intercepting and in onTouchEvent.
	 */
	public int downX;//在当前项的x的位置
	public int windowX;//在窗口调整后的x位置
	public int downY;//在当前项的y的位置
	public int windowY;//在窗口调整后的y位置
	/**
	 * Subtracted from raw touch coordinates in startDrag and on every move, so the floating copy
	 * keeps the same offset under the finger throughout the drag.
	 */
	private int grabOffsetX;//界面上相对手指点击的地方相对高度X偏移量，用于调整视图风格
	private int grabOffsetY;//界面上相对手指点击的地方相对高度Y偏移量，用于调整视图风格
	
	/**
	 * Row checks in OnMove divide by this: with 4 columns, positions 5 and 6 give 5/4 = 6/4 = 1,
	 * so they share a row.
	 */
	private int columnCount = 4;//每列默认的列数是4
	
	/*位置改变*/
	private int emptyPosition;
	private int holdPosition;
	private int animPosition;//正在执行动画的position
	private int dropPosition;//最后释放到那个位置
	/**
	 * onTouchEvent treats -1 as no drag in progress and passes the event straight to the grid.
	 */
	public int dragPosition;//正在被拖动的子项position
	private int scrollOffset;
	
	/**
	 * While true, MOVE events still reposition the floating copy but skip OnMove.
	 */
	private boolean moveLocked = false;//加锁避免重复执行拖动变量
	
	/**
	 * Holds the toString of the animation started on the item at dropPosition, so later code can
	 * tell which animation that was.
	 */
	private String animationTag;
	public int pendingX;
	public int pendingY;
	
	/**
	 * A 100x80 bitmap becomes a 120x96 floating window.
	 */
	private double dragScale = 1.2;//拖动项放大比例
	private Vibrator vibrator;//震动
	/**
	 * Starts in dip and is overwritten with pixels by init, so init must run exactly once per
	 * instance; each constructor calls it once.
	 */
	private int horizontalSpacing = 15;//横向间隔 将15dip转px
	private int verticalSpacing = 15;//纵向间隔
	
	/********* getter, setter ****************/
	public static void setGrabOffsetX(DragGrid dragGrid, int grabOffsetX) {
		dragGrid.grabOffsetX = grabOffsetX;
	}
	public static void setGrabOffsetY(DragGrid dragGrid, int grabOffsetY) {
		dragGrid.grabOffsetY = grabOffsetY;
	}
	public static int getDropPosition(DragGrid dragGrid) {
		return dragGrid.dropPosition;
	}
	public static int getEmptyPosition(DragGrid dragGrid) {
		return dragGrid.emptyPosition;
	}
	public static void setEmptyPosition(DragGrid dragGrid, int position) {
		dragGrid.emptyPosition = position;
	}
	public static void setItemHeight(DragGrid dragGrid, int itemHeight) {
		dragGrid.itemHeight = itemHeight;
	}

	public static void setItemWidth(DragGrid dragGrid, int itemWidth) {
		dragGrid.itemWidth = itemWidth;
	}
	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public DragGrid(Context context) {
		super(context);
		init(context);
	}
	public static void resetDragView(DragGrid dragGrid, ViewGroup viewGroup) {
	}
	public static int getScrollOffset(DragGrid dragGrid) {
		return dragGrid.scrollOffset;
	}
	public static void setScrollOffset(DragGrid dragGrid, int scrollOffset) {
		dragGrid.scrollOffset = scrollOffset;
	}
	public static int getColumnCount(DragGrid dragGrid) {
		return dragGrid.columnCount;
	}
	public static void onDropAnimationEnd(DragGrid dragGrid,
			int animationTag2) {
	}
	public static int getHoldPosition(DragGrid dragGrid) {
		return dragGrid.holdPosition;
	}
	public static void setHoldPosition(DragGrid dragGrid, int holdPosition) {
		dragGrid.holdPosition = holdPosition;
	}
	public static void setMoveLocked(DragGrid dragGrid, boolean moveLocked) {
		dragGrid.moveLocked = moveLocked;
	}
	public static Vibrator getVibrator(DragGrid dragGrid) {
		return dragGrid.vibrator;
	}
	public static String getAnimationTag(DragGrid dragGrid) {
		return dragGrid.animationTag;
	}
	
	@SuppressWarnings("static-access")
	public void init(Context context) {
		vibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
		 //将15dip转px
		horizontalSpacing = BaseTools.dip2px(context, horizontalSpacing);
		verticalSpacing = BaseTools.dip2px(context, verticalSpacing);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The long-click listener is replaced on each down with one built from this event, so a
		// later long press uses the latest touch.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int) ev.getX();
			downY = (int) ev.getY();
			windowX = (int) ev.getX();
			windowY = (int) ev.getY();
			setOnItemClickListener(ev);
		}
		// Returns super's decision, so recording the touch never changes whether the grid
		// intercepts.
		return super.onInterceptTouchEvent(ev);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		//没有拖动Item项则 不处理视图窗口逻辑
		if (dragView == null || dragPosition == -1) {
			// With no floating copy, or dragPosition -1, the event gets only ordinary GridView
			// handling.
			return super.onTouchEvent(ev);
		}
		// super runs first, so normal grid handling still happens during a drag and its result is
		// what this method returns.
		boolean handled = super.onTouchEvent(ev);
		int x = (int)ev.getX();//在当前项的x位置
		int y = (int)ev.getY();//在当前项的y位置
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			windowX = (int) ev.getX();
			downY = (int) ev.getY();
			windowY = (int) ev.getY();
			break;
			
		case MotionEvent.ACTION_MOVE:
			// Raw screen coordinates position the floating window, while the view-relative x and y
			// feed pointToPosition.
			int moveX = (int)ev.getRawX();//在窗口的x位置
			int moveY = (int)ev.getRawY();//在窗口的y位置
			if (dragView != null) {
				windowParams.alpha = 0.6f;//透明度
				windowParams.x = moveX - grabOffsetX;
				windowParams.y = moveY - grabOffsetY;
				windowManager.updateViewLayout(dragView, windowParams);
			}
			if(!moveLocked)
				OnMove(x, y);
			//不处理多余子项
			if (pointToPosition(x, y) != -1) {
				
			}
			break;
			
		case MotionEvent.ACTION_UP:
			removeDragView();
			//获取当前down点为游标点所在那一项
			dropPosition = pointToPosition(x, y);
			//编辑拖动事件
			DragAdapter adapter = (DragAdapter)getAdapter();
			adapter.setShowDropItem(true);
			adapter.notifyDataSetChanged();
			// Allows parent views to intercept touches again once the drag ends.
			requestDisallowInterceptTouchEvent(false);
			break;

		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture only removes the floating copy; dropPosition and the adapter
			// stay as they were.
			removeDragView();
			break;

		default:
			break;
		}
		return handled;
	}
	/**
	 * 点击触发拖动监听事件
	 */
	public void setOnItemClickListener(MotionEvent ev) {
		//添加可拖动监听事件
		setOnItemLongClickListener(new DragGridLongClickListener(this, ev));
	}
	
	/**
	 * 拖动时实例化一个编辑过的移动的item bitmap的可拖动的预览视图
	 * 并创建悬浮窗口操作视图
	 */
	public void startDrag(Bitmap bm, int x, int y){
		// Removing any earlier copy first keeps at most one floating view attached.
		removeDragView();
		//属性设置
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;//重力
		windowParams.x = x - grabOffsetX;//设置x
		windowParams.y = y - grabOffsetY;
		windowParams.width = (int) (dragScale * bm.getWidth());//设置宽高
		windowParams.height = (int) (dragScale * bm.getHeight());
		// NOT_TOUCHABLE lets touches pass through to the grid, which keeps receiving MOVE and UP,
		// and LAYOUT_IN_SCREEN makes x and y screen coordinates that match getRawX and getRawY.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.format = PixelFormat.TRANSLUCENT;//这个参数非常重要,设置自动编辑透明
		windowParams.windowAnimations = 0;
		
		//新建可拖动视图对象
		ImageView v = new ImageView(getContext());
		v.setImageBitmap(bm);
		//获取WindowManager并添加悬浮视图
		windowManager = (WindowManager)getContext()
				.getSystemService(getContext().WINDOW_SERVICE);
		windowManager.addView(v, windowParams);
		dragView = v;
	}
	
	/**
	 * 删除可拖动组件
	 */
	private void removeDragView() {
		if (dragView != null) {
			windowManager.removeView(dragView);
			dragView = null;
		}
	}
	
	/**
	 * 重写此方法，使高度按内容完全展开
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits; with AT_MOST the GridView
		// measures every row and takes their full height instead of scrolling itself.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	/**
     * 隐藏拖动的Item
     */
    public static void hideDropItem( DragGrid dragGrid ) {
    	((DragAdapter)dragGrid.getAdapter()).setShowDropItem( false );
    }
    
    /**
	 * 获取子项的动画方式
	 * 传一个float 的 x轴 y轴数字 执行动画
	 * TranslateAnimation
	 * @param deltaXP 相对于自身宽度的x轴位移
	 * @param deltaYP 相对于自身高度的y轴位移
	 */
	public Animation getMoveAnimation(float deltaXP, float deltaYP) {
		//平移动画
		Animation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, deltaXP, 
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, deltaYP );
		// Fill-after keeps the item drawn at its shifted spot once the 300 ms run ends; its layout
		// position does not change. Deltas are in units of the item's own size, so 1.0 is one item
		// width or height.
		animation.setFillAfter( true );
		animation.setDuration( 300 );
		return animation;
	}

	/**
	 * 移动逻辑
	 * @param mDownX 点击的x位置
	 * @param mDownY 点击的y位置
	 */
	public void OnMove(int mDownX, int mDownY) {
		
		//获取当前item的position项目
		int tempPosition = pointToPosition(mDownX, mDownY);
		// Positions 0 and 1, outside points (-1) and the slot the drag started from never become
		// drop targets.
		if(tempPosition > 1 && tempPosition != -1 && tempPosition != dragPosition) {
			dropPosition = tempPosition;
			if(dragPosition != emptyPosition) {
				dragPosition = emptyPosition;
			}
			int moveCount;
			//当emptyPosition=dragPosition时才起作用，
			if (dragPosition == emptyPosition || dragPosition != dropPosition) {
				// Dragging from 2 to 5 gives moveCount 3, so the items at 3, 4 and 5 each shift
				// one slot back.
				moveCount = dropPosition - dragPosition;//移动数量
			} else {
				moveCount = 0;
			}
			//如果移动数量不为0
			if(moveCount != 0) {
				//移动数量绝对值
				int moveCountAbs = Math.abs( moveCount );
				if ( tempPosition != dragPosition ) {
					//隐藏被拖动的子项
					((ViewGroup)getChildAt(dragPosition)).setVisibility(View.INVISIBLE);
					// One slot step including the gap, in item-relative units: a 30 px spacing
					// with a 150 px item width gives 30/150 + 1 = 1.2.
					float x_value = (float)horizontalSpacing/(float)itemWidth + 1f;
					float y_value = (float)verticalSpacing/(float)itemHeight + 1f;
					Log.d("x_vlaue", "x_vlaue = " + x_value);
					for ( int i=0; i < moveCountAbs; ++i ) {//正向移动，逆向移动
						float toXDelta = 0.0f;
						float toYDelta = 0.0f;	
						if(moveCount > 0) {
							animPosition = dragPosition + i + 1;
							//同一行内移动
							if(dragPosition / columnCount == animPosition / columnCount) {
								toXDelta = -x_value;
							} else {
								//水平动画值
								if(animPosition % 4 == 0) {
									toXDelta = 3 * x_value;
									toYDelta = -y_value;
								} else {
									toXDelta = -x_value;
								}
								
							}
						} else {//逆向移动
							animPosition = dragPosition - i - 1;
							if(dragPosition / columnCount == animPosition / columnCount) {
								toXDelta = x_value;
							} else {
								//水平动画值
								if((animPosition + 1) % 4 == 0) {
									toXDelta = -3 * x_value;
									toYDelta = y_value;
								} else {
									toXDelta = x_value;
								}
								
							}
						}
						ViewGroup moveview = (ViewGroup) getChildAt(animPosition);
						Animation moveAnimation = getMoveAnimation(toXDelta, toYDelta);//执行if else里判断的动画
						moveview.startAnimation(moveAnimation);
						if(animPosition == dropPosition) {
							animationTag = moveAnimation.toString(); 
						}
						// Every shifted item's animation gets its own DragAnimationListener bound
						// to this grid.
						moveAnimation.setAnimationListener(new DragAnimationListener(DragGrid.this));
					}
				}
			}
		}
	}
}
