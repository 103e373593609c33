/*
 * Cycles the loading dialog's progress-bar colour on each tick of a countdown. It uses the
 * activity's shared mTimerCount to pick one of seven colours. When the countdown finishes, the
 * counter is set to -1.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

public final class QualityColorTimer extends CountDownTimer {
	private VideoActivity activity;

	public QualityColorTimer(VideoActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The increment comes before the switch, so a count of -1 gives blue on the first tick,
		// green on the next, and so on up to orange at 6. Counts of 7 or more leave the colour
		// unchanged.
		activity.mTimerCount ++;
		//根据计时次数切换加载窗口进度条颜色
		switch (activity.mTimerCount) {
			case 0:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_blue));
				break;
			case 1:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_green));
				break;
			case 2:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_orange));
				break;
			case 3:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_pink));
				break;
			case 4:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_purple));
				break;
			case 5:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_teal));
				break;
			case 6:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(R.color.bar_orange));
				break;
			default:
				break;
		}
	}

	@Override
	public void onFinish() {
		// Resetting to -1 makes the first tick of a later run land on case 0.
		activity.mTimerCount=-1;
	}

}
