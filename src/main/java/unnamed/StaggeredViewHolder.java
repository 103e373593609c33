package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.adapter.StaggeredAdapter;
import com.lordetor.player.utils.RoundedImageView;

/**
 * Holds the views of one staggered-grid cell. The adapter argument is not stored.
 */
public final class StaggeredViewHolder {

	 public ImageView image = null;
	 public RoundedImageView cover = null;
     public TextView title = null;
     public TextView subtitle = null;
     public FrameLayout container = null;

     public StaggeredViewHolder(StaggeredAdapter adapter) {
     }
}
