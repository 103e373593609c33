// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.IDataSource (a renderer): the data a loader read, for a parser.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
	T data();

	void release();
}
