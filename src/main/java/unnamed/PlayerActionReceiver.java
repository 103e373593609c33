/*
 * Broadcast receiver that maps action strings to changes on a VideoActivity. These cover quality
 * switches, danmaku visibility, the send dialog, pausing and resuming around screen off and on,
 * saving login data, and stretch mode. Pausing and resuming go through togglePlayback, guarded by
 * isPlaying or by the pausedByScreenOff flag. One action delays its check through
 * DelayedPauseRunnable.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.View;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.MediaController;
import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class PlayerActionReceiver extends BroadcastReceiver {
    /**
     * Left package-visible so that DelayedPauseRunnable can reach the activity through this
     * receiver.
     */
    VideoActivity activity;
    /**
     * Set only when a screen-off broadcast toggled a playing player. Screen-on then toggles
     * playback again only if this flag is set, and clears it.
     */
    private boolean pausedByScreenOff;

    private PlayerActionReceiver(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public PlayerActionReceiver(VideoActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every intent is expected to carry an action. A null action throws NullPointerException
        // at the first equals call.
        String action = intent.getAction();
        if (action.equals("com.liumang.action.qualitychange")) {
            String[] urlList = intent.getStringArrayExtra("author");
            long position = intent.getLongExtra("times", 0L);
            // Playback is toggled on every quality broadcast, before the extras are checked.
            VideoActivity.togglePlayback(this.activity);
            // The player is reinitialized only if the URL array is present and the position is
            // nonzero. A missing "times" extra defaults to 0L, so it skips reinitialization.
            if (urlList == null || position == 0L) {
                // do nothing
            } else {
                VideoActivity.getPlayer(this.activity).initialize(this.activity, urlList, position, VideoActivity.getDecodeType(this.activity));
            }
            // The flag is set whether or not the player was reinitialized.
            this.activity.is_qualith = true;
        } else if (action.equals("com.liumang.action.show")) {
            // The broadcast does nothing unless the danmaku view exists and is prepared. Otherwise
            // it flips the view between shown and hidden.
            if (this.activity.mDanmakuView != null && this.activity.mDanmakuView.isPrepared()) {
                if (this.activity.mDanmakuView.isShown()) {
                    if (MediaController.mediacontroller_zimu_bool != null) {
                        MediaController.mediacontroller_zimu_bool.setBackgroundResource(R.drawable.mediacontroller_danmu_off);
                    }
                    this.activity.mDanmakuView.hide();
                    // Common.TanMuString receives the label for the opposite state. Hiding stores
                    // the "on" text and showing stores the "off" text.
                    Common.TanMuString = "弹幕开启";
                } else {
                    if (MediaController.mediacontroller_zimu_bool != null) {
                        MediaController.mediacontroller_zimu_bool.setBackgroundResource(R.drawable.mediacontroller_danmu_on);
                    }
                    this.activity.mDanmakuView.show();
                    Common.TanMuString = "弹幕关闭";
                }
            }

        } else if (action.equals("com.liumang.action.send")) {
            // 消息发送
            if (VideoActivity.getPlayer(this.activity).isPlaying()) {
                // Playback is toggled only while playing, so a paused video stays paused while the
                // dialog loads.
                VideoActivity.togglePlayback(this.activity);
            }
            this.activity.loadDialog();
        } else if (action.equals("android.intent.action.SCREEN_OFF")) {
            // Here the action is compared with the system screen-off action value.
            if (VideoActivity.getPlayer(this.activity).isPlaying()) {
                VideoActivity.togglePlayback(this.activity);
                // The flag remembers that this receiver paused playback. Screen-on then resumes
                // only a video that was playing before.
                this.pausedByScreenOff = true;
            }
        } else if (action.equals("android.intent.action.SCREEN_ON")) {
            VideoActivity.setScreenState(this.activity, true);
            if (this.pausedByScreenOff) {
                this.pausedByScreenOff = false;
                // The flag is cleared before toggling, so a second screen-on does nothing.
                VideoActivity.togglePlayback(this.activity);
            }
        } else if (action.equals("com.liumang.action.media.login")) {
            // The player is toggled only if the danmaku view is prepared and the player is
            // playing. Otherwise this broadcast has no effect.
            if (null != this.activity.mDanmakuView && this.activity.mDanmakuView.isPrepared()) {
                if ((VideoActivity.getPlayer(this.activity).isPlaying())) {
                    VideoActivity.togglePlayback(this.activity);
                }
            }
        } else if (action.equals("com.liumang.login.broadcast_video")) {
            final String username = intent.getStringExtra("username");
            final String uid = intent.getStringExtra("uid");
            final String uNick = intent.getStringExtra("uNick");
            final String qq = intent.getStringExtra("qq");
            final String uFace = intent.getStringExtra("uFace");
            final String userPass = intent.getStringExtra("userPass");
            final String email = intent.getStringExtra("email");
            // Each extra is copied into preferences under its own key, except username, which goes
            // to "uName". Putting a null string in SharedPreferences removes that key.
            final SharedPreferences.Editor editor = VideoActivity.getPreferences(this.activity).edit();
            editor.putString("uId", uid);
            editor.putString("uFace", uFace);
            editor.putString("userPass", userPass);
            editor.putString("uNick", uNick);
            editor.putString("uName", username);
            editor.putString("email", email);
            editor.putString("qq", qq);
            editor.commit();
            // Four of the values are mirrored into Common's static fields and the login flag is
            // set, so the session can use them without reading preferences.
            Common.uName = username;
            Common.uNick = uNick;
            Common.isLogin = true;
            Common.uId = uid;
            // After saving, a second broadcast with the "com.liumang.login.broadcast" action is
            // sent.
            Intent loadRevise = new Intent();
            loadRevise.setAction("com.liumang.login.broadcast");
            this.activity.sendBroadcast(loadRevise);
        } else if (action.equals("com.liumang.action.media.drawlayout")) {
        } else if (action.equals("Intent.ACTION_SCREEN_OFF")) {
            // This branch matches the literal text "Intent.ACTION_SCREEN_OFF". The Handler is
            // bound to the Looper of the thread running onReceive, and the check runs 5000 ms
            // later.
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new DelayedPauseRunnable(this), 5000L);
        } else if (action.equals("com.liumang.action.media.isStretch")) {
            // A missing extra counts as false. The value is stored first and then read back
            // through isStretch to choose the branch.
            VideoActivity.setStretch(this.activity, intent.getBooleanExtra("isStretch", false));
            VideoActivity.setStretchMode(this.activity, VideoActivity.isStretch(this.activity));
            if (VideoActivity.isStretch(this.activity)) {
                VideoActivity.getStretchView(this.activity).setVisibility(View.VISIBLE);
                // Stretch mode shows the stretch view, locks portrait and calls setScroll. Turning
                // it off hides the view and locks landscape.
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                this.activity.setScroll();
            } else {
                VideoActivity.getStretchView(this.activity).setVisibility(View.GONE);
                this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }
}
