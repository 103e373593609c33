// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.loader.IllegalDataException (a renderer): the danmaku data could not be read.
package master.flame.danmaku.danmaku.loader;

public class IllegalDataException extends Exception {
	public IllegalDataException(Throwable cause) {
		super(cause);
	}
}
