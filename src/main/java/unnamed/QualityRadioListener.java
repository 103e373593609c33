/*
 * Handles a choice among three quality radio buttons. Each branch relabels the quality button,
 * saves the choice under video_quality and keeps the panel open. It stores the quality array's
 * value for that level on controller.author and broadcasts a quality-change intent carrying that
 * value and the playback position. It ends by setting the reset flag and showing a 1500 ms notice.
 * Ids other than the three are ignored.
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
 * RadioGroup selection change handler.
 */
public final class QualityRadioListener implements RadioGroup.OnCheckedChangeListener {

    private MediaController controller;
    /**
     * Source of the per-level values put on controller.author and into the broadcast.
     */
    private final QualityVideoArray qualityArray;

    public QualityRadioListener(MediaController controller, QualityVideoArray qualityArray) {
        this.controller = controller;
        this.qualityArray = qualityArray;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position is read before anything changes and sent as the times extra, so a receiver
        // gets the point reached before the switch.
        long time = MediaController.getPlayerListener(controller).getCurrentPosition();
        if (checkedId == R.id.quality_standard) {
            // Labels are indexed 0, 1 and 2 for standard, high and super, so the list needs three
            // entries.
            MediaController.getQualityButton(controller).setText(MediaController.getQualityLabels(controller).get(0));
            SharedPreferences.Editor editor = controller.qualityPrefs.edit();
            editor.putString("video_quality", "标清");
            // commit writes the preference synchronously on the click thread and returns whether
            // it succeeded.
            editor.commit();
            // Hides the quality button and shows the panel, the state QualityPanelToggleListener
            // expects when the reset flag is true.
            controller.mediacontrol_quality.setVisibility(View.INVISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("com.liumang.action.qualitychange");
            intent.putExtra("times", time);
            controller.author = this.qualityArray.getQ_normal();
            // The same value is kept on the controller and sent as the author extra.
            intent.putExtra("author", controller.author);
            MediaController.getActivity(controller).sendBroadcast(intent);

            // Setting the flag matches the open panel, so the next toggle click closes it.
            MediaController.setResetFlag(controller, true);
            MediaController.showOperationInfo(
                    controller,
                    "视频质量" + MediaController.getQualityLabels(controller).get(0),
                    1500L);
        } else if (checkedId == R.id.quality_high) {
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

            controller.author = this.qualityArray.getQ_high();

            intent.putExtra("author", controller.author);
            intent.putExtra("times", time);
            MediaController.getActivity(controller).sendBroadcast(intent);
            MediaController.setResetFlag(controller, true);
            MediaController.showOperationInfo(
                    controller,
                    "视频质量" + MediaController.getQualityLabels(controller).get(1),
                    1500L);

        } else if (checkedId == R.id.quality_super) {
            MediaController.getQualityButton(controller).setText(MediaController.getQualityLabels(controller).get(2));
            SharedPreferences.Editor editor = controller.qualityPrefs.edit();
            editor.putString("video_quality", "超清");
            editor.commit();
            controller.mediacontrol_quality.setVisibility(View.INVISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            Intent intent = new Intent();
            intent.setAction("com.liumang.action.qualitychange");
            intent.putExtra("times", time);
            controller.author = this.qualityArray.getQ_super();
            intent.putExtra("author", controller.author);
            MediaController.getActivity(controller).sendBroadcast(intent);

            MediaController.setResetFlag(controller, true);
            MediaController.showOperationInfo(
                    controller,
                    "视频质量" + MediaController.getQualityLabels(controller).get(2),
                    1500L);

        }
    }
}
