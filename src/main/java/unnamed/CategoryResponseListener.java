/*
 * Success callback that fills UserSSFragment's hot list from a JSON reply. When Code is "1000" it
 * stores the Data array as the hot results, appends each entry's title to hotList, then tells the
 * grid's adapter to redraw; any other code is ignored.
 */
package unnamed;

import android.widget.BaseAdapter;

import cn.pelrito.ytcore.util.Response;

import com.lordetor.player.framewidght.UserSSFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseListener implements Response.Listener {
    private UserSSFragment fragment;

    public CategoryResponseListener(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject jo = (JSONObject) response;
        try {
            if (jo.getString("Code").equals("1000")) {
                UserSSFragment.setHotResults(this.fragment, (JSONArray) null);
                UserSSFragment.setHotResults(this.fragment, jo.getJSONArray("Data"));

                // Titles are appended to hotList, not replaced, so a second reply adds its titles
                // after the earlier ones.
                for (int i = 0; i < UserSSFragment.getHotResults(this.fragment).length(); i++) {
                    this.fragment.hotList.add(UserSSFragment.getHotResults(this.fragment).getJSONObject(i).getString("title"));
                }
                ((BaseAdapter) UserSSFragment.getGridView(this.fragment).getAdapter()).notifyDataSetChanged();


            }
        } catch (JSONException e) {
            // A missing Code, Data or title field ends parsing here; titles added before the
            // failing entry stay in hotList, and the grid is not refreshed.
            e.printStackTrace();
        }
    }
}
