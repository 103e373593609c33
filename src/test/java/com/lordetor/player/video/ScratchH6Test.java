package com.lordetor.player.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The player screen (VideoActivity with VideoService) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScratchH6Test {
    static final String API = "http://api.example/interface/";

    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true"); // bindService creates and binds VideoService
    }

    @Test
    public void singleQualityEpisode() throws Exception {
        VideoActivity a = open(118, false);
        GridView grid = (GridView) a.jujiPanelView.findViewById(R.id.card_juji_gridview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1);
        waitFor(() -> "119".equals(Common.vid) && text(a, R.id.jj_videotitle).equals("周末手工课 第2集"));
        for (int i = 0; i < 30 && !VideoActivity.getPlayer(a).isPlaying(); i++) { Thread.sleep(25); idle(); }
        System.out.println("PLAYING " + VideoActivity.getPlayer(a).isPlaying() + " toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Starts the player as the list screens do (segments of the high quality) and waits until it plays. */
    private static VideoActivity open(int vid, boolean expired) throws Exception {
        JSONObject desc = post("inf_video_detail.php", "vId=" + vid).getJSONObject("Data").getJSONObject("vDesc");
        QualityVideoArray q = new QualityVideoArray();
        q.setQ_size(1);
        q.setQ_normal(new String[] {"http://api.example/seg/" + vid + "/normal/1.flv"});
        if (!expired) {
            JSONObject d = post("inf_video_parse2.php", "vId=" + vid).getJSONObject("Data");
            q.setQ_size(d.getInt("q_size"));
            q.setQ_normal(urls(d, "q_normal"));
            if (q.getQ_size() > 1) q.setQ_high(urls(d, "q_high"));
            if (q.getQ_size() > 2) q.setQ_super(urls(d, "q_super"));
        }
        Common.vid = String.valueOf(vid);
        Common.title = desc.getString("title");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_path", q.getQ_size() > 1 ? q.getQ_high() : q.getQ_normal()).putExtra("video_name", Common.title)
                .putExtra("video_quality", q).putExtra("goodNums", desc.getString("goodNums")).putExtra("network", true)
                .putExtra("seriesId", desc.getString("seriesId"));
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, i).setup().get();
        waitFor(() -> VideoActivity.getController(a) != null && VideoActivity.getPlayer(a).isPlaying());
        assertEquals(View.INVISIBLE, VideoActivity.getCoverImage(a).getVisibility());
        return a;
    }

    private static String[] urls(JSONObject data, String quality) throws Exception {
        JSONObject o = data.getJSONObject(quality);
        String[] u = new String[o.getInt("v_num")];
        for (int k = 0; k < u.length; k++) u[k] = o.getJSONObject(String.valueOf(k + 1)).getString("vUrl");
        return u;
    }

    private static String text(VideoActivity a, int id) {
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.call());
    }

    private static JSONObject post(String endpoint, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes("UTF-8"));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
