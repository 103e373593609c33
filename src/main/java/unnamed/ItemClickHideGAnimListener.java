/*
 * Completes ItemClickListener2's 200 ms fade of the history layout by setting that layout to GONE
 * in onAnimationEnd. The layout is left at alpha 0, so code that shows it again must restore the
 * alpha as well as the visibility.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ItemClickHideGAnimListener implements Animator.AnimatorListener {
    private ItemClickListener2 owner;

    ItemClickHideGAnimListener(ItemClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation){}
    @Override
    public final void onAnimationRepeat(Animator animation){}
    @Override
    public final void onAnimationEnd(Animator animation){ UserSSFragment.getHistoryLayout(owner.fragment).setVisibility(View.GONE); }
    @Override
    public final void onAnimationCancel(Animator animation){}
}
