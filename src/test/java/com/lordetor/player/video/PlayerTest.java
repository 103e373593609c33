/*
 * Checks the VideoActivity player screen through its real views: detail header, controls, quality
 * switch, episode grid, favourite, comment paging and likes, and an expired source. open() loads
 * the video's detail and parse data, fills a QualityVideoArray with every quality the backend
 * lists, passes the high segments when there are several, and waits until the controller exists
 * and the player plays. Common is static and holds vid, title and login state, so tests set it
 * before opening and the favourite test resets it at the end. text() and rowText() read views by
 * id, so waitFor can poll them while data loads.
 */
package com.lordetor.player.video;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.post;
import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The player screen (VideoActivity with VideoService) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Base URL of the backend interface that the tests query directly to compare with the screen.
     */
    static final String API = "http://api.example/interface/";

    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates and binds VideoService
    }

    @Test
    public void openingShowsTheDetailAndPlays() throws Exception {
        VideoActivity a = open(101, false);
        JSONObject desc = post(API + "inf_video_detail.php", "vId=101").getJSONObject("Data").getJSONObject("vDesc");
        // The comment lines fill in after the detail request, so this wait comes before the header
        // checks.
        waitFor(() -> text(a, R.id.tucao_text1).contains(" 槽点: "));
        assertEquals(desc.getString("title"), text(a, R.id.jj_videotitle));
        assertEquals(desc.getString("desc"), text(a, R.id.jj_jianjie));
        assertEquals(desc.getString("goodNums"), text(a, R.id.jj_playnum));
        assertEquals(desc.getString("cNums"), text(a, R.id.tucao_num));
        // The shown play count must be larger than playNums2 from the detail answer.
        assertTrue(Integer.parseInt(text(a, R.id.jj_bofangliang)) > desc.getInt("playNums2"));
        // The first three commentData rows appear in tucao_text1 to 3 as time, the separator text
        // and content.
        JSONArray lines = post(API + "inf_video_detail.php", "vId=101").getJSONObject("Data").getJSONArray("commentData");
        for (int i = 0; i < 3; i++) {
            JSONObject c = lines.getJSONObject(i);
            assertEquals(c.getString("time") + " 槽点: " + c.getString("content"), text(a, new int[] {R.id.tucao_text1, R.id.tucao_text2, R.id.tucao_text3}[i]));
        }
        MediaController c = VideoActivity.getController(a);
        c.show(); // the shown controls follow playback: the time text and the seek bar move
        idle();
        TextView time = c.findViewById(R.id.mediacontroller_time_total);
        SeekBar bar = c.findViewById(R.id.mediacontroller_seekbar);
        String shownTime = time.getText().toString();
        int shownProgress = bar.getProgress();
        // Advances the main looper by 2.1 s, letting the controller's periodic updates run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(time.getText().toString().equals(shownTime));
        assertTrue(bar.getProgress() > shownProgress);
        long t = MediaController.getPlayerListener(c).getCurrentPosition();
        idle();
        assertTrue(MediaController.getPlayerListener(c).getCurrentPosition() > t);
        // Pausing stops the position; the next idle must not change it.
        c.findViewById(R.id.mediacontroller_play_pause).performClick();
        assertFalse(VideoActivity.getPlayer(a).isPlaying());
        t = MediaController.getPlayerListener(c).getCurrentPosition();
        idle();
        assertEquals(t, MediaController.getPlayerListener(c).getCurrentPosition());
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF)); // the screen going off and on leaves it paused
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertFalse(VideoActivity.getPlayer(a).isPlaying());
        c.findViewById(R.id.mediacontroller_play_pause).performClick();
        assertTrue(VideoActivity.getPlayer(a).isPlaying());
        TextView info = c.findViewById(R.id.mediacontroller_operation_info);
        c.findViewById(R.id.mediacontroller_lock).performClick(); // the lock and unlock each say so
        assertTrue(MediaController.isLockState(c) && info.getText().toString().equals("锁定") && info.getVisibility() == View.VISIBLE);
        c.findViewById(R.id.mediacontroller_lock).performClick();
        assertTrue(!MediaController.isLockState(c) && info.getText().toString().equals("解锁"));
    }

    @Test
    public void qualitySwitchRestartsAtTheSamePositionWithThatQuality() throws Exception {
        // Two idles let playback move on, so the stored position is above zero.
        VideoActivity a = open(104, false);
        idle();
        idle();
        long at = VideoActivity.getPlayer(a).getCurrentPosition();
        VideoActivity.getController(a).findViewById(R.id.quality_standard).performClick();
        // The quality button sends a broadcast; the last one sent is the change request.
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent change = sent.get(sent.size() - 1);
        assertEquals("com.liumang.action.qualitychange", change.getAction());
        // The broadcast carries the normal-quality URLs in the "author" extra.
        assertArrayEquals(VideoActivity.getQualityArray(a).getQ_normal(), change.getStringArrayExtra("author"));
        idle();
        assertTrue(a.is_qualith); // the player is opening the new segments
        waitFor(() -> !a.is_qualith && VideoActivity.getPlayer(a).isPlaying());
        // Playback resumes at or after the position held before the switch.
        assertTrue(VideoActivity.getPlayer(a).getCurrentPosition() >= at);
        assertEquals("标清", ((TextView) VideoActivity.getController(a).findViewById(R.id.mediacontroller_quality_button)).getText().toString());
    }

    @Test
    public void episodeTapLoadsThatEpisode() throws Exception {
        VideoActivity a = open(111, false);
        GridView grid = (GridView) a.jujiPanelView.findViewById(R.id.card_juji_gridview);
        // Video 111 belongs to a series of 4 episodes.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        // Position 1 is the second episode, which the backend stores as video 112.
        grid.performItemClick(null, 1, 1);
        waitFor(() -> "112".equals(Common.vid) && text(a, R.id.jj_videotitle).equals("小镇面包房 第2集"));
        waitFor(() -> VideoActivity.getPlayer(a).isPlaying());
        // The quality array is rebuilt from 112's parse data.
        assertTrue(VideoActivity.getQualityArray(a).getQ_high()[0].contains("/seg/112/high/"));
        assertEquals("来了一位挑剔的客人。", text(a, R.id.jj_jianjie));
    }

    @Test
    public void favouriteThenCancelTurnsTheLabelAndTheBackendsFavourites() throws Exception {
        // Registers a fresh user so the favourites list starts empty.
        Common.uId = post(API + "inf_user_reg2.php", "openid=player" + System.nanoTime() + "&nick=p").getJSONArray("Data").getJSONObject(0).getString("uId");
        Common.isLogin = true;
        VideoActivity a = open(106, false);
        // The click is made only once the detail has loaded and the label shows the not-yet-saved
        // state.
        waitFor(() -> text(a, R.id.shoucang_text).equals("收藏") && VideoActivity.getDetail(a) != null);
        a.headerView.findViewById(R.id.jj_dw_shoucang).performClick();
        waitFor(() -> text(a, R.id.shoucang_text).equals("已收藏"));
        assertEquals("成功收藏", ShadowToast.getTextOfLatestToast());
        // The new favourite is the first row of the user's list.
        assertEquals(106, post(API + "inf_user_praise.php", "page=1&uId=" + Common.uId).getJSONArray("Data").getJSONObject(0).getInt("vId"));
        a.headerView.findViewById(R.id.jj_dw_shoucang).performClick(); // already there: the cancel follows
        waitFor(() -> Common.isCancelDetail && text(a, R.id.shoucang_text).equals("收藏"));
        // After the cancel, the favourites query returns Code 1034 instead of a list.
        assertEquals("1034", post(API + "inf_user_praise.php", "page=1&uId=" + Common.uId).getString("Code"));
        // Common is static, so login state is reset for the other tests.
        Common.isLogin = false;
        Common.uId = "";
    }

    @Test
    public void commentListPagesAndALikeRaisesThatRow() throws Exception {
        // Twelve comments with times 0 to 11 and unique content; page 1 holds 10 rows and page 2
        // the rest.
        for (int k = 0; k < 12; k++) post(API + "inf_add_comment.php", "vId=110&uId=&isShow=1&time=" + k + "&content=c" + k + "_" + System.nanoTime());
        JSONArray p1 = post(API + "inf_comment_list.php", "vId=110&page=1").getJSONArray("Data"), p2 = post(API + "inf_comment_list.php", "vId=110&page=2").getJSONArray("Data");
        VideoActivity a = open(110, false);
        ListView list = VideoActivity.getCommentListView(a);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Rows show the content followed by the time in brackets.
        assertEquals(p1.getJSONObject(0).getString("content") + "(" + p1.getJSONObject(0).getString("time") + ")", rowText(list, 0, R.id.subtitle));
        // The list is scrolled to its last row so the upward drag below asks for the next page.
        list.setSelection(9);
        idle();
        View refresh = a.findViewById(R.id.swipe_layout);
        // Touch events at x 100 moving from y 300 to 200: an upward drag on the refresh layout.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            MotionEvent m = MotionEvent.obtain(0, 0, e[0], 100, e[1], 0);
            refresh.dispatchTouchEvent(m);
            idle();
        }
        waitFor(() -> list.getAdapter().getCount() == 10 + p2.length());
        // The adapter's item is the comment's id, so row 10 matches page 2's first id.
        assertEquals(p2.getJSONObject(0).getString("id"), list.getAdapter().getItem(10));
        list.setSelection(0);
        idle();
        int before = Integer.parseInt(rowText(list, 1, R.id.size));
        // getChildAt counts from the first visible row, so the row index is shifted by it.
        list.getChildAt(1 - list.getFirstVisiblePosition()).findViewById(R.id.action_button).performClick();
        waitFor(() -> rowText(list, 1, R.id.size).equals(String.valueOf(before + 1)));
        // Row 0 keeps its praise count; only the liked row changes.
        assertEquals(p1.getJSONObject(0).getString("praiseNum"), rowText(list, 0, R.id.size));
        // The backend's page 1 row 1 is the same comment and now has the raised count.
        JSONObject row = post(API + "inf_comment_list.php", "vId=110&page=1").getJSONArray("Data").getJSONObject(1);
        assertEquals(p1.getJSONObject(1).getString("id"), row.getString("id"));
        assertEquals(before + 1, row.getInt("praiseNum"));
    }

    @Test
    public void expiredVideoShowsTheSourceGoneToast() throws Exception {
        // An expired video gets only a single made-up normal URL, without the parse call.
        VideoActivity a = open(107, true);
        waitFor(() -> VideoActivity.getDetail(a) != null);
        // Tapping the download area on an expired source shows the toast instead of starting a
        // download.
        a.headerView.findViewById(R.id.jj_dw_linear).performClick();
        waitFor(() -> "视频源已失效".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the player as the list screens do (segments of the high quality) and waits until it plays. */
    private static VideoActivity open(int vid, boolean expired) throws Exception {
        JSONObject desc = post(API + "inf_video_detail.php", "vId=" + vid).getJSONObject("Data").getJSONObject("vDesc");
        QualityVideoArray q = new QualityVideoArray();
        q.setQ_size(1);
        q.setQ_normal(new String[] {"http://api.example/seg/" + vid + "/normal/1.flv"});
        // q_size 2 adds the high segments and 3 also the super ones.
        if (!expired) {
            JSONObject d = post(API + "inf_video_parse2.php", "vId=" + vid).getJSONObject("Data");
            q.setQ_size(d.getInt("q_size"));
            q.setQ_normal(urls(d, "q_normal"));
            if (q.getQ_size() > 1) q.setQ_high(urls(d, "q_high"));
            if (q.getQ_size() > 2) q.setQ_super(urls(d, "q_super"));
        }
        Common.vid = String.valueOf(vid);
        Common.title = desc.getString("title");
        // Like the list screens, the high segments are played when more than one quality exists.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_path", q.getQ_size() > 1 ? q.getQ_high() : q.getQ_normal()).putExtra("video_name", Common.title)
                .putExtra("video_quality", q).putExtra("goodNums", desc.getString("goodNums")).putExtra("network", true)
                .putExtra("seriesId", desc.getString("seriesId"));
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, i).setup().get();
        waitFor(() -> VideoActivity.getController(a) != null && VideoActivity.getPlayer(a).isPlaying());
        // The cover image is hidden once playback has started.
        assertEquals(View.INVISIBLE, VideoActivity.getCoverImage(a).getVisibility());
        return a;
    }

    private static String[] urls(JSONObject data, String quality) throws Exception {
        JSONObject o = data.getJSONObject(quality);
        String[] u = new String[o.getInt("v_num")];
        // Segments are keyed "1" to v_num, so index k reads key k + 1.
        for (int k = 0; k < u.length; k++) u[k] = o.getJSONObject(String.valueOf(k + 1)).getString("vUrl");
        return u;
    }

    private static String text(VideoActivity a, int id) {
        View v = a.findViewById(id);
        // A missing view gives "" rather than an exception, so polling works before the header is
        // built.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String rowText(ListView list, int row, int id) {
        // The row index is made relative to the first visible row, because only visible rows are
        // children.
        return ((TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }
}
