/*
 * Seek-bar listener whose drag is bracketed by isControlsHidden. Starting a drag sets the flag and
 * stops the player, changes made while it is set preview the target time, and release seeks and
 * clears it.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.lordetor.player.utils.StringUtils;
import com.lordetor.player.video.MediaController;

/**
 * SeekBar progress change listener for media player.
 */
public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Target position from the last user change; starts at 0.
     */
    private long seekPosition;
    private MediaController controller;

    public ProgressSeekBarListener(MediaController controller) {
        this.controller = controller;
        seekPosition = 0;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        MediaController.getPlayerListener(controller).seekTo(seekPosition);
        MediaController.getOperationInfoText(controller).setVisibility(View.INVISIBLE);
        MediaController.setControlsHidden(controller, false);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        MediaController.setControlsHidden(controller, true);
        MediaController.getPlayerListener(controller).stop();
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Handler updates to the bar run only while the flag is clear, so they never land here.
        // Progress 250 on a 120000 ms video gives 120000*250/1000 = 30000.
        if (MediaController.isControlsHidden(controller)) {
            controller.show();
            seekPosition = MediaController.getVideoDuration(controller) * progress / 1000;
            String time = StringUtils.generateTime(seekPosition);
            MediaController.getTotalTimeText(controller).setText(time);
            MediaController.getOperationInfoText(controller).setText(time);
            MediaController.getOperationInfoText(controller).setVisibility(View.VISIBLE);
        }
    }
}
