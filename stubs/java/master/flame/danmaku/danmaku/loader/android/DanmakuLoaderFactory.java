// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory (a renderer): loaders of danmaku files.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

public final class DanmakuLoaderFactory {
	public static final String TAG_BILI = "bili";

	private DanmakuLoaderFactory() { }

	/** For TAG_BILI a loader that reads the whole stream (and closes it) into a source whose data() is an InputStream; null for other tags. */
	public static ILoader create(String tag) {
		if (!TAG_BILI.equalsIgnoreCase(tag)) return null;
		return new ILoader() {
			private byte[] bytes;

			@Override
			public void load(InputStream in) throws IllegalDataException {
				try {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
					in.close();
					bytes = out.toByteArray();
				} catch (IOException | RuntimeException e) {
					throw new IllegalDataException(e);
				}
			}

			@Override
			public IDataSource<?> getDataSource() {
				final byte[] b = bytes;
				return b == null ? null : new IDataSource<InputStream>() {
					@Override
					public InputStream data() {
						return new ByteArrayInputStream(b);
					}

					@Override
					public void release() { }
				};
			}
		};
	}
}
