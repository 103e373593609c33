/*
 * Delayed task from PlayerStateReceiver that pauses the activity's video. isPlaying is checked
 * when the task runs, not when it was posted, so a video paused in the meantime is not toggled
 * back on.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

final class ScreenOffPauseTask implements Runnable {
    private PlayerStateReceiver receiver;

    ScreenOffPauseTask(PlayerStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        if (VideoActivityLX.getVideoView(this.receiver.activity).isPlaying()) {
            VideoActivityLX.togglePlayPause(this.receiver.activity);
        }
    }
}
