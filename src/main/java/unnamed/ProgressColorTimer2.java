/*
 * Countdown timer that steps a page offset stored on the fragment and recolors the bar of the
 * fragment's progress dialog for each new value. When the countdown ends, it resets the offset to
 * -1.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserSSFragment;

/**
 * 进度条变色类
 *
 */
public final class ProgressColorTimer2 extends CountDownTimer {
    private UserSSFragment fragment;

    // 传入的时长和间隔不使用，固定为5600ms和10000ms
    public ProgressColorTimer2(UserSSFragment fragment, long millisInFuture, long countDownInterval) {
        super(5600, 10000);
        this.fragment = fragment;
    }

    /**
     * millisUntilFinished is unused; only the stepped offset picks the color.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // The offset is incremented before the switch. Starting from -1, the value onFinish
        // leaves, the first tick gives 0 and pink, the next gives 1 and sun_flower, and so on up
        // to 6, which is orange again.
        UserSSFragment.setPageOffset(fragment, UserSSFragment.getPageOffset(fragment) + 1);
        // Values above 6 match no case and leave the bar color unchanged.
        switch (UserSSFragment.getPageOffset(fragment)) {
            case 0:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.pink));
                break;
            case 1:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.sun_flower));
                break;
            case 2:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.orange));
                break;
            case 3:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.kang_you_yellow));
                break;
            case 4:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.colorAccent));
                break;
            case 5:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.seagreen));
                break;
            case 6:
                UserSSFragment.getProgressDialog(fragment).getProgressHelper().setBarColor(
                        fragment.getResources().getColor(R.color.orange));
                break;
        }
    }

    @Override
    public final void onFinish() {
        // Resetting to -1 makes the next run's first tick land on case 0.
        UserSSFragment.setPageOffset(fragment, -1);
    }
}
