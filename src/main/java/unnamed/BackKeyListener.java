/*
 * Dialog key listener that intercepts the back key.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lordetor.player.video.MediaController;

/**
 * Handle back button key events in dialogs.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public BackKeyListener(MediaController controller) {
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // True consumes the event, so only non-repeated back presses are kept from the dialog;
        // other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
    }
}
