// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.DrawHandler (a renderer): only its Callback, which DanmakuView calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
	private DrawHandler() { }

	/** prepared() once a parser's danmakus are loaded into the view; updateTimer() on each frame drawn while the clock runs. */
	public interface Callback {
		void prepared();

		void updateTimer(DanmakuTimer timer);
	}
}
