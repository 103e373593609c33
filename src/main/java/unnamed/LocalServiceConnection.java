/*
 * Binds the activity to VideoService. On connect it stores the service, marks the activity bound
 * and sends message 0 to the activity's handler. On disconnect it clears both the flag and the
 * service.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lordetor.player.video.VideoActivityLX;
import com.lordetor.player.video.VideoService;

public final class LocalServiceConnection implements ServiceConnection {
    private VideoActivityLX activity;

    public LocalServiceConnection(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast assumes the binder is a VideoService.LocalBinder. A binder of any other class
        // would throw ClassCastException here.
        VideoActivityLX.setVideoService(this.activity, ((VideoService.LocalBinder) iBinder).getService());
        // The flag is set only after the service reference is stored, so code that sees it as
        // bound can read the service.
        VideoActivityLX.setServiceBound(this.activity, true);
        if (VideoActivityLX.isServiceBound(this.activity)) {
            VideoActivityLX.getHandler(this.activity).sendEmptyMessage(0);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Both values are reset so no code keeps using a disconnected service.
        VideoActivityLX.setServiceBound(this.activity, false);
        VideoActivityLX.setVideoService(this.activity, null);
    }
}
