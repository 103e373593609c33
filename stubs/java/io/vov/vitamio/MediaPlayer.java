// Stand-in for Vitamio's io.vov.vitamio.MediaPlayer (a renderer: no decoding). Nominal byte rate: 1 KB (1024 bytes) of data = 1 s of play; nominal frame 640x360.
package io.vov.vitamio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens each data source (an http(s) URL by HEAD, or GET when no length is given; a local file by its size),
 * takes the duration from the bytes at the nominal byte rate and keeps the position on a clock while playing.
 * Listeners are called on the main looper.
 */
public class MediaPlayer {
	public static final int MEDIA_INFO_BUFFERING_START = 701, MEDIA_INFO_BUFFERING_END = 702;
	public static final int MEDIA_ERROR_UNKNOWN = 1, MEDIA_ERROR_IO = -5;
	public static final int VIDEOQUALITY_LOW = -16, VIDEOQUALITY_MEDIUM = 0, VIDEOQUALITY_HIGH = 16;
	public static final long BYTES_PER_SECOND = 1024;
	public static final int NOMINAL_WIDTH = 640, NOMINAL_HEIGHT = 360;

	public interface OnPreparedListener { void onPrepared(MediaPlayer mp); }
	public interface OnCompletionListener { void onCompletion(MediaPlayer mp); }
	public interface OnBufferingUpdateListener { void onBufferingUpdate(MediaPlayer mp, int percent); }
	public interface OnInfoListener { boolean onInfo(MediaPlayer mp, int what, int extra); }
	public interface OnErrorListener { boolean onError(MediaPlayer mp, int what, int extra); }
	public interface OnVideoSizeChangedListener { void onVideoSizeChanged(MediaPlayer mp, int width, int height); }
	public interface OnSeekCompleteListener { void onSeekComplete(MediaPlayer mp); }
	public interface OnHWRenderFailedListener { void onFailed(); }

	private final Handler main = new Handler(Looper.getMainLooper());
	private OnPreparedListener onPrepared;
	private OnCompletionListener onCompletion;
	private OnBufferingUpdateListener onBuffering;
	private OnInfoListener onInfo;
	private OnErrorListener onError;
	private OnVideoSizeChangedListener onSize;
	private OnSeekCompleteListener onSeek;
	private String[] sources;
	private volatile int session; // bumped by reset/release so a late open result is dropped
	private boolean prepared, playing;
	private long duration, position, playStart;
	private final Runnable complete = new Runnable() {
		public void run() {
			position = duration;
			playing = false;
			if (onCompletion != null) onCompletion.onCompletion(MediaPlayer.this);
		}
	};

	public MediaPlayer(Context ctx) { }

	public MediaPlayer(Context ctx, boolean preferHWDecoder) { }

