package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;

public final class QualityColorTimer extends CountDownTimer {
	private VideoActivity activity;

	public QualityColorTimer(VideoActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.mTimerCount ++;
		//根据计时次数切换加载窗口进度条颜色
		switch (activity.mTimerCount) {
			case 0:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165241));
				break;
			case 1:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165254));
				break;
			case 2:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165246));
				break;
			case 3:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165253));
				break;
			case 4:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165250));
				break;
			case 5:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165248));
				break;
			case 6:
				activity.mLoadDialog.getProgressHelper().setBarColor(activity.getResources().getColor(2131165246));
				break;
			default:
				break;
		}
	}

	@Override
	public void onFinish() {
		activity.mTimerCount=-1;
	}

}
