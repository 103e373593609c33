// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.Duration (a renderer): how long a danmaku stays on screen.
package master.flame.danmaku.danmaku.model;

public class Duration {
	public final long value;

	public Duration(long value) {
		this.value = value;
	}
}
