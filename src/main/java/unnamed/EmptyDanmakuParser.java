/*
 * Danmaku parser that supplies no comments. parse returns a new empty Danmakus each time, and the
 * activity passed to the constructor is ignored.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public final class EmptyDanmakuParser extends BaseDanmakuParser {
    public EmptyDanmakuParser(VideoActivity activity) {
    }

    @Override
    protected final IDanmakus parse() {
        return new Danmakus();
    }
}
