/*
 * DrawHandler callback whose updateTimer and prepared both do nothing, so timer ticks and
 * preparation of the danmaku view go unhandled; the activity argument is not kept.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class EmptyDrawHandlerCallbackAlt implements DrawHandler.Callback {
    public EmptyDrawHandlerCallbackAlt(VideoActivityLX activity) {
    }

    @Override
    public final void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public final void prepared() {
    }
}
