/*
 * Binds the activity to VideoService: on connection it stores the service taken from the local
 * binder, marks the activity bound and posts message 11 to the activity's handler; on
 * disconnection it clears both, flag first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.video.VideoService;

public final class VideoServiceConnection implements ServiceConnection {
    private VideoActivity activity;

    public VideoServiceConnection(VideoActivity activity) { this.activity = activity; }

    @Override
    final public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the binder is a VideoService.LocalBinder; any other binder throws
        // ClassCastException.
        VideoActivity.setVideoService(this.activity, ((VideoService.LocalBinder) service).getService());
        VideoActivity.setServiceBound(this.activity, true);
        if (VideoActivity.isServiceBound(this.activity)) {
            VideoActivity.getHandler(this.activity).sendEmptyMessage(11);
        }
    }

    @Override
    final public void onServiceDisconnected(ComponentName name) {
        VideoActivity.setServiceBound(this.activity, false);
        VideoActivity.setVideoService(this.activity, null);
    }
}
