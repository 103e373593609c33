/*
 * Keeps one Vitamio MediaPlayer at a time for the bound screen. initialize releases any previous
 * player, builds a new one with this service as every callback listener, and starts an
 * asynchronous prepare whose result comes back through onPrepared or onError. Each callback is
 * forwarded to the single PlayerListener when one is set. The surface holder is stored so it also
 * reaches a player created later. A call-state listener lives from onCreate to onDestroy.
 */
package com.lordetor.player.video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;

import io.vov.vitamio.MediaPlayer;
import unnamed.AudioFocusHandler;
import unnamed.HwRenderFailedListener;
import unnamed.PausePhoneStateListener;

/**
 * Bound service holding the one player of the player screens. It plays a list of segment URLs as
 * one video and reports the player's events to the screen's PlayerListener.
 */
public class VideoService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnVideoSizeChangedListener {
	/**
	 * Returned on every bind; a caller in the same process casts it to LocalBinder and calls
	 * getService to reach this instance.
	 */
	private final IBinder binder = new LocalBinder();
	private MediaPlayer player;
	private PlayerListener listener;
	/**
	 * Kept even while no player exists, so initialize can attach a surface that was set earlier.
	 */
	private SurfaceHolder holder;
	/**
	 * True from initialize until release or an error; a failed prepare clears it through onError.
	 */
	private boolean initialized;
	/**
	 * Last percent reported by onBufferingUpdate, reset to 0 for each new player.
	 */
	private float bufferProgress;
	/**
	 * Milliseconds to seek to once prepared; 0 or less means no seek.
	 */
	private long startPosition;
	private AudioManager audioManager;
	private AudioManager.OnAudioFocusChangeListener focusListener;
	private PhoneStateListener phoneListener;

	public class LocalBinder extends Binder {
		public VideoService getService() {
			return VideoService.this;
		}
	}

	/** What the screen hears from the player. */
	public interface PlayerListener {
		void onOpenStart();
		void onOpenSuccess();
		void onOpenFailed();
		void onBufferStart();
		void onBufferComplete();
		void onVideoSizeChanged(int width, int height);
		void onPlaybackComplete();
		void onHWRenderFailed();
	}

	/**
	 * Returns null before setPlayerListener is called.
	 */
	public static PlayerListener getPlayerCallback(VideoService s) { return s.listener; }

	@Override
	public void onCreate() {
		super.onCreate();
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		focusListener = new AudioFocusHandler(this);
		phoneListener = new PausePhoneStateListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		// The player is released before audio focus is given up.
		release();
		audioManager.abandonAudioFocus(focusListener);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public void setPlayerListener(PlayerListener l) { listener = l; }

	public void setDisplay(SurfaceHolder h) {
		holder = h;
		// With no player yet the holder is only stored, and initialize applies it.
		if (player != null) player.setDisplay(h);
	}

	public boolean isInitialized() { return initialized; }

	/** Opens the segments from startPosition (ms); prepared or failure is reported to the listener. */
	public boolean initialize(Context ctx, String[] urls, long startPosition, boolean isRGB565) {
		// Releasing first ensures only one native player exists, so a second initialize restarts
		// from scratch.
		release();
		this.startPosition = startPosition;
		bufferProgress = 0;
		// The second argument is the negation of isRGB565, so the screen's false passes true.
		player = new MediaPlayer(ctx, !isRGB565);
		player.setOnPreparedListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnBufferingUpdateListener(this);
		player.setOnCompletionListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.setOnHWRenderFailedListener(new HwRenderFailedListener(this));
		player.setBufferSize(PlayerConfig.DEFAULT_BUF_SIZE);
		player.setDeinterlace(PlayerConfig.DEFAULT_DEINTERLACE);
		player.setVolume(PlayerConfig.DEFAULT_STEREO_VOLUME, PlayerConfig.DEFAULT_STEREO_VOLUME);
		player.setDisplay(holder);
		initialized = true;
		// Reported before the data source is set, so the screen hears it even when opening then
		// fails.
		if (listener != null) listener.onOpenStart();
		try {
			player.setDataSegments(urls, Environment.getExternalStorageDirectory() + "/" + PlayerConfig.VIDEO_CACHE_DIR);
			player.prepareAsync();
		} catch (RuntimeException e) {
			// A synchronous failure goes through onError, so the listener gets onOpenFailed as for
			// an asynchronous error, and no audio focus is requested.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			return false;
		}
		audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		return true;
	}

	public boolean initialize(Context ctx, String url, long startPosition, boolean isRGB565) {
		// A single URL is treated as a list of one segment.
		return initialize(ctx, new String[] { url }, startPosition, isRGB565);
	}

	/** Lets go of the player (and with it the surface); initialize opens a new one. */
	public void releaseSurface() { release(); }

	private void release() {
		if (player != null) player.release();
		// With the field null, start, stop, seekTo and setVolume do nothing and the getters return
		// 0 or false.
		player = null;
		initialized = false;
	}

	public void start() { if (player != null) player.start(); }
	/**
	 * Pauses and keeps the position, so start resumes where it left off.
	 */
	public void stop() { if (player != null) player.pause(); }
	public boolean isPlaying() { return player != null && player.isPlaying(); }
	public void seekTo(long ms) { if (player != null) player.seekTo(ms); }
	public long getDuration() { return player == null ? 0 : player.getDuration(); }
	public long getCurrentPosition() { return player == null ? 0 : player.getCurrentPosition(); }
	public float getBufferProgress() { return bufferProgress; }
	public void setVolume(float left, float right) { if (player != null) player.setVolume(left, right); }

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The seek happens before the listener hears of success; VideoActivityLX passes 0, so no
		// seek occurs there.
		if (startPosition > 0) mp.seekTo(startPosition);
		if (listener != null) listener.onOpenSuccess();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// isInitialized turns false so callers can tell the open failed; the player object is kept
		// until the next release.
		initialized = false;
		if (listener != null) listener.onOpenFailed();
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (listener == null) return true;
		// Only buffering start and end are forwarded; other info codes are ignored, and true is
		// returned in every case.
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) listener.onBufferStart();
		else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) listener.onBufferComplete();
		return true;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) { bufferProgress = percent; }

	@Override
	public void onCompletion(MediaPlayer mp) { if (listener != null) listener.onPlaybackComplete(); }

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) { if (listener != null) listener.onVideoSizeChanged(width, height); }
}
