/*
 * Animation listener that sets the fragment's empty view to GONE once the animation ends, so the
 * view keeps its space while the animation plays and frees it afterward. Start, repeat and cancel
 * do nothing. The fragment is reached through the fragment field of the host SearchTextWatcher.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class HideFragmentViewListener implements Animator.AnimatorListener {
    private SearchTextWatcher host;

    HideFragmentViewListener(SearchTextWatcher host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        UserSSFragment.getEmptyView(this.host.fragment).setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }
}
