/*
 * Reacts to adapter changes on HorizontalListView. A change sets the view's data-changed flag
 * while holding the view's monitor, which is the same lock scrolling uses, then invalidates and
 * requests layout so the next pass rebuilds. An invalidation resets the view before those two
 * calls.
 */
package unnamed;

import android.database.DataSetObserver;

import com.lordetor.player.view.HorizontalListView;

public final class HorizontalListDataObserver extends DataSetObserver {
    private HorizontalListView listView;

    public HorizontalListDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        synchronized (this.listView) {
            HorizontalListView.setDataChanged(this.listView, true);
        }
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        HorizontalListView.reset(this.listView);
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
