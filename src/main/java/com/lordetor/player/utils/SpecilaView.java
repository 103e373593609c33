/*
 * Provides a SurfaceView drawing board that stamps a brush bitmap along the finger's path and
 * supports undo and redo of whole strokes. The layers are a background scaled to the view size, an
 * optional overlay picture, and canvasBitmap, into which strokes are drawn through the shared
 * canvas field. drawView composites the three layers in that order. A DrawThread is started when
 * the surface is created and joined when it is destroyed. Each finger-down clears all strokes and
 * the overlay, so only the current stroke survives. On finger-up the stroke is stored, and its
 * down and up points are published through the static Common fields.
 */
package com.lordetor.player.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lordetor.player.video.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawThread;
import unnamed.ImageStampAction;
import unnamed.SmoothPenAction;
import unnamed.SmoothPenAltAction;
import com.lordetor.player.R;

@SuppressLint("ClickableViewAccessibility")
public class SpecilaView extends SurfaceView implements SurfaceHolder.Callback {
	public static String TAG = "info";

	/**
	 * Stroke in progress. It is set on finger-down, fed move events, and stored and cleared on
	 * finger-up.
	 */
	private Action currentAction =null;// 最新临时创建的画笔
	private List<Action> actions; // 钢笔画笔的集合
	private List<Action> redoActions; // 钢笔撤销记录的集合
	/**
	 * Starts at -1 and rises by one per completed stroke; nothing shown here lowers or resets it.
	 */
	private int actionCount =-1; //记录action index
	private Bitmap backgroundBitmap = null; // 背景图片
	private int downX=0,downY=0,upX=0,upY=0;

	public boolean running = false; // 绘制线程运行标志位
	public boolean windowUnfocused = false;

	private Matrix drawMatrix;// 画布上的矩阵
	private Bitmap overlayBitmap = null;// 绘制的图片

	private Bitmap canvasBitmap;// 临时画布
	private Canvas canvas = null;
	
	/**
	 * These sizes are read from VideoActivity once, when the view is built, and every bitmap here
	 * is allocated at this size.
	 */
	private int viewWidth = VideoActivity.special_width;   // 当前视图宽
	private int viewHeight = VideoActivity.special_height;  // 当前视图高
	private SurfaceHolder holder;

	public SpecilaView(Context context) {
		super(context);
		Color.parseColor("#C9DDFE"); // 青蓝色
		holder = this.getHolder(); // 生成Holder
		holder.addCallback(this); // 添加状态监听
		setFocusable(true); // 获取焦点
		// 初始化画笔的集合
		actions = new ArrayList<Action>();
		redoActions = new ArrayList<Action>();
		initCanvas();
	}

