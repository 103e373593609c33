/*
 * Dismisses the given dialog on cancel; the activity argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.lordetor.player.video.VideoActivity;

public final class DialogDismissOnCancelListener2 implements DialogInterface.OnCancelListener {
	
	private final Dialog dialog;
	
	public DialogDismissOnCancelListener2(VideoActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		// Acts on the dialog captured at construction, not on the interface argument.
		dialog.dismiss();
	}
}
