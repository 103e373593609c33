/*
 * Exercises offline download end to end. Each test opens VideoActivity for a video id, presses the
 * header's download button, picks a quality in the alert dialog, and then checks the task rows in
 * DownloadDBHelper, the video rows in VideoListDownDB and VideoListDwIn, the files under base, and
 * the DownloadListActivity screens. Several tests replace the AsyncTask executor with a list, so
 * transfers run only when the test runs them; this fixes the order of pause, continue and finish.
 * Video metadata and segment bytes are fetched straight from the backend and compared with what
 * was stored. Static state, such as Common.vid, Common.title and the DownloadDBHelper instance, is
 * set or reset before each use.
 */
package com.lordetor.player.down;

import static com.lordetor.player.TestSupport.postBytes;
import static com.lordetor.player.TestSupport.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordetor.player.R;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.video.VideoService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Downloads from the player's download button, the download list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * Parallel arrays indexed by the dialog choice. Index 0 maps to key suffix _n, toast name 标清
     * and parse field q_normal. Index 1 maps to _h, 高清 and q_high, and index 2 maps to _s, 超清 and
     * q_super.
     */
    private static final String[] SUFFIX = {"_n", "_h", "_s"}, NAME = {"标清", "高清", "超清"},
            QUALITY = {"q_normal", "q_high", "q_super"};
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Root of the per-video folders. A key such as 102_n gets the folder base + 102_n, holding
     * 102_n_0.flv, 102_n_1.flv and so on, one file per segment.
     */
    private final String base = Environment.getExternalStorageDirectory().getPath() + "/LordeTor/Cache/lixian/";

    @Before
    public void setUp() {
        DownloadDBHelper.instence = null; // the helper keeps the first test's context
    }

    @Test
    public void eachQualityOfTwoAndThreeQualityVideosDownloadsEverySegment() throws Exception {
        // Each row holds a vid, a title and how many qualities to try. 102 is tried in two
        // qualities and 101 in three, so the keys 102_n, 102_h, 101_n, 101_h and 101_s are all
        // covered.
        String[][] videos = {{"102", "自制全麦面包", "2"}, {"101", "橘猫学开门", "3"}};
        for (String[] v : videos) {
            VideoActivity player = player(v[0], v[1]);
            for (int q = 0; q < Integer.parseInt(v[2]); q++) {
                download(player, q);
                assertEquals(NAME[q] + "：" + v[1] + " 开始下载", ShadowToast.getTextOfLatestToast());
                String key = v[0] + SUFFIX[q];
                JSONObject quality = parse(v[0]).getJSONObject(QUALITY[q]);
                int segments = quality.getInt("v_num");
                // queryHasData counts the task rows stored for the key; it must equal v_num from
                // the parse reply, one row per segment.
                assertEquals(segments, DownloadDBHelper.getInstance(ctx).queryHasData(key));
                waitFor(() -> DownloadDBHelper.getInstance(ctx).countFinishedByVid(key) == segments);
                for (int i = 0; i < segments; i++) {
                    // Segments are numbered from 1 in the parse reply but from 0 in file names, so
                    // JSON entry i + 1 is compared with file _i. For example, entry "1" matches
                    // 102_n_0.flv.
                    byte[] served = fetch(quality.getJSONObject("" + (i + 1)).getString("vUrl"));
                    assertArrayEquals(served, Files.readAllBytes(new File(base + key + "/" + key + "_" + i + ".flv").toPath()));
                }
            }
        }
    }

    @Test
    public void listShowsProgressAndPauseAndContinueActOnTheTask() throws Exception {
        List<Runnable> transfers = new ArrayList<Runnable>();
        // Transfers are queued here instead of being run, so the test decides when bytes move by
        // calling runAll or run.
        ShadowPausedAsyncTask.overrideExecutor(transfers::add);
        download(player("101", "橘猫学开门"), 0);
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        ExpandableListView view = (ExpandableListView) list.findViewById(R.id.downloadingListView);
        idle();
        assertEquals("橘猫学开门", text(view.getChildAt(0), R.id.ex_list_title));
        assertEquals("标清", text(view.getChildAt(0), R.id.ex_list_quality));
        assertEquals(3, view.getChildCount()); // the video and its two segments
        assertEquals(2, transfers.size()); // opening the list started nothing twice
        // downloadingTasks is indexed by group and then by segment; first is segment one of the
        // only group.
        DownloadTask first = list.downloadingTasks.get(0).get(0);
        // Position 1 is the first child row, just below the group row; clicking it while it is
        // downloading pauses that segment.
        click(view, 1);
        assertEquals(DownloadState.PAUSE, first.getDownloadState());
        assertEquals("已暂停", text(child(list, 0), R.id.state));
        runAll(transfers); // the paused segment stays, the other one is fetched and leaves the list
        assertEquals(0, first.getFinishedSize());
        assertEquals(1, list.downloadingTasks.get(0).size());
        // A second click on the same row continues the task, which queues a fresh transfer that is
        // run below.
        click(view, 1);
        assertEquals(DownloadState.DOWNLOADING, first.getDownloadState());
        // Runs a copy so transfers added during the run are not iterated. The result is posted to
        // the main looper, which has not yet idled, so the row shows 100 while still in the
        // downloading state.
        new ArrayList<Runnable>(transfers).forEach(Runnable::run); // transfer done, result not yet handled
        View row = child(list, 0);
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.progress)).getProgress());
        assertEquals("正在下载", text(row, R.id.state));
        // Idling delivers the completion, which marks the task finished and removes the group,
        // since it has no segments left.
        idle();
        assertEquals(DownloadState.FINISHED, first.getDownloadState());
        assertTrue(list.downloadingTasks.isEmpty()); // the finished video left groups and tasks alike
        assertTrue(new File(first.getFilePath(), first.getFileName()).length() > 0);
    }

    @Test
    public void finishedVideoMovesToDownloadedTabWithTitleAndQuality() throws Exception {
        download(player("105", "纸箱机器人"), 0); // one quality, two segments
        waitFor(() -> DownloadDBHelper.getInstance(ctx).countFinishedByVid("105_n") == 2);
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        // Once every segment has finished, the video no longer appears among the downloading
        // groups.
        assertEquals(0, list.downloadGroups.size());
        list.findViewById(R.id.buttonDownloaded).performClick();
        idle();
        ListView done = (ListView) list.findViewById(R.id.downloadedListView);
        assertEquals("纸箱机器人", text(done.getChildAt(0), R.id.new_vod_title));
        assertEquals("标清", text(done.getChildAt(0), R.id.new_video_size));
        // getArray holds the comma-separated file paths of the finished video's segments; each
        // path must name a non-empty file.
        for (String path : list.downloadedVideos.get(0).getArray().split(",")) {
            assertTrue(path, new File(path).length() > 0); // the stored paths are where the files went
        }
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications are expected for this two-segment download.
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void secondDownloadOfTheSameVideoIsRefused() throws Exception {
        // The executor discards every transfer, so the first download is still unfinished when the
        // second is asked for.
        ShadowPausedAsyncTask.overrideExecutor(transfer -> { });
        VideoActivity player = player("106", "火锅底料的秘密");
        download(player, 1);
        download(player, 1);
        assertEquals("已经在下载页面中，请查看", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DownloadDBHelper.getInstance(ctx).queryHasData("106_h")); // one task a segment, once
        // Only one video-list row exists, so the refused request added none.
        assertEquals(1, VideoListDownDB.getInstance(ctx).queryAllData().size());
    }

    @Test
    public void deleteRemovesTheTasksTheRowsAndTheFiles() throws Exception {
        List<Runnable> transfers = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(transfers::add);
        VideoActivity player = player("109", "街头舞蹈练习");
        download(player, 0);
        runAll(transfers);
        download(player, 1); // held: still downloading
        DownloadListActivity list = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        ExpandableListView downloading = (ExpandableListView) list.findViewById(R.id.downloadingListView);
        idle();
        // A long press on the group row, then confirming in the SweetAlert dialog, deletes the
        // unfinished 109_h download.
        downloading.getOnItemLongClickListener().onItemLongClick(downloading, downloading.getChildAt(0), 0,
                downloading.getItemIdAtPosition(0));
        DownloadListActivity.getDialog(list).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertEquals(0, downloading.getExpandableListAdapter().getGroupCount());
        assertEquals(0, DownloadDBHelper.getInstance(ctx).queryHasData("109_h"));
        // Summed so the check passes only when both the downloaded list and the downloading list
        // are empty.
        assertEquals(0, VideoListDownDB.getInstance(ctx).queryAllData().size()
                + VideoListDwIn.getInstance(ctx).queryHasDownLoading().size());

        // The already finished 109_n is then deleted from the downloaded tab, and its folder under
        // base must go with it.
        list.findViewById(R.id.buttonDownloaded).performClick();
        ListView done = (ListView) list.findViewById(R.id.downloadedListView);
        idle();
        done.getOnItemLongClickListener().onItemLongClick(done, done.getChildAt(0), 0, 0);
        DownloadListActivity.getDialog(list).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        assertEquals(0, done.getAdapter().getCount());
        assertEquals(0, DownloadDBHelper.getInstance(ctx).queryHasData("109_n"));
        assertEquals(0, VideoListDwIn.getInstance(ctx).queryHasIsDown().size());
        assertFalse(new File(base + "109_n").exists());
    }

    /**
     * Sets the static Common.vid and Common.title before the activity is built. Registers a real
     * VideoService binder so bindService connects, and opens the player with a single
     * normal-quality segment path for the vid.
     */
    private static VideoActivity player(String vid, String title) throws Exception {
        Common.vid = vid;
        Common.title = title;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService( // as Android binds it
                new ComponentName(RuntimeEnvironment.getApplication(), VideoService.class),
                Robolectric.setupService(VideoService.class).onBind(null));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("video_path", new String[] {"http://api.example/seg/" + vid + "/normal/1.flv"})
                .putExtra("video_name", title).putExtra("network", true);
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class, in).setup().get();
        idle();
        return a;
    }

    /** The download button, the parse reply, then the quality chosen in the dialog. */
    private static void download(VideoActivity player, int quality) throws Exception {
        // Reset so the wait below sees only the dialog opened by this click, not one left from an
        // earlier download in the same test.
        ShadowAlertDialog.reset();
        player.headerView.findViewById(R.id.jj_dw_linear).performClick(); // the detail header's download button
        // The quality dialog only follows the parse reply, so it is polled for rather than
        // expected at once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(quality);
        idle();
    }

    private static View child(DownloadListActivity list, int i) {
        ExpandableListView view = (ExpandableListView) list.findViewById(R.id.downloadingListView);
        // Builds a fresh child view for group 0 from the adapter, so it reflects the task's
        // current state rather than the last layout pass.
        return view.getExpandableListAdapter().getChildView(0, i, false, null, view);
    }

    private static void click(ExpandableListView view, int position) {
        view.performItemClick(view.getChildAt(position), position, view.getItemIdAtPosition(position));
        idle();
    }

    /**
     * Runs queued transfers one at a time and idles after each, so each result is handled before
     * the next starts. Transfers queued along the way are run too, until the list is empty.
     */
    private static void runAll(List<Runnable> transfers) {
        while (!transfers.isEmpty()) {
            transfers.remove(0).run();
            idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 rounds of a 10 ms sleep and a full looper idle, then one last call whose result is
     * asserted.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.call());
    }

    /**
     * Asks the parse endpoint for the vid and returns its Data object. Data holds one entry per
     * quality, each with v_num and segment entries keyed from "1" that carry vUrl.
     */
    private static JSONObject parse(String vid) throws Exception {
        return post("http://inf.video.example/interface/inf_video_parse2.php", "vId=" + vid)
                .getJSONObject("Data");
    }

    private static byte[] fetch(String url) throws Exception {
        return postBytes(url, null);
    }
}
