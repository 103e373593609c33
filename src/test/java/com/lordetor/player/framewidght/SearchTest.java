/*
 * Drives the search activity UserSSFragment. Typing into et_outer_left and clicking clear_history
 * runs a search; results fill mListView, hot words fill hot_grid and past words fill history_list.
 * Results and hot words are compared with what the backend returns when asked directly. History is
 * seeded by writing a serialized ArrayList of strings to searcharray.txt on external storage
 * before the screen opens. Paging is driven by synthetic touches on the et_2 refresh view, and one
 * test routes connections through a proxy that drops them, so a page load fails.
 */
package com.lordetor.player.framewidght;

import static com.lordetor.player.TestSupport.idle;
import static com.lordetor.player.TestSupport.post;
import static com.lordetor.player.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordetor.player.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search screen (UserSSFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void showsBackendHotWords() throws Exception {
        UserSSFragment a = open();
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.hot_grid);
        // Hot words load asynchronously, so the grid is polled until it has items.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // The titles in the backend's Data array, in order, must equal the grid's items.
        JSONArray hot = post("http://api.example/interface/inf_hot_search.php", "").getJSONArray("Data");
        List<String> words = new ArrayList<String>();
        for (int i = 0; i < hot.length(); i++) {
            words.add(hot.getJSONObject(i).getString("title"));
        }
        assertEquals(words, items(grid));
        assertEquals(words.get(0), ((TextView) grid.getChildAt(0).findViewById(R.id.hotKey)).getText().toString());
    }

    @Test
    public void searchListsTitlesHoldingTheWord() throws Exception {
        UserSSFragment a = open();
        // Rows are built straight from the adapter, so all five results are checked, including any
        // not laid out on screen.
        ListView list = search(a, "面包", 5);
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertTrue(((TextView) row.findViewById(R.id.title)).getText().toString().contains("面包"));
        }
    }

    @Test
    public void scrollLoadsNextPageAndNewSearchStartsAtPageOne() throws Exception {
        UserSSFragment a = open();
        ListView list = search(a, "第", 10); // 12 titles hold 第: two pages
        // Selecting the last of the ten rows puts the list at its end, so pulling up asks for page
        // two.
        list.setSelection(9);
        idle();
        View refresh = a.findViewById(R.id.et_2);
        ProxySelector network = ProxySelector.getDefault();
        try (ServerSocket down = new ServerSocket(0)) { // the network drops every connection for one pull
            // Closes each accepted socket at once. The thread ends when the server socket closes
            // on leaving the try block, because accept then throws.
            new Thread(() -> {
                while (true) {
                    try (Socket s = down.accept()) {
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
            // Every URL goes through the dropping proxy, so the page request fails and the toast
            // awaited below is shown.
            ProxySelector.setDefault(new ProxySelector() {
                public List<Proxy> select(URI uri) {
                    return Arrays.asList(new Proxy(Proxy.Type.HTTP, down.getLocalSocketAddress()));
                }

                public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                }
            });
            pullUp(refresh);
            waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so a failure here cannot leave later tests without a network.
            ProxySelector.setDefault(network);
        }
        // The failed pull added no rows.
        assertEquals(10, list.getAdapter().getCount());
        pullUp(refresh); // the failed page is asked for again
        waitFor(() -> list.getAdapter().getCount() == 12);
        // Ten rows and then two more give page 2; a search for a new word then resets the counter
        // to 1.
        assertEquals(2, UserSSFragment.getPage(a));
        search(a, "面包", 5);
        assertEquals(1, UserSSFragment.getPage(a));
    }

    @Test
    public void noMatchShowsToast() throws Exception {
        UserSSFragment a = open();
        // The nanoTime suffix keeps the word from matching any title.
        type(a, "不存在的词" + System.nanoTime());
        a.findViewById(R.id.clear_history).performClick();
        waitFor(() -> "没有相应的影片的哦~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) a.findViewById(R.id.mListView)).getAdapter().getCount());
    }

    @Test
    public void historyNewestFirstKeptAtMostTenNoRepeats() throws Exception {
        // Ten seeded words. Searching w4 moves it to the front, then 面包 goes first and w9 is
        // pushed out, giving 面包, w4, w0 to w3, w5 to w8.
        seedHistory("w0", "w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "w9");
        UserSSFragment a = open();
        search(a, "w4", 0);
        search(a, "面包", 5);
        List<String> expected = Arrays.asList("面包", "w4", "w0", "w1", "w2", "w3", "w5", "w6", "w7", "w8");
        assertEquals(expected, items((AdapterView<?>) a.findViewById(R.id.history_list)));
        // A new screen reading the saved file shows the same list, so the order was written out
        // and not just kept in memory.
        assertEquals(expected, items((AdapterView<?>) open().findViewById(R.id.history_list)));
    }

    @Test
    public void tapOnHistoryEntryOrHotWordSearchesIt() throws Exception {
        seedHistory("吉他");
        UserSSFragment a = open();
        search(a, "面包", 5);
        // empty_search returns to the history view, where 面包, the latest search, is at 0 and 吉他 is
        // at 1.
        a.findViewById(R.id.empty_search).performClick();
        idle();
        ListView history = (ListView) a.findViewById(R.id.history_list);
        assertEquals("吉他", history.getAdapter().getItem(1));
        history.performItemClick(history.getChildAt(1), 1, 1);
        ListView list = results(a, 1);
        assertEquals("吉他入门第一课", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        a.findViewById(R.id.empty_search).performClick();
        idle();
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.hot_grid);
        // Hot words may arrive late, so the test waits until 星球 is among them before clicking it.
        waitFor(() -> items(grid).contains("星球"));
        int i = items(grid).indexOf("星球");
        grid.performItemClick(grid.getChildAt(i), i, i);
        // The list from the earlier search is reused, because results returns the same mListView.
        results(a, 3);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString().startsWith("星球漫游记"));
    }

    @Test
    public void clearHistoryEmptiesIt() throws Exception {
        seedHistory("w0", "w1");
        UserSSFragment a = open();
        View clear = a.findViewById(R.id.search_historybutton);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        idle();
        assertEquals(0, ((ListView) a.findViewById(R.id.history_list)).getAdapter().getCount());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(0, ((ListView) open().findViewById(R.id.history_list)).getAdapter().getCount());
    }

    @Test
    public void tapOnResultOpensPlayer() throws Exception {
        UserSSFragment a = open();
        ListView list = search(a, "面包", 5);
        // getSearchResults exposes the JSON row behind each result; row 2 is compared with the
        // player intent's extras.
        JSONObject row = UserSSFragment.getSearchResults(a).getJSONObject(2);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // in started.
        waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        Intent play = started[0];
        assertEquals("com.lordetor.player.video.VideoActivity", play.getComponent().getClassName());
        assertEquals(row.getString("title"), play.getStringExtra("video_name"));
        assertEquals(row.getString("goodNums"), play.getStringExtra("goodNums"));
        assertEquals(row.getString("seriesId"), play.getStringExtra("seriesId"));
        assertTrue(play.getStringArrayExtra("video_path")[0].contains("/seg/" + row.getInt("vId") + "/"));
    }

    private static UserSSFragment open() {
        UserSSFragment a = Robolectric.buildActivity(UserSSFragment.class).setup().visible().get();
        idle();
        return a;
    }

    private static void type(UserSSFragment a, String word) {
        ((TextView) a.findViewById(R.id.et_outer_left)).setText(word);
        idle();
    }

    private static ListView search(UserSSFragment a, String word, int count) throws Exception {
        type(a, word);
        Thread.sleep(510); // the search button skips the history within 500 ms of its last click
        a.findViewById(R.id.clear_history).performClick();
        // A count of 0 returns null without waiting, for searches whose results are not checked.
        return count > 0 ? results(a, count) : null;
    }

    private static ListView results(UserSSFragment a, int count) throws Exception {
        ListView list = (ListView) a.findViewById(R.id.mListView);
        // Also waits for laid-out children, because callers read getChildAt right after.
        waitFor(() -> list.getAdapter().getCount() == count && list.getChildCount() > 0);
        return list;
    }

    private static List<String> items(AdapterView<?> v) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < v.getAdapter().getCount(); i++) {
            out.add((String) v.getAdapter().getItem(i));
        }
        return out;
    }

    private static void seedHistory(String... words) throws Exception {
        // The file is written as an ObjectOutputStream holding an ArrayList of strings, the form
        // the screen is expected to read.
        File f = new File(Environment.getExternalStorageDirectory() + "/LordeTor/cache/searcharray.txt");
        f.getParentFile().mkdirs();
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(f))) {
            o.writeObject(new ArrayList<String>(Arrays.asList(words)));
        }
    }

    /**
     * Presses at y 300, moves to 200 and releases, an upward drag of 100 px at x 100.
     */
    private static void pullUp(View refresh) {
        touch(refresh, MotionEvent.ACTION_DOWN, 300);
        touch(refresh, MotionEvent.ACTION_MOVE, 200);
        touch(refresh, MotionEvent.ACTION_UP, 200);
    }

    /**
     * Each event is recycled after dispatch, and the looper is idled so the view's reaction runs
     * before the next event.
     */
    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }
}
