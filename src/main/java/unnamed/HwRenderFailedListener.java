/*
 * Passes Vitamio's hardware-render failure to the VideoService's player callback through
 * onHWRenderFailed. When the service has no callback set, the failure is dropped.
 */
package unnamed;

import com.lordetor.player.video.VideoService;

import io.vov.vitamio.MediaPlayer;

public final class HwRenderFailedListener implements MediaPlayer.OnHWRenderFailedListener {
    private VideoService service;

    public HwRenderFailedListener(VideoService service) {
        this.service = service;
    }

    @Override
    public final void onFailed() {
        if (VideoService.getPlayerCallback(this.service) != null) {
            VideoService.getPlayerCallback(this.service).onHWRenderFailed();
        }
    }
}
