/*
 * Holds one ListItemNetImageListAdapter row's views: one ImageView and six TextViews, all public
 * and null until the adapter assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.ListItemNetImageListAdapter;

public final class ListItemNetImageListViewHolder {
	public ImageView a = null;
	public TextView b = null;
	public TextView c = null;
	public TextView d = null;
	public TextView e = null;
	public TextView f = null;
	public TextView g = null;
	public ListItemNetImageListViewHolder(ListItemNetImageListAdapter listItemNetImageListAdapter) {
	}
}
