// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.DanmakuFactory (a renderer): makes a danmaku of a type.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;

public final class DanmakuFactory {
	/** Time on screen of a new danmaku, ms, until setDuration changes it. */
	public static final long DEFAULT_DURATION = 4000;

	private DanmakuFactory() { }

	/** Type 1 scroll right to left, 4 bottom, 5 top, 7 special (a SpecialDanmaku); null for any other type. */
	public static BaseDanmaku createDanmaku(int type) {
		switch (type) {
			case BaseDanmaku.TYPE_SCROLL_RL:
			case BaseDanmaku.TYPE_FIX_BOTTOM:
			case BaseDanmaku.TYPE_FIX_TOP:
				return new BaseDanmaku(type, new Duration(DEFAULT_DURATION));
			case BaseDanmaku.TYPE_SPECIAL:
				return new SpecialDanmaku(new Duration(DEFAULT_DURATION));
			default:
				return null;
		}
	}
}
