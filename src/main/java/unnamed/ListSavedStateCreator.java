/*
 * Parcelable creator for ExtendableListView$ListSavedState: it rebuilds one saved state from a
 * Parcel and creates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordetor.player.grid.ExtendableListView$ListSavedState;

public final class ListSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new ExtendableListView$ListSavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendableListView$ListSavedState[size];
    }
}
