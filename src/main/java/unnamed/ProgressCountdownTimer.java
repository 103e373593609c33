package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

final class ProgressCountdownTimer extends CountDownTimer {
	private VideoItemClickListener owner;

	ProgressCountdownTimer(VideoItemClickListener videoItemClickListener, long millisInFuture,
			long countDownInterval) {
		super(5600, 10000);
		owner = videoItemClickListener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
        SuperAwesomeCardFragment.setScrollTop(owner.fragment, SuperAwesomeCardFragment.getScrollTop(owner.fragment) + 1);
		switch (SuperAwesomeCardFragment.getScrollTop(owner.fragment)) {
		case 0:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165241));
			break;

		case 1:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165254));
			break;
		case 2:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165246));
			break;
		case 3:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165253));
			break;
		case 4:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165250));
			break;
		case 5:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165248));
			break;

		case 6:
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper()
					.setBarColor(owner.fragment.getResources().getColor(2131165246));
			break;
		}
	}

	@Override
	public void onFinish() {
		SuperAwesomeCardFragment.setScrollTop(owner.fragment, -1);
	}
}
