/*
 * Countdown timer that recolours the loading dialog's progress bar, keeping its position in the
 * activity's shared color index. Each tick advances the index and picks a bar color for values 0
 * through 6; finishing resets the index to -1 so the next run starts again at 0.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lordetor.player.video.VideoActivity;
import com.lordetor.player.R;

final class ProgressColorTimer3 extends CountDownTimer {

    private ParseVideoClickListener owner;

    // The passed durations are ignored; fixed values are used instead.
    ProgressColorTimer3(ParseVideoClickListener listener, long timer, long interval) {
        super(5600, 10000);
        this.owner = listener;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // The increment happens before the switch, so after a finish (index -1) the first tick
        // lands on 0 and paints the bar blue; the index is stored on the activity, so successive
        // timers continue where the last one left off.
        VideoActivity.setColorIndex(this.owner.activity, VideoActivity.getColorIndex(this.owner.activity) + 1);
        switch (VideoActivity.getColorIndex(this.owner.activity)) {
            case 0:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_blue));
                break;
            case 1:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_green));
                break;
            case 2:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_orange));
                break;
            case 3:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_pink));
                break;
            case 4:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_purple));
                break;
            case 5:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_teal));
                break;
            case 6:
                VideoActivity.getLoadingDialog(this.owner.activity).getProgressHelper()
                        .setBarColor(this.owner.activity.getResources().getColor(R.color.bar_orange));
                break;
            // Indexes above 6, or below 0, leave the bar color as it was.
            default:
                break;
        }
    }

    @Override
    public final void onFinish() {
        // -1 rather than 0 because onTick increments before choosing a color.
        VideoActivity.setColorIndex(this.owner.activity, -1);
    }
}
