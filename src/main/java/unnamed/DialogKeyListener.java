/*
 * Handles keys on the loading dialog set up by VideoItemClickListener. A back press dismisses the
 * dialog and stops the fragment's request queue, the same two steps CancelDialogListener takes for
 * the cancel button.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
	private VideoItemClickListener owner;

	DialogKeyListener(VideoItemClickListener videoItemClickListener) {
		owner = videoItemClickListener;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only the down event of the back key is handled, and returning true marks it consumed;
		// any other key or action returns false and is left to the dialog's own handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 如果按了回退
			SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
			SuperAwesomeCardFragment.getRequestQueue(owner.fragment).stop();
			Log.d("pDialog.dismiss()", "pDialog.dismiss()");
			return true;
		}
		return false;
	}
}
