// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.Danmakus (a renderer): a list of danmakus in the order added.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
	private final List<BaseDanmaku> items = new ArrayList<BaseDanmaku>();

	@Override
	public boolean addItem(BaseDanmaku item) {
		return item != null && items.add(item);
	}

	@Override
	public Iterator<BaseDanmaku> iterator() {
		return items.iterator();
	}
}
