/*
 * Sets the fragment's mIsMoveParent to true only while the last page of imageViewPager is
 * selected, and to false on every other page. For example, position 3 with an adapter count of 4
 * sets it true. Scroll callbacks do nothing.
 */
package unnamed;

import com.lordetor.player.welcomelayer.WelcomAnimFragment;

public final class MoveParentPageListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	private WelcomAnimFragment fragment;
	
	public MoveParentPageListener(WelcomAnimFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position == this.fragment.imageViewPager.getAdapter()
				.getCount() - 1) {
			this.fragment.mIsMoveParent = true;
		} else {
			this.fragment.mIsMoveParent = false;
		}
	}
}
