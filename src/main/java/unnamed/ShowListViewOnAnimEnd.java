/*
 * When an animation ends, makes the search list view of the SearchTextWatcher's fragment visible.
 * The history button is shown only when the fragment's historyList has at least one entry, so an
 * empty history shows no button. Start, repeat and cancel do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import com.lordetor.player.framewidght.UserSSFragment;

final class ShowListViewOnAnimEnd implements Animator.AnimatorListener {
    private SearchTextWatcher owner;

    ShowListViewOnAnimEnd(SearchTextWatcher owner) {
        this.owner = owner;
    }

    public final void onAnimationStart(Animator animation) {
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        UserSSFragment.getSearchListView(this.owner.fragment).setVisibility(View.VISIBLE);
        if (this.owner.fragment.historyList.size() > 0) {
            UserSSFragment.getHistoryButton(this.owner.fragment).setVisibility(View.VISIBLE);
        }
    }

    public final void onAnimationCancel(Animator animation) {
    }
}
