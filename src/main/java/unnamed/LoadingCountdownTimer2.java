/*
 * Countdown timer that animates the loading dialog from HistoryItemClickListener by changing its
 * progress bar color. Its step counter lives in the fragment's selected position, so other code
 * that uses that field shares the value.
 */
package unnamed;

import android.os.CountDownTimer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.R;
import com.lordetor.player.framewidght.UserLSjl2Fragment;

final class LoadingCountdownTimer2 extends CountDownTimer {
    private HistoryItemClickListener owner;
    private final SweetAlertDialog dialog;

    LoadingCountdownTimer2(HistoryItemClickListener owner, long millisInFuture, long countDownInterval, SweetAlertDialog dialog) {
        super(5600L, 10000L);
        this.owner = owner;
        this.dialog = dialog;
    }

    // Cycles the progress bar color on each tick
    public final void onTick(long millisUntilFinished) {
        UserLSjl2Fragment.setSelectedPosition(this.owner.fragment, UserLSjl2Fragment.getSelectedPosition(this.owner.fragment) + 1);
        // Only values 0 through 6 change the color; any other value, such as 7 after seven ticks
        // with no finish between them, leaves the bar as it was. After onFinish stores -1, the
        // next tick raises it to 0 and picks blue_btn_bg_color.
        switch (UserLSjl2Fragment.getSelectedPosition(this.owner.fragment)) {
            case 0:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.blue_btn_bg_color));
                break;
            case 1:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_deep_teal_50));
                break;
            case 2:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.success_stroke_color));
                break;
            case 3:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_deep_teal_200));
                break;
            case 4:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_blue_grey_80));
                break;
            case 5:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.material_blue_grey_950));
                break;
            case 6:
                this.dialog.getProgressHelper().setBarColor(this.owner.fragment.getResources().getColor(R.color.success_stroke_color));
                break;
        }

    }

    public final void onFinish() {
        // Resetting to -1 makes the next run start its color cycle at case 0.
        UserLSjl2Fragment.setSelectedPosition(this.owner.fragment, -1);
    }
}
