/*
 * Saves the list's attach count and later reports whether the list has window focus and that count
 * is unchanged; rememberPosition must run before hasStableFocus means anything.
 */
package unnamed;

import com.lordetor.player.grid.ExtendableListView;

public class FocusStabilityTracker
{
	private int savedPosition;
	private ExtendableListView listView;

	private FocusStabilityTracker(ExtendableListView paramExtendableListView)
	{
		this.listView = paramExtendableListView;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only forwards to the private
	 * one.
	 */
	FocusStabilityTracker(ExtendableListView paramExtendableListView, byte paramByte)
	{
		this(paramExtendableListView);
	}

	public final void rememberPosition()
	{
		this.savedPosition = ExtendableListView.getAttachCount(this.listView);
	}

	public final boolean hasStableFocus()
	{
		return (this.listView.hasWindowFocus()) && (ExtendableListView.getAttachCount(this.listView) == this.savedPosition);
	}
}
