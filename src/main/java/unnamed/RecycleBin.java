/*
 * Keeps an ExtendableListView's child views for reuse: fillActiveViews snapshots on-screen
 * children, scrapActiveViews moves them into per-type scrap lists, and the clear methods detach
 * what was kept. Views with a negative type or transient state never enter a scrap list; transient
 * views are also indexed by adapter position. With one view type the single list currentScrapViews
 * is used, otherwise scrapViews[type]; the constructor leaves both null, so they must be assigned
 * before scrapping.
 */
package unnamed;

import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.lordetor.player.grid.ExtendableListView;
import com.lordetor.player.grid.ExtendableListView.LayoutParams;

import java.util.ArrayList;

public final class RecycleBin
{
	/**
	 * A value of 1 selects currentScrapViews; larger values select scrapViews indexed by view
	 * type.
	 */
	public int viewTypeCount;
	/**
	 * Scrap list for the single-type case; scrapActiveViews also starts with it as its target
	 * list.
	 */
	public ArrayList<View> currentScrapViews;
	public final ExtendableListView listView;
	/**
	 * Adapter position of activeViews[0]; slot j stands for position firstActivePosition + j.
	 */
	public int firstActivePosition;
	/**
	 * Views with transient state keyed by adapter position; created lazily and pruned in
	 * scrapActiveViews once a view loses that state.
	 */
	public SparseArrayCompat<View> transientStateViews;
	/**
	 * Starts empty and is only ever replaced by a larger array, never shrunk.
	 */
	public View[] activeViews;
	public ArrayList<View>[] scrapViews;
	/**
	 * Views passed to addScrapView with a negative type other than -2, or with transient state;
	 * created lazily.
	 */
	private ArrayList<View> headerFooterViews;

	public RecycleBin(ExtendableListView paramExtendableListView)
	{
		this.listView = paramExtendableListView;
		this.activeViews = new View[0];
	}

	/**
	 * Detaches and empties every scrap list, one list when there is a single type, otherwise each
	 * per-type list, then clears the transient map.
	 */
	public final void clearScrapViews()
	{
		int i;
		int j;
		if (this.viewTypeCount == 1)
		{
			ArrayList localArrayList = this.currentScrapViews;
			i = localArrayList.size();
			j = 0;
			while (j < i)
			{
				// i - 1 - j is always the current last index because each pass shortens the list
				// by one; size 3 removes indexes 2, 1, 0.
				ExtendableListView.removeDetachedView(this.listView, (View)localArrayList.remove(i - 1 - j), false);
				j++;
			}
		}
		else
		{
			int k = this.viewTypeCount;
			i = 0;
			while (i < k)
			{
				ArrayList localArrayList2 = this.scrapViews[i];
				int m = localArrayList2.size();
				j = 0;
				while (j < m)
				{
					ExtendableListView.removeDetachedView(this.listView, (View)localArrayList2.remove(m - 1 - j), false);
					j++;
				}
				i++;
			}
		}
		if (this.transientStateViews != null)
			this.transientStateViews.clear();
	}

	/**
	 * Copies the first paramInt1 children into activeViews and records paramInt2 as child 0's
	 * adapter position. Children with no layout params or of type -2 do not write their slot, so
	 * that slot keeps whatever it held before.
	 */
	public final void fillActiveViews(int paramInt1, int paramInt2)
	{
		if (this.activeViews.length < paramInt1)
			this.activeViews = new View[paramInt1];
		this.firstActivePosition = paramInt2;
		View[] arrayOfView1 = this.activeViews;
		for (int i = 0; i < paramInt1; i++)
		{
			View localView = this.listView.getChildAt(i);
			LayoutParams localLayoutParams = (LayoutParams)localView.getLayoutParams();
			if ((localLayoutParams != null) && (localLayoutParams.viewType != -2))
				arrayOfView1[i] = localView;
		}
	}

