/*
 * Plain view holder for a download row that bundles its action button, image and four text views
 * for reuse.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public final class DownloadItemHolder {
	public Button actionButton;
	public ImageView image;
	public TextView size;
	public TextView duration;
	public TextView title;
	public TextView subtitle;
}
