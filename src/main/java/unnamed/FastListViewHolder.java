/*
 * Holds the title view of one FastListAdapter row; the constructor ignores its adapter argument.
 */
package unnamed;

import android.widget.TextView;

import com.lordetor.player.adapter.FastListAdapter;

public final class FastListViewHolder {
	public TextView title = null;
 
	public FastListViewHolder(FastListAdapter fastListAdapter) {
	}
}
