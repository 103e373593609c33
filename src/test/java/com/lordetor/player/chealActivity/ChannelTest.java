/*
 * Drives the channel-editing screen under Robolectric. Each test seeds the static default channel
 * lists in ChannelManage, opens ChannelActivity with a cataId extra, then taps, drags or presses
 * back and checks the names shown in the user and other grids. Grid contents are read from each
 * laid-out child's text_item view, so the assertions see what is displayed rather than the
 * adapter's data. The main looper is advanced by hand after each gesture so delayed work has run
 * before the check. The back test builds a new manager so it reads what was stored in the
 * database.
 */
package com.lordetor.player.chealActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.TMApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
	/**
	 * Built anew in setUp for every test, so gestures in one test never carry into another.
	 */
	private ChannelActivity activity;

	/** Channels for the run, built as sign-in builds them; the first getUserChannel() writes them to the database. */
	@Before
	public void setUp() {
		// Cleared so the activity gets a new manager built from the defaults below, not one left
		// over from an earlier test in the same JVM.
		ChannelManage.channelManage = null;
		ChannelManage.defaultUserChannels = new ArrayList<ChannelItem>();
		ChannelManage.defaultOtherChannels = new ArrayList<ChannelItem>();
		ChannelManage.defaultUserChannels.add(new ChannelItem(1, "主页", 1, 1, 0));
		String[] names = {"动漫", "电影", "音乐", "游戏", "体育", "科技", "美食"};
		for (int i = 1; i <= 7; i++) {
			// Item i gets id i and last argument 10 + i, and its fourth argument is 1 for i up to
			// 4. Items 1 to 4 join the user list and 5 to 7 the other list. For 游戏, i is 4, giving
			// the 14 passed as cataId below.
			ChannelItem item = new ChannelItem(i, names[i - 1], i, i <= 4 ? 1 : 0, 10 + i);
			(i <= 4 ? ChannelManage.defaultUserChannels : ChannelManage.defaultOtherChannels).add(item);
		}
		// opened from the 游戏 tab (cateId 14)
		activity = Robolectric.buildActivity(ChannelActivity.class,
				new Intent(TMApplication.getApplication(), ChannelActivity.class).putExtra("cataId", 14)).setup().get();
		// idleFor(0) runs only tasks already due, which lets setup work settle without moving the
		// clock.
		idle(0);
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private GridView grid(int id) {
		return (GridView) activity.findViewById(id);
	}

	/**
	 * Joins the texts of the grid's laid-out children in child order, with a comma between each
	 * pair.
	 */
	private static String names(GridView grid) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++) {
			sb.append(((TextView) grid.getChildAt(i).findViewById(R.id.text_item)).getText()).append(i + 1 < grid.getChildCount() ? "," : "");
		}
		return sb.toString();
	}

	private static String names(List<ChannelItem> list) {
		StringBuilder sb = new StringBuilder();
		for (ChannelItem c : list) sb.append(sb.length() > 0 ? "," : "").append(c.getName());
		return sb.toString();
	}

	/**
	 * Clicks the child at position as a tap would, then advances 1000 ms of looper time so any
	 * delayed move between the grids has run before the next read.
	 */
	private void tap(int gridId, int position) {
		GridView g = grid(gridId);
		g.performItemClick(g.getChildAt(position), position, position);
		idle(1000);
	}

	/**
	 * Centre of the target child; getLeft and getTop are relative to the grid, which is the frame
	 * dispatchTouchEvent expects.
	 */
	private void touch(GridView g, int action, View at) {
		float x = at.getLeft() + at.getWidth() / 2f, y = at.getTop() + at.getHeight() / 2f;
		MotionEvent ev = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		g.dispatchTouchEvent(ev);
	}

	@Test
	public void showsUserChannelsInDragGridAndOthersBelow() {
		assertEquals("主页,动漫,电影,音乐,游戏", names(grid(R.id.userGridView)));
		assertEquals("体育,科技,美食", names(grid(R.id.otherGridView)));
		int[] user = new int[2], other = new int[2];
		grid(R.id.userGridView).getLocationInWindow(user);
		grid(R.id.otherGridView).getLocationInWindow(other);
		assertTrue(other[1] >= user[1] + grid(R.id.userGridView).getHeight());
	}

	@Test
	public void tapMovesChannelBetweenGridsButNotTheFirstTwo() {
		// Position 1 of the user grid is 动漫, one of the first two, so the grid is unchanged
		// afterwards. Position 1 of the other grid is 科技, which is appended to the user grid.
		tap(R.id.userGridView, 1);
		tap(R.id.otherGridView, 1);
		assertEquals("主页,动漫,电影,音乐,游戏,科技", names(grid(R.id.userGridView)));
		// Position 2 is 电影; it leaves the user grid and goes to the end of the other grid.
		tap(R.id.userGridView, 2);
		assertEquals("主页,动漫,音乐,游戏,科技", names(grid(R.id.userGridView)));
		assertEquals("体育,美食,电影", names(grid(R.id.otherGridView)));
	}

	@Test
	public void longPressAndDragReorders() {
		GridView g = grid(R.id.userGridView);
		// Presses on position 2 (电影), holds past the long-press delay, and drags to position 4
		// (游戏). After release 电影 is last and 音乐 and 游戏 each shift one place left.
		touch(g, MotionEvent.ACTION_DOWN, g.getChildAt(2));
		idle(1000); // long press
		touch(g, MotionEvent.ACTION_MOVE, g.getChildAt(4));
		idle(1000); // neighbours slide, then the exchange
		touch(g, MotionEvent.ACTION_UP, g.getChildAt(4));
		idle(100);
		assertEquals("主页,动漫,音乐,游戏,电影", names(g));
	}

	@Test
	public void backSavesOrderAndReturnsPageLocation() {
		tap(R.id.userGridView, 2);
		// In the saved order 主页,动漫,音乐,游戏, the channel the screen was opened with, 游戏, sits at
		// index 3, which is the value expected for isPageLocation.
		activity.findViewById(R.id.channel_share).performClick();
		assertEquals(5, shadowOf(activity).getResultCode());
		assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("isPageLocation", -1));
		// Nulling the singleton makes getManage build a new manager, so the lists below come from
		// what was stored rather than from the activity's memory.
		ChannelManage.channelManage = null;
		ChannelManage m = ChannelManage.getManage(TMApplication.getApplication().getSQLHelper());
		assertEquals("主页,动漫,音乐,游戏", names(m.getUserChannel()));
		assertEquals("体育,科技,美食,电影", names(m.getOtherChannel()));
	}
}
