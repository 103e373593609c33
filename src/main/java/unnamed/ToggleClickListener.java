package unnamed;

import android.view.View;

import com.lordetor.player.video.MediaController;

/**
 * Toggle media controller state on button click
 */
public final class ToggleClickListener implements View.OnClickListener {

    private MediaController controller;

    public ToggleClickListener(MediaController controller) {
        this.controller = controller;
    }

    /**
     * Passes the flipped lock state to setLocked, which stores it after showing the lock or unlock
     * message for the change.
     */
    @Override
    public final void onClick(View view) {
        if (MediaController.isLockState(controller)) {
            //若已锁定
            MediaController.setLocked(controller, false);
        } else {
            MediaController.setLocked(controller, true);
        }
    }
}
