/*
 * Parcelable creator that rebuilds StaggeredGridView.GridItemRecord objects from a Parcel through
 * the record's byte-tagged constructor, and allocates typed arrays of them for the Parcelable
 * framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordetor.player.grid.StaggeredGridView;

public final class GridItemRecordCreator implements Parcelable.Creator<StaggeredGridView.GridItemRecord> {
	@Override
	public final StaggeredGridView.GridItemRecord createFromParcel(Parcel in) {
		return new StaggeredGridView.GridItemRecord(in, (byte) 0);
	}

	@Override
	public final StaggeredGridView.GridItemRecord[] newArray(int size) {
		return new StaggeredGridView.GridItemRecord[size];
	}
}
