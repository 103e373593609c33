/*
 * Runs when the dialog is cancelled, for example by back or an outside touch. It dismisses the
 * given dialog and restarts playback only if the player is not already playing.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lordetor.player.video.VideoActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private VideoActivity activity;
    private final Dialog dialog;

    public DialogCancelListener(VideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialog.dismiss();
        // The guard stops startPlayback from being called on a player that is already running.
        if (!VideoActivity.getPlayer(activity).isPlaying()) {
            VideoActivity.startPlayback(activity);
        }
    }
}
