/*
 * Covers the user centre screens with a real backend account. signIn registers a unique openid,
 * takes uId from the reply, sets Common.uId and Common.isLogin, and writes the user_applition
 * preferences. Tests then praise videos or insert history rows, and open UserSCFragment,
 * UserLSjl2Fragment, UserGywmFragment, UserZLFragment or LoadingActivity. They act through clicks
 * and synthetic touches, then check list contents, started intents, preferences and the backend's
 * record of the user. waitFor and waitForStarted poll for work that completes later.
 */
package com.lordetor.player.framewidght;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.post;
import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.R;
import com.lordetor.player.TMApplication;
import com.lordetor.player.materialedittext.MaterialEditText;
import com.lordetor.player.utils.Common;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/** Favourites, history, about/logout and profile edit, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    /**
     * Made unique in signIn from nanoTime, so each test gets a new account that user() can log
     * back into.
     */
    private String openid;

    /** Registers a fresh user as the login screen does and signs it in for the app. */
    @Before
    public void signIn() throws Exception {
        openid = "uc" + System.nanoTime();
        JSONObject u = post("https://api.example/interface/inf_user_reg2.php",
                "openid=" + openid + "&nick=uc&loginType=1&face=x").getJSONArray("Data").getJSONObject(0);
        Common.uId = u.getString("uId");
        Common.isLogin = true;
        // commit writes synchronously, so the preference file exists before any screen opens; the
        // logout test relies on this file.
        prefs("user_applition").edit().putString("uId", Common.uId).putString("openid", openid)
                .putString("uNick", "uc").putString("loginType", "1").commit();
    }

    @Test
    public void favouritesListPageAndPlay() throws Exception {
        // Praises the twelve videos 101 to 112, two more than the first page of ten, so the pull
        // below loads the remaining two.
        for (int v = 101; v <= 112; v++) {
            post("http://inf.video.videoshare.example/interface/inf_video_praise.php",
                    "vId=" + v + "&uId=" + Common.uId + "&action=do");
        }
        UserSCFragment a = Robolectric.buildActivity(UserSCFragment.class).setup().get();
        final ListView list = (ListView) a.findViewById(R.id.userlist_listview);
        waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals(112, UserSCFragment.getDataArray(a).getJSONObject(0).getInt("vId")); // newest first
        // Scrolls to the last row of page one, then drags upward inside the refresh layout to ask
        // for page two.
        list.setSelection(9);
        idle(100);
        View refresh = a.findViewById(R.id.userlist_refresh_layout);
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 300);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 200);
        touch(refresh, MotionEvent.ACTION_UP, 100, 200);
        waitFor(() -> list.getAdapter().getCount() == 12);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = waitForStarted(a);
        assertEquals("com.lordetor.player.video.VideoActivity", play.getComponent().getClassName());
        // Clicking a favourite sets Common.vid to its id; row 0 is 112, the newest.
        assertEquals("112", Common.vid);
        assertEquals(UserSCFragment.getDataArray(a).getJSONObject(0).getString("title"), play.getStringExtra("video_name"));
        assertTrue(play.getStringArrayExtra("video_path")[0].contains("/seg/112/"));
    }

    @Test
    public void historyNewestFirstSwipeDeleteAndReplay() throws Exception {
        // 102 is inserted before 103, so 103 is listed first.
        history(102, "自制全麦面包");
        history(103, "吉他入门第一课");
        UserLSjl2Fragment a = Robolectric.buildActivity(UserLSjl2Fragment.class).setup().get();
        idle(100);
        ListView list = (ListView) a.findViewById(R.id.userls_game_listView);
        int n = list.getAdapter().getCount();
        assertEquals("吉他入门第一课", ((TextView) list.getChildAt(0).findViewById(R.id.video_title)).getText().toString());

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        // Swipes along the row's vertical centre, from 10 px inside the right edge to 10 px from
        // the left, in 40 px steps.
        int w = list.getWidth(), y = row.getTop() + row.getHeight() / 2;
        touch(list, MotionEvent.ACTION_DOWN, w - 10, y);
        for (int x = w - 40; x > 10; x -= 40) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, 10, y);
        // The row's second child is the slide-out menu, and its first child is the delete button.
        View menu = row.getChildAt(1);
        assertTrue(menu.getLeft() < w); // the delete button slid in
        ((ViewGroup) menu).getChildAt(0).performClick();
        idle(100);
        assertEquals(n - 1, list.getAdapter().getCount());
        // The row must also be gone from the history database, not just from the list.
        assertEquals(n - 1, TMApplication.getApplication().getVideoListDbadapter_instance().queryAllDataList().size());

        // With 103 deleted, row 0 is now 102.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent play = waitForStarted(a);
        assertEquals("102", Common.vid);
        assertEquals("自制全麦面包", play.getStringExtra("video_name"));
        assertTrue(play.getStringArrayExtra("video_path")[0].contains("/seg/102/"));
    }

    @Test
    public void aboutPageOpensInDialog() throws Exception {
        UserGywmFragment a = Robolectric.buildActivity(UserGywmFragment.class).setup().get();
        a.findViewById(R.id.user_gy_left_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        WebView web = (WebView) d.findViewById(R.id.content_view_webview);
        // Also fetches the about page from the server and requires it to be HTML.
        assertEquals(Common.aboutus_html, shadowOf(web).getLastLoadedUrl());
        assertTrue(get(Common.aboutus_html).contains("<html"));
    }

    @Test
    public void logoutSignsOutAndTheNextStartShowsTheGuideAndLogin() throws Exception {
        // The preference file written in signIn; its removal shows that logout cleared it.
        File f = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs/user_applition.xml");
        assertTrue(f.exists());
        UserGywmFragment a = Robolectric.buildActivity(UserGywmFragment.class).setup().get();
        // Logout asks for confirmation in a SweetAlert dialog, and its confirm button signs the
        // user out.
        a.findViewById(R.id.user_gy_right_button).performClick();
        idle(100);
        ((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog())
                .findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle(100);
        assertFalse(f.exists());
        assertFalse(Common.isLogin);
        assertTrue(prefs("init_isTab").getBoolean("FIRST", false));
        // Logout starts the next activity; that intent is used to build LoadingActivity as a cold
        // start would.
        Intent next = shadowOf(a).getNextStartedActivity();
        LoadingActivity start = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, LoadingActivity.getViewPager(start).getVisibility());
        // Skipping the guide must lead to the login layout being shown.
        start.findViewById(R.id.tv_skip).performClick();
        waitFor(() -> start.findViewById(R.id.qq_login_layout).isShown());
    }

    @Test
    public void profileEditSaves() throws Exception {
        UserZLFragment a = Robolectric.buildActivity(UserZLFragment.class).setup().get();
        edit(a, "Tester9", "tester9@mail.com", "12345678");
        // The screen finishing marks the end of the save, so isFinishing is polled.
        waitFor(a::isFinishing);
        assertEquals("tester9@mail.com", prefs("user_applition").getString("email", ""));
        assertEquals("Tester9", prefs("user_applition").getString("uNick", ""));
        JSONObject u = user();
        assertEquals("Tester9", u.getString("uNick"));
        assertEquals("tester9@mail.com", u.getString("email"));
        // user() logs in again with the same openid, so these values are what the backend stored.
        assertEquals("12345678", u.getString("qq"));
    }

    @Test
    public void profileEditBadEmailSavesNothing() throws Exception {
        UserZLFragment a = Robolectric.buildActivity(UserZLFragment.class).setup().get();
        edit(a, "Tester9", "tester9@", "12345678");
        // No dialog is expected, so a short fixed wait gives any request time to happen before the
        // test checks that nothing changed.
        Thread.sleep(300);
        idle(100);
        assertEquals("邮箱格式错误", String.valueOf(((MaterialEditText) a.findViewById(R.id.email_edit)).getError()));
        assertNull(ShadowDialog.getLatestDialog());
        // signIn wrote no email, so an empty value shows the bad input was not saved locally; the
        // nick check shows the backend was not updated either.
        assertEquals("", prefs("user_applition").getString("email", ""));
        assertEquals("uc", user().getString("uNick"));
    }

    /**
     * Fills the three fields and presses save; the caller waits for and checks the outcome.
     */
    private void edit(UserZLFragment a, String nick, String email, String qq) throws Exception {
        ((TextView) a.findViewById(R.id.nick_edit)).setText(nick);
        ((TextView) a.findViewById(R.id.email_edit)).setText(email);
        ((TextView) a.findViewById(R.id.qq_edit)).setText(qq);
        a.findViewById(R.id.button_edit).performClick();
    }

    private JSONObject user() throws Exception {
        return post("http://api.example/interface/inf_user_login2.php", "openid=" + openid + "&loginType=1")
                .getJSONArray("Data").getJSONObject(0);
    }

    private static void history(int vId, String title) throws Exception {
        // Writes one history row straight into the app's history database, without going through
        // the player.
        TMApplication.getApplication().getVideoListDbadapter_instance().insert(new JSONObject()
                .put("vId", vId + "").put("title", title).put("bigPic", "http://api.example/pic/" + vId + "_big.png")
                .put("summary", "").put("smallPic", "").put("videoTime", "01:00").put("seriesId", 0)
                .put("cNums", "0").put("goodNums", "1").put("cateName", "生活"));
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle(100);
    }

    /**
     * peek leaves the intent queued, so only the final get removes it.
     */
    private static Intent waitForStarted(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String get(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole stream as
     * one string.
     */
    private static String read(InputStream in) {
        try (Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
