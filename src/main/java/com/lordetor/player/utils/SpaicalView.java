/*
 * Lets the user trace one freehand stroke with a 30-pixel anti-aliased paint and publishes the
 * stroke's first and last touch points through the static Common fields. onTouchEvent moves the
 * previous touch point into the start fields, stores the new point and calls invalidate. onDraw
 * then draws that one segment onto a bitmap that persists between frames, so the segments build up
 * into a stroke. A finger-down replaces the bitmap, which wipes the previous stroke.
 */
package com.lordetor.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import com.lordetor.player.R;

public class SpaicalView extends View{
	
	private Bitmap strokeBitmap;// 临时画布(实时动态绘制不应在onDraw中完成)
	private Paint paint = new Paint();// 画笔
	/**
	 * Ends of the segment drawn by the next onDraw. Each touch event adds the piece from the
	 * previous point to the current one.
	 */
	private int startX, startY;
	private int endX, endY;
	private int viewWidth = 0;   // 当前视图宽
	private int viewHeight = 0;  // 当前视图高
	private int downX=0,downY=0,upX=0,upY=0;
	public SpaicalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(getResources().getColor(
				R.color.special_stroke));// 画笔颜色
		paint.setStrokeWidth((float) 30.0);// 画笔宽度
		paint.setAntiAlias(true);// 抗锯齿
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The size is recorded here and reused by onTouchEvent to allocate the fresh bitmap on
		// finger-down, so that step relies on at least one onDraw having run.
		viewWidth = this.getWidth();
		viewHeight = this.getHeight();
		// 如果临时画布为空则创建临时画布
		if (strokeBitmap == null) {
			strokeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		}
		// 创建临时画布的画布来绘制对应的线段
		Canvas strokeCanvas = new Canvas(strokeBitmap);
		// Drawing goes onto the persistent bitmap rather than the frame canvas, so segments from
		// earlier frames stay visible.
		strokeCanvas.drawLine(startX, startY, endX, endY, paint);
		// 绘制临时画布
		canvas.drawBitmap(strokeBitmap, 0, 0, paint);

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		startX = endX;
		startY = endY;
		endX = (int) event.getX();
		endY = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:   // 当前事件为手指按下在屏幕上
			// The shared coordinates are zeroed when a touch starts, so readers see zeros until
			// the finger lifts.
			Common.deltaX=0;
			Common.deltaY=0;
			Common.endX=0;
			Common.endY=0;
			strokeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
			// Start is set equal to end, so the first segment has zero length. A down at (10,20)
			// draws a dot at (10,20), and a later move to (15,25) draws from (10,20) to (15,25).
			startX = endX;
			startY = endY;
			downX=(int)event.getX();
			downY=(int)event.getY();
			break;
		case MotionEvent.ACTION_MOVE:	// 当前事件为手指在屏幕上移动
			break;
		case MotionEvent.ACTION_UP:
			upX=(int)event.getX();
			upY=(int)event.getY();
			// deltaX and deltaY receive the down point itself, not a difference; endX and endY
			// receive the up point.
			Common.deltaX=downX;
			Common.deltaY=downY;
			Common.endX=upX;
			Common.endY=upY;
			Log.d("chuping position",String.valueOf(downX)+":"+String.valueOf(downY)+":"+String.valueOf(upX)+":"+String.valueOf(upY));
			break;
		case MotionEvent.ACTION_CANCEL:
		default:
			break;

		}
		invalidate();
		return true;
	}


}
