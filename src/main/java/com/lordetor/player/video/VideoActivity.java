/*
 * onCreate reads the Intent extras and two preference files, finds and wires the views, registers
 * one receiver for nine actions and binds VideoService; onDestroy releases these again. Player
 * callbacks become empty messages on mHandler, and surface creation sends message 9 once the video
 * is ready. Prepared playback triggers prepareDanmaku, which reads the downloaded file or a
 * bundled empty resource. Backend requests share one parameter builder that adds appAuth, with
 * separate HTTP clients for detail, comments and the guess strip. Dialogs and popups handle
 * sending danmaku, choosing episodes, preset phrases, drawn danmaku and the source page.
 */
package com.lordetor.player.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pelrito.youtui_template.YtTemplate;
import cn.pelrito.ytcore.data.ShareData;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.lordetor.player.R;
import com.lordetor.player.adapter.FastListAdapter;
import com.lordetor.player.adapter.HListAdapter;
import com.lordetor.player.adapter.JuJiGridAdapter;
import com.lordetor.player.framewidght.RefreshLayout;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.MTextView;
import com.lordetor.player.utils.QualityVideoArray;
import com.lordetor.player.utils.SlidingLayout;
import com.lordetor.player.utils.VideoGirdData;
import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.SpecialDanmaku;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.android.BiliDanmukuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.*;

/**
 * The player screen: binds VideoService, loads the detail page, the danmaku, then plays (the
 * message chain of VideoActivityHandler). Its pieces in package unnamed reach its state through the
 * static accessors below; names that stand for one value share one field.
 */
public class VideoActivity extends Activity implements VideoService.PlayerListener, VideoView.SurfaceCallback {
	/**
	 * Base for every backend request; each call appends an endpoint file name such as
	 * inf_video_detail.php.
	 */
	static final String API = "https://api.example/interface/";

	public static int special_width, special_height;

	// ---- state the pieces read directly
	public DanmakuView mDanmakuView;
	public BaseDanmakuParser mParser;
	public boolean is_qualith, isVideoExist, is_Shoucanged, danmuJsonObject;
	public File updatefile;
	public String responseText, content_qiehuan, content_danmu, content_zan, danmuContent, sendResponse, HListStr;
	public TextView videoLoadingText, dataLoadingText, danmuLoadingText, listLoadingText;
	/**
	 * seriesId starts as "0" and changes only when the Intent carries a non-null seriesId extra.
	 */
	public String seriesId = "0", desc, cNums, goodNums, jishu, videoTime, picPath, picpath, playNums, isPraise, jsTotal, collectNums, vid, sourceId;
	public TextView titleView, goodNumsView, playNumsView, jsTotalView, commentNumsView, collectNumsView, videoTimeView, juJiRangeText, episodeNumberInput, sc;
	public MTextView descView, descriptionView;
	public View headerView, jujiPanelView, loadingView, webContentView;
	public SweetAlertDialog mLoadDialog;
	/**
	 * mTimerCount starts at -1 and is also the value behind getProgressCounter and
	 * setProgressCounter.
	 */
	public int mTimerCount = -1, voiceErrorCode, videotime;
	public HListAdapter hListAdapter;
	public JSONArray h_list_array, danmuarray;
	public GridView mHGridView;
	public float textSize = 30f, danmakuTextSize = 30f;
	public int tanMuType = 1, danmakuType = 1, tanMuColorValue = Color.WHITE, danmakuColor = Color.WHITE;
	public String colorCode = "16777215", danmakuColorValue = "16777215";
	/**
	 * Per quality tier, one array of segment URLs (qualith...) and one of times (p...), filled
	 * through the setters below.
	 */
	public String[] qualithNormalArray, qualithHighArray, qualithSuperArray, pNormalArray, pHightArray, pSuperArray;
	public QualityVideoArray vq;
	public MediaController mediaController;
	/**
	 * setVideoService assigns both names to the same service object.
	 */
	public VideoService mplayer, videoView;
	public View mNormalqualityButton_port;
	public TextView mDanmukuSwitchButton_port;
	public AsyncHttpClient client;
	public RequestParams paramkey;
	public String Danmuurl, danmuCount;
	public SharedPreferences putDanMu;
	public Handler mHandler;
	public int video_select_page, last_video_select_page, isVideoSelect;
	public ArrayList<VideoGirdData> videoGridDataAdapter;

