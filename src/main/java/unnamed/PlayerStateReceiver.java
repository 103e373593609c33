/*
 * Receives broadcasts that drive VideoActivityLX. A custom show action toggles danmaku visibility,
 * and a custom send action pauses playback and opens the activity's dialog. Screen-off pauses a
 * running video, and screen-on toggles playback. One further action string schedules
 * ScreenOffPauseTask to pause five seconds later instead of pausing at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.MediaControllerLX;
import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.R;

public final class PlayerStateReceiver extends BroadcastReceiver {
    /**
     * Package-private so that ScreenOffPauseTask can reach the activity through the receiver.
     */
    VideoActivityLX activity;

    private PlayerStateReceiver(VideoActivityLX activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored, and both constructors only store the activity.
     */
    public PlayerStateReceiver(VideoActivityLX activity, byte flag) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.liumang.action.show_lx")) {
            // The toggle runs only once the danmaku view exists and is prepared; otherwise the
            // broadcast is ignored.
            if (this.activity.mDanmakuView != null && this.activity.mDanmakuView.isPrepared()) {
                if (this.activity.mDanmakuView.isShown()) {
                    if (MediaControllerLX.mediacontroller_zimu_bool != null) {
                        MediaControllerLX.mediacontroller_zimu_bool.setBackgroundResource(R.drawable.mediacontroller_danmu_off);
                    }
                    this.activity.mDanmakuView.hide();
                    // TanMuString gets the turn-on text right after hiding and the turn-off text
                    // after showing, so it names the opposite of the current state.
                    Common.TanMuString = "弹幕开启";
                    return;
                }
                if (MediaControllerLX.mediacontroller_zimu_bool != null) {
                    MediaControllerLX.mediacontroller_zimu_bool.setBackgroundResource(R.drawable.mediacontroller_danmu_on);
                }
                this.activity.mDanmakuView.show();
                Common.TanMuString = "弹幕关闭";
                return;
            }
            return;
        }
        if (action.equals("com.liumang.action.send_lx")) {
            if (VideoActivityLX.getVideoView(this.activity).isPlaying()) {
                // The video is paused only if it is playing, so the toggle cannot start a paused
                // video before the dialog opens.
                VideoActivityLX.togglePlayPause(this.activity);
            }
            this.activity.loadDialog();
        } else {
            // The system SCREEN_OFF action falls out of this chain to the check at the end, which
            // pauses playback if it is running.
            if (!action.equals("android.intent.action.SCREEN_OFF")) {
                if (action.equals("android.intent.action.SCREEN_ON")) {
                    VideoActivityLX.setScreenOn(this.activity, true);
                    // Screen-on toggles without checking isPlaying, so a paused video resumes and
                    // a playing one would pause.
                    VideoActivityLX.togglePlayPause(this.activity);
                    return;
                } else if (action.equals("Intent.ACTION_SCREEN_OFF")) {
                    // This literal action string does not pause now. It posts ScreenOffPauseTask
                    // on a Handler bound to the thread running onReceive, to run 5000 ms later.
                    new Handler().postDelayed(new ScreenOffPauseTask(this), 5000);
                    return;
                } else {
                    return;
                }
            }
            if (VideoActivityLX.getVideoView(this.activity).isPlaying()) {
                VideoActivityLX.togglePlayPause(this.activity);
            }
        }
    }
}
