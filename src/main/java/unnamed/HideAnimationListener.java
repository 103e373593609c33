package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lordetor.player.video.MediaController;

/**
 * Listener that hides controller panel after animation ends.
 */
public final class HideAnimationListener implements Animation.AnimationListener {


    private MediaController controller;

    public HideAnimationListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Animation started, no action needed
    }

    /**
     * The center layout is removed only when the animation ends, so it stays visible while the
     * animation runs.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        MediaController.getCenterLayout(controller).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Animation repeat, no action needed
    }

}
