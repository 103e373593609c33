/*
 * Runnable that clears the pressed state on one child and on the list, posts the click task only
 * if the data has not changed, and always returns touch mode to 0. Because the click task is
 * posted and not called, it runs on a later message, after this reset.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.grid.ExtendableListView;

public final class PressResetTask implements Runnable {
    private final View childView;
    private final PerformClickTask tapTask;
    private ExtendableListView listView;

    public PressResetTask(ExtendableListView listView, View childView, PerformClickTask tapTask) {
        this.listView = listView;
        this.childView = childView;
        this.tapTask = tapTask;
    }

    @Override
    public final void run() {
        this.childView.setPressed(false);
        this.listView.setPressed(false);

        if (!ExtendableListView.isDataChanged(this.listView)) {
            this.listView.post(tapTask);
        }

        ExtendableListView.setTouchMode(this.listView, 0);
    }
}
