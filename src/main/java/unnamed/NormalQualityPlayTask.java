/*
 * Runnable that the video source handler posts after a single-quality parse. It closes the loading
 * dialog, starts VideoActivity with the normal URL list and the parsed quality object, and saves
 * "高清" under video_quality.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserSCFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class NormalQualityPlayTask implements Runnable {
    private final SweetAlertDialog dialog;
    private VideoSourceResponseHandler handler;

    NormalQualityPlayTask(VideoSourceResponseHandler handler, SweetAlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        // The fragment is the Intent's Context, reached through handler.owner.itemListener. The
        // title and cover image come from static fields in Common that are set elsewhere.
        Intent intent = new Intent(handler.owner.itemListener.fragment, VideoActivity.class);
        intent.putExtra("video_path", UserSCFragment.getNormalUrls(handler.owner.itemListener.fragment));
        intent.putExtra("video_name", Common.title);
        intent.putExtra("video_quality", UserSCFragment.getQualityArray(handler.owner.itemListener.fragment));
        intent.putExtra("picImg", Common.BigImg);
        intent.putExtra("goodNums", UserSCFragment.getSelectedId(handler.owner.itemListener.fragment));
        intent.putExtra("network", true);
        // refreshCount becomes a String by concatenation for the seriesId extra.
        intent.putExtra("seriesId", UserSCFragment.getRefreshCount(handler.owner.itemListener.fragment) + "");
        handler.owner.itemListener.fragment.startActivity(intent);
        Common.quality_video = "高清";
        // commit() writes the preference synchronously before run returns.
        SharedPreferences.Editor editor = UserSCFragment.getPrefs(handler.owner.itemListener.fragment).edit();
        editor.putString("video_quality", Common.quality_video);
        editor.commit();
    }
}
