/*
 * Handles a tap on a history list row. It shows a non-cancelable progress dialog, starts
 * LoadingCountdownTimer2 to animate it, and copies the tapped video's fields into a JSONObject and
 * into shared state on UserLSjl2Fragment and Common. It then moves that video's row in the history
 * database by deleting and re-inserting it. Finally it posts HistoryRequestRunnable 100 ms later
 * to request the video. The timer and the runnable both get the dialog, and the runnable reads the
 * fragment's current page as the video id.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.TMApplication;
import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.utils.Common;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    UserLSjl2Fragment fragment;

    public HistoryItemClickListener(UserLSjl2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SweetAlertDialog sweetAlertDialog = (new SweetAlertDialog(this.fragment, SweetAlertDialog.PROGRESS_TYPE)).setTitleText("加载中......");
        sweetAlertDialog.show();
        // Set after show, so a back press cannot close the dialog while loading runs.
        sweetAlertDialog.setCancelable(false);
        (new LoadingCountdownTimer2(this, 5600L, 10000L, sweetAlertDialog)).start();
        JSONObject object = new JSONObject();

        try {
            // String.valueOf turns the vId into a string before it is stored; the same value then
            // becomes the fragment's current page, which the database calls below and
            // HistoryRequestRunnable read.
            object.put("vId", (new StringBuilder(String.valueOf(UserLSjl2Fragment.getVideoList(this.fragment).get(position).getvId()))).toString());
            UserLSjl2Fragment.setCurrentPage(this.fragment, UserLSjl2Fragment.getVideoList(this.fragment).get(position).getvId());
            Common.vid = (new StringBuilder(String.valueOf(UserLSjl2Fragment.getCurrentPage(this.fragment)))).toString();
            Common.title = UserLSjl2Fragment.getVideoList(this.fragment).get(position).getTitle();
            object.put("title", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getTitle());
            object.put("bigPic", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getPicPath());
            Common.BigImg = UserLSjl2Fragment.getVideoList(this.fragment).get(position).getPicPath();
            // summary and cNums are fixed values, an empty string and "0", not taken from the list
            // entry.
            object.put("summary", "");
            object.put("smallPic", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getSmallPicPath());
            object.put("videoTime", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getVideoTime());
            object.put("seriesId", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getSeriesId());
            UserLSjl2Fragment.setRefreshCount(this.fragment, UserLSjl2Fragment.getVideoList(this.fragment).get(position).getSeriesId());
            object.put("cNums", "0");
            UserLSjl2Fragment.setSelectedId(this.fragment, UserLSjl2Fragment.getVideoList(this.fragment).get(position).getGoodNums());
            object.put("goodNums", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getGoodNums());
            object.put("cateName", UserLSjl2Fragment.getVideoList(this.fragment).get(position).getCateName());
            long status;
            // Drop the existing history entry so the re-insert moves it to the top
            if (TMApplication.getApplication().getVideoListDbadapter_instance().queryOneData(UserLSjl2Fragment.getCurrentPage(this.fragment)).length() != 0) {
                // A result of -1 is logged as a failure; the insert below runs either way.
                status = TMApplication.getApplication().getVideoListDbadapter_instance().deleteOneData(UserLSjl2Fragment.getCurrentPage(this.fragment));
                if (status == -1L) {
                    Log.d("deleteLsitViewLishi", "false");
                } else {
                    Log.d("deleteLsitViewLishi", "ID: " + UserLSjl2Fragment.getCurrentPage(this.fragment));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The insert has its own try, so it runs even if a put above threw and left the object
        // only partly filled.
        try {
            long insertId = TMApplication.getApplication().getVideoListDbadapter_instance().insert(object);
            if (insertId == -1L) {
                Log.d("addLsitViewLishi", "false");
            } else {
                Log.d("addLsitViewLishi", "ID: " + insertId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        (new Handler()).postDelayed(new HistoryRequestRunnable(this, sweetAlertDialog), 100L);
    }
}
