/*
 * Sets the grid view to GONE when the search click's fade-out of the grid ends, so the faded grid
 * stops taking space.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class HideTopViewListener implements Animator.AnimatorListener {
    private SearchClickListener owner;

    HideTopViewListener(SearchClickListener owner) {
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
        UserSSFragment.getGridView(owner.fragment).setVisibility(View.GONE);
    }

    /**
     * A cancelled fade leaves the grid VISIBLE.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
