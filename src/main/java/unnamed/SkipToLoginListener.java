/*
 * Answers the welcome animation's skip request by moving the loading activity's pager, reached
 * through the adapter, to item 1, the page that LoginPageChangeListener treats as the login page.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.LoadingActivity.ParentFragmentStatePagerAdapter;
import com.lordetor.player.welcomelayer.WelcomAnimFragment;

public final class SkipToLoginListener implements WelcomAnimFragment.WelcomAnimFragmentInterface {
	private ParentFragmentStatePagerAdapter adapter;

	public SkipToLoginListener(ParentFragmentStatePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSkip() {
		LoadingActivity.getViewPager(ParentFragmentStatePagerAdapter.getActivity(adapter)).setCurrentItem(1);
	}
}
