/*
 * Runs the offline playback screen and wires it to the shared player service. onCreate reads the
 * segment paths and the style preference, prepares the danmaku view, registers a receiver for four
 * actions and binds VideoService. Binding is asynchronous and player is assigned only through
 * setVideoService, so it stays null until then. Player and surface callbacks become numbered
 * handler messages or are applied directly. The static accessors let helper listeners and tasks
 * read and change this screen's private state. The input dialog must be loaded before either
 * popup, since both popups anchor on its EditText.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import com.lordetor.player.adapter.FastListAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.SlidingLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import unnamed.*;

/**
 * The offline player: plays the downloaded segment files (extra video_path) through VideoService
 * as one video under MediaControllerLX, with danmaku sent here kept in the offline file of the
 * video (at most five) until the main screen syncs them. Its pieces in package unnamed reach its
 * state through the static accessors below; names that stand for one value share one field.
 */
public class VideoActivityLX extends Activity implements VideoService.PlayerListener, VideoView.SurfaceCallback {
	/**
	 * Static, so one pair is shared by every instance of this screen and outlives each one within
	 * the process; nothing in this class assigns them.
	 */
	public static int special_width, special_height;

	public DanmakuView mDanmakuView;
	public BaseDanmakuParser mParser;
	public View colorView;
	/**
	 * Public so the helper classes can read and set them directly; danmakuType starts at 1 and the
	 * other ints at 0 until something assigns them.
	 */
	public int selectedColor, danmakuType = 1, danmakuTextColor, videoId;
	public float danmakuTextSize = 30f;
	/**
	 * danmakuColorString is a decimal RGB value used as the fallback for the uColor preference;
	 * "16777215" is 0x00FFFFFF.
	 */
	public String danmakuColorString = "16777215", videoName, responseText;

	private String[] videoPath;
	/**
	 * All start false; serviceBound guards the unbindService call in onDestroy, and playerReady
	 * decides whether a new surface sends message 9.
	 */
	private boolean network, serviceBound, playerReady, preparing, inputShowing, dialogShown, inputLocked;
	private VideoService player;
	private LocalServiceConnection connection;
	private PlayerStateReceiver receiver;
	private Handler handler;
	private MediaControllerLX controller;
	private VideoView surfaceView;
	private View root, loading, cover, colorMark2;
	private TextView loadingText;
	private SharedPreferences prefs;
	private Dialog inputDialog;
	private EditText input;
	private PopupWindow phrasePopup, specialPopup;
	private InputMethodManager inputMethodManager;
	private Animation openAnimation, closeAnimation;
	private String inputText, lastInput;
	/**
	 * The offsets and positions are only stored here; the helper classes set and read them through
	 * the static accessors.
	 */
	private int lineBreakIndex, offsetX, offsetY, positionSeconds, positionMillis;
	private BaseDanmaku danmaku;
	private SpecialDanmaku specialDanmaku;
	/**
	 * Arrays.asList gives a fixed-size list, so add or remove on it (also reachable through
	 * getItemList) throws UnsupportedOperationException, while set still works.
	 */
	private final List<String> phrases = Arrays.asList("前方高能", "哈哈哈哈", "666", "233333", "好看", "求下一集");
	/**
	 * Built once per instance from the external storage root and ends in a slash, so a file name
	 * can be appended directly.
	 */
	private final String offlineDir = Environment.getExternalStorageDirectory().getPath() + "/LordeTor/cache/lixian_danmu/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_lx);
		Intent in = getIntent();
		videoPath = in.getStringArrayExtra("video_path");
		videoName = in.getStringExtra("video_name");
		network = in.getBooleanExtra("network", false);
		// Integer.parseInt throws NumberFormatException for null as well as for non-numeric text,
		// and it is swallowed, so videoId stays 0 in both cases.
		try { videoId = Integer.parseInt(Common.vid); } catch (NumberFormatException e) { }
		prefs = getSharedPreferences("tanmubutton_applition", 0);
		// Alpha is forced opaque by OR-ing 0xff000000 onto the stored decimal RGB: with the
		// default "16777215" (0x00FFFFFF) selectedColor becomes 0xFFFFFFFF. A stored value that is
		// not a decimal int makes parseInt throw here.
		selectedColor = 0xff000000 | Integer.parseInt(prefs.getString("uColor", danmakuColorString));
		// The directory is created before Common.loadLxString reads from it; mkdirs does nothing
		// when it already exists.
		new File(offlineDir).mkdirs();
		Common.loadLxString(offlineDir);

