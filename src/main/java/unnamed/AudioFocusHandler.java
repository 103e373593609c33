/*
 * Adjusts VideoService playback when audio focus changes, using AudioManager's focus values. A
 * ducking loss (-3) lowers both channels to 0.2. A transient loss (-2) or full loss (-1) stops
 * playback. A gain (1) restores volume 1.0 and starts playback again, and any other value is
 * ignored.
 */
package unnamed;

import android.media.AudioManager;

import com.lordetor.player.video.VideoService;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    private VideoService service;

    public AudioFocusHandler(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case -3:
                this.service.setVolume(0.2f, 0.2f);
                return;
            case -2:
                this.service.stop();
                return;
            case -1:
                this.service.stop();
                return;
            case 1:
                this.service.setVolume(1.0f, 1.0f);
                this.service.start();
                return;
            default:
                return;
        }
    }
}
