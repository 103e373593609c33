/*
 * Drives VideoActivity's danmaku under Robolectric and checks the results on screen, in the
 * backend's XML and in the offline file. open() fetches the video's normal-quality segment URLs,
 * starts the activity with them, and waits until the controller exists, the danmaku view is
 * prepared and the player plays. drawn() renders the danmaku view onto a canvas that records each
 * drawn text's colour and its last position in the static drawnAt map. Common holds static login
 * and video state, so setUp resets it to a guest and tests that send as a user call login() before
 * open(). The shown field keeps the last controller so a test can close one screen and reopen it.
 */
package com.lordetor.player.video;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lordetor.player.LxDownBean;
import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The player's danmaku against the backend stand-in: loaded and shown with playback, toggled, sent four ways, refused, voice. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuTest {
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		VideoService service = Robolectric.setupService(VideoService.class);
		// Robolectric does not start services on bind, so the activity's bindService is given this
		// service's binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoService.class), service.onBind(null));
		// Each test starts as a guest; the sending tests register a user through login().
		Common.isLogin = false;
		Common.uId = "";
	}

	@Test
	public void theBackendsDanmakuAreSavedAndShowAtTheirTime() throws Exception {
		VideoActivity a = open(101);
		// open() waited for the danmaku view to be prepared, so the backend's danmaku have already
		// been saved under external storage by then.
		String saved = new String(Files.readAllBytes(Paths.get(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/101.xml")), "UTF-8");
		assertTrue(saved.contains(">开门了开门了</d>"));
		assertFalse(drawn(a).containsKey("开门了开门了")); // at 3.5 s
		// Polls until playback passes 3.7 s; only then must the same text appear among the drawn
		// ones.
		waitFor(() -> VideoActivity.getPlayer(a).getCurrentPosition() > 3700);
		assertTrue(drawn(a).containsKey("开门了开门了"));
	}

	@Test
	public void theDanmakuButtonHidesAndShowsThem() throws Exception {
		VideoActivity a = open(101);
		waitFor(() -> drawn(a).containsKey("开门了开门了"));
		// The toggle sits in the media controller, not in the activity's own layout.
		View button = VideoActivity.getController(a).findViewById(R.id.mediacontroller_zimu_bool);
		button.performClick();
		idle(10);
		assertFalse(a.mDanmakuView.isShown());
		assertTrue(drawn(a).isEmpty());
		// Common.TanMuString holds the button's label and flips between the two texts on each
		// click, so it is checked after both clicks.
		assertEquals("弹幕开启", Common.TanMuString);
		button.performClick();
		idle(10);
		assertTrue(drawn(a).containsKey("开门了开门了"));
		assertEquals("弹幕关闭", Common.TanMuString);
	}

	@Test
	public void aDanmakuSentFromTheDialogShowsAndReachesTheBackend() throws Exception {
		login();
		VideoActivity a = open(103);
		// The nanoTime suffix makes the text unique, because the backend's XML keeps danmaku from
		// earlier runs and tests.
		String text = "对话框" + System.nanoTime();
		VideoActivity.getPlayer(a).seekTo(5045); // 45 ms past the second: sent as 5.045
		Dialog d = sendDialog(a, text);
		d.findViewById(R.id.ok).performClick();
		assertFalse(d.isShowing());
		// The danmaku is drawn at once, in white, before the backend has it.
		assertEquals(Color.WHITE, (int) drawn(a).get(text));
		waitFor(() -> danmuXml(103).contains(text));
		// The p attribute reads time 5.045, type 1, size 30, colour 16777215 (0xFFFFFF, white
		// without alpha), a number, 0, the user's uId and another number.
		assertTrue(danmuXml(103).matches("(?s).*<d p=\"5\\.045,1,30,16777215,\\d+,0," + Common.uId + ",\\d+\">" + text + "</d>.*"));
	}

	@Test
	public void theBarSendsAPresetOnTwoLinesWithTheChosenTypeSizeAndColour() throws Exception {
		login();
		VideoActivity a = open(104);
		Dialog bar = inputBar(a);
		// Chooses the top type, then the big size, opens the colour panel and picks yellow, then
		// opens the preset list whose item 2 is clicked next.
		bar.findViewById(R.id.tanmu_little_top).performClick();
		bar.findViewById(R.id.tanmu_big_text).performClick();
		bar.findViewById(R.id.tanmu_color_linear).performClick();
		bar.findViewById(R.id.huangse_begin_btn).performClick();
		bar.findViewById(R.id.tanmu_little_xuanze).performClick();
		((ListView) VideoActivity.getFirstPopup(a).getContentView().findViewById(R.id.fast_change_lv)).performItemClick(null, 2, 2);
		// The line-break button joins the preset and the typed text; the backend stores the break
		// as "/n", as the regex below expects.
		bar.findViewById(R.id.tanmu_little_huanhang).performClick();
		String mark = "X" + System.nanoTime();
		VideoActivity.getDanmakuInput(a).append(mark);
		bar.findViewById(R.id.tanmu_send).performClick();
		idle(100);
		Map<String, Integer> shown = drawn(a);
		// The two lines are drawn as separate texts, both in the chosen yellow.
		assertEquals(Color.YELLOW, (int) shown.get("666"));
		assertEquals(Color.YELLOW, (int) shown.get(mark));
		waitFor(() -> danmuXml(104).contains(mark));
		// Type 5, size 40 and colour 16776960 (0xFFFF00) come from the bar's choices above.
		assertTrue(danmuXml(104).matches("(?s).*<d p=\"[0-9.]+,5,40,16776960,\\d+,0," + Common.uId + ",\\d+\">666/n" + mark + "</d>.*"));
	}

	@Test
	public void aDrawnSpecialDanmakuShowsAndComesBackWithItsPathInTheColourChosenBefore() throws Exception {
		login();
		// The colour is stored before the screen opens; the special danmaku must then come out in
		// 0xFFFF00 without the user choosing it.
		app.getSharedPreferences("tanmubutton_applition", 0).edit().putString("uColor", "16776960").commit();
		VideoActivity a = open(108);
		Dialog bar = inputBar(a);
		// The special type makes send open the second popup with a drawing board instead of
		// posting at once.
		bar.findViewById(R.id.tanmu_little_spaicl).performClick();
		String text = "特殊" + System.nanoTime();
		VideoActivity.getDanmakuInput(a).setText(text);
		bar.findViewById(R.id.tanmu_send).performClick();
		idle(100);
		View board = VideoActivity.getSecondPopup(a).getContentView();
		// A path from (40,200) through (120,150) to (200,100), replayed as down, move and up
		// events.
		int[][] path = { { MotionEvent.ACTION_DOWN, 40, 200 }, { MotionEvent.ACTION_MOVE, 120, 150 }, { MotionEvent.ACTION_UP, 200, 100 } };
		for (int[] e : path) board.findViewById(R.id.special_board).dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], e[2], 0));
		board.findViewById(R.id.queding_spcial).performClick();
		// Masking with 0xFFFFFF drops the alpha byte of the paint colour.
		assertEquals(0xFFFF00, drawn(a).get(text) & 0xFFFFFF);
		waitFor(() -> danmuXml(108).contains(text));
		// Type 7 and a body starting with "[" carry the drawn path along with the text.
		assertTrue(danmuXml(108).matches("(?s).*<d p=\"[0-9.]+,7,30,16776960,\\d+,0," + Common.uId + ",\\d+\">\\[.*" + text + ".*</d>.*"));
		// Destroying the first screen makes the reopened one load the danmaku back from the
		// backend.
		shown.pause().stop().destroy();
		VideoActivity again = open(108); // loaded back: its text alone, moving from the drawn start to the drawn end
		waitFor(() -> drawn(again).containsKey(text));
		// drawnAt holds the position from the drawn() call just before.
		float[] start = drawnAt.get(text);
		idle(2100);
		drawn(again);
		float[] end = drawnAt.get(text);
		// After 2.1 s the text has moved by the whole drawn path: 200 - 40 = 160 px across (within
		// 8) and 100 - 200 = -100 px down (within 5).
		assertEquals(200 - 40, end[0] - start[0], 8);
		assertEquals(100 - 200, end[1] - start[1], 5);
	}

	@Test
	public void withoutNetworkSentDanmakuAreKeptOfflineFiveAtMost() throws Exception {
		// One entry for another video is already in Common.lx_String, so the limit of five is
		// checked per video and not over all entries.
		Common.lx_String.add(new LxDownBean()); // one kept for another video
		VideoActivity a = open(115);
		// The network is removed only after open(), so loading and preparing still happen online.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String text = "离线" + System.nanoTime();
		// Six sends: the first five are kept and the sixth brings the limit toast.
		for (int i = 0; i < 6; i++) sendDialog(a, text + i).findViewById(R.id.ok).performClick();
		assertEquals("一部影片最多添加五条离线弹幕，请联网同步后再使用", ShadowToast.getTextOfLatestToast());
		assertTrue(drawn(a).containsKey(text + "0"));
		// The offline list is saved as the video's id plus ".txt" in the activity's danmaku save
		// path.
		List<LxDownBean> kept = offline(VideoActivity.getDanmakuSavePath(a) + "115.txt");
		assertEquals(5, kept.size());
		// The first kept entry uses its own time, type 1, size 30, white and an empty uId, because
		// the sender is a guest.
		assertEquals(Common.AddTanMuValue(kept.get(0).getTimes(), 1, 30, "16777215", text + "0", ""), kept.get(0).getDanmu());
		// Nothing sent offline reaches the backend.
		assertFalse(danmuXml(115).contains(text));
	}

	@Test
	public void emojiAndEmptyTextAreRefused() throws Exception {
		VideoActivity a = open(111);
		Dialog d = sendDialog(a, "好");
		EditText in = VideoActivity.getInputEditText(a);
		// An emoji typed after "好" is rejected by the input's watcher, which shows a toast and
		// leaves the text as it was.
		in.append("\uD83D\uDE00");
		assertEquals("不支持表情输入", ShadowToast.getTextOfLatestToast());
		assertEquals("好", in.getText().toString());
		in.setText("\uD83D\uDE00\uD83D\uDE00"); // pasted at once it passes the watcher; sending filters it to nothing
		// The backend's count is taken before the send and compared after 500 ms, to show nothing
		// was posted.
		String count = danmuCount(111);
		d.findViewById(R.id.ok).performClick();
		assertEquals("您还没有输入文字哦~", ShadowToast.getTextOfLatestToast());
		// A refused send leaves the dialog open.
		assertTrue(d.isShowing());
		idle(500);
		assertEquals(count, danmuCount(111));
	}

	@Test
	public void aGuestsEffectsAskForLogin() throws Exception {
		VideoActivity a = open(101);
		inputBar(a).findViewById(R.id.tanmu_little_spaicl).performClick();
		assertEquals("登录才可以使用此特效哦", ShadowToast.getTextOfLatestToast());
		// The stored type stays at 1; the default passed here is also 1, so any other stored value
		// would fail.
		assertEquals(1, app.getSharedPreferences("tanmubutton_applition", 0).getInt("uTanMuType", 1));
	}

	@Test
	public void voiceInputShowsTheMissingEngine() throws Exception {
		VideoActivity a = open(101);
		inputBar(a).findViewById(R.id.tanmu_little_yuyinshuru).performClick();
		// The first toast comes on the click; the engine error replaces it once the looper has
		// run.
		assertEquals("请开始说话…", ShadowToast.getTextOfLatestToast());
		idle(10);
		assertEquals("没有安装语音引擎(错误码:21001)", ShadowToast.getTextOfLatestToast());
	}

	// ---------------------------------------------------------------- helpers

	private ActivityController<VideoActivity> shown;

	/** Opens the video as the list screens do and waits until it plays with its danmaku prepared. */
	private VideoActivity open(int vid) throws Exception {
		// The parse answer lists the normal quality's segments under keys "1" to v_num, each with
		// a vUrl.
		JSONObject o = post("http://api.example/interface/inf_video_parse2.php", "vId=" + vid).getJSONObject("Data").getJSONObject("q_normal");
		String[] urls = new String[o.getInt("v_num")];
		for (int k = 0; k < urls.length; k++) urls[k] = o.getJSONObject(String.valueOf(k + 1)).getString("vUrl");
		QualityVideoArray q = new QualityVideoArray();
		// Only one quality is given, so the player has the normal segments alone.
		q.setQ_size(1);
		q.setQ_normal(urls);
		// Common.vid is static and is set to this video before the activity is built.
		Common.vid = String.valueOf(vid);
		shown = Robolectric.buildActivity(VideoActivity.class, new Intent(app, VideoActivity.class)
				.putExtra("video_path", urls).putExtra("video_quality", q).putExtra("network", true)).setup();
		VideoActivity a = shown.get();
		// All three conditions are needed before the tests may read the player or the danmaku
		// view.
		waitFor(() -> VideoActivity.getController(a) != null && a.mDanmakuView.isPrepared() && VideoActivity.getPlayer(a).isPlaying());
		return a;
	}

	private void login() throws Exception {
		// A unique openid registers a new user each time; its uId comes from the first Data row.
		Common.uId = post("http://api.example/interface/inf_user_reg2.php", "openid=danmu" + System.nanoTime() + "&nick=d").getJSONArray("Data").getJSONObject(0).getString("uId");
		Common.isLogin = true;
	}

	/** The send dialog (the detail page's send button) with the text typed in. */
	private static Dialog sendDialog(VideoActivity a, String text) {
		// The click opens the send dialog; its input is fetched from the activity and filled.
		a.findViewById(R.id.video_heng_fabiao).performClick();
		VideoActivity.getInputEditText(a).setText(text);
		return ShadowDialog.getLatestDialog();
	}

	/** The input bar (the detail page's input button). */
	private static Dialog inputBar(VideoActivity a) {
		a.findViewById(R.id.tucao_shurufa).performClick();
		return VideoActivity.getInputDialog(a);
	}

	/** Where drawn() last saw each text drawn (x, y). */
	private static final Map<String, float[]> drawnAt = new LinkedHashMap<String, float[]>();

	/** The texts the danmaku view draws now, with their colours. */
	private static Map<String, Integer> drawn(VideoActivity a) {
		final Map<String, Integer> texts = new LinkedHashMap<String, Integer>();
		View v = a.mDanmakuView;
		// Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is drawn
		// on a 1x1 bitmap.
		v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// If one text is drawn twice, the later colour replaces the earlier; the
				// LinkedHashMap keeps draw order.
				texts.put(text, paint.getColor());
				// drawnAt is static and never cleared, so it is read right after a drawn() call to
				// get fresh positions.
				drawnAt.put(text, new float[] { x, y });
			}
		});
		return texts;
	}

	@SuppressWarnings("unchecked")
	private static List<LxDownBean> offline(String path) throws Exception {
		// The offline file holds one serialized List of LxDownBean.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return (List<LxDownBean>) in.readObject();
		}
	}

	private static String danmuXml(int vid) throws Exception {
		// Reads the backend's current XML for the video, so every call sees the latest danmaku.
		try (InputStream in = new URL("http://danmu.example/danmu/" + vid + ".xml").openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String danmuCount(int vid) throws Exception {
		// Returns the num field of the first Data row as text, compared as a string before and
		// after.
		return post("http://api.example/interface/inf_danmu_list.php", "vId=" + vid).getJSONArray("Data").getJSONObject(0).getString("num");
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		// At most 200 rounds of a 25 ms real sleep and idle(100), which lets background network
		// work finish and main-thread messages run.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(25);
			idle(100);
		}
		// The final check turns a timeout into an assertion failure.
		assertTrue(done.call());
	}
}
