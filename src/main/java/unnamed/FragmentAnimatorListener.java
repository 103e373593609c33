/*
 * When an animation ends, this listener makes the bottom image view of
 * LoginAnimImageSecondFragment visible at once. It also posts DelayedVisibilityTask to set the
 * view visible again 400 ms later. The start, cancel and repeat callbacks do nothing, and the
 * constructor ignores its fragment because the image view is reached through a static getter.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.welcomelayer.LoginAnimImageSecondFragment;
import com.nineoldandroids.animation.Animator;

public final class FragmentAnimatorListener implements Animator.AnimatorListener {
    public FragmentAnimatorListener(LoginAnimImageSecondFragment fragment) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoginAnimImageSecondFragment.getBottomImageView().setVisibility(View.VISIBLE);
        LoginAnimImageSecondFragment.getBottomImageView().postDelayed(new DelayedVisibilityTask(this), 400);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
