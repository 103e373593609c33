/*
 * A do-nothing danmaku draw-handler callback: the constructor discards its activity, and both the
 * timer-update and prepared notifications return without acting on anything.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DanmakuIdleCallback implements DrawHandler.Callback {

    public DanmakuIdleCallback(VideoActivity videoActivity) {
        ;
    }

    @Override
    public final void updateTimer(DanmakuTimer timer) {
        ;
    }

    @Override
    public final void prepared() {
        ;
    }
}
