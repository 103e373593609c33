/*
 * Runnable that scrolls the activity's scroll view back to the top-left corner, at 0, 0.
 */
package unnamed;

import com.lordetor.player.video.VideoActivity;

public final class ScrollToTopRunnable implements Runnable {
    private VideoActivity activity;

    public ScrollToTopRunnable(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The scroll view is looked up each time the task runs, not when it is created.
        VideoActivity.getScrollView(activity).scrollTo(0, 0);
    }
}
