/*
 * Cancel listener that dismisses the Dialog given at construction, which may differ from the
 * interface passed to onCancel; the fragment argument is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lordetor.player.framewidght.UserGywmFragment;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    private final Dialog dialog;

    public DismissOnCancelListener(UserGywmFragment fragment, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface d){
        dialog.dismiss();
    }
}
