/*
 * Click listener set on each banner image. It passes the cycle view's current image and the
 * clicked view to the adapter's ImageCycleViewListener.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.ui.ImageCycleView;

final class ImageCycleViewItemClickListener implements View.OnClickListener {
	private ImageCycleViewPagerAdapter adapter;

	ImageCycleViewItemClickListener(ImageCycleViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		adapter.listener.onImageClick(ImageCycleView.getCurrentImage(adapter.cycleView), v);
	}
}
