/*
 * Success callback that builds the fragment's search result list from a paged JSON reply. With
 * Code "1000", page 1 replaces the search results with Data; later pages keep Data as grid results
 * and append it item by item to the end of the search results. Codes "1010", "1009" and "1024"
 * clear the grid results and show an end-of-list or no-match toast. Afterward page 1 always gets a
 * new item adapter, wrapped in an alpha animation adapter and set on the result list, while later
 * pages that appended items only notify that adapter.
 */
package unnamed;

import cn.pelrito.ytcore.util.Response;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListResponseListener implements Response.Listener {
    private UserSSFragment fragment;

    public ListResponseListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jo = (JSONObject) response;
        try {
            if (jo.getString("Code").equals("1000")) {
                UserSSFragment.getProgressDialog(this.fragment).dismiss();
                if (UserSSFragment.getPage(this.fragment) == 1) {
                    UserSSFragment.setSearchResults(this.fragment, (JSONArray) null);
                    UserSSFragment.setSearchResults(this.fragment, jo.getJSONArray("Data"));
                } else {
                    UserSSFragment.setGridResults(this.fragment, (JSONArray) null);
                    UserSSFragment.setGridResults(this.fragment, jo.getJSONArray("Data"));
                    if (UserSSFragment.getGridResults(this.fragment) != null) {
                        int number = UserSSFragment.getSearchResults(this.fragment).length();
                        // Appends by index: with 20 existing results and 10 new ones, put fills
                        // indexes 20 through 29.
                        for (int i = 0; i <= UserSSFragment.getGridResults(this.fragment).length() - 1; i++) {
                            UserSSFragment.getSearchResults(this.fragment).put(number, UserSSFragment.getGridResults(this.fragment).getJSONObject(i));
                            number++;
                        }
                    }
                }


            } else if (jo.getString("Code").equals("1010") || jo.getString("Code").equals("1009") || jo.getString("Code").equals("1024")) {
                UserSSFragment.getProgressDialog(this.fragment).dismiss();
                UserSSFragment.setGridResults(this.fragment, (JSONArray) null);
                if (UserSSFragment.getPage(this.fragment) > 1) {
                    UserSSFragment.getRefreshLayout(this.fragment).setLoading(false);
                    UserSSFragment.getRefreshLayout(this.fragment).setRefreshing(false);
                    Common.showShortToast("已经到底了", this.fragment);
                    // Loading ends up true in both branches; on later pages, loading and
                    // refreshing are cleared first.
                    UserSSFragment.getRefreshLayout(this.fragment).setLoading(true);
                } else {
                    UserSSFragment.getRefreshLayout(this.fragment).setRefreshing(false);
                    Common.showShortToast("没有相应的影片的哦~~", this.fragment);
                    UserSSFragment.getRefreshLayout(this.fragment).setLoading(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This block runs after the try even when parsing threw, so page 1 always rebuilds its
        // adapters from whatever search results the fragment holds; when Code was not "1000",
        // these are the results that were already there.
        if (UserSSFragment.getPage(this.fragment) == 1) {
            UserSSFragment.setItemAdapter(this.fragment, new ListItemNetImageAdapter(this.fragment, UserSSFragment.getSearchResults(this.fragment), 0));
            UserSSFragment.setAnimationAdapter(this.fragment, new AlphaInAnimationAdapter(UserSSFragment.getItemAdapter(this.fragment)));
            UserSSFragment.getAnimationAdapter(this.fragment).setAbsListView(UserSSFragment.getResultListView(this.fragment));
            UserSSFragment.getResultListView(this.fragment).setAdapter(UserSSFragment.getAnimationAdapter(this.fragment));

            UserSSFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        }
        // Grid results are null after codes "1010", "1009" and "1024", so only a later page that
        // appended items reaches the notify.
        if (UserSSFragment.getGridResults(this.fragment) != null && UserSSFragment.getGridResults(this.fragment).length() > 0) {
            if (UserSSFragment.getPage(this.fragment) != 1) {
                UserSSFragment.getAnimationAdapter(this.fragment).notifyDataSetChanged();

                UserSSFragment.getRefreshLayout(this.fragment).setLoading(false);
                UserSSFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            }
        }
    }
}
