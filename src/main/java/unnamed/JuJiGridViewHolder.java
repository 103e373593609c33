/*
 * Holds the title TextView of one JuJiGridAdapter cell.
 */
package unnamed;

import android.widget.TextView;

import com.lordetor.player.adapter.JuJiGridAdapter;

public final class JuJiGridViewHolder {
	public TextView title = null;
	public JuJiGridViewHolder(JuJiGridAdapter juJiGridAdapter) {
	}
}
