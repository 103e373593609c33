/*
 * Starts playback of a tapped search result. It shows a non-cancelable progress dialog with a
 * color timer. It copies the item's fields into the fragment, into Common statics and into a
 * history record, and replaces any stored history row for the same vId. It then posts the vId and
 * the app auth value to the parse endpoint. ParseResponseListener and ParseErrorListener3 receive
 * the same dialog, and the Play runnables later read the fields set here.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.JsonObjectPostRequest;
import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener4 implements AdapterView.OnItemClickListener {

    UserSSFragment fragment;

    public VideoItemClickListener4(UserSSFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SweetAlertDialog pDialog = new SweetAlertDialog(fragment, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中......");
        pDialog.show();
        // Because the dialog is not cancelable, it stays until code dismisses it, as
        // ParseResponseListener does on every outcome it handles.
        pDialog.setCancelable(false);
        new ProgressCountdownTimer2(this,5600,10000,pDialog).start();
        JSONObject categoryJson = new JSONObject();
        try {
            categoryJson.put("vId", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("vId") + "");
            // getInt parses vId as an int for the fragment, while the record keeps the string
            // form. A non-numeric vId throws here and skips the rest of the block.
            UserSSFragment.setPageSize(fragment, UserSSFragment.getSearchResults(fragment).getJSONObject(position).getInt("vId"));
            Common.vid = UserSSFragment.getPageSize(fragment) + "";
            Common.title=UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("title");
            categoryJson.put("title", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("title"));
            categoryJson.put("bigPic", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("bigPic"));
            Common.BigImg =  UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("bigPic");
            // summary, cNums and cateName are written with fixed values rather than read from the
            // item.
            categoryJson.put("summary", "");
            categoryJson.put("smallPic", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("smallPic"));
            categoryJson.put("videoTime", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("videoTime"));
            categoryJson.put("seriesId", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("seriesId"));
            UserSSFragment.setSortOrder(fragment, UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("seriesId"));
            categoryJson.put("cNums", 0 + "");
            UserSSFragment.setGoodNums(fragment, UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("goodNums"));
            categoryJson.put("goodNums", UserSSFragment.getSearchResults(fragment).getJSONObject(position).getString("goodNums"));
            categoryJson.put("cateName", "");

        // drop an older history entry for this video before inserting it again
        if (TMApplication.getApplication().getVideoListDbadapter_instance().queryOneData(UserSSFragment.getPageSize(fragment)).length() != 0) {
            // A result of -1 is treated as a failed delete and is only logged; the insert below
            // still runs.
            if (TMApplication.getApplication().getVideoListDbadapter_instance().deleteOneData(UserSSFragment.getPageSize(fragment)) == -1) {
                Log.d("deleteLsitViewLishi", "false");
            } else {
                Log.d("deleteLsitViewLishi", "ID: " + UserSSFragment.getPageSize(fragment));
            }
        }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // This runs even when the block above stopped part way, and then inserts only the
            // fields put before the exception.
            long refId = TMApplication.getApplication().getVideoListDbadapter_instance().insert(categoryJson);
            if (refId == -1) {
                Log.d("addLsitViewLishi", "false");
            } else {
                Log.d("addLsitViewLishi", "ID: " + String.valueOf(refId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Map<String, String> tmpRequestParamsMap = new HashMap();
        // The vId sent is the fragment value stored through setPageSize above, not the record's
        // string.
        tmpRequestParamsMap.put("vId",UserSSFragment.getPageSize(fragment)+"");
        tmpRequestParamsMap.put("appAuth", Common.authMd5);

        JsonObjectPostRequest jsonObjectPostRequest=new JsonObjectPostRequest("https://inf.video.example/interface/inf_video_parse2.php", new ParseResponseListener(this,pDialog),new ParseErrorListener3(this,pDialog),tmpRequestParamsMap);
        // The request is queued and answered asynchronously, so this method returns with the
        // dialog still showing.
        UserSSFragment.getRequestQueue(fragment).add(jsonObjectPostRequest);
    }
}
