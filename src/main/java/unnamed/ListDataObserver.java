/*
 * Keeps ExtendableListView in step with its adapter. Both callbacks mark the data as changed,
 * record the previous item count, and end with updateAfterDataChange and a layout request.
 * onInvalidated sets the count to 0 and, for adapters with stable IDs, saves the list's state.
 * onChanged reads the new count from the adapter and restores that saved state once, when the list
 * goes from no items to some.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;

import com.lordetor.player.grid.ExtendableListView;

public final class ListDataObserver extends DataSetObserver {
    private ExtendableListView listView;
    private Parcelable savedState = null;

    public ListDataObserver(ExtendableListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public final void onChanged() {
        ExtendableListView.setDataChanged(this.listView, true);
        ExtendableListView.setOldItemCount(this.listView, ExtendableListView.getItemCount(this.listView));
        ExtendableListView.setItemCount(this.listView, this.listView.getAdapter().getCount());
        RecycleBin recycleBin = ExtendableListView.getRecycleBin(this.listView);
        if (recycleBin.transientStateViews != null) {
            recycleBin.transientStateViews.clear();
        }
        // Restoring happens only on a change from zero items to more, for example 0 old and 12
        // new; savedState is then cleared so it is applied once. In every other case the current
        // position is kept through saveSyncState.
        if (this.listView.getAdapter().hasStableIds() && this.savedState != null && ExtendableListView.getOldItemCount(this.listView) == 0 && ExtendableListView.getItemCount(this.listView) > 0) {
            this.listView.onRestoreInstanceState(this.savedState);
            this.savedState = null;
        } else {
            this.listView.saveSyncState();
        }

        ExtendableListView.updateAfterDataChange(this.listView);

        this.listView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        ExtendableListView.setDataChanged(this.listView, true);
        if (this.listView.getAdapter().hasStableIds()) {
            this.savedState = this.listView.onSaveInstanceState();
        }
        ExtendableListView.setOldItemCount(this.listView, ExtendableListView.getItemCount(this.listView));
        ExtendableListView.setItemCount(this.listView, 0);
        this.listView.needSync = false;
        ExtendableListView.updateAfterDataChange(this.listView);
        this.listView.requestLayout();
    }
}
