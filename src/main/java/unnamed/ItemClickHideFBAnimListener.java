/*
 * Used by ItemClickListener2 for the search list fade. When the animation ends it hides both the
 * search list view and the history button, which also hides the button in the case where
 * ItemClickListener2 has just made it visible because history entries exist.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ItemClickHideFBAnimListener implements Animator.AnimatorListener {
    private ItemClickListener2 owner;

    ItemClickHideFBAnimListener(ItemClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation){}
    @Override
    public final void onAnimationRepeat(Animator animation){}
    @Override
    public final void onAnimationEnd(Animator animation){
        UserSSFragment.getSearchListView(owner.fragment).setVisibility(View.GONE);
        UserSSFragment.getHistoryButton(owner.fragment).setVisibility(View.GONE);
    }
    @Override
    public final void onAnimationCancel(Animator animation){}
}
