/*
 * Cycles the color of the sync progress dialog's bar while the countdown runs. Each tick raises
 * the activity's shared color step and maps it to a color resource. onFinish parks the step at -1,
 * so the next tick starts again at step 0.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.MainActivity;
import com.lordetor.player.R;

final class SyncCountDownTimer extends CountDownTimer {
  private SyncConfirmClickListener owner;

  SyncCountDownTimer(SyncConfirmClickListener listener, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.owner = listener;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    MainActivity activity = owner.owner.activity;
    // The increment comes first, so a step of -1 becomes 0 and shows deep_teal_50, while a step
    // left at 6 becomes 7 and falls to default, which keeps the last color.
    MainActivity.setColorStep(activity, MainActivity.getColorStep(activity) + 1);
    switch (MainActivity.getColorStep(owner.owner.activity)) {
      case 0:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.deep_teal_50));
        break;
      case 1:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.green));
        break;
      case 2:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.blue_grey_80));
        break;
      case 3:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.orange));
        break;
      // The default label sits between the cases but only catches steps outside 0 to 6; its place
      // in a Java switch does not change which case runs.
      default:
        break;
      case 4:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.pink));
        break;
      case 5:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.purple));
        break;
      case 6:
        MainActivity.getProgressDialog(owner.owner.activity).getProgressHelper().setBarColor(owner.owner.activity.getResources().getColor(R.color.blue_grey_80));
        break;
    }
  }

  @Override
  public void onFinish() {
    MainActivity.setColorStep(owner.owner.activity, -1);
  }
}
