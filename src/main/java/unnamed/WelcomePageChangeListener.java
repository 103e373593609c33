/*
 * Keeps the welcome pager, its indicator and the per-page intro animations in step. Each selection
 * animates the indicator from the previous position, held in mOldPosition, which is updated last.
 * Page 0 locks scrolling. Pages 1 to 3 reset the fragment and play the matching child fragment's
 * in-animation. When the user moves from page 1 back to 0 and then forward to 1 again, the
 * isPlayAnim flag makes page 1 skip its replay.
 */
package unnamed;

import com.lordetor.player.welcomelayer.LoginAnimImageFristFragment;
import com.lordetor.player.welcomelayer.LoginAnimImageSecondFragment;
import com.lordetor.player.welcomelayer.LoginAnimImageThridFragment;
import com.lordetor.player.welcomelayer.WelcomAnimFragment;

public final class WelcomePageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	private WelcomAnimFragment fragment;
	
	public WelcomePageChangeListener(WelcomAnimFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onPageSelected(int position) {
		// A negative stored position is clamped to 0 before the indicator uses it.
		if (this.fragment.mOldPosition < 0) {
			this.fragment.mOldPosition = 0;
		}
		this.fragment.view_indicator.play(this.fragment.mOldPosition,
				position);
		if (position == 0) {
			this.fragment.imageViewPager.mIsLockScoll = true;
			// The flag is set only when leaving page 1 for page 0. Page 1 reads and clears it on
			// the next selection, so the replay is skipped just once.
			if (this.fragment.mOldPosition == 1) {
				WelcomAnimFragment.setIsPlayAnim(this.fragment, true);
			}
		} else if (position == 1) {
			this.fragment.imageViewPager.mIsLockScoll = false;
			if (WelcomAnimFragment.isIsPlayAnim(this.fragment)) {
				WelcomAnimFragment.setIsPlayAnim(this.fragment, false);
			} else {
				// When the flag is not set, the fragment resets and the first child fragment
				// replays its in-animation, e.g. when arriving from page 2.
				this.fragment.reset();
				((LoginAnimImageFristFragment) this.fragment.fragmentAdapter.getFragement(0))
						.playInAnim();
			}
		} else if (position == 2) {
			this.fragment.imageViewPager.mIsLockScoll = false;
			this.fragment.reset();
			((LoginAnimImageSecondFragment) this.fragment.fragmentAdapter.getFragement(1))
					.playInAnim();
		} else if (position == 3) {
			this.fragment.imageViewPager.mIsLockScoll = false;
			this.fragment.reset();
			((LoginAnimImageThridFragment) this.fragment.fragmentAdapter.getFragement(2))
					.playInAnim();
		} else {
			// Pages past 3 unlock scrolling and reset the fragment, with no in-animation.
			this.fragment.imageViewPager.mIsLockScoll = false;
			this.fragment.reset();
		}
		// Updated last so the branches above compare against the page being left.
		this.fragment.mOldPosition = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

}
