// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.DanmakuTimer (a renderer): the view's clock reading.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
	/** The danmaku clock in ms, as last read by the view. */
	public long currMillisecond;
}
