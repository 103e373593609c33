/*
 * Drives the video player from message codes. Each what value selects one step: 0 wires the
 * listener and display and initializes the player once, 1 shows the loading text, 2 starts
 * playback after preparation, 3 finishes with an error. Code 4 initializes the surface view, 5 to
 * 7 run and stop a one-second buffering poll, and 8 and 9 resume playback. It runs on the looper
 * of the thread that constructs it, and codes outside 0 to 9 are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class VideoPlayerHandler extends Handler {

	private VideoActivityLX activity;
	
	public VideoPlayerHandler(VideoActivityLX activity) {
		super();
		this.activity=activity;
	}

	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            	VideoActivityLX.getVideoView(activity).setPlayerListener(activity);
            	// The display holder is attached only when a surface view exists; initialization
            	// still runs without it.
            	if(VideoActivityLX.getSurfaceView(activity)!=null){
                    VideoActivityLX.getVideoView(activity).setDisplay(VideoActivityLX.getSurfaceView(activity).getHolder());
            	}
            	if (!VideoActivityLX.getVideoView(activity).isInitialized()) {// 如果没有进行初始化
                    VideoActivityLX.getVideoView(activity).initialize(activity, VideoActivityLX.getVideoPath(activity), VideoActivityLX.getVideoCid(activity), VideoActivityLX.getPlayerConfig(activity));
                }
                break;
            case 1:
            	VideoActivityLX.setLoadingText(activity, activity.getResources().getString(R.string.video_loading));
            	VideoActivityLX.setLoadingVisibility(activity, View.VISIBLE);
                break;
            case 2:
            	
            	// handlePrepared runs before the loading and cover views are hidden and before the
            	// video and danmaku views start; mDanmakuView must be non-null here.
            	VideoActivityLX.handlePrepared(activity);
            	VideoActivityLX.setLoadingVisibility(activity, View.GONE);
                VideoActivityLX.getCoverView(activity).setVisibility(View.INVISIBLE);
                VideoActivityLX.getVideoView(activity).start();
                activity.mDanmakuView.start();
                // The media controller is created lazily on the first prepared message and reused
                // after that.
                if (VideoActivityLX.getMediaController(activity) == null) {
                	VideoActivityLX.initMediaController(activity);
                }

                break;
            case 3:
            	VideoActivityLX.finishWithMessage(activity,activity.getString(R.string.video_open_failed));
            	break;
            case 4:
                if(VideoActivityLX.getVideoView(activity)!=null){
                	VideoActivityLX.setPreparing(activity,false);
                	VideoActivityLX.getSurfaceView(activity).initialize(activity,activity, VideoActivityLX.getPlayerConfig(activity)); 
                }
                
                break;

            case 5:
            	VideoActivityLX.setLoadingVisibility(activity, View.VISIBLE);
            	// This starts the buffering poll: code 6 runs again every 1000 ms until the buffer
            	// is full or code 7 removes it.
            	VideoActivityLX.getHandler(activity).sendEmptyMessageDelayed(6, 1000);
            	
          
            	if (VideoActivityLX.getMediaController(activity) != null) {
            		VideoActivityLX.getMediaController(activity).updatePausePlay();
                }
            	
                break;
            case 6:
            	// Example: at 100 or more the loading view hides and no further tick is posted; at
            	// 42.7 the text shows 42%, because the cast truncates, another tick is queued and
            	// playback is paused again.
            	if(VideoActivityLX.getVideoView(activity).getBufferProgress()>=100){
            		VideoActivityLX.setLoadingVisibility(activity, View.GONE);
            	}else{
            		VideoActivityLX.getLoadingTextView(activity).setText("已加载 " + (int)VideoActivityLX.getVideoView(activity).getBufferProgress() + "%");
                	VideoActivityLX.getHandler(activity).sendEmptyMessageDelayed(6, 1000);
                	VideoActivityLX.pausePlayback(activity);
            	}
            	
            	break;
            case 7:
            	
            	VideoActivityLX.setLoadingVisibility(activity, View.GONE);
            	// Removing the pending 6 stops the poll, so a later tick cannot pause playback
            	// again.
            	VideoActivityLX.getHandler(activity).removeMessages(6);
            	if (VideoActivityLX.getMediaController(activity) != null) {
            		VideoActivityLX.getMediaController(activity).updatePausePlay();
                }
                break;
            case 8:
            	VideoActivityLX.resumePlayback(activity);
            	break;
            case 9:
            	VideoActivityLX.setLoadingVisibility(activity, View.GONE);
            	VideoActivityLX.resumePlayback(activity);
            	break;
        }
    }

}
