/*
 * Dialog key listener that consumes the first Back key event (repeat count 0). Every other key,
 * including held-down Back repeats, is passed on unhandled. The controller argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lordetor.player.video.MediaControllerLX;

public final class MediaControllerKeyListener implements DialogInterface.OnKeyListener {
	
	public MediaControllerKeyListener(MediaControllerLX controller) {}
	
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
	}
}
