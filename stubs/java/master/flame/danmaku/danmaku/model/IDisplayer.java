// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDisplayer (a renderer): the screen density the sizes scale with.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
	float getDensity();
}
