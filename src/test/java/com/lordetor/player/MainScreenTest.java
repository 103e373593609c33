/*
 * Runs MainActivity under Robolectric against the test backend and checks each screen part against
 * what that backend returns when the test sends the same form itself through post(). setUp leaves
 * a signed-in user in the "user_applition" preferences, the banner reply on external storage and a
 * fixed channel list. It also clears two database singletons so each test opens its own. launch
 * builds the activity and lets the looper run, then waitForGrid and waitForStart poll until
 * asynchronous replies have landed. The titles helpers reduce grids and JSON arrays to title lists
 * so the two sides compare directly, and drag feeds finger gestures through the window.
 */
package com.lordetor.player;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.grid.StaggeredGridView;
import com.lordetor.player.ui.ImageCycleView;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.FileService;
import com.lordetor.player.utils.QualityVideoArray;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen against the backend stand-in: tabs, grids, banner, opening a video, drawer, cache. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * Posted with labelId and page to get the titles a tab's grid should show for that label and
	 * page.
	 */
	private static final String LIST = "http://api.videoserver.example/interface/inf_video_list2.php";
	/**
	 * Posted with vId to get the quality tiers and segment URLs that assertPlayerIntent expects in
	 * the player's intent.
	 */
	private static final String PARSE = "http://api.example/interface/inf_video_parse2.php";
	private Context app;

	/** A signed-in user, the banner file and the channels, as the sign-in leaves them. */
	@Before
	public void setUp() throws Exception {
		app = TMApplication.getApplication();
		// Common's folders were fixed by the first test of the run: keep this test's storage there.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new java.io.File(Common.ALBUM_PATH).getParentFile().toPath());
		// Both database classes keep a static "instance"; setting it to null makes the next use
		// create a new one instead of the one left by an earlier test.
		for (Class<?> c : new Class<?>[] {com.lordetor.player.down.VideoListDataBase.class, com.lordetor.player.utils.VideoListDBAdapter.class}) {
			java.lang.reflect.Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		// commit rather than apply, so the values are written before the activity is built and
		// reads them.
		app.getSharedPreferences("user_applition", 0).edit().putString("uId", "1001").putString("uNick", "小明").commit();
		// The banner test deletes LordeTor/ViewPagerItem.txt to show the home grid without its
		// header, so this file is what gives the grid its banner.
		new FileService(app).saveToSDCard("ViewPagerItem", post("http://api.example/interface/inf_focuspic.php", "").toString(), "LordeTor");
		// Cleared so the channel manager is built again from the default lists set next.
		ChannelManage.channelManage = null;
		// The last constructor argument is the label a tab requests: tab 0 posts labelId=0, tab 1
		// labelId=1 and tab 2 labelId=5, as the tests below expect.
		ChannelManage.defaultUserChannels = new ArrayList<ChannelItem>(Arrays.asList(new ChannelItem(1, "主页", 1, 1, 0),
				new ChannelItem(2, "搞笑", 2, 1, 1), new ChannelItem(3, "美食", 3, 1, 5)));
		// This channel, label 3, is not a tab until the channel editor test moves it into the user
		// list.
		ChannelManage.defaultOtherChannels = new ArrayList<ChannelItem>(Arrays.asList(new ChannelItem(6, "音乐", 1, 0, 3)));
	}

	@Test
	public void oneTabPerChannelAndHomeGridHoldsItsVideos() throws Exception {
		MainActivity a = launch().get();
		// Tabs follow the user channels in the order given in setUp.
		assertEquals("主页,搞笑,美食", tabs(a));
		StaggeredGridView grid = waitForGrid(a, 0, 1);
		assertEquals(titles(post(LIST, "labelId=0&page=1").getJSONArray("Data")), titles(grid));
		// Child 0 is the banner header, so child 1 is the first video's cell and must show the
		// first title.
		View cell = grid.getChildAt(1);
		assertEquals(titles(grid).get(0), ((TextView) cell.findViewById(R.id.item_title)).getText().toString());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageAndPullingDownReloadsPageOne() throws Exception {
		MainActivity a = launch().get();
		StaggeredGridView grid = waitForGrid(a, 0, 1);
		List<String> first = titles(post(LIST, "labelId=0&page=1").getJSONArray("Data"));
		List<String> expected = new ArrayList<String>(first);
		expected.addAll(titles(post(LIST, "labelId=0&page=2").getJSONArray("Data")));
		// At most twelve drags. The loop stops once more than ten rows show, taken as page two
		// having been appended, and each drag waits up to 1.5 s for that.
		for (int i = 0; i < 12 && titles(grid).size() <= 10; i++) {
			drag(a, grid, true);
			waitFor(() -> titles(grid).size() > 10, 1500);
		}
		// Page two's rows come after page one's, with nothing repeated or dropped.
		assertEquals(expected, titles(grid));
		SwipeRefreshLayout layout = SuperAwesomeCardFragment.getRefreshLayout(fragment(a, 0));
		// Dragging down from the top is repeated until the spinner starts.
		for (int i = 0; i < 12 && !layout.isRefreshing(); i++) {
			drag(a, grid, false);
		}
		assertTrue(layout.isRefreshing());
		// The spinner calls the registered listener when its view animation ends; Robolectric's
		// animation runner never makes that call, so it is made here.
		java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
		waitFor(() -> !layout.isRefreshing(), 10000);
		// After the reload only page one is left, so page two's rows are gone.
		assertEquals(first, titles(grid));
	}

	@Test
	public void anotherTabLoadsItsOwnLabel() throws Exception {
		MainActivity a = launch().get();
		waitForGrid(a, 0, 1);
		a.tabContainer.getChildAt(2).performClick();
		StaggeredGridView grid = waitForGrid(a, 2, 1);
		// The tab click also moves the pager to page 2 and marks the tab as selected.
		assertEquals(2, MainActivity.getViewPager(a).getCurrentItem());
		assertTrue(a.tabContainer.getChildAt(2).isSelected());
		assertEquals(titles(post(LIST, "labelId=5&page=1").getJSONArray("Data")), titles(grid));
	}

	@Test
	public void bannerShowsTheItemsAndMovesOn() throws Exception {
		MainActivity a = launch().get();
		ImageCycleView banner = (ImageCycleView) waitForGrid(a, 0, 1).findViewById(R.id.icv);
		List<String> expected = titles(post("http://api.example/interface/inf_focuspic.php", "").getJSONArray("Data"));
		// One indicator dot per banner item.
		assertEquals(expected.size(), ImageCycleView.getDotViews(banner).length);
		int shown = ImageCycleView.getCurrentImage(banner);
		assertEquals(expected.get(shown), ImageCycleView.getTitleView(banner).getText().toString());
		idle(3000);
		// After 3 s the banner has moved one item on and wraps at the end; with four items, index
		// 3 is followed by index 0.
		assertEquals(expected.get((shown + 1) % expected.size()), ImageCycleView.getTitleView(banner).getText().toString());
	}

	@Test
	public void aTapOnACellOrTheBannerParsesThatVideoAndStartsThePlayer() throws Exception {
		MainActivity a = launch().get();
		StaggeredGridView grid = waitForGrid(a, 0, 1);
		// Adapter item 0 is the banner header, so item 1 is the first video, matching the cell at
		// child 1.
		JSONObject first = (JSONObject) grid.getAdapter().getItem(1);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent started = waitForStart(a);
		assertPlayerIntent(started, first.getInt("vId"), first.getString("title"));
		// The tapped video is stored exactly once in the app's video list database.
		assertEquals(1, TMApplication.getApplication().getVideoListDbadapter_instance().queryOneData(first.getInt("vId")).length());

		ImageCycleView banner = (ImageCycleView) grid.findViewById(R.id.icv);
		JSONArray items = post("http://api.example/interface/inf_focuspic.php", "").getJSONArray("Data");
		// The banner's index is taken modulo the item count, so an index past the last item maps
		// back onto the list.
		JSONObject item = items.getJSONObject(ImageCycleView.getCurrentImage(banner) % items.length());
		ViewGroup pager = ImageCycleView.getViewPager(banner);
		pager.getChildAt(0).performClick();
		started = waitForStart(a);
		assertPlayerIntent(started, item.getInt("vId"), item.getString("title"));
		// Picture path and like count are compared in one assertion by joining each side's two
		// strings.
		assertEquals(item.getString("picPath") + item.getString("goodNums"), started.getStringExtra("picImg") + started.getStringExtra("goodNums"));

		// Without the banner file the home grid has no header, and a tap opens that very cell.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "LordeTor/ViewPagerItem.txt").delete());
		// A new activity is launched so the grid is built again without the file.
		a = launch().get();
		grid = waitForGrid(a, 0, 1);
		// With no header, item 1 is the second video and child 1 is its cell.
		JSONObject second = (JSONObject) grid.getAdapter().getItem(1);
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertPlayerIntent(waitForStart(a), second.getInt("vId"), second.getString("title"));
	}

	@Test
	public void anAvatarPickedFromTheAlbumIsUploadedAndShown() throws Exception {
		SharedPreferences prefs = app.getSharedPreferences("user_applition", 0);
		// A user is registered with the backend so the upload carries a uId it knows; Common.uId
		// is set directly as well as in the preferences.
		Common.uId = post("http://api.example/interface/inf_user_reg2.php", "openid=avatar-test&loginType=1").getJSONArray("Data").getJSONObject(0).getString("uId");
		prefs.edit().putString("uId", Common.uId).commit();
		// The folder must exist for face.jpg to be written there.
		new File(Common.USERIMG_PATH).mkdirs();
		File picked = new File(app.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picked);
		// An 8×8 PNG stands as the picture chosen from the album.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		MainActivity a = launch().get();
		MainActivity.getDisplayOptions(a).performClick();
		MainActivity.getAvatarDialog(a).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		// The confirm button started the album picker for a result; receiveResult hands the file's
		// URI back as the picker's answer.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// uFace is only written once the upload has answered.
		waitFor(() -> prefs.contains("uFace"), 10000);
		String face = prefs.getString("uFace", "");
		assertTrue(face, face.startsWith("http://api.example/face/" + Common.uId + "_"));
		// The bytes served at the returned URL equal the local face.jpg, so the saved file is the
		// one uploaded.
		assertArrayEquals(Files.readAllBytes(new File(Common.USERIMG_PATH, "face.jpg").toPath()), read(new URL(face).openStream()));
		assertTrue(Common.isHeadChange && !Common.mDialog.isShowing());
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachDrawerItemAndTheSearchItemDoWhatTheySay() throws Exception {
		MainActivity a = launch().get();
		ListView drawer = (ListView) a.findViewById(R.id.navdrawer);
		// Index matches drawer position; position 0 is not tapped, so its slot is null.
		String[] screens = {null, "UserSCFragment", "DownloadListActivity", "UserLSjl2Fragment"};
		for (int i = 1; i <= 3; i++) {
			drawer.performItemClick(null, i, i);
			// Lets the click's handler run before the started activity is read.
			idle(200);
			assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith(screens[i]));
		}
		drawer.performItemClick(null, 6, 6);
		idle(200);
		// Position 6 starts its screen for a result with request code 6.
		assertEquals(6, shadowOf(a).getNextStartedActivityForResult().requestCode);

		// A file is made in the cache folder so clearing has something to delete; the folder
		// itself must survive (checked below).
		File cached = new File(Environment.getExternalStorageDirectory(), "LordeTor/Cache/old.txt");
		cached.getParentFile().mkdirs();
		assertTrue(cached.createNewFile());
		drawer.performItemClick(null, 4, 4);
		SweetAlertDialog dialog = MainActivity.getClearCacheDialog(a);
		dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		idle(100);
		assertTrue(!cached.exists() && cached.getParentFile().isDirectory());
		assertEquals("清理成功", ShadowToast.getTextOfLatestToast());

		// Reset so the wait below passes only once this check's reply has set it.
		Common.isNewUpate = false;
		drawer.performItemClick(null, 5, 5); // the backend publishes version 1.1 (code 2) over the installed code 1
		// The published version and update log give the expected toast text.
		JSONObject latest = new JSONObject(new String(TestSupport.postBytes("http://api.example/umeng/update.json", null), "UTF-8"));
		waitFor(() -> Common.isNewUpate);
		assertEquals("新版本 " + latest.getString("version") + "\n" + latest.getString("updateLog"), ShadowToast.getTextOfLatestToast());
		drawer.performItemClick(null, 7, 7);
		Intent feedback = shadowOf(a).getNextStartedActivity();
		assertEquals("com.umeng.fb.FeedbackActivity", feedback.getComponent().getClassName());
		Activity f = Robolectric.buildActivity(com.umeng.fb.FeedbackActivity.class, feedback).setup().get();
		// Sending with an empty field gives the prompt toast and sends nothing.
		f.findViewById(android.R.id.button1).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		// nanoTime makes the text unique, so the backend check below only matches this run's
		// message.
		String message = "反馈" + System.nanoTime();
		((TextView) f.findViewById(android.R.id.edit)).setText(message);
		f.findViewById(android.R.id.button1).performClick();
		ListView said = (ListView) f.findViewById(android.R.id.list);
		// The sent message must appear as the last entry of the conversation list.
		waitFor(() -> said.getAdapter().getCount() > 0 && message.equals(said.getAdapter().getItem(said.getAdapter().getCount() - 1)));
		assertTrue(new String(TestSupport.postBytes("http://api.example/umeng/feedback", null), "UTF-8").contains(message));

		((Toolbar) a.findViewById(R.id.toolbar_activity_main)).getMenu().performIdentifierAction(R.id.m_flow, 0);
		assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("UserSSFragment"));
	}

	@Test
	public void withoutNetworkATabShowsItsCachedCopy() throws Exception {
		ActivityController<MainActivity> first = launch();
		// Tab 1 is loaded once with the network up so a copy is on hand for the offline launch.
		first.get().tabContainer.getChildAt(1).performClick();
		List<String> loaded = titles(waitForGrid(first.get(), 1, 1));
		// The first activity is torn down before the offline launch.
		first.pause().stop().destroy();

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity a = launch().get();
		a.tabContainer.getChildAt(1).performClick();
		idle(500);
		SuperAwesomeCardFragment tab = fragment(a, 1);
		// Offline, the tab sends no request.
		assertNull(SuperAwesomeCardFragment.getPostRequest(tab));
		// The copy loaded online equals the backend's page one for label 1, and the offline grid
		// shows the same titles.
		assertEquals(titles(post(LIST, "labelId=1&page=1").getJSONArray("Data")), loaded);
		assertEquals(loaded, titles(SuperAwesomeCardFragment.getGridView(tab)));
	}

	@Test
	public void theChannelEditorsResultRebuildsTheTabsAndJumps() throws Exception {
		MainActivity a = launch().get();
		a.findViewById(R.id.ll_more_columns).performClick();
		// The more-columns button started the channel editor for a result.
		Intent editor = shadowOf(a).getNextStartedActivityForResult().intent;
		ChannelManage manage = ChannelManage.getManage(TMApplication.getApplication().getSQLHelper());
		// The channel database is rewritten here in place of the editor's own edits: music becomes
		// the second tab and funny moves to the other channels.
		manage.deleteAllChannel();
		manage.saveUserChannel(new ArrayList<ChannelItem>(Arrays.asList(new ChannelItem(1, "主页", 1, 1, 0), new ChannelItem(6, "音乐", 2, 1, 3))));
		manage.saveOtherChannel(new ArrayList<ChannelItem>(Arrays.asList(new ChannelItem(2, "搞笑", 1, 0, 1))));
		// Result code 5 with isPageLocation 1 makes the activity rebuild its tabs and switch to
		// page 1.
		shadowOf(a).receiveResult(editor, 5, new Intent().putExtra("isPageLocation", 1));
		StaggeredGridView grid = waitForGrid(a, 1, 1);
		assertEquals("主页,音乐", tabs(a));
		assertEquals(1, MainActivity.getViewPager(a).getCurrentItem());
		// The new tab 1 requests label 3, the music channel's label.
		assertEquals(titles(post(LIST, "labelId=3&page=1").getJSONArray("Data")), titles(grid));
	}

	// ---------------------------------------------------------------- helpers

	private ActivityController<MainActivity> launch() {
		// setup runs the activity through create, start, resume and visible; the idle lets work it
		// posted run.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		idle(600);
		return c;
	}

	private static SuperAwesomeCardFragment fragment(MainActivity a, int page) {
		return (SuperAwesomeCardFragment) MainActivity.getPagerAdapter(a).getItem(page);
	}

	/** The page's grid once the backend's reply for it has landed (the spinner stopped, rows shown). */
	private static StaggeredGridView waitForGrid(MainActivity a, int page, int minRows) throws Exception {
		SuperAwesomeCardFragment f = fragment(a, page);
		// The grid must exist, its spinner must have stopped and it must hold at least minRows
		// rows, for up to 10 s.
		waitFor(() -> SuperAwesomeCardFragment.getGridView(f) != null && !SuperAwesomeCardFragment.getRefreshLayout(f).isRefreshing()
				&& titles(SuperAwesomeCardFragment.getGridView(f)).size() >= minRows, 10000);
		return SuperAwesomeCardFragment.getGridView(f);
	}

	private static Intent waitForStart(Activity a) throws Exception {
		// A one-slot array lets the lambda keep the intent it took.
		final Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call waits for a new
		// start.
		waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 10000);
		return next[0];
	}

	private static void assertPlayerIntent(Intent started, int vId, String title) throws Exception {
		assertEquals("com.lordetor.player.video.VideoActivity", started.getComponent().getClassName());
		// The tap also sets Common.vid to the video's id as text.
		assertEquals(vId + "", Common.vid);
		JSONObject data = post(PARSE, "vId=" + vId).getJSONObject("Data");
		QualityVideoArray q = (QualityVideoArray) started.getSerializableExtra("video_quality");
		assertEquals(data.getInt("q_size"), q.getQ_size());
		// A single quality means only q_normal exists; otherwise q_high is used. For example,
		// q_size 2 picks q_high.
		JSONObject tier = data.getJSONObject(data.getInt("q_size") == 1 ? "q_normal" : "q_high");
		List<String> urls = new ArrayList<String>();
		// Segments are keyed "1" to v_num, and their URLs must match video_path in that order.
		for (int i = 1; i <= tier.getInt("v_num"); i++) urls.add(tier.getJSONObject(i + "").getString("vUrl"));
		assertEquals(urls, Arrays.asList(started.getStringArrayExtra("video_path")));
		assertEquals(title, started.getStringExtra("video_name"));
	}

	private static String tabs(MainActivity a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.tabContainer.getChildCount(); i++) {
			sb.append(i > 0 ? "," : "").append(((TextView) a.tabContainer.getChildAt(i)).getText());
		}
		return sb.toString();
	}

	/** The titles of the grid's rows, as its adapter hands them to the cells (header left out). */
	private static List<String> titles(StaggeredGridView grid) throws Exception {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = grid.getAdapter();
		// Starts past the header views; a grid without adapter gives an empty list.
		for (int i = grid.getHeaderViewsCount(); adapter != null && i < adapter.getCount(); i++) {
			out.add(((JSONObject) adapter.getItem(i)).getString("title"));
		}
		return out;
	}

	private static List<String> titles(JSONArray rows) throws Exception {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < rows.length(); i++) out.add(rows.getJSONObject(i).getString("title"));
		return out;
	}

	/** A finger drag through the window, up (from the grid's bottom to its top) or down. */
	private static void drag(MainActivity a, View grid, boolean up) {
		int[] at = new int[2];
		grid.getLocationInWindow(at);
		// x is the grid's centre; low is 90% and high is 10% down its height, in window
		// coordinates.
		float x = at[0] + grid.getWidth() / 2f, low = at[1] + grid.getHeight() * 0.9f, high = at[1] + grid.getHeight() * 0.1f;
		// An upward drag moves the content toward the end of the list; a downward one pulls from
		// the top.
		float from = up ? low : high, to = up ? high : low;
		long t = SystemClock.uptimeMillis();
		View root = a.getWindow().getDecorView();
		root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves 30 ms apart step evenly along the path; at i=5 the finger is halfway.
			root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
		}
		root.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x, to, 0));
		// Two seconds let the fling and any load it started run.
		idle(2000);
	}

	/** A form POST to the backend stand-in, as the app's requests send it. */
	private static JSONObject post(String url, String form) throws Exception {
		// appAuth=t goes on every form; an empty form sends only appAuth=t.
		return TestSupport.post(url, form.isEmpty() ? "appAuth=t" : form + "&appAuth=t");
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// read returns -1 at end of stream, which ends the loop.
		for (int n; (n = in.read(buf)) > 0;) body.write(buf, 0, n);
		in.close();
		return body.toByteArray();
	}
}
