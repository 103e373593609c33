/*
 * Switches the search fragment between a results state and an idle state each time the input text
 * changes; only afterTextChanged does work. Non-empty text fades in the empty view, clear view and
 * refresh layout and fades out the hot, grid, history and search-list views. Empty text reverses
 * those fades, rebuilds the result list's adapters from the results it just set to null, and
 * resets the loading flag and selected index. Every fade lasts 200 ms and gets an end listener
 * built from this watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.nhaarman.listviewanimations.swinginadapters.prepared.AlphaInAnimationAdapter;
import com.lordetor.player.adapter.ListItemNetImageAdapter;
import com.lordetor.player.framewidght.UserSSFragment;

public final class SearchTextWatcher
	implements TextWatcher
{
	UserSSFragment fragment;

	public SearchTextWatcher(UserSSFragment paramUserSSFragment)
	{
		this.fragment = paramUserSSFragment;
	}

	public final void afterTextChanged(Editable paramEditable)
	{
		// The field is read through the fragment, not from the Editable passed in.
		if (UserSSFragment.getSearchInput(this.fragment).getText().length() > 0)
		{
			// The loading flag is reset only once an earlier non-empty change has raised the index
			// above zero.
			if (UserSSFragment.getSelectedIndex(this.fragment) > 0)
				UserSSFragment.setLoading(this.fragment, false);
			UserSSFragment.getEmptyView(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowPrimaryViewOnAnimEnd(this));
			UserSSFragment.getClearView(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowFifthViewOnAnimEnd(this));
			UserSSFragment.getHotLayout(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideSecondaryViewOnAnimEnd(this));
			UserSSFragment.getGrid(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideTertiaryViewOnAnimEnd(this));
			UserSSFragment.getHistoryLayout(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideQuaternaryViewOnAnimEnd(this));
			UserSSFragment.getSearchListView(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideFragmentViewsListener(this));
			UserSSFragment.getRefreshLayout(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowFragmentViewListener(this));
			// Counts consecutive non-empty changes: typing "ab" into an empty field leaves 2 and
			// resets loading on the second letter, and clearing the field sets it back to 0.
			UserSSFragment.setSelectedIndex(this.fragment, UserSSFragment.getSelectedIndex(this.fragment) + 1);
			return;
		}
		UserSSFragment.getEmptyView(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideFragmentViewListener(this));
		UserSSFragment.getClearView(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideFragmentSecondViewListener(this));
		// The results and both adapters are cleared before new ones are built, so the new item
		// adapter is built from the null results.
		UserSSFragment.setSearchResults(this.fragment, null);
		UserSSFragment.setItemAdapter(this.fragment, null);
		UserSSFragment.setAnimationAdapter(this.fragment, null);
		UserSSFragment.setItemAdapter(this.fragment, new ListItemNetImageAdapter(this.fragment, UserSSFragment.getSearchResults(this.fragment), 0));
		UserSSFragment.setAnimationAdapter(this.fragment, new AlphaInAnimationAdapter(UserSSFragment.getItemAdapter(this.fragment)));
		// The animation adapter is given the list view first, then installed as that list's
		// adapter.
		UserSSFragment.getAnimationAdapter(this.fragment).setAbsListView(UserSSFragment.getResultListView(this.fragment));
		UserSSFragment.getResultListView(this.fragment).setAdapter(UserSSFragment.getAnimationAdapter(this.fragment));
		UserSSFragment.getHotLayout(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowSecondaryViewOnAnimEnd(this));
		UserSSFragment.getGrid(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowTertiaryViewOnAnimEnd(this));
		UserSSFragment.getHistoryLayout(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowQuaternaryViewOnAnimEnd(this));
		UserSSFragment.getSearchListView(this.fragment).animate().alpha(1.0F).setDuration(200L).setListener(new ShowListViewOnAnimEnd(this));
		UserSSFragment.getRefreshLayout(this.fragment).animate().alpha(0.0F).setDuration(200L).setListener(new HideFirstViewOnAnimEnd(this));
		UserSSFragment.setLoading(this.fragment, false);
		// With the index back at 0, the next non-empty change does not reset the loading flag.
		UserSSFragment.setSelectedIndex(this.fragment, 0);
	}

	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}

	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
	{
	}
}
