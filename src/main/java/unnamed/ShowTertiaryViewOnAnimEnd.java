/*
 * Animator listener that acts only when an animation ends, making the grid view of the owning
 * SearchTextWatcher's fragment visible so it appears only after the animation; start, repeat and
 * cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ShowTertiaryViewOnAnimEnd implements Animator.AnimatorListener {
    private SearchTextWatcher owner;

    ShowTertiaryViewOnAnimEnd(SearchTextWatcher owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        UserSSFragment.getGridView(owner.fragment).setVisibility(View.VISIBLE);
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
