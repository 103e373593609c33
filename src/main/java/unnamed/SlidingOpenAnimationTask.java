/*
 * Delayed step of the open click. It plays the activity's open animation on both images, reaching
 * the activity through the listener's package-private field.
 */
package unnamed;

import android.widget.ImageView;

import com.lordetor.player.video.VideoActivity;

final class SlidingOpenAnimationTask implements Runnable {
	
	private SlidingOpenClickListener opener;
	private final ImageView firstImage;
	private final ImageView secondImage;
	
	SlidingOpenAnimationTask(SlidingOpenClickListener opener, ImageView firstImage, ImageView secondImage) {
		this.opener = opener;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}
	
	@Override
	public void run() {
		// When no animation is loaded, the task does nothing. setFillAfter holds both images at
		// the animation's final state after it ends.
		if (VideoActivity.getSlidingOpenAnimation(opener.activity) != null) {
			firstImage.startAnimation(VideoActivity.getSlidingOpenAnimation(opener.activity));
			secondImage.startAnimation(VideoActivity.getSlidingOpenAnimation(opener.activity));
			VideoActivity.getSlidingOpenAnimation(opener.activity).setFillAfter(true);
		}
	}
}
