/*
 * Sets both the search list view and the history button to GONE when the search click's fade-out
 * of the list ends, so neither keeps its place in the layout.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class HideListAndHistoryListener implements Animator.AnimatorListener {
    private SearchClickListener owner;

    HideListAndHistoryListener(SearchClickListener owner) {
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
        UserSSFragment.getSearchListView(owner.fragment).setVisibility(View.GONE);
        UserSSFragment.getHistoryButton(owner.fragment).setVisibility(View.GONE);
    }

    /**
     * A cancelled fade changes no visibility.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
