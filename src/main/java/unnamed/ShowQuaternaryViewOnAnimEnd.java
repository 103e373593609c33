/*
 * Animator listener that acts only when an animation ends, making the history layout of the owning
 * SearchTextWatcher's fragment visible so it appears only after the animation; start, repeat and
 * cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ShowQuaternaryViewOnAnimEnd implements Animator.AnimatorListener {
    private SearchTextWatcher owner;

    ShowQuaternaryViewOnAnimEnd(SearchTextWatcher owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        UserSSFragment.getHistoryLayout(this.owner.fragment).setVisibility(View.VISIBLE);
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
