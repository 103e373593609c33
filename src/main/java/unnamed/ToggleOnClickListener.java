/*
 * Click listener that flips the media controller's lock flag and then applies the new state, so a
 * locked controller becomes unlocked and vice versa.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.MediaControllerLX;

public final class ToggleOnClickListener implements View.OnClickListener {
    private MediaControllerLX controller;

    public ToggleOnClickListener(MediaControllerLX controller) { this.controller = controller; }

    @Override
    final public void onClick(View view) {
        if (MediaControllerLX.isLocked(this.controller)) {
            MediaControllerLX.setLocked(this.controller, false);
            // Reads the flag back after setting it, so applyLockState always receives the new
            // value.
            MediaControllerLX.applyLockState(this.controller, MediaControllerLX.isLocked(this.controller));
        } else {
            MediaControllerLX.setLocked(this.controller, true);
            MediaControllerLX.applyLockState(this.controller, MediaControllerLX.isLocked(this.controller));
        }
    }
}
