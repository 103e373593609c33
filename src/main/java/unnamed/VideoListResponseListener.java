/*
 * Handles the JSON response for one page of a category's video list in SuperAwesomeCardFragment. A
 * 1000 code on page 1 replaces both the data array and the category's database rows, while on
 * later pages it appends the new items to the data array. Codes 1009 and 1010 stop the refresh
 * layout's spinners and hold it in a loading state. Afterwards, page 1 always rebuilds the grid's
 * adapter from the data array, and later pages that returned items only notify the existing
 * adapter.
 */
package unnamed;

import android.view.View;

import cn.pelrito.ytcore.util.Response;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.TMApplication;
import com.lordetor.player.adapter.StaggeredAdapter;
import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoListResponseListener implements Response.Listener {
    private SuperAwesomeCardFragment fragment;

    public VideoListResponseListener(SuperAwesomeCardFragment fragment) {
        this.fragment = fragment;
    }

    public final void onResponse(Object object) {
        JSONObject msg = (JSONObject) object;

        try {
            if (msg.getString("Code").equals("1000")) {
                if (SuperAwesomeCardFragment.getPage(this.fragment) == 1) {
                    // The category's old rows are removed first, so the database afterwards holds
                    // only the new page 1.
                    if (TMApplication.getApplication().getVideolistDBinstance().queryAllData(SuperAwesomeCardFragment.getCateId(this.fragment)).length() > 0) {
                        TMApplication.getApplication().getVideolistDBinstance().deleteAllData(SuperAwesomeCardFragment.getCateId(this.fragment));
                    }

                    SuperAwesomeCardFragment.setDataArray(this.fragment, (JSONArray) null);
                    SuperAwesomeCardFragment.setDataArray(this.fragment, msg.getJSONArray("Data"));
                    TMApplication.getApplication().getVideolistDBinstance().insert(SuperAwesomeCardFragment.getDataArray(this.fragment), SuperAwesomeCardFragment.getCateId(this.fragment));
                    if (SuperAwesomeCardFragment.isDisabled(this.fragment)) {
                        SuperAwesomeCardFragment.getGridView(this.fragment).setVisibility(View.VISIBLE);
                    }
                } else {
                    SuperAwesomeCardFragment.setCachedArray(this.fragment, (JSONArray) null);
                    SuperAwesomeCardFragment.setCachedArray(this.fragment, msg.getJSONArray("Data"));
                    if (SuperAwesomeCardFragment.getCachedArray(this.fragment) != null) {
                        // Appending starts at the current length; with 20 items held and 10
                        // returned, the new ones land at indices 20 to 29.
                        int index = SuperAwesomeCardFragment.getDataArray(this.fragment).length();

                        // Append the newly loaded page after the existing items
                        for (int i = 0; i <= SuperAwesomeCardFragment.getCachedArray(this.fragment).length() - 1; ++i) {
                            SuperAwesomeCardFragment.getDataArray(this.fragment).put(index, SuperAwesomeCardFragment.getCachedArray(this.fragment).getJSONObject(i));
                            ++index;
                        }
                    }
                }
            } else if (msg.getString("Code").equals("1009") || msg.getString("Code").equals("1010")) {
                SuperAwesomeCardFragment.setCachedArray(this.fragment, (JSONArray) null);
                if (SuperAwesomeCardFragment.getPage(this.fragment) > 1) {
                    // Only when the refresh flag is set: both spinners are stopped, then the
                    // layout is put back into loading and disabled, and it stays that way after
                    // this response.
                    if (SuperAwesomeCardFragment.getRefreshFlag(this.fragment)) {
                        SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setLoading(false);
                        SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setRefreshing(false);
                        SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setLoading(true);
                        SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setEnabled(false);
                    }
                } else if (SuperAwesomeCardFragment.getRefreshFlag(this.fragment)) {
                    SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setRefreshing(false);
                    SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setLoading(true);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These steps run whatever the code was, even after a caught JSONException such as a
        // response without Code. On page 1 the grid is rebuilt even for 1009, from whatever the
        // data array holds.
        if (SuperAwesomeCardFragment.getPage(this.fragment) == 1) {
            // An SDK value of 20 or more selects StaggeredAdapter mode 1 and lower values select
            // mode 0; the two branches differ only in that argument.
            if (SuperAwesomeCardFragment.getSdkInt(this.fragment) >= 20) {
                SuperAwesomeCardFragment.setAdapter(this.fragment, new StaggeredAdapter(SuperAwesomeCardFragment.getHostActivity(this.fragment), SuperAwesomeCardFragment.getDataArray(this.fragment), 1));
                SuperAwesomeCardFragment.setAnimAdapter(this.fragment, new AlphaInAnimationAdapter(SuperAwesomeCardFragment.getAdapter(this.fragment)));
                // The animation wrapper is given the grid view before the grid receives the
                // wrapper as its adapter below.
                SuperAwesomeCardFragment.getAnimAdapter(this.fragment).setAbsListView(SuperAwesomeCardFragment.getGridView(this.fragment));
            } else {
                SuperAwesomeCardFragment.setAdapter(this.fragment, new StaggeredAdapter(SuperAwesomeCardFragment.getHostActivity(this.fragment), SuperAwesomeCardFragment.getDataArray(this.fragment), 0));
                SuperAwesomeCardFragment.setAnimAdapter(this.fragment, new AlphaInAnimationAdapter(SuperAwesomeCardFragment.getAdapter(this.fragment)));
                SuperAwesomeCardFragment.getAnimAdapter(this.fragment).setAbsListView(SuperAwesomeCardFragment.getGridView(this.fragment));
            }

            SuperAwesomeCardFragment.getGridView(this.fragment).setAdapter(SuperAwesomeCardFragment.getAnimAdapter(this.fragment));
            if (SuperAwesomeCardFragment.getRefreshFlag(this.fragment)) {
                SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            }

            // The category time is saved after every page-1 response, whether it succeeded or not.
            SuperAwesomeCardFragment.saveCateTime(this.fragment);
        }

        // A null or empty cached array skips the notify, so the refresh layout stays as set above;
        // this happens after codes 1009 and 1010, or when a later page returns no items.
        if (SuperAwesomeCardFragment.getCachedArray(this.fragment) != null && SuperAwesomeCardFragment.getCachedArray(this.fragment).length() > 0 && SuperAwesomeCardFragment.getPage(this.fragment) != 1) {
            SuperAwesomeCardFragment.getAnimAdapter(this.fragment).notifyDataSetChanged();
            SuperAwesomeCardFragment.saveCateTime(this.fragment);
            if (SuperAwesomeCardFragment.getRefreshFlag(this.fragment)) {
                SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setLoading(false);
                SuperAwesomeCardFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            }
        }

    }
}
