/*
 * Posted by ParseResultHandler 800 ms after a reply whose q_size is neither 1 nor 2, it dismisses
 * the loading dialog and opens VideoActivity. The full quality set, including the super-quality
 * lists, is passed as an extra. A fixed quality label is then saved. All values come from the
 * fragment through parent.holder.owner.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class SuperPlayTask implements Runnable {
    private final SweetAlertDialog dialog;
    private ParseResultHandler parent;

    SuperPlayTask(ParseResultHandler holder, SweetAlertDialog tmpDialog) {
        this.dialog = tmpDialog;
        this.parent = holder;
    }

    @Override
    public void run() {
        dialog.dismiss();
        Intent intent = new Intent(parent.holder.owner.fragment,
                VideoActivity.class);
        // video_path carries the high-quality URL list, while the super-quality URLs reach the
        // player only inside video_quality.
        intent.putExtra("video_path", UserLSjl2Fragment.getHighUrls(parent.holder.owner.fragment));
        intent.putExtra("video_name", Common.title);
        intent.putExtra("video_quality",
                UserLSjl2Fragment.getQualityArray(parent.holder.owner.fragment));
        intent.putExtra("picImg", Common.BigImg);
        intent.putExtra("goodNums",
                UserLSjl2Fragment.getSelectedId(parent.holder.owner.fragment));
        intent.putExtra("network", true);
        intent.putExtra("seriesId",
                UserLSjl2Fragment.getRefreshCount(parent.holder.owner.fragment) + "");
        parent.holder.owner.fragment
                .startActivity(intent);
        Common.quality_video = "高清";
        SharedPreferences.Editor ed = UserLSjl2Fragment.getPrefs(parent.holder.owner.fragment)
                .edit();
        ed.putString("video_quality", Common.quality_video);
        // commit writes synchronously, so the saved quality is stored when run returns.
        ed.commit();
    }
}
