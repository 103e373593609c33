/*
 * Holds the icon and title views of one HListAdapter row; the constructor ignores its adapter
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.HListAdapter;

public final class HListViewHolder {
	public ImageView icon = null;
	public TextView title = null;
 
	public HListViewHolder(HListAdapter hListAdapter) {
	}

}
