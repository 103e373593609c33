/*
 * Animation listener that reacts only to an animation's end, setting the controller's gesture
 * overlay to GONE so it leaves the layout; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lordetor.player.video.MediaControllerLX;

public final class HideOnAnimationEnd implements Animation.AnimationListener {
    private MediaControllerLX controller;

    public HideOnAnimationEnd(MediaControllerLX controller) { this.controller = controller; }

    @Override
    final public void onAnimationStart(Animation animation) {
        ;
    }

    @Override
    final public void onAnimationEnd(Animation animation) {
        MediaControllerLX.getGestureOverlay(this.controller).setVisibility(View.GONE);
    }

    @Override
    final public void onAnimationRepeat(Animation animation) {
        ;
    }
}
