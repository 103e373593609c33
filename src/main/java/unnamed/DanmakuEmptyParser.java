/*
 * Gives the danmaku view a parser that reads no data source: each parse call returns a new, empty
 * Danmakus collection, and the host activity passed in is not kept.
 */
package unnamed;

import com.lordetor.player.video.VideoActivityLX;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * 不解析任何数据、只返回空弹幕库的解析器
 */
public final class DanmakuEmptyParser extends BaseDanmakuParser {
	/**
	 * 构造器
	 * @param activity 本类的宿主窗体，未使用
	 */
	public DanmakuEmptyParser(VideoActivityLX activity) {

	}

	/**
	 * @return 一个空的弹幕库
	 */
	@Override
	protected final IDanmakus parse() {
		return new Danmakus();
	}

}