	public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
	public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBuffering = l; }
	public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
	public void setOnErrorListener(OnErrorListener l) { onError = l; }
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onSize = l; }
	public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeek = l; }
	/** Kept for callers; the stand-in renders nothing in hardware, so it never fails there. */
	public void setOnHWRenderFailedListener(OnHWRenderFailedListener l) { }

	public void setDataSource(String path) { sources = new String[] { path }; }

	/** Several segments played as one timeline; the cache directory is not used. */
	public void setDataSegments(String[] uris, String cacheDir) { sources = uris.clone(); }

	/** Nothing is drawn or heard: the display, volume, buffer, deinterlace and quality settings are taken and not used. */
	public void setDisplay(SurfaceHolder holder) { }
	public void setVolume(float left, float right) { }
	public void setBufferSize(long bytes) { }
	public void setDeinterlace(boolean deinterlace) { }
	public void setVideoQuality(int quality) { }

	/** Opens the sources on the calling thread; prepared is then reported on the main looper. */
	public void prepare() throws IOException {
		if (sources == null) throw new IllegalStateException("no data source");
		opened(session, open(sources));
	}

	/** Opens the sources on a worker thread; prepared, or the error callback, is reported on the main looper. */
	public void prepareAsync() {
		if (sources == null) throw new IllegalStateException("no data source");
		final String[] src = sources;
		final int s = session;
		new Thread(new Runnable() {
			public void run() {
				try {
					opened(s, open(src));
				} catch (final IOException e) {
					main.post(new Runnable() {
						public void run() {
							if (s == session && onError != null) onError.onError(MediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
						}
					});
				}
			}
		}, "vitamio-open").start();
	}

	private void opened(final int s, final long bytes) {
		main.post(new Runnable() {
			public void run() {
				if (s != session) return;
				duration = bytes * 1000 / BYTES_PER_SECOND;
				prepared = true;
				if (onSize != null) onSize.onVideoSizeChanged(MediaPlayer.this, NOMINAL_WIDTH, NOMINAL_HEIGHT);
				if (onPrepared != null) onPrepared.onPrepared(MediaPlayer.this);
			}
		});
	}

	/** Total bytes of all sources; IOException when one cannot be opened. */
	private static long open(String[] src) throws IOException {
		long total = 0;
		for (String p : src) {
			if (p == null) throw new IOException("null data source");
			if (p.startsWith("http://") || p.startsWith("https://")) {
				HttpURLConnection c = (HttpURLConnection) new URL(p).openConnection();
				c.setRequestMethod("HEAD");
				long len = -1;
				try {
					if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode() + " for " + p);
					len = c.getContentLength();
				} finally {
					c.disconnect();
				}
				if (len < 0) { // no length given: read it all
					c = (HttpURLConnection) new URL(p).openConnection();
					try {
						if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode() + " for " + p);
						InputStream in = c.getInputStream();
						byte[] buf = new byte[8192];
						len = 0;
						for (int n; (n = in.read(buf)) > 0; ) len += n;
						in.close();
					} finally {
						c.disconnect();
					}
				}
				total += len;
			} else {
				File f = new File(p.startsWith("file://") ? p.substring(7) : p);
				if (!f.isFile() || !f.canRead()) throw new IOException("cannot open " + p);
				total += f.length();
			}
		}
		return total;
	}

	/** Starts the clock; buffering start, 100% and end are reported, and completion when the clock reaches the duration. */
	public void start() {
		if (!prepared || playing) return;
		if (position >= duration) position = 0;
		playing = true;
		playStart = SystemClock.uptimeMillis();
		main.removeCallbacks(complete);
		main.postDelayed(complete, duration - position);
		final int s = session;
		main.post(new Runnable() {
			public void run() {
				if (s != session) return;
				if (onInfo != null) onInfo.onInfo(MediaPlayer.this, MEDIA_INFO_BUFFERING_START, 0);
				if (onBuffering != null) onBuffering.onBufferingUpdate(MediaPlayer.this, 100);
				if (onInfo != null) onInfo.onInfo(MediaPlayer.this, MEDIA_INFO_BUFFERING_END, 0);
			}
		});
	}

	public void pause() {
		position = getCurrentPosition();
		playing = false;
		main.removeCallbacks(complete);
	}

	public void stop() {
		pause();
		prepared = false;
	}

	public boolean isPlaying() { return playing; }

	public long getDuration() { return prepared ? duration : 0; }

	public long getCurrentPosition() {
		return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - playStart) : position;
	}

	public void seekTo(long msec) {
		if (!prepared) return;
		boolean was = playing;
		pause();
		position = Math.max(0, Math.min(duration, msec));
		if (was) start();
		final int s = session;
		main.post(new Runnable() {
			public void run() {
				if (s == session && onSeek != null) onSeek.onSeekComplete(MediaPlayer.this);
			}
		});
	}

	public int getVideoWidth() { return prepared ? NOMINAL_WIDTH : 0; }
	public int getVideoHeight() { return prepared ? NOMINAL_HEIGHT : 0; }
	public float getVideoAspectRatio() { return prepared ? (float) NOMINAL_WIDTH / NOMINAL_HEIGHT : 0f; }

	public void reset() {
		session++;
		pause();
		prepared = false;
		position = duration = 0;
		sources = null;
	}

	public void release() {
		reset();
		onPrepared = null; onCompletion = null; onBuffering = null; onInfo = null; onError = null; onSize = null; onSeek = null;
	}
}
