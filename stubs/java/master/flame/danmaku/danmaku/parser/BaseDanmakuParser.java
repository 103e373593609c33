// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.BaseDanmakuParser (a renderer): turns a data source into danmakus.
package master.flame.danmaku.danmaku.parser;

import android.content.res.Resources;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

public abstract class BaseDanmakuParser {
	protected IDataSource<?> mDataSource;
	private IDanmakus danmakus;
	private final IDisplayer displayer = new IDisplayer() {
		@Override
		public float getDensity() {
			return Resources.getSystem().getDisplayMetrics().density;
		}
	};

	public BaseDanmakuParser load(IDataSource<?> source) {
		mDataSource = source;
		danmakus = null;
		return this;
	}

	public IDisplayer getDisplayer() {
		return displayer;
	}

	/** The parsed danmakus; parse() runs on the first call only. */
	public IDanmakus getDanmakus() {
		if (danmakus == null) danmakus = parse();
		return danmakus;
	}

	protected abstract IDanmakus parse();

	/** Drops the data source and the parsed danmakus. */
	public void release() {
		if (mDataSource != null) mDataSource.release();
		mDataSource = null;
		danmakus = null;
	}
}
