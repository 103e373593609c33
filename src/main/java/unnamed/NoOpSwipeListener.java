/*
 * Swipe listener for the history list that takes the fragment but keeps no reference and ignores
 * swipe start and end.
 */
package unnamed;

import com.lordetor.player.framewidght.UserLSjl2Fragment;
import com.lordetor.player.swipemenulistview.SwipeMenuListView;

public final class NoOpSwipeListener implements SwipeMenuListView.OnSwipeListener {

    public NoOpSwipeListener(UserLSjl2Fragment fragment) {
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeEnd(int position) {
    }
}
