/*
 * Countdown timer that recolors the progress bar of the activity's current loading dialog while a
 * praise request runs. Each tick increments the activity's click counter, the same counter
 * EpisodeLoadingTimer advances, and picks a color from the new value. Values 0 through 6 select
 * seven bar colors, with 2 and 6 both orange, and any other value keeps the current color. When
 * the timer finishes, the counter is reset to -1.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

final class PraiseProgressTimer extends CountDownTimer {
	/**
	 * Gives access to the listener's package-private activity, which is the only state this timer
	 * touches.
	 */
	private PraiseClickListener p;

	PraiseProgressTimer(PraiseClickListener pc, long millisInFuture,
			long countDownInterval) {
		// The timer uses the duration and tick interval that the caller passes.
		super(millisInFuture, countDownInterval);
		p = pc;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		VideoActivity.setClickView(p.activity,
				VideoActivity.getClickView(p.activity) + 1);
		// For example, after a reset to -1 the first tick yields 0 and picks blue. A counter that
		// reaches 7 matches no case and the color is left as it is.
		switch (VideoActivity.getClickView(p.activity)) {
		case 0:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_blue));
			break;
		case 1:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_green));
			break;
		case 2:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_orange));
			break;
		case 3:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_pink));
			break;
		case 4:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_purple));
			break;
		case 5:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_teal));
			break;
		case 6:
			VideoActivity.getLoadingDialog(p.activity)
					.getProgressHelper().setBarColor(
							p.activity.getResources().getColor(R.color.bar_orange));
			break;
		default:
			break;
		}
	}

	@Override
	public final void onFinish() {
		// With -1 stored, the first tick of the next timer lands on case 0.
		VideoActivity.setClickView(p.activity, -1);
	}
}
