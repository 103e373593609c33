/*
 * Forwards the surface lifecycle of VideoView to the surface listener the view holds. The listener
 * is fetched again at every event, so a listener set or cleared at any time takes effect on the
 * next callback. Each event is dropped when no listener is set.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.lordetor.player.video.VideoView;

public final class SurfaceCallbackHandler implements SurfaceHolder.Callback {
    private VideoView view;

    public SurfaceCallbackHandler(VideoView view) {
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width,
                                     int height) {
        // Keep-screen-on is set on every size or format change, even when no listener is
        // registered.
        holder.setKeepScreenOn(true);
        if (VideoView.getSurfaceListener(this.view) != null) {
            VideoView.getSurfaceListener(this.view).onSurfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        if (VideoView.getSurfaceListener(this.view) != null) {
            VideoView.getSurfaceListener(this.view).onSurfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        if (VideoView.getSurfaceListener(this.view) != null) {
            VideoView.getSurfaceListener(this.view).onSurfaceDestroyed(holder);
        }
    }
}
