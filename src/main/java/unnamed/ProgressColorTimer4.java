/*
 * Runs while the episode-switch loading dialog is shown, stepping a progress counter kept on the
 * activity and setting the dialog's progress bar colour from it. The counter is read and written
 * through VideoActivity, so its value carries over from one timer to the next. onFinish resets it
 * to -1, so the next increment starts again at 0, which is blue.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

final class ProgressColorTimer4 extends CountDownTimer
{
	private EpisodeItemClickListener2 clickListener;

	ProgressColorTimer4(EpisodeItemClickListener2 clickListener, long millisInFuture, long countDownInterval)
	{
		// Fixed durations; the passed values are not used
		super(5600, 10000);
		this.clickListener = clickListener;
	}

	@Override
	public final void onFinish()
	{
		// Resetting to -1 means the first tick of a later timer lands on case 0.
		VideoActivity.setProgressCounter(clickListener.panel.activity, -1);
	}

	@Override
	public final void onTick(long millisUntilFinished) 
	{
		VideoActivity.setProgressCounter(clickListener.panel.activity, VideoActivity.getProgressCounter(clickListener.panel.activity) + 1);

		// Counter values 0 to 6 pick a colour, with 2 and 6 both orange. Any other value,
		// including those above 6, leaves the colour unchanged.
		switch (VideoActivity.getProgressCounter(clickListener.panel.activity))
		{
		case 0:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_blue));
			break;
		case 1:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_green));
			break;
		case 2:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_orange));
			break;
		case 3:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_pink));
			break;
		case 4:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_purple));
			break;
		case 5:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_teal));
			break;
		case 6:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(R.color.bar_orange));
			break;
		}
	}
}
