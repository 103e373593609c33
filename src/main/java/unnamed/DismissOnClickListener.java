/*
 * Click listener that dismisses the Dialog passed to its constructor on any click; the fragment
 * argument is accepted but not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.lordetor.player.framewidght.UserGywmFragment;

public final class DismissOnClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissOnClickListener(UserGywmFragment fragment, Dialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v){
        dialog.dismiss();
    }
}
