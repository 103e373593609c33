// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.loader.ILoader (a renderer): reads a danmaku file for a parser.
package master.flame.danmaku.danmaku.loader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.parser.IDataSource;

public interface ILoader {
	void load(InputStream in) throws IllegalDataException;

	IDataSource<?> getDataSource();
}
