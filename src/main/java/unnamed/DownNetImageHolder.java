/*
 * View holder that groups one row's image and three text views, so an adapter can find them once
 * and reuse them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.lordetor.player.down.DownNetImageAdapter;

public final class DownNetImageHolder {

	 public ImageView image = null;
     public TextView title = null;
     public TextView subtitle = null;
     public TextView size = null;

     public DownNetImageHolder(DownNetImageAdapter adapter) {
     }
}
