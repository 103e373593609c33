/*
 * Row holder whose public fields keep a download row's thumbnail, its five text views and its
 * progress bar.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 用来缓存视图子控件类
 */
public final class DownloadItemViewHolder {
	public ImageView thumbImage;
	public TextView titleText;
	public TextView statusText;
	public TextView subtitleText;
	public TextView sizeText;
	public TextView speedText;
	public ProgressBar progressBar;
	public TextView pathText;
}
