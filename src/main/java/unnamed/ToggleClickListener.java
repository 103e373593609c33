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
     * Flips the lock state and passes the new value straight to setLocked, so the stored state and
     * the lock view always agree.
     */
    @Override
    public final void onClick(View view) {
        if (MediaController.isLockState(controller)) {
            //若已锁定
            MediaController.setLockState(controller, false);
            MediaController.setLocked(controller, MediaController.isLockState(controller));
        } else {
            MediaController.setLockState(controller, true);
            MediaController.setLocked(controller, MediaController.isLockState(controller));
        }
    }
}
