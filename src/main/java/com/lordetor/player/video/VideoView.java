/*
 * A SurfaceView that adds a SurfaceCallbackHandler built from itself to its holder on
 * construction, asks for an RGBA_8888 surface, and keeps a SurfaceCallback that getSurfaceListener
 * returns. initialize must run before setVideoLayout, because that method passes the stored
 * activity to DeviceInfo for the screen size. setVideoLayout sizes the view to fit the screen at
 * the video's aspect ratio and fixes the surface buffer at the video's own pixel size.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.lordetor.player.utils.DeviceInfo;

import unnamed.SurfaceCallbackHandler;

public class VideoView extends SurfaceView {
	private Activity activity;
	private SurfaceCallback surfaceCallback;
	private SurfaceHolder.Callback holderCallback = new SurfaceCallbackHandler(this);
	/**
	 * 返回绑定的surface回调
	 */
	public static SurfaceCallback getSurfaceListener(VideoView vw) {
		// Null until initialize has stored a callback.
		return vw.surfaceCallback;
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 得到surfaceHolder
		getHolder().addCallback(holderCallback);
		//设置像素格式，RGBA_8888
		getHolder().setFormat(PixelFormat.RGBA_8888);
	}
	public void initialize(Activity activity, SurfaceCallback surfaceCallback, boolean isRGB565) {
		this.activity = activity;
		this.surfaceCallback = surfaceCallback;
		
		if(isRGB565)
			getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		else
			getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
    }
	// 设置视频宽高比
	public void setVideoLayout(int videoWidth, int videoHeight, float videoRatio) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		int windowWidth = DeviceInfo.getScreenWidth(activity);
		int windowHeight = DeviceInfo.getScreenHeight(activity);
		// Casting before dividing keeps the fraction: 1080/1920 gives 0.5625 instead of 0.
		float windowRatio = (float) windowWidth/windowHeight;
		// A portrait 1080x1920 screen with a 16:9 video (ratio about 1.778) takes this branch:
		// width 1080, height 1080/1.778, about 607.
		if(windowRatio < videoRatio) {
			lp.width = windowWidth;
			lp.height = (int) (windowWidth / videoRatio);
		} else if(windowRatio > videoRatio) {
			lp.height = windowHeight;
			lp.width = (int) (windowHeight * videoRatio);
		} else {
			// With equal ratios these two products come out as the window width and height, so the
			// view fills the screen.
			lp.width = (int) (windowHeight * videoRatio);
			lp.height = (int) (windowWidth / videoRatio);
		}
		setLayoutParams(lp);
		getHolder().setFixedSize(videoWidth, videoHeight);
	}

	/**
	 *  SurfaceView 生命周期回调
	 */
	public interface SurfaceCallback {
		public void onSurfaceCreated(SurfaceHolder surfaceHolder);
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height);
		public void onSurfaceDestroyed(SurfaceHolder surfaceHolder);
	}
}
