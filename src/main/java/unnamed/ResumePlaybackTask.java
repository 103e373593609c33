/*
 * Runs after the keyboard is hidden and closes the danmaku dialog if it is showing. Only when the
 * video is not already playing does it start the video, resuming the danmaku view too if that view
 * exists and is prepared, so overlay and video continue together.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

final class ResumePlaybackTask implements Runnable {
    private SendButtonClickListener listener;
    ResumePlaybackTask(SendButtonClickListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        if ((VideoActivityLX.getDanmakuDialog(listener.activity) != null) && VideoActivityLX
                .getDanmakuDialog(listener.activity).isShowing()) {
            VideoActivityLX.getDanmakuDialog(listener.activity).dismiss();
        }
        if (!VideoActivityLX.getVideoView(listener.activity).isPlaying()) {
            VideoActivityLX.getVideoView(listener.activity).start();
            if ((listener.activity.mDanmakuView != null) && listener
                    .activity.mDanmakuView.isPrepared()) {
                listener.activity.mDanmakuView.resume();
            }
        }
    }
}
