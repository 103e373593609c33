package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.ListItemNetImageListAdapter;

public final class ListItemNetImageListViewHolder {
	public ImageView image = null;
	public TextView title = null;
	public TextView summary = null;
	public TextView time = null;
	public TextView goodNums = null;
	public TextView count = null;
	public TextView duration = null;
	public ListItemNetImageListViewHolder(ListItemNetImageListAdapter listItemNetImageListAdapter) {
	}
}
