/*
 * Handles a tap on a video row. It shows a non-cancelable loading dialog and starts
 * ProgressColorTimer on it. It copies the row's fields into a history record and into shared
 * state, stores the record in the video list database, and then posts ParseRequestTask. The shared
 * values are Common.vid, title, BigImg and the fragment's currentPage, refreshCount and
 * selectedId, which the later request and play steps read.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.UserSCFragment;
import com.lordetor.player.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * Package-visible so ParseRequestTask and ProgressColorTimer can reach the fragment through
     * this listener.
     */
    UserSCFragment fragment;

    public VideoItemClickListener2(UserSCFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same dialog object goes to the timer and to ParseRequestTask, so later steps can
        // recolour or dismiss it.
        SweetAlertDialog tmpDialog = new SweetAlertDialog(fragment, 5);
        tmpDialog.setTitleText("加载中......");
        tmpDialog.show();
        tmpDialog.setCancelable(false);
        new ProgressColorTimer(this, 5600, 10000, tmpDialog).start();
        // History record built from the tapped row; summary and cNums are fixed values, and the
        // pic, time and category fields are stored as strings.
        JSONObject item = new JSONObject();
        try {
            item.put("vId", UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getInt("vId") + "");
            // currentPage holds the tapped vId here; ParseRequestTask sends it as the request id.
            UserSCFragment.setCurrentPage(fragment, UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getInt("vId"));
            Common.vid = UserSCFragment.getCurrentPage(fragment) + "";
            Common.title = UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getString("title");
            item.put("title",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("title"));
            item.put("bigPic",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("bigPic"));
            Common.BigImg = UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getString("bigPic");
            item.put("summary", "");
            item.put("smallPic",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("smallPic") + "");
            item.put("videoTime",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("videoTime") + "");
            item.put("seriesId",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getInt("seriesId"));
            UserSCFragment.setRefreshCount(fragment, UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getInt("seriesId"));
            item.put("cNums", "0");
            UserSCFragment.setSelectedId(fragment, UserSCFragment.getDataArray(fragment).getJSONObject(position)
                    .getString("goodNums"));
            item.put("goodNums",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("goodNums"));
            item.put("cateName",
                    UserSCFragment.getDataArray(fragment).getJSONObject(position)
                            .getString("cateName") + "");

            // An existing record for this vId is deleted before the insert below, so the history
            // does not hold two records for it.
            if (TMApplication
                    .getApplication()
                    .getVideoListDbadapter_instance()
                    .queryOneData(UserSCFragment.getCurrentPage(fragment)).length() != 0) {
                long ret = TMApplication
                        .getApplication()
                        .getVideoListDbadapter_instance()
                        .deleteOneData(UserSCFragment.getCurrentPage(fragment));

                if (ret == -1) {
                    Log.d("deleteLsitViewLishi", "false");
                } else {
                    Log.d("deleteLsitViewLishi",
                            "ID: " + UserSCFragment.getCurrentPage(fragment));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs even when the block above failed part way, so the record may lack every field after
        // the one that threw.
        try {
            long ret = TMApplication.getApplication()
                    .getVideoListDbadapter_instance().insert(item);

            // insert returns -1 on failure; either way the result is only logged.
            if (ret == -1) {
                Log.d("addLsitViewLishi", "false");
            } else {
                Log.d("addLsitViewLishi", "ID: " + ret);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The parse request starts 100 ms later, after the record is stored.
        new Handler().postDelayed(new ParseRequestTask(this, tmpDialog), 100);


    }
}