	public SpecilaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Color.parseColor("#C9DDFE"); // 青蓝色
		holder = this.getHolder(); // 生成Holder
		holder.addCallback(this); // 添加状态监听
		setFocusable(true); // 获取焦点
		// 初始化画笔的集合
		actions = new ArrayList<Action>();
		redoActions = new ArrayList<Action>();
		initCanvas();
	}

	public SpecilaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Color.parseColor("#C9DDFE"); // 青蓝色
		holder = this.getHolder(); // 生成Holder
		holder.addCallback(this); // 添加状态监听
		setFocusable(true); // 获取焦点
		// 初始化画笔的集合
		actions = new ArrayList<Action>();
		redoActions = new ArrayList<Action>();
		initCanvas();
	}
	
	private DrawThread renderThread;

	public static SurfaceHolder getSurfaceHolder(SpecilaView pv) {
		return pv.holder;
	}

	/**
	 * Creates the thread lazily, so a new one is made after surfaceDestroyed sets the field back
	 * to null.
	 */
	private DrawThread getRenderThread() {
		if (renderThread == null)
			renderThread = new DrawThread(this);
		return renderThread;
	}	
	
	private Bitmap brushBitmap; //鼠标笔触

	/**
	 * 初始化画布
	 */
	private void initCanvas() {
		// Runs from every constructor, so the canvas and background exist before any touch or
		// draw.
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.raw.special_back_phjoto_small);			
		backgroundBitmap = FitTheScreenSizeImage(backgroundBitmap, viewWidth, viewHeight);
		canvasBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(canvasBitmap);

		// With flags-to-clear 0 and flags-to-set anti-alias plus bitmap filtering, every draw on
		// this canvas is smoothed.
		PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		canvas.setDrawFilter(pfd);
	}

	// 按下时清空并开始新的笔触,抬起时记录起止坐标
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX(), y = event.getY();

		if (action == MotionEvent.ACTION_DOWN) {
			Common.deltaX=0;
			Common.deltaY=0;
			Common.endX=0;
			Common.endY=0;
			// Clearing here empties both stroke lists, blanks the board and drops the overlay, so
			// each new touch starts from scratch.
			clear();
			
			// The brush bitmap is built once, tinted with the fixed colour, and reused by every
			// later stroke.
			if (brushBitmap == null){
				brushBitmap = BitmapUtil.casualStroke(getContext(), R.drawable.special_brush, Color.rgb(255, 192, 203));
			}
			currentAction = new ImageStampAction(brushBitmap);
			redoActions = new ArrayList<Action>();
			downX=(int)event.getX();
			downY=(int)event.getY();
		}

		if (action == MotionEvent.ACTION_MOVE && currentAction != null) {
			// Each move draws straight into canvasBitmap through the shared canvas, so the stroke
			// appears before finger-up.
			currentAction.move(x, y, canvas);
		}

		if (action == MotionEvent.ACTION_UP && currentAction != null) {			
			// After finger-up the finished stroke is held in both actions and redoActions.
			actions.add(currentAction);
			redoActions.add(currentAction);
			actionCount++;
			currentAction=null;
			upX=(int)event.getX();
			upY=(int)event.getY();
			Common.deltaX=downX;
			Common.deltaY=downY;
			Common.endX=upX;
			Common.endY=upY;
			Log.d("chuping position",String.valueOf(downX)+":"+String.valueOf(downY)+":"+String.valueOf(upX)+":"+String.valueOf(upY));
			
		}

		return true;
	}

	public static Bitmap FitTheScreenSizeImage(Bitmap bitmap,int width,int height){
		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();
		// The axes are scaled independently, so the aspect ratio is not kept. A 400x300 image
		// fitted to 800x300 gets scales 2.0 and 1.0.
		float scaleWidth = ((float)width)/imageWidth ;
		float scaleHeight = ((float)height)/imageHeight;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap fitBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
		return fitBitmap;
	}
	
	public void setBgBitmap(Bitmap bitmap){
		if (bitmap==null)
			return;
		
		// Passing null leaves the current background unchanged.
		backgroundBitmap = FitTheScreenSizeImage(bitmap, viewWidth, viewHeight);
	}

	// surface创建时启动绘制线程
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The flag is set before the thread starts, so it is already true when the thread begins
		// running.
		running = true;
		getRenderThread().start();
		Log.e(TAG, "surfaceCreated...");
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.e(TAG, "surfaceChanged...");
	}

	// 窗口焦点变化时记录状态
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus == false) {
			windowUnfocused = true;
			Log.e("info", "noWindowFocus..");
		} else {
			Log.e("info", "hasWindowFocus");
			windowUnfocused = false;
		}
		super.onWindowFocusChanged(hasFocus);

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The join is retried after each interruption until the thread has ended. The field is
		// then nulled, because a finished Thread cannot be started again and the next
		// surfaceCreated needs a new one.
		running = false;
		// 等待绘制线程结束,被中断时重试
		boolean isOpen = true;
		while (isOpen) {
			try {
				getRenderThread().join();
				isOpen = false;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		renderThread = null;
		Log.e(TAG, "surfaceDestroyed...");
	}

	// 绘制背景、图片和画板
	public void drawView(Canvas canvas) {
		
		// The layer order matters: the background comes first, the overlay is drawn at drawMatrix,
		// and strokes go on top.
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		// 图片
		if (overlayBitmap != null) {
			canvas.drawBitmap(overlayBitmap, drawMatrix, null);
		}
		// 画板
		canvas.drawBitmap(canvasBitmap, 0, 0, null);	

	}

	/**
	 * 设置画布上的图片
	 * 
	 * @param bitmap 居中显示的图片
	 */
	public void setBitmap(Bitmap bitmap) {
		// The picture is centred horizontally only when it is narrower than the view; otherwise it
		// sits at x=0. It is always centred vertically, using integer division. In an 800x600
		// view, a 200x100 picture is translated by (300, 250), and a picture taller than the view
		// gets a negative y.
		drawMatrix = new Matrix();
		int youbian;
		if (bitmap.getWidth() < viewWidth){
			youbian = (viewWidth/2-bitmap.getWidth()/2);
		}else{
			youbian = 0;
		}
		drawMatrix.postTranslate(youbian, viewHeight / 2 - bitmap.getHeight() / 2);
		overlayBitmap = bitmap;
	}

	// 清除canvas---记得销毁画笔actions,redoActions
	public void clear() {

		if (actions != null)
			actions.clear();

		if (redoActions != null)
			redoActions.clear();

		// The lists are already empty, so undo here only swaps in a blank canvasBitmap.
		undo();
		overlayBitmap = null;

	}

	// 返回与视图同尺寸的空白图片
	public Bitmap getBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);

		return bitmap;
	}

	// 这里撤销暂时不管用backgroundBitmap
	public void undo() {
		// 重新获取画布
		canvasBitmap = Bitmap.createBitmap(viewWidth,
				viewHeight, Bitmap.Config.ARGB_8888);
		// The existing canvas is pointed at the new bitmap, so later move events and the replay
		// below draw onto it.
		canvas.setBitmap(canvasBitmap);
		if (actions != null && actions.size() > 0) {
			
			// The newest stroke moves to redoActions, and the remaining strokes are repainted from
			// scratch in list order.
			Action currentAction = actions.get(actions.size() - 1);
			redoActions.add(currentAction);
			actions.remove(currentAction);

			for (Action action : actions) {
				if (action instanceof SmoothPenAltAction) {
					canvas.drawPath(null, null);
				}
				if (action instanceof SmoothPenAction) {
					canvas.drawPath(null, null);
				}
				if (action instanceof ImageStampAction) {
					ImageStampAction action1 = (ImageStampAction) action;
					// Each stored coordinate is the top-left corner at which the brush bitmap is
					// stamped again.
					for(PicCoordinate point : action1.coordinates){
						float x1 = point.x;
						float y1 = point.y;
						canvas.drawBitmap(action1.bitmap, x1, y1, null);
					}
				}
			}
		}
	}

	// 恢复退回的笔画,不影响overlayBitmap
	public void redo() {
		// The board is rebuilt only when there is a stroke to restore. The newest entry of
		// redoActions returns to actions, and all strokes are then replayed onto a blank bitmap.
		if(redoActions.size() > 0){
			canvasBitmap = Bitmap.createBitmap(viewWidth,
					viewHeight, Bitmap.Config.ARGB_8888);
			canvas.setBitmap(canvasBitmap);
			
			if (redoActions != null && redoActions.size() > 0) {
				Action currentPath = redoActions.get(redoActions.size() - 1);
				actions.add(currentPath);
				redoActions.remove(currentPath);
				for (Action action : actions) {
					if (action instanceof SmoothPenAltAction) {
						canvas.drawPath(null, null);
					}
					if (action instanceof SmoothPenAction) {
						canvas.drawPath(null, null);
					}
					if (action instanceof ImageStampAction) {
						ImageStampAction action1 = (ImageStampAction) action;
						for(PicCoordinate point : action1.coordinates){
							float x1 = point.x;
							float y1 = point.y;
							canvas.drawBitmap(action1.bitmap, x1, y1, null);
						}
					}
				}
			}
	
		}
		
	}
}
