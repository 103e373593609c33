/*
 * Countdown timer that recolors the progress bar of the activity's current loading dialog after an
 * episode tap. Each tick adds one to the activity's click counter and picks a color from the new
 * value. Values 0 through 6 select seven colors, with 2 and 6 both orange, and any other value
 * leaves the bar unchanged. When the timer finishes, the counter is set back to -1, so the next
 * timer starts from blue.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

final class EpisodeLoadingTimer extends CountDownTimer {
	/**
	 * Only the activity field of this listener is used, both for the shared counter and for the
	 * dialog.
	 */
	private EpisodeItemClickListener e;

	EpisodeLoadingTimer(EpisodeItemClickListener ei, long millisInFuture,
			long countDownInterval) {
		super(5600, 10000);
		e = ei;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		VideoActivity.setClickView(e.activity,
				VideoActivity.getClickView(e.activity) + 1);
		// For example, a counter left at -1 by onFinish becomes 0 here and selects blue. A counter
		// already at 6 becomes 7 and falls through to default.
		switch (VideoActivity.getClickView(e.activity)) {
		case 0:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_blue));
			break;
		case 1:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_green));
			break;
		case 2:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_orange));
			break;
		case 3:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_pink));
			break;
		case 4:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_purple));
			break;
		case 5:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_teal));
			break;
		case 6:
			VideoActivity.getLoadingDialog(e.activity)
					.getProgressHelper()
					.setBarColor(
							e.activity.getResources().getColor(
									R.color.bar_orange));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFinish() {
		// Storing -1 means the next timer's first tick lands on case 0.
		VideoActivity.setClickView(e.activity, -1);
	}
}
