/*
 * Implements the danmaku draw-handler callback with no behaviour: the activity passed in is not
 * kept, and timer updates and preparation are ignored.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DanmakuEmptyCallback implements DrawHandler.Callback {

    public DanmakuEmptyCallback(VideoActivity videoActivity) { }

    @Override
    public final void updateTimer(DanmakuTimer timer) { }

    @Override
    public final void prepared() { }
}
