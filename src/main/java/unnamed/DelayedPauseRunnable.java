/*
 * Delayed task posted by PlayerActionReceiver. When it runs, it calls togglePlayback only if the
 * player is still playing at that moment.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

final class DelayedPauseRunnable implements Runnable {
    private PlayerActionReceiver receiver;

    DelayedPauseRunnable(PlayerActionReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        // The check happens at run time, not when the task is posted. If playback stopped during
        // the delay, nothing is toggled.
        if (VideoActivity.getPlayer(this.receiver.activity).isPlaying()) {
            VideoActivity.togglePlayback(this.receiver.activity);
        }
    }
}
