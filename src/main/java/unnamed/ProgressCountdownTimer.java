/*
 * Recolours the progress bar of the fragment's loading dialog on each tick. The colour is chosen
 * by a counter kept on the fragment and accessed through getScrollTop and setScrollTop, and
 * onFinish sets that counter to -1. VideoItemClickListener starts the timer right after creating
 * and showing the dialog, so the dialog exists before the first tick.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.R;

final class ProgressCountdownTimer extends CountDownTimer {
	private VideoItemClickListener owner;

	ProgressCountdownTimer(VideoItemClickListener videoItemClickListener, long millisInFuture,
			long countDownInterval) {
		super(5600, 10000);
		owner = videoItemClickListener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
        // The counter is increased before the switch. After onFinish has left it at -1, the next
        // tick lands on 0 and shows blue, then 1 gives green, 2 orange, and so on up to 6.
        SuperAwesomeCardFragment.setScrollTop(owner.fragment, SuperAwesomeCardFragment.getScrollTop(owner.fragment) + 1);
		// Counter values outside 0 to 6 match no case and leave the bar colour unchanged.
		switch (SuperAwesomeCardFragment.getScrollTop(owner.fragment)) {
		case 0:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_blue));
			break;

		case 1:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_green));
			break;
		case 2:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_orange));
			break;
		case 3:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_pink));
			break;
		case 4:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_purple));
			break;
		case 5:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_teal));
			break;

		case 6:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(R.color.bar_orange));
			break;
		}
	}

	@Override
	public void onFinish() {
		SuperAwesomeCardFragment.setScrollTop(owner.fragment, -1);
	}
}
