/*
 * Drives the video player's share flow under Robolectric, from the share button through the share
 * popup, the platform share and the screen-capture editor. Each test calls open() first, which
 * starts the player activity, waits for its detail data, taps the share button and keeps the popup
 * it raised in a static field. popupGrid() and the assertions read that popup, and @After
 * dismisses it again so that none is left open for the next test. The tests check what leaves the
 * app: the chooser intent, the logs, the toasts, and the pixels of the captured and saved bitmaps.
 */
package com.lordetor.player.video;

import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelrito.youtui_template.ColorPickerView;
import cn.pelrito.youtui_template.ScreenCapEditActivity;
import cn.pelrito.youtui_template.YtTemplate;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 9: the player's share button, the share popup and the screen-capture editor. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Set by open() to the popup the application last showed, then read by popupGrid() and the
     * tests. It is static because open() is static.
     */
    private static PopupWindow popup;

    /**
     * Closes any popup YtTemplate still tracks. Without this, a test that leaves the popup open,
     * as the no-network test does, would carry it into the next test.
     */
    @After
    public void closePopup() {
        YtTemplate.dismiss();
    }

    /**
     * Runs once before any test in the class, so the property is already set when the first
     * activity is built.
     */
    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void tapOnAPlatformSharesTitleAndLinkAndReportsTheShare() throws Exception {
        VideoActivity a = open();
        GridView grid = popupGrid();
        assertEquals(4, grid.getCount());
        // The grid items are platform names in the order they were added, so position 2 below
        // picks qq.
        assertEquals("wechat wechatmoments qq qzone", grid.getItemAtPosition(0) + " " + grid.getItemAtPosition(1) + " "
                + grid.getItemAtPosition(2) + " " + grid.getItemAtPosition(3));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        String title = ((TextView) a.headerView.findViewById(R.id.jj_videotitle)).getText().toString();
        // The started activity is the chooser, and its EXTRA_INTENT holds the ACTION_SEND intent
        // that was wrapped.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share text and the link joined by one space.
        assertEquals(title + " http://app.videoshare.example/video/view/101.html", send.getStringExtra(Intent.EXTRA_TEXT));
        // ShadowLog keeps messages by tag, and the first one under this tag is the chosen
        // platform's name.
        assertEquals("qq", ShadowLog.getLogsForTag("Shared onSuccess").get(0).msg);
        assertFalse(popup.isShowing());
        // getDetailShared reports the share to the backend; its reply is logged when it lands
        waitFor(() -> !ShadowLog.getLogsForTag("shared_isShared").isEmpty());
    }

    @Test
    public void withoutNetworkATapOnlyShowsTheToast() throws Exception {
        VideoActivity a = open();
        GridView grid = popupGrid();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed only after open(), so the detail page still loads with a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("网络不可用，请检查网络", ShadowToast.getTextOfLatestToast());
        // With no network, nothing is started and the popup stays up, which is why @After must
        // dismiss it.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(popup.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenCaptureOpensTheEditorDrawsInTheChosenColourAndSaves() throws Exception {
        VideoActivity a = open();
        assertTrue(popup.isShowing());
        View root = a.getWindow().getDecorView();
        popup.getContentView().findViewById(R.id.yt_whiteviewpager_screencap_text).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        // The editor is built from the intent that was just started, so it gets the "capdata"
        // path.
        ScreenCapEditActivity e = Robolectric.buildActivity(ScreenCapEditActivity.class, edit).setup().get();
        ImageView image = (ImageView) e.findViewById(R.id.yt_screencap_image);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The capture has the full window's size at one pixel per pixel.
        assertEquals(root.getWidth() + "x" + root.getHeight(), shown.getWidth() + "x" + shown.getHeight());
        // The file at "capdata" decodes to the same pixels the editor shows.
        assertTrue(BitmapFactory.decodeFile(edit.getStringExtra("capdata")).sameAs(shown));

        e.findViewById(R.id.yt_screencap_choose_color).performClick();
        ColorPickerView picker = (ColorPickerView) ScreenCapEditActivity.a(e).getContentView();
        // The view has no size of its own here, so it is given one: 600 px over six cells makes
        // each cell 100 px wide. x = 250 falls in the cell from 200 to 300, the third.
        picker.layout(0, 0, 600, 60);
        touch(picker, MotionEvent.ACTION_UP, 250, 30); // third of six cells: green
        assertFalse(ScreenCapEditActivity.a(e).isShowing());
        touch(image, MotionEvent.ACTION_DOWN, 10, 40);
        touch(image, MotionEvent.ACTION_MOVE, 100, 40);
        // The stroke runs from x = 10 to x = 100, so its midpoint is x = 55 in view space. This is
        // scaled to bitmap space with integer division: with a bitmap 480 wide and a view 240
        // wide, x = 110.
        int x = 55 * shown.getWidth() / image.getWidth(), y = 40 * shown.getHeight() / image.getHeight();
        assertEquals(Color.GREEN, shown.getPixel(x, y));

        e.findViewById(R.id.yt_screencap_save).performClick();
        // The toast text is a fixed prefix followed by the saved file's path, and the substring
        // cuts the prefix off.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("截图已保存：".length()));
        // The check polls until the file decodes, so a file that is not yet written or complete
        // does not fail the test.
        waitFor(() -> BitmapFactory.decodeFile(saved.getPath()) != null);
        assertEquals(Color.GREEN, BitmapFactory.decodeFile(saved.getPath()).getPixel(x, y));
    }

    /** Opens video 101 as the list screens do, waits for its detail page, then taps the share button. */
    private static VideoActivity open() throws Exception {
        // These are static fields, so they outlive each test; every test resets them by calling
        // open().
        Common.vid = "101";
        Common.title = "share test video";
        QualityVideoArray q = new QualityVideoArray();
        // A size of 1 matches the single normal-quality segment given on the next line.
        q.setQ_size(1);
        q.setQ_normal(new String[] {"http://api.example/seg/101/normal/1.flv"});
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("video_path", q.getQ_normal())
                .putExtra("video_quality", q).putExtra("network", true);
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, i).setup().get();
        // The share button is only tapped after getDetail returns non-null.
        waitFor(() -> VideoActivity.getDetail(a) != null);
        a.headerView.findViewById(R.id.jj_dw_shared).performClick();
        popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle(); // lays the popup out: the pager adds its grid
        return a;
    }

    private static GridView popupGrid() {
        // Checking first makes a test fail here with a clear assertion, rather than later on a
        // missing view.
        assertTrue(popup.isShowing());
        return (GridView) popup.getContentView().findViewById(R.id.sharepager_grid);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time and the event time are the same, and the meta state is 0.
        // dispatchTouchEvent hands the event to the view's own touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