		handler = new VideoPlayerHandler(this);
		root = findViewById(R.id.video_root_lx);
		surfaceView = (VideoView) findViewById(R.id.videoView_lx);
		// getPlayerConfig always returns false, so the surface starts with the RGB565 option off.
		surfaceView.initialize(this, this, getPlayerConfig(this));
		mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku_lx);
		mDanmakuView.setCallback(new EmptyDrawHandlerCallback(this));
		mParser = new DanmakuEmptyParser(this);
		// The view needs a parser before it can draw; resumePlayback checks isPrepared before
		// resuming it.
		mDanmakuView.prepare(mParser);
		loading = findViewById(R.id.loading_lx);
		loadingText = (TextView) findViewById(R.id.loading_message_lx);
		cover = findViewById(R.id.video_gif_lx);
		// The cover image comes from the picImg extra, and the cast requires the cover view to be
		// an ImageView.
		ImageLoader.getInstance().displayImage(in.getStringExtra("picImg"), (ImageView) cover);
		findViewById(R.id.exit_btn_lx).setOnClickListener(new CloseActivityClickListener(this));
		openAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		closeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

		receiver = new PlayerStateReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		// Only these four actions reach the receiver: two app-defined ones plus the system screen
		// on and off broadcasts.
		for (String a : new String[] { "com.liumang.action.show_lx", "com.liumang.action.send_lx", Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF })
			filter.addAction(a);
		// Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps the receiver from taking
		// broadcasts from other apps; older versions use the two-argument call.
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else registerReceiver(receiver, filter);
		connection = new LocalServiceConnection(this);
		// BIND_AUTO_CREATE starts the service if it is not running; until the connection delivers
		// it, player is null, which is why the callbacks below test for it.
		bindService(new Intent(this, VideoService.class), connection, Context.BIND_AUTO_CREATE);
	}


	@Override
	protected void onDestroy() {
		// The receiver goes first so no broadcast arrives while the rest is torn down.
		unregisterReceiver(receiver);
		// Passing null removes every pending message and posted task, including the delayed
		// keyboard task, so none runs against a destroyed screen.
		handler.removeCallbacksAndMessages(null);
		if (controller != null) controller.release();
		// releaseSurface releases the service's MediaPlayer, not just the surface; the service
		// itself lives on until unbound.
		if (player != null) player.releaseSurface();
		// unbindService throws IllegalArgumentException for a connection that is not bound, hence
		// the flag check.
		if (serviceBound) unbindService(connection);
		mDanmakuView.release();
		super.onDestroy();
	}

	/** The input bar: text with type, size and colour, quick phrases, newline; voice is not offered offline. */
	public void loadDialog() {
		// Each call builds a new Dialog and replaces inputDialog and input, so references obtained
		// earlier through getDanmakuDialog or getInputEditText go stale.
		Dialog d = inputDialog = new Dialog(this, R.style.customDialog);
		d.setContentView(R.layout.video_edittext_lx);
		input = (EditText) d.findViewById(R.id.tammu_edit);
		input.addTextChangedListener(new EmojiInputWatcher(this));
		d.findViewById(R.id.tanmu_send).setOnClickListener(new SendButtonAltClickListener(this));
		d.findViewById(R.id.tanmu_close).setOnClickListener(new SendButtonClickListener(this));
		d.findViewById(R.id.tanmu_little_huanhang).setOnClickListener(new AppendNewlineClickListener(this));
		d.findViewById(R.id.tanmu_little_yuyinshuru).setOnClickListener(new OfflineVoiceClickListener(this));
		d.findViewById(R.id.tanmu_little_xuanze).setOnClickListener(new ShowDialogClickListener(this));
		ImageButton top = (ImageButton) d.findViewById(R.id.tanmu_little_top), scroll = (ImageButton) d.findViewById(R.id.tanmu_little_scale);
		ImageButton bottom = (ImageButton) d.findViewById(R.id.tanmu_little_bottom), special = (ImageButton) d.findViewById(R.id.tanmu_little_spaicl);
		ImageButton small = (ImageButton) d.findViewById(R.id.tanmu_little_text), big = (ImageButton) d.findViewById(R.id.tanmu_big_text);
		top.setOnClickListener(new DanmakuType5ClickListener(this, top, scroll, bottom, special));
		scroll.setOnClickListener(new DanmakuType1ClickListener(this, top, scroll, bottom, special));
		bottom.setOnClickListener(new DanmakuType4ClickListener(this, top, scroll, bottom, special));
		special.setOnClickListener(new DanmakuType7ClickListener(this, top, scroll, bottom, special));
		small.setOnClickListener(new SmallTextSizeClickListener(this, small, big));
		big.setOnClickListener(new LargeTextSizeClickListener(this, small, big));
		colorView = d.findViewById(R.id.tanmu_little_color);
		colorMark2 = d.findViewById(R.id.tanmu_little_color_fanhui);
		SlidingLayout panel = (SlidingLayout) d.findViewById(R.id.send_sldinglayout);
		ImageView arrow = (ImageView) d.findViewById(R.id.roate_imageview), arrowBack = (ImageView) d.findViewById(R.id.roate_imageview_fanhui);
		d.findViewById(R.id.tanmu_color_linear).setOnClickListener(new SlidingOpenClickListener2(this, panel, arrow, arrowBack));
		d.findViewById(R.id.tanmu_color_fanhui_linear).setOnClickListener(new SlidingCloseClickListener2(this, panel, arrow, arrowBack));
		int[] swatches = { R.id.bai_btn, R.id.dahong_begin_btn, R.id.heise_begin_btn, R.id.fenlan_begin_btn, R.id.zhonglv_begin_btn,
				R.id.qianzi_begin_btn, R.id.lianglv_begin_btn, R.id.liangzi_begin_btn, R.id.shenlan_begin_btn, R.id.juse_begin_btn,
				R.id.fense_begin_btn, R.id.meihong_begin_btn, R.id.qing_begin_btn, R.id.huangse_begin_btn };
		View.OnClickListener[] picks = { new WhiteColorClickListener(this), new RedColorClickListener(this), new BlackColorClickListener(this),
				new BlueColorClickListener(this), new DarkGreenColorClickListener(this), new LightMagentaColorClickListener(this),
				new BrightGreenColorClickListener(this), new MagentaColorClickListener(this), new NavyColorClickListener(this),
				new OrangeColorClickListener(this), new LightPinkColorClickListener(this), new PinkColorClickListener(this),
				new SkyBlueColorClickListener(this), new YellowColorClickListener(this) };
		// swatches and picks are paired by index and both hold 14 entries; a new colour needs an
		// entry in both arrays at the same position, or buttons get the wrong listener or the loop
		// overruns picks.
		for (int i = 0; i < swatches.length; i++) d.findViewById(swatches[i]).setOnClickListener(picks[i]);
		d.show();
		inputShowing = true;
		// Posted 300 ms after show() instead of run at once, so the dialog window is up first;
		// onDestroy cancels it if the screen closes sooner.
		handler.postDelayed(new ShowKeyboardTask3(this), 300);
	}

	/** Quick phrases for the input bar; a tap puts the phrase in the input. */
	public void showDialogFast() {
		View v = LayoutInflater.from(this).inflate(R.layout.popupmenu_text, null);
		ListView list = (ListView) v.findViewById(R.id.fast_change_lv);
		list.setAdapter(new FastListAdapter(this, phrases));
		list.setOnItemClickListener(new PopupItemClickListener(this));
		v.findViewById(R.id.fast_textview).setOnClickListener(new PopupDismissListener(this));
		// The last argument makes the popup focusable, so it takes touch and key focus until
		// dismissed.
		phrasePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Anchored through input, which only loadDialog sets; called before loadDialog, input is
		// null and this fails.
		phrasePopup.showAtLocation(input, Gravity.BOTTOM, 0, 0);
	}

	/** The drawing board of a special danmaku: the stroke drawn is the path it moves along. */
	public void showDialogSpiacl() {
		View v = LayoutInflater.from(this).inflate(R.layout.popupmenu_spacial_lx, null);
		v.findViewById(R.id.queding_spcial).setOnClickListener(new DanmakuGestureClickListener(this));
		v.findViewById(R.id.back_spcial).setOnClickListener(new PopupCloseListener(this));
		specialPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// Full screen and focusable, placed at 0,0 without gravity, again using input as the
		// anchor view.
		specialPopup.showAtLocation(input, Gravity.NO_GRAVITY, 0, 0);
	}

	/** Reads the colour in effect before a swatch changes it. */
	public void check_isChangeColor(View v) {
		// The view argument is unused; the current value is the fallback, so with no stored uColor
		// danmakuColorString stays as it is.
		danmakuColorString = prefs.getString("uColor", danmakuColorString);
	}

	// ---- player events (VideoService.PlayerListener), handled by VideoPlayerHandler
	public void onOpenStart() { handler.sendEmptyMessage(1); }
	/**
	 * Each event becomes an empty message carrying only its what code (1 to 5 and 7 here, 9 from
	 * onSurfaceCreated); the handler tells events apart by that code alone, so the numbers must
	 * match what it expects.
	 */
	public void onOpenSuccess() { handler.sendEmptyMessage(2); }
	public void onOpenFailed() { handler.sendEmptyMessage(3); }
	public void onHWRenderFailed() { handler.sendEmptyMessage(4); }
	public void onBufferStart() { handler.sendEmptyMessage(5); }
	public void onBufferComplete() { handler.sendEmptyMessage(7); }
	/**
	 * The ratio is computed in float: 1280 by 720 gives 1.7777778; a height of 0 gives Infinity,
	 * or NaN when width is also 0, rather than an exception.
	 */
	public void onVideoSizeChanged(int width, int height) { surfaceView.setVideoLayout(width, height, (float) width / height); }
	/**
	 * Only refreshes the controller's play/pause state; playback is not restarted.
	 */
	public void onPlaybackComplete() { if (controller != null) controller.updatePausePlay(); }

	// ---- surface events (VideoView.SurfaceCallback)
	public void onSurfaceCreated(SurfaceHolder holder) {
		// Without a bound service the holder is not passed on; once playback was prepared, message
		// 9 tells the handler a surface is available again.
		if (player != null) player.setDisplay(holder);
		if (playerReady) handler.sendEmptyMessage(9);
	}
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
	/**
	 * Detaching with null stops the player from drawing into a destroyed surface; VideoService
	 * keeps the null until the next setDisplay.
	 */
	public void onSurfaceDestroyed(SurfaceHolder holder) { if (player != null) player.setDisplay(null); }

	// ---- player and service
	public static VideoService getVideoView(VideoActivityLX a) { return a.player; }
	/**
	 * These accessors take the activity as an argument so outside classes can reach private
	 * fields; they do no checks and use values as given.
	 */
	public static void setVideoService(VideoActivityLX a, VideoService s) { a.player = s; }
	public static void setServiceBound(VideoActivityLX a, boolean b) { a.serviceBound = b; }
	public static boolean isServiceBound(VideoActivityLX a) { return a.serviceBound; }
	public static VideoView getSurfaceView(VideoActivityLX a) { return a.surfaceView; }
	public static String[] getVideoPath(VideoActivityLX a) { return a.videoPath; }
	/** Offline play starts at the beginning. */
	public static long getVideoCid(VideoActivityLX a) { return 0; }
	/** RGB565 surface: off. */
	public static boolean getPlayerConfig(VideoActivityLX a) { return false; }
	public static Handler getHandler(VideoActivityLX a) { return a.handler; }
	public static MediaControllerLX getMediaController(VideoActivityLX a) { return a.controller; }
	public static boolean isPlayerReady(VideoActivityLX a) { return a.playerReady; }
	/**
	 * Marks the player prepared, so later surface creations send message 9, and ends the preparing
	 * state.
	 */
	public static void handlePrepared(VideoActivityLX a) { a.playerReady = true; a.preparing = false; }
	public static void setPreparing(VideoActivityLX a, boolean b) { a.preparing = b; }
	/**
	 * Keeps the display awake only while the surface view is shown; false lets it sleep again.
	 */
	public static void setScreenOn(VideoActivityLX a, boolean b) { a.surfaceView.setKeepScreenOn(b); }

	public static void initMediaController(VideoActivityLX a) {
		// Creates a fresh controller on each call and replaces the field; a.player must already be
		// set, since its duration is read.
		MediaControllerLX c = a.controller = new MediaControllerLX(a);
		c.setMediaPlayer(new MediaControllerListenerImpl(a));
		c.setVideoName(a.videoName);
		// Duration arrives in milliseconds and integer division truncates it: 5,430,500 ms gives
		// 5430 seconds.
		c.setVideoTime(a.player.getDuration() / 1000);
		c.setisNotIntnet(a.network);
		c.setAnchorView(a.root);
		c.show();
	}

	public static void pausePlayback(VideoActivityLX a) {
		// VideoService.stop pauses rather than stops, so resumePlayback continues from the same
		// position; the danmaku pause with it.
		a.player.stop();
		a.mDanmakuView.pause();
	}

	public static void resumePlayback(VideoActivityLX a) {
		a.player.start();
		// Danmaku resume is skipped until the view reports it is prepared.
		if (a.mDanmakuView.isPrepared()) a.mDanmakuView.resume();
	}

	/** Pauses or resumes video and danmaku without marking a user pause on the controller. */
	public static void togglePlayPause(VideoActivityLX a) {
		// With no player, isPlaying is false, so this takes the resume path, where start does
		// nothing.
		if (a.player.isPlaying()) pausePlayback(a);
		else resumePlayback(a);
		if (a.controller != null) a.controller.updatePausePlay();
	}

	public static void finishWithMessage(VideoActivityLX a, String message) {
		// A null message skips the toast, but the screen still finishes.
		if (message != null) Common.showShortToast(message, a);
		a.finish();
	}

	// ---- loading and cover
	public static void setLoadingText(VideoActivityLX a, String s) { a.loadingText.setText(s); }
	public static TextView getLoadingTextView(VideoActivityLX a) { return a.loadingText; }
	public static void setLoadingVisibility(VideoActivityLX a, int v) { a.loading.setVisibility(v); }
	public static View getCoverView(VideoActivityLX a) { return a.cover; }

	// ---- danmaku input
	public static EditText getInputEditText(VideoActivityLX a) { return a.input; }
	public static Dialog getDanmakuDialog(VideoActivityLX a) { return a.inputDialog; }
	public static void setInputText(VideoActivityLX a, String s) { a.inputText = s; }
	public static String getInputText(VideoActivityLX a) { return a.inputText; }
	public static void setLastInput(VideoActivityLX a, String s) { a.lastInput = s; }
	public static String getLastInput(VideoActivityLX a) { return a.lastInput; }
	public static void setInputLocked(VideoActivityLX a, boolean b) { a.inputLocked = b; }
	public static boolean isInputLocked(VideoActivityLX a) { return a.inputLocked; }
	public static void setInputMethodManager(VideoActivityLX a, InputMethodManager m) { a.inputMethodManager = m; }
	public static InputMethodManager getInputMethodManager(VideoActivityLX a) { return a.inputMethodManager; }
	public static void setInputShowing(VideoActivityLX a, boolean b) { a.inputShowing = b; }
	public static void setDialogShown(VideoActivityLX a, boolean b) { a.dialogShown = b; }
	public static void setLineBreakIndex(VideoActivityLX a, int n) { a.lineBreakIndex = n; }
	public static int getLineBreakIndex(VideoActivityLX a) { return a.lineBreakIndex; }
	/**
	 * Null until showDialogFast runs; each call replaces it.
	 */
	public static PopupWindow getPopupWindow(VideoActivityLX a) { return a.phrasePopup; }
	public static List<String> getItemList(VideoActivityLX a) { return a.phrases; }
	public static PopupWindow getGesturePopup(VideoActivityLX a) { return a.specialPopup; }

	// ---- danmaku being sent
	public static void setDanmaku(VideoActivityLX a, BaseDanmaku d) { a.danmaku = d; }
	public static BaseDanmaku getDanmaku(VideoActivityLX a) { return a.danmaku; }
	public static void setSpecialDanmaku(VideoActivityLX a, SpecialDanmaku d) { a.specialDanmaku = d; }
	public static SpecialDanmaku getSpecialDanmaku(VideoActivityLX a) { return a.specialDanmaku; }
	public static void setOffsetX(VideoActivityLX a, int n) { a.offsetX = n; }
	public static int getOffsetX(VideoActivityLX a) { return a.offsetX; }
	public static void setOffsetY(VideoActivityLX a, int n) { a.offsetY = n; }
	public static int getOffsetY(VideoActivityLX a) { return a.offsetY; }
	public static void setPositionSeconds(VideoActivityLX a, int n) { a.positionSeconds = n; }
	public static int getPositionSeconds(VideoActivityLX a) { return a.positionSeconds; }
	public static void setPositionMillis(VideoActivityLX a, int n) { a.positionMillis = n; }
	public static int getPositionMillis(VideoActivityLX a) { return a.positionMillis; }
	public static String getOfflineDanmakuDir(VideoActivityLX a) { return a.offlineDir; }

	// ---- style pickers (all in tanmubutton_applition)
	public static SharedPreferences getPreferences(VideoActivityLX a) { return a.prefs; }
	/**
	 * Replaces the preferences that check_isChangeColor and the pickers read; onCreate opens
	 * tanmubutton_applition in private mode (0).
	 */
	public static void setDanmakuPreferences(VideoActivityLX a, SharedPreferences p) { a.prefs = p; }
	public static View getFirstColorNotationView(VideoActivityLX a) { return a.colorView; }
	public static View getSecondColorNotationView(VideoActivityLX a) { return a.colorMark2; }
	public static Animation getOpenAnimation(VideoActivityLX a) { return a.openAnimation; }
	public static Animation getCloseAnimation(VideoActivityLX a) { return a.closeAnimation; }
}
