/*
 * Closes the sliding layout when it is open, then 500 ms later posts a task that animates the two
 * images; a click while the layout is closed does nothing.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lordetor.player.utils.SlidingLayout;
import com.lordetor.player.video.VideoActivity;

public final class SlidingCloseClickListener implements View.OnClickListener {

	VideoActivity activity;
	private final SlidingLayout slidingLayout;
	private final ImageView firstImage;
	private final ImageView secondImage;
	
	public SlidingCloseClickListener(VideoActivity activity, SlidingLayout slidingLayout,
			ImageView firstImage, ImageView secondImage) {
		this.activity = activity;
		this.slidingLayout = slidingLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
	
	@Override
	public void onClick(View v) {
		if (slidingLayout.isOpened()) {
			slidingLayout.close();
			// Handler() binds to the looper of the thread handling the click, so the animation
			// task runs later on that same thread.
			Handler handler = new Handler();
			handler.postDelayed(new SlidingCloseAnimationTask(this, firstImage, secondImage),
					500);
		}
	}
}
