/*
 * Parcelable creator for the tab strip's saved state: it reads one from a parcel, with the byte
 * argument choosing the matching SavedState constructor, and it allocates typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordetor.player.framewidght.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator {
	@Override
	public PagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
		return new PagerSlidingTabStrip.SavedState(in, (byte) 0);
	}

	@Override
	public PagerSlidingTabStrip.SavedState[] newArray(int size) {
		return new PagerSlidingTabStrip.SavedState[size];
	}
}
