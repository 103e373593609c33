/*
 * Runnable that requests a new layout pass on the HorizontalListView when it runs, so posting it
 * defers the layout.
 */
package unnamed;

import com.lordetor.player.view.HorizontalListView;

public final class HorizontalListLayoutTask implements Runnable {
    private HorizontalListView listView;

    public HorizontalListLayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        this.listView.requestLayout();
    }
}
