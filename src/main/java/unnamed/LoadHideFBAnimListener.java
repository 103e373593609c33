/*
 * Completes LoadListener's fade of the search list. On animation end it sets both the search list
 * view and the history button to GONE, overriding the VISIBLE state that onLoad gives the button
 * when history exists.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class LoadHideFBAnimListener implements Animator.AnimatorListener {
    private LoadListener owner;

    LoadHideFBAnimListener(LoadListener owner) {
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
