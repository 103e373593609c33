/*
 * Drives the start screens with Robolectric against the test backend: LoadingActivity's guide
 * pagers, the three sign-in buttons, the tag-picking KeyFlowActivity and the jump to MainActivity.
 * Each test gets a new ANDROID_ID and mounted storage from newDevice. tap and signIn rebuild
 * LoadingActivity and press a sign-in button; signIn also polls for the next started activity and
 * checks which screen it is. The local waitFor runs the main looper in 100 ms steps with short
 * real sleeps, so replies from the backend's threads can arrive between steps.
 */
package com.lordetor.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.chealActivity.ChannelManage;
import com.lordetor.player.ui.KeywordsFlow;
import com.lordetor.player.welcomelayer.ParentViewPager;
import com.lordetor.player.welcomelayer.WelcomeIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The program's start: splash, welcome guide, sign-in and tag picking, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A new device each test, with its shared storage mounted, so each platform's stand-in user is new to the backend. */
    @Before
    public void newDevice() {
        // A new hex ANDROID_ID per test, so each platform's user is new to the backend.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        // The storage test sets REMOVED; every other test needs storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void firstStartShowsTheGuideAndSkipReachesTheLoginPage() throws Exception {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The text pager must follow the image pager, page for page.
        ViewPager images = (ViewPager) a.findViewById(R.id.vp_imageanim), texts = (ViewPager) a.findViewById(R.id.vp_textanim);
        WelcomeIndicator dots = (WelcomeIndicator) a.findViewById(R.id.view_indicator);
        for (int page = 1; page <= 3; page++) {
            images.setCurrentItem(page);
            // Each indicator child holds its dot image as its first child; the selected dot shares
            // the same bitmap object as selectedBitmap.
            ImageView dot = (ImageView) ((ViewGroup) dots.getChildAt(page)).getChildAt(0);
            waitFor(() -> ((BitmapDrawable) dot.getDrawable()).getBitmap() == dots.selectedBitmap);
            assertEquals(page, texts.getCurrentItem());
        }
        a.findViewById(R.id.tv_skip).performClick();
        // After skip the sync view appears with the pager on the login page, which is locked.
        waitFor(() -> LoadingActivity.getSyncView(a).getVisibility() == View.VISIBLE);
        assertEquals(1, LoadingActivity.getViewPager(a).getCurrentItem());
        assertTrue(ParentViewPager.mLoginPageLock);
        assertTrue(a.findViewById(R.id.qq_login_layout).isShown());
    }

    @Test
    public void theGuideKeepsItsTextsWhenItsScreenIsRecreated() throws Exception {
        // recreate destroys and rebuilds the activity, so the texts must be set again on the new
        // one.
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().recreate().get();
        // A condition that always holds runs a single 100 ms looper step.
        waitFor(() -> true);
        View title = ((ViewGroup) a.findViewById(R.id.vp_textanim)).findViewById(R.id.feature_title_text);
        assertEquals(a.getResources().getStringArray(R.array.welcome_titles)[0], ((TextView) title).getText().toString());
    }

    @Test
    public void eachButtonSignsInWithItsOwnPlatform() throws Exception {
        // Button order gives loginType 1, 2 and 3, and each openid starts with its platform's
        // prefix.
        int[] buttons = {R.id.qq_login_layout, R.id.wechat_login_layout, R.id.sina_login_layout};
        String[] platforms = {"qq_", "wechat_", "sina_"};
        for (int i = 0; i < 3; i++) {
            Intent keyFlow = signIn(buttons[i], KeyFlowActivity.class);
            assertEquals(String.valueOf(i + 1), keyFlow.getStringExtra("loginType"));
            assertTrue(keyFlow.getStringExtra("openid").startsWith(platforms[i]));
        }
    }

    @Test
    public void newUserPicksFiveTagsAndReachesTheMainScreen() throws Exception {
        // The sign-in intent starts the tag screen as the sign-in left it.
        KeyFlowActivity k = Robolectric.buildActivity(KeyFlowActivity.class, signIn(R.id.qq_login_layout, KeyFlowActivity.class)).setup().get();
        KeywordsFlow flow = (KeywordsFlow) k.findViewById(R.id.keywordsflow);
        // More than five tags must be shown before five are picked.
        waitFor(() -> flow.getChildCount() > 5);
        String[] picked = new String[5];
        for (int i = 0; i < 5; i++) {
            flow.getChildAt(i).performClick();
            picked[i] = ((TextView) flow.getChildAt(i)).getText().toString();
        }
        // Each pick lands in the picked grid.
        assertEquals(5, ((GridView) k.findViewById(R.id.keyflow_grid)).getAdapter().getCount());
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> started(MainActivity.class));
        for (int i = 0; i < 5; i++) {
            // Picks fill user channels 1 to 5 in pick order, and none of them stays in the other
            // channels.
            assertEquals(picked[i], ChannelManage.defaultUserChannels.get(i + 1).getName());
            assertFalse(Arrays.asList(picked).contains(ChannelManage.defaultOtherChannels.get(i).getName()));
        }
        // The uid handed to the tag screen is kept as uId.
        assertEquals(k.getIntent().getStringExtra("uid"), k.getSharedPreferences("user_applition", 0).getString("uId", null));
    }

    @Test
    public void knownUserGoesStraightToTheMainScreen() throws Exception {
        // The first sign-in registers the user and goes to tags; signing in again with the same
        // platform on the same device goes straight to the main screen.
        signIn(R.id.wechat_login_layout, KeyFlowActivity.class);
        signIn(R.id.wechat_login_layout, MainActivity.class);
        assertEquals("2", app().getSharedPreferences("user_applition", 0).getString("loginType", null));
    }

    @Test
    public void signedInStartGoesFromTheSplashToTheMainScreen() throws Exception {
        Intent known = signIn(R.id.sina_login_layout, KeyFlowActivity.class);
        // The user is stored as signed in with Sina, loginType 3.
        app().getSharedPreferences("user_applition", 0).edit().putString("uId", known.getStringExtra("uid"))
                .putString("openid", known.getStringExtra("openid")).putString("loginType", "3").commit();
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // With a signed-in user the guide pager is hidden.
        assertEquals(View.GONE, LoadingActivity.getViewPager(a).getVisibility());
        waitFor(() -> started(MainActivity.class));
        assertTrue(a.isFinishing());
    }

    @Test
    public void signedInStartOfAUserTheBackendNoLongerKnowsStillReachesTheMainScreen() throws Exception {
        // A uId and openid the backend has not registered.
        app().getSharedPreferences("user_applition", 0).edit().putString("uId", "0").putString("openid", "gone")
                .putString("loginType", "1").commit();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        waitFor(() -> started(MainActivity.class));
    }

    @Test
    public void refusedRegistrationShowsTheErrorToastAndFinishes() throws Exception {
        // Overrides the id newDevice set, so registration is refused.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "bad id!");
        LoadingActivity a = tap(R.id.sina_login_layout);
        waitFor(a::isFinishing);
        assertEquals("服务器连接失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAMemoryCardTheSignInStopsAtItsToast() throws Exception {
        signIn(R.id.wechat_login_layout, KeyFlowActivity.class);
        // The user exists from the first sign-in; the card is removed before the second.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        LoadingActivity a = tap(R.id.wechat_login_layout);
        waitFor(a::isFinishing);
        assertEquals("本软件需要内存卡支持", ShadowToast.getTextOfLatestToast());
        // Lets 3 s pass, then checks that the main screen was still never started.
        TestSupport.waitFor(() -> false, 3000);
        assertFalse(started(MainActivity.class));
    }

    /** Starts the app, skips the guide and taps a sign-in button. */
    private static LoadingActivity tap(int button) throws Exception {
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        a.findViewById(R.id.tv_skip).performClick();
        // One looper step so the skip takes effect before the button is pressed.
        waitFor(() -> true);
        a.findViewById(button).performClick();
        return a;
    }

    /** Signs in with a button and waits for the screen the sign-in opens. */
    private static Intent signIn(int button, Class<?> expected) throws Exception {
        tap(button);
        Intent[] next = new Intent[1];
        // Polls until the sign-in starts an activity, then checks that it is the expected one.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static boolean started(Class<?> c) {
        // Removes the intent it reads, so a start is only seen once.
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(c.getName());
    }

    /** Runs the main looper in 100 ms steps (real time passes for the backend's replies) until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 steps make 20 s of looper time; the 20 ms sleeps give the backend's threads real
        // time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Reached only if the condition never held.
        throw new AssertionError("timed out");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
