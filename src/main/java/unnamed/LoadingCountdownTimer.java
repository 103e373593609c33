/*
 * Cycles the loading dialog's progress-bar colour while a parse request is pending. It uses the
 * fragment's scrollTop counter as the colour index, so the counter is shared state that this timer
 * and the fragment both read and write. The item click starts one timer per tap. The timer only
 * recolours the bar: it never dismisses the dialog or touches the request.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.R;

	final class LoadingCountdownTimer extends CountDownTimer{

		private VideoItemClickListener3 owner;
		
		LoadingCountdownTimer(VideoItemClickListener3 owner, long millisInFuture,
				long countDownInterval) {
			super(5600, 10000);
			this.owner = owner;
		}

		@Override
		public final void onFinish() {
			// Resetting the counter to -1 means the first increment of the next run gives 0, which
			// is the blue case.
			SuperAwesomeCardFragment.setScrollTop(owner.fragment, -1);
		}

		// Changes the progress bar colour on each tick.
		@Override
		public final void onTick(long millisUntilFinished) {
			SuperAwesomeCardFragment.setScrollTop(owner.fragment, 
					SuperAwesomeCardFragment.getScrollTop(owner.fragment) + 1);
			// The counter is read after the increment. For example, -1 becomes 0 and shows blue, 1
			// shows green and 2 shows orange. Values 6 and 2 both pick orange, and anything above
			// 6 falls to default and keeps the last colour set.
			switch (SuperAwesomeCardFragment.getScrollTop(owner.fragment)) {
			case 0:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_blue));
				break;

			case 1:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_green));
				break;

			case 2:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_orange));
				break;

			case 3:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_pink));
				break;

			case 4:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_purple));
				break;

			case 5:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_teal));
				break;

			case 6:
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).getProgressHelper().setBarColor(
						owner.fragment.getResources().getColor(R.color.bar_orange));
				break;

			default:
				break;
			}
		}

	}