	/**
	 * Files a detached view by its type and transient state, and drops views without layout
	 * params. With several types, type 2 without transient state goes to scrapViews[2], type -1
	 * goes to headerFooterViews, and type -2 without transient state is not stored at all.
	 */
	public final void addScrapView(View paramView, int paramInt)
	{
		LayoutParams localLayoutParams = (LayoutParams)paramView.getLayoutParams();
		if (localLayoutParams == null)
			return;
		// The source position is recorded before filing, so a view that is not stored still
		// carries it.
		localLayoutParams.scrappedFromPosition = paramInt;
		int i = localLayoutParams.viewType;
		boolean bool = ViewCompat.hasTransientState(paramView);
		int j;
		if (i >= 0)
			j = 1;
		else
			j = 0;
		if ((j == 0) || (bool))
		{
			if ((i != -2) || (bool))
			{
				if (this.headerFooterViews == null)
					this.headerFooterViews = new ArrayList();
				this.headerFooterViews.add(paramView);
			}
			if (bool)
			{
				if (this.transientStateViews == null)
					this.transientStateViews = new SparseArrayCompat();
				this.transientStateViews.put(paramInt, paramView);
			}
		}
		else if (this.viewTypeCount == 1)
		{
			this.currentScrapViews.add(paramView);
		}
		else
		{
			// The type must be below viewTypeCount, or this index is out of range.
			this.scrapViews[i].add(paramView);
		}
	}

	/**
	 * Detaches every stored header or footer view, then empties the list; does nothing if none was
	 * ever added.
	 */
	public final void clearHeaderFooterViews()
	{
		if (this.headerFooterViews != null)
		{
			for (int i = 0; i < this.headerFooterViews.size(); i++)
				ExtendableListView.removeDetachedView(this.listView, (View)this.headerFooterViews.get(i), false);
			this.headerFooterViews.clear();
		}
	}

	/**
	 * Empties the active snapshot from the last slot down, nulling each slot, then trims each
	 * scrap list to the array's length and drops transient entries that no longer have transient
	 * state.
	 */
	public final void scrapActiveViews()
	{
		View[] arrayOfView = this.activeViews;
		boolean bool;
		if (this.viewTypeCount > 1)
			bool = true;
		else
			bool = false;
		ArrayList localArrayList1 = this.currentScrapViews;
		for (int j = -1 + arrayOfView.length; j >= 0; j--)
		{
			View localView = arrayOfView[j];
			if (localView != null)
			{
				LayoutParams localLayoutParams = (LayoutParams)localView.getLayoutParams();
				arrayOfView[j] = null;
				boolean bool2 = ViewCompat.hasTransientState(localView);
				int m = localLayoutParams.viewType;
				boolean bool3 = false;
				if (m >= 0)
					bool3 = true;
				if ((!bool3) || (bool2))
				{
					// Negative types other than -2, and every transient view, are detached from
					// the list instead of being scrapped; type -2 without transient state is only
					// dropped from the snapshot.
					if ((m != -2) || (bool2))
						ExtendableListView.removeDetachedView(this.listView, localView, false);
					if (bool2)
					{
						if (this.transientStateViews == null)
							this.transientStateViews = new SparseArrayCompat();
						this.transientStateViews.put(this.firstActivePosition + j, localView);
					}
				}
				else
				{
					// With several types the target switches to that type's list; with one type it
					// stays currentScrapViews.
					if (bool)
						localArrayList1 = this.scrapViews[m];
					// The scrapped-from position is the slot's adapter position: slot 3 with
					// firstActivePosition 10 gives 13.
					localLayoutParams.scrappedFromPosition = (this.firstActivePosition + j);
					localArrayList1.add(localView);
				}
			}
		}
		// Trim each scrap list so it holds no more views than there were active views
		int n = this.activeViews.length;
		// The loop reads scrapViews even when there is only one type, so scrapViews must then hold
		// a list at index 0.
		int i1 = this.viewTypeCount;
		ArrayList[] arrayOfArrayList = this.scrapViews;
		for (int i2 = 0; i2 < i1; i2++)
		{
			ArrayList localArrayList3 = arrayOfArrayList[i2];
			int i3 = localArrayList3.size();
			// n is the array length, not the count of views just scrapped; with 7 scrap views and
			// 5 slots, the views at indexes 6 and 5 are detached, and a zero or negative excess
			// removes nothing.
			int i4 = i3 - n;
			int i5 = i3 - 1;
			int i6 = 0;
			while (i6 < i4)
			{
				ExtendableListView.removeDetachedView(this.listView, (View)localArrayList3.remove(i5), false);
				i6++;
				i5--;
			}
		}
		if (this.transientStateViews != null)
			for (int i0 = 0; i0 < this.transientStateViews.size(); i0++)
			{
				View localView1 = (View)this.transientStateViews.valueAt(i0);
				if (!ViewCompat.hasTransientState(localView1))
				{
					// removeAt shifts later entries down, so i0 steps back to recheck the same
					// index.
					this.transientStateViews.removeAt(i0);
					i0--;
				}
			}
	}
}
