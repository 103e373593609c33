// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus (a renderer): a collection of danmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus extends Iterable<BaseDanmaku> {
	boolean addItem(BaseDanmaku item);
}
