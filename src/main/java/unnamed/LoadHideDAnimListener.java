/*
 * Ends LoadListener's fade of the grid view by setting it to GONE once the 200 ms alpha animation
 * finishes. It shares no state with the other fade listeners beyond the owner's fragment.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class LoadHideDAnimListener implements Animator.AnimatorListener {
    private LoadListener owner;

    LoadHideDAnimListener(LoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation){}
    @Override
    public final void onAnimationRepeat(Animator animation){}
    @Override
    public final void onAnimationEnd(Animator animation){ UserSSFragment.getGridView(owner.fragment).setVisibility(View.GONE); }
    @Override
    public final void onAnimationCancel(Animator animation){}
}
