/*
 * Parcelable creator that rebuilds StaggeredGridView.GridListSavedState objects from a Parcel and
 * allocates typed arrays of them, as Android requires for restoring saved view state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordetor.player.grid.StaggeredGridView;

public final class GridListSavedStateCreator implements Parcelable.Creator<StaggeredGridView.GridListSavedState> {
	@Override
	public final StaggeredGridView.GridListSavedState createFromParcel(Parcel in) {
		return new StaggeredGridView.GridListSavedState(in);
	}

	@Override
	public final StaggeredGridView.GridListSavedState[] newArray(int size) {
		return new StaggeredGridView.GridListSavedState[size];
	}
}
