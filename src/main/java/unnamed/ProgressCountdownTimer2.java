/*
 * Timer started together with the loading dialog. On each tick it steps a counter kept on the
 * fragment and recolors the dialog's progress bar from the new value. Values 0 to 6 map to color
 * resources, and any other value keeps the current color. onFinish sets the counter to -1.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserSSFragment;

final class ProgressCountdownTimer2 extends CountDownTimer {

    private final SweetAlertDialog dialog;
    private VideoItemClickListener4 owner;

    ProgressCountdownTimer2(VideoItemClickListener4 owner, long millisInFuture, long countDownInterval, SweetAlertDialog dialog) {
        // The super call fixes the run at 5600 ms with a 10000 ms interval, which is longer than
        // the run, so at most one tick can happen before onFinish.
        super(5600, 10000);
        this.owner=owner;
        this.dialog=dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Worked case: with the counter at -1 from an earlier onFinish, the tick raises it to 0
        // and selects h_blue_percent; a counter at 6 would become 7 and fall to default.
        UserSSFragment.setPageOffset(owner.fragment, UserSSFragment.getPageOffset(owner.fragment) + 1);
        switch (UserSSFragment.getPageOffset(owner.fragment)) {
            case 0:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_blue_percent));
                break;
            case 1:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_red_percent));
                break;
            case 2:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_green_percent));
                break;
            case 3:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_purple_percent));
                break;
            case 4:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_orange_percent));
                break;
            case 5:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_yellow_percent));
                break;
            case 6:
                dialog.getProgressHelper().setBarColor(owner.fragment.getResources().getColor(R.color.h_green_percent));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFinish() {
        // Resetting to -1 means the next timer's first tick gives 0.
        UserSSFragment.setPageOffset(owner.fragment, -1);
    }
}
