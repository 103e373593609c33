/*
 * Countdown that changes the progress bar colour of the save dialog. Each tick increments the
 * scroll state counter held by UserZLFragment and picks a colour for the values 0 to 6. onFinish
 * sets the counter to -1, so a tick of the next timer on that fragment gives 0.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserZLFragment;

final class SaveCountdownTimer extends CountDownTimer {
    private final SweetAlertDialog dialog;
    private SaveInfoClickListener owner;

    SaveCountdownTimer(SaveInfoClickListener owner, long millisInFuture, long countDownInterval, SweetAlertDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The counter lives on the fragment, not on this timer, so every tick of any timer for
        // that fragment advances the same value; starting from -1, the first tick gives 0 and the
        // blue button colour.
        UserZLFragment.setScrollState(this.owner.fragment, UserZLFragment.getScrollState(this.owner.fragment) + 1);
        switch (UserZLFragment.getScrollState(this.owner.fragment)) {
            case 0:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.blue_btn_bg_color));
                break;
            case 1:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.success_stroke_color));
                break;
            case 2:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_deep_teal_20));
                break;
            case 3:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.success_stroke_dark));
                break;
            case 4:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_blue_grey_80));
                break;
            case 5:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_blue_500));
                break;
            case 6:
                dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_deep_teal_20));
                break;
            // Values below 0 or above 6 leave the bar colour as it was.
            default:
                break;
        }
    }

    @Override
    public final void onFinish() {
        UserZLFragment.setScrollState(this.owner.fragment, -1);
    }
}
