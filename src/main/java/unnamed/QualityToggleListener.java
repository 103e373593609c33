/*
 * Switches between two layouts on each click, and the controller's reset flag records which one is
 * showing. With the flag set, the quality view is shown and both panels are hidden. Otherwise the
 * reverse happens. The flag is flipped each time, so the next click undoes this one.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.MediaController;

public final class QualityToggleListener implements android.view.View.OnClickListener
{

    public QualityToggleListener(MediaController controller)
    {
        this.controller = controller;
    }

    public final void onClick(View v)
    {
        if(MediaController.isResetFlag(controller))
        {
            controller.mediacontrol_quality.setVisibility(0);
            MediaController.getQualityPanel(controller).setVisibility(4);
            MediaController.getBottomExtraPanel(controller).setVisibility(4);
            MediaController.setResetFlag(controller, false);
            return;
        } else
        {
            controller.mediacontrol_quality.setVisibility(4);
            MediaController.getQualityPanel(controller).setVisibility(0);
            MediaController.getBottomExtraPanel(controller).setVisibility(0);
            MediaController.setResetFlag(controller, true);
            return;
        }
    }

    private MediaController controller;
}
