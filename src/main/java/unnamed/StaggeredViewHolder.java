/*
 * View holder for a staggered-grid cell that holds an ImageView, a RoundedImageView, two TextViews
 * and a FrameLayout, all null until the adapter assigns them.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.StaggeredAdapter;
import com.lordetor.player.utils.RoundedImageView;

public final class StaggeredViewHolder {

	 public ImageView a = null;
	 public RoundedImageView b = null;
     public TextView c = null;
     public TextView d = null;
     public FrameLayout e = null;

     public StaggeredViewHolder(StaggeredAdapter adapter) {
     }
}
