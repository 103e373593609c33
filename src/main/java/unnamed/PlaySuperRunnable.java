/*
 * Posted after the branch that handles any q_size other than 1 or 2. It dismisses the dialog, then
 * starts VideoActivity with the quality array holding all three tiers and the stored item details.
 * Afterwards it saves the fixed quality label to Common and to the fragment's preferences.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.UserSSFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;

final class PlaySuperRunnable implements Runnable {
    private final SweetAlertDialog dialog;
    private ParseResponseListener owner;

    PlaySuperRunnable(ParseResponseListener owner, SweetAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        // The fragment is used as the Context for the Intent and for startActivity.
        Intent intent = new Intent(owner.owner.fragment, VideoActivity.class);
        // video_path carries the fragment's high-tier URL array; the super-tier URLs reach the
        // player only inside the quality array.
        intent.putExtra("video_path", UserSSFragment.getHighUrls(owner.owner.fragment));
        intent.putExtra("video_name", Common.title);
        intent.putExtra("video_quality", UserSSFragment.getQualityArray(owner.owner.fragment));
        intent.putExtra("picImg", Common.BigImg);
        intent.putExtra("goodNums", UserSSFragment.getGoodNums(owner.owner.fragment));
        intent.putExtra("network", true);
        intent.putExtra("seriesId", UserSSFragment.getSortOrder(owner.owner.fragment) + "");
        owner.owner.fragment.startActivity(intent);
                        /*重置清晰度标识*/
        Common.quality_video = "高清";
        SharedPreferences.Editor editor = UserSSFragment.getPrefs(owner.owner.fragment).edit();
        editor.putString("video_quality", Common.quality_video);
        // The preference is written synchronously with commit under the key video_quality.
        editor.commit();
    }
}
