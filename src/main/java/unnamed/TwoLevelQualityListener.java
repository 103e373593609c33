/*
 * Two-option version of the quality radio handler: only the standard and high buttons are acted
 * on, and any other checked id, the super button included, does nothing. Each branch relabels the
 * quality button, saves video_quality and opens the panel. It then stores the chosen value on
 * controller.author and broadcasts it with the current position, before setting the reset flag and
 * showing a 1500 ms notice.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.lordetor.player.R;
import com.lordetor.player.utils.QualityVideoArray;
import com.lordetor.player.video.MediaController;

/**
 * Double-switch video quality between two options.
 */
public final class TwoLevelQualityListener implements RadioGroup.OnCheckedChangeListener {

    private MediaController controller;
    /**
     * Supplies the normal and high values only.
     */
    private final QualityVideoArray qualityArray;

    public TwoLevelQualityListener(MediaController controller, QualityVideoArray qualityArray) {
        this.controller = controller;
        this.qualityArray = qualityArray;
    }


    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Read before any view or preference changes; sent as the times extra.
        long time = MediaController.getPlayerListener(controller).getCurrentPosition();
        // Label index 0 is used here and index 1 below, so the list needs two entries.
        if (checkedId == R.id.quality_standard) {
            // If standard quality selected（标清）
            MediaController.getQualityButton(controller).setText(MediaController.getQualityLabels(controller).get(0));
            SharedPreferences.Editor editor = controller.qualityPrefs.edit();
            editor.putString("video_quality", "标清");
            editor.commit();
            // Leaves the panel open with the quality button hidden, matching the reset flag set at
            // the end, so QualityPanelToggleListener's next click closes it.
            controller.mediacontrol_quality.setVisibility(View.INVISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("com.liumang.action.qualitychange");
            intent.putExtra("times", time);
            /**
             * 设置清晰度的地址
             */
            controller.author = this.qualityArray.getQ_normal();
            intent.putExtra("author", controller.author);
            MediaController.getActivity(controller).sendBroadcast(intent);
            // Set after the broadcast, keeping the flag and the open panel in step.
            MediaController.setResetFlag(controller, true);
            MediaController.showOperationInfo(
                    controller,
                    "视频质量" + MediaController.getQualityLabels(controller).get(0),
                    1500L);
        } else if (checkedId == R.id.quality_high) {
            // If high (HD) quality selected（高清）
            MediaController.getQualityButton(controller).setText(MediaController.getQualityLabels(controller).get(1));
            SharedPreferences.Editor editor = controller.qualityPrefs.edit();
            editor.putString("video_quality", "高清");
            editor.commit();
            controller.mediacontrol_quality.setVisibility(View.INVISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getPlayerListener(controller).getCurrentPosition();
            Intent intent = new Intent();
            intent.setAction("com.liumang.action.qualitychange");
            // The high value replaces controller.author before it goes into the author extra.
            controller.author = this.qualityArray.getQ_high();
            intent.putExtra("author", controller.author);
            intent.putExtra("times", time);
            MediaController.getActivity(controller).sendBroadcast(intent);

            MediaController.setResetFlag(controller, true);
            MediaController.showOperationInfo(
                    controller,
                    "视频质量" + MediaController.getQualityLabels(controller).get(1),
                    1500L);

        }
    }

}
