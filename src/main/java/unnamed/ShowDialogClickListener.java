/*
 * Click handler that marks the activity's dialog as shown and then calls showDialogFast.
 */
package unnamed;

import android.view.View;

import com.lordetor.player.video.VideoActivityLX;

public final class ShowDialogClickListener implements View.OnClickListener {
    private VideoActivityLX activity;

    public ShowDialogClickListener(VideoActivityLX activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The flag is set before showDialogFast runs, so that code already sees it as true.
        VideoActivityLX.setDialogShown(this.activity, true);
        this.activity.showDialogFast();
    }
}
