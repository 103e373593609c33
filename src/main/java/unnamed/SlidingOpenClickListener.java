/*
 * Opens the sliding layout and, 500 ms later, posts a task that plays the open animation on the
 * two images.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.SlidingLayout;
import com.lordetor.player.video.VideoActivity;

public final class SlidingOpenClickListener implements View.OnClickListener {

	VideoActivity activity;
	private final SlidingLayout slidingLayout;
	private final ImageView firstImage;
	private final ImageView secondImage;
	
	public SlidingOpenClickListener(VideoActivity activity, SlidingLayout slidingLayout, ImageView firstImage, ImageView secondImage) {
		this.activity = activity;
		this.slidingLayout = slidingLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks for which Common.isFastDoubleClick(600) returns true are ignored; unlike the
		// close handler, this one does not first check whether the layout is already open.
		if (!Common.isFastDoubleClick(600)) {
			slidingLayout.open();
			Handler handler = new Handler();
			handler.postDelayed(new SlidingOpenAnimationTask(this, firstImage, secondImage),
					500);
		}
	}
}
