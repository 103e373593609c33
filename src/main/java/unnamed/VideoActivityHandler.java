/*
 * Runs the video screen by message code: player setup and start, the loading overlay, buffer
 * progress polling, and a staged loading sequence. Most cases read and change VideoActivity state
 * through its static accessors and public fields. The sequence is chained: 11 adds status lines
 * and requests details, 12 posts the danmaku request, and 13 or 14 add the list line and send 10.
 * Then 10 schedules cleanup and sends 0, which initializes the player. Message 6 reposts itself
 * each second until buffering reaches 100 percent, and 7 removes any pending 6.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;

public final class VideoActivityHandler extends Handler {
    VideoActivity activity;

    public VideoActivityHandler(VideoActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what) {
            case 0:  // '\0'
                // The activity is bound as player listener and gets the surface holder when a
                // surface view exists. initialize runs only while the player is uninitialized, so
                // a repeated 0 binds again but does not restart loading.
                if (VideoActivity.getPlayer(activity) != null)
                {
                    VideoActivity.getPlayer(activity).setPlayerListener(activity);
                    if (VideoActivity.getSurfaceView(activity) != null)
                        VideoActivity.getPlayer(activity).setDisplay(VideoActivity.getSurfaceView(activity).getHolder());
                    if (!VideoActivity.getPlayer(activity).isInitialized())
                        VideoActivity.getPlayer(activity).initialize(activity, VideoActivity.getVideoPath(activity), VideoActivity.getStartPosition(activity), VideoActivity.getDecodeType(activity));
                }
                break;

            case 1: // '\001'
                // The overlay shows the loading string resource, with 0 meaning VISIBLE.
                VideoActivity.setLoadingText(activity, activity.getResources().getString(0x7f080060));
                VideoActivity.setLoadingVisibility(activity, 0);
                break;

            case 2: // '\002'
                // The cover is set INVISIBLE, which keeps its layout space. When is_qualith is
                // set, the danmaku view resumes instead of starting and the flag is cleared, so
                // only one prepare takes that path. The controller is created only if none exists
                // yet.
                VideoActivity.onPlaybackPrepared(activity);
                Build.MODEL.equals("m1 note");
                VideoActivity.getCoverImage(activity).setVisibility(4);
                VideoActivity.getPlayer(activity).start();
                if (!activity.is_qualith)
                {
                    activity.mDanmakuView.start();
                } else
                {
                    activity.is_qualith = false;
                    activity.mDanmakuView.resume();
                }
                if (VideoActivity.getController(activity) == null)
                    VideoActivity.createMediaController(activity);
                break;

            case 3: // '\003'
                // A string resource is shown as a toast.
                VideoActivity.showToast(activity, activity.getString(0x7f080061));
                break;

            case 4: // '\004'
                if (VideoActivity.getPlayer(activity) != null)
                {
                    // Only when a player exists, the surface-created flag is cleared and the
                    // surface view is set up again with the activity as both arguments.
                    VideoActivity.setSurfaceCreated(activity, false);
                    VideoActivity.getSurfaceView(activity).initialize(activity, activity, VideoActivity.getDecodeType(activity));
                }
                break;

            case 5: // '\005'
                // The overlay has two styles. When this is not the first buffer, the background is
                // GONE and the text uses a color resource. On the first buffer, the background is
                // visible and the text is gray (120, 120, 120).
                if (!VideoActivity.isFirstBuffer(activity))
                {
                    VideoActivity.getLoadingTextView(activity).setTextColor(activity.getResources().getColor(0x7f070058));
                    VideoActivity.setLoadingVisibility(activity, 0);
                    VideoActivity.getLoadingBackground(activity).setVisibility(8);
                } else
                {
                    VideoActivity.setLoadingVisibility(activity, 0);
                    VideoActivity.getLoadingBackground(activity).setVisibility(0);
                    VideoActivity.getLoadingTextView(activity).setTextColor(Color.rgb(0x78, 0x78, 0x78));
                }
                if (VideoActivity.getHandler(activity) != null)
                {
                    // This starts the once-per-second buffer poll and refreshes the controller's
                    // pause/play state.
                    VideoActivity.getHandler(activity).sendEmptyMessageDelayed(6, 1000L);
                    if (VideoActivity.getController(activity) != null)
                        VideoActivity.getController(activity).updatePausePlay();
                }
                break;

            case 6: // '\006'
                // At 100 percent or more, the overlay is hidden and no new 6 is posted, which ends
                // the poll. Otherwise the text shows the progress truncated to an integer, so 57.9
                // shows as 57.
                if (VideoActivity.getPlayer(activity).getBufferProgress() >= 100F)
                {
                    VideoActivity.setLoadingVisibility(activity, 8);
                } else
                {
                    VideoActivity.getLoadingTextView(activity).setText((new StringBuilder("\u5DF2\u52A0\u8F7D ")).append((int)VideoActivity.getPlayer(activity).getBufferProgress()).append("%").toString());
                    VideoActivity.getHandler(activity).sendEmptyMessageDelayed(6, 1000L);
                    VideoActivity.updateBufferingInfo(activity);
                }
                break;

            case 7: // '\007'
                // The background is removed and the text is set to white (-1).
                VideoActivity.getLoadingLayout(activity).setBackgroundResource(0);
                VideoActivity.getLoadingTextView(activity).setTextColor(-1);
                // On first play, both loading layers fade from alpha 1.0 to 0.1 over 1000 ms and
                // 1100 ms. The layout is set GONE and both flags are cleared, so later 7 messages
                // only hide the overlay.
                if (VideoActivity.isFirstPlay(activity))
                {
                    android.view.animation.Animation alphaanimation = new AlphaAnimation(1.0F, 0.1F);
                    alphaanimation.setDuration(1000L);
                    VideoActivity.getLoadingInfoLayout(activity).startAnimation(alphaanimation);
                    android.view.animation.Animation alphaanimation1 = new AlphaAnimation(1.0F, 0.1F);
                    alphaanimation1.setDuration(1100L);
                    VideoActivity.getLoadingLayout(activity).startAnimation(alphaanimation1);
                    VideoActivity.getLoadingLayout(activity).setVisibility(8);
                    VideoActivity.setFirstPlay(activity, false);
                    VideoActivity.setLoadingLayoutShown(activity, false);
                } else
                {
                    VideoActivity.setLoadingVisibility(activity, 8);
                }
                if (VideoActivity.getHandler(activity) != null)
                {
                    // The pending 6 is removed so the buffer poll stops once playback is ready.
                    VideoActivity.getHandler(activity).removeMessages(6);
                }
                if (VideoActivity.getController(activity) != null)
                    VideoActivity.getController(activity).updatePausePlay();
                break;

            case 8: // '\b'
                // While buffering, the loading overlay is shown again; otherwise playback resumes.
                if (VideoActivity.isBuffering(activity))
                {
                    VideoActivity.setLoadingText(activity, activity.getResources().getString(0x7f080060));
                    VideoActivity.setLoadingVisibility(activity, 0);
                } else
                {
                    VideoActivity.resumePlayback(activity);
                }
                break;

            case 9: // '\t'
                // The overlay is hidden first, then playback resumes.
                VideoActivity.setLoadingVisibility(activity, 8);
                VideoActivity.resumePlayback(activity);
                break;
            case 10:
                // The list line gets its final text, and ClearDanmakuViewsTask runs 1000 ms later.
                // new Handler() binds to the current thread's looper, which is this handler's
                // thread. Message 0 is sent even when no list line exists.
                if(activity.listLoadingText != null){
                    activity.listLoadingText.setText("(\u2519>\u2227<)\u2519~\u8f7d\u5165\u5f71\u7247\u5217\u8868\u2026\u2026\u5b8c\u6210\u30ce( \u25cf\u2014\u25cf\u30ce)");
                    new Handler().postDelayed(new ClearDanmakuViewsTask(this),1000);
                }
                if(VideoActivity.getHandler(activity) != null)
                {
                    VideoActivity.getHandler(activity).sendEmptyMessage(0);
                }
                break;
            case 11:
            {
                // Runs only when Common.vid is set. A guest asks as uId 0; Integer.parseInt throws
                // NumberFormatException if vid is not numeric. Views are inserted at index 0, so the
                // newest line sits on top.
                if (Common.vid != null)
                {
                    // Each status line is a fresh TextView stored on the activity, so cases 12 to
                    // 14 can update or remove it later.
                    activity.videoLoadingText = new TextView(activity);
                    activity.videoLoadingText.setTextColor(Color.rgb(0x78, 0x78, 0x78));
                    activity.videoLoadingText.setText("(/-\u0414-)/ ~\u8f7d\u5165\u89c6\u9891\u2026\u2026\u5b8c\u6210\u30ce( \u309c-\u309c\u30ce)");
                    VideoActivity.getLoadingInfoLayout(activity).addView(activity.videoLoadingText, 0);
                    activity.dataLoadingText = new TextView(activity);
                    activity.dataLoadingText.setTextColor(Color.rgb(0x78, 0x78, 0x78));
                    activity.dataLoadingText.setText("(/= _ =)/~\u8f7d\u5165\u6570\u636e\u2026\u2026");
                    VideoActivity.getLoadingInfoLayout(activity).addView(activity.dataLoadingText, 0);
                    activity.getDetail(Common.isLogin ? Integer.parseInt(Common.uId) : 0, Integer.parseInt(Common.vid));
                }
                break;
            }
            case 12:
            {
                // This runs only after case 11 created the data line. The data line is marked done
                // and a danmaku line is added on top.
                if (activity.dataLoadingText != null)
                {
                    activity.dataLoadingText.setText("(/= _ =)/~\u8f7d\u5165\u6570\u636e\u2026\u2026\u5b8c\u6210\u30ce( \u30fb-\u30fb\u30ce)");
                    activity.danmuLoadingText = new TextView(activity);
                    activity.danmuLoadingText.setTextColor(Color.rgb(0x78, 0x78, 0x78));
                    activity.danmuLoadingText.setText("(/\u2261 _ \u2261)/~ \u8f7d\u5165\u5f39\u5e55\u2026\u2026");
                    VideoActivity.getLoadingInfoLayout(activity).addView(activity.danmuLoadingText, 0);
                    // A new client and params are built for each request. updatefile is set to an
                    // XML file named by vid under external storage, and the POST reply goes to
                    // DanmakuFetchResponseHandler.
                    VideoActivity.setDanmuClient(activity, new AsyncHttpClient());
                    VideoActivity.setDanmuParams(activity, new RequestParams());
                    VideoActivity.getDanmuParams(activity).put("vId", Common.vid);
                    VideoActivity.getDanmuParams(activity).put("appAuth", Common.authMd5);
                    activity.updatefile = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/LordeTor/danmu/" + Common.vid + ".xml");
                    VideoActivity.getDanmuClient(activity).post(activity,
                            "https://api.example/interface/inf_danmu_list.php",
                            VideoActivity.getDanmuParams(activity), new DanmakuFetchResponseHandler(this));
                }
                break;
            }
            case 13:
            {
                // Cases 13 and 14 differ only in the texts they set. Each removes the video line,
                // puts a new list line on top, and sends 10 even when the danmaku line is missing.
                if(activity.danmuLoadingText != null ) {
                    activity.danmuLoadingText.setText("(/\u2261 _ \u2261)/~ \u8f7d\u5165\u5f39\u5e55\u2026\u2026\u5b8c\u6210\u30ce( \u2299-\u2299\u30ce)");
                    activity.listLoadingText = new TextView(activity);
                    activity.listLoadingText.setTextColor(Color.rgb(0x78, 0x78, 0x78));
                    activity.listLoadingText.setText("(\u2519>\u2227<)\u2519~\u8f7d\u5165\u5f71\u7247\u5217\u8868\u2026\u2026\u5b8c\u6210\u30ce( \u25cf\u2014\u25cf\u30ce)");
                    if(activity.videoLoadingText != null)
                        VideoActivity.getLoadingInfoLayout(activity).removeView(activity.videoLoadingText);
                    VideoActivity.getLoadingInfoLayout(activity).addView(activity.listLoadingText,0);
                }
                if(VideoActivity.getHandler(activity) != null)
                {
                    VideoActivity.getHandler(activity).sendEmptyMessage(10);
                }
                break;
            }
            case 14:
            {
                if(activity.danmuLoadingText != null ){
                    activity.danmuLoadingText.setText("\u670d\u52a1\u5668\u65e0\u5f39\u5e55\u3002\u3002\u3002\u3002\u52a0\u8f7d\u521d\u59cb\u5f39\u5e55");
                    activity.listLoadingText = new TextView(activity);
                    activity.listLoadingText.setTextColor(Color.rgb(0x78, 0x78, 0x78));
                    activity.listLoadingText.setText("(\u2519>\u2227<)\u2519~\u8f7d\u5165\u5f71\u7247\u5217\u8868\u2026\u2026");
                    if(activity.videoLoadingText != null)
                        VideoActivity.getLoadingInfoLayout(activity).removeView(activity.videoLoadingText);
                    VideoActivity.getLoadingInfoLayout(activity).addView(activity.listLoadingText,0);
                }
                if(VideoActivity.getHandler(activity) != null)
                {
                    VideoActivity.getHandler(activity).sendEmptyMessage(10);
                }
                break;
            }
            default:
                // Unknown codes are ignored.
                break;
        }
    }
}
