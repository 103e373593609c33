package com.lordetor.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/** Helpers the tests share: running the main looper while the backend stand-in replies, and asking the backend directly. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void idle() {
        idle(300);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Up to 200 rounds of 25 ms real time and 300 ms looper time until the condition holds; fails if it never does.
     *  The condition is asked once a round (it may consume what it checks, e.g. the next started activity). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 200 && !ok; i++) {
            Thread.sleep(25);
            idle();
            ok = done.call();
        }
        assertTrue(ok);
    }

    /** Idles the looper in 50 ms steps until the condition holds or ms of real time pass; the caller asserts. */
    public static void waitFor(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.call() && System.currentTimeMillis() < end) {
            idle(50);
            Thread.sleep(20);
        }
    }

    /** POSTs the body to the backend stand-in and returns its JSON reply. */
    public static JSONObject post(String url, String body) throws Exception {
        return new JSONObject(new String(postBytes(url, body), "UTF-8"));
    }

    /** The raw reply to a POST of body, or to a GET when body is null. */
    public static byte[] postBytes(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1;) {
                bytes.write(buf, 0, n);
            }
        }
        return bytes.toByteArray();
    }
}
