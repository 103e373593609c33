/*
 * Thread whose run calls YtAcceptor.close with the stored Context and YtPoint.youTui_AppKey, so
 * the close runs off the thread that calls start.
 */
package unnamed;

import android.content.Context;

import cn.pelrito.point.YtAcceptor;
import cn.pelrito.point.YtPoint;

public final class CloseAcceptorThread extends Thread {
    private final Context context;

    public CloseAcceptorThread(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void run() {
        YtAcceptor.close(this.context, YtPoint.youTui_AppKey);
    }
}
