/*
 * Click handler that closes the given dialog and then restarts playback, unless the player already
 * reports playing. It does the same as the cancel listener, but for a button press.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lordetor.player.video.VideoActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    private VideoActivity activity;
    private final Dialog dialog;

    public DialogDismissClickListener(VideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so playback resumes after the dialog has gone.
        dialog.dismiss();
        if (!VideoActivity.getPlayer(activity).isPlaying()) {
            VideoActivity.startPlayback(activity);
        }
    }
}
