/*
 * Handles the asynchronous reply for a video's comment list. The raw body is stored on the host
 * VideoActivity, Unicode-decoded and parsed as JSON, and its "Code" decides what happens: the
 * "Data" array either replaces the stored comments (page 1) or is appended to them (later pages),
 * or paging ends with a toast. All state lives in the host and is reached through its static
 * accessors: the page number, the comment and extra-page arrays, the adapters, the list view and
 * the refresh layout. The page value read here picks the mode, so it must match the request being
 * answered. After parsing, page 1 always rebuilds the adapter chain, while later pages refresh it
 * only when new rows arrived.
 */
package unnamed;

import android.util.Log;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.adapter.DetailTalkItemNetImageAdapter;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 异步请求评论列表资源的绑定器
 */
public final class CommentListHandler extends AsyncHttpResponseHandler {

    /**
     * 本类的宿主窗体
     */
    private VideoActivity activity;

    /**
     * 本类的唯一构造器
     *
     * @param activity 本类的宿主窗体
     */
    public CommentListHandler(VideoActivity activity) {
        this.activity = activity;
    }

    /**
     * @param statusCode   响应状态码
     * @param headers      响应头
     * @param responseBody 消息主体
     */
    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        VideoActivity.setResponseText(activity, new String(responseBody));
        // The body is stored first and then overwritten with its decoded form, so the log, the
        // JSON parse and every later read see the decoded text.
        VideoActivity.setResponseText(activity, Common.decodeUnicode(VideoActivity.getResponseText(activity)));
        Log.d("json", VideoActivity.getResponseText(activity));
        try {
            JSONObject object = new JSONObject(VideoActivity.getResponseText(activity));
            // A missing "Code" key or an unparsable body throws into the catch below and leaves
            // the stored arrays as they were; the page-1 rebuild further down still runs.
            if (object.getString("Code").equals("1000")) {
                // Page 1 replaces the list: the old array is dropped and the response's "Data"
                // array becomes the comment data that the new adapter will wrap.
                if (VideoActivity.getPage(activity) == 1) {
                    VideoActivity.setCommentData(activity, (JSONArray) null);
                    JSONArray jsonArray = object.getJSONArray("Data");
                    VideoActivity.setCommentData(activity, jsonArray);
                } else {
                    VideoActivity.setMoreData(activity, (JSONArray) null);
                    VideoActivity.setMoreData(activity, object.getJSONArray("Data"));
                    Log.d("detailtalk_add_array", VideoActivity.getMoreData(activity).toString());
                    // Appending starts at the current length. With 20 stored rows and 5 new ones,
                    // indexes 20 through 24 are filled, so the existing comment array grows in
                    // place instead of being replaced, and only a notify is needed below.
                    int i = VideoActivity.getCommentData(activity).length();
                    for (int j = 0; j <= VideoActivity.getMoreData(activity).length() - 1; j++) {
                        VideoActivity.getCommentData(activity).put(i, VideoActivity.getMoreData(activity).getJSONObject(j));
                        i++;
                    }
                }
            } else if (object.getString("Code").equals("1009") || object.getString("Code").equals("1010")) {
                // Clearing the extra-page data here keeps the refresh block at the end from
                // running. Later pages stop both indicators and show the end-of-list toast, the
                // first page shows the nothing-to-recommend toast, and both cases end with
                // setLoading(true).
                VideoActivity.setMoreData(activity, (JSONArray) null);
                if (VideoActivity.getPage(activity) > 1) {
                    VideoActivity.getRefreshLayout(activity).setLoading(false);
                    VideoActivity.getRefreshLayout(activity).setRefreshing(false);
                    Common.showShortToast("已经到底了", activity);
                    VideoActivity.getRefreshLayout(activity).setLoading(true);
                } else {
                    VideoActivity.getRefreshLayout(activity).setRefreshing(false);
                    Common.showShortToast("没有推荐的哦~~", activity);
                    VideoActivity.getRefreshLayout(activity).setLoading(true);
                }
            } else if (object.getString("Code").equals("1018")) {
                // On later pages the end-of-list toast is gated by hasMore, which is then cleared,
                // so repeated loads after the end stay silent until something sets the flag back.
                if (VideoActivity.getPage(activity) != 1) {
                    VideoActivity.setMoreData(activity, (JSONArray) null);
                    VideoActivity.getRefreshLayout(activity).setRefreshing(false);
                    VideoActivity.getRefreshLayout(activity).setLoading(false);
                    if (VideoActivity.isHasMore(activity)) {
                        Common.showShortToast("没有更多评论", activity);
                        VideoActivity.setHasMore(activity, false);
                    }
                } else if (VideoActivity.getPage(activity) == 1) {
                    // On page 1 the stored comments become null, so the adapter built below is
                    // given a null array.
                    VideoActivity.setCommentData(activity, (JSONArray) null);
                    VideoActivity.setMoreData(activity, (JSONArray) null);
                    VideoActivity.getRefreshLayout(activity).setLoading(true);
                    VideoActivity.getRefreshLayout(activity).setRefreshing(false);
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the adapter work below runs either way.
            e.printStackTrace();
        }
        // On page 1 a fresh adapter chain is built. The comment adapter wraps the face URL and the
        // comment array, the alpha-in animation adapter wraps that and is bound to the list view,
        // and it then becomes the list's adapter.
        if (VideoActivity.getPage(activity) == 1) {
            VideoActivity.setCommentAdapter(activity, new DetailTalkItemNetImageAdapter(activity, VideoActivity.getFaceUrl(activity), VideoActivity.getCommentData(activity)));
            VideoActivity.setAnimationAdapter(activity, new AlphaInAnimationAdapter(VideoActivity.getCommentAdapter(activity)));
            VideoActivity.getAnimationAdapter(activity).setAbsListView(VideoActivity.getCommentListView(activity));
            VideoActivity.getCommentListView(activity).setAdapter(VideoActivity.getAnimationAdapter(activity));
            VideoActivity.getRefreshLayout(activity).setRefreshing(false);
        }
        // Later pages refresh only when the extra-page array is non-empty; the end-of-list
        // branches above null it, so their replies skip this block.
        if (VideoActivity.getMoreData(activity) != null && VideoActivity.getMoreData(activity).length() > 0 && VideoActivity.getPage(activity) != 1) {
            VideoActivity.getAnimationAdapter(activity).notifyDataSetChanged();
            VideoActivity.getRefreshLayout(activity).setLoading(false);
            VideoActivity.getRefreshLayout(activity).setRefreshing(false);
        }
    }

    /**
     * @param statusCode   响应状态码
     * @param headers      响应头
     * @param responseBody 消息主体
     * @param error        错误信息
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers,
                                byte[] responseBody, Throwable error) {
        // Failure always toasts. Later pages reset both indicators, and a failed first page stops
        // the refresh indicator.
        Common.showShortToast("没有数据", activity);
        if (VideoActivity.getPage(activity) > 1) {
            VideoActivity.getRefreshLayout(activity).setLoading(false);
            VideoActivity.getRefreshLayout(activity).setRefreshing(false);
        } else {
            VideoActivity.getRefreshLayout(activity).setRefreshing(false);
        }
    }

}
