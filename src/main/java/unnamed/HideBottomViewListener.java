/*
 * Sets the history layout to GONE when the search click's fade-out of that layout ends, so the
 * faded layout no longer takes space.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class HideBottomViewListener implements Animator.AnimatorListener {
    private SearchClickListener owner;

    HideBottomViewListener(SearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        UserSSFragment.getHistoryLayout(owner.fragment).setVisibility(View.GONE);
    }

    /**
     * A cancelled fade leaves the layout VISIBLE at whatever alpha it reached.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
