/*
 * Handles the loading dialog's cancel button: it closes the dialog, then stops the fragment's
 * request queue so that queue dispatches no further requests.
 */
package unnamed;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;

	final class DialogDismissListener implements SweetAlertDialog.OnSweetClickListener{
		
		private VideoItemClickListener3 owner;
		
		DialogDismissListener(VideoItemClickListener3 owner) {
			this.owner = owner;
		}

		@Override
		public final void onClick(SweetAlertDialog sweetAlertDialog) {
			sweetAlertDialog.dismiss();
			SuperAwesomeCardFragment.getRequestQueue(owner.fragment).stop();
			Log.d("pDialog.dismiss()", "pDialog.dismiss()");
		}
		
	}
