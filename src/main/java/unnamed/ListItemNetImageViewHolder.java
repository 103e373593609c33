/*
 * Holds one ListItemNetImageAdapter row's views: one ImageView and five TextViews, all public and
 * null until the adapter assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.ListItemNetImageAdapter;

public final class ListItemNetImageViewHolder {
	public ImageView image = null;
	public TextView title = null;
	public TextView summary = null;
	public TextView time = null;
	public TextView goodNums = null;
	public TextView cateName = null;
	public ListItemNetImageViewHolder(ListItemNetImageAdapter listItemNetImageAdapter) {
	}
}
