/*
 * Click toggle for the quality panel, with the controller's reset flag marking the panel as shown.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.MediaController;

/**
 * Toggle between quality panel visibility states.
 */
public final class QualityPanelToggleListener implements View.OnClickListener {

    private MediaController controller;

    public QualityPanelToggleListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {

        // With the flag set, this shows the quality button and hides the panel and the bottom
        // extra panel; with it clear, it does the reverse. The radio listeners set the flag after
        // a choice, so the next click here closes the panel.
        if (MediaController.isResetFlag(controller)) {
            controller.mediacontrol_quality.setVisibility(View.VISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.INVISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.INVISIBLE);
            MediaController.setResetFlag(controller, false);
        } else {
            controller.mediacontrol_quality.setVisibility(View.INVISIBLE);
            MediaController.getQualityPanel(controller).setVisibility(View.VISIBLE);
            MediaController.getBottomExtraPanel(controller).setVisibility(View.VISIBLE);
            MediaController.setResetFlag(controller, true);
        }
    }
}