	// ---- state behind the accessors
	private String[] videoPath;
	private long startPosition;
	private boolean network = true, serviceBound, surfaceCreated, videoReady, buffering, firstBuffer = true, firstPlay = true;
	private boolean loadingLayoutShown = true, screenState, stretch, stretchMode, refreshing = true, hasMore = true, shareFinished;
	private VideoView surfaceView;
	private View coverImage, loadingLayout, loadingBackground, stretchView, jujiButton, videoRoot;
	private TextView loadingTextView, webLoadingText;
	private ViewGroup loadingInfoLayout, container;
	private JSONObject data, detail;
	private JSONArray comments, commentData, moreData;
	private TextView commentView1, commentView2, commentView3;
	private LinearLayout jujiLayout;
	private ArrayList<String> jujiRanges;
	private JuJiGridAdapter juJiAdapter;
	private GridView jujiGridView;
	/**
	 * clickView and colorIndex start at -1, which is distinct from every list position.
	 */
	private int totalCount, pageCount, selectJuji, currentJuJiIndex, clickView = -1, colorIndex = -1;
	/**
	 * Detail, comment and guess requests each have their own client, created with the activity;
	 * danmuClient stays null until setDanmuClient fills it.
	 */
	private AsyncHttpClient detailClient = new AsyncHttpClient(), commentClient = new AsyncHttpClient(), guessClient = new AsyncHttpClient(), danmuClient;
	private RequestParams danmuParams;
	private String responseJson, praiseResponse, inputText, inputContent, lastInputText, previousText, downloadKey;
	private int lineIndex, newLineIndex, videoSeconds, videoMillis, playSecond, playMillis, seconds, millis, offsetX, offsetY, page, praisePosition;
	private BaseDanmaku danmaku, danmakuInstance;
	private SpecialDanmaku specialDanmaku;
	private EditText danmakuInput, inputEditText;
	private Dialog inputDialog;
	private PopupWindow firstPopup, secondPopup;
	/**
	 * Six fixed preset phrases for showDialogFast; Arrays.asList gives a fixed-size list, so
	 * adding to it throws.
	 */
	private final List<String> selectItems = Arrays.asList("前方高能", "哈哈哈哈", "666", "233333", "好看", "求下一集");
	private InputMethodManager inputMethodManager;
	private boolean inputShowing, emojiRejectFlag, ignoringChange;
	private ScrollView scrollView;
	private SharedPreferences danmakuPrefs, userPrefs;
	private View colorPreview1, colorPreview2;
	private RecognizerDialog voiceDialog;
	private RecognizerDialogListener voiceListener;
	private SpeechRecognizer voiceRecognizer;
	private RecognizerListener voiceRecognizerListener;
	private RefreshLayout refreshLayout;
	private ListView commentListView;
	private BaseAdapter commentAdapter;
	private AlphaInAnimationAdapter animationAdapter;
	private Handler praiseHandler;
	private ShareData shareData;
	private YtTemplate template;
	private String[] fileNames;
	/**
	 * Both paths are built from the external storage root when the activity object is constructed;
	 * onCreate creates the danmaku save folder.
	 */
	private final String basePath = Environment.getExternalStorageDirectory().getPath() + "/LordeTor/Cache/lixian/";
	private final String danmakuSavePath = Environment.getExternalStorageDirectory().getPath() + "/LordeTor/cache/lixian_danmu/";
	private Animation slidingOpenAnimation, slidingCloseAnimation;
	private PlayerActionReceiver receiver;
	private VideoServiceConnection connection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		Intent in = getIntent();
		// The extras are read before any view is set up: video_path and video_quality are used
		// later by the player and the controller, and network defaults to true.
		videoPath = in.getStringArrayExtra("video_path");
		vq = (QualityVideoArray) in.getSerializableExtra("video_quality");
		network = in.getBooleanExtra("network", true);
		if (in.getStringExtra("seriesId") != null) seriesId = in.getStringExtra("seriesId");
		goodNums = in.getStringExtra("goodNums");
		picPath = in.getStringExtra("picImg");
		// vid and sourceId both start from the shared Common.vid.
		vid = sourceId = Common.vid;
		// mkdirs does nothing for folders that already exist; the save folder is made before
		// Common.loadLxString is given its path.
		new File(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/").mkdirs();
		new File(danmakuSavePath).mkdirs();
		Common.loadLxString(danmakuSavePath);
		danmakuPrefs = getSharedPreferences("tanmubutton_applition", 0);
		// The stored colour is decimal text without alpha, so OR-ing 0xff000000 makes it opaque; a
		// non-numeric stored value throws NumberFormatException here.
		tanMuColorValue = 0xff000000 | Integer.parseInt(danmakuPrefs.getString("uColor", colorCode)); // the colour chosen before, as sent
		userPrefs = getSharedPreferences("user_applition", 0);
		// Both handlers exist before any listener or callback that could post to them is set up.
		mHandler = new VideoActivityHandler(this);
		praiseHandler = new PraiseHandler(this);
		LayoutInflater inflater = LayoutInflater.from(this);

		videoRoot = findViewById(R.id.video_root);
		surfaceView = (VideoView) findViewById(R.id.videoView);
		// The activity is passed for two parameters, as it implements both callback interfaces,
		// along with danmuJsonObject, the value getDecodeType also returns.
		surfaceView.initialize(this, this, danmuJsonObject);
		mDanmakuView = (DanmakuView) findViewById(R.id.sv_danmaku);
		mDanmakuView.setCallback(new DanmakuIdleCallback(this));
		// This parser is replaced in prepareDanmaku once playback is prepared.
		mParser = new EmptyDanmakuParser(this);
		coverImage = findViewById(R.id.video_cover);
		loadingLayout = findViewById(R.id.loading);
		loadingBackground = findViewById(R.id.loading_background);
		loadingInfoLayout = (ViewGroup) findViewById(R.id.loading_info);
		loadingTextView = (TextView) findViewById(R.id.loading_message);
		stretchView = findViewById(R.id.detail_panel);
		scrollView = (ScrollView) findViewById(R.id.video_scrollview);
		container = (ViewGroup) findViewById(R.id.container);
		mHGridView = (GridView) findViewById(R.id.video_h_list);
		refreshLayout = (RefreshLayout) findViewById(R.id.swipe_layout);
		commentListView = (ListView) findViewById(R.id.detail_listview);
		refreshLayout.setOnRefreshListener(new SwipeRefreshListener2(this));
		refreshLayout.setOnLoadListener(new LoadMoreListener3(this));
		findViewById(R.id.video_heng_fabiao).setOnClickListener(new DanMuClickListener(this));
		findViewById(R.id.tucao_shurufa).setOnClickListener(new EditClickListener(this));
		findViewById(R.id.exit_btn).setOnClickListener(new ExitClickListener(this));

		headerView = inflater.inflate(R.layout.card_play_jianjie, null);
		titleView = (TextView) headerView.findViewById(R.id.jj_videotitle);
		titleView.setText(Common.title);
		// Two fields point at one view; commentNumsView and collectNumsView below do the same.
		descView = descriptionView = (MTextView) headerView.findViewById(R.id.jj_jianjie);
		goodNumsView = (TextView) headerView.findViewById(R.id.jj_playnum);
		goodNumsView.setText(goodNums);
		playNumsView = (TextView) headerView.findViewById(R.id.jj_bofangliang);
		commentNumsView = collectNumsView = (TextView) headerView.findViewById(R.id.tucao_num);
		sc = (TextView) headerView.findViewById(R.id.shoucang_text);
		commentView1 = (TextView) headerView.findViewById(R.id.tucao_text1);
		commentView2 = (TextView) headerView.findViewById(R.id.tucao_text2);
		commentView3 = (TextView) headerView.findViewById(R.id.tucao_text3);
		mNormalqualityButton_port = headerView.findViewById(R.id.danmu_layout);
		mDanmukuSwitchButton_port = (TextView) headerView.findViewById(R.id.tucao_chakan);
		headerView.findViewById(R.id.jj_dw_shoucang).setOnClickListener(new PraiseClickListener(this));
		headerView.findViewById(R.id.jj_dw_shared).setOnClickListener(new ShareClickListener(this));
		headerView.findViewById(R.id.jj_dw_linear).setOnClickListener(new ParseVideoClickListener(this));
		headerView.findViewById(R.id.video_sourceurl).setOnClickListener(new SourceVideoClickListener(this));

		jujiPanelView = inflater.inflate(R.layout.card_play_juji, null);
		jujiButton = jujiPanelView.findViewById(R.id.juji_xuanze);
		jujiGridView = (GridView) jujiPanelView.findViewById(R.id.card_juji_gridview);
		episodeNumberInput = (TextView) jujiPanelView.findViewById(R.id.jsTotalView);
		// Tapping this view opens the episode list through showEpisodes.
		episodeNumberInput.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) { showEpisodes(); }
		});
		jujiLayout = new LinearLayout(this);

		// The fade_in and fade_out animations are what getSlidingOpenAnimation and
		// getSlidingCloseAnimation return.
		slidingOpenAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		slidingCloseAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		voiceRecognizerListener = new SpeechRecognizerListener(this);
		voiceListener = new SpeechRecognizerDialogListener(this);
		// The recognizer and its dialog each get their own init listener instance.
		voiceRecognizer = SpeechRecognizer.createRecognizer(this, new SpeechInitListener(this));
		voiceDialog = new RecognizerDialog(this, new SpeechInitListener(this));

		receiver = new PlayerActionReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		// Seven custom actions plus screen on and off, all delivered to the one
		// PlayerActionReceiver.
		for (String a : new String[] { "com.liumang.action.qualitychange", "com.liumang.action.show", "com.liumang.action.send",
				"com.liumang.action.media.login", "com.liumang.action.media.drawlayout", "com.liumang.action.media.isStretch",
				"com.liumang.login.broadcast_video", Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF })
			filter.addAction(a);
		// RECEIVER_NOT_EXPORTED exists from API 33; with it, broadcasts from other apps are not
		// delivered to this receiver.
		if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else registerReceiver(receiver, filter);
		if (!userPrefs.getBoolean("video_first", false)) {
			// The flag is committed before the dialog is posted, so later visits skip the
			// first-visit dialog whether or not it got shown.
			userPrefs.edit().putBoolean("video_first", true).commit();
			mHandler.postDelayed(new ShowFirstDialogRunnable(this), 1500);
		}
		connection = new VideoServiceConnection(this);
		// BIND_AUTO_CREATE starts VideoService if it is not running; the connection is kept so
		// onDestroy can unbind it.
		bindService(new Intent(this, VideoService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		// Each release below runs only for what was actually set up: the controller, the player
		// surface and the binding are all checked first.
		unregisterReceiver(receiver);
		if (mediaController != null) mediaController.release();
		if (mplayer != null) mplayer.releaseSurface();
		// unbindService throws IllegalArgumentException for a connection that is not bound, hence
		// the serviceBound check.
		if (serviceBound) unbindService(connection);
		mDanmakuView.release();
		// Clearing every pending message and runnable stops delayed tasks, such as the first-visit
		// dialog, from running after destroy.
		if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// ---- requests (URLs of the backend)
	private RequestParams params(String... kv) {
		RequestParams p = new RequestParams();
		// Arguments come as key/value pairs: params("vId", "7") puts vId=7; an odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < kv.length; i += 2) p.put(kv[i], kv[i + 1]);
		// Every request carries the shared appAuth value from Common.
		p.put("appAuth", Common.authMd5);
		return p;
	}

	/** Loads the detail page of the video, its comments and the guess-you-like strip. */
	public void getDetail(int uId, int vid) {
		// The detail and guess requests run side by side; each handler runs when its own reply
		// arrives, in no fixed order.
		detailClient.post(this, API + "inf_video_detail.php", params("uId", uId + "", "vId", vid + ""), new VideoInfoHandler(this));
		guessClient.post(this, API + "inf_video_guess.php", params("vId", vid + ""), new GuessLikeResponseHandler(this));
		// Setting refreshing before onStartOne makes it request comment page 1.
		refreshing = true;
		onStartOne();
	}

	/** Reloads the detail page after an episode switch (refreshGrid != 0 also rebuilds the episode grid). */
	public void setValue(int refreshGrid) {
		// The ids come from Common rather than from arguments, so Common.vid must already name the
		// new episode.
		detailClient.post(this, API + "inf_video_detail.php", params("uId", Common.uId, "vId", Common.vid), new VideoDetailResponseHandler(this, refreshGrid));
		refreshing = true;
		onStartOne();
	}

	public void getDetailShared() {
		// The same detail request with isShared=1, answered by DanmuFetchHandler; unlike
		// getDetail, it does not reload comments.
		detailClient.post(this, API + "inf_video_detail.php", params("uId", Common.uId, "vId", Common.vid, "isShared", "1"), new DanmuFetchHandler(this));
	}

	/** Comment list: page 1 when refreshing, else the next page. */
	public void onStartOne() {
		// While refreshing is true, page resets to 1; otherwise it counts up 2, 3, ... on each
		// call. The flag is cleared through setRefreshing.
		page = refreshing ? 1 : page + 1;
		commentClient.post(this, API + "inf_comment_list.php", params("vId", Common.vid, "uId", Common.uId, "page", page + ""), new CommentListHandler(this));
	}

	/** Episode number jishu of the series of video vId. */
	public void qiehuanJj(String vId, String jishu) {
		// Both episode requests share detailClient with the detail page. This one sends vId and
		// jishu, while qieNewhuanJj sends seriesId and vId and also hands vId to its handler.
		detailClient.post(this, API + "inf_video_juji.php", params("vId", vId, "jishu", jishu), new VideoInfoResponseHandler(this));
	}

	public void qieNewhuanJj(String seriesId, String vId) {
		detailClient.post(this, API + "inf_video_juji.php", params("seriesId", seriesId, "vId", vId), new VideoInfoResponseHandler2(this, vId));
	}

	public void getCancelZan() {
		// Sends Common's vId and uId; the reply goes to FavoriteResponseHandler2.
		detailClient.post(this, API + "inf_video_cancel.php", params("vId", Common.vid, "uId", Common.uId), new FavoriteResponseHandler2(this));
	}

	public void updateGirdandSuiJi() {
		// Nothing is shown until the episode list field has been filled.
		if (videoGridDataAdapter == null) return;
		// Each call builds a new adapter and sets the item click listener again along with it.
		juJiAdapter = new JuJiGridAdapter(this, videoGridDataAdapter);
		jujiGridView.setAdapter(juJiAdapter);
		jujiGridView.setOnItemClickListener(new EpisodeItemClickListener3(this));
	}

	// ---- dialogs
	public void showJuJi() {
		// listDialog returns the dialog already showing. jujiRanges must be set first, since the
		// list adapter counts its items.
		Dialog d = listDialog(jujiRanges);
		((ListView) d.findViewById(R.id.juji_dialog_listview)).setOnItemClickListener(new EpisodeGroupItemClickListener(this, d));
		d.setOnCancelListener(new DialogDismissOnCancelListener(this, d));
	}

	/** The series' episodes (the detail's jujiData); a tap switches to that episode. */
	private void showEpisodes() {
		JSONArray eps = getEpisodeArray(this);
		// No dialog while the detail has no jujiData array or the array is empty.
		if (eps == null || eps.length() == 0) return;
		List<String> titles = new ArrayList<String>();
		// Titles keep array order, so a list position equals the jujiData index passed to
		// EpisodeItemClickListener.
		for (int i = 0; i < eps.length(); i++) titles.add(eps.optJSONObject(i).optString("title"));
		Dialog d = listDialog(titles);
		final EpisodeItemClickListener pick = new EpisodeItemClickListener(this);
		final Dialog dialog = d;
		((ListView) d.findViewById(R.id.juji_dialog_listview)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// The dialog is dismissed first, then the same arguments go to
			// EpisodeItemClickListener.
			public void onItemClick(AdapterView<?> p, View v, int pos, long id) { dialog.dismiss(); pick.onItemClick(p, v, pos, id); }
		});
		d.setOnCancelListener(new DialogDismissOnCancelListener2(this, d));
	}

	/**
	 * Shows a themed dialog with one text row per item and returns it already showing; callers
	 * attach click and cancel listeners afterwards.
	 */
	private Dialog listDialog(List<String> items) {
		Dialog d = new Dialog(this, R.style.customDialog);
		d.setContentView(R.layout.video_juji_dialog);
		((ListView) d.findViewById(R.id.juji_dialog_listview)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
		d.show();
		return d;
	}

	/**
	 * Another name for opening the send dialog.
	 */
	public void loadDialog() { showDanMuPinglun(); }

	/** The send dialog: one line of text sent as a white scrolling danmaku. */
	public void showDanMuPinglun() {
		// Playback and danmaku pause while the send dialog is open.
		pauseVideo();
		final Dialog d = new Dialog(this, R.style.customDialog);
		d.setContentView(R.layout.videoactivity_danmu_dialog);
		inputEditText = (EditText) d.findViewById(R.id.editText1);
		inputEditText.addTextChangedListener(new EmojiInputWatcher2(this));
		d.findViewById(R.id.ok).setOnClickListener(new DanmakuSendListener(this, d));
		d.findViewById(R.id.cancel).setOnClickListener(new DialogDismissClickListener(this, d));
		d.findViewById(R.id.cancel_bt).setOnClickListener(new KeyboardDismissListener(this, d));
		d.setOnCancelListener(new DialogCancelListener(this, d));
		d.show();
		// The keyboard is requested 300 ms later, after the dialog has been shown.
		mHandler.postDelayed(new ShowKeyboardTask2(this), 300);
	}

	/** The input bar: text with type, size and colour options, presets, newline and voice input. */
	public void showEdit() {
		pauseVideo();
		// Stored in inputDialog, which getInputDialog returns to the pieces.
		Dialog d = inputDialog = new Dialog(this, R.style.customDialog);
		d.setContentView(R.layout.video_edittext);
		danmakuInput = (EditText) d.findViewById(R.id.tammu_edit);
		danmakuInput.addTextChangedListener(new EmojiTextWatcher(this));
		d.findViewById(R.id.tanmu_send).setOnClickListener(new ToggleKeyboardClickListener(this));
		d.findViewById(R.id.tanmu_close).setOnClickListener(new ShowKeyboardClickListener(this));
		d.findViewById(R.id.tanmu_little_huanhang).setOnClickListener(new AppendNewLineClickListener(this));
		d.findViewById(R.id.tanmu_little_yuyinshuru).setOnClickListener(new VoiceInputClickListener(this));
		d.findViewById(R.id.tanmu_little_xuanze).setOnClickListener(new ShowFastDialogClickListener(this));
		colorPreview1 = d.findViewById(R.id.tanmu_little_color);
		colorPreview2 = d.findViewById(R.id.tanmu_little_color_fanhui);
		SlidingLayout colors = (SlidingLayout) d.findViewById(R.id.send_sldinglayout);
		ImageView arrow = (ImageView) d.findViewById(R.id.roate_imageview), arrowBack = (ImageView) d.findViewById(R.id.roate_imageview_fanhui);
		ImageButton top = (ImageButton) d.findViewById(R.id.tanmu_little_top), scroll = (ImageButton) d.findViewById(R.id.tanmu_little_text);
		ImageButton bottom = (ImageButton) d.findViewById(R.id.tanmu_little_bottom), special = (ImageButton) d.findViewById(R.id.tanmu_little_spaicl);
		ImageButton small = (ImageButton) d.findViewById(R.id.tanmu_little_scale), big = (ImageButton) d.findViewById(R.id.tanmu_big_text);
		// Scroll type and small text are wired for every user. Top, bottom, special, large text
		// and the colour panel get their real listeners only when Common.isLogin is true, and
		// LoginRequired listeners otherwise.
		scroll.setOnClickListener(new DanmuTypeOneClickListener(this, top, scroll, bottom, special));
		small.setOnClickListener(new FontSizeSmallClickListener(this, small, big));
		if (Common.isLogin) {
			top.setOnClickListener(new DanmuTypeFiveClickListener(this, top, scroll, bottom, special));
			bottom.setOnClickListener(new DanmuTypeFourClickListener(this, top, scroll, bottom, special));
			special.setOnClickListener(new DanmuTypeSevenClickListener(this, top, scroll, bottom, special));
			big.setOnClickListener(new FontSizeLargeClickListener(this, small, big));
			d.findViewById(R.id.tanmu_color_linear).setOnClickListener(new SlidingOpenClickListener(this, colors, arrow, arrowBack));
		} else {
			top.setOnClickListener(new LoginRequiredToastClickListener(this));
			bottom.setOnClickListener(new LoginRequiredToastClickListener2(this));
			special.setOnClickListener(new LoginRequiredToastClickListener3(this));
			big.setOnClickListener(new LoginRequiredToastClickListener4(this));
			d.findViewById(R.id.tanmu_color_linear).setOnClickListener(new LoginRequiredToastClickListener5(this));
		}
		// The colour panel's back control is wired whether or not the user is logged in.
		d.findViewById(R.id.tanmu_color_fanhui_linear).setOnClickListener(new SlidingCloseClickListener(this, colors, arrow, arrowBack));
		int[] swatches = { R.id.dahong_begin_btn, R.id.heise_begin_btn, R.id.fenlan_begin_btn, R.id.zhonglv_begin_btn, R.id.qianzi_begin_btn,
				R.id.lianglv_begin_btn, R.id.liangzi_begin_btn, R.id.shenlan_begin_btn, R.id.juse_begin_btn, R.id.fense_begin_btn,
				R.id.meihong_begin_btn, R.id.qing_begin_btn, R.id.bai_btn, R.id.huangse_begin_btn };
		// The two arrays are matched by index, swatch i to listener i, so both must keep the same
		// length and order.
		View.OnClickListener[] picks = { new DefaultColorClickListener(this), new ThemeColorBlackListener(this), new ThemeColorBlueListener(this),
				new ThemeColorGreenListener(this), new ThemeColorLightMagentaListener(this), new ThemeColorLimeListener(this),
				new ThemeColorMagentaListener(this), new ThemeColorNavyListener(this), new ThemeColorOrangeListener(this),
				new ThemeColorPinkListener(this), new ThemeColorRoseListener(this), new ThemeColorSkyBlueListener(this),
				new ThemeColorWhiteListener(this), new ThemeColorYellowListener(this) };
		for (int i = 0; i < swatches.length; i++) d.findViewById(swatches[i]).setOnClickListener(picks[i]);
		d.show();
		// As with the send dialog, the keyboard task runs 300 ms after show.
		mHandler.postDelayed(new ToggleKeyboardTask(this), 300);
	}

	/** Preset phrases for the input bar. */
	public void showDialogFast() {
		View v = LayoutInflater.from(this).inflate(R.layout.popupmenu_text, null);
		ListView list = (ListView) v.findViewById(R.id.fast_change_lv);
		list.setAdapter(new FastListAdapter(this, selectItems));
		list.setOnItemClickListener(new SelectItemClickListener(this));
		v.findViewById(R.id.fast_textview).setOnClickListener(new DismissPopupClickListener(this));
		// focusable true lets the popup take touches and the back key; it is placed at the bottom
		// of the input field's window.
		firstPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		firstPopup.showAtLocation(danmakuInput, android.view.Gravity.BOTTOM, 0, 0);
	}

	/** The drawn special danmaku: the path drawn on the board is the danmaku's path; sending closes the input bar with it. */
	public void showDialogSpiacl() {
		View v = LayoutInflater.from(this).inflate(R.layout.popupmenu_spacial, null);
		v.findViewById(R.id.queding_spcial).setOnClickListener(new DanmakuSendClickListener(this));
		v.findViewById(R.id.back_spcial).setOnClickListener(new DismissSecondPopupClickListener(this));
		// A full-screen, focusable popup on the input bar's window.
		secondPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		secondPopup.showAtLocation(danmakuInput, android.view.Gravity.NO_GRAVITY, 0, 0);
	}

	public void showKeyboard() {
		// Does nothing until showDanMuPinglun has created the field.
		if (inputEditText != null) ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(inputEditText, 0);
	}

	/** The source web page of the video. */
	public void showSourceVideo() {
		Dialog d = new Dialog(this, R.style.customDialog);
		d.setContentView(R.layout.video_source_dialog);
		// loadingView and webLoadingText are replaced with this dialog's views each time it opens.
		loadingView = d.findViewById(R.id.web_loading);
		webLoadingText = (TextView) d.findViewById(R.id.loading_message);
		WebView web = (WebView) d.findViewById(R.id.dialogactivity_webview);
		webContentView = web;
		web.setWebViewClient(new VideoActivity$MyWebViewClient(this));
		web.setWebChromeClient(new ProgressWebChromeClient(this, (byte) 0));
		d.show();
		// The page to load comes from Common.sourceUrl, after the dialog is shown.
		web.loadUrl(Common.sourceUrl);
	}

	public void setParam() {
		voiceRecognizer.setParameter("language", "zh_cn");
		voiceRecognizer.setParameter("asr_ptt", "0");
	}

	/**
	 * Posted to mHandler, so the scroll runs after the current message finishes.
	 */
	public void setScroll() { mHandler.post(new ScrollToTopRunnable(this)); }

	/** Reads the colour in effect before a swatch changes it. */
	public void check_isChangeColor(String code) { colorCode = danmakuPrefs.getString("uColor", code); }


	/**
	 * Builds a danmaku parser with the library's TAG_BILI loader, matching BiliDanmukuParser
	 * below; the stream is handed to the loader.
	 */
	public BaseDanmakuParser createParser(InputStream stream) {
		ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
		try {
			loader.load(stream);
		} catch (IllegalDataException e) {
			// Bad data is only logged, and the parser is still built from whatever the loader
			// holds.
			e.printStackTrace();
		}
		BaseDanmakuParser parser = new BiliDanmukuParser();
		parser.load(loader.getDataSource());
		return parser;
	}

	/** The danmaku of the video: the downloaded file, else the empty one. */
	private void prepareDanmaku() {
		InputStream in;
		// A missing or unreadable downloaded file falls back to the bundled empty danmaku
		// resource, so the view is prepared either way.
		try {
			in = updatefile != null && updatefile.exists() ? new FileInputStream(updatefile) : getResources().openRawResource(R.raw.comments_null);
		} catch (IOException e) {
			in = getResources().openRawResource(R.raw.comments_null);
		}
		// The new parser replaces the placeholder, and prepare starts the danmaku view on it.
		mParser = createParser(in);
		mDanmakuView.prepare(mParser);
	}

	/**
	 * The danmaku view pauses even when the player is not playing, and the controller's play/pause
	 * button is refreshed to match.
	 */
	public void pauseVideo() {
		if (mplayer != null && mplayer.isPlaying()) mplayer.stop();
		mDanmakuView.pause();
		if (mediaController != null) mediaController.updatePausePlay();
	}

	private void playVideo() {
		// Does nothing until the service connection has set mplayer.
		if (mplayer == null) return;
		mplayer.start();
		// Danmaku resume only once their view is prepared, which prepareDanmaku brings about.
		if (mDanmakuView.isPrepared()) mDanmakuView.resume();
		if (mediaController != null) mediaController.updatePausePlay();
	}

	// ---- player events (VideoService.PlayerListener), handled by VideoActivityHandler
	public void onOpenStart() { mHandler.sendEmptyMessage(1); }
	/**
	 * Each player callback becomes an empty message with its own code (1 open start, 2 success, 3
	 * failure, 4 hardware render failure, 5 buffer start, 7 buffer complete), so the handling runs
	 * on mHandler's thread.
	 */
	public void onOpenSuccess() { mHandler.sendEmptyMessage(2); }
	public void onOpenFailed() { mHandler.sendEmptyMessage(3); }
	public void onHWRenderFailed() { mHandler.sendEmptyMessage(4); }
	/**
	 * buffering is set before the message is queued, so the handler sees the new state.
	 */
	public void onBufferStart() { buffering = true; mHandler.sendEmptyMessage(5); }
	/**
	 * firstBuffer becomes false after the first completed buffering, and nothing here sets it
	 * back.
	 */
	public void onBufferComplete() { buffering = false; mHandler.sendEmptyMessage(7); firstBuffer = false; }
	/**
	 * The aspect ratio is width over height in float: 1280x720 gives about 1.78; a zero height
	 * gives Infinity or NaN rather than an exception.
	 */
	public void onVideoSizeChanged(int width, int height) { surfaceView.setVideoLayout(width, height, (float) width / height); }
	public void onPlaybackComplete() { if (mediaController != null) mediaController.updatePausePlay(); }

	// ---- surface events (VideoView.SurfaceCallback)
	public void onSurfaceCreated(SurfaceHolder holder) {
		surfaceCreated = true;
		// A surface that arrives before the service is bound is not attached here. Message 9 is
		// sent only when the video is already ready, which covers a surface created after
		// preparation.
		if (mplayer != null) mplayer.setDisplay(holder);
		if (videoReady) mHandler.sendEmptyMessage(9);
	}
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
	public void onSurfaceDestroyed(SurfaceHolder holder) {
		surfaceCreated = false;
		// Detaching the display keeps the player from drawing onto a destroyed surface.
		if (mplayer != null) mplayer.setDisplay(null);
	}

	// ---- static accessors for the pieces: player
	public static VideoService getPlayer(VideoActivity a) { return a.mplayer; }
	/**
	 * Both fields get the same service, so either name reaches it.
	 */
	public static void setVideoService(VideoActivity a, VideoService s) { a.mplayer = a.videoView = s; }
	public static void setServiceBound(VideoActivity a, boolean b) { a.serviceBound = b; }
	public static boolean isServiceBound(VideoActivity a) { return a.serviceBound; }
	public static VideoView getSurfaceView(VideoActivity a) { return a.surfaceView; }
	public static void setSurfaceCreated(VideoActivity a, boolean b) { a.surfaceCreated = b; }
	public static String[] getVideoPath(VideoActivity a) { return a.videoPath; }
	public static long getStartPosition(VideoActivity a) { return a.startPosition; }
	/**
	 * Returns danmuJsonObject, the flag passed to the VideoView in onCreate.
	 */
	public static boolean getDecodeType(VideoActivity a) { return a.danmuJsonObject; }
	public static Handler getHandler(VideoActivity a) { return a.mHandler; }
	public static void setHandler(VideoActivity a, Handler h) { a.mHandler = h; }
	public static MediaController getController(VideoActivity a) { return a.mediaController; }

	/**
	 * Needs a bound mplayer; its duration in milliseconds becomes whole seconds for setVideoTime,
	 * e.g. 125400 gives 125.
	 */
	public static void createMediaController(VideoActivity a) {
		MediaController c = a.mediaController = new MediaController(a);
		c.setMediaPlayer(new PlayerControlListener(a));
		c.setVideoName(Common.title);
		c.setVideoQuaility(a.vq);
		c.setVideoTime(a.mplayer.getDuration() / 1000);
		// Only an offline start (network extra false) calls setisNotIntnet(false); an online start
		// sets nothing.
		if (!a.network) c.setisNotIntnet(false);
		c.setAnchorView(a.videoRoot);
		c.show();
	}

	/**
	 * isPrepared guards prepareDanmaku, so repeated calls prepare danmaku once; the controller, if
	 * any, refreshes its length.
	 */
	public static void onPlaybackPrepared(VideoActivity a) {
		a.videoReady = true;
		if (!a.mDanmakuView.isPrepared()) a.prepareDanmaku();
		if (a.mediaController != null) a.mediaController.setVideoLength();
	}

	public static void playVideo(VideoActivity a) { a.playVideo(); }
	public static void pauseVideo(VideoActivity a) { a.pauseVideo(); }
	/**
	 * startPlayback and playVideo do the same thing.
	 */
	public static void startPlayback(VideoActivity a) { a.playVideo(); }
	/**
	 * Resumes only when there is no controller or it is not in its paused state, so a pause made
	 * through the controller holds.
	 */
	public static void resumePlayback(VideoActivity a) { if (a.mediaController == null || !a.mediaController.isPause) a.playVideo(); }
	public static void togglePlayback(VideoActivity a) { if (a.mplayer != null && a.mplayer.isPlaying()) a.pauseVideo(); else a.playVideo(); }
	/**
	 * The buffer progress is truncated to an int before "%" is appended; mplayer must be bound.
	 */
	public static void updateBufferingInfo(VideoActivity a) { if (a.mediaController != null) a.mediaController.setDownLoadSpeed((int) a.mplayer.getBufferProgress() + "%"); }
	/**
	 * A non-null message is shown as a toast before finishing; null just finishes.
	 */
	public static void exitWithMessage(VideoActivity a, String message) { if (message != null) showToast(a, message); a.finish(); }
	public static void showToast(VideoActivity a, String message) { Common.showShortToast(message, a); }
	public static boolean isVideoReady(VideoActivity a) { return a.videoReady; }
	public static boolean isBuffering(VideoActivity a) { return a.buffering; }
	public static boolean isFirstBuffer(VideoActivity a) { return a.firstBuffer; }
	public static boolean isFirstPlay(VideoActivity a) { return a.firstPlay; }
	public static void setFirstPlay(VideoActivity a, boolean b) { a.firstPlay = b; }
	public static void setLoadingLayoutShown(VideoActivity a, boolean b) { a.loadingLayoutShown = b; }
	public static void setScreenState(VideoActivity a, boolean b) { a.screenState = b; }
	public static void setStretch(VideoActivity a, boolean b) { a.stretch = b; }
	public static boolean isStretch(VideoActivity a) { return a.stretch; }
	public static void setStretchMode(VideoActivity a, boolean b) { a.stretchMode = b; }
	public static View getStretchView(VideoActivity a) { return a.stretchView; }
	public static View getCoverImage(VideoActivity a) { return a.coverImage; }

	// loading overlay
	public static void setLoadingText(VideoActivity a, String s) { a.loadingTextView.setText(s); }
	public static void setLoadingVisibility(VideoActivity a, int v) { a.loadingLayout.setVisibility(v); }
	public static TextView getLoadingTextView(VideoActivity a) { return a.loadingTextView; }
	/**
	 * Returns webLoadingText from the source page dialog, while getLoadingTextView returns the
	 * playback overlay text.
	 */
	public static TextView getLoadingText(VideoActivity a) { return a.webLoadingText; }
	public static View getLoadingBackground(VideoActivity a) { return a.loadingBackground; }
	public static View getLoadingLayout(VideoActivity a) { return a.loadingLayout; }
	public static ViewGroup getLoadingInfoLayout(VideoActivity a) { return a.loadingInfoLayout; }
	/**
	 * The flag is stored in the field named isVideoExist, and the page state below in videotime.
	 */
	public static void setLoadingFlag(VideoActivity a, boolean b) { a.isVideoExist = b; }
	public static void setPageState(VideoActivity a, int s) { a.videotime = s; }

	// detail
	public static void setResponseText(VideoActivity a, String s) { a.responseText = s; }
	public static String getResponseText(VideoActivity a) { return a.responseText; }
	public static void setData(VideoActivity a, JSONObject o) { a.data = o; }
	public static JSONObject getData(VideoActivity a) { return a.data; }
	public static void setDetail(VideoActivity a, JSONObject o) { a.detail = o; }
	public static JSONObject getDetail(VideoActivity a) { return a.detail; }
	public static void setComments(VideoActivity a, JSONArray o) { a.comments = o; }
	public static JSONArray getComments(VideoActivity a) { return a.comments; }
	public static void setCommentData(VideoActivity a, JSONArray o) { a.commentData = o; }
	public static JSONArray getCommentData(VideoActivity a) { return a.commentData; }
	public static TextView getCommentView1(VideoActivity a) { return a.commentView1; }
	public static TextView getCommentView2(VideoActivity a) { return a.commentView2; }
	public static TextView getCommentView3(VideoActivity a) { return a.commentView3; }
	public static ViewGroup getContainer(VideoActivity a) { return a.container; }
	public static TextView getCollectText(VideoActivity a) { return a.sc; }
	public static void setFavorite(VideoActivity a, boolean b) { a.is_Shoucanged = b; }
	/**
	 * Favorite and praise state share the one flag is_Shoucanged.
	 */
	public static boolean isPraised(VideoActivity a) { return a.is_Shoucanged; }

	// episodes
	public static View getJujiButton(VideoActivity a) { return a.jujiButton; }
	public static void setJujiLayout(VideoActivity a, LinearLayout l) { a.jujiLayout = l; }
	public static LinearLayout getJujiLayout(VideoActivity a) { return a.jujiLayout; }
	public static void setJujiRanges(VideoActivity a, ArrayList<String> l) { a.jujiRanges = l; }
	public static ArrayList<String> getJujiRanges(VideoActivity a) { return a.jujiRanges; }
	public static void setVideoGridList(VideoActivity a, ArrayList<VideoGirdData> l) { a.videoGridDataAdapter = l; }
	public static ArrayList<VideoGirdData> getVideoGridList(VideoActivity a) { return a.videoGridDataAdapter; }
	public static void setJuJiAdapter(VideoActivity a, JuJiGridAdapter ad) { a.juJiAdapter = ad; }
	public static JuJiGridAdapter getJuJiAdapter(VideoActivity a) { return a.juJiAdapter; }
	public static GridView getJujiGridView(VideoActivity a) { return a.jujiGridView; }
	public static void setTotalCount(VideoActivity a, int n) { a.totalCount = n; }
	public static int getTotalCount(VideoActivity a) { return a.totalCount; }
	public static void setPageCount(VideoActivity a, int n) { a.pageCount = n; }
	public static int getPageCount(VideoActivity a) { return a.pageCount; }
	public static void setSelectJuji(VideoActivity a, int n) { a.selectJuji = n; }
	public static int getSelectJuji(VideoActivity a) { return a.selectJuji; }
	public static void setVideoSelectPage(VideoActivity a, int n) { a.video_select_page = n; }
	public static int getVideoSelectPage(VideoActivity a) { return a.video_select_page; }
	/**
	 * The pending page and the current juji share last_video_select_page, and setSelectedEpisode
	 * and getSelectedPosition share isVideoSelect.
	 */
	public static int getPendingPage(VideoActivity a) { return a.last_video_select_page; }
	public static void setCurrentJuji(VideoActivity a, int n) { a.last_video_select_page = n; }
	public static void setSelectedEpisode(VideoActivity a, int n) { a.isVideoSelect = n; }
	public static int getSelectedPosition(VideoActivity a) { return a.isVideoSelect; }
	public static int getCurrentJuJiIndex(VideoActivity a) { return a.currentJuJiIndex; }
	public static void setCurrentJuJiIndex(VideoActivity a, int n) { a.currentJuJiIndex = n; }
	/**
	 * null until the detail JSON is stored, and while it has no jujiData array.
	 */
	public static JSONArray getEpisodeArray(VideoActivity a) { return a.data == null ? null : a.data.optJSONArray("jujiData"); }

	// progress dialogs: one dialog under four names
	public static void setLoadingDialog(VideoActivity a, SweetAlertDialog d) { a.mLoadDialog = d; }
	public static SweetAlertDialog getLoadingDialog(VideoActivity a) { return a.mLoadDialog; }
	/**
	 * clickView and colorIndex start at -1.
	 */
	public static int getClickView(VideoActivity a) { return a.clickView; }
	public static void setClickView(VideoActivity a, int n) { a.clickView = n; }
	public static int getColorIndex(VideoActivity a) { return a.colorIndex; }
	public static void setColorIndex(VideoActivity a, int n) { a.colorIndex = n; }
	public static int getProgressCounter(VideoActivity a) { return a.mTimerCount; }
	public static void setProgressCounter(VideoActivity a, int n) { a.mTimerCount = n; }

	// quality and URL arrays
	public static void setNormalUrls(VideoActivity a, String[] s) { a.qualithNormalArray = s; }
	public static String[] getNormalUrls(VideoActivity a) { return a.qualithNormalArray; }
	public static void setHighUrls(VideoActivity a, String[] s) { a.qualithHighArray = s; }
	public static String[] getHighUrls(VideoActivity a) { return a.qualithHighArray; }
	public static void setSuperUrls(VideoActivity a, String[] s) { a.qualithSuperArray = s; }
	public static String[] getSuperUrls(VideoActivity a) { return a.qualithSuperArray; }
	public static void setNormalTimes(VideoActivity a, String[] s) { a.pNormalArray = s; }
	public static String[] getNormalTimes(VideoActivity a) { return a.pNormalArray; }
	public static void setHighTimes(VideoActivity a, String[] s) { a.pHightArray = s; }
	public static String[] getHighTimes(VideoActivity a) { return a.pHightArray; }
	public static void setSuperTimes(VideoActivity a, String[] s) { a.pSuperArray = s; }
	public static String[] getSuperTimes(VideoActivity a) { return a.pSuperArray; }
	public static void setQualityArray(VideoActivity a, QualityVideoArray q) { a.vq = q; }
	public static QualityVideoArray getQualityArray(VideoActivity a) { return a.vq; }
	/**
	 * The action view is the header's danmu_layout view, and the action text is its tucao_chakan
	 * text.
	 */
	public static View getActionView(VideoActivity a) { return a.mNormalqualityButton_port; }
	public static TextView getActionText(VideoActivity a) { return a.mDanmukuSwitchButton_port; }
	public static void setHttpClient(VideoActivity a, AsyncHttpClient c) { a.client = c; }
	public static AsyncHttpClient getHttpClient(VideoActivity a) { return a.client; }
	public static void setRequestParams(VideoActivity a, RequestParams p) { a.paramkey = p; }
	public static RequestParams getRequestParams(VideoActivity a) { return a.paramkey; }

	// danmaku fetch
	public static void setDanmuClient(VideoActivity a, AsyncHttpClient c) { a.danmuClient = c; }
	public static AsyncHttpClient getDanmuClient(VideoActivity a) { return a.danmuClient; }
	public static void setDanmuParams(VideoActivity a, RequestParams p) { a.danmuParams = p; }
	public static RequestParams getDanmuParams(VideoActivity a) { return a.danmuParams; }
	public static void setDanmakuArray(VideoActivity a, JSONArray j) { a.danmuarray = j; }
	public static JSONArray getDanmakuArray(VideoActivity a) { return a.danmuarray; }
	public static void setDanmuUrl(VideoActivity a, String s) { a.Danmuurl = s; }
	public static String getDanmuUrl(VideoActivity a) { return a.Danmuurl; }
	public static void setDanmuCount(VideoActivity a, String s) { a.danmuCount = s; }
	public static String getDanmuCount(VideoActivity a) { return a.danmuCount; }
	public static void setDanmuPrefs(VideoActivity a, SharedPreferences p) { a.putDanMu = p; }
	public static SharedPreferences getDanmuPrefs(VideoActivity a) { return a.putDanMu; }
	/**
	 * Same as the instance createParser, for callers outside the class.
	 */
	public static BaseDanmakuParser createDanmakuParser(VideoActivity a, InputStream in) { return a.createParser(in); }

	// danmaku send
	public static EditText getDanmakuInput(VideoActivity a) { return a.danmakuInput; }
	public static EditText getInputEditText(VideoActivity a) { return a.inputEditText; }
	public static void setInputText(VideoActivity a, String s) { a.inputText = s; }
	public static String getInputText(VideoActivity a) { return a.inputText; }
	public static void setInputContent(VideoActivity a, String s) { a.inputContent = s; }
	public static String getInputContent(VideoActivity a) { return a.inputContent; }
	public static void setLineIndex(VideoActivity a, int n) { a.lineIndex = n; }
	public static int getLineIndex(VideoActivity a) { return a.lineIndex; }
	public static void setNewLineIndex(VideoActivity a, int n) { a.newLineIndex = n; }
	public static int getNewLineIndex(VideoActivity a) { return a.newLineIndex; }
	public static void setDanmaku(VideoActivity a, BaseDanmaku d) { a.danmaku = d; }
	public static BaseDanmaku getDanmaku(VideoActivity a) { return a.danmaku; }
	public static void setDanmakuInstance(VideoActivity a, BaseDanmaku d) { a.danmakuInstance = d; }
	public static BaseDanmaku getDanmakuInstance(VideoActivity a) { return a.danmakuInstance; }
	public static void setSpecialDanmaku(VideoActivity a, SpecialDanmaku d) { a.specialDanmaku = d; }
	public static SpecialDanmaku getSpecialDanmaku(VideoActivity a) { return a.specialDanmaku; }
	public static void setVideoSeconds(VideoActivity a, int n) { a.videoSeconds = n; }
	public static int getVideoSeconds(VideoActivity a) { return a.videoSeconds; }
	public static void setVideoMillis(VideoActivity a, int n) { a.videoMillis = n; }
	public static int getVideoMillis(VideoActivity a) { return a.videoMillis; }
	public static void setPlaySecond(VideoActivity a, int n) { a.playSecond = n; }
	public static int getPlaySecond(VideoActivity a) { return a.playSecond; }
	public static void setPlayMillis(VideoActivity a, int n) { a.playMillis = n; }
	public static int getPlayMillis(VideoActivity a) { return a.playMillis; }
	public static void setSeconds(VideoActivity a, int n) { a.seconds = n; }
	public static int getSeconds(VideoActivity a) { return a.seconds; }
	public static void setMillis(VideoActivity a, int n) { a.millis = n; }
	public static int getMillis(VideoActivity a) { return a.millis; }
	public static void setOffsetX(VideoActivity a, int n) { a.offsetX = n; }
	public static int getOffsetX(VideoActivity a) { return a.offsetX; }
	public static void setOffsetY(VideoActivity a, int n) { a.offsetY = n; }
	public static int getOffsetY(VideoActivity a) { return a.offsetY; }
	public static String getDanmakuSavePath(VideoActivity a) { return a.danmakuSavePath; }
	public static Dialog getInputDialog(VideoActivity a) { return a.inputDialog; }
	public static PopupWindow getFirstPopup(VideoActivity a) { return a.firstPopup; }
	public static PopupWindow getSecondPopup(VideoActivity a) { return a.secondPopup; }
	public static List<String> getSelectItems(VideoActivity a) { return a.selectItems; }

	// keyboard and emoji
	public static void setInputMethodManager(VideoActivity a, InputMethodManager m) { a.inputMethodManager = m; }
	public static InputMethodManager getInputMethodManager(VideoActivity a) { return a.inputMethodManager; }
	public static void setInputShowing(VideoActivity a, boolean b) { a.inputShowing = b; }
	/**
	 * Hides the keyboard for the window that holds the given field.
	 */
	public static void hideSystemKeyBoard(VideoActivity a, EditText e) { ((InputMethodManager) a.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(e.getWindowToken(), 0); }
	public static ScrollView getScrollView(VideoActivity a) { return a.scrollView; }
	public static boolean isEmojiRejectFlag(VideoActivity a) { return a.emojiRejectFlag; }
	public static void setEmojiRejectFlag(VideoActivity a, boolean b) { a.emojiRejectFlag = b; }
	public static boolean isIgnoringChange(VideoActivity a) { return a.ignoringChange; }
	public static void setIgnoringChange(VideoActivity a, boolean b) { a.ignoringChange = b; }
	public static void setLastInputText(VideoActivity a, String s) { a.lastInputText = s; }
	public static String getLastInputText(VideoActivity a) { return a.lastInputText; }
	public static void setPreviousText(VideoActivity a, String s) { a.previousText = s; }
	public static String getPreviousText(VideoActivity a) { return a.previousText; }

	// options and voice
	public static SharedPreferences getSharedPrefs(VideoActivity a) { return a.danmakuPrefs; }
	public static SharedPreferences getPreferences(VideoActivity a) { return a.userPrefs; }
	public static View getColorPreview1(VideoActivity a) { return a.colorPreview1; }
	public static View getColorPreview2(VideoActivity a) { return a.colorPreview2; }
	public static RecognizerDialog getVoiceDialog(VideoActivity a) { return a.voiceDialog; }
	public static RecognizerDialogListener getVoiceListener(VideoActivity a) { return a.voiceListener; }
	public static SpeechRecognizer getVoiceRecognizer(VideoActivity a) { return a.voiceRecognizer; }
	public static RecognizerListener getVoiceRecognizerListener(VideoActivity a) { return a.voiceRecognizerListener; }

	// comments and praise
	public static int getPage(VideoActivity a) { return a.page; }
	public static void setMoreData(VideoActivity a, JSONArray j) { a.moreData = j; }
	public static JSONArray getMoreData(VideoActivity a) { return a.moreData; }
	public static void setHasMore(VideoActivity a, boolean b) { a.hasMore = b; }
	public static boolean isHasMore(VideoActivity a) { return a.hasMore; }
	public static void setRefreshing(VideoActivity a, boolean b) { a.refreshing = b; }
	public static RefreshLayout getRefreshLayout(VideoActivity a) { return a.refreshLayout; }
	public static void setCommentAdapter(VideoActivity a, BaseAdapter ad) { a.commentAdapter = ad; }
	public static BaseAdapter getCommentAdapter(VideoActivity a) { return a.commentAdapter; }
	public static void setAnimationAdapter(VideoActivity a, AlphaInAnimationAdapter ad) { a.animationAdapter = ad; }
	public static AlphaInAnimationAdapter getAnimationAdapter(VideoActivity a) { return a.animationAdapter; }
	public static ListView getCommentListView(VideoActivity a) { return a.commentListView; }
	/**
	 * getFaceUrl returns praiseHandler.
	 */
	public static Handler getFaceUrl(VideoActivity a) { return a.praiseHandler; }
	public static void setPraisePosition(VideoActivity a, int n) { a.praisePosition = n; }
	public static int getPraisePosition(VideoActivity a) { return a.praisePosition; }
	public static void setPraiseResponse(VideoActivity a, String s) { a.praiseResponse = s; }
	public static String getPraiseResponse(VideoActivity a) { return a.praiseResponse; }
	public static void setResponseJson(VideoActivity a, String s) { a.responseJson = s; }
	public static String getResponseJson(VideoActivity a) { return a.responseJson; }

	// share, download, exit
	public static void setShareData(VideoActivity a, ShareData d) { a.shareData = d; }
	public static ShareData getShareData(VideoActivity a) { return a.shareData; }
	public static void setTemplate(VideoActivity a, YtTemplate t) { a.template = t; }
	public static YtTemplate getTemplate(VideoActivity a) { return a.template; }
	public static void setShareEnabled(VideoActivity a, boolean b) { a.shareFinished = b; }
	public static boolean isShareFinished(VideoActivity a) { return a.shareFinished; }
	public static void setDownloadKey(VideoActivity a, String s) { a.downloadKey = s; }
	/**
	 * getVideoNum returns the value stored by setDownloadKey.
	 */
	public static String getVideoNum(VideoActivity a) { return a.downloadKey; }
	public static void setFileNames(VideoActivity a, String[] s) { a.fileNames = s; }
	public static String[] getFileNames(VideoActivity a) { return a.fileNames; }
	public static String getBasePath(VideoActivity a) { return a.basePath; }
	/**
	 * These three getters return the comment, guess and detail HTTP clients, in that order.
	 */
	public static AsyncHttpClient getCommentHeaderView(VideoActivity a) { return a.commentClient; }
	public static AsyncHttpClient getListHeaderView(VideoActivity a) { return a.guessClient; }
	public static AsyncHttpClient getSideHeaderView(VideoActivity a) { return a.detailClient; }
	public static Animation getSlidingOpenAnimation(VideoActivity a) { return a.slidingOpenAnimation; }
	public static Animation getSlidingCloseAnimation(VideoActivity a) { return a.slidingCloseAnimation; }
}
