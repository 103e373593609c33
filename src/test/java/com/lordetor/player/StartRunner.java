package com.lordetor.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lordetor.player.ui.KeywordsFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn -Pstart test, not part of the test run): starts the manifest's
 * launcher activity as Android would on a new device, lets the app run as a waiting user, follows
 * every activity it starts and writes a PNG of each screen to target/screens. A user goes through
 * the first start (skip the guide, sign in with QQ, pick five tags) and then starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage is mounted
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "run" + System.currentTimeMillis());
        Activity guide = launch();
        ViewPager images = (ViewPager) guide.findViewById(R.id.vp_imageanim);
        for (int page = 1; page <= 3; page++) {
            images.setCurrentItem(page);
            idle(1500);
            shot(guide, "guide" + page);
        }
        guide.findViewById(R.id.tv_skip).performClick();
        await(guide, 1000);
        guide.findViewById(R.id.qq_login_layout).performClick();
        Activity tags = await(guide, 5000);
        KeywordsFlow flow = (KeywordsFlow) tags.findViewById(R.id.keywordsflow);
        for (int i = 0; i < 5 && i < flow.getChildCount(); i++) {
            flow.getChildAt(i).performClick();
        }
        idle(300);
        shot(tags, "picked");
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        await(tags, 5000);
        await(launch(), 5000);
    }

    /** Starts the launcher activity named in the manifest, as the home screen does. */
    private Activity launch() throws Exception {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        idle(500);
        shot(a, "");
        return a;
    }

    /** Lets the app run for up to ms like a waiting user; follows an activity it starts, else writes the screen as it is then. */
    private Activity await(Activity a, long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            idle(100);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return await(open(next), ms);
            }
        }
        shot(a, "after");
        return a;
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Draws the activity's window (its decor view) into a PNG. */
    private Activity shot(Activity a, String what) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = String.format("%02d-%s%s.png", ++count, a.getClass().getSimpleName(), what.isEmpty() ? "" : "-" + what);
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name));
        return a;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
