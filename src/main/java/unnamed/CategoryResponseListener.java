package unnamed;

import cn.pelrito.ytcore.util.Response$Listener;

import com.lordetor.player.framewidght.UserSSFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryResponseListener implements Response$Listener {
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

                for (int i = 0; i < UserSSFragment.getHotResults(this.fragment).length(); i++) {
                    this.fragment.hotList.add(UserSSFragment.getHotResults(this.fragment).getJSONObject(i).getString("title"));
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
