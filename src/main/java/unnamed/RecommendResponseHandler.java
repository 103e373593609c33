/*
 * Handles the recommended-video list response for the fragment. It decodes the body, checks the
 * Code, and either replaces the list data for page 1 or appends the new page to it. The page
 * number, data arrays, adapters and refresh layout all live on the fragment and are reached
 * through its static accessors. After parsing, page 1 rebuilds the adapter chain while later pages
 * only notify the existing animation adapter; onFailure rolls the page number back.
 */
package unnamed;

import android.util.Log;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.framewidght.UserSCFragment;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐视频的加载Task
 *
 */
public final class RecommendResponseHandler extends AsyncHttpResponseHandler {
    private UserSCFragment fragment;

    public RecommendResponseHandler(UserSCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
        // The raw body is stored in the fragment's pageToken field and then replaced by its
        // Unicode-decoded form, which is what gets logged and parsed.
        UserSCFragment.setPageToken(fragment, new String(bytes));
        UserSCFragment.setPageToken(fragment, Common.decodeUnicode(UserSCFragment.getPageToken(fragment)));
        Log.d("json", UserSCFragment.getPageToken(fragment));
        try {
            JSONObject mJsonObject = new JSONObject(UserSCFragment.getPageToken(fragment));
            //请求成功
            if (mJsonObject.getString("Code").equals("1000")) {
                // Page 1 replaces dataArray with the response's Data array; later pages keep it
                // and append to it.
                if (UserSCFragment.getPageNumber(fragment) == 1) {
                    UserSCFragment.setDataArray(fragment, (JSONArray) null);
                    UserSCFragment.setDataArray(fragment, mJsonObject.getJSONArray("Data"));
                } else {
                    UserSCFragment.setNewDataArray(fragment, (JSONArray) null);
                    UserSCFragment.setNewDataArray(fragment, mJsonObject.getJSONArray("Data"));
                    if (UserSCFragment.getNewDataArray(fragment) != null) {
                        // Appending starts at the current length. For example, with 20 items and a
                        // page of 10, put writes indices 20 to 29.
                        int length = UserSCFragment.getDataArray(fragment).length();
                        for (int index = 0; index <= UserSCFragment.getNewDataArray(fragment).length() - 1; index++) {
                            UserSCFragment.getDataArray(fragment).put(length, UserSCFragment.getNewDataArray(fragment).getJSONObject(index));
                            length++;
                        }
                    }
                }
            } else if (mJsonObject.getString("Code").equals("1034")) {
                // On Code 1034, newDataArray is cleared, so the notify block below is skipped;
                // page 1 still rebuilds the adapter over the existing dataArray. Any other Code
                // leaves the data unchanged.
                UserSCFragment.setNewDataArray(fragment, (JSONArray) null);
                if (UserSCFragment.getPageNumber(fragment) > 1) {
                    UserSCFragment.getRefreshLayout(fragment).setLoading(false);
                    UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
                    Common.showShortToast("已经到底了", fragment);
                    // Both 1034 branches leave the loading flag set to true.
                    UserSCFragment.getRefreshLayout(fragment).setLoading(true);
                } else {
                    UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
                    Common.showShortToast("没有推荐的哦~~", fragment);
                    UserSCFragment.getRefreshLayout(fragment).setLoading(true);
                }
            }
        } catch (Exception e) {
            // Any parse failure clears both indicators. Page 1 returns here without building an
            // adapter, while later pages fall through to the checks below.
            e.printStackTrace();
            UserSCFragment.getRefreshLayout(fragment).setLoading(false);
            UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
            if (UserSCFragment.getPageNumber(fragment) == 1) {
                return;
            }
        }
        // This runs whatever the Code was, so a parsed page 1 response always rebuilds the adapter
        // chain and stops the refresh indicator.
        if (UserSCFragment.getPageNumber(fragment) == 1) {
            UserSCFragment.setAdapter(fragment, new ListItemNetImageAdapter(fragment, UserSCFragment.getDataArray(fragment), 0));
            UserSCFragment.setAnimationAdapter(fragment, new AlphaInAnimationAdapter(UserSCFragment.getAdapter(fragment)));
            UserSCFragment.getAnimationAdapter(fragment).setAbsListView(UserSCFragment.getListView(fragment));
            UserSCFragment.getListView(fragment).setAdapter(UserSCFragment.getAnimationAdapter(fragment));
            UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
        // Only a non-empty appended page on page 2 or later triggers notifyDataSetChanged, which
        // redraws the list from the enlarged dataArray.
        if (UserSCFragment.getNewDataArray(fragment) != null && UserSCFragment.getNewDataArray(fragment).length() > 0
                && UserSCFragment.getPageNumber(fragment) != 1) {
            UserSCFragment.getAnimationAdapter(fragment).notifyDataSetChanged();
            UserSCFragment.getRefreshLayout(fragment).setLoading(false);
            UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
        Common.showShortToast("没有数据", fragment);
        // Pages after the first step the page back, so the next load-more asks for it again, and reset
        // the loading and refreshing state; page 1 stops the refresh indicator.
        if (UserSCFragment.getPageNumber(fragment) > 1) {
            UserSCFragment.setPageNumber(fragment, UserSCFragment.getPageNumber(fragment) - 1);
            UserSCFragment.getRefreshLayout(fragment).setLoading(false);
            UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
        } else {
            UserSCFragment.getRefreshLayout(fragment).setRefreshing(false);
        }
    }
}
