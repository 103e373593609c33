/*
 * Delayed step of the close click. It plays the activity's close animation on both images,
 * reaching the activity through the listener's package-private field.
 */
package unnamed;

import android.widget.ImageView;

import com.lordetor.player.video.VideoActivity;

final class SlidingCloseAnimationTask implements Runnable {
	
	private SlidingCloseClickListener closer;
	private final ImageView firstImage;
	private final ImageView secondImage;
	
	SlidingCloseAnimationTask(SlidingCloseClickListener closer, ImageView firstImage, ImageView secondImage) {
		this.closer = closer;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
	
	@Override
	public void run() {
		// When no animation is loaded, nothing happens. setFillAfter keeps both images at the
		// animation's end state after it finishes.
		if (VideoActivity.getSlidingCloseAnimation(closer.activity) != null) {
			firstImage.startAnimation(VideoActivity.getSlidingCloseAnimation(closer.activity));
			secondImage.startAnimation(VideoActivity.getSlidingCloseAnimation(closer.activity));
			VideoActivity.getSlidingCloseAnimation(closer.activity).setFillAfter(true);
		}
	}
}
