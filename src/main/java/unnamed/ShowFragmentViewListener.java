/*
 * Animation listener that, once the animation ends, sets the fragment's refresh layout to VISIBLE,
 * so the layout appears only after the animation finishes. Start, repeat and cancel do nothing.
 * The fragment is reached through the host SearchTextWatcher's fragment field.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ShowFragmentViewListener implements Animator.AnimatorListener {
    private SearchTextWatcher host;

    ShowFragmentViewListener(SearchTextWatcher host) {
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
        UserSSFragment.getRefreshLayout(this.host.fragment).setVisibility(View.VISIBLE);

    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }
}
