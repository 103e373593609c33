/*
 * Handles keys on the loading dialog: only the back key dismisses it, but any key event stops the
 * fragment's request queue.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

	final class DialogKeyListener2 implements DialogInterface.OnKeyListener{

		private VideoItemClickListener3 owner;
		
		DialogKeyListener2(VideoItemClickListener3 owner) {
			this.owner = owner;
		}

		@Override
		public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
			}
			SuperAwesomeCardFragment.getRequestQueue(owner.fragment).stop();
			Log.d("pDialog.dismiss()", "pDialog.dismiss()");
			// Returning true consumes every key, so the dialog's own back handling never runs and
			// the explicit dismiss above takes its place.
			return true;
		}
		
	}
