/*
 * Exercises the offline player VideoActivityLX on a finished download built by openDownloaded()
 * and opened from DownloadListActivity's downloaded list, as a user would. The offline danmaku
 * files under cache/lixian_danmu are serialized LxDownBean lists, written by write() in the
 * player's format and read back by read(). launchMain() starts MainActivity with a stored uId and
 * a single channel; the main screen then offers a sync dialog that uploads each file and deletes
 * it on success, or keeps it and shows the error title. drawnTexts() records the texts the danmaku
 * view draws on a bitmap canvas.
 */
package com.lordetor.player.video;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.LxDownBean;
import com.lordetor.player.MainActivity;
import com.lordetor.player.R;
import com.lordetor.player.chealActivity.ChannelItem;
import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.down.DownloadListActivity;
import com.lordetor.player.down.VideoListDwIn;
import com.lordetor.player.utils.Common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The offline player on a downloaded video, its offline danmaku, and the main screen's sync of them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLXTest {
	/**
	 * External storage root, read in setUp; the download and offline danmaku paths are built on
	 * it.
	 */
	private String EXT;
	private Application app;
	/**
	 * Directory where offline danmaku are kept, one file per video id.
	 */
	private File offline;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		EXT = Environment.getExternalStorageDirectory().getPath();
		VideoService service = Robolectric.setupService(VideoService.class);
		// Robolectric does not start services on bind, so the activity's bindService receives this
		// service's binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoService.class), service.onBind(null));
		offline = new File(EXT + "/LordeTor/cache/lixian_danmu/");
	}

	@Test
	public void theDownloadedVideoPlaysOfflineAndItsControlsAct() throws Exception {
		VideoActivityLX a = openDownloaded();
		MediaControllerLX c = VideoActivityLX.getMediaController(a);
		// The total time shows the download's full 30 s across both segments.
		assertEquals("00:30", ((TextView) c.findViewById(R.id.time)).getText().toString());
		assertEquals("离线", ((TextView) c.findViewById(R.id.offline_button)).getText().toString());
		idle(2500);
		// After 2.5 s of looper time the current-time text has moved from 00:00.
		assertNotEquals("00:00", ((TextView) c.findViewById(R.id.time_current)).getText().toString());

		c.findViewById(R.id.play_pause).performClick();
		// A paused video keeps its position through 2 s of idle time.
		long paused = VideoActivityLX.getVideoView(a).getCurrentPosition();
		idle(2000);
		assertEquals(paused, VideoActivityLX.getVideoView(a).getCurrentPosition());
		c.findViewById(R.id.play_pause).performClick();
		assertTrue(VideoActivityLX.getVideoView(a).isPlaying());

		SeekBar bar = (SeekBar) c.findViewById(R.id.mediacontroller_progress);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		// Calls the listener as a user drag would: start tracking, change the progress, stop
		// tracking.
		drag.onStartTrackingTouch(bar);
		bar.setProgress(500);
		drag.onStopTrackingTouch(bar);
		idle(10);
		// 15000 ms is half of the 30 s, so progress 500 lands halfway on this bar; 100 ms of slack
		// is allowed.
		assertEquals(15000, VideoActivityLX.getVideoView(a).getCurrentPosition(), 100);

		c.findViewById(R.id.mediacontroller_zimu_bool).performClick();
		idle(10);
		assertFalse(a.mDanmakuView.isShown());
		c.findViewById(R.id.mediacontroller_zimu_bool).performClick();
		idle(10);
		assertTrue(a.mDanmakuView.isShown());

		c.findViewById(R.id.imagebutton_back).performClick();
		// The back button finishes the activity.
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutNetworkASentDanmakuShowsAndIsKeptInTheOfflineFile() throws Exception {
		// The network is off before opening, so the send below takes the offline path.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		VideoActivityLX a = openDownloaded();
		// The danmaku bar opens after a delay, hence the 400 ms idle before checking it.
		VideoActivityLX.getMediaController(a).findViewById(R.id.extra_button).performClick();
		idle(400);
		android.app.Dialog bar = VideoActivityLX.getDanmakuDialog(a);
		assertTrue(bar.isShowing());
		// Big size and red are chosen; they show in the kept entry as size 40 and colour 16711680
		// (0xFF0000).
		bar.findViewById(R.id.tanmu_big_text).performClick();
		bar.findViewById(R.id.tanmu_color_linear).performClick();
		bar.findViewById(R.id.dahong_begin_btn).performClick();
		VideoActivityLX.getInputEditText(a).setText("离线也能发弹幕");
		bar.findViewById(R.id.tanmu_send).performClick();
		idle(100);

		assertEquals("已添加一条离线弹幕", ShadowToast.getTextOfLatestToast());
		assertTrue(drawnTexts(a.mDanmakuView).contains("离线也能发弹幕"));
		// The file is named after the source video 101, not the download's VID "101_n".
		List<LxDownBean> kept = read(new File(offline, "101.txt"));
		assertEquals(1, kept.size());
		assertTrue(kept.get(0).getDanmu().contains(",1,40,16711680,离线也能发弹幕"));
		// Sending from the bar leaves the video playing.
		assertTrue(VideoActivityLX.getVideoView(a).isPlaying());
	}

	@Test
	public void theMainScreenSyncsTheOfflineFilesAndDeletesThem() throws Exception {
		String text = "同步" + System.nanoTime();
		// Two files for two videos, each holding one unique text, so the dialog reports two films.
		File f1 = write("101", text + "a"), f2 = write("102", text + "b");
		MainActivity m = launchMain();
		TextView content = (TextView) MainActivity.getSyncDialog(m).findViewById(cn.pedant.SweetAlert.R.id.content_text);
		assertEquals("有2部影片的弹幕需要联网同步哦！", content.getText().toString());
		MainActivity.getSyncDialog(m).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		// Each file is deleted once its upload succeeds; up to 10 s are allowed for both.
		waitFor(() -> !f1.exists() && !f2.exists(), 10000);
		waitFor(() -> "同步完成".equals(title(MainActivity.getProgressDialog(m))), 3000);
		assertEquals("同步完成", title(MainActivity.getProgressDialog(m)));
		// Both texts reach the backend's XML files of their videos.
		assertTrue(danmuXml(101).contains(text + "a") && danmuXml(102).contains(text + "b"));
	}

	@Test
	public void aFileTheBackendRefusesStaysAndTheErrorShows() throws Exception {
		// Video 99999 is not known to the backend, so its upload fails.
		File f = write("99999", "未知视频");
		MainActivity m = launchMain();
		MainActivity.getSyncDialog(m).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		waitFor(() -> "服务器连接失败".equals(title(MainActivity.getProgressDialog(m))), 10000);
		assertEquals("服务器连接失败", title(MainActivity.getProgressDialog(m)));
		// A failed upload leaves the file in place for a later sync.
		assertTrue(f.exists());
	}


	// ---------------------------------------------------------------- helpers

	/** A finished download of video 101 (two segments, 30 s), as the download code leaves it; tapped in the downloaded list. */
	private VideoActivityLX openDownloaded() throws Exception {
		// Two zero-filled 15 KiB segment files are written, and the record's array lists their
		// paths, each followed by a comma.
		String dir = EXT + "/LordeTor/Cache/lixian/101_n/";
		new File(dir).mkdirs();
		StringBuilder array = new StringBuilder();
		for (int i = 0; i < 2; i++) {
			FileOutputStream out = new FileOutputStream(dir + "101_n_" + i + ".flv");
			out.write(new byte[15 * 1024]);
			out.close();
			array.append(dir).append("101_n_").append(i).append(".flv,");
		}
		VideoSource v = new VideoSource();
		v.setVID("101_n");
		v.setVIDCOUNT(2);
		// Equal VIDCOUNT and DOWNCOUNT with isDown 1 mark the download finished, so it is shown in
		// the downloaded list.
		v.setDOWNCOUNT(2);
		v.setIsDown(1);
		// SOURCEVID 101 links the download to the source video, whose id names the offline danmaku
		// file.
		v.setSOURCEVID("101");
		v.setTITLE("橘猫学开门");
		v.setVIDEO_QUALITY_NAME("标清");
		v.setArray(array.toString());
		VideoListDwIn.getInstance(app).insert(v);
		DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class,
				new Intent().putExtra(DownloadListActivity.DOWNLOADED, true)).setup().get();
		ListView lv = DownloadListActivity.getDownloadedListView(list);
		// The click needs a real row view, so the adapter builds row 0.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		// Robolectric records the started intent without launching it, so the player is built from
		// that intent.
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(VideoActivityLX.class.getName(), started.getComponent().getClassName());
		VideoActivityLX a = Robolectric.buildActivity(VideoActivityLX.class, started).setup().get();
		// The media controller is created after setup, so the helper waits up to 5 s for it.
		waitFor(() -> VideoActivityLX.getMediaController(a) != null, 5000);
		assertTrue(VideoActivityLX.getVideoView(a).isPlaying());
		return a;
	}

	private MainActivity launchMain() throws Exception {
		// A stored uId makes MainActivity treat the user as logged in.
		app.getSharedPreferences("user_applition", 0).edit().putString("uId", "1001").commit();
		// ChannelManage is a static singleton; it is cleared and given a single home channel so
		// the main screen builds the same way each time.
		ChannelManage.channelManage = null;
		ChannelManage.defaultUserChannels = new ArrayList<ChannelItem>(Arrays.asList(new ChannelItem(1, "主页", 1, 1, 0)));
		ChannelManage.defaultOtherChannels = new ArrayList<ChannelItem>();
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The sync dialog appears only after MainActivity has looked for offline files.
		waitFor(() -> MainActivity.getSyncDialog(m) != null, 3000);
		return m;
	}

	/** An offline danmaku file as the player writes it: the serialized list of the video's danmaku. */
	private File write(String vid, String text) throws Exception {
		offline.mkdirs();
		LxDownBean b = new LxDownBean();
		// The entry uses time "3.250", type 1, size 30, white and uId "1001", the same uId stored
		// by launchMain().
		b.setDanmu(Common.AddTanMuValue("3.250", 1, 30, "16777215", text, "1001"));
		b.setIsShow(1);
		b.setTimes("3.250");
		File f = new File(offline, vid + ".txt");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
		// An ArrayList is written, matching the List that read() and the player expect.
		out.writeObject(new ArrayList<LxDownBean>(Arrays.asList(b)));
		out.close();
		return f;
	}

	@SuppressWarnings("unchecked")
	private static List<LxDownBean> read(File f) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
		try {
			return (List<LxDownBean>) in.readObject();
		} finally {
			in.close();
		}
	}

	/** The texts the view draws now. */
	private static List<String> drawnTexts(android.view.View v) {
		final List<String> texts = new ArrayList<String>();
		// A canvas whose drawText collects the text, so the danmaku view's current texts can be
		// read without a screen.
		v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
			}
		});
		return texts;
	}

	private static String title(SweetAlertDialog d) {
		// Returns null while no progress dialog exists, so the polling in waitFor does not throw.
		return d == null ? null : ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
	}

	/** The backend's danmaku file of the video. */
	private static String danmuXml(int vid) throws Exception {
		InputStream in = new URL("http://danmu.example/danmu/" + vid + ".xml").openStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Copies the stream in 4 KiB chunks until read reports the end.
		for (int n; (n = in.read(buf)) > 0;) b.write(buf, 0, n);
		in.close();
		return b.toString("UTF-8");
	}
}
