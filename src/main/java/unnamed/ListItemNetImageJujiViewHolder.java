/*
 * Holds one ListItemNetImageAdapterJuji row's views: one ImageView, five TextViews and a
 * LinearLayout, all public and null until the adapter assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetor.player.adapter.ListItemNetImageAdapterJuji;

public final class ListItemNetImageJujiViewHolder {
	public ImageView image = null;
	public TextView title = null;
	public TextView summary = null;
	public TextView time = null;
	public TextView count = null;
	public TextView duration = null;
	public LinearLayout container = null;
	public ListItemNetImageJujiViewHolder(ListItemNetImageAdapterJuji listItemNetImageAdapterJuji) {
	}
}
