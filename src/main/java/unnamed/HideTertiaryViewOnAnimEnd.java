/*
 * Animator listener that acts only when an animation ends, setting the grid view of the owning
 * SearchTextWatcher's fragment to GONE so the view stays shown for the whole animation; start,
 * repeat and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class HideTertiaryViewOnAnimEnd implements Animator.AnimatorListener {
    private SearchTextWatcher owner;

    HideTertiaryViewOnAnimEnd(SearchTextWatcher owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        UserSSFragment.getGridView(this.owner.fragment).setVisibility(View.GONE);
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
