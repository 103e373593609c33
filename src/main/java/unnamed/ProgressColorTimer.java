/*
 * Changes the loading dialog's progress-bar colour on countdown ticks by stepping a position
 * counter kept on the fragment. Each tick adds one to the counter and picks a colour for values 0
 * through 6. onFinish sets the counter back to -1.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserSCFragment;

final class ProgressColorTimer extends CountDownTimer {
    private final SweetAlertDialog dialog;
    private VideoItemClickListener2 listener;

    ProgressColorTimer(VideoItemClickListener2 listener, long millisInFuture, long countDownInterval, SweetAlertDialog dialog) {
        // The timer runs with a 5600 ms total and a 10000 ms tick interval, as given here.
        super(5600, 10000);
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        UserSCFragment fragment = listener.fragment;
        // The counter lives on the fragment, so it carries over between timers; from -1, the first
        // tick gives 0 and the blue colour.
        UserSCFragment.setSelectedPosition(fragment, UserSCFragment.getSelectedPosition(fragment) + 1);
        // Values above 6 match no case and leave the current colour unchanged.
        switch (UserSCFragment.getSelectedPosition(listener.fragment)) {
            case 0:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_blue_percent));
                break;
            case 1:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_pink_percent));
                break;
            case 2:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_green_percent));
                break;
            case 3:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_purple_percent));
                break;
            case 4:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_pink));
                break;
            case 5:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_orange));
                break;
            case 6:
                dialog.getProgressHelper().setBarColor(
                        listener.fragment.getResources().getColor(
                                R.color.h_green_percent));
                break;
        }
    }

    @Override
    public void onFinish() {
        // Resetting to -1 makes the first tick of a later timer start again at 0.
        UserSCFragment.setSelectedPosition(listener.fragment, -1);
    }
}
