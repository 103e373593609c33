/*
 * Toggles the controller between stretched and normal layouts and broadcasts the change. The
 * isStretch extra carries the flag's value before the flip, so leaving stretch sends true and
 * entering it sends false. Panels and button images then follow the new state.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.lordetor.player.video.MediaController;
import com.lordetor.player.R;

/**
 * Click listener for stretch button.
 */
public final class StretchClickListener implements View.OnClickListener {


    private MediaController controller;

    public StretchClickListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // 发送拉伸广播
        Intent intent = new Intent();
        intent.setAction("com.liumang.action.media.isStretch");
        // Leaving stretch does the same collapse as ControlClickListener's back button, except
        // that the quality button keeps its visibility when exactly one quality exists.
        if (controller.stretch_flag) {
            Log.d("cccc", "ccccc");
            intent.putExtra("isStretch", controller.stretch_flag);
            controller.stretch_flag = false;
            MediaController.getActivity(controller).sendBroadcast(intent);
            MediaController.getStretchButton(controller).setBackgroundResource(R.drawable.mediacontroller_stretch);

            // With getQ_size() equal to 1 the button is left as it is; otherwise it is hidden.
            if (MediaController.getQualityArray(controller).getQ_size() == 1) {

            } else {
                MediaController.getQualityButton(controller).setVisibility(View.GONE);
            }
            MediaController.getExtraLayout(controller).setVisibility(View.GONE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.GONE);
            MediaController.getTopPanel(controller).setBackgroundResource(R.drawable.mediacontroller_top);
            MediaController.getBottomPanel(controller).setBackgroundResource(R.drawable.mediacontroller_bottom);
        } else {
            Log.d("dddd", "ddddd");
            intent.putExtra("isStretch", controller.stretch_flag);
            // Entering stretch shows the extra layout and the bottom extra panel and paints both
            // bars with a flat color resource instead of drawables.
            controller.stretch_flag = true;
            MediaController.getActivity(controller).sendBroadcast(intent);
            MediaController.getStretchButton(controller).setBackgroundResource(R.drawable.mediacontroller_shrink);
            // With a single quality the button stays as it was, so it is not revealed.
            if (MediaController.getQualityArray(controller).getQ_size() == 1) {
            } else {
                MediaController.getQualityButton(controller).setVisibility(View.VISIBLE);
            }

            MediaController.getExtraLayout(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getTopPanel(controller).setBackgroundResource(R.color.mediacontroller_stretch_bg);
            MediaController.getBottomPanel(controller).setBackgroundResource(R.color.mediacontroller_stretch_bg);

        }
    }
}
