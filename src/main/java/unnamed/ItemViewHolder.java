/*
 * Plain holder for a list row's icon and title views, with no behaviour.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
	public ImageView icon;
	public TextView title;
}
