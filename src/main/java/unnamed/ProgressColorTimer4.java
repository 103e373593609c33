package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;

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
		VideoActivity.setProgressCounter(clickListener.panel.activity, -1);
	}

	@Override
	public final void onTick(long millisUntilFinished) 
	{
		VideoActivity.setProgressCounter(clickListener.panel.activity, VideoActivity.getProgressCounter(clickListener.panel.activity) + 1);

		switch (VideoActivity.getProgressCounter(clickListener.panel.activity))
		{
		case 0:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165241));
			break;
		case 1:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165254));
			break;
		case 2:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165246));
			break;
		case 3:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165253));
			break;
		case 4:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165250));
			break;
		case 5:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165248));
			break;
		case 6:
			VideoActivity.getLoadingDialog(clickListener.panel.activity).getProgressHelper()
			.setBarColor(clickListener.panel.activity.getResources().getColor(2131165246));
			break;
		}
	}
}
